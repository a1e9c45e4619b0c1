/*
 * Lists local videos in a three-column grid with pull-to-refresh, load more and a keyword search,
 * so the user can pick one whose path the host reads through getPath. Queries go through
 * LocalVideoPresenter with flag 1 and the shared page counter. Its answers come back through
 * loadSuccess, loadEmpty or loadFail, which read page to decide whether to replace the list or
 * append to it. Every resume reloads page 1, and the selected path reaches the path field only
 * through the adapter's callback.
 */
package com.raltatec.crydcb.ui.fragment.videolibrary.videolibrayselect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.bean.videolibrary.LocalVideoListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.localvideo.LocalVideoSelectAdapter;
import com.raltatec.crydcb.ui.fragment.videolibrary.localvideolist.LocalVideoPresenter;
import com.raltatec.crydcb.ui.fragment.videolibrary.localvideolist.LocalVideoView;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoSelectFragment extends BaseFragment<LocalVideoPresenter> implements LocalVideoView{
    /**
     * Same list instance the adapter displays; it is changed in place and then the adapter is
     * notified.
     */
    private ArrayList<LocalVideoListBean> listDatas = new ArrayList<>();

    int page = 1;
    LocalVideoSelectAdapter localVideoAdapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    Unbinder unbinder;
    /**
     * Set by the adapter's selection callback; null until something is selected.
     */
    public String path;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected LocalVideoPresenter createPresenter() {
        return new LocalVideoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_localvideo_layout;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @BindView(R.id.recyclerview_localvideo_list)
    RecyclerView recyclerviewLocalvideoList;
    @BindView(R.id.refreshLayout_live_list)
    SmartRefreshLayout refreshLayoutLiveList;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();

        // Three columns; GridLayoutManager extends LinearLayoutManager, so the declared type fits.
        LinearLayoutManager layoutmanager = new GridLayoutManager(getActivity(), 3);
        recyclerviewLocalvideoList.setLayoutManager(layoutmanager);
        localVideoAdapter = new LocalVideoSelectAdapter(getActivity(), listDatas);
        recyclerviewLocalvideoList.setAdapter(localVideoAdapter);
        localVideoAdapter.setSetSelect(new LocalVideoSelectAdapter.SetSelect() {
            @Override
            public void getPath(String pa) {
                path = pa;
            }
        });
        // The listeners attach to localVideoAdapter, so this must run after the adapter is
        // created.
        initListener();
        setHint();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts at page 1 with an empty keyword, regardless of what is in the
        // search field.
        page = 1;
        mPresenter.requestGetVideoList(1, page, "");
    }

    /**
     * Forwards to the adapter, which exists only after initData; calling this earlier throws
     * NullPointerException.
     */
    public void setI(int i) {
        localVideoAdapter.setSetI(i);
    }

    public void setHint() {
        SpannableString stringsearch=new SpannableString(getResources().getString(R.string.search_by_nameorlable));
        // 13 is in density-independent pixels because the second argument is true; the span covers
        // the full hint string.
        AbsoluteSizeSpan span=new AbsoluteSizeSpan(13,true);
        stringsearch.setSpan(span,0,stringsearch.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);


    }

    private void initListener() {

        refreshLayoutLiveList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 and sends an empty keyword, not the search
                // field's text.
                page = 1;
                mPresenter.requestGetVideoList(1, page, "");
            }
        });

        refreshLayoutLiveList.setEnableAutoLoadMore(false);// 禁止自动加载更多
        refreshLayoutLiveList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more requests the next page and appends it.
                page++;
                // Unlike refresh, load more passes the current search text as the keyword.
                mPresenter.requestGetVideoList(1, page,
                         etSearch.getText().toString());
            }
        });
        localVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                Bundle bundle = new Bundle();
            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows the hint as a toast; otherwise the search restarts at
                // page 1.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                } else {
                    page = 1;
                    mPresenter.requestGetVideoList(1, page,etSearch.getText().toString());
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
            // Clearing the field reloads the unfiltered first page.
            if(s.length() == 0){
                page = 1;
                mPresenter.requestGetVideoList(1, page,"");
            }
        }
    };

    public void autoRefresh() {
        try {
            // An empty list is loaded directly from page 1; a non-empty one gets the layout's
            // animated refresh, which calls the onRefresh listener above. Exceptions from either
            // branch are caught and dropped.
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestGetVideoList(1, page, "");
            } else {
                refreshLayoutLiveList.autoRefresh();
            }
        } catch (Exception e) {
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 triggers a refresh; other request codes and the result code are
        // ignored.
        switch (requestCode) {
            case 100:

                autoRefresh();
                break;
        }

    }

    @Override
    public void loadStart(Object errorMsg, int flag) {
    }

    @Override
    public void loadFail(Object errorMsg, int flag) {
        // Answers with any flag other than 1 are ignored.
        if (flag == 1) {
            loadViewHelper.showError();

            if (page == 1) {
                refreshLayoutLiveList.finishRefresh(false);

            } else {
                refreshLayoutLiveList.finishLoadMore(false);
                // Undo the load-more increment: if page 4 fails, page drops back to 3 and the next
                // load more asks for 4 again.
                page--;
            }

        }
    }

    @Override
    public void loadSuccess(Object list, int flag) {
        if (flag == 1) {
            loadViewHelper.showContent();

            List<LocalVideoListBean> resultDatas = (List<LocalVideoListBean>) list;
            // Page 1 replaces the rows; a later page is appended, so page 2 adds its items after
            // those of page 1.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(resultDatas);
                localVideoAdapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();//加载完成
                refreshLayoutLiveList.setNoMoreData(false);//恢复没有更多数据的原始状态
            } else {
                refreshLayoutLiveList.finishLoadMore();//加载完成
                listDatas.addAll(resultDatas);
                localVideoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadEmpty(Object errorMsg, int flag) {
        if (flag == 1) {
            // An empty first page clears the list and shows the empty view; an empty later page
            // only stops the load-more animation, and page stays at the value just requested.
            if (page == 1) {
                listDatas.clear();
                localVideoAdapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();//加载完成
                loadViewHelper.showEmpty();
                refreshLayoutLiveList.setNoMoreData(false);//恢复没有更多数据的原始状态

            } else {
                refreshLayoutLiveList.finishLoadMore();//加载完成
            }
        }

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retries with the current page value and an empty keyword; page is not reset here.
        mPresenter.requestGetVideoList(1, page, "");
    }
}
