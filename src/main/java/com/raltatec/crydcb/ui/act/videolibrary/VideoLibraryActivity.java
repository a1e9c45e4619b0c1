/*
 * Shows a two-tab pager whose tab titles and screen title depend on the "from" intent extra, and
 * sends the toolbar's right-hand button to an upload or live-creation screen depending on that
 * extra and the selected tab. initData reads the extra first, then builds the tabs, asks the
 * presenter for location permission and attaches the click listener. Page changes update the pos
 * field that onClick reads, and hide the right button on the second tab. Failures from the
 * presenter appear as toasts, and a refused permission shows the permission tip.
 */
package com.raltatec.crydcb.ui.act.videolibrary;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.ui.act.live.creatlive.CreatLiveActivity;
import com.raltatec.crydcb.ui.act.uploadvideo.UpLoadVideoActivity;
import com.raltatec.crydcb.ui.adapter.videolibrary.VideoLibarayTableFragmentAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoLibraryActivity extends BaseActivity<VideoLibraryPresenter> implements VideoLibraryView {

    private VideoLibarayTableFragmentAdapter mainTableFragmentAdapter;
    private List<String> titles;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Only the exact value "SelectLiveModuleActivity" switches to the live-column titles and makes
     * the right button open CreatLiveActivity; null or any other value takes the default branch.
     */
    String from;
    @Override
    protected VideoLibraryPresenter createPresenter() {
        return new VideoLibraryPresenter(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_library;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.video_library), true, UIUtils.getString(R.string.add_new));
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initData() {
        // Must be read before initTitleData, because the tab titles, the screen title and the
        // fragment adapter all depend on it.
        from = getIntent().getStringExtra("from");
        initTitleData();
        // The outcome returns through dealAgreenPermission or dealRefusePermission, each called
        // with code 1.
        mPresenter.startRequestLocationPermission(this);
        initListener();

    }

    private void initListener() {
        tv_right.setOnClickListener(this);
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {

    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // Only flag 2 is logged; loadEmpty ignores every other flag.
        if (flag == 2) {
            Log.d("result", "fail::::::amapLocation==null");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:

                // The "from" check comes before pos, so when launched from
                // SelectLiveModuleActivity the button opens CreatLiveActivity on either tab;
                // otherwise tab 0 opens the upload screen.
                if (from!=null&&from.equals("SelectLiveModuleActivity"))
                readyGo(CreatLiveActivity.class);
                else {
                    if (pos == 0)
                        readyGo(UpLoadVideoActivity.class);
                    else if (pos == 1)
                        readyGo(CreatLiveActivity.class);
                }
                break;
        }
    }

    @Override
    public void dealAgreenPermission(int Permission) {

    }

    @Override
    public void dealRefusePermission(int Permission) {
        showPermissionTip();
    }

    public void initTitleData() {
        // A new list is built on each call, so calling this again does not keep titles from an
        // earlier call.
        titles = new ArrayList<>();
        if (from!=null&&from.equals("SelectLiveModuleActivity")) {
            titles.add(UIUtils.getString(R.string.live_column));
            titles.add(UIUtils.getString(R.string.live_review));
            if (tv_title != null) {
                tv_title.setText(UIUtils.getString(R.string.live_streaming));
            }else {
                tv_title.setText(UIUtils.getString(R.string.live));
            }
        }else {
            titles.add(UIUtils.getString(R.string.local_video));
            titles.add(UIUtils.getString(R.string.live_review));
            if (tv_title != null) {
                tv_title.setText(UIUtils.getString(R.string.video_library));
            }else {
                tv_title.setText(UIUtils.getString(R.string.local_video));
            }
        }
        //给ViewPager设置适配器
        mainTableFragmentAdapter = new VideoLibarayTableFragmentAdapter(getSupportFragmentManager(), from);
        // With only two tabs, a limit of 1 keeps both fragments alive while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(mainTableFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);

        //适配器现在位置监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Stores the tab for onClick, which runs outside this listener.
                        pos = 0;
                        tv_right.setText(UIUtils.getString(R.string.add_new));
                        tv_right.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        pos = 1;
                        // The second tab clears and hides the right button, so it can only be
                        // clicked while the first tab is shown.
                        tv_right.setText("");
                        tv_right.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    /**
     * Starts at 0 to match the first page, which the pager shows when it opens.
     */
    int pos=0;
}
