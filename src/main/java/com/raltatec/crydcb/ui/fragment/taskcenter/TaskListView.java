/*
 * Marks the view the task-list presenter reports to; it adds nothing to BaseView.
 */
package com.raltatec.crydcb.ui.fragment.taskcenter;

import com.raltatec.crydcb.base.mvp.BaseView;

interface TaskListView extends BaseView{
}
