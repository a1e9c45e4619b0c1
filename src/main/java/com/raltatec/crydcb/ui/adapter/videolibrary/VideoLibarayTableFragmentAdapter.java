/*
 * Backs a two-tab pager whose fragments depend on the from string given at construction: position
 * 0 is a streaming page for the select-live screen and a local video page otherwise, and position
 * 1 is always a review page. setList supplies the titles; their count sets the page count and each
 * fragment receives its title under the key "name".
 */
package com.raltatec.crydcb.ui.adapter.videolibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raltatec.crydcb.ui.fragment.videolibrary.livereview.LiveReviewFragment;
import com.raltatec.crydcb.ui.fragment.videolibrary.livestreaming.LiveStreamingFragment;
import com.raltatec.crydcb.ui.fragment.videolibrary.localvideolist.LocalVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoLibarayTableFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();

    String from;

    public VideoLibarayTableFragmentAdapter(FragmentManager fm, String from) {
        super(fm);
        this.from = from;
    }

    /**
     * Replaces the adapter's own title list, not the caller's, then notifies the pager so the tab
     * count and titles refresh.
     */
    public void setList(List<String> datas){
        titles.clear();
        titles.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        // Only an exact match picks the streaming page; a null or any other value falls to the
        // local video branch.
        if (from != null && from.equals("SelectLiveModuleActivity")){
            if (i == 0){
                fragment = new LiveStreamingFragment();
            }else if (i == 1){
                fragment = new LiveReviewFragment();
            }
        }else {
            if (i == 0){
                fragment = new LocalVideoFragment();
            }else if (i == 1){
                fragment = new LiveReviewFragment();
            }
        }
        Bundle bundle=new Bundle();
        bundle.putString("name",titles.get(i));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A 20-character title shows as its first 15 characters plus "...", 18 in all; a null
        // entry shows as an empty title.
        String plateName = titles.get(position);
        if (plateName == null) {
            plateName = "";
        } else if (plateName.length() > 15) {
            plateName = plateName.substring(0, 15) + "...";
        }
        return plateName;
    }
}
