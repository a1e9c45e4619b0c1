/*
 * Shows the tasks for one status as a paged list with pull-to-refresh and pull-up load-more, and
 * lets the user open, return or approve a task. List requests go to the presenter with flag 1,
 * returns with flag 2 and approvals with flag 3, and the presenter answers through loadSuccess,
 * loadEmpty or loadFail with that same flag. The page field is shared by all of these: reloads set
 * it to 1 so the result replaces the list, and each list page that arrives with data advances it
 * so the next pull-up appends.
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
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.MsgTaskDetailsActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.TaskDetailsActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.taskcenter.TaskListAdapter;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppressed because the fragment takes its status through a constructor argument. It is also kept
 * in the arguments, so a system re-creation restores taskstatus.
 */
@SuppressLint("ValidFragment")
public class TaskListFragment extends BaseFragment<TaskListPresenter> implements TaskListView {
    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;
    Unbinder unbinder;
    /**
     * Holds the rows the adapter shows. It is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<TaskListBean> listDatas = new ArrayList<>();
    TaskListAdapter taskListAdapter;
    /**
     * Next page to request. A value of 1 also tells the load callbacks to replace the list instead
     * of appending to it.
     */
    int page = 1;
    /**
     * Status this list shows. It picks the request parameters and is passed on to the details
     * screens.
     */
    String taskstatus;

    public TaskListFragment() {
    }

    public TaskListFragment(String whatPage) {
        this.taskstatus = whatPage;
        Bundle args = new Bundle();
        args.putString("taskstatus", taskstatus);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold taskstatus, because every request branch calls equals on it.
        taskstatus = getArguments().getString("taskstatus");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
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
        // Reloads from page 1 on every resume, including the return from a details screen opened
        // by an item click.
        page = 1;
        // Status "2" is requested as deletemark "1" with status "-1". Any other status is sent as
        // itself with an empty deletemark. The same branch is repeated in each reload path.
        if (taskstatus.equals("2")) {
            mPresenter.requestTaskList(1, "center", "1", page, "-1");
        } else {
            mPresenter.requestTaskList(1, "center", "", page, taskstatus);
        }
    }

    @Override
    protected void initData() {

        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(layoutmanager);

        taskListAdapter = new TaskListAdapter(getActivity(), listDatas);// 创建适配器
        recyclerviewTaskList.setAdapter(taskListAdapter);

        // Listeners come last because they are registered on the adapter created just above.
        initListener();
    }

    @Override
    public void loadStart(Object o, int flag) {

    }

    @Override
    public void loadFail(Object o, int flag) {
        // Only list requests (flag 1) change the screen; failed return or approve calls are
        // ignored here. The page is not advanced, so the next pull-up asks for the same page
        // again.
        if (flag == 1) {
            loadViewHelper.showError();
            // The page is still 1 only when the failed request was a reload; otherwise it was a
            // load-more.
            if (page == 1) {
                refreshLayoutTaskList.finishRefresh(false);
            } else {
                refreshLayoutTaskList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object o, int flag) {
        // The cast holds only for flag 1. For flags 2 and 3 the presenter passes null, and the
        // value is not used.
        List<TaskListBean> beans = (List<TaskListBean>) o;
        if (flag == 1) {
            loadViewHelper.showContent();
            // Example: a refresh sets the page to 1, its result replaces the list, and the page
            // becomes 2. A pull-up then asks for page 2, appends it and moves the page to 3.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(beans);
                taskListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                // Turns load-more back on after a reload.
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
    public void loadEmpty(Object o, int flag) {
        if (flag == 1) {
            // On a reload the list is cleared and the empty view is shown, with the page left at
            // 1. On a load-more the list and the page stay as they are, so a later pull-up asks
            // for that page again.
            if (page == 1) {
                listDatas.clear();
                taskListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
            }
        } else if (flag == 2 || flag == 3) {//退回或通过后刷新
            // A return or approval that ends here reloads the list.
            autoRefresh();
        }

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retrying from the error view always restarts from page 1.
        page = 1;
        if (taskstatus.equals("2")) {
            mPresenter.requestTaskList(1, "center", "1", page, "-1");
        } else {
            mPresenter.requestTaskList(1, "center", "", page, taskstatus);
        }
    }

    private void initListener() {
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (taskstatus.equals("2")) {
                    mPresenter.requestTaskList(1, "center", "1", page, "-1");
                } else {
                    mPresenter.requestTaskList(1, "center", "", page, taskstatus);
                }
            }
        });
        // Load-more runs only when the user pulls up, not when the list is scrolled to its end.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses the page as left by the last load that brought data, and does not change
                // it.
                if (taskstatus.equals("2")) {
                    mPresenter.requestTaskList(1, "center", "1", page, "-1");
                } else {
                    mPresenter.requestTaskList(1, "center", "", page, taskstatus);
                }
            }
        });
        taskListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                Intent bundle;
                // Items with status 5 open the message details screen; all others open the general
                // details screen.
                if (listDatas.get(pos).getTaskstatus() == 5) {//意见通知跳转
                    bundle = new Intent(getActivity(), MsgTaskDetailsActivity.class);
                } else {
                    bundle = new Intent(getActivity(), TaskDetailsActivity.class);
                }
                bundle.putExtra("taskid", listDatas.get(pos).getId());
                bundle.putExtra("whatPage", taskstatus);
                bundle.putExtra("where", "tasklistfragment");//来自哪个fragment
                // Request code 100 gets no handling in onActivityResult; the list is reloaded by
                // onResume instead.
                startActivityForResult(bundle, 100);

            }
        });
        taskListAdapter.setCallBack(new TaskListAdapter.CallBack() {
            @Override
            public void toReturn(String taskid) {

                // Returning asks for confirmation, then lets the user send either with no notes or
                // with the text entered. The result comes back with flag 2.
                DialogUtils.showTipDialog(getActivity(), UIUtils.getString(R.string.sure_toreturn_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(getActivity(), UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                            @Override
                            public void left() {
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
                // Approving uses the same two dialogs and reports back with flag 3.
                DialogUtils.showTipDialog(getActivity(), UIUtils.getString(R.string.sure_agree_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(getActivity(), UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
                            @Override
                            public void left() {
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

    public void autoRefresh() {
        try {
            // With no rows, page 1 is requested directly. Otherwise the layout's refresh is
            // triggered, which runs the onRefresh listener above and so also resets the page.
            if (listDatas.size() <= 0) {
                page = 1;
                if (taskstatus.equals("2")) {
                    mPresenter.requestTaskList(1, "center", "1", page, "-1");
                } else {
                    mPresenter.requestTaskList(1, "center", "", page, taskstatus);
                }
            } else {
                refreshLayoutTaskList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    public void refresh() {
        page = 1;
        // Skips the request while the presenter does not exist yet. Unlike autoRefresh, it shows
        // no refresh animation.
        if (mPresenter != null) {
            if (taskstatus.equals("2")) {
                mPresenter.requestTaskList(1, "center", "1", page, "-1");
            } else {
                mPresenter.requestTaskList(1, "center", "", page, taskstatus);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
