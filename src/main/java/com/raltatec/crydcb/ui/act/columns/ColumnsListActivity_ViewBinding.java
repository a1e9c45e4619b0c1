/*
 * Binds the single RecyclerView of ColumnsListActivity by id and clears it again in unbind, which
 * throws if it is called a second time.
 */
package com.raltatec.crydcb.ui.act.columns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class ColumnsListActivity_ViewBinding implements Unbinder {
  private ColumnsListActivity target;

  @UiThread
  public ColumnsListActivity_ViewBinding(ColumnsListActivity target) {
    // The decor view is the search root, so the recyclerview id must be in the activity's layout
    // when this runs. A missing view, or one of another type, makes the lookup throw
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnsListActivity_ViewBinding(ColumnsListActivity target, View source) {
    this.target = target;

    target.recyclerviewColumnsList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerviewColumnsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewColumnsList = null;
  }
}
