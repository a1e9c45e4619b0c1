/*
 * Shows a paged list of content-library manuscripts filtered by status and department, with a
 * keyword search and an advanced filter search, and opens a detail screen when an item is tapped.
 * Every fetch calls the presenter's requestContentLibList with the page, status, six filter
 * strings and a department id. Results come back through loadSuccess, loadEmpty or loadFail, which
 * update listDatas for the adapter. Each first-page request stores its filters in lastQuery, and
 * load-more replays lastQuery with the current page, so page and lastQuery are always set
 * together. A ManuscriptRefreshEntity posted on EventBus reloads the list through autoRefresh.
 */
package com.raltatec.crydcb.ui.fragment.manuscriptgallery;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;
import com.raltatec.crydcb.entity.ManuscriptRefreshEntity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The constructor also copies its arguments into a Bundle, so onCreate can restore status, from
 * and departmentid when the system rebuilds the fragment through the no-arg constructor.
 */
@SuppressLint("ValidFragment")
public class ManuscriptGalleryListFragment extends BaseFragment<ManuscriptGalleryListPresenter> implements ManuscriptGalleryListView {
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;
    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    ManuscriptListAdapter manuscriptListAdapter;
    /**
     * Passed to the adapter in initData; the callbacks change it in place and item clicks index
     * into it by position.
     */
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();
    /**
     * Next page to request: reset to 1 by every first-page request and advanced only by a flag-1
     * success, so a failed or empty load-more asks for the same page again.
     */
    int page = 1;
    @BindView(R.id.ll_comtent)
    LinearLayout llComtent;
    /**
     * Sent unchanged as the status argument of every request.
     */
    String status = "";
    /**
     * Given to the adapter and passed as the "from" extra to every detail screen.
     */
    String from = "";
    /**
     * Default department filter used by refresh, retry, keyword search and autoRefresh.
     */
    String departmentid = "";
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Keyword, issuance flag, author, editor, start time, end time and departmentid of the last
     * first-page request, reused when loading more.
     */
    private String[] lastQuery;

    public ManuscriptGalleryListFragment() {
    }

    public ManuscriptGalleryListFragment(String status, String from, String departmentid) {
        this.status = status;
        this.from = from;
        this.departmentid = departmentid;
        // Preset here, and in onCreate when still null, so load-more can read all seven entries
        // after onCreate.
        this.lastQuery = new String[]{"", "", "", "", "", "", departmentid};
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("from", from);
        args.putString("departmentid", departmentid);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = getArguments().getString("status");
        from = getArguments().getString("from");
        departmentid = getArguments().getString("departmentid");
        // An instance built by the no-arg constructor has no lastQuery yet; this fills it from the
        // restored departmentid.
        if (lastQuery == null) {
            lastQuery = new String[]{"", "", "", "", "", "", departmentid};
        }
    }

    @Override
    protected ManuscriptGalleryListPresenter createPresenter() {
        return new ManuscriptGalleryListPresenter(this);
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

    /**
     * Unlike the review list, nothing reloads on resume. Returning from a detail screen leaves the
     * rows as they are; reloads come from pulling, retry or the EventBus event.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // Sends the first-page request before the list is set up; its callbacks write to the
        // adapter created below.
        toRefresh();
        // Registers onMessage, which runs on the main thread for each ManuscriptRefreshEntity that
        // is posted.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(layoutmanager);
        manuscriptListAdapter = new ManuscriptListAdapter(getActivity(), listDatas);
        recyclerviewTaskList.setAdapter(manuscriptListAdapter);
        manuscriptListAdapter.setshr("", from);
        rlSearch.setVisibility(View.VISIBLE);
        setHint();
        initListener();
    }

    public void setHint() {
        SpannableString stringsearch = new SpannableString(getResources().getString(R.string.search_by_name));
        // Sets the whole hint in 13 dp text; the hint span leaves typed text at its normal size.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringsearch.setSpan(span, 0, stringsearch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }

    public void toRefresh() {
        // Does nothing while the presenter is missing. Otherwise it resets to page 1 and the
        // default filters, storing them in lastQuery before sending the same values.
        if (mPresenter != null) {
            page = 1;
            lastQuery = new String[]{"", "", "", "", "", "", departmentid};
            mPresenter.requestContentLibList(1, page, status, "", "", "", "", "", "", departmentid);
        }
    }

    @Override
    public void loadStart(Object object, int flag) {
    }

    @Override
    public void loadFail(Object object, int flag) {
        // Only flag 1 is handled. A page of 1 means the refresh indicator was running and anything
        // higher means load-more. page stays the same for a retry.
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
        // Closes the loading dialog before the flag check, so it closes for every response.
        closeLoadingDialog();
        if (flag == 1) {
            List<AssociatedContentListBean> beans = (List<AssociatedContentListBean>) object;
            loadViewHelper.showContent();
            // Example: a first page of 10 items replaces the rows and moves page to 2; a load-more
            // then sends page 2 with lastQuery and appends what it gets.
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
            // Inside the flag check, so responses with other flags leave page unchanged.
            page++;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        closeLoadingDialog();
        if (flag == 1) {
            // An empty first page clears old rows, shows the empty view and re-enables load-more.
            // An empty later page only stops the spinner and keeps the rows.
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
        super.dealLoadViewRetry();
        // Retry goes through toRefresh, so it also discards any keyword or advanced filters.
        toRefresh();
    }

    private void initListener() {
        llSearch.setOnClickListener(this);
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh drops the keyword and the advanced filters, including a
                // departmentid given to searchData, and goes back to the field value.
                page = 1;
                lastQuery = new String[]{"", "", "", "", "", "", departmentid};
                mPresenter.requestContentLibList(1, page, status, "", "", "", "", "", "", departmentid);
            }
        });
        // Auto load-more is off; pulling up at the end of the list starts the next page.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Reuses the current page, already advanced by the last success, and the last filters.
                mPresenter.requestContentLibList(1, page, status, lastQuery[0], lastQuery[1], lastQuery[2], lastQuery[3], lastQuery[4], lastQuery[5], lastQuery[6]);
            }

        });
        manuscriptListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // Treats pos as an index into listDatas, so adapter positions have to line up with
                // this list.
                AssociatedContentListBean bean = listDatas.get(pos);
                goToDeails(bean.getContentType(), bean.getF_Id());
            }
        });
    }

    public void autoRefresh() {
        try {
            // With no rows it requests page 1 directly with the default filters. Otherwise it
            // starts the layout's refresh, which runs the OnRefreshListener above with the same
            // reset.
            if (listDatas.size() <= 0) {
                page = 1;
                lastQuery = new String[]{"", "", "", "", "", "", departmentid};
                mPresenter.requestContentLibList(1, page, status, "", "", "", "", "", "", departmentid);
            } else {
                refreshLayoutTaskList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds nothing to the base handling, and since onResume does not reload, the list is not
        // refreshed after a detail screen returns.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //先判断内容类型 0 图文 1 图集 2 链接 3 视频 5 直播 6 点播 7 音频
    public void goToDeails(int status, String id) {
        // Each branch opens the detail activity for one content type with request code 200, the
        // item id under "manuscriptdid" and the from field. Only types 0 and 2 also pass the type
        // as "status"; a type matching no branch opens nothing.
        if (status == 0) {//图文
            Intent bundle = new Intent(getActivity(), ImageTextDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("status", status);
            bundle.putExtra("from", from);
            startActivityForResult(bundle, 200);
        } else if (status == 1) {//图集
            Intent bundle = new Intent(getActivity(), AtlasDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", from);
            startActivityForResult(bundle, 200);
        } else if (status == 2) {//链接
            Intent bundle = new Intent(getActivity(), LinkDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("status", status);
            bundle.putExtra("from", from);
            startActivityForResult(bundle, 200);
        } else if (status == 3) {//视频
            Intent bundle = new Intent(getActivity(), VideoDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", from);
            startActivityForResult(bundle, 200);
        } else if (status == 5) {//直播
            Intent bundle = new Intent(getActivity(), LiveDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", from);
            startActivityForResult(bundle, 200);
        } else if (status == 6) {//点播
            Intent bundle = new Intent(getActivity(), VideoDetailLookOnDemandActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", from);
            startActivityForResult(bundle, 200);
        } else if (status == 7) {//音频
            Intent bundle = new Intent(getActivity(), AudioDetailLookOnDemandActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", from);
            startActivityForResult(bundle, 200);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_search) {
            // An empty box only shows a toast, so no request is sent and page and lastQuery keep
            // their values.
            if (etSearch.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                return;
            }
            page = 1;
            // Keyword search resets to page 1 and clears the other filters. Later load-more calls
            // keep the keyword; refresh calls drop it again.
            lastQuery = new String[]{etSearch.getText().toString(), "", "", "", "", "", departmentid};
            mPresenter.requestContentLibList(1, page, status, etSearch.getText().toString(), "", "", "", "", "", departmentid);
        }
    }

    /**
     * Advanced filter search from page 1 with an empty keyword. The departmentid argument
     * overrides the field for this search and its load-more pages; refresh uses the field value.
     */
    public void searchData(String issuanceflag, String author, String editor, String starttime, String endtime, String departmentid) {
        page = 1;
        // Stores these filters for load-more; status still comes from the field, not from this
        // call.
        lastQuery = new String[]{"", issuanceflag, author, editor, starttime, endtime, departmentid};
        mPresenter.requestContentLibList(1, page, status, "", issuanceflag, author, editor, starttime, endtime, departmentid);
    }

    /**
     * 刷新列表
     *
     * @param updateContent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ManuscriptRefreshEntity updateContent) {
        // With an empty list this reloads page 1 directly; otherwise it starts the
        // pull-to-refresh, which resets the filters before requesting.
        autoRefresh();
    }
}
