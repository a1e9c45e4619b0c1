/*
 * Shows a video preview page in an X5WebView, above text fields for name, label, time and
 * description, and offers a download. initData reads every value from the launching intent and
 * fills each text view, using a placeholder when the extra is null or empty. It shows the download
 * button only when a download URL exists, then loads the server preview page with the encoded
 * video URL and an optional cover URL. Tapping download asks for confirmation before the download
 * starts. The web view pauses, resumes and is destroyed with the activity, and the back key walks
 * web history first.
 */
package com.raltatec.crydcb.ui.act.videoplay;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.BaseContent;
import com.raltatec.crydcb.path.PathStorage;
import com.raltatec.crydcb.ui.act.modifypassword.ModifyPasswordPresenter;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.widget.x5webview.X5WebView;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HtmlPlayActivity extends BaseActivity {
    String videoPath;
    /**
     * Overwritten in initData by the intent extra, which is null if absent; the later
     * null-or-empty check covers both cases.
     */
    String videoPathFm = "";
    String videoName;
    String videoLable;
    String videoTime;
    String videoDescribe;
    String videoDownloadUrl;
    /**
     * Used only as the extension of the saved file: videoName "clip" and videoType "mp4" give
     * clip.mp4.
     */
    String videoType;
    String previewurl;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    /**
     * Bound by HtmlPlayActivity_ViewBinding along with the text views above and tv_download.
     */
    @BindView(R.id.x5_webview)
    X5WebView x5webView;

    @BindView(R.id.tv_download)
    TextView tvDownload;

    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_htmlplay_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.video_preview), false,null);
    }

    @Override
    protected void initData() {



        videoPath = getIntent().getStringExtra("videoPath");
        videoPathFm = getIntent().getStringExtra("videoPathFm");

        videoName = getIntent().getStringExtra("videoName");
        videoLable = getIntent().getStringExtra("videoLable");
        videoTime = getIntent().getStringExtra("videoTime");
        videoDescribe = getIntent().getStringExtra("videoDescribe");
        videoDownloadUrl = getIntent().getStringExtra("videoDownloadUrl");
        videoType=getIntent().getStringExtra("videoType");

        // Null and empty extras are treated alike: both show the have_no string.
        if (videoName != null && videoName.length() > 0) {
            tvName.setText(videoName);
        } else {
            tvName.setText(UIUtils.getString(R.string.have_no));
        }
        if (videoLable != null && videoLable.length() > 0) {
            tvLable.setText(videoLable);
        } else {
            tvLable.setText(UIUtils.getString(R.string.have_no));
        }

        if (videoDescribe != null && videoDescribe.length() > 0) {
            tvDescribe.setText(videoDescribe);
        } else {
            tvDescribe.setText(UIUtils.getString(R.string.have_no));
        }

        if (videoTime != null && videoTime.length() > 0) {
            // The time string goes through TimeUtils.TimeStringT only when present, so the
            // placeholder is never formatted.
            tvTime.setText(TimeUtils.TimeStringT(videoTime));
        } else {
            tvTime.setText(UIUtils.getString(R.string.have_no));
        }

        if (videoDownloadUrl != null && videoDownloadUrl.length() > 0) {
            // Hiding the button keeps the download dialog from opening without a URL, since
            // onClick does not check videoDownloadUrl itself.
            tvDownload.setVisibility(View.VISIBLE);
        } else {
            tvDownload.setVisibility(View.GONE);
        }

        try {
            // videourl is always sent and playimage is appended only for a non-empty cover; for
            // example, videos/a.mp4 with no cover gives previewvideo.html?videourl=videos%2Fa.mp4.
            if (videoPathFm != null && videoPathFm.length() != 0) {
                startPlay(BaseContent.baseUrl + "wap/preview/previewvideo.html?videourl=" + URLEncoder.encode(videoPath, "UTF-8")+"&playimage="+URLEncoder.encode(videoPathFm, "UTF-8"));
            }else {
                startPlay(BaseContent.baseUrl + "wap/preview/previewvideo.html?videourl=" + URLEncoder.encode(videoPath, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The listener is set even when the button is hidden; the activity itself handles the
        // click.
        tvDownload.setOnClickListener(this);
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
            case R.id.tv_download:
                // The download starts only from the dialog's sure callback, and the file is saved
                // under PathStorage.VIDEO_LOCAL_PATH.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_download), new DialogTipBack() {
                    @Override
                    public void sure() {

                        showDownProgress(videoDownloadUrl, UIUtils.getString(R.string.download), PathStorage.VIDEO_LOCAL_PATH, videoName + "."+videoType,false);
                    }
                });
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Timers are paused after the view and resumed before it, as in the audio preview.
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
            x5webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The event is consumed only when there was history to go back to and the SDK level is
            // 16 or higher; otherwise super.onKeyDown also handles it.
            if (x5webView != null && x5webView.canGoBack()) {
                x5webView.goBack();
                if (Integer.parseInt(Build.VERSION.SDK) >= 16) return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

        // Only calls the default; web history has already been handled in onKeyDown.
        super.onBackPressed();
    }

    /**
     * Loads the page first, then sets the translucent window format, overscroll mode and a default
     * chrome client.
     */
    private void startPlay(String vedioUrl) {
        x5webView.loadUrl(vedioUrl);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        x5webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        x5webView.setWebChromeClient(new WebChromeClient());
    }
}
