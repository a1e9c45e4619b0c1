/*
 * Describes one comment: its own id, the id of the content it belongs to, an integer status, the
 * creator's id, real name and time, and the note text. Plain accessors store and return each value
 * unchanged.
 */
package com.raltatec.crydcb.bean.content;

public class CommentsListBean {

    /**
     * F_Id : string
     * F_ContentId : string
     * F_ContentStatus : 0
     * F_CreatorUserId : string
     * Notes : string
     */

    private String F_Id;
    private String F_ContentId;
    /**
     * F_ContentStatus is an int, so an unset status reads 0 rather than null. The other fields are
     * strings and read null until set.
     */
    private int F_ContentStatus;
    private String F_CreatorUserId;
    /**
     * F_CreatorTime and F_CreatorRealName are not in the field listing above. The time is kept as
     * text with no parsing or format check, so ordering comments by it depends on the string
     * format the caller supplies.
     */
    private String F_CreatorTime;
    private String Notes;
    private String F_CreatorRealName;

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String F_Id) {
        this.F_Id = F_Id;
    }

    public String getF_ContentId() {
        return F_ContentId;
    }

    public void setF_ContentId(String F_ContentId) {
        this.F_ContentId = F_ContentId;
    }

    public int getF_ContentStatus() {
        return F_ContentStatus;
    }

    public void setF_ContentStatus(int F_ContentStatus) {
        this.F_ContentStatus = F_ContentStatus;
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

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public String getF_CreatorRealName() {
        return F_CreatorRealName;
    }

    public void setF_CreatorRealName(String F_CreatorRealName) {
        this.F_CreatorRealName = F_CreatorRealName;
    }
}
