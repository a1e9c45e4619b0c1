/*
 * Starts SplashTwoActivity against AppDriver's local server and checks where it leads. A matching
 * version leads to LoginActivity, and a stored earlier login leads straight to MainNewActivity. A
 * newer server version, or no server at all, stops at a dialog. Each test sets the starting state
 * by changing the server store or the stored login, through app.logIn, before the splash starts.
 */
package com.raltatec.crydcb.ui.act.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.ui.act.login.LoginActivity;
import com.raltatec.crydcb.ui.act.main.MainNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A1 the start: permissions, the version check, then the login screen or the quick login. */
@RunWith(RobolectricTestRunner.class)
public class SplashTwoActivityTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
        // Permissions are granted before the splash starts, since it handles permissions first.
        AppDriver.grantPermissions();
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    @Test
    public void sameVersionGoesToLogin() throws Exception {
        AppDriver.start(SplashTwoActivity.class, new Intent());

        assertTrue(AppDriver.waitFor(() -> AppDriver.nextStarted(LoginActivity.class) != null, 10000));
    }

    @Test
    public void newerVersionOnTheServerAsksToUpdate() throws Exception {
        // A version newer than the app's must stop at the update dialog.
        app.server.getStore().object("version").addProperty("version", "1.0.1");
        AppDriver.start(SplashTwoActivity.class, new Intent());

        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        // While the update dialog shows, the login screen is not started.
        assertNull(AppDriver.nextStarted(LoginActivity.class));
    }

    @Test
    public void newerVersionWithFewerPartsAsksToUpdate() throws Exception {
        // The server's version has two parts instead of three, yet the update dialog is still
        // expected, so a shorter version string must not count as older.
        app.server.getStore().object("version").addProperty("version", "1.1");
        AppDriver.start(SplashTwoActivity.class, new Intent());

        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertNull(AppDriver.nextStarted(LoginActivity.class));
    }

    @Test
    public void loggedInUserLogsInAgainByItself() throws Exception {
        // app.logIn leaves a stored login. Setting "online" to false afterwards means that the
        // later true can only come from a new login made by the splash.
        app.logIn("editor", "654321");
        app.server.getStore().userByAccount("editor").addProperty("online", false);
        // Cleared so that the check sees the splash's start and not the one from app.logIn.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.start(SplashTwoActivity.class, new Intent());

        assertTrue(AppDriver.waitFor(() -> AppDriver.nextStarted(MainNewActivity.class) != null, 10000));
        assertTrue(app.server.getStore().userByAccount("editor").get("online").getAsBoolean());
    }

    @Test
    public void launcherFromTheManifestWithNoBackendEndsInQuitOrRetry() throws Exception {
        // The server is stopped before launch, so every request from the splash fails.
        app.stopServer();
        // Started from the manifest's launcher Intent, which checks that the splash is the launch
        // screen.
        android.app.Activity launcher = AppDriver.start(AppDriver.launcherIntent());

        assertTrue(launcher instanceof SplashTwoActivity);
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertNull(AppDriver.nextStarted(LoginActivity.class));
    }

    @Test
    public void quickLoginWithAPasswordChangedElsewhereLogsOut() throws Exception {
        app.logIn("editor", "654321");
        // Changing the password on the server makes the stored login fail when the splash replays
        // it.
        app.server.getStore().userByAccount("editor").addProperty("password", "changed");
        AppDriver.start(SplashTwoActivity.class, new Intent());

        assertTrue(AppDriver.waitFor(() -> AppDriver.nextStarted(LoginActivity.class) != null, 10000));
        assertEquals("密码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After that refusal, the stored login flag and secret are cleared, so the next start
        // shows the login screen.
        assertFalse(com.raltatec.crydcb.utils.SharedPreferenceUtil.getInstance().getBoolean("is_login", false));
        assertEquals("", com.raltatec.crydcb.utils.SharedPreferenceUtil.getInstance().getString("secret"));
    }
}
