/*
 * Tests releasing a link manuscript, entered through My manuscripts rather than the work grid. The
 * list's "+" opens a dialog of manuscript kinds; choosing the link kind fires an intent that the
 * test starts itself, then it fills in title, link, column and cover, releases to one auditor and
 * checks the stored title, content type, column id and link URL.
 */
package com.raltatec.crydcb.release;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.linkrelease.LinkReleaseActivity;
import com.raltatec.crydcb.ui.act.mymanuscript.MyManuscriptListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** H4: a link manuscript, started from the "+" of My manuscripts. */
@RunWith(RobolectricTestRunner.class)
public class LinkReleaseTest {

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
    public void linkManuscriptIsReleased() throws Exception {
        // Opens My manuscripts with the extras its entry point gives it.
        MyManuscriptListActivity mine = AppDriver.start(MyManuscriptListActivity.class, new Intent().putExtra("from", "my").putExtra("ctype", "1"));
        AppDriver.settle(500);
        AppDriver.tap(mine.findViewById(R.id.tv_right));
        // The row is found by the localized link string, so the test follows the app's resources
        // rather than a fixed text.
        ReleaseSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), mine.getString(R.string.link), 0);
        // Robolectric does not launch the next activity itself, so it is built from the intent
        // that the dialog choice fired.
        LinkReleaseActivity release = AppDriver.start(LinkReleaseActivity.class, AppDriver.nextStarted(LinkReleaseActivity.class));
        AppDriver.settle(500);
        ((EditText) release.findViewById(R.id.et_title)).setText("专题报道");
        ((EditText) release.findViewById(R.id.et_link)).setText("http://news.example.com/topic/1");
        ReleaseSteps.pickColumns(release, release.findViewById(R.id.rl_column), ColumnsMoreSelectListNewActivity.class, "专题");
        ReleaseSteps.pickCovers(release, R.id.recyclerpicturetwo, ReleaseSteps.picture("link.jpg"));
        AppDriver.tap(release.findViewById(R.id.tv_release));
        ReleaseSteps.notifyFirstAuditor();

        JsonObject m = steps.released();
        assertEquals("专题报道", m.get("F_FullName").getAsString());
        assertEquals(2, m.get("ContentType").getAsInt());
        // The id that the seeded column tree gives the picked column.
        assertEquals("c2", m.get("F_Column").getAsString());
        // The typed link is stored as the url of the first F_LinkInfo entry.
        assertEquals("http://news.example.com/topic/1", m.getAsJsonArray("F_LinkInfo").get(0).getAsJsonObject().get("url").getAsString());
    }
}
