/*
 * Shows a paged, searchable two-column grid of library pictures. Depending on the "from" extra, a
 * tap either previews pictures or picks one to return its path. Presenter results arrive in
 * loadSuccess, loadEmpty and loadFail, which read the shared page field to choose between
 * replacing the list (page 1) and appending to it. Two lists grow in step: listDatas feeds the
 * adapter, while listPic holds a LocalMedia entry per bean in the same order, so a clicked
 * position indexes both. Refresh, search, clearing the search box, retry and a result for request
 * code 100 all restart from page 1.
 */
package com.raltatec.crydcb.ui.act.piclibrary;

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

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.piclibrary.PicLibraryListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.picselect.PicSelectAdapter;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片库
 */

public class PicLibraryActivity extends BaseActivity<PicLibraryPresenter> implements PicLibraryView {
    @BindView(R.id.recyclerview_pic_list)
    RecyclerView recyclerviewPicList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.refreshLayout_pic_list)
    SmartRefreshLayout refreshLayoutPicList;
    PicSelectAdapter localVideoAdapter;
    private ArrayList<PicLibraryListBean> listDatas = new ArrayList<>();
    /**
     * Grown one entry per bean in loadSuccess, in the same order as listDatas, so grid position i
     * maps to listPic.get(i).
     */
    List<LocalMedia> listPic = new ArrayList<>();
    /**
     * Page of the request in flight; the callbacks read it to pick replace or append, so it is set
     * before every request.
     */
    int page = 1;
    /**
     * From the launch intent: "0" makes taps open a preview and "1" turns the right button into
     * confirm. Any other value, including null, makes taps select.
     */
    String from = "";
    /**
     * Path of the last picked picture, returned under "selecturl" by the right button; stays empty
     * if nothing was picked.
     */
    String selecturl = "";
    private int themeId;

    @Override
    protected PicLibraryPresenter createPresenter() {
        return new PicLibraryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_piclist_layout;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.pic_library),
                true, "");
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        mPresenter.startRequestLocationPermission(this);
        // First page with an empty keyword loads the whole library; flag 1 is the flag every load
        // callback here acts on.
        mPresenter.requestGetMatlPictureList(1, page, "");
        // GridLayoutManager extends LinearLayoutManager, so the two-column grid fits this declared
        // type.
        LinearLayoutManager layoutmanager = new GridLayoutManager(this, 2);
        recyclerviewPicList.setLayoutManager(layoutmanager);
        localVideoAdapter = new PicSelectAdapter(this, listDatas);
        recyclerviewPicList.setAdapter(localVideoAdapter);
        localVideoAdapter.setFrom(from);
        if(from!=null&&from.equals("1")){
            tv_right.setText(UIUtils.getString(R.string.confirm));
        }
        setHint();
        initListener();
        // Only read when a picture is tapped, so setting it after the first request has started is
        // enough.
        themeId = R.style.picture_default_style;
    }

    /**
     * 设置搜索提示字体大小
     */
    public void setHint() {
        SpannableString stringsearch = new SpannableString(getResources().getString(R.string.search_by_picname));
        // 13 with dip set to true sizes the hint text at 13dp, whatever size the typed text has.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringsearch.setSpan(span, 0, stringsearch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }

    private void initListener() {
        tv_right.setOnClickListener(this);
        refreshLayoutPicList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 with the current search text, so an active
                // filter survives the refresh.
                page = 1;
                mPresenter.requestGetMatlPictureList(1, page, etSearch.getText().toString());
            }
        });
        // More pages load only when the user pulls up, never automatically on reaching the end.
        refreshLayoutPicList.setEnableAutoLoadMore(false);
        refreshLayoutPicList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request, so the callbacks take their append branch
                // because page is above 1.
                page += 1;
                mPresenter.requestGetMatlPictureList(1, page, etSearch.getText().toString());
            }
        });
        localVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // Preview mode opens the external previewer at the tapped position over every
                // picture loaded so far.
                if (from != null && from.equals("0")) {
                    if (listPic.size() > 0) {
                        int mediaType = 1;
                        if (mediaType == 1) {
                            PictureSelector.create(PicLibraryActivity.this)
                                    .themeStyle(themeId)
                                    .openExternalPreview(position, listPic);
                        }
                    }
                } else {
                    // Selection mode keeps the full path, already prefixed in loadSuccess, and
                    // marks the position in the adapter.
                    selecturl = listPic.get(position).getPath();
                    localVideoAdapter.setSetI(position);
                }
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box shows a hint instead of searching; clearing the text is handled by
                // the watcher, which reloads everything.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                } else {
                    page = 1;
                    mPresenter.requestGetMatlPictureList(1, page, etSearch.getText().toString());
                }
            }
        });
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * Only afterTextChanged acts: when the box becomes empty it reloads page 1 with no keyword;
     * the other two callbacks only log.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());

        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestGetMatlPictureList(1, page, "");
            }
        }
    };

    /**
     * 更新数据
     */
    public void autoRefresh() {
        // With no data there is nothing to refresh in place, so page 1 is requested directly.
        // Otherwise the layout's refresh is triggered, which runs onRefresh and keeps the search
        // text.
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestGetMatlPictureList(1, page, "");
            } else {
                refreshLayoutPicList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            autoRefresh();
        }
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Ends whichever gesture started the request, marked failed: refresh for page 1, load-more
        // for any later page.
        if (flag == 1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutPicList.finishRefresh(false);
            } else {
                refreshLayoutPicList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showContent();
            // For flag 1 the presenter passes only a non-empty bean list, so this cast and loop
            // get real items.
            List<PicLibraryListBean> beans = (List<PicLibraryListBean>) object;
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(beans);
                localVideoAdapter.notifyDataSetChanged();
                refreshLayoutPicList.finishRefresh();
                // Clears the no-more-data state after a first-page load so pulling up can load
                // again.
                refreshLayoutPicList.setNoMoreData(false);
            } else {
                refreshLayoutPicList.finishLoadMore();
                listDatas.addAll(beans);
                localVideoAdapter.notifyDataSetChanged();
            }
            // Cleared only for page 1 and refilled by the loop below, which keeps it aligned with
            // listDatas.
            if (page == 1) {
                listPic.clear();
            }
            for (PicLibraryListBean info : beans) {
                LocalMedia media = new LocalMedia();
                // A url containing "http" is used as it is; any other value is relative and gets
                // the preview host prepended, e.g. "/img/a.png" becomes that host followed by
                // "/img/a.png".
                if (info.getF_File_Url() != null && info.getF_File_Url().contains("http")) {
                    media.setPath(info.getF_File_Url());
                } else {
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + info.getF_File_Url());
                }
                media.setPictureType("1");
                media.setMiaoshu(info.getF_FullName());
                listPic.add(media);
            }
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            // An empty first page clears the grid and shows the empty layout; an empty later page
            // only stops the load-more spinner and keeps the loaded items.
            if (page == 1) {
                listDatas.clear();
                localVideoAdapter.notifyDataSetChanged();
                refreshLayoutPicList.finishRefresh();
                //空布局
                loadViewHelper.showEmpty();
                refreshLayoutPicList.setNoMoreData(false);
            } else {
                refreshLayoutPicList.finishLoadMore();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry always reloads page 1 without a keyword, even if the search box still holds text.
        page = 1;
        mPresenter.requestGetMatlPictureList(1, page, "");
    }

    @Override
    public void onClick(View v) {
        // Returns the selected path, which may be empty, with RESULT_OK and closes the screen.
        if (v.getId() == R.id.tv_right) {
            Intent intent = new Intent();
            intent.putExtra("selecturl", selecturl);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void dealAgreenPermission(int code) {

    }

    @Override
    public void dealRefusePermission(int code) {
        // A refused location permission only shows a tip; a grant needs no action here.
        showPermissionTip();
    }
}
