/*
 * Shows two tabs, each a MyTopicOrSelectTopicListFragment, in a ViewPager linked to a TabLayout.
 * The two fragments differ only in the string passed to their constructor. initData builds the
 * fragments and the adapter and asks the presenter for functional authority. It then shows or
 * hides the add button according to AppMenuUtils and finally attaches the click listeners. Both
 * add controls start AddNewTopicActivity for a result with request code 100, and every load
 * callback is left empty.
 */
package com.raltatec.crydcb.ui.act.newstopics.mytopic;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.ui.act.newstopics.addnewtopic.AddNewTopicActivity;
import com.raltatec.crydcb.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListPresenter;
import com.raltatec.crydcb.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListView;
import com.raltatec.crydcb.ui.adapter.newstopics.MyTopicTableFragmentAdapter;
import com.raltatec.crydcb.ui.fragment.topicorselecttopiclist.MyTopicOrSelectTopicListFragment;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTopicOrSelectTopicListActivity extends BaseActivity<TopicOrSelectTopicListPresenter> implements TopicOrSelectTopicListView {
    @BindView(R.id.iv_addnew)
    ImageView ivAddnew;
    /**
     * Both pages are also held in listFragments, and their order there is the tab order: index 0
     * pairs with the first title and index 1 with the second.
     */
    MyTopicOrSelectTopicListFragment taskListFragment1, taskListFragment2;
    private List<String> titles;
    private MyTopicTableFragmentAdapter mainTableFragmentAdapter;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Handed to the adapter in initData, so it must be filled in the same order as titles before
     * the adapter is built.
     */
    List<MyTopicOrSelectTopicListFragment> listFragments = new ArrayList<>();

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
        setShowTitle(true, getResources().getString(R.string.my_topic), false, getResources().getString(R.string.add_new));
    }

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.my_topic));
        titles.add(UIUtils.getString(R.string.recycle_bin));
        // The constructor argument is the only difference between the pages: an empty string for
        // the first tab and "1" for the second.
        taskListFragment1 = new MyTopicOrSelectTopicListFragment("");
        listFragments.add(taskListFragment1);
        taskListFragment2 = new MyTopicOrSelectTopicListFragment("1");
        listFragments.add(taskListFragment2);
        mainTableFragmentAdapter = new MyTopicTableFragmentAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(mainTableFragmentAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        // The visibility check below runs right after this request is sent, not in a load
        // callback, so it reads whatever AppMenuUtils holds at this moment.
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdNewsTopics());
        if (AppMenuUtils.isContainAddNewTopic()) {
            ivAddnew.setVisibility(View.VISIBLE);
        } else {
            ivAddnew.setVisibility(View.GONE);
        }
        // Listeners are attached last, once the views are bound and visibility is set.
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

    @Override
    public void onClick(View v) {
        // iv_imag_right falls through to the iv_addnew case, so both open the same screen with
        // request code 100.
        switch (v.getId()) {
            case R.id.iv_imag_right:
            case R.id.iv_addnew:
                readyGoForResult(AddNewTopicActivity.class, 100);
                break;
        }
    }

    private void initListener() {
        iv_imag_right.setOnClickListener(this);
        ivAddnew.setOnClickListener(this);
    }
}
