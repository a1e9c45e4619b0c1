/*
 * Pairs one ClueBean record with a list of AttachmentsBean records, all plain values with
 * pass-through accessors. The outer class and both nested classes implement Serializable, so a
 * whole detail object, with its clue and attachments, can be written through Java serialization as
 * one graph. The list is stored by reference and not copied, so changes made to it through the
 * caller's reference or through getAttachments are seen by every holder of this object. An object
 * whose setters were never called returns null for both the clue and the list.
 */
package com.raltatec.crydcb.bean.newsclues;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's structure. Adding, removing or retyping a field changes that value, and data serialized
 * before the change then fails to read back.
 */
public class CluesDetailBean implements Serializable {

    private ClueBean clue;
    /**
     * For serialization to succeed, the List object itself must also be Serializable, as ArrayList
     * is. A list type that is not Serializable makes writing this object throw
     * NotSerializableException.
     */
    private List<AttachmentsBean> attachments;

    public ClueBean getClue() {
        return clue;
    }

    public void setClue(ClueBean clue) {
        this.clue = clue;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    /**
     * Static nested, so instances need no enclosing CluesDetailBean. It implements Serializable
     * itself because each element of the attachments list is written along with the outer object.
     */
    public static class AttachmentsBean implements Serializable{

        private String F_Id;
        private String F_ReportTitelId;
        private String F_FullName;
        private String F_EnCode;
        /**
         * Primitive int with no allowed set checked here, so any number is stored and an unset
         * value reads 0.
         */
        private int F_Type;
        /**
         * F_Url, F_Source_Url, F_Stream_Url and F_Thumbnail_Url are stored independently; setting
         * one does not fill or clear the others, and none is checked for form.
         */
        private String F_Url;
        private String F_SpecialDescription;
        private String F_Source_Url;
        private String F_Stream_Url;
        private String F_Thumbnail_Url;
        /**
         * The only long field; as a primitive it reads 0 when unset, so a real length of 0 looks
         * the same as a missing one.
         */
        private long Length;
        private String F_PlayerImage;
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

        public long getLength() {
            return Length;
        }

        public void setLength(long length) {
            Length = length;
        }

        public String getF_PlayerImage() {
            return F_PlayerImage;
        }

        public void setF_PlayerImage(String f_PlayerImage) {
            F_PlayerImage = f_PlayerImage;
        }

        public String getF_Id() {
            return F_Id;
        }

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

    /**
     * Also Serializable because the outer clue field is written with it; without this, serializing
     * a CluesDetailBean whose clue is set would throw NotSerializableException.
     */
    public static class ClueBean implements Serializable{
        /**
         * The one field this class has beyond CluesListBean's sixteen. The two classes otherwise
         * match field for field but are unrelated types, so values must be copied one by one to
         * move between them.
         */
        private String F_SourceType;
        private String F_Id;
        private String F_FullName;
        private String F_EnCode;
        private String F_Source;
        private String F_DetailInfo;
        private String F_Address;
        private String F_Coordinate;
        /**
         * Primitive int with no range check here; unset reads 0.
         */
        private int F_Status;
        private String F_CreatorUserId;
        private String F_CreatorTime;
        private boolean F_DeleteMark;
        private int F_Type;
        /**
         * F_AdoptTime and AdoptorName are Object, while the nearby time and name fields are
         * Strings, so callers must check the runtime type before casting.
         */
        private Object F_AdoptTime;
        private String F_AdoptUserId;
        private String CreatorName;
        private Object AdoptorName;

        public String getF_SourceType() {
            return F_SourceType;
        }

        public void setF_SourceType(String f_SourceType) {
            F_SourceType = f_SourceType;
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

        public String getF_Source() {
            return F_Source;
        }

        public void setF_Source(String F_Source) {
            this.F_Source = F_Source;
        }

        public String getF_DetailInfo() {
            return F_DetailInfo;
        }

        public void setF_DetailInfo(String F_DetailInfo) {
            this.F_DetailInfo = F_DetailInfo;
        }

        public String getF_Address() {
            return F_Address;
        }

        public void setF_Address(String F_Address) {
            this.F_Address = F_Address;
        }

        public String getF_Coordinate() {
            return F_Coordinate;
        }

        public void setF_Coordinate(String F_Coordinate) {
            this.F_Coordinate = F_Coordinate;
        }

        public int getF_Status() {
            return F_Status;
        }

        public void setF_Status(int F_Status) {
            this.F_Status = F_Status;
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

        public boolean isF_DeleteMark() {
            return F_DeleteMark;
        }

        public void setF_DeleteMark(boolean F_DeleteMark) {
            this.F_DeleteMark = F_DeleteMark;
        }

        public int getF_Type() {
            return F_Type;
        }

        public void setF_Type(int F_Type) {
            this.F_Type = F_Type;
        }

        public Object getF_AdoptTime() {
            return F_AdoptTime;
        }

        public void setF_AdoptTime(Object F_AdoptTime) {
            this.F_AdoptTime = F_AdoptTime;
        }

        public String getF_AdoptUserId() {
            return F_AdoptUserId;
        }

        public void setF_AdoptUserId(String F_AdoptUserId) {
            this.F_AdoptUserId = F_AdoptUserId;
        }

        public String getCreatorName() {
            return CreatorName;
        }

        public void setCreatorName(String CreatorName) {
            this.CreatorName = CreatorName;
        }

        public Object getAdoptorName() {
            return AdoptorName;
        }

        public void setAdoptorName(Object AdoptorName) {
            this.AdoptorName = AdoptorName;
        }
    }
}
