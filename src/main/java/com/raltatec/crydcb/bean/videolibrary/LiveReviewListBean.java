/*
 * Holds one record's fields as plain properties, with a getter and setter per field and no logic
 * or validation. Times are kept as strings and are not parsed here, so any comparison or
 * arithmetic on F_CreateTime, F_VideoStartTime or F_VideoEndTime needs parsing by the caller.
 */
package com.raltatec.crydcb.bean.videolibrary;

public class LiveReviewListBean {

    private String F_Id;
    private String F_FullName;
    /**
     * Primitive int, so an unset value reads as 0 rather than null; the same holds for F_Duration.
     */
    private int F_Type;
    private String F_LinkId;
    private String F_StreamUrl;
    private int F_Duration;
    private String F_CreateTime;
    private String F_VideoStartTime;
    private String F_VideoEndTime;
    private String F_Guid;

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

    public int getF_Type() {
        return F_Type;
    }

    public void setF_Type(int F_Type) {
        this.F_Type = F_Type;
    }

    public String getF_LinkId() {
        return F_LinkId;
    }

    public void setF_LinkId(String F_LinkId) {
        this.F_LinkId = F_LinkId;
    }

    public String getF_StreamUrl() {
        return F_StreamUrl;
    }

    public void setF_StreamUrl(String F_StreamUrl) {
        this.F_StreamUrl = F_StreamUrl;
    }

    public int getF_Duration() {
        return F_Duration;
    }

    public void setF_Duration(int F_Duration) {
        this.F_Duration = F_Duration;
    }

    public String getF_CreateTime() {
        return F_CreateTime;
    }

    public void setF_CreateTime(String F_CreateTime) {
        this.F_CreateTime = F_CreateTime;
    }

    public String getF_VideoStartTime() {
        return F_VideoStartTime;
    }

    public void setF_VideoStartTime(String F_VideoStartTime) {
        this.F_VideoStartTime = F_VideoStartTime;
    }

    public String getF_VideoEndTime() {
        return F_VideoEndTime;
    }

    public void setF_VideoEndTime(String F_VideoEndTime) {
        this.F_VideoEndTime = F_VideoEndTime;
    }

    public String getF_Guid() {
        return F_Guid;
    }

    /**
     * The parameter differs from the field only by case, so the assignment needs no this
     * qualifier; renaming the parameter to match the field would make the line assign the
     * parameter to itself.
     */
    public void setF_Guid(String f_Guid) {
        F_Guid = f_Guid;
    }
}
