/*
 * Paged, searchable list of manuscripts that can be taken live. The presenter is called with flag
 * 1 for list pages and flag 2 for a live-address lookup, and loadSuccess, loadEmpty and loadFail
 * branch on that flag. The shared page counter is reset to 1 for refresh, search, retry and a
 * cleared search field, and raised before each load-more; page 1 replaces listDatas and later
 * pages append to it. Tapping a row opens the detail screen with request code 200, and coming back
 * calls autoRefresh. The adapter's go-live callback stores the name, fetches the address, then the
 * go-live dialog opens LandscapeActivity.
 */
package com.raltatec.crydcb.ui.act.live.manuscriptslive;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.raltatec.crydcb.ui.act.live.LandscapeActivity;
import com.raltatec.crydcb.ui.act.live.livestreaming.DialogGoLiveCallBack;
import com.raltatec.crydcb.ui.act.livedetaillook.LiveDetailLookNoButtonActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.manuscriptlist.ManuscriptLiveListAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ManuscriptLiveListActivity extends BaseActivity<ManuscriptLiveListPresenter> implements ManuscriptLiveListView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutList;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    /**
     * Changed in place and followed by notifyDataSetChanged, never replaced with a new list.
     */
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();
    ManuscriptLiveListAdapter manuscriptListAdapter;
    /**
     * One-based page number used by every list request; page 1 means replace, anything higher
     * means append.
     */
    int page = 1;
    /**
     * Name from the most recent go-live tap, read later when the address arrives in loadSuccess
     * with flag 2.
     */
    String livenam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected ManuscriptLiveListPresenter createPresenter() {
        return new ManuscriptLiveListPresenter(this);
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

        setShowTitle(true, getResources().getString(R.string.live_manuscript), false, null);

    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutmanager);
        manuscriptListAdapter = new ManuscriptLiveListAdapter(this, listDatas);
        recyclerviewList.setAdapter(manuscriptListAdapter);

        // The first load asks for page 1 with an empty search title.
        mPresenter.requestManuscirptdLiveList(1, page,"");
        setHint();
        initListener();

    }

    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_nameorlable));// 定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);// 设置字体大小 true表示单位是sp
        // The span runs from 0 to the hint's length, so every character of the hint gets the
        // smaller size.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);

    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Only list loads are handled; a failed address lookup (flag 2) shows nothing to the user.
        if (flag == 1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutList.finishRefresh(false);
            } else {
                // Steps back the increment from onLoadMore so the next pull asks for the same page
                // again: a failed page 3 leaves page at 2, and the next pull requests 3.
                page--;
                refreshLayoutList.finishLoadMore(false);

            }
        }

    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showContent();
            List<AssociatedContentListBean> beans = (List<AssociatedContentListBean>) object;
            // A first page replaces the rows and clears any no-more-data state on the layout.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(beans);
                manuscriptListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                refreshLayoutList.setNoMoreData(false);
            } else {
                // Later pages append; nothing here sets no-more-data to true, so load-more stays
                // available.
                refreshLayoutList.finishLoadMore();
                listDatas.addAll(beans);
                manuscriptListAdapter.notifyDataSetChanged();
            }
        } else if (flag == 2) {
            // For flag 2 the object is the address string; livenam is read when start runs, so it
            // holds the last tapped name at that moment.
            DialogUtils.showGoLiveDialog(this, new DialogGoLiveCallBack() {
                @Override
                public void cancel() {
                }

                @Override
                public void start(String mDefinition, String mHorizontalOrVerticalScreen) {
                    startLive(mDefinition, mHorizontalOrVerticalScreen, (String) object,livenam);
                }
            });
        }

    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            // An empty first page clears the rows and swaps in the empty view.
            if (page == 1) {
                listDatas.clear();
                manuscriptListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutList.setNoMoreData(false);
            } else {
                // An empty later page only ends the spinner and keeps the raised page: if page 3
                // is empty, page stays 3 and the next pull requests 4.
                refreshLayoutList.finishLoadMore();

            }
        } else if (flag == 2) {
            // An empty address lookup ends the screen with RESULT_OK after the toast.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.task_finished));
            setResult(RESULT_OK);
            finish();
        }

    }


    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry requests page 1 with an empty title, whatever the search field holds.
        page = 1;
        mPresenter.requestManuscirptdLiveList(1, page, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                // An empty search is refused with a toast; clearing the field reloads through the
                // text watcher instead.
                if (etSearch.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                }else {
                    page = 1;
                    mPresenter.requestManuscirptdLiveList(1, page, etSearch.getText().toString());
                }
                break;
        }
    }

    private void initListener() {
        tv_right.setOnClickListener(this);
        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.requestManuscirptdLiveList(1, page, etSearch.getText().toString());
            }
        });
        // With auto load-more off, further pages load only when the user pulls up at the bottom.
        refreshLayoutList.setEnableAutoLoadMore(false);
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                // page goes up before the request; a failed load-more steps it back in loadFail.
                page++;
                mPresenter.requestManuscirptdLiveList(1, page, etSearch.getText().toString());

            }
        });
        manuscriptListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // pos indexes listDatas directly, the same list the adapter draws from.
                AssociatedContentListBean bean = listDatas.get(pos);
                goToDeails(bean.getContentType(), bean.getF_Id());

            }
        });

        manuscriptListAdapter.setGoLive(new ManuscriptLiveListAdapter.goLive() {
            @Override
            public void goLive(String name, String livestremname) {
                // livenam is set before the stream name is checked, so it changes even when the
                // toast path is taken.
                livenam=name;
                if (livestremname!=null&&livestremname.length()>0){
                    // A non-empty stream name starts the flag-2 lookup; its outcome arrives in
                    // loadSuccess, loadEmpty or loadFail.
                    mPresenter.requestGetLiveAddress(2, livestremname);
                }else {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_live_info));
                }



            }
        });

        llSearch.setOnClickListener(this);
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
            // Fires on every edit but reloads only when the field becomes empty, then asks for
            // page 1 with that empty text.
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestManuscirptdLiveList(1, page, etSearch.getText().toString());
            }

        }
    };

    public void goToDeails(int status, String id) {
        Intent it = new Intent(this, LiveDetailLookNoButtonActivity.class);
        it.putExtra("manuscriptdid", id);
        it.putExtra("from", "1");
        // Request code 200 is matched in onActivityResult, which refreshes whatever the result
        // code.
        startActivityForResult(it, 200);

    }


    public void autoRefresh() {
        try {
            // With no rows, page 1 is requested directly; otherwise the layout's own refresh runs
            // and its onRefresh listener reloads page 1 with the search text.
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestManuscirptdLiveList(1, page, etSearch.getText().toString());
            } else {
                refreshLayoutList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes on any result code, including a cancel.
        if (requestCode == 200) {
            autoRefresh();
        }
    }

    public void startLive(String mDefinition, String mHorizontalOrVerticalScreen,String zhibopath,String name) {
        Bundle bundle = new Bundle();
        bundle.putString("stream_publish_url", zhibopath);
        bundle.putString("name", name);
        bundle.putString("definition", mDefinition);
        bundle.putString("horizontalorverticalscreen", mHorizontalOrVerticalScreen);

        // Uses readyGo, where LiveStreamingActivity uses readyGoThenKill.
        readyGo(LandscapeActivity.class, bundle);

    }
}
