/*
 * Releases a video manuscript whose video comes from the device's gallery, then checks both the
 * stored manuscript and the uploaded file. The test opens the release screen, types a title and
 * opens the gallery picker. It answers the picker with a local file marked as video, picks a
 * column and a cover, releases and notifies the auditor. The final check reads the upload back
 * from the server's store by its file name.
 */
package com.raltatec.crydcb.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.videorelease.VideoReleaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** H3: a video manuscript from a video of the device's gallery, uploaded with progress. */
@RunWith(RobolectricTestRunner.class)
public class VideoReleaseTest {

    /**
     * A new instance per test method gives every test its own session and server.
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
    public void localVideoManuscriptIsReleased() throws Exception {
        VideoReleaseActivity release = steps.open(VideoReleaseActivity.class);
        ((EditText) release.findViewById(R.id.et_title)).setText("早高峰");
        // Opens the gallery picker, whose result pickCoversAs supplies next.
        AppDriver.tap(release.findViewById(R.id.ll_localvideo));
        // The bytes of this file are compared at the end with what the server stored.
        File video = ReleaseSteps.media("rush.mp4");
        // The mime type and PictureConfig.TYPE_VIDEO make the screen take the file as a video, not
        // as an image cover.
        ReleaseSteps.pickCoversAs(release, R.id.recyclerpicture, "video/mp4", PictureConfig.TYPE_VIDEO, video);
        ReleaseSteps.pickColumns(release, release.findViewById(R.id.rl_column), ColumnsMoreSelectListNewActivity.class, "国内新闻");
        ReleaseSteps.pickCovers(release, R.id.recyclerpicturetwo, ReleaseSteps.picture("cover.jpg"));
        AppDriver.tap(release.findViewById(R.id.tv_release));
        ReleaseSteps.notifyFirstAuditor();

        JsonObject m = steps.released();
        assertEquals("早高峰", m.get("F_FullName").getAsString());
        assertEquals(3, m.get("ContentType").getAsInt());
        assertEquals("c12", m.get("F_Column").getAsString());
        // The upload's address on the server; checking that it ends with .mp4 shows that the
        // file's extension was kept.
        String url = m.getAsJsonArray("F_LinkInfo").get(0).getAsJsonObject().get("url").getAsString();
        assertTrue(url.endsWith(".mp4"));
        // The stored name is what follows the last slash; for example, a url ending "/abc.mp4"
        // gives "abc.mp4". Reading that file from the store and comparing its text shows that the
        // upload carried the file's bytes.
        assertEquals("media rush.mp4", new String(java.nio.file.Files.readAllBytes(
                steps.app.server.getStore().storedFile(url.substring(url.lastIndexOf('/') + 1)).toPath())));
    }
}
