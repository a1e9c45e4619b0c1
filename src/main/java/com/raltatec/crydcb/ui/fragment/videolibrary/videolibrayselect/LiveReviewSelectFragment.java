/*
 * Shows live replay entries in a three-column grid with pull-to-refresh, load more and a keyword
 * search, and plays a tapped entry in PLVideoViewActivity. Every query goes through the presenter
 * with flag 1 and the shared page counter. The presenter answers through loadSuccess, loadEmpty or
 * loadFail, which read page to decide whether to replace the list or append to it. Because the
 * callbacks read page as it stands when the answer arrives, each query sets page before it asks.
 * The entry the adapter reports as selected is kept in path, and the host reads it through
 * getPath.
 */
package com.raltatec.crydcb.ui.fragment.videolibrary.videolibrayselect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.raltatec.crydcb.ui.act.videoplay.PLVideoViewActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.livereview.LiveReviewSelectAdapter;
import com.raltatec.crydcb.ui.fragment.videolibrary.livereview.LiveReviewPresenter;
import com.raltatec.crydcb.ui.fragment.videolibrary.livereview.LiveReviewView;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveReviewSelectFragment extends BaseFragment<LiveReviewPresenter> implements LiveReviewView {
    /**
     * Backing list shared with the adapter; it is changed in place and then notifyDataSetChanged
     * is called, so the adapter keeps the same instance.
     */
    private ArrayList<LiveReviewListBean> listDatas = new ArrayList<>();

    /**
     * Starts at 1 and is reset to 1 before every fresh query; load more increments it before
     * asking for the next page.
     */
    int page = 1;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)

    LinearLayout llSearch;
    LiveReviewSelectAdapter adapter;

    /**
     * Last path reported by the adapter's selection callback; null until an entry is selected.
     */
    public String path;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reloads the first page with an empty keyword,
        // whatever text is in the search field.
        if (isVisibleToUser) {
            page = 1;
            mPresenter.requestGetLiveReviewList(1, page, "");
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

        // GridLayoutManager is a LinearLayoutManager subclass; 3 sets the column count.
        LinearLayoutManager layoutmanager = new GridLayoutManager(getActivity(), 3);
        recyclerviewLiveReviewList.setLayoutManager(layoutmanager);
        adapter = new LiveReviewSelectAdapter(getActivity(), listDatas);
        recyclerviewLiveReviewList.setAdapter(adapter);
        adapter.setSetSelect(new LiveReviewSelectAdapter.SetSelect() {
            @Override
            public void getPath(String pa) {
                path = pa;
            }
        });
        // initListener uses adapter, so it must run after the adapter is created above.
        initListener();
        setHint();
    }
    public String getPath() {
        return path;
    }
    /**
     * adapter is only assigned in initData, so calling this earlier throws NullPointerException.
     */
    public void setI(int i) {
        adapter.setSetI(i);
    }

    public void setHint() {
        SpannableString stringsearch=new SpannableString(getResources().getString(R.string.search_by_nameorlable));
        // true makes 13 a size in density-independent pixels; the span covers the whole hint
        // string, so only the hint is resized, not typed text.
        AbsoluteSizeSpan span=new AbsoluteSizeSpan(13,true);
        stringsearch.setSpan(span,0,stringsearch.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }

    @Override
    public void loadStart(Object errorMsg, int flag) {
    }

    @Override
    public void loadFail(Object errorMsg, int flag) {
        // Only flag 1 answers are handled; any other flag is ignored.
        if (flag == 1) {
            loadViewHelper.showError();

            if (page == 1) {
                refreshLayoutLiveReviewList.finishRefresh(false);

            } else {
                refreshLayoutLiveReviewList.finishLoadMore(false);
                // Roll back the increment from onLoadMore so the failed page is asked for again:
                // after page 2 has loaded, a failed request for 3 leaves page at 2, and the next
                // load more asks for 3.
                page--;
            }

        }
    }

    @Override
    public void loadSuccess(Object list, int flag) {
        // Unchecked cast; the presenter delivers the live-replay list's LiveReviewListBean.
        List<LiveReviewListBean> resultDatas = (List<LiveReviewListBean>) list;
        if (flag == 1) {
            loadViewHelper.showContent();
            // Page 1 means a fresh query, so the list is replaced rather than appended to.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(resultDatas);
                adapter.notifyDataSetChanged();
                refreshLayoutLiveReviewList.finishRefresh();//加载完成
                refreshLayoutLiveReviewList.setNoMoreData(false);//恢复没有更多数据的原始状态
            } else {
                refreshLayoutLiveReviewList.finishLoadMore();//加载完成
                listDatas.addAll(resultDatas);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadEmpty(Object errorMsg, int flag) {
        if (flag == 1) {
            // An empty first page clears the old rows and shows the empty view; an empty later
            // page only ends the load-more animation and leaves page at the number just requested.
            if (page == 1) {
                listDatas.clear();
                adapter.notifyDataSetChanged();
                refreshLayoutLiveReviewList.finishRefresh();//加载完成
                loadViewHelper.showEmpty();
                refreshLayoutLiveReviewList.setNoMoreData(false);//恢复没有更多数据的原始状态

            } else {
                refreshLayoutLiveReviewList.finishLoadMore();//加载完成
            }
        }

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry always restarts from the first page with an empty keyword.
        page = 1;
        mPresenter.requestGetLiveReviewList(1, page, "");
    }

    @BindView(R.id.recyclerview_livereview_list)
    RecyclerView recyclerviewLiveReviewList;
    @BindView(R.id.refreshLayout_livereview_list)
    SmartRefreshLayout refreshLayoutLiveReviewList;

    private void initListener() {

        refreshLayoutLiveReviewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads from page 1 using the current search text.
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page, etSearch.getText().toString());
            }
        });

        refreshLayoutLiveReviewList.setEnableAutoLoadMore(false);// 禁止自动加载更多
        refreshLayoutLiveReviewList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request so the callbacks see the new page number and
                // append.
                page++;
                mPresenter.requestGetLiveReviewList(1, page, etSearch.getText().toString());
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {

                LiveReviewListBean entity = listDatas.get(pos);
                String demandUrl = entity.getF_StreamUrl();
                // An entry with a null or empty stream URL shows a toast and opens no player.
                if (demandUrl == null || demandUrl.length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_getdb_address));
                } else {
                    String path = entity.getF_StreamUrl();
                    Intent intent = new Intent(getActivity(), PLVideoViewActivity.class);

                    if (path.contains("http://") || path.contains("https://")) {
                        intent.putExtra("videoPath", path);
                    } else {
                        intent.putExtra("videoPath", "http://" + path);
                    }
                    // Fixed player options passed as extras; PLVideoViewActivity decides what each
                    // one means.
                    intent.putExtra("liveStreaming", 0);
                    intent.putExtra("mediaCodec", 1);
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
                // An empty search field shows the hint text as a toast and sends no request;
                // otherwise the search restarts at page 1.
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
            // Clearing the field reloads page 1; the field is empty at this point, so the keyword
            // sent is empty.
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page, etSearch.getText().toString());
            }
        }
    };

    public void autoRefresh() {
        try {

        // With no rows loaded it requests page 1 directly; otherwise the layout's autoRefresh runs
        // the refresh animation, which invokes the onRefresh listener. Any exception from either
        // branch is caught and dropped.
        if (listDatas.size()<=0) {
            page = 1;
            mPresenter.requestGetLiveReviewList(1, page, etSearch.getText().toString());
        } else {
            refreshLayoutLiveReviewList.autoRefresh();
        }
        }catch (Exception e){}
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 refreshes; the result code and data are not checked.
        switch (requestCode) {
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
