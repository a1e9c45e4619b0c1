/*
 * Robolectric tests that log in as reporter against the test server, reach the video library
 * through menu tile 1016 or the live hub through tile 1019, and tap list rows by their shown
 * title. Each test then checks the player activity that starts. For the native player it checks
 * the videoPath extra. For the H5 player it checks the page its web view last loaded, which must
 * be the server's preview page naming the sample video. The video address is fetched and must
 * serve 1714 bytes, which shows the server answers the address the app passes on.
 */
package com.raltatec.crydcb.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.live.SelectLiveModuleActivity;
import com.raltatec.crydcb.ui.act.live.livebroadcastingreview.LiveReviewActivity;
import com.raltatec.crydcb.ui.act.videolibrary.VideoLibraryActivity;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayActivity;
import com.raltatec.crydcb.ui.act.videoplay.JZVideoPlayActivity;
import com.raltatec.crydcb.ui.widget.x5webview.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

/** L1 the video library and its two tabs, L3 the H5 player of a stored video, M5 the live-replay list and its player. */
@RunWith(RobolectricTestRunner.class)
public class VideoLibraryJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own AppDriver and server,
     * stopped again in tearDown.
     */
    private final AppDriver app = new AppDriver();
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // The server is started before logIn, which talks to it.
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
     * Opens the library from tile 1016 and waits up to 10000 for the first tab to show the title
     * checked here. The wait's result is not checked, so a test that needs that row fails later,
     * at tapRow or an assertion.
     */
    private VideoLibraryActivity library() throws Exception {
        VideoDriver.tapTile(app, main, 1016);
        VideoLibraryActivity library = VideoDriver.open(VideoLibraryActivity.class);
        AppDriver.waitFor(() -> VideoDriver.texts(VideoDriver.laidOut(library.getWindow().getDecorView())).contains("防汛演练现场"), 10000);
        return library;
    }

    private static void tapRow(Activity screen, int listId, String name) {
        // The list is laid out again on each call, so rows fetched since the last pass exist as
        // child views.
        RecyclerView list = VideoDriver.laidOut((RecyclerView) screen.findViewById(listId));
        for (int i = 0; i < list.getChildCount(); i++) {
            // texts gives a list, so contains asks for one text equal to name, not a substring.
            if (VideoDriver.texts(list.getChildAt(i)).contains(name)) {
                AppDriver.tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The server serves the file at this address: its bytes, as a player would read them. */
    private int servedBytes(String url) throws Exception {
        // Reads the whole response one byte at a time, so the count is the full body length.
        try (InputStream in = new URL(url).openStream()) {
            int n = 0;
            while (in.read() >= 0) n++;
            return n;
        }
    }

    /** The server's H5 player page at this address, and the bytes of the file that it plays. */
    private int playedBy(String page) throws Exception {
        // The page must be the server's preview page with the video address as its first query
        // parameter.
        assertTrue(page, page.startsWith(app.server.getBaseUrl() + "wap/preview/previewvideo.html?videourl="));
        try (java.util.Scanner in = new java.util.Scanner(new URL(page).openStream(), "UTF-8")) {
            // The \A delimiter makes the whole page one token, which must hold a video tag.
            assertTrue(in.useDelimiter("\\A").next().contains("<video"));
        }
        // Takes the videourl value up to the next & and URL-decodes it. For
        // ...videourl=<base>files%2Fsample-news.mp4&playimage=... this gives
        // <base>files/sample-news.mp4.
        String file = URLDecoder.decode(page.replaceAll(".*videourl=([^&]*).*", "$1"), "UTF-8");
        assertEquals(app.server.getBaseUrl() + "files/sample-news.mp4", file);
        return servedBytes(file);
    }

    @Test
    public void l1BrowseBothTabsAndPlayAReplay() throws Exception {
        VideoLibraryActivity library = library();
        // The first tab's rows were already awaited in library(), so no wait is needed here.
        assertTrue(VideoDriver.texts(library.getWindow().getDecorView()).contains("新区开园仪式"));

        ((ViewPager) library.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(AppDriver.waitFor(() -> VideoDriver.texts(VideoDriver.laidOut(library.getWindow().getDecorView())).contains("马拉松赛事直播回看"), 10000));
        tapRow(library, R.id.recyclerview_livereview_list, "马拉松赛事直播回看");
        JZVideoPlayActivity player = VideoDriver.open(JZVideoPlayActivity.class);

        // The native player gets the file address as the videoPath extra, while the H5 player gets
        // it inside a page URL.
        String path = player.getIntent().getStringExtra("videoPath");
        assertEquals(app.server.getBaseUrl() + "files/sample-news.mp4", path);
        assertEquals(1714, servedBytes(path));
    }

    @Test
    public void l3AStoredVideoPlaysInTheH5Player() throws Exception {
        VideoLibraryActivity library = library();
        tapRow(library, R.id.recyclerview_localvideo_list, "防汛演练现场");
        HtmlPlayActivity player = VideoDriver.open(HtmlPlayActivity.class);

        // The view that X5WebView's getView returns is cast to the platform WebView so that its
        // shadow can give the URL last loaded.
        String loaded = shadowOf((WebView) ((X5WebView) player.findViewById(R.id.x5_webview)).getView()).getLastLoadedUrl();
        assertEquals(1714, playedBy(loaded));
        // The cover address travels URL-encoded in the playimage parameter of the same page URL.
        assertTrue(loaded.contains("playimage=" + URLEncoder.encode(app.server.getBaseUrl() + "files/sample-cover.jpg", "UTF-8")));
        assertTrue(VideoDriver.texts(player.getWindow().getDecorView()).contains("防汛演练现场"));
    }

    @Test
    public void m5TheLiveReplayListPlaysInTheH5Player() throws Exception {
        VideoDriver.tapTile(app, main, 1019);
        SelectLiveModuleActivity hub = VideoDriver.open(SelectLiveModuleActivity.class);
        // The hub's ll_live_hg entry is what leads to LiveReviewActivity.
        AppDriver.tap(hub.findViewById(R.id.ll_live_hg));
        LiveReviewActivity replays = VideoDriver.open(LiveReviewActivity.class);
        assertTrue(AppDriver.waitFor(() -> VideoDriver.texts(VideoDriver.laidOut(replays.getWindow().getDecorView())).contains("两会开幕直播回看"), 10000));

        tapRow(replays, R.id.recyclerview_livereview_list, "两会开幕直播回看");
        HtmlPlayActivity player = VideoDriver.open(HtmlPlayActivity.class);
        View web = ((X5WebView) player.findViewById(R.id.x5_webview)).getView();
        assertEquals(1714, playedBy(shadowOf((WebView) web).getLastLoadedUrl()));
    }

    @Test
    public void searchingTheLibraryByLabelNarrowsTheList() throws Exception {
        VideoLibraryActivity library = library();
        ((android.widget.EditText) library.findViewById(R.id.et_search)).setText("园区");
        // The search runs when the search area is tapped; the typed text alone starts nothing
        // here.
        AppDriver.tap(library.findViewById(R.id.ll_search));
        // Waits until the title awaited in library() leaves the stored-video list, which shows the
        // search narrowed it, and the next line checks that a row matching the label stays.
        assertTrue(AppDriver.waitFor(() -> !VideoDriver.texts(VideoDriver.laidOut(library.findViewById(R.id.recyclerview_localvideo_list))).contains("防汛演练现场"), 10000));
        // Reads the layout left by the last wait, without laying the list out again.
        assertTrue(VideoDriver.texts(library.findViewById(R.id.recyclerview_localvideo_list)).contains("新区开园仪式"));
    }
}
