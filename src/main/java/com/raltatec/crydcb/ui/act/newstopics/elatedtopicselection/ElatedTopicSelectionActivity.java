/*
 * Shows paged topics in a list where one row is marked as chosen, and returns the chosen id and
 * name. page is the next page to request. It is reset to 1 before a refresh, retry or search, and
 * it advances only after a non-empty page arrives, so a failed or empty load asks for the same
 * page again. The presenter answers through loadSuccess, loadEmpty or loadFail with flag 1. Those
 * callbacks branch on page to decide whether rows are replaced or appended and which refresh
 * animation to close.
 */
package com.raltatec.crydcb.ui.act.newstopics.elatedtopicselection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.newstopics.TopicListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.newstopics.ElatedTopicSelectionListAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 关联选题
 * <p>
 * Picker for the topic a task belongs to. The caller passes the current "topicId", whose row is
 * shown checked; tapping a row checks it, and the toolbar action returns "topicid" and "topicname"
 * with RESULT_OK. Lists every topic that is not in the recycle bin (status "-1", deletemark "0"),
 * page by page, optionally filtered by title.
 */
public class ElatedTopicSelectionActivity extends BaseActivity<ElatedTopicSelectionPresenter> implements ElatedTopicSelectionView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutList;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    ElatedTopicSelectionListAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<TopicListBean> listDatas = new ArrayList<>();
    int page = 1;
    /**
     * Empty means nothing is chosen; the toolbar action refuses to finish while it is empty.
     */
    String topicId = "";
    /**
     * For a preselected id this stays empty until the page containing that topic has been loaded.
     */
    String topicName = "";
    /**
     * Title filter sent with every page. Only the search button sets it, so refresh and load more
     * keep the last search.
     */
    String title = "";

    @Override
    protected ElatedTopicSelectionPresenter createPresenter() {
        return new ElatedTopicSelectionPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_elatedtopicselection_list;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.elated_topic_selection), true, UIUtils.getString(R.string.finish));
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("topicId");
        // A missing extra becomes "", so the later equals and length calls never see null.
        topicId = id == null ? "" : id;
        recyclerviewList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ElatedTopicSelectionListAdapter(this, listDatas);
        // The adapter gets the id so it can mark the matching row.
        adapter.setId(topicId);
        recyclerviewList.setAdapter(adapter);
        initListener();
        // Flag 1 is the only value the load callbacks act on; any other flag is ignored.
        mPresenter.requestTopicList(1, page, "-1", "0", title);
    }

    /**
     * Requests whatever page the field holds, with the stored title; callers set page first when
     * they need to start over.
     */
    private void request() {
        mPresenter.requestTopicList(1, page, "-1", "0", title);
    }

    @Override
    public void loadStart(Object object, int flag) {
    }

    @Override
    public void loadFail(Object object, int flag) {
        // page is not advanced on failure, so it still tells whether a refresh or a load more is
        // pending.
        if (flag == 1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutList.finishRefresh(false);
            } else {
                refreshLayoutList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            List<TopicListBean> beans = (List<TopicListBean>) object;
            loadViewHelper.showContent();
            // Page 1 means refresh, retry or search, so old rows are dropped and any earlier
            // no-more-data state is cleared. Example: after pages 1 and 2 have loaded, page is 3.
            // A pull to refresh sets it to 1, the reply replaces the list, and page becomes 2.
            if (page == 1) {
                listDatas.clear();
                refreshLayoutList.finishRefresh();
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
            }
            listDatas.addAll(beans);
            // The name of the preselected topic is taken from the list once its row arrives.
            for (TopicListBean bean : beans) {
                if (topicId.equals(bean.getF_Id())) {
                    topicName = bean.getF_FullName();
                }
            }
            adapter.notifyDataSetChanged();
            // This is the only place page advances, so a page is requested again after an empty or
            // failed reply.
            page++;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            // An empty first page shows the empty view. An empty later page marks the end, so load
            // more stops offering further pages.
            if (page == 1) {
                listDatas.clear();
                adapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
                refreshLayoutList.setNoMoreData(true);
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Starts over from the first page, keeping the current title filter.
        page = 1;
        request();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                if (topicId.length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_topic));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("topicid", topicId);
                intent.putExtra("topicname", topicName);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_search:
                // The trimmed text becomes the new filter, and an empty field clears it. page is
                // reset so the filtered results replace the list.
                title = etSearch.getText().toString().trim();
                page = 1;
                request();
                break;
        }
    }

    private void initListener() {
        tv_right.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                request();
            }
        });
        // With auto load disabled, the next page is requested only when the user pulls up at the
        // bottom.
        refreshLayoutList.setEnableAutoLoadMore(false);
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Does not touch page, so it asks for the page after the last one loaded.
                request();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // A tap replaces both the id and the name, then redraws so the marked row follows
                // the new choice.
                topicId = listDatas.get(pos).getF_Id();
                topicName = listDatas.get(pos).getF_FullName();
                adapter.setId(topicId);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
