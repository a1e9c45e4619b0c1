/*
 * View contract for the task list screen; declares nothing beyond BaseView.
 */
package com.raltatec.crydcb.ui.act.taskcenter.tasklist;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface TaskListView extends BaseView {
}
