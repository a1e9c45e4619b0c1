/*
 * Displays one web page chosen by the caller and keeps all navigation inside the same view. The
 * title is resolved once in initToolbar and the page is loaded in initData. The lifecycle methods
 * pause, resume and destroy the web view along with the activity. Back first walks the page
 * history and only then leaves the screen.
 */
package com.raltatec.crydcb.ui.act.taskcenter.taskdetails;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.ui.widget.x5webview.X5WebView;

/**
 * desc   : 内容查看（预览、用户协议、关联内容）
 * <p>
 * Opened with the page "url" and the title "name"; the detail screens' preview also passes the
 * manuscript's "manuName", which then stands in the title bar. Shows the page in the X5 web view,
 * as ReleaseLibraryContentLookActivity does; no server request, so no presenter.
 */
public class ContentLookActivity extends BaseActivity {

    @BindView(R.id.x5_webview)
    X5WebView x5webView;
    String url;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_htmlplaylook_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("name");
        String manuName = getIntent().getStringExtra("manuName");
        // 有稿件名称时标题显示稿件名称
        setShowTitle(true, manuName != null && manuName.length() > 0 ? manuName : name, false, null);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        x5webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        x5webView.setWebChromeClient(new WebChromeClient());
        // 页面内的链接仍在本页打开
        x5webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String u) {
                // Every link is loaded here whatever its scheme, because nothing is filtered
                // before loadUrl.
                view.loadUrl(u);
                return true;
            }
        });
        // A missing or empty url leaves the view blank.
        if (url != null && url.length() > 0) {
            x5webView.loadUrl(url);
        }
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

    @Override
    public void onPause() {
        super.onPause();
        x5webView.onPause();
        // Timers are paused after the page, and onResume restarts them in the reverse order.
        x5webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        x5webView.resumeTimers();
        x5webView.onResume();
    }

    @Override
    protected void onDestroy() {
        if (x5webView != null) {
            // The web view is released before the activity's own teardown runs.
            x5webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先在页面内后退，再关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK && x5webView != null && x5webView.canGoBack()) {
            x5webView.goBack();
            return true;
        }
        // Other keys, and back with no page history left, fall through to the base handling.
        return super.onKeyDown(keyCode, event);
    }
}
