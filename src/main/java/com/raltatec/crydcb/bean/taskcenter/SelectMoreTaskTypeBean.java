/*
 * Parsed task type with a mutable tick. All fields have setters, so the dialog can tick or untick
 * entries and also build entries itself.
 */
package com.raltatec.crydcb.bean.taskcenter;

/**
 * One task type of requestGetTaskTypeList. isSelect is the tick in the multi-select dialog.
 */
public class SelectMoreTaskTypeBean {

    private String F_Id;
    private String F_ItemName;
    /**
     * A parsed entry has no tick value, so isSelect starts false and every type starts unticked
     * until setSelect is called.
     */
    private boolean isSelect;

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String f_Id) {
        F_Id = f_Id;
    }

    public String getF_ItemName() {
        return F_ItemName;
    }

    public void setF_ItemName(String f_ItemName) {
        F_ItemName = f_ItemName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
