/*
 * Binds the task selection activity's list and refresh layout by view id and clears them again on
 * unbind.
 */
package com.raltatec.crydcb.ui.act.taskcenter.tasklistselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltatec.crydcb.R;

public class TaskListSelectActivity_ViewBinding implements Unbinder {
  private TaskListSelectActivity target;

  @UiThread
  public TaskListSelectActivity_ViewBinding(TaskListSelectActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListSelectActivity_ViewBinding(TaskListSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view found is not of the given type.
    target.recyclerviewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerview_task_list, "field 'recyclerviewTaskList'", RecyclerView.class);
    target.refreshLayoutTaskList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_task_list, "field 'refreshLayoutTaskList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListSelectActivity target = this.target;
    // A second unbind throws; the target reference is cleared before the view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTaskList = null;
    target.refreshLayoutTaskList = null;
  }
}
