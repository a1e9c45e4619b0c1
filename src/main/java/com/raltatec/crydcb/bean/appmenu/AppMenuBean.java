/*
 * Holds one menu entry's sort position, id, name and integer code, with plain getters and setters,
 * and is marked Serializable so the object can be written with Java serialization.
 */
package com.raltatec.crydcb.bean.appmenu;

import java.io.Serializable;

public class AppMenuBean implements Serializable {

    private int MenuSort;
    private String MenuID;
    private String MenuName;
    private int MenuCode;


    public int getMenuSort() {
        return MenuSort;
    }

    public void setMenuSort(int menuSort) {
        MenuSort = menuSort;
    }

    public String getMenuID() {
        return MenuID;
    }

    public void setMenuID(String menuID) {
        MenuID = menuID;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }


    public int getMenuCode() {
        return MenuCode;
    }

    public void setMenuCode(int menuCode) {
        MenuCode = menuCode;
    }

    @Override
    public String toString() {
        // Prints id, name and code only and leaves out MenuSort, so two entries that differ only
        // in sort order print the same.
        return "AppMenuBean [MenuID=" + MenuID + ", MenuName=" + MenuName + ", MenuCode=" + MenuCode + "]";
    }

}
