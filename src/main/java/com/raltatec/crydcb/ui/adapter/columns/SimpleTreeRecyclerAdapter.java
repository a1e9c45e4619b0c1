/*
 * Single-choice column or department tree built on TreeRecyclerAdapter. The preselected id is kept
 * in selectedId, and markSelected applies it both when setid is called and after every addData, so
 * it does not matter whether setid or the data comes first. Rows are drawn by TreeHolder, which
 * the other tree adapters in this package reuse.
 */
package com.raltatec.crydcb.ui.adapter.columns;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;
import com.raltatec.crydcb.R;

import java.util.List;

/**
 * 栏目、部门树（单选）：点行展开或收起，点右边的勾选框选中这一项，同时取消其它项。
 * setid 传入当前栏目或当前引用栏目的 id 时，数据到了以后它先被选中。
 */
public class SimpleTreeRecyclerAdapter extends TreeRecyclerAdapter {

    private String selectedId;

    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas,
                                     int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    /**
     * 当前栏目 id、当前引用栏目 id：有当前栏目时选中它，否则选中当前引用栏目
     */
    public void setid(String columnsId, String citationColumnsId) {
        // A null or empty columnsId falls back to citationColumnsId; for example (null, "12")
        // selects the node with id 12.
        selectedId = columnsId != null && columnsId.length() > 0 ? columnsId : citationColumnsId;
        markSelected();
    }

    @Override
    public void addData(List<Node> datas) {
        super.addData(datas);
        markSelected();
    }

    private void markSelected() {
        // With no remembered id the current checks are left as they are, so a pick the user has
        // made is not cleared.
        if (selectedId == null || selectedId.length() == 0) {
            return;
        }
        for (Node node : getAllNodes()) {
            // Ids are compared as strings through String.valueOf, whatever type getId returns, and
            // every node that does not match is unchecked.
            node.setChecked(selectedId.equals(String.valueOf(node.getId())));
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TreeHolder(LayoutInflater.from(mContext).inflate(R.layout.screens_w_item_tree, parent, false));
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, int position) {
        TreeHolder h = (TreeHolder) holder;
        h.bind(node);
        h.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is read before all nodes are cleared, so tapping the checked node
                // unchecks it and tapping another moves the single check there.
                boolean checked = !node.isChecked();
                for (Node other : getAllNodes()) {
                    other.setChecked(false);
                }
                node.setChecked(checked);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 树的一行：展开图标、名称、（人员的）角色、勾选框
     */
    static class TreeHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvRole;
        final ImageView ivCheck;

        TreeHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRole = itemView.findViewById(R.id.tv_role);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }

        void bind(Node node) {
            // A node whose icon is -1 gets no icon; INVISIBLE rather than GONE keeps its name
            // lined up with rows that show one.
            if (node.getIcon() == -1) {
                ivIcon.setVisibility(View.INVISIBLE);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(node.getIcon());
            }
            tvName.setText(node.getName());
            // tvRole is not touched here; SimpleTreeRecyclerTwoAdapter sets it, and the other
            // adapters leave it as the layout defines it.
            ivCheck.setImageResource(node.isChecked() ? R.mipmap.bg_checkbox_yes : R.mipmap.bg_checkbox_no);
        }
    }
}
