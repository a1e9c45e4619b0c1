/*
 * Loads the url extra into an X5 web view and ties the view's pause, resume and teardown to the
 * activity lifecycle. contentId and status are read from the intent alongside url and kept in
 * fields, but the page load depends on url alone. All load callbacks are empty because nothing is
 * requested from a server here.
 */
package com.raltatec.crydcb.ui.act.releaselibrarylook;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.ui.widget.x5webview.X5WebView;
import com.raltatec.crydcb.utils.UIUtils;

/**
 * desc   : 发布库稿件查看
 * <p>
 * Opened from PublishLibraryActivity with the item's preview "url", its "status" and
 * "contentId"; shows the preview page in the X5 web view, as HtmlPlayLookActivity does. It makes no
 * server request, so it has no presenter.
 */
public class ReleaseLibraryContentLookActivity extends BaseActivity {

    @BindView(R.id.x5_webview)
    X5WebView x5webView;
    String url;
    String contentId;
    int status;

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
        setShowTitle(true, UIUtils.getString(R.string.manuscript), false, null);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        contentId = getIntent().getStringExtra("contentId");
        // -1 is the value used when the caller sends no status.
        status = getIntent().getIntExtra("status", -1);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        x5webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        x5webView.setWebChromeClient(new WebChromeClient());
        // A null or empty url leaves the view blank instead of calling loadUrl.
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
        // The view and its timers are paused while the screen is hidden; onResume restarts them in
        // the reverse order.
        x5webView.onPause();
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
        // destroy runs before super.onDestroy, so the web view is torn down while the activity is
        // still alive.
        if (x5webView != null) {
            x5webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back inside the page, then closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && x5webView != null && x5webView.canGoBack()) {
            x5webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
