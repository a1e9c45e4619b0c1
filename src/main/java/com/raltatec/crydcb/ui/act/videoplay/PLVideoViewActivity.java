/*
 * Plays one stream URL with the JZ video player, with no presenter and no title bar. initData
 * reads the path, binds it to the player and starts playback only when the path is non-empty.
 * Pausing the activity releases every player. Back goes to the player first and only closes the
 * screen when the player does not consume it.
 */
package com.raltatec.crydcb.ui.act.videoplay;

import android.os.Bundle;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.mvp.BasePresenter;

/**
 * desc   : 直播回看/点播流播放
 * <p>
 * Plays the stream in "videoPath" full screen with the JZ player and starts at once. The other
 * extras the callers pass ("liveStreaming", "mediaCodec", "cache", "loop", ...) are player options
 * that this player does not need.
 */
public class PLVideoViewActivity extends BaseActivity {

    JZVideoPlayerStandard videoPlayer;
    String videoPath;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plvideoview;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, null, false, null);
    }

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("videoPath");
        videoPlayer = findViewById(R.id.jz_video);
        // setUp runs even for a null or empty path, so the player view is always configured and
        // only the start is skipped.
        videoPlayer.setUp(videoPath, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
        if (videoPath != null && videoPath.length() > 0) {
            videoPlayer.startVideo();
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
        // Releasing here stops playback whenever the screen leaves the foreground, so sound does
        // not go on behind other screens.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the key itself, in which case the
        // activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
