/*
 * Shows a contact list of IM users in a RecyclerView with an IndexBar beside it, and opens a
 * one-to-one chat for a tapped user or the group list for the group row. initData wires the list
 * and asks MainMessageListPresenter for users with flag 1. The presenter answers through
 * loadSuccess, loadEmpty or loadFail, and loadSuccess refills the one list that both the adapter
 * and the IndexBar read. Scrolling tells OnSetSwipeRefreshListener whether the list top is
 * showing, so a host can allow swipe refresh only then.
 */
package com.raltatec.crydcb.ui.fragment.main.contactlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.bean.im.IMUsersBean;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.chat.ChatActivity;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.contact.GroupListActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.ContactUsersList.MainContactAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainContactFragment extends BaseFragment<MainMessageListPresenter> implements MainMessageListView {

    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    /**
     * Kept as a field so loadSuccess can give the IndexBar the same layout manager the
     * RecyclerView uses.
     */
    LinearLayoutManager layoutmanagerpeople;
    @BindView(R.id.rl_mygroup)
    RelativeLayout rl_mygroup;
    /**
     * Receives true while the first attached row's top is at or below the list's top edge, and
     * false once it has scrolled up past it.
     */
    public OnSetSwipeRefreshListener onSetSwipeRefreshListener;

    /**
     * One list instance shared with the adapter and the IndexBar; it is refilled in place and
     * never reassigned, so both keep seeing current data.
     */
    private List<IMUsersBean> listDataspeople = new ArrayList<>();
    MainContactAdapter mainContactAdapter;

    public interface OnSetSwipeRefreshListener {
        public void onSetSwipeRefresh(boolean isEnable);
    }

    public void setOnSetSwipeRefreshListener(OnSetSwipeRefreshListener onSetSwipeRefreshListener) {
        this.onSetSwipeRefreshListener = onSetSwipeRefreshListener;
    }

    @Override
    protected MainMessageListPresenter createPresenter() {// 创建Presenter
        return new MainMessageListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_contact;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }


    @Override
    protected void initData() {
        layoutmanagerpeople = new LinearLayoutManager(getActivity());
        rvUsers.setLayoutManager(layoutmanagerpeople);
        mainContactAdapter = new MainContactAdapter(getActivity(), listDataspeople);
        rvUsers.setAdapter(mainContactAdapter);
        // Flag 1 comes back unchanged from the presenter and selects the matching case in
        // loadSuccess.
        mPresenter.requestGetIMUsers(1);
        mainContactAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // Builds a C2C ChatInfo whose id is the tapped user's account and whose title is
                // the nick, then hands it to ChatActivity under the "chatInfo" extra.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(listDataspeople.get(pos).getAccount());
                String chatName = listDataspeople.get(pos).getNick();
                chatInfo.setChatName(chatName);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // The fragment itself is the listener; onClick matches this row by its id.
        rl_mygroup.setOnClickListener(this);
        rvUsers.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Takes the top of the first attached child, or 0 when there are none; a child top
                // of -12 after scrolling gives false, and 0 with the list at rest gives true.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                onSetSwipeRefreshListener.onSetSwipeRefresh(topRowVerticalPosition >= 0);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Only flag 2 shows the error view; any other flag leaves the screen as it is.
        switch (flag) {
            case 2://数据请求失败
                loadViewHelper.showError();
                break;
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        switch (flag) {
            case 1://数据请求成功
                // Clearing and refilling keeps the instance the adapter was built with, so
                // notifyDataSetChanged is enough to redraw.
                List<IMUsersBean> list = (List<IMUsersBean>) object;
                listDataspeople.clear();
                listDataspeople.addAll(list);
                mainContactAdapter.notifyDataSetChanged();
                // The IndexBar gets the hint TextView, the layout manager and the same user list,
                // and invalidate redraws it for the new data.
                indexBar
                        .setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                        .setNeedRealIndex(true)//设置需要真实的索引
                        .setmLayoutManager(layoutmanagerpeople)//设置RecyclerView的LayoutManager
                        .setmSourceDatas(listDataspeople)//设置数据
                        .invalidate();
                break;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        // Runs the base click handling first; only the group row is matched here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_mygroup:
                Intent intent = new Intent(getActivity(), GroupListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * 刷新人员数据
     */
    public void setRefreshDataspeople() {
        // Skips the request while mPresenter is null; otherwise the result arrives in loadSuccess
        // under flag 1.
        if (mPresenter != null)
            mPresenter.requestGetIMUsers(1);
    }
}
