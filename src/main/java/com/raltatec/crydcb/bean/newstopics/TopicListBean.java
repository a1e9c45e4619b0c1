/*
 * Holds one topic record as twenty private fields, each with a getter and setter, filled after the
 * implicit no-argument constructor with no checks or derived values. Unlike TopicDetailsBean it
 * does not implement Serializable, so Java serialization rejects it as it stands.
 */
package com.raltatec.crydcb.bean.newstopics;

/**
 * Has the same fields as TopicDetailsBean.ReportTitleBean minus Reserve3 and TaskId. Neither type
 * extends the other, so moving data between them means copying field by field.
 */
public class TopicListBean {

    private String F_Id;
    private String F_FullName;
    private String F_EnCode;
    private String F_DetailInfo;
    private String F_SpecialDescription;
    /**
     * Status and Order start at 0 and the two booleans start at false, so an unset field reads the
     * same as one set to 0 or false.
     */
    private int Status;
    private int Order;
    /**
     * Times are stored as text exactly as supplied; nothing here parses, orders or compares them.
     */
    private String F_CreatorTime;
    private String F_CreatorUserId;
    private String F_SelectorUserId;
    private String F_SelectorTime;
    private boolean IsActive;
    private boolean F_DeleteMark;
    private String F_DeleteUserId;
    private String F_DeleteTime;
    private String F_LastModifyUserId;
    private String F_LastModifyTime;
    private String Reserve1;
    private String Reserve2;
    /**
     * Declared last, but its accessors come first. The setter assigns without "this." because its
     * parameter creatorName differs in case from the field CreatorName.
     */
    private String CreatorName;

    public String getCreatorName() {
        return CreatorName;
    }

    public void setCreatorName(String creatorName) {
        CreatorName = creatorName;
    }

    public String getF_Id() {
        return F_Id;
    }

    /**
     * From here on the setters use "this." since each parameter has the field's exact name.
     * Dropping it would assign the parameter to itself and leave the field unchanged.
     */
    public void setF_Id(String F_Id) {
        this.F_Id = F_Id;
    }

    public String getF_FullName() {
        return F_FullName;
    }

    public void setF_FullName(String F_FullName) {
        this.F_FullName = F_FullName;
    }

    public String getF_EnCode() {
        return F_EnCode;
    }

    public void setF_EnCode(String F_EnCode) {
        this.F_EnCode = F_EnCode;
    }

    public String getF_DetailInfo() {
        return F_DetailInfo;
    }

    public void setF_DetailInfo(String F_DetailInfo) {
        this.F_DetailInfo = F_DetailInfo;
    }

    public String getF_SpecialDescription() {
        return F_SpecialDescription;
    }

    public void setF_SpecialDescription(String F_SpecialDescription) {
        this.F_SpecialDescription = F_SpecialDescription;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int Order) {
        this.Order = Order;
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

    public String getF_SelectorUserId() {
        return F_SelectorUserId;
    }

    public void setF_SelectorUserId(String F_SelectorUserId) {
        this.F_SelectorUserId = F_SelectorUserId;
    }

    public String getF_SelectorTime() {
        return F_SelectorTime;
    }

    public void setF_SelectorTime(String F_SelectorTime) {
        this.F_SelectorTime = F_SelectorTime;
    }

    /**
     * Under JavaBeans naming this getter exposes a property called isActive, not IsActive, so
     * tools that work through getters see that name.
     */
    public boolean isIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }

    public boolean isF_DeleteMark() {
        return F_DeleteMark;
    }

    public void setF_DeleteMark(boolean F_DeleteMark) {
        this.F_DeleteMark = F_DeleteMark;
    }

    public String getF_DeleteUserId() {
        return F_DeleteUserId;
    }

    public void setF_DeleteUserId(String F_DeleteUserId) {
        this.F_DeleteUserId = F_DeleteUserId;
    }

    public String getF_DeleteTime() {
        return F_DeleteTime;
    }

    public void setF_DeleteTime(String F_DeleteTime) {
        this.F_DeleteTime = F_DeleteTime;
    }

    public String getF_LastModifyUserId() {
        return F_LastModifyUserId;
    }

    public void setF_LastModifyUserId(String F_LastModifyUserId) {
        this.F_LastModifyUserId = F_LastModifyUserId;
    }

    public String getF_LastModifyTime() {
        return F_LastModifyTime;
    }

    public void setF_LastModifyTime(String F_LastModifyTime) {
        this.F_LastModifyTime = F_LastModifyTime;
    }

    public String getReserve1() {
        return Reserve1;
    }

    public void setReserve1(String Reserve1) {
        this.Reserve1 = Reserve1;
    }

    public String getReserve2() {
        return Reserve2;
    }

    public void setReserve2(String Reserve2) {
        this.Reserve2 = Reserve2;
    }
}
