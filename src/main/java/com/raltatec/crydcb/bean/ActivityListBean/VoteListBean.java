/*
 * Holds one questionnaire row with the same header fields as the detail bean, plus two extra
 * fields, type and isSelect, that no other field depends on. It is a plain mutable holder: each
 * field has one getter and one setter, nothing is validated, and unset fields keep Java defaults.
 * Because the class is Serializable with default serialization, any object stored in userid or
 * VoteDetails must also be serializable, or writing the bean fails with NotSerializableException.
 */
package com.raltatec.crydcb.bean.ActivityListBean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so adding or
 * removing members changes it and data serialized before the change can no longer be read back.
 */
public class VoteListBean implements Serializable {

    /**
     * Free-form string with no checked set of values; it is stored and returned unchanged.
     */
    private String type;
    /**
     * The field name already starts with is, so its accessors are isSelect and setSelect rather
     * than isIsSelect; it defaults to false.
     */
    private boolean isSelect;
    private String F_VoteId;
    private String F_Title;
    private String F_EnCode;
    private String F_SubTitle;
    private String F_BeginTime;
    private String F_EndTime;
    private String F_RuleType;
    private int F_VoteCount;
    private String F_VoteType;
    private int F_MaxSelect;
    private String F_Memo;
    private String F_CreatorTime;
    private String F_CreatorUserId;
    private boolean F_DeleteMark;
    private String F_DeleteUserId;
    private String F_DeleteTime;
    /**
     * Unchecked Object that must be serializable whenever the bean is written out.
     */
    private Object userid;
    /**
     * Typed as Object here, unlike the List in VoteDetailBean, so whatever value is set is
     * returned as is, and a reader has to check its type before casting.
     */
    private Object VoteDetails;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getF_VoteId() {
        return F_VoteId;
    }

    public void setF_VoteId(String F_VoteId) {
        this.F_VoteId = F_VoteId;
    }

    public String getF_Title() {
        return F_Title;
    }

    public void setF_Title(String F_Title) {
        this.F_Title = F_Title;
    }

    public String getF_EnCode() {
        return F_EnCode;
    }

    public void setF_EnCode(String F_EnCode) {
        this.F_EnCode = F_EnCode;
    }

    public String getF_SubTitle() {
        return F_SubTitle;
    }

    public void setF_SubTitle(String F_SubTitle) {
        this.F_SubTitle = F_SubTitle;
    }

    public String getF_BeginTime() {
        return F_BeginTime;
    }

    public void setF_BeginTime(String F_BeginTime) {
        this.F_BeginTime = F_BeginTime;
    }

    public String getF_EndTime() {
        return F_EndTime;
    }

    public void setF_EndTime(String F_EndTime) {
        this.F_EndTime = F_EndTime;
    }

    public String getF_RuleType() {
        return F_RuleType;
    }

    public void setF_RuleType(String F_RuleType) {
        this.F_RuleType = F_RuleType;
    }

    public int getF_VoteCount() {
        return F_VoteCount;
    }

    public void setF_VoteCount(int F_VoteCount) {
        this.F_VoteCount = F_VoteCount;
    }

    public String getF_VoteType() {
        return F_VoteType;
    }

    public void setF_VoteType(String F_VoteType) {
        this.F_VoteType = F_VoteType;
    }

    public int getF_MaxSelect() {
        return F_MaxSelect;
    }

    public void setF_MaxSelect(int F_MaxSelect) {
        this.F_MaxSelect = F_MaxSelect;
    }

    public String getF_Memo() {
        return F_Memo;
    }

    public void setF_Memo(String F_Memo) {
        this.F_Memo = F_Memo;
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

    public Object getUserid() {
        return userid;
    }

    public void setUserid(Object userid) {
        this.userid = userid;
    }

    public Object getVoteDetails() {
        return VoteDetails;
    }

    public void setVoteDetails(Object VoteDetails) {
        this.VoteDetails = VoteDetails;
    }
}
