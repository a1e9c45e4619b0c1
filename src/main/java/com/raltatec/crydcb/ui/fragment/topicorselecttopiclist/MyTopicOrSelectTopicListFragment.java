/*
 * Shows a paged, pull-to-refresh list of topics fetched through the presenter's
 * requestMyTopicList, where status picks the delete mark sent with each request: "1" for status
 * "1", "0" for anything else. One page counter drives the paging. Resume, retry, pull-down refresh
 * and autoRefresh reset it to 1, pull-up load-more reuses it, and each successful load advances
 * it. Results come back through loadSuccess, loadEmpty and loadFail. These replace or extend
 * listDatas depending on whether page is still 1, then close the matching refresh or load-more
 * animation. Tapping a row opens the topic details screen for that row's id.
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
import com.raltatec.crydcb.ui.act.newstopics.topicdetails.MyTopicDetailsActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.newstopics.TopicOrSelectTopicListAdapter;

import java.util.ArrayList;
import java.util.List;

//我的主题
@SuppressLint("ValidFragment")
public class MyTopicOrSelectTopicListFragment extends BaseFragment<TopicOrSelectTopicListPresenter> implements TopicOrSelectTopicListView {


    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;


    /**
     * Built in initData over listDatas and status before initListener runs, which attaches the row
     * click handler to it.
     */
    TopicOrSelectTopicListAdapter topicOrSelectTopicListAdapter;


    /**
     * Rows shown by the adapter. They are only changed in place with clear and addAll, each change
     * is followed by notifyDataSetChanged, and row clicks index into this list by position.
     */
    private ArrayList<TopicListBean> listDatas = new ArrayList<>();

    /**
     * Next page to request, starting at 1; reset to 1 before a fresh load and incremented after
     * each success, so once the first page arrives it holds 2 and the next load-more asks for page
     * 2.
     */
    int page = 1;
    /**
     * Replaced in onCreate by the value kept in the arguments; only "1" is treated specially when
     * building requests.
     */
    String status = "0";


    public MyTopicOrSelectTopicListFragment() {
    }

    /**
     * Takes the list filter as a constructor argument, hence the ValidFragment suppression (it is
     * also kept in the arguments for a recreated fragment); "1" asks for the list with delete mark "1", anything else asks
     * with "0".
     */
    public MyTopicOrSelectTopicListFragment(String s) {
        status=s;
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads status back from the arguments, which Android restores when it recreates the
        // fragment through the empty constructor.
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
        // Runs each time the fragment becomes visible again, including on return from the details
        // screen, so the list is reloaded from page 1 then; flag 1 is the only flag the callbacks
        // below act on.
        page = 1;
        // The same status-to-delete-mark choice is repeated in retry, pull-down refresh, load-more
        // and autoRefresh, so a change here must be made in all five places.
        if(status.equals("1")){
            mPresenter.requestMyTopicList(1, page, "1");
        }else{

            mPresenter.requestMyTopicList(1, page, "0");
        }

    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(layoutmanager);
        topicOrSelectTopicListAdapter = new TopicOrSelectTopicListAdapter(getActivity(), listDatas,status);
        recyclerviewTaskList.setAdapter(topicOrSelectTopicListAdapter);
        // Listeners are attached only after the adapter exists, because initListener sets the row
        // click handler on it.
        initListener();

    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {

        // Only flag 1 is handled; page tells whether the failed call was a first-page load or a
        // load-more, so the matching animation is closed with a failure result.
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

        // The presenter calls this only with the non-empty List<TopicListBean> it received, which
        // is what makes the unchecked cast hold.
        List<TopicListBean> beans = (List<TopicListBean>) object;

        if (flag == 1) {
            loadViewHelper.showContent();
            // Page 1 replaces the rows and re-enables load-more with setNoMoreData(false); later
            // pages append, e.g. a first page of 10 rows plus a second page of 10 gives 20.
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
        // Advanced after every success, outside the flag check, so the next load-more asks for the
        // following page.
        page++;

    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            // An empty first page clears the old rows and shows the empty view. An empty later
            // page only closes the load-more animation, and page stays unchanged, so the next
            // pull-up asks for the same page again.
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
        // Retry from the error view restarts at page 1 with the same delete-mark choice as
        // onResume.
        page=1;
        if(status.equals("1")){
            mPresenter.requestMyTopicList(1, page, "1");
        }else{

            mPresenter.requestMyTopicList(1, page, "0");
        }
    }

    private void initListener() {

        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if(status.equals("1")){
                    mPresenter.requestMyTopicList(1, page, "1");
                }else{

                    mPresenter.requestMyTopicList(1, page, "0");
                }
            }
        });
        // Automatic load-more at the end of the list is off, so further pages load only on an
        // explicit pull-up.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page is not reset here; it holds the value left by the last success, so this
                // asks for the next page not yet shown.
                if(status.equals("1")){

                    mPresenter.requestMyTopicList(1, page, "1");
                }else{

                    mPresenter.requestMyTopicList(1, page, "0");
                }
            }
        });
        topicOrSelectTopicListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {

                Intent bundle = new Intent(getActivity(), MyTopicDetailsActivity.class);
                // pos indexes listDatas directly; the row's id travels as the "topicid" extra and
                // the screen starts with request code 100.
                bundle.putExtra("topicid", listDatas.get(pos).getF_Id());
                startActivityForResult(bundle, 100);

            }
        });
    }


    public void autoRefresh() {

        try {
            // With no rows yet, page 1 is requested directly. Otherwise the layout's autoRefresh
            // plays the refresh animation and reaches the request through the OnRefreshListener
            // set in initListener. Any exception from either path is caught and dropped.
            if (listDatas.size() <= 0) {
                page = 1;
                if(status.equals("1")){
                    mPresenter.requestMyTopicList(1, page, "1");
                }else{

                    mPresenter.requestMyTopicList(1, page, "0");
                }

            } else {

                refreshLayoutTaskList.autoRefresh();
            }
        }catch (Exception e){

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; the reload after returning from the details screen
        // comes from onResume, not from request code 100.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // No view ids are handled here, so clicks only reach the base class.
        super.onClick(v);
        switch (v.getId()) {


        }

    }
}
