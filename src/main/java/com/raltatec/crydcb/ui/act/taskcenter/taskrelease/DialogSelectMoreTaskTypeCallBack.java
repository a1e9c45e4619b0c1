/*
 * Single-method callback receiving a task type string, one id and a list of selected beans.
 */
package com.raltatec.crydcb.ui.act.taskcenter.taskrelease;

import com.raltatec.crydcb.bean.taskcenter.SelectMoreTaskTypeBean;

import java.util.List;

public interface DialogSelectMoreTaskTypeCallBack {
    void sure(String taskType, String Id1, List<SelectMoreTaskTypeBean> id2);
}
