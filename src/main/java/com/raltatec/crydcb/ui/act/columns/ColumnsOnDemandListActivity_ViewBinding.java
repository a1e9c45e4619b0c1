/*
 * Connects ColumnsOnDemandListActivity to its RecyclerView. The constructor finds
 * R.id.recyclerview under the given root and assigns it to recyclerviewColumnsList. unbind clears
 * that field and the stored activity. The single-argument form searches from the window's decor
 * view.
 */
package com.raltatec.crydcb.ui.act.columns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class ColumnsOnDemandListActivity_ViewBinding implements Unbinder {
  private ColumnsOnDemandListActivity target;

  @UiThread
  public ColumnsOnDemandListActivity_ViewBinding(ColumnsOnDemandListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnsOnDemandListActivity_ViewBinding(ColumnsOnDemandListActivity target, View source) {
    this.target = target;

    target.recyclerviewColumnsList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerviewColumnsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnsOnDemandListActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewColumnsList = null;
  }
}
