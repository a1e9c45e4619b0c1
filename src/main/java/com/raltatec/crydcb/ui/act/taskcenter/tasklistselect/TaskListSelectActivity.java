/*
 * Shows a pull-to-refresh list of related tasks and returns the tapped one to the calling screen.
 * initData wires the adapter to the shared listDatas list and asks the presenter for the first
 * load. The presenter's loadSuccess, loadEmpty and loadFail callbacks then refill or extend that
 * list and close the matching refresh or load-more animation. The page field decides which of the
 * two animations the callbacks treat as running.
 */
package com.raltatec.crydcb.ui.act.taskcenter.tasklistselect;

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
import com.raltatec.crydcb.bean.taskcenter.TaskProgressListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.taskcenter.TaskListSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskListSelectActivity extends BaseActivity<TaskListSelectPresenter> implements TaskListSelectView {

    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;

    TaskListSelectAdapter taskListAdapter;
    /**
     * The adapter is given this same list instance, so the callbacks change it in place and then
     * call notifyDataSetChanged instead of handing the adapter a new list.
     */
    private ArrayList<TaskProgressListBean> listDatas = new ArrayList<>();

    @Override
    protected TaskListSelectPresenter createPresenter() {
        return new TaskListSelectPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list_select;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.related_tasks), false, null);
    }

    @Override
    protected void initData() {

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewTaskList.setLayoutManager(layoutmanager);

        taskListAdapter = new TaskListSelectAdapter(this, listDatas);
        recyclerviewTaskList.setAdapter(taskListAdapter);


        mPresenter.requestTaskList(1);

        initListener();

    }

    /**
     * Starts at 1 and is set back to 1 on each pull-to-refresh; the callbacks read it to choose
     * between replacing the list with a refresh finish and appending with a load-more finish.
     */
    int page = 1;


    @Override
    public void loadStart(Object object, int flag) {

    }


    @Override
    public void loadFail(Object object, int flag) {
        // Only results tagged with flag 1 are handled; the three load callbacks ignore any other
        // flag.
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
        // The presenter calls loadSuccess only with a non-empty list, so for flag 1 the unchecked
        // cast and addAll always get at least one item.
        List<TaskProgressListBean> beans = (List<TaskProgressListBean>) object;
        if (flag == 1) {
            loadViewHelper.showContent();

            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(beans);
                taskListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                refreshLayoutTaskList.finishLoadMore();
                // Clearing the no-more-data state after a fresh first page lets the user pull up
                // to load more again.
                refreshLayoutTaskList.setNoMoreData(false);

            } else {
                refreshLayoutTaskList.finishLoadMore();
                listDatas.addAll(beans);
                taskListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            // An empty first page clears the old rows and shows the empty state; an empty later
            // page only stops the load-more spinner and keeps the rows already shown.
            if (page == 1) {
                listDatas.clear();
                taskListAdapter.notifyDataSetChanged();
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
        mPresenter.requestTaskList(1);
    }

    private void initListener() {

        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.requestTaskList(1);

            }
        });
        // Load-more then runs only when the user pulls up, not when the list is scrolled to its
        // end.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.requestTaskList(1);
            }
        });

        taskListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                Intent intent = new Intent();
                // Returns the tapped task's full name as title and its id as taskid with result
                // code -1, which is Activity.RESULT_OK, then closes this screen.
                intent.putExtra("title", listDatas.get(pos).getF_FullName());
                intent.putExtra("taskid", listDatas.get(pos).getF_Id());
                setResult(-1, intent);
                finish();
            }
        });
    }


}
