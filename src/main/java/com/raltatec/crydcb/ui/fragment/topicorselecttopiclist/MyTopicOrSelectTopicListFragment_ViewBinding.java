/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in a given layout root and
 * assigns them to its fields; unbind clears those fields again.
 */
package com.raltatec.crydcb.ui.fragment.topicorselecttopiclist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltatec.crydcb.R;

public class MyTopicOrSelectTopicListFragment_ViewBinding implements Unbinder {
  private MyTopicOrSelectTopicListFragment target;

  @UiThread
  public MyTopicOrSelectTopicListFragment_ViewBinding(MyTopicOrSelectTopicListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain both ids with these types.
    target.recyclerviewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerview_task_list, "field 'recyclerviewTaskList'", RecyclerView.class);
    target.refreshLayoutTaskList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_task_list, "field 'refreshLayoutTaskList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTopicOrSelectTopicListFragment target = this.target;
    // A second unbind throws rather than clearing twice; nulling the fields drops the fragment's
    // references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTaskList = null;
    target.refreshLayoutTaskList = null;
  }
}
