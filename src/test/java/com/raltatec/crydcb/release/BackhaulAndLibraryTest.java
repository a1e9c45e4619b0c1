/*
 * Drives two release flows end to end under Robolectric, against the local server that
 * ReleaseSteps starts before each test and stops after it. The first opens the real-time backhaul
 * release screen with the extras a finished backhaul carries, fills in title, column and cover,
 * releases, and reads back the newest manuscript. The second starts the upload screen, answers its
 * camera request with one clip and a decoded first frame, fills in title and description, and
 * checks that a new row appears in the server's videos table and that the clip's bytes were
 * stored.
 */
package com.raltatec.crydcb.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.uploadvideo.UpLoadVideoActivity;
import com.raltatec.crydcb.ui.act.videorelease.VideoReleaseRealTimeBackhaulActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.ArrayList;

/** H8 the recording of an instant backhaul released as a video manuscript; H9 a quick recording into the video library. */
@RunWith(RobolectricTestRunner.class)
public class BackhaulAndLibraryTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own
     * ReleaseSteps, server and logged-in session.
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
    public void backhaulRecordingIsReleased() throws Exception {
        // The test later expects the video id given here to come back as the id of the first
        // F_LinkInfo entry.
        Intent afterBackhaul = new Intent().putExtra("pathfm", "files/sample-cover.jpg").putExtra("videoid", "v1").putExtra("time", 12);
        VideoReleaseRealTimeBackhaulActivity release = AppDriver.start(VideoReleaseRealTimeBackhaulActivity.class, afterBackhaul);
        // Lets the screen's startup requests finish before its views are touched.
        AppDriver.settle(500);
        ((EditText) release.findViewById(R.id.et_title)).setText("现场回传");
        ReleaseSteps.pickColumns(release, release.findViewById(R.id.rl_column), ColumnsMoreSelectListNewActivity.class, "本地新闻");
        ReleaseSteps.pickCovers(release, R.id.recyclerpicturetwo, ReleaseSteps.picture("bh.jpg"));
        AppDriver.tap(release.findViewById(R.id.tv_release));
        // Release first shows the next-step auditors dialog; released() then waits for the
        // manuscript that confirming it sends.
        ReleaseSteps.notifyFirstAuditor();

        JsonObject m = steps.released();
        assertEquals("现场回传", m.get("F_FullName").getAsString());
        assertEquals(3, m.get("ContentType").getAsInt());
        assertEquals("v1", m.getAsJsonArray("F_LinkInfo").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void quickRecordingGoesToTheVideoLibrary() throws Exception {
        // With this extra the screen asks for a camera result as it starts; the settle lets that
        // request be made before the next line reads it.
        UpLoadVideoActivity upload = AppDriver.start(UpLoadVideoActivity.class, new Intent().putExtra("kslxorscsp", 1));
        AppDriver.settle(300);
        Intent camera = shadowOf(upload).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> shot = new ArrayList<>();
        String video = ReleaseSteps.media("shot.mp4").getPath();
        shot.add(new LocalMedia(video, "video/mp4", PictureConfig.TYPE_VIDEO, 8000));
        // the first frame, as the device's decoder gives it
        ShadowMediaMetadataRetriever.addFrame(video, 1000, android.graphics.Bitmap.createBitmap(32, 24, android.graphics.Bitmap.Config.ARGB_8888));
        // The clip comes back as the picture library's selection result, in the list extra that
        // the screen reads.
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, shot));
        ((EditText) upload.findViewById(R.id.et_title)).setText("街头采访");
        ((EditText) upload.findViewById(R.id.et_descrip)).setText("市民谈新年");
        // Counted before the tap so that the wait below notices one added row and not the seeded
        // ones.
        int before = steps.app.server.getStore().table("videos").size();
        AppDriver.tap(upload.findViewById(R.id.tv_right));

        // The upload runs off the test thread, so the table is polled for up to 15 s and the test
        // fails if it never grows.
        assertTrue(AppDriver.waitFor(() -> steps.app.server.getStore().table("videos").size() > before, 15000));
        JsonObject v = steps.app.server.getStore().find("videos", "F_FullName", "街头采访");
        assertEquals("市民谈新年", v.get("F_Description").getAsString());
        for (com.google.gson.JsonElement seeded : steps.app.server.getStore().table("videos")) { // a new id, not a seeded video's
            // Reference identity lets the new row itself pass; every other row must carry a
            // different F_Id.
            assertTrue(seeded == v || !seeded.getAsJsonObject().get("F_Id").equals(v.get("F_Id")));
        }
        String path = v.get("F_File_Url").getAsString();
        // The stored file is named by the URL's last path segment; its bytes must equal what
        // media() wrote, so the clip itself was uploaded and not its frame.
        assertEquals("media shot.mp4", new String(java.nio.file.Files.readAllBytes(
                steps.app.server.getStore().storedFile(path.substring(path.lastIndexOf('/') + 1)).toPath())));
    }
}
