package com.raltatec.crydcb.ui.adapter.columns;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目树（可多选）：点行展开或收起，点勾选框选中或取消这一个栏目（不带下级）。
 * setSelectList 传入已选的栏目，数据到了以后它们先被选中。
 */
public class SimpleTreeRecyclerOneAkrAdapter extends TreeRecyclerAdapter {

    private final List<String> selectIds = new ArrayList<>();

    public SimpleTreeRecyclerOneAkrAdapter(RecyclerView mTree, Context context, List<Node> datas,
                                           int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    /**
     * 已选的栏目（可为 null）
     */
    public void setSelectList(List<SelectColumnsBean> selectList) {
        selectIds.clear();
        if (selectList != null) {
            for (SelectColumnsBean bean : selectList) {
                if (bean != null && bean.getId() != null) {
                    selectIds.add(bean.getId());
                }
            }
        }
        markSelected();
    }

    @Override
    public void addData(List<Node> datas) {
        super.addData(datas);
        markSelected();
    }

    private void markSelected() {
        if (selectIds == null || selectIds.isEmpty()) { // null while the tree's constructor adds the first nodes
            return;
        }
        for (Node node : getAllNodes()) {
            if (selectIds.contains(String.valueOf(node.getId()))) {
                node.setChecked(true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleTreeRecyclerAdapter.TreeHolder(
                LayoutInflater.from(mContext).inflate(R.layout.screens_w_item_tree, parent, false));
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, int position) {
        SimpleTreeRecyclerAdapter.TreeHolder h = (SimpleTreeRecyclerAdapter.TreeHolder) holder;
        h.bind(node);
        h.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                node.setChecked(!node.isChecked());
                notifyDataSetChanged();
            }
        });
    }
}
