package com.raltatec.crydcb.release;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.linkrelease.LinkReleaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H4: a link manuscript. */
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
        LinkReleaseActivity release = steps.open(LinkReleaseActivity.class);
        ((EditText) release.findViewById(R.id.et_title)).setText("专题报道");
        ((EditText) release.findViewById(R.id.et_link)).setText("http://news.example.com/topic/1");
        ReleaseSteps.pickColumns(release, release.findViewById(R.id.rl_column), ColumnsMoreSelectListNewActivity.class, "专题");
        ReleaseSteps.pickCovers(release, R.id.recyclerpicturetwo, ReleaseSteps.picture("link.jpg"));
        AppDriver.tap(release.findViewById(R.id.tv_release));
        ReleaseSteps.notifyFirstAuditor();

        JsonObject m = steps.released();
        assertEquals("专题报道", m.get("F_FullName").getAsString());
        assertEquals(2, m.get("ContentType").getAsInt());
        assertEquals("c2", m.get("F_Column").getAsString());
        assertEquals("http://news.example.com/topic/1", m.getAsJsonArray("F_LinkInfo").get(0).getAsJsonObject().get("url").getAsString());
    }
}
