/*
 * Shows a two-tab screen whose ViewPager pages are ReviewProcessFragment instances, each built
 * with its own string argument, with tab titles taken from string resources. It reuses the
 * clue-list presenter and view contract. On start it asks that presenter for audit authority with
 * flag 2, but every load callback here is empty, so the reply changes nothing in this class. The
 * right-hand toolbar controls either open the new-clue screen for a result or show a popup
 * anchored to the root layout.
 */
package com.raltatec.crydcb.ui.act.reviewprocess;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.ui.act.newsclues.addnewclues.AddNewCluesActivity;
import com.raltatec.crydcb.ui.act.newsclues.clueslist.CluesListPresenter;
import com.raltatec.crydcb.ui.act.newsclues.clueslist.CluesListView;
import com.raltatec.crydcb.ui.adapter.reviewprocess.ReviewProcessTableFragmentAdapter;
import com.raltatec.crydcb.ui.fragment.reviewprocess.ReviewProcessFragment;
import com.raltatec.crydcb.ui.widget.popwindow.PopWindow;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewProcessActivity extends BaseActivity<CluesListPresenter> implements CluesListView {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rlt_base)
    RelativeLayout rlt_base;

    private List<String> titles;
    private ReviewProcessTableFragmentAdapter mainTableFragmentAdapter;
    List<ReviewProcessFragment> listFragments = new ArrayList<>();
    ReviewProcessFragment taskListFragment1, taskListFragment2,taskListFragment3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CluesListPresenter createPresenter() {
        return new CluesListPresenter(this);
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
        setShowTitle(true, getResources().getString(R.string.manuscript_editing), true, getResources().getString(R.string.operational_history));
    }

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.waiting_edit));
        titles.add(UIUtils.getString(R.string.ending_review));
        // The titles and the fragments are built in the same order: position 0 pairs the first
        // title with the fragment made from "6", and position 1 pairs the second title with the
        // one made from "1". Keep both lists aligned when adding tabs.
        taskListFragment1=new ReviewProcessFragment("6");
        listFragments.add(taskListFragment1);
        taskListFragment2=new ReviewProcessFragment("1");
        listFragments.add(taskListFragment2);
        mainTableFragmentAdapter = new ReviewProcessTableFragmentAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(mainTableFragmentAdapter);
        // Keeps one page on each side of the current page alive; with two tabs, both fragments
        // stay created while the user swipes.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        // Flag 2 tags this request. loadSuccess, loadEmpty and loadFail below are empty, so this
        // class does not act on the outcome.
        mPresenter.requestFunctionalAuditAuthority(2,AppMenuUtils.getIdAuditII());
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
        switch (v.getId()){
            // The new-clue screen is opened with request code 100; this class has no
            // onActivityResult override of its own.
            case R.id.iv_imag_right:
                readyGoForResult(AddNewCluesActivity.class,100);
                break;
            case R.id.tv_right:
                // A new popup is created on every tap and shown against rlt_base.
                PopWindow popWindow=new PopWindow(this);
                popWindow.showPopupWindow(rlt_base);
                break;
        }
    }
    /**
     * iv_imag_right and tv_right are not bound in this class, so they come from BaseActivity and
     * must already be set when initData calls this method.
     */
    private void initListener() {
        iv_imag_right.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }
}
