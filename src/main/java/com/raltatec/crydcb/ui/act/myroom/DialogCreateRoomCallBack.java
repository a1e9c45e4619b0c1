/*
 * Callback receiving the room name entered in a create-room dialog.
 */
package com.raltatec.crydcb.ui.act.myroom;

public interface DialogCreateRoomCallBack {
    void sure( String roomName);
}
