/*
 * Records a camera stream while pushing it to a server. It sets up the streaming SDK with a
 * publish URL from the intent. A toggle button starts and stops the push, and a chronometer times
 * the session. On stop it grabs one preview frame to external storage and asks the presenter to
 * upload it. The steps share state through fields: isStart for the toggle, urlpath for the saved
 * frame and streamid for the server call. When the presenter reports success, the frame path, the
 * video id and the duration in seconds are handed to VideoReleaseRealTimeBackhaulActivity through
 * readyGoThenKill.
 */
package com.raltatec.crydcb.ui.act.live;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.FrameCapturedCallback;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.videorelease.VideoReleaseRealTimeBackhaulActivity;
import com.raltatec.crydcb.ui.widget.videoconnection.CameraPreviewFrameView;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.SoundPlayUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class RealTimeBackhaulAtivity extends BaseActivity<RealTimeBackhaulPresenter> implements RealTimeBackhaulView, StreamingStateChangedListener, View.OnClickListener {
    private static final String TAG = "LiveAcivity";
    /**
     * Encoding and publishing settings, filled once in initData and handed to the manager with
     * prepare.
     */
    private StreamingProfile mProfile;
    /**
     * Created in initData. Every streaming, capture, camera-switch and lifecycle call below goes
     * through it, so it must be non-null before onResume, onPause or any click.
     */
    private MediaStreamingManager mMediaStreamingManager;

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

    /**
     * Camera settings built in initData; initButtonText reads the requested camera id from here.
     */
    CameraStreamingSetting setting;
    /**
     * Camera index advanced by Switcher modulo the camera count; it starts at 0, matching
     * setCameraId(0) in initData.
     */
    private int mCurrentCamFacingIndex;

    /**
     * One instance is reused, so removeCallbacks can cancel a pending post of the same runnable
     * before it is posted again.
     */
    private Switcher mSwitcher = new Switcher();


    /**
     * True while pushing; the start button flips it, and it decides whether a tap starts or stops.
     */
    boolean isStart = false;
    private ScreenShooter mScreenShooter = new ScreenShooter();

    @Override
    protected RealTimeBackhaulPresenter createPresenter() {
        return new RealTimeBackhaulPresenter(this);
    }

    @Override
    protected int getLayoutId() {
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
     * Taken from the intent and sent to the server with the upload.
     */
    String streamid;
    /**
     * Set by saveToSDCard to the saved frame's absolute path; null until a frame has been written.
     */
    String urlpath;

    @Override
    protected void initData() {
        ivBack.setOnClickListener(this);
        ivStart.setOnClickListener(this);
        ivSwich.setOnClickListener(this);

        String publishURLFromServer = getIntent().getStringExtra("stream_publish_url");
        String name = getIntent().getStringExtra("name");
        streamid = getIntent().getStringExtra("streamid");


        Log.d(TAG, "initView: ===>" + publishURLFromServer);
        mProfile = new StreamingProfile();

        // setPublishUrl throws URISyntaxException for a malformed URL. That exception is only
        // printed and setup goes on, and the portrait lock below is skipped in that case.
        try {
            mProfile.setVideoQuality(20)
                    .setAudioQuality(11)
                    .setQuicEnable(false)
                    .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)
                    .setEncodingSizeLevel(3)
                    .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setDnsManager(getMyDnsManager())
                    .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                    .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000))
                    .setPublishUrl(publishURLFromServer);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        } catch (URISyntaxException e) {
            e.printStackTrace();
        }



        // Camera id 0 is also where Switcher's index starts counting.
        this.setting = new CameraStreamingSetting();
        this.setting.setCameraId(0)
                .setContinuousFocusModeEnabled(true)
                .setFocusMode("continuous-video")
                .setBuiltInFaceBeautyEnabled(false)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(1.0f, 1.0f, 0.7f))
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);


        // Uses software video and audio codecs. prepare binds the camera and profile settings
        // before any start. The listener routes SDK state changes to onStateChanged.
        mMediaStreamingManager = new MediaStreamingManager(this, cameraPreviewSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);

        mMediaStreamingManager.prepare(setting, mProfile);
        mMediaStreamingManager.setStreamingStateListener(this);
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object o) {

        // Most states are only logged; none of them changes isStart or the label texts.
        switch (streamingState) {
            case PREPARING:
                Log.d(TAG, "onStateChanged: ===>准备");
                break;
            case CONNECTING:
                Log.d(TAG, "onStateChanged: ===>连接");

                break;
            case STREAMING:
                Log.d(TAG, "onStateChanged: ===>已发送");

                break;
            case SHUTDOWN:
                Log.d(TAG, "onStateChanged: ===>推流结束");
                break;
            case IOERROR:
                Log.d(TAG, "onStateChanged: ===>IO异常");
                break;
            case SENDING_BUFFER_EMPTY:
                Log.d(TAG, "onStateChanged: ===>发送缓冲区为空");
                break;
            case SENDING_BUFFER_FULL:
                Log.d(TAG, "onStateChanged: ===>发送缓冲区满");
                break;
            case AUDIO_RECORDING_FAIL:
                Log.d(TAG, "onStateChanged: ===>录音失败");
                break;
            case OPEN_CAMERA_FAIL:
                Log.d(TAG, "onStateChanged: ===>相机打开失败");
                break;
            case DISCONNECTED:
                Log.d(TAG, "onStateChanged: ===>断开连接");
                break;
            case CAMERA_SWITCHED:
                // For CAMERA_SWITCHED the payload is the new camera id as an Integer. The update
                // is posted to the UI thread so any view change runs on the main thread, whatever
                // thread the SDK calls from.
                final int currentCamId = (Integer) o;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateCameraSwitcherButtonText(currentCamId);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void initButtonText() {
        updateCameraSwitcherButtonText(setting.getReqCameraId());
    }

    private void updateCameraSwitcherButtonText(int currentCamFacingIndex) {

    }

    /**
     * Each call starts a new thread so the SDK call does not run on the UI thread; no result comes
     * back to the caller.
     */
    protected void startStreaming() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mMediaStreamingManager.startStreaming();
                Log.d(TAG, "run: ===>开始推流");
            }
        }).start();

    }

    protected void stopStreaming() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mMediaStreamingManager.stopStreaming();
                Log.d(TAG, "run: ===>结束推流");
            }
        }).start();
    }

    /**
     * Restarts the chronometer from now. hour is computed right after setBase, so it is 0 and the
     * format becomes "00:%s". Under an hour the chronometer's MM:SS then gives text such as
     * 00:02:05, the eight-character form getChronometerSeconds parses.
     */
    public void startTime() {
        tvCc.setBase(SystemClock.elapsedRealtime());
        int hour = (int) ((SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 / 60);

        tvCc.setFormat("0" + String.valueOf(hour) + ":%s");
        tvCc.start();
    }

    /**
     * Freezes the shown time, which postDdta and loadSuccess later read as the duration.
     */
    public void stopTime() {
        tvCc.stop();
    }

    /**
     * These three overrides keep the manager's camera and stream in step with the activity
     * lifecycle.
     */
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
        mMediaStreamingManager.destroy();
    }


    /**
     * Builds a DNS manager with three resolvers in this order: a resolver at a fixed address,
     * DnspodFree, and the system default. If creating the first one throws, r0 stays null in the
     * array.
     */
    private static DnsManager getMyDnsManager() {
        IResolver r0 = null;
        IResolver r1 = new DnspodFree();
        IResolver r2 = AndroidDnsServer.defaultResolver();
        try {
            r0 = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DnsManager(NetworkInfo.normal, new IResolver[]{r0, r1, r2});
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Cancelling any pending switch before posting again with a 100 ms delay turns quick
            // repeated taps into a single camera switch.
            case R.id.iv_swich:
                ivSwich.removeCallbacks(mSwitcher);
                ivSwich.postDelayed(mSwitcher, 100);
                break;
            case R.id.iv_start:
                // Stop path. The frame capture runs 100 ms later on the main thread, while
                // stopStreaming runs on its own thread. The chronometer is stopped before postDdta
                // so the duration it reads later no longer changes.
                if (isStart) {
                    SoundPlayUtils.play(4, 0);
                    isStart = false;
                    tvShowName.setText("停止录制");
                    ivStart.setText("停止");
                    ivStart.removeCallbacks(mScreenShooter);
                    ivStart.postDelayed(mScreenShooter, 100);
                    stopStreaming();
                    stopTime();
                    postDdta();
                } else {
                    // Start path. The label text set here is what the back icon checks before
                    // asking for confirmation.
                    SoundPlayUtils.play(4, 0);

                    isStart = true;
                    tvShowName.setText("录制上传中...");
                    ivStart.setText("停止");
                    startStreaming();
                    startTime();
                }
                break;
            case R.id.iv_live_back:
                // A confirmation dialog appears only while the label shows the recording text set
                // by the start path. Before starting or after stopping, the activity finishes at
                // once.
                if (!tvShowName.getText().toString().isEmpty() && tvShowName.getText().toString().equals("录制上传中...")) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_return), new DialogTipBack() {
                        @Override
                        public void sure() {
                            RealTimeBackhaulAtivity.this.finish();

                        }
                    });

                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Shows a progress dialog, then after 3000 ms uploads a one-element list holding urlpath, with
     * request id 1 and the chronometer seconds. urlpath is written only when saveToSDCard finishes
     * on the screenshot thread, so the upload uses whatever value it holds when the delay ends.
     * loadSuccess, loadFail or loadEmpty closes the dialog.
     */
    public void postDdta() {
        showProcessingDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> list = new ArrayList<>();
                list.add(urlpath);
                mPresenter.requestUploadFile(1, list, streamid, getChronometerSeconds(tvCc));
            }
        }, 3000);


    }

    /**
     * Advances the camera index modulo the device's camera count and maps it to a facing id by
     * comparing it with enum ordinals. For example, with two cameras the index goes 0, 1, 0. An
     * index matching neither the back nor the front ordinal selects the third camera.
     */
    private class Switcher implements Runnable {
        @Override
        public void run() {
            mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();
            CameraStreamingSetting.CAMERA_FACING_ID facingId;
            if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            } else if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            } else {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
            }

            Log.i(TAG, "switchCamera:" + facingId);
            mMediaStreamingManager.switchCamera(facingId);
        }
    }

    /**
     * Empty override, so the system back key does nothing here; leaving goes through the back icon
     * handled in onClick.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void loadStart(Object o, int requestId) {

    }

    /**
     * Only dismisses the progress dialog from postDdta; the user stays on this screen.
     */
    @Override
    public void loadFail(Object o, int requestId) {
        closeLoadingDialog();

    }

    /**
     * Request id 1 reaches here only after both presenter calls succeed. o is the video id from
     * the second call, cast to String. time is the frozen chronometer converted to seconds; for
     * example 00:02:05 gives 125.
     */
    @Override
    public void loadSuccess(Object o, int requestId) {
        switch (requestId) {
            case 1:
                closeLoadingDialog();

                Bundle bundle = new Bundle();
                bundle.putString("pathfm", urlpath);
                bundle.putString("videoid", (String) o);
                bundle.putInt("time", Integer.parseInt(getChronometerSeconds(tvCc)));

                Log.d("videotime", getChronometerSeconds(tvCc) + "");
                Log.d("pathfm", urlpath + "");
                Log.d("videoid", (String) o);

                readyGoThenKill(VideoReleaseRealTimeBackhaulActivity.class, bundle);
                break;
        }
    }

    @Override
    public void loadEmpty(Object o, int requestId) {
        closeLoadingDialog();

    }

    /**
     * Grabs one 480 by 800 frame and writes it on a new thread, so file I/O stays off the caller's
     * thread. A null frame is ignored, leaving urlpath unchanged. The timestamped name gives each
     * capture its own file.
     */
    private class ScreenShooter implements Runnable {
        @Override
        public void run() {
            final String fileName = "PLStreaming_" + System.currentTimeMillis() + ".jpg";
            mMediaStreamingManager.captureFrame(480, 800, new FrameCapturedCallback() {

                private Bitmap bitmap;

                @Override
                public void onFrameCaptured(Bitmap bmp) {
                    if (bmp == null) {
                        return;
                    }

                    bitmap = bmp;

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The bitmap is recycled in finally, so its memory is released whether
                            // saving succeeds or throws.
                            try {
                                saveToSDCard(fileName, bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (bitmap != null) {
                                    bitmap.recycle();
                                    bitmap = null;
                                }
                            }
                        }
                    }).start();
                }
            });
        }
    }

    /**
     * Writes only when external storage is mounted; otherwise it returns without touching urlpath.
     * The stream is closed in finally even if compress throws, and urlpath is set only after a
     * write that did not throw.
     */
    private void saveToSDCard(String filename, Bitmap bmp) throws IOException {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory(), filename);
            BufferedOutputStream bos = null;
            try {

                bos = new BufferedOutputStream(new FileOutputStream(file));
                bmp.compress(Bitmap.CompressFormat.PNG, 90, bos);
                bmp.recycle();


            } finally {
                if (bos != null) bos.close();
            }
            final String s = "Save frame to:" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + filename;
            urlpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + filename;
        }
    }

    /**
     * Converts chronometer text to whole seconds based on its length: eight characters are read as
     * HH:MM:SS and five as MM:SS. For example, 01:02:03 gives 3600 + 120 + 3 = 3723 and 12:34
     * gives 754. Any other length returns 0, and a part that is not an integer makes parseInt
     * throw.
     */
    public static String getChronometerSeconds(Chronometer cmt) {
        String time = cmt.getText().toString();
        int totalss = 0;
        String[] strings;
        if (time.length() == 8) {
            strings = time.split(":");
            int Hours = Integer.parseInt(strings[0]) * 3600;
            int Mins = Integer.parseInt(strings[1]) * 60;
            int SS = Integer.parseInt(strings[2]);
            totalss = Hours + Mins + SS;

            return String.valueOf(totalss);
        } else if (time.length() == 5) {
            strings = time.split(":");
            int Mins = Integer.parseInt(strings[0]) * 60;
            int SS = Integer.parseInt(strings[1]);
            totalss = Mins + SS;

            return String.valueOf(totalss);
        }

        return String.valueOf(totalss);
    }

}
