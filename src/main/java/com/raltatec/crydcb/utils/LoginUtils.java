/*
 * Exposes the signed-in user's profile through getters. Each getter fetches the current LoginBean
 * from LoginContext on every call and returns one of its values, so the results track whatever
 * bean is stored at that moment. Only getF_Id checks for a missing bean. Every other getter calls
 * straight into the bean, so it needs a stored login or it throws NullPointerException. Most
 * getters are static, but several, such as getF_Email and getF_SecurityLevel, are instance
 * methods, so callers need a LoginUtils object even though those methods read only the shared
 * bean.
 */
package com.raltatec.crydcb.utils;

import com.raltatec.crydcb.bean.login.LoginBean;
import com.raltatec.crydcb.cache.LoginContext;

/**
 * desc:登录用户信息基本类
 */

public class LoginUtils {
    /**
     * These fields share their names with the getters below.
     */
    private String F_CatalogAuditId;
    private String F_Account;
    private String F_Description;
    private String F_Email;
    private String F_NickName;
    private String F_CreatorUserId;
    private String F_Signature;
    private String F_DeleteTime;
    private String F_WeChat;
    private String F_ManagerId;
    private int F_SecurityLevel;
    private boolean F_IsAdministrator;
    private String F_RealName;
    private String F_DeleteUserId;
    private String F_DepartmentId;
    private String F_HeadIcon;
    private String F_CreatorTime;
    private String F_LastModifyTime;
    private String F_DutyId;
    private boolean F_DeleteMark;
    private String F_OrganizeId;
    private String F_MobilePhone;
    private String F_RoleId;
    private String F_LastModifyUserId;
    private String F_Birthday;
    private int F_SortCode;
    private boolean F_Gender;
    private boolean F_EnabledMark;

    /**
     * 是否开启了在线快捷发稿
     * @return
     */
    public static String getEnableQuickPublish() {
        // The flag is returned as the bean's raw String and is not parsed into a boolean.
        LoginBean loginBean= LoginContext.getLoginBean();
        return loginBean.getEnableQuickPublish();
    }

    /**
     * id
     *
     * @return
     */
    public static String getF_Id() {
        LoginBean loginBean = LoginContext.getLoginBean();
        // When no bean is stored, this returns an empty string instead of throwing.
        if (loginBean == null) return "";
        return loginBean.getF_Id();
    }

    /**
     * 账户
     *
     * @return
     */
    public static String getF_Account() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_Account();
    }

    /**
     * 真实姓名
     *
     * @return
     */
    public static String getF_RealName() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_RealName();
    }

    /**
     * 昵称
     *
     * @return
     */
    public static String getF_NickName() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_NickName();
    }

    /**
     * 头像
     *
     * @return
     */
    public static String getF_HeadIcon() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_HeadIcon();
    }

    /**
     * 性别
     *
     * @return
     */
    public static boolean isF_Gender() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.isF_Gender();
    }

    /**
     * 生日
     *
     * @return
     */
    public static String getF_Birthday() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_Birthday();
    }

    /**
     * 手机
     *
     * @return
     */
    public static String getF_MobilePhone() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_MobilePhone();
    }

    /**
     * 电子邮件
     *
     * @return
     */
    public String getF_Email() {
        // Instance method, unlike the static getters above it, so a LoginUtils object is needed to
        // call it.
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_Email();
    }

    /**
     * 微信
     *
     * @return
     */
    public static String getF_WeChat() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_WeChat();
    }

    /**
     * 负责主管
     *
     * @return
     */
    public String getF_ManagerId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_ManagerId();
    }

    /**
     * 安全级别
     *
     * @return
     */
    public int getF_SecurityLevel() {
        // Returns the int as stored on the bean, with no range check here.
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_SecurityLevel();
    }

    /**
     * 个性签名
     *
     * @return
     */
    public String getF_Signature() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_Signature();
    }

    /**
     * 组织机构Id
     *
     * @return
     */
    public static String getF_OrganizeId() {
        // The organization, department and role ID getters are static and can be called without an
        // instance.
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_OrganizeId();
    }

    /**
     * 部门Id
     *
     * @return
     */
    public static String getF_DepartmentId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_DepartmentId();
    }

    /**
     * 角色Id
     *
     * @return
     */
    public static String getF_RoleId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_RoleId();
    }

    /**
     * 职位Id
     *
     * @return
     */
    public String getF_DutyId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_DutyId();
    }

    /**
     * 目录权限
     *
     * @return
     */
    public String getF_CatalogAuditId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_CatalogAuditId();
    }

    /**
     * 是否是系统管理员
     *
     * @return
     */
    public boolean isF_IsAdministrator() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.isF_IsAdministrator();
    }

    /**
     * 排序码
     *
     * @return
     */
    public int getF_SortCode() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_SortCode();
    }

    /**
     * 是否已删除
     *
     * @return
     */
    public boolean isF_DeleteMark() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.isF_DeleteMark();
    }

    /**
     * 是否启用
     *
     * @return
     */
    public boolean isF_EnabledMark() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.isF_EnabledMark();
    }

    /**
     * 用户描述
     *
     * @return
     */
    public String getF_Description() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_Description();
    }

    /**
     * 创建时间
     *
     * @return
     */
    public String getF_CreatorTime() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_CreatorTime();
    }

    /**
     * 创建人的Id
     *
     * @return
     */
    public String getF_CreatorUserId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_CreatorUserId();
    }

    /**
     * 最后修改时间
     *
     * @return
     */
    public String getF_LastModifyTime() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_LastModifyTime();
    }

    /**
     * 最后修改人的Id
     *
     * @return
     */
    public String getF_LastModifyUserId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_LastModifyUserId();
    }

    /**
     * 删除时间
     *
     * @return
     */
    public String getF_DeleteTime() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_DeleteTime();
    }

    /**
     * 删除人的Id
     *
     * @return
     */
    public String getF_DeleteUserId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_DeleteUserId();
    }
}
