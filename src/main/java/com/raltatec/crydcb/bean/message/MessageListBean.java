/*
 * Read-only message record filled by parsing, and Serializable so it can be handed to another
 * screen; createtime stays raw text.
 */
package com.raltatec.crydcb.bean.message;

import java.io.Serializable;

/**
 * One message of a sender's message list. msgid is an int here, as in
 * MessageSurveyBean.FistmsgBean.
 */
public class MessageListBean implements Serializable {

    private int msgid;
    private String msgtitle;
    private String msgcontent;
    private String createtime;
    private boolean isread;

    public int getMsgid() {
        return msgid;
    }

    public String getMsgtitle() {
        return msgtitle;
    }

    public String getMsgcontent() {
        return msgcontent;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * False when the answer omits isread, so a missing key reads as unread.
     */
    public boolean isIsread() {
        return isread;
    }
}
