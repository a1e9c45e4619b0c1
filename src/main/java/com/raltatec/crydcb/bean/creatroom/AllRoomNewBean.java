/*
 * Wraps a room record together with its member count, both filled by parsing. members stays text
 * rather than a number, and roomInfo is null if the answer has no room object.
 */
package com.raltatec.crydcb.bean.creatroom;

/**
 * One video meeting room with its member count (requestVideoRooms).
 */
public class AllRoomNewBean {

    private String members;
    private RoomInfoBean roomInfo;

    public String getMembers() {
        return members;
    }

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    /**
     * The room record; the same room fields as AllRoomBean.
     */
    public static class RoomInfoBean {

        /**
         * Unlike AllRoomBean, there is no room token field here.
         */
        private String F_RoomName;
        private String F_RoomAlias;
        private String F_CreatorTime;

        public String getF_RoomName() {
            return F_RoomName;
        }

        public String getF_RoomAlias() {
            return F_RoomAlias;
        }

        public String getF_CreatorTime() {
            return F_CreatorTime;
        }
    }
}
