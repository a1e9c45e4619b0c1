/*
 * Holds a message count and a separate new-message flag; the setters do not keep them in step, so
 * a count of 0 can sit beside a true flag.
 */
package com.raltatec.crydcb.bean.message;

public class NewMessageBean {

    private int msgcount;
    private boolean newmsgflag;

    public int getMsgcount() {
        return msgcount;
    }

    public void setMsgcount(int msgcount) {
        this.msgcount = msgcount;
    }

    public boolean isNewmsgflag() {
        return newmsgflag;
    }

    public void setNewmsgflag(boolean newmsgflag) {
        this.newmsgflag = newmsgflag;
    }
}
