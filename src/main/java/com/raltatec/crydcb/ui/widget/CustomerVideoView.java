/*
 * A VideoView that fills whatever size its parent offers, ignoring the video's proportions, and
 * registers with MediaHelp when started and unregisters when detached.
 */
package com.raltatec.crydcb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

/**
 * 铺满父布局的 VideoView（不按视频比例缩小），开始播放时登记到 MediaHelp，便于界面统一暂停和恢复。
 */
public class CustomerVideoView extends VideoView {

    public CustomerVideoView(Context context) {
        super(context);
    }

    public CustomerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a preferred size of 0, getDefaultSize returns the spec size under EXACTLY and
        // AT_MOST and 0 under UNSPECIFIED, so the video's aspect ratio never affects measurement.
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    public void start() {
        MediaHelp.setPlayer(this);
        super.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only clears MediaHelp if this view is still the registered one, so the static field
        // stops holding a detached view.
        MediaHelp.release(this);
        super.onDetachedFromWindow();
    }
}
