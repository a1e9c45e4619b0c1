/*
 * Builds the main function screen: two grids of menu tiles, one of shared functions and one of
 * personal ones, which open other screens when tapped. Each grid's list is refilled from
 * AppMenuUtils, which decides which tiles appear, and is then sorted by each tile's menu sort
 * value. Presenter calls carry a numeric flag, and loadSuccess and loadEmpty branch on that same
 * number. Calling a command center is a chain: flag 4 lists centers, 1 creates a room, 2 fetches a
 * token, 3 enters it and opens RoomActivity, and returning from RoomActivity sends 10 to leave the
 * room.
 */
package com.raltatec.crydcb.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.raltatec.crydcb.bean.creatlive.CreatLiveBean;
import com.raltatec.crydcb.bean.creatroom.CreatRoomBean;
import com.raltatec.crydcb.bean.main.MainFunctionBean;
import com.raltatec.crydcb.constent.NormalConst;
import com.raltatec.crydcb.ui.act.atlasrelease.AtlasReleaseActivity;
import com.raltatec.crydcb.ui.act.audioreleaseondemand.AudioOnDemandReleaseActivity;
import com.raltatec.crydcb.ui.act.imagetextrelease.ImageTextReleaseActivity;
import com.raltatec.crydcb.ui.act.linkrelease.LinkReleaseActivity;
import com.raltatec.crydcb.ui.act.live.RealTimeBackhaulAtivity;
import com.raltatec.crydcb.ui.act.live.SelectLiveModuleActivity;
import com.raltatec.crydcb.ui.act.liverelease.LiveReleaseActivity;
import com.raltatec.crydcb.ui.act.manuscriptgallery.ManuscriptGalleryActivity;
import com.raltatec.crydcb.ui.act.message.SelectMessageModuleActivity;
import com.raltatec.crydcb.ui.act.mymanuscript.MyManuscriptListActivity;
import com.raltatec.crydcb.ui.act.myroom.MyRoomPresenter;
import com.raltatec.crydcb.ui.act.myroom.MyRoomView;
import com.raltatec.crydcb.ui.act.newsclues.addnewclues.AddNewCluesActivity;
import com.raltatec.crydcb.ui.act.newsclues.clueslist.CluesListActivity;
import com.raltatec.crydcb.ui.act.newstopics.addnewtopic.AddNewTopicActivity;
import com.raltatec.crydcb.ui.act.newstopics.mytopic.MyTopicOrSelectTopicListActivity;
import com.raltatec.crydcb.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListActivity;
import com.raltatec.crydcb.ui.act.piclibrary.PicLibraryActivity;
import com.raltatec.crydcb.ui.act.publishinglibrary.PublishLibraryActivity;
import com.raltatec.crydcb.ui.act.reviewprocess.ReviewProcessActivity;
import com.raltatec.crydcb.ui.act.room.RoomActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklist.TaskListActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raltatec.crydcb.ui.act.uploadvideo.UpLoadVideoActivity;
import com.raltatec.crydcb.ui.act.videoconnection.VideoConnectionNewActivity;
import com.raltatec.crydcb.ui.act.videolibrary.VideoLibraryActivity;
import com.raltatec.crydcb.ui.act.videorelease.VideoReleaseActivity;
import com.raltatec.crydcb.ui.act.videoreleaseondemand.VideoOnDemandReleaseActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.mainfunction.MainFunctionAdapter;
import com.raltatec.crydcb.ui.fragment.main.synergism.DialogSelectCenterCallBack;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.RandomNumUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own MyRoomView, so presenter replies come back into loadSuccess and loadEmpty, and
 * acts as its own pull-to-refresh listener.
 */
public class FunctionFragment extends BaseFragment<MyRoomPresenter> implements MyRoomView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerview_function_list)
    RecyclerView recyclerviewFunctionList;
    @BindView(R.id.recyclerview_functionpersonal_list)
    RecyclerView recyclerviewFunctionPersonalList;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.messageNumberText)
    TextView messageNumberText;
    /**
     * Backing lists for the two grids; they are cleared and refilled in place by setData and
     * setListDatasPersonal rather than replaced with new lists.
     */
    private ArrayList<MainFunctionBean> listDatas = new ArrayList<>();
    private ArrayList<MainFunctionBean> listDatasPersonal = new ArrayList<>();

    @Override
    protected MyRoomPresenter createPresenter() {
        return new MyRoomPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_function;
    }

    /**
     * The view the base class's loadViewHelper swaps between content and empty states.
     */
    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {


    }


    @Override
    public void showLoading() {

    }

    /**
     * Sets the date line, fills both menu lists, then builds both grids with their click handlers
     * and lays out the message badge.
     */
    @Override
    protected void initData() {

        tvTime.setText(TimeUtils.getTimeNow() + "," + TimeUtils.getWeek());
        setData();
        setListDatasPersonal();

        // Only the main list decides between content and empty view; a user with personal tiles
        // but no main tiles still sees the empty view.
        if (listDatas != null && listDatas.size() != 0) {
            loadViewHelper.showContent();
        } else {
            loadViewHelper.showEmpty();
        }

        // Three tiles per row; the personal grid below uses the same column count.
        RecyclerView.LayoutManager layoutmanager = new GridLayoutManager(getActivity(), 3);
        recyclerviewFunctionList.setLayoutManager(layoutmanager);
        mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
        recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
        mainFunctionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // The tapped tile is identified by its menu code, not by position, because setData
                // sorts the list and which tiles appear depends on AppMenuUtils.
                if (listDatas.get(pos).getMenuCode() == NormalConst.TASK_CENTER) {//任务中心
                    readyGo(TaskListActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.SMART_REPORT) {//审核，无跳转

                } else if (listDatas.get(pos).getMenuCode() == NormalConst.NEWS_CLUES) {//新闻线索列表
                    readyGo(CluesListActivity.class);

                } else if (listDatas.get(pos).getMenuCode() == NormalConst.NEWS_TOPICS) {//新闻选题列表
                    readyGo(TopicOrSelectTopicListActivity.class);

                } else if (listDatas.get(pos).getMenuCode() == NormalConst.WORKGROUP_NEWS) {//消息中心
                    readyGo(SelectMessageModuleActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.DRAFT_LIBRARY) {//草稿库
                    // The 7 here is the flag the flag == 7 branch of loadSuccess reads; that
                    // branch opens the manuscript gallery with ctype "1".
                    mPresenter.requestGetSearchContentPermission(7);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.ONDEMAND_LIBRARY) {// 待播库
                    // Flag 8 leads to the same gallery as the draft library, but with ctype "2".
                    mPresenter.requestGetSearchContentPermission(8);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.LIVE_PHONE) {//直播卡片列表
                    readyGo(SelectLiveModuleActivity.class);


                } else if (listDatas.get(pos).getMenuCode() == NormalConst.VIDEO_CONNECTION) {//视联网系统
                    readyGo(VideoConnectionNewActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.CALL_COMMANDCE) {//呼叫指挥中心
                    // The loading dialog stays up across the command-center chain and is closed
                    // when flag 4 returns, or by the loadEmpty branches.
                    showLoadingDialog();
                    mPresenter.requestCommandCenterList(4);

                } else if (listDatas.get(pos).getMenuCode() == NormalConst.PIC_LIBRARY) {//图片库
                    // The picture library gets "from" = "0" here, while other callers may pass
                    // other values.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("from", "0");
                    readyGo(PicLibraryActivity.class, bundle1);

                } else if (listDatas.get(pos).getMenuCode() == NormalConst.VIDEO_LIBRARY) {//视频库
                    readyGo(VideoLibraryActivity.class);

                } else if (listDatas.get(pos).getMenuCode() == NormalConst.RELEASE_LIBRARY) {//发布库
                    readyGo(PublishLibraryActivity.class);

                } else if (listDatas.get(pos).getMenuCode() == NormalConst.AUDIT_LEVEL_II) {//智能精校
                    readyGo(ReviewProcessActivity.class);
                }


            }
        });


        // Second grid for the personal tiles, with its own adapter and click handler over
        // listDatasPersonal.
        RecyclerView.LayoutManager layoutmanager2 = new GridLayoutManager(getActivity(), 3);
        recyclerviewFunctionPersonalList.setLayoutManager(layoutmanager2);
        mainFunctionAdapterPersonal = new MainFunctionAdapter(getActivity(), listDatasPersonal);
        recyclerviewFunctionPersonalList.setAdapter(mainFunctionAdapterPersonal);

        mainFunctionAdapterPersonal.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {

                if (listDatasPersonal.get(pos).getMenuCode() == NormalConst.ADD_CLUES) {//新闻采编 添加线索
                    readyGo(AddNewCluesActivity.class);

                } else if (listDatasPersonal.get(pos).getMenuCode() == NormalConst.ADD_NEW_TOPIC) {//添加选题
                    readyGo(AddNewTopicActivity.class);

                } else if (listDatasPersonal.get(pos).getMenuCode() == NormalConst.FAST_VIDEO_RECORD) {//快速录制
                    // Per the key's note, 1 picks quick recording over 0 for upload on the same
                    // activity.
                    Bundle bundle = new Bundle();
                    bundle.putInt("kslxorscsp", 1);// 0是上传视频 1是快速录制
                    readyGo(UpLoadVideoActivity.class, bundle);
                } else if (listDatasPersonal.get(pos).getMenuCode() == NormalConst.GRAPHIC_MANUSCRI) {//图文发稿
                    readyGo(ImageTextReleaseActivity.class);

                } else if (listDatasPersonal.get(pos).getMenuCode() == NormalConst.ATLAS_RELEASE) {//图集发布
                    readyGo(AtlasReleaseActivity.class);

                } else if (listDatasPersonal.get(pos).getMenuCode() == NormalConst.VIDEO_DISTRIBUTIO) {//视频发布
                    readyGo(VideoReleaseActivity.class);

                } else if (listDatasPersonal.get(pos).getMenuCode() == NormalConst.INITIATE_LIVE_BROAD) {//发起直播
                    // Flag 5 is handled in loadSuccess, which casts the reply to CreatLiveBean and
                    // hands its publish URL and stream id to startLive.
                    mPresenter.requestCreatLive(5, "2");

                } else if (listDatasPersonal.get(pos).getMenuCode() == NormalConst.ON_DEMAND) {//发起点播
                    // Only after the user confirms a type in the dialog does navigation happen;
                    // closing it without confirming opens nothing.
                    DialogUtils.showOnDemandDialog(getActivity(), new DialogTaskTypeCallBack() {
                        @Override
                        public void sure(String taskTypeName, String taskTypeId) {
                            // Only the id "1" opens video on demand; any other id confirmed in the
                            // dialog opens audio on demand.
                            if (taskTypeId.equals("1")) {//视频点播
                                readyGo(VideoOnDemandReleaseActivity.class);

                            } else {// 音频点播
                                readyGo(AudioOnDemandReleaseActivity.class);
                            }
                        }
                    });
                } else if (listDatasPersonal.get(pos).getMenuCode() == NormalConst.MY_HEART_MANUSC) {//我的稿件
                    // "from" = "my" is passed to the manuscript list, in the same way the picture
                    // library gets "0".
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("from", "my");
                    readyGo(MyManuscriptListActivity.class, bundle1);

                } else if (listDatasPersonal.get(pos).getMenuCode() == NormalConst.LINK_MANUSCRI) {//连线稿件
                    readyGo(LinkReleaseActivity.class);

                } else if (listDatasPersonal.get(pos).getMenuCode() == NormalConst.LIVE_MANUSCRI) {//直播稿件
                    readyGo(LiveReleaseActivity.class);

                } else if (listDatasPersonal.get(pos).getMenuCode() == NormalConst.MY_TOPIC) {//我的选题列表
                    readyGo(MyTopicOrSelectTopicListActivity.class);

                } else if (listDatasPersonal.get(pos).getMenuCode() == NormalConst.MY_CLUES) {//我的线索列表
                    // Reuses the clue list activity opened by the main grid, told by the "ismy"
                    // extra to behave as the user's own clues.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("ismy", "ismy");
                    readyGo(CluesListActivity.class, bundle1);
                }

            }
        });
        // Positions the message count badge: 20 dp from the top and a tenth of the screen width
        // from the right, so a 1080 px wide screen gives a 108 px right margin.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) messageNumberText.getLayoutParams();

        layoutParams.setMargins(0,
                UIUtils.dip2Px(20), dm.widthPixels / 10, 0);


        // Pull-to-refresh calls onRefresh in this fragment.
        swipeLayout.setOnRefreshListener(this);

    }

    /**
     * Created in initData, or lazily in setUpRefreshMenu or setUpRefresh if those run first.
     */
    MainFunctionAdapter mainFunctionAdapter;
    MainFunctionAdapter mainFunctionAdapterPersonal;

    /**
     * Rebuilds both tile lists from AppMenuUtils and redraws both grids; runs after the authority
     * request returns on flag 6.
     */
    public void setUpRefreshMenu() {


        setData();
        setListDatasPersonal();
        // If called before initData has built the adapters, one is created here; it is attached
        // only when the bound RecyclerView already exists.
        if (mainFunctionAdapter == null) {
            mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
            if (recyclerviewFunctionList != null) {
                recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
            }
        }
        mainFunctionAdapter.notifyDataSetChanged();

        if (mainFunctionAdapterPersonal == null) {
            mainFunctionAdapterPersonal = new MainFunctionAdapter(getActivity(), listDatasPersonal);
            if (recyclerviewFunctionPersonalList != null) {
                recyclerviewFunctionPersonalList.setAdapter(mainFunctionAdapterPersonal);
            }
        }
        mainFunctionAdapterPersonal.notifyDataSetChanged();

    }

    /**
     * Toggles the adapter's "new" marker: any nonzero num turns it on, 0 turns it off, so 5 and -1
     * both show it.
     */
    public void setUpRefresh(int num) {
        if (mainFunctionAdapter == null) {
            mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
            if (recyclerviewFunctionList != null) {
                recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
            }
        }

        if (num == 0) {
            mainFunctionAdapter.setIsShowNew(false);
        } else {
            mainFunctionAdapter.setIsShowNew(true);
        }

    }



    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {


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
        // Flags 1 to 4 form an else-if chain; flags 5 to 8 are checked separately below, but each
        // reply carries one flag, so at most one branch runs.
        if (flag == 1) {
            CreatRoomBean bean = (CreatRoomBean) object;
            // Flag 1 is the room-created reply: the token lookup runs only when the created room
            // has a non-empty token; otherwise nothing follows and the loading dialog stays up.
            if (bean.getRoomtoken() != null && bean.getRoomtoken().length() > 0) {
                mPresenter.requestGetRoomTokenByName(2, bean.getRoomname());
                // Saved for the later steps: flag 2 links the center with it, goToRoom enters it,
                // and onActivityResult leaves it.
                serverRoomName = bean.getRoomname();
            }

        } else if (flag == 2) {
            // Flag 2 gives the token as a String; the room is linked to the center chosen in the
            // flag 4 dialog before goToRoom starts entering.
            mPresenter.requestLinkCommandCenter(9, serverRoomName, centerId);
            String token = (String) object;
            // The display name is the user's real name, or the generated room name when LoginUtils
            // has none.
            goToRoom(roomName, token, LoginUtils.getF_RealName() != null ? LoginUtils.getF_RealName() : roomName);
        } else if (flag == 3) {

            // Flag 3 is the enter-room reply; its bean says whether the user joins banned, and
            // that is passed to RoomActivity.
            final ConnectionSetBean IsBannedBean = (ConnectionSetBean) object;

            // Posted to the UI thread so the activity start and dialog dismissal run there
            // whatever thread delivered the reply.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    // Room id, token and user name come from the fields goToRoom stored; IS_ZHZX
                    // marks this room as a command-center call.
                    Intent intent = new Intent(getActivity(), RoomActivity.class);
                    intent.putExtra("ROOM_ID", roomname);
                    intent.putExtra("ROOM_TOKEN", roomtoken);
                    intent.putExtra("USER_ID", mUserName);
                    intent.putExtra("IS_BANNED", IsBannedBean.isBanned());
                    intent.putExtra("IS_ZHZX", true);
                    // Request code 100 is matched in onActivityResult to leave the server room
                    // once RoomActivity returns.
                    startActivityForResult(intent, 100);
                    closeLoadingDialog();
                }
            });
        } else if (flag == 4) {
            closeLoadingDialog();

            // Command-hall entries are put first, each at index 0, so several halls end up in
            // reverse arrival order: [A hall, B, C hall] becomes [C, A, B].
            List<CommandCenterListBean> beans = (List<CommandCenterListBean>) object;

            List<CommandCenterListBean> bean = new ArrayList<>();

            if (beans != null && beans.size() > 0) {

                for (CommandCenterListBean info : beans) {

                    if (info.isCommandHall()) {
                        bean.add(0, info);
                    } else {
                        bean.add(info);

                    }

                }
                // 去掉当前用户自己的中心
                Iterator<CommandCenterListBean> iterator = bean.iterator();
                // Removes entries whose user id equals the logged-in user's id; removal goes
                // through the iterator so the list can change during the loop.
                while (iterator.hasNext()) {
                    CommandCenterListBean info = iterator.next();

                    if (info.getUserId().equals(LoginUtils.getF_Id())) {
                        iterator.remove();
                    }

                }
                // The chosen center's id is stored for the flag 2 link step, and a fresh room is
                // created for the call.
                DialogUtils.showSelectCenterDialog(getActivity(), bean, new DialogSelectCenterCallBack() {
                    @Override
                    public void sure(String centerName, String mcenterId) {

                        centerId = mcenterId;

                        showLoadingDialog();
                        // Room name is the command_center string followed by a
                        // RandomNumUtils.getRandomNumSix value, so each call asks for a new room.
                        roomName = UIUtils.getString(R.string.command_center) + RandomNumUtils.getRandomNumSix();
                        mPresenter.requestCreateRoom(1, roomName);

                    }
                });

            } else {
                // An empty or null center list ends the chain here with a failure toast.
                closeLoadingDialog();

                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_call_center));
            }
        }

        if (flag == 5) {
            CreatLiveBean bean = (CreatLiveBean) object;
            // Flag 5 is the live-stream reply; the publish URL and stream id go straight to the
            // broadcast screen.
            startLive(bean.getPublishurl(), bean.getStreamid());
        }
        // Flag 6 is the functional-authority reply from refresh or retry; it switches back to
        // content and rebuilds both menus.
        if (flag == 6) {

            loadViewHelper.showContent();
            setUpRefreshMenu();
        }
        if (flag == 7) {

            // The reply is a boolean permission: with it departmentid is set to an empty string,
            // without it to the user's own department id.
            boolean ishavepermis = (boolean) object;
            if (ishavepermis) {
                departmentid = "";
            } else {
                departmentid = LoginUtils.getF_DepartmentId();
            }
            Bundle bundle1 = new Bundle();
            bundle1.putString("from", "gk");
            bundle1.putString("ctype", "1");
            bundle1.putString("departmentid", departmentid);

            readyGo(ManuscriptGalleryActivity.class, bundle1);
        }
        // Same as flag 7 but for the on-demand library, with ctype "2".
        if (flag == 8) {

            boolean ishavepermis = (boolean) object;
            if (ishavepermis) {
                departmentid = "";
            } else {
                departmentid = LoginUtils.getF_DepartmentId();
            }
            Bundle bundle1 = new Bundle();
            bundle1.putString("from", "gk");
            bundle1.putString("ctype", "2");
            bundle1.putString("departmentid", departmentid);

            readyGo(ManuscriptGalleryActivity.class, bundle1);
        }

    }

    /**
     * Flags 1 to 4 are the command-center chain; each closes the loading dialog, and all but flag
     * 3 show a toast for the failed step.
     */
    @Override
    public void loadEmpty(Object object, int flag) {

        if (flag == 1) {
            closeLoadingDialog();
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_create_room));

        } else if (flag == 2) {
            closeLoadingDialog();
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.null_room_token_toast));

        } else if (flag == 3) {
            // Flag 3 is closed on the UI thread, matching how its success branch runs.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeLoadingDialog();
                }
            });

        } else if (flag == 4) {
            closeLoadingDialog();

            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_call_center));

        }

    }

    /**
     * Retrying from the empty view sends the same flag 6 authority request that pull-to-refresh
     * uses.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        mPresenter.requestFunctionalAuthority(6, "0");

    }

    /**
     * Call-chain state: centerId is set in the center dialog, roomName is the generated client
     * name, and serverRoomName is the name from the flag 1 reply.
     */
    String centerId;
    String roomName;
    /**
     * Written by goToRoom and read in the flag 3 branch to fill RoomActivity's extras.
     */
    String roomname;
    String roomtoken;
    String mUserName;
    String serverRoomName;

    /**
     * Last value passed to the manuscript gallery; it is overwritten on each flag 7 or 8 reply.
     */
    String departmentid = "";

    /**
     * Stores the room details for the flag 3 branch, then asks to enter the room under the server
     * room name.
     */
    public void goToRoom(String roomname, String roomtoken, String mUserName) {
        this.roomname = roomname;
        this.roomtoken = roomtoken;
        this.mUserName = mUserName;

        mPresenter.requestEnterRoom(3, serverRoomName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns from RoomActivity, started with 100, trigger leaving the room, sent as flag
        // 10.
        if (requestCode == 100) {
            mPresenter.requestLeaveRoom(10, serverRoomName);
        }

    }

    @Override
    public void dealAgreenPermission(int code) {

    }

    @Override
    public void dealRefusePermission(int code) {

    }
    //    当前选中的功能模块对应的ICON 列表

    public void setData() {
        // Clearing first keeps repeated calls from duplicating tiles.
        listDatas.clear();
        // Each block adds one tile only if AppMenuUtils includes that function, taking its name,
        // code and sort value from there, with the icon set here.
        try {
            Log.d("ririri", "" + listDatas.size());
            if (AppMenuUtils.isContainNewsClues()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameNewsClues());
                bean.setImagId(R.mipmap.bg_xt_xwxs);
                bean.setMenuCode(AppMenuUtils.getCodeNewsClues());
                bean.setMenuSort(AppMenuUtils.getSortCodeNewsClues());
                listDatas.add(bean);
                Log.d("ririri", "" + listDatas.size());
            }
            if (AppMenuUtils.isContainNewsTopics()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameNewsTopics());
                bean.setImagId(R.mipmap.bg_bj_xwxt);
                bean.setMenuCode(AppMenuUtils.getCodeNewsTopics());
                bean.setMenuSort(AppMenuUtils.getSortCodeNewsTopics());
                listDatas.add(bean);
                Log.d("ririri", "" + listDatas.size());
            }
            if (AppMenuUtils.isContainTaskCenter()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameTaskCenter());
                bean.setImagId(R.mipmap.bg_xt_rwzx);
                bean.setMenuCode(AppMenuUtils.getCodeTaskCenter());
                bean.setMenuSort(AppMenuUtils.getSortCodeTaskCenter());
                listDatas.add(bean);
                Log.d("ririri", "" + listDatas.size());
            }
            if (AppMenuUtils.isContainAuditII()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameAuditII());
                bean.setImagId(R.mipmap.bg_sh_dsgj);
                bean.setMenuCode(AppMenuUtils.getCodeAuditII());
                bean.setMenuSort(AppMenuUtils.getSortCodeAuditII());
                listDatas.add(bean);
                Log.d("ririri", "" + listDatas.size());
            }
            if (AppMenuUtils.isContainDraftLibrary()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameDraftLibrary());
                bean.setImagId(R.mipmap.bg_xt_gk);
                bean.setMenuCode(AppMenuUtils.getCodeDraftLibrary());
                bean.setMenuSort(AppMenuUtils.getSortCodeDraftLibrary());
                listDatas.add(bean);
                Log.d("ririri", "" + listDatas.size());
            }

            if (AppMenuUtils.isContainOnMandLibrary()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameOnDemandLibrary());
                bean.setImagId(R.mipmap.bg_xt_dbk);
                bean.setMenuCode(AppMenuUtils.getCodeOnDemandLibrary());
                bean.setMenuSort(AppMenuUtils.getSortCodeOnDemandLibrary());
                listDatas.add(bean);
                Log.d("ririri", "" + listDatas.size());
            }
            if (AppMenuUtils.isContainReleaseLibrary()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameReleaseLibrary());
                bean.setImagId(R.mipmap.bg_xt_fbk);
                bean.setMenuCode(AppMenuUtils.getCodeReleaseLibrary());
                bean.setMenuSort(AppMenuUtils.getSortCodeReleaseLibrary());
                listDatas.add(bean);
                Log.d("ririri", "" + listDatas.size());
            }

            if (AppMenuUtils.isContainPicLibrary()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNamePicLibrary());
                bean.setImagId(R.mipmap.bg_xt_tpk);
                bean.setMenuCode(AppMenuUtils.getCodePicLibrary());
                bean.setMenuSort(AppMenuUtils.getSortCodePicLibrary());
                listDatas.add(bean);
                Log.d("ririri", "" + listDatas.size());
            }

            if (AppMenuUtils.isContainVideoLibrary()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameVideoLibrary());
                bean.setImagId(R.mipmap.bg_videolibrary);
                bean.setMenuCode(AppMenuUtils.getCodeVideoLibrary());
                bean.setMenuSort(AppMenuUtils.getSortCodeVideoLibrary());
                listDatas.add(bean);
                Log.d("ririri", "" + listDatas.size());
            }
            if (AppMenuUtils.isContainLivePhone()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameLivePhone());
                bean.setImagId(R.mipmap.bg_jz_fqzb);
                bean.setMenuCode(AppMenuUtils.getCodeLivePhone());
                bean.setMenuSort(AppMenuUtils.getSortCodeLivePhone());
                listDatas.add(bean);
                Log.d("ririri", "" + listDatas.size());
            }
            if (AppMenuUtils.isContainVideoConnection()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameVideoConnection());
                bean.setImagId(R.mipmap.bg_xt_splx);
                bean.setMenuCode(AppMenuUtils.getCodeVideoConnection());
                bean.setMenuSort(AppMenuUtils.getSortCodeVideoConnection());
                listDatas.add(bean);
                Log.d("ririri", "" + listDatas.size());
            }

            if (AppMenuUtils.isContainCallCommandce()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameCallCommandce());
                bean.setImagId(R.mipmap.bg_xt_hjzhzx);
                bean.setMenuCode(AppMenuUtils.getCodeCallCommandce());
                bean.setMenuSort(AppMenuUtils.getSortCodeCallCommandce());
                listDatas.add(bean);
                Log.d("ririri", "" + listDatas.size());
            }
            if (AppMenuUtils.isContainSmartReport()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameSmartReport());
                bean.setImagId(R.mipmap.bg_xt_znbb);
                bean.setMenuCode(AppMenuUtils.getCodeSmartReport());
                bean.setMenuSort(AppMenuUtils.getSortCodeSmartReport());
                listDatas.add(bean);
                Log.d("ririri", "" + listDatas.size());
            }


            // Sorted after all tiles are added, so the grid order follows menu sort values and not
            // the order of the blocks above.
            Collections.sort(listDatas, comparator());
        } catch (Exception e) {

            // Any exception is logged; the list keeps whatever tiles were added before it and is
            // left unsorted.
            Log.d("ririri", e.toString());
        }


    }


    //    当前选中的功能模块对应的ICON 列表
    public void setListDatasPersonal() {
        // Same pattern as setData, for the personal grid; the click handler in initData matches
        // these tiles by menu code.
        listDatasPersonal.clear();

        try {

            if (AppMenuUtils.isContainAddClues()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameAddClues());
                bean.setImagId(R.mipmap.bg_jz_xzxs);
                bean.setMenuCode(AppMenuUtils.getCodeAddClues());
                bean.setMenuSort(AppMenuUtils.getSortCodeAddClues());
                listDatasPersonal.add(bean);
            }
            if (AppMenuUtils.isContainAddNewTopic()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameAddNewTopic());
                bean.setImagId(R.mipmap.bg_jz_xzbt);
                bean.setMenuCode(AppMenuUtils.getCodeAddNewTopic());
                bean.setMenuSort(AppMenuUtils.getSortCodeAddNewTopic());
                listDatasPersonal.add(bean);
            }

            if (AppMenuUtils.isContainFastVideoRecord()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameFastVideoRecord());
                bean.setImagId(R.mipmap.bg_jz_kslx);
                bean.setMenuCode(AppMenuUtils.getCodeFastVideoRecord());
                bean.setMenuSort(AppMenuUtils.getSortCodeFastVideoRecord());
                listDatasPersonal.add(bean);
            }

            if (AppMenuUtils.isContainGraphicManuscri()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameGraphicManuscri());
                bean.setImagId(R.mipmap.bg_jz_twfg);
                bean.setMenuCode(AppMenuUtils.getCodeGraphicManuscri());
                bean.setMenuSort(AppMenuUtils.getSortCodeGraphicManuscri());
                listDatasPersonal.add(bean);
            }

            if (AppMenuUtils.isContainAtlasRelease()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameAtlasRelease());
                bean.setImagId(R.mipmap.bg_jz_tjfg);
                bean.setMenuCode(AppMenuUtils.getCodeAtlasRelease());
                bean.setMenuSort(AppMenuUtils.getSortCodeAtlasRelease());
                listDatasPersonal.add(bean);
            }

            if (AppMenuUtils.isContainVideoDistributio()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameVideoDistributio());
                bean.setImagId(R.mipmap.bg_jz_spfg);
                bean.setMenuCode(AppMenuUtils.getCodeVideoDistributio());
                bean.setMenuSort(AppMenuUtils.getSortCodeVideoDistributio());
                listDatasPersonal.add(bean);
            }

            if (AppMenuUtils.isContainLinkManuscri()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameLinkManuscri());
                bean.setImagId(R.mipmap.bg_jz_ljfg);
                bean.setMenuCode(AppMenuUtils.getCodeLinkManuscri());
                bean.setMenuSort(AppMenuUtils.getSortCodeLinkManuscri());
                listDatasPersonal.add(bean);
            }

            if (AppMenuUtils.isContainLiveManuscri()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameLiveManuscri());
                bean.setImagId(R.mipmap.bg_jz_zbfg);
                bean.setMenuCode(AppMenuUtils.getCodeLiveManuscri());
                bean.setMenuSort(AppMenuUtils.getSortCodeLiveManuscri());
                listDatasPersonal.add(bean);
            }

            if (AppMenuUtils.isContainInitiateLiveBroad()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameInitiateLiveBroad());
                bean.setImagId(R.mipmap.bg_jz_sshc);
                bean.setMenuCode(AppMenuUtils.getCodeInitiateLiveBroad());
                bean.setMenuSort(AppMenuUtils.getSortCodeInitiateLiveBroad());
                listDatasPersonal.add(bean);
            }


            if (AppMenuUtils.isContainOnMand()) {
                MainFunctionBean bean = new MainFunctionBean();
                bean.setFunctionName(AppMenuUtils.getNameOnDemand());
                bean.setImagId(R.mipmap.bg_jz_cjdb);
                bean.setMenuCode(AppMenuUtils.getCodeOnDemand());
                bean.setMenuSort(AppMenuUtils.getSortCodeOnDemand());
                listDatasPersonal.add(bean);
            }

            // Any exception here is swallowed with no log, leaving the tiles added so far
            // unsorted.
            Collections.sort(listDatasPersonal, comparator());

        } catch (Exception e) {

        }

    }


    /**
     * Opens the live return screen with the publish URL and stream id under the keys that screen
     * is given.
     */
    public void startLive(String liveurl, String streamid) {

        Bundle intent = new Bundle();
        intent.putString("stream_publish_url", liveurl);
        intent.putString("streamid", streamid);
        readyGo(RealTimeBackhaulAtivity.class, intent);

    }


    @Override
    public void onRefresh() {

        // The request is sent after a 2000 ms delay, and the spinner stops right after sending,
        // not when the flag 6 reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 更新数据

                // 更新完后调用该方法结束刷新
                mPresenter.requestFunctionalAuthority(6, "0");
                swipeLayout.setRefreshing(false);
            }
        }, 2000);


    }


    /**
     * Orders tiles by ascending menu sort: for 3 and 1, 3 - 1 = 2 is positive, so the tile with 1
     * comes first.
     */
    public Comparator comparator() {

        Comparator<MainFunctionBean> comparator;

        comparator = new Comparator<MainFunctionBean>() {
            public int compare(MainFunctionBean s1, MainFunctionBean s2) {

                // When sort values are equal the else branch returns 0, and since Collections.sort
                // is stable such tiles keep the order they were added in.
                if (s1.getMenuSort() != s2.getMenuSort()) {
                    return s1.getMenuSort() - s2.getMenuSort();
                } else {
                    return (s2.getMenuSort() - s1.getMenuSort());
                }
            }
        };
        return comparator;
    }
}
