/*
 * Shows a toast from any thread. show drops null or empty messages and builds the toast inside a
 * Runnable. It runs that Runnable at once on the main thread, or posts it to the main looper from
 * any other thread.
 */
package com.raltatec.crydcb.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast 工具，可在任意线程调用（切回主线程显示）
 */
public class CustomToast {

    /**
     * 屏幕中间显示短 Toast
     */
    public static void showShortGravityCenter(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    public static void showLong(CharSequence msg) {
        show(msg, Toast.LENGTH_LONG, false);
    }

    private static void show(final CharSequence msg, final int duration, final boolean center) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The context comes from UIUtils.getContext(), so callers need not pass one.
                Toast toast = Toast.makeText(UIUtils.getContext(), msg, duration);
                if (center) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        };
        // Toasts need a thread with a Looper, so posting to the main looper lets background
        // callers use this too.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
