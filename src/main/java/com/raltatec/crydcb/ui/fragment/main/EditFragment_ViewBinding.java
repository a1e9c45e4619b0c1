/*
 * Binds EditFragment's single RecyclerView from a root view and clears it in unbind, which can
 * succeed only once.
 */
package com.raltatec.crydcb.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class EditFragment_ViewBinding implements Unbinder {
  private EditFragment target;

  @UiThread
  public EditFragment_ViewBinding(EditFragment target, View source) {
    this.target = target;

    // Throws if the source view lacks recyclerview_function_list or the view found is not a
    // RecyclerView.
    target.recyclerviewFunctionList = Utils.findRequiredViewAsType(source, R.id.recyclerview_function_list, "field 'recyclerviewFunctionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind call hits the check above.
    this.target = null;

    target.recyclerviewFunctionList = null;
  }
}
