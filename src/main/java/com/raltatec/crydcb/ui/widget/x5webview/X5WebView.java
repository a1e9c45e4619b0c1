/*
 * Configures the imported WebView the same way in every constructor. It turns on JavaScript and
 * DOM storage, scales pages to the screen width, allows file access and media playback without a
 * user gesture, and keeps link navigation inside the view.
 */
package com.raltatec.crydcb.ui.widget.x5webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯 X5 内核的 WebView（预览页、H5 播放页）：开启 JS 和本地存储，页面自适应屏幕，
 * 页面内的链接在本控件内打开（页面可再 setWebViewClient 替换）。
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode zooms the page out so its layout width fits
        // the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps links in this view instead of
                // handing them to another app; a later setWebViewClient call replaces this
                // behavior.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
