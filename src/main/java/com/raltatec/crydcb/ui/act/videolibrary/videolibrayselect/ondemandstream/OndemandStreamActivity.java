/*
 * Hosts two selection tabs, local video and live review, in a ViewPager and hands the chosen path
 * back to the caller when the toolbar's right button is pressed. A SelectPathEntity event received
 * on the main thread through EventBus records which tab made the latest pick and calls setI(-1) on
 * the other tab's fragment. onClick then reads getPath() from the recorded fragment and finishes
 * with RESULT_OK. Location permissions are requested through the presenter during initData, and a
 * refusal comes back to dealRefusePermission, which shows the permission tip.
 */
package com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.ondemandstream;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.annotation.BindEventBus;
import com.raltatec.crydcb.entity.SelectPathEntity;
import com.raltatec.crydcb.ui.adapter.videolibrary.VideoLibaraySelectTableFragmentAdapter;
import com.raltatec.crydcb.ui.fragment.videolibrary.videolibrayselect.LiveReviewSelectFragment;
import com.raltatec.crydcb.ui.fragment.videolibrary.videolibrayselect.LocalVideoSelectFragment;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class OndemandStreamActivity extends BaseActivity<OndemandStreamPresenter> implements OndemandStreamView {
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<String> titles;
    private VideoLibaraySelectTableFragmentAdapter mainTableFragmentAdapter;
    LocalVideoSelectFragment fragment1;
    LiveReviewSelectFragment fragment2;
    /**
     * Null until the first SelectPathEntity arrives; "local" selects fragment1's path on confirm,
     * and any other value selects fragment2's.
     */
    String localorreview;
    /**
     * Index of the tab last selected, 0 or 1, written by the page listener set up in
     * initTitleData.
     */
    int page = 0;
    /**
     * List order fixes tab order: index 0 is the local video fragment and index 1 the live review
     * fragment, matching the order of titles.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected OndemandStreamPresenter createPresenter() {
        return new OndemandStreamPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liveselect_library;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.video_library), true, UIUtils.getString(R.string.confirm));
    }
    @Override
    public void showLoading(){

    }
    @Override
    protected void initData() {
        // initTitleData must run first, because initListener calls setCurrentItem on the pager
        // whose adapter is attached there.
        initTitleData();
        // The result arrives later through dealAgreenPermission or dealRefusePermission, both with
        // request code 1.
        mPresenter.startRequestLocationPermission(this);
        initListener();
    }

    private void initListener() {
        viewPager.setCurrentItem(0);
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
        // Only flag 2 is logged; other flags are ignored.
        if (flag == 2) {
            Log.d("result", "fail" + "::::::" + "amapLocation" + "==" + null);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Null means no tab has reported a selection yet, so a toast is shown and the
                // activity stays open.
                if (localorreview != null) {
                    if (localorreview.equals("local")) {
                        Intent intent = new Intent();
                        intent.putExtra("path", fragment1.getPath());
                        // -1 is the value of Activity.RESULT_OK.
                        setResult(-1,intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("path", fragment2.getPath());
                        setResult(-1,intent);
                        finish();
                    }
                }else {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_review));
                }
                break;
        }
    }


    @Override
    public void dealAgreenPermission(int requescode) {
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    public void initTitleData() {
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.local_video));
        titles.add(UIUtils.getString(R.string.live_review));
        fragment1 = new LocalVideoSelectFragment();
        fragment2 = new LiveReviewSelectFragment();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        mainTableFragmentAdapter = new VideoLibaraySelectTableFragmentAdapter(
                getSupportFragmentManager(), fragmentList);
        // With only two pages, a limit of 1 keeps both fragments alive, so either one can still
        // answer getPath() after the user switches tabs.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(mainTableFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    page = 0;
                } else if (position == 1) {
                    page = 1;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SelectPathEntity select){
        // A pick in one tab resets the other. For example, a local pick calls fragment2.setI(-1)
        // and stores "local", so confirm then reads fragment1.getPath().
        if (select.getLocalorreview().equals("local")){
            fragment2.setI(-1);
        }else {
            fragment1.setI(-1);
        }
        localorreview = select.getLocalorreview();
    }
}
