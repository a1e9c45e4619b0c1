/*
 * Picks content items to link to a task and submits them. initData seeds selectIds from the ids
 * already linked, wires the adapter and listeners, then loads page 1. page holds the next page to
 * fetch: refresh, search and retry reset it to 1, load-more reuses it, and only a flag-1 success
 * advances it. selectIds is the record of what is chosen across pages; each loaded bean gets its
 * check state from it, and item taps update it. Finish joins selectIds and sends them as flag 2,
 * and the flag-2 empty callback is treated as success and closes with RESULT_OK.
 */
package com.raltatec.crydcb.ui.act.contentlibrary.associatedcontent;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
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
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.contentlibrary.associatedcontent.AssociatedContentAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * desc   : 关联内容（绑稿完成任务）
 * <p>
 * Opened from the task detail with "taskid" and the ids already linked ("linkcontentid", comma
 * separated). Lists the user's content page by page (flag 1), the linked ones pre-selected;
 * "finish" sends the selected ids with requestFinishTask (flag 2) and closes with RESULT_OK.
 */
public class AssociatedContentActivity extends BaseActivity<AssociatedContentPresenter> implements AssociatedContentView {

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    AssociatedContentAdapter associatedContentAdapter;
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();
    /**
     * 下一次请求的页码，请求成功后才加一
     */
    int page = 1;
    String taskid;
    String linkcontentid;
    /**
     * 已选的 id（含翻页前选中的），翻页和刷新后据此恢复勾选
     */
    List<String> selectIds = new ArrayList<>();

    @Override
    protected AssociatedContentPresenter createPresenter() {
        return new AssociatedContentPresenter(this);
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
        setShowTitle(true, getResources().getString(R.string.associated_content), true, UIUtils.getString(R.string.finish));
    }

    @Override
    protected void initData() {
        taskid = getIntent().getStringExtra("taskid");
        linkcontentid = getIntent().getStringExtra("linkcontentid");
        if (linkcontentid != null && linkcontentid.length() > 0) {
            // Example: "4,9" becomes ["4", "9"]. These ids count as chosen even if their items are
            // never loaded.
            selectIds.addAll(Arrays.asList(linkcontentid.split(",")));
        }
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutmanager);
        associatedContentAdapter = new AssociatedContentAdapter(this, listDatas);
        recyclerviewList.setAdapter(associatedContentAdapter);
        setHint();
        initListener();
        requestList();
    }

    public void setHint() {
        SpannableString stringsearch = new SpannableString(getResources().getString(R.string.please_enter_search_name));
        // The span covers the whole hint and shrinks only the hint text to 13dp (true means dip
        // units), without changing the size of typed text.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringsearch.setSpan(span, 0, stringsearch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }

    private void requestList() {
        // The search box is read at call time, so load-more pages use whatever text is in the box
        // now, not necessarily the text of the last search.
        mPresenter.requestLinkContentList(1, page, LoginUtils.getF_Id(), etSearch.getText().toString());
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showError();
            // page only advances on success, so page 1 here means a first-page load failed; this
            // closes the matching indicator, refresh or load-more, as failed.
            if (page == 1) {
                refreshLayoutList.finishRefresh(false);
            } else {
                refreshLayoutList.finishLoadMore(false);
            }
        } else if (flag == 2) {
            // For the finish request, object is treated as the message to show.
            CustomToast.showShortGravityCenter((String) object);
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            List<AssociatedContentListBean> beans = (List<AssociatedContentListBean>) object;
            loadViewHelper.showContent();
            // The first page replaces the list and clears any earlier no-more-data state.
            if (page == 1) {
                listDatas.clear();
                refreshLayoutList.finishRefresh();
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
            }
            for (AssociatedContentListBean bean : beans) {
                // Check state comes from selectIds, so picks made before a refresh or on other
                // pages survive; e.g. with selectIds ["5"], a bean with id "5" arrives checked.
                bean.setSelect(selectIds.contains(bean.getF_Id()));
                listDatas.add(bean);
            }
            associatedContentAdapter.notifyDataSetChanged();
            // Incrementing only on success means a failed load-more asks for the same page again.
            page++;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            // An empty first page empties the list and shows the empty view; an empty later page
            // only ends the load-more.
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
            //绑稿完成
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            // The finish request reports completion through loadEmpty with flag 2; the result
            // carries no data.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // A retry always restarts from the first page.
        page = 1;
        requestList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The check uses selectIds, not the visible list, so ids passed in by the caller
                // are enough to submit.
                if (selectIds.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_associated_content));
                    return;
                }
                // Example: ["3", "9"] is joined as "3,9".
                StringBuilder ids = new StringBuilder();
                for (String id : selectIds) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(id);
                }
                mPresenter.requestFinishTask(2, taskid, ids.toString());
                break;
            case R.id.ll_search:
                // A search restarts at page 1, so its results replace the current list.
                page = 1;
                requestList();
                break;
        }
    }

    private void initListener() {
        tv_right.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                requestList();
            }
        });
        // With auto load-more off, the next page loads only when the user pulls up.
        refreshLayoutList.setEnableAutoLoadMore(false);
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestList();
            }
        });
        associatedContentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // isSelect is read after setSelectItem, so selectIds follows whatever state the
                // adapter leaves on the bean; the contains check keeps ids unique.
                String id = listDatas.get(pos).getF_Id();
                associatedContentAdapter.setSelectItem(id);
                if (listDatas.get(pos).isSelect()) {
                    if (!selectIds.contains(id)) selectIds.add(id);
                } else {
                    selectIds.remove(id);
                }
            }
        });
    }
}
