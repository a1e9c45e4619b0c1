/*
 * Logs in as the editor before each test, then checks MainNewActivity's pager, the work tab's
 * grids built from the server's menu list, a pull-to-refresh and the screen that each tile starts.
 * workTab switches the pager to page 1 and finds the FunctionFragment. tiles lays out a grid so
 * that its rows exist as child views. menu finds the server's menu row by code, and its MenuName
 * is what the tile text is compared with.
 */
package com.raltatec.crydcb.ui.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.ui.fragment.main.FunctionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** B1/B2 the main screen after login: its tabs, the work grid from the server's menu, refresh, a tile's screen. */
@RunWith(RobolectricTestRunner.class)
public class MainNewActivityTest {

    private final AppDriver app = new AppDriver();
    /**
     * Set in setUp before each test, so every test starts from a fresh login.
     */
    private MainNewActivity main;

    @Before
    public void setUp() throws Exception {
        app.startServer();
        main = (MainNewActivity) app.logIn("editor", "654321");
        // The pause lets the calls that follow login finish before any test reads the screen.
        AppDriver.settle(1000);
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    private FunctionFragment workTab() throws Exception {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppDriver.settle(300);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FunctionFragment) return (FunctionFragment) f;
        }
        // Fails the test when no FunctionFragment is attached.
        throw new AssertionError("no work tab");
    }

    private static List<String> tiles(FunctionFragment work) {
        RecyclerView grid = work.getView().findViewById(R.id.recyclerview_function_list);
        // A RecyclerView creates child views only during layout. Laying it out 1080 by 4000 px
        // makes room for all tiles, so getChildCount counts every tile and not only the first
        // screenful.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_tvname)).getText().toString());
        }
        return names;
    }

    private JsonObject menu(int code) {
        for (JsonElement e : app.server.getStore().menus()) {
            // Matches on MenuCode as an int. When no row has the code, it throws AssertionError
            // carrying that code.
            if (e.getAsJsonObject().get("MenuCode").getAsInt() == code) return e.getAsJsonObject();
        }
        throw new AssertionError(code);
    }

    @Test
    public void threeTabsAndTheServersFileHost() {
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        // The file preview host is taken from the server that answered the login.
        assertEquals(app.server.getBaseUrl(), LoginContext.getFilePreviewIP());
    }

    @Test
    public void workGridShowsTheServersMenuInItsOrder() throws Exception {
        FunctionFragment work = workTab();
        List<String> names = tiles(work);
        // shared tiles for an editor: 1001 智能精校, 1002 新闻报题, 1010 任务中心 ... in MenuSort order
        assertEquals(menu(1001).get("MenuName").getAsString(), names.get(0));
        assertEquals(menu(1002).get("MenuName").getAsString(), names.get(1));
        // Compares positions rather than indexes, since other tiles may sit between 1010 and 1023.
        assertTrue(names.indexOf(menu(1010).get("MenuName").getAsString()) < names.indexOf(menu(1023).get("MenuName").getAsString()));
    }

    @Test
    public void pullToRefreshReadsTheMenuAgain() throws Exception {
        FunctionFragment work = workTab();
        // Only the store changes here, so the new name can reach the grid only through a new
        // server read.
        menu(1002).addProperty("MenuName", "今日报题");
        work.onRefresh();
        // The refresh answers asynchronously, so the test polls for up to 10 s.
        assertTrue(AppDriver.waitFor(() -> tiles(work).contains("今日报题"), 10000));

    }

    /** Each tile's screen: code → the activity it opens (1011 opens none; 1015 and 1024 ask in a dialog first). */
    private static final Object[][] SCREENS = {
            {1001, "reviewprocess.ReviewProcessActivity"}, {1002, "newstopics.topicorselecttopiclist.TopicOrSelectTopicListActivity"},
            {1010, "taskcenter.tasklist.TaskListActivity"}, {1013, "manuscriptgallery.ManuscriptGalleryActivity"},
            {1014, "videoconnection.VideoConnectionNewActivity"}, {1016, "videolibrary.VideoLibraryActivity"},
            {1019, "live.SelectLiveModuleActivity"}, {1023, "newsclues.clueslist.CluesListActivity"},
            {1025, "manuscriptgallery.ManuscriptGalleryActivity"}, {1026, "piclibrary.PicLibraryActivity"},
            {1027, "publishinglibrary.PublishLibraryActivity"}, {1003, "newstopics.addnewtopic.AddNewTopicActivity"},
            {1004, "uploadvideo.UpLoadVideoActivity"}, {1005, "imagetextrelease.ImageTextReleaseActivity"},
            {1006, "atlasrelease.AtlasReleaseActivity"}, {1007, "videorelease.VideoReleaseActivity"},
            {1008, "live.RealTimeBackhaulAtivity"}, {1017, "linkrelease.LinkReleaseActivity"},
            {1018, "liverelease.LiveReleaseActivity"}, {1020, "newsclues.addnewclues.AddNewCluesActivity"}};

    @Test
    public void everyTileOpensItsScreen() throws Exception {
        FunctionFragment work = workTab();
        // Checks both the shared grid and the personal grid.
        for (int gridId : new int[]{R.id.recyclerview_function_list, R.id.recyclerview_functionpersonal_list}) {
            RecyclerView grid = work.getView().findViewById(gridId);
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 4000);
            for (int i = 0; i < grid.getChildCount(); i++) {
                String name = ((TextView) grid.getChildAt(i).findViewById(R.id.tv_tvname)).getText().toString();
                String expected = null;
                for (Object[] screen : SCREENS) {
                    // A tile's class is found by matching its displayed name against each code's
                    // MenuName. Tiles whose codes are not in SCREENS stay null and are skipped.
                    if (menu((Integer) screen[0]).get("MenuName").getAsString().equals(name)) expected = (String) screen[1];
                }
                if (expected == null) continue;
                // Clearing before each click means a start left by an earlier tile cannot satisfy
                // this tile's check.
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                grid.getChildAt(i).performClick();
                String cls = "com.raltatec.crydcb.ui.act." + expected;
                // The tile's name is the failure message. peekNextStartedActivity leaves the
                // Intent queued while the check polls.
                assertTrue(name, AppDriver.waitFor(() -> {
                    Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                    return next != null && cls.equals(next.getComponent().getClassName());
                }, 5000));
            }
        }
        // Checked once, after every tile in both grids has been tapped.
        assertEquals(1, app.server.getStore().streams().size());
    }
}
