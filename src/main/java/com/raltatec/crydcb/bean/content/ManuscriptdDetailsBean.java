/*
 * Holds one record of text, number, flag and loosely typed Object values, plus lists of nested
 * records (thumbnail entries, link entries, workflow steps, operate-log entries) and one nested
 * record with vote-style fields. Every accessor is a plain read or store with no validation,
 * conversion or copying, so the bean keeps exactly what it was given. There is no shared state
 * beyond each instance's own fields, and no call order is needed: a field never set reads as null,
 * 0 or false. The outer class and every nested class implement Serializable, so a whole instance
 * with its nested records can go through Java serialization together.
 */
package com.raltatec.crydcb.bean.content;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing, renaming or retyping a field changes it, and streams written before the change
 * then fail to deserialize with InvalidClassException. Default serialization also matches fields
 * by their declared names, so renames affect the serialized form even apart from the UID.
 */
public class ManuscriptdDetailsBean implements Serializable {

    /**
     * Identifier and text fields below are stored as given. Null and empty strings are both
     * accepted, and nothing trims or checks their format.
     */
    private String F_Id;
    private String F_FullName;
    private String F_EnCode;
    private String F_SubHead;
    private String F_Column;
    private String F_ContentText;
    private String F_Abstract;
    private String F_AIFlag;
    private String F_ListFlag;
    private String F_AreaFlag;
    private String F_Thumbnail;
    private String F_Source;
    private String F_Author;
    private String F_Editor;
    /**
     * The int fields start at 0 and the boolean fields at false when never set. A reader therefore
     * cannot tell an explicit 0 or false from a value that was never supplied: after construction
     * alone, getStatus() returns 0 exactly as it would after setStatus(0).
     */
    private int PicListStyle;
    /**
     * The online/offline times, creation time and live start/end times are plain strings, never
     * parsed. Any ordering or format between them is up to the caller.
     */
    private String Ontime_Online;
    private String Ontime_Offline;
    private int Status;
    private int ContentType;
    private int LinkType;
    private int InitialVisitsNumber;
    /**
     * IncArea_Begin and IncArea_End are independent ints with no ordering enforced. For example,
     * setIncArea_Begin(10) then setIncArea_End(5) stores 10 and 5 unchanged. Any code that treats
     * them as a range must check them itself.
     */
    private int IncArea_Begin;
    private int IncArea_End;
    private String F_LocationPoint;
    private String F_LocationAddress;
    private String F_LinkContentId;
    private String F_CreatorTime;
    private String F_CreatorUserId;
    /**
     * IsActive is reached through two accessor pairs, isActive()/setActive and
     * isIsActive()/setIsActive. Both read and write this same field. For example, setActive(true)
     * followed by isIsActive() returns true.
     */
    private boolean IsActive;
    private boolean F_DeleteMark;
    private String F_DeleteUserId;
    /**
     * F_DeleteTime, F_LastModifyTime, F_CreatorName and LinkId are typed as Object, so any value
     * or null fits. During Java serialization, a stored value whose class is not Serializable
     * makes writeObject throw NotSerializableException.
     */
    private Object F_DeleteTime;
    private String F_LastModifyUserId;
    private Object F_LastModifyTime;
    private String F_Memo;
    private Object F_CreatorName;
    private int F_LiveStatus;
    private String F_PreviewStreamUrl;
    private String F_ReviewStreamUrl;
    private String LiveStartTime;
    private String LiveEndTime;
    private String F_LinkTaskID;
    private String F_LinkTaskName;
    private String F_CurrentApprovalRoleId;
    private String F_CreatorRealName;
    private String F_CreatorRoleName;
    private String F_ColumnName;
    private String F_PreviewUrl;
    private String F_WorkflowStepId;
    /**
     * IsActive_Comment has its own flag, separate from IsActive. Setting one never changes the
     * other.
     */
    private boolean IsActive_Comment;
    private String F_CreatorDepartmentId;
    private String F_CreatorRoleId;
    private String F_CurrentApprovalRoleName;
    private Object LinkId;
    private boolean EnableWithdraw;
    private boolean EnableReedit;
    /**
     * The boolean isIssued is exposed through isIssued()/setIssued, so its bean property name is
     * "issued", not "isIssued".
     */
    private boolean isIssued;
    private String F_InteractionType;
    private String F_InteractionId;
    /**
     * F_InteractionData, Workflow and OperateLog are public and also have getters and setters.
     * Direct field writes and setter calls update the same storage, so either path replaces the
     * value seen by the other.
     */
    public FInteractionData F_InteractionData;
    public List<WorkflowBean> Workflow;
    public List<OperateLogBean> OperateLog;
    /**
     * The list fields are declared as the List interface. Serializing the bean requires the
     * concrete list and each element to be serializable, and the nested element classes below all
     * implement Serializable for that reason.
     */
    private List<FThumbnailListBean> F_ThumbnailList;
    private List<FLinkInfoBean> F_LinkInfo;
    /**
     * crontabId is a plain string with its own accessor pair and no link to any other field here.
     */
    private String crontabId;

    public String getCrontabId() {
        return crontabId;
    }

    public void setCrontabId(String crontabId) {
        this.crontabId = crontabId;
    }

    /**
     * Returns the isIssued flag, which is false until setIssued(true) is called.
     */
    public boolean isIssued() {
        return isIssued;
    }

    public void setIssued(boolean issued) {
        isIssued = issued;
    }

    public boolean isEnableReedit() {
        return EnableReedit;
    }

    public void setEnableReedit(boolean enableReedit) {
        EnableReedit = enableReedit;
    }

    public String getF_InteractionType() {
        return F_InteractionType;
    }

    public void setF_InteractionType(String f_InteractionType) {
        F_InteractionType = f_InteractionType;
    }

    public String getF_InteractionId() {
        return F_InteractionId;
    }

    public void setF_InteractionId(String f_InteractionId) {
        F_InteractionId = f_InteractionId;
    }

    public FInteractionData getF_InteractionData() {
        return F_InteractionData;
    }

    public void setF_InteractionData(FInteractionData f_InteractionData) {
        F_InteractionData = f_InteractionData;
    }

    public String getF_CreatorDepartmentId() {
        return F_CreatorDepartmentId;
    }

    public void setF_CreatorDepartmentId(String f_CreatorDepartmentId) {
        F_CreatorDepartmentId = f_CreatorDepartmentId;
    }

    public String getF_CreatorRoleId() {
        return F_CreatorRoleId;
    }

    public void setF_CreatorRoleId(String f_CreatorRoleId) {
        F_CreatorRoleId = f_CreatorRoleId;
    }

    /**
     * Returns the stored list reference itself, not a copy. A caller that adds or removes entries
     * through the returned list changes what this bean holds, and null is returned if no list was
     * set.
     */
    public List<OperateLogBean> getOperateLog() {
        return OperateLog;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list show
     * through getOperateLog and through the public field.
     */
    public void setOperateLog(List<OperateLogBean> operateLog) {
        OperateLog = operateLog;
    }

    public boolean isEnableWithdraw() {
        return EnableWithdraw;
    }

    public void setEnableWithdraw(boolean enableWithdraw) {
        EnableWithdraw = enableWithdraw;
    }

    public String getF_WorkflowStepId() {
        return F_WorkflowStepId;
    }

    public void setF_WorkflowStepId(String f_WorkflowStepId) {
        F_WorkflowStepId = f_WorkflowStepId;
    }

    /**
     * Reads IsActive_Comment. The accessor name drops the leading "Is" and keeps the underscore,
     * so a bean-property view of this class sees a property named "active_Comment".
     */
    public boolean isActive_Comment() {
        return IsActive_Comment;
    }

    public void setActive_Comment(boolean active_Comment) {
        IsActive_Comment = active_Comment;
    }

    /**
     * Shares the IsActive field with isIsActive(), so both accessors always return the same value.
     */
    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    /**
     * Like getOperateLog, this hands out the live Workflow list, and edits through it change this
     * bean's own list.
     */
    public List<WorkflowBean> getWorkflow() {
        return Workflow;
    }

    public void setWorkflow(List<WorkflowBean> workflow) {
        Workflow = workflow;
    }

    public String getF_CurrentApprovalRoleName() {
        return F_CurrentApprovalRoleName;
    }

    public void setF_CurrentApprovalRoleName(String f_CurrentApprovalRoleName) {
        F_CurrentApprovalRoleName = f_CurrentApprovalRoleName;
    }

    public String getF_PreviewUrl() {
        return F_PreviewUrl;
    }

    public void setF_PreviewUrl(String f_PreviewUrl) {
        F_PreviewUrl = f_PreviewUrl;
    }

    public String getLiveStartTime() {
        return LiveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        LiveStartTime = liveStartTime;
    }

    public String getLiveEndTime() {
        return LiveEndTime;
    }

    public void setLiveEndTime(String liveEndTime) {
        LiveEndTime = liveEndTime;
    }

    public String getF_LinkTaskID() {
        return F_LinkTaskID;
    }

    public void setF_LinkTaskID(String f_LinkTaskID) {
        F_LinkTaskID = f_LinkTaskID;
    }

    public String getF_LinkTaskName() {
        return F_LinkTaskName;
    }

    public void setF_LinkTaskName(String f_LinkTaskName) {
        F_LinkTaskName = f_LinkTaskName;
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

    public String getF_Abstract() {
        return F_Abstract;
    }

    public void setF_Abstract(String F_Abstract) {
        this.F_Abstract = F_Abstract;
    }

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

    public String getF_Thumbnail() {
        return F_Thumbnail;
    }

    public void setF_Thumbnail(String F_Thumbnail) {
        this.F_Thumbnail = F_Thumbnail;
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

    public String getOntime_Offline() {
        return Ontime_Offline;
    }

    public void setOntime_Offline(String Ontime_Offline) {
        this.Ontime_Offline = Ontime_Offline;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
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

    /**
     * LinkId is returned as the raw Object stored, possibly null. Callers must check its runtime
     * type themselves before using it as a string or number.
     */
    public Object getLinkId() {
        return LinkId;
    }

    public void setLinkId(Object LinkId) {
        this.LinkId = LinkId;
    }

    public int getInitialVisitsNumber() {
        return InitialVisitsNumber;
    }

    public void setInitialVisitsNumber(int InitialVisitsNumber) {
        this.InitialVisitsNumber = InitialVisitsNumber;
    }

    /**
     * Returns the start value exactly as stored. It defaults to 0 and has no relation enforced to
     * IncArea_End.
     */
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
     * Second getter for IsActive. It returns the same field as isActive().
     */
    public boolean isIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }

    /**
     * F_DeleteMark is a separate boolean from IsActive. A record can read as both active and
     * delete-marked, because no accessor keeps the two consistent.
     */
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
     * Returns the Object-typed deletion time unconverted. The nested FInteractionData keeps its
     * own deletion time as a String instead, so the two cannot be copied across without
     * conversion.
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

    public void setF_LastModifyTime(Object F_LastModifyTime) {
        this.F_LastModifyTime = F_LastModifyTime;
    }

    public String getF_Memo() {
        return F_Memo;
    }

    public void setF_Memo(String F_Memo) {
        this.F_Memo = F_Memo;
    }

    /**
     * F_CreatorName is an Object while F_CreatorRealName is a String. The two are stored
     * independently and never synchronised by this class.
     */
    public Object getF_CreatorName() {
        return F_CreatorName;
    }

    public void setF_CreatorName(Object F_CreatorName) {
        this.F_CreatorName = F_CreatorName;
    }

    /**
     * F_LiveStatus is an int independent of the Status field. Each keeps only its own value and
     * defaults to 0.
     */
    public int getF_LiveStatus() {
        return F_LiveStatus;
    }

    public void setF_LiveStatus(int F_LiveStatus) {
        this.F_LiveStatus = F_LiveStatus;
    }

    public String getF_PreviewStreamUrl() {
        return F_PreviewStreamUrl;
    }

    public void setF_PreviewStreamUrl(String F_PreviewStreamUrl) {
        this.F_PreviewStreamUrl = F_PreviewStreamUrl;
    }

    public String getF_ReviewStreamUrl() {
        return F_ReviewStreamUrl;
    }

    public void setF_ReviewStreamUrl(String F_ReviewStreamUrl) {
        this.F_ReviewStreamUrl = F_ReviewStreamUrl;
    }

    public String getF_CurrentApprovalRoleId() {
        return F_CurrentApprovalRoleId;
    }

    public void setF_CurrentApprovalRoleId(String F_CurrentApprovalRoleId) {
        this.F_CurrentApprovalRoleId = F_CurrentApprovalRoleId;
    }

    public String getF_CreatorRealName() {
        return F_CreatorRealName;
    }

    public void setF_CreatorRealName(String F_CreatorRealName) {
        this.F_CreatorRealName = F_CreatorRealName;
    }

    public String getF_CreatorRoleName() {
        return F_CreatorRoleName;
    }

    public void setF_CreatorRoleName(String F_CreatorRoleName) {
        this.F_CreatorRoleName = F_CreatorRoleName;
    }

    public String getF_ColumnName() {
        return F_ColumnName;
    }

    public void setF_ColumnName(String F_ColumnName) {
        this.F_ColumnName = F_ColumnName;
    }

    /**
     * Returns the live F_LinkInfo list or null. Entries are FLinkInfoBean instances, each carrying
     * its own int type and playtime.
     */
    public List<FLinkInfoBean> getF_LinkInfo() {
        return F_LinkInfo;
    }

    public void setF_LinkInfo(List<FLinkInfoBean> F_LinkInfo) {
        this.F_LinkInfo = F_LinkInfo;
    }

    /**
     * Returns the live F_ThumbnailList list or null. It is kept separately from the single
     * F_Thumbnail string, and setting one does not update the other.
     */
    public List<FThumbnailListBean> getF_ThumbnailList() {
        return F_ThumbnailList;
    }

    public void setF_ThumbnailList(List<FThumbnailListBean> F_ThumbnailList) {
        this.F_ThumbnailList = F_ThumbnailList;
    }

    /**
     * Static nested record stored in F_InteractionData. Being static, it holds no reference to an
     * outer instance, so it can be built, kept and serialized on its own. All of its fields are
     * plain stores with the same defaults: null, 0 and false.
     */
    public static class FInteractionData implements Serializable {

        private String F_VoteId;
        private String F_Title;
        private String F_EnCode;
        private String F_SubTitle;
        private String F_BeginTime;
        private String F_EndTime;
        private String F_RuleType;
        /**
         * F_VoteCount and F_MaxSelect are independent ints. Nothing keeps F_MaxSelect within
         * F_VoteCount or above zero, so setF_MaxSelect(5) with F_VoteCount 2 stores both values
         * unchanged.
         */
        private int F_VoteCount;
        private String F_VoteType;
        private int F_MaxSelect;
        private String F_Memo;
        private String F_CreatorTime;
        private String F_CreatorUserId;
        private boolean F_DeleteMark;
        private String F_DeleteUserId;
        /**
         * Unlike the outer class's Object-typed deletion time, this one is a String.
         */
        private String F_DeleteTime;
        /**
         * userid and VoteDetails are Object-typed, so serializing this record fails with
         * NotSerializableException if either holds a non-serializable value.
         */
        private Object userid;
        private Object VoteDetails;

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

    /**
     * Static nested element type of the Workflow list. It holds an id, a name and an operatorjson
     * string, and applies no parsing or validation to any of them.
     */
    public static class WorkflowBean implements Serializable {

        private String id;
        private String name;
        /**
         * operatorjson is kept as one raw string. This class never parses it, so a malformed value
         * is stored and returned unchanged.
         */
        private String operatorjson;

        public String getOperatorjson() {
            return operatorjson;
        }

        public void setOperatorjson(String operatorjson) {
            this.operatorjson = operatorjson;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Static serializable pair of roleid and organizeid strings. The two values are set and read
     * independently, with no check that they belong together.
     */
    public static class OperatorjsonBean implements Serializable {

        private String roleid;
        private String organizeid;

        public String getRoleid() {
            return roleid;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }

        public String getOrganizeid() {
            return organizeid;
        }

        public void setOrganizeid(String organizeid) {
            this.organizeid = organizeid;
        }
    }

    /**
     * Static nested element type of the OperateLog list. Each entry keeps an operation name, an
     * operator name and an operation time, all as plain strings. The time is not parsed, so the
     * order of entries is whatever order the list was filled in.
     */
    public static class OperateLogBean implements Serializable {

        private String operatename;
        private String operatorname;
        private String operatetime;

        public String getOperatename() {
            return operatename;
        }

        public void setOperatename(String operatename) {
            this.operatename = operatename;
        }

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getOperatetime() {
            return operatetime;
        }

        public void setOperatetime(String operatetime) {
            this.operatetime = operatetime;
        }
    }

    /**
     * Static nested element type of F_ThumbnailList. Each entry holds id, name and url strings
     * stored unchanged, and duplicates across entries are allowed because the list imposes no
     * uniqueness.
     */
    public static class FThumbnailListBean implements Serializable {

        private String id;
        private String name;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Static nested element type of F_LinkInfo. It pairs an int type and int playtime with id,
     * name, description, url, thumbnail url and player image strings. Both ints default to 0 when
     * not set, and neither range is checked.
     */
    public static class FLinkInfoBean implements Serializable {

        private int type;
        private String thumbnailurl;
        private String id;
        private String name;
        private String description;
        private String url;
        /**
         * playtime is a plain int. Negative values and 0 are stored as given, and 0 is also what
         * an entry reports when playtime was never set.
         */
        private int playtime;
        private String playerimg;

        public int getPlaytime() {
            return playtime;
        }

        public void setPlaytime(int playtime) {
            this.playtime = playtime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPlayerimg() {
            return playerimg;
        }

        public void setPlayerimg(String playerimg) {
            this.playerimg = playerimg;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getThumbnailurl() {
            return thumbnailurl;
        }

        public void setThumbnailurl(String thumbnailurl) {
            this.thumbnailurl = thumbnailurl;
        }
    }
}
