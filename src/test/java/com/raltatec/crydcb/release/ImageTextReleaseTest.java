/*
 * Tests the image-text release screen, from typing a title and writing the body in the rich editor
 * to the manuscript the server stores. writeBody stands in for the editor page's script by calling
 * its JavaScript interface directly, then hands the editor's result back to the release screen.
 * The first test also feeds a location fix, checks the preview intent, releases to one auditor,
 * and checks the stored fields, the notice and the uploaded cover. The second saves instead of
 * releasing and expects a draft with no one notified. It is also used by ReleaseRefusalsTest.
 */
package com.raltatec.crydcb.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raltatec.crydcb.ui.act.imagetextrelease.ImageTextReleaseActivity;
import com.raltatec.crydcb.ui.act.richeditornew.WebDataActivity;
import com.raltatec.crydcb.ui.act.richeditornew.YHRichContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** H1: an image-text manuscript, its body written in the rich editor and previewed, sent to the next-step auditor. */
@RunWith(RobolectricTestRunner.class)
public class ImageTextReleaseTest {

    private final ReleaseSteps steps = new ReleaseSteps();

    @Before
    public void setUp() throws Exception {
        steps.start();
    }

    @After
    public void tearDown() {
        steps.app.stopServer();
    }

    /** Writes the body in the rich editor, as its page reports each change through its JS interface. */
    static void writeBody(android.app.Activity release, String html) throws Exception {
        // tapFor clears earlier started intents, taps the edit row and builds the editor from the
        // intent that the tap fired.
        YHRichContentActivity editor = ReleaseSteps.tapFor(release.findViewById(R.id.tv_bianji), YHRichContentActivity.class);
        // Robolectric's WebView runs no JavaScript, so the object registered under this name is
        // fetched and its onChange is called as the page script would call it.
        Object page = shadowOf((WebView) editor.findViewById(R.id.editor)).getJavascriptInterface("yhEditor");
        Method onChange = page.getClass().getMethod("onChange", String.class);
        // Lets the reflective call through even when the interface class is not public.
        onChange.setAccessible(true);
        onChange.invoke(page, html);
        AppDriver.settle(100);
        // Confirming in the editor sets its result, which back() then delivers to the release
        // screen.
        AppDriver.tap(editor.findViewById(R.id.tv_right));
        ReleaseSteps.back(release, editor);
    }

    @Test
    public void imageTextManuscriptIsReleased() throws Exception {
        ImageTextReleaseActivity release = steps.open(ImageTextReleaseActivity.class);
        // A hand-built fix passed straight to the screen's location listener; the stored point is
        // later expected as longitude then latitude.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setAddress("北京市东城区");
        release.onLocationChanged(fix);
        ((EditText) release.findViewById(R.id.et_title)).setText("社区改造");
        writeBody(release, "<p>东城社区改造完成过半</p>");

        // Cleared so that nextStarted finds the preview intent and not one left from the editor.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.tap(release.findViewById(R.id.tv_right));
        // This right-hand button opens a preview that carries the body HTML as an extra; it does
        // not release.
        Intent preview = AppDriver.nextStarted(WebDataActivity.class);
        assertEquals("<p>东城社区改造完成过半</p>", preview.getStringExtra("diarys"));
        // Starting the preview from that intent checks that it opens with it.
        AppDriver.start(WebDataActivity.class, preview);

        // Two columns are ticked; their ids and names are expected below joined by commas in this
        // order.
        ReleaseSteps.pickColumns(release, release.findViewById(R.id.rl_column), ColumnsMoreSelectListNewActivity.class, "本地新闻", "国内新闻");
        ReleaseSteps.pickCovers(release, R.id.recyclerpicturetwo, ReleaseSteps.picture("cover.jpg"));
        AppDriver.tap(release.findViewById(R.id.tv_release));
        ReleaseSteps.notifyFirstAuditor();

        JsonObject m = steps.released();
        assertEquals("社区改造", m.get("F_FullName").getAsString());
        assertEquals(0, m.get("ContentType").getAsInt());
        // Status 6 here and 0 for the saved draft below tell the release path from the save path.
        assertEquals(6, m.get("Status").getAsInt());
        assertEquals("<p>东城社区改造完成过半</p>", m.get("F_ContentText").getAsString());
        assertEquals("c11,c12", m.get("F_Column").getAsString());
        assertEquals("本地新闻,国内新闻", m.get("F_ColumnName").getAsString());
        // Holds the id of the auditor ticked in the dialog.
        assertEquals("u002", m.get("NotifiedUsers").getAsString());
        com.google.gson.JsonArray notices = steps.app.server.getStore().table("notices");
        JsonObject n = notices.get(notices.size() - 1).getAsJsonObject(); // the auditor told hears of it
        assertEquals("u002", n.get("userid").getAsString());
        assertEquals("3", n.get("msgtype").getAsString());
        // The notice points back at the manuscript through its id.
        assertEquals(m.get("F_Id"), n.get("linkid"));
        assertEquals("北京市东城区", m.get("F_LocationAddress").getAsString());
        assertEquals("116.4,39.9", m.get("F_LocationPoint").getAsString());
        String cover = m.get("F_Thumbnail").getAsString();
        // The cover URL's last segment names the stored file; a non-empty file means the cover was
        // uploaded.
        assertTrue(steps.app.server.getStore().storedFile(cover.substring(cover.lastIndexOf('/') + 1)).length() > 0);
        // After a release the screen goes on to the detail view; polled, since that follows the
        // server's answer.
        assertTrue(AppDriver.waitFor(() -> AppDriver.nextStarted(ImageTextDetailLookActivity.class) != null, 5000));
    }

    @Test
    public void savedManuscriptIsADraft() throws Exception {
        ImageTextReleaseActivity release = steps.open(ImageTextReleaseActivity.class);
        ((EditText) release.findViewById(R.id.et_title)).setText("草稿");
        writeBody(release, "<p>未完</p>");
        ReleaseSteps.pickColumns(release, release.findViewById(R.id.rl_column), ColumnsMoreSelectListNewActivity.class, "本地新闻");
        ReleaseSteps.pickCovers(release, R.id.recyclerpicturetwo, ReleaseSteps.picture("d.jpg"));
        // The second right button saves; no auditors dialog is answered, and the stored row lists
        // no notified users.
        AppDriver.tap(release.findViewById(R.id.tv_righttwo));

        JsonObject m = steps.released();
        assertEquals(0, m.get("Status").getAsInt());
        assertEquals("", m.get("NotifiedUsers").getAsString());
    }
}
