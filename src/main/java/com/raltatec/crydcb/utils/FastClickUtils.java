/*
 * Throttles clicks with two separate static timestamps, one for each window: 1000 ms for
 * isFastClick and 500 ms for isFastDoubleClick.
 */
package com.raltatec.crydcb.utils;

/**
 * 防止重复点击：两次点击间隔太短时返回 true
 */
public class FastClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static final long MIN_DOUBLE_CLICK_DELAY_TIME = 500;

    private static long lastClickTime;
    private static long lastDoubleClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The timestamp starts at 0, so the first call is never fast. It only moves on an accepted
        // click, so rejected clicks do not extend the window: clicks at 0, 600 and 1100 ms give
        // false, true, false.
        boolean fast = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastDoubleClickTime < MIN_DOUBLE_CLICK_DELAY_TIME;
        if (!fast) {
            lastDoubleClickTime = now;
        }
        return fast;
    }
}
