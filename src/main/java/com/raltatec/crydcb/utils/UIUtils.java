/*
 * Reaches the application Context held by App and derives resources, strings, colours and pixel
 * sizes from it, so callers need no Context of their own.
 */
package com.raltatec.crydcb.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.raltatec.crydcb.App;

/**
 * 取全局 Context、资源、字符串、颜色和 dp 换算
 */
public class UIUtils {

    public static Context getContext() {
        return App.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    /**
     * dp 转 px
     */
    public static int dip2Px(int dip) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5 px.
        return (int) (dip * density + 0.5f);
    }
}
