/*
 * Adds no behaviour to AppCompatImageView; the three constructors pass straight through, so it can
 * be created in code or inflated from XML with a style.
 */
package com.raltatec.crydcb.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 本地视频列表的封面图（MyVideoCursorAdapter 的 iv_coverimag），普通 ImageView。
 */
public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
