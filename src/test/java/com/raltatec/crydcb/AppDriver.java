/*
 * Test helper that plays the host's part under Robolectric. It starts StubServer in-process,
 * points BaseContent at it, and resets the app's static state so each test starts fresh. Screen
 * helpers start activities, follow the Intents the app fires, and tap views. waitFor drives the
 * main looper while background threads and the server run, and reports success only once the
 * server has let go of its store, so assertions read whole changes. tap and startServer keep
 * values in system properties because those outlive a single test's environment.
 */
package com.raltatec.crydcb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.raltatec.crydcb.base.BaseContent;
import com.raltatec.crydcb.cache.LoginContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Does the host's part for tests and the launcher: the backend stand-in, starting screens, waiting for requests. */
public class AppDriver {

    /**
     * Set by startServer. Tests read its store to check what their requests changed.
     */
    public StubServer server;
    /** the store that the server answers each request under */
    private static Object serverLock;

    /** Starts stubs/server in-process on a free loopback port and points the app at it. */
    public StubServer startServer() throws IOException {
        // the backend keeps its address from test to test, as it does for the app from start to start (the app keeps
        // the file host that it read once): the free ports found first are taken again
        server = new StubServer(Integer.getInteger("crydcb.test.port", 0), Integer.getInteger("crydcb.test.socketPort", 0),
                new File("stubs/server/seed.json"), Files.createTempDirectory(new File("target").toPath(), "files").toFile());
        // The server seeds from stubs/server/seed.json and keeps uploads in a new temp directory
        // under target, so each test starts from the same data and an empty file area.
        server.start();
        // The store object is the monitor serverDone locks on, so it must be set before any
        // waitFor runs.
        serverLock = server.getStore();
        System.setProperty("crydcb.test.port", String.valueOf(server.getPort()));
        System.setProperty("crydcb.test.socketPort", String.valueOf(server.getSockets().getPort()));
        // Both URLs are static fields, so they must be set before the first screen builds its
        // requests.
        BaseContent.baseUrl = server.getBaseUrl();
        BaseContent.baseSocketUrl = server.getSockets().getSocketUrl();
        LoginContext.mBean = null; // each test is a new start of the app: no user read yet, no click remembered
        // These fields are reset by reflection because they are private statics. A click time left
        // from an earlier test would otherwise still be held by the app's double-click guard.
        for (String field : new String[]{"lastClickTime", "lastDoubleClickTime"}) {
            try {
                java.lang.reflect.Field f = com.raltatec.crydcb.utils.FastClickUtils.class.getDeclaredField(field);
                f.setAccessible(true);
                f.setLong(null, 0);
            } catch (ReflectiveOperationException e) {
                // A renamed or missing field fails the test at setup rather than leaving stale
                // click times in place.
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public void stopServer() {
        // When setup failed before the server was built, the field is null and nothing is stopped.
        if (server != null) server.stop();
    }

    /** The Intent that starts the manifest's launcher activity. */
    public static Intent launcherIntent() {
        // setPackage limits the query to the app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match is taken, and a manifest without a launcher activity makes get(0) throw.
        android.content.pm.ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo;
        return main.setClassName(launcher.packageName, launcher.name);
    }

    /** Starts the activity of the Intent's component. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // setup runs the activity through create, start and resume, so its views exist when it is
        // returned.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** The permissions of the manifest, as a user who allowed them. */
    public static void grantPermissions() {
        try {
            String[] all = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            // Granting every requested permission keeps runtime permission prompts from stopping a
            // run.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(all);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Starts the next activity of this package that the app started, as the system would, or answers null; those of
     * libraries (a permission screen: the permissions are granted) are passed over.
     */
    public static Activity followStarted(String pkg) {
        Intent next;
        do {
            // Each call pops one recorded Intent. Skipped Intents, those with no component or from
            // another package, are dropped for good.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().startsWith(pkg)));
        // Null means the queue ran empty without an activity of the package.
        if (next == null) return null;
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the login screen as a user would and answers the main screen that it opens. */
    public Activity logIn(String account, String password) throws Exception {
        // A new login screen is built on each call, and no earlier activity is reused.
        Activity login = start(com.raltatec.crydcb.ui.act.login.LoginActivity.class, new Intent());
        ((android.widget.EditText) login.findViewById(R.id.et_login_account)).setText(account);
        ((android.widget.EditText) login.findViewById(R.id.et_login_vcode)).setText(password);
        // The rule checkbox is ticked before the submit tap.
        login.findViewById(R.id.iv_login_rule_status).performClick();
        // Clears the Intents fired while the screen started, so only the submit's Intents are
        // searched.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(login.findViewById(R.id.tv_login_submit));
        Intent[] main = new Intent[1];
        // Polls for up to 30 s. The one-element array lets the lambda hand the matching Intent
        // out.
        if (!waitFor(() -> (main[0] = nextStarted(com.raltatec.crydcb.ui.act.main.MainNewActivity.class)) != null, 30000)) {
            throw new AssertionError("login did not open the main screen");
        }
        return Robolectric.buildActivity(com.raltatec.crydcb.ui.act.main.MainNewActivity.class, main[0]).setup().get();
    }

    /** The Intent of the activity of this class that the app started since the last look, or null. */
    public static Intent nextStarted(Class<? extends Activity> cls) {
        Intent next;
        // Drains the queue. Intents for other classes are discarded, not kept for later calls.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /**
     * Clicks the view as a user would, later than any earlier tap: the app's clock (Robolectric's) starts again with
     * each test, while the app's double-click guard keeps the time of the last click (kept in a system property, so
     * that it outlives the test).
     */
    public static void tap(View view) {
        long lastTap = Long.getLong("crydcb.test.lastTap", 0);
        long now = org.robolectric.shadows.ShadowSystem.currentTimeMillis();
        // Example: with lastTap at 5000 and a restarted clock at 4500, the clock advances by 5000
        // + 1000 - 4500 + 1 = 1501 ms to 6001, just past one second after the last tap.
        if (now <= lastTap + 1000) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(lastTap + 1000 - now + 1));
        }
        // Stores this tap's own time, so the next tap measures from here, even in a later test.
        System.setProperty("crydcb.test.lastTap", String.valueOf(org.robolectric.shadows.ShadowSystem.currentTimeMillis()));
        view.performClick();
    }

    /**
     * Runs the main looper, its clock going on as the real one does, and lets the io threads and the server work
     * until the condition holds.
     */
    public static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        // The deadline uses the real clock, not Robolectric's, so millis is wall time.
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            // Idling for 20 ms moves Robolectric's clock and runs main-thread tasks that are due.
            // The real sleep below lets the io threads and the server run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // Success still waits for serverDone, so a test never reads the store in the middle of
            // a request.
            if (condition.call()) return serverDone();
            Thread.sleep(20);
        }
        // One last idle and check at the deadline, so a result that landed during the final sleep
        // still counts.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.call() && serverDone();
    }

    /** Waits for the request that the server is answering, if any: a change seen in its store is then whole. */
    private static boolean serverDone() {
        if (serverLock != null) {
            // Entering the monitor blocks until a request the server handles under this lock
            // releases it. The block itself has nothing to do, so the method always returns true.
            synchronized (serverLock) {
                return true;
            }
        }
        return true;
    }

    /** Lets requests finish for a while. */
    public static void settle(long millis) throws Exception {
        // The condition never holds, so the wait runs for the whole period and its false result is
        // dropped.
        waitFor(() -> false, millis);
    }

    /** Saves what the activity shows, with its latest dialog on top, as a PNG. */
    public static void screenshot(Activity activity, File out) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The size is at least 1 by 1 because createBitmap refuses a zero size, as a view has
        // before its first layout.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is painted white first, so transparent regions do not save as transparent.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View d = dialog.getWindow().getDecorView();
            // A semi-transparent black wash dims the screen behind the dialog.
            canvas.drawColor(0x66000000);
            canvas.save();
            // Centres the dialog. A dialog larger than the screen is pinned to the top left rather
            // than given a negative offset.
            canvas.translate(Math.max(0, (w - d.getWidth()) / 2f), Math.max(0, (h - d.getHeight()) / 2f));
            d.draw(canvas);
            canvas.restore();
        }
        // Creates missing directories, and an existing file is overwritten.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
