/*
 * Lists live review recordings in a one-column list with pull-to-refresh, pull-up paging and a
 * keyword search, and opens a tapped item in JZVideoPlayActivity. Every load goes through
 * LiveReviewPresenter.requestGetLiveReviewList with flag 1, and the presenter answers through
 * loadSuccess, loadEmpty or loadFail. The shared page field decides whether a result replaces the
 * list or is appended, and which refresh-layout spinner is stopped. isgoDetail is set when the
 * player opens so that the next time the fragment becomes visible it keeps its list instead of
 * reloading.
 */
package com.raltatec.crydcb.ui.fragment.videolibrary.livereview;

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
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.bean.videolibrary.LiveReviewListBean;
import com.raltatec.crydcb.ui.act.videoplay.JZVideoPlayActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.livereview.LiveReviewAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveReviewFragment extends BaseFragment<LiveReviewPresenter> implements LiveReviewView {

    @BindView(R.id.recyclerview_livereview_list)
    RecyclerView recyclerviewLiveReviewList;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    LiveReviewAdapter adapter;
    private ArrayList<LiveReviewListBean> listDatas = new ArrayList<>();
    @BindView(R.id.refreshLayout_livereview_list)
    SmartRefreshLayout refreshLayoutLiveReviewList;

    /**
     * Current 1-based page. Fresh loads set it to 1 before requesting, and load-more increments it
     * first; for example, after two pull-ups it is 3, and a failure then stops the load-more
     * spinner rather than the refresh one.
     */
    int page = 1;
    /**
     * Set just before the player starts and cleared by the next visible callback, so only that one
     * reload is skipped.
     */
    boolean isgoDetail = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isgoDetail) {
                isgoDetail = false;
            } else {
                page = 1;
                // Reloads with an empty keyword, regardless of any text left in the search box.
                mPresenter.requestGetLiveReviewList(1, page,"");
            }

        } else {

        }
    }

    @Override
    protected LiveReviewPresenter createPresenter() {
        return new LiveReviewPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_review;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        // A grid with one span lays items out as a single vertical list.
        LinearLayoutManager layoutmanager = new GridLayoutManager(getActivity(), 1);
        recyclerviewLiveReviewList.setLayoutManager(layoutmanager);
        adapter = new LiveReviewAdapter(getActivity(), listDatas);
        recyclerviewLiveReviewList.setAdapter(adapter);
        initListener();
        setHint();
    }

    public void setHint(){
        SpannableString stringsearch = new SpannableString(
                getResources().getString(R.string.search_by_nameorlable));
        // 13 with dip set to true means 13dp; the span covers the whole hint string so all of it
        // takes that size.
        AbsoluteSizeSpan AS = new AbsoluteSizeSpan(13, true);
        stringsearch.setSpan(AS, 0, stringsearch.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Only flag 1 is ever sent by this fragment; other flags are ignored.
        switch (flag) {
            case 1:
                loadViewHelper.showError();
                // page tells which gesture started the request; passing false marks that refresh
                // or load-more as failed.
                if (page == 1) {
                    refreshLayoutLiveReviewList.finishRefresh(false);
                } else {
                    refreshLayoutLiveReviewList.finishLoadMore(false);

                }
                break;
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {

        // The presenter only calls loadSuccess with a non-null, non-empty list of
        // LiveReviewListBean, which is what makes this cast hold.
        List<LiveReviewListBean> beans = (List<LiveReviewListBean>) object;

        switch (flag) {
            case 1:
                loadViewHelper.showContent();
                // Page 1 replaces the whole list and re-enables load-more with
                // setNoMoreData(false); later pages are appended to the rows already shown.
                if (page == 1) {
                    listDatas.clear();
                    listDatas.addAll(beans);
                    adapter.notifyDataSetChanged();
                    refreshLayoutLiveReviewList.finishRefresh();
                    refreshLayoutLiveReviewList.setNoMoreData(false);
                } else {
                    refreshLayoutLiveReviewList.finishLoadMore();
                    listDatas.addAll(beans);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        switch (flag) {
            case 1:
                // An empty first page clears the list and shows the empty view; an empty later
                // page only stops the spinner and keeps the rows already loaded.
                if (page == 1) {
                    listDatas.clear();
                    adapter.notifyDataSetChanged();
                    refreshLayoutLiveReviewList.finishRefresh();
                    loadViewHelper.showEmpty();
                    refreshLayoutLiveReviewList.setNoMoreData(false);
                } else {
                    refreshLayoutLiveReviewList.finishLoadMore();
                }
                break;
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retrying always starts over at page 1 with no keyword.
        page = 1;
        mPresenter.requestGetLiveReviewList(1, page,"");
    }

    private void initListener() {
        refreshLayoutLiveReviewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Refresh keeps the current search text, so a filtered list stays filtered after
                // pulling down.
                mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
            }
        });
        // With auto load disabled, the next page is fetched only when the user pulls up.
        refreshLayoutLiveReviewList.setEnableAutoLoadMore(false);
        refreshLayoutLiveReviewList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request so loadSuccess and loadFail see the page being
                // fetched.
                page++;
                mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // pos indexes listDatas, the same list instance the adapter was given.
                final LiveReviewListBean bean = listDatas.get(pos);
                // A null or empty stream address shows a toast and nothing is opened.
                if (bean.getF_StreamUrl() == null || bean.getF_StreamUrl().length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_getdb_address));
                    return;
                }

                String videoPath = bean.getF_StreamUrl();
                Intent intent = new Intent(getActivity(), JZVideoPlayActivity.class);
                // stream addresses without a scheme are played over http
                if(bean.getF_StreamUrl().contains("://")){
                    intent.putExtra("videoPath", bean.getF_StreamUrl());
                }else {
                    intent.putExtra("videoPath", "http://" +bean. getF_StreamUrl());
                }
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

                // Set before startActivity so the visibility callback on return skips the reload
                // and keeps the scroll position and loaded pages.
                isgoDetail = true;
                startActivity(intent);



            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box only shows the hint text as a toast; no request is made.
                if(etSearch.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                }else {
                    page = 1;
                    mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
                }

            }
        });

        // watcher is a field initialised at construction, so it already exists when initListener
        // runs.
        etSearch.addTextChangedListener(watcher);


    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Only clearing the box triggers a load: typing "abc" sends nothing, and deleting back
            // to empty reloads page 1 with an empty keyword.
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
            }
        }
    };

    /**
     * With no rows it loads page 1 directly; otherwise it plays the refresh animation, whose
     * listener above reloads page 1 with the current search text. Any exception is dropped, so a
     * call made before the views are bound does nothing.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
            } else {
                refreshLayoutLiveReviewList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 100 triggers a refresh; other results are ignored.
            case 100:
                autoRefresh();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }
}
