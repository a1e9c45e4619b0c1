/*
 * Logs in through LoginActivity's own fields and agreement checkbox against AppDriver's local
 * server. It checks the result in the started intents, the latest toast or dialog, the server's
 * user row and the app's stored login state. Every login test uses typeAndSubmit; the agreement
 * test starts the screen on its own and follows the tapped link into ContentLookActivity.
 */
package com.raltatec.crydcb.ui.act.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.ui.act.main.MainNewActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A3 log in, A4 the user agreement: through the login screen against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test has its own driver and server.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    private LoginActivity typeAndSubmit(String account, String password) throws Exception {
        LoginActivity login = AppDriver.start(LoginActivity.class, new Intent());
        // The pause lets the screen finish starting. The started activities are then cleared, so
        // later checks see only starts caused by the submit.
        AppDriver.settle(300);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((EditText) login.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_vcode)).setText(password);
        // The agreement box is ticked in every case, so a refused login here is never caused by
        // the agreement.
        login.findViewById(R.id.iv_login_rule_status).performClick();
        AppDriver.tap(login.findViewById(R.id.tv_login_submit));
        return login;
    }

    private static Intent startedMain() {
        // Returns null when no start of MainNewActivity has been queued.
        return AppDriver.nextStarted(MainNewActivity.class);
    }

    @Test
    public void logsInAndOpensTheMainScreen() throws Exception {
        LoginActivity login = typeAndSubmit("reporter", "123456");

        // A one-element array lets the lambda keep the Intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] main = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (main[0] = startedMain()) != null, 10000));
        assertTrue(login.isFinishing());
        // Starting MainNewActivity from the captured Intent runs its setup before the checks on
        // the server and on LoginContext.
        AppDriver.start(MainNewActivity.class, main[0]);
        assertTrue(app.server.getStore().userByAccount("reporter").get("online").getAsBoolean());
        // "u001" is the reporter's id on the server.
        assertEquals("u001", LoginContext.getLoginBean().getF_Id());
        assertTrue(SharedPreferenceUtil.getInstance().getBoolean("is_login", false));
        assertFalse(LoginContext.getAppMenuBean().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity login = typeAndSubmit("reporter", "wrong");

        // The toast shows the server's own message for a wrong password.
        assertTrue(AppDriver.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(startedMain());
        assertFalse(login.isFinishing());
        assertFalse(SharedPreferenceUtil.getInstance().getBoolean("is_login", false));
    }

    @Test
    public void disabledAccountIsRestricted() throws Exception {
        typeAndSubmit("disabled", "111111");

        // A restricted account is answered with a dialog; the pause then confirms that no main
        // screen follows it.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        AppDriver.settle(500);
        assertNull(startedMain());
    }

    @Test
    public void emptyPasswordSendsNothing() throws Exception {
        typeAndSubmit("reporter", "");

        AppDriver.settle(500);
        assertNull(startedMain());
        // With no "online" property, the server never handled a login for this account.
        assertFalse(app.server.getStore().userByAccount("reporter").has("online"));
    }

    @Test
    public void agreementOpensInTheContentViewer() throws Exception {
        LoginActivity login = AppDriver.start(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_login_rule).performClick();

        // getNextStartedActivity takes the Intent off the queue, so this reads the start caused by
        // this click.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ContentLookActivity.class.getName(), next.getComponent().getClassName());
        ContentLookActivity viewer = AppDriver.start(ContentLookActivity.class, next);
        // The viewer loads the exact "url" extra it was given into its X5WebView.
        assertEquals(next.getExtras().getString("url"), ((com.raltatec.crydcb.ui.widget.x5webview.X5WebView)
                viewer.findViewById(R.id.x5_webview)).getUrl());
    }
}
