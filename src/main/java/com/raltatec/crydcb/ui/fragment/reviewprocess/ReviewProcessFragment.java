/*
 * Shows a paged, searchable list of manuscripts for the status given to the constructor, and opens
 * a detail screen for a tapped item. Every list request passes 1 as its leading argument, and the
 * load callbacks check for that value. They use the shared page field to tell a first page, which
 * replaces listDatas, from a later one, which is appended. onResume, pull-to-refresh, retry,
 * clearing the search box and autoRefresh restart at page 1 with no search term. The search button
 * restarts with the typed term.
 */
package com.raltatec.crydcb.ui.fragment.reviewprocess;

import android.annotation.SuppressLint;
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
import com.raltatec.crydcb.ui.act.reviewers.manuscriptlist.ManuscriptListPresenter;
import com.raltatec.crydcb.ui.act.reviewers.manuscriptlist.ManuscriptListView;
import com.raltatec.crydcb.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raltatec.crydcb.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.manuscriptlist.ManuscriptListAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ReviewProcessFragment extends BaseFragment<ManuscriptListPresenter> implements ManuscriptListView {
    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;
    Unbinder unbinder;
    ManuscriptListAdapter manuscriptListAdapter;
    /**
     * Backing list handed to the adapter in initData; it is only cleared and appended to, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();
    /**
     * Next page to request. Each restart sets it to 1 and loadSuccess increments it, so once the
     * first page arrives it is 2 and the next load-more asks for page 2. loadFail and loadEmpty
     * read it to tell a pending refresh (1) from a load-more.
     */
    int page = 1;
    /**
     * Status passed unchanged to every list request; set through the constructor.
     */
    String status = "0";
    /**
     * Search term of the current first page; later pages reuse it.
     */
    String searchKey = "";
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    public ReviewProcessFragment() {
    }

    /**
     * The status value arrives through a non-default constructor, which is why ValidFragment is
     * suppressed; it is also kept in the arguments, so a framework-recreated instance gets it back.
     */
    public ReviewProcessFragment(String status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the status back from the arguments, so an instance the framework rebuilds sends
        // the same status as the one first created.
        status = getArguments().getString("status");
    }

    @Override
    protected ManuscriptListPresenter createPresenter() {
        return new ManuscriptListPresenter(this);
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
        // Reloads the first page on every resume, including the return from a detail screen opened
        // by goToDeails, and drops any search term.
        page = 1;
        searchKey = "";
        mPresenter.requestManuscirptdPendingReviewList(1, page, "", status);

    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(layoutmanager);
        manuscriptListAdapter = new ManuscriptListAdapter(getActivity(), listDatas);
        recyclerviewTaskList.setAdapter(manuscriptListAdapter);
        manuscriptListAdapter.setshr("", "sg");
        // Shows the search row; MyTaskListFragment inflates the same layout and never touches this
        // row.
        rlSearch.setVisibility(View.VISIBLE);
        setHint();
        initListener();
    }

    /**
     * The size span covers the whole hint text, so only the hint is drawn at 13dp while typed text
     * keeps the EditText's own size.
     */
    public void setHint() {
        SpannableString stringsearch = new SpannableString(getResources().getString(R.string.search_by_name));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);// 第一个参数表示大小，第二个参数true指按DIP，false指按PX
        stringsearch.setSpan(span, 0, stringsearch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Shows the error state and closes whichever gesture is pending with a failed result: the
        // refresh while page is still 1, otherwise the load-more. page is not advanced, so the
        // next pull-up asks for the same page.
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
        // The unchecked cast runs before the flag check, so any object that reaches here must be a
        // List, whatever the flag.
        List<AssociatedContentListBean> beans = (List<AssociatedContentListBean>) object;
        if (flag == 1) {
            loadViewHelper.showContent();
            // A first page replaces the whole list and clears any no-more-data state, so pull-up
            // loading works again after a new query.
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
        // Advances after every success, e.g. page 3 becomes 4 once the third page is appended, so
        // the next load-more continues from there.
        page++;
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {

            // An empty first page clears the list and shows the empty state; an empty later page
            // only closes the load-more, keeping the items and leaving page unchanged.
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
        page = 1;
        searchKey = "";
        mPresenter.requestManuscirptdPendingReviewList(1, page, "", status);
    }

    private void initListener() {
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                searchKey = "";
                mPresenter.requestManuscirptdPendingReviewList(1, page, "", status);
            }
        });
        // With automatic loading at the bottom turned off, the next page is requested only by the
        // pull-up gesture handled below.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Sends the current page and the stored searchKey, so more results continue the
                // query that filled page 1.
                mPresenter.requestManuscirptdPendingReviewList(1, page, searchKey, status);
            }
        });
        manuscriptListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                AssociatedContentListBean bean = listDatas.get(pos);
                // The item's content type, not the fragment's status field, picks the detail
                // screen.
                goToDeails(bean.getContentType(), bean.getF_Id());
            }
        });
        llSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * Requests the first page directly when nothing is shown yet. Otherwise it asks the layout to
     * run its refresh, which reaches the onRefresh listener and the same page-1 request. Any
     * exception, such as from a view or presenter not yet set up, is caught and ignored.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                searchKey = "";
                mPresenter.requestManuscirptdPendingReviewList(1, page, "", status);
            } else {
                refreshLayoutTaskList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only calls super; after a detail screen closes, onResume reloads the list, so no result is
     * read here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only afterTextChanged acts; the other two callbacks just log. When the box becomes empty,
     * the first page is reloaded with no filter, so clearing the text restores the full list
     * without pressing search.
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
                searchKey = "";
                mPresenter.requestManuscirptdPendingReviewList(1, page, "", status);
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.ll_search == v.getId()) {

            // An empty box shows a toast and sends no request.
            if (etSearch.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
            } else {
                page = 1;
                // The typed text is sent as the search term. A later load-more keeps it; a later
                // refresh or retry sends "" and so drops the filter.
                searchKey = etSearch.getText().toString();
                mPresenter.requestManuscirptdPendingReviewList(1, page, searchKey, status);
            }
        }
    }

    /**
     * The parameter named status shadows the field and carries the item's content type. Each
     * branch passes the id as manuscriptdid and "from" as "1" and uses request code 200; only
     * types 0 and 2 also pass the type as status. Values without a branch open nothing.
     */
    public void goToDeails(int status, String id) {
        if (status == 0) {
            Intent bundle = new Intent(getActivity(), ImageTextDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("status", status);
            bundle.putExtra("from", "1");
            startActivityForResult(bundle, 200);
        } else if (status == 1) {
            Intent bundle = new Intent(getActivity(), AtlasDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "1");
            startActivityForResult(bundle, 200);
        } else if (status == 2) {
            Intent bundle = new Intent(getActivity(), LinkDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("status", status);
            bundle.putExtra("from", "1");
            startActivityForResult(bundle, 200);
        } else if (status == 3) {
            Intent bundle = new Intent(getActivity(), VideoDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "1");
            startActivityForResult(bundle, 200);
        } else if (status == 5) {
            Intent bundle = new Intent(getActivity(), LiveDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "1");
            startActivityForResult(bundle, 200);
        } else if (status == 6) {      ///视频点播
            Intent bundle = new Intent(getActivity(), VideoDetailLookOnDemandActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "1");
            startActivityForResult(bundle, 200);
        } else if (status == 7) {      ///音频点播
            Intent bundle = new Intent(getActivity(), AudioDetailLookOnDemandActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "1");
            startActivityForResult(bundle, 200);
        }

    }
}
