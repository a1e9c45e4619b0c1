/*
 * Base class for the manuscript tests. It starts and stops the AppDriver's fake server around each
 * test, keeps the main activity returned by logIn, and gives helpers for reaching screens, reading
 * lists and answering dialogs. Lists are read from their rendered views: a list is measured and
 * laid out at a fixed size so that its rows exist, then the texts of its visible TextViews are
 * joined with '|' and searched as one string. Navigation uses Robolectric's started-activity
 * queue: clear empties it before a tap, and started or next poll it for the expected class for up
 * to 8 seconds. Every wait polls through AppDriver.waitFor and fails its assertion on timeout.
 */
package com.raltatec.crydcb.manuscript;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.fragment.main.FunctionFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the manuscript jobs' tests share: the server, a user's way to a screen, reading lists and dialogs. */
public abstract class Screens {

    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own driver,
     * and its server and store hold only what that test sets up.
     */
    protected final AppDriver app = new AppDriver();
    /**
     * Null until logIn runs; tile and the subclasses' mine dereference it, so every test must log
     * in before it navigates.
     */
    protected FragmentActivity main;

    @Before
    public void startServer() throws Exception {
        app.startServer();
    }

    @After
    public void stopServer() {
        app.stopServer();
    }

    protected void logIn(String account, String password) throws Exception {
        // Cast to FragmentActivity because fragment() looks fragments up through the support
        // fragment manager.
        main = (FragmentActivity) app.logIn(account, password);
        AppDriver.settle(500);
    }

    /** The row of the server's manuscripts with this id (null once deleted for good). */
    protected JsonObject row(String id) {
        // Looks the row up by F_Id in the store's "manuscripts" table; status and the workflow
        // checks build on this lookup.
        return app.server.getStore().find("manuscripts", "F_Id", id);
    }

    protected String status(String id) {
        // Reads Status as a string, so callers compare it with strings such as "6". A deleted row
        // makes this throw NullPointerException, which waitFor callers only avoid by testing row()
        // for null instead.
        return row(id).get("Status").getAsString();
    }

    /** Taps the work tile of this menu code and answers the screen it opens. */
    protected <T extends Activity> ActivityController<T> tile(int code, Class<T> cls) throws Exception {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppDriver.settle(300);
        // This code expects page 1 of the main pager to hold the FunctionFragment, with the work
        // grid under it.
        FunctionFragment work = fragment(main, FunctionFragment.class);
        // The tile is found by its label, taken from the server's menus row for this MenuCode, so
        // the grid must show exactly that MenuName. An unknown code throws NullPointerException
        // here.
        String name = app.server.getStore().find("menus", "MenuCode", String.valueOf(code)).get("MenuName").getAsString();
        RecyclerView grid = work.getView().findViewById(R.id.recyclerview_function_list);
        clear();
        tap(item(grid, name));
        return next(cls);
    }

    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // Returns the first attached fragment of the class and fails the test when none is
        // attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    protected static void clear() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The Intent of this activity that the app started (a picker that the test answers for the user). */
    protected static Intent started(Class<? extends Activity> cls) throws Exception {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the Intent it found; it only polls the queue
        // and never launches the activity.
        assertTrue(cls.getSimpleName() + " not started", AppDriver.waitFor(() -> (started[0] = AppDriver.nextStarted(cls)) != null, 8000));
        return started[0];
    }

    /** Waits for the app to start this activity and starts it as the system would. */
    protected static <T extends Activity> ActivityController<T> next(Class<T> cls) throws Exception {
        Intent[] started = new Intent[1];
        assertTrue(cls.getSimpleName() + " not started", AppDriver.waitFor(() -> (started[0] = AppDriver.nextStarted(cls)) != null, 8000));
        // setup() takes the new activity through create, start, resume and becoming visible, with
        // the app's own Intent, as the system would.
        ActivityController<T> c = Robolectric.buildActivity(cls, started[0]).setup();
        AppDriver.settle(300);
        return c;
    }

    /** Back on this screen from the one above it. */
    protected static void back(ActivityController<?> c) throws Exception {
        // Pausing and then resuming stands in for coming back from a screen above, so any reload
        // the screen does on resume runs before the list checks after back.
        c.pause().resume();
        AppDriver.settle(300);
    }

    protected static void tap(View v) {
        AppDriver.tap(v);
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The texts that the list's rows show. */
    protected static String shown(View page) {
        RecyclerView list = recycler(page);
        if (list == null) return ""; // an empty list: the screen shows its empty view instead
        // Without an explicit measure and layout a RecyclerView under Robolectric has no child
        // rows to read.
        layout(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) texts(list.getChildAt(i), out);
        return out.toString();
    }

    /** Waits until the list shows the text (or, with shows false, no longer shows it). */
    protected static void waitList(View list, String text, boolean shows) throws Exception {
        // The message is built before the wait starts, so on failure it shows the list as it was
        // at the start of the wait.
        assertTrue((shows ? "missing: " : "still shown: ") + text + " in " + shown(list),
                AppDriver.waitFor(() -> shown(list).contains(text) == shows, 8000));
    }

    /** The row of the list that shows the text. */
    protected static View item(View page, String text) {
        // Throws NullPointerException when the page holds no list at all, unlike shown, which
        // treats that case as empty.
        RecyclerView list = recycler(page);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder t = new StringBuilder();
            texts(list.getChildAt(i), t);
            // The first row whose joined texts contain the text wins, so a search for a title also
            // matches a row showing a longer title that starts with it.
            if (t.toString().contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + shown(list));
    }

    protected static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** The view if a list, else the first list inside it (null when there is none). */
    private static RecyclerView recycler(View v) {
        // Depth-first and in child order, so a page that nests several lists always gives its
        // first one.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    private static void layout(View v) {
        // Only rows inside 1080 by 6000 pixels are laid out, so rows further down the list are not
        // read and cannot be found.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
    }

    private static void texts(View v, StringBuilder out) {
        // A hidden or gone view skips its whole subtree, so labels the screen hides never count as
        // shown.
        if (v.getVisibility() != View.VISIBLE) return;
        // EditText is a TextView too, so typed text in an editable field is included.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** The latest dialog's view of this id. */
    protected static View dialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails when no dialog was ever shown or the latest one was dismissed; views from an
        // earlier dialog are never used.
        assertTrue("no dialog", d != null && d.isShowing());
        return d.getWindow().getDecorView().findViewById(id);
    }

    /** Confirms the tip dialog. */
    protected static void sure() {
        // The tip dialog's confirm button is iv_right, while the text-input dialog below uses
        // tv_right.
        tap(dialog(R.id.iv_right));
    }

    /** Types into the latest dialog's box and taps its right button (adopt, return, notes). */
    protected static void answer(String text) {
        ((EditText) dialog(R.id.et_name)).setText(text);
        tap(dialog(R.id.tv_right));
    }

    /** Taps the entry of the latest dialog's list that shows this word. */
    protected static void choose(String word) {
        // The chooser dialog's list must have the id recycler; the entry is matched on its text
        // like any other list row.
        tap(item((RecyclerView) dialog(R.id.recycler), word));
    }

    protected static boolean toast(String text) throws Exception {
        // String.valueOf turns a missing toast into "null", so the comparison never throws while
        // waiting.
        return AppDriver.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 8000);
    }

    protected static String toastText() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Lets the requests of a tap finish. */
    protected static void settle() throws Exception {
        // Waits longer than the 300 ms settle after navigation, to give a tap's requests time to
        // finish.
        AppDriver.settle(800);
    }
}
