/*
 * Parsed list of room users with getters only; users is null when the data has none, and each
 * entry carries only a user id.
 */
package com.raltatec.crydcb.bean.videoconnection;

import java.util.List;

/**
 * The users in a video room.
 */
public class UserList {

    private List<UserBean> users;

    public List<UserBean> getUsers() {
        return users;
    }

    /**
     * A user in the room.
     */
    public static class UserBean {

        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
