// Stand-in for multi-level-treelist (com.multilevel.treelist, not served): a RecyclerView adapter over a tree that expands and collapses.
package com.multilevel.treelist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the tree from the nodes' id/parent id (a node whose parent is not in the list is a root),
 * shows the nodes whose ancestors are expanded, and expands or collapses a node when its row is
 * clicked. Nodes above defaultExpandLevel start expanded (1: the roots' children are shown).
 * Subclasses create the view holders and bind a node in onBindViewHolder(Node, holder, position).
 */
public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /** All nodes, in tree order. */
    protected List<Node> mAllNodes = new ArrayList<>();
    /** The nodes shown. */
    protected List<Node> mNodes = new ArrayList<>();
    protected RecyclerView mTree;
    private final int defaultExpandLevel;
    private final int iconExpand;
    private final int iconNoExpand;

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                               int iconExpand, int iconNoExpand) {
        this.mTree = mTree;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.defaultExpandLevel = defaultExpandLevel;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        addData(datas);
    }

    /** Adds nodes to the tree and shows it again. */
    public void addData(List<Node> datas) {
        List<Node> all = new ArrayList<>(mAllNodes);
        all.addAll(datas);
        for (Node node : all) {
            node.getChildren().clear();
            node.setParent(null);
        }
        for (Node node : all) {
            for (Node other : all) {
                if (other != node && other.getId() != null && other.getId().equals(node.getpId())) {
                    node.setParent(other);
                    other.getChildren().add(node);
                    break;
                }
            }
        }
        mAllNodes.clear();
        for (Node node : all) {
            if (node.getParent() == null) {
                addInOrder(node, 0);
            }
        }
        refresh();
    }

    private void addInOrder(Node node, int level) {
        node.setLevel(level);
        if (level < defaultExpandLevel) {
            node.setExpand(true);
        }
        mAllNodes.add(node);
        for (Node child : node.getChildren()) {
            addInOrder(child, level + 1);
        }
    }

    private void refresh() {
        mNodes.clear();
        for (Node node : mAllNodes) {
            node.setIcon(node.isLeaf() ? -1 : node.isExpand() ? iconExpand : iconNoExpand);
            if (node.isParentExpand()) {
                mNodes.add(node);
            }
        }
        notifyDataSetChanged();
    }

    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    /** Expands a collapsed node or collapses an expanded one (position among the shown nodes). */
    public void expandOrCollapse(int position) {
        Node node = mNodes.get(position);
        if (!node.isLeaf()) {
            node.setExpand(!node.isExpand());
            refresh();
        }
    }

    /** Checks or unchecks a node and everything under it. */
    protected void setChecked(Node node, boolean checked) {
        node.setChecked(checked);
        for (Node child : node.getChildren()) {
            setChecked(child, checked);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Node node = mNodes.get(position);
        holder.itemView.setPadding(node.getLevel() * 30, 3, 3, 3);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                expandOrCollapse(pos);
            }
        });
        onBindViewHolder(node, holder, position);
    }

    /** Binds one shown node. */
    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);
}
