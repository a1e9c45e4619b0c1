/*
 * Holds one attachment linked to a topic as seven strings, set together through the constructor
 * and changed afterwards only through the setters. No value is checked, so nulls and empty strings
 * are kept as given.
 */
package com.raltatec.crydcb.bean.newstopics;

/*热点关联附件信息*/
public class AccessoriesTopicBean {

    /**
     * The fields have package access, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    String F_Id;
    String F_FullName;
    String F_EnCode;
    String F_ReportTitleId;        ///关联热点事件ID
    /**
     * Kept as a String here, while the attachment type in TopicDetailsBean.AttachmentsBean is an
     * int.
     */
    String F_Type;
    String F_Url;
    String F_SpecialDescription;

    /**
     * Stores each argument unchanged, in the order the fields are declared. Because this is the
     * only constructor, Java adds no no-argument one, so a caller that wants an empty object must
     * pass nulls.
     */
    public AccessoriesTopicBean(String f_Id, String f_FullName, String f_EnCode, String f_ReportTitleId, String f_Type, String f_Url, String f_SpecialDescription) {
        F_Id = f_Id;
        F_FullName = f_FullName;
        F_EnCode = f_EnCode;
        F_ReportTitleId = f_ReportTitleId;
        F_Type = f_Type;
        F_Url = f_Url;
        F_SpecialDescription = f_SpecialDescription;
    }


    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String f_Id) {
        F_Id = f_Id;
    }

    public String getF_FullName() {
        return F_FullName;
    }

    public void setF_FullName(String f_FullName) {
        F_FullName = f_FullName;
    }

    public String getF_EnCode() {
        return F_EnCode;
    }

    public void setF_EnCode(String f_EnCode) {
        F_EnCode = f_EnCode;
    }

    public String getF_ReportTitleId() {
        return F_ReportTitleId;
    }

    public void setF_ReportTitleId(String f_ReportTitleId) {
        F_ReportTitleId = f_ReportTitleId;
    }

    public String getF_Type() {
        return F_Type;
    }

    public void setF_Type(String f_Type) {
        F_Type = f_Type;
    }

    public String getF_Url() {
        return F_Url;
    }

    public void setF_Url(String f_Url) {
        F_Url = f_Url;
    }

    public String getF_SpecialDescription() {
        return F_SpecialDescription;
    }

    public void setF_SpecialDescription(String f_SpecialDescription) {
        F_SpecialDescription = f_SpecialDescription;
    }
}
