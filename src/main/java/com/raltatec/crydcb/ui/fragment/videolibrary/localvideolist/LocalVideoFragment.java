/*
 * Shows a paged, searchable list of video records and opens a player screen for a tapped record.
 * Requests go to LocalVideoPresenter with flag 1, and the replies under that flag arrive in
 * loadSuccess, loadEmpty and loadFail. The page field decides whether a reply replaces the list or
 * is appended to it. The submitted search is kept in searchText: only the search button sets it,
 * load-more reuses it, and refresh, retry, clearing the field and resume all drop it. The
 * isgoDetail flag lets onResume skip one reload after the user comes back from a player.
 */
package com.raltatec.crydcb.ui.fragment.videolibrary.localvideolist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.raltatec.crydcb.bean.videolibrary.LocalVideoListBean;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayActivity;
import com.raltatec.crydcb.ui.act.videoplay.JZVideoPlayActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.localvideo.LocalVideoLineAdapter;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoFragment extends BaseFragment<LocalVideoPresenter> implements LocalVideoView {
    @BindView(R.id.recyclerview_localvideo_list)
    RecyclerView recyclerviewLocalvideoList;
    @BindView(R.id.refreshLayout_live_list)
    SmartRefreshLayout refreshLayoutLiveList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    LocalVideoLineAdapter localVideoAdapter;

    private ArrayList<LocalVideoListBean> listDatas = new ArrayList<>();


    int page = 1;

    /**
     * Read from the fragment arguments in initData, with a fixed placeholder text when the "name"
     * key is missing.
     */
    private String name;

    /**
     * Last text submitted with the search button. Load-more sends it so that later pages keep the
     * first page's filter.
     */
    private String searchText = "";

    /**
     * Set just before a player is started and cleared by the next onResume. That one resume
     * therefore keeps the list, page and search as they were.
     */
    boolean isgoDetail = false;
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

    @Override
    protected void initData() {
        name = getArguments().getString("name");
        if(name == null){
            name = "参数非法";
        }
        // A GridLayoutManager with one span lays the items out in a single column, like a vertical
        // list. It is held through its superclass type LinearLayoutManager.
        LinearLayoutManager layoutmanager = new GridLayoutManager(getActivity(),1);

        recyclerviewLocalvideoList.setLayoutManager(layoutmanager);

        localVideoAdapter = new LocalVideoLineAdapter(getActivity(),listDatas);

        recyclerviewLocalvideoList.setAdapter(localVideoAdapter);

        // initListener registers the item click on localVideoAdapter, so the adapter must exist
        // first.
        initListener();
        setHint();

    }

    @Override
    public void onResume() {
        super.onResume();
        if(isgoDetail){
            isgoDetail = false;
        }else {
            // Any other resume restarts at page 1 and drops the stored search, but the text in the
            // field is left as typed.
            page = 1;
            searchText = "";
            mPresenter.requestGetVideoList(1, page, "");
        }
    }

    public void setHint() {
        SpannableString stringsearch = new SpannableString(getResources().getString(R.string.search_by_nameorlable));
        // The hint gets size 13 in dip units over its whole length, so typed text keeps the
        // field's own size.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringsearch.setSpan(span, 0, stringsearch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }

    private void initListener() {
        refreshLayoutLiveList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                searchText = "";
                // Refresh always sends an empty search string, so pulling down drops any active
                // search.
                mPresenter.requestGetVideoList(1,page,"");
            }
        });

        refreshLayoutLiveList.setEnableAutoLoadMore(false);

        refreshLayoutLiveList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request. If it fails, loadFail moves page back.
                page++;
                mPresenter.requestGetVideoList(1,page,searchText);
            }
        });

        localVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {

                Intent intent;
                // A record with a non-empty stream URL plays that URL directly in
                // JZVideoPlayActivity. Otherwise its file URL, prefixed with the preview host from
                // AppFilePreViewIP, opens in HtmlPlayActivity.
                if(listDatas.get(pos).getF_Stream_Url() != null && listDatas.get(pos).getF_Stream_Url().length()>0){
                    intent = new Intent(getActivity(), JZVideoPlayActivity.class);
                    intent.putExtra("videoPath", listDatas.get(pos.intValue()).getF_Stream_Url());

                }else {
                    intent = new Intent(getActivity(), HtmlPlayActivity.class);
                    intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + listDatas.get(pos.intValue()).getF_File_Url());


                }
                // The remaining extras are the same for both players. The cover image and download
                // URL also get the preview host prefix with nothing added between, so a file URL
                // "a.mp4" becomes the prefix immediately followed by "a.mp4".
                intent.putExtra("videoPathFm", AppFilePreViewIP.getFilePreViewIP() + listDatas.get(pos.intValue()).getF_PlayerImage());
                intent.putExtra("videoName", listDatas.get(pos.intValue()).getF_FullName());
                intent.putExtra("videoTime", listDatas.get(pos.intValue()).getF_CreatorTime());
                intent.putExtra("videoLable", listDatas.get(pos.intValue()).getF_Flag());
                intent.putExtra("videoDescribe", listDatas.get(pos.intValue()).getF_Description());
                intent.putExtra("videoDownloadUrl", AppFilePreViewIP.getFilePreViewIP() + listDatas.get(pos.intValue()).getF_File_Url());
                intent.putExtra("videoType", listDatas.get(pos.intValue()).getF_Ext());
                isgoDetail = true;
                startActivity(intent);
            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows the hint text as a toast and leaves searchText and page
                // unchanged.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                } else {
                    page = 1;
                    searchText = etSearch.getText().toString();
                    // Only this path sets the search text. Later pages requested by load-more
                    // carry it.
                    mPresenter.requestGetVideoList(1,page,etSearch.getText().toString());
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
            // Clearing the field resets page and searchText and reloads the unfiltered first page,
            // so later load-more requests are unfiltered too.
            if (s.length() == 0) {
                page = 1;
                searchText = "";
                mPresenter.requestGetVideoList(1, page, "");
            }
        }
    };


    /**
     * With no items it requests page 1 directly. Otherwise the layout's autoRefresh fires
     * onRefresh, which also clears searchText. Exceptions thrown inside are caught and ignored.
     */
    public void autoRefresh() {
        try {

            if (listDatas.size() <= 0) {
                page = 1;
                searchText = "";
                mPresenter.requestGetVideoList(1, page, "");
            } else {
                refreshLayoutLiveList.autoRefresh();
            }
        }catch (Exception e){}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only request code 100 triggers a reload; other results pass through without one.
        if(requestCode == 100)
            autoRefresh();
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {

            // Only list replies are handled. A page-1 failure ends the refresh as failed, and a
            // later-page failure ends the load-more and steps page back, so a failed page 3 leaves
            // page at 2.
            if (flag == 1) {
                loadViewHelper.showError();
                if (page == 1)
                    refreshLayoutLiveList.finishRefresh(false);
                else {
                    refreshLayoutLiveList.finishLoadMore(false);
                    page--;
                }
            }


    }

    @Override
    public void loadSuccess(Object object, int flag) {

        // Replies under any flag other than 1 are ignored. Page 1 replaces listDatas and
        // re-enables load-more by clearing no-more-data, and later pages are appended.
        if (flag == 1) {
            loadViewHelper.showContent();
            List<LocalVideoListBean> beans = (List<LocalVideoListBean>) object;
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
        // On page 1 an empty reply clears the list and shows the empty view. On a later page it
        // only ends the load-more and leaves page as it is, so after an empty page 4 the next
        // load-more asks for page 5.
        if (flag == 1) {
            if (page == 1) {
                listDatas.clear();
                localVideoAdapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutLiveList.setNoMoreData(false);
            }
            else
                refreshLayoutLiveList.finishLoadMore();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        page = 1;
        // Retry also clears searchText, so it reloads the unfiltered first page.
        searchText = "";
        mPresenter.requestGetVideoList(1, page,"");
    }
}
