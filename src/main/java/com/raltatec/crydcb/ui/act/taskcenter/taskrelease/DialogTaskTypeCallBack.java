/*
 * Single-method callback receiving a chosen task type and its id.
 */
package com.raltatec.crydcb.ui.act.taskcenter.taskrelease;

public interface DialogTaskTypeCallBack {
    void sure(String taskType, String id);
}
