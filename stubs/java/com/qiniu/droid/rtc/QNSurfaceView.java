// Stand-in for Qiniu RTC (com.qiniu:qndroid-rtc, not served): where the camera would show; a plain dark area.
package com.qiniu.droid.rtc;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class QNSurfaceView extends View {

    public QNSurfaceView(Context context) {
        this(context, null);
    }

    public QNSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain grey View here. The real one renders video frames.
        setBackgroundColor(Color.DKGRAY);
    }
}
