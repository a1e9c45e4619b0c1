/*
 * Holds one content record as a Serializable object made of strings, int codes, booleans and three
 * Object-typed values, each reached through a getter and setter that store and return the field
 * unchanged. No accessor validates, parses or derives anything, so time values stay as whatever
 * text was set and ints read 0 until set. Two accessor pairs share the IsActive field. Some fields
 * are declared between or after their accessors, which does not change behavior.
 */
package com.raltatec.crydcb.bean.content;

import java.io.Serializable;

/**
 * Serializing an instance writes every non-transient field below, so the Object-typed fields must
 * hold Serializable values or writing fails with NotSerializableException.
 */
public class AssociatedContentListBean implements Serializable {

    /**
     * F_AIFlag : string
     * F_ListFlag : string
     * F_AreaFlag : string
     * F_Source : string
     * F_Author : string
     * F_Editor : string
     * PicListStyle : 0
     * ContentType : 0
     * LinkType : 0
     * InitialVisitsNumber : 0
     * IncArea_Begin : 0
     * IncArea_End : 0
     * F_LocationPoint : string
     * F_LocationAddress : string
     * F_LinkContentId : string
     * F_CreatorUserId : string
     * IsActive : true
     * F_DeleteMark : true
     * F_DeleteUserId : string
     * F_LastModifyUserId : string
     * F_Memo : string
     */

    private String F_AIFlag;
    private String F_ListFlag;
    private String F_AreaFlag;
    private String F_Source;
    private String F_Author;
    private String F_Editor;
    /**
     * PicListStyle, ContentType, LinkType, InitialVisitsNumber and the IncArea pair are ints, so a
     * record that never had them set reports 0, which callers cannot tell apart from an explicit
     * 0.
     */
    private int PicListStyle;
    /**
     * Ontime_Online is a String while Ontime_Offline is an Object, so the offline value comes back
     * with whatever runtime type was stored and callers must check or cast it before use.
     */
    private String Ontime_Online;
    private Object Ontime_Offline;
    private int ContentType;
    private int LinkType;
    private int InitialVisitsNumber;
    /**
     * IncArea_Begin and IncArea_End are stored independently. Nothing here requires Begin to be at
     * most End or either to be non-negative.
     */
    private int IncArea_Begin;
    private int IncArea_End;
    private String F_LocationPoint;
    private String F_LocationAddress;
    private String F_LinkContentId;
    /**
     * F_CreatorTime is text while F_DeleteTime and F_LastModifyTime below are Object, so callers
     * handle the three timestamps differently.
     */
    private String F_CreatorTime;
    private String F_CreatorUserId;
    /**
     * IsActive defaults to false and is reached through two accessor pairs further down.
     */
    private boolean IsActive;
    /**
     * F_DeleteMark defaults to false, so a new instance reads as not marked until
     * setF_DeleteMark(true) is called.
     */
    private boolean F_DeleteMark;
    private String F_DeleteUserId;
    private Object F_DeleteTime;
    private String F_LastModifyUserId;
    private Object F_LastModifyTime;
    private String F_Memo;
    private String F_Id;
    /**
     * F_FullName, F_SubHead, F_Column, F_Description, F_CreatorRealName and F_Thumbnail are plain
     * strings with no trimming or null handling in their accessors, so a null that was set is
     * returned as null.
     */
    private String F_FullName;
    private String F_SubHead;
    private String F_Column;
    private String F_Description;
    private String F_CreatorRealName;
    private String F_Thumbnail;
    /**
     * isSelect is not in the field listing above and is reached through isSelect and setSelect.
     * Its name matches its getter, which Java allows because fields and methods live in separate
     * namespaces.
     */
    private boolean isSelect;
    private boolean isIssued;
    private String CrontabType;

    /**
     * CrontabType and CrontabId are plain strings. Their accessors appear before the CrontabId
     * declaration, which Java permits because declaration order does not affect member access.
     */
    public String getCrontabType() {
        return CrontabType;
    }

    public void setCrontabType(String crontabType) {
        CrontabType = crontabType;
    }

    public String getCrontabId() {
        return CrontabId;
    }

    public void setCrontabId(String crontabId) {
        CrontabId = crontabId;
    }

    private String CrontabId;//定时任务ID

    /**
     * F_ApprovedTime, F_IssueTime, F_SubmissionTime, IssuanceTime and F_PublishTime are separate
     * string fields with no link between them, so setting one never updates another.
     */
    private String F_ApprovedTime;//审核时间
    private String F_IssueTime;
    private String PriviewUrl;
    private String F_SubmissionTime;
    private String IssuanceTime;
    /**
     * Status has no range check, so any int, including a negative one, is stored as given.
     */
    private int Status;
    private String LinkId;
    /**
     * IsActive_Comment is read through isActive_Comment and written through setActive_Comment,
     * which drop the Is prefix of the field name.
     */
    private boolean IsActive_Comment;
    private String F_CurrentApprovalRoleName;
    private String LiveStreamName;

    public String getF_PublishTime() {
        return F_PublishTime;
    }

    public void setF_PublishTime(String f_PublishTime) {
        F_PublishTime = f_PublishTime;
    }

    private String F_PublishTime;

    public String getF_IssueTime() {
        return F_IssueTime;
    }

    public void setF_IssueTime(String f_IssueTime) {
        F_IssueTime = f_IssueTime;
    }

    /**
     * The getter and setter keep the PriviewUrl spelling, so callers and any name-based mapping
     * must use that spelling exactly.
     */
    public String getPriviewUrl() {
        return PriviewUrl;
    }

    public void setPriviewUrl(String priviewUrl) {
        PriviewUrl = priviewUrl;
    }

    public String getF_SubmissionTime() {
        return F_SubmissionTime;
    }

    public void setF_SubmissionTime(String f_SubmissionTime) {
        F_SubmissionTime = f_SubmissionTime;
    }

    public String getIssuanceTime() {
        return IssuanceTime;
    }

    public void setIssuanceTime(String issuanceTime) {
        IssuanceTime = issuanceTime;
    }

    public String getF_ApprovedTime() {
        return F_ApprovedTime;
    }

    public void setF_ApprovedTime(String f_ApprovedTime) {
        F_ApprovedTime = f_ApprovedTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getLinkId() {
        return LinkId;
    }

    public void setLinkId(String linkId) {
        LinkId = linkId;
    }

    public boolean isActive_Comment() {
        return IsActive_Comment;
    }

    public void setActive_Comment(boolean active_Comment) {
        IsActive_Comment = active_Comment;
    }

    public String getF_CurrentApprovalRoleName() {
        return F_CurrentApprovalRoleName;
    }

    public void setF_CurrentApprovalRoleName(String f_CurrentApprovalRoleName) {
        F_CurrentApprovalRoleName = f_CurrentApprovalRoleName;
    }

    public String getLiveStreamName() {
        return LiveStreamName;
    }

    public void setLiveStreamName(String liveStreamName) {
        LiveStreamName = liveStreamName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getF_CreatorRealName() {
        return F_CreatorRealName;
    }

    public void setF_CreatorRealName(String f_CreatorRealName) {
        F_CreatorRealName = f_CreatorRealName;
    }

    public String getF_Thumbnail() {
        return F_Thumbnail;
    }

    public void setF_Thumbnail(String f_Thumbnail) {
        F_Thumbnail = f_Thumbnail;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String F_Id) {
        this.F_Id = F_Id;
    }

    public String getF_FullName() {
        return F_FullName;
    }

    public void setF_FullName(String F_FullName) {
        this.F_FullName = F_FullName;
    }

    /**
     * F_EnCode and F_ContentText are declared after these accessors and stored as given. The body
     * text can be any length and is held in memory and serialized whole.
     */
    public String getF_EnCode() {
        return F_EnCode;
    }

    public void setF_EnCode(String F_EnCode) {
        this.F_EnCode = F_EnCode;
    }

    public String getF_SubHead() {
        return F_SubHead;
    }

    public void setF_SubHead(String F_SubHead) {
        this.F_SubHead = F_SubHead;
    }

    public String getF_Column() {
        return F_Column;
    }

    public void setF_Column(String F_Column) {
        this.F_Column = F_Column;
    }

    public String getF_ContentText() {
        return F_ContentText;
    }

    public void setF_ContentText(String F_ContentText) {
        this.F_ContentText = F_ContentText;
    }

    public String getF_Description() {
        return F_Description;
    }

    public void setF_Description(String F_Description) {
        this.F_Description = F_Description;
    }

    private String F_EnCode;
    private String F_ContentText;

    public String getF_AIFlag() {
        return F_AIFlag;
    }

    public void setF_AIFlag(String F_AIFlag) {
        this.F_AIFlag = F_AIFlag;
    }

    public String getF_ListFlag() {
        return F_ListFlag;
    }

    public void setF_ListFlag(String F_ListFlag) {
        this.F_ListFlag = F_ListFlag;
    }

    public String getF_AreaFlag() {
        return F_AreaFlag;
    }

    public void setF_AreaFlag(String F_AreaFlag) {
        this.F_AreaFlag = F_AreaFlag;
    }

    public String getF_Source() {
        return F_Source;
    }

    public void setF_Source(String F_Source) {
        this.F_Source = F_Source;
    }

    public String getF_Author() {
        return F_Author;
    }

    public void setF_Author(String F_Author) {
        this.F_Author = F_Author;
    }

    public String getF_Editor() {
        return F_Editor;
    }

    public void setF_Editor(String F_Editor) {
        this.F_Editor = F_Editor;
    }

    public int getPicListStyle() {
        return PicListStyle;
    }

    public void setPicListStyle(int PicListStyle) {
        this.PicListStyle = PicListStyle;
    }

    public String getOntime_Online() {
        return Ontime_Online;
    }

    public void setOntime_Online(String Ontime_Online) {
        this.Ontime_Online = Ontime_Online;
    }

    /**
     * Returns the stored object as is. Callers must cast it to the type that was set, and a wrong
     * cast throws ClassCastException at the call site.
     */
    public Object getOntime_Offline() {
        return Ontime_Offline;
    }

    public void setOntime_Offline(Object Ontime_Offline) {
        this.Ontime_Offline = Ontime_Offline;
    }

    public int getContentType() {
        return ContentType;
    }

    public void setContentType(int ContentType) {
        this.ContentType = ContentType;
    }

    public int getLinkType() {
        return LinkType;
    }

    public void setLinkType(int LinkType) {
        this.LinkType = LinkType;
    }

    public int getInitialVisitsNumber() {
        return InitialVisitsNumber;
    }

    public void setInitialVisitsNumber(int InitialVisitsNumber) {
        this.InitialVisitsNumber = InitialVisitsNumber;
    }

    public int getIncArea_Begin() {
        return IncArea_Begin;
    }

    public void setIncArea_Begin(int IncArea_Begin) {
        this.IncArea_Begin = IncArea_Begin;
    }

    public int getIncArea_End() {
        return IncArea_End;
    }

    public void setIncArea_End(int IncArea_End) {
        this.IncArea_End = IncArea_End;
    }

    public String getF_LocationPoint() {
        return F_LocationPoint;
    }

    public void setF_LocationPoint(String F_LocationPoint) {
        this.F_LocationPoint = F_LocationPoint;
    }

    public String getF_LocationAddress() {
        return F_LocationAddress;
    }

    public void setF_LocationAddress(String F_LocationAddress) {
        this.F_LocationAddress = F_LocationAddress;
    }

    public String getF_LinkContentId() {
        return F_LinkContentId;
    }

    public void setF_LinkContentId(String F_LinkContentId) {
        this.F_LinkContentId = F_LinkContentId;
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

    /**
     * isIsActive and setIsActive reach the same IsActive field as isActive and setActive above, so
     * a value written through one pair is returned by the other.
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

    /**
     * Like getOntime_Offline, returns an Object, so the caller owns any cast or conversion of the
     * deletion time.
     */
    public Object getF_DeleteTime() {
        return F_DeleteTime;
    }

    public void setF_DeleteTime(Object F_DeleteTime) {
        this.F_DeleteTime = F_DeleteTime;
    }

    public String getF_LastModifyUserId() {
        return F_LastModifyUserId;
    }

    public void setF_LastModifyUserId(String F_LastModifyUserId) {
        this.F_LastModifyUserId = F_LastModifyUserId;
    }

    public Object getF_LastModifyTime() {
        return F_LastModifyTime;
    }

    /**
     * Accepts any object, including null. For the instance to stay serializable, the value passed
     * must itself be Serializable.
     */
    public void setF_LastModifyTime(Object F_LastModifyTime) {
        this.F_LastModifyTime = F_LastModifyTime;
    }

    public String getF_Memo() {
        return F_Memo;
    }

    public void setF_Memo(String F_Memo) {
        this.F_Memo = F_Memo;
    }
}
