/*
 * Shows a paged, searchable list of live streams and opens a streaming screen for a tapped item.
 * Each request goes through LiveStreamingPresenter with a flag. The presenter answers through
 * loadSuccess, loadEmpty or loadFail with that same flag: 1 for a page of the list, 2 for a
 * stream's publish address. The shared page field decides whether a list reply replaces the list
 * (page 1) or is appended to it. Refresh, search, clearing the field, resume and return from the
 * streaming screen all restart at page 1, while load-more raises page by one.
 */
package com.raltatec.crydcb.ui.fragment.videolibrary.livestreaming;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.bean.videolibrary.LiveStreamingListBean;
import com.raltatec.crydcb.ui.act.live.SWCameraStreamingActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.livestreaming.LiveStreamingAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveStreamingFragment  extends BaseFragment<LiveStreamingPresenter> implements LiveStreamingView  {
    @BindView(R.id.recyclerview_livestreaming_list)
    RecyclerView recyclerviewLiveStreamingList;
    @BindView(R.id.refreshLayout_live_list)
    SmartRefreshLayout refreshLayoutLiveList;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    Unbinder unbinder;
    @BindView(R.id.et_search)
    EditText etSearch;

    LiveStreamingAdapter adapter;


    /**
     * Backing list for the adapter. Only loadSuccess and loadEmpty change it, and each change is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<LiveStreamingListBean> listDatas = new ArrayList<>();

    /**
     * Page number of the latest list request, starting at 1. It is raised only in onLoadMore and
     * lowered only in loadFail.
     */
    int page = 1;

    /**
     * Title of the most recently tapped item. It is saved before the address request so that
     * loadSuccess can pass it on to the streaming screen under "name".
     */
    String livenam = "";
    @Override
    protected LiveStreamingPresenter createPresenter() {
        return new LiveStreamingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_streaming;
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
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());

        recyclerviewLiveStreamingList.setLayoutManager(layoutmanager);

        adapter = new LiveStreamingAdapter(getActivity(),listDatas);

        recyclerviewLiveStreamingList.setAdapter(adapter);

        // initListener registers the item click on this adapter instance, so it must run after the
        // adapter is created.
        initListener();

        setHint();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 with the current search text, so the results replace the list.
        page = 1;
        // Flag 1 sends the reply to the list branches of the load callbacks, and every list
        // request here passes "0" as the status.
        mPresenter.requestLiveList(1,page,"0",etSearch.getText().toString());
    }

    /**
     * Spans the whole hint text at size 13 in dip units (the true argument), so only the hint gets
     * this size and typed text keeps the field's own size.
     */
    public void setHint() {
        SpannableString stringsearch = new SpannableString(getResources().getString(R.string.search_by_nameorlable));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringsearch.setSpan(span, 0, stringsearch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    /**
     * Only list failures (flag 1) are handled, and a failed address request changes nothing on
     * screen. A page-1 failure ends the refresh as failed. A later-page failure steps page back,
     * so a failed page 3 leaves page at 2.
     */
    @Override
    public void loadFail(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showError();
            if (page == 1)
                refreshLayoutLiveList.finishRefresh(false);
            else {
                page--;
                refreshLayoutLiveList.finishLoadMore(false);
            }
        }
    }

    /**
     * For flag 1 the object is a list the presenter has already checked is non-empty. Page 1
     * replaces listDatas and clears the no-more-data state so load-more works again, and later
     * pages are appended. For flag 2 the object is the publish address string. It is sent with
     * livenam to SWCameraStreamingActivity under request code 100, so onActivityResult refreshes
     * the list on return.
     */
    @Override
    public void loadSuccess(Object object, int flag) {

        if (flag == 1) {
            loadViewHelper.showContent();
            List<LiveStreamingListBean> beans = (List<LiveStreamingListBean>) object;
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(beans);
                adapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
                listDatas.addAll(beans);
                adapter.notifyDataSetChanged();
            }
        }else if (flag == 2) {
            Bundle intent = new Bundle();
            intent.putString("stream_publish_url", (String) object);
            intent.putString("name",livenam);
            readyGoForResult(SWCameraStreamingActivity.class,100, intent);
        }
    }

    /**
     * On page 1 an empty reply clears the list and shows the empty view. On a later page it only
     * ends the load-more and leaves page and the no-more-data flag unchanged, so after an empty
     * page 4 the next load-more asks for page 5. An empty address reply (flag 2) shows a toast
     * instead of opening the streaming screen.
     */
    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            if (page == 1) {
                listDatas.clear();
                adapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutLiveList.setNoMoreData(false);
            }
            else
                refreshLayoutLiveList.finishLoadMore();
        }else if (flag == 2) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_getlive_address));
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry reloads the first page with an empty search string, whatever text the field holds.
        page = 1;
        mPresenter.requestLiveList(1,page,"0","");
    }

    private void initListener() {
        refreshLayoutLiveList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down reloads page 1 with the field's current text, so an active search
                // stays applied across refreshes.
                page = 1;
                mPresenter.requestLiveList(1,page,"0",etSearch.getText().toString());
            }
        });

        // With auto load-more off, more items load only when the user drags up past the end, not
        // when the list merely reaches its end.
        refreshLayoutLiveList.setEnableAutoLoadMore(false);

        refreshLayoutLiveList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request. If it fails, loadFail moves page back, so the next
                // load-more asks for this page again.
                page++;
                mPresenter.requestLiveList(1,page,"0",etSearch.getText().toString());
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {

                Bundle bundle = new Bundle();
                // The address reply carries only the URL string, so the title is kept here while
                // the item's id is what goes to the presenter.
                livenam = listDatas.get(pos).getTitle();
                mPresenter.requestGetLiveAddress(2,listDatas.get(pos).getId());

            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows the hint text as a toast instead of running a search.
                if (etSearch.getText().toString().isEmpty()) {
                   CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                } else {
                    page = 1;
                    mPresenter.requestLiveList(1,page,"0",etSearch.getText().toString());
                }
            }
        });


        etSearch.addTextChangedListener(watcher);
    }

    /**
     * etText 文本变化后的回调
     */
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
            // Runs on every edit but sends a request only when the field becomes empty. That
            // request then carries the empty text and so brings back the unfiltered first page.
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestLiveList(1, page, "0", etSearch.getText().toString());
            }
        }
    };


    /**
     * With no items it requests page 1 directly. Otherwise it calls the layout's autoRefresh,
     * which shows the refresh header and fires the OnRefreshListener from initListener. Exceptions
     * thrown inside are caught and ignored.
     */
    public void autoRefresh() {
        try {

            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestLiveList(1, page, "0",  etSearch.getText().toString());
            } else {
                refreshLayoutLiveList.autoRefresh();
            }
        }catch (Exception e){}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Code 100 is the request code used when loadSuccess opens the streaming screen.
        if(requestCode == 100)
            autoRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_search:
                        break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated root view. The returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding sets the bound view fields back to null once the view is gone.
        unbinder.unbind();
    }
}
