/*
 * Binds AuditFragment's RecyclerView and LinearLayout from a root view in the constructor and
 * clears them in unbind, which can succeed only once per binding.
 */
package com.raltatec.crydcb.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class AuditFragment_ViewBinding implements Unbinder {
  private AuditFragment target;

  @UiThread
  public AuditFragment_ViewBinding(AuditFragment target, View source) {
    this.target = target;

    // Each lookup throws if the source view lacks the id or the view has another type, so the
    // layout must contain both ids.
    target.recyclerviewFunctionList = Utils.findRequiredViewAsType(source, R.id.recyclerview_function_list, "field 'recyclerviewFunctionList'", RecyclerView.class);
    target.llDsgj = Utils.findRequiredViewAsType(source, R.id.ll_dsgj, "field 'llDsgj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the check above and throw.
    this.target = null;

    target.recyclerviewFunctionList = null;
    target.llDsgj = null;
  }
}
