/*
 * Shows a paged, searchable list of manuscripts, filtered by the int extra "type" from the
 * launching intent. Every load goes through OperationalHistoryPresenter with flag 1 and the shared
 * page counter. A load of page 1 replaces the list and ends pull-to-refresh; later pages append
 * and end load-more; each successful load advances the counter. Types 1 and 2 are sent as a string
 * filter with the boolean false, while any other type sends an empty filter and true. Tapping a
 * row opens a detail screen chosen by content type, using request code 200, and returning from
 * that screen refreshes the list.
 */
package com.raltatec.crydcb.ui.act.reviewprocess.operationalhistory;

import android.content.Intent;
import android.os.Bundle;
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

public class OperationalHistoryActivity extends BaseActivity<OperationalHistoryPresenter> implements OperationalHistoryView {
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutList;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    ManuscriptListAdapter associatedContentAdapter;
    /**
     * Only changed in place with clear and addAll, and item clicks index into it, so it must stay
     * in step with the rows the adapter shows.
     */
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();
    /**
     * Next page number to request. It is reset to 1 before a fresh load and incremented after each
     * loadSuccess, so after page 1 loads, a load-more asks for page 2.
     */
    int page = 1;
    /**
     * Read once in initData. Values 1, 2 and 3 choose the title, and 1 and 2 are also sent as the
     * filter; any other value keeps the title from initToolbar.
     */
    int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperationalHistoryPresenter createPresenter() {
        return new OperationalHistoryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_elatedtopicselection_list;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.manuscript_new), false, null);

    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which keeps the initToolbar title and takes the empty-filter,
        // true branch below.
        type = getIntent().getIntExtra("type", 0);
        if (tv_title!=null){
            if(type==1){
                tv_title.setText(UIUtils.getString(R.string.already_edit));
            }else if (type==2){
                tv_title.setText(UIUtils.getString(R.string.already_manuscript));
            }else if (type==3){
                tv_title.setText(UIUtils.getString(R.string.already_issuance));
            }
        }else{
            tv_title.setText(UIUtils.getString(R.string.manuscript_new));
        }
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutmanager);
        associatedContentAdapter = new ManuscriptListAdapter(this, listDatas);
        recyclerviewList.setAdapter(associatedContentAdapter);
        associatedContentAdapter.setshr("1","my");
        if (type==1||type==2){
            // type + "" turns, for example, type 2 into the string "2" for the request.
            mPresenter.requestOperationalHistoryList(1, page, "", type + "",false);
        }else{
            mPresenter.requestOperationalHistoryList(1, page, "", "",true);
        }
        initListener();
        setHint();
    }
    /**
     * Builds the hint as a SpannableString so the 13sp size applies only to the hint, not to the
     * text the user types.
     */
    public void setHint(){

        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_name));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);
    }


    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Only flag 1 is handled. The page value at the moment of failure decides which indicator
        // is stopped, and page is not advanced, so the next attempt asks for the same page.
        if (flag == 1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutList.finishRefresh(false);
            } else {
                refreshLayoutList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Unchecked cast; for flag 1 the presenter only sends a non-empty list here.
        List<AssociatedContentListBean> beans = (List<AssociatedContentListBean>) object;
        if (flag == 1) {
            loadViewHelper.showContent();
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(beans);
                associatedContentAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                // A fresh first page clears any no-more-data state left over from earlier paging.
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
                listDatas.addAll(beans);
                associatedContentAdapter.notifyDataSetChanged();
            }
        }
        // Advances on every success, whatever the flag; after page 1 arrives, the counter is 2 for
        // the next load-more.
        page++;
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // On page 1, an empty reply clears the rows and shows the empty view; on later pages it
        // only stops the load-more indicator, and page is not advanced.
        if (flag == 1) {
            if (page == 1) {
                listDatas.clear();
                associatedContentAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
            }
        } else if (flag == 2) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                page = 1;
                if (type==1||type==2){
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), type + "",false);
                }else{
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), "",true);
                }
                break;
        }
    }

    @Override
    public void dealLoadViewRetry() {
        // A retry from the error view restarts at page 1 with an empty title, even if text is
        // still in the search box.
        super.dealLoadViewRetry();
        page = 1;
        if (type==1||type==2){
            mPresenter.requestOperationalHistoryList(1, page, "", type + "",false);
        }else{
            mPresenter.requestOperationalHistoryList(1, page, "", "",true);
        }
    }

    private void initListener() {
        tv_right.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        // Pull-to-refresh restarts from page 1 but keeps the current search text.
        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (type==1||type==2){
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), type + "",false);
                }else{
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), "",true);
                }
            }
        });

        // With auto load-more off, the next page is requested only when the user pulls up at the
        // end of the list.
        refreshLayoutList.setEnableAutoLoadMore(false);
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more leaves page unchanged and relies on loadSuccess having already
                // advanced it.
                if (type==1||type==2){
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), type + "",false);
                }else{
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), "",true);
                }
            }
        });

        associatedContentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // pos indexes listDatas directly; the content type chooses the detail screen and
                // F_Id is passed as its id.
                goToDeails(listDatas.get(pos).getContentType(), listDatas.get(pos).getF_Id());
            }

        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty search box only shows a toast; any other text restarts the search at
                // page 1.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                } else {
                    page = 1;
                    if (type==1||type==2){
                        mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), type + "",false);
                    }else{
                        mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), "",true);
                    }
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
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Emptying the box reloads page 1 with no filter text, so clearing a search brings
            // back the full list without tapping search.
            if (s.length() == 0) {
                page = 1;
                if (type==1||type==2){
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), type + "",false);
                }else{
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), "",true);
                }
            }

        }
    };

    /**
     * With no rows, this requests page 1 directly. Otherwise it starts the refresh layout's
     * animated refresh, whose OnRefreshListener reloads page 1 with the current search text.
     * Exceptions thrown here are caught and dropped.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                if (type==1||type==2){
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), type + "",false);
                }else{
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), "",true);
                }
            } else {
                refreshLayoutList.autoRefresh();
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200, which goToDeails uses for every detail screen, triggers a
        // refresh, whatever the resultCode.
        if (requestCode == 200) {
            autoRefresh();
        }
    }


    /**
     * Maps the content type to a detail activity: 0 ImageTextDetailLookActivity, 1
     * AtlasDetailLookActivity, 2 LinkDetailLookActivity, 3 VideoDetailLookActivity, 5
     * LiveDetailLookActivity, 6 VideoDetailLookOnDemandActivity, 7
     * AudioDetailLookOnDemandActivity. Any other value, such as 4, opens nothing. Each screen gets
     * the id as "manuscriptdid" and "from" set to "20"; only types 0 and 2 also carry "status".
     */
    public void goToDeails(int status, String id) {
        Intent bundle;
        if (status == 0) {
            bundle = new Intent(this, ImageTextDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("status", status);
            bundle.putExtra("from", "20");
            this.startActivityForResult(bundle, 200);

        } else if (status == 1) {
            bundle = new Intent(this, AtlasDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "20");
            this.startActivityForResult(bundle, 200);
        } else if (status == 2) {
            bundle = new Intent(this, LinkDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("status", status);
            bundle.putExtra("from", "20");
            this.startActivityForResult(bundle, 200);
        } else if (status == 3) {
            bundle = new Intent(this, VideoDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "20");
            this.startActivityForResult(bundle, 200);
        } else if (status == 5) {
            bundle = new Intent(this, LiveDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "20");
            this.startActivityForResult(bundle, 200);
        }  else if (status == 6) {
            bundle = new Intent(this, VideoDetailLookOnDemandActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "20");
            this.startActivityForResult(bundle, 200);
        }   else if (status == 7) {
            bundle = new Intent(this, AudioDetailLookOnDemandActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "20");
            this.startActivityForResult(bundle, 200);
        }


    }
}
