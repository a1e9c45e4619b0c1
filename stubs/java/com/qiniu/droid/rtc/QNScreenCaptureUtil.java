// Stand-in for Qiniu RTC (com.qiniu:qndroid-rtc, not served): asks the user to allow screen capture.
package com.qiniu.droid.rtc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

public final class QNScreenCaptureUtil {

    /** The request code of the system's screen-capture consent screen. */
    public static final int SCREEN_CAPTURE_PERMISSION_REQUEST_CODE = 0x6688;

    /** Starts the system's screen-capture consent screen; the answer comes to the activity's onActivityResult. */
    public static boolean requestScreenCapture(Activity activity) {
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (manager == null) {
            return false;
        }
        activity.startActivityForResult(manager.createScreenCaptureIntent(), SCREEN_CAPTURE_PERMISSION_REQUEST_CODE);
        return true;
    }

    /** True when the answer is the screen-capture consent, granted. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return requestCode == SCREEN_CAPTURE_PERMISSION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null;
    }

    private QNScreenCaptureUtil() {
    }
}
