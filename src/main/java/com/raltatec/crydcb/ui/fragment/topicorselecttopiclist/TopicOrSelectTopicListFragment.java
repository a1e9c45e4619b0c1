/*
 * Shows a paged, pull-to-refresh topic list fetched through the presenter's requestTopicList, with
 * status choosing the query. "2" sends status "-1" with delete mark "1"; any other value is sent
 * as the status itself with delete mark "0". One page counter drives the paging. It is reset to 1
 * on resume, retry, pull-down refresh and autoRefresh, reused by pull-up load-more, and advanced
 * after each success. The load callbacks replace or extend listDatas depending on whether page is
 * still 1. Tapping a row opens the topic details screen, passing the row id and status.
 */
package com.raltatec.crydcb.ui.fragment.topicorselecttopiclist;

import android.annotation.SuppressLint;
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
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.bean.newstopics.TopicListBean;
import com.raltatec.crydcb.ui.act.newstopics.topicdetails.TopicDetailsActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.newstopics.TopicOrSelectTopicListAdapter;

import java.util.ArrayList;
import java.util.List;

//主题 精选的主题
@SuppressLint("ValidFragment")
public class TopicOrSelectTopicListFragment extends BaseFragment<TopicOrSelectTopicListPresenter> implements TopicOrSelectTopicListView {


    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;


    /**
     * Built in initData over listDatas and status before initListener attaches the row click
     * handler to it.
     */
    TopicOrSelectTopicListAdapter topicOrSelectTopicListAdapter;


    /**
     * Rows shown by the adapter, changed only in place and followed each time by
     * notifyDataSetChanged; row clicks look up their topic here by position.
     */
    private ArrayList<TopicListBean> listDatas = new ArrayList<>();

    /**
     * Next page to request, starting at 1; after a first page arrives it is 2, so a pull-up asks
     * for page 2.
     */
    int page = 1;
    /**
     * Replaced in onCreate by the value kept in the arguments; "2" is the only value not sent to
     * the server as is.
     */
    String status = "0";


    public TopicOrSelectTopicListFragment() {
    }

    /**
     * Takes the filter as a constructor argument, hence the ValidFragment suppression. Status is
     * also stored in the arguments so onCreate can restore it after Android recreates the fragment
     * with the empty constructor.
     */
    public TopicOrSelectTopicListFragment(String s) {
        status = s;
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive recreation, so this keeps status even when the field default of "0"
        // would otherwise apply.
        status = getArguments().getString("status");
    }

    @Override
    protected TopicOrSelectTopicListPresenter createPresenter() {
        return new TopicOrSelectTopicListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Example: status "2" requests page 1 with ("-1", "1"); status "0" requests ("0", "0").
        // The same mapping is repeated in retry, refresh, load-more and autoRefresh, so change all
        // five together.
        if (status.equals("2")) {
            mPresenter.requestTopicList(1, page, "-1", "1");
        } else {

            mPresenter.requestTopicList(1, page, status, "0");
        }

    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(layoutmanager);
        topicOrSelectTopicListAdapter = new TopicOrSelectTopicListAdapter(getActivity(), listDatas, status);
        recyclerviewTaskList.setAdapter(topicOrSelectTopicListAdapter);
        // initListener needs the adapter created just above for its row click handler.
        initListener();

    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {

        // Only flag 1 is handled; page tells whether a first-page load or a load-more failed, so
        // that animation is closed with a failure result.
        if (flag == 1) {
            loadViewHelper.showError();

            if (page == 1) {
                refreshLayoutTaskList.finishRefresh(false);
            } else {
                refreshLayoutTaskList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {

        List<TopicListBean> beans = (List<TopicListBean>) object;

        if (flag == 1) {
            loadViewHelper.showContent();
            // Page 1 replaces the rows and re-enables load-more; later pages append, e.g. 10
            // existing rows plus a page of 8 gives 18.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(beans);
                topicOrSelectTopicListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
                listDatas.addAll(beans);
                topicOrSelectTopicListAdapter.notifyDataSetChanged();
            }
        }
        // Incremented after every success, whatever the flag, so the next load-more moves on one
        // page.
        page++;

    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            // An empty first page clears the rows and shows the empty view; an empty later page
            // only closes load-more and leaves page unchanged, so the same page is asked for next
            // time.
            if (page == 1) {
                listDatas.clear();
                topicOrSelectTopicListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        page = 1;
        if (status.equals("2")) {
            mPresenter.requestTopicList(1, page, "-1", "1");
        } else {

            mPresenter.requestTopicList(1, page, status, "0");
        }
    }

    private void initListener() {

        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (status.equals("2")) {
                    mPresenter.requestTopicList(1, page, "-1", "1");
                } else {

                    mPresenter.requestTopicList(1, page, status, "0");
                }
            }
        });
        // Further pages load only on an explicit pull-up, not automatically at the end of the
        // list.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page is not reset, so this requests the page after the last one loaded.
                if (status.equals("2")) {
                    mPresenter.requestTopicList(1, page, "-1", "1");
                } else {

                    mPresenter.requestTopicList(1, page, status, "0");
                }

            }
        });
        topicOrSelectTopicListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {

                //跳转到 主题详情页面
                Intent bundle = new Intent(getActivity(), TopicDetailsActivity.class);
                bundle.putExtra("topicid", listDatas.get(pos).getF_Id());
                // Status also goes to the details screen, under the "isbaoti" key.
                bundle.putExtra("isbaoti",status);
                startActivityForResult(bundle, 100);

            }
        });
    }


    public void autoRefresh() {

        try {
            // An empty list requests page 1 directly; otherwise the layout's refresh animation
            // triggers the OnRefreshListener, which resets page. Exceptions from either path are
            // caught and dropped.
            if (listDatas.size() <= 0) {
                page = 1;
                if (status.equals("2")) {
                    mPresenter.requestTopicList(1, page, "-1", "1");
                } else {

                    mPresenter.requestTopicList(1, page, status, "0");
                }

            } else {

                refreshLayoutTaskList.autoRefresh();
            }
        } catch (Exception e) {

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; the list reload after returning from the details screen comes from
        // onResume.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // No ids are handled, so clicks only reach the base class.
        switch (v.getId()) {


        }

    }
}
