/*
 * Tests the app's server-driven paths under Robolectric: the websocket connection and its socket
 * id, logout forced by a login on another device or by a disabled account, position reports sent
 * over the socket, clicks on push notifications, and the update download. It reuses
 * NoticeJobsTest's setup helpers. logInConnected builds WebSocketService by hand, registers its
 * binder for the main screen to bind to, logs in, and then delivers the start command that
 * Robolectric only recorded. The socket field lives for one test and tearDown destroys it before
 * the server stops.
 */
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
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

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
    /**
     * Application context used to reach system services and to send the push broadcast.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set only by logInConnected; the push and update tests leave it null.
     */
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
        // Destroys the service before the server stops, so its connection does not carry into the
        // next test.
        if (socket != null) socket.onDestroy();
        app.stopServer();
    }

    /** Logs in with the websocket service running as the system runs it: bound by the main screen, then started. */
    private MainNewActivity logInConnected(String account, String password) throws Exception {
        // The address is static, so a value left by an earlier test in this JVM is cleared here.
        WebSocketSetting.setConnectUrl(null); // a new start of the app: no socket address yet
        // Built before login so the main screen's bindService can be given this instance's binder.
        socket = Robolectric.buildService(WebSocketService.class).create().get();
        // Without this mapping, Robolectric has no binder to return when the main screen binds to
        // WebSocketService.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, WebSocketService.class), socket.onBind(null));
        MainNewActivity main = (MainNewActivity) app.logIn(account, password);
        Intent started;
        // The empty loop body only drains started services until WebSocketService appears; started
        // is null if it never did.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !WebSocketService.class.getName().equals(started.getComponent().getClassName())) {
        }
        assertNotNull("the main screen starts the websocket service", started);
        // Runs the start command by hand, because Robolectric records startService without running
        // the service.
        socket.onStartCommand(started, 0, 1);
        // The connection counts as made once the app has stored a non-empty socket_id.
        assertTrue(waitFor(() -> !SharedPreferenceUtil.getInstance().getString("socket_id").isEmpty(), 10000));
        return main;
    }

    @Test
    public void socketIdOfTheConnectionIsStored() throws Exception {
        logInConnected("reporter", "123456");
        // The server holds exactly one socket for u001, and its id is the one the app stored.
        assertEquals(app.server.getSockets().socketIds("u001"),
                java.util.Collections.singletonList(SharedPreferenceUtil.getInstance().getString("socket_id")));
    }

    @Test
    public void loginFromAnotherDeviceLogsThisOneOut() throws Exception {
        logInConnected("reporter", "123456");
        // The password is passed through DesUtil.EncryptAsDoNet, trimmed and URL-encoded before it
        // goes into the query string.
        String pwd = URLEncoder.encode(DesUtil.EncryptAsDoNet("123456").trim(), "UTF-8");
        // A second login with another deviceid goes straight to the server over HTTP, not through
        // the app.
        HttpURLConnection other = (HttpURLConnection) new URL(app.server.getBaseUrl()
                + "Api/APP/UserLoginGet?username=reporter&deviceid=other-phone&password=" + pwd).openConnection();
        assertEquals(200, other.getResponseCode());

        // The app answers the other login with a dialog and sets ISUNLING before the user taps
        // anything.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertTrue(SharedPreferenceUtil.getInstance().getBoolean("ISUNLING", false));
        // Confirming the dialog opens the login screen and clears is_login.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_right));
        assertNotNull(AppDriver.nextStarted(LoginActivity.class));
        assertFalse(SharedPreferenceUtil.getInstance().getBoolean("is_login", false));
    }

    /** The device's GPS gives fixes at this place until the server holds a position of the user (or 30 s pass). */
    private JsonObject positionHeldAfterFixesAt(double lat, double lng, int seconds) throws Exception {
        LocationManager gps = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Enables the GPS provider so that the simulated locations are delivered to listeners.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Sends one location per loop and then settles 1000 ms, so seconds is both the number of
        // locations and roughly the wait; it returns the first record found, or null.
        for (int i = 0; i < seconds; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setAccuracy(5);
            // Each location carries the current wall-clock and elapsed time.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(gps).simulateLocation(fix);
            AppDriver.settle(1000);
            JsonObject held = app.server.getStore().find("positions", "userid", "u001");
            if (held != null) return held;
        }
        return null;
    }

    @Test
    public void disabledAccountIsLoggedOut() throws Exception {
        logInConnected("reporter", "123456");
        // The server disables u001 on its socket side; the app must log out with no tap at all.
        app.server.getSockets().disable("u001");

        assertTrue(waitFor(() -> AppDriver.nextStarted(LoginActivity.class) != null, 10000));
        assertFalse(SharedPreferenceUtil.getInstance().getBoolean("is_login", false));
    }

    @Test
    public void gpsPositionIsReportedOverTheSocketUnlessSwitchedOff() throws Exception {
        logInConnected("reporter", "123456");
        JsonObject held = positionHeldAfterFixesAt(28.33, 106.21, 30);
        assertNotNull("AMap's fix reached the server", held);
        // The position is stored as "lng,lat", so index 1 is the latitude.
        String[] lngLat = held.get("position").getAsString().split(",");
        // AMap hands the app its own (GCJ-02) coordinates of the GPS fix: a few hundred metres off
        assertTrue(AMapUtils.calculateLineDistance(new LatLng(28.33, 106.21),
                new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]))) < 1000);
        // The report names the socket id of this connection.
        assertEquals(SharedPreferenceUtil.getInstance().getString("socket_id"), held.get("socketid").getAsString());

        AppDriver.start(com.raltatec.crydcb.ui.act.set.SetNewActivity.class, new Intent())
                .<android.widget.CompoundButton>findViewById(R.id.s_regular_online).setChecked(false); // A9
        // Removes the held record so that any new report would show up as a fresh record.
        app.server.getStore().table("positions").remove(held);
        // Eight locations, about 8 s, with no record means nothing was reported after the switch
        // was turned off.
        assertNull(positionHeldAfterFixesAt(28.34, 106.22, 8));
    }

    /** What the push host does: it hands a notification to the app's receiver by broadcast. */
    private void push(String title) {
        // setPackage limits the broadcast to this app; the extras map carries msgtype 2.
        context.sendBroadcast(new Intent(MessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(MessageReceiver.EXTRA_TYPE, MessageReceiver.ACTION_NOTIFICATION)
                .putExtra(MessageReceiver.EXTRA_TITLE, title).putExtra(MessageReceiver.EXTRA_SUMMARY, "新通知")
                .putExtra(MessageReceiver.EXTRA_EXTRA_MAP, "{\"msgtype\":\"2\"}"));
        // Idles the main looper so the receiver runs and posts its notification before the caller
        // asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void pushClickOpensTheMainScreenOrTheCallReminder() throws Exception {
        app.logIn("reporter", "123456");
        push("任务通知");
        // The notification is posted with id 1.
        android.app.Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        Intent click = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainNewActivity.class.getName(), click.getComponent().getClassName());
        // The from extra marks the main screen as opened from a push.
        assertEquals("mymessagereceiver", click.getStringExtra("from"));

        // A push with this title opens ConnectionReminderNewActivity at once instead of waiting
        // for a click.
        push("收到新的视频通话邀请");
        assertNotNull(AppDriver.nextStarted(ConnectionReminderNewActivity.class));
    }

    @Test
    public void pushClickWhenLoggedOutOpensTheLoginScreen() throws Exception {
        // No login first, so the click leads to LoginActivity instead of the main screen.
        push("任务通知");
        android.app.Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals(LoginActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void updateDownloadsTheServersApkThenRefusesOneNotSignedLikeThisApp() throws Exception {
        // Raises the server's version so the splash screen offers an update dialog.
        app.server.getStore().object("version").addProperty("version", "9.9.9");
        Activity splash = AppDriver.start(SplashTwoActivity.class, new Intent());
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        // The right-hand button starts the download.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_right));

        File apk = new File(PathStorage.APP_PATH + "习水移动采编.apk");
        // Waits until the dialog's tv_name shows the success text.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_name) != null
                && "下载成功".contentEquals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText()), 10000));
        // The saved file must match the stub server's package byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/crydcb-update.apk").toPath()), Files.readAllBytes(apk.toPath()));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Tapping again asks to install; a package signed differently is deleted and no installer
        // screen is started.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_right));
        assertFalse("a package not signed like this app is not installed", apk.exists());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
