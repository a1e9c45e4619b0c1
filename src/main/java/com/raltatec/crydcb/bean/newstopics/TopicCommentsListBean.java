/*
 * Carries one comment on a topic as plain private fields, filled through setters after the
 * implicit no-argument constructor; nothing is validated or derived.
 */
package com.raltatec.crydcb.bean.newstopics;

/**
 * 话题评论实体
 */
public class TopicCommentsListBean {

    private String F_Id;
    /**
     * TopicDetailsBean.NotesBean holds the same fields, except that F_ReportTitle_Id and
     * F_ReportTitle_Status take the place of F_ContentId and F_ContentStatus.
     */
    private String F_ContentId;
    /**
     * An int, so it reads 0 until set, and an unset value cannot be told apart from an explicit 0.
     */
    private int F_ContentStatus;
    private String F_CreatorUserId;
    /**
     * Kept as text in whatever format the source supplies; nothing here parses or compares it.
     */
    private String F_CreatorTime;
    private String Notes;
    private String F_CreatorRealName;

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String f_Id) {
        F_Id = f_Id;
    }

    public String getF_ContentId() {
        return F_ContentId;
    }

    public void setF_ContentId(String f_ContentId) {
        F_ContentId = f_ContentId;
    }

    public int getF_ContentStatus() {
        return F_ContentStatus;
    }

    public void setF_ContentStatus(int f_ContentStatus) {
        F_ContentStatus = f_ContentStatus;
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

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getF_CreatorRealName() {
        return F_CreatorRealName;
    }

    public void setF_CreatorRealName(String f_CreatorRealName) {
        F_CreatorRealName = f_CreatorRealName;
    }
}
