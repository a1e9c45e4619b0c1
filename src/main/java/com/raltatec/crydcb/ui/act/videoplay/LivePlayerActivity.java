/*
 * Plays a live stream in a JZ video player, using the videoPath extra as its source and
 * videoPathFm as the cover image. A CHANGE message moves pos to the next entry of the url array.
 * change() then sets that stream on the player and posts another CHANGE five seconds later. Within
 * this class CHANGE is posted only by change() itself, so rotation runs only after a first CHANGE
 * reaches handleChildMsg. Pausing releases all JZ players.
 */
package com.raltatec.crydcb.ui.act.videoplay;

import android.os.Bundle;
import android.os.Message;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.utils.UIUtils;

/**
 *  介绍 ：直播
 */
public class LivePlayerActivity extends BaseActivity {
    /**
     * Message code used by handleChildMsg and change to drive the rotation.
     */
    public static final int CHANGE = 12;
    private JZVideoPlayerStandard jzVideoPlayerStandard;

    String videourl,videoPathFm;
    /**
     * Fixed stream list that pos indexes during rotation; the wrap test in handleChildMsg expects
     * exactly four entries.
     */
    private String[]url = {
            "http://203.0.113.10:8083/videos/live/38/5/poMPXNkMABpLX/poMPXNkMABpLX.M3U8",
            "http://203.0.113.10:8083/videos/live/39/35/gwKZvu310ykOx/gwKZvu310ykOx.M3U8",
            "http://203.0.113.10:8083/videos/live/50/0/fvfm8SqxEkQGt/fvfm8SqxEkQGt.M3U8",
            "http://203.0.113.10:8083/videos/live/17/51/958cxpfHCjqwj/958cxpfHCjqwj.M3U8"
    };
    /**
     * Index of the current stream in url; starts at 0 and stays in the range 0 to 3.
     */
    private int pos = 0;

    @Override
    public void onBackPressed() {
        // If the JZ player handles back, the activity stays open.
        if (JZVideoPlayer.backPress()){
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }
    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The title bar is hidden for this screen.
        setShowTitle(false, UIUtils.getString(R.string.video_preview),false,null);
    }

    @Override
    protected void initData() {
        videourl = getIntent().getStringExtra("videoPath");
        videoPathFm = getIntent().getStringExtra("videoPathFm");
        jzVideoPlayerStandard = findViewById(R.id.player);

        // Playback starts on the stream given by the videoPath extra read above.
        jzVideoPlayerStandard.setUp(videourl, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL,"test");
        Glide.with(this)
                .load(videoPathFm)
                .into(jzVideoPlayerStandard.thumbImageView);
    }

    @Override
    protected void handleChildMsg(Message msg) {
        super.handleChildMsg(msg);
        // pos goes up by one and wraps. For example, 3 becomes 4 and is reset to 0, so the first
        // stream follows the last.
        if (msg.what == CHANGE) {
            pos++;
            if (pos == 4) pos = 0;
            change();
        }
    }

    private void change() {
        jzVideoPlayerStandard.setUp(url[pos], JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL,"test");
        // Posting the next CHANGE here keeps the five-second cycle going for as long as messages
        // reach handleChildMsg.
        handler.sendEmptyMessageDelayed(CHANGE,5000);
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

}
