/*
 * An AppCompatEditText that takes the right compound drawable from the layout as a clear icon,
 * shows it only while there is text, and empties the field on a tap that ends over it. A
 * TextWatcher keeps the icon in step with every text change, including the clearing itself.
 */
package com.raltatec.crydcb.ui.widget.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有内容时在右侧显示 drawableRight（布局里设置），点它清空内容。
 */
public class XEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public XEditText(Context context) {
        super(context);
        init();
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right-hand drawable. It is read only here, so without one in the layout
        // the whole clear feature stays off.
        clearDrawable = getCompoundDrawables()[2];
        updateClear();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClear();
            }
        });
    }

    private void updateClear() {
        if (clearDrawable == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        // Left, top and bottom drawables are kept; only the right slot switches between the icon
        // and nothing.
        setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], length() > 0 ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone is the icon's width measured in from the right padding. Example: width 600,
        // paddingRight 20 and a 48-pixel icon make any lift at x ≥ 532 clear the text.
        if (clearDrawable != null && length() > 0 && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            setText("");
            // Consuming the UP keeps the base class from also treating the tap as a cursor
            // placement.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
