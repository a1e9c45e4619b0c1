/*
 * Switches status bar icons between dark and light by adding or clearing
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view. The one-argument StatusBarLightMode picks the
 * type for the running system, applies it and returns it. Callers can then pass that same type to
 * the other methods.
 */
package com.raltatec.crydcb.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏图标颜色：浅色模式（深色图标）/ 深色模式（浅色图标）。
 * 返回值 type：3 表示用 Android 6.0 的 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 设置成功，0 表示系统不支持。
 */
public class StatusBarColorUtils {

    /**
     * 设置浅色模式并返回可用的 type
     */
    public static int StatusBarLightMode(Activity activity) {
        // Below Android 6.0 the type is 0, and every method then leaves the window unchanged.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 3 : 0;
        StatusBarLightMode(activity, type);
        return type;
    }

    /**
     * 已知 type 时设置浅色模式（深色图标）
     */
    public static void StatusBarLightMode(Activity activity, int type) {
        if (type == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR adds only this flag and keeps other UI flags, such as layout-fullscreen.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 已知 type 时设置深色模式（浅色图标）
     */
    public static void StatusBarDarkMode(Activity activity, int type) {
        if (type == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // AND NOT clears only this flag, which gives light icons.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
