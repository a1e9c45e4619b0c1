/*
 * Plays a fixed live stream in a CustomerVideoView with no title bar. A loading dialog stays up
 * until the player is prepared, and playback then loops. When playback completes, the same URI is
 * set again and restarted. Clicking the fl layout, or any touch the activity itself receives,
 * closes the screen. Pause and resume are passed to MediaHelp.
 */
package com.raltatec.crydcb.ui.act.videoplay;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.ui.act.modifypassword.ModifyPasswordPresenter;
import com.raltatec.crydcb.ui.widget.CustomerVideoView;
import com.raltatec.crydcb.ui.widget.MediaHelp;

/**
 *  介绍 ：直播播放
 */
public class YSVideoPlayActivity extends BaseActivity{

    @BindView(R.id.videoView1)
    CustomerVideoView videoView1;

    @BindView(R.id.fl)
    LinearLayout fl;

    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ysvideo_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, null,false,null);
    }

    @Override
    protected void initData() {
        // The stream address is fixed in code. The uri local is effectively final, so the
        // completion listener can reuse it.
        Uri uri = Uri.parse("http://203.0.113.20:89/live2/live2.m3u8");
        videoView1.setVideoURI(uri);
        // start is called right after the URI is set; onPrepared starts it again, turns on
        // looping and closes the loading dialog shown while the stream prepares.
        showLoadingDialog();
        videoView1.start();
        videoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                closeLoadingDialog();
                // Looping is turned on only once the player is prepared.
                mp.setLooping(true);
            }
        });
        videoView1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the same URI is set again and started, so the stream reopens
                // instead of stopping.
                videoView1.setVideoURI(uri);
                videoView1.start();
            }
        });


        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the fl layout closes the player screen.
                finish();
            }
        });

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
    public void onPause() {
        super.onPause();
        // onPause and onResume pass through to MediaHelp.pause and MediaHelp.resume.
        MediaHelp.pause();

    }

    @Override
    public void onResume() {
        super.onResume();
        MediaHelp.resume();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event that reaches the activity, meaning no child view consumed it, finishes
        // the screen before the default handling runs.
        finish();
        return super.onTouchEvent(event);
    }

}
