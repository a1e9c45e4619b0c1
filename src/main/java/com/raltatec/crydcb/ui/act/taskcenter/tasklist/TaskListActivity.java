/*
 * Presents the task center as five tabs over a ViewPager, each a TaskListFragment filtered by one
 * status code, and provides the pager adapter that MyTaskListActivity reuses. initData asks the
 * presenter for the task center's rights first. It then builds titles and fragments in matching
 * order through addTab, attaches the adapter and links the tabs. The load callbacks do nothing, as
 * no reply is shown on this screen.
 */
package com.raltatec.crydcb.ui.act.taskcenter.tasklist;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.ui.fragment.taskcenter.TaskListFragment;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 任务中心
 * <p>
 * Tabs of task lists, each a TaskListFragment built with a status code in the same order as the
 * tab titles: "-1" all, "0" in progress, "1" timed out, "3" finished and "2" the recycle bin
 * (the fragment sends "2" as deletemark "1" with status "-1").
 */
public class TaskListActivity extends BaseActivity<TaskListPresenter> implements TaskListView {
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
        // The grid entry's own name is the title; the default name is used when it has none.
        String name = AppMenuUtils.getNameTaskCenter();
        setShowTitle(true, name != null && name.length() > 0 ? name : UIUtils.getString(R.string.task_center), false, "");
    }

    @Override
    protected void initData() {
        ivAddnew.setVisibility(View.GONE);
        // The task rights (delete, edit, finish...) are stored in LoginContext by the presenter
        // before the detail screens read them.
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdTaskCenter());
        addTab(UIUtils.getString(R.string.task_all), "-1");
        addTab(UIUtils.getString(R.string.in_progress), "0");
        addTab(UIUtils.getString(R.string.timed_out), "1");
        addTab(UIUtils.getString(R.string.its_over), "3");
        addTab(UIUtils.getString(R.string.recycle_bin), "2");
        viewPager.setAdapter(new TaskTableFragmentAdapter(getSupportFragmentManager(), listFragments, titles));
        // With five tabs the limit is 4, so all pages stay in memory after they are first created
        // and their loaded lists survive tab switches.
        viewPager.setOffscreenPageLimit(listFragments.size() - 1);
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so the titles
        // list is the only source of tab text.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Appends to both lists together; adding to one without the other would shift every title
     * against its page.
     */
    private void addTab(String title, String status) {
        titles.add(title);
        listFragments.add(new TaskListFragment(status));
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

    /**
     * 任务列表页的 Fragment 适配器，标题与页面按下标一一对应
     */
    static class TaskTableFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Both lists are kept by reference, so changing their size after setAdapter without
         * notifying the adapter leaves the pager out of step with them.
         */
        private final List<Fragment> fragments;
        private final List<String> titles;

        TaskTableFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it holds no fragment for that position
            // yet, so each listed fragment is attached once and then reused.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
