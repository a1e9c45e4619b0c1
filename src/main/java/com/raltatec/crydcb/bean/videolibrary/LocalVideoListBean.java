/*
 * Holds one video record as plain properties, each field with its own getter and setter and no
 * logic or checks between them. Most values are strings, including the file size. Inpoint,
 * Outpoint, the delete and last-modify times, the memo and the bit rate are typed Object, so they
 * take whatever value is set without conversion. The record also carries isSelect, a flag outside
 * the F_ naming pattern, which is read and written through isSelect and setSelect.
 */
package com.raltatec.crydcb.bean.videolibrary;

public class LocalVideoListBean {

    private String F_Id;
    private String F_EnCode;
    private String F_FullName;
    private String F_Thumbnail_Url;
    private String F_Description;
    private String F_FileName;
    private String F_Ext;
    /**
     * Kept as a String, so sorting or summing sizes needs a parse first; in text order "10" comes
     * before "9".
     */
    private String F_FileSize;
    private String F_MD5;
    private String F_Format;
    private String F_Resolution;
    private String F_File_Url;
    private String F_Stream_Url;
    /**
     * Typed Object, so a caller must check the runtime type before casting; a cast to the wrong
     * type fails with ClassCastException.
     */
    private Object Inpoint;
    private Object Outpoint;
    private String F_PlayerImage;
    /**
     * Type, Status and length are primitive ints and default to 0 when never set, so a stored 0
     * cannot be told apart from a missing value.
     */
    private int Type;
    private int Status;
    private int length;
    private String F_CreatorUserId;
    private String F_CreatorTime;
    private String F_Flag;
    /**
     * Primitive booleans default to false, so an unset IsActive or F_DeleteMark reads as false.
     */
    private boolean IsActive;
    private boolean F_DeleteMark;
    private String F_DeleteUserId;
    private Object F_DeleteTime;
    private String F_LastModifyUserId;
    private Object F_LastModifyTime;
    private Object F_Memo;
    private Object F_BitRate;
    /**
     * The only field without private, so classes in the same package can read or write it directly
     * as well as through the accessors.
     */
    boolean isSelect ;

    public String getF_Description() {
        return F_Description;
    }

    public void setF_Description(String f_Description) {
        F_Description = f_Description;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The setter name drops the "is" prefix, so under JavaBean naming the pair isSelect/setSelect
     * is seen as the property "select", not "isSelect".
     */
    public void setSelect(boolean select) {
        isSelect = select;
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

    public void setF_EnCode(String f_EnCode) {
        F_EnCode = f_EnCode;
    }

    public String getF_Thumbnail_Url() {
        return F_Thumbnail_Url;
    }

    public void setF_Thumbnail_Url(String f_Thumbnail_Url) {
        F_Thumbnail_Url = f_Thumbnail_Url;
    }

    public String getF_FileName() {
        return F_FileName;
    }

    public void setF_FileName(String f_FileName) {
        F_FileName = f_FileName;
    }

    public String getF_Ext() {
        return F_Ext;
    }

    public void setF_Ext(String f_Ext) {
        F_Ext = f_Ext;
    }

    public String getF_FileSize() {
        return F_FileSize;
    }

    public void setF_FileSize(String f_FileSize) {
        F_FileSize = f_FileSize;
    }

    public String getF_Format() {
        return F_Format;
    }

    public void setF_Format(String f_Format) {
        F_Format = f_Format;
    }

    public String getF_File_Url() {
        return F_File_Url;
    }

    public void setF_File_Url(String f_File_Url) {
        F_File_Url = f_File_Url;
    }

    public String getF_Stream_Url() {
        return F_Stream_Url;
    }

    public void setF_Stream_Url(String f_Stream_Url) {
        F_Stream_Url = f_Stream_Url;
    }

    public String getF_PlayerImage() {
        return F_PlayerImage;
    }

    public void setF_PlayerImage(String f_PlayerImage) {
        F_PlayerImage = f_PlayerImage;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Returns the stored Object as is; callers decide how to read a bit rate from it.
     */
    public Object getF_BitRate() {
        return F_BitRate;
    }

    public void setF_BitRate(Object f_BitRate) {
        F_BitRate = f_BitRate;
    }

    public String getF_Resolution() {
        return F_Resolution;
    }

    public void setF_Resolution(String f_Resolution) {
        F_Resolution = f_Resolution;
    }

    public Object getInpoint() {
        return Inpoint;
    }

    public void setInpoint(Object inpoint) {
        Inpoint = inpoint;
    }

    public Object getOutpoint() {
        return Outpoint;
    }

    public void setOutpoint(Object outpoint) {
        Outpoint = outpoint;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getF_Flag() {
        return F_Flag;
    }

    public void setF_Flag(String f_Flag) {
        F_Flag = f_Flag;
    }

    public String getF_MD5() {
        return F_MD5;
    }

    public void setF_MD5(String f_MD5) {
        F_MD5 = f_MD5;
    }

    public String getF_CreatorUserId() {
        return F_CreatorUserId;
    }

    public void setF_CreatorUserId(String f_CreatorUserId) {
        F_CreatorUserId = f_CreatorUserId;
    }

    public String getF_CreatorTime() {
        return F_CreatorTime;
    }

    public void setF_CreatorTime(String f_CreatorTime) {
        F_CreatorTime = f_CreatorTime;
    }

    /**
     * The accessor is isIsActive because the field name already starts with Is; under JavaBean
     * rules this pair exposes the property "isActive".
     */
    public boolean isIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }

    /**
     * F_DeleteMark is held apart from F_DeleteUserId and F_DeleteTime; setting one does not update
     * the others.
     */
    public boolean isF_DeleteMark() {
        return F_DeleteMark;
    }

    public void setF_DeleteMark(boolean f_DeleteMark) {
        F_DeleteMark = f_DeleteMark;
    }

    public String getF_DeleteUserId() {
        return F_DeleteUserId;
    }

    public void setF_DeleteUserId(String f_DeleteUserId) {
        F_DeleteUserId = f_DeleteUserId;
    }

    public Object getF_DeleteTime() {
        return F_DeleteTime;
    }

    public void setF_DeleteTime(Object f_DeleteTime) {
        F_DeleteTime = f_DeleteTime;
    }

    public String getF_LastModifyUserId() {
        return F_LastModifyUserId;
    }

    public void setF_LastModifyUserId(String f_LastModifyUserId) {
        F_LastModifyUserId = f_LastModifyUserId;
    }

    public Object getF_LastModifyTime() {
        return F_LastModifyTime;
    }

    public void setF_LastModifyTime(Object f_LastModifyTime) {
        F_LastModifyTime = f_LastModifyTime;
    }

    public Object getF_Memo() {
        return F_Memo;
    }

    public void setF_Memo(Object f_Memo) {
        F_Memo = f_Memo;
    }
}
