/*
 * Holds seven string fields for one item tied to a clue id, set all at once by the constructor and
 * afterwards read or replaced one field at a time.
 */
package com.raltatec.crydcb.bean.clues;

public class AccessoriesBean {
    /**
     * This is the only constructor, so Java adds no no-argument one; every instance must be
     * created with all seven values, though any of them may be null since none is checked.
     */
    public AccessoriesBean(String f_Id, String f_FullName, String f_EnCode, String f_ClueId, String f_Type, String f_Url, String f_SpecialDescription) {
        F_Id = f_Id;
        F_FullName = f_FullName;
        F_EnCode = f_EnCode;
        F_ClueId = f_ClueId;
        F_Type = f_Type;
        F_Url = f_Url;
        F_SpecialDescription = f_SpecialDescription;
    }
    /**
     * Fields have package access, so code in the same package can read or write them directly
     * without going through the setters.
     */
    String F_Id;
    String F_FullName;
    String F_EnCode;
    String F_ClueId;
    String F_Type;
    String F_Url;
    String F_SpecialDescription;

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

    public String getF_ClueId() {
        return F_ClueId;
    }

    public void setF_ClueId(String f_ClueId) {
        F_ClueId = f_ClueId;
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
