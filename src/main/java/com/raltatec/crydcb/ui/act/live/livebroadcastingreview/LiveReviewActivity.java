/*
 * Shows a paged, searchable list of past live streams and opens a chosen one in HtmlPlayActivity.
 * The page field holds the page last requested. Refresh, search, retry and clearing the search box
 * set it to 1, and load-more increments it. The presenter's answers under flag 1 come back to
 * loadSuccess, loadEmpty or loadFail, which read page to decide whether to replace or append and
 * which refresh animation to finish. listDatas is the list the adapter was built with, so each
 * change to it is followed by notifyDataSetChanged. Returning with request code 100 calls
 * autoRefresh.
 */
package com.raltatec.crydcb.ui.act.live.livebroadcastingreview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.videolibrary.LiveReviewListBean;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.livereview.LiveReviewAdapter;
import com.raltatec.crydcb.ui.fragment.videolibrary.livereview.LiveReviewPresenter;
import com.raltatec.crydcb.ui.fragment.videolibrary.livereview.LiveReviewView;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播回顾列表
 */
public class LiveReviewActivity extends BaseActivity<LiveReviewPresenter> implements LiveReviewView {

    @BindView(R.id.recyclerview_livereview_list)
    RecyclerView recyclerviewLiveReviewList;
    @BindView(R.id.refreshLayout_livereview_list)
    SmartRefreshLayout refreshLayoutLiveReviewList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place,
     * never reassigned.
     */
    private ArrayList<LiveReviewListBean> listDatas = new ArrayList<>();
    LiveReviewAdapter adapter;
    /**
     * 1-based number of the page last requested. loadFail steps it back when a later page fails.
     */
    int page = 1;

    @Override
    protected LiveReviewPresenter createPresenter() {
        return new LiveReviewPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_review;
    }

    @Override
    protected int getLoadViewId() {
        // Container that loadViewHelper switches between content, error and empty states.
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.live_review), false, null);
    }

    @Override
    protected void initData() {
        // A one-span GridLayoutManager lays out a single column. It fits the LinearLayoutManager
        // variable because GridLayoutManager extends it.
        LinearLayoutManager layoutmanager = new GridLayoutManager(this, 1);
        recyclerviewLiveReviewList.setLayoutManager(layoutmanager);
        adapter = new LiveReviewAdapter(this, listDatas);
        recyclerviewLiveReviewList.setAdapter(adapter);
        initListener();
        setHint();
        // The first load uses page 1 and an empty keyword.
        mPresenter.requestGetLiveReviewList(1, page, "");
    }

    public void setHint() {
        SpannableString stringsearch = new SpannableString(getResources().getString(R.string.search_by_nameorlable));
        // Hint text size of 13 device-independent pixels.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringsearch.setSpan(span, 0, stringsearch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }


    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        switch (flag) {
            case 1:
                // The error view is shown for a failure on any page, not only the first.
                loadViewHelper.showError();
                if (page == 1) {
                    refreshLayoutLiveReviewList.finishRefresh(false);
                } else {
                    // Undoes load-more's increment so the next pull asks for the same page again.
                    // Example: page 3 fails, page becomes 2, and the next load-more requests 3
                    // again.
                    page--;
                    refreshLayoutLiveReviewList.finishLoadMore(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Unchecked cast done before the switch, so any flag assumes a list payload.
        List<LiveReviewListBean> beans = (List<LiveReviewListBean>) object;
        switch (flag) {
            case 1:
                loadViewHelper.showContent();
                if (page == 1) {
                    // Page 1 replaces the whole list, and resetting no-more-data lets load-more
                    // work again after a refresh.
                    listDatas.clear();
                    listDatas.addAll(beans);
                    adapter.notifyDataSetChanged();
                    refreshLayoutLiveReviewList.finishRefresh();
                    refreshLayoutLiveReviewList.setNoMoreData(false);
                } else {
                    // Later pages are appended after the rows already shown.
                    refreshLayoutLiveReviewList.finishLoadMore();
                    listDatas.addAll(beans);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        switch (flag) {
            case 1:
                if (page == 1) {
                    // An empty first page clears stale rows and shows the empty view.
                    listDatas.clear();
                    adapter.notifyDataSetChanged();
                    refreshLayoutLiveReviewList.finishRefresh();
                    loadViewHelper.showEmpty();
                    refreshLayoutLiveReviewList.setNoMoreData(false);
                } else {
                    // An empty later page only stops the load-more animation. Unlike loadFail,
                    // page is left as it is.
                    refreshLayoutLiveReviewList.finishLoadMore();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry always reloads page 1 with an empty keyword, not the text currently in the search
        // box.
        page = 1;
        mPresenter.requestGetLiveReviewList(1, page, "");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // No view id is handled here, so every click falls through to default.
        switch (v.getId()) {
            default:
                break;
        }
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Only emptying the box reloads, with an empty keyword. Typing alone does not search;
            // that happens on the llSearch click.
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page, etSearch.getText().toString());
            }
        }
    };

    private void initListener() {


        refreshLayoutLiveReviewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page, etSearch.getText().toString());
            }
        });
        // Load-more runs only when the user pulls up, not automatically at the end of the list.
        refreshLayoutLiveReviewList.setEnableAutoLoadMore(false);
        refreshLayoutLiveReviewList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, and loadFail reverts it on failure.
                page++;
                mPresenter.requestGetLiveReviewList(1, page, etSearch.getText().toString());
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, Integer pos) {
                // pos indexes listDatas directly, the same list the adapter shows.
                LiveReviewListBean bean = listDatas.get(pos);
                // A null or empty stream URL gets a toast instead of opening the player.
                if (bean.getF_StreamUrl() == null || bean.getF_StreamUrl().length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_getdb_address));
                } else {
                    Intent intent = new Intent(LiveReviewActivity.this, HtmlPlayActivity.class);
                    // 地址没有协议头时补上 http://
                    if (bean.getF_StreamUrl().contains("http://") || bean.getF_StreamUrl().contains("https://")) {
                        intent.putExtra("videoPath", bean.getF_StreamUrl());
                    } else {
                        intent.putExtra("videoPath", "http://" + bean.getF_StreamUrl());
                    }
                    // Fixed extras read by HtmlPlayActivity, together with the stream's name and
                    // creation time.
                    intent.putExtra("videoPathFm", "");
                    intent.putExtra("videoName", bean.getF_FullName());
                    intent.putExtra("videoTime", bean.getF_CreateTime());
                    intent.putExtra("mediaCodec", 1);
                    intent.putExtra("liveStreaming", 0);
                    intent.putExtra("cache", true);
                    intent.putExtra("loop", false);
                    intent.putExtra("video-data-callback", false);
                    intent.putExtra("audio-data-callback", false);
                    intent.putExtra("disable-log", false);
                    startActivity(intent);
                }
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword is refused, and the search hint is shown as the toast.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                } else {
                    page = 1;
                    mPresenter.requestGetLiveReviewList(1, page, etSearch.getText().toString());
                }
            }
        });
        etSearch.addTextChangedListener(watcher);

    }

    /**
     * When the list has rows this starts the refresh layout's own refresh, which goes through
     * onRefresh. Otherwise it requests page 1 directly with the current keyword. Any exception is
     * swallowed.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() > 0) {
                refreshLayoutLiveReviewList.autoRefresh();
            } else {
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page, etSearch.getText().toString());
            }
        } catch (Exception e) {
        }

    }

    //返回本页面时刷新列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled, and resultCode is not checked.
        if (requestCode == 100) {
            autoRefresh();
        }
    }

}
