/*
 * Multi-choice department and staff tree that reuses SimpleTreeRecyclerAdapter's row holder and
 * fills its role column. Taps on the check box go through the base class's setChecked rather than
 * flipping the node directly.
 */
package com.raltatec.crydcb.ui.adapter.columns;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;
import com.raltatec.crydcb.R;

import java.util.List;

/**
 * 部门人员树（可多选）：点行展开或收起；勾选部门时连同下面的部门和人员一起勾选或取消，人员行显示角色名。
 */
public class SimpleTreeRecyclerTwoAdapter extends TreeRecyclerAdapter {

    public SimpleTreeRecyclerTwoAdapter(RecyclerView mTree, Context context, List<Node> datas,
                                        int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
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
        // Only nodes whose isuser is the string "1" count as people. Departments, and people
        // without a role name, hide the role view, which matters because holders are recycled
        // between both kinds of row.
        boolean user = "1".equals(node.getIsuser());
        String role = node.getRolename();
        if (user && role != null && role.length() > 0) {
            h.tvRole.setVisibility(View.VISIBLE);
            h.tvRole.setText(role);
        } else {
            h.tvRole.setVisibility(View.GONE);
        }
        h.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other tree adapters, this one does not call notifyDataSetChanged
                // itself; the redraw is left to setChecked.
                setChecked(node, !node.isChecked());
            }
        });
    }
}
