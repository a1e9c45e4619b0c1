/*
 * Shows a video preview by loading a server-hosted HTML page in an X5 web view and passing the
 * video URL, plus an optional cover image, as URL-encoded query parameters. initData reads the
 * intent extras and hands the finished address to startPlay. The lifecycle overrides pause and
 * resume the web view and its timers, and destroy it on exit. The back key first steps back
 * through the page's history before the activity handles it.
 */
package com.raltatec.crydcb.ui.act.videoplay;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.BaseContent;
import com.raltatec.crydcb.ui.act.modifypassword.ModifyPasswordPresenter;
import com.raltatec.crydcb.ui.widget.x5webview.X5WebView;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 *  介绍 ：预览h5播放视频页
 */
public class HtmlPlayLookActivity extends BaseActivity{

    /**
     * videoPath is the video address the page plays; videoPathFm is an optional cover image that
     * is added to the query only when it is non-empty.
     */
    String videoPath,videoPathFm;

    @BindView(R.id.x5_webview)
    X5WebView x5webView;

    @Override
    protected ModifyPasswordPresenter createPresenter() {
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
        setShowTitle(true, UIUtils.getString(R.string.video_preview),false,null);
    }

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("videoPath");
        videoPathFm = getIntent().getStringExtra("videoPathFm");
        try {

            // A null or empty cover gives a URL with only videourl; otherwise playimage is
            // appended. Each value is encoded as UTF-8 so characters such as & or ? in a path
            // cannot split the query; for example "a b&c" becomes "a+b%26c".
            if(videoPathFm==null||videoPathFm.length()==0){
                startPlay(BaseContent.baseUrl+"wap/preview/previewvideo.html?videourl="+ URLEncoder.encode(videoPath,"UTF-8"));
            }else {
                startPlay(BaseContent.baseUrl+"wap/preview/previewvideo.html?videourl="+URLEncoder.encode(videoPath,"UTF-8")+"&playimage="+URLEncoder.encode(videoPathFm,"UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadStart(Object object, int tag) {

    }

    @Override
    public void loadFail(Object object, int tag) {

    }

    @Override
    public void loadSuccess(Object object, int tag) {

    }

    @Override
    public void loadEmpty(Object object, int tag) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // The web view is paused before its timers, and onResume undoes these steps in the reverse
        // order.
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
        // The web view is destroyed before super.onDestroy runs, and only if the field was bound.
        if (x5webView != null) {
            x5webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, back navigates within it. On API 16 and above the key is
        // consumed there. Build.VERSION.SDK holds the API level as text, so "15" falls through to
        // super.onKeyDown after goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (x5webView != null && x5webView.canGoBack()) {
                x5webView.goBack();

                if(Integer.parseInt(Build.VERSION.SDK) >= 16) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     *
     * 开始播放
     *
     */
    private void startPlay(String vedioUrl){
        //加载链接地址
        x5webView.loadUrl(vedioUrl);
        // The window format and over-scroll mode are set after loadUrl, and a default
        // WebChromeClient is attached last.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        x5webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        //设置webChromeClient,主要协助处理网页标题、进度条等
        x5webView.setWebChromeClient(new WebChromeClient());

    }
}
