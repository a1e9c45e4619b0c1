/*
 * Write-only attachment record: the constructor sets all seven fields and there are no getters, so
 * the values can only be read back by reflection, such as by a serializer.
 */
package com.raltatec.crydcb.bean.taskcenter;

/**
 * One attachment sent with a task (the "attachments" list), shaped like
 * clues.AccessoriesBean with the task id and a memo.
 */
public class AccessoriesTaskBean {

    private String F_Id;
    private String F_FullName;
    private String F_EnCode;
    private String F_Task_Id;
    private String F_Type;
    private String F_Url;
    private String F_Memo;

    /**
     * Arguments are stored in the order given with no checks, so nulls and empty strings are kept
     * as they are.
     */
    public AccessoriesTaskBean(String f_Id, String f_FullName, String f_EnCode, String f_Task_Id, String f_Type, String f_Url, String f_Memo) {
        F_Id = f_Id;
        F_FullName = f_FullName;
        F_EnCode = f_EnCode;
        F_Task_Id = f_Task_Id;
        F_Type = f_Type;
        F_Url = f_Url;
        F_Memo = f_Memo;
    }
}
