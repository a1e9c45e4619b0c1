/*
 * Carries a roomname and roomnikename pair. The constructor sets both strings, and each field can
 * be read or replaced on its own afterwards through its getter and setter.
 */
package com.raltatec.crydcb.entity;

public class DelMyRoomEntity {
    String roomname;
    String roomnikename;

    public DelMyRoomEntity(String roomname, String roomnikename) {
        this.roomname = roomname;
        this.roomnikename = roomnikename;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getRoomnikename() {
        return roomnikename;
    }

    public void setRoomnikename(String roomnikename) {
        this.roomnikename = roomnikename;
    }
}
