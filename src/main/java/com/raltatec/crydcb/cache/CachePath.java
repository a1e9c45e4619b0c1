/*
 * Gathers the string keys used to store and look up cached values, which LoginContext passes to
 * SharedPreferenceUtil.
 */
package com.raltatec.crydcb.cache;

public class CachePath {

    /**
     * The stored key is the string value, not the constant's name, so USER_INFO saves under
     * "app_config".
     */
    public static final String USER_INFO = "app_config";
    //登录的用户信息
    public static final String LOGIN_INFO = "login_info";
    /**
     * Each value must stay distinct: two constants with the same string would read and overwrite
     * one entry.
     */
    public static final String APP_MENU = "app_menu";
    //待办事项
    public static final String APP_TASK_MENU = "app_task_menu";
    //话题管理
    public static final String APP_TOPIC_MENU = "app_topic_menu";
    //跟进
    public static final String APP_GJ_MENU = "app_gj_menu";
    //线索
    public static final String APP_CLUES_MENU = "app_clues_menu";
    //审核流程
    public static final String APP_RREVIEWPROCESS_MENU = "app_reviewprocess_menu";
    //待发布库
    public static final String APP_RELEASELIBRARY_MENU = "app_releaselibrary_menu";
    //是否打开上传位置信息
    public static final String ISOPENLOCATION = "ISOPENLOCATION";
    //是否上线
    public static final String ISUNLING = "ISUNLING";
    //存储socket的userid
    public static final String SOCKETID = "socket_id";
    //存储socket 是否禁言
    public static final String SOCKETISBANNED = "socket_isbanned";
    //存储服务器地址
    public static final String APP_ADDRESS = "app_address";
    /**
     * Keys compare case-sensitively, so "ROOMISOPEN" and a lowercase spelling would be separate
     * entries.
     */
    public static final String ROOMISOPEN = "ROOMISOPEN";

    /**
     * Camel-cased unlike the rest; changing this text would leave values saved under the old key
     * unread.
     */
    public static final String IS_SOS_KEY = "isSosKey";



    /**
     * 记录文件预览路径IP
     */
    public static final String FILEPREVIEW = "FILEPREVIEW";
    /**
     * 记录文件下载路径IP
     */
    public static final String FILEDOWNLOAD = "FILEDOWNLOAD";

    //登录的手机号码
    public static final String LOGIN_MOBILE = "login_mobile";
    //登录验证码
    public static final String LOGIN_VCODE = "login_vcode";
}
