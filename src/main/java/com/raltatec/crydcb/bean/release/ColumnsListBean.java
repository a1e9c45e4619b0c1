/*
 * Read-only tree node with only getters. F_ParentId names the F_Id of the parent node, and
 * F_SortCode is an int that stays 0 when the parsed data has no value for it.
 */
package com.raltatec.crydcb.bean.release;

/**
 * One node of a column (or department) tree: id, parent id, name and sort order.
 */
public class ColumnsListBean {

    private String F_Id;
    private String F_ParentId;
    private String F_FullName;
    private int F_SortCode;

    public String getF_Id() {
        return F_Id;
    }

    public String getF_ParentId() {
        return F_ParentId;
    }

    public String getF_FullName() {
        return F_FullName;
    }

    public int getF_SortCode() {
        return F_SortCode;
    }
}
