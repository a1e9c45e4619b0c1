/*
 * Robolectric tests of the task center and of signing in at the device's position, driving the
 * app's screens against the server that AppDriver starts and checking the tasks, notices and
 * topics tables in its store. setUp starts the server before each test and logIn keeps the main
 * activity; open starts a screen with string extras, follow starts the screen the last tap asked
 * for, and shows and waitShows find a view by its exact text. Answers between screens are
 * delivered by hand through receiveResult, because each screen is started by the test itself. The
 * map screen's location and search callbacks are driven directly with AMap result objects built in
 * the test.
 */
package com.raltatec.crydcb.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.newstopics.TopicDetailsBean;
import com.raltatec.crydcb.bean.taskcenter.TaskUserBean;
import com.raltatec.crydcb.ui.act.contentlibrary.associatedcontent.AssociatedContentActivity;
import com.raltatec.crydcb.ui.act.newstopics.topicdetails.TopicDetailsActivity;
import com.raltatec.crydcb.ui.act.newstopics.elatedtopicselection.ElatedTopicSelectionActivity;
import com.raltatec.crydcb.ui.act.signinmap.LocationActivity;
import com.raltatec.crydcb.ui.act.taskcenter.assigned.AssignedListActivity;
import com.raltatec.crydcb.ui.act.taskcenter.edittask.EditTaskActivity;
import com.raltatec.crydcb.ui.act.taskcenter.recovertask.RecoverTaskActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.MsgTaskDetailsActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.MyTaskDetailsActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.TaskDetailsActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.TaskLookDetailsActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklist.MyTaskListActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklist.TaskListActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.TaskReleaseActivity;
import com.raltatec.crydcb.ui.fragment.main.FunctionFragment;
import com.raltatec.crydcb.ui.fragment.main.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The task center (G1–G8) and the sign-in at the current position (O2), against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /**
     * One driver per test instance; JUnit makes a new instance for each test, so each test has its
     * own driver, and setUp and tearDown start and stop its server around every test.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Set by logIn to the main activity; it stays null in tests that never log in.
     */
    private FragmentActivity main;

    @Before
    public void setUp() throws Exception {
        // The server has to be running before anything touches its store, which lets some tests
        // change rows before logging in.
        app.startServer();
        AppDriver.grantPermissions();
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    private void logIn(String account, String password) throws Exception {
        main = (FragmentActivity) app.logIn(account, password);
        AppDriver.settle(500);
        // The started-activity queue is emptied after login, so nextStarted and follow only see
        // what the test's own taps start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Finds a row of the tasks table by F_Id. Tests also change the returned row before logging in
     * to put a task into a given state.
     */
    private JsonObject task(String id) {
        return app.server.getStore().find("tasks", "F_Id", id);
    }

    private static <T extends Activity> T open(Class<T> cls, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras are read as key, value pairs: open(cls, "taskid", "1") puts taskid = "1". Only
        // String values can be passed.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T activity = AppDriver.start(cls, intent);
        // The settle lets the screen's first load start before the caller looks at it.
        AppDriver.settle(300);
        return activity;
    }

    /** The started activity of this class, started as the system would. */
    private static Activity follow(Class<? extends Activity> cls) throws Exception {
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it found; waitFor polls with a 5000
        // limit until AppDriver reports an intent started for cls, and the test fails with the
        // class name otherwise.
        assertTrue(cls.getName(), AppDriver.waitFor(() -> (next[0] = AppDriver.nextStarted(cls)) != null, 5000));
        // The activity is started with that very intent, so it gets the extras the tapping screen
        // put in.
        Activity a = AppDriver.start(cls, next[0]);
        AppDriver.settle(300);
        return a;
    }

    /** The view (a list row, a sheet item...) under root that shows this text, laid out as on a screen. */
    private static View shows(View root, String text) {
        if (root instanceof RecyclerView) {
            // A RecyclerView has no rows until it is laid out, so each one met is measured at 1080
            // wide with a height spec of 0 (UNSPECIFIED) and laid out 4000 high, which makes its
            // adapter bind rows before they are searched.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
            root.layout(0, 0, 1080, 4000);
        }
        // Only an exact match of the whole text counts, so a title inside a longer text is not
        // found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                View found = shows(child, text);
                // A match inside a RecyclerView returns the list's direct child, the whole row,
                // rather than the TextView, so callers can reach the row's other views such as
                // tv_status or tv_agree; a match anywhere else returns the TextView itself.
                if (found != null) return root instanceof RecyclerView ? child : found;
            }
        }
        // null when nothing under root shows the text, which assertNull relies on.
        return null;
    }

    private static View waitShows(View root, String text) throws Exception {
        View[] found = new View[1];
        // Fails with the text as message if nothing matches in time; each poll lays the lists out
        // again, so rows bound late are found.
        assertTrue(text, AppDriver.waitFor(() -> (found[0] = shows(root, text)) != null, 8000));
        return found[0];
    }

    private static View dialogView(int id) {
        // Looks only in the newest dialog, so it must come after the tap that shows the dialog it
        // means.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static String toast() {
        // Text of the most recent toast only; an earlier one is no longer visible here.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the date picker of this row and takes the time it offers. */
    private static void pickTime(View row) throws Exception {
        AppDriver.tap(row);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(100);
    }

    private static Fragment fragment(FragmentActivity a, Class<?> cls) {
        // The first fragment of that class held by the activity's support manager is returned;
        // none fails the test with the class as message.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError(cls);
    }

    /** G1: tile 1010 opens the task center; the editor accepts a task whose finish was applied for. */
    @Test
    public void taskCenterFromItsTileAcceptsAFinishedTask() throws Exception {
        // Page 1 of the main pager holds FunctionFragment, whose grid is searched for the task
        // center's label; the tap's started TaskListActivity is then followed.
        logIn("editor", "654321");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppDriver.settle(300);
        View grid = fragment(main, FunctionFragment.class).getView().findViewById(R.id.recyclerview_function_list);
        AppDriver.tap(waitShows(grid, "任务中心"));
        FragmentActivity center = (FragmentActivity) follow(TaskListActivity.class);

        View list = center.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview_task_list);
        // Task 2 is listed on the first tab with its status shown in tv_status.
        View row = waitShows(list, "新春晚会拍摄");
        assertEquals("待完成", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // tv_agree on the row accepts from the list itself; in the dialog iv_right confirms,
        // et_name takes the note and tv_right sends it.
        AppDriver.tap(row.findViewById(R.id.tv_agree));
        dialogView(R.id.iv_right).performClick();
        ((EditText) dialogView(R.id.et_name)).setText("拍得好");
        dialogView(R.id.tv_right).performClick();

        // Accepting sets F_TaskStatus to 3 and stores the note as F_Memo.
        assertTrue(AppDriver.waitFor(() -> task("2").get("F_TaskStatus").getAsInt() == 3, 8000));
        assertEquals("拍得好", task("2").get("F_Memo").getAsString());
    }

    /** G1: returning a task sends it back to its executor with the reason. */
    @Test
    public void returningATaskKeepsTheReason() throws Exception {
        logIn("editor", "654321");
        FragmentActivity center = open(TaskListActivity.class);
        View list = center.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview_task_list);
        // tv_return on the same row returns the task through the same dialog steps.
        AppDriver.tap(waitShows(list, "新春晚会拍摄").findViewById(R.id.tv_return));
        dialogView(R.id.iv_right).performClick();
        ((EditText) dialogView(R.id.et_name)).setText("缺少现场照片");
        dialogView(R.id.tv_right).performClick();

        // Returning sets F_TaskStatus back to 0 with the reason in F_Memo.
        assertTrue(AppDriver.waitFor(() -> task("2").get("F_TaskStatus").getAsInt() == 0, 8000));
        assertEquals("缺少现场照片", task("2").get("F_Memo").getAsString());
    }

    /** G4: a task whose finish was applied for opens its accept/return detail from the list; accepting closes it. */
    @Test
    public void finishAppliedForIsAcceptedOnItsDetail() throws Exception {
        logIn("editor", "654321");
        FragmentActivity center = open(TaskListActivity.class);
        View list = center.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview_task_list);
        AppDriver.tap(waitShows(list, "新春晚会拍摄"));
        // Tapping the row, not a button, opens MsgTaskDetailsActivity for this task.
        Activity detail = follow(MsgTaskDetailsActivity.class);
        // The detail shows the ll_hsz bar, and its iv_hszhf button accepts here; the same bar and
        // button recover a deleted task in stopDeleteAndRecoverATask.
        assertTrue(AppDriver.waitFor(() -> detail.findViewById(R.id.ll_hsz).getVisibility() == View.VISIBLE, 8000));
        AppDriver.tap(detail.findViewById(R.id.iv_hszhf));
        dialogView(R.id.iv_right).performClick();
        dialogView(R.id.tv_right).performClick();

        assertTrue(AppDriver.waitFor(() -> task("2").get("F_TaskStatus").getAsInt() == 3, 8000));
        // After accepting, the detail finishes itself.
        assertTrue(AppDriver.waitFor(detail::isFinishing, 5000));
    }

    /** G1: the status tabs: a task past its deadline is timed out, no longer in progress. */
    @Test
    public void taskPastItsDeadlineIsInTheTimedOutTab() throws Exception {
        // Task 1's deadline is moved into the past before login, so the list judges it timed out.
        task("1").addProperty("F_Deadline", "2020-01-01T18:00:59");
        logIn("editor", "654321");
        FragmentActivity center = open(TaskListActivity.class);
        // The test takes fragment 2 as the timed-out tab and fragment 1 as the in-progress tab, in
        // the order the manager holds them.
        java.util.List<Fragment> tabs = center.getSupportFragmentManager().getFragments();
        View timedOut = waitShows(tabs.get(2).getView().findViewById(R.id.recyclerview_task_list), "市民广场活动采访");
        // The timed-out row shows its status text in tv_status.
        assertEquals("已超时", ((TextView) timedOut.findViewById(R.id.tv_status)).getText().toString());
        assertNull(shows(tabs.get(1).getView().findViewById(R.id.recyclerview_task_list), "市民广场活动采访"));
    }

    /** G2: the Me tab's "my tasks" lists the reporter's tasks; a row opens its detail. */
    @Test
    public void myTasksFromTheMeTab() throws Exception {
        logIn("reporter", "123456");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        AppDriver.settle(300);
        // rl_my_task on the Me tab (page 2) starts MyTaskListActivity.
        AppDriver.tap(fragment(main, MeFragment.class).getView().findViewById(R.id.rl_my_task));
        FragmentActivity mine = (FragmentActivity) follow(MyTaskListActivity.class);

        View list = mine.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview_task_list);
        AppDriver.tap(waitShows(list, "市民广场活动采访"));
        Activity detail = follow(MyTaskDetailsActivity.class);
        assertTrue(AppDriver.waitFor(() -> "市民广场活动采访".equals(((TextView) detail.findViewById(R.id.tv_tasktitle)).getText().toString()), 8000));
        // The reporter's detail shows the editor as assignee and offers sign-in in ll_signin.
        assertEquals("李编辑", ((TextView) detail.findViewById(R.id.tv_assignee)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_signin).getVisibility());
    }

    /** G2: my tasks, the screen turned: the system makes the tabs again and the list shows. */
    @Test
    public void myTasksOutliveATurnOfTheScreen() throws Exception {
        logIn("reporter", "123456");
        // The screen is built directly; recreate destroys and rebuilds it as a configuration
        // change does, and the first fragment's list must still load its row.
        org.robolectric.android.controller.ActivityController<MyTaskListActivity> c = org.robolectric.Robolectric.buildActivity(MyTaskListActivity.class).setup();
        c.recreate();
        AppDriver.settle(300);
        waitShows(c.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview_task_list), "市民广场活动采访");
    }

    /** The release screen as a topic's "create task" opens it, with every field but those named filled. */
    private TaskReleaseActivity releaseForm(boolean assignee, boolean deadline) throws Exception {
        // The form is started with a TopicDetailsBean under the bean extra, parsed from JSON with
        // id 1, a title and a detail; the released task takes that title and links to topic 1.
        TopicDetailsBean topic = new Gson().fromJson("{\"reportTitle\":{\"F_Id\":\"1\",\"F_FullName\":\"城市夜景\",\"F_DetailInfo\":\"拍摄城市夜景\"}}", TopicDetailsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskReleaseActivity.class).putExtra("bean", topic);
        TaskReleaseActivity form = AppDriver.start(TaskReleaseActivity.class, intent);
        AppDriver.settle(500);
        // rl_type opens a list dialog; the type's row is ticked through rl_select and tv_left
        // closes it, which gives the task the type tt2 that releaseATaskFromATopic expects.
        AppDriver.tap(form.findViewById(R.id.rl_type));
        AppDriver.tap(shows(dialogView(R.id.recycler), "拍摄").findViewById(R.id.rl_select));
        dialogView(R.id.tv_left).performClick();
        // The start time is always set; the deadline only when deadline is true, so the refusal
        // test can leave it out.
        pickTime(form.findViewById(R.id.rl_start_time));
        if (deadline) pickTime(form.findViewById(R.id.rl_end_time));
        if (assignee) {
            // rl_citation_column starts the assignee picker, which is not run: one TaskUserBean
            // for u001 is returned under the list extra to the intent it was started with.
            AppDriver.tap(form.findViewById(R.id.rl_citation_column));
            ArrayList<TaskUserBean> picked = new ArrayList<>();
            picked.add(new Gson().fromJson("{\"userName\":\"张记者\",\"userId\":\"u001\"}", TaskUserBean.class));
            shadowOf(form).receiveResult(AppDriver.nextStarted(AssignedListActivity.class), Activity.RESULT_OK, new Intent().putExtra("list", picked));
        }
        // ll_need turns the sign-in requirement on and rl_sign_in_requirements starts the map
        // picker.
        AppDriver.tap(form.findViewById(R.id.ll_need));
        AppDriver.tap(form.findViewById(R.id.rl_sign_in_requirements));
        AppDriver.settle(300);
        // The place comes back as latitude 39.9, longitude 116.4 and an address; the release
        // stores it as "116.4,39.9", longitude first.
        shadowOf(form).receiveResult(AppDriver.nextStarted(LocationActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("latitude", 39.9).putExtra("longitude", 116.4).putExtra("address", "人民广场"));
        return form;
    }

    /** G3: a task released from a topic, with type, assignee, times and sign-in place. */
    @Test
    public void releaseATaskFromATopic() throws Exception {
        logIn("editor", "654321");
        TaskReleaseActivity form = releaseForm(true, true);
        // The row count before the release is kept, and the new task is expected appended at index
        // before.
        int before = app.server.getStore().table("tasks").size();
        AppDriver.tap(form.findViewById(R.id.tv_release));

        assertTrue(AppDriver.waitFor(() -> app.server.getStore().table("tasks").size() == before + 1, 8000));
        JsonObject t = app.server.getStore().table("tasks").get(before).getAsJsonObject();
        assertEquals("城市夜景", t.get("F_FullName").getAsString());
        assertEquals("u001", t.get("F_Executor").getAsString());
        // The type ticked in the dialog and the topic from the bean both end up on the task.
        assertEquals("tt2", t.get("F_Type").getAsString());
        assertEquals("1", t.get("F_LinkReportTitle_Id").getAsString());
        // IsNeedRegister and F_RegisterPoint come from the sign-in switch and the picked place.
        assertEquals("116.4,39.9", t.get("F_RegisterPoint").getAsString());
        assertTrue(t.get("IsNeedRegister").getAsBoolean());
        JsonArray notices = app.server.getStore().table("notices");
        JsonObject n = notices.get(notices.size() - 1).getAsJsonObject(); // the executor hears of the task
        assertEquals("u001", n.get("userid").getAsString());
        // The last notice goes to the executor u001 and its linkid is the new task's F_Id.
        assertEquals("2", n.get("msgtype").getAsString());
        assertEquals(t.get("F_Id"), n.get("linkid"));
        // The form closes after a successful release.
        assertTrue(AppDriver.waitFor(form::isFinishing, 5000));

        // the topic's detail now leads to its task instead of offering a second release
        Activity topic = AppDriver.start(TopicDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicDetailsActivity.class).putExtra("topicid", "1"));
        // The topic detail shows the title the server holds for topic 1, which differs from the
        // title in the bean the form was given.
        assertTrue(AppDriver.waitFor(() -> "冬季供暖保障走访".equals(((TextView) topic.findViewById(R.id.tv_topictitle)).getText().toString()), 5000));
        AppDriver.tap(topic.findViewById(R.id.iv_edit));
        // iv_edit now starts TaskDetailsActivity with the new task's id as taskid.
        assertEquals(t.get("F_Id").getAsString(), AppDriver.nextStarted(TaskDetailsActivity.class).getStringExtra("taskid"));
    }

    /** G3: a release that the server refused (a blank title), sent again, keeps its picture once. */
    @Test
    public void releaseSentAgainKeepsItsPictureOnce() throws Exception {
        logIn("editor", "654321");
        TaskReleaseActivity form = releaseForm(true, true);
        // A real 64 by 48 JPEG is written to the cache directory, so the picked picture is a
        // decodable image file.
        java.io.File picture = new java.io.File(form.getCacheDir(), "scene.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        RecyclerView grid = form.findViewById(R.id.recyclerpicture);
        // Laying the grid out makes its adapter create the first cell, which holds the add button.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 1080, 4000);
        // The queue is emptied so that getNextStartedActivityForResult returns the picker the add
        // tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.tap(grid.getChildAt(0).findViewById(R.id.tv_add));
        AppDriver.settle(100);
        ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>();
        picked.add(new com.luck.picture.lib.entity.LocalMedia(picture.getPath(), "image/jpeg",
                com.luck.picture.lib.config.PictureConfig.TYPE_IMAGE, 0));
        // The selection goes back to the picker's own request under EXTRA_RESULT_SELECTION, as the
        // picture library returns it.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(com.luck.picture.lib.config.PictureConfig.EXTRA_RESULT_SELECTION, picked));
        int before = app.server.getStore().table("tasks").size();

        ((EditText) form.findViewById(R.id.et_title)).setText(" ");
        // The first release, with a title of one space, must end in the title-needed toast and add
        // no task.
        AppDriver.tap(form.findViewById(R.id.tv_release));
        assertTrue(AppDriver.waitFor(() -> "请输入任务标题".equals(toast()), 8000));
        AppDriver.settle(1100);
        ((EditText) form.findViewById(R.id.et_title)).setText("城市夜景");
        // The second release, with a real title, is sent with the picture still in the form.
        AppDriver.tap(form.findViewById(R.id.tv_release));

        // Exactly one task is added, and it carries one attachment even though the picture was
        // part of both attempts.
        assertTrue(AppDriver.waitFor(() -> app.server.getStore().table("tasks").size() == before + 1, 8000));
        JsonObject t = app.server.getStore().table("tasks").get(before).getAsJsonObject();
        assertEquals(1, t.getAsJsonArray("attachments").size());
    }

    /** G3: no assignee or no deadline: the screen refuses and sends nothing. */
    @Test
    public void releaseIsRefusedWithoutAssigneeOrDeadline() throws Exception {
        // The count is taken before anything else, so a task added by either attempt would show.
        int before = app.server.getStore().table("tasks").size();
        logIn("editor", "654321");
        TaskReleaseActivity form = releaseForm(false, true);
        AppDriver.tap(form.findViewById(R.id.tv_release));
        // The toast is read right after the tap, with no wait, and the missing assignee is the
        // reason given.
        assertEquals(form.getString(R.string.please_select_assign_people), toast());

        // A second form is started with an assignee but no deadline, and the deadline is named
        // instead.
        form = releaseForm(true, false);
        AppDriver.tap(form.findViewById(R.id.tv_release));
        assertEquals(form.getString(R.string.please_select_endtime), toast());
        AppDriver.settle(500);
        // After a pause the tasks table still has its first size.
        assertEquals(before, app.server.getStore().table("tasks").size());
    }

    /** G3: the related topic is picked from the server's topics. */
    @Test
    public void relatedTopicPickedForTheTask() throws Exception {
        // Topic 7 is added with Status 1, not deleted and with a creation time, the fields under
        // which the picker is expected to list it.
        app.server.getStore().table("topics").add(new Gson().fromJson("{\"F_Id\":\"7\",\"F_FullName\":\"春运专题\",\"Status\":1,\"F_DeleteMark\":false,\"F_CreatorTime\":\"2026-01-02T10:00:00\"}", JsonObject.class));
        logIn("editor", "654321");
        TaskReleaseActivity form = open(TaskReleaseActivity.class);
        AppDriver.tap(form.findViewById(R.id.rl_topic_selection));
        Activity topics = follow(ElatedTopicSelectionActivity.class);
        AppDriver.tap(waitShows(topics.findViewById(R.id.recyclerview_list), "春运专题"));
        AppDriver.tap(topics.findViewById(R.id.tv_right));

        // The picker's result carries topicid 7; it is delivered to the form by hand with a new
        // request intent, after which the form shows the topic's title.
        Intent picked = shadowOf(topics).getResultIntent();
        assertEquals("7", picked.getStringExtra("topicid"));
        shadowOf(form).receiveResult(new Intent(form, ElatedTopicSelectionActivity.class), Activity.RESULT_OK, picked);
        assertEquals("春运专题", ((TextView) form.findViewById(R.id.tv_topic_selection)).getText().toString());
    }

    /** A task notice's detail (C5) only shows the task: no action is offered. */
    @Test
    public void taskNoticeDetailOffersNoAction() throws Exception {
        logIn("reporter", "123456");
        // Opened with only taskid; once the title loads, the sign-in bar, the in-progress bar and
        // both title-bar buttons must all be GONE.
        Activity look = open(TaskLookDetailsActivity.class, "taskid", "1");
        assertTrue(AppDriver.waitFor(() -> "市民广场活动采访".equals(((TextView) look.findViewById(R.id.tv_tasktitle)).getText().toString()), 8000));
        for (int id : new int[]{R.id.ll_signin, R.id.ll_jinxingzhong, R.id.tv_right, R.id.tv_righttwo}) {
            assertEquals(View.GONE, look.findViewById(id).getVisibility());
        }
    }

    /** A reporter's task detail from the task center shows his finish and sign-in, not stop, delete, edit or recover. */
    @Test
    public void reporterSeesOnlyTheTaskActionsHeMayDo() throws Exception {
        logIn("reporter", "123456");
        FragmentActivity center = open(TaskListActivity.class);
        View list = center.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview_task_list);
        AppDriver.tap(waitShows(list, "市民广场活动采访"));
        Activity detail = follow(TaskDetailsActivity.class);
        // iv_jxzfinish is waited for because the buttons appear only once the detail has loaded;
        // sign-in must show too, and none of the nine listed buttons may.
        assertTrue(AppDriver.waitFor(() -> detail.findViewById(R.id.iv_jxzfinish).isShown(), 8000));
        assertTrue(detail.findViewById(R.id.iv_signin).isShown());
        for (int id : new int[]{R.id.iv_jxzover, R.id.iv_jxzdelect, R.id.iv_jxzedit, R.id.iv_ycszzrw, R.id.iv_ycscxfb,
                R.id.iv_yzzdelect, R.id.iv_ywcedit, R.id.iv_hszdelect, R.id.iv_hszhf}) {
            assertFalse(detail.getResources().getResourceEntryName(id), detail.findViewById(id).isShown());
        }
    }

    /** G4: the executor finishes a task with finished content picked from the manuscripts. */
    @Test
    public void finishATaskWithLinkedContent() throws Exception {
        // Manuscript m9, made by the reporter u001 with Status 3, is added so the content picker
        // can list it.
        JsonObject m = new Gson().fromJson("{\"F_Id\":\"m9\",\"id\":\"m9\",\"F_FullName\":\"晚会花絮\",\"F_CreatorUserId\":\"u001\",\"Status\":3,\"ContentType\":1}", JsonObject.class);
        app.server.getStore().table("manuscripts").add(m);
        // RegisterStatus 1 is the value the sign-in test sees after signing in; task 1 is put in
        // that state before login.
        task("1").addProperty("RegisterStatus", 1);
        logIn("reporter", "123456");
        // The detail is opened with where and whatPage extras; stopDeleteAndRecoverATask opens the
        // same task with whatPage 2 to get the recycle-bin bar.
        TaskDetailsActivity detail = open(TaskDetailsActivity.class, "taskid", "1", "where", "tasklistfragment", "whatPage", "-1");
        AppDriver.tap(detail.findViewById(R.id.iv_jxzfinish));
        // Confirming the finish starts the content picker, where the manuscript's row is ticked
        // and tv_right confirms.
        dialogView(R.id.iv_right).performClick();
        Activity pick = follow(AssociatedContentActivity.class);
        AppDriver.tap(waitShows(pick.findViewById(R.id.recyclerview_list), "晚会花絮"));
        AppDriver.tap(pick.findViewById(R.id.tv_right));

        // The task goes to status 5 with m9 as its first linkcontent id.
        assertTrue(AppDriver.waitFor(() -> task("1").get("F_TaskStatus").getAsInt() == 5, 8000));
        assertEquals("m9", task("1").getAsJsonArray("linkcontent").get(0).getAsString());
        // The detail gets RESULT_OK with no intent, after which it reloads and shows the pending
        // status and the linked-content section.
        shadowOf(detail).receiveResult(new Intent(detail, AssociatedContentActivity.class), Activity.RESULT_OK, null);
        assertTrue(AppDriver.waitFor(() -> "待完成".equals(((TextView) detail.findViewById(R.id.tv_status)).getText().toString()), 8000));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_associated_content).getVisibility());
    }

    /** G4: the editor stops a task, deletes it to the recycle bin and recovers it. */
    @Test
    public void stopDeleteAndRecoverATask() throws Exception {
        logIn("editor", "654321");
        TaskDetailsActivity detail = open(TaskDetailsActivity.class, "taskid", "1", "where", "tasklistfragment", "whatPage", "-1");
        // iv_jxzover stops the task: status 2, and the detail swaps in the ll_yzz bar.
        AppDriver.tap(detail.findViewById(R.id.iv_jxzover));
        dialogView(R.id.iv_right).performClick();
        assertTrue(AppDriver.waitFor(() -> task("1").get("F_TaskStatus").getAsInt() == 2, 8000));
        assertTrue(AppDriver.waitFor(() -> detail.findViewById(R.id.ll_yzz).getVisibility() == View.VISIBLE, 8000));

        // iv_yzzdelect only sets F_DeleteMark, and the detail closes afterwards.
        AppDriver.tap(detail.findViewById(R.id.iv_yzzdelect));
        dialogView(R.id.iv_right).performClick();
        assertTrue(AppDriver.waitFor(() -> task("1").get("F_DeleteMark").getAsBoolean(), 8000));
        assertTrue(AppDriver.waitFor(detail::isFinishing, 5000));

        // Reopened with whatPage 2, the detail shows the ll_hsz bar, where iv_hszhf recovers the
        // task and clears the mark.
        TaskDetailsActivity bin = open(TaskDetailsActivity.class, "taskid", "1", "where", "tasklistfragment", "whatPage", "2");
        assertTrue(AppDriver.waitFor(() -> bin.findViewById(R.id.ll_hsz).getVisibility() == View.VISIBLE, 8000));
        AppDriver.tap(bin.findViewById(R.id.iv_hszhf));
        dialogView(R.id.iv_right).performClick();
        assertTrue(AppDriver.waitFor(() -> !task("1").get("F_DeleteMark").getAsBoolean(), 8000));
    }

    /** G4: the navigation sheet hands the sign-in place to a map app. */
    @Test
    public void navigationSheetHandsThePlaceToAMapApp() throws Exception {
        logIn("reporter", "123456");
        TaskDetailsActivity detail = open(TaskDetailsActivity.class, "taskid", "1", "where", "tasklistfragment", "whatPage", "-1");
        // The title must have loaded before the sheet opens, so the task's data is there; the
        // result of this wait is not asserted.
        AppDriver.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_tasktitle)).length() > 0, 8000);
        AppDriver.tap(detail.findViewById(R.id.iv_navigation));
        // The sheet's entries are found by text in the newest dialog's window; with no map app
        // installed, picking the entry only shows a toast.
        shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图").performClick();
        assertEquals("未安装高德地图", toast());

        // A package with the map app's package name is added to Robolectric's package manager, so
        // the same tap now starts an activity.
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        AppDriver.tap(detail.findViewById(R.id.iv_navigation));
        shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图").performClick();
        // The started intent's URI holds the destination as dlat and dlon, the coordinates the
        // test expects for task 1.
        String uri = shadowOf(detail).getNextStartedActivity().getDataString();
        assertTrue(uri, uri.contains("dlat=39.916527") && uri.contains("dlon=116.397128"));
    }

    /** G5: the editor edits a task from its detail. */
    @Test
    public void editATask() throws Exception {
        logIn("editor", "654321");
        TaskDetailsActivity detail = open(TaskDetailsActivity.class, "taskid", "1", "where", "tasklistfragment", "whatPage", "-1");
        AppDriver.tap(detail.findViewById(R.id.iv_jxzedit));
        Activity edit = follow(EditTaskActivity.class);
        EditText title = edit.findViewById(R.id.et_title);
        // The title is waited for because the edit form fills from the server after it starts.
        assertTrue(AppDriver.waitFor(() -> title.getText().length() > 0, 8000));
        title.setText("市民广场活动专访");
        AppDriver.tap(edit.findViewById(R.id.tv_release));

        // The new title is stored and the executor u001 is kept.
        assertTrue(AppDriver.waitFor(() -> "市民广场活动专访".equals(task("1").get("F_FullName").getAsString()), 8000));
        assertEquals("u001", task("1").get("F_Executor").getAsString());
    }

    /** G6: a stopped task is released again and runs from the start. */
    @Test
    public void reReleaseAStoppedTask() throws Exception {
        // Task 1 is set to status 2 before login, so its detail shows the ll_yzz bar with
        // iv_yzzcxfb.
        task("1").addProperty("F_TaskStatus", 2);
        logIn("editor", "654321");
        TaskDetailsActivity detail = open(TaskDetailsActivity.class, "taskid", "1", "where", "tasklistfragment", "whatPage", "-1");
        AppDriver.waitFor(() -> detail.findViewById(R.id.ll_yzz).getVisibility() == View.VISIBLE, 8000);
        AppDriver.tap(detail.findViewById(R.id.iv_yzzcxfb));
        Activity recover = follow(RecoverTaskActivity.class);
        EditText title = recover.findViewById(R.id.et_title);
        assertTrue(AppDriver.waitFor(() -> title.getText().length() > 0, 8000));
        // Both times are taken from their pickers, the deadline's from iv_downline_time.
        pickTime(recover.findViewById(R.id.rl_start_time));
        pickTime(recover.findViewById(R.id.iv_downline_time));
        AppDriver.tap(recover.findViewById(R.id.rl_sign_in_requirements));
        AppDriver.settle(300);
        // The place is handed back the same way as in releaseForm.
        shadowOf(recover).receiveResult(AppDriver.nextStarted(LocationActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("latitude", 39.9).putExtra("longitude", 116.4).putExtra("address", "人民广场"));
        AppDriver.tap(recover.findViewById(R.id.tv_release));

        // The re-released task runs again from status 0.
        assertTrue(AppDriver.waitFor(() -> task("1").get("F_TaskStatus").getAsInt() == 0, 8000));
        assertEquals("116.4,39.9", task("1").get("F_RegisterPoint").getAsString()); // the place picked, as longitude,latitude
    }

    /** G7: the place that the map's search answers, picked by the user, is handed back to the release screen. */
    @Test
    public void mapPickHandsBackThePlace() throws Exception {
        logIn("reporter", "123456");
        TaskReleaseActivity form = open(TaskReleaseActivity.class);
        AppDriver.tap(form.findViewById(R.id.rl_sign_in_requirements));
        LocationActivity map = (LocationActivity) follow(LocationActivity.class);
        // The fix, with a city, is handed straight to the screen's onLocationChanged, as no
        // location source runs under Robolectric.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.91);
        fix.setLongitude(116.39);
        fix.setCity("北京市");
        map.onLocationChanged(fix);
        ((EditText) map.findViewById(R.id.et_location_search)).setText("天安门");
        // AMap's answers, as its search server would give them (it has none here): the tips for the typed words,
        // handed to the screen's own tips listener, then the places around the tip that the user taps
        Tip tip = new Tip();
        tip.setName("天安门广场");
        tip.setPostion(new LatLonPoint(39.9087, 116.3975));
        // inputtipsListener is private and is read by reflection; its callback gets the one tip
        // with a success code, and the search list then shows it.
        java.lang.reflect.Field tips = LocationActivity.class.getDeclaredField("inputtipsListener");
        tips.setAccessible(true);
        ((Inputtips.InputtipsListener) tips.get(map)).onGetInputtips(java.util.Collections.singletonList(tip), AMapException.CODE_AMAP_SUCCESS);
        AppDriver.tap(waitShows(map.findViewById(R.id.list_location_search), "天安门广场"));
        // Tapping the tip makes the screen set up its private mQuery; the same query is read by
        // reflection and put into the result, so the POI answer matches the request the screen
        // made.
        java.lang.reflect.Field asked = LocationActivity.class.getDeclaredField("mQuery");
        asked.setAccessible(true);
        PoiSearch.Query query = (PoiSearch.Query) asked.get(map);
        ArrayList<PoiItem> pois = new ArrayList<>();
        pois.add(new PoiItem("p1", new LatLonPoint(39.9090, 116.3970), "人民英雄纪念碑", "天安门广场"));
        // One page with a single POI near the tip is delivered through onPoiSearched with a
        // success code.
        map.onPoiSearched(PoiResult.createPagedResult(query, null, null, null, 50, 1, pois), AMapException.CODE_AMAP_SUCCESS);
        // tv_right returns the tip's name and the tip's latitude, not the POI's, as the picked
        // place.
        AppDriver.tap(map.findViewById(R.id.tv_right));

        Intent picked = shadowOf(map).getResultIntent();
        assertEquals("天安门广场", picked.getStringExtra("address"));
        assertEquals(39.9087, picked.getDoubleExtra("latitude", 0), 1e-6);
        // The map's result is delivered to the form by hand, which then shows the address in
        // tv_sign_in_requirements.
        shadowOf(form).receiveResult(new Intent(form, LocationActivity.class), Activity.RESULT_OK, picked);
        assertEquals("天安门广场", ((TextView) form.findViewById(R.id.tv_sign_in_requirements)).getText().toString());
    }

    /** G8: a manuscript's related task is picked from the reporter's tasks in progress. */
    @Test
    public void relatedTaskPickedForAManuscript() throws Exception {
        logIn("reporter", "123456");
        Activity pick = open(TaskListSelectActivity.class);
        View list = pick.findViewById(R.id.recyclerview_task_list);
        // Tapping a row sets the picker's result to that task's id; the task whose finish was
        // applied for is not in this list.
        AppDriver.tap(waitShows(list, "市民广场活动采访"));
        assertNull(shows(list, "新春晚会拍摄")); // finish applied: no longer in progress
        assertEquals("1", shadowOf(pick).getResultIntent().getStringExtra("taskid"));
    }

    /** O2: the sign-in sends the position of the device's last fix. */
    @Test
    public void signInSendsTheCurrentPosition() throws Exception {
        logIn("reporter", "123456");
        MyTaskDetailsActivity detail = open(MyTaskDetailsActivity.class, "taskid", "1");
        assertTrue(AppDriver.waitFor(() -> detail.findViewById(R.id.ll_signin).getVisibility() == View.VISIBLE, 8000));
        // A fix at 39.91, 116.39 is handed to the detail's onLocationChanged before sign-in is
        // tapped.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.91);
        fix.setLongitude(116.39);
        detail.onLocationChanged(fix);
        AppDriver.tap(detail.findViewById(R.id.iv_signin));

        // The server records RegisterStatus 1, the position as "116.39,39.91" (longitude first)
        // and a sign-in time, and the sign-in bar is then hidden.
        assertTrue(AppDriver.waitFor(() -> task("1").get("RegisterStatus").getAsInt() == 1, 8000));
        assertEquals("116.39,39.91", task("1").get("F_RegisterPosition").getAsString());
        assertNotNull(task("1").get("F_RegisterTime"));
        assertTrue(AppDriver.waitFor(() -> detail.findViewById(R.id.ll_signin).getVisibility() == View.GONE, 8000));
    }

    /** O2: without a fix there is no position: the server refuses and the screen says so. */
    @Test
    public void signInWithoutAFixIsRefused() throws Exception {
        logIn("reporter", "123456");
        MyTaskDetailsActivity detail = open(MyTaskDetailsActivity.class, "taskid", "1");
        assertTrue(AppDriver.waitFor(() -> detail.findViewById(R.id.ll_signin).getVisibility() == View.VISIBLE, 8000));
        // With no fix given, the tap must end in the no-position toast, RegisterStatus stays 0 and
        // the detail stays open.
        AppDriver.tap(detail.findViewById(R.id.iv_signin));
        assertTrue(AppDriver.waitFor(() -> "未获取到当前位置".equals(toast()), 8000));
        assertEquals(0, task("1").get("RegisterStatus").getAsInt());
        assertFalse(detail.isFinishing());
    }
}
