package com.raltatec.crydcb.notice;

import static com.raltatec.crydcb.AppDriver.tap;
import static com.raltatec.crydcb.AppDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.path.PathStorage;
import com.raltatec.crydcb.ui.act.connectionreminder.ConnectionReminderNewActivity;
import com.raltatec.crydcb.ui.act.login.LoginActivity;
import com.raltatec.crydcb.ui.act.main.MainNewActivity;
import com.raltatec.crydcb.ui.act.splash.SplashTwoActivity;
import com.raltatec.crydcb.utils.DesUtil;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;
import com.zhangke.websocket.WebSocketService;
import com.zhangke.websocket.WebSocketSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;

/** P1 the websocket, P4 forced logout, O1 position reports, P2 a push click, A2 the app update download. */
@RunWith(RobolectricTestRunner.class)
public class SocketPushUpdateTest {

    private final AppDriver app = new AppDriver();
    private final Context context = RuntimeEnvironment.getApplication();
    private WebSocketService socket;

    @Before
    public void setUp() throws Exception {
        app.startServer();
        AppDriver.grantPermissions();
        NoticeJobsTest.forgetEarlierScreens();
        NoticeJobsTest.deviceHasTheNoticeSound();
    }

    @After
    public void tearDown() {
        if (socket != null) socket.onDestroy();
        app.stopServer();
    }

    /** Logs in with the websocket service running as the system runs it: bound by the main screen, then started. */
    private MainNewActivity logInConnected(String account, String password) throws Exception {
        WebSocketSetting.setConnectUrl(null); // a new start of the app: no socket address yet
        socket = Robolectric.buildService(WebSocketService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, WebSocketService.class), socket.onBind(null));
        MainNewActivity main = (MainNewActivity) app.logIn(account, password);
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !WebSocketService.class.getName().equals(started.getComponent().getClassName())) {
        }
        assertNotNull("the main screen starts the websocket service", started);
        socket.onStartCommand(started, 0, 1);
        assertTrue(waitFor(() -> !SharedPreferenceUtil.getInstance().getString("socket_id").isEmpty(), 10000));
        return main;
    }

    @Test
    public void socketIdOfTheConnectionIsStored() throws Exception {
        logInConnected("reporter", "123456");
        assertEquals(app.server.getSockets().socketIds("u001"),
                java.util.Collections.singletonList(SharedPreferenceUtil.getInstance().getString("socket_id")));
    }

    @Test
    public void loginFromAnotherDeviceLogsThisOneOut() throws Exception {
        logInConnected("reporter", "123456");
        String pwd = URLEncoder.encode(DesUtil.EncryptAsDoNet("123456").trim(), "UTF-8");
        HttpURLConnection other = (HttpURLConnection) new URL(app.server.getBaseUrl()
                + "Api/APP/UserLoginGet?username=reporter&deviceid=other-phone&password=" + pwd).openConnection();
        assertEquals(200, other.getResponseCode());

        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertTrue(SharedPreferenceUtil.getInstance().getBoolean("ISUNLING", false));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_right));
        assertNotNull(AppDriver.nextStarted(LoginActivity.class));
        assertFalse(SharedPreferenceUtil.getInstance().getBoolean("is_login", false));
    }

    @Test
    public void positionReachesTheServer() throws Exception {
        MainNewActivity main = logInConnected("reporter", "123456");
        com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps");
        fix.setLatitude(28.33);
        fix.setLongitude(106.21);
        fix.setErrorCode(0);
        main.onLocationChanged(fix);

        assertTrue(waitFor(() -> app.server.getStore().find("positions", "userid", "u001") != null, 10000));
        JsonObject held = app.server.getStore().find("positions", "userid", "u001");
        assertEquals("106.21,28.33", held.get("position").getAsString());
        assertEquals(SharedPreferenceUtil.getInstance().getString("socket_id"), held.get("socketid").getAsString());
    }

    /** What the push host does: it hands a notification to the app's receiver by broadcast. */
    private void push(String title) {
        context.sendBroadcast(new Intent(MessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(MessageReceiver.EXTRA_TYPE, MessageReceiver.ACTION_NOTIFICATION)
                .putExtra(MessageReceiver.EXTRA_TITLE, title).putExtra(MessageReceiver.EXTRA_SUMMARY, "新通知")
                .putExtra(MessageReceiver.EXTRA_EXTRA_MAP, "{\"msgtype\":\"2\"}"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void pushClickOpensTheMainScreenOrTheCallReminder() throws Exception {
        app.logIn("reporter", "123456");
        push("任务通知");
        android.app.Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        Intent click = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainNewActivity.class.getName(), click.getComponent().getClassName());
        assertEquals("mymessagereceiver", click.getStringExtra("from"));

        push("收到新的视频通话邀请");
        assertNotNull(AppDriver.nextStarted(ConnectionReminderNewActivity.class));
    }

    @Test
    public void updateDownloadsTheServersApkThenRefusesOneNotSignedLikeThisApp() throws Exception {
        app.server.getStore().object("version").addProperty("version", "9.9.9");
        Activity splash = AppDriver.start(SplashTwoActivity.class, new Intent());
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_right));

        File apk = new File(PathStorage.APP_PATH + "习水移动采编.apk");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_name) != null
                && "下载成功".contentEquals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText()), 10000));
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/crydcb-update.apk").toPath()), Files.readAllBytes(apk.toPath()));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_right));
        assertFalse("a package not signed like this app is not installed", apk.exists());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
