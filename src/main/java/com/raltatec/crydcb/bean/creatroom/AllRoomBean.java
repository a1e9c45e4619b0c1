/*
 * Read-only room record; Gson matches the F_ field names exactly, so renaming a field stops it
 * from being filled.
 */
package com.raltatec.crydcb.bean.creatroom;

/**
 * One video meeting room.
 */
public class AllRoomBean {

    private String F_RoomName;
    private String F_RoomAlias;
    private String F_RoomToken;
    private String F_CreatorTime;

    public String getF_RoomName() {
        return F_RoomName;
    }

    public String getF_RoomAlias() {
        return F_RoomAlias;
    }

    public String getF_RoomToken() {
        return F_RoomToken;
    }

    public String getF_CreatorTime() {
        return F_CreatorTime;
    }
}
