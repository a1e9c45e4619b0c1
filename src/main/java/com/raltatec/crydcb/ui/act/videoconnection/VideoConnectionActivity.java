/*
 * Lets the user choose a capture mode and a room name, then create a conference, join a room from
 * the list, join a live room, or start camera streaming. Room creation and listing go through the
 * presenter, whose replies come back to loadSuccess: flag 1 opens RoomActivity through goToRoom,
 * and flag 2 refills the list shown by the adapter. The radio group listener sets mCaptureMode,
 * and onClickConference uses it to decide whether screen capture permission is requested first, in
 * which case onActivityResult carries the flow on. The live-room and streaming buttons run their
 * blocking network calls on a new thread and pass the results to the next activity as intent
 * extras.
 */
package com.raltatec.crydcb.ui.act.videoconnection;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qiniu.droid.rtc.QNScreenCaptureUtil;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.creatroom.AllRoomBean;
import com.raltatec.crydcb.bean.creatroom.CreatRoomBean;
import com.raltatec.crydcb.bean.login.LoginBean;
import com.raltatec.crydcb.bean.videoconnection.UserList;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.ui.act.live.SWCameraStreamingActivity;
import com.raltatec.crydcb.ui.act.liveroom.LiveRoomActivity;
import com.raltatec.crydcb.ui.act.room.RoomActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.connectionreminder.AllRoomAdapter;
import com.raltatec.crydcb.ui.widget.videoconnection.RadioGroupFlow;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.Util;
import com.raltatec.crydcb.utils.videoconnection.QNAppServer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 视频连接
 */
public class VideoConnectionActivity extends BaseActivity<VideoConnectionPresenter> implements VideoConnectionView {
    /**
     * Capture mode code, using the mapping above the listener: 0 camera (the default), 1 screen, 2
     * audio only, 3 multi-track.
     */
    private int mCaptureMode = 0;
    /**
     * Set by onClickConference and read in onActivityResult, so a screen capture result is acted
     * on only when the last conference click chose mode 1 or 3.
     */
    private boolean mIsScreenCaptureEnabled;
    /**
     * RadioFlowGroup模式选择
     */
    private RadioGroupFlow mCaptureModeRadioGroup;
    /**
     * 屏幕录制
     */
    private RadioButton mScreenCapture;
    /**
     * 摄像头捕获
     */
    private RadioButton mCameraCapture;
    /**
     * 仅音频模式
     */
    private RadioButton mOnlyAudioCapture;
    /**
     * 多轨道模式
     */
    private RadioButton mMutiTrackCapture;

    /**
     * Prefix for publish-stream requests; genPublishURL appends a fresh random UUID, so each
     * request names a new stream.
     */
    private static final String GENERATE_STREAM_TEXT = "http://api-demo.qnsdk.com/v1/live/stream/";

    private ProgressDialog mProgressDialog;
    /**
     * The room name is read from this field again at each click, not cached when the activity
     * starts.
     */
    private EditText mRoomEditText;

    private String mRoomName;
    private String mUserName;

    RecyclerView recyclerview_allroom_list;
    AllRoomAdapter allRoomAdapter;
    /**
     * The same list instance is given to the adapter, so updates clear and refill it in place and
     * then call notifyDataSetChanged, rather than replacing it.
     */
    private ArrayList<AllRoomBean> listDatas = new ArrayList<>();


    @Override
    protected VideoConnectionPresenter createPresenter() {
        return new VideoConnectionPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_connection;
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
        mRoomEditText = (EditText) findViewById(R.id.room_edit_text);

        mCaptureModeRadioGroup = (RadioGroupFlow) findViewById(R.id.capture_mode_button);
        mCaptureModeRadioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mScreenCapture = (RadioButton) findViewById(R.id.screen_capture_button);
        mCameraCapture = (RadioButton) findViewById(R.id.camera_capture_button);
        mOnlyAudioCapture = (RadioButton) findViewById(R.id.audio_capture_button);
        mMutiTrackCapture = (RadioButton) findViewById(R.id.muti_track_button);

        recyclerview_allroom_list = (RecyclerView) findViewById(R.id.recyclerview_allroom_list);

        LoginBean loginBean = LoginContext.getLoginBean();
        // Default user name taken from the cached login; onClickConference later overwrites it
        // with a stored preference value.
        mUserName = loginBean.getF_RealName();

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerview_allroom_list.setLayoutManager(layoutmanager);
        allRoomAdapter = new AllRoomAdapter(this, listDatas);
        recyclerview_allroom_list.setAdapter(allRoomAdapter);

        // Flag 2 routes the reply to the list branch of loadSuccess.
        mPresenter.requestGetAllRoom(2);

        // Must run after the adapter is created above, because it registers the item click
        // listener on allRoomAdapter.
        initListener();

    }

    // 0 摄像头, 1 屏幕录制, 2 仅音频, 3 多轨道
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Reads the group's checked id instead of the checkedId argument; an id outside the
            // four buttons leaves mCaptureMode unchanged.
            switch (group.getCheckedRadioButtonId()) {
                case R.id.camera_capture_button:
                    mCaptureMode = 0;
                    break;
                case R.id.screen_capture_button:
                    mCaptureMode = 1;
                    break;
                case R.id.audio_capture_button:
                    mCaptureMode = 2;
                    break;
                case R.id.muti_track_button:
                    mCaptureMode = 3;
                    break;
            }
        }
    };


    public void onClickConference(View v) {
        // Reads from the preferences file named after the app and falls back to "user01"; this
        // name replaces the login name and is the one goToRoom receives after a create-room reply.
        mUserName = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
                .getString("userName", "user01");
        // For example, mode 3 (multi-track) gives true and screen capture is requested, while mode
        // 2 (audio only) gives false and the conference starts at once.
        mIsScreenCaptureEnabled =
                mCaptureMode == 1 || mCaptureMode == 3;
        if (mIsScreenCaptureEnabled) {
            // Screen modes request capture permission here; onActivityResult reads the room name
            // and calls startConference once permission is granted.
            QNScreenCaptureUtil.requestScreenCapture(this);
        } else {
            mRoomName = mRoomEditText.getText().toString();
            startConference(mRoomName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only when the flag is set and the screen capture helper accepts the result;
        // otherwise nothing follows the base class handling.
        if (mIsScreenCaptureEnabled && QNScreenCaptureUtil.onActivityResult(requestCode, resultCode, data)) {
            mRoomName = mRoomEditText.getText().toString();
            startConference(mRoomName);
        }
    }

    public void onClickToSetting(View v) {
    }

    private void startConference(String roomName) {
        // The new room comes back as a CreatRoomBean in loadSuccess under flag 1, and the room
        // entered is the name held in that bean.
        mPresenter.requestCreateRoom(1);
    }


    public void onClickLiveRoom(View v) {
        mRoomName = mRoomEditText.getText().toString();

        // The user list and token requests are network calls, so they run on a new thread and only
        // the activity launch returns to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserList userList = QNAppServer.getInstance().getUserList(VideoConnectionActivity.this, mRoomName);

                if (userList != null) {
                    // If the room already has users and none of them has the id "admin", this user
                    // joins as "admin". For example, users [a, b] gives "admin"; an empty list, a
                    // list that already holds admin, or a null userList keeps the current name.
                    boolean hasAdmin = false;
                    for (int i = 0; i < userList.getUsers().size(); i++) {
                        if (userList.getUsers().get(i).getUserId().equals("admin")) {
                            hasAdmin = true;
                        }
                    }
                    if (!hasAdmin && userList.getUsers().size() != 0)
                        mUserName = "admin";
                }
                // The token is requested for the name chosen above, and the same name is sent as
                // USER_ID.
                final String token = QNAppServer.getInstance().requestRoomToken(VideoConnectionActivity.this, mUserName,
                        mRoomName);
                runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  // A null token shows a toast and no room is opened.
                                  if (token == null) {
                                      CustomToast.showShortGravityCenter(getString(R.string.null_room_token_toast));
                                      return;
                                  }
                                  Intent intent = new Intent(VideoConnectionActivity.this, LiveRoomActivity.class);
                                  intent.putExtra("ROOM_ID", mRoomName.trim());
                                  intent.putExtra("USER_ID", mUserName);
                                  intent.putExtra("ROOM_TOKEN", token);
                                  startActivity(intent);
                              }
                          }
                );
            }
        }).start();

    }

    public void onClickLive(View v) {
        mRoomName = mRoomEditText.getText().toString();
        // get stream publish URL from QNSDK Demo Server
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The text returned by the synchronous request is used as the publish URL, which
                // is why this runs off the main thread.
                String tlpath = genPublishURL();
                Intent intent = new Intent(VideoConnectionActivity.this, SWCameraStreamingActivity.class);
                intent.putExtra("stream_publish_url", tlpath);
                intent.putExtra("name", mRoomName);
                startActivity(intent);
            }
        }).start();


    }

    public void onClickallLive(View v) {

        mRoomName = mRoomEditText.getText().toString();
        // Re-requests the list; the flag 2 reply replaces the shown rooms.
        mPresenter.requestGetAllRoom(2);


    }


    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {

    }

    @Override
    public void loadSuccess(Object object, int flag) {

        // Flag 1 is the create-room reply and flag 2 is the room list; other flags are ignored.
        if (flag == 1) {
            CreatRoomBean bean = (CreatRoomBean) object;
            // A null or empty token, for example "", shows a toast and stops; any token with at
            // least one character opens the room.
            if (bean.getRoomtoken() == null || !(bean.getRoomtoken().length() > 0)) {
                CustomToast.showShortGravityCenter(getString(R.string.null_room_token_toast));
                return;
            } else {
                goToRoom(bean.getRoomname().trim(), bean.getRoomtoken(), mUserName);
            }

        } else if (flag == 2) {
            List<AllRoomBean> beans = (List<AllRoomBean>) object;
            listDatas.clear();
            listDatas.addAll(beans);
            allRoomAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void loadEmpty(Object object, int flag) {

    }

    @Override
    public void onClick(View v) {

        // Request code 12 ties this camera permission request to the onAccreditSucceed and
        // onAccreditFailure callbacks below.
        permissionDispose(12, Manifest.permission.CAMERA);
    }

    @Override
    public void onAccreditSucceed(int requestCode) {
        if (requestCode == 12) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onAccreditFailure(int requestCode) {
        if (requestCode == 12) {
            showToast("相机未获取到授权，无法继续操作");
        }
    }

    private String genPublishURL() {
        String publishUrl =
                Util.syncRequest(GENERATE_STREAM_TEXT + UUID.randomUUID());
        return publishUrl;
    }

    private void initListener() {

        allRoomAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // pos indexes listDatas, which is the list backing the adapter, so the clicked row
                // and its bean match.
                AllRoomBean bean = listDatas.get(pos);
                goToRoom(bean.getF_RoomName().trim(), bean.getF_RoomToken(), mUserName);
            }
        });
    }

    /**
     * The parameter mUserName shadows the field; whatever the caller passes is sent as USER_ID
     * together with the room id and token.
     */
    public void goToRoom(String roomname, String roomtoken, String mUserName) {

        Intent intent = new Intent(this, RoomActivity.class);
        intent.putExtra("ROOM_ID", roomname);
        intent.putExtra("ROOM_TOKEN", roomtoken);
        intent.putExtra("USER_ID", mUserName);
        startActivity(intent);

    }
}
