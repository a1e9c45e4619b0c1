/*
 * Fills the camera preview area with a dark gray background and draws a light gray label in the
 * middle. The constructors set up the paint once, and onDraw only draws the text.
 */
package com.raltatec.crydcb.ui.widget.videoconnection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 推流页的相机预览区域。推流由 Qiniu 的替身（stubs/）完成，没有相机画面，这里只画一块深色占位区。
 */
public class CameraPreviewFrameView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CameraPreviewFrameView(Context context) {
        this(context, null);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        paint.setColor(Color.LTGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // Multiplying by scaledDensity makes the size 16sp, so it follows the user's font scale;
        // at a scaledDensity of 2.0 the text is 32 px.
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The y value is the text baseline, so the label sits slightly above the exact vertical
        // center.
        canvas.drawText("相机预览", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
