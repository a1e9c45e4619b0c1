/*
 * Keeps the logged-in user, menu lists and file server addresses in shared preferences as JSON or
 * plain strings, with static fields as in-memory copies. Setters turn beans into JSON with
 * GsonUtil and write them under CachePath keys; getters read the key back and parse it. The user
 * bean is cached in mBean and re-read from storage only when mBean is null. Every menu getter
 * re-reads and re-parses its key on each call and leaves its result in the shared appMenuBeanList.
 * The clean methods overwrite keys with an empty string.
 */
package com.raltatec.crydcb.cache;

import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.login.LoginBean;
import com.raltatec.crydcb.utils.GsonUtil;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;

import java.util.List;

/**
 * 保存当前用户信息
 */

public class LoginContext {

    //  登录信息
    public static LoginBean mBean;
    //文件预览路径IP
    public static String filePreviewIP;

    /**
     * Shared by all seven menu getters, so after any call it holds the list from whichever menu
     * key was read last, not specifically APP_MENU.
     */
    public static List<AppMenuBean> appMenuBeanList;


    /**
     * 保存登录成功之后用户信息
     */
    public static void setLoginBean(String loginBean) {
        // Stores the raw text before parsing, so the preference keeps exactly what the caller
        // passed while mBean holds the parsed form.
        SharedPreferenceUtil.getInstance().setString(CachePath.LOGIN_INFO, loginBean);
        mBean = GsonUtil.GsonToBean(loginBean, LoginBean.class);
    }

    /**
     * 保存文件预览路径IP
     */
    public static void setFilePreviewIP(String filePreviewIP) {
        SharedPreferenceUtil.getInstance().setString(CachePath.FILEPREVIEW, filePreviewIP);
    }

    public static String getFilePreviewIP() {
        // Reads storage on each call rather than any field; returns "" when nothing was saved.
        return SharedPreferenceUtil.getInstance().getString(CachePath.FILEPREVIEW, "");
    }

    /**
     * 保存文件下载路径IP
     */
    public static void setFileDownloadIP(String fileDownloadIP) {
        SharedPreferenceUtil.getInstance().setString(CachePath.FILEDOWNLOAD, fileDownloadIP);
    }

    public static String getFileDownloadIP() {
        return SharedPreferenceUtil.getInstance().getString(CachePath.FILEDOWNLOAD, "");
    }

    /**
     * 保存登录成功之后用户信息
     */
    public static void setLoginBean(LoginBean bean) {
        // Writes the preference and refreshes the in-memory copy so getLoginBean returns this login.
        String loginBean = GsonUtil.GsonString(bean);
        SharedPreferenceUtil.getInstance().setString(CachePath.LOGIN_INFO, loginBean);
        // Keeps the caller's own object, so later changes to it show through getLoginBean but are
        // not written to storage until a setter is called again.
        mBean = bean;
    }


    public static void setAppMenuBean(List<AppMenuBean> bean) {
        String appMenu = GsonUtil.GsonString(bean);
        // Only storage is written; appMenuBeanList is left as is until the next getter call
        // re-reads a key.
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_MENU, appMenu);
    }

    public static void setAppTaskMenuBean(List<AppMenuBean> bean) {
        String appTaskMenu = GsonUtil.GsonString(bean);
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_TASK_MENU, appTaskMenu);
    }
    public static void setAppTopicMenuBean(List<AppMenuBean> bean) {
        String appTopicMenu = GsonUtil.GsonString(bean);
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_TOPIC_MENU, appTopicMenu);
    }
    public static void setAppGjMenuBean(List<AppMenuBean> bean) {
        String appGJMenu = GsonUtil.GsonString(bean);
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_GJ_MENU, appGJMenu);
    }
    public static void setAppCluesMenuBean(List<AppMenuBean> bean) {
        String appCluesMenu = GsonUtil.GsonString(bean);
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_CLUES_MENU, appCluesMenu);
    }
    public static void setAppReviewProcessMenuBean(List<AppMenuBean> bean) {
        String appReviewProcessMenu = GsonUtil.GsonString(bean);
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_RREVIEWPROCESS_MENU, appReviewProcessMenu);
    }

    public static void setAppReleaseLibraryMenuBean(List<AppMenuBean> bean) {
        String appReleaseLibraryMenu = GsonUtil.GsonString(bean);
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_RELEASELIBRARY_MENU, appReleaseLibraryMenu);
    }
    /**
     * 获取登录成功之后用户信息
     */
    public static LoginBean getLoginBean() {
        // Lazy load: when mBean is null, for example after the static state is reset, it is
        // rebuilt from the LOGIN_INFO text. Once it is set, writes to that key by other code are
        // not seen unless a setter or cleanLoginBean runs.
        if (mBean == null) {
            String loginBean = SharedPreferenceUtil.getInstance().getString(CachePath.LOGIN_INFO, "");
            mBean = GsonUtil.GsonToBean(loginBean, LoginBean.class);
        }
        return mBean;
    }

    public static List<AppMenuBean> getAppMenuBean() {

        // No check of the cached list: each call parses the stored JSON again and returns what
        // jsonToList yields.
        String appMenuBeanS = SharedPreferenceUtil.getInstance().getString(CachePath.APP_MENU, "");
        appMenuBeanList = GsonUtil.jsonToList(appMenuBeanS, AppMenuBean.class);

        return appMenuBeanList;
    }

    public static List<AppMenuBean> getAppTaskMenuBean() {

        String appTaskMenuBeanS = SharedPreferenceUtil.getInstance().getString(CachePath.APP_TASK_MENU, "");
        appMenuBeanList = GsonUtil.jsonToList(appTaskMenuBeanS, AppMenuBean.class);

        return appMenuBeanList;
    }
    public static List<AppMenuBean> getAppTopicMenuBean() {

        String appTopicMenuBeanS = SharedPreferenceUtil.getInstance().getString(CachePath.APP_TOPIC_MENU, "");
        appMenuBeanList = GsonUtil.jsonToList(appTopicMenuBeanS, AppMenuBean.class);

        return appMenuBeanList;
    }
    public static List<AppMenuBean> getAppGjMenuBean() {

        String appGjMenuBeanS = SharedPreferenceUtil.getInstance().getString(CachePath.APP_GJ_MENU, "");
        appMenuBeanList = GsonUtil.jsonToList(appGjMenuBeanS, AppMenuBean.class);

        return appMenuBeanList;
    }
    public static List<AppMenuBean> getAppCluesMenuBean() {

        String appCluesMenuBeanS = SharedPreferenceUtil.getInstance().getString(CachePath.APP_CLUES_MENU, "");
        appMenuBeanList = GsonUtil.jsonToList(appCluesMenuBeanS, AppMenuBean.class);

        return appMenuBeanList;
    }
    public static List<AppMenuBean> getAppReviewProcessMenuBean() {

        String appReviewProcessMenuBeanS = SharedPreferenceUtil.getInstance().getString(CachePath.APP_RREVIEWPROCESS_MENU, "");
        appMenuBeanList = GsonUtil.jsonToList(appReviewProcessMenuBeanS, AppMenuBean.class);

        return appMenuBeanList;
    }

    public static List<AppMenuBean> getAppReleaseLibraryMenuBean() {

        String appReleaseLibraryMenuBeanS = SharedPreferenceUtil.getInstance().getString(CachePath.APP_RELEASELIBRARY_MENU, "");
        appMenuBeanList = GsonUtil.jsonToList(appReleaseLibraryMenuBeanS, AppMenuBean.class);

        return appMenuBeanList;
    }


    public static void cleanLoginBean() {
        // Both steps are needed: clearing only the preference would leave mBean set, and
        // getLoginBean would keep returning the old user.
        SharedPreferenceUtil.getInstance().setString(CachePath.LOGIN_INFO, "");
        mBean = null;
    }

    public static void cleanAppMenuBean() {
        // Clears only the APP_MENU key; the other six menu keys keep their saved values.
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_MENU, "");
        appMenuBeanList = null;
    }
    public static void cleanFilePreviewIP() {
        // Overwrites the preview address with an empty string, so getFilePreviewIP then returns ""
        // just as when nothing was saved.
        SharedPreferenceUtil.getInstance().setString(CachePath.FILEPREVIEW, "");
        appMenuBeanList = null;
    }

}
