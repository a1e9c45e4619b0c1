/*
 * Holds the steps shared by the release tests: starting the server and logging in, opening
 * screens, answering pickers, dialogs and gallery requests as a user would, and reading back what
 * the server stored. A test calls start() first, drives a screen with the static helpers, then
 * calls released() to get the newest manuscript. Pickers run as separate activities: tapFor builds
 * one from the intent a tap fired, and back() returns its result to the screen that asked for it.
 * Rows in lists are found by the text they show, after the list has been given a screen-sized
 * layout.
 */
package com.raltatec.crydcb.release;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/** The steps that the release screens' tests share: a user's picks in the pickers, and what the server then holds. */
class ReleaseSteps {

    /**
     * Owns the local server and its store; the tests stop it through this field after each test.
     */
    final AppDriver app = new AppDriver();
    /**
     * The main screen after login; tapTile reads its pager and work grid.
     */
    Activity main;
    /** the manuscripts that the server held before the test (the seed's) */
    int seeded;

    /** Starts the server and logs the reporter in. */
    void start() throws Exception {
        app.startServer();
        // Counted right after the server starts, before anything is released, so released() and
        // the refusal checks compare against the seed alone.
        seeded = manuscripts().size();
        AppDriver.grantPermissions();
        main = app.logIn("reporter", "123456");
        AppDriver.settle(300);
        // Clears intents fired during login so that later nextStarted calls see only the test's
        // own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Starts the screen as the work grid does, and lets its first requests (next-step auditors...) finish. */
    <T extends Activity> T open(Class<T> cls) throws Exception {
        // An empty intent, as the work grid starts these screens.
        T screen = AppDriver.start(cls, new Intent());
        AppDriver.settle(500);
        return screen;
    }

    /** Taps the work grid's personal tile of this name and answers the dialog that it shows by its choice. */
    void tapTile(String tile, String choice) throws Exception {
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppDriver.settle(300);
        tap(main.findViewById(R.id.recyclerview_functionpersonal_list), tile, 0);
        // The tile shows a choice dialog; the row showing the choice text is tapped in it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), choice, 0);
    }

    JsonArray manuscripts() {
        return app.server.getStore().table("manuscripts");
    }

    /** Waits for the one manuscript that the screen sent and answers it. */
    JsonObject released() throws Exception {
        // Polls the manuscripts table for up to 15 s and fails with this message if it never
        // grows.
        assertTrue("nothing released", AppDriver.waitFor(() -> manuscripts().size() > seeded, 15000));
        // The newest row is taken as the one the screen sent.
        return manuscripts().get(manuscripts().size() - 1).getAsJsonObject();
    }

    /** Taps the row, then follows the picker it started (of this class) and answers the picker. */
    static <T extends Activity> T tapFor(View row, Class<T> picker) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.tap(row);
        Intent intent = AppDriver.nextStarted(picker);
        assertNotNull(picker.getSimpleName() + " not started", intent);
        // setup() takes the picker through its lifecycle to resumed, so its lists and requests
        // start.
        T screen = Robolectric.buildActivity(picker, intent).setup().get();
        AppDriver.settle(300);
        return screen;
    }

    /** Hands the finished picker's result back to the screen that started it. */
    static void back(Activity from, Activity picker) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started;
        // Takes started-for-result intents from the screen until one names the picker's class,
        // dropping earlier ones; the screen must have started the picker for a result, since the
        // loop only ends on a match.
        do {
            started = shadowOf(from).getNextStartedActivityForResult();
        } while (!picker.getClass().getName().equals(started.intent.getComponent().getClassName()));
        // Delivers the code and intent that the picker set before finishing, as the system would
        // on return.
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** In a column picker: waits for the tree, ticks the named columns, taps "finish" and hands the result back. */
    static void pickColumns(Activity from, View row, Class<? extends Activity> picker, String... names) throws Exception {
        Activity columns = tapFor(row, picker);
        RecyclerView tree = columns.findViewById(R.id.recyclerview);
        // Each named row is found by its text and its check box is tapped.
        for (String name : names) tap(tree, name, R.id.iv_check);
        AppDriver.tap(columns.findViewById(R.id.tv_right));
        // Finishing is what sets the result that back() hands on.
        assertTrue(columns.isFinishing());
        back(from, columns);
    }

    /** Taps the view (or the row itself for 0) of the list row that shows this text. */
    static void tap(RecyclerView list, String text, int viewId) throws Exception {
        // Polls up to 10 s, since the list may still be loading from the server.
        assertTrue("no row " + text, AppDriver.waitFor(() -> row(list, text) != null, 10000));
        View row = row(list, text);
        AppDriver.tap(viewId == 0 ? row : row.findViewById(viewId));
        AppDriver.settle(100);
    }

    /** The list's i-th row, laid out as on a screen. */
    static View cell(RecyclerView list, int i) {
        // Robolectric gives views no size of their own; a 1080-wide layout up to 4000 high makes
        // the RecyclerView bind and attach its rows, and only rows that fit become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        // Null when the list has no more than i rows.
        return list.getChildAt(i);
    }

    static View row(RecyclerView list, String text) {
        // Lays the list out, then returns the first attached row with a matching descendant text,
        // or null.
        cell(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        // A substring match, so a row whose text contains the wanted text also matches, and the
        // first such row wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A picture that the gallery or camera would give, made by the test. */
    static File picture(String name) throws Exception {
        // Written to the cache directory; a second picture of the same name overwrites the first.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A small solid-colour JPEG, so the file decodes as an image and is never empty.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** A video or audio file as the gallery would give it. */
    static File media(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The content "media " plus the name lets a test recognize the stored bytes, as
        // BackhaulAndLibraryTest does.
        Files.write(f.toPath(), ("media " + name).getBytes());
        return f;
    }

    /** Answers the PictureSelector screen that the tap started, as the gallery would, with these files. */
    static void pickMedia(Activity from, View tapped, String mimeType, int type, File... files) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.tap(tapped);
        AppDriver.settle(100);
        // The gallery request that the tap started, answered below with the files as its
        // selection.
        Intent pick = shadowOf(from).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File f : files) picked.add(new LocalMedia(f.getPath(), mimeType, type, 0));
        shadowOf(from).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        AppDriver.settle(100);
    }

    /** The cover grid's "add" cell opens the gallery; the picked pictures come back. */
    static void pickCovers(Activity from, int gridId, File... files) throws Exception {
        pickCoversAs(from, gridId, "image/jpeg", PictureConfig.TYPE_IMAGE, files);
    }

    static void pickCoversAs(Activity from, int gridId, String mimeType, int type, File... files) throws Exception {
        RecyclerView grid = from.findViewById(gridId);
        // Lays the grid out; its last child is the cell holding the add view.
        cell(grid, 0);
        pickMedia(from, grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.tv_add), mimeType, type, files);
    }

    /** In the next-step auditors dialog: ticks the first one and confirms. */
    static void notifyFirstAuditor() throws Exception {
        // Polls up to 5 s, since the dialog shows after the screen's checks and requests.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView people = dialog.findViewById(R.id.recycler);
        // Ticks the row of the seeded auditor whose id the tests expect in NotifiedUsers.
        tap(people, "李编辑", R.id.rl_select);
        AppDriver.tap(dialog.findViewById(R.id.tv_right));
    }
}
