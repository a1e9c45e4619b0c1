/*
 * Shows the release library as a paged, searchable list that can be filtered by column. initData
 * asks the presenter for the menu permissions (flag 2) and for the first page of items (flag 1).
 * The presenter answers through loadSuccess, loadEmpty and loadFail, and only flag 1 answers
 * change the list. The page field and the shared listDatas list tie the refresh, load-more, search
 * and column-filter paths together: each request sends the current page, and each successful
 * flag-1 answer moves page on by one. A column choice comes back through onActivityResult, and an
 * EventBus message triggers the same reload.
 */
package com.raltatec.crydcb.ui.act.publishinglibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;
import com.raltatec.crydcb.entity.ManuscriptRefreshEntity;
import com.raltatec.crydcb.ui.act.atlasredetaillook.AtlasDetailLookActivity;
import com.raltatec.crydcb.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsListActivity;
import com.raltatec.crydcb.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raltatec.crydcb.ui.act.linkdetaillook.LinkDetailLookActivity;
import com.raltatec.crydcb.ui.act.livedetaillook.LiveDetailLookActivity;
import com.raltatec.crydcb.ui.act.releaselibrarylook.ReleaseLibraryContentLookActivity;
import com.raltatec.crydcb.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raltatec.crydcb.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.manuscriptlist.ManuscriptListAdapter;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishLibraryActivity extends BaseActivity<PublishLibraryPresenter> implements PublishLibraryView{

    /**
     * Backs the adapter directly, because the adapter is built on this same list object. So clear
     * or addAll here, followed by notifyDataSetChanged, is what updates the screen, and item click
     * positions index into this list.
     */
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();
    /**
     * Next page to request, counted from 1. It is reset to 1 before any reload and advanced only
     * in loadSuccess, so once the first page has loaded it is 2 and a load-more asks for page 2.
     */
    int page=1;
    @BindView(R.id.ll_search)
    LinearLayout llSearch ;//搜索 ll_search
    @BindView(R.id.et_search)
    EditText etSearch;
    // 任务列表
    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    ManuscriptListAdapter manuscriptListAdapter;
    /**
     * An empty string means all columns. It is set from the column picker result and cleared by
     * search and by pull-to-refresh.
     */
    String columnId;//栏目ID
    /**
     * Passed unchanged to the adapter and to every detail screen in goToDeails.
     */
    String from="fbk";

    @Override
    protected PublishLibraryPresenter createPresenter() {
        return new PublishLibraryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_library;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true,getResources().getString(R.string.release_library),true,getResources().getString(R.string.manuscript_screen));
    }
    @BindView(R.id.ll_comtent)LinearLayout llComtent;
    @BindView(R.id.rl_search)RelativeLayout rlSearch;
    @Override
    protected void initData() {
        // Flag 2 keeps this reply out of the list-handling branches, which act only on flag 1.
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdReleaseLibrary());
        toRefresh();
        // Paired with the unregister in onDestroy; the registration is what lets onMessage receive
        // ManuscriptRefreshEntity events.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        rlSearch.setVisibility(View.VISIBLE);
        recyclerviewTaskList.setLayoutManager(layoutmanager);
        manuscriptListAdapter = new ManuscriptListAdapter(this, listDatas);
        recyclerviewTaskList.setAdapter(manuscriptListAdapter);
        manuscriptListAdapter.setshr("",from);
        rlSearch.setVisibility(View.VISIBLE);
        setHint();
        initListener();
    }
    public void setHint(){
        SpannableString stringsearch = new SpannableString(getResources().getString(R.string.search_by_name));
        // The true argument makes 13 a dip size, so the hint is drawn at 13dp whatever text size
        // the EditText uses; the span covers the whole string.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
        stringsearch.setSpan(absoluteSizeSpan, 0, stringsearch.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }

    /**
     * Reloads from page 1 and keeps the current search text and column. The null check guards
     * calls made before the presenter exists.
     */
    public void toRefresh() {
        if (mPresenter != null) {
            page = 1;
            mPresenter.requestReleaseLibrary(1,page,etSearch.getText().toString(),columnId);
        }
    }

    @Override
    public void loadStart(Object msg,int flag) {
    }

    /**
     * Only list requests (flag 1) reach the UI here. The page value tells which gesture to close:
     * during a reload page was reset to 1, so the refresh header closes as failed; otherwise the
     * load-more footer does.
     */
    @Override
    public void loadFail(Object msg,int flag) {
        if(flag==1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutTaskList.finishRefresh(false);
            } else {
                refreshLayoutTaskList.finishLoadMore(false);
            }
        }
    }

    /**
     * closeLoadingDialog runs for every flag. For flag 1, page 1 replaces the list and re-enables
     * load-more, while later pages append. A null list, which the presenter sends for an empty
     * result, still clears page 1 and still advances page.
     */
    @Override
    public void loadSuccess(Object msg,int flag) {
        closeLoadingDialog();
        if(flag==1) {
            List<AssociatedContentListBean> beans = (List<AssociatedContentListBean>) msg;
            loadViewHelper.showContent();
            if (page == 1) {
                listDatas.clear();
                if (beans != null) {
                    listDatas.addAll(beans);
                }
                manuscriptListAdapter.setColumnId(columnId);
                manuscriptListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                // Clears any earlier no-more-data state so the footer can load again after a
                // reload.
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
                if (beans != null) {
                    listDatas.addAll(beans);
                }
                manuscriptListAdapter.setColumnId(columnId);
                manuscriptListAdapter.notifyDataSetChanged();
            }
            // Example: a refresh with page 1 succeeds and page becomes 2; the next load-more sends
            // 2 and leaves page at 3.
            page++;
        }
    }

    /**
     * Page 1 empties the list and shows the empty view. A later page only closes the footer and
     * leaves page unchanged, so the next pull-up asks for the same page again.
     */
    @Override
    public void loadEmpty(Object msg,int flag) {
        closeLoadingDialog();
        if(flag==1) {
            if (page == 1) {
                listDatas.clear();
                manuscriptListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
            }
        }
    }
    @Override
    public void dealLoadViewRetry() {
        // A retry from the error or empty view restarts at page 1 with the current search text and
        // column.
        super.dealLoadViewRetry();
        toRefresh();
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_search:
                // Empty text only shows a toast and sends no request.
                if(etSearch.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                }else{
                    page = 1;
                    // A new search drops the column filter, so it searches every column.
                    columnId="";
                    mPresenter.requestReleaseLibrary(1, page, etSearch.getText().toString(), columnId);
                }
                break;
            case R.id.tv_right:
                Bundle bundle=new Bundle();
                bundle.putInt("columns",100);
                // Request code 100 is the one onActivityResult matches to read the chosen column
                // id.
                readyGoForResult(ColumnsListActivity.class, 100,bundle);
                break;
        }
    }

    private void initListener() {
        llSearch.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Pull-to-refresh also clears the column filter but keeps the search text.
                columnId="";
                mPresenter.requestReleaseLibrary(1,page,etSearch.getText().toString(),columnId);
            }
        });
        // Load-more starts only when the user pulls up, not automatically on reaching the end of
        // the list.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Sends the current page, which loadSuccess has already advanced, with the same
                // text and column so that later pages match the first.
                mPresenter.requestReleaseLibrary(1,page,etSearch.getText().toString(),columnId);
            }
        });
        manuscriptListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                Bundle bundle=new Bundle();
                // pos indexes listDatas, which is the same list the adapter shows.
                bundle.putString("url",listDatas.get(pos).getPriviewUrl());
                bundle.putInt("status",listDatas.get(pos).getStatus());
                bundle.putString("contentId",listDatas.get(pos).getF_Id());
                readyGo(ReleaseLibraryContentLookActivity.class,bundle);
            }
        });
    }
    /**
     * Unlike pull-to-refresh, this keeps columnId, so a column chosen in the picker stays applied.
     * Any exception from the request is swallowed.
     */
    public void autoRefresh() {
        try {
            page = 1;
            mPresenter.requestReleaseLibrary(1, page, etSearch.getText().toString(), columnId);
        } catch (Exception e) {

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 is handled, and its case runs whatever the resultCode is.
        switch (requestCode) {
            //栏目
            case 100:
                // With no returned Intent the filter becomes empty, meaning all columns; otherwise
                // the id extra is used as returned.
                columnId=data==null?"":data.getStringExtra("id");
                autoRefresh();
                break;
        }
    }
    /**
     * Opens the detail screen that matches the content type code, using request code 200. Codes 0
     * and 2 also pass the status, and a code with no branch, such as 4, opens nothing.
     */
    public void goToDeails(int status, String id) {
        if (status == 0) {
            Intent intent = new Intent(this, ImageTextDetailLookActivity.class);
            intent.putExtra("manuscriptdid",id);
            intent.putExtra("status",status);
            intent.putExtra("from",from);
            startActivityForResult(intent, 200);
        } else if (status == 1) {
            Intent intent = new Intent(this, AtlasDetailLookActivity.class);
            intent.putExtra("manuscriptdid",id);
            intent.putExtra("from",from);
            startActivityForResult(intent, 200);
        } else if (status == 2) {
            Intent intent = new Intent(this, LinkDetailLookActivity.class);
            intent.putExtra("manuscriptdid",id);
            intent.putExtra("status",status);
            intent.putExtra("from",from);
            startActivityForResult(intent, 200);
        } else if (status == 3) {
            Intent intent = new Intent(this, VideoDetailLookActivity.class);
            intent.putExtra("manuscriptdid",id);
            intent.putExtra("from",from);
            startActivityForResult(intent, 200);
        }else if (status == 5) {
            Intent intent = new Intent(this, LiveDetailLookActivity.class);
            intent.putExtra("manuscriptdid",id);
            intent.putExtra("from",from);
            startActivityForResult(intent, 200);
        }else if (status == 6) {
            Intent intent = new Intent(this, VideoDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid",id);
            intent.putExtra("from",from);
            startActivityForResult(intent, 200);
        } else if (status == 7) {
            Intent intent = new Intent(this, AudioDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid",id);
            intent.putExtra("from",from);
            startActivityForResult(intent, 200);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread, so autoRefresh can touch the views; any
     * ManuscriptRefreshEntity reloads page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ManuscriptRefreshEntity event){
        autoRefresh();
    }
}
