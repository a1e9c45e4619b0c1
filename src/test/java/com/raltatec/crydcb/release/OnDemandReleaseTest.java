/*
 * Tests the TV and radio on-demand release screens, each reached from the work grid's on-demand
 * tile and the choice made in its dialog. Both go through release(), which attaches one media file
 * through the media grid, picks a column from the on-demand column tree, adds a cover and releases
 * to one auditor. Each test then checks the content type, the column id and that the stored media
 * URL keeps the file's extension.
 */
package com.raltatec.crydcb.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.audioreleaseondemand.AudioOnDemandReleaseActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raltatec.crydcb.ui.act.videoreleaseondemand.VideoOnDemandReleaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H6 TV on-demand (a video) and H7 radio on-demand (an audio), each in its own on-demand column tree. */
@RunWith(RobolectricTestRunner.class)
public class OnDemandReleaseTest {

    private final ReleaseSteps steps = new ReleaseSteps();

    @Before
    public void setUp() throws Exception {
        steps.start();
    }

    @After
    public void tearDown() {
        steps.app.stopServer();
    }

    /** From the work grid's on-demand tile and its choice. */
    private JsonObject release(android.app.Activity screen, String title, String mime, int type, String file, String column) throws Exception {
        // Waits for the screen's first requests, the column tree and the auditors among them.
        AppDriver.settle(500);
        ((EditText) screen.findViewById(R.id.et_title)).setText(title);
        // The local-media row is tapped first; the file then comes in through the add cell of the
        // media grid with the given mime and PictureSelector type.
        AppDriver.tap(screen.findViewById(R.id.ll_localvideo));
        ReleaseSteps.pickCoversAs(screen, R.id.recyclerpicture, mime, type, ReleaseSteps.media(file));
        ReleaseSteps.pickColumns(screen, screen.findViewById(R.id.rl_column), ColumnsMoreSelectOnDemandListNewActivity.class, column);
        ReleaseSteps.pickCovers(screen, R.id.recyclerpicturetwo, ReleaseSteps.picture("od.jpg"));
        AppDriver.tap(screen.findViewById(R.id.tv_release));
        ReleaseSteps.notifyFirstAuditor();
        return steps.released();
    }

    @Test
    public void tvOnDemandIsReleased() throws Exception {
        // Switches the main pager to the work grid, taps the tile and chooses the TV entry in its
        // dialog.
        steps.tapTile("点播", "电视点播");
        // The screen is built from the intent that the dialog choice fired.
        JsonObject m = release(AppDriver.start(VideoOnDemandReleaseActivity.class, AppDriver.nextStarted(VideoOnDemandReleaseActivity.class)), "晚间新闻", "video/mp4", PictureConfig.TYPE_VIDEO, "news.mp4", "新闻联播");
        assertEquals(6, m.get("ContentType").getAsInt());
        assertEquals("tv11", m.get("F_Column").getAsString());
        // The upload keeps the file's extension, so a video ends in .mp4 and the audio below in
        // .mp3.
        assertTrue(m.getAsJsonArray("F_LinkInfo").get(0).getAsJsonObject().get("url").getAsString().endsWith(".mp4"));
    }

    @Test
    public void radioOnDemandIsReleased() throws Exception {
        steps.tapTile("点播", "广播点播");
        JsonObject m = release(AppDriver.start(AudioOnDemandReleaseActivity.class, AppDriver.nextStarted(AudioOnDemandReleaseActivity.class)), "早间新闻", "audio/mpeg", PictureConfig.TYPE_AUDIO, "morning.mp3", "早间新闻");
        assertEquals(7, m.get("ContentType").getAsInt());
        assertEquals("fm11", m.get("F_Column").getAsString());
        assertTrue(m.getAsJsonArray("F_LinkInfo").get(0).getAsJsonObject().get("url").getAsString().endsWith(".mp3"));
    }
}
