// Stand-in for multi-level-treelist (com.multilevel.treelist, not served): one node of the tree.
package com.multilevel.treelist;

import java.util.ArrayList;
import java.util.List;

/** A node: id, parent id, name; isuser/rolename for people trees. The tree links are set by TreeRecyclerAdapter. */
public class Node {

    private final Object id;
    private final Object pId;
    private final String name;
    private String isuser;
    private String rolename;
    private boolean checked;
    private boolean expand;
    private int level;
    private int icon = -1;
    private Node parent;
    private final List<Node> children = new ArrayList<>();

    public Node(Object id, Object pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public Node(Object id, Object pId, String name, String isuser, String rolename) {
        this(id, pId, name);
        this.isuser = isuser;
        this.rolename = rolename;
    }

    public Object getId() {
        return id;
    }

    public Object getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public String getIsuser() {
        return isuser;
    }

    public String getRolename() {
        return rolename;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /** 0 for a root. */
    public int getLevel() {
        return level;
    }

    void setLevel(int level) {
        this.level = level;
    }

    /** The expand/collapse icon given to the adapter, -1 for a leaf. */
    public int getIcon() {
        return icon;
    }

    void setIcon(int icon) {
        this.icon = icon;
    }

    public Node getParent() {
        return parent;
    }

    void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isRoot() {
        return parent == null;
    }

    /** True when every ancestor is expanded, i.e. the node is shown. */
    public boolean isParentExpand() {
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }
}
