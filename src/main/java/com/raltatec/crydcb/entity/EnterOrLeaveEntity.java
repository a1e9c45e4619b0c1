/*
 * Wraps one enterOrLeave string. It is given at construction and can be read or replaced later.
 */
package com.raltatec.crydcb.entity;

public class EnterOrLeaveEntity {
    String enterOrLeave;

    public EnterOrLeaveEntity(String enterOrLeave) {
        this.enterOrLeave = enterOrLeave;
    }

    public String getEnterOrLeave() {
        return enterOrLeave;
    }

    public void setEnterOrLeave(String enterOrLeave) {
        this.enterOrLeave = enterOrLeave;
    }
}
