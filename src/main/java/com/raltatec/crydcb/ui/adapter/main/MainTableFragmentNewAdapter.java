/*
 * Feeds a FragmentPagerAdapter from a caller-supplied fragment list and keeps tab titles in a
 * separate list that setList replaces. Unlike MainTableFragmentAdapter, it returns pages as given
 * with no arguments added, and it takes the page count from the fragment list, so titles only
 * drive getPageTitle and setTabls. setTabls builds a fresh fragment for a position, chooses the
 * page order from the number of titles and, for three titles, from AppMenuUtils checks, and passes
 * the fragment its title under "name".
 */
package com.raltatec.crydcb.ui.adapter.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raltatec.crydcb.ui.fragment.main.AuditFragment;
import com.raltatec.crydcb.ui.fragment.main.EditFragment;
import com.raltatec.crydcb.ui.fragment.main.reporter.ReporterFragment;
import com.raltatec.crydcb.ui.fragment.main.synergism.SynergismFragment;
import com.raltatec.crydcb.utils.AppMenuUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 主界面Fragment适配器
 */

public class MainTableFragmentNewAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;// ViewPager的数据源
    /**
     * The adapter's own copy of the titles; getPageTitle indexes it by page position, so it needs
     * at least as many entries as fragmentList.
     */
    private List<String>  titles = new ArrayList<>();

    public MainTableFragmentNewAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);

        this.fragmentList= fragmentList;
    }

    /**
     * 设置标题
     * @param titles
     */
    public void setList(List<String> titles){

        // Refilling this adapter's own list keeps later changes to the caller's list out of the
        // pager.
        this.titles.clear();
        this.titles.addAll(titles);
        // Makes the pager query titles again.
        notifyDataSetChanged();

    }


    @Override
    public Fragment getItem(int arg0) {
        // Returns the stored fragment unchanged, so any arguments it needs have to be set
        // beforehand, for example through setTabls.
        return fragmentList.get(arg0);

    }

    @Override
    public int getCount() {
        // The count follows the fragment list, so pages exist even before setList has supplied
        // titles.
        return fragmentList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {

        // A null title becomes empty, and a title over 15 characters is cut to 15 plus "..."; a
        // 16-character title loses its last character and gains three dots.
        String plateName = titles.get(position);
        if (plateName == null) {
            plateName = "";
        } else if (plateName.length() > 15) {
            plateName = plateName.substring(0, 15) + "...";
        }
        return plateName;

    }

    /**
     * Creates a new fragment for position i: 2 titles give Reporter, Synergism; 3 give Audit or
     * Edit first, then Reporter, Synergism; 4 give Audit, Edit, Reporter, Synergism.
     */
    public Fragment setTabls(int i) {

        Fragment fragment= null;

        if (titles!= null&&titles.size()==2){

            if (i==0) {
                fragment = new ReporterFragment();
            } else if (i==1){
                fragment = new SynergismFragment();
            }
        }else if (titles!= null&&titles.size()==3){
            // The audit check comes first, so Audit wins over Edit when both checks pass.
            if (AppMenuUtils.isContainAuditI()){
                if (i==0) {
                    fragment = new AuditFragment();
                } else if (i==1){
                    fragment = new ReporterFragment();
                } else if (i==2){
                    fragment = new SynergismFragment();
                }
            }else if (AppMenuUtils.isContainEdit()){
                if (i==0) {
                    fragment = new EditFragment();
                } else if (i==1){
                    fragment = new ReporterFragment();
                } else if (i==2){
                    fragment = new SynergismFragment();
                }
            }
        }else if (titles!= null&&titles.size()==4){
            if (i==0) {
                fragment = new AuditFragment();
            } else if (i==1){
                fragment = new EditFragment();
            } else if (i==2){
                fragment = new ReporterFragment();
            } else if (i==3){
                fragment = new SynergismFragment();
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("name", titles.get(i));
        fragment.setArguments(bundle);
        return  fragment;
    }
}
