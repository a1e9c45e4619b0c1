/*
 * Adds no behaviour to WebView; the constructors only forward, so it can be built in code or
 * inflated from XML.
 */
package com.raltatec.crydcb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 链接稿件详情页显示链接网页的 WebView（设置由页面自己完成）。
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
