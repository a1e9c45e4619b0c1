// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push, not served): no push server is reached; gives the device id.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;

import java.util.UUID;

/** The device id is the device's ANDROID_ID, or a random UUID kept in the app's preferences. */
public final class PushServiceFactory {

    private static CloudPushService service;

    public static void init(Context context) {
        final Context app = context.getApplicationContext();
        service = () -> {
            // Computed on each getDeviceId call, not at init. The SDK's id instead comes from its
            // push registration.
            String id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
            SharedPreferences prefs = app.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
            id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", id).apply();
            }
            return id;
        };
    }

    /** null before init. */
    public static CloudPushService getCloudPushService() {
        return service;
    }

    private PushServiceFactory() {
    }
}
