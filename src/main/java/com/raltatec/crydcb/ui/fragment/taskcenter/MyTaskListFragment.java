/*
 * Shows a paged list of the user's tasks for the taskstatus given to the constructor, and lets the
 * user open a task or agree to or return it from its row. List requests pass 1 as the leading
 * argument and use the shared page field to replace the list on page 1 and append later pages.
 * Agree and return go through two dialogs and send flags 3 and 2. An empty result for either
 * triggers autoRefresh, which reloads the list.
 */
package com.raltatec.crydcb.ui.fragment.taskcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.bean.taskcenter.TaskListBean;
import com.raltatec.crydcb.ui.act.myroom.DialogAdoptCallBack;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.MyTaskDetailsActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.taskcenter.TaskListAdapter;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MyTaskListFragment extends BaseFragment<TaskListPresenter> implements TaskListView {
    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;
    Unbinder unbinder;
    TaskListAdapter taskListAdapter;
    private ArrayList<TaskListBean> listDatas = new ArrayList<>();
    /**
     * Next page to request; set to 1 by every restart and advanced only by a list result on flag
     * 1. loadFail and loadEmpty read it to tell a refresh from a load-more.
     */
    int page = 1;
    /**
     * Set by the constructor and kept in the arguments. A null value would throw at every equals
     * call, and in autoRefresh that throw is swallowed.
     */
    String taskstatus;

    public MyTaskListFragment() {
    }

    /**
     * Non-default constructor; see the ValidFragment suppression. The value is kept in the
     * arguments, which onCreate reads back when the framework recreates the fragment.
     */
    public MyTaskListFragment(String taskstatus) {
        this.taskstatus = taskstatus;
        Bundle args = new Bundle();
        args.putString("taskstatus", taskstatus);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads taskstatus back from the arguments, so a framework-rebuilt instance queries the
        // same list.
        taskstatus = getArguments().getString("taskstatus");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only defers to super; loading is tied to onResume, not to visibility.
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    protected TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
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
        // taskstatus "2" is sent as "1" in the third argument with status "-1"; any other value
        // goes through unchanged with "" as the third argument, e.g. "0" gives ("", page, "0").
        // The same mapping is repeated in dealLoadViewRetry, the refresh and load-more listeners,
        // autoRefresh and refresh(), so all six copies must change together.
        if (taskstatus.equals("2")) {
            mPresenter.requestTaskList(1, "my", "1", page, "-1");
        } else {
            mPresenter.requestTaskList(1, "my", "", page, taskstatus);

        }
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(layoutmanager);
        taskListAdapter = new TaskListAdapter(getActivity(), listDatas);
        recyclerviewTaskList.setAdapter(taskListAdapter);
        initListener();
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Failures of agree or return (flags 2 and 3) change nothing here. A list failure shows
        // the error state and closes the pending refresh when page is 1, else the load-more,
        // without advancing page.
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
        // The unchecked cast runs before the flag check, so any object that reaches here must be a
        // List.
        List<TaskListBean> beans = (List<TaskListBean>) object;
        if (flag == 1) {
            loadViewHelper.showContent();
            // A first page replaces the list and clears any no-more-data state; later pages are
            // appended.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(beans);
                taskListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                refreshLayoutTaskList.setNoMoreData(false);

            } else {
                refreshLayoutTaskList.finishLoadMore();
                listDatas.addAll(beans);
                taskListAdapter.notifyDataSetChanged();

            }
            // Only a list page advances page; the agree and return results on flags 2 and 3 do not.
            page++;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {

            // An empty first page clears the list and shows the empty state; an empty later page
            // only closes the load-more and leaves page as is, so the next pull-up asks for it
            // again.
            if (page == 1) {
                listDatas.clear();
                taskListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
            }
        } else if (flag == 2 || flag == 3) {
            autoRefresh();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        page = 1;
        if (taskstatus.equals("2")) {
            mPresenter.requestTaskList(1, "my", "1", page, "-1");
        } else {
            mPresenter.requestTaskList(1, "my", "", page, taskstatus);

        }
    }

    private void initListener() {
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (taskstatus.equals("2")) {
                    mPresenter.requestTaskList(1, "my", "1", page, "-1");
                } else {
                    mPresenter.requestTaskList(1, "my", "", page, taskstatus);

                }
            }
        });
        // The next page loads only on the pull-up gesture, not automatically at the bottom.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (taskstatus.equals("2")) {
                    mPresenter.requestTaskList(1, "my", "1", page, "-1");
                } else {
                    mPresenter.requestTaskList(1, "my", "", page, taskstatus);

                }
            }
        });
        taskListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                Intent bundle = new Intent(getActivity(), MyTaskDetailsActivity.class);
                // Opens the task's details with request code 100, passing the task id and
                // taskstatus as whatPage.
                bundle.putExtra("taskid", listDatas.get(pos).getId());
                bundle.putExtra("whatPage", taskstatus);
                bundle.putExtra("where", "tasklistfragment");
                startActivityForResult(bundle, 100);
            }
        });

        // Both actions first ask for confirmation, then offer a choice: left sends the action with
        // an empty comment, right sends the text the dialog returns.
        taskListAdapter.setCallBack(new TaskListAdapter.CallBack() {
            @Override
            public void toReturn(String taskid) {

                DialogUtils.showTipDialog(getActivity(), UIUtils.getString(R.string.sure_toreturn_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(getActivity(), UIUtils.getString(R.string.direct_return)
                                , UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                                    @Override
                                    public void left() {
                                        // Return uses flag 2, which loadEmpty answers with a
                                        // reload.
                                        mPresenter.requestTaskReturn(2, taskid, "");

                                    }

                                    @Override
                                    public void right(String adopt) {
                                        mPresenter.requestTaskReturn(2, taskid, adopt);
                                    }
                                });
                    }
                });

            }

            @Override
            public void agree(String taskid) {
                DialogUtils.showTipDialog(getActivity(), UIUtils.getString(R.string.sure_agree_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(getActivity(), UIUtils.getString(R.string.direct_adopt)
                                , UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
                                    @Override
                                    public void left() {
                                        // Agree uses flag 3, handled the same way as return in
                                        // loadEmpty.
                                        mPresenter.requestTaskAgree(3, taskid, "");

                                    }

                                    @Override
                                    public void right(String adopt) {
                                        mPresenter.requestTaskAgree(3, taskid, adopt);
                                    }
                                });
                    }
                });

            }
        });
    }

    /**
     * Fetches page 1 directly when the list is empty; otherwise runs the layout's refresh, which
     * reaches the onRefresh listener and sends the same first-page request.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                if (taskstatus.equals("2")) {
                    mPresenter.requestTaskList(1, "my", "1", page, "-1");
                } else {
                    mPresenter.requestTaskList(1, "my", "", page, taskstatus);

                }
            } else {
                refreshLayoutTaskList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Skips the call if the presenter is not yet created.
     */
    public void refresh() {
        // page is reset even when the presenter is missing and no request goes out.
        page = 1;
        if (mPresenter != null) {
            if (taskstatus.equals("2")) {
                mPresenter.requestTaskList(1, "my", "1", page, "-1");
            } else {
                mPresenter.requestTaskList(1, "my", "", page, taskstatus);

            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only calls super; after the details screen closes, onResume reloads the list instead.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
