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
import com.raltatec.crydcb.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListActivity;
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
    private MainNewActivity main;

    @Before
    public void setUp() throws Exception {
        app.startServer();
        main = (MainNewActivity) app.logIn("reporter", "123456");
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
        throw new AssertionError("no work tab");
    }

    private static List<String> tiles(FunctionFragment work) {
        RecyclerView grid = work.getView().findViewById(R.id.recyclerview_function_list);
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
            if (e.getAsJsonObject().get("MenuCode").getAsInt() == code) return e.getAsJsonObject();
        }
        throw new AssertionError(code);
    }

    @Test
    public void threeTabsAndTheServersFileHost() {
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(app.server.getBaseUrl() + "files/", LoginContext.getFilePreviewIP());
    }

    @Test
    public void workGridShowsTheServersMenuInItsOrder() throws Exception {
        FunctionFragment work = workTab();
        List<String> names = tiles(work);
        // shared tiles for a reporter: 1002 新闻报题, 1010 任务中心, 1011 智能上报 ... in MenuSort order
        assertEquals(menu(1002).get("MenuName").getAsString(), names.get(0));
        assertTrue(names.indexOf(menu(1010).get("MenuName").getAsString()) < names.indexOf(menu(1023).get("MenuName").getAsString()));
    }

    @Test
    public void pullToRefreshReadsTheMenuAgain() throws Exception {
        FunctionFragment work = workTab();
        menu(1002).addProperty("MenuName", "今日报题");
        work.onRefresh();
        assertTrue(AppDriver.waitFor(() -> tiles(work).contains("今日报题"), 10000));

    }

    @Test
    public void tileOpensItsScreen() throws Exception {
        FunctionFragment work = workTab();
        RecyclerView grid = work.getView().findViewById(R.id.recyclerview_function_list);
        tiles(work);
        grid.getChildAt(0).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TopicOrSelectTopicListActivity.class.getName(), next.getComponent().getClassName());
    }
}
