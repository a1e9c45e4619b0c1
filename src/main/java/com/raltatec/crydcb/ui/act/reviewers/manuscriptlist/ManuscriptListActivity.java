/*
 * Reuses a tabbed pager layout to hold a single fragment, hiding the tabs and the add button.
 * initData starts the permission request with flag 2 and the audit II menu id, then installs the
 * fragment. Every load callback is empty, so the request's outcome never changes anything on this
 * screen.
 */
package com.raltatec.crydcb.ui.act.reviewers.manuscriptlist;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.ui.fragment.manuscrilist.ManuscripListFragment;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.UIUtils;

/**
 * desc   : 待审稿件
 * <p>
 * Hosts one ManuscripListFragment with the manuscripts waiting for the user's review (status "0",
 * ismy ""). The review rights are loaded first so the detail screens can read them from
 * LoginContext.
 */
public class ManuscriptListActivity extends BaseActivity<ManuscriptListPresenter> implements ManuscriptListView {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_addnew)
    ImageView ivAddnew;
    /**
     * Created once in initData and returned for every getItem call.
     */
    ManuscripListFragment manuscripListFragment;

    @Override
    protected ManuscriptListPresenter createPresenter() {
        return new ManuscriptListPresenter(this);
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
        setShowTitle(true, UIUtils.getString(R.string.to_be_audited), false, "");
    }

    @Override
    protected void initData() {
        ivAddnew.setVisibility(View.GONE);
        // A single list, so the tab strip is not shown.
        tabLayout.setVisibility(View.GONE);
        // The request is not awaited. The pager is set up right after it, so the list can start
        // loading before the rights arrive.
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdAuditII());
        manuscripListFragment = new ManuscripListFragment("0", "");
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return manuscripListFragment;
            }

            @Override
            public int getCount() {
                // With a count of 1 the pager only ever asks for position 0, so returning the same
                // instance regardless of position is enough.
                return 1;
            }
        });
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
}
