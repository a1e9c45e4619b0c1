/*
 * Supplies a FragmentPagerAdapter's pages from a caller-supplied fragment list, while the page
 * count and tab titles come from a separate title list that setList replaces. setList must run
 * before the pager asks for pages, because getCount reads the title list and getItem indexes both
 * lists by the same position. getItem gives each fragment its title under the "name" key of an
 * arguments Bundle. setTabls instead builds a new fragment for a position, choosing the page order
 * from the number of titles and, for three titles, from AppMenuUtils checks.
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

public class MainTableFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Fragments indexed by page position; the list object is kept as passed in.
     */
    private List<Fragment> fragmentList;// ViewPager的数据源
    /**
     * Tab titles; this starts empty, so getCount returns zero until setList runs.
     */
    private List<String>  titles = new ArrayList<>();

    public MainTableFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);

        this.fragmentList= fragmentList;
    }

    /**
     * 设置标题
     * @param titles
     */
    public void setList(List<String> titles){

        // Clearing and refilling this adapter's own list means later changes to the caller's list
        // do not reach the pager.
        this.titles.clear();
        this.titles.addAll(titles);
        // Makes the pager query getCount and getPageTitle again with the new titles.
        notifyDataSetChanged();

    }


    @Override
    public Fragment getItem(int arg0) {
        // Each call builds a fresh Bundle with the title at the same position, so the fragment can
        // read its tab name from its arguments under "name".
        Bundle bundle = new Bundle();
        bundle.putString("name", titles.get(arg0));
        fragmentList.get(arg0).setArguments(bundle);
        return fragmentList.get(arg0);

    }

    @Override
    public int getCount() {
        // The pager shows one page per title, so fragmentList needs at least as many entries for
        // getItem to index.
        return titles.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {

        // A null title becomes empty, and a title over 15 characters is cut to its first 15 plus
        // "...", so a 20-character title shows as 15 characters and three dots.
        String plateName = titles.get(position);
        if (plateName == null) {
            plateName = "";
        } else if (plateName.length() > 15) {
            plateName = plateName.substring(0, 15) + "...";
        }
        return plateName;

    }

    /**
     * Creates a new fragment for position i, with the order set by the title count: 2 gives
     * Reporter, Synergism; 3 gives Audit or Edit, then Reporter, Synergism; 4 gives Audit, Edit,
     * Reporter, Synergism.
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
            // With three titles the audit check is tried first, so Audit takes the first page over
            // Edit when both checks pass.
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

        // As in getItem, the title at position i goes into the arguments under "name".
        Bundle bundle = new Bundle();
        bundle.putString("name", titles.get(i));
        fragment.setArguments(bundle);
        return  fragment;
    }
}
