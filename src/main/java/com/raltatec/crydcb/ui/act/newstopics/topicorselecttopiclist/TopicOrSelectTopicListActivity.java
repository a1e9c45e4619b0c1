/*
 * Shows three tabbed topic lists in a ViewPager, one TopicOrSelectTopicListFragment per tab built
 * with the type code "0", "1" or "2", and lets the user open the add-topic screen. initData wires
 * pager, tabs and titles, then asks the presenter for the menu entries under the topics menu id.
 * The presenter stores those entries in LoginContext. This screen's own load callbacks are empty,
 * so the outcome of that request changes nothing visible here.
 */
package com.raltatec.crydcb.ui.act.newstopics.topicorselecttopiclist;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.ui.act.newstopics.addnewtopic.AddNewTopicActivity;
import com.raltatec.crydcb.ui.adapter.newstopics.TopicTableFragmentAdapter;
import com.raltatec.crydcb.ui.fragment.topicorselecttopiclist.TopicOrSelectTopicListFragment;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicOrSelectTopicListActivity extends BaseActivity<TopicOrSelectTopicListPresenter> implements TopicOrSelectTopicListView {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.iv_addnew)
    ImageView ivAddnew;
    /**
     * Filled in initData in the same order as titles: index 0 is the report bank, 1 the select
     * bank, 2 the recycle bin.
     */
    List<TopicOrSelectTopicListFragment> listFragments = new ArrayList<TopicOrSelectTopicListFragment>();
    private List<String> titles;
    private TopicTableFragmentAdapter mainTableFragmentAdapter;
    TopicOrSelectTopicListFragment taskListFragment1;
    TopicOrSelectTopicListFragment taskListFragment2;
    TopicOrSelectTopicListFragment taskListFragment3;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected TopicOrSelectTopicListPresenter createPresenter() {
        return new TopicOrSelectTopicListPresenter(this);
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
        setShowTitle(true, getResources().getString(R.string.topics_andselect),
                false, getResources().getString(R.string.add_new));
    }

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.report_question_bank));
        titles.add(UIUtils.getString(R.string.select_question_bank));
        titles.add(UIUtils.getString(R.string.recycle_bin));
        // Each fragment gets its own type code, so the three tabs show different lists from the
        // same fragment class.
        taskListFragment1 = new TopicOrSelectTopicListFragment("0");
        listFragments.add(taskListFragment1);
        taskListFragment2 = new TopicOrSelectTopicListFragment("1");
        listFragments.add(taskListFragment2);
        taskListFragment3 = new TopicOrSelectTopicListFragment("2");
        listFragments.add(taskListFragment3);
        mainTableFragmentAdapter = new TopicTableFragmentAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(mainTableFragmentAdapter);
        // With three pages, a limit of 2 keeps every page alive whichever tab is showing, so
        // switching tabs does not rebuild the fragments.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        // Flag 2 comes back to loadSuccess or loadEmpty, which do nothing here; the fetched menu
        // list is cached by the presenter instead.
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdNewsTopics());
        ivAddnew.setVisibility(View.VISIBLE);
        initListener();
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
     * Both toolbar right-hand views and the add icon open AddNewTopicActivity with request code
     * 100.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
            case R.id.iv_imag_right:
                readyGoForResult(AddNewTopicActivity.class, 100);
                break;
            case R.id.iv_addnew:
                readyGoForResult(AddNewTopicActivity.class, 100);
                break;
        }
    }

    /**
     * Called last in initData, after ivAddnew has been made visible, so all three add triggers go
     * to onClick.
     */
    private void initListener() {
        iv_imag_right.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        ivAddnew.setOnClickListener(this);
    }

}
