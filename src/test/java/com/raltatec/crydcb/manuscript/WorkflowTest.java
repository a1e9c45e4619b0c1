/*
 * Robolectric tests of a manuscript's detail screens and the workflow actions taken on them: pass,
 * return, submit, withdraw, delete and recover, re-edit, cancel of a scheduled issuance, comments,
 * preview, edit and save as a draft. Each test reaches a list, either the reporter's own list
 * through mine or an editor's tile, opens a row with open, taps an action and confirms it with
 * sure, answer or a dialog. It then waits until the server's store shows the new status, row or
 * op, and after back checks that the list reflects it. screen flattens the visible text of a
 * detail for text checks, and lastOp reads the latest recorded operation on a manuscript. tab is
 * shared with ManuscriptListsTest.
 */
package com.raltatec.crydcb.manuscript;

import static com.raltatec.crydcb.manuscript.ManuscriptListsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.addcomments.AddCommentsActivity;
import com.raltatec.crydcb.ui.act.atlasredetaillook.AtlasDetailLookActivity;
import com.raltatec.crydcb.ui.act.atlasreleaseedit.AtlasReleaseEditActivity;
import com.raltatec.crydcb.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raltatec.crydcb.ui.act.imagetextreleasesave.ImageTextReleaseSaveActivity;
import com.raltatec.crydcb.ui.act.livedetaillook.LiveDetailLookActivity;
import com.raltatec.crydcb.ui.act.manuscriptgallery.ManuscriptGalleryActivity;
import com.raltatec.crydcb.ui.act.mymanuscript.MyManuscriptListActivity;
import com.raltatec.crydcb.ui.act.reviewprocess.ReviewProcessActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raltatec.crydcb.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raltatec.crydcb.ui.act.videoreleasesave.VideoReleaseSaveActivity;
import com.raltatec.crydcb.ui.fragment.main.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J1–J10, J12, J13: a manuscript's detail and its workflow actions, edit and save, from the lists that open it. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowTest extends Screens {

    /**
     * Logs in as the reporter, moves the main pager to page 2 and taps MeFragment's my-manuscript
     * row. The controller is returned rather than the activity, so tests can call back on it once
     * an action is done.
     */
    ActivityController<MyManuscriptListActivity> mine() throws Exception {
        logIn("reporter", "123456");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        AppDriver.settle(300);
        clear();
        tap(fragment(main, MeFragment.class).getView().findViewById(R.id.rl_my_manuscript));
        return next(MyManuscriptListActivity.class);
    }

    /** Opens the row of the list that shows the title and answers the detail screen it starts. */
    static <T extends Activity> T open(android.view.View list, String title, Class<T> cls) throws Exception {
        // The wait makes sure the row exists before item looks it up; clear then comes just before
        // the tap, so that next takes the detail screen this tap starts.
        waitList(list, title, true);
        clear();
        tap(item(list, title));
        T detail = next(cls).get();
        // The settle lets the detail's first load run before the caller reads its views.
        AppDriver.settle(500);
        return detail;
    }

    /** What the screen shows. */
    static String screen(Activity a) {
        android.view.View root = a.getWindow().getDecorView();
        // Measuring and laying out the whole window at 1080 by 8000 makes RecyclerViews create and
        // bind their rows, so their text is part of what collect walks; the large height lets long
        // lists lay out more rows at once.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(8000, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(android.view.View v, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text inside a
        // GONE or INVISIBLE container never shows up, even where the child itself is visible.
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        // Each TextView's text is followed by '|', so checks with contains find a title anywhere
        // in the result. EditTexts and Buttons are TextViews and are included too.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    JsonObject lastOp(String id) {
        JsonObject last = null;
        // The whole manuscriptOps table is scanned and the last matching entry is kept, so the
        // newest op for the id wins; with no match the method returns null.
        for (JsonElement e : app.server.getStore().table("manuscriptOps")) if (e.getAsJsonObject().get("contentid").getAsString().equals(id)) last = e.getAsJsonObject();
        return last;
    }

    @Test
    public void j1DetailWithCommentsIssuanceLogAndWorkflow() throws Exception {
        logIn("editor", "654321");
        ManuscriptGalleryActivity lib = tile(1013, ManuscriptGalleryActivity.class).get();
        ImageTextDetailLookActivity detail = open(tab(lib, 0), "全市经济运行平稳", ImageTextDetailLookActivity.class);
        assertTrue(AppDriver.waitFor(() -> screen(detail).contains("数据已核实"), 8000)); // its comment
        String shown = screen(detail);
        assertTrue(shown, shown.contains("全市经济运行平稳") && shown.contains("要闻") && shown.contains("李编辑")); // the issuance log
        // The adapter of recyclerauditstatus holds the manuscript's own review steps, and two are
        // expected.
        RecyclerView steps = detail.findViewById(R.id.recyclerauditstatus); // its own steps: 终审, then 成稿 where it stands
        assertEquals(2, steps.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            // Rows are created and bound through the adapter directly rather than read from the
            // laid-out list, so each position is checked whether it would be on screen or not.
            RecyclerView.ViewHolder row = steps.getAdapter().createViewHolder(steps, steps.getAdapter().getItemViewType(i));
            steps.getAdapter().bindViewHolder(row, i);
            assertEquals(i == 0 ? "终审" : "成稿", ((TextView) row.itemView.findViewById(R.id.tv_tvname)).getText().toString());
            // Only the second row, the step the manuscript now stands at, shows tv_now.
            assertEquals(i == 1, row.itemView.findViewById(R.id.tv_now).getVisibility() == android.view.View.VISIBLE);
        }
    }

    @Test
    public void j2PassWithUsersToNotify() throws Exception {
        // A second user is added as a deep copy of the editor's row with a new id, account and
        // name, so it shares the editor's other fields and is offered in the notify picker.
        JsonObject chief = app.server.getStore().userByAccount("editor").deepCopy();
        chief.addProperty("F_Id", "u009");
        chief.addProperty("F_Account", "chief");
        chief.addProperty("F_RealName", "王主编");
        app.server.getStore().table("users").add(chief);
        logIn("editor", "654321");
        ActivityController<ReviewProcessActivity> c = tile(1001, ReviewProcessActivity.class);
        ImageTextDetailLookActivity detail = open(tab(c.get(), 0), "城区道路改造进展", ImageTextDetailLookActivity.class);
        // Agreeing asks for confirmation, then opens a picker dialog where the new user is ticked
        // through rl_select and tv_right closes it, and then asks for the opinion text.
        tap(detail, R.id.iv_agree);
        sure();
        tap(item((RecyclerView) dialog(R.id.recycler), "王主编").findViewById(R.id.rl_select));
        tap(dialog(R.id.tv_right));
        answer("可以终审");
        assertTrue(AppDriver.waitFor(() -> status("1").equals("1"), 8000)); // waiting edit → final review
        // The op stores the picked user's id, u009, in notifiedusers.
        assertEquals("u009", lastOp("1").get("notifiedusers").getAsString());
        back(c);
        // Tab 1 is waited on first, so by the time tab 0 is checked the list has reloaded after
        // the move.
        waitList(tab(c.get(), 1), "城区道路改造进展", true);
        waitList(tab(c.get(), 0), "城区道路改造进展", false);
    }

    @Test
    public void j3ReturnWithAReason() throws Exception {
        logIn("editor", "654321");
        ActivityController<ReviewProcessActivity> c = tile(1001, ReviewProcessActivity.class);
        // The atlas, at status 1, is opened from tab 1 of the review screen.
        AtlasDetailLookActivity detail = open(tab(c.get(), 1), "秋日田野图集", AtlasDetailLookActivity.class);
        tap(detail, R.id.iv_return);
        sure();
        answer("图片不清晰");
        // Returning sets s2 to status 2 and stores the typed reason in the op's notes.
        assertTrue(AppDriver.waitFor(() -> status("s2").equals("2"), 8000));
        assertEquals("图片不清晰", lastOp("s2").get("notes").getAsString());
        back(c);
        waitList(tab(c.get(), 1), "秋日田野图集", false);
    }

    @Test
    public void j4SubmitForReview() throws Exception {
        ActivityController<MyManuscriptListActivity> c = mine();
        // Tab 3 of the reporter's list holds the returned video (status 2); iv_three submits it
        // again, with the reviewer picked in the dialog.
        VideoDetailLookActivity detail = open(tab(c.get(), 3), "社区义诊视频", VideoDetailLookActivity.class);
        tap(detail, R.id.iv_three);
        sure();
        tap(item((RecyclerView) dialog(R.id.recycler), "李编辑").findViewById(R.id.rl_select));
        tap(dialog(R.id.tv_right));
        // Submitting sets status 6 and records the picked reviewer's id u002 in the op.
        assertTrue(AppDriver.waitFor(() -> status("s4").equals("6"), 8000));
        assertEquals("u002", lastOp("s4").get("notifiedusers").getAsString());
        back(c);
        waitList(tab(c.get(), 0), "社区义诊视频", true);
    }

    @Test
    public void j5WithdrawMine() throws Exception {
        ActivityController<MyManuscriptListActivity> c = mine();
        ImageTextDetailLookActivity detail = open(tab(c.get(), 0), "城区道路改造进展", ImageTextDetailLookActivity.class);
        // The withdraw bar ll_three must already show for the author of a status-6 manuscript.
        assertTrue(detail.findViewById(R.id.ll_three).isShown());
        tap(detail, R.id.iv_three);
        sure();
        // Withdrawing sets status 1 back to 0, which moves the manuscript to the draft tab (4).
        assertTrue(AppDriver.waitFor(() -> status("1").equals("0"), 8000));
        back(c);
        waitList(tab(c.get(), 4), "城区道路改造进展", true);
    }

    @Test
    public void j6DeleteAndRecover() throws Exception {
        ActivityController<MyManuscriptListActivity> c = mine();
        LiveDetailLookActivity detail = open(tab(c.get(), 4), "运动会直播", LiveDetailLookActivity.class);
        // iv_one deletes the draft.
        tap(detail, R.id.iv_one);
        sure();
        // The delete only sets F_DeleteMark and keeps the row; that is why the title can be opened
        // again from the recycle-bin tab (6), where iv_three recovers it and clears the mark.
        assertTrue(AppDriver.waitFor(() -> row("s5").get("F_DeleteMark").getAsBoolean(), 8000));
        back(c);
        waitList(tab(c.get(), 4), "运动会直播", false);
        detail = open(tab(c.get(), 6), "运动会直播", LiveDetailLookActivity.class);
        tap(detail, R.id.iv_three);
        sure();
        assertTrue(AppDriver.waitFor(() -> !row("s5").get("F_DeleteMark").getAsBoolean(), 8000));
        back(c);
        waitList(tab(c.get(), 4), "运动会直播", true);
    }

    @Test
    public void j6FullDeleteFromTheLibrary() throws Exception {
        row("s2").addProperty("F_DeleteMark", true); // in the recycle bin, still listed in the draft library
        logIn("editor", "654321");
        ManuscriptGalleryActivity lib = tile(1013, ManuscriptGalleryActivity.class).get();
        // The atlas is opened from tab 1 of the library while its row carries the delete mark.
        AtlasDetailLookActivity detail = open(tab(lib, 1), "秋日田野图集", AtlasDetailLookActivity.class);
        assertTrue(detail.findViewById(R.id.ll_one).isShown());
        tap(detail, R.id.iv_one);
        sure();
        // From the library the delete removes the row itself, so row gives null.
        assertTrue(AppDriver.waitFor(() -> row("s2") == null, 8000));
    }

    @Test
    public void j7ReeditBackToTheAuthor() throws Exception {
        logIn("editor", "654321");
        ActivityController<ManuscriptGalleryActivity> c = tile(1013, ManuscriptGalleryActivity.class);
        ImageTextDetailLookActivity detail = open(tab(c.get(), 0), "全市经济运行平稳", ImageTextDetailLookActivity.class);
        // On a library article iv_three opens a menu; the chosen entry, once confirmed, sends s8
        // back to status 7 and sets isIssued to false.
        tap(detail, R.id.iv_three);
        choose("退回发稿人重编");
        sure();
        assertTrue(AppDriver.waitFor(() -> status("s8").equals("7"), 8000));
        assertFalse(row("s8").get("isIssued").getAsBoolean());
        back(c);
        // Back in the library, tab 0 then shows the no_issued label.
        waitList(tab(c.get(), 0), c.get().getString(R.string.no_issued), true);
    }

    @Test
    public void j8CancelAScheduledIssuance() throws Exception {
        logIn("editor", "654321");
        ManuscriptGalleryActivity lib = tile(1013, ManuscriptGalleryActivity.class).get();
        ImageTextDetailLookActivity detail = open(tab(lib, 0), "新学期开学第一课", ImageTextDetailLookActivity.class);
        // The scheduled-issuance cancel (ll_four) shows only with a scheduled issuance; confirming
        // it removes issuance c-seed11 from the store.
        assertTrue(detail.findViewById(R.id.ll_four).isShown());
        tap(detail, R.id.ll_four);
        sure();
        assertTrue(AppDriver.waitFor(() -> app.server.getStore().find("issuances", "F_Id", "c-seed11") == null, 8000));
    }

    @Test
    public void j9AddAComment() throws Exception {
        logIn("editor", "654321");
        ActivityController<ReviewProcessActivity> c = tile(1001, ReviewProcessActivity.class);
        ImageTextDetailLookActivity detail = open(tab(c.get(), 0), "城区道路改造进展", ImageTextDetailLookActivity.class);
        tap(detail, R.id.iv_pz);
        // iv_pz starts AddCommentsActivity, where the note is typed and sent with tv_right.
        ActivityController<AddCommentsActivity> add = next(AddCommentsActivity.class);
        ((EditText) add.get().findViewById(R.id.et_details_content)).setText("标题再短一些");
        tap(add.get(), R.id.tv_right);
        // The latest toast is the assertion's message, so a refusal shown by the app appears in
        // the failure.
        assertTrue(toastText(), AppDriver.waitFor(() -> app.server.getStore().find("manuscriptNotes", "Notes", "标题再短一些") != null, 8000));
        // The add screen's own list must then show the new note as well.
        waitList(list(add.get().getWindow().getDecorView(), R.id.recyclerview), "标题再短一些", true);
        add.get().onBackPressed();
        // onBackPressed sets the add screen's result code, which is delivered to the detail by
        // hand with no intent; after it the detail must show the new note.
        org.robolectric.Shadows.shadowOf(detail).receiveResult(add.get().getIntent(), org.robolectric.Shadows.shadowOf(add.get()).getResultCode(), null);
        assertTrue(AppDriver.waitFor(() -> screen(detail).contains("标题再短一些"), 8000));
    }

    @Test
    public void j10Preview() throws Exception {
        ActivityController<MyManuscriptListActivity> c = mine();
        ImageTextDetailLookActivity detail = open(tab(c.get(), 0), "城区道路改造进展", ImageTextDetailLookActivity.class);
        // tv_right on the detail starts the preview screen for manuscript 1.
        tap(detail, R.id.tv_right);
        ContentLookActivity look = next(ContentLookActivity.class).get();
        assertTrue(look.getIntent().getStringExtra("url").endsWith("ContentPreview?contentid=1"));
        assertEquals("城区道路改造进展", ((TextView) look.findViewById(R.id.tv_title)).getText().toString());
        java.net.URLConnection page = new java.net.URL(look.getIntent().getStringExtra("url")).openConnection(); // what its WebView loads
        // The preview address is opened for real with URLConnection, so the server the app talks
        // to must answer it, here with HTML holding the title in an h1.
        assertTrue(page.getContentType().startsWith("text/html"));
        // The \A delimiter makes Scanner return the whole stream as one token.
        assertTrue(new java.util.Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("<h1>城区道路改造进展</h1>"));
    }

    @Test
    public void j12EditAnAtlas() throws Exception {
        ActivityController<MyManuscriptListActivity> c = mine();
        // Tab 5 of the reporter's list holds the status-7 atlas; iv_two on its detail starts the
        // atlas edit screen.
        AtlasDetailLookActivity detail = open(tab(c.get(), 5), "老街新貌图集", AtlasDetailLookActivity.class);
        tap(detail, R.id.iv_two);
        AtlasReleaseEditActivity edit = next(AtlasReleaseEditActivity.class).get();
        ((EditText) edit.findViewById(R.id.et_title)).setText("老街新貌（修订）");
        tap(edit, R.id.tv_release);
        assertTrue(toastText(), AppDriver.waitFor(() -> row("s10").get("F_FullName").getAsString().equals("老街新貌（修订）"), 8000));
        // Saving the edit changes only the title and leaves the manuscript at status 7.
        assertEquals("7", status("s10"));
        back(c);
        waitList(tab(c.get(), 5), "老街新貌（修订）", true);
    }

    @Test
    public void j12EditAnImageTextInReview() throws Exception {
        com.google.gson.JsonArray covers = new com.google.gson.JsonArray(); // three stored covers, the small-picture style shows one
        for (String id : new String[]{"t1", "t2", "t3"}) {
            JsonObject cover = new JsonObject();
            cover.addProperty("id", id);
            cover.addProperty("url", "files/" + id + ".jpg");
            covers.add(cover);
        }
        // The three covers are stored on manuscript 1 before login, so the edit screen loads all
        // three.
        row("1").add("F_ThumbnailList", covers);
        logIn("editor", "654321");
        ActivityController<ReviewProcessActivity> c = tile(1001, ReviewProcessActivity.class);
        ImageTextDetailLookActivity detail = open(tab(c.get(), 0), "城区道路改造进展", ImageTextDetailLookActivity.class);
        tap(detail, R.id.iv_edit);
        com.raltatec.crydcb.ui.act.imagetextreleaseedit.ImageTextReleaseEditActivity edit =
                next(com.raltatec.crydcb.ui.act.imagetextreleaseedit.ImageTextReleaseEditActivity.class).get();
        ((EditText) edit.findViewById(R.id.et_title)).setText("城区道路改造完成过半");
        // tv_righttwo saves the edit; the title changes and the status stays 6.
        tap(edit, R.id.tv_righttwo);
        assertTrue(toastText(), AppDriver.waitFor(() -> row("1").get("F_FullName").getAsString().equals("城区道路改造完成过半"), 8000));
        assertEquals("6", status("1"));
        // After saving, only one of the three covers is kept on the row.
        assertEquals(1, row("1").getAsJsonArray("F_ThumbnailList").size());
        back(c);
        waitList(tab(c.get(), 0), "城区道路改造完成过半", true);
    }

    /** The editor's draft library: the row of this tab opened, its save screen (iv_one) with a new title and column col2. */
    private <T extends Activity> T saveFromLibrary(int tabIndex, String title, Class<? extends Activity> detailClass, Class<T> saveClass, String newTitle) throws Exception {
        // Logs in as the editor, opens the given tab of the library, opens the row with the given
        // title and taps iv_one, whose save screen of saveClass is returned.
        logIn("editor", "654321");
        ManuscriptGalleryActivity lib = tile(1013, ManuscriptGalleryActivity.class).get();
        tap(open(tab(lib, tabIndex), title, detailClass), R.id.iv_one);
        T save = next(saveClass).get();
        ((EditText) save.findViewById(R.id.et_title)).setText(newTitle);
        clear();
        // The column picker is not run: started gives the intent rl_column started it with, and
        // RESULT_OK with id col2 and its name is delivered to the save screen in its place.
        tap(save, R.id.rl_column);
        android.content.Intent picker = started(com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity.class);
        org.robolectric.Shadows.shadowOf(save).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().putExtra("id", "col2").putExtra("name", "图片"));
        return save;
    }

    @Test
    public void j13SaveALibraryManuscriptAsMyDraft() throws Exception {
        ImageTextReleaseSaveActivity save = saveFromLibrary(0, "新学期开学第一课", ImageTextDetailLookActivity.class, ImageTextReleaseSaveActivity.class, "开学第一课（另存）");
        // tv_righttwo saves the image-text copy as a draft.
        tap(save, R.id.tv_righttwo);
        assertTrue(toastText(), AppDriver.waitFor(() -> app.server.getStore().find("manuscripts", "F_FullName", "开学第一课（另存）") != null, 8000));
        JsonObject copy = app.server.getStore().find("manuscripts", "F_FullName", "开学第一课（另存）");
        // The copy belongs to the logged-in editor (u002), starts as a draft with status 0 and
        // carries column col2, while s11 keeps its old title, so the save made a new row and left
        // the source as it was.
        assertEquals("u002", copy.get("F_CreatorUserId").getAsString());
        assertEquals("0", copy.get("Status").getAsString());
        assertEquals("col2", copy.get("F_Column").getAsString());
        assertEquals("新学期开学第一课", row("s11").get("F_FullName").getAsString());
    }

    /** J13: a library video saved as my draft with a newly picked local video and its kept cover: the new video goes up. */
    @Test
    public void j13SaveALibraryVideoWithANewLocalVideo() throws Exception {
        VideoReleaseSaveActivity save = saveFromLibrary(2, "社区义诊视频", VideoDetailLookActivity.class, VideoReleaseSaveActivity.class, "义诊视频（另存）");
        // ll_localvideo switches the save screen to its local-video grid.
        tap(save, R.id.ll_localvideo);
        RecyclerView grid = list(save.getWindow().getDecorView(), R.id.recyclerpicture);
        tap(grid.getChildAt(0).findViewById(R.id.iv_del)); // the kept video goes
        AppDriver.settle(500);
        // The grid is fetched again after the delete, since its rows were rebuilt.
        grid = list(save.getWindow().getDecorView(), R.id.recyclerpicture);
        clear();
        // The last cell of the grid holds the add button that starts the media picker.
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.tv_add));
        java.io.File clip = new java.io.File(save.getCacheDir(), "clinic.mp4");
        // The file holds a few text bytes, not real video; the test only checks where the upload
        // is stored.
        java.nio.file.Files.write(clip.toPath(), "media clinic".getBytes());
        java.util.ArrayList<LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(new LocalMedia(clip.getPath(), "video/mp4", PictureConfig.TYPE_VIDEO, 0));
        // The selection is delivered to the request the save screen started, under the picture
        // library's EXTRA_RESULT_SELECTION key, as that library's picker would return it.
        org.robolectric.Shadows.shadowOf(save).receiveResult(org.robolectric.Shadows.shadowOf(save).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // tv_right saves the video copy, which sends the picked file up.
        tap(save, R.id.tv_right);
        assertTrue(toastText(), AppDriver.waitFor(() -> app.server.getStore().find("manuscripts", "F_FullName", "义诊视频（另存）") != null, 8000));
        // The first F_LinkInfo entry of the copy is the video link whose stored url is checked.
        JsonObject link = app.server.getStore().find("manuscripts", "F_FullName", "义诊视频（另存）").getAsJsonArray("F_LinkInfo").get(0).getAsJsonObject();
        assertTrue(link.toString(), link.get("url").getAsString().startsWith("files/upload")); // the new upload, not the library's sample-news.mp4
    }

    /** The author of a manuscript in review: his withdraw, none of the reviewer's pass, return and edit, no cancel of a schedule. */
    @Test
    public void theAuthorSeesHisWithdrawButNoReviewActions() throws Exception {
        // The reporter opens his own status-6 manuscript from tab 0.
        ActivityController<MyManuscriptListActivity> c = mine();
        ImageTextDetailLookActivity detail = open(tab(c.get(), 0), "城区道路改造进展", ImageTextDetailLookActivity.class);
        assertTrue(AppDriver.waitFor(() -> detail.findViewById(R.id.iv_three).isShown(), 8000)); // withdraw, in review
        // Each of the six listed action views must be hidden; the resource entry name labels a
        // failing assertion.
        for (int id : new int[]{R.id.iv_agree, R.id.iv_return, R.id.iv_edit, R.id.ll_four, R.id.iv_one, R.id.iv_two}) {
            assertFalse(detail.getResources().getResourceEntryName(id), detail.findViewById(id).isShown());
        }
    }
}
