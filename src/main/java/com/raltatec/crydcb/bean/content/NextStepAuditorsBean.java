/*
 * Filled by Gson from the answer's F_ keys. Id and real name also have setters, so entries can be
 * built or edited locally, while the department name only comes from parsing.
 */
package com.raltatec.crydcb.bean.content;

/**
 * A person who can be notified at the next workflow step. isSelect is the tick in the
 * select-people dialog.
 */
public class NextStepAuditorsBean {

    private String F_Id;
    private String F_RealName;
    private String F_DepartmentName;
    private boolean isSelect;

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String f_Id) {
        F_Id = f_Id;
    }

    public String getF_RealName() {
        return F_RealName;
    }

    public void setF_RealName(String f_RealName) {
        F_RealName = f_RealName;
    }

    public String getF_DepartmentName() {
        return F_DepartmentName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Starts false after parsing; the dialog flips it.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
