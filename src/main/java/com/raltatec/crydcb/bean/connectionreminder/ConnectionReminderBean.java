/*
 * Carries seven string values for a room invitation: alias, name, token, originator id and nick,
 * invitee id and invitation time. Each sits behind a plain getter and setter with no checks, so
 * every value is null until set.
 */
package com.raltatec.crydcb.bean.connectionreminder;

public class ConnectionReminderBean {

    /**
     * RoomAlias : string
     * OriginatorId : string
     * OriginatorNick : string
     * InviteeId : string
     * RoomName : string
     * RoomToken : string
     */

    private String RoomAlias;
    private String OriginatorId;
    private String OriginatorNick;
    private String InviteeId;
    private String RoomName;
    private String RoomToken;
    /**
     * InvitationTime is absent from the field listing above but is stored and returned the same
     * way as the others, as unparsed text.
     */
    private String InvitationTime;


    /**
     * The RoomAlias accessors are spelled getRoomalias and setRoomalias, so callers, and tools
     * that take property names from accessor names, must use that lowercase spelling rather than
     * roomAlias.
     */
    public String getRoomalias() {
        return RoomAlias;
    }

    public void setRoomalias(String roomalias) {
        this.RoomAlias = roomalias;
    }

    public String getOriginatorId() {
        return OriginatorId;
    }

    public void setOriginatorId(String OriginatorId) {
        this.OriginatorId = OriginatorId;
    }

    public String getOriginatorNick() {
        return OriginatorNick;
    }

    public void setOriginatorNick(String OriginatorNick) {
        this.OriginatorNick = OriginatorNick;
    }

    public String getInviteeId() {
        return InviteeId;
    }

    public void setInviteeId(String InviteeId) {
        this.InviteeId = InviteeId;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public String getRoomToken() {
        return RoomToken;
    }

    public void setRoomToken(String RoomToken) {
        this.RoomToken = RoomToken;
    }

    public String getInvitationTime() {
        return InvitationTime;
    }

    public void setInvitationTime(String InvitationTime) {
        this.InvitationTime = InvitationTime;
    }
}
