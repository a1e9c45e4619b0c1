/*
 * Shows the organisation list as an expandable tree and returns one checked entry to the caller.
 * initData sets up the adapter over mDatas and starts request flag 1. The presenter answers
 * through loadSuccess, loadEmpty or loadFail, which build Node entries or switch the load view.
 * Tapping the right toolbar text sends the checked node's id and name back in the result Intent.
 */
package com.raltatec.crydcb.ui.act.department;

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

public class DepartmentListActivity extends BaseActivity<DepartmentListPresenter> implements DepartmentListView{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewColumnsList;
    protected List<Node> mDatas = new ArrayList<>();
    private TreeRecyclerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DepartmentListPresenter createPresenter() {
        return new DepartmentListPresenter(this);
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
        setShowTitle(true, getResources().getString(R.string.department), true, getResources().getString(R.string.finish));
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewColumnsList.setLayoutManager(layoutmanager);
        // The adapter wraps mDatas while it is still empty, using expand level 1 and the two tree
        // icons; rows appear only after loadSuccess adds data.
        mAdapter=new SimpleTreeRecyclerAdapter(recyclerviewColumnsList,this,mDatas,1, R.mipmap.tree_ex, R.mipmap.tree_ec);
        recyclerviewColumnsList.setAdapter(mAdapter);
        // Flag 1 is the only flag loadSuccess acts on, so this request and the retry both pass 1.
        mPresenter.requestGetOrganizeList(1);
        // tv_right is the right-hand toolbar text labelled in initToolbar; onClick routes it to
        // getSelectData.
        tv_right.setOnClickListener(this);
    }

    @Override
    public void loadStart(Object o, int flag) {
    }

    @Override
    public void loadFail(Object o, int flag) {
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object o, int flag) {
        // Other flags are ignored, and the cast is unchecked, so o must be a List of
        // ColumnsListBean.
        if(flag== 1){
            List<ColumnsListBean> activityTypeBeans=(List<ColumnsListBean>) o;
            initDatas(activityTypeBeans);
            // initDatas appends to mDatas and the whole list is passed to the adapter; entries
            // from an earlier load are not removed.
            mAdapter.addData(mDatas);
            if (activityTypeBeans.size() > 0) {
                loadViewHelper.showContent();
            } else {
                loadViewHelper.showEmpty();
            }
        }

    }

    @Override
    public void loadEmpty(Object o, int flag) {
        loadViewHelper.showEmpty();
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        mPresenter.requestGetOrganizeList(1);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_right:
                getSelectData();
                break;
        }
    }

    /**
     * Each bean becomes a Node keyed by F_Id with F_ParentId as its parent, which the tree adapter
     * uses to nest rows.
     */
    private void initDatas(List<ColumnsListBean> beans) {
        for (ColumnsListBean bean:beans){
            mDatas.add(new Node(bean.getF_Id(),bean.getF_ParentId(),bean.getF_FullName()));
        }
    }
    /**
     * Keeps the last checked node, so if nodes at positions 2 and 5 are checked, node 5's id and
     * name are returned. A non-String id throws ClassCastException; with nothing checked a toast
     * is shown and the activity stays open.
     */
    public void getSelectData() {
        boolean data=false;
        String name="";
        String id="";
        List<Node> nodes=mAdapter.getAllNodes();
        for(int i=0;i<nodes.size();i++){
            if(nodes.get(i).isChecked()){
                name=nodes.get(i).getName();
                id= (String) nodes.get(i).getId();
                data=true;
            }
        }
        if(data){
            Intent intent=new Intent();
            intent.putExtra("id",id);
            intent.putExtra("name",name);
            setResult(RESULT_OK,intent);
            finish();
        }else{
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_department));
        }
    }
}
