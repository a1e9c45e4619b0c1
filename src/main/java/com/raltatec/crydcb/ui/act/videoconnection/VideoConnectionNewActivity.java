/*
 * Shows the current video meetings with pull-to-refresh, and joins a meeting through an approval
 * handshake over a WebSocket. Tapping a room sends a datatype "58" join request that carries the
 * socket id saved from a datatype "0" message, then shows a blocking dialog and a 60-second
 * countdown; a datatype "59" reply reports that the room is gone, approves the join (which fetches
 * a token with flag 4) or rejects it. Presenter replies reach loadSuccess, loadEmpty and loadFail
 * keyed by flag: 1 a created room, 2 the list, 3 a leave, 4 a token, 5 the enter-room check, which
 * opens RoomActivity for result 100. roomName, dialog and countDownTimer are shared by the click,
 * socket and result handlers.
 */
package com.raltatec.crydcb.ui.act.videoconnection;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.connectionreminder.ConnectionSetBean;
import com.raltatec.crydcb.bean.creatroom.AllRoomNewBean;
import com.raltatec.crydcb.bean.creatroom.CreatRoomBean;
import com.raltatec.crydcb.socket.CommonResponse;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.myroom.MyMeetingActivity;
import com.raltatec.crydcb.ui.act.room.RoomActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.connectionreminder.AllRoomAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.JsonUtil;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;
import com.raltatec.crydcb.utils.UIUtils;
import com.zhangke.websocket.ErrorResponse;
import com.zhangke.websocket.IWebSocketPage;
import com.zhangke.websocket.Response;
import com.zhangke.websocket.WebSocketServiceConnectManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoConnectionNewActivity extends BaseActivity<VideoConnectionPresenter> implements VideoConnectionView, IWebSocketPage {


    @Override
    protected VideoConnectionPresenter createPresenter() {
        return new VideoConnectionPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_connectionnew;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.current_session), true, getResources().getString(R.string.sponsor_conference));

    }

    @Override
    protected void initData() {

        recyclerview_allroom_list = (RecyclerView) findViewById(R.id.recyclerview_allroom_list);
        mRefreshLayoutAllRoomList = (SmartRefreshLayout) findViewById(R.id.refreshLayout_allroom_list);

        // Sent as USER_ID when entering a room; goToRoom may later overwrite it with its argument.
        mUserName = LoginUtils.getF_RealName();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerview_allroom_list.setLayoutManager(layoutmanager);
        allRoomAdapter = new AllRoomAdapter(this, listDatas);
        recyclerview_allroom_list.setAdapter(allRoomAdapter);
        // page starts at 1, so this first reply replaces the list.
        mPresenter.requestVideoRooms(2);
        initListener();
        // onCreate here pairs with onDestroy in this activity's onDestroy, and this page receives
        // the socket messages handled in onMessageResponse.
        mConnectManager = new WebSocketServiceConnectManager(this, this);
        mConnectManager.onCreate();
    }


    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // For a failed list request, the error view is shown and the pending refresh or load-more
        // ends with false to mark failure, chosen by page.
        if (flag == 2) {
            loadViewHelper.showError();

            if (page == 1) {
                mRefreshLayoutAllRoomList.finishRefresh(false);
            } else {
                mRefreshLayoutAllRoomList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {

        if (flag == 1) {
            CreatRoomBean bean = (CreatRoomBean) object;
            if (bean.getRoomtoken() == null || !(bean.getRoomtoken().length() > 0)) {
                CustomToast.showShortGravityCenter(getString(R.string.null_room_token_toast));
                return;
            } else {
                //创建完房间之后需要刷新视频会议列表
                mPresenter.requestVideoRooms(2);
                // This does not open the room directly; goToRoom first runs the enter-room check,
                // whose reply arrives as flag 5.
                goToRoom(bean.getRoomname().trim(), bean.getRoomtoken(), mUserName);
            }

        } else if (flag == 2) {
            loadViewHelper.showContent();
            if (object != null) {
                // On page 1 the list is replaced and the no-more-data state is reset; on any other
                // page the results are appended.
                if (page == 1) {
                    List<AllRoomNewBean> beans = (List<AllRoomNewBean>) object;
                    listDatas.clear();
                    listDatas.addAll(beans);
                    allRoomAdapter.notifyDataSetChanged();

                    mRefreshLayoutAllRoomList.finishRefresh();
                    // Clears the no-more-data footer left by a previous load-more, so the next
                    // pull-up is handled again.
                    mRefreshLayoutAllRoomList.setNoMoreData(false);
                } else {

                    List<AllRoomNewBean> beans = (List<AllRoomNewBean>) object;

                    listDatas.addAll(beans);

                    allRoomAdapter.notifyDataSetChanged();
                    mRefreshLayoutAllRoomList.finishLoadMore();

                }

            } else {
                // A null result leaves the current list as it is and only shows a toast.
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_data_available));
            }

        } else if (flag == 3) {
            // Flag 3 is the leave-room reply; the list is refreshed so the room just left shows
            // its current state.
            autoRefresh();
        } else if (flag == 4) {
            String token = (String) object;
            // roomName is the room recorded at tap time, so the token is paired with the room the
            // user asked to join.
            goToRoom(roomName, token, mUserName);
        } else if (flag == 5) {

            // Uses roomname and roomtoken saved by goToRoom and adds the banned state from the
            // check. Request code 100 makes onActivityResult send a leave request when
            // RoomActivity returns.
            ConnectionSetBean IsBannedBean = (ConnectionSetBean) object;
            Intent intent = new Intent(this, RoomActivity.class);
            intent.putExtra("ROOM_ID", roomname);
            intent.putExtra("ROOM_TOKEN", roomtoken);
            intent.putExtra("USER_ID", mUserName);
            intent.putExtra("IS_BANNED", IsBannedBean.isBanned());
            startActivityForResult(intent, 100);
        }

    }

    @Override
    public void loadEmpty(Object object, int flag) {

        if (flag == 2) {
            if (page == 1) {
                // An empty first page clears the list and switches to the empty view instead of
                // keeping stale rooms.
                listDatas.clear();
                allRoomAdapter.notifyDataSetChanged();

                mRefreshLayoutAllRoomList.finishRefresh();
                mRefreshLayoutAllRoomList.setNoMoreData(false);
                loadViewHelper.showEmpty();
            } else {
                allRoomAdapter.notifyDataSetChanged();

                mRefreshLayoutAllRoomList.finishLoadMore();
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_more_data_available));
            }
        } else if (flag == 3) {
            autoRefresh();
        } else if (flag == 4) {
            // Flag 4 empty means no token came back, so the room is not entered.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.null_room_token_toast));
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // A retry always restarts from the first page.
        page = 1;
        mPresenter.requestVideoRooms(2);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            // Request code 101 routes the returned room name to the leave branch of
            // onActivityResult.
            readyGoForResult(MyMeetingActivity.class, 101);
        }
    }

    RecyclerView recyclerview_allroom_list;
    AllRoomAdapter allRoomAdapter;
    private ArrayList<AllRoomNewBean> listDatas = new ArrayList<>();
    private String mUserName;

    private WebSocketServiceConnectManager mConnectManager;

    private void initListener() {

        allRoomAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {


                // pos is captured by the dialog callback, so the room is read from listDatas only
                // after the user confirms.
                DialogUtils.showTipDialog(VideoConnectionNewActivity.this, UIUtils.getString(R.string.sure_join_meeting), new DialogTipBack() {
                    @Override
                    public void sure() {

                        AllRoomNewBean bean = listDatas.get(pos);
                        // Stored so that the datatype "59" approval can request a token for this
                        // same room.
                        roomName = bean.getRoomInfo().getF_RoomName();

                        sendJoinRoomJson(listDatas.get(pos).getRoomInfo().getF_RoomName());
                        // The dialog blocks input while waiting for the reply. timer() builds a
                        // new 60-second timer for each join, and the null check guards the start.
                        dialog = DialogUtils.showNoClickDialog(VideoConnectionNewActivity.this);
                        timer();
                        if (countDownTimer != null) {
                            countDownTimer.start();
                        }
                    }
                });


            }
        });

        mRefreshLayoutAllRoomList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down always reloads from page 1.
                page = 1;
                mPresenter.requestVideoRooms(2);
            }
        });
        mRefreshLayoutAllRoomList.setEnableAutoLoadMore(false);
        mRefreshLayoutAllRoomList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more ends at once with no more data, so only the first page is ever
                // fetched.
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });

        // Routes toolbar right-button clicks to onClick.
        tv_right.setOnClickListener(this);


    }

    /**
     * Set by goToRoom for the flag 5 launch; these are separate from roomName, which tracks the
     * join and leave flow.
     */
    String roomname, roomtoken;

    public void goToRoom(String roomname, String roomtoken, String mUserName) {
        this.roomname = roomname;
        this.roomtoken = roomtoken;
        this.mUserName = mUserName;
        // Flag 5 returns a ConnectionSetBean whose banned state is passed to RoomActivity.
        mPresenter.requestEnterRoom(5, roomname);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {


            case 100:
                // Returning from RoomActivity leaves the room with flag 3, whose reply refreshes
                // the list, and clears roomName.
                mPresenter.requestLeaveRoom(3, roomName);
                roomName = "";
                break;
            case 101:
                // If data is null, getStringExtra throws, the exception is caught, and roomName
                // keeps its earlier value.
                try {
                    // The room name returned by MyMeetingActivity replaces any room still recorded
                    // from an unanswered join request; that room is left, or the list refreshed.
                    roomName = data.getStringExtra("roomName");
                    if (roomName != null && roomName.length() > 0) {
                        mPresenter.requestLeaveRoom(3, roomName);
                        roomName = "";
                    } else {
                        roomName = "";
                        // No room to leave, so the list is only refreshed.
                        autoRefresh();
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    SmartRefreshLayout mRefreshLayoutAllRoomList;
    int page = 1;

    public void autoRefresh() {
        try {
            // With rows present, the layout's refresh is triggered, which calls onRefresh and so
            // requests page 1; with no rows, page is reset and the list is requested directly.
            if (listDatas.size() > 0) {

                mRefreshLayoutAllRoomList.autoRefresh();
            } else {
                page = 1;
                mPresenter.requestVideoRooms(2);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void sendText(String text) {
        mConnectManager.sendText(text);
    }

    @Override
    public void reconnect() {
        mConnectManager.reconnect();
    }

    @Override
    public void onMessageResponse(Response message) {
        // Datatype "0" carries this connection's socket id, stored for later join requests. Every
        // message is treated as a CommonResponse.
        if (((CommonResponse) message).getResponseEntity().getDatatype().equals("0")) {
            SharedPreferenceUtil.getInstance().setString("socket_id", ((CommonResponse) message).getResponseEntity().getDatacontent().getSocketid());
        } else if (((CommonResponse) message).getResponseEntity().getDatatype().equals("59") &&
                ((CommonResponse) message).getResponseEntity().getDatacontent().getRoomexist() != null
                && ((CommonResponse) message).getResponseEntity().getDatacontent().getRoomexist().equals("false")) {
            countDownTimer.cancel();
            dialog.dismiss();
            CustomToast.showShortGravityCenter("该会议已不存在");
            autoRefresh();
        } else if (((CommonResponse) message).getResponseEntity().getDatatype().equals("59") &&
                ((CommonResponse) message).getResponseEntity().getDatacontent().getResult().equals("true")) {
            CustomToast.showShortGravityCenter("会议管理员同意你的加入");
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            dialog.dismiss();
            // Approval fetches the token for the stored roomName with flag 4, which then leads to
            // the enter-room check.
            mPresenter.requestGetRoomTokenByName(4, roomName);
        } else if (((CommonResponse) message).getResponseEntity().getDatatype().equals("59") &&
                ((CommonResponse) message).getResponseEntity().getDatacontent().getResult().equals("false")) {
            CustomToast.showShortGravityCenter("会议管理员拒绝你的加入");
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            dialog.dismiss();
        }
    }

    @Override
    public void onSendMessageError(ErrorResponse error) {

    }


    @Override
    public void onServiceBindSuccess() {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onConnectError(Throwable cause) {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps onFinish from dismissing the dialog and showing a toast after the
        // activity is gone; the connect manager then releases its service connection.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mConnectManager.onDestroy();
        super.onDestroy();
    }

    String roomName;
    Dialog dialog;
    CountDownTimer countDownTimer;

    public void sendJoinRoomJson(String roomname) {

        // Builds JSON such as
        // {"datatype":"58","datacontent":{"userid":…,"usernick":…,"roomname":…,"socketid":…}}; a
        // null id or real name is sent as "".
        Map<String, String> mapcontent = new HashMap<>();
        mapcontent.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        mapcontent.put("usernick", LoginUtils.getF_RealName() == null ? "" : String.valueOf(LoginUtils.getF_RealName()));
        mapcontent.put("roomname", roomname);
        // Uses the socket id saved from the datatype "0" message.
        mapcontent.put("socketid", SharedPreferenceUtil.getInstance().getString("socket_id"));
        Map mapfirst = new HashMap<>();
        mapfirst.put("datatype", "58");
        mapfirst.put("datacontent", mapcontent);
        sendText(JsonUtil.mapToJson(mapfirst));
    }


    public void timer() {
        // 60000 ms in total with 1000 ms ticks; onTick does nothing. After 60 seconds with no "59"
        // reply, onFinish closes the waiting dialog and shows a no-answer toast.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dialog.dismiss();
                CustomToast.showShortGravityCenter("暂时无人应答");
            }
        };
    }
}
