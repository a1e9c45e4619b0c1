/*
 * Holds one notice as the server sent it. Every field has only a getter except the local tick,
 * which setSelect changes, so the notice's content never changes after parsing while its selection
 * can.
 */
package com.raltatec.crydcb.bean.message;

import java.io.Serializable;

/**
 * One notice of the message list (requestMessageList), passed to the detail screens in an Intent.
 * msgtype: "1" topic, "2" task, "3" manuscript, "6" clue; subtype tells the event inside the type,
 * linkid the record it is about. isSelect is local list state.
 */
public class MessageNewBean implements Serializable {

    private String msgid;
    private String msgtitle;
    private String msgcontent;
    private String msgtype;
    /**
     * subtype is an int while msgtype is a String, so code that branches on both compares msgtype
     * with equals and subtype with ==.
     */
    private int subtype;
    private String linkid;
    private String senderName;
    private String createtime;
    /**
     * isread has no setter, so the read state stays as parsed for the life of the bean.
     */
    private boolean isread;
    private boolean isSelect;

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtitle() {
        return msgtitle;
    }

    public String getMsgcontent() {
        return msgcontent;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public int getSubtype() {
        return subtype;
    }

    public String getLinkid() {
        return linkid;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public boolean isIsread() {
        return isread;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
