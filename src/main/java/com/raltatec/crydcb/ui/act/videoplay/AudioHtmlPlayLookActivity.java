/*
 * Shows an audio preview by loading a server web page into an X5WebView. initData reads the audio
 * path and an optional cover image path from the launching intent. It URL-encodes them as query
 * parameters of the preview page under BaseContent.baseUrl and loads that page. The web view is
 * paused, resumed and destroyed along with the activity, and the back key steps through web
 * history first.
 */
package com.raltatec.crydcb.ui.act.videoplay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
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

public class AudioHtmlPlayLookActivity extends BaseActivity {
    String videoPath;
    /**
     * The empty default does not last: initData overwrites it with the intent extra, which is null
     * if absent, hence the null-or-empty check there.
     */
    String videoPathFm = "";
    private AudioManager mAudioManager;

    private boolean isPause = false;


    /**
     * Assigned by AudioHtmlPlayLookActivity_ViewBinding, which throws if the layout has no view
     * with this id.
     */
    @BindView(R.id.x5_webview)
    X5WebView x5webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audiohtmlplaylook_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.audio_preview), false,null);
    }

    @Override
    protected void initData() {



        videoPath = getIntent().getStringExtra("videoPath");
        videoPathFm = getIntent().getStringExtra("videoPathFm");

        try {
            // The cover is added as playimage only when non-empty. For example, audio dir/a.mp3
            // with cover dir/b.jpg gives
            // previewaudio.html?audiourl=dir%2Fa.mp3&playimage=dir%2Fb.jpg, while an empty cover
            // leaves only audiourl.
            if (videoPathFm != null && videoPathFm.length() != 0) {
                startPlay(BaseContent.baseUrl + "wap/preview/previewaudio.html?audiourl=" + URLEncoder.encode(videoPath, "UTF-8")+"&playimage="+URLEncoder.encode(videoPathFm, "UTF-8"));
            }else {
                startPlay(BaseContent.baseUrl + "wap/preview/previewaudio.html?audiourl=" + URLEncoder.encode(videoPath, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected;
            // if it ran, no page would load and only the stack trace would print.
            e.printStackTrace();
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
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Timers are paused after the view and resumed before it, so the page's scripts stay
        // stopped while the activity is not in front.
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
        if (x5webView != null) {
            // The web view is destroyed before super.onDestroy runs.
            x5webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's own history. The event is consumed only on SDK level
        // 16 or higher; on lower levels it still reaches super.onKeyDown after goBack. With no
        // history, back goes straight to the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (x5webView != null && x5webView.canGoBack()) {
                x5webView.goBack();
                if (Integer.parseInt(Build.VERSION.SDK) >= 16) return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startPlay(String vedioUrl) {

        x5webView.loadUrl(vedioUrl);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        x5webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // startPlay is called once, from initData; each call would set the window format again and
        // install a fresh WebChromeClient.
        x5webView.setWebChromeClient(new WebChromeClient());
    }
}
