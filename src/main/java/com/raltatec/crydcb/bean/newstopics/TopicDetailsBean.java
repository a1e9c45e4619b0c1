/*
 * Groups the full detail of one topic into a single object: a title record, a list of notes and a
 * list of attachments. Each part is a static nested class that holds only fields with getters and
 * setters, so a part needs no outer instance to exist. Objects start empty and are filled through
 * setters. Every class here implements Serializable, so the whole graph can go through Java
 * serialization, provided the List objects passed in are serializable too.
 */
package com.raltatec.crydcb.bean.newstopics;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a field changes that value, and data serialized
 * before the change then fails to deserialize.
 */
public class TopicDetailsBean implements Serializable {
    /**
     * The lists are stored and returned as the same references, so a caller that changes a list
     * after calling setNotes or setAttachments changes this object too. Both lists stay null until
     * they are set.
     */
    private List<NotesBean> notes;
    /**
     * Null until set. Nothing ties the notes or attachments to this title, so their
     * F_ReportTitle_Id and F_ReportTitelId values are never checked against its F_Id.
     */
    private ReportTitleBean reportTitle;
    private List<AttachmentsBean> attachments;

    public List<NotesBean> getNotes() {
        return notes;
    }

    public void setNotes(List<NotesBean> notes) {
        this.notes = notes;
    }

    public ReportTitleBean getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(ReportTitleBean reportTitle) {
        this.reportTitle = reportTitle;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    /**
     * Each note is a flat record with no link back to the enclosing object beyond the id it
     * carries.
     */
    public static class NotesBean implements Serializable {
        private String F_Id;
        private String F_ReportTitle_Id;
        /**
         * Reads 0 until set, the same as an explicit 0.
         */
        private int F_ReportTitle_Status;
        private String F_CreatorUserId;
        private String F_CreatorTime;
        private String F_CreatorRealName;
        private String Notes;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getF_ReportTitle_Id() {
            return F_ReportTitle_Id;
        }

        public void setF_ReportTitle_Id(String F_ReportTitle_Id) {
            this.F_ReportTitle_Id = F_ReportTitle_Id;
        }

        public int getF_ReportTitle_Status() {
            return F_ReportTitle_Status;
        }

        public void setF_ReportTitle_Status(int F_ReportTitle_Status) {
            this.F_ReportTitle_Status = F_ReportTitle_Status;
        }

        public String getF_CreatorUserId() {
            return F_CreatorUserId;
        }

        public void setF_CreatorUserId(String F_CreatorUserId) {
            this.F_CreatorUserId = F_CreatorUserId;
        }

        public String getF_CreatorTime() {
            return F_CreatorTime;
        }

        public void setF_CreatorTime(String F_CreatorTime) {
            this.F_CreatorTime = F_CreatorTime;
        }

        public String getF_CreatorRealName() {
            return F_CreatorRealName;
        }

        public void setF_CreatorRealName(String F_CreatorRealName) {
            this.F_CreatorRealName = F_CreatorRealName;
        }

        public String getNotes() {
            return Notes;
        }

        public void setNotes(String Notes) {
            this.Notes = Notes;
        }
    }

    /**
     * Has all the fields of TopicListBean plus Reserve3 and TaskId. Copying from here into
     * TopicListBean therefore drops those two, and copying back leaves them null.
     */
    public static class ReportTitleBean implements Serializable {
        private String F_Id;
        private String F_FullName;
        private String F_EnCode;
        private String F_DetailInfo;
        private String F_SpecialDescription;
        /**
         * Status and Order are ints that start at 0, while IsActive and F_DeleteMark are booleans
         * that start at false. An unset value therefore cannot be told apart from one set to 0 or
         * false.
         */
        private int Status;
        private int Order;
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
        private String Reserve3;
        private String CreatorName;
        private String TaskId;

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

        public String getReserve3() {
            return Reserve3;
        }

        public void setReserve3(String Reserve3) {
            this.Reserve3 = Reserve3;
        }

        public String getCreatorName() {
            return CreatorName;
        }

        public void setCreatorName(String CreatorName) {
            this.CreatorName = CreatorName;
        }

        public String getTaskId() {
            return TaskId;
        }

        public void setTaskId(String TaskId) {
            this.TaskId = TaskId;
        }
    }

    /**
     * Unlike AccessoriesTopicBean, this class has an implicit no-argument constructor and private
     * fields, and it adds URL, image and length fields.
     */
    public static class AttachmentsBean implements Serializable {
        private String F_Id;
        /**
         * Spelled F_ReportTitelId here, unlike F_ReportTitleId in AccessoriesTopicBean. Anything
         * that maps data by field name must use this exact spelling.
         */
        private String F_ReportTitelId;
        private String F_FullName;
        private String F_EnCode;
        /**
         * An int here, reading 0 until set.
         */
        private int F_Type;
        private String F_Url;
        private String F_SpecialDescription;
        /**
         * Declared apart from the other fields, and its accessors sit between field declarations.
         * Java does not care about member order, so this has no effect on behaviour.
         */
        private String normalThumbnial;

        public String getNormalThumbnial() {
            return normalThumbnial;
        }

        public void setNormalThumbnial(String normalThumbnial) {
            this.normalThumbnial = normalThumbnial;
        }

        private String F_Source_Url;
        private String F_Stream_Url;
        private String F_Thumbnail_Url;
        private String F_PlayerImage;
        /**
         * A long, so it can hold values beyond the int range; it reads 0 until set.
         */
        private long Length;

        public String getF_Source_Url() {
            return F_Source_Url;
        }

        /**
         * No "this." is needed because the parameter f_Source_Url differs in case from the field
         * F_Source_Url, and Java names are case-sensitive. Renaming the parameter to match the
         * field exactly would make the line assign the parameter to itself and leave the field
         * unchanged.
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
         * Follows the same pattern: length and Length are distinct names, so the assignment writes
         * the field.
         */
        public void setLength(long length) {
            Length = length;
        }

        public String getF_Id() {
            return F_Id;
        }

        /**
         * From here on the setters use "this." because each parameter has exactly the field's
         * name; without it only the parameter would change.
         */
        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getF_ReportTitelId() {
            return F_ReportTitelId;
        }

        public void setF_ReportTitelId(String F_ReportTitelId) {
            this.F_ReportTitelId = F_ReportTitelId;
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

        public String getF_SpecialDescription() {
            return F_SpecialDescription;
        }

        public void setF_SpecialDescription(String F_SpecialDescription) {
            this.F_SpecialDescription = F_SpecialDescription;
        }
    }
}
