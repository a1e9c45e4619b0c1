/*
 * Drives the logged-in app through its Me-tab and settings screens against a local test server
 * that is started fresh for each test. Each test checks what the UI does, and also what the server
 * store and the shared preferences hold afterwards. setUp starts the server, grants permissions
 * and logs in as the seeded reporter, so every test begins on the main activity; tearDown stops
 * the server again. Helpers switch the pager to the Me tab and read the next activity the
 * application started. Tests clear that queue before acting, so an earlier start is not taken for
 * the one under test.
 */
package com.raltatec.crydcb.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.aboutus.AboutUsActivity;
import com.raltatec.crydcb.ui.act.login.LoginActivity;
import com.raltatec.crydcb.ui.act.modifypassword.ModifyPasswordActivity;
import com.raltatec.crydcb.ui.act.set.SetNewActivity;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab's account jobs: A5 log out, A6 change the password, A7 the head icon, A8 about us, A9 the location switch. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * One driver per test instance; its server field is read directly whenever a test inspects the
     * store.
     */
    private final AppDriver app = new AppDriver();
    private Activity main;

    @Before
    public void setUp() throws Exception {
        app.startServer();
        AppDriver.grantPermissions();
        // This login password is the value that the password tests later compare the server's
        // stored password against.
        main = app.logIn("reporter", "123456");
        AppDriver.settle(500);
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /**
     * Page index 2 of the view pager is where this code finds the Me tab. The fragment is then
     * taken from the support fragment manager rather than constructed, so it is the instance the
     * pager attached. An AssertionError fails the test when no MeFragment is present.
     */
    private MeFragment meTab() throws Exception {
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        AppDriver.settle(300);
        for (Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return (MeFragment) f;
        }
        throw new AssertionError("no Me tab");
    }

    /**
     * Each call pops one entry from the application's started-activity queue and returns null once
     * the queue is empty.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A null intent maps to null, so assertEquals against a class name fails with a readable
     * message rather than a NullPointerException.
     */
    private static String started(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void logOutFromTheMeTabTellsTheServerAndOpensLogin() throws Exception {
        MeFragment me = meTab();
        // The queue is emptied before the click, so next() can only see an activity this tap
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        me.getView().findViewById(R.id.tv_loginout).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // iv_right is the confirming button of the tip dialog; the server-side log-out only begins
        // after this second tap.
        tip.findViewById(R.id.iv_right).performClick();

        // The server clears the user's online flag asynchronously, so the store is polled for up
        // to 10 s instead of asserted at once.
        assertTrue(AppDriver.waitFor(() -> !app.server.getStore().userByAccount("reporter").get("online").getAsBoolean(), 10000));
        AppDriver.settle(300);
        assertEquals(LoginActivity.class.getName(), started(next()));
        assertFalse(SharedPreferenceUtil.getInstance().getBoolean("is_login", false));
    }

    @Test
    public void settingsLogOutIsLocal() throws Exception {
        SetNewActivity set = AppDriver.start(SetNewActivity.class, new Intent());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        set.findViewById(R.id.tv_loginout).performClick();

        assertEquals(LoginActivity.class.getName(), started(next()));
        assertFalse(SharedPreferenceUtil.getInstance().getBoolean("is_login", false));
        // Unlike the Me-tab log-out, the user stays online on the server, which shows this path
        // clears local state only.
        assertTrue(app.server.getStore().userByAccount("reporter").get("online").getAsBoolean());
    }

    @Test
    public void settingsCloseByBackAfterAForcedUpdateFlagWithNoNewerVersion() throws Exception {
        // The force flag is set while the version is left unchanged, so the version check meets a
        // forced flag with no newer version; back must still close the screen.
        app.server.getStore().object("version").addProperty("isForceUpdates", true);
        SetNewActivity set = AppDriver.start(SetNewActivity.class, new Intent());
        set.findViewById(R.id.rl_version).performClick();
        // The dialog appears after the server answers, so the test waits until it exists and has
        // its confirm button.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_right) != null, 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_right).performClick();

        set.onBackPressed();
        assertTrue(set.isFinishing());
    }

    @Test
    public void changedPasswordIsTheNextLoginsPassword() throws Exception {
        ModifyPasswordActivity modify = AppDriver.start(ModifyPasswordActivity.class, new Intent());
        ((EditText) modify.findViewById(R.id.et_old_pass)).setText("123456");
        ((EditText) modify.findViewById(R.id.et_new_pass)).setText("abc789");
        ((EditText) modify.findViewById(R.id.et_new_pass_once)).setText("abc789");
        modify.findViewById(R.id.tv_sure).performClick();

        // The screen finishes only after the change succeeds; both the server's password and the
        // stored secret must then be the new value.
        assertTrue(AppDriver.waitFor(modify::isFinishing, 10000));
        assertEquals("abc789", app.server.getStore().userByAccount("reporter").get("password").getAsString());
        assertEquals("abc789", SharedPreferenceUtil.getInstance().getString("secret"));
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        ModifyPasswordActivity modify = AppDriver.start(ModifyPasswordActivity.class, new Intent());
        ((EditText) modify.findViewById(R.id.et_old_pass)).setText("nope");
        ((EditText) modify.findViewById(R.id.et_new_pass)).setText("abc789");
        ((EditText) modify.findViewById(R.id.et_new_pass_once)).setText("abc789");
        modify.findViewById(R.id.tv_sure).performClick();

        // The refusal toast is the signal here; the screen stays open and the server keeps the
        // password used at login.
        assertTrue(AppDriver.waitFor(() -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(modify.isFinishing());
        assertEquals("123456", app.server.getStore().userByAccount("reporter").get("password").getAsString());
    }

    @Test
    public void meTabMarksANewerServerVersion() throws Exception {
        // Raising the server's version before the tab opens makes the Me tab show its new-version
        // badge once its version check returns.
        app.server.getStore().object("version").addProperty("version", "1.1");
        MeFragment me = meTab();
        android.view.View badge = me.getView().findViewById(R.id.tv_new);
        assertTrue(AppDriver.waitFor(() -> badge.getVisibility() == android.view.View.VISIBLE, 10000));
    }

    @Test
    public void aboutUsOpensFromTheMeTab() throws Exception {
        MeFragment me = meTab();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        me.getView().findViewById(R.id.rl_about_us).performClick();
        Intent about = next();
        assertEquals(AboutUsActivity.class.getName(), started(about));
        // Starting the captured intent checks that AboutUsActivity can launch with exactly what
        // the Me tab sends.
        AppDriver.start(AboutUsActivity.class, about);
    }

    @Test
    public void locationSwitchIsStored() throws Exception {
        SetNewActivity set = AppDriver.start(SetNewActivity.class, new Intent());
        CompoundButton regularOnline = set.findViewById(R.id.s_regular_online);
        // The switch starts checked, matching the true default used when reading the preference
        // below.
        assertTrue(regularOnline.isChecked());
        regularOnline.setChecked(false);

        assertFalse(SharedPreferenceUtil.getInstance().getBoolean("ISOPENLOCATION", true));
        // A freshly started SetNewActivity reads the stored value, so the unchecked state survives
        // the screen being recreated.
        assertFalse(AppDriver.start(SetNewActivity.class, new Intent()).<CompoundButton>findViewById(R.id.s_regular_online).isChecked());
    }

    @Test
    public void pickedHeadIconIsUploadedAndStored() throws Exception {
        MeFragment me = meTab();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        me.getView().findViewById(R.id.iv_head).performClick();
        AppDriver.settle(300);
        // The head click must start a content picker; its intent is kept so the result can be
        // routed back to that request.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A real 64x64 JPEG is written to the cache directory, so the upload has non-empty bytes
        // to send.
        java.io.File image = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (java.io.OutputStream out = new java.io.FileOutputStream(image)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(new com.luck.picture.lib.entity.LocalMedia(image.getPath(), "image/jpeg", com.luck.picture.lib.config.PictureConfig.TYPE_IMAGE, 0));
        // The result is delivered to the main activity with the selection list under the picture
        // library's result key, just as a picker would return it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(com.luck.picture.lib.config.PictureConfig.EXTRA_RESULT_SELECTION, picked));

        // The test polls until the server holds a non-empty head icon path.
        assertTrue(AppDriver.waitFor(() -> !app.server.getStore().userByAccount("reporter").get("F_HeadIcon").getAsString().isEmpty(), 10000));
        String icon = app.server.getStore().userByAccount("reporter").get("F_HeadIcon").getAsString();
        // The stored file name is the text after the last slash, so a path ending in /a.jpg is
        // looked up as a.jpg, and that file must hold more than zero bytes.
        assertTrue(app.server.getStore().storedFile(icon.substring(icon.lastIndexOf('/') + 1)).length() > 0);
    }
}
