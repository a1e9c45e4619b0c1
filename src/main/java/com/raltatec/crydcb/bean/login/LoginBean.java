/*
 * Holds one account record as plain mutable state: each private field has a getter and setter that
 * store or return the value as given, with no validation, copying, defaulting or cross-field
 * checks. The fields are independent, so callers may set them in any order and read any of them
 * before the others are set. Unset String fields read as null, unset boolean fields as false and
 * unset int fields as 0, so a 0 or false result cannot by itself show whether a value was ever
 * assigned.
 */
package com.raltatec.crydcb.bean.login;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every instance starts
 * with all fields at their defaults. It does not implement Serializable, unlike CluesDetailBean,
 * so it cannot be written through Java serialization as it stands.
 */
public class LoginBean {

    private String F_Id;
    private String F_Account;
    private String F_RealName;
    private String F_NickName;
    private String F_HeadIcon;
    private boolean F_Gender;
    /**
     * Birthday is kept as a String, so no date format is enforced here; any parsing or comparison
     * happens in the caller and sees whatever text was set.
     */
    private String F_Birthday;
    private String F_MobilePhone;
    private String F_Email;
    private String F_WeChat;
    private String F_ManagerId;
    /**
     * Primitive int with no range check: any value, negatives included, is stored as given.
     */
    private int F_SecurityLevel;
    private String F_Signature;
    private String F_OrganizeId;
    private String F_DepartmentId;
    private String F_RoleId;
    private String F_DutyId;
    private String F_CatalogAuditId;
    /**
     * Setting this flag touches no other field, so this code keeps no link between it and F_RoleId
     * or F_SecurityLevel.
     */
    private boolean F_IsAdministrator;
    private int F_SortCode;
    /**
     * F_DeleteMark and F_EnabledMark are separate flags with no rule linking them, so both may be
     * true at once. F_DeleteTime and F_DeleteUserId are not filled or cleared when this flag
     * changes.
     */
    private boolean F_DeleteMark;
    private boolean F_EnabledMark;
    private String F_Description;
    /**
     * All the audit times are Strings, so ordering them compares text rather than instants unless
     * the caller parses them first.
     */
    private String F_CreatorTime;
    private String F_CreatorUserId;
    private String F_LastModifyTime;
    private String F_LastModifyUserId;
    private String F_DeleteTime;
    private String F_DeleteUserId;
    /**
     * Unlike the other fields, this one has no F_ prefix and is a String rather than a boolean, so
     * any on/off meaning it carries is decided by callers comparing its text.
     */
    private String EnableQuickPublish;

    public String getEnableQuickPublish() {
        return EnableQuickPublish;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier. The
     * other setters reuse the field name for the parameter and must write this. to avoid assigning
     * the parameter to itself.
     */
    public void setEnableQuickPublish(String enableQuickPublish) {
        EnableQuickPublish = enableQuickPublish;
    }

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String F_Id) {
        this.F_Id = F_Id;
    }

    public String getF_Account() {
        return F_Account;
    }

    public void setF_Account(String F_Account) {
        this.F_Account = F_Account;
    }

    public String getF_RealName() {
        return F_RealName;
    }

    public void setF_RealName(String F_RealName) {
        this.F_RealName = F_RealName;
    }

    public String getF_NickName() {
        return F_NickName;
    }

    public void setF_NickName(String F_NickName) {
        this.F_NickName = F_NickName;
    }

    public String getF_HeadIcon() {
        return F_HeadIcon;
    }

    public void setF_HeadIcon(String F_HeadIcon) {
        this.F_HeadIcon = F_HeadIcon;
    }

    public boolean isF_Gender() {
        return F_Gender;
    }

    public void setF_Gender(boolean F_Gender) {
        this.F_Gender = F_Gender;
    }

    public String getF_Birthday() {
        return F_Birthday;
    }

    public void setF_Birthday(String F_Birthday) {
        this.F_Birthday = F_Birthday;
    }

    public String getF_MobilePhone() {
        return F_MobilePhone;
    }

    public void setF_MobilePhone(String F_MobilePhone) {
        this.F_MobilePhone = F_MobilePhone;
    }

    public String getF_Email() {
        return F_Email;
    }

    public void setF_Email(String F_Email) {
        this.F_Email = F_Email;
    }

    public String getF_WeChat() {
        return F_WeChat;
    }

    public void setF_WeChat(String F_WeChat) {
        this.F_WeChat = F_WeChat;
    }

    public String getF_ManagerId() {
        return F_ManagerId;
    }

    public void setF_ManagerId(String F_ManagerId) {
        this.F_ManagerId = F_ManagerId;
    }

    public int getF_SecurityLevel() {
        return F_SecurityLevel;
    }

    public void setF_SecurityLevel(int F_SecurityLevel) {
        this.F_SecurityLevel = F_SecurityLevel;
    }

    public String getF_Signature() {
        return F_Signature;
    }

    public void setF_Signature(String F_Signature) {
        this.F_Signature = F_Signature;
    }

    public String getF_OrganizeId() {
        return F_OrganizeId;
    }

    public void setF_OrganizeId(String F_OrganizeId) {
        this.F_OrganizeId = F_OrganizeId;
    }

    public String getF_DepartmentId() {
        return F_DepartmentId;
    }

    public void setF_DepartmentId(String F_DepartmentId) {
        this.F_DepartmentId = F_DepartmentId;
    }

    public String getF_RoleId() {
        return F_RoleId;
    }

    public void setF_RoleId(String F_RoleId) {
        this.F_RoleId = F_RoleId;
    }

    public String getF_DutyId() {
        return F_DutyId;
    }

    public void setF_DutyId(String F_DutyId) {
        this.F_DutyId = F_DutyId;
    }

    public String getF_CatalogAuditId() {
        return F_CatalogAuditId;
    }

    public void setF_CatalogAuditId(String F_CatalogAuditId) {
        this.F_CatalogAuditId = F_CatalogAuditId;
    }

    public boolean isF_IsAdministrator() {
        return F_IsAdministrator;
    }

    public void setF_IsAdministrator(boolean F_IsAdministrator) {
        this.F_IsAdministrator = F_IsAdministrator;
    }

    public int getF_SortCode() {
        return F_SortCode;
    }

    public void setF_SortCode(int F_SortCode) {
        this.F_SortCode = F_SortCode;
    }

    public boolean isF_DeleteMark() {
        return F_DeleteMark;
    }

    public void setF_DeleteMark(boolean F_DeleteMark) {
        this.F_DeleteMark = F_DeleteMark;
    }

    public boolean isF_EnabledMark() {
        return F_EnabledMark;
    }

    public void setF_EnabledMark(boolean F_EnabledMark) {
        this.F_EnabledMark = F_EnabledMark;
    }

    public String getF_Description() {
        return F_Description;
    }

    public void setF_Description(String F_Description) {
        this.F_Description = F_Description;
    }

    public String getF_CreatorTime() {
        return F_CreatorTime;
    }

    public void setF_CreatorTime(String F_CreatorTime) {
        this.F_CreatorTime = F_CreatorTime;
    }

    public String getF_CreatorUserId() {
        return F_CreatorUserId;
    }

    public void setF_CreatorUserId(String F_CreatorUserId) {
        this.F_CreatorUserId = F_CreatorUserId;
    }

    public String getF_LastModifyTime() {
        return F_LastModifyTime;
    }

    public void setF_LastModifyTime(String F_LastModifyTime) {
        this.F_LastModifyTime = F_LastModifyTime;
    }

    public String getF_LastModifyUserId() {
        return F_LastModifyUserId;
    }

    public void setF_LastModifyUserId(String F_LastModifyUserId) {
        this.F_LastModifyUserId = F_LastModifyUserId;
    }

    public String getF_DeleteTime() {
        return F_DeleteTime;
    }

    public void setF_DeleteTime(String F_DeleteTime) {
        this.F_DeleteTime = F_DeleteTime;
    }

    public String getF_DeleteUserId() {
        return F_DeleteUserId;
    }

    public void setF_DeleteUserId(String F_DeleteUserId) {
        this.F_DeleteUserId = F_DeleteUserId;
    }
}
