/*
 * Shows a three-column grid of local videos loaded page by page through LocalVideoPresenter, lets
 * the user pick items, and returns the choice to the caller when tv_right is tapped. Every request
 * goes through requestGetVideoList with a first argument of 1. The shared page field decides how
 * loadSuccess, loadEmpty and loadFail handle a result: page 1 replaces the list and ends a
 * refresh, while a higher page appends and ends a load-more. The "where" extra chooses between
 * returning one video's details and returning the adapter's combined selection.
 */
package com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer;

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
import com.raltatec.crydcb.bean.videolibrary.LocalVideoListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.localvideo.LocalVideoSelectMoreAdapter;
import com.raltatec.crydcb.ui.fragment.videolibrary.localvideolist.LocalVideoPresenter;
import com.raltatec.crydcb.ui.fragment.videolibrary.localvideolist.LocalVideoView;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择本机端预告片多选
 **/
public class LocalVideoSelectMoreActivity extends BaseActivity<LocalVideoPresenter> implements LocalVideoView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    //本地视频表格展示适配
    @BindView(R.id.recyclerview_localvideo_list)
    RecyclerView recyclerviewLocalvideoList;
    //    本地视频数据适配器
    LocalVideoSelectMoreAdapter localVideoAdapter;
    //    数据刷新控件
    @BindView(R.id.refreshLayout_live_list)
    SmartRefreshLayout refreshLayoutLiveList;
    /**
     * 视频列表数据
     */
    private ArrayList<LocalVideoListBean> listDatas = new ArrayList<>();
    //    分页页码
    int page = 1;

    //    来源页面
    String where;

    /**
     * Starts as the "path" intent extra and is then overwritten by the adapter's SetSelect
     * callback. loadSuccess marks an item as selected when this string contains its file URL, so a
     * string that holds several URLs marks each of them.
     */
    public String path;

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
        super.setShowTitle(true, UIUtils.getString(R.string.video_library), true, UIUtils.getString(R.string.confirm));
    }

    @Override
    protected void initData() {
        where = getIntent().getStringExtra("where");
        path = getIntent().getStringExtra("path");

        //        创建布局管理器
        LinearLayoutManager layoutmanager = new GridLayoutManager(this, 3);

        recyclerviewLocalvideoList.setLayoutManager(layoutmanager);
        //        实例化本地视频数据适配
        localVideoAdapter = new LocalVideoSelectMoreAdapter(this, listDatas);
        //        设置本地视频表格适配器
        recyclerviewLocalvideoList.setAdapter(localVideoAdapter);
        // Keeps path equal to the latest value the adapter reports. The confirm handler in "where"
        // mode looks this value up in listDatas.
        localVideoAdapter.setSetSelect(new LocalVideoSelectMoreAdapter.SetSelect() {
            @Override
            public void getPath(String selectedPath) {
                path = selectedPath;
            }
        });

        //        初始化监听事件
        initListener();
        setHint();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 with an empty keyword every time the activity comes to the
        // foreground, including the first time, so the initial list comes from here and any typed
        // search text is not applied.
        page = 1;
        mPresenter.requestGetVideoList(1, page, "");
    }

    /**
     * 修改提示样式
     */
    public void setHint() {
        //     新建一个可以添加属性的文本对象
        SpannableString stringsearch = new SpannableString(
                getResources().getString(
                        R.string.search_by_nameorlable));
        // 新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        // 附加属性到文本
        stringsearch.setSpan(span, 0, stringsearch.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        etSearch.setHint(stringsearch);

    }


    /**
     * 初始化监听事件
     */
    private void initListener() {

        //        刷新监听事件
        refreshLayoutLiveList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // A pull-down refresh also requests page 1 without the search text, so a refresh
                // replaces search results with the full list.
                mPresenter.requestGetVideoList(1, page, "");

            }
        });
//        关闭自动加载更多
        refreshLayoutLiveList.setEnableAutoLoadMore(false);
//        设置上拉加载监听事件
        refreshLayoutLiveList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request. A failure rolls it back, so the next
                // pull-up asks for the same page again; after an empty result it asks for the
                // following page.
                page++;
                mPresenter.requestGetVideoList(1, page, etSearch.getText().toString());
            }
        });
        localVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // The adapter holds the selection state. This activity reads it back only through
                // getAllSelect, getAllSelectName and the SetSelect callback.
                localVideoAdapter.setSelectItem(listDatas.get(pos).getF_File_Url());
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty search box shows the search hint as a toast instead of sending a
                // request.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                } else {
                    // The search resets to page 1 so its result replaces the existing list.
                    page = 1;
                    mPresenter.requestGetVideoList(1, page, etSearch.getText().toString());
                }
            }
        });
        // The watcher only logs changes, except when the field becomes empty; then it reloads page
        // 1.
        etSearch.addTextChangedListener(watcher);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Confirming with nothing selected shows a toast and keeps the activity open.
                if (localVideoAdapter.getAllSelect() == null || localVideoAdapter.getAllSelect().length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_trailer));
                } else {
                    LocalVideoListBean info = null;
                    // In single-video mode, the lookup covers only the items loaded so far, and it
                    // compares each file URL with path exactly, unlike the contains check used for
                    // pre-marking.
                    if (where != null && where.length() > 0) {
                        for (LocalVideoListBean in : listDatas) {
                            if (in.getF_File_Url().equals(path)) {
                                info = in;
                                break;
                            }
                        }
                        // 未找到所选视频时不携带数据返回
                        if (info != null) {
                            // Returns the chosen video's URL, cover image, length and id under the
                            // keys "path", "pathfm", "time" and "id".
                            intent.putExtra("path", path);
                            intent.putExtra("pathfm", info.getF_PlayerImage());
                            intent.putExtra("time", info.getLength());
                            intent.putExtra("id", info.getF_Id());
                        }
                    } else {
                        // Without "where", the result carries the adapter's combined selection
                        // strings under "path" and "name".
                        intent.putExtra("path", localVideoAdapter.getAllSelect());
                        intent.putExtra("name", localVideoAdapter.getAllSelectName());

                    }
                    // RESULT_OK is set in both modes, so callers see success even when no extras
                    // were added.
                    setResult(RESULT_OK, intent);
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
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Typing text starts no request; only clearing the field restores the unfiltered first
            // page.
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestGetVideoList(1, page, "");

            }
        }
    };

    /**
     * 刷新页面
     */
    public void autoRefresh() {
        try {
            // With an empty list, this requests page 1 directly. Otherwise it starts the layout's
            // refresh, and the OnRefreshListener then requests page 1. Any exception here is
            // caught and ignored.
            if (listDatas.size() <= 0) {
                //            重新发起请求
                page = 1;
                mPresenter.requestGetVideoList(1, page, "");
            } else {
                refreshLayoutLiveList.autoRefresh();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 100 refreshes the list whatever the resultCode is.
        if (requestCode == 100) {
            autoRefresh();
        }
    }

    @Override
    public void loadStart(Object model, int what) {
    }

    @Override
    public void loadFail(Object model, int what) {
        // Only callbacks tagged 1 are handled, which matches the first argument of every request
        // made here.
        if (what == 1) {
            loadViewHelper.showError();
//            结束上 下 拉动作
            if (page == 1) {
                refreshLayoutLiveList.finishRefresh(false);
            } else {
                refreshLayoutLiveList.finishLoadMore(false);
                page--;
            }
        }
    }

    @Override
    public void loadSuccess(Object model, int what) {
        if (what == 1) {
//            加载成功布局显示
            loadViewHelper.showContent();
            // The model is cast without a check and is assumed to be a list of LocalVideoListBean.
            List<LocalVideoListBean> beans = (List<LocalVideoListBean>) model;
            if (page == 1) {
                listDatas.clear();
                // Pre-marks items whose URL appears inside path. For example, a path of
                // "/a.mp4,/b.mp4" marks the items with URLs "/a.mp4" and "/b.mp4". The check runs
                // before addAll, so the marks are in place when the adapter redraws.
                if (null != path && path.length() > 0) {
                    for (LocalVideoListBean in : beans) {
                        if (path.contains(in.getF_File_Url())) {
                            in.setSelect(true);
                        }

                    }
                }
                listDatas.addAll(beans);
                localVideoAdapter.notifyDataSetChanged();

//                数据刷新结束刷新状态修改
                refreshLayoutLiveList.finishRefresh();
                // Clears any no-more-data state after a reload so pull-up loading works again.
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
//                上拉成功结束标志
                refreshLayoutLiveList.finishLoadMore();
                // Appended pages get the same pre-marking, so selections also show on items loaded
                // later.
                if (null != path && path.length() > 0) {
                    for (LocalVideoListBean in : beans) {
                        if (path.contains(in.getF_File_Url())) {
                            in.setSelect(true);
                        }

                    }
                }
//                数据分页保存
                listDatas.addAll(beans);
//                刷新适配器数据
                localVideoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadEmpty(Object model, int what) {
        if (what == 1) {
            // An empty first page clears the list and shows the empty view. An empty later page
            // only ends the load-more, and page keeps its incremented value.
            if (page == 1) {
//                清空数据
                listDatas.clear();
                localVideoAdapter.notifyDataSetChanged();
//                刷新结束标志
                refreshLayoutLiveList.finishRefresh();
//                列表为空显示页面
                loadViewHelper.showEmpty();
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        // Retrying from the error view starts again from page 1 with an empty keyword.
        super.dealLoadViewRetry();
        //            重新发起请求
        page = 1;
        mPresenter.requestGetVideoList(1, page, "");
    }
}
