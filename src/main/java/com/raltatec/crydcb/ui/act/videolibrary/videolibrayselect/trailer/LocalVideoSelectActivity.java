/*
 * Shows a paged, searchable list of local videos loaded through LocalVideoPresenter and returns
 * the video the user picked when the toolbar's right button is pressed. The adapter's SetSelect
 * callback stores the picked path. The page field is shared state: refresh, resume, search, retry
 * and clearing the search box reset it to 1, load-more increments it, and the load callbacks read
 * it to choose between replacing and appending the list, rolling it back when a load fails. When
 * the "where" extra is non-empty, the result carries the matching item's fields; otherwise it
 * carries the path prefixed with the file preview address.
 */
package com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.videolibrary.LocalVideoListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.localvideo.LocalVideoSelectAdapter;
import com.raltatec.crydcb.ui.fragment.videolibrary.localvideolist.LocalVideoPresenter;
import com.raltatec.crydcb.ui.fragment.videolibrary.localvideolist.LocalVideoView;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoSelectActivity extends BaseActivity<LocalVideoPresenter> implements LocalVideoView {
    @BindView(R.id.recyclerview_localvideo_list)
    RecyclerView recyclerviewLocalvideoList;
    @BindView(R.id.refreshLayout_live_list)
    SmartRefreshLayout refreshLayoutLiveList;
    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private ArrayList<LocalVideoListBean> listDatas = new ArrayList<>();
    LocalVideoSelectAdapter localVideoAdapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * 1-based number of the page most recently requested.
     */
    int page = 1;
    /**
     * Set by the adapter's SetSelect callback; null or empty means nothing has been picked.
     */
    public String path;
    /**
     * Read from the launching intent; a non-empty value switches the confirm result to the
     * detailed form with cover, length and id.
     */
    String where;
    @Override
    protected LocalVideoPresenter createPresenter() {
        return new LocalVideoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_localvideoselect_layout;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.video_library), true, UIUtils.getString(R.string.confirm));
    }

    @Override
    protected void initData() {
        where=getIntent().getStringExtra("where");
        LinearLayoutManager layoutmanager =
                new GridLayoutManager(this, 1);
        recyclerviewLocalvideoList.setLayoutManager(layoutmanager);
        localVideoAdapter = new LocalVideoSelectAdapter(this,listDatas);
        recyclerviewLocalvideoList.setAdapter(localVideoAdapter);
        localVideoAdapter.setSetSelect(new LocalVideoSelectAdapter.SetSelect() {
            @Override
            public void getPath(String path) {
                LocalVideoSelectActivity.this.path = path;
            }
        });
        initListener();
        setHint();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the activity returns to the foreground, using an empty keyword
        // whatever the search box holds.
        page = 1;
        mPresenter.requestGetVideoList(1,page, "");
    }
    public void setHint(){
        SpannableString stringsearch = new SpannableString(getResources().getString(R.string.search_by_nameorlable));
        // The true flag makes 13 a dp size; the span covers the whole hint string.
        AbsoluteSizeSpan  spansearch = new AbsoluteSizeSpan(13, true);
        stringsearch.setSpan(spansearch,0,stringsearch.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }
    private void initListener() {
        refreshLayoutLiveList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.requestGetVideoList(1,page, "");
            }
        });
        // Auto load-more is off, so the next page is requested only when the user pulls up.
        refreshLayoutLiveList.setEnableAutoLoadMore(false);
        refreshLayoutLiveList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request and loadFail lowers it again, so a failed
                // load-more retries the same page. For example, page 3 requests page 4, the load
                // fails, and page returns to 3.
                page++;
                // Load-more keeps the current search text so appended pages match the filter,
                // while a pull-to-refresh reloads unfiltered.
                mPresenter.requestGetVideoList(1,page,etSearch.getText().toString());
            }
        });
        localVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Integer pos) {
                Bundle bundle = new Bundle();
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box shows the hint as a toast instead of sending a request.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                } else {
                    // Searches from page 1, so the filtered results replace the list.
                    page = 1;
                    mPresenter.requestGetVideoList(1,page,etSearch.getText().toString());
                }
            }
        });
        etSearch.addTextChangedListener(watcher);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // With no path picked, a toast is shown and the activity stays open.
                if (path==null||path.length()==0){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_trailer));
                }else {
                    // Only items already loaded in listDatas are checked, matching on either file
                    // URL or stream URL. If none matches, the intent still returns RESULT_OK
                    // without extras.
                    if (where != null&&where.length()>0){
                        for (LocalVideoListBean info : listDatas) {
                            if (info.getF_File_Url().equals(path) || info.getF_Stream_Url().equals(path)) {
                                intent.putExtra("path", path);
                                intent.putExtra("pathfm", info.getF_PlayerImage());
                                intent.putExtra("time", info.getLength());
                                intent.putExtra("id", info.getF_Id());
                                break;
                            }
                        }
                    } else {
                        // Without "where", the caller gets the path prefixed by
                        // AppFilePreViewIP.getFilePreViewIP() and no other extras.
                        intent.putExtra("path", AppFilePreViewIP.getFilePreViewIP() + path);
                    }
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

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
            // Typing never starts a search; only clearing the box reloads the full, unfiltered
            // first page.
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestGetVideoList(1,page, "");
            }
        }
    };
    /**
     * With an empty list, page 1 is requested directly; otherwise autoRefresh runs the layout's
     * refresh, whose listener also requests page 1.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestGetVideoList(1,page, "");
            } else {
                refreshLayoutLiveList.autoRefresh();
            }
        }catch (Exception e){

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from request code 100 reloads the list, whatever the resultCode.
        if (requestCode == 100) {
            autoRefresh();
        }
    }
    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showError();
            // A failed first page ends the refresh, while a failed later page ends load-more and
            // steps page back.
            if (page == 1) {
                refreshLayoutLiveList.finishRefresh(false);
            } else {
                refreshLayoutLiveList.finishLoadMore(false);
                page--;
            }
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showContent();
            List<LocalVideoListBean> beans = (List<LocalVideoListBean>) object;
            // A first page replaces the list and clears the no-more-data flag so load-more works
            // again; later pages are appended.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(beans);
                localVideoAdapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
                listDatas.addAll(beans);
                localVideoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            // An empty first page clears the list and shows the empty view. An empty later page
            // only ends load-more, keeping page raised, so after page 2 comes back empty the next
            // load-more asks for page 3.
            if (page == 1) {
                listDatas.clear();
                localVideoAdapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
            }
        }
    }


    @Override
    public void dealLoadViewRetry() {
        // A retry reloads the first page with an empty keyword.
        super.dealLoadViewRetry();
        page = 1;
        mPresenter.requestGetVideoList(1,page, "");
    }



}
