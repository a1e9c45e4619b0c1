/*
 * Shows a list of messages in a RecyclerView inside a SmartRefreshLayout, and sends per-item
 * delete and mark-read actions through MessageListPresenter. The presenter answers through
 * loadSuccess, loadEmpty and loadFail, each tagged with a request code. Code 1 is a delete, 2 is a
 * list page and 3 is mark-read. The shared page counter decides whether a code-2 result replaces
 * the list (page 1) or is appended to it. The counter moves forward after each successful page.
 */
package com.raltatec.crydcb.ui.act.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.message.MessageListBean;
import com.raltatec.crydcb.ui.adapter.message.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity<MessageListPresenter> implements MessageListView {

    /**
     * Handed to MessageAdapter in initData and changed in place, so each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<MessageListBean> listDatas = new ArrayList<>();
    MessageAdapter messageAdapter;
    /**
     * Number of the next list page; while it is 1, the next code-2 result replaces the whole list.
     */
    int page = 1;
    String type;
    @BindView(R.id.recyclerview_message_list)
    RecyclerView recyclerviewMessageList;
    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout refreshLayoutMessageList;

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.message), false, null);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initData() {

        // getStringExtra returns null when the launching intent carries no "type" extra.
        type = this.getIntent().getStringExtra("type");

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewMessageList.setLayoutManager(layoutmanager);
        messageAdapter = new MessageAdapter(this,listDatas);
        recyclerviewMessageList.setAdapter(messageAdapter);
        // Must run after the adapter is created, because initListener registers the item callback
        // on messageAdapter.
        initListener();
    }

    @Override
    public void loadStart(Object tag, int requestCode) {

    }

    @Override
    public void loadFail(Object tag, int requestCode) {

        // Only list loads change the UI on failure; failures for codes 1 and 3 leave the screen as
        // it is.
        if (requestCode == 2) {
            loadViewHelper.showError();
            // 关闭刷新或加载
            if (page == 1) {
                refreshLayoutMessageList.finishRefresh(false);
            } else {
                refreshLayoutMessageList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object tag, int requestCode) {

        if (requestCode == 1) {
            // After a delete (code 1) or a mark-read (code 3) succeeds, the list is reloaded
            // through autoRefresh.
            autoRefresh();
        } else if (requestCode == 2) {
            if (page == 1) {
                // The cast assumes a code-2 tag is a List<MessageListBean>, the element type
                // requestGetMessageListBySender delivers.
                List<MessageListBean> beans = (List<MessageListBean>) tag;
                listDatas.clear();
                listDatas.addAll(beans);
                messageAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                // Clears the no-more-data state that the load-more listener sets, so the footer
                // can be used again after a refresh.
                refreshLayoutMessageList.setNoMoreData(false);
                if (beans.size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
            } else {
                List<MessageListBean> beans = (List<MessageListBean>) tag;
                listDatas.addAll(beans);
                messageAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishLoadMore();
            }
            // Example: at page 1 a success with 5 items leaves 5 in the list and page at 2; a
            // following success with 3 items appends them for 8 and page becomes 3. loadEmpty and
            // loadFail leave page unchanged.
            page++;
        }

        if(requestCode == 3){
            autoRefresh();
        }

    }

    @Override
    public void loadEmpty(Object tag, int requestCode) {
        if (requestCode == 2) {
            // An empty first page also clears stale items and shows the empty view; an empty later
            // page only closes the footer.
            if (page == 1) {
                listDatas.clear();
                messageAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                loadViewHelper.showEmpty();
            } else {
                refreshLayoutMessageList.finishLoadMore();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
    }

    /**
     * 刷新数据
     */
    public void autoRefresh() {
        try {
            // With nothing listed, only the page is reset and no refresh is shown; otherwise
            // SmartRefreshLayout.autoRefresh plays the header and fires the OnRefreshListener
            // below.
            if (listDatas.size() <= 0) {
                page = 1;
            } else {
                refreshLayoutMessageList.autoRefresh();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                break;

        }
    }

    private void initListener() {
        refreshLayoutMessageList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh callback only resets the counter, so the next code-2 result replaces
                // the list.
                page = 1;
            }
        });
        // Stops the layout from loading more on its own when the list is scrolled to the end.
        refreshLayoutMessageList.setEnableAutoLoadMore(false);
        refreshLayoutMessageList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Each load-more attempt ends at once in the no-more-data state, and no further
                // page is requested.
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });

        messageAdapter.setCallBack(new MessageAdapter.CallBack() {
            @Override
            public void delete(String msgid) {
                // Request codes 1 and 3 match the branches in loadSuccess that reload the list.
                mPresenter.requestDeleteMessage(1,msgid);
            }

            @Override
            public void isread(String msgid) {
                mPresenter.requestMessageIsRead(3,msgid);
            }

        });
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // The result is set before super handles the back press, so the calling screen receives
        // RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

}
