/*
 * Hosts three tabbed pages in a ViewPager tied to an XTabLayout: a MessgFragment, a
 * ConversationFragment and a MainContactFragment, with titles from the notice, chat and mail_list
 * strings. initData builds the titles and pages. The fragment keeps references to the message and
 * contact pages so that becoming visible or a swipe refresh can ask them to reload. The pager
 * adapter gets the child fragment manager, so the pages are managed as children of this fragment.
 */
package com.raltatec.crydcb.ui.fragment.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.conversation.ConversationFragment;
import com.raltatec.crydcb.ui.act.message.MessageListPresenter;
import com.raltatec.crydcb.ui.adapter.main.MainTableFragmentAdapter;
import com.raltatec.crydcb.ui.fragment.main.contactlist.MainContactFragment;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面主框架 tablayout
 */

public class IndexFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<String> titles;
    /**
     * Fragments are added in the same order as titles: message, conversation, contact.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private MainTableFragmentAdapter mainTableFragmentAdapter;
    MessgFragment messgFragment;
    ConversationFragment conversationFragment;
    MainContactFragment contactFragment;

    @Override
    protected MessageListPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        initTitleData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible triggers a reload, and hiding the tab does nothing.
        if (isVisibleToUser) {
            setRefreshMessageDesk();
        }
    }
@Override
public void onResume() {
    super.onResume();
}

    public void initTitleData() {
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.notice));
        titles.add(UIUtils.getString(R.string.chat));
        titles.add(UIUtils.getString(R.string.mail_list));

        messgFragment = new MessgFragment();
        fragmentList.add(messgFragment);
        conversationFragment = new ConversationFragment();
        fragmentList.add(conversationFragment);
        contactFragment = new MainContactFragment();
        fragmentList.add(contactFragment);

        // The child fragment manager ties the page fragments to this fragment rather than to the
        // hosting activity.
        mainTableFragmentAdapter = new MainTableFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(mainTableFragmentAdapter);
        // Links the tabs to the pager's pages, and the titles are handed to the adapter right
        // after.
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        listener();
        // The callback ignores its flag, so swipe state from the contact page does not reach this
        // fragment.
        contactFragment.setOnSetSwipeRefreshListener(new MainContactFragment.OnSetSwipeRefreshListener() {
            @Override
            public void onSetSwipeRefresh(boolean pos) {
            }
        });
    }

    public void listener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Adds a second page-change listener, and neither listener reacts to page events.
        viewPager();
    }

    public void setRefreshMessageDesk() {

        // setUserVisibleHint can arrive before initTitleData has created the page, hence the null
        // check.
        if (null != messgFragment) {
            messgFragment.setRefreshMessageDesk();
        }
    }

    @Override
    public void showLoading() {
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
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onRefresh() {
        // Unlike setRefreshMessageDesk, there are no null checks here, so this assumes
        // initTitleData has already run.
        messgFragment.setRefreshMessageList();
        contactFragment.setRefreshDataspeople();
        // The posted runnable has an empty body, so the 2000 ms delay has no visible effect.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
    }

    public void viewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }
}
