/*
 * Shows the IM groups the user has joined in a plain ListView. groups and names are parallel
 * lists: names.get(i) is the label shown for groups.get(i), and the adapter is backed by names, so
 * a tapped row's position indexes both. The list is fetched again on every onResume, so a group
 * made on the create screen shows on return. There is no presenter, so the load callbacks do
 * nothing.
 */
package com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.TIMGroupBaseInfo;
import com.tencent.qcloud.tim.uikit.modules.group.TIMGroupManager;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.chat.ChatActivity;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.menu.MainCreatGroupChatActivity;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.utils.Constants;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群聊
 * <p>
 * Lists the groups the IM user has joined (IM SDK group list); tapping one opens its group chat, and the
 * toolbar action opens 发起群聊.
 */
public class GroupListActivity extends BaseActivity {

    private ListView lvGroup;
    private TextView tvEmpty;
    /**
     * Kept in step with names; both are cleared and refilled together in onSuccess, so a row
     * position always points to the matching group.
     */
    private final List<TIMGroupBaseInfo> groups = new ArrayList<>();
    /**
     * The adapter's backing list. It is changed in place and never replaced, so
     * notifyDataSetChanged shows the new contents.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.my_group_chat), true, UIUtils.getString(R.string.creat_group_chat));
    }

    @Override
    protected void initData() {
        lvGroup = findViewById(R.id.lv_group);
        tvEmpty = findViewById(R.id.tv_empty);
        // ArrayAdapter keeps the list it is given, which is why loadGroups only changes names and
        // then notifies the adapter.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        lvGroup.setAdapter(adapter);
        // The empty view shows while names is empty: before the first fetch returns, after a fetch
        // with no groups, and after a null result.
        lvGroup.setEmptyView(tvEmpty);
        lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the names-backed list, so it is a valid index into groups
                // because both lists are filled in the same loop.
                TIMGroupBaseInfo info = groups.get(position);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.Group);
                chatInfo.setId(info.getGroupId());
                // The title reuses the shown label, so a group with no name opens with its id as
                // the title.
                chatInfo.setChatName(names.get(position));
                Intent intent = new Intent(GroupListActivity.this, ChatActivity.class);
                intent.putExtra(Constants.CHAT_INFO, chatInfo);
                startActivity(intent);
            }
        });
        // tv_right is the toolbar's right text from setShowTitle; its clicks reach onClick below.
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list every time the screen comes
        // back, for example after a group was created.
        loadGroups();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            readyGo(MainCreatGroupChatActivity.class);
        }
    }

    private void loadGroups() {
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int code, String desc) {
                // On error the lists are left alone, so the previous groups stay on screen and
                // only the SDK's description is shown.
                CustomToast.showShortGravityCenter(desc);
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> list) {
                // Both lists are cleared before they are refilled, so a reload replaces the groups
                // instead of appending them.
                groups.clear();
                names.clear();
                if (list != null) {
                    for (TIMGroupBaseInfo info : list) {
                        groups.add(info);
                        // A group without a name is shown by its id.
                        String name = info.getGroupName();
                        names.add(name != null && name.length() > 0 ? name : info.getGroupId());
                    }
                }
                // The adapter is notified on every success, so an empty or null result also clears
                // the screen.
                adapter.notifyDataSetChanged();
            }
        });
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
