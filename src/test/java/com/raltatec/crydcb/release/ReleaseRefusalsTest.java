/*
 * Tests that the release screens refuse to send when one required part is missing. Each test fills
 * in everything but one field, title on the image-text screen, column on the atlas screen and
 * cover on the link screen, then refused() taps release, dismisses the auditors dialog and checks
 * the toast, that the screen stays open and that the server holds no more manuscripts than were
 * seeded.
 */
package com.raltatec.crydcb.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.atlasrelease.AtlasReleaseActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.imagetextrelease.ImageTextReleaseActivity;
import com.raltatec.crydcb.ui.act.linkrelease.LinkReleaseActivity;
import com.raltatec.crydcb.utils.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the release screens check before sending: no title, no column, no cover are refused and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseRefusalsTest {

    private final ReleaseSteps steps = new ReleaseSteps();

    @Before
    public void setUp() throws Exception {
        steps.start();
    }

    @After
    public void tearDown() {
        steps.app.stopServer();
    }

    /** Taps release, passes the auditors dialog by, and checks the refusal: its message, the screen stays, nothing sent. */
    private void refused(Activity release, int message) throws Exception {
        AppDriver.tap(release.findViewById(R.id.tv_release));
        // Release shows the auditors dialog first; its left button closes it, so the checks that
        // follow decide alone.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        // A full second leaves time for any request to reach the server, so the count below would
        // catch it.
        AppDriver.settle(1000);
        // Compared through UIUtils with the string resource, so the check follows the app's own
        // text.
        assertEquals(UIUtils.getString(message), ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
        // The seed count is taken right after the server starts, so an equal count means nothing
        // was sent.
        assertEquals(steps.seeded, steps.manuscripts().size());
    }

    @Test
    public void noTitleIsRefused() throws Exception {
        ImageTextReleaseActivity release = steps.open(ImageTextReleaseActivity.class);
        // Uses the image-text test's editor steps so that only the title is missing.
        ImageTextReleaseTest.writeBody(release, "<p>正文</p>");
        ReleaseSteps.pickColumns(release, release.findViewById(R.id.rl_column), ColumnsMoreSelectListNewActivity.class, "本地新闻");
        ReleaseSteps.pickCovers(release, R.id.recyclerpicturetwo, ReleaseSteps.picture("c.jpg"));
        refused(release, R.string.please_enter_title);
    }

    @Test
    public void noColumnIsRefused() throws Exception {
        AtlasReleaseActivity release = steps.open(AtlasReleaseActivity.class);
        ((EditText) release.findViewById(R.id.et_title)).setText("图集");
        // The atlas needs its pictures grid filled as well as the cover, so that only the column
        // is missing.
        ReleaseSteps.pickCovers(release, R.id.recyclerpicture, ReleaseSteps.picture("p.jpg"));
        ReleaseSteps.pickCovers(release, R.id.recyclerpicturetwo, ReleaseSteps.picture("c.jpg"));
        refused(release, R.string.please_select_column);
    }

    @Test
    public void noCoverIsRefused() throws Exception {
        LinkReleaseActivity release = steps.open(LinkReleaseActivity.class);
        ((EditText) release.findViewById(R.id.et_title)).setText("链接");
        ((EditText) release.findViewById(R.id.et_link)).setText("http://news.example.com/a");
        // Everything but the cover is given.
        ReleaseSteps.pickColumns(release, release.findViewById(R.id.rl_column), ColumnsMoreSelectListNewActivity.class, "专题");
        refused(release, R.string.please_select_fmpic);
    }
}
