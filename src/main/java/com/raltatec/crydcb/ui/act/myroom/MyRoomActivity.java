/*
 * Shows the signed-in user's meeting rooms in a pull-to-refresh list and drives creating,
 * deleting, entering and leaving them through MyRoomPresenter. Every presenter reply comes back
 * through loadSuccess, loadEmpty or loadFail with an integer flag naming the request: 1 create, 2
 * list, 3 leave, 4 delete, 5 token lookup, 6 enter. Entering is a chain: a room name comes from a
 * successful create or a GoMyRoomEntity event, which leads to a token lookup, then a permission
 * request, then goToRoom and the enter request. The enter reply starts RoomActivity with request
 * code 100, and when that activity returns the room is left and the list reloaded.
 */
package com.raltatec.crydcb.ui.act.myroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.annotation.BindEventBus;
import com.raltatec.crydcb.bean.connectionreminder.ConnectionSetBean;
import com.raltatec.crydcb.bean.creatroom.AllRoomBean;
import com.raltatec.crydcb.bean.creatroom.CreatRoomBean;
import com.raltatec.crydcb.entity.DelMyRoomEntity;
import com.raltatec.crydcb.entity.GoMyRoomEntity;
import com.raltatec.crydcb.ui.act.room.RoomActivity;
import com.raltatec.crydcb.ui.adapter.myroom.MyRoomAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的会议
 */
@BindEventBus
public class MyRoomActivity extends BaseActivity<MyRoomPresenter> implements MyRoomView {
    RecyclerView recyclerview_allroom_list;
    SmartRefreshLayout mRefreshLayoutAllRoomList;//刷新控件
    MyRoomAdapter allRoomAdapter;
    /**
     * Backing list shared with MyRoomAdapter; every change to it is followed by
     * notifyDataSetChanged so the adapter sees it.
     */
    private ArrayList<AllRoomBean> listDatas = new ArrayList<>();//全部会议
    /**
     * Only ever set to 1 here; the load callbacks use it to decide whether to finish a refresh or
     * a load-more.
     */
    int page = 1;
    /**
     * Room chosen for entry, set after a create succeeds or a GoMyRoomEntity arrives;
     * dealAgreenPermission hands it to goToRoom and onActivityResult sends the leave request for
     * it.
     */
    String roomName;//会议名
    /**
     * Room token from the flag 5 reply, kept until permissions are granted and then passed to
     * goToRoom.
     */
    String token;
    /**
     * Set in goToRoom and read again when the flag 6 response builds the RoomActivity intent.
     */
    String roomname;//房间名
    /**
     * Set in goToRoom and sent to RoomActivity as ROOM_TOKEN.
     */
    String roomtoken;//token值
    /**
     * Starts as the login real name from initData; goToRoom overwrites it, and it is sent as
     * USER_ID.
     */
    private String mUserName;//用户名

    @Override
    protected MyRoomPresenter createPresenter() {
        return new MyRoomPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_room;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.my_meeting), true, getResources().getString(R.string.launch));
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initData() {
        recyclerview_allroom_list = findViewById(R.id.recyclerview_allroom_list);
        mRefreshLayoutAllRoomList = findViewById(R.id.refreshLayout_allroom_list);
        mUserName = LoginUtils.getF_RealName();

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerview_allroom_list.setLayoutManager(layoutmanager);
        allRoomAdapter = new MyRoomAdapter(this, listDatas);
        recyclerview_allroom_list.setAdapter(allRoomAdapter);
        // First load of the list under flag 2; page is already 1, so the reply replaces the list
        // contents.
        mPresenter.requestGetMyAllRoom(2);
        initListener();
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Only the list request finishes the refresh layout; any other flag just shows the
        // message, and the presenter reports leave, delete, token and enter errors as flag 1, so
        // those land here too.
        if (flag == 2) {
            if (page == 1) {
                mRefreshLayoutAllRoomList.finishRefresh(false);
            } else {
                mRefreshLayoutAllRoomList.finishLoadMore(false);
            }
        }

        // The failure object is cast to String, matching the message the presenter passes to
        // loadFail.
        CustomToast.showShortGravityCenter((String) object);

    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            CreatRoomBean bean = (CreatRoomBean) object;
            // A missing or empty room token stops entry at a toast; otherwise the new room's token
            // is looked up (flag 5) and the list is reloaded (flag 2) with both requests in flight
            // together.
            if (bean.getRoomtoken() == null || bean.getRoomtoken().length() <= 0) {
                CustomToast.showShortGravityCenter(getString(R.string.null_room_token_toast));
            } else {
                roomName = bean.getRoomname();
                mPresenter.requestGetRoomTokenByName(5, bean.getRoomname());
                mPresenter.requestGetMyAllRoom(2);
            }
        } else if (flag == 2) {
            // The presenter routes null or empty lists to loadEmpty, so here the list always holds
            // at least one room.
            if (page == 1) {
                List<AllRoomBean> beans = (List<AllRoomBean>) object;
                listDatas.clear();
                listDatas.addAll(beans);
                allRoomAdapter.notifyDataSetChanged();
                mRefreshLayoutAllRoomList.finishRefresh();
                // Clears the no-more-data state the load-more listener sets, so the footer works
                // again after a refresh.
                mRefreshLayoutAllRoomList.setNoMoreData(false);
            } else {
                List<AllRoomBean> beans = (List<AllRoomBean>) object;
                listDatas.addAll(beans);
                allRoomAdapter.notifyDataSetChanged();
                mRefreshLayoutAllRoomList.finishLoadMore();
            }
        } else if (flag == 3) {
            //离开会议成功
            autoRefresh();
        } else if (flag == 4) {
            //删除我的会议成功
            autoRefresh();
        } else if (flag == 5) {
            // The lookup reply is cast to String; permission is requested before entering, and its
            // outcome arrives in dealAgreenPermission or dealRefusePermission.
            token = (String) object;
            mPresenter.startRequestLocationPermission(this);
        } else if (flag == 6) {
            // IS_BANNED comes from the enter reply, while room name, token and user come from the
            // fields goToRoom set before the request.
            ConnectionSetBean IsBannedBean = (ConnectionSetBean) object;
            Intent intent = new Intent(MyRoomActivity.this, RoomActivity.class);
            intent.putExtra("ROOM_ID", roomname);
            intent.putExtra("ROOM_TOKEN", roomtoken);
            intent.putExtra("USER_ID", mUserName);
            intent.putExtra("IS_BANNED", IsBannedBean.isBanned());
            // Request code 100 is what onActivityResult matches to leave the room afterwards.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_create_room));
        } else if (flag == 2) {
            // An empty first page clears the shown rooms, so leaving or deleting the last room
            // empties the list instead of keeping stale rows.
            if (page == 1) {
                listDatas.clear();
                allRoomAdapter.notifyDataSetChanged();
                mRefreshLayoutAllRoomList.finishRefresh();
                mRefreshLayoutAllRoomList.setNoMoreData(false);
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_data_available));
            } else {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_more_data_available));
                allRoomAdapter.notifyDataSetChanged();
                mRefreshLayoutAllRoomList.finishLoadMore();

            }
        } else if (flag == 3) {
            // An empty reply to leave (3) or delete (4) is handled the same as success.
            autoRefresh();
        } else if (flag == 4) {
            autoRefresh();
        } else if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.null_room_token_toast));
        }
    }

    /**
     * Example: deleting the only shown room gives flag 4; size is 1, so the layout's autoRefresh
     * runs, its onRefresh sets page to 1 and requests flag 2, no rooms come back, and loadEmpty
     * clears the list. With an empty list the request is made directly instead. Any exception
     * thrown here is ignored.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestGetMyAllRoom(2);
            } else {
                mRefreshLayoutAllRoomList.autoRefresh();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            DialogUtils.showCreateRoomDialog(this, new DialogCreateRoomCallBack() {
                @Override
                public void sure(String roomkname) {
                    // The creation reply arrives as flag 1 in loadSuccess, loadEmpty or loadFail.
                    mPresenter.requestCreateRoom(1, roomkname);
                }
            });
        }
    }

    private void initListener() {

        //刷新
        mRefreshLayoutAllRoomList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.requestGetMyAllRoom(2);
            }
        });
        //加载更多
        mRefreshLayoutAllRoomList.setEnableAutoLoadMore(false);//关闭自动加载更多
        mRefreshLayoutAllRoomList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more requests nothing; it only marks the footer as having no more data.
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });
        tv_right.setOnClickListener(this);
    }

    /**
     * Asks to enter; the flag 6 reply opens RoomActivity with IS_BANNED.
     */
    public void goToRoom(String roomname, String roomtoken, String mUserName) {
        this.roomname = roomname;
        this.roomtoken = roomtoken;
        this.mUserName = mUserName;
        // The flag 6 reply reads the fields set above, so they must be assigned before the request
        // is sent.
        mPresenter.requestEnterRoom(6, roomname);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the room started with code 100, a cancel included, sends a leave request
        // for roomName under flag 3.
        if (requestCode == 100) {
            mPresenter.requestLeaveRoom(3, roomName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DelMyRoomEntity event) {
        // The prompt shows the room's nickname, but deletion uses its room name under flag 4.
        DialogUtils.showTipDialog(this, "确定删除\"" + event.getRoomnikename() + "\"吗?", new DialogTipBack() {
            @Override
            public void sure() {
                mPresenter.requestDelMyRoom(4, event.getRoomname());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(GoMyRoomEntity event) {
        // Starts the same token, permission and enter chain that a newly created room goes
        // through.
        mPresenter.requestGetRoomTokenByName(5, event.getRoomname());
        roomName = event.getRoomname();

    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    public void dealAgreenPermission(int code) {
        // The permission code is ignored; roomName and token from the earlier steps go to
        // goToRoom.
        goToRoom(roomName, token, mUserName);
    }

    @Override
    public void dealRefusePermission(int code) {
        // A denial ends the entry chain here; no enter request is sent.
        showPermissionTip();
    }
}
