/*
 * Drives the app's screens as a user would for Robolectric tests. tile and meRow switch the main
 * pager to the work or Me tab, find the target view and pass it to open, which taps it and follows
 * the activity it starts. list, tab and row force a phone-sized layout (1080 px wide, at most 4000
 * px tall) so list rows exist before they are matched by text through shows. The dialog helpers
 * act on the dialog Robolectric recorded last, so each must run right after the step that shows
 * that dialog.
 */
package com.raltatec.crydcb.clues;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.fragment.main.FunctionFragment;
import com.raltatec.crydcb.ui.fragment.main.MeFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The steps the clue and topic tests take as a user: work tiles, Me rows, list tabs and rows, dialogs. */
public final class Screens {

    private Screens() {
    }

    /** Taps the work grid's tile of this menu code and starts the screen it opens. */
    public static Activity tile(AppDriver app, Activity main, int code) throws Exception {
        String name = null;
        // The loop never breaks, so when two menu entries share a code, the last one's name is
        // used.
        for (JsonElement e : app.server.getStore().menus()) {
            if (e.getAsJsonObject().get("MenuCode").getAsInt() == code) name = e.getAsJsonObject().get("MenuName").getAsString();
        }
        View grids = tab(main, 1, FunctionFragment.class).getView();
        // The tile may be in either the shared or the personal grid, so both are searched in this
        // order and the first match is tapped.
        for (int gridId : new int[]{R.id.recyclerview_function_list, R.id.recyclerview_functionpersonal_list}) {
            View t = row(grids.findViewById(gridId), name);
            if (t != null) return open(t);
        }
        throw new AssertionError("no tile " + code);
    }

    /** Taps a row of the Me tab and starts the screen it opens. */
    public static Activity meRow(Activity main, int rowId) throws Exception {
        return open(tab(main, 2, MeFragment.class).getView().findViewById(rowId));
    }

    /** Taps the view and starts the screen of this app that it opens. */
    public static Activity open(View view) throws Exception {
        // Emptying the queue of started activities first means the wait below reacts only to what
        // this tap starts, not to an earlier leftover.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.tap(view);
        // The boolean from waitFor is ignored, so followStarted runs even if nothing started
        // within 5000 ms.
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        return AppDriver.followStarted("com.raltatec.crydcb");
    }

    /**
     * Selects the pager page, settles 300 ms, then returns the first fragment of cls the
     * activity's fragment manager holds, throwing if there is none.
     */
    private static <T extends Fragment> T tab(Activity main, int index, Class<T> cls) throws Exception {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(index);
        AppDriver.settle(300);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The list of the host's tab, once it shows a row with this text (or, for null, once it has loaded). */
    public static RecyclerView list(Activity host, int tab, String text) throws Exception {
        ViewPager pager = host.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // A one-slot array lets the lambda keep the list it last looked at so it can be returned
        // after the wait.
        RecyclerView[] list = new RecyclerView[1];
        AppDriver.waitFor(() -> f.getView() != null
                && row(list[0] = f.getView().findViewById(R.id.recyclerview_task_list), text == null ? "" : text) != null, 5000);
        // After the first row appears, the extra 500 ms gives the rest of the loaded list time to
        // settle.
        if (text == null) AppDriver.settle(500);
        return list[0];
    }

    /** What the host's tab shows, laid out as on a phone (an empty list shows the empty view instead). */
    public static View tab(Activity host, int tab) throws Exception {
        ViewPager pager = host.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        AppDriver.settle(300);
        View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        // Measuring 1080 px exactly by at most 4000 px, then laying out at that size, gives the
        // views real sizes without a window.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 4000);
        return v;
    }

    /** The row (a direct child) of the list that shows this text in one of its views, laid out as on a phone. */
    public static View row(RecyclerView list, String text) {
        // RecyclerView creates its child rows only during layout, so without this pass
        // getChildCount stays 0; only rows that fit in 4000 px become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Whether the view or one of its children shows a text that holds this one. */
    public static boolean shows(View v, String text) {
        // This is a substring match, depth first with the view's own text checked before its
        // children: text "ab" matches a view showing "xab1".
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the view of this id in the latest dialog. */
    public static void inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.tap(dialog.findViewById(id));
    }

    /** Waits until the screen has read the users it offers in its notify-people dialog (asked for as it opens). */
    public static void usersRead(Activity screen) throws Exception {
        // getDeclaredField finds only fields declared on the screen's own class, not inherited
        // ones.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField("nextStepAuditorsBeans");
        f.setAccessible(true);
        if (!AppDriver.waitFor(() -> !((java.util.List<?>) f.get(screen)).isEmpty(), 5000)) throw new AssertionError("no users read");
    }

    /** In the notify-people dialog: picks the user of this name and confirms. */
    public static void notify(String realName) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Taps the row's rl_select control rather than the row, then the dialog's tv_right to
        // confirm; the row must already be laid out.
        AppDriver.tap(row(dialog.findViewById(R.id.recycler), realName).findViewById(R.id.rl_select));
        AppDriver.tap(dialog.findViewById(R.id.tv_right));
    }
}
