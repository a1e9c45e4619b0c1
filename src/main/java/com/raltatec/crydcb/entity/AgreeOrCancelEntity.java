/*
 * Holds a position number paired with an agreeorcancel string. The constructor sets both, and each
 * can be read or replaced later through its getter and setter.
 */
package com.raltatec.crydcb.entity;

public class AgreeOrCancelEntity {
    String agreeorcancel;
    int pos;

    public AgreeOrCancelEntity(int pos, String agreeorcancel) {
        this.pos = pos;
        this.agreeorcancel = agreeorcancel;
    }

    public String getAgreeorcancel() {
        return agreeorcancel;
    }

    public void setAgreeorcancel(String agreeorcancel) {
        this.agreeorcancel = agreeorcancel;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
