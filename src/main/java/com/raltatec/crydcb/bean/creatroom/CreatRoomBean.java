/*
 * Read-only result of room creation or lookup, filled by parsing; callers must treat an empty
 * roomtoken as meaning no token.
 */
package com.raltatec.crydcb.bean.creatroom;

/**
 * A created (or found) video room: its name and the join token, empty when none is issued.
 */
public class CreatRoomBean {

    private String roomname;
    private String roomtoken;

    public String getRoomname() {
        return roomname;
    }

    public String getRoomtoken() {
        return roomtoken;
    }
}
