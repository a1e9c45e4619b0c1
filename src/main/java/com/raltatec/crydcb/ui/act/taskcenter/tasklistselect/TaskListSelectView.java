/*
 * View contract for the task selection screen; adds nothing to BaseView.
 */
package com.raltatec.crydcb.ui.act.taskcenter.tasklistselect;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface TaskListSelectView extends BaseView {
}
