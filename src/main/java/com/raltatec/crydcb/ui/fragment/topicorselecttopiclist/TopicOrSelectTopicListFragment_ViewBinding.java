/*
 * Looks up the topic list fragment's RecyclerView and SmartRefreshLayout by id in a layout root,
 * assigns them to its fields, and clears them on unbind.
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

public class TopicOrSelectTopicListFragment_ViewBinding implements Unbinder {
  private TopicOrSelectTopicListFragment target;

  @UiThread
  public TopicOrSelectTopicListFragment_ViewBinding(TopicOrSelectTopicListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or has a different view type, so both ids
    // must exist in the layout.
    target.recyclerviewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerview_task_list, "field 'recyclerviewTaskList'", RecyclerView.class);
    target.refreshLayoutTaskList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_task_list, "field 'refreshLayoutTaskList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicOrSelectTopicListFragment target = this.target;
    // Unbinding twice throws; nulling the fields releases the fragment's hold on the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTaskList = null;
    target.refreshLayoutTaskList = null;
  }
}
