package com.raltatec.crydcb.bean.im;

/**
 * One IM contact. isSelect is local list state.
 */
public class IMUsersBean {

    private String account;
    private String nick;
    private String headicon;
    private boolean isSelect;

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadicon() {
        return headicon;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
