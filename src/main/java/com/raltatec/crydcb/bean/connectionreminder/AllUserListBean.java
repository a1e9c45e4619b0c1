/*
 * Filled by Gson; userid and realname are read-only, and setSelect is the only mutator, used by
 * the list to mark chosen users.
 */
package com.raltatec.crydcb.bean.connectionreminder;

/**
 * One user of requestAllUsers, offered for a meeting invitation. isSelect is local list state,
 * not sent by the server.
 */
public class AllUserListBean {

    private String userid;
    private String realname;
    private boolean isSelect;

    public String getUserid() {
        return userid;
    }

    public String getRealname() {
        return realname;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
