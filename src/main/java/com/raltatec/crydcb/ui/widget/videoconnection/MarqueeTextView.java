/*
 * Keeps a single line of text scrolling as a marquee whenever it is wider than the view. init sets
 * single-line mode and the marquee, and isFocused makes the view report focus so scrolling starts
 * without real focus.
 */
package com.raltatec.crydcb.ui.widget.videoconnection;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 单行跑马灯文字：文字超出宽度时一直滚动（不需要获得焦点）。
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee loop forever instead of stopping after a few
        // passes.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // The marquee only runs on a focused view, so always reporting focus keeps it scrolling
        // even while another view holds focus.
        return true;
    }
}
