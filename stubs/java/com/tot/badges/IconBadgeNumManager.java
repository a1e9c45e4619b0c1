// Stand-in for IconBadgeNumManager (com.tot.badges, not served): sets the number on the launcher icon.
package com.tot.badges;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;

/** Sends the launchers' badge broadcast (BADGE_COUNT_UPDATE) with the app's launcher activity. */
public class IconBadgeNumManager {

    /**
     * Sends only the generic badge broadcast and returns the notification unchanged, unlike the
     * library, which picks a way of setting the badge for each launcher vendor.
     */
    public Notification setIconBadgeNum(Application context, Notification notification, int count) throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch != null ? launch.getComponent() : null;
        if (component == null) {
            throw new Exception("no launcher activity for " + context.getPackageName());
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
        return notification;
    }
}
