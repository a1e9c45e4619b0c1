// Stand-in for TUIKit (Tencent Cloud IM UI kit, not served): its toast helper.
package com.tencent.qcloud.tim.uikit.utils;

import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public final class ToastUtil {

    /**
     * This stub makes and shows the toast on the calling thread, unlike TUIKit, which posts it to
     * the main thread.
     */
    public static void toastLongMessage(String message) {
        Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void toastShortMessage(String message) {
        Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    private ToastUtil() {
    }
}
