/*
 * Holds three int values and one name string, with getters and setters that pass values through
 * unchanged; unset ints read as 0.
 */
package com.raltatec.crydcb.bean.main;

public class MainFunctionBean {
    private int MenuCode;
    /**
     * Only MenuCode is private; MenuSort, imagId and functionName have package access, so code in
     * the same package can change them without going through the setters.
     */
    int MenuSort;
    int imagId;
    String functionName;

    public int getMenuSort() {
        return MenuSort;
    }

    public void setMenuSort(int menuSort) {
        MenuSort = menuSort;
    }

    public int getMenuCode() {
        return MenuCode;
    }

    public void setMenuCode(int menuCode) {
        MenuCode = menuCode;
    }

    public int getImagId() {
        return imagId;
    }

    public void setImagId(int imagId) {
        this.imagId = imagId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
