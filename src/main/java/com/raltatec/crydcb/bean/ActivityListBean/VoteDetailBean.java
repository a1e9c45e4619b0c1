/*
 * Holds one questionnaire's header fields and its list of entries as plain mutable state, with a
 * getter and setter per field and no validation, parsing or derived values. The outer object owns
 * the header data, and each VoteDetailsBean in the list carries one entry's own title, order,
 * link, image and count. The two levels are tied only by the F_VoteId both declare, and nothing
 * here checks that they match. Fields can be set in any order, and unset fields keep Java
 * defaults: null for references, 0 for ints, false for booleans.
 */
package com.raltatec.crydcb.bean.ActivityListBean;

import java.util.List;

/**
 * 问卷详情bean
 */
public class VoteDetailBean {

    private String F_VoteId;
    private String F_Title;
    private String F_EnCode;
    private String F_SubTitle;
    /**
     * Begin and end times are kept as raw strings with no parsing or ordering check, so a begin
     * time later than the end time is stored as given.
     */
    private String F_BeginTime;
    private String F_EndTime;
    private String F_RuleType;
    /**
     * Defaults to 0 until set, and no code in this class sums or compares it with the F_VoteCount
     * of the entries in VoteDetails.
     */
    private int F_VoteCount;
    private String F_VoteType;
    /**
     * An int that defaults to 0; the setter accepts any value, including a negative one or one
     * larger than the number of entries, since nothing here checks it.
     */
    private int F_MaxSelect;
    private String F_Memo;
    private String F_CreatorTime;
    private String F_CreatorUserId;
    /**
     * A primitive boolean, so it reads false until set rather than null.
     */
    private boolean F_DeleteMark;
    private String F_DeleteUserId;
    private String F_DeleteTime;
    /**
     * Typed as Object, so any value or null can be stored, and callers must check and cast it
     * themselves.
     */
    private Object userid;
    /**
     * Null until setVoteDetails is called, so readers must handle null as well as an empty list.
     */
    private List<VoteDetailsBean> VoteDetails;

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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<VoteDetailsBean> getVoteDetails() {
        return VoteDetails;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list are
     * seen here too.
     */
    public void setVoteDetails(List<VoteDetailsBean> VoteDetails) {
        this.VoteDetails = VoteDetails;
    }

    /**
     * Static nested type, so an entry can be built without an outer instance; it holds no link
     * back to its VoteDetailBean beyond its own F_VoteId string.
     */
    public static class VoteDetailsBean {

        private String F_Id;
        private String F_VoteId;
        private String F_Title;
        private String F_SubTitle;
        /**
         * Ordering key for the entry; the list is not sorted by it here, so any ordering is left
         * to the code that reads VoteDetails.
         */
        private int F_Sort;
        private String F_Link;
        private String F_Image;
        /**
         * Per-entry count, separate from the outer F_VoteCount; it defaults to 0 and is changed
         * only through its setter.
         */
        private int F_VoteCount;
        private String F_Memo;
        private String F_CreatorTime;
        private String F_CreatorUserId;
        private boolean F_DeleteMark;
        private String F_DeleteUserId;
        private String F_DeleteTime;
        /**
         * Typed as Object like the outer userid, so values are unchecked and need a cast when
         * read.
         */
        private Object userid;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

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

        public String getF_SubTitle() {
            return F_SubTitle;
        }

        public void setF_SubTitle(String F_SubTitle) {
            this.F_SubTitle = F_SubTitle;
        }

        public int getF_Sort() {
            return F_Sort;
        }

        public void setF_Sort(int F_Sort) {
            this.F_Sort = F_Sort;
        }

        public String getF_Link() {
            return F_Link;
        }

        public void setF_Link(String F_Link) {
            this.F_Link = F_Link;
        }

        public String getF_Image() {
            return F_Image;
        }

        public void setF_Image(String F_Image) {
            this.F_Image = F_Image;
        }

        public int getF_VoteCount() {
            return F_VoteCount;
        }

        public void setF_VoteCount(int F_VoteCount) {
            this.F_VoteCount = F_VoteCount;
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
    }
}
