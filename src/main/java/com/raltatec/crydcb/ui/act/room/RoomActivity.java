/*
 * Runs one video room session, from the permission request to teardown. initData reads the extras,
 * chooses the title, marks the room as open in shared preferences and asks for camera and
 * microphone access. Only a grant creates the RTC engine and joins the room. The engine then calls
 * the listener methods, which update the status line and the participant count kept in
 * remoteUsers. Hang-up, back and being kicked out all end in close, and onDestroy clears the open
 * flag and destroys the engine.
 */
package com.raltatec.crydcb.ui.act.room;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNRTCEngineEventListener;
import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNRoomState;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.cache.CachePath;
import com.raltatec.crydcb.entity.EnterOrLeaveEntity;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;
import com.raltatec.crydcb.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 视频会议房间
 * <p>
 * Joins the RTC room with "ROOM_TOKEN" (extras as the callers pass them: "ROOM_ID", "USER_ID",
 * "IS_BANNED" starts with the microphone off, "IS_ZHZX" marks a command-center call, "where"
 * "lianxian" an answered call). The callers enter the room on the server before opening this
 * screen and leave it in onActivityResult (request 100), so hanging up only leaves the RTC room
 * and closes with RESULT_OK. Once joined it posts EnterOrLeaveEntity("enter") (an answered call
 * enters the room on the server then); while it is open, ROOMISOPEN keeps incoming calls away.
 */
public class RoomActivity extends BaseActivity implements QNRTCEngineEventListener {

    @BindView(R.id.local_surface_view)
    QNSurfaceView localSurfaceView;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_room_state)
    TextView tvRoomState;
    @BindView(R.id.tv_room_users)
    TextView tvRoomUsers;
    @BindView(R.id.iv_mute)
    ImageView ivMute;
    @BindView(R.id.iv_hangup)
    ImageView ivHangup;

    private QNRTCEngine mEngine;
    String roomId;
    String roomToken;
    String userId;
    boolean isMuted;
    /**
     * IDs of the other participants seen in the room; the list is changed only inside
     * runOnUiThread, and the shown count adds one for the local user.
     */
    private final List<String> remoteUsers = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, null, false, null);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        roomId = getIntent().getStringExtra("ROOM_ID");
        roomToken = getIntent().getStringExtra("ROOM_TOKEN");
        userId = getIntent().getStringExtra("USER_ID");
        isMuted = getIntent().getBooleanExtra("IS_BANNED", false);
        boolean isZhzx = getIntent().getBooleanExtra("IS_ZHZX", false);
        String where = getIntent().getStringExtra("where");

        // A command-center call takes precedence over "where"; otherwise the raw room id is shown,
        // or nothing if it is missing.
        if (isZhzx) {
            tvRoomName.setText(UIUtils.getString(R.string.room_command_center));
        } else if ("lianxian".equals(where)) {
            tvRoomName.setText(UIUtils.getString(R.string.room_video_call));
        } else {
            tvRoomName.setText(roomId == null ? "" : roomId);
        }
        tvRoomState.setText(UIUtils.getString(R.string.room_connecting));
        // Set before permissions are asked; onDestroy turns it off again on every exit path.
        SharedPreferenceUtil.getInstance().setBoolean(CachePath.ROOMISOPEN, true);
        // Shows a count of 1 and the starting mute state before any engine exists.
        updateUsers();
        updateMute();
        ivMute.setOnClickListener(this);
        ivHangup.setOnClickListener(this);

        // If permission is refused, no engine is created and mEngine stays null, which is why
        // onClick, close and onDestroy all check it.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        joinRoom();
                    } else {
                        showPermissionTip();
                    }
                });
    }

    private void joinRoom() {
        mEngine = QNRTCEngine.createEngine(getApplicationContext(), new QNRTCSetting(), this);
        mEngine.setCapturePreviewWindow(localSurfaceView);
        // The starting mute state from IS_BANNED is applied before the join request.
        mEngine.muteLocalAudio(isMuted);
        mEngine.joinRoom(roomToken);
    }

    private void updateUsers() {
        // e.g. with two remote users the string is formatted with 3.
        tvRoomUsers.setText(String.format(UIUtils.getString(R.string.room_users), remoteUsers.size() + 1));
    }

    private void updateMute() {
        ivMute.setAlpha(isMuted ? 0.4f : 1.0f);
    }

    @Override
    public void onRoomStateChanged(QNRoomState state) {
        // Any state other than CONNECTED shows the connecting text.
        runOnUiThread(() -> tvRoomState.setText(UIUtils.getString(
                state == QNRoomState.CONNECTED ? R.string.room_connected : R.string.room_connecting)));
        if (state == QNRoomState.CONNECTED) {
            // Posted every time the state becomes CONNECTED, from the callback's own thread rather
            // than through runOnUiThread.
            EventBus.getDefault().post(new EnterOrLeaveEntity("enter"));
        }
    }

    @Override
    public void onRemoteUserJoined(String remoteUserId, String userData) {
        runOnUiThread(() -> {
            // A user reported twice is counted once.
            if (!remoteUsers.contains(remoteUserId)) {
                remoteUsers.add(remoteUserId);
            }
            updateUsers();
        });
    }

    @Override
    public void onRemoteUserLeft(String remoteUserId) {
        runOnUiThread(() -> {
            // Removing an id that was never added changes nothing, so the count stays right.
            remoteUsers.remove(remoteUserId);
            updateUsers();
        });
    }

    @Override
    public void onKickedOut(String userId) {
        runOnUiThread(() -> {
            showToast(UIUtils.getString(R.string.room_kicked_out));
            // Closes through the same path as hang-up, so the caller still receives RESULT_OK.
            close();
        });
    }

    @Override
    public void onError(int errorCode, String description) {
        // Errors only show a toast; the screen stays open.
        runOnUiThread(() -> showToast(description));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mute:
                // The flag flips even before an engine exists, and joinRoom applies it when the
                // engine is created.
                isMuted = !isMuted;
                if (mEngine != null) {
                    mEngine.muteLocalAudio(isMuted);
                }
                updateMute();
                break;
            case R.id.iv_hangup:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the screen closes only when the user confirms.
        DialogUtils.showTipDialog(this, UIUtils.getString(R.string.room_sure_leave), new DialogTipBack() {
            @Override
            public void sure() {
                close();
            }
        });
    }

    private void close() {
        if (mEngine != null) {
            // Only leaves the RTC room; the engine itself is destroyed in onDestroy.
            mEngine.leaveRoom();
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared on every destroy, including ones not reached through close.
        SharedPreferenceUtil.getInstance().setBoolean(CachePath.ROOMISOPEN, false);
        if (mEngine != null) {
            mEngine.destroy();
            // Set to null after destroy, so a later check sees no engine.
            mEngine = null;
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
}
