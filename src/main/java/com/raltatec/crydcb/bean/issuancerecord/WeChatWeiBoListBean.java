/*
 * Read-only account record filled by parsing, plus a selection flag that the list toggles with
 * setSelect.
 */
package com.raltatec.crydcb.bean.issuancerecord;

/**
 * One WeChat or Weibo account to issue to. isSelect is local list state.
 */
public class WeChatWeiBoListBean {

    private String id;
    private String name;
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Starts false after parsing until setSelect changes it.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
