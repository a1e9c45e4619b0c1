/*
 * Robolectric tests drive the app's live-broadcast screens against a local test server. Each test
 * starts that server, grants permissions and logs in as the reporter in setUp, and tearDown stops
 * the server again. A test taps views and opens each next activity in turn, then checks intent
 * extras, requested orientation, button labels and what the server store holds. The helpers hub,
 * goLive, push and pickTheStudioStream are reused across the flows, so their view ids and the
 * order of their steps are shared by several tests.
 */
package com.raltatec.crydcb.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.live.LandscapeActivity;
import com.raltatec.crydcb.ui.act.live.RealTimeBackhaulAtivity;
import com.raltatec.crydcb.ui.act.live.SWCameraStreamingActivity;
import com.raltatec.crydcb.ui.act.live.SelectLiveModuleActivity;
import com.raltatec.crydcb.ui.act.live.creatlive.CreatLiveActivity;
import com.raltatec.crydcb.ui.act.live.livebroadcastingreview.LiveReviewActivity;
import com.raltatec.crydcb.ui.act.live.livestreaming.LiveStreamingActivity;
import com.raltatec.crydcb.ui.act.live.manuscriptslive.ManuscriptLiveListActivity;
import com.raltatec.crydcb.ui.act.liverelease.LiveReleaseToLiveActivity;
import com.raltatec.crydcb.ui.act.videorelease.VideoReleaseRealTimeBackhaulActivity;
import com.raltatec.crydcb.utils.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** M1 the live hub, M2 live manuscripts, M3 quick live, M4 push to a chosen stream, M6 instant backhaul. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /**
     * Shared driver for the whole class; its server and store are read directly by the assertions.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Main screen returned by logIn; hub and the backhaul test tap their tiles on it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // The server and permissions come before logIn, and stopServer in tearDown closes the same
        // run.
        app.startServer();
        AppDriver.grantPermissions();
        main = app.logIn("reporter", "123456");
        AppDriver.settle(500);
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /**
     * Taps a main-screen tile and returns the hub activity it opens; each test calls this fresh
     * rather than holding a hub.
     */
    private SelectLiveModuleActivity hub() throws Exception {
        VideoDriver.tapTile(app, main, 1019);
        return VideoDriver.open(SelectLiveModuleActivity.class);
    }

    /** Chooses hd and landscape in the go-live dialog and starts. */
    private static void goLive() throws Exception {
        // A one-slot array is used because the lambda can only capture effectively final locals,
        // yet it must hand the found dialog back.
        Dialog[] found = new Dialog[1];
        AppDriver.waitFor(() -> {
            // The go-live dialog is recognised by containing an ll_hd view; if several showing
            // dialogs match, the last one in the list wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.ll_hd) != null) found[0] = d;
            // waitFor polls for up to 10000 ms; its result is ignored here, so if no dialog
            // appears found[0] stays null and the click below throws NullPointerException.
            return found[0] != null;
        }, 10000);
        Dialog dialog = found[0];
        // Definition and orientation are chosen before iv_right confirms; callers later assert the
        // matching "hd" extra and landscape orientation.
        dialog.findViewById(R.id.ll_hd).performClick();
        dialog.findViewById(R.id.ll_horizontalscreen).performClick();
        AppDriver.tap(dialog.findViewById(R.id.iv_right));
    }

    /** Starts the push on the camera screen and answers what its start button then says. */
    private static String push(SWCameraStreamingActivity camera) throws Exception {
        AppDriver.tap(camera.findViewById(R.id.iv_start));
        AppDriver.settle(300);
        // Fails the test if the latest toast is the push-failed message, before the label is read.
        assertNotEquals(UIUtils.getString(R.string.live_push_failed), ShadowToast.getTextOfLatestToast());
        // iv_start is cast to TextView, so its label is returned; callers expect the live_stop
        // text, meaning the push is running.
        return ((TextView) camera.findViewById(R.id.iv_start)).getText().toString();
    }

    /**
     * Linear search over the store's streams by streamname; the first match is returned, and null
     * when none matches, which makes the caller's next get throw.
     */
    private JsonObject stream(String name) {
        for (JsonElement e : app.server.getStore().streams()) {
            if (name.equals(e.getAsJsonObject().get("streamname").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void m1TheHubOpensItsFourScreens() throws Exception {
        SelectLiveModuleActivity hub = hub();
        // Each row pairs a hub view id with the activity class that tapping it must start.
        Object[][] entries = {{R.id.ll_live_gj, ManuscriptLiveListActivity.class}, {R.id.ll_fast_live, CreatLiveActivity.class},
                {R.id.ll_live_pushing_current, LiveStreamingActivity.class}, {R.id.ll_live_hg, LiveReviewActivity.class}};
        for (Object[] entry : entries) {
            AppDriver.tap(hub.findViewById((Integer) entry[0]));
            // Robolectric records started intents without leaving the hub, so the same hub can be
            // tapped again and each getNextStartedActivity call takes the intent from the tap just
            // made.
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void m2ALiveManuscriptGoesLiveOnItsStream() throws Exception {
        // a live manuscript of the reporter's, linked to the seeded stream, as the live release stores it
        JsonObject m = new JsonObject();
        // Content type 5 and a link of type 5 whose id is live-seed-1 tie this manuscript to the
        // seeded stream, whose id later appears in the publish URL.
        m.addProperty("F_Id", "m-live-1");
        m.addProperty("F_FullName", "城市马拉松直播");
        m.addProperty("ContentType", 5);
        JsonObject link = new JsonObject();
        link.addProperty("type", 5);
        link.addProperty("id", "live-seed-1");
        // F_LinkInfo starts as an empty array and receives the single link on the next line.
        m.add("F_LinkInfo", new com.google.gson.JsonArray());
        m.getAsJsonArray("F_LinkInfo").add(link);
        m.addProperty("PicListStyle", 0);
        m.addProperty("F_CreatorUserId", "u001");
        m.addProperty("F_CreatorTime", "2026-12-10T08:00:00");
        app.server.getStore().table("manuscripts").add(m);

        AppDriver.tap(hub().findViewById(R.id.ll_live_gj));
        ManuscriptLiveListActivity list = VideoDriver.open(ManuscriptLiveListActivity.class);
        // Waits until the title is drawn anywhere in the laid-out window, meaning the list has
        // loaded from the server.
        assertTrue(AppDriver.waitFor(() -> VideoDriver.texts(VideoDriver.laidOut(list.getWindow().getDecorView())).contains("城市马拉松直播"), 10000));
        RecyclerView rows = VideoDriver.laidOut((RecyclerView) list.findViewById(R.id.recyclerview_list));
        // Uses the first row, which the test expects to be the manuscript it just added.
        AppDriver.tap(rows.getChildAt(0).findViewById(R.id.tv_type));
        goLive();

        LandscapeActivity camera = VideoDriver.open(LandscapeActivity.class);
        // The URL's last path segment is the linked stream id, live-seed-1, on the local RTMP
        // address.
        assertEquals("rtmp://127.0.0.1:1935/live/live-seed-1", camera.getIntent().getStringExtra("stream_publish_url"));
        // Landscape follows from the ll_horizontalscreen choice made in goLive.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, camera.getRequestedOrientation());
        assertEquals(UIUtils.getString(R.string.live_stop), push(camera));
    }

    @Test
    public void m3QuickLiveCreatesAStreamWithItsCoverThenPushes() throws Exception {
        AppDriver.tap(hub().findViewById(R.id.ll_fast_live));
        CreatLiveActivity create = VideoDriver.open(CreatLiveActivity.class);
        ((EditText) create.findViewById(R.id.et_title)).setText("夜市探访");
        RecyclerView covers = VideoDriver.laidOut((RecyclerView) create.findViewById(R.id.recyclerview));
        // The first cover cell's add button launches the picker; its intent is then answered with
        // RESULT_OK and the list built by picked().
        covers.getChildAt(0).findViewById(R.id.tv_add).performClick();
        Intent pick = shadowOf(create).getNextStartedActivity();
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked()));

        AppDriver.tap(create.findViewById(R.id.tv_right));
        LiveReleaseToLiveActivity release = VideoDriver.open(LiveReleaseToLiveActivity.class);
        // Saving the form must have created a server stream named after the title, whose publish
        // URL and id the release screen must show and carry.
        JsonObject stream = stream("夜市探访");
        assertEquals(stream.get("publishurl").getAsString(), ((TextView) release.findViewById(R.id.tv_live_stream)).getText().toString());
        assertEquals(stream.get("streamid").getAsString(), release.getIntent().getStringExtra("streamid"));
        assertTrue(release.getIntent().getParcelableExtra("selectList") != null);

        // another stream picked for the record is the one that "go live" pushes to, once the release is saved
        AppDriver.tap(release.findViewById(R.id.ll_tip));
        // The release then goes live on the picked studio stream, not on the quick stream just
        // created, so the expected URL ends in live-seed-1.
        pickTheStudioStream(release);
        // startLive is called directly with "sd" and "vertical" instead of through the dialog;
        // "vertical" yields the portrait orientation asserted below.
        release.startLive("sd", "vertical");
        SWCameraStreamingActivity camera = VideoDriver.open(SWCameraStreamingActivity.class);
        assertEquals("rtmp://127.0.0.1:1935/live/live-seed-1", camera.getIntent().getStringExtra("stream_publish_url"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, camera.getRequestedOrientation());
        assertEquals(UIUtils.getString(R.string.live_stop), push(camera));
    }

    private static ArrayList<LocalMedia> picked() throws Exception {
        // A real 64x36 JPEG is written to the cache directory so the picked cover path points at
        // an existing, non-empty file.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 36, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(image)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Path, MIME type, the library's image type and a zero duration describe the picked cover.
        picked.add(new LocalMedia(image.getPath(), "image/jpeg", PictureConfig.TYPE_IMAGE, 0));
        return picked;
    }

    /** In the stream picker that the caller opened, picks the seeded studio stream (live-seed-1) and hands it back. */
    private static void pickTheStudioStream(Activity caller) throws Exception {
        com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.live.LiveStreamingActivity picker = VideoDriver.open(com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.live.LiveStreamingActivity.class);
        assertTrue(AppDriver.waitFor(() -> VideoDriver.texts(VideoDriver.laidOut(picker.getWindow().getDecorView())).contains("演播室一号"), 10000));
        RecyclerView rows = VideoDriver.laidOut((RecyclerView) picker.findViewById(R.id.recyclerview_livestreaming_list));
        // Every row whose text contains the studio name is clicked, not just the first.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (VideoDriver.texts(rows.getChildAt(i)).contains("演播室一号")) rows.getChildAt(i).findViewById(R.id.ll_item).performClick();
        }
        AppDriver.tap(picker.findViewById(R.id.tv_right));
        // Control returns to the caller with the picker's choice before the caller's next
        // assertions.
        VideoDriver.returnTo(caller, picker);
    }

    @Test
    public void m4PushToAStreamPickedFromTheList() throws Exception {
        AppDriver.tap(hub().findViewById(R.id.ll_live_pushing_current));
        LiveStreamingActivity push = VideoDriver.open(LiveStreamingActivity.class);
        ((EditText) push.findViewById(R.id.et_title)).setText("演播室连线");
        AppDriver.tap(push.findViewById(R.id.tv_release));
        pickTheStudioStream(push);
        AppDriver.settle(500);
        // The picked stream's RTMP URL must now fill the address field.
        assertEquals("rtmp://127.0.0.1:1935/live/live-seed-1", ((EditText) push.findViewById(R.id.et_address)).getText().toString());

        AppDriver.tap(push.findViewById(R.id.tv_right));
        goLive();
        LandscapeActivity camera = VideoDriver.open(LandscapeActivity.class);
        assertEquals("演播室连线", ((TextView) camera.findViewById(R.id.tv_show_name)).getText().toString());
        // "hd" is the definition chosen in goLive.
        assertEquals("hd", camera.getIntent().getStringExtra("definition"));
        assertEquals(UIUtils.getString(R.string.live_stop), push(camera));
    }

    @Test
    public void m6BackhaulPushesThenUploadsItsSnapshotAsAMaterialVideo() throws Exception {
        // External storage is reported as mounted before the backhaul screen starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Video count before the run; the upload must add exactly one.
        int videos = app.server.getStore().table("videos").size();
        VideoDriver.tapTile(app, main, 1008);
        RealTimeBackhaulAtivity backhaul = VideoDriver.open(RealTimeBackhaulAtivity.class);
        // The first stored stream must have type "2", and its publish URL must be the one handed
        // to the backhaul screen.
        JsonObject stream = app.server.getStore().streams().get(0).getAsJsonObject();
        assertEquals("2", stream.get("type").getAsString());
        assertEquals(stream.get("publishurl").getAsString(), backhaul.getIntent().getStringExtra("stream_publish_url"));

        // The first tap starts the push; after settling, the second tap ends it, after which the
        // release screen is expected.
        AppDriver.tap(backhaul.findViewById(R.id.iv_start));
        AppDriver.settle(300);
        AppDriver.tap(backhaul.findViewById(R.id.iv_start));
        VideoReleaseRealTimeBackhaulActivity release = VideoDriver.open(VideoReleaseRealTimeBackhaulActivity.class);

        assertEquals(videos + 1, app.server.getStore().table("videos").size());
        JsonObject video = app.server.getStore().find("videos", "F_Id", release.getIntent().getStringExtra("videoid"));
        // The uploaded video is named after the stream used for the backhaul.
        assertEquals(stream.get("streamname").getAsString(), video.get("F_FullName").getAsString());
        String cover = video.get("F_PlayerImage").getAsString();
        // The stored file name is the cover path after its last '/', so ".../abc.jpg" looks up
        // "abc.jpg", and that file must be non-empty.
        assertTrue(app.server.getStore().storedFile(cover.substring(cover.lastIndexOf('/') + 1)).length() > 0);
    }
}
