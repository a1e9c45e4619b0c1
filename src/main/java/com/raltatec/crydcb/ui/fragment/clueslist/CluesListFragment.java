/*
 * Shows a paged, searchable list of news clues for one status and ismy, loaded through
 * CluesListPresenter with flag 1. Every fresh load sets page to 1 first; the presenter then calls
 * loadSuccess, loadEmpty or loadFail, which use page to choose between replacing the list and
 * finishing a refresh, or appending and finishing a load-more. loadSuccess advances page so the
 * next load-more asks for the following page. Fresh loads come from onResume, a retry,
 * pull-to-refresh, the search button, clearing the search box and autoRefresh; tapping a row opens
 * the clue's details.
 */
package com.raltatec.crydcb.ui.fragment.clueslist;

import android.annotation.SuppressLint;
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
import com.raltatec.crydcb.bean.newsclues.CluesListBean;
import com.raltatec.crydcb.ui.act.newsclues.cluesdetails.CluesDetailsActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.newsclues.CluesListAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes its arguments through a constructor, so the lint check is suppressed. They are also kept in
 * a Bundle, so a fragment rebuilt by the system gets its status and ismy back.
 */
@SuppressLint("ValidFragment")
public class CluesListFragment extends BaseFragment<CluesListPresenter> implements CluesListView {
    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Rows given to the adapter in initData; the load callbacks change this list and then call
     * notifyDataSetChanged.
     */
    private ArrayList<CluesListBean> listDatas = new ArrayList<>();
    Unbinder unbinder;
    CluesListAdapter cluesListAdapter;
    /**
     * Next page to request: set to 1 before each fresh load and raised only in loadSuccess, so
     * after page 1 loads it is 2 and a load-more asks for page 2.
     */
    int page = 1;
    /**
     * Search term of the current first page; later pages reuse it.
     */
    String searchKey = "";

    /**
     * Sent with every request and passed to the adapter; onCreate replaces it with the value kept
     * in the arguments.
     */
    String status= "0";
    String ismy;

    public CluesListFragment() {
    }

    public CluesListFragment(String status,String ismy){
        this.status = status;
        this.ismy = ismy;
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("ismy", ismy);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields feed every presenter request, so they are restored here before onResume
        // sends the first one.
        status = getArguments().getString("status");
        ismy = getArguments().getString("ismy");
    }

    @Override
    protected CluesListPresenter createPresenter() {
        return new CluesListPresenter(this);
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
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the return from the details screen, using
        // whatever text is in the search box as the keyword.
        page = 1;
        searchKey = etSearch.getText().toString();
        mPresenter.requestCluesList(1,page,status,searchKey,ismy);
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(layoutmanager);

        cluesListAdapter = new CluesListAdapter(getActivity(),listDatas,status);
        recyclerviewTaskList.setAdapter(cluesListAdapter);
        rlSearch.setVisibility(View.VISIBLE);
        setHint();
        initListener();
    }

    /**
     * 设置 EditText Hint
     */
    public void setHint(){
        SpannableString stringsearch = new SpannableString(getResources().getString(R.string.search_by_cluesname));
        // Size 13 in dp applies only to the hint, through a span over its whole text.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13,true);
        stringsearch.setSpan(span, 0, stringsearch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }



    @Override
    public void loadStart(Object object, int flag) {
    }

    @Override
    public void loadFail(Object object, int flag) {
        // Only flag 1 is handled; page tells which animation is still running, and page is left as
        // it is, so the same page is asked for again next time.
        if (flag == 1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutTaskList.finishRefresh(false);
            } else {
                refreshLayoutTaskList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // The presenter passes a non-empty List<CluesListBean> here.
        List<CluesListBean> beans = (List<CluesListBean>) object;
        if(flag==1){
            loadViewHelper.showContent();
            // Page 1 replaces all rows; setNoMoreData(false) re-enables load-more in case the
            // layout had been told there was no more data.
            if(page==1){
                listDatas.clear();
                listDatas.addAll(beans);
                cluesListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                refreshLayoutTaskList.setNoMoreData(false);
            }else{
                refreshLayoutTaskList.finishLoadMore();
                listDatas.addAll(beans);
                cluesListAdapter.notifyDataSetChanged();

            }
        }
        // Sits outside the flag check, so page advances after any success.
        page++;
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if(flag==1){
            // An empty first page clears the rows and shows the empty view; an empty later page
            // only ends the load-more and leaves page unchanged, so the next load-more asks for
            // the same page.
            if(page==1){
                listDatas.clear();
                cluesListAdapter.notifyDataSetChanged();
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
        // Same reload as onResume, run from the load view's retry.
        page = 1;
        searchKey = etSearch.getText().toString();
        mPresenter.requestCluesList(1,page,status,searchKey,ismy);
    }

    private void initListener() {
        // Pull-to-refresh sends an empty keyword and ignores the text in the search box. Load-more
        // sends the keyword of the first page, so later pages match it.
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                searchKey = "";
                mPresenter.requestCluesList(1,page,status,"",ismy);
            }
        });
        refreshLayoutTaskList.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses page as loadSuccess left it, without resetting, together with the keyword
                // of the current first page.
                mPresenter.requestCluesList(1,page,status,searchKey,ismy);
            }
        });
        cluesListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // Opens the tapped clue's details with request code 100; onActivityResult only
                // forwards to super, and the list is reloaded by onResume on return.
                Intent bundle=new Intent(getActivity(), CluesDetailsActivity.class);
                bundle.putExtra("clueId",listDatas.get(pos).getF_Id());
                bundle.putExtra("ismy", ismy);
                startActivityForResult(bundle,100);
            }
        });
        llSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(watcher);
    }


    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            Log.i("onTextChanged",s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged",s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged",s.toString());
            // Only clearing the box triggers a request, for the unfiltered page 1; typing text
            // waits for the search button.
            if (s.length()==0){
                page = 1;
                searchKey = "";
                mPresenter.requestCluesList(1,page,status,"",ismy);
            }
        }
    };

    /**
     * With no rows yet it requests page 1 directly, without the refresh animation; otherwise the
     * layout's animated refresh runs the OnRefreshListener. Any exception is caught and dropped,
     * so the caller gets no sign of it.
     */
    public void autoRefresh() {
        try{
            if (listDatas.size() <= 0) {
                page = 1;
                searchKey = "";
                mPresenter.requestCluesList(1,page,status,"",ismy);
            } else {
                refreshLayoutTaskList.autoRefresh();
            }
        }catch (Exception e){

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
       switch (v.getId()){
           case R.id.ll_search:
               if (etSearch.getText().toString().isEmpty()){
                   CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                   return;
               }
               page = 1;
               // Spaces are removed, so "a b" is sent as "ab" and kept for load-more; text made
               // only of spaces passes the empty check and goes out as an empty keyword.
               searchKey = etSearch.getText().toString().replace(" ","");
               mPresenter.requestCluesList(1,page,status,searchKey,ismy);
               break;
       }

    }
}
