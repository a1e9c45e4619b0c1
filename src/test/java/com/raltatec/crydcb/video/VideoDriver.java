/*
 * Drives the app under Robolectric for the video tests. It logs in with the websocket service
 * wired up by hand, opens a work-grid tile by its menu code, waits for the activity the app starts
 * and builds it, and hands activity results back. Views are laid out at a fixed size so that lists
 * bind their rows before texts are read from them. Peer opens a second websocket to the test
 * server and waits for messages while pumping the main looper, so the app keeps running during the
 * wait. logInConnected comes first, and the other helpers take the main activity it returns.
 */
package com.raltatec.crydcb.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.fragment.main.FunctionFragment;
import com.zhangke.websocket.WebSocketService;
import com.zhangke.websocket.WebSocketSetting;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The host's part for the video, live and connection tests: the websocket service, the work grid, started screens. */
final class VideoDriver {

    private VideoDriver() {
    }

    /** Logs in with the websocket service run as the system would (bound by the pages, started by the app). */
    static Activity logInConnected(AppDriver app, String account, String password) throws Exception {
        WebSocketSetting.setConnectUrl(null);
        // Robolectric creates the service here, and binding to its component then hands back this
        // instance's binder, so every page that binds reaches the same service object.
        WebSocketService service = Robolectric.buildService(WebSocketService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), WebSocketService.class), service.onBind(null));
        // Connections are counted before login so that the wait below needs a new connection, not
        // one the server already held.
        int before = app.server.getSockets().getConnections().size();
        Activity main = app.logIn(account, password);
        // Robolectric only records startService calls and runs no started service, so the start is
        // played here by hand after login, with a null intent and start id 1.
        service.onStartCommand(null, 0, 1);
        // Fails the login when no new connection reaches the server within the 10000 passed to
        // waitFor.
        if (!AppDriver.waitFor(() -> app.server.getSockets().getConnections().size() > before, 10000)) {
            throw new AssertionError("the app did not connect its websocket");
        }
        AppDriver.settle(300);
        return main;
    }

    /** Taps the work grid's tile of this menu code. */
    static void tapTile(AppDriver app, Activity main, int code) throws Exception {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppDriver.settle(300);
        // If several FunctionFragments are attached, the last one is used; one must exist, since
        // its view is read below.
        FunctionFragment work = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof FunctionFragment) work = (FunctionFragment) f;
        }
        // Tiles show names, not codes, so the code is turned into the MenuName of the server's
        // menu with that MenuCode. With several matches the last one wins, and a code that no menu
        // has leaves name null.
        String name = null;
        for (JsonElement e : app.server.getStore().menus()) {
            if (e.getAsJsonObject().get("MenuCode").getAsInt() == code) name = e.getAsJsonObject().get("MenuName").getAsString();
        }
        // The main grid is searched before the personal one, and the first tile whose name label
        // equals the menu name is tapped.
        for (int gridId : new int[]{R.id.recyclerview_function_list, R.id.recyclerview_functionpersonal_list}) {
            // Without a layout pass a RecyclerView has no child views, so laidOut is what makes
            // the tiles exist here.
            RecyclerView grid = laidOut(work.getView().findViewById(gridId));
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_tvname)).getText().toString())) {
                    AppDriver.tap(grid.getChildAt(i));
                    return;
                }
            }
        }
        // Reached when neither grid shows a tile of that name, including tiles that lie below the
        // 4000-pixel height laidOut gives.
        throw new AssertionError("no tile " + code);
    }

    /** Waits for the app to start an activity of this class and starts it as the system would. */
    static <T extends Activity> T open(Class<T> cls) throws Exception {
        // A one-slot array lets the lambda store the intent it found, since a lambda can only read
        // effectively final locals.
        Intent[] next = new Intent[1];
        if (!AppDriver.waitFor(() -> (next[0] = AppDriver.nextStarted(cls)) != null, 10000)) {
            throw new AssertionError(cls.getSimpleName() + " was not started");
        }
        // setup runs the activity through create, start and resume with the intent the app sent,
        // so it sees the same extras.
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** Hands the finished activity's result to the one that started it for a result. */
    static void returnTo(Activity caller, Activity finished) {
        // receiveResult finds the request code by the request intent, so the finished activity's
        // own intent is passed to match the startActivityForResult call that launched it.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * Lays the view out 1080 pixels wide and at least 4000 high. It is measured with a cap of 4000
     * and laid out at the larger of its measured height and 4000, so a view measuring 2500 still
     * gets 4000. Lists create rows only for that area, so rows below it are not found.
     */
    static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 4000));
        return view;
    }

    /** The texts that the view and its children show. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only a TextView's own visibility is checked, so one inside a hidden parent is still
        // collected; texts come in depth-first order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Another party on the websocket (a colleague's device, the web console) as this user id. */
    static final class Peer extends WebSocketListener {
        /**
         * Filled on OkHttp's reader thread and drained by next on the test thread, hence a
         * thread-safe queue.
         */
        final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
        final WebSocket socket;

        Peer(AppDriver app, String userId) throws InterruptedException {
            // The user id is appended to the server's socket address, so the server tells peers
            // apart by that suffix.
            socket = new OkHttpClient().newWebSocket(new Request.Builder().url(app.server.getSockets().getSocketUrl() + userId).build(), this);
            // The constructor returns only after a message of datatype "0" arrives, or throws
            // after 10 seconds.
            next("0");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            received.add(new com.google.gson.JsonParser().parse(text).getAsJsonObject());
        }

        /** The next message of this datatype, while the app goes on working. */
        JsonObject next(String datatype) throws InterruptedException {
            // The deadline is wall-clock time, 10 seconds from the call.
            long deadline = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < deadline) {
                // Messages of other datatypes are taken off the queue and dropped, so a later next
                // call cannot see them.
                JsonObject m = received.poll(20, TimeUnit.MILLISECONDS);
                // Returns the datacontent object, not the whole message.
                if (m != null && datatype.equals(m.get("datatype").getAsString())) return m.getAsJsonObject("datacontent");
                // Each 20 ms turn also advances the main looper by 20 ms, so app work posted there
                // goes on while the peer waits.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            }
            throw new AssertionError("no message " + datatype);
        }
    }
}
