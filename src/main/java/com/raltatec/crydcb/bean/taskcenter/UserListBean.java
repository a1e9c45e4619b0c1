/*
 * Read-only node of the organisation tree, with getters only. The same type serves both
 * departments and users, and parentId links each node to its parent.
 */
package com.raltatec.crydcb.bean.taskcenter;

/**
 * One node of the organisation tree: a department or, when isuser is "1", a user
 * (text is the name, rolename the role).
 */
public class UserListBean {

    private String id;
    private String parentId;
    private String text;
    /**
     * isuser is a string, so a user node is found with a string comparison against "1"; under that
     * rule any other value is a department.
     */
    private String isuser;
    private String rolename;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getText() {
        return text;
    }

    public String getIsuser() {
        return isuser;
    }

    public String getRolename() {
        return rolename;
    }
}
