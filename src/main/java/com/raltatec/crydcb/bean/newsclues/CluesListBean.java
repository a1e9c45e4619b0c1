/*
 * Holds one clue record as sixteen independent fields, with pass-through getters and setters and
 * no validation; unset Strings read null, unset ints 0 and the boolean false. It carries the same
 * fields as CluesDetailBean.ClueBean except F_SourceType, but it has no type link to that class
 * and does not implement Serializable, so unlike it, it cannot be written through Java
 * serialization.
 */
package com.raltatec.crydcb.bean.newsclues;

public class CluesListBean {

    private String F_Id;
    private String F_FullName;
    private String F_EnCode;
    private String F_Source;
    private String F_DetailInfo;
    private String F_Address;
    private String F_Coordinate;
    /**
     * F_Status and F_Type are primitive ints with no allowed set checked here, so any number is
     * stored and an unset value cannot be told apart from a real 0.
     */
    private int F_Status;
    private String F_CreatorUserId;
    /**
     * Creation time is a String, so sorting clues by it compares text, not instants, unless the
     * caller parses it first.
     */
    private String F_CreatorTime;
    private boolean F_DeleteMark;
    private int F_Type;
    /**
     * F_AdoptTime and AdoptorName are Object, while F_CreatorTime and CreatorName are Strings.
     * Callers must check runtime types before casting and must not assume the adopt pair has the
     * same form as the creator pair.
     */
    private Object F_AdoptTime;
    private String F_AdoptUserId;
    private String CreatorName;
    private Object AdoptorName;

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
