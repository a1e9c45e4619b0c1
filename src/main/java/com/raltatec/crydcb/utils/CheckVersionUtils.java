/*
 * Reads the installed app's version name and label from PackageManager, and compares dotted
 * version strings numerically, segment by segment.
 */
package com.raltatec.crydcb.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class CheckVersionUtils {

    /**
     * 当前版本名，如 "1.0.3"；取不到时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing version name becomes an empty string, so callers never get null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 按点分的各段数字比较两个版本名，如 "1.0.10" 新于 "1.0.9"；a 较新时返回正数
     */
    public static int compareVersion(String a, String b) {
        // A null argument throws NullPointerException from trim.
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Keeps the first run of digits after any leading non-digits and drops leading zeros:
            // "v2" gives "2", "3-beta" gives "3", "007" gives "7". A missing segment compares like
            // "0", so "1.0" equals "1".
            String p = i < x.length ? x[i].replaceAll("^\\D*(\\d*).*$", "$1").replaceFirst("^0+", "") : "";
            String q = i < y.length ? y[i].replaceAll("^\\D*(\\d*).*$", "$1").replaceFirst("^0+", "") : "";
            // Digit strings without leading zeros compare by length first, then by characters, so
            // there is no int overflow on long segments; "1.0.10" against "1.0.9" gives 2 - 1 = 1
            // at the third segment.
            int c = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * 应用名称
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }
}
