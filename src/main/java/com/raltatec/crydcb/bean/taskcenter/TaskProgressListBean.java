/*
 * Carries one task row for a progress list as a plain mutable object. It holds the same 27 task
 * fields, in the same order and with the same types, as TaskDatailsBean.TaskBean, plus
 * AssignorName and ExecutorName. Each getter returns its field unchanged and each setter
 * overwrites it; nothing is validated or derived.
 */
package com.raltatec.crydcb.bean.taskcenter;

import java.io.Serializable;

/**
 * Because it implements Serializable, Java serialization writes every non-transient field below.
 * With no serialVersionUID declared, the JVM computes one from the class shape. Adding, removing
 * or retyping a field therefore changes that value, and copies serialized before the change no
 * longer read back.
 */
public class TaskProgressListBean implements Serializable {

    /**
     * Kept apart from F_Assignor and F_Executor below. Setting one of these does not update the
     * other, so the two can disagree.
     */
    private String AssignorName;

    private String ExecutorName;

    public String getExecutorName() {
        return ExecutorName;
    }

    /**
     * The parameter starts lowercase, so the bare assignment reaches the field. Naming it
     * ExecutorName would make the line a self-assignment and the field would stay null.
     */
    public void setExecutorName(String executorName) {
        ExecutorName = executorName;
    }

    public String getAssignorName() {
        return AssignorName;
    }

    public void setAssignorName(String assignorName) {
        AssignorName = assignorName;
    }


    private String F_Id;
    private String F_FullName;
    private String F_EnCode;
    private String F_Type;
    private String F_Assignor;
    private String F_AssignorTime;
    private String F_Executor;
    private String F_LinkReportTitle_Id;
    private String F_TaskDetail;
    private String F_SpecialDescription;
    /**
     * Staus, RegisterStatus and F_TaskStatus default to 0 when unset, so 0 cannot be told apart
     * from a missing value.
     */
    private int Staus;
    /**
     * IsNeedRegister, IsActive and F_DeleteMark default to false until set.
     */
    private boolean IsNeedRegister;
    private String F_RegisterAddress;
    private String F_RegisterPoint;
    private int RegisterStatus;
    /**
     * All time fields in this class are plain Strings. No parsing or format check happens here, so
     * comparing two of them as text orders them correctly only if they share one fixed format.
     */
    private String F_RegisterTime;
    private int F_TaskStatus;
    private String F_CreatorTime;
    private String F_CreatorUserId;
    private boolean IsActive;
    private boolean F_DeleteMark;
    private String F_DeleteUserId;
    private String F_DeleteTime;
    private String F_LastModifyUserId;
    private String F_LastModifyTime;
    private String F_Memo;
    private String F_Deadline;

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

    public String getF_Type() {
        return F_Type;
    }

    public void setF_Type(String f_Type) {
        F_Type = f_Type;
    }

    public String getF_Assignor() {
        return F_Assignor;
    }

    public void setF_Assignor(String f_Assignor) {
        F_Assignor = f_Assignor;
    }

    public String getF_AssignorTime() {
        return F_AssignorTime;
    }

    public void setF_AssignorTime(String f_AssignorTime) {
        F_AssignorTime = f_AssignorTime;
    }

    public String getF_Executor() {
        return F_Executor;
    }

    public void setF_Executor(String f_Executor) {
        F_Executor = f_Executor;
    }

    public String getF_LinkReportTitle_Id() {
        return F_LinkReportTitle_Id;
    }

    public void setF_LinkReportTitle_Id(String f_LinkReportTitle_Id) {
        F_LinkReportTitle_Id = f_LinkReportTitle_Id;
    }

    public String getF_TaskDetail() {
        return F_TaskDetail;
    }

    public void setF_TaskDetail(String f_TaskDetail) {
        F_TaskDetail = f_TaskDetail;
    }

    public String getF_SpecialDescription() {
        return F_SpecialDescription;
    }

    public void setF_SpecialDescription(String f_SpecialDescription) {
        F_SpecialDescription = f_SpecialDescription;
    }

    public int getStaus() {
        return Staus;
    }

    public void setStaus(int staus) {
        Staus = staus;
    }

    /**
     * The getter keeps the field's Is prefix, giving isIsNeedRegister and setIsNeedRegister.
     * Bean-style tools match accessors by name, so renaming only one of them breaks the pair.
     */
    public boolean isIsNeedRegister() {
        return IsNeedRegister;
    }

    public void setIsNeedRegister(boolean isNeedRegister) {
        IsNeedRegister = isNeedRegister;
    }

    public String getF_RegisterAddress() {
        return F_RegisterAddress;
    }

    public void setF_RegisterAddress(String f_RegisterAddress) {
        F_RegisterAddress = f_RegisterAddress;
    }

    public String getF_RegisterPoint() {
        return F_RegisterPoint;
    }

    public void setF_RegisterPoint(String f_RegisterPoint) {
        F_RegisterPoint = f_RegisterPoint;
    }

    public int getRegisterStatus() {
        return RegisterStatus;
    }

    public void setRegisterStatus(int registerStatus) {
        RegisterStatus = registerStatus;
    }

    public String getF_RegisterTime() {
        return F_RegisterTime;
    }

    public void setF_RegisterTime(String f_RegisterTime) {
        F_RegisterTime = f_RegisterTime;
    }

    public int getF_TaskStatus() {
        return F_TaskStatus;
    }

    public void setF_TaskStatus(int f_TaskStatus) {
        F_TaskStatus = f_TaskStatus;
    }

    public String getF_CreatorTime() {
        return F_CreatorTime;
    }

    public void setF_CreatorTime(String f_CreatorTime) {
        F_CreatorTime = f_CreatorTime;
    }

    public String getF_CreatorUserId() {
        return F_CreatorUserId;
    }

    public void setF_CreatorUserId(String f_CreatorUserId) {
        F_CreatorUserId = f_CreatorUserId;
    }

    public boolean isIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }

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

    public String getF_DeleteTime() {
        return F_DeleteTime;
    }

    public void setF_DeleteTime(String f_DeleteTime) {
        F_DeleteTime = f_DeleteTime;
    }

    public String getF_LastModifyUserId() {
        return F_LastModifyUserId;
    }

    public void setF_LastModifyUserId(String f_LastModifyUserId) {
        F_LastModifyUserId = f_LastModifyUserId;
    }

    public String getF_LastModifyTime() {
        return F_LastModifyTime;
    }

    public void setF_LastModifyTime(String f_LastModifyTime) {
        F_LastModifyTime = f_LastModifyTime;
    }

    public String getF_Memo() {
        return F_Memo;
    }

    public void setF_Memo(String f_Memo) {
        F_Memo = f_Memo;
    }

    public String getF_Deadline() {
        return F_Deadline;
    }

    /**
     * Follows the same lowercase-parameter pattern as the other setters in this class, and writes
     * the field through a bare assignment.
     */
    public void setF_Deadline(String f_Deadline) {
        F_Deadline = f_Deadline;
    }
}
