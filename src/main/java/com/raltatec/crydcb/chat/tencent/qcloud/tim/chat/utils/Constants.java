/*
 * Holds fixed string names for stored user info, account, password, auto-login and logout flags,
 * an icon URL, chat info and a room.
 */
package com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.utils;

/**
 * 常量
 */
public class Constants {

    public static final String USERINFO = "userInfo";
    public static final String ACCOUNT = "account";
    public static final String PWD = "password";
    public static final String AUTO_LOGIN = "auto_login";
    public static final String LOGOUT = "logout";
    public static final String ICON_URL = "icon_url";
    public static final String CHAT_INFO = "chatInfo";
    public static final String ROOM = "room";
}
