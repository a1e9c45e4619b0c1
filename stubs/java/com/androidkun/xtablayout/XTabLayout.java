// Stand-in for XTabLayout (com.androidkun:XTabLayout, not served): the support library's TabLayout under the XTabLayout name.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The library's own xTab attributes are not read; only TabLayout's apply.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
