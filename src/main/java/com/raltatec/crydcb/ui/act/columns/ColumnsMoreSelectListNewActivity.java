/*
 * Shows the column tree as a multi-select list and hands the checked columns back to the caller.
 * initData reads the intent extras, builds the tree adapter over mDatas, gives it the pre-selected
 * columns and then calls requestColumns, the one hook that subclasses override. The presenter
 * answers through the flag-1 callbacks: loadSuccess turns each bean into a Node and feeds the
 * adapter. Tapping the right toolbar button runs getSelectData, which walks the adapter's nodes.
 */
package com.raltatec.crydcb.ui.act.columns;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.multilevel.treelist.Node;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.bean.release.ColumnsListBean;
import com.raltatec.crydcb.ui.adapter.columns.SimpleTreeRecyclerOneAkrAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目多选：显示栏目树，已选栏目（"selectColumnsList"）预先勾选，
 * 返回所有勾选栏目的 "id" 和 "name"（逗号分隔，顺序一致），结果码 RESULT_OK。
 */
public class ColumnsMoreSelectListNewActivity extends BaseActivity<ColumnsListPresenter> implements ColumnsListView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewColumnsList;
    int columns;// 100 栏目， 200 引用栏目
    // 要转换的集合数据
    protected List<Node> mDatas = new ArrayList<>();
    // 适配器
    private SimpleTreeRecyclerOneAkrAdapter mAdapter;
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();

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
        columns = getIntent().getIntExtra("columns", 0);
        selectColumnsList = (List<SelectColumnsBean>) getIntent().getSerializableExtra("selectColumnsList");
        // The caller may omit "selectColumnsList", so null becomes an empty list and setSelectList
        // never receives null.
        if (selectColumnsList == null) {
            selectColumnsList = new ArrayList<>();
        }
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewColumnsList.setLayoutManager(layoutmanager);
        // 设置RecycleView
        mAdapter = new SimpleTreeRecyclerOneAkrAdapter(recyclerviewColumnsList, this, mDatas, 1, R.mipmap.tree_ex, R.mipmap.tree_ec);
        recyclerviewColumnsList.setAdapter(mAdapter);
        // The selection list is handed over before any data is requested, so it is already in
        // place when the tree arrives.
        mAdapter.setSelectList(selectColumnsList);
        // 加载数据
        requestColumns();
        tv_right.setOnClickListener(this);
    }

    /**
     * 请求栏目树（结果为 flag 1）
     */
    protected void requestColumns() {
        // Flag 1 tags this request, so the load callbacks act only when flag is 1; subclasses
        // replace this call to load a different tree.
        mPresenter.requestColumnsList(1);
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            List<ColumnsListBean> columnsListBeans = (List<ColumnsListBean>) object;
            // Clearing first stops a retry or reload from stacking its nodes on top of earlier
            // ones in mDatas.
            mDatas.clear();
            for (ColumnsListBean bean : columnsListBeans) {
                // Each Node gets the column's id, parent id and name; the nesting comes from the
                // parent ids, not from the list order.
                mDatas.add(new Node(bean.getF_Id(), bean.getF_ParentId(), bean.getF_FullName()));
            }
            mAdapter.addData(mDatas);
            // A successful but empty list shows the empty view rather than an empty tree.
            if (columnsListBeans.size() > 0) {
                loadViewHelper.showContent();
            } else {
                loadViewHelper.showEmpty();
            }
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showEmpty();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // The retry goes through the overridable hook, so a subclass retries its own request.
        requestColumns();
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
     * 点击完成：逗号拼接所有勾选的栏目
     */
    public void getSelectData() {
        StringBuilder selectName = new StringBuilder();
        StringBuilder selectId = new StringBuilder();
        // The ids and names follow the order of getAllNodes and are appended in the same step, so
        // the i-th id matches the i-th name; e.g. checked nodes A (id "3") and B (id "7") give id
        // "3,7" and name "A,B".
        for (Node node : mAdapter.getAllNodes()) {
            if (node.isChecked()) {
                // The separator test uses selectId, so the first checked node gets no leading
                // comma.
                if (selectId.length() > 0) {
                    selectName.append(",");
                    selectId.append(",");
                }
                selectName.append(node.getName());
                // Node ids here come from getF_Id, and the cast requires them to be Strings.
                selectId.append((String) node.getId());
            }
        }
        // If nothing is checked, no result is set: a toast appears and the screen stays open.
        if (selectId.length() > 0) {
            Intent intent = new Intent();
            intent.putExtra("id", selectId.toString());
            intent.putExtra("name", selectName.toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        }
    }
}
