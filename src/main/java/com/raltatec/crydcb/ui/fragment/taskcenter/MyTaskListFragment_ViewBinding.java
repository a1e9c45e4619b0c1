/*
 * Fills MyTaskListFragment's recycler and refresh-layout fields from the inflated root view and
 * clears them again on unbind. Each lookup is required, so a missing id or a view of another type
 * throws while binding. unbind nulls its target first, so a second call throws
 * IllegalStateException instead of touching the fragment.
 */
package com.raltatec.crydcb.ui.fragment.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltatec.crydcb.R;

public class MyTaskListFragment_ViewBinding implements Unbinder {
  private MyTaskListFragment target;

  @UiThread
  public MyTaskListFragment_ViewBinding(MyTaskListFragment target, View source) {
    this.target = target;

    target.recyclerviewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerview_task_list, "field 'recyclerviewTaskList'", RecyclerView.class);
    target.refreshLayoutTaskList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_task_list, "field 'refreshLayoutTaskList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTaskList = null;
    target.refreshLayoutTaskList = null;
  }
}
