/*
 * Presents a single incoming video connection request as a call panel, showing the first entry
 * fetched by ConnectionReminderPresenter and playing a sound until the user answers. The agree and
 * cancel buttons send the decision with flag 2 or flag 3. An acknowledgement for flag 2, with or
 * without data, opens RoomActivity directly for result 100, and an acknowledgement for flag 3
 * closes the screen. While the room is open, EnterOrLeaveEntity events ask the presenter to enter
 * or leave with flags 5 and 4, and the return from RoomActivity also requests leaving. Empty lists
 * and failed requests close the screen.
 */
package com.raltatec.crydcb.ui.act.connectionreminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.annotation.BindEventBus;
import com.raltatec.crydcb.bean.connectionreminder.ConnectionReminderBean;
import com.raltatec.crydcb.entity.AgreeOrCancelEntity;
import com.raltatec.crydcb.entity.EnterOrLeaveEntity;
import com.raltatec.crydcb.entity.FinishRoomEntity;
import com.raltatec.crydcb.ui.act.room.RoomActivity;
import com.raltatec.crydcb.utils.FastClickUtils;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.SoundPlayUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//视频连线提醒
@BindEventBus
public class ConnectionReminderNewActivity extends BaseActivity<ConnectionReminderPresenter> implements ConnectionReminderView {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_roomname)
    TextView tvRoomname;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.v_transparent)
    View vTransparent;

    /**
     * This list holds every fetched request, but only index 0 is shown and acted on. The click
     * handlers rely on flag 1 having filled it before the call panel became visible.
     */
    private ArrayList<ConnectionReminderBean> listDatas = new ArrayList<>();

    String mUserName;
    /**
     * goToRoom sets this name, and the enter and leave requests that follow reuse it.
     */
    String roomName;


    @Override
    protected ConnectionReminderPresenter createPresenter() {
        return new ConnectionReminderPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerBoradcastReceiver();
    }

    @Override
    public void onPause() {

        unregisterReceiver(mBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connectionreminder_new_layout;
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
        // If getF_RealName throws, mUserName stays null, and goToRoom then passes that null as
        // USER_ID.
        try {
            mUserName = LoginUtils.getF_RealName();
        } catch (Exception e) {

        }
        mPresenter.requestRoomToken(1);
        // All three listeners route through onClick, which dispatches on the view id.
        ivAgree.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        tvClose.setOnClickListener(this);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object object, int tag) {

    }

    @Override
    public void loadFail(Object object, int tag) {
        finish();

    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            listDatas.clear();
            List<ConnectionReminderBean> beans = (List<ConnectionReminderBean>) object;
            if (beans == null || beans.size() == 0) {
                // An empty list hides the call panel behind the transparent view before the screen
                // closes.
                vTransparent.setVisibility(View.VISIBLE);
                rlCall.setVisibility(View.GONE);
                finish();
            } else {
                vTransparent.setVisibility(View.GONE);
                rlCall.setVisibility(View.VISIBLE);
                // The sound started here keeps playing until agree, cancel or close calls
                // SoundPlayUtils.stop.
                SoundPlayUtils.play(2, 10);
                listDatas.addAll(beans);
                // Only the first request's originator is shown; any later entries stay in
                // listDatas but are not displayed.
                tvName.setText(beans.get(0).getOriginatorNick());
            }
        } else if (flag == 2) {//同意，进入房间


            // Entry 0 is the request just accepted, because the agree button always sends
            // listDatas entry 0.
            ConnectionReminderBean bean = listDatas.get(0);
            goToRoom(bean.getRoomName().trim(), bean.getRoomToken(), mUserName);
        } else if (flag == 3) {//通知服务端已经拒绝
            finish();
        } else if (flag == 4) {
            // Flag 4 is the leave acknowledgement, so the call screen ends once the room is left.
            // Flag 5 from requestEnterRoom has no branch here and is ignored.
            finish();
        }
    }

    @Override
    public void loadEmpty(Object object, int tag) {
        if (tag == 1) {

            finish();
        } else if (tag == 2) {
            // An empty acknowledgement for the accept request is handled the same way as success,
            // so the room opens either way.
            ConnectionReminderBean bean = listDatas.get(0);
            goToRoom(bean.getRoomName().trim(), bean.getRoomToken(), mUserName);
        }else if (tag == 3) {//通知服务端已经拒绝
            finish();
        }else if (tag == 4) {
            // An empty answer for leaving posts FinishRoomEntity on the default EventBus before
            // closing, whereas a plain success for flag 4 only closes.
            EventBus.getDefault().post(new FinishRoomEntity());
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_agree:
                // Quick repeated taps are dropped so the decision is sent once; result "1" with
                // flag 2 accepts the request.
                if (FastClickUtils.isFastClick()) return;
                mPresenter.requestJionRoom(2, listDatas.get(0).getOriginatorId(), listDatas.get(0).getRoomName(), "1");
                SoundPlayUtils.stop();

                break;
            case R.id.iv_cancel:
                if (FastClickUtils.isFastClick()) return;

                mPresenter.requestJionRoom(3, listDatas.get(0).getOriginatorId(), listDatas.get(0).getRoomName(), "0");
                SoundPlayUtils.stop();
                // Declining stops the current sound and plays another one through SoundPlayUtils
                // before the flag 3 reply closes the screen.
                SoundPlayUtils.play(3,1);

                break;
            case R.id.tv_close:
                // Close never contacts the server, so the request is neither accepted nor
                // declined.
                SoundPlayUtils.stop();
                finish();
                break;
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("videoconnection")) {
                // This receiver only logs; unlike the list screen, it does not fetch the list
                // again.
                Log.d("打开activity", "我已被打开");

            }
        }
    };

    @Override
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("videoconnection");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    public void goToRoom(String roomname, String roomtoken, String mUserName) {
        roomName = roomname;
        Intent intent = new Intent(this, RoomActivity.class);
        intent.putExtra("ROOM_ID", roomname);
        intent.putExtra("ROOM_TOKEN", roomtoken);
        intent.putExtra("USER_ID", mUserName);
        // Unlike the list screen, this launch sends no IS_BANNED extra and adds an extra named
        // where.
        intent.putExtra("where","lianxian");
        startActivityForResult(intent, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AgreeOrCancelEntity event) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EnterOrLeaveEntity event) {
        // Enter and leave both use the roomName set by goToRoom, so they only reach a named room
        // after the room was opened; any other string is ignored.
        if (event.getEnterOrLeave().equals("enter")) {
            mPresenter.requestEnterRoom(5, roomName);
        } else if (event.getEnterOrLeave().equals("leave")){

            mPresenter.requestLeaveRoom(4, roomName);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {//通知服务端下个界面已经停止推流
            // Any return from request 100 also asks to leave, and the flag 4 reply to that request
            // closes this screen.
            mPresenter.requestLeaveRoom(4, roomName);
        }
    }

    public void onClickClose(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {

    }
}
