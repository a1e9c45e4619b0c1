/*
 * Robolectric tests that log in as the reporter or the editor, reach a manuscript list or library,
 * and check which titles each tab or list shows as filters, searches and workflow actions change
 * the server's store. Each test follows the same path: log in, reach a screen (a work-grid tile, a
 * row of the Me tab, or a direct build), switch pager pages with tab, and wait with waitList for a
 * title to appear or vanish. Where a tap starts another screen, next picks it up and the test
 * reads that screen's intent extras. clear is called just before each such tap. popup and
 * pickColumn answer a drop-down and a column picker without running the picker screen itself.
 */
package com.raltatec.crydcb.manuscript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.department.DepartmentListActivity;
import com.raltatec.crydcb.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raltatec.crydcb.ui.act.imagetextrelease.ImageTextReleaseActivity;
import com.raltatec.crydcb.ui.act.manuscriptgallery.ManuscriptGalleryActivity;
import com.raltatec.crydcb.ui.act.mymanuscript.MyManuscriptListActivity;
import com.raltatec.crydcb.ui.act.piclibrary.PicLibraryActivity;
import com.raltatec.crydcb.ui.act.publishinglibrary.PublishLibraryActivity;
import com.raltatec.crydcb.ui.act.releaselibrarylook.ReleaseLibraryContentLookActivity;
import com.raltatec.crydcb.ui.act.reviewers.manuscriptlist.ManuscriptListActivity;
import com.raltatec.crydcb.ui.act.reviewprocess.ReviewProcessActivity;
import com.raltatec.crydcb.ui.act.reviewprocess.operationalhistory.OperationalHistoryActivity;
import com.raltatec.crydcb.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raltatec.crydcb.ui.fragment.main.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** I1–I7: the manuscript lists and libraries, from the work grid and the Me tab, on the server's manuscripts. */
@RunWith(RobolectricTestRunner.class)
public class ManuscriptListsTest extends Screens {

    /** The list of the tab at this position, once shown. */
    static android.view.View tab(Activity a, int position) throws Exception {
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The pager must be moved to the page before its fragment is read: a page the pager has
        // not shown yet may have no view, and the settle gives the page time to be built so that
        // getView on the adapter's fragment returns the list.
        pager.setCurrentItem(position);
        AppDriver.settle(500);
        // The cast means this only works on screens whose pager adapter is a FragmentPagerAdapter;
        // the caller gets the fragment's root view, which waitList and shown then search.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * Moves the main pager to page 2, where MeFragment's view is looked up, taps the given row and
     * returns the MyManuscriptListActivity it starts. i1 passes rl_my_manuscript for the ordinary
     * list and rl_my_onmand for the on-demand list.
     */
    MyManuscriptListActivity mine(int row) throws Exception {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        AppDriver.settle(300);
        // clear sits between the settle and the tap, the same order every test here uses before
        // reading the started screen with next.
        clear();
        tap(fragment(main, MeFragment.class).getView().findViewById(row));
        return next(MyManuscriptListActivity.class).get();
    }

    @Test
    public void i1MyManuscriptsByStatusTabAndNew() throws Exception {
        // The reporter's list puts one manuscript per status on its own tab; the trailing comments
        // give each title's status, and tab 2 is not checked here.
        logIn("reporter", "123456");
        MyManuscriptListActivity my = mine(R.id.rl_my_manuscript);
        waitList(tab(my, 0), "城区道路改造进展", true); // status 6
        assertFalse(shown(tab(my, 0)).contains("电视点播")); // on-demand is the other list
        waitList(tab(my, 1), "秋日田野图集", true); // 1
        waitList(tab(my, 3), "社区义诊视频", true); // 2 returned
        waitList(tab(my, 4), "运动会直播", true); // 0 draft
        waitList(tab(my, 5), "老街新貌图集", true); // 7
        waitList(tab(my, 6), "未完成的草稿", true); // the recycle bin
        // The draft tab (4) must not hold the title that is in the recycle-bin tab (6), so a
        // deleted draft shows in the bin only.
        assertFalse(shown(tab(my, 4)).contains("未完成的草稿"));
        // tv_right opens the chooser of what to create; choosing the article entry must start
        // ImageTextReleaseActivity.
        tap(my, R.id.tv_right);
        choose(my.getString(R.string.article));
        next(ImageTextReleaseActivity.class);
        // mine is called again from the main screen to reach the on-demand list, which must hold
        // the on-demand title and not the ordinary manuscript.
        MyManuscriptListActivity onDemand = mine(R.id.rl_my_onmand);
        waitList(tab(onDemand, 0), "电视点播：晚间新闻", true);
        assertFalse(shown(tab(onDemand, 0)).contains("城区道路改造进展"));
    }

    @Test
    public void i2DraftLibraryByTypeDepartmentAndDate() throws Exception {
        logIn("editor", "654321");
        ManuscriptGalleryActivity lib = tile(1013, ManuscriptGalleryActivity.class).get();
        // Tab 0 of the library lists articles and tab 1 atlases, so the atlas title is only
        // expected on tab 1.
        android.view.View articles = tab(lib, 0);
        waitList(articles, "全市经济运行平稳", true);
        waitList(articles, "城区道路改造进展", true);
        assertFalse(shown(articles).contains("秋日田野图集"));
        waitList(tab(lib, 1), "秋日田野图集", true);
        // The view of tab 0 is fetched again after visiting tab 1, so the checks below run on the
        // current page.
        articles = tab(lib, 0);
        clear();
        tap(lib, R.id.tv_select);
        ActivityController<DepartmentListActivity> deps = next(DepartmentListActivity.class);
        RecyclerView tree = list(deps.get().getWindow().getDecorView(), R.id.recyclerview);
        // The department tree may start collapsed; its parent node is tapped to open it only when
        // the child department is not yet shown, since tapping it on an open tree would change
        // what is shown.
        if (!shown(tree).contains("编辑部")) tap(item(tree, "融媒体中心"));
        tap(item(tree, "编辑部").findViewById(R.id.iv_check));
        tap(deps.get(), R.id.tv_right);
        // The department screen's result is handed back to the library by hand, with the code and
        // intent that screen set when tv_right closed it.
        shadowOf(lib).receiveResult(deps.get().getIntent(), shadowOf(deps.get()).getResultCode(), shadowOf(deps.get()).getResultIntent());
        assertEquals("编辑部", ((TextView) lib.findViewById(R.id.tv_department)).getText().toString());
        tap(lib, R.id.btnSure);
        // With only the chosen department, the reporter's manuscript drops out while the editor's
        // stays.
        waitList(articles, "城区道路改造进展", false); // the reporter's department
        assertTrue(shown(articles).contains("全市经济运行平稳"));
        // tv_all lifts the department choice: after it, the reporter's manuscript is listed again.
        // The date is then typed straight into the text view, with no picker, and btnSure applies
        // it, so only manuscripts made on that day remain.
        tap(lib, R.id.tv_all);
        ((TextView) lib.findViewById(R.id.tv_release_time)).setText("2026-12-06");
        tap(lib, R.id.btnSure);
        waitList(articles, "城区道路改造进展", true);
        assertFalse(shown(articles).contains("全市经济运行平稳")); // made on the 5th
    }

    @Test
    public void i3OnDemandLibraryVideoAndAudio() throws Exception {
        logIn("editor", "654321");
        // The on-demand library keeps TV items on tab 0 and radio items on tab 1.
        ManuscriptGalleryActivity lib = tile(1025, ManuscriptGalleryActivity.class).get();
        waitList(tab(lib, 0), "电视点播：晚间新闻", true);
        waitList(tab(lib, 1), "广播点播：早间播报", true);
        clear();
        tap(item(tab(lib, 0), "电视点播：晚间新闻"));
        VideoDetailLookOnDemandActivity detail = next(VideoDetailLookOnDemandActivity.class).get();
        // The detail screen gets the manuscript id under the extra key manuscriptdid, here s6 for
        // the TV item.
        assertEquals("s6", detail.getIntent().getStringExtra("manuscriptdid"));
    }

    @Test
    public void i4ReleaseLibrarySearchColumnAndOpen() throws Exception {
        logIn("editor", "654321");
        ActivityController<PublishLibraryActivity> c = tile(1027, PublishLibraryActivity.class);
        PublishLibraryActivity lib = c.get();
        // One RecyclerView shows every issued manuscript of any kind, the radio item and the
        // article alike.
        RecyclerView list = list(lib.getWindow().getDecorView(), R.id.recyclerview_task_list);
        waitList(list, "全市经济运行平稳", true);
        waitList(list, "广播点播：早间播报", true);
        assertFalse(shown(list).contains("城区道路改造进展")); // not issued
        ((EditText) lib.findViewById(R.id.et_search)).setText("经济");
        // The search narrows the list to titles holding the typed word; the field is then emptied
        // before the column is picked, so the column filter is checked on its own.
        tap(lib, R.id.ll_search);
        waitList(list, "广播点播：早间播报", false);
        ((EditText) lib.findViewById(R.id.et_search)).setText("");
        pickColumn(lib, "acol1");
        // With column acol1 picked, the article drops out and only the radio item stays.
        waitList(list, "全市经济运行平稳", false);
        assertTrue(shown(list).contains("广播点播：早间播报"));
        clear();
        tap(item(list, "广播点播：早间播报"));
        ReleaseLibraryContentLookActivity look = next(ReleaseLibraryContentLookActivity.class).get();
        // The content screen gets a preview address ending in ContentPreview with the manuscript's
        // id, s7, as contentid.
        assertTrue(look.getIntent().getStringExtra("url").endsWith("ContentPreview?contentid=s7"));
    }

    @Test
    public void i5PictureLibraryAndSearch() throws Exception {
        logIn("reporter", "123456");
        PicLibraryActivity pics = tile(1026, PicLibraryActivity.class).get();
        // The picture list holds both library pictures and the covers of manuscripts, listed under
        // the manuscript's title.
        RecyclerView list = list(pics.getWindow().getDecorView(), R.id.recyclerview_pic_list);
        waitList(list, "城市夜景", true);
        waitList(list, "城区道路改造进展", true); // a manuscript's cover
        ((EditText) pics.findViewById(R.id.et_search)).setText("江边");
        // The search keeps only pictures whose name holds the typed word.
        tap(pics, R.id.ll_search);
        waitList(list, "城市夜景", false);
        assertTrue(shown(list).contains("江边日出"));
    }

    @Test
    public void i6ReviewTabsAndOpen() throws Exception {
        logIn("editor", "654321");
        ReviewProcessActivity review = tile(1001, ReviewProcessActivity.class).get();
        // Tab 0 and tab 1 of the review screen split manuscripts by step: the status-6 title is on
        // tab 0 and the status-1 title only on tab 1.
        waitList(tab(review, 0), "城区道路改造进展", true);
        assertFalse(shown(tab(review, 0)).contains("秋日田野图集"));
        waitList(tab(review, 1), "秋日田野图集", true);
        clear();
        tap(item(tab(review, 0), "城区道路改造进展"));
        ImageTextDetailLookActivity detail = next(ImageTextDetailLookActivity.class).get();
        // The detail is told it was opened from the review screen by from = 1, and in that case it
        // shows the agree bar ll_agree.
        assertEquals("1", detail.getIntent().getStringExtra("from"));
        assertTrue(AppDriver.waitFor(() -> detail.findViewById(R.id.ll_agree).isShown(), 8000)); // the review bar, by the review menu
    }

    /** I8: the old review list, the screen turned: the system makes its list again. */
    @Test
    public void i8OldReviewListOutlivesATurnOfTheScreen() throws Exception {
        logIn("editor", "654321");
        // The screen is built directly rather than from a tile; recreate destroys and rebuilds it
        // as a configuration change does, and the first fragment the manager holds afterwards must
        // have a view on screen.
        ActivityController<ManuscriptListActivity> c = org.robolectric.Robolectric.buildActivity(ManuscriptListActivity.class).setup();
        c.recreate();
        AppDriver.settle(300);
        assertTrue(c.get().getSupportFragmentManager().getFragments().get(0).getView().isShown());
    }

    @Test
    public void i7OperationHistoryThenWithdraw() throws Exception {
        logIn("editor", "654321");
        ActivityController<ReviewProcessActivity> c = tile(1001, ReviewProcessActivity.class);
        ReviewProcessActivity review = c.get();
        clear();
        // tv_right opens a drop-down, whose entry for the already-handled list is found by its
        // text through popup.
        tap(review, R.id.tv_right);
        tap(popup(review.getString(R.string.already_manuscript)));
        OperationalHistoryActivity history = next(OperationalHistoryActivity.class).get();
        RecyclerView list = list(history.getWindow().getDecorView(), R.id.recyclerview_list);
        waitList(list, "全市经济运行平稳", true); // passed to finished by this editor
        // s8's isIssued is set to false in the store before its detail loads, the state in which
        // the test expects the withdraw bar ll_three.
        row("s8").addProperty("isIssued", false);
        clear();
        tap(item(list, "全市经济运行平稳"));
        ImageTextDetailLookActivity detail = next(ImageTextDetailLookActivity.class).get();
        assertTrue(AppDriver.waitFor(() -> detail.findViewById(R.id.ll_three).isShown(), 8000));
        tap(detail, R.id.iv_three);
        sure();
        assertTrue(AppDriver.waitFor(() -> status("s8").equals("1"), 8000)); // back to final review
        // After going back, tab 1 of the review screen must list the manuscript again, now that it
        // is back in final review.
        back(c);
        waitList(tab(review, 1), "全市经济运行平稳", true);
    }

    /** The entry of the drop-down shown last that shows this word. */
    private static android.view.View popup(String word) {
        // Robolectric keeps the latest PopupWindow the app showed; its content view is cast to a
        // ViewGroup and each child to a TextView, so a popup with other kinds of children fails
        // the cast.
        android.view.ViewGroup items = (android.view.ViewGroup) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(word)) return items.getChildAt(i);
        }
        // No entry with that exact text fails the test with the word as its message.
        throw new AssertionError(word);
    }

    /** Opens the release library's column picker and answers it as a user who picked that column would. */
    private static void pickColumn(PublishLibraryActivity lib, String id) throws Exception {
        clear();
        // The tap starts the column list; started then gives the intent it was started with, and
        // RESULT_OK with the column's id under id is delivered to the library as that screen's
        // answer, so the list screen never runs.
        tap(lib, R.id.tv_right);
        shadowOf(lib).receiveResult(started(com.raltatec.crydcb.ui.act.columns.ColumnsListActivity.class), Activity.RESULT_OK, new Intent().putExtra("id", id));
    }
}
