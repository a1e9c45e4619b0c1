/*
 * Shows the user's manuscripts, or on-demand items when the incoming "ctype" extra is not "1", as
 * seven tabbed lists. Each tab is a MyManuscriptListFragment built from a status code plus the
 * "from" and "ctype" extras. initData reads the extras, sets the title, and shows the right-hand
 * add button only when menu permissions allow it. It then builds the tabs and fills the list of
 * creatable types. The add button opens a type dialog that starts a release screen; screens
 * started with request code 100 come back through onActivityResult, which refreshes only the tab
 * that the pager listener recorded in page.
 */
package com.raltatec.crydcb.ui.act.mymanuscript;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.taskcenter.TaskTypeBean;
import com.raltatec.crydcb.ui.act.atlasrelease.AtlasReleaseActivity;
import com.raltatec.crydcb.ui.act.audioreleaseondemand.AudioOnDemandReleaseActivity;
import com.raltatec.crydcb.ui.act.imagetextrelease.ImageTextReleaseActivity;
import com.raltatec.crydcb.ui.act.linkrelease.LinkReleaseActivity;
import com.raltatec.crydcb.ui.act.liverelease.LiveReleaseActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raltatec.crydcb.ui.act.videorelease.VideoReleaseActivity;
import com.raltatec.crydcb.ui.act.videoreleaseondemand.VideoOnDemandReleaseActivity;
import com.raltatec.crydcb.ui.adapter.manuscriptlist.ManuscripTableFragmentAdapter;
import com.raltatec.crydcb.ui.fragment.mymanuscript.MyManuscriptListFragment;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyManuscriptListActivity extends BaseActivity<MyManuscriptListPresenter> implements MyManuscriptListView {


    /**
     * Tab labels, index-aligned with listFragments, so tab i shows title i over fragment i.
     */
    private List<String> titles;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ManuscripTableFragmentAdapter mainTableFragmentAdapter;
    MyManuscriptListFragment myManuscriptListFragment1;
    MyManuscriptListFragment myManuscriptListFragment2;

    MyManuscriptListFragment myManuscriptListFragment3;
    MyManuscriptListFragment myManuscriptListFragment4;
    MyManuscriptListFragment myManuscriptListFragment5;
    MyManuscriptListFragment myManuscriptListFragment6;
    MyManuscriptListFragment myManuscriptListFragment7;
    MyManuscriptListFragment myManuscriptListFragment8;

    /**
     * Types offered in the manuscript dialog, filled once by initType with only the types the
     * logged-in menu allows.
     */
    List<TaskTypeBean> typeBeanList = new ArrayList<>();
    List<MyManuscriptListFragment> listFragments = new ArrayList<>();
    /**
     * Index of the selected tab, kept in step by the page listener; it starts at 0 to match the
     * pager's initial page.
     */
    int page = 0;
    /**
     * from and ctype are overwritten in initData by getStringExtra, which gives null when the
     * extra is absent, so later checks guard against null.
     */
    String from = "";
    String ctype = "";

    @Override
    protected MyManuscriptListPresenter createPresenter() {
        return new MyManuscriptListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mymanuscript_list;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.my_manuscript), true, getResources().getString(R.string.add_new));
    }

    @Override
    protected void initData() {
        // Loads the function permissions for this screen. On success the presenter stores them in
        // LoginContext for the detail screens; the AppMenuUtils checks below read the menu stored
        // at login.
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdMyHeartManusc());
        // A missing extra gives null here; null and any value other than "1" both select on-demand
        // mode below.
        ctype = getIntent().getStringExtra("ctype");
        from = getIntent().getStringExtra("from");
        if (ctype != null && ctype.equals("1")) {
            if (tv_title != null) {
                tv_title.setText(UIUtils.getString(R.string.my_manuscript));
            }
        } else {
            if (tv_title != null) {
                tv_title.setText(UIUtils.getString(R.string.my_onmand));
            }
        }

        // The mode is decided again from the title text just set: on-demand mode shows the add
        // button if on-demand is allowed.
        if (tv_title.getText().toString().equals(UIUtils.getString(R.string.my_onmand))) {
            if (AppMenuUtils.isContainOnMand()) {
                tv_right.setVisibility(View.VISIBLE);
            } else {
                tv_right.setVisibility(View.GONE);
            }
        } else {
            // These are the same five permissions initType checks, so in manuscript mode the
            // button is visible exactly when the dialog would have at least one entry.
            if (AppMenuUtils.isContainGraphicManuscri() || AppMenuUtils.isContainAtlasRelease() || AppMenuUtils.isContainVideoDistributio() || AppMenuUtils.isContainLinkManuscri() || AppMenuUtils.isContainLiveManuscri()) {
                tv_right.setVisibility(View.VISIBLE);
            } else {
                tv_right.setVisibility(View.GONE);
            }
        }

        // The order must match listFragments below, because titles and fragments are paired by
        // position.
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.waiting_edit));
        titles.add(UIUtils.getString(R.string.ending_review));
        titles.add(UIUtils.getString(R.string.finished_manuscript));
        titles.add(UIUtils.getString(R.string.reject_manuscript));
        titles.add(UIUtils.getString(R.string.draft));
        titles.add(UIUtils.getString(R.string.reedite));
        titles.add(UIUtils.getString(R.string.recycle_bin));

        // Status codes go to tabs in the order 6, 1, 3, 2, 0, 7, 12, so the first tab
        // (waiting_edit) lists code "6" and the last (recycle_bin) lists "12".
        myManuscriptListFragment1 = new MyManuscriptListFragment("6", from, ctype);
        listFragments.add(myManuscriptListFragment1);
        myManuscriptListFragment2 = new MyManuscriptListFragment("1", from, ctype);
        listFragments.add(myManuscriptListFragment2);
        myManuscriptListFragment3 = new MyManuscriptListFragment("3", from, ctype);
        listFragments.add(myManuscriptListFragment3);
        myManuscriptListFragment5 = new MyManuscriptListFragment("2", from, ctype);
        listFragments.add(myManuscriptListFragment5);
        myManuscriptListFragment6 = new MyManuscriptListFragment("0", from, ctype);
        listFragments.add(myManuscriptListFragment6);
        myManuscriptListFragment7 = new MyManuscriptListFragment("7", from, ctype);
        listFragments.add(myManuscriptListFragment7);
        myManuscriptListFragment8 = new MyManuscriptListFragment("12", from, ctype);
        listFragments.add(myManuscriptListFragment8);

        mainTableFragmentAdapter = new ManuscripTableFragmentAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(mainTableFragmentAdapter);
        // With seven pages, a limit of 6 keeps every other page attached from any position, so the
        // fragment refreshed in onActivityResult stays alive.
        viewPager.setOffscreenPageLimit(6);

        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);

        // initType has to run before the add button is usable, since the manuscript dialog reads
        // typeBeanList.
        initType();
        initListener();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected position is recorded; the scroll callbacks are not needed.
                page = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * The permission request's callbacks arrive in these four methods and are ignored here.
     */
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
     * Id of the last type picked in the manuscript dialog.
     */
    String typeId;

    /**
     * 选择稿件的类型
     */

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:

                // Manuscript mode lists the typeBeanList entries; each choice starts its release
                // screen with request code 100, so returning refreshes the current tab.
                if (ctype != null && ctype.equals("1")) {

                    DialogUtils.showTaskTypeDialog(this, typeBeanList, new DialogTaskTypeCallBack() {
                        @Override
                        public void sure(String taskTypeName, String taskTypeId) {
                            typeId = taskTypeId;
                            // Ids match those assigned in initType; for example, "3" (local video)
                            // opens VideoReleaseActivity.
                            if (taskTypeId.equals("0")) {
                                readyGoForResult(ImageTextReleaseActivity.class, 100);
                            } else if (taskTypeId.equals("1")) {
                                readyGoForResult(AtlasReleaseActivity.class, 100);
                            } else if (taskTypeId.equals("2")) {
                                readyGoForResult(LinkReleaseActivity.class, 100);
                            } else if (taskTypeId.equals("3")) {
                                readyGoForResult(VideoReleaseActivity.class, 100);
                            } else if (taskTypeId.equals("4")) {
                            } else if (taskTypeId.equals("5")) {
                                readyGoForResult(LiveReleaseActivity.class, 100);
                            }
                        }
                    });

                } else {
                    // On-demand mode: "1" opens the video release screen and any other id opens
                    // the audio one; both start without a request code, so returning does not
                    // refresh a tab.
                    DialogUtils.showOnDemandDialog(this, new DialogTaskTypeCallBack() {
                        @Override
                        public void sure(String taskTypeName, String taskTypeId) {
                            if (taskTypeId.equals("1")) {
                                readyGo(VideoOnDemandReleaseActivity.class);
                            } else {
                                readyGo(AudioOnDemandReleaseActivity.class);
                            }
                        }
                    });

                }
                break;
        }
    }

    private void initListener() {
        // The click is handled by this activity's onClick.
        tv_right.setOnClickListener(this);
    }


    /**
     * Entries are appended in the fixed order 0, 1, 3, 2, 5, which is the order the dialog shows
     * them; the list is never cleared, so a second call would add duplicates.
     */
    public void initType() {
        if (AppMenuUtils.isContainGraphicManuscri()) {
            typeBeanList.add(new TaskTypeBean("0", UIUtils.getString(R.string.article)));
        }
        if (AppMenuUtils.isContainAtlasRelease()) {
            typeBeanList.add(new TaskTypeBean("1", UIUtils.getString(R.string.group_diagram)));
        }
        if (AppMenuUtils.isContainVideoDistributio()) {
            typeBeanList.add(new TaskTypeBean("3", UIUtils.getString(R.string.local_video)));
        }
        if (AppMenuUtils.isContainLinkManuscri()) {
            typeBeanList.add(new TaskTypeBean("2", UIUtils.getString(R.string.link)));
        }
        if (AppMenuUtils.isContainLiveManuscri()) {
            typeBeanList.add(new TaskTypeBean("5", UIUtils.getString(R.string.live)));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the release screens started with 100 cause a refresh. Positions 3 to 6
        // map to fields 5 to 8, so page 3 refreshes myManuscriptListFragment5, the "2" list.
        if (requestCode == 100) {
            if (page == 0) {
                myManuscriptListFragment1.toRefresh();

            } else if (page == 1) {
                myManuscriptListFragment2.toRefresh();
            } else if (page == 2) {
                myManuscriptListFragment3.toRefresh();
            }
            else if (page == 3) {
                myManuscriptListFragment5.toRefresh();
            } else if (page == 4) {
                myManuscriptListFragment6.toRefresh();
            }
            else if (page == 5) {
                myManuscriptListFragment7.toRefresh();
            }
            else if (page == 6) {
                myManuscriptListFragment8.toRefresh();
            }
        }
    }
}
