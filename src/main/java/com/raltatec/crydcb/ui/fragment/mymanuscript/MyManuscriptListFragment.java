/*
 * Shows the user's own submissions as a paged, searchable list backed by
 * MyManuscriptListPresenter. Requests go out with a page number and an optional title. The
 * presenter answers through loadSuccess, loadEmpty or loadFail, which replace or extend listDatas,
 * the same list the adapter displays, and page advances only on success. Pull-to-refresh, onResume
 * and retry restart at page 1 with an empty title, pull-up load-more sends the next page with the
 * last searched title, and tapping a row opens a detail screen chosen by the item's content type.
 */
package com.raltatec.crydcb.ui.fragment.mymanuscript;

import android.annotation.SuppressLint;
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
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;
import com.raltatec.crydcb.ui.act.atlasredetaillook.AtlasDetailLookActivity;
import com.raltatec.crydcb.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raltatec.crydcb.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raltatec.crydcb.ui.act.linkdetaillook.LinkDetailLookActivity;
import com.raltatec.crydcb.ui.act.livedetaillook.LiveDetailLookActivity;
import com.raltatec.crydcb.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raltatec.crydcb.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.manuscriptlist.ManuscriptListAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我的投稿
 */
@SuppressLint("ValidFragment")
public class MyManuscriptListFragment extends BaseFragment<MyManuscriptListPresenter> implements MyManuscriptListView {


    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_comtent)
    LinearLayout llComtent;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;
    Unbinder unbinder;

    ManuscriptListAdapter manuscriptListAdapter;
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList();

    /**
     * Next page number to request, where 1 means the coming response replaces the list.
     * loadSuccess adds one after every success, so a refresh that succeeds leaves 2 and the
     * following load-more asks for page 2; empty and failed responses leave it unchanged.
     */
    int page = 1;
    /**
     * Title searched for on the current first page; load-more requests send it too.
     */
    String searchKey = "";
    /**
     * Status filter sent with every request and passed to the adapter; read back from the fragment
     * arguments in onCreate.
     */
    String status = "";
    /**
     * Passed to the adapter and to each detail screen as the "from" extra.
     */
    String from = "";
    /**
     * Content-type filter sent with every request.
     */
    String ctype = "";
    public MyManuscriptListFragment() {
    }

    /**
     * Keeps the three values both in fields and in the argument bundle, so onCreate can restore
     * them when the system recreates the fragment through the no-argument constructor.
     */
    public MyManuscriptListFragment(String status, String from, String ctype) {
        this.status = status;
        this.from = from;
        this.ctype = ctype;
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("from", from);
        args.putString("ctype", ctype);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the fields from the arguments; this is what carries status, from and ctype
        // across recreation.
        status = getArguments().getString("status");
        from = getArguments().getString("from");
        ctype = getArguments().getString("ctype");
    }






    @Override
    protected MyManuscriptListPresenter createPresenter() {
        return new MyManuscriptListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from a detail screen opened by goToDeails.
        autoRefresh();
    }

    @Override
    protected void initData() {

        rlSearch.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(layoutmanager);
        // The adapter wraps listDatas itself, so the response handlers only change that list and
        // call notifyDataSetChanged.
        manuscriptListAdapter = new ManuscriptListAdapter(getActivity(), listDatas);
        recyclerviewTaskList.setAdapter(manuscriptListAdapter);
        manuscriptListAdapter.setshr(status,from);

        // The dialog is closed in loadSuccess or loadEmpty when the first response arrives.
        showLoadingDialog();
        setHint();
        initListener();

    }
public void setHint() {
    SpannableString stringsearch = new SpannableString(this.getResources().getString(R.string.search_by_name));
    // Size 13 with true means 13 dip, applied over the whole hint so only the hint text gets that
    // size.
    AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
    stringsearch.setSpan(span, 0, stringsearch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    etSearch.setHint(stringsearch);
}
    /**
     * Restarts at page 1 with no title filter; called by the load-view retry.
     */
    public void toRefresh() {
        if(mPresenter!=null) {
            page = 1;
            searchKey = "";
            mPresenter.requestAssociatedContentList( 1, page,status,"",ctype);
    }

    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // This fragment only ever sends flag 1, so other flags are ignored.
        if (flag == 1) {
            loadViewHelper.showError();
            // page still holds the number of the failed request, because only success advances it,
            // so 1 means a refresh failed and anything else means a load-more failed.
            if (page == 1) {
                refreshLayoutTaskList.finishRefresh(false);
            } else {
                refreshLayoutTaskList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        closeLoadingDialog();

        List<AssociatedContentListBean> beans = (List<AssociatedContentListBean>) object;
        if (flag == 1) {
            loadViewHelper.showContent();
            // Page 1 replaces the list and clears any no-more-data state left by earlier loads;
            // later pages are appended.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(beans);
                manuscriptListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
                listDatas.addAll(beans);
                manuscriptListAdapter.notifyDataSetChanged();
            }


        }
        // Runs after every successful response, whatever the flag.
        page++;

    }

    @Override
    public void loadEmpty(Object object, int flag) {
        closeLoadingDialog();
        if (flag == 1) {
            // An empty first page clears the list and shows the empty view; an empty later page
            // only ends the load-more spinner and keeps the rows already shown.
            if (page == 1) {
                listDatas.clear();
                manuscriptListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutTaskList.setNoMoreData(false);
            }else{
                refreshLayoutTaskList.finishLoadMore();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        toRefresh();
    }
    private void initListener() {

        llSearch.setOnClickListener(this);
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                page=1;
                searchKey="";
                mPresenter.requestAssociatedContentList( 1, page,status,"",ctype);
            }
        });
        // Load-more then starts only from the user's pull-up gesture, not on reaching the end of
        // the list.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Sends the page advanced by the last success and keeps the last searched title;
                // after a search whose page 1 succeeded, this asks for page 2 of the same title.
                mPresenter.requestAssociatedContentList( 1, page,status,searchKey,ctype);
            }
        });


        manuscriptListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {

                // pos indexes listDatas directly, which matches the adapter because both use the
                // same list.
                AssociatedContentListBean bean = listDatas.get(pos);
                goToDeails(bean.getContentType(),bean.getF_Id());

            }
        });

    }

    // 自动刷新
    public void autoRefresh(){

         try {
             // With an empty list the request goes straight to the presenter; otherwise the
             // layout's autoRefresh plays the refresh animation and fires the onRefresh listener,
             // which also resets page and title.
             if(listDatas.size()<=0) {
                 page=1;
                 searchKey="";
                 mPresenter.requestAssociatedContentList( 1, page,status,"",ctype);
             }else{
                 refreshLayoutTaskList.autoRefresh(); //自动刷新

             }

         }catch (Exception e){

         }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the detail screens are not read here; the list reloads through onResume
        // instead.
        super.onActivityResult(requestCode, resultCode, data);

    }

    // 按内容类型打开对应的详情页
    public void goToDeails(int status,String id){
        // status is the parameter holding the item's content type, not the field. Types 0, 1, 2,
        // 3, 5, 6 and 7 each open their own screen with request code 200; any other value, such as
        // 4, opens nothing. Only types 0 and 2 also get a "status" extra.
        if(status== 0){
            Intent bundle = new Intent(getActivity(), ImageTextDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("status", status);
            bundle.putExtra("from",from);
            startActivityForResult(bundle, 200);
        }else  if(status== 1){
            Intent bundle = new Intent(getActivity(), AtlasDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from",from);
            startActivityForResult(bundle, 200);
        }else  if(status== 2){
            Intent bundle = new Intent(getActivity(), LinkDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("status", status);
            bundle.putExtra("from",from);
            startActivityForResult(bundle, 200);
        }else  if(status== 3){
            Intent bundle = new Intent(getActivity(), VideoDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from",from);
            startActivityForResult(bundle, 200);
        }else if(status== 5){
            Intent bundle = new Intent(getActivity(), LiveDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from",from);
            startActivityForResult(bundle, 200);
        }else if(status== 6){
            Intent bundle = new Intent(getActivity(), VideoDetailLookOnDemandActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from",from);
            startActivityForResult(bundle, 200);
        }else if(status== 7){
            Intent bundle = new Intent(getActivity(), AudioDetailLookOnDemandActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from",from);
            startActivityForResult(bundle, 200);

        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.ll_search:

                // An empty search box shows a toast and sends no request, leaving page and
                // searchKey as they were.
                if(etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(  UIUtils.getString(R.string.please_enter_search_name));
                    return;
                }

                // A search restarts at page 1; later load-more requests keep its title, while
                // refresh requests send an empty title, so the search text is dropped.
                page=1;
                searchKey=etSearch.getText().toString();
                mPresenter.requestAssociatedContentList( 1, page,status,searchKey,ctype);

                break;

        }
    }
}
