/*
 * Tracks open activities in a static stack so any caller can get the top live activity or finish
 * them all. addActivity keeps the stack free of destroyed entries and duplicates. The readers skip
 * activities that are finishing or destroyed rather than relying on removal.
 */
package com.raltatec.crydcb.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Activity 栈管理：记录打开的 Activity，取当前 Activity，结束全部 Activity，退出应用。
 */
public class AppManager {

    /**
     * Static, so every AppManager reference shares one stack; index 0 is the oldest entry.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加 Activity 到栈
     */
    public void addActivity(Activity activity) {
        // Walking from the end lets remove(i) run without shifting entries that have not been
        // checked yet.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).isDestroyed()) {
                activityStack.remove(i);
            }
        }
        // Removing first means re-adding an activity moves it to the top instead of storing it
        // twice.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    /**
     * 当前 Activity（最后加入且还没有结束的那个），没有时为 null
     */
    public Activity currentActivity() {
        // Scans from the newest entry, so a finishing top activity yields the one below it.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 栈里是否有这个类的 Activity
     */
    public boolean isExsitMianActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Matches the exact class, so a subclass of cls does not count.
            if (activity.getClass().equals(cls) && !activity.isFinishing() && !activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 退出应用：结束所有 Activity。调用方（退出登录、登录失效）在这之前已打开登录页，
     * 所以这里不结束本进程。
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
