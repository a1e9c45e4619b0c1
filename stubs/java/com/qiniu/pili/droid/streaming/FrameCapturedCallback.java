// Stand-in for Qiniu PLDroidMediaStreaming (not served): gets a captured frame.
package com.qiniu.pili.droid.streaming;

import android.graphics.Bitmap;

public interface FrameCapturedCallback {
    void onFrameCaptured(Bitmap bitmap);
}
