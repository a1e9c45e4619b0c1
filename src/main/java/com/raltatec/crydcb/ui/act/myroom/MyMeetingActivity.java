/*
 * Lets the user start a meeting: it loads every user except the current one into a selectable
 * list, then creates a room from the entered theme and invites the selected users. Presenter
 * results return through loadSuccess and loadEmpty keyed by flag: 1 create, 3 leave, 4 delete, 5
 * room token, 6 enter room, 7 user list, 8 invitation. The launch runs 1, 5, location permission,
 * 6, then 8, sharing state through roomName, token, roomname, roomtoken and isBanned, and ends by
 * opening RoomActivity and finishing. EventBus messages can delete a room or join an existing one
 * by name, entering the same path at step 5.
 */
package com.raltatec.crydcb.ui.act.myroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.annotation.BindEventBus;
import com.raltatec.crydcb.bean.connectionreminder.AllUserListBean;
import com.raltatec.crydcb.bean.connectionreminder.ConnectionSetBean;
import com.raltatec.crydcb.bean.creatroom.CreatRoomBean;
import com.raltatec.crydcb.entity.DelMyRoomEntity;
import com.raltatec.crydcb.entity.GoMyRoomEntity;
import com.raltatec.crydcb.ui.act.room.RoomActivity;
import com.raltatec.crydcb.ui.adapter.myroom.AllUserListAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyMeetingActivity extends BaseActivity<MyRoomPresenter> implements MyRoomView {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Looked up with findViewById in initData rather than bound, so it is null until initData
     * runs.
     */
    RecyclerView recyclerview_allroom_list;

    AllUserListAdapter allUserListAdapter;
    /**
     * Room token from the flag 5 response, used once the location permission is granted.
     */
    String token;
    /**
     * Name of the room being created or joined; it is set from the create response or a
     * GoMyRoomEntity, and returned to the caller on back or launch.
     */
    String roomName;

    private String mUserName;

    /**
     * Full user list, minus the current user, as last loaded.
     */
    private ArrayList<AllUserListBean> listDatas = new ArrayList<>();

    /**
     * Matches from the last search.
     */
    private ArrayList<AllUserListBean> listDatassearch = new ArrayList<>();

    /**
     * Copy of the full list taken at each search, restored when the search box is cleared.
     */
    private ArrayList<AllUserListBean> listDatasold = new ArrayList<>();

    /**
     * Values passed to goToRoom and forwarded to RoomActivity as extras; they are separate from
     * roomName and token.
     */
    String roomname;
    String roomtoken;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    @Override
    protected MyRoomPresenter createPresenter() {
        return new MyRoomPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_meeting;
    }

    @Override
    protected int getLoadViewId() {
        // loadViewHelper shows the content, empty and error states inside this view.
        return R.id.rl_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.my_meeting), true, getResources().getString(R.string.launch));
    }


    @Override
    protected void initData() {
        setHint();
        recyclerview_allroom_list = findViewById(R.id.recyclerview_allroom_list);
        // RoomActivity later receives this real name, not the user id, as USER_ID.
        mUserName = LoginUtils.getF_RealName();
        //创建默认的线性LayoutManager
        LinearLayoutManager layoutmanager = new LinearLayoutManager(MyMeetingActivity.this);
        recyclerview_allroom_list.setLayoutManager(layoutmanager);
        //因为要对RecyclerView中的数据操作，所以需要传入数据
        allUserListAdapter = new AllUserListAdapter(this, listDatas);
        recyclerview_allroom_list.setAdapter(allUserListAdapter);
        // Flag 7 routes the user list to loadSuccess or loadEmpty.
        mPresenter.requestAllUsers(7);
        initListener();


    }


    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_search_name));
        // true makes 14 a dip size; spanning the whole string sizes the hint apart from the typed
        // text.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true); // 14表示字体的大小
        stringtitle

                .setSpan(
                        span,
                        0,
                        stringtitle.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringtitle);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Returning from RoomActivity (request 100) leaves the room by its stored name; the
            // flag 3 response is ignored.
            mPresenter.requestLeaveRoom(3, roomName);
        }
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // A failed request of any flag switches the page to the error view.
        loadViewHelper.showError();

    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {//创建会议
            CreatRoomBean bean = (CreatRoomBean) object;
            // A created room without a token counts as a failure; otherwise its name is kept for
            // the later steps and for the caller.
            if (bean.getRoomtoken() != null && bean.getRoomtoken().length() > 0) {
                roomName = bean.getRoomname();
                mPresenter.requestGetRoomTokenByName(5, bean.getRoomname());//去加入房间
            } else {
                CustomToast.showShortGravityCenter(getString(R.string.null_room_token_toast));
            }
        }
        else if (flag == 7) {
            loadViewHelper.showContent();
            List<AllUserListBean> beans = (List<AllUserListBean>) object;
            listDatas.clear();

            // Removes the entry whose id equals the logged-in user's; the break right after the
            // remove stops the for-each before it can throw ConcurrentModificationException.
            for (AllUserListBean info : beans) {
                if (info.getUserid().equals(LoginUtils.getF_Id())) {
                    beans.remove(info);
                    break;
                }
            }
            listDatas.addAll(beans);
            allUserListAdapter.notifyDataSetChanged();


        } else if (flag == 3 || flag == 4) {

        } else if (flag == 5) {
            // The token is kept for goToRoom; the room is entered only after the permission result
            // reaches dealAgreenPermission.
            token = (String) object;
            mPresenter.startRequestLocationPermission(this);
        } else if (flag == 6) {
            // Invites the selected users to roomName with flag 8; an empty response at flag 8 then
            // opens the room.
            mPresenter.requestInvitationJoinMeeting(8, allUserListAdapter.getAllSelect(), roomName);
            ConnectionSetBean IsBannedBean = (ConnectionSetBean) object;
            // isBanned from the enter-room response is forwarded to RoomActivity as IS_BANNED.
            isBanned = IsBannedBean.isBanned();

        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_create_room));
        } else if (flag == 3 || flag == 4) {

        } else if (flag == 7) {
            // An empty user list shows the empty state and clears stale rows.
            loadViewHelper.showEmpty();
            listDatas.clear();
            allUserListAdapter.notifyDataSetChanged();
        }
        else if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.null_room_token_toast));
        } else if (flag == 6) {
        }
        else if (flag == 8) {
            // Flag 8 ends the launch: RoomActivity gets roomname, roomtoken, the real name and
            // isBanned, and this screen hands roomName back with RESULT_OK and closes.
            Intent intent = new Intent(MyMeetingActivity.this, RoomActivity.class);
            intent.putExtra("ROOM_ID", roomname);
            intent.putExtra("ROOM_TOKEN", roomtoken);
            intent.putExtra("USER_ID", mUserName);
            intent.putExtra("IS_BANNED", isBanned);
            startActivityForResult(intent, 100);
            Intent intent1 = new Intent();
            intent1.putExtra("roomName", roomName);
            setResult(RESULT_OK, intent1);
            finish();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry reloads only the user list.
        mPresenter.requestAllUsers(7);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // A theme and at least one selected participant are both required before any
                // request is sent.
                if (etTitle.getText().toString() == null || etTitle.getText().toString().length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_meeting_theme));
                    return;
                }
                if (allUserListAdapter.getAllSelect() == null || allUserListAdapter.getAllSelect().length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.selection_participants));
                    return;
                }
                mPresenter.requestCreateRoom(1, etTitle.getText().toString());
                break;
            case R.id.ll_search:
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                    return;
                }
                // Each search filters the full list by case-sensitive substring of the real name
                // and snapshots the whole list into listDatasold for later restoring.
                listDatassearch.clear();
                listDatasold.clear();
                for (AllUserListBean ino : listDatas) {
                    if (ino.getRealname().contains(etSearch.getText().toString())) {
                        listDatassearch.add(ino);
                    }
                    listDatasold.add(ino);
                }
                allUserListAdapter.nodfiyData(listDatassearch);
                break;
        }
    }

    private void initListener() {
        allUserListAdapter.setOnItemClickListener((view, pos) -> {
            AllUserListBean bean = listDatas.get(pos);

            // Selection is tracked by user id inside the adapter, and getAllSelect reads it when
            // inviting.
            allUserListAdapter.setSelectItem(listDatas.get(pos).getUserid());

        });
        tv_right.setOnClickListener(this);
        etSearch.addTextChangedListener(watcher);
        llSearch.setOnClickListener(this);


    }

    TextWatcher watcher = new TextWatcher() {
        //打字过程中
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        //打字之前
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        //打字之后
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // 搜索框清空后恢复完整列表
            if (s.length() == 0 && !listDatasold.isEmpty()) {
                allUserListAdapter.nodfiyData(listDatasold);
                allUserListAdapter.notifyDataSetChanged();

            }
        }
    };

    @Override
    public void dealAgreenPermission(int code) {
        // With permission granted, the room is entered with the name and token from step 5.
        goToRoom(roomName, token, mUserName);
    }

    @Override
    public void dealRefusePermission(int code) {
        // A refusal stops the flow here, showing only the tip.
        showPermissionTip();
    }

    public void goToRoom(String roomname, String roomtoken, String mUserName) {
        this.roomname = roomname;
        this.roomtoken = roomtoken;
        this.mUserName = mUserName;
        // The flag 6 response continues with the invitation step.
        mPresenter.requestEnterRoom(6, roomname);
    }


    boolean isBanned;

    @Override
    public void onBackPressed() {
        // roomName goes back even if no room was created, in which case the extra is null.
        Intent intent = new Intent();
        intent.putExtra("roomName", roomName);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DelMyRoomEntity event) {
        // Confirming the dialog deletes the room named in the event; the dialog shows its display
        // name.
        DialogUtils.showTipDialog(this, "确定删除\"" + event.getRoomnikename() + "\"吗?", new DialogTipBack() {
            @Override
            public void sure() {
                mPresenter.requestDelMyRoom(4, event.getRoomname());
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(GoMyRoomEntity event) {
        // Joins an existing room by name, entering the launch flow at the token step; roomName is
        // set so the enter and invite steps target this room.
        mPresenter.requestGetRoomTokenByName(5, event.getRoomname());
        roomName = event.getRoomname();
    }
}
