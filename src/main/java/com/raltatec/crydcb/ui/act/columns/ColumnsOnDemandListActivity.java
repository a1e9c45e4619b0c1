/*
 * Shows the column tree for picking one column and returns the choice to the caller. initData
 * reads the intent extras, attaches a SimpleTreeRecyclerAdapter over the shared mDatas list and
 * asks the presenter for the list with flag 1. loadSuccess turns each ColumnsListBean into a Node
 * in mDatas, hands them to the adapter, then switches the load view to content or empty. A click
 * on tv_right runs getSelectData. It sends back the id and name of a checked node and finishes, or
 * shows a toast when no node is checked.
 */
package com.raltatec.crydcb.ui.act.columns;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.release.ColumnsListBean;
import com.raltatec.crydcb.ui.adapter.columns.SimpleTreeRecyclerAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ColumnsOnDemandListActivity extends BaseActivity<ColumnsListPresenter> implements ColumnsListView{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewColumnsList;
    /**
     * These ids are handed to the adapter through setid before any data loads.
     */
    String columnsId;
    String citationColumnsId;
    int num = 0;
    int columns;
    // 要转换的集合数据
    protected List<Node> mDatas = new ArrayList<>();
    // 适配器
    private TreeRecyclerAdapter mAdapter;
    /**
     * When the columns extra equals COLUMNS, the result code is RESULT_OK. Any other value,
     * including the default 0 of a missing extra, makes CITATIONCOLUMNS itself the result code.
     */
    private int COLUMNS = 100;
    private int CITATIONCOLUMNS = 200;

    /**
     * Sent with every list request, including retries; getStringExtra yields null when the extra
     * is absent, replacing this empty default.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected ColumnsListPresenter createPresenter() {
        return new ColumnsListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_columns_layout;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_list_container;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.column_no_colon), true, getResources().getString(R.string.finish));
    }

    @Override
    protected void initData() {
        columns = getIntent().getIntExtra("columns", 0);// 100 栏目， 200 引用栏目
        type = getIntent().getStringExtra("type");
        columnsId = getIntent().getStringExtra("columnsId");
        citationColumnsId = getIntent().getStringExtra("citationColumnsId");
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewColumnsList.setLayoutManager(layoutmanager);
        // 设置RecycleView
        mAdapter = new SimpleTreeRecyclerAdapter(recyclerviewColumnsList, this, mDatas, 1, R.mipmap.tree_ex, R.mipmap.tree_ec);
        ((SimpleTreeRecyclerAdapter) mAdapter).setid(columnsId, citationColumnsId);
        // The adapter is attached before the request, so loadSuccess adds nodes to a list that is
        // already set up.
        recyclerviewColumnsList.setAdapter(mAdapter);
        // 加载数据
        mPresenter.requestColumnsOnDemandList(1, type);
        tv_right.setOnClickListener(this);

    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Only results tagged with flag 1, the value this class passes to the presenter, are
        // handled.
        if (flag == 1) {
            List<ColumnsListBean> columnsListBeans = (List<ColumnsListBean>) object;
            initDatas(columnsListBeans);
            mAdapter.addData(mDatas);
            // Content versus empty is decided by the size of this response, not by the accumulated
            // mDatas.
            if (columnsListBeans.size() > 0) {
                loadViewHelper.showContent();
            } else {
                loadViewHelper.showEmpty();
            }


        }

    }

    @Override
    public void loadEmpty(Object object, int flag) {
        loadViewHelper.showEmpty();
    }

    @Override
    public void dealLoadViewRetry() {
        // Re-issues the same request as initData, with flag 1 and the same type.
        super.dealLoadViewRetry();
        mPresenter.requestColumnsOnDemandList(1, type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                getSelectData();
                break;
        }

    }

    /**
     * 设置数据
     *
     * @param columnsListBeans
     */
    private void initDatas(List<ColumnsListBean> columnsListBeans) {
        for (ColumnsListBean columnsListBean : columnsListBeans) {
            mDatas.add(new Node(columnsListBean.getF_Id(), columnsListBean.getF_ParentId(), columnsListBean
                    .getF_FullName()));
        }
    }

    /**
     * If several nodes are checked, the last one in getAllNodes order is returned, because each
     * checked node overwrites selectName and selectId.
     */
    public void getSelectData() {
        boolean isHinHavelect = false;
        List<Node> list = mAdapter.getAllNodes();
        String selectName = "";
        String selectId = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                selectName = list.get(i).getName();
                selectId = (String) list.get(i).getId();
                isHinHavelect = true;
            }
        }
        if (isHinHavelect) {
            Intent intent = new Intent();
            intent.putExtra("id", selectId);
            intent.putExtra("name", selectName);
            if (columns == COLUMNS) {
                setResult(RESULT_OK, intent);
            } else {
                setResult(CITATIONCOLUMNS, intent);
            }
            finish();
        } else {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        }


    }


}
