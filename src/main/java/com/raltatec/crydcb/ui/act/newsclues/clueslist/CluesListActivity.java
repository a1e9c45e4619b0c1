/*
 * Shows news clues as three tabs over one ViewPager and opens the add clue form. The title depends
 * on the "ismy" extra and falls back to built-in strings when the menu has no name. The same extra
 * goes into every tab's fragment. The add button appears only when the menu rights allow adding
 * clues.
 */
package com.raltatec.crydcb.ui.act.newsclues.clueslist;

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
import com.raltatec.crydcb.ui.act.newsclues.addnewclues.AddNewCluesActivity;
import com.raltatec.crydcb.ui.fragment.clueslist.CluesListFragment;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 新闻线索列表（extra "ismy" 非空时为我的线索）
 * <p>
 * Tabs of CluesListFragment(status, ismy) in the order of the titles: "0" created, "1" used and
 * "2" the recycle bin. The clue menu rights read by the detail screen are stored first.
 */
public class CluesListActivity extends BaseActivity<CluesListPresenter> implements CluesListView {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_addnew)
    ImageView ivAddnew;
    List<Fragment> listFragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Null or empty means all clues; any non-empty value means my clues. It is read in initToolbar
     * before initData builds the fragments that receive it.
     */
    String ismy;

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
        ismy = getIntent().getStringExtra("ismy");
        String name;
        // Uses the menu's name when set, otherwise the default string. For example, ismy "1" with
        // an empty menu name gives R.string.my_clues.
        if (ismy != null && ismy.length() > 0) {
            name = AppMenuUtils.getNameMyClues();
            if (name == null || name.length() == 0) name = UIUtils.getString(R.string.my_clues);
        } else {
            name = AppMenuUtils.getNameNewsClues();
            if (name == null || name.length() == 0) name = UIUtils.getString(R.string.news_clues);
        }
        setShowTitle(true, name, false, "");
    }

    @Override
    protected void initData() {
        // Sent with flag 2 and the news clue menu id. This screen's own view callbacks are all
        // empty, so it does not wait for the result.
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdNewsClues());
        addTab(UIUtils.getString(R.string.clues_created), "0");
        addTab(UIUtils.getString(R.string.clues_used), "1");
        addTab(UIUtils.getString(R.string.recycle_bin), "2");
        viewPager.setAdapter(new CluesTableFragmentAdapter(getSupportFragmentManager(), listFragments, titles));
        // Three tabs give a limit of 2, so every page stays created while switching tabs.
        viewPager.setOffscreenPageLimit(listFragments.size() - 1);
        tabLayout.setupWithViewPager(viewPager);
        // 有“提供线索”权限时显示新增按钮
        ivAddnew.setVisibility(AppMenuUtils.isContainAddClues() ? View.VISIBLE : View.GONE);
        ivAddnew.setOnClickListener(this);
    }

    /**
     * The title and fragment are appended together, so index i in both lists refers to the same
     * tab.
     */
    private void addTab(String title, String status) {
        titles.add(title);
        listFragments.add(new CluesListFragment(status, ismy));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_addnew:
                // Opens the add form for a result under request code 100; the form finishes with
                // RESULT_OK after a successful add.
                readyGoForResult(AddNewCluesActivity.class, 100);
                break;
        }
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
     * 线索列表页的 Fragment 适配器，标题与页面按下标一一对应
     */
    static class CluesTableFragmentAdapter extends FragmentPagerAdapter {
        /**
         * The adapter keeps the activity's own lists, not copies, so both lists must stay the same
         * length and must not change after the adapter is set.
         */
        private final List<Fragment> fragments;
        private final List<String> titles;

        CluesTableFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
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
