/*
 * Plays a video in a JZ video player and shows its name, label, time and description from intent
 * extras, with a placeholder string for any missing or empty value. A download button is shown
 * only when a download URL is given. Tapping it asks for confirmation and then calls
 * showDownProgress to save the file under PathStorage.VIDEO_LOCAL_PATH, named from the video's
 * name and type. Pausing releases all JZ players. Back is passed to the JZ player first.
 */
package com.raltatec.crydcb.ui.act.videoplay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.path.PathStorage;
import com.raltatec.crydcb.ui.act.modifypassword.ModifyPasswordPresenter;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

/**
 *  介绍 ：JZ 视频播放
 */
public class JZVideoPlayActivity extends BaseActivity{

    /**
     * This player is looked up with findViewById in initData rather than bound, so it stays null
     * until initData has run.
     */
    JZVideoPlayerStandard myJzvdStd;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_download)
    TextView tvDownload;


    /**
     * Each of these is filled from the intent extra with the same name in initData.
     */
    String videoPath,videoPathFm,videoName,videoLable,videoTime,videoDescribe,videoDownloadUrl,videoType;

    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jzvideoplay_layout;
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
        videoName = getIntent().getStringExtra("videoName");
        videoLable = getIntent().getStringExtra("videoLable");
        videoTime = getIntent().getStringExtra("videoTime");
        videoDescribe = getIntent().getStringExtra("videoDescribe");
        videoDownloadUrl = getIntent().getStringExtra("videoDownloadUrl");
        videoType = getIntent().getStringExtra("videoType");

        // Each text field uses the same rule: a null or empty extra shows the have_no string
        // instead.
        if(videoName!=null&&videoName.length()>0){
            tvName.setText(videoName);
        }else {
            tvName.setText(UIUtils.getString(R.string.have_no));
        }

        if(videoLable!=null&&videoLable.length()>0){
            tvLable.setText(videoLable);
        }else {
            tvLable.setText(UIUtils.getString(R.string.have_no));
        }

        if(videoDescribe!=null&&videoDescribe.length()>0){
            tvDescribe.setText(videoDescribe);
        }else {
            tvDescribe.setText(UIUtils.getString(R.string.have_no));
        }

        if(videoTime!=null&&videoTime.length()>0){
            // The raw time extra is formatted by TimeUtils.TimeStringT before it is shown.
            tvTime.setText(TimeUtils.TimeStringT(videoTime));
        }else {
            tvTime.setText(UIUtils.getString(R.string.have_no));
        }

        // The download button is hidden unless videoDownloadUrl is non-empty, so onClick can only
        // start a download when a URL exists.
        if(videoDownloadUrl!=null&&videoDownloadUrl.length()>0){
            tvDownload.setVisibility(View.VISIBLE);
        }else {
            tvDownload.setVisibility(View.GONE);
        }


        myJzvdStd = findViewById(R.id.jz_video);

        // The player is set up in normal window mode with an empty title, using the videoPath
        // extra as its source.
        myJzvdStd.setUp(videoPath, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL,"");

        // Glide loads the cover image from videoPathFm into the player's thumbnail view.
        Glide.with(this)
                .load(videoPathFm)
                .into(myJzvdStd.thumbImageView);


        // Only the download view is registered with this activity's onClick.
        tvDownload.setOnClickListener(this);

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
            case R.id.tv_download:
                DialogUtils.showTipDialog(JZVideoPlayActivity.this, UIUtils.getString(R.string.sure_download), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // The saved file name is videoName plus a dot plus videoType; for example
                        // "lesson" and "mp4" give "lesson.mp4".
                        showDownProgress(videoDownloadUrl, UIUtils.getString(R.string.download), PathStorage.VIDEO_LOCAL_PATH,videoName+"."+videoType,false);
                    }
                });
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every JZ player when the activity pauses stops playback while it is in the
        // background.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress returns true, the player has handled back and the activity
        // stays open.
        if (JZVideoPlayer.backPress()){
            return;
        }
        super.onBackPressed();
    }

}
