/*
 * Draws any image content clipped to the largest circle centred in the view.
 */
package com.raltatec.crydcb.ui.widget.circleimg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）：按控件内切圆裁剪后再绘制，图片来源不限（setImageResource、Glide 等）。
 */
public class CircleImg extends AppCompatImageView {

    /**
     * Reused on every draw so no Path is allocated per frame.
     */
    private final Path clipPath = new Path();

    public CircleImg(Context context) {
        super(context);
    }

    public CircleImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        clipPath.reset();
        // The radius is half the shorter side, so a 200x100 view shows a circle of diameter 100
        // centred at (100, 50), and everything outside it is cut away.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // save/restore keeps the clip limited to this view's own drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
