/*
 * Read-only contact record filled by parsing, plus a local selection flag; the index base class
 * takes the text from getTarget for its pinyin index.
 */
package com.raltatec.crydcb.bean.im;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * One IM contact, indexed by its nick in the contact lists' index bar. isSelect is local list state.
 */
public class IMUsersBean extends BaseIndexPinyinBean {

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

    /**
     * The nick is the index key, so contacts are grouped by nickname, not by account.
     */
    @Override
    public String getTarget() {
        return nick;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
