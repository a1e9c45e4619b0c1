/*
 * Shows a tree of columns fetched from the server and returns the one the user checked to the
 * calling activity. initData reads the mode and the current ids from the intent, builds the tree
 * adapter and asks the presenter for the list with flag 1. loadSuccess sorts the beans, turns them
 * into Node entries in mDatas and hands them to the adapter. The toolbar's right text triggers
 * getSelectData, which puts the chosen id and name in a result intent; the result code tells the
 * caller which of the two pickers answered.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ColumnsListActivity extends BaseActivity<ColumnsListPresenter> implements ColumnsListView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewColumnsList;


    int num = 0;
    String columnsId;
    String citationColumnsId;
    /**
     * 形成树形结构的数据源
     */
    protected List<Node> mDatas = new ArrayList<>();
    /**
     * Declared as the library's TreeRecyclerAdapter but created as SimpleTreeRecyclerAdapter, so
     * initData casts it back in order to call setid.
     */
    private TreeRecyclerAdapter mAdapter;
    //栏目
    private int COLUMNS = 100;
    //引用栏目
    private int CITATIONCOLUMNS = 200;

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


    /**
     * The mode, read from the intent extra "columns". It defaults to 0 when the extra is absent,
     * and getSelectData treats 0 the same as the citation mode.
     */
    int columns;

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.column_no_colon), true, getResources().getString(R.string.finish));
    }

    @Override
    protected void initData() {
        //判断是栏目还是引用栏目 传过来类型
        columns = getIntent().getIntExtra("columns", 0);
        //当前栏目id
        columnsId = getIntent().getStringExtra("columnsId");
        //当前引用栏目id
        citationColumnsId = getIntent().getStringExtra("citationColumnsId");
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewColumnsList.setLayoutManager(layoutmanager);
        mAdapter = new SimpleTreeRecyclerAdapter(recyclerviewColumnsList, ColumnsListActivity.this,
                mDatas, 0, R.mipmap.tree_ex, R.mipmap.tree_ec);
        ((SimpleTreeRecyclerAdapter) mAdapter).setid(columnsId, citationColumnsId);
        recyclerviewColumnsList.setAdapter(mAdapter);
        //请求栏目列表数据
        mPresenter.requestColumnsList(1);
        // tv_right is the toolbar's right text, labelled "finish" in initToolbar; its clicks
        // arrive in onClick.
        tv_right.setOnClickListener(this);

    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Any failure shows the error view, and dealLoadViewRetry then repeats the same request.
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Only flag 1 is handled, which is the value used by both initData and the retry; other
        // flags are ignored.
        if (flag == 1) {
            //栏目列表
            List<ColumnsListBean> beans = (List<ColumnsListBean>) object;
            // Sorting and node building finish before addData, so the adapter receives the nodes
            // in sort order. For example, sort codes 3, 1, 2 arrive as 1, 2, 3.
            initDatas(beans);
            mAdapter.addData(mDatas);
            if (beans.size() > 0) {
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
        super.dealLoadViewRetry();
        // Uses the same flag as initData, so a successful retry goes through the flag 1 branch of
        // loadSuccess.
        mPresenter.requestColumnsList(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Only the toolbar's right text is routed here; clicks from any other view fall
                // through the switch.
                getSelectData();
                break;
        }
    }

    /**
     * 排序
     *
     * @param beans
     */
    private void initDatas(List<ColumnsListBean> beans) {
        // Orders by F_SortCode ascending, for example 1, 3, 7. When the codes are equal and the
        // parents differ, it orders by F_FullName. The last return is only reached when the codes
        // are equal, so items with the same parent are also ordered by F_FullName.
        Comparator<ColumnsListBean> comparator = new Comparator<ColumnsListBean>() {
            public int compare(ColumnsListBean s1, ColumnsListBean s2) {
                // 优先根据F_SortCode排序
                if (s1.getF_SortCode() != s2.getF_SortCode()) {
                    // The sign comes from the difference of the codes. Codes 2 and 5 give -3, so
                    // the bean with code 2 comes first.
                    return s1.getF_SortCode() - s2.getF_SortCode();
                }
                // 如果F_SortCode相等，再比较ParentID
                if (!s1.getF_ParentId().equals(s2.getF_ParentId())) {
                    return s1.getF_FullName().compareTo(s2.getF_FullName());
                }
                //如果ParentID相等，也比较F_FullName
                return s1.getF_FullName().compareTo(s2.getF_FullName());
            }
        };
        // Sorts the response list in place before any node is built from it.
        Collections.sort(beans, comparator);
        for (ColumnsListBean bean : beans) {
            // Each Node takes the bean's id, its parent id and its full name, and the parent id
            // links the node to its parent in the tree.
            mDatas.add(new Node(bean.getF_Id(), bean.getF_ParentId(), bean.getF_FullName()));
        }
    }

    /**
     * 点击 √
     */
    public void getSelectData() {
        boolean data = false;
        String name = "";
        String Id = "";
        List<Node> allNode = mAdapter.getAllNodes();
        // Each checked node overwrites name and Id, so when several are checked the last one in
        // list order is returned.
        for (int i = 0; i < allNode.size(); i++) {
            if (allNode.get(i).isChecked()) {
                name = allNode.get(i).getName();
                Id = (String) allNode.get(i).getId();
                data = true;
            }
        }
        if (data) {
            Intent intent = new Intent();
            intent.putExtra("id", Id);
            intent.putExtra("name", name);
            // Mode COLUMNS (100) returns RESULT_OK. Any other mode, including the default 0,
            // returns result code 200, so the caller tells the two pickers apart by result code.
            if (columns == COLUMNS) {
                setResult(RESULT_OK, intent);
            } else {
                setResult(CITATIONCOLUMNS, intent);
            }
            finish();
        } else {
            // With nothing checked the screen stays open and only a toast appears.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        }

    }

}
