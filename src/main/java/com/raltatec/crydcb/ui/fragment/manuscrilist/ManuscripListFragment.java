/*
 * Shows a paged, searchable list of manuscripts to review and opens a detail screen when an item
 * is tapped. Every fetch goes through the presenter's requestManuscirptdPendingReviewList with the
 * page, a search title and ismy. The answer comes back through loadSuccess, loadEmpty or loadFail,
 * which update listDatas and tell the adapter to redraw. The page and searchKey fields are the
 * shared state. Each reload path (resume, pull-to-refresh, retry, clearing the search box, the
 * empty case of autoRefresh) sets page to 1 and clears searchKey, the search button sets both, and
 * load-more reuses them. The callbacks use the adapter that initData creates.
 */
package com.raltatec.crydcb.ui.fragment.manuscrilist;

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

/**
 * Fragment listing manuscripts for review, with a pull-to-refresh list, manual load-more and a
 * search bar. Arguments come through the constructor, which is why the lint check is
 * suppressed; they are also kept in a Bundle for a fragment that the system rebuilds.
 */
@SuppressLint("ValidFragment")
public class ManuscripListFragment extends BaseFragment<ManuscriptListPresenter> implements ManuscriptListView {
    Unbinder unbinder;
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;
    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    ManuscriptListAdapter manuscriptListAdapter;
    /**
     * Passed to the adapter in initData; the callbacks change this list in place and then call
     * notifyDataSetChanged, and item clicks index into it by position, so it is never replaced
     * with a new list.
     */
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();
    /**
     * Next page to request: set to 1 before each reload and incremented after each loadSuccess, so
     * once the first page arrives it is 2 and the next load-more asks for page 2.
     */
    int page = 1;
    /**
     * Defaults to "0" and is replaced from the arguments in onCreate; initData hands it to the
     * adapter together with ismy.
     */
    String status = "0";
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Sent with every list request; goToDeails also reads it, tagging detail screens with from
     * "20" when it is non-empty and "1" otherwise.
     */
    String ismy;
    /**
     * Title of the last search, sent again by load-more; cleared by every reload of page 1.
     */
    String searchKey = "";

    /**
     * Used when the system rebuilds the fragment; status and ismy then come only from the saved
     * arguments read in onCreate.
     */
    public ManuscripListFragment() {
    }

    /**
     * Keeps both values in fields and in the arguments Bundle, so onCreate restores the same
     * values whichever constructor made the instance.
     */
    public ManuscripListFragment(String status, String ismy) {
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
        // Requires arguments to have been set, because getArguments() returns null for an instance
        // that never received a Bundle.
        status = getArguments().getString("status");
        ismy = getArguments().getString("ismy");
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
        // Runs on every resume, including the return from a detail screen, so the list always
        // reloads from page 1 and any earlier search is dropped.
        page = 1;
        searchKey = "";
        mPresenter.requestManuscirptdPendingReviewList(1, page, "", ismy);
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(layoutmanager);
        // Builds the adapter over listDatas and wires the listeners; the load callbacks and item
        // clicks depend on what is created here.
        manuscriptListAdapter = new ManuscriptListAdapter(getActivity(), listDatas);
        recyclerviewTaskList.setAdapter(manuscriptListAdapter);
        manuscriptListAdapter.setshr(status, ismy);
        rlSearch.setVisibility(View.VISIBLE);
        setHint();
        initListener();
    }

    public void setHint() {
        SpannableString stringsearch = new SpannableString(getResources().getString(R.string.search_by_nameorlable));
        // 13 with dip set to true gives 13 dp text over the whole hint string; a hint span shrinks
        // only the hint and leaves typed text at its normal size.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringsearch.setSpan(span, 0, stringsearch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }

    @Override
    public void loadStart(Object object, int flag) {
    }

    @Override
    public void loadFail(Object object, int flag) {
        // Only flag 1 is handled. The value of page shows which indicator was running: 1 means a
        // refresh, anything higher a load-more. Because page is not advanced, a later load-more or
        // retry asks for the same page again.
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
        List<AssociatedContentListBean> beans = (List<AssociatedContentListBean>) object;
        if (flag == 1) {
            loadViewHelper.showContent();
            // Page 1 replaces the rows and clears the no-more-data state so pulling up works
            // again; later pages append. Example: a first page of 10 items leaves 10 rows and page
            // 2, and a load-more of 10 more gives 20 rows and page 3.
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
        // Sits outside the flag check, so every successful response advances the page, whatever
        // its flag.
        page++;
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            // An empty first page clears the old rows and shows the empty view. An empty later
            // page only stops the load-more spinner, keeps the rows and leaves page unchanged.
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
        // Applies the same reset as onResume: page 1 with no search title.
        page = 1;
        searchKey = "";
        mPresenter.requestManuscirptdPendingReviewList(1, page, "", ismy);
    }

    private void initListener() {
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Drops the search title even if the search box still shows the text, so refreshed
                // results are unfiltered.
                page = 1;
                searchKey = "";
                mPresenter.requestManuscirptdPendingReviewList(1, page, "", ismy);
            }
        });
        // Auto load-more is switched off, so the next page is fetched only when the user pulls up
        // at the end of the list.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses the current page without resetting, so it continues from the last
                // successful load, with the title of the last search.
                mPresenter.requestManuscirptdPendingReviewList(1, page, searchKey, ismy);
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
        // The fragment handles this click itself; onClick runs the base handling first and then
        // checks for ll_search.
        llSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * With no rows it requests page 1 directly. With rows it starts the layout's refresh, which
     * reaches the OnRefreshListener and applies the same reset.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                searchKey = "";
                mPresenter.requestManuscirptdPendingReviewList(1, page, "", ismy);
            } else {
                refreshLayoutTaskList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only afterTextChanged acts, apart from logging. When the box becomes empty it reloads page 1
     * without a search, so deleting the text undoes a search. Typing never searches on its own;
     * only the search button does.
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
                mPresenter.requestManuscirptdPendingReviewList(1, page, "", ismy);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds nothing to the base handling; the list still reloads on return because onResume
        // runs again.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // An empty box shows a toast and sends nothing. Otherwise the text becomes searchKey, so
        // later load-more pages keep asking for the same title.
        if (v.getId() == R.id.ll_search) {
            if (etSearch.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                return;
            }
            page = 1;
            searchKey = etSearch.getText().toString();
            mPresenter.requestManuscirptdPendingReviewList(1, page, searchKey, ismy);
        }
    }

    //先判断内容类型 0 图文 1 图集 2 链接 3 视频 5 直播 6 点播 7 音频
    public void goToDeails(int status, String id) {
        // Each branch opens the detail activity for one content type with request code 200 and the
        // item id under "manuscriptdid". Only types 0 and 2 also pass the type as "status". from
        // is "20" when ismy is non-empty and "1" otherwise; a type matching no branch, such as 4,
        // opens nothing.
        if (status == 0) {//图文
            Intent bundle = new Intent(getActivity(), ImageTextDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("status", status);
            if (ismy != null && ismy.length() > 0) {
                bundle.putExtra("from", "20");
            } else {
                bundle.putExtra("from", "1");
            }
            startActivityForResult(bundle, 200);
        } else if (status == 1) {//图集
            Intent bundle = new Intent(getActivity(), AtlasDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            if (ismy != null && ismy.length() > 0) {
                bundle.putExtra("from", "20");
            } else {
                bundle.putExtra("from", "1");
            }
            startActivityForResult(bundle, 200);
        } else if (status == 2) {//链接
            Intent bundle = new Intent(getActivity(), LinkDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("status", status);
            if (ismy != null && ismy.length() > 0) {
                bundle.putExtra("from", "20");
            } else {
                bundle.putExtra("from", "1");
            }
            startActivityForResult(bundle, 200);
        } else if (status == 3) {//视频
            Intent bundle = new Intent(getActivity(), VideoDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            if (ismy != null && ismy.length() > 0) {
                bundle.putExtra("from", "20");
            } else {
                bundle.putExtra("from", "1");
            }
            startActivityForResult(bundle, 200);
        } else if (status == 5) {//直播
            Intent bundle = new Intent(getActivity(), LiveDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            if (ismy != null && ismy.length() > 0) {
                bundle.putExtra("from", "20");
            } else {
                bundle.putExtra("from", "1");
            }
            startActivityForResult(bundle, 200);
        } else if (status == 6) {//点播
            Intent bundle = new Intent(getActivity(), VideoDetailLookOnDemandActivity.class);
            bundle.putExtra("manuscriptdid", id);
            if (ismy != null && ismy.length() > 0) {
                bundle.putExtra("from", "20");
            } else {
                bundle.putExtra("from", "1");
            }
            startActivityForResult(bundle, 200);
        } else if (status == 7) {//音频
            Intent bundle = new Intent(getActivity(), AudioDetailLookOnDemandActivity.class);
            bundle.putExtra("manuscriptdid", id);
            if (ismy != null && ismy.length() > 0) {
                bundle.putExtra("from", "20");
            } else {
                bundle.putExtra("from", "1");
            }
            startActivityForResult(bundle, 200);
        }
    }
}
