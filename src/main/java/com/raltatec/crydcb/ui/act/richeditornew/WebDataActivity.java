/*
 * Shows an HTML string passed in through the intent inside a WebView, under a preview title.
 * initData reads the "diarys" extra and hands it to initWebView. That method configures the
 * WebView from the activity_show_diarys layout, registers a JavaScript bridge, prefixes CSS that
 * stretches images and videos to full width, and loads the result. No presenter is created, and
 * the four load callbacks do nothing.
 */
package com.raltatec.crydcb.ui.act.richeditornew;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.mvp.BasePresenter;

public class WebDataActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_diarys;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The toolbar title comes from the R.string.preview resource.
        setShowTitle(true, getResources().getString(R.string.preview), false, null);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and the string concatenation in
        // initWebView then turns it into the literal text null.
        String dataStr = getIntent().getStringExtra("diarys");
        initWebView(dataStr);
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {

    }

    @Override
    public void loadSuccess(Object object, int flag) {

    }

    @Override
    public void loadEmpty(Object object, int flag) {

    }


    public void initWebView(String data) {
        WebView mWebView = (WebView) findViewById(R.id.showdiarys);

        WebSettings mWebSettings = mWebView.getSettings();
        // 设置WebView的显示模式
        mWebSettings.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebSettings.setTextSize(WebSettings.TextSize.NORMAL);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript must be on for page scripts to run and to call into the bridge registered
        // below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置WebViewClient
        mWebView.setWebViewClient(new WebViewClient());
        // 使网页去除横向滚动条
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //注入JS方法，关键步骤
        mWebView.addJavascriptInterface(new AndroidJavaScript(getApplication()), "android");
        //设置显示内容
        String imgHead = "</Div><head><style>img{ width:100% !important;}</style></head>";
        // The final HTML order is the video rule, then the image rule, then the data. For example,
        // data "<p>hi</p>" becomes video + imgHead + "<p>hi</p>".
        String video = "</Div><head><style>video{ width:100% !important;}</style></head>";
        String content = imgHead + data;
        String reviewsMessage = video + content;
        // With a null base URL and null history URL, the string is loaded directly as text/html
        // decoded as UTF-8.
        mWebView.loadDataWithBaseURL(null, reviewsMessage, "text/html", "utf-8", null);
    }


    public static class AndroidJavaScript {
        Context mContxt;

        /**
         * It receives the Application context, so holding it here does not keep the activity
         * alive.
         */
        public AndroidJavaScript(Context context) {
            mContxt = context;
        }

        @JavascriptInterface   // js 接口， 标注一下
        public void returnAndroid(String data) {
            if (!data.isEmpty() && !data.equals("")) {
                return;
            }
        }

    }
}
