/*
 * Shows the user's own tasks as a tab strip over a ViewPager, one MyTaskListFragment per status,
 * reusing TaskListActivity's layout and pager adapter. initData fills the titles and fragments
 * lists in step through addTab, so index i of each belongs to the same tab, then hands both to the
 * adapter. The presenter is only asked for the task center's functional rights, and the load
 * callbacks ignore every reply.
 */
package com.raltatec.crydcb.ui.act.taskcenter.tasklist;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.ui.fragment.taskcenter.MyTaskListFragment;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 我的任务
 * <p>
 * Tabs of the user's own tasks, each a MyTaskListFragment with the same status codes as the task
 * center: "-1" all, "0" in progress, "1" timed out, "3" finished, "2" recycle bin.
 */
public class MyTaskListActivity extends BaseActivity<TaskListPresenter> implements TaskListView {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_addnew)
    ImageView ivAddnew;
    List<Fragment> listFragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topicorselecttopic_list;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.my_task), false, "");
    }

    @Override
    protected void initData() {
        // The shared layout's add button is hidden here, and nothing in this class gives it a
        // handler.
        ivAddnew.setVisibility(View.GONE);
        // Flag 2 tags the rights request. Its reply reaches the empty load callbacks below, so any
        // effect of the request comes from the presenter itself.
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdTaskCenter());
        addTab(UIUtils.getString(R.string.task_all), "-1");
        addTab(UIUtils.getString(R.string.in_progress), "0");
        addTab(UIUtils.getString(R.string.timed_out), "1");
        addTab(UIUtils.getString(R.string.its_over), "3");
        addTab(UIUtils.getString(R.string.recycle_bin), "2");
        viewPager.setAdapter(new TaskListActivity.TaskTableFragmentAdapter(getSupportFragmentManager(), listFragments, titles));
        // A limit of size minus one, which is 4 for the five tabs, keeps every fragment alive once
        // created, so switching tabs does not rebuild a list.
        viewPager.setOffscreenPageLimit(listFragments.size() - 1);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void addTab(String title, String status) {
        titles.add(title);
        listFragments.add(new MyTaskListFragment(status));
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
