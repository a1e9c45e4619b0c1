/*
 * Holds one entry's flags and identity strings, exposed both as public fields and as getter and
 * setter pairs that read and write those same fields, so a change through either route is seen by
 * the other.
 */
package com.raltatec.crydcb.bean.connectionreminder;

public class CommandCenterListBean {
    /**
     * Booleans read false, LinkType reads 0 and the strings read null until a setter or a direct
     * assignment fills them.
     */
    public boolean InCall;
    public boolean IsCommandHall;
    public String UserId;
    public String UserPhone;
    public boolean IsCommandCenter;
    public int LinkType;
    public String UserNick;

    public boolean isInCall() {
        return InCall;
    }

    public void setInCall(boolean inCall) {
        InCall = inCall;
    }

    public boolean isCommandHall() {
        return IsCommandHall;
    }

    /**
     * Setter names drop the Is prefix: setCommandHall writes IsCommandHall, and setCommandCenter
     * below likewise writes IsCommandCenter.
     */
    public void setCommandHall(boolean commandHall) {
        IsCommandHall = commandHall;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public boolean isCommandCenter() {
        return IsCommandCenter;
    }

    public void setCommandCenter(boolean commandCenter) {
        IsCommandCenter = commandCenter;
    }

    public int getLinkType() {
        return LinkType;
    }

    public void setLinkType(int linkType) {
        LinkType = linkType;
    }

    public String getUserNick() {
        return UserNick;
    }

    public void setUserNick(String userNick) {
        UserNick = userNick;
    }
}
