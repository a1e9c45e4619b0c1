/*
 * Groups a type string, an unread count and one nested FistmsgBean record, each held as given with
 * getters and setters and no validation. The nested record is a static class, so it can be created
 * and filled on its own and then attached with setFistmsg. A survey whose record was never set
 * returns null from getFistmsg.
 */
package com.raltatec.crydcb.bean.message;

public class MessageSurveyBean {

    private String msgtype;
    /**
     * Kept as a String, unlike NewMessageBean's int msgcount, so callers must parse it before
     * doing arithmetic and must handle text that is not a number.
     */
    private String unreadcount;
    private FistmsgBean fistmsg;

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getUnreadcount() {
        return unreadcount;
    }

    public void setUnreadcount(String unreadcount) {
        this.unreadcount = unreadcount;
    }

    public FistmsgBean getFistmsg() {
        return fistmsg;
    }

    public void setFistmsg(FistmsgBean fistmsg) {
        this.fistmsg = fistmsg;
    }

    public static class FistmsgBean {

        private int msgid;
        private String msgtitle;
        private String msgcontent;
        /**
         * This is an int, while the outer class holds msgtype as a String, so the two values
         * cannot be compared directly without a conversion.
         */
        private int msgtype;
        /**
         * Declared as Object, so it can hold any type and callers must check its runtime type
         * before using it, whereas createtime is a String.
         */
        private Object pushtime;
        private String createtime;
        private String linkid;
        private String receiver;
        private String senderId;
        private boolean isread;

        public int getMsgid() {
            return msgid;
        }

        public void setMsgid(int msgid) {
            this.msgid = msgid;
        }

        public String getMsgtitle() {
            return msgtitle;
        }

        public void setMsgtitle(String msgtitle) {
            this.msgtitle = msgtitle;
        }

        public String getMsgcontent() {
            return msgcontent;
        }

        public void setMsgcontent(String msgcontent) {
            this.msgcontent = msgcontent;
        }

        public int getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(int msgtype) {
            this.msgtype = msgtype;
        }

        public Object getPushtime() {
            return pushtime;
        }

        public void setPushtime(Object pushtime) {
            this.pushtime = pushtime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getLinkid() {
            return linkid;
        }

        public void setLinkid(String linkid) {
            this.linkid = linkid;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public boolean isIsread() {
            return isread;
        }

        public void setIsread(boolean isread) {
            this.isread = isread;
        }
    }
}
