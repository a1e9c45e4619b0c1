/*
 * Shows pending video connection requests in a list and drives the accept, enter and leave cycle
 * against the server through ConnectionReminderPresenter. Each presenter call carries a flag that
 * comes back in loadSuccess, loadEmpty or loadFail, and loadSuccess branches on it: 1 refreshes
 * the list, 2 follows an accepted request, 3 a declined one, 4 a left room and 5 entry into the
 * room. An accepted row arrives as an AgreeOrCancelEntity event, and the chain then runs flag 2,
 * then flag 5, then RoomActivity for result 100, then flag 4 on return, refreshing the list along
 * the way. The screen closes itself whenever the list comes back empty or any request fails.
 */
package com.raltatec.crydcb.ui.act.connectionreminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.annotation.BindEventBus;
import com.raltatec.crydcb.bean.connectionreminder.ConnectionReminderBean;
import com.raltatec.crydcb.bean.connectionreminder.ConnectionSetBean;
import com.raltatec.crydcb.entity.AgreeOrCancelEntity;
import com.raltatec.crydcb.ui.act.room.RoomActivity;
import com.raltatec.crydcb.ui.adapter.connectionreminder.ConnectionMinderAdapter;
import com.raltatec.crydcb.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//视频连线提醒
@BindEventBus
public class ConnectionReminderActivity extends BaseActivity<ConnectionReminderPresenter> implements ConnectionReminderView {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.recyclerview_connection_list)
    RecyclerView recyclerviewConnectionList;

    /**
     * The adapter and the screen share this same ArrayList instance, so loadSuccess changes
     * listDatas in place and then only needs notifyDataSetChanged.
     */
    private ConnectionMinderAdapter adapter;
    private ArrayList<ConnectionReminderBean> listDatas = new ArrayList<>();

    /**
     * These fields carry state across the asynchronous chain: position and roomName are taken when
     * a row is accepted, and roomname and roomtoken are set when goToRoom runs. Each one is read
     * later by a callback that has no other way to reach these values.
     */
    String mUserName;
    int position;
    String roomname;
    String roomtoken;
    /**
     * roomName keeps the name as listed, untrimmed, and is what requestLeaveRoom receives;
     * roomname holds the trimmed copy that goes to RoomActivity.
     */
    String roomName;


    @Override
    protected ConnectionReminderPresenter createPresenter() {
        return new ConnectionReminderPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered in onResume and removed in onPause, so it is only live while
        // the screen is in front. The two calls must stay balanced, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        registerBoradcastReceiver();
    }

    @Override
    public void onPause() {

        unregisterReceiver(mBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connectionreminder_layout;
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
        mUserName= LoginUtils.getF_RealName();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewConnectionList.setLayoutManager(layoutmanager);
        adapter = new ConnectionMinderAdapter(this, listDatas);
        recyclerviewConnectionList.setAdapter(adapter);
        // This is the first fetch of pending requests; its answer arrives as loadSuccess or
        // loadEmpty with flag 1.
        mPresenter.requestRoomToken(1);


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object object, int tag) {

    }

    @Override
    public void loadFail(Object object, int tag) {
        // Presenter errors always report tag 1, so any failed request closes the screen, not only
        // the list fetch.
        finish();

    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            listDatas.clear();
            List<ConnectionReminderBean> beans = (List<ConnectionReminderBean>) object;
            // A null or empty list means nothing is waiting, so the screen closes instead of
            // showing an empty list.
            if (beans == null || beans.size() == 0) {

                finish();
            } else {
                listDatas.addAll(beans);
                adapter.notifyDataSetChanged();
            }
        } else if (flag == 2) {//通知服务端下个界面已经开始开始推流
            // position was stored by onMessage when the row was accepted, and it is read against
            // the list as it stands now.
            ConnectionReminderBean bean = listDatas.get(position);
            goToRoom(bean.getRoomName().trim(), bean.getRoomToken(), mUserName);
            // This refresh runs alongside the requestEnterRoom call started by goToRoom; both
            // answers come back through loadSuccess under different flags.
            mPresenter.requestRoomToken(1);
        } else if (flag == 3) {//通知服务端已经拒绝
            mPresenter.requestRoomToken(1);
        } else if (flag == 4) {//通知服务端下个界面已经停止推流
            mPresenter.requestRoomToken(1);
        } else if (flag == 5) {
            // Flag 5 carries the room settings from requestEnterRoom. Only isBanned is forwarded,
            // while the room id, token and user come from the fields that goToRoom stored.
            ConnectionSetBean IsBannedBean = (ConnectionSetBean) object;
            Intent intent = new Intent(this, RoomActivity.class);
            intent.putExtra("ROOM_ID", roomname);
            intent.putExtra("ROOM_TOKEN", roomtoken);
            intent.putExtra("USER_ID", mUserName);
            intent.putExtra("IS_BANNED", IsBannedBean.isBanned());
            // onActivityResult matches request code 100 to tell the server that the room was left.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void loadEmpty(Object object, int tag) {
        // Only the list fetch reacts to an empty answer; empty acknowledgements for the other
        // flags do nothing here.
        if (tag == 1) {

            finish();
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("videoconnection")) {
                Log.d("打开activity", "我已被打开");
                // Any videoconnection broadcast received while the screen is resumed triggers a
                // fresh list fetch.
                mPresenter.requestRoomToken(1);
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
        this.roomname = roomname;
        this.roomtoken = roomtoken;
        this.mUserName = mUserName;
        // Entering is a separate server request, and RoomActivity is started only once its reply
        // arrives as flag 5.
        mPresenter.requestEnterRoom(5, roomname);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AgreeOrCancelEntity event) {
        // pos indexes listDatas. For example, pos 0 with "agree" sends requestJionRoom with result
        // "1" and flag 2, while any other value sends "0" with flag 3.
        if (event.getAgreeorcancel().equals("agree")) {//通知服务端下个界面已经开始开始推流
            ConnectionReminderBean bean = listDatas.get(event.getPos());
            position = event.getPos();
            roomName = listDatas.get(event.getPos()).getRoomName();
            mPresenter.requestJionRoom(2, bean.getOriginatorId(), bean.getRoomName(), "1");
        } else {//通知服务端已经拒绝
            ConnectionReminderBean bean = listDatas.get(event.getPos());
            mPresenter.requestJionRoom(3, bean.getOriginatorId(), bean.getRoomName(), "0");
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {//通知服务端下个界面已经停止推流
            // Any result for request 100 counts as leaving, whatever resultCode is; roomName is
            // the name stored when the row was accepted.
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
