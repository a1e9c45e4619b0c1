/*
 * Tests the reporter's Notice tab under Robolectric against a stub server that each test starts
 * and stops. setUp must run in this order: start the server, grant permissions, detach earlier
 * screens from EventBus, register the notice sound, then log in. Assertions compare what the
 * screen shows with records in app.server.getStore(), found by msgid. Rows are read by laying out
 * the RecyclerView by hand, and each step waits with waitFor before it checks the result. The
 * static helpers forgetEarlierScreens and deviceHasTheNoticeSound are also used by
 * SocketPushUpdateTest.
 */
package com.raltatec.crydcb.notice;

import static com.raltatec.crydcb.AppDriver.tap;
import static com.raltatec.crydcb.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.message.MessageNewBean;
import com.raltatec.crydcb.service.AlarmReceiver;
import com.raltatec.crydcb.service.LongRunningService;
import com.raltatec.crydcb.ui.act.message.CluesMessageDeatilActivity;
import com.raltatec.crydcb.ui.act.message.ManuscriptMessageDeatilActivity;
import com.raltatec.crydcb.ui.act.message.MessageListActivity;
import com.raltatec.crydcb.ui.act.message.SelectMessageModuleActivity;
import com.raltatec.crydcb.ui.act.message.TaskMessageDeatilActivity;
import com.raltatec.crydcb.ui.act.message.TopicMessageDeatilActivity;
import com.raltatec.crydcb.ui.fragment.main.IndexFragment;
import com.raltatec.crydcb.ui.fragment.main.MessgFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Notices;

/** C1–C7 the Notice tab of a reporter: the list and its filters, read and delete, the 5 s poller, a notice's screen; C8. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {

    /**
     * Owns the stub server; app.server.getStore() is the data every expected value is read from.
     */
    private final AppDriver app = new AppDriver();
    /**
     * The screen returned by logIn; noticeTab reaches the fragments through it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // Started first and stopped in tearDown, so each test works on its own server data.
        app.startServer();
        AppDriver.grantPermissions();
        // Runs before logIn so that the screens this login creates are not among those
        // unregistered.
        forgetEarlierScreens();
        // Must be registered before anything loads the sound, because the shadow player only knows
        // data sources that have been given a MediaInfo.
        deviceHasTheNoticeSound();
        main = app.logIn("reporter", "123456");
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /**
     * Each test is a new start of the app: the screens of earlier tests in this JVM (never destroyed) stop listening to
     * the app's events, as they would with a new process.
     */
    static void forgetEarlierScreens() throws Exception {
        // Reads EventBus's private map by reflection; its keys are all the objects currently
        // registered as subscribers.
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        // Copies the keys into a new list first, because unregister removes entries from that same
        // map and iterating the live key set would throw ConcurrentModificationException.
        for (Object screen : new ArrayList<>(((java.util.Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(screen);
        }
    }

    /** The device has the app's notice sound (raw/rudeer) to play. */
    static void deviceHasTheNoticeSound() {
        Context context = RuntimeEnvironment.getApplication();
        // The entry is keyed by this exact URI (package name plus the raw resource id), so a
        // player set to any other form of the address would find no MediaInfo.
        android.net.Uri sound = android.net.Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.rudeer);
        // MediaInfo(1000, 0) gives the sound a duration of 1000 ms and no preparation delay.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(context, sound),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The Notice tab (the first page of the first tab), once its first page of notices is shown. */
    private MessgFragment noticeTab() throws Exception {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0);
        // A one-element array, so the lambda can hand the found fragment out despite Java's rule
        // that captured locals must be effectively final.
        MessgFragment[] tab = new MessgFragment[1];
        // The search is repeated on every poll for up to 10000 ms, because the fragments may not
        // be attached yet on the first checks.
        assertTrue(waitFor(() -> {
            for (Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                // The Notice tab is a child fragment of IndexFragment, so only the child managers
                // of IndexFragment are searched.
                if (!(f instanceof IndexFragment)) continue;
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    // Requires a view because rows() reads the list from it.
                    if (c instanceof MessgFragment && c.getView() != null) tab[0] = (MessgFragment) c;
                }
            }
            // Also waits for at least one row, so callers never see the list before its first page
            // has arrived.
            return tab[0] != null && !rows(tab[0]).isEmpty();
        }, 10000));
        return tab[0];
    }

    private static List<View> rows(MessgFragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.recyclerview_messagepeople_list);
        // Forces a layout at 1080×8000 px so the RecyclerView binds children; only rows that fit
        // in that height are counted, not the adapter's item count.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The texts of the rows shown, in order. */
    private static List<String> shown(MessgFragment tab) {
        List<String> texts = new ArrayList<>();
        // Texts come out in screen order, so they can be compared directly with contents(...).
        for (View row : rows(tab)) texts.add(((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        return texts;
    }

    private View row(MessgFragment tab, String msgid) {
        // Finds the row whose text equals the stored msgcontent; a missing row gives indexOf −1
        // and get(−1) throws, and with duplicate texts the first row wins.
        return rows(tab).get(shown(tab).indexOf(notice(msgid).get("msgcontent").getAsString()));
    }

    private JsonObject notice(String msgid) {
        // Returns null once the server no longer holds the notice, which the delete checks rely
        // on.
        return app.server.getStore().find("notices", "msgid", msgid);
    }

    private List<String> contents(String... msgids) {
        List<String> out = new ArrayList<>();
        // Builds the expected texts in the order the ids are given; an unknown id throws a
        // NullPointerException.
        for (String id : msgids) out.add(notice(id).get("msgcontent").getAsString());
        return out;
    }

    private static void confirm() {
        // Taps the right-hand button of the newest dialog, which is the confirmation every delete
        // asks for.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_right));
    }

    @Test
    public void noticeListFiltersByTypeReadStateAndKeyword() throws Exception {
        MessgFragment tab = noticeTab();
        // The first page holds these five notices in this order; notice 6 belongs to another user
        // and never appears.
        assertEquals(contents("4", "3", "2", "1", "5"), shown(tab));

        // ll_more has to open the filter choices before ll_topic can be tapped.
        tap(tab.getView().findViewById(R.id.ll_more));
        tap(tab.getView().findViewById(R.id.ll_topic));
        assertTrue(waitFor(() -> shown(tab).equals(contents("1", "5")), 10000));
        // The read-state filter narrows the type filter already chosen: of 1 and 5, only 1 is
        // unread.
        tap(tab.getView().findViewById(R.id.ll_noread));
        assertTrue(waitFor(() -> shown(tab).equals(contents("1")), 10000));

        // ll_all drops the filters, so all five rows come back before the keyword is tried.
        tap(tab.getView().findViewById(R.id.ll_all));
        assertTrue(waitFor(() -> shown(tab).size() == 5, 10000));
        EditText search = tab.getView().findViewById(R.id.et_search);
        search.setText("批注");
        // The search runs on the editor's search action, the one the keyboard's search key sends,
        // after the text has been set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> shown(tab).equals(contents("5")), 10000));
    }

    @Test
    public void openedNoticeStaysReadAndDeletedOnesAreGone() throws Exception {
        MessgFragment tab = noticeTab();
        tap(row(tab, "4").findViewById(R.id.ll_item));
        // Opening the row marks the notice read on the server, not only on screen.
        assertTrue(waitFor(() -> notice("4").get("isread").getAsBoolean(), 10000));
        assertTrue(waitFor(() -> row(tab, "4").findViewById(R.id.tv_wd).getVisibility() == View.GONE, 10000)); // the list read again

        // A single delete uses the row's own button and still needs the dialog's confirmation.
        tap(row(tab, "2").findViewById(R.id.btnDel));
        confirm();
        // Waits for both the store and the list, since the list is only correct once it has been
        // read again.
        assertTrue(waitFor(() -> notice("2") == null && shown(tab).size() == 4, 10000));

        // ll_moredel switches the list to selection mode; each iv_del tap marks one row for the
        // batch.
        tap(tab.getView().findViewById(R.id.ll_moredel));
        tap(row(tab, "1").findViewById(R.id.iv_del));
        tap(row(tab, "3").findViewById(R.id.iv_del));
        // tv_suredel submits the marked rows (1 and 3), leaving 4 and 5 in their original order.
        tap(tab.getView().findViewById(R.id.tv_suredel));
        confirm();
        assertTrue(waitFor(() -> shown(tab).equals(contents("4", "5")), 10000));
        assertNull(notice("1"));

        // ll_alldel removes all of this user's notices and leaves other users' notices alone.
        tap(tab.getView().findViewById(R.id.ll_alldel));
        confirm();
        assertTrue(waitFor(() -> notice("4") == null && notice("5") == null, 10000));
        assertNotNull("another user's notice stays", notice("6"));
        // Once the list is empty, the RecyclerView itself leaves the layout, so findViewById
        // returns null.
        assertTrue(waitFor(() -> tab.getView().findViewById(R.id.recyclerview_messagepeople_list) == null, 10000)); // "暂无数据"
    }

    @Test
    public void batchDeleteWithNothingSelectedSendsNothing() throws Exception {
        MessgFragment tab = noticeTab();
        tap(tab.getView().findViewById(R.id.ll_moredel));
        // With no row marked, tv_suredel shows a toast instead of a confirmation dialog.
        tap(tab.getView().findViewById(R.id.tv_suredel));

        assertEquals("请选择需要删除的消息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Gives any request 500 ms to reach the server before checking that nothing was deleted.
        AppDriver.settle(500);
        assertEquals(5, shown(tab).size());
        assertNotNull(notice("1"));
    }

    @Test
    public void newNoticeReachesThePollerEveryFiveSecondsUntilLogout() throws Exception {
        MessgFragment tab = noticeTab();
        Context context = RuntimeEnvironment.getApplication();
        // Moves the main looper's fake clock 6 s ahead, so anything posted with a delay of up to 6
        // s runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Drains the record of started services until LongRunningService appears; started ends up
        // null if it never did.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !LongRunningService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("the Notice tab starts the poller", started);

        // The new notice goes straight into the store, after the poller has been started.
        JsonObject added = Notices.add(app.server.getStore(), "u001", "2", 1, "1", "任务通知", "新任务：采访老街停水", "u002");
        // Robolectric only records startService, so the service is built and run here with the
        // intent the app sent.
        Robolectric.buildService(LongRunningService.class, started).create().startCommand(0, 1);
        // The poller's reload puts the new notice at the top of the list.
        assertTrue(waitFor(() -> shown(tab).get(0).equals(added.get("msgcontent").getAsString()), 10000));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        // The next run is due about 5000 ms ahead, within 1000 ms: now+5400 passes, now+6100
        // fails.
        assertEquals(5000, next.triggerAtTime - android.os.SystemClock.elapsedRealtime(), 1000);
        Intent fired = shadowOf(next.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        // Delivers the alarm by hand; the receiver then starts LongRunningService again, which
        // closes the polling loop.
        new AlarmReceiver().onReceive(context, fired);
        assertEquals(LongRunningService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // logging out (Settings) stops the poller
        AppDriver.start(com.raltatec.crydcb.ui.act.set.SetNewActivity.class, new Intent()).findViewById(R.id.tv_loginout).performClick();
        // After logout, no alarm is left pending and the service has been stopped.
        assertNull(alarms.getNextScheduledAlarm());
        assertEquals(LongRunningService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void eachNoticeTypeOpensItsScreenWithTheRelatedId() throws Exception {
        MessgFragment tab = noticeTab();
        // Pairs of a msgid and the screen its notice type must open.
        Object[][] cases = {{"1", TopicMessageDeatilActivity.class}, {"2", TaskMessageDeatilActivity.class},
                {"3", ManuscriptMessageDeatilActivity.class}, {"4", CluesMessageDeatilActivity.class}};
        for (Object[] c : cases) {
            // Cleared each round, so nextStarted sees only the screen opened by this tap.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            tap(row(tab, (String) c[0]).findViewById(R.id.ll_item));
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) c[1];
            Intent[] opened = new Intent[1];
            assertTrue(screen.getSimpleName(), waitFor(() -> (opened[0] = AppDriver.nextStarted(screen)) != null, 5000));
            // The notice travels as a Serializable extra named msgbean; its linkid and msgid must
            // match the stored record.
            MessageNewBean bean = (MessageNewBean) opened[0].getSerializableExtra("msgbean");
            assertEquals(notice((String) c[0]).get("linkid").getAsString(), bean.getLinkid());
            assertEquals(c[0], bean.getMsgid());
            // Starting the screen with that intent checks that it can open from the bean alone.
            assertNotNull(AppDriver.start(screen, opened[0]));
        }
    }

    @Test
    public void messageCenterShowsEachModulesUnreadCountAndOpensItsList() throws Exception {
        // The message center is opened directly; it lists one entry per module.
        Activity center = AppDriver.start(SelectMessageModuleActivity.class, new Intent());
        RecyclerView modules = center.findViewById(R.id.recyclerview_message_list);
        // Waits until all 4 modules are in the adapter before laying them out by hand, as rows()
        // does.
        assertTrue(waitFor(() -> modules.getAdapter().getItemCount() == 4, 10000));
        modules.measure(0, 0);
        modules.layout(0, 0, 1080, 4000);
        View clues = modules.getChildAt(0); // the module of the newest notice first
        // The badge shows this module's unread count, 1.
        assertEquals("1", ((TextView) clues.findViewById(R.id.tv_wd)).getText().toString());
        assertEquals(View.GONE, modules.getChildAt(1).findViewById(R.id.tv_wd).getVisibility()); // manuscripts: all read

        // Cleared so that nextStarted returns only the list opened by the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(clues);
        Intent opened = AppDriver.nextStarted(MessageListActivity.class);
        // The module row hands its type to MessageListActivity as the type extra.
        assertEquals("6", opened.getStringExtra("type"));
        assertNotNull(AppDriver.start(MessageListActivity.class, opened));
    }
}
