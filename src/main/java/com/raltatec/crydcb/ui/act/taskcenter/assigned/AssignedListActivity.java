/*
 * Shows the organization's people as a checkable tree, lets the user search by name, and returns
 * the checked people to the calling activity. initData sets up an empty tree adapter and asks the
 * presenter for the full list with flag 1. The presenter answers through loadSuccess, loadEmpty or
 * loadFail, and loadSuccess rebuilds mDatas and the adapter from the returned beans. The search
 * area and the text watcher both call requestUserList again, with the typed name or with an empty
 * one. Tapping the toolbar's right-hand text runs getSelectData, which reads the checked nodes
 * back from the adapter and finishes the activity with them as its result.
 */
package com.raltatec.crydcb.ui.act.taskcenter.assigned;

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

import butterknife.BindView;

import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.taskcenter.TaskUserBean;
import com.raltatec.crydcb.bean.taskcenter.UserListBean;
import com.raltatec.crydcb.ui.adapter.columns.SimpleTreeRecyclerTwoAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分配任务人列表
 */
public class AssignedListActivity extends BaseActivity<AssignedListPresenter> implements AssignedListView {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewColumnsList;
    /**
     * Read from the "columns" intent extra in initData; it is 0 when the caller sends none.
     */
    int columns;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected AssignedListPresenter createPresenter() {
        return new AssignedListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userlist_layout;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.assign_tasks), true, getResources().getString(R.string.finish));
    }


    @Override
    protected void initData() {
        //使用 RecyclerView 添加树形结构
        columns = getIntent().getIntExtra("columns", 0);
        setHint();

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewColumnsList.setLayoutManager(layoutmanager);
        // The adapter starts on the still-empty mDatas so the RecyclerView has an adapter before
        // the first response arrives; loadSuccess later replaces it.
        mAdapter= new SimpleTreeRecyclerTwoAdapter(recyclerviewColumnsList, this, mDatas, 1, R.mipmap.tree_ex,
                R.mipmap.tree_ec);
        recyclerviewColumnsList.setAdapter(mAdapter);
        // An empty name asks for everyone. Flag 1 is the only flag the load callbacks below act
        // on.
        mPresenter.requestUserList(1,"");
        // tv_right is the right-hand toolbar text, set to the finish string in initToolbar. This
        // activity's onClick handles both it and the search area.
        tv_right.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(watcher);
    }


    /**
     * Nodes handed to each new adapter. The list is cleared and refilled on every successful load.
     */
    protected List<Node> mDatas = new ArrayList<Node>();
    private TreeRecyclerAdapter mAdapter;

    public void setHint() {
        SpannableString stringsearch = new SpannableString(getResources().getString(R.string.please_enter_search_name));
        // With dip set to true, 13 means 13 density-independent pixels. The span covers the whole
        // hint, so only the hint takes that size, not the typed text.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringsearch.setSpan(span, 0, stringsearch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(stringsearch);
    }




    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        if (flag==1){
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag==1){
            loadViewHelper.showContent();
            // Clearing first makes a search result replace the tree instead of adding to it. For
            // example, a tree of 20 nodes followed by a search that returns 3 beans leaves 3
            // nodes.
            mDatas.clear();
            List<UserListBean> beans= (List<UserListBean>) object;
            initDatas(beans);
            // A new adapter is built over the refilled list instead of updating the old one. Its
            // nodes are new objects, so expanded and checked states start fresh on each load.
            mAdapter= new SimpleTreeRecyclerTwoAdapter(recyclerviewColumnsList, this, mDatas, 1, R.mipmap.tree_ex,
                    R.mipmap.tree_ec);
            recyclerviewColumnsList.setAdapter(mAdapter);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag==1){
            loadViewHelper.showEmpty();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry always asks for the full list and ignores any text still in the search box.
        mPresenter.requestUserList(1,"");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                // An empty box shows a toast and sends no request; the watcher handles the case
                // where the box is cleared.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                    return;
                }
                mPresenter.requestUserList(1,etSearch.getText().toString());
                break;
            case R.id.tv_right:
                getSelectData();
                break;
        }
    }

    // 数据
    private void initDatas(List<UserListBean> beans) {

        for (UserListBean bean:beans) {
            // The tree adapter links nodes through id and parentId. isuser and rolename are
            // carried on each node so getSelectData can filter on isuser later.
            mDatas.add(new Node(bean.getId(), bean.getParentId(), bean.getText(),bean.getIsuser(),bean.getRolename()));
        }
    }

    List<TaskUserBean> list = new ArrayList<>();

    /**
     * Collects checked nodes whose isuser equals "1" into list as name/id TaskUserBean pairs. For
     * example, checked nodes A (isuser "1"), B (isuser null) and C (isuser "1") give two beans, A
     * and C. If no node qualifies, a toast asks the user to pick someone and the activity stays
     * open.
     */
    public void getSelectData() {
        boolean data = false;
        StringBuilder sb = new StringBuilder();
        String name = "";
        String id = "";
        List<Node> allNodes = mAdapter.getAllNodes();
        for (int i = 0; i < allNodes.size(); i++) {
            if (allNodes.get(i).isChecked() && allNodes.get(i).getIsuser() != null && allNodes.get(i).getIsuser().equals("1")) {
                sb.append(allNodes.get(i).getName() + ",");
                name = name + allNodes.get(i).getName() + ",";
                id = id + allNodes.get(i).getId();
                TaskUserBean bean = new TaskUserBean(allNodes.get(i).getName(),allNodes.get(i).getId().toString());
                list.add(bean);
                data = true;
            }
        }
        if (data) {
            //返回已经选择了的人员信息
            Intent intent = new Intent();
            // The list leaves under the "list" extra with RESULT_OK. The cast holds because the
            // field's runtime type is ArrayList, which implements Serializable.
            intent.putExtra("list", (Serializable) list);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_assign_people));
        }

    }

    int num = 0;


    /**搜索框清空时重新加载全部人员*/
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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
            // This runs on every edit, but only an empty box reloads the full list. Typing a name
            // does not start a search until the search area is tapped.
            if (s.length() == 0){
                mPresenter.requestUserList(1,"");
            }
        }
    };
}
