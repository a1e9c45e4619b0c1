// Stand-in for Qiniu PLDroid MediaStreaming (com.qiniu.pili.droid.streaming, not served): the SDK's one-time set-up; nothing to set up here, it only records the context.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public final class StreamingEnv {
    private static Context sContext;

    private StreamingEnv() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
