/*
 * Wraps one localorreview string. The constructor sets it, and the getter and setter read or
 * replace it later.
 */
package com.raltatec.crydcb.entity;

public class SelectPathEntity {
    String localorreview;

    public SelectPathEntity(String localorreview) {
        this.localorreview = localorreview;
    }

    public String getLocalorreview() {
        return localorreview;
    }

    public void setLocalorreview(String localorreview) {
        this.localorreview = localorreview;
    }
}
