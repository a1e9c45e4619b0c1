/*
 * Assigns the RecyclerView with id recyclerview_function_list from the given layout to the
 * fragment's recyclerviewFunctionList field, and nulls that field again in unbind. The constructor
 * must run before unbind, and unbind works only once: a second call finds target already null and
 * throws IllegalStateException.
 */
package com.raltatec.crydcb.ui.fragment.main.reporter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class ReporterFragment_ViewBinding implements Unbinder {
  private ReporterFragment target;

  @UiThread
  public ReporterFragment_ViewBinding(ReporterFragment target, View source) {
    this.target = target;

    target.recyclerviewFunctionList = Utils.findRequiredViewAsType(source, R.id.recyclerview_function_list, "field 'recyclerviewFunctionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReporterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewFunctionList = null;
  }
}
