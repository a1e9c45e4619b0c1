/*
 * Serves a ViewPager the fragments it was given plus tab titles set later, matched by position.
 * The fragment list stays the caller's own object and decides the count. setList replaces the
 * titles with a copy and triggers a refresh.
 */
package com.raltatec.crydcb.ui.adapter.newstopics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 选题库（报题库、选题库、回收站）标签页的Fragment适配器。页面就是传入的 Fragment 列表，标题由 setList 设置，
 * 按下标与页面对应。
 */
public class TopicTableFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Referenced, not copied, so the page count follows the caller's list.
     */
    private List<? extends Fragment> fragmentList;// ViewPager的数据源
    private List<String> titles = new ArrayList<>();

    public TopicTableFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    /**
     * 设置标题
     * @param titles
     */
    public void setList(List<String> titles) {
        // Old titles are dropped before the new ones are copied; a null list throws.
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    /**
     * Reached only when the FragmentManager has no fragment yet for this position.
     */
    @Override
    public Fragment getItem(int arg0) {
        return fragmentList.get(arg0);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // 标题还没设置时为空；超过 15 个字显示前 15 个字加“...”
        String plateName = position < titles.size() ? titles.get(position) : null;
        if (plateName == null) {
            plateName = "";
        } else if (plateName.length() > 15) {
            // Example: a 17-character title keeps characters 0 to 14 and gains "...".
            plateName = plateName.substring(0, 15) + "...";
        }
        return plateName;
    }
}
