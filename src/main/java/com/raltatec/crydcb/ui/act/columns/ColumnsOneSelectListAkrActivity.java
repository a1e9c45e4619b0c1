/*
 * Shows the column tree from requestGetIssuanceAkrColumnsList for picking any number of columns
 * and returns them as comma-joined id and name strings. initData reads the intent extras, attaches
 * a SimpleTreeRecyclerOneAkrAdapter over mDatas and gives it the caller's earlier selections. It
 * then requests the list with flag 1. loadSuccess converts each ColumnsListBean into a Node,
 * passes mDatas to the adapter and shows content or the empty state; failures and empty results
 * change the load view only for flag 1. A click on tv_right runs getSelectData, which returns the
 * checked nodes or shows a toast.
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

public class ColumnsOneSelectListAkrActivity extends BaseActivity<ColumnsListPresenter> implements ColumnsListView{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewColumnsList;
    int num = 0;
    int columns;// 100 栏目， 200 引用栏目
    // 要转换的集合数据
    protected List<Node> mDatas = new ArrayList<>();
    // 适配器
    private SimpleTreeRecyclerOneAkrAdapter mAdapter;
    String type = "";
    /**
     * Earlier selections from the serializable selectColumnsList extra; if the extra is absent,
     * this becomes null rather than the empty list.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();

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
        columns = getIntent().getIntExtra("columns", 0);
        selectColumnsList  = (List<SelectColumnsBean>) getIntent().getSerializableExtra("selectColumnsList");
        type = getIntent().getStringExtra("type");
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewColumnsList.setLayoutManager(layoutmanager);
        // 设置RecycleView
        mAdapter = new SimpleTreeRecyclerOneAkrAdapter(recyclerviewColumnsList, this, mDatas, 1, R.mipmap.tree_ex, R.mipmap.tree_ec);
        recyclerviewColumnsList.setAdapter(mAdapter);
        // Handed over before the request is issued, so the adapter holds them before loadSuccess
        // adds any nodes.
        mAdapter.setSelectList(selectColumnsList);
        // 加载数据
        mPresenter.requestGetIssuanceAkrColumnsList(1, type);

        tv_right.setOnClickListener(this);

    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Unlike ColumnsOnDemandListActivity, a failure for any other flag leaves the load view
        // unchanged.
        if (flag == 1) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            List<ColumnsListBean> columnsListBeans = (List<ColumnsListBean>) object;
            initDatas(columnsListBeans);
            mAdapter.addData(mDatas);


            // The state follows this response's size, not the total in mDatas.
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
        // Repeats the initData request with flag 1 and the current type.
        mPresenter.requestGetIssuanceAkrColumnsList(1, type);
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
            mDatas.add(new Node(columnsListBean.getF_Id(), columnsListBean.getF_ParentId(), columnsListBean.getF_FullName()));
        }
    }

    /**
     * Collects every checked node, appending each name and id followed by a comma. For checked
     * nodes A (id 3) and B (id 7), the builders hold "A,B," and "3,7,".
     */
    public void getSelectData() {
        boolean isHinHavelect = false;
        List<Node> list = mAdapter.getAllNodes();
        StringBuilder selectName = new StringBuilder();
        StringBuilder selectId = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                selectName.append(list.get(i).getName() + ",");
                selectId.append((String) list.get(i).getId() + ",");
                isHinHavelect = true;
            }
        }
        if (isHinHavelect) {
            Intent intent = new Intent();
            // Dropping the last character removes the trailing comma, giving "3,7" and "A,B". The
            // builder can never be empty here, because isHinHavelect means at least one append
            // happened.
            intent.putExtra("id", selectId.substring(0, selectId.length() - 1));
            intent.putExtra("name", selectName.substring(0, selectName.length() - 1));
            // RESULT_OK is returned whatever the columns extra holds.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        }


    }


}
