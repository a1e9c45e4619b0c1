/*
 * Event object carrying a room name and token. Only the name has a getter, and the fields have
 * package access, so the token can be read only from inside this package.
 */
package com.raltatec.crydcb.entity;

/**
 * EventBus 事件：进入我的会议室（房间名和房间 token）
 */
public class GoMyRoomEntity {
    String roomname;
    String roomtoken;

    public GoMyRoomEntity(String roomname, String roomtoken) {
        this.roomname = roomname;
        this.roomtoken = roomtoken;
    }

    public String getRoomname() {
        return roomname;
    }
}
