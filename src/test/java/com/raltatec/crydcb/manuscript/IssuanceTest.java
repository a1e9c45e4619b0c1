/*
 * Tests issuing manuscripts to platforms. Each test logs in, opens a manuscript's detail from the
 * draft library, taps issue and picks a platform, then fills in that platform's screen and checks
 * the records the server stores in its issuances table. Issuing screens run under
 * ActivityControllers, and their results are handed back to the detail by hand with done, after
 * which the detail's shown text is polled for the new log entry. Column and manuscript pickers are
 * likewise started from queued intents, and their results are fed to the issuing screen with
 * receiveResult.
 */
package com.raltatec.crydcb.manuscript;

import static com.raltatec.crydcb.manuscript.ManuscriptListsTest.tab;
import static com.raltatec.crydcb.manuscript.WorkflowTest.open;
import static com.raltatec.crydcb.manuscript.WorkflowTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.columns.ColumnsOneSelectListAkrActivity;
import com.raltatec.crydcb.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raltatec.crydcb.ui.act.issuance.IssuanceActivity;
import com.raltatec.crydcb.ui.act.issuance.IssuanceAkrActivity;
import com.raltatec.crydcb.ui.act.issuance.MicroBlogIssuanceActivity;
import com.raltatec.crydcb.ui.act.issuance.SelectManuscripActivity;
import com.raltatec.crydcb.ui.act.issuance.WeChatIssuanceActivity;
import com.raltatec.crydcb.ui.act.manuscriptgallery.ManuscriptGalleryActivity;
import com.raltatec.crydcb.ui.act.publishinglibrary.PublishLibraryActivity;
import com.raltatec.crydcb.ui.act.reviewprocess.ReviewProcessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** K1–K4: issuance from the draft library's detail, through goFb's platform choice; and the refusals the screens show. */
@RunWith(RobolectricTestRunner.class)
public class IssuanceTest extends Screens {

    /**
     * Logs in with the editor account, opens the gallery behind menu 1013, and returns the detail
     * of the row with this title on its first tab.
     */
    ImageTextDetailLookActivity libraryDetail(String title) throws Exception {
        logIn("editor", "654321");
        ManuscriptGalleryActivity lib = tile(1013, ManuscriptGalleryActivity.class).get();
        return open(tab(lib, 0), title, ImageTextDetailLookActivity.class);
    }

    /** Taps issue on the detail and picks the platform. */
    static <T extends Activity> ActivityController<T> issueTo(ImageTextDetailLookActivity detail, String platform, Class<T> cls) throws Exception {
        clear();
        tap(detail, R.id.iv_two);
        // The platform is picked by the name shown in the choice, and the screen it opens must be
        // of cls.
        choose(platform);
        return next(cls);
    }

    List<JsonObject> issuances(String id) {
        List<JsonObject> out = new ArrayList<>();
        // Filters by contentid and keeps the stored order, so get(0) is the manuscript's earliest
        // record.
        for (JsonElement e : app.server.getStore().table("issuances")) if (e.getAsJsonObject().get("contentid").getAsString().equals(id)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The issuing screen closes with its result: the detail reads its issuance log again. */
    static void done(ImageTextDetailLookActivity detail, ActivityController<?> screen) {
        assertTrue(screen.get().isFinishing());
        // Delivers the screen's own intent as the request being answered, with its result code and
        // a null data intent, to the detail's result handling.
        shadowOf(detail).receiveResult(screen.get().getIntent(), shadowOf(screen.get()).getResultCode(), null);
    }

    @Test
    public void k1CmsColumnsAtATimeThenNow() throws Exception {
        ImageTextDetailLookActivity detail = libraryDetail("新学期开学第一课");
        ActivityController<IssuanceActivity> c = issueTo(detail, "CMS发布平台", IssuanceActivity.class);
        assertTrue(((CompoundButton) c.get().findViewById(R.id.s_regular_online)).isChecked()); // its schedule, read back
        tap(c.get(), R.id.tv_release);
        assertTrue(AppDriver.waitFor(() -> c.get().isFinishing(), 8000));
        // Released with the schedule on, the manuscript is stored as a pending record with the
        // configured time and both columns, under a new F_Id rather than the seeded one.
        JsonObject cron = issuances("s11").get(0);
        assertTrue(cron.get("pending").getAsBoolean());
        assertEquals("2026-12-31 08:00:00", cron.get("ontime").getAsString());
        assertEquals("col1,col2", cron.get("columns").getAsString());
        assertFalse(cron.get("F_Id").getAsString().equals("c-seed11"));
        ActivityController<IssuanceActivity> now = issueTo(detail, "CMS发布平台", IssuanceActivity.class);
        ((CompoundButton) now.get().findViewById(R.id.s_regular_online)).setChecked(false);
        tap(now.get(), R.id.tv_release);
        assertTrue(AppDriver.waitFor(() -> row("s11").get("isIssued").getAsBoolean(), 8000));
        done(detail, now);
        assertTrue(AppDriver.waitFor(() -> screen(detail).contains("要闻,图片"), 8000));
        // The issued manuscript must then appear in the menu 1027 list, and on the draft library's
        // first tab with the already_issued label.
        PublishLibraryActivity lib = tile(1027, PublishLibraryActivity.class).get();
        waitList(list(lib.getWindow().getDecorView(), R.id.recyclerview_task_list), "新学期开学第一课", true);
        android.view.View drafts = tab(tile(1013, ManuscriptGalleryActivity.class).get(), 0); // the draft library reads it as issued
        waitList(drafts, "新学期开学第一课", true);
        assertEquals(drafts.getContext().getString(R.string.already_issued), ((android.widget.TextView) item(drafts, "新学期开学第一课").findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void k1ScheduledReleaseWaitsForItsTime() throws Exception {
        ImageTextDetailLookActivity detail = libraryDetail("全市经济运行平稳");
        // Counts the records s8 already has, so the new one is read at index before.
        int before = issuances("s8").size();
        ActivityController<IssuanceActivity> c = issueTo(detail, "CMS发布平台", IssuanceActivity.class);
        ((CompoundButton) c.get().findViewById(R.id.s_regular_online)).setChecked(true);
        tap(c.get(), R.id.tv_release); // no time picked yet: the time picker opens, nothing is sent
        settle();
        assertFalse(c.get().isFinishing());
        assertEquals(before, issuances("s8").size());
        // Confirming the picker sets the release time that the screen then shows in
        // tv_release_time.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        String time = ((TextView) c.get().findViewById(R.id.tv_release_time)).getText().toString();
        tap(c.get(), R.id.tv_release);
        assertTrue(AppDriver.waitFor(() -> c.get().isFinishing(), 8000));
        JsonObject cron = issuances("s8").get(before);
        assertTrue(cron.get("pending").getAsBoolean());
        // The stored ontime is the shown time plus seconds: a shown "… 08:30" must be stored as "…
        // 08:30:00".
        assertEquals(time + ":00", cron.get("ontime").getAsString());
    }

    @Test
    public void k2OldCmsColumn() throws Exception {
        ImageTextDetailLookActivity detail = libraryDetail("新学期开学第一课");
        ActivityController<IssuanceAkrActivity> c = issueTo(detail, "CMS旧版", IssuanceAkrActivity.class);
        ((CompoundButton) c.get().findViewById(R.id.s_regular_online)).setChecked(false);
        clear();
        // rl_citation_column opens the single-column picker; its result code and result intent are
        // later fed back by hand.
        tap(c.get(), R.id.rl_citation_column);
        ActivityController<ColumnsOneSelectListAkrActivity> picker = next(ColumnsOneSelectListAkrActivity.class);
        RecyclerView tree = list(picker.get().getWindow().getDecorView(), R.id.recyclerview);
        waitList(tree, "旧版新闻", true);
        // The column is selected through its iv_check, then the picker's tv_right confirms.
        tap(item(tree, "旧版新闻").findViewById(R.id.iv_check));
        tap(picker.get(), R.id.tv_right);
        shadowOf(c.get()).receiveResult(picker.get().getIntent(), shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        tap(c.get(), R.id.tv_release);
        assertTrue(AppDriver.waitFor(() -> row("s11").get("isIssued").getAsBoolean(), 8000));
        assertEquals("akr1", issuances("s11").get(0).get("columns").getAsString()); // in place of the schedule
        done(detail, c);
        assertTrue(AppDriver.waitFor(() -> screen(detail).contains("旧版新闻"), 8000));
    }

    @Test
    public void k3WeChatSeveralArticles() throws Exception {
        ImageTextDetailLookActivity detail = libraryDetail("全市经济运行平稳");
        ActivityController<WeChatIssuanceActivity> c = issueTo(detail, "微信平台", WeChatIssuanceActivity.class);
        clear();
        // rl_qfgj opens a manuscript picker, which adds a second manuscript to this WeChat issue.
        tap(c.get(), R.id.rl_qfgj);
        ActivityController<SelectManuscripActivity> picker = next(SelectManuscripActivity.class);
        RecyclerView list = list(picker.get().getWindow().getDecorView(), R.id.recyclerview_list);
        waitList(list, "新学期开学第一课", true);
        tap(item(list, "新学期开学第一课"));
        tap(picker.get(), R.id.tv_right);
        shadowOf(c.get()).receiveResult(picker.get().getIntent(), shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        tap(c.get(), R.id.rl_mbgzh);
        // The 800 ms settle lets the account dialog appear before an account is chosen in it by
        // name.
        AppDriver.settle(800);
        tap(item((RecyclerView) dialog(R.id.recycler), "融媒微信").findViewById(R.id.rl_select));
        tap(dialog(R.id.tv_right));
        tap(c.get(), R.id.tv_release);
        assertTrue(AppDriver.waitFor(() -> c.get().isFinishing(), 8000));
        // Index 1 skips the record s11 already holds, the one k1 shows as seeded.
        assertEquals("融媒微信", issuances("s11").get(1).get("F_QuoteColumnsName").getAsString());
        done(detail, c);
        assertTrue(AppDriver.waitFor(() -> screen(detail).contains("融媒微信"), 8000));
    }

    @Test
    public void k4Weibo() throws Exception {
        ImageTextDetailLookActivity detail = libraryDetail("全市经济运行平稳");
        ActivityController<MicroBlogIssuanceActivity> c = issueTo(detail, "微博平台", MicroBlogIssuanceActivity.class);
        tap(c.get(), R.id.rl_mbgzh);
        AppDriver.settle(800);
        tap(item((RecyclerView) dialog(R.id.recycler), "新闻微博").findViewById(R.id.rl_select));
        tap(dialog(R.id.tv_right));
        ((EditText) c.get().findViewById(R.id.et_dwb)).setText("全市经济运行平稳，详见客户端");
        tap(c.get(), R.id.tv_release);
        assertTrue(AppDriver.waitFor(() -> c.get().isFinishing(), 8000));
        // Index 1 presumes s8 already holds one record before this issue.
        JsonObject weibo = issuances("s8").get(1);
        assertEquals("新闻微博", weibo.get("F_QuoteColumnsName").getAsString());
        assertEquals("全市经济运行平稳，详见客户端", weibo.get("text").getAsString());
        done(detail, c);
        assertTrue(AppDriver.waitFor(() -> screen(detail).contains("新闻微博"), 8000));
    }

    @Test
    public void refusalsReturnWithoutAReasonIssuanceWithoutAColumn() throws Exception {
        logIn("editor", "654321");
        // The refusal half starts from the review list behind menu 1001 rather than from the
        // library.
        ReviewProcessActivity review = tile(1001, ReviewProcessActivity.class).get();
        ImageTextDetailLookActivity detail = open(tab(review, 0), "城区道路改造进展", ImageTextDetailLookActivity.class);
        tap(detail, R.id.iv_return);
        sure();
        answer(""); // the server refuses it; the detail ignores a refused action and stays open
        settle();
        // The status of record "1" must still read "6" after the refused return.
        assertEquals("6", status("1"));
        assertFalse(detail.isFinishing());
        ImageTextDetailLookActivity issued = libraryDetail("新学期开学第一课");
        ActivityController<IssuanceActivity> c = issueTo(issued, "CMS发布平台", IssuanceActivity.class);
        RecyclerView columns = list(c.get().getWindow().getDecorView(), R.id.recycler_gj);
        while (shown(columns).length() > 0) tap(item(columns, "|").findViewById(R.id.iv_del));
        tap(c.get(), R.id.tv_release);
        // The release is refused with the please_select_column toast, and s11 keeps only the one
        // record it had.
        assertTrue(toast(c.get().getString(R.string.please_select_column)));
        assertEquals(1, issuances("s11").size());
    }
}
