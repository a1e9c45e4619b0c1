/*
 * Shows a three-column grid of function tiles and opens a screen when a tile is tapped. setData
 * builds the tiles from the menus that AppMenuUtils reports as enabled, and each tap is routed by
 * its menu code. The call-command-center tile instead starts a chain of presenter requests, and
 * each step's result comes back through loadSuccess or loadEmpty under its flag: 4 lists the
 * centers, 1 creates a room, 2 fetches its token and sends link request 5, and 3 enters the room.
 * After RoomActivity returns, leave request 6 is sent. Package fields pass the room name, center
 * id and token from one step to the next, so the steps must run in this order.
 */
package com.raltatec.crydcb.ui.fragment.main.synergism;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.bean.connectionreminder.CommandCenterListBean;
import com.raltatec.crydcb.bean.connectionreminder.ConnectionSetBean;
import com.raltatec.crydcb.bean.creatroom.CreatRoomBean;
import com.raltatec.crydcb.bean.main.MainFunctionBean;
import com.raltatec.crydcb.constent.NormalConst;
import com.raltatec.crydcb.ui.act.live.SelectLiveModuleActivity;
import com.raltatec.crydcb.ui.act.message.SelectMessageModuleActivity;
import com.raltatec.crydcb.ui.act.mymanuscript.MyManuscriptListActivity;
import com.raltatec.crydcb.ui.act.myroom.MyRoomPresenter;
import com.raltatec.crydcb.ui.act.myroom.MyRoomView;
import com.raltatec.crydcb.ui.act.newsclues.clueslist.CluesListActivity;
import com.raltatec.crydcb.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListActivity;
import com.raltatec.crydcb.ui.act.reviewers.manuscriptlist.ManuscripListNewActivity;
import com.raltatec.crydcb.ui.act.room.RoomActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklist.TaskListActivity;
import com.raltatec.crydcb.ui.act.videoconnection.VideoConnectionNewActivity;
import com.raltatec.crydcb.ui.act.videolibrary.VideoLibraryActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.mainfunction.MainFunctionAdapter;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.RandomNumUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * MyRoomPresenter drives the room and command-center requests, and MyRoomView sends their results
 * back to this fragment.
 */
public class SynergismFragment extends BaseFragment<MyRoomPresenter> implements MyRoomView {

    @BindView(R.id.recyclerview_function_list)
    RecyclerView recyclerviewFunctionList;

    /**
     * Set in initData, or created on demand by the two refresh methods when they run first.
     */
    MainFunctionAdapter mainFunctionAdapter;

    @BindView(R.id.messageNumberText)
    TextView messageNumberText;

    /**
     * The adapter is given this same list object, so setData clears and refills it in place
     * instead of assigning a new list.
     */
    private ArrayList<MainFunctionBean> listDatas = new ArrayList<>();

    private String name;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MyRoomPresenter createPresenter() {
        return new MyRoomPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_synergism;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }


    @Override
    protected void initData() {
        // Needs an arguments Bundle; without one, getArguments() returns null and this call throws
        // a NullPointerException.
        name = getArguments().getString("name");
        if (name == null) name = "参数非法";
        // The list is built before the check below, so the load view shows the empty state when no
        // menu is enabled and the content otherwise.
        setData();
        if (listDatas == null || listDatas.size() == 0) {
            loadViewHelper.showEmpty();
        } else {
            loadViewHelper.showContent();
        }

        // GridLayoutManager extends LinearLayoutManager, so the grid with three columns can be
        // held in this variable.
        LinearLayoutManager layoutmanager = new GridLayoutManager(getActivity(), 3);
        recyclerviewFunctionList.setLayoutManager(layoutmanager);
        mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
        recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
        mainFunctionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // Compares the tapped tile's menu code with each known code in turn. The
                // smart-report tile does nothing, and a code with no branch is ignored.
                if (listDatas.get(pos).getMenuCode() == NormalConst.TASK_CENTER) {//任务中心
                    readyGo(TaskListActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.SMART_REPORT) {

                } else if (listDatas.get(pos).getMenuCode() == NormalConst.NEWS_CLUES) {//新闻线索
                    readyGo(CluesListActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.NEWS_TOPICS) {//新闻选题
                    readyGo(com.raltatec.crydcb.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.WORKGROUP_NEWS) {//新闻
                    readyGo(SelectMessageModuleActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.DRAFT_LIBRARY) {//稿库文稿
                    // Passes a "from" extra so the manuscript list knows which entry point opened
                    // it.
                    Bundle bundlenk = new Bundle();
                    bundlenk.putString("from", "gk");
                    readyGo(MyManuscriptListActivity.class, bundlenk);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.LIVE_PHONE) {//直播
                    readyGo(SelectLiveModuleActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.VIDEO_CONNECTION) {//视频连线
                    readyGo(VideoConnectionNewActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.CALL_COMMANDCE) {//呼叫指挥中心
                    // Starts the room-call chain. The center list comes back under flag 4, and
                    // closeLoadingDialog in that branch ends any loading view started for it.
                    mPresenter.requestCommandCenterList(4);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.VIDEO_LIBRARY) {//视频库
                    readyGo(VideoLibraryActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.AUDIT_LEVEL_II) {//稿件
                    readyGo(ManuscripListNewActivity.class);
                }
            }
        });
        // The top margin is 20 dp converted to pixels, and the right margin is a tenth of the
        // screen width, so a 1080 px wide screen gives 108 px. The cast requires the badge's
        // parent to be a RelativeLayout.
        DisplayMetrics dm = getResources().getDisplayMetrics();//获取屏幕大小
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) messageNumberText.getLayoutParams();
        layoutParams.setMargins(0, UIUtils.dip2Px(20), dm.widthPixels / 10, 0);
    }

    /**
     * Rebuilds the tiles from the current menu settings and redraws them. If it runs before
     * initData, it creates the adapter and attaches it only when the RecyclerView is already
     * bound.
     */
    public void setUpRefreshMenu() {
        setData();
        if (mainFunctionAdapter == null) {
            mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
            if (recyclerviewFunctionList != null) {
                recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
            }
        }
        mainFunctionAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles the adapter's "new" marker without rebuilding the list: 0 turns it off, and any
     * other count, negative ones included, turns it on.
     */
    public void setUpRefresh(int num) {
        if (mainFunctionAdapter == null) {
            mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
            if (recyclerviewFunctionList != null) {
                recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
            }
        }
        if (num == 0) mainFunctionAdapter.setIsShowNew(false);
        else mainFunctionAdapter.setIsShowNew(true);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void loadStart(Object object, int flag) {
    }

    @Override
    public void loadFail(Object object, int flag) {
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 1 carries a CreatRoomBean. The chain continues only when its room token is
        // non-empty, and the server's room name is kept for the link, enter and leave requests.
        if (flag == 1) {//创建房间、
            CreatRoomBean bean = (CreatRoomBean) object;
            if (bean.getRoomtoken() != null && bean.getRoomtoken().length() > 0) {
                //创建完房间获取房间令牌
                mPresenter.requestGetRoomTokenByName(2, bean.getRoomname());
                serverRoomName = bean.getRoomname();
            }
        } else if (flag == 2) {//获取房间令牌
            //先向服务器通知呼叫的指挥中心
            mPresenter.requestLinkCommandCenter(5, serverRoomName, centerId);
            // The token arrives as a plain String. The display name falls back to the generated
            // roomName when no real name is stored.
            String roomToken = (String) object;
            String userName = LoginUtils.getF_RealName() != null ? LoginUtils.getF_RealName() : roomName;
            goToRoom(roomName, roomToken, userName);
        } else if (flag == 3) {
            // Runs on the UI thread and reads the fields that goToRoom stored. Request code 100
            // links the returning RoomActivity to the leave request in onActivityResult.
            ConnectionSetBean IsBannedBean = (ConnectionSetBean) object;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getActivity(), RoomActivity.class);
                    intent.putExtra("ROOM_ID", roomname);
                    intent.putExtra("ROOM_TOKEN", roomtoken);
                    intent.putExtra("USER_ID", mUserName);
                    intent.putExtra("IS_BANNED", IsBannedBean.isBanned());
                    intent.putExtra("IS_ZHZX", true);
                    startActivityForResult(intent, 100);
                    closeLoadingDialog();
                }
            });
        } else if (flag == 4) {//获取指挥中心列表
            // A non-empty center list opens the picker. On confirm, the picked id is saved for the
            // link step, and a room name is built from the command_center text and the value of
            // RandomNumUtils.getRandomNumSix() before room creation is requested. A null or empty
            // list shows the call-failure toast instead. Flags 5 and 6 have no branch, so their
            // results are not handled here.
            closeLoadingDialog();
            List<CommandCenterListBean> centerBeans = (List<CommandCenterListBean>) object;
            if (centerBeans != null && centerBeans.size() > 0) {
                DialogUtils.showSelectCenterDialog(getActivity(), centerBeans, new DialogSelectCenterCallBack() {
                    @Override
                    public void sure(String centerName, String mcenterId) {
                        centerId = mcenterId;
                        //创建房间
                        showLoadingDialog();
                        roomName = UIUtils.getString(R.string.command_center) + RandomNumUtils.getRandomNumSix();
                        mPresenter.requestCreateRoom(1, roomName);
                    }
                });
            } else {
                closeLoadingDialog();
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_call_center));
            }
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // Each empty result ends the chain at its step. Flags 1 and 2 close the loading dialog and
        // show a step-specific toast. Flag 3 only closes the dialog, on the UI thread. Flag 4
        // shows the call-failure toast.
        if (flag == 1) {//创建房间
            closeLoadingDialog();
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_create_room));
        } else if (flag == 2) {//获取房间令牌
            closeLoadingDialog();
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.null_room_token_toast));
        } else if (flag == 3) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeLoadingDialog();
                }
            });
        } else if (flag == 4) {//获取指挥中心列表
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_call_center));

        }
    }

    /**
     * Set by goToRoom and read when RoomActivity starts. These fields differ from roomName only in
     * letter case.
     */
    String roomname;
    String roomtoken;
    String mUserName;

    /**
     * Saves the room values so the flag 3 branch can still read them after the enter request
     * returns.
     */
    public void goToRoom(String roomname, String roomtoken, String mUserName) {
        this.roomname = roomname;
        this.roomtoken = roomtoken;
        this.mUserName = mUserName;
        //调用进入房间，才能获取房间IsBanned，再进入房间
        mPresenter.requestEnterRoom(3, serverRoomName);
    }

    /**
     * The room name the server returned when the room was created. The link, enter and leave
     * requests all send this name, not the local roomName.
     */
    String serverRoomName;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The leave request is sent whatever the result code, so a canceled RoomActivity also
        // leaves the room.
        if (requestCode == 100) {
            mPresenter.requestLeaveRoom(6, serverRoomName);
        }
    }

    /**
     * The display name generated in the picker callback. It is sent with the create-room request
     * and used as the fallback user name.
     */
    String roomName;
    /**
     * Set in the picker callback and sent with the link request.
     */
    String centerId;//指挥中心的id


    /**
     * Appends one tile per enabled menu, and this fixed order becomes the grid order. If
     * AppMenuUtils throws, the exception is logged and the tiles added before it stay in the list.
     * The adapter is not notified here; callers handle the redraw.
     */
    public void setData() {
        listDatas.clear();
        try {
            if (AppMenuUtils.isContainWorkgroupNews()) {/////////////工作群消息
                MainFunctionBean main = new MainFunctionBean();
                main.setFunctionName(AppMenuUtils.getNameWorkGroupNews());
                main.setImagId(R.mipmap.bg_xt_gzqxx);
                main.setMenuCode(AppMenuUtils.getCodeWorkGroupNews());
                listDatas.add(main);
            }
            if (AppMenuUtils.isContainNewsClues()) {/////////////新闻线索
                MainFunctionBean main = new MainFunctionBean();
                main.setFunctionName(AppMenuUtils.getNameNewsClues());
                main.setImagId(R.mipmap.bg_xt_xwxs);
                main.setMenuCode(AppMenuUtils.getCodeNewsClues());
                listDatas.add(main);
            }
            if (AppMenuUtils.isContainNewsTopics()) {////////////新闻专题
                MainFunctionBean main = new MainFunctionBean();
                main.setFunctionName(AppMenuUtils.getNameNewsTopics());
                main.setImagId(R.mipmap.bg_bj_xwxt);
                main.setMenuCode(AppMenuUtils.getCodeNewsTopics());
                listDatas.add(main);
            }
            if (AppMenuUtils.isContainTaskCenter()) {/////////////////任务中心
                MainFunctionBean main = new MainFunctionBean();
                main.setFunctionName(AppMenuUtils.getNameTaskCenter());
                main.setImagId(R.mipmap.bg_xt_rwzx);
                main.setMenuCode(AppMenuUtils.getCodeTaskCenter());
                listDatas.add(main);
            }
            if (AppMenuUtils.isContainAuditII()) {////////////待审稿件
                MainFunctionBean main = new MainFunctionBean();
                main.setFunctionName(AppMenuUtils.getNameAuditII());
                main.setImagId(R.mipmap.bg_sh_dsgj);
                main.setMenuCode(AppMenuUtils.getCodeAuditII());
                listDatas.add(main);
            }
            if (AppMenuUtils.isContainDraftLibrary()) {///////////////稿库
                MainFunctionBean main = new MainFunctionBean();
                main.setFunctionName(AppMenuUtils.getNameDraftLibrary());
                main.setImagId(R.mipmap.bg_xt_gk);
                main.setMenuCode(AppMenuUtils.getCodeDraftLibrary());
                listDatas.add(main);
            }
            if (AppMenuUtils.isContainVideoLibrary()) {//////////////视频库
                MainFunctionBean main = new MainFunctionBean();
                main.setFunctionName(AppMenuUtils.getNameVideoLibrary());
                main.setImagId(R.mipmap.bg_videolibrary);
                main.setMenuCode(AppMenuUtils.getCodeVideoLibrary());
                listDatas.add(main);
            }
            if (AppMenuUtils.isContainLivePhone()) {///////////////发起直播
                MainFunctionBean main = new MainFunctionBean();
                main.setFunctionName(AppMenuUtils.getNameLivePhone());
                main.setImagId(R.mipmap.bg_jz_fqzb);
                main.setMenuCode(AppMenuUtils.getCodeLivePhone());
                listDatas.add(main);
            }
            if (AppMenuUtils.isContainVideoConnection()) {//////////////视频连线
                MainFunctionBean main = new MainFunctionBean();
                main.setFunctionName(AppMenuUtils.getNameVideoConnection());
                main.setImagId(R.mipmap.bg_xt_splx);
                main.setMenuCode(AppMenuUtils.getCodeVideoConnection());
                listDatas.add(main);
            }
            if (AppMenuUtils.isContainCallCommandce()) {//////////////呼叫指挥中心
                MainFunctionBean main = new MainFunctionBean();
                main.setFunctionName(AppMenuUtils.getNameCallCommandce());
                main.setImagId(R.mipmap.bg_xt_hjzhzx);
                main.setMenuCode(AppMenuUtils.getCodeCallCommandce());
                listDatas.add(main);
            }
            if (AppMenuUtils.isContainSmartReport()) {//////////////智能报
                MainFunctionBean main = new MainFunctionBean();
                main.setFunctionName(AppMenuUtils.getNameSmartReport());
                main.setImagId(R.mipmap.bg_xt_znbb);
                main.setMenuCode(AppMenuUtils.getCodeSmartReport());
                listDatas.add(main);
            }
        } catch (Exception e) {
            Log.d("ririri", e.toString());
        }
    }

    @Override
    public void dealAgreenPermission(int code) {

    }

    @Override
    public void dealRefusePermission(int code) {

    }
}
