/*
 * Tests releasing an atlas of two captioned pictures with three covers, a column and a citation
 * column. It fills the release screen in the order the screen needs: title, pictures, each
 * picture's caption, both columns, the three-cover switch and the covers. It then releases,
 * notifies the first auditor, and checks the record the server holds through
 * ReleaseSteps.released().
 */
package com.raltatec.crydcb.release;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.atlasrelease.AtlasReleaseActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H2: an atlas, each picture with its caption, three covers, a column and a citation column. */
@RunWith(RobolectricTestRunner.class)
public class AtlasReleaseTest {

    /**
     * Holds the AppDriver and its server, and is shared by setUp, the test and tearDown.
     */
    private final ReleaseSteps steps = new ReleaseSteps();

    @Before
    public void setUp() throws Exception {
        steps.start();
    }

    @After
    public void tearDown() {
        steps.app.stopServer();
    }

    @Test
    public void captionedAtlasIsReleased() throws Exception {
        AtlasReleaseActivity release = steps.open(AtlasReleaseActivity.class);
        ((EditText) release.findViewById(R.id.et_title)).setText("雪后故宫");
        // Pictures added to recyclerpicture become the atlas items; their cells come back in the
        // order they were added.
        ReleaseSteps.pickCovers(release, R.id.recyclerpicture, ReleaseSteps.picture("a1.jpg"), ReleaseSteps.picture("a2.jpg"));
        RecyclerView pictures = release.findViewById(R.id.recyclerpicture);
        ((EditText) ReleaseSteps.cell(pictures, 0).findViewById(R.id.et_describe)).setText("角楼");
        ((EditText) ReleaseSteps.cell(pictures, 1).findViewById(R.id.et_describe)).setText("太和殿");
        ReleaseSteps.pickColumns(release, release.findViewById(R.id.rl_column), ColumnsMoreSelectListNewActivity.class, "本地新闻");
        // The citation column uses a different picker activity from the main column.
        ReleaseSteps.pickColumns(release, release.findViewById(R.id.rl_citation_column), ColumnsMoreSelectListActivity.class, "专题");
        // ll_threepic switches the cover style to three pictures before the three covers are added
        // to recyclerpicturetwo.
        AppDriver.tap(release.findViewById(R.id.ll_threepic));
        ReleaseSteps.pickCovers(release, R.id.recyclerpicturetwo, ReleaseSteps.picture("f1.jpg"), ReleaseSteps.picture("f2.jpg"), ReleaseSteps.picture("f3.jpg"));
        AppDriver.tap(release.findViewById(R.id.tv_release));
        ReleaseSteps.notifyFirstAuditor();

        JsonObject m = steps.released();
        assertEquals("雪后故宫", m.get("F_FullName").getAsString());
        assertEquals(1, m.get("ContentType").getAsInt());
        // The column chosen above is stored by its id, c11.
        assertEquals("c11", m.get("F_Column").getAsString());
        // PicListStyle 3 matches the three-cover style, and F_ThumbnailList holds one entry per
        // cover.
        assertEquals(3, m.get("PicListStyle").getAsInt());
        assertEquals(3, m.getAsJsonArray("F_ThumbnailList").size());
        // F_LinkInfo keeps the pictures in the order they were added, each with its caption.
        JsonArray pics = m.getAsJsonArray("F_LinkInfo");
        assertEquals(2, pics.size());
        assertEquals("角楼", pics.get(0).getAsJsonObject().get("description").getAsString());
        assertEquals("太和殿", pics.get(1).getAsJsonObject().get("description").getAsString());
    }
}
