/*
 * Drives two release screens through their video pickers under Robolectric and checks what the app
 * sends to its server. Each test gets a ReleaseSteps session that setUp starts and tearDown stops;
 * the tests use it to open screens, tap list cells, hand results back and read the last released
 * manuscript. The first test goes from the release screen to the library picker and back, then
 * picks columns and a cover and releases. The second goes from the link screen to the on-demand
 * picker, previews a replay in the player, picks it and returns.
 */
package com.raltatec.crydcb.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.linkrelease.LinkReleaseActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.ondemandstream.OndemandStreamActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.act.videoplay.PLVideoViewActivity;
import com.raltatec.crydcb.ui.act.videorelease.VideoReleaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L2: a video of the video library picked for a manuscript; a live replay previewed and picked as an on-demand stream. */
@RunWith(RobolectricTestRunner.class)
public class VideoPickersTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own session and
     * server.
     */
    private final ReleaseSteps steps = new ReleaseSteps();

    @Before
    public void setUp() throws Exception {
        // Must run before any open or tap, since every later step talks to the server that the
        // session starts.
        steps.start();
    }

    @After
    public void tearDown() {
        // Stops the server that steps.app started in setUp, so the next test's session begins with
        // a fresh one.
        steps.app.stopServer();
    }

    @Test
    public void libraryVideoIsTheManuscriptsVideo() throws Exception {
        VideoReleaseActivity release = steps.open(VideoReleaseActivity.class);
        ((EditText) release.findViewById(R.id.et_title)).setText("夜景");
        // The first cell of this video grid holds the add button that opens the library picker.
        RecyclerView videos = release.findViewById(R.id.recyclerpicture);
        // tapFor taps the view and returns the started activity of the given class, so the test
        // can keep driving the picker.
        LocalVideoSelectActivity library = ReleaseSteps.tapFor(ReleaseSteps.cell(videos, 0).findViewById(R.id.tv_add), LocalVideoSelectActivity.class);
        // Marks the library row that shows this title by tapping its rl_select view; tv_right then
        // confirms the choice.
        ReleaseSteps.tap(library.findViewById(R.id.recyclerview_localvideo_list), "城市夜景", R.id.rl_select);
        AppDriver.tap(library.findViewById(R.id.tv_right));
        // The choice must be confirmed before back hands the picker's result to the release
        // screen.
        ReleaseSteps.back(release, library);
        ReleaseSteps.pickColumns(release, release.findViewById(R.id.rl_column), ColumnsMoreSelectListNewActivity.class, "本地新闻");
        ReleaseSteps.pickCovers(release, R.id.recyclerpicturetwo, ReleaseSteps.picture("night.jpg"));
        AppDriver.tap(release.findViewById(R.id.tv_release));
        // The flow must be complete before the released manuscript is read back from the server.
        ReleaseSteps.notifyFirstAuditor();

        // The first F_LinkInfo entry is the picked video; its id and relative url come from the
        // server's library data.
        JsonObject video = steps.released().getAsJsonArray("F_LinkInfo").get(0).getAsJsonObject();
        assertEquals("v1", video.get("id").getAsString());
        assertEquals("files/sample-news.mp4", video.get("url").getAsString());
    }

    @Test
    public void liveReplayIsPreviewedAndPicked() throws Exception {
        LinkReleaseActivity release = steps.open(LinkReleaseActivity.class);
        OndemandStreamActivity picker = ReleaseSteps.tapFor(release.findViewById(R.id.iv_on_demand_stream), OndemandStreamActivity.class);
        ((ViewPager) picker.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppDriver.settle(500);
        RecyclerView replays = picker.findViewById(R.id.recyclerview_livereview_list);
        // This first tap on the row previews the replay, so the picker has to have asked for the
        // player, whose intent is then started as the system would.
        ReleaseSteps.tap(replays, "市民大会回顾", 0);
        Intent play = AppDriver.nextStarted(PLVideoViewActivity.class);
        assertNotNull(play);
        AppDriver.start(PLVideoViewActivity.class, play);
        // The second tap goes to rl_select and picks the replay rather than playing it.
        ReleaseSteps.tap(replays, "市民大会回顾", R.id.rl_select);
        AppDriver.tap(picker.findViewById(R.id.tv_right));
        ReleaseSteps.back(release, picker);
        // The field shows an absolute url, the running server's base url plus the stored path, so
        // the expected text depends on that server.
        assertEquals(steps.app.server.getBaseUrl() + "files/sample-news.mp4", ((TextView) release.findViewById(R.id.tv_on_demand_stream)).getText().toString());
    }
}
