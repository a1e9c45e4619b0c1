/*
 * Shows a paged, pull-to-refresh content list for picking manuscripts and returns the picked items
 * to the caller in the "list" extra. Loading starts with a permission request (flag 7), and its
 * answer sets departmentid. Content pages are then requested under flag 1, with the page field
 * tracking the next page to fetch. The caller's current selection, passed as "selectlist", is
 * marked again in the adapter after each page arrives. The "from" extra chooses both the adapter
 * mode and whether video items are filtered out of the list.
 */
package com.raltatec.crydcb.ui.act.issuance;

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

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;
import com.raltatec.crydcb.ui.act.contentlibrary.associatedcontent.AssociatedContentPresenter;
import com.raltatec.crydcb.ui.act.contentlibrary.associatedcontent.AssociatedContentView;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.SelectManuscripAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectManuscripActivity extends BaseActivity<AssociatedContentPresenter> implements AssociatedContentView {

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.ll_search_content)
    LinearLayout ll_search_content;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutList;
    SelectManuscripAdapter selectManuscripAdapter;
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Next page to request; a value of 1 means the next reply replaces the list instead of
     * appending to it.
     */
    int page = 1;
    /**
     * Empty when the user holds the search permission, otherwise the user's own department id; set
     * by the flag 7 reply and passed to every list request.
     */
    String departmentid;
    /**
     * Last tapped position; -1 until an item is clicked.
     */
    int selectedPosition = -1;

    /**
     * Caller's selection and source tag, both read from the intent in initData.
     */
    List<AssociatedContentListBean> selectManuscriptList;
    String from;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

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
        setShowTitle(true, getResources().getString(R.string.manuscript_new), true, UIUtils.getString(R.string.finish));
    }

    @Override
    protected void initData() {
        ll_search_content.setVisibility(View.GONE);

        selectManuscriptList = (List<AssociatedContentListBean>) getIntent().getSerializableExtra("selectlist");

        from = getIntent().getStringExtra("from");




        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutmanager);
        // from is passed to the adapter as well, so how it marks selections can depend on the
        // caller.
        selectManuscripAdapter = new SelectManuscripAdapter(this, listDatas, from);
        recyclerviewList.setAdapter(selectManuscripAdapter);

        // No list request is made here; it is chained from the permission reply so that
        // departmentid is set before the first page is fetched.
        mPresenter.requestGetSearchContentPermission(7);

        initListener(); //初始化监听器
        setHint();
    }

    public void setHint() {
        SpannableString stringsearch = new SpannableString(getResources().getString(R.string.please_enter_search_name));
        // 13 with dip set to true draws the whole hint at 13dp, whatever the EditText's text size.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringsearch.setSpan(span, 0, stringsearch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }


    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Only the list request has failure handling; page 1 means a refresh was running and any
        // higher page means a load-more, and the matching animation is closed as failed.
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

        if (flag == 7) {

            boolean ishavepermis = (boolean) object;

            if (ishavepermis) {
                departmentid = "";
            } else {
                departmentid = LoginUtils.getF_DepartmentId();
            }

            // Every list request in this class passes the same fixed filter arguments, and only
            // page and departmentid vary.
            mPresenter.requestContentLibList(1, page, "0", "", "", "", "", "", "", departmentid);

        }

        if (flag == 1) {
            List<AssociatedContentListBean> beans = (List) object;

            loadViewHelper.showContent();
            // Page 1 replaces the list and later pages append to it, both under the same source
            // rule.
            if (page == 1) {
                listDatas.clear();
                // The compared value matches the check below; only an exact match takes this
                // branch and keeps every item.
                if (from != null && from.equals("weChatIssuance")) {
                    listDatas.addAll(beans);
                } else {
                    // Outside that case, items with null text or text containing "<video" are
                    // dropped, so a page of 10 with 2 such items adds 8 rows while page still
                    // advances by one.
                    for (AssociatedContentListBean info : beans) {
                        if (info.getF_ContentText() != null) {
                            if (!info.getF_ContentText().contains("<video")) {
                                listDatas.add(info);
                            }
                        }
                    }
                }

                selectManuscripAdapter.notifyDataSetChanged();

                // After the list is rebuilt, each incoming id is marked again: the WeChat source
                // uses setSelectItem and any other source uses setMicroSelectItem.
                for (int i = 0; i < selectManuscriptList.size(); i++) {


                    if (from != null && from.equals("weChatIssuance")) {
                        selectManuscripAdapter.setSelectItem(selectManuscriptList.get(i).getF_Id());
                    } else {
                        selectManuscripAdapter.setMicroSelectItem(selectManuscriptList.get(i).getF_Id());
                    }

                }

                refreshLayoutList.finishRefresh();
                // A fresh first page turns load-more back on.
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();

                if (from != null && from.equals("weChatIssuance")) {
                    listDatas.addAll(beans);
                } else {
                    for (AssociatedContentListBean info : beans) {
                        if (info.getF_ContentText() != null) {
                            if (!info.getF_ContentText().contains("<video")) {
                                listDatas.add(info);
                            }
                        }
                    }
                }
                selectManuscripAdapter.notifyDataSetChanged();

                // On appended pages the incoming selection is marked with setSelectItem, whatever
                // the source.
                for (int i = 0; i < selectManuscriptList.size(); i++) {
                    selectManuscripAdapter.setSelectItem(selectManuscriptList.get(i).getF_Id());
                }
            }

            // Advances only after a non-empty reply, so an empty reply leaves page unchanged and
            // the next load-more asks for the same page again.
            page++;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {


            // An empty first page clears the old rows and shows the empty view; an empty later
            // page only ends the load-more.
            if (page == 1) {
                listDatas.clear();
                selectManuscripAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
            }
        } else if (flag == 2) {
            // A flag 2 completion closes the screen with RESULT_OK and no result data.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:

                // The result is the adapter's current selection, not selectManuscriptList, and
                // nothing is returned until at least one item is selected.
                if (selectManuscripAdapter.getAllSelect() == null || selectManuscripAdapter.getAllSelect().size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_issuance_manuscript));
                    return;
                }

                Intent resultIntent = new Intent();
                resultIntent.putExtra("list", (Serializable) selectManuscripAdapter.getAllSelect());
                setResult(RESULT_OK, resultIntent);
                finish();

                break;

        }


    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry restarts at page 1 with whatever departmentid the permission reply set.
        page = 1;
        mPresenter.requestContentLibList(1, page, "0", "", "", "", "", "", "", departmentid);
    }

    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Clearing the field resets page so the next load starts over, but it does not trigger
            // a load itself.
            if (s.length() == 0) {
                page = 1;
            }
        }

    };

    private void initListener() {
        tv_right.setOnClickListener(this);

        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.requestContentLibList(1, page, "0", "", "", "", "", "", "", departmentid);

            }
        });
        // Load-more fires only on an explicit pull-up, not automatically when the end of the list
        // is reached.
        refreshLayoutList.setEnableAutoLoadMore(false);
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.requestContentLibList(1, page, "0", "", "", "", "", "", "", departmentid);

            }
        });

        selectManuscripAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // pos indexes listDatas, which holds only the rows the adapter shows after
                // filtering.
                selectedPosition = pos;

                selectManuscripAdapter.setSelectItem(listDatas.get(selectedPosition).getF_Id());

            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty search text only shows a toast; otherwise the first page is reloaded.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));

                } else {
                    page = 1;
                    mPresenter.requestContentLibList(1, page, "0", "", "", "", "", "", "", departmentid);

                }
            }
        });


        etSearch.addTextChangedListener(watcher);

    }


    public void autoRefresh() {
        try {
            // With nothing loaded it requests page 1 directly; otherwise it starts the layout's
            // refresh, which calls the onRefresh listener and so also resets page.
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestContentLibList(1, page, "0", "", "", "", "", "", "", departmentid);
            } else {
                refreshLayoutList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply for request code 100 triggers a refresh, whatever its resultCode.
        if (requestCode == 100) {
            autoRefresh();
        }

    }
}
