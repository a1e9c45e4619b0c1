/*
 * Runs one camera push session. initData reads the launch extras, builds a StreamingProfile and a
 * CameraStreamingSetting, and hands both to a MediaStreamingManager that draws into the preview
 * view. Every later call goes to that one manager: resume and pause follow the activity, start and
 * stop follow the start button, and destroy ends it. The isStart flag is the only shared state.
 * onClick flips it together with the button text and the chronometer, and onStateChanged,
 * onBackPressed and onDestroy read it to decide whether a push is in progress. Subclasses change
 * only defaultScreen.
 */
package com.raltatec.crydcb.ui.act.live;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.widget.videoconnection.CameraPreviewFrameView;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.SoundPlayUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.net.URISyntaxException;

/**
 * desc   : 摄像头直播推流
 * <p>
 * Pushes the camera to "stream_publish_url" (extras as the callers pass them: "name",
 * "definition" sd/hd/fhd, "horizontalorverticalscreen" horizontal/vertical). The start button
 * starts and stops the push, the switch button changes camera. Closing sets RESULT_OK so the
 * opening list refreshes. Same streaming set-up as RealTimeBackhaulAtivity, without the upload
 * after stopping.
 */
public class SWCameraStreamingActivity extends BaseActivity implements StreamingStateChangedListener {
    private static final String TAG = "SWCameraStreaming";

    @BindView(R.id.cameraPreview_surfaceView)
    CameraPreviewFrameView cameraPreviewSurfaceView;
    @BindView(R.id.tv_show_name)
    TextView tvShowName;
    @BindView(R.id.iv_live_back)
    ImageView ivBack;
    @BindView(R.id.iv_swich)
    ImageView ivSwich;
    @BindView(R.id.tv_cc)
    Chronometer tvCc;
    @BindView(R.id.iv_start)
    TextView ivStart;

    private StreamingProfile mProfile;
    private MediaStreamingManager mMediaStreamingManager;
    CameraStreamingSetting setting;
    /**
     * Starts at 0 and is advanced only by the switch button. It is matched against
     * CAMERA_FACING_ID ordinals rather than used as a camera id.
     */
    private int mCurrentCamFacingIndex;
    /**
     * Mirrors the button state, not the connection. onStateChanged only reads it and never resets
     * it.
     */
    boolean isStart = false;
    String name;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so the load callbacks at the end of the class stay empty.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Shares the real-time backhaul layout, so every bound view id above must exist in that
        // layout.
        return R.layout.activity_realtime_backhaul;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, null, false, null);
    }

    /**
     * The orientation used when the caller passes none.
     */
    protected String defaultScreen() {
        return "vertical";
    }

    @Override
    protected void initData() {
        // The activity is the single click listener, and onClick dispatches on view id.
        ivBack.setOnClickListener(this);
        ivStart.setOnClickListener(this);
        ivSwich.setOnClickListener(this);

        String publishUrl = getIntent().getStringExtra("stream_publish_url");
        name = getIntent().getStringExtra("name");
        String definition = getIntent().getStringExtra("definition");
        String screen = getIntent().getStringExtra("horizontalorverticalscreen");
        // Null and empty both fall back to defaultScreen(). Any value other than "horizontal",
        // such as "vertical" or a misspelling, gives portrait.
        if (screen == null || screen.length() == 0) {
            screen = defaultScreen();
        }
        boolean horizontal = "horizontal".equals(screen);
        tvShowName.setText(name == null ? "" : name);

        // Encoding size levels: sd 480p, hd 720p, fhd 1080p.
        int sizeLevel = 1;
        // Any definition other than "hd" or "fhd", including null and "sd", keeps level 1. For
        // example, "fhd" gives 4.
        if ("hd".equals(definition)) {
            sizeLevel = 3;
        } else if ("fhd".equals(definition)) {
            sizeLevel = 4;
        }
        mProfile = new StreamingProfile();
        try {
            // The setters are chained, so a URISyntaxException from setPublishUrl comes after
            // every earlier setting has been applied. The exception is only printed, and
            // preparation goes on with this profile. The encoding orientation and the requested
            // screen orientation below both come from the same horizontal flag, so the pushed
            // picture and the preview agree.
            mProfile.setVideoQuality(20)
                    .setAudioQuality(11)
                    .setQuicEnable(false)
                    .setEncodingOrientation(horizontal ? StreamingProfile.ENCODING_ORIENTATION.LAND : StreamingProfile.ENCODING_ORIENTATION.PORT)
                    .setEncodingSizeLevel(sizeLevel)
                    .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                    .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000))
                    .setPublishUrl(publishUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        setRequestedOrientation(horizontal ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setting = new CameraStreamingSetting();
        // Focus is set to continuous both by flag and by mode string. Face beauty values are
        // supplied, but the built-in beauty switch is off, and VIDEO_FILTER_BEAUTY is set as the
        // video filter.
        setting.setCameraId(0)
                .setContinuousFocusModeEnabled(true)
                .setFocusMode("continuous-video")
                .setBuiltInFaceBeautyEnabled(false)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(1.0f, 1.0f, 0.7f))
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);

        // Uses software video and audio codecs. prepare receives the setting and profile built
        // above, and the listener is attached afterwards.
        mMediaStreamingManager = new MediaStreamingManager(this, cameraPreviewSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        mMediaStreamingManager.prepare(setting, mProfile);
        mMediaStreamingManager.setStreamingStateListener(this);
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object o) {
        Log.d(TAG, "onStateChanged: ===>" + streamingState);
        // Only the three failure states are handled, and every other state is logged and ignored.
        switch (streamingState) {
            case IOERROR:
            case DISCONNECTED:
            case OPEN_CAMERA_FAIL:
                // The toast is posted with runOnUiThread because this callback may arrive off the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // isStart is read when the runnable runs. Failures while the user has not
                        // started a push, such as a camera open failure during preview, produce no
                        // toast.
                        if (isStart) {
                            showToast(UIUtils.getString(R.string.live_push_failed));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    protected void startStreaming() {
        // The call runs on a new thread so the click handler returns at once. Each tap creates its
        // own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mMediaStreamingManager.startStreaming();
            }
        }).start();
    }

    protected void stopStreaming() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mMediaStreamingManager.stopStreaming();
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_swich:
                // Cycles through the device's cameras: with two cameras the index goes 0, 1, 0.
                // The index is then matched to a facing by ordinal, and an index that matches
                // neither BACK nor FRONT becomes CAMERA_FACING_3RD.
                mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();
                CameraStreamingSetting.CAMERA_FACING_ID facingId;
                if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
                    facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
                } else if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
                    facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
                } else {
                    facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
                }
                mMediaStreamingManager.switchCamera(facingId);
                break;
            case R.id.iv_start:
                SoundPlayUtils.play(4, 0);
                // The flag, the button text, the push and the chronometer change together. Each
                // start resets the chronometer base to now, so every push counts from 00:00
                // instead of adding to the last one.
                if (isStart) {
                    isStart = false;
                    ivStart.setText(UIUtils.getString(R.string.live_start));
                    stopStreaming();
                    tvCc.stop();
                } else {
                    isStart = true;
                    ivStart.setText(UIUtils.getString(R.string.live_stop));
                    startStreaming();
                    tvCc.setBase(SystemClock.elapsedRealtime());
                    tvCc.start();
                }
                break;
            case R.id.iv_live_back:
                // Routed through onBackPressed so the on-screen back button gets the same
                // confirmation as the system back key.
                onBackPressed();
                break;
        }
    }

    /**
     * While pushing, leaving asks first; the push stops in onDestroy.
     */
    @Override
    public void onBackPressed() {
        if (isStart) {
            DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_return), new DialogTipBack() {
                @Override
                public void sure() {
                    close();
                }
            });
        } else {
            close();
        }
    }

    private void close() {
        // RESULT_OK is set whether or not anything was pushed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMediaStreamingManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMediaStreamingManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Here stop runs on the calling thread, unlike the button path, so it completes before
        // destroy releases the manager.
        if (isStart) {
            mMediaStreamingManager.stopStreaming();
        }
        mMediaStreamingManager.destroy();
    }

    /**
     * These BaseView callbacks stay empty because no presenter exists to call them.
     */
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
}
