/*
 * Drives the news-topic screens under Robolectric against the local server that AppDriver starts.
 * Each test logs in as the editor or the reporter and walks from a home tile or the "me" row to a
 * list, then to a row's detail, then taps its buttons and answers its dialogs. It then checks the
 * server store's "topics" and "notices" tables. Where the screen reloads the topic after an
 * action, it also checks the bean held by the detail activity. The ids "1", "2" and "3", their
 * statuses and the count of four topics are what every test expects the store to hold at the
 * start.
 */
package com.raltatec.crydcb.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.clues.Screens;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raltatec.crydcb.ui.act.newstopics.addnewtopic.AddNewTopicActivity;
import com.raltatec.crydcb.ui.act.newstopics.edittopic.EditTopicActivity;
import com.raltatec.crydcb.ui.act.newstopics.mytopic.MyTopicOrSelectTopicListActivity;
import com.raltatec.crydcb.ui.act.newstopics.topicdetails.MyTopicDetailsActivity;
import com.raltatec.crydcb.ui.act.newstopics.topicdetails.TopicDetailsActivity;
import com.raltatec.crydcb.ui.act.newstopics.topicdetails.TopicLookDetailsActivity;
import com.raltatec.crydcb.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.TaskReleaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** F1–F5 news topics: the three lists, my topics, adding, the detail's actions (with a task from it), editing. */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own driver
     * and server.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The server has to be running before any login or list screen opens, because all of them
        // call it.
        app.startServer();
        AppDriver.grantPermissions();
    }

    @After
    public void tearDown() {
        // Runs even when the test fails, so the next test can start a server again.
        app.stopServer();
    }

    /**
     * Looks the row up afresh on every call, so conditions polled inside waitFor see each write
     * the server makes.
     */
    private JsonObject topic(String id) {
        return app.server.getStore().find("topics", "F_Id", id);
    }

    /**
     * Sets the text directly, without key events; it fails with ClassCastException if the id is
     * not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        // Casting to TextView covers both labels and EditText fields, since EditText extends
        // TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list's row of this title opened: its detail screen, once it shows the topic. */
    private static Activity detail(Activity list, int tab, String title) throws Exception {
        // The detail loads its topic after it opens, so it is returned only once its title field
        // shows the expected title, waiting up to 5 s.
        Activity detail = Screens.open(Screens.row(Screens.list(list, tab, title), title));
        assertTrue(AppDriver.waitFor(() -> title.equals(text(detail, R.id.tv_topictitle)), 5000));
        return detail;
    }

    /** The status of the topic that the detail screen last read. */
    private static int shownStatus(Activity detail) throws Exception {
        // getDeclaredField sees only fields declared on the activity's own class, so this works on
        // each detail class that declares "bean" itself. Reflection is used because the status is
        // not shown as plain text.
        java.lang.reflect.Field f = detail.getClass().getDeclaredField("bean");
        f.setAccessible(true);
        return ((com.raltatec.crydcb.bean.newstopics.TopicDetailsBean) f.get(detail)).getReportTitle().getStatus();
    }

    @Test
    public void f1ListsReportedSelectedAndDeletedTopicsInThreeTabs() throws Exception {
        // Tile 1002 is the topic list, the same code mapped to TopicOrSelectTopicListActivity in
        // the main screen's tests.
        Activity list = Screens.tile(app, app.logIn("editor", "654321"), 1002);
        assertTrue(list instanceof TopicOrSelectTopicListActivity);
        // Tabs 0, 1 and 2 hold the reported, selected and deleted topics, one seeded topic in
        // each.
        assertNotNull(Screens.list(list, 0, "冬季供暖保障走访"));
        assertNotNull(Screens.list(list, 1, "年终经济数据解读"));
        assertNotNull(Screens.list(list, 2, "旧选题：春节返乡"));
        // The selected topic must be missing from tab 0, so the tabs are filtered by status rather
        // than all showing every topic.
        assertFalse(Screens.shows(Screens.tab(list, 0), "年终经济数据解读"));
    }

    @Test
    public void f2ListsMyTopicsAndMyRecycleBin() throws Exception {
        // Tab 0 is the reporter's own topics and tab 1 is the reporter's recycle bin.
        Activity mine = Screens.meRow(app.logIn("reporter", "123456"), R.id.rl_my_topic);
        assertTrue(mine instanceof MyTopicOrSelectTopicListActivity);
        assertNotNull(Screens.list(mine, 0, "冬季供暖保障走访"));
        assertNotNull(Screens.list(mine, 0, "校园食堂抽查"));
        assertNotNull(Screens.list(mine, 1, "旧选题：春节返乡"));
        assertFalse(Screens.shows(Screens.tab(mine, 0), "年终经济数据解读")); // the editor's
    }

    @Test
    public void f3AddsATopicNotifyingTheUsersPicked() throws Exception {
        // Tile 1003 opens the add screen.
        Activity add = Screens.tile(app, app.logIn("reporter", "123456"), 1003);
        assertTrue(add instanceof AddNewTopicActivity);
        Screens.usersRead(add);
        type(add, R.id.et_title, "社区食堂试运营");
        type(add, R.id.et_details_content, "三个社区开设老年食堂。");
        type(add, R.id.et_special_remarks, "需要拍摄午餐时段");
        type(add, R.id.et_link, "http://news.example/canteen");
        AppDriver.tap(add.findViewById(R.id.tv_release));
        // The user picked after release is the editor, whose id "u002" is then expected in
        // notifiedusers.
        Screens.notify("李编辑");

        // Finishing the screen is the sign that the server has answered. Reading the store earlier
        // would race the request.
        assertTrue(AppDriver.waitFor(add::isFinishing, 10000)); // the server has answered
        JsonObject t = app.server.getStore().find("topics", "F_FullName", "社区食堂试运营");
        // A new topic starts at status 0, the reported state that topic "1" also has before it is
        // selected.
        assertEquals(0, t.get("Status").getAsInt());
        assertEquals("u002", t.get("notifiedusers").getAsString());
        assertEquals("需要拍摄午餐时段", t.get("F_SpecialDescription").getAsString());
        // The link field is stored as the F_Url of the topic's first attachment.
        assertEquals("http://news.example/canteen", t.getAsJsonArray("attachments").get(0).getAsJsonObject().get("F_Url").getAsString());
    }

    @Test
    public void addScreenRefusesAnEmptyTitleAndSendsNothing() throws Exception {
        Activity add = Screens.tile(app, app.logIn("reporter", "123456"), 1003);
        type(add, R.id.et_details_content, "没有标题的选题");
        AppDriver.tap(add.findViewById(R.id.tv_release));
        // There is no server answer to wait for, so a fixed pause lets any request that might have
        // been sent arrive first.
        AppDriver.settle(500);
        assertEquals(add.getString(R.string.please_enter_title), ShadowToast.getTextOfLatestToast());
        // Four is the seeded count; a fifth row would mean the empty title still sent a request.
        assertEquals(4, app.server.getStore().table("topics").size());
        // The screen stays open, so what was typed is kept for a retry.
        assertFalse(add.isFinishing());
    }

    @Test
    public void f4AddsATopicToTheSelectionThenCreatesATaskFromIt() throws Exception {
        Activity detail = detail(Screens.tile(app, app.logIn("editor", "654321"), 1002), 0, "冬季供暖保障走访");
        assertTrue(detail instanceof TopicDetailsActivity);
        AppDriver.tap(detail.findViewById(R.id.tv_link)); // the attached link opens in the preview
        // nextStarted returns the Intent queued for ContentLookActivity; its "url" extra carries
        // the topic's attached link.
        assertEquals("http://news.example/heating", AppDriver.nextStarted(ContentLookActivity.class).getStringExtra("url"));
        AppDriver.tap(detail.findViewById(R.id.iv_join));
        Screens.inDialog(R.id.iv_right);
        // Joining the selection moves topic "1" from status 0 to 1.
        assertTrue(AppDriver.waitFor(() -> topic("1").get("Status").getAsInt() == 1, 5000));
        // The selector is the logged-in editor, "u002".
        assertEquals("u002", topic("1").get("F_SelectorUserId").getAsString());
        com.google.gson.JsonArray notices = app.server.getStore().table("notices"); // the topic's reporter hears of it
        // The newest notice is the last element of the table, so it is the one this action added.
        assertEquals("1", notices.get(notices.size() - 1).getAsJsonObject().get("msgtype").getAsString());
        // The ids are compared as JSON elements, so the notice's userid must match the creator id
        // in type as well as value.
        assertEquals(topic("1").get("F_CreatorUserId"), notices.get(notices.size() - 1).getAsJsonObject().get("userid"));
        // Checks that the screen read the topic again, not just that the server changed it.
        assertTrue(AppDriver.waitFor(() -> shownStatus(detail) == 1, 5000)); // the detail read again

        // On a selected topic, the same iv_edit view opens the task release screen, with the
        // topic's title filled in both as the task title and as the chosen topic.
        Activity task = Screens.open(detail.findViewById(R.id.iv_edit)); // "assign a task" on a selected topic
        assertTrue(task instanceof TaskReleaseActivity);
        assertEquals("冬季供暖保障走访", text(task, R.id.et_title));
        assertEquals("冬季供暖保障走访", text(task, R.id.tv_topic_selection));
    }

    @Test
    public void f4ReturnsATopicWithAReasonShownInItsNotes() throws Exception {
        Activity detail = detail(Screens.tile(app, app.logIn("editor", "654321"), 1002), 1, "年终经济数据解读");
        // After the first confirmation a second dialog asks for the reason. The text is typed into
        // the latest dialog, so the order of these steps matters.
        AppDriver.tap(detail.findViewById(R.id.iv_reject)); // "return" on a selected topic
        Screens.inDialog(R.id.iv_right);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText("数据来源不清楚");
        Screens.inDialog(R.id.tv_right); // "return with comments"

        // Status 5 is the returned state, which this test and the notice test both expect.
        assertTrue(AppDriver.waitFor(() -> topic("2").get("Status").getAsInt() == 5, 5000));
        // The reason is note 0, so topic "2" starts with no notes.
        JsonObject note = topic("2").getAsJsonArray("notes").get(0).getAsJsonObject();
        assertEquals("数据来源不清楚", note.get("Notes").getAsString());
        assertEquals("李编辑", note.get("F_CreatorRealName").getAsString());
        // The notes list on the detail gets a row with the reason once the detail has reloaded.
        assertTrue(AppDriver.waitFor(() -> Screens.row(detail.findViewById(R.id.recyclerbjpzsm), "数据来源不清楚") != null, 5000));
    }

    @Test
    public void f4TheNoticesTopicDetailReturnsASelectedTopic() throws Exception {
        // The look screen is started only after LoginContext's topic menu contains 10024, so it
        // starts with the topic rights already loaded.
        Screens.tile(app, app.logIn("editor", "654321"), 1002); // the topic list reads the user's topic rights
        assertTrue(AppDriver.waitFor(() -> com.raltatec.crydcb.cache.LoginContext.getAppTopicMenuBean().toString().contains("10024"), 5000));
        // the Intent that a topic notice (TopicMessageDeatilActivity) starts
        Activity look = AppDriver.start(TopicLookDetailsActivity.class, new Intent().putExtra("topicid", "2"));
        assertTrue(AppDriver.waitFor(() -> "年终经济数据解读".equals(text(look, R.id.tv_topictitle)), 5000));
        // The reject button is visible here only because the logged-in editor has those rights.
        assertTrue(look.findViewById(R.id.iv_reject).isShown()); // the editor may return it
        AppDriver.tap(look.findViewById(R.id.iv_reject)); // a selected topic goes back without a reason
        assertTrue(AppDriver.waitFor(() -> topic("2").get("Status").getAsInt() == 5, 5000));
        // A return from this screen asks for no reason, so the stored note's text is empty.
        assertEquals("", topic("2").getAsJsonArray("notes").get(0).getAsJsonObject().get("Notes").getAsString());
        assertTrue(AppDriver.waitFor(() -> shownStatus(look) == 5, 5000)); // the detail read again
    }

    @Test
    public void f4DeletesToTheRecycleBinAndRecovers() throws Exception {
        // The main screen is kept so that the topic list can be opened a second time after the
        // delete.
        Activity main = app.logIn("editor", "654321");
        Activity detail = detail(Screens.tile(app, main, 1002), 0, "冬季供暖保障走访");
        AppDriver.tap(detail.findViewById(R.id.iv_reject)); // "delete" on a reported topic
        Screens.inDialog(R.id.iv_right);
        // Deleting only sets F_DeleteMark; the row stays in the store, which is why it can show up
        // in the bin tab and be recovered.
        assertTrue(AppDriver.waitFor(() -> topic("1").get("F_DeleteMark").getAsBoolean(), 5000));
        // The detail closes by itself after a delete.
        assertTrue(AppDriver.waitFor(detail::isFinishing, 5000));

        // Tab 2 is the bin, where topic "1" now shows.
        Activity binned = detail(Screens.tile(app, main, 1002), 2, "冬季供暖保障走访");
        AppDriver.tap(binned.findViewById(R.id.iv_recover));
        Screens.inDialog(R.id.iv_right);
        assertTrue(AppDriver.waitFor(() -> !topic("1").get("F_DeleteMark").getAsBoolean(), 5000));
    }

    @Test
    public void f5EditsMyReturnedTopicWithANoteAndReportsItAgain() throws Exception {
        Activity mine = Screens.meRow(app.logIn("reporter", "123456"), R.id.rl_my_topic);
        // Topic "3" is the reporter's returned topic.
        Activity detail = detail(mine, 0, "校园食堂抽查");
        assertTrue(detail instanceof MyTopicDetailsActivity);
        // On a returned topic in my detail, iv_join opens the edit screen rather than joining a
        // selection.
        Activity edit = Screens.open(detail.findViewById(R.id.iv_join)); // "edit" on a returned topic
        assertTrue(edit instanceof EditTopicActivity);
        assertEquals("校园食堂抽查", text(edit, R.id.et_title));
        type(edit, R.id.et_title, "校园食堂食品安全抽查");
        type(edit, R.id.et_annotation, "已补充两位家长采访");
        AppDriver.tap(edit.findViewById(R.id.tv_release));

        // The annotation is added as a second note next to the existing one. This is the write the
        // test waits on before checking the rest.
        assertTrue(AppDriver.waitFor(() -> topic("3").getAsJsonArray("notes").size() == 2, 5000));
        assertEquals("校园食堂食品安全抽查", topic("3").get("F_FullName").getAsString());
        // Saving an edit puts the topic back to status 0, reported again.
        assertEquals(0, topic("3").get("Status").getAsInt());
        JsonArray notes = topic("3").getAsJsonArray("notes");
        assertEquals("已补充两位家长采访", notes.get(1).getAsJsonObject().get("Notes").getAsString());
        assertTrue(AppDriver.waitFor(edit::isFinishing, 5000));
    }
}
