/*
 * Holds the data behind one task's detail view as a plain mutable object. Top-level fields carry
 * the linked content, display names and requested finish time, one TaskBean carries the task
 * record itself, and four lists carry type entries, attachments, executors and linked content. No
 * method computes, validates or converts anything: each getter returns its field as stored and
 * each setter overwrites it. Values therefore enter only through the setters, or tools that call
 * them, and leave only through the getters. The nested classes are static, so each can be created
 * and filled without an outer instance.
 */
package com.raltatec.crydcb.bean.taskcenter;

import java.util.List;

/**
 * Until its setter runs, each field keeps the Java default: null for the String, TaskBean and List
 * fields and 0 for contentType. Readers must treat null as "not supplied" rather than expect an
 * empty value.
 */
public class TaskDatailsBean {


    /**
     * Held as an int here, while LinkContentBean keeps its own contentType as a String. Moving a
     * value between the two needs an explicit conversion, for example 3 to "3".
     */
    private int contentType;
    private String contentName;
    private String contentLinkUrl;
    private String urlpath;
    private TaskBean task;
    private String assignorName;
    private String reportTitleName;
    private String executorName;
    /**
     * Kept as raw text. Nothing in this class parses or checks the time format, so any ordering or
     * comparison must parse it first.
     */
    private String applyFinishTime;
    /**
     * Each of the four list fields keeps the exact List reference its setter was given. If a
     * caller changes that list afterwards, the getter shows the change. A list that was never set
     * reads as null, not empty, so loops over it need a null check.
     */
    private List<TypeInfoBean> typeinfo;
    private List<AttachmentsBean> attachments;
    private List<ExecutorBean> executor;
    private List<LinkContentBean> linkcontent;

    public List<TypeInfoBean> getTypeinfo() {
        return typeinfo;
    }

    /**
     * Stores the reference without copying. Passing null clears the list, and getTypeinfo() then
     * returns null.
     */
    public void setTypeinfo(List<TypeInfoBean> typeinfo) {
        this.typeinfo = typeinfo;
    }

    public String getApplyFinishTime() {
        return applyFinishTime;
    }

    public void setApplyFinishTime(String applyFinishTime) {
        this.applyFinishTime = applyFinishTime;
    }

    public List<LinkContentBean> getLinkcontent() {
        return linkcontent;
    }

    public void setLinkcontent(List<LinkContentBean> linkcontent) {
        this.linkcontent = linkcontent;
    }

    public List<ExecutorBean> getExecutor() {
        return executor;
    }

    public void setExecutor(List<ExecutorBean> executor) {
        this.executor = executor;
    }

    public int getContentType() {
        return contentType;
    }

    /**
     * Accepts any int; no range or allowed set of values is enforced here.
     */
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentLinkUrl() {
        return contentLinkUrl;
    }

    public void setContentLinkUrl(String contentLinkUrl) {
        this.contentLinkUrl = contentLinkUrl;
    }

    public String getUrlpath() {
        return urlpath;
    }

    public void setUrlpath(String urlpath) {
        this.urlpath = urlpath;
    }

    public TaskBean getTask() {
        return task;
    }

    /**
     * Replaces the whole nested task record in one step; the fields of any earlier TaskBean are
     * not merged in.
     */
    public void setTask(TaskBean task) {
        this.task = task;
    }

    public String getAssignorName() {
        return assignorName;
    }

    public void setAssignorName(String assignorName) {
        this.assignorName = assignorName;
    }

    public String getReportTitleName() {
        return reportTitleName;
    }

    public void setReportTitleName(String reportTitleName) {
        this.reportTitleName = reportTitleName;
    }

    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }


    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    /**
     * Task record nested in the detail view. It has the same 27 fields, with the same types and
     * order, as TaskProgressListBean, but it shares no code with it and is not Serializable.
     * Copying between the two must be done field by field.
     */
    public static class TaskBean {

        private String F_Id;
        private String F_FullName;
        private String F_EnCode;
        /**
         * A String here, while AttachmentsBean.F_Type is an int, so the two are not directly
         * comparable.
         */
        private String F_Type;
        private String F_Assignor;
        private String F_AssignorTime;
        private String F_Executor;
        private String F_LinkReportTitle_Id;
        private String F_TaskDetail;
        private String F_SpecialDescription;
        /**
         * Staus, RegisterStatus and F_TaskStatus are separate ints that each default to 0. An
         * unset value cannot be told apart from an explicit 0.
         */
        private int Staus;
        /**
         * IsNeedRegister, IsActive and F_DeleteMark default to false until their setters run.
         */
        private boolean IsNeedRegister;
        private String F_RegisterAddress;
        private String F_RegisterPoint;
        private int RegisterStatus;
        private String F_RegisterTime;
        private int F_TaskStatus;
        private String F_CreatorTime;
        private String F_CreatorUserId;
        private boolean IsActive;
        private boolean F_DeleteMark;
        private String F_DeleteUserId;
        private String F_DeleteTime;
        private String F_LastModifyUserId;
        private String F_LastModifyTime;
        private String F_Memo;
        private String F_Deadline;

        public String getF_Id() {
            return F_Id;
        }

        /**
         * The parameter has exactly the field's name, so "this." is needed. Without it the line
         * would only reassign the parameter and leave the field unchanged.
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

        public String getF_Type() {
            return F_Type;
        }

        public void setF_Type(String F_Type) {
            this.F_Type = F_Type;
        }

        public String getF_Assignor() {
            return F_Assignor;
        }

        public void setF_Assignor(String F_Assignor) {
            this.F_Assignor = F_Assignor;
        }

        public String getF_AssignorTime() {
            return F_AssignorTime;
        }

        public void setF_AssignorTime(String F_AssignorTime) {
            this.F_AssignorTime = F_AssignorTime;
        }

        public String getF_Executor() {
            return F_Executor;
        }

        public void setF_Executor(String F_Executor) {
            this.F_Executor = F_Executor;
        }

        public String getF_LinkReportTitle_Id() {
            return F_LinkReportTitle_Id;
        }

        public void setF_LinkReportTitle_Id(String F_LinkReportTitle_Id) {
            this.F_LinkReportTitle_Id = F_LinkReportTitle_Id;
        }

        public String getF_TaskDetail() {
            return F_TaskDetail;
        }

        public void setF_TaskDetail(String F_TaskDetail) {
            this.F_TaskDetail = F_TaskDetail;
        }

        public String getF_SpecialDescription() {
            return F_SpecialDescription;
        }

        public void setF_SpecialDescription(String F_SpecialDescription) {
            this.F_SpecialDescription = F_SpecialDescription;
        }

        public int getStaus() {
            return Staus;
        }

        public void setStaus(int Staus) {
            this.Staus = Staus;
        }

        /**
         * The accessor keeps the field's Is prefix, giving the pair isIsNeedRegister and
         * setIsNeedRegister. Bean-style tools match accessors by name, so renaming only one side
         * breaks the pair.
         */
        public boolean isIsNeedRegister() {
            return IsNeedRegister;
        }

        public void setIsNeedRegister(boolean IsNeedRegister) {
            this.IsNeedRegister = IsNeedRegister;
        }

        public String getF_RegisterAddress() {
            return F_RegisterAddress;
        }

        public void setF_RegisterAddress(String F_RegisterAddress) {
            this.F_RegisterAddress = F_RegisterAddress;
        }

        public String getF_RegisterPoint() {
            return F_RegisterPoint;
        }

        public void setF_RegisterPoint(String F_RegisterPoint) {
            this.F_RegisterPoint = F_RegisterPoint;
        }

        public int getRegisterStatus() {
            return RegisterStatus;
        }

        public void setRegisterStatus(int RegisterStatus) {
            this.RegisterStatus = RegisterStatus;
        }

        public String getF_RegisterTime() {
            return F_RegisterTime;
        }

        public void setF_RegisterTime(String F_RegisterTime) {
            this.F_RegisterTime = F_RegisterTime;
        }

        public int getF_TaskStatus() {
            return F_TaskStatus;
        }

        public void setF_TaskStatus(int F_TaskStatus) {
            this.F_TaskStatus = F_TaskStatus;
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

        public String getF_Memo() {
            return F_Memo;
        }

        public void setF_Memo(String F_Memo) {
            this.F_Memo = F_Memo;
        }

        public String getF_Deadline() {
            return F_Deadline;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the bare
         * assignment writes the field. Renaming the parameter to F_Deadline would turn the line
         * into a self-assignment.
         */
        public void setF_Deadline(String f_Deadline) {
            F_Deadline = f_Deadline;
        }
    }

    /**
     * One attachment entry. F_Task_Id holds a task id as text. The URL fields F_Url, F_Stream_Url,
     * F_Source_Url and F_Thumbnail_Url, plus normalThumbnial, are stored independently; nothing
     * here ties them to one another or to F_Type.
     */
    public static class AttachmentsBean {

        private String F_Id;
        private String F_FullName;
        private String F_EnCode;
        private String F_Task_Id;
        /**
         * An int that defaults to 0. No set of allowed values is enforced here.
         */
        private int F_Type;
        private String F_Url;
        private String F_Memo;
        /**
         * A long, so values beyond the int range fit, for example 3000000000. It defaults to 0
         * when unset.
         */
        private long Length;
        private String F_PlayerImage;
        private String F_Stream_Url;
        private String F_Source_Url;
        private String F_Thumbnail_Url;
        private String F_SpecialDescription;
        private String normalThumbnial;

        public String getNormalThumbnial() {
            return normalThumbnial;
        }

        public void setNormalThumbnial(String normalThumbnial) {
            this.normalThumbnial = normalThumbnial;
        }

        public String getF_Source_Url() {
            return F_Source_Url;
        }

        /**
         * Like the other setters here with a lowercase f parameter, this one relies on that case
         * difference so the bare assignment reaches the field.
         */
        public void setF_Source_Url(String f_Source_Url) {
            F_Source_Url = f_Source_Url;
        }

        public String getF_Stream_Url() {
            return F_Stream_Url;
        }

        public void setF_Stream_Url(String f_Stream_Url) {
            F_Stream_Url = f_Stream_Url;
        }

        public String getF_Thumbnail_Url() {
            return F_Thumbnail_Url;
        }

        public void setF_Thumbnail_Url(String f_Thumbnail_Url) {
            F_Thumbnail_Url = f_Thumbnail_Url;
        }

        public String getF_SpecialDescription() {
            return F_SpecialDescription;
        }

        public void setF_SpecialDescription(String f_SpecialDescription) {
            F_SpecialDescription = f_SpecialDescription;
        }

        public String getF_PlayerImage() {
            return F_PlayerImage;
        }

        public void setF_PlayerImage(String f_PlayerImage) {
            F_PlayerImage = f_PlayerImage;
        }

        public long getLength() {
            return Length;
        }

        /**
         * The parameter is lowercase "length", so the assignment targets the Length field.
         */
        public void setLength(long length) {
            Length = length;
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

        public String getF_Task_Id() {
            return F_Task_Id;
        }

        public void setF_Task_Id(String F_Task_Id) {
            this.F_Task_Id = F_Task_Id;
        }

        public int getF_Type() {
            return F_Type;
        }

        public void setF_Type(int F_Type) {
            this.F_Type = F_Type;
        }

        public String getF_Url() {
            return F_Url;
        }

        public void setF_Url(String F_Url) {
            this.F_Url = F_Url;
        }

        public String getF_Memo() {
            return F_Memo;
        }

        public void setF_Memo(String F_Memo) {
            this.F_Memo = F_Memo;
        }
    }

    /**
     * One entry of the executor list. received defaults to false, and userid and realname default
     * to null, until set.
     */
    public static class ExecutorBean {

        private boolean received;
        private String userid;
        private String realname;

        public boolean isReceived() {
            return received;
        }

        public void setReceived(boolean received) {
            this.received = received;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }

    /**
     * Pairs an F_Id with an F_ItemName. Neither value is checked for null or uniqueness, so the
     * typeinfo list may hold duplicates.
     */
    public static class TypeInfoBean {

        private String F_Id;
        private String F_ItemName;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getF_ItemName() {
            return F_ItemName;
        }

        public void setF_ItemName(String F_ItemName) {
            this.F_ItemName = F_ItemName;
        }
    }

    /**
     * One linked-content entry. contentid has no counterpart on the outer class, while the other
     * three fields mirror outer names but are all Strings.
     */
    public static class LinkContentBean {

        private String contentid;
        private String contentType;
        private String contentName;
        private String contentLinkUrl;

        public String getContentid() {
            return contentid;
        }

        public void setContentid(String contentid) {
            this.contentid = contentid;
        }

        public String getContentType() {
            return contentType;
        }

        /**
         * Stores the text as given. No mapping to or from the outer class's int contentType
         * happens here.
         */
        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getContentName() {
            return contentName;
        }

        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        public String getContentLinkUrl() {
            return contentLinkUrl;
        }

        public void setContentLinkUrl(String contentLinkUrl) {
            this.contentLinkUrl = contentLinkUrl;
        }
    }
}
