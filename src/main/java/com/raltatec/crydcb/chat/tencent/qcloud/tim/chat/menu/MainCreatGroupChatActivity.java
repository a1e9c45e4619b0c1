/*
 * Builds a group from picked IM users. initData sets up the list and asks the presenter for users
 * under flag 1. loadSuccess fills listDatas, clears any selection and points the index bar at the
 * same list. The adapter callback keeps selected in tap order, and the toolbar action turns that
 * order into both the member list and the group name. The create call runs under a processing
 * dialog that both callbacks close; on success this screen is replaced by the new group's chat.
 */
package com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.TIMGroupManager;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.im.IMUsersBean;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.chat.ChatActivity;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.utils.Constants;
import com.raltatec.crydcb.ui.adapter.ContactUsersList.MainCreatGroupContactAdapter;
import com.raltatec.crydcb.ui.fragment.main.contactlist.MainMessageListPresenter;
import com.raltatec.crydcb.ui.fragment.main.contactlist.MainMessageListView;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起群聊
 * <p>
 * Lists the IM users (requestGetIMUsers) with an index bar; tapping rows selects members, and the
 * toolbar action creates a private IM group with them, named after the selected members, then
 * opens its chat.
 */
public class MainCreatGroupChatActivity extends BaseActivity<MainMessageListPresenter> implements MainMessageListView {

    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    LinearLayoutManager layoutManager;
    MainCreatGroupContactAdapter adapter;
    /**
     * The rows shown by the adapter and the index bar. It is cleared and refilled in place, so
     * both keep the same list object.
     */
    private final List<IMUsersBean> listDatas = new ArrayList<>();
    /**
     * Members picked so far, in tap order; that order decides both the member order and the name.
     * A deselect removes the first entry equal to the bean under IMUsersBean.equals.
     */
    private final List<IMUsersBean> selected = new ArrayList<>();

    @Override
    protected MainMessageListPresenter createPresenter() {
        return new MainMessageListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_creat_group_chat;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.creat_group_chat), true, UIUtils.getString(R.string.determine));
    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(this);
        rvUsers.setLayoutManager(layoutManager);
        adapter = new MainCreatGroupContactAdapter(this, listDatas);
        adapter.setCallBack(new MainCreatGroupContactAdapter.CallBack() {
            @Override
            public void onSelect(IMUsersBean bean, boolean b) {
                // The callback's boolean decides between adding and removing.
                if (b) {
                    selected.add(bean);
                } else {
                    selected.remove(bean);
                }
            }
        });
        rvUsers.setAdapter(adapter);
        tv_right.setOnClickListener(this);
        // Flag 1 marks the user list; loadSuccess acts on no other flag.
        mPresenter.requestGetIMUsers(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // An empty selection stops here, so creatGroup never runs with no members.
                if (selected.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_group_member));
                    return;
                }
                creatGroup();
                break;
        }
    }

    private void creatGroup() {
        List<TIMGroupMemberInfo> members = new ArrayList<>();
        StringBuilder name = new StringBuilder();
        for (IMUsersBean bean : selected) {
            // Members are given to the SDK by account, not by display name.
            members.add(new TIMGroupMemberInfo(bean.getAccount()));
            // The separator goes before every name except the first, so nicks A, B and C give
            // "A、B、C".
            if (name.length() > 0) {
                name.append("、");
            }
            name.append(bean.getNick());
        }
        // Group names are short, so a long member list is cut to its first 10 characters.
        final String groupName = name.length() > 10 ? name.substring(0, 10) : name.toString();
        // Worked example of the cut: twelve one-character nicks join into 23 characters (12 nicks
        // and 11 separators), and the first 10 are five nicks each followed by 、, so the name can
        // end on a separator. "Private" is the group type handed to the SDK, and the same cut name
        // is used for creation and for the chat title.
        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("Private", groupName);
        param.setMembers(members);
        // The dialog opens before the asynchronous call and each callback closes it, so it does
        // not stay open after any result.
        showProcessingDialog();
        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String desc) {
                closeLoadingDialog();
                CustomToast.showShortGravityCenter(desc);
            }

            @Override
            public void onSuccess(String groupId) {
                closeLoadingDialog();
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.Group);
                // The id the SDK returns for the new group becomes the chat id.
                chatInfo.setId(groupId);
                chatInfo.setChatName(groupName);
                Intent intent = new Intent(MainCreatGroupChatActivity.this, ChatActivity.class);
                intent.putExtra(Constants.CHAT_INFO, chatInfo);
                startActivity(intent);
                // finish() takes this screen off the stack, so going back from the chat skips the
                // member picker.
                finish();
            }
        });
    }

    @Override
    public void loadStart(Object object, int flag) {
    }

    @Override
    public void loadFail(Object object, int flag) {
        // Only string failures are shown; any other failure object is dropped without a message.
        if (object instanceof String) {
            CustomToast.showShortGravityCenter((String) object);
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            // The cast is unchecked; the element type of the list is not checked here.
            List<IMUsersBean> list = (List<IMUsersBean>) object;
            listDatas.clear();
            listDatas.addAll(list);
            // A reload also clears the selection, because the rows it referred to have been
            // replaced.
            selected.clear();
            adapter.notifyDataSetChanged();
            // The index bar is set up after listDatas is filled, so its index is built from the
            // loaded users; tvSideBarHint shows the letter while the bar is pressed.
            indexBar.setmPressedShowTextView(tvSideBarHint)
                    .setNeedRealIndex(true)
                    .setmLayoutManager(layoutManager)
                    .setmSourceDatas(listDatas)
                    .invalidate();
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
    }
}
