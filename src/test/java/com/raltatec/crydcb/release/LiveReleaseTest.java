/*
 * Tests releasing a live manuscript: title, start and end times from the time pickers, a trailer
 * from the video library, a live stream from the stream list, a column and a cover. Each picker is
 * opened with ReleaseSteps.tapFor and its result handed back with back(), in the order the screen
 * started them. The checks cover the content type, the start time as the server stores it, the
 * trailer's URL and the chosen stream's id and address.
 */
package com.raltatec.crydcb.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.liverelease.LiveReleaseActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.live.LiveStreamingActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectMoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** H5: a live manuscript with its times, a trailer from the video library and the live stream it shows. */
@RunWith(RobolectricTestRunner.class)
public class LiveReleaseTest {

    private final ReleaseSteps steps = new ReleaseSteps();

    @Before
    public void setUp() throws Exception {
        steps.start();
    }

    @After
    public void tearDown() {
        steps.app.stopServer();
    }

    /** Taps the time row and confirms the time picker as it opens (now). */
    static void pickTime(android.view.View row) throws Exception {
        // Tapping the row shows the picker dialog; confirming it unchanged keeps the value it
        // opened with.
        AppDriver.tap(row);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(100);
    }

    @Test
    public void liveManuscriptIsReleased() throws Exception {
        LiveReleaseActivity release = steps.open(LiveReleaseActivity.class);
        ((EditText) release.findViewById(R.id.et_title)).setText("市民大会");
        pickTime(release.findViewById(R.id.rl_start_time));
        pickTime(release.findViewById(R.id.rl_end_time));
        // Read from the screen so that it can be compared with the stored time, which the server
        // receives with seconds added.
        String start = ((TextView) release.findViewById(R.id.tv_start_time)).getText().toString();

        LocalVideoSelectMoreActivity trailers = ReleaseSteps.tapFor(release.findViewById(R.id.iv_forecast_stream), LocalVideoSelectMoreActivity.class);
        // A viewId of 0 taps the trailer's row itself.
        ReleaseSteps.tap(trailers.findViewById(R.id.recyclerview_localvideo_list), "城市夜景", 0);
        AppDriver.tap(trailers.findViewById(R.id.tv_right));
        // Delivers the trailer picker's result before the next picker is opened.
        ReleaseSteps.back(release, trailers);

        LiveStreamingActivity streams = ReleaseSteps.tapFor(release.findViewById(R.id.rl_live_stream), LiveStreamingActivity.class);
        // In this list the tap goes to the item layout inside the row, not to the row itself.
        ReleaseSteps.tap((RecyclerView) streams.findViewById(R.id.recyclerview_livestreaming_list), "市民大会直播", R.id.ll_item);
        AppDriver.tap(streams.findViewById(R.id.tv_right));
        ReleaseSteps.back(release, streams);

        ReleaseSteps.pickColumns(release, release.findViewById(R.id.rl_column), ColumnsMoreSelectListNewActivity.class, "本地新闻");
        ReleaseSteps.pickCovers(release, R.id.recyclerpicturetwo, ReleaseSteps.picture("live.jpg"));
        AppDriver.tap(release.findViewById(R.id.tv_release));
        ReleaseSteps.notifyFirstAuditor();

        JsonObject m = steps.released();
        assertEquals("市民大会", m.get("F_FullName").getAsString());
        assertEquals(5, m.get("ContentType").getAsInt());
        assertEquals(start + ":00", m.get("LiveStartTime").getAsString());
        // The trailer's preview URL must point at the seeded library file that was picked.
        assertTrue(m.get("F_PreviewStreamUrl").getAsString().contains("files/sample-news.mp4"));
        JsonObject live = m.getAsJsonArray("F_LinkInfo").get(0).getAsJsonObject();
        // The stream's id and address as the seed data gives them.
        assertEquals("live-seed1", live.get("id").getAsString());
        assertEquals("rtmp://127.0.0.1:1935/live/live-seed1", live.get("url").getAsString());
    }
}
