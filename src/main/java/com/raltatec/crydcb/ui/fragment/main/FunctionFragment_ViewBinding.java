/*
 * Binds five views of FunctionFragment from a root view: two RecyclerViews, two TextViews and a
 * SwipeRefreshLayout. unbind releases them so the fragment holds no view references afterwards.
 */
package com.raltatec.crydcb.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class FunctionFragment_ViewBinding implements Unbinder {
  private FunctionFragment target;

  @UiThread
  public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, so the source layout
    // must hold all five ids.
    target.recyclerviewFunctionPersonalList = Utils.findRequiredViewAsType(source, R.id.recyclerview_functionpersonal_list, "field 'recyclerviewFunctionPersonalList'", RecyclerView.class);
    target.recyclerviewFunctionList = Utils.findRequiredViewAsType(source, R.id.recyclerview_function_list, "field 'recyclerviewFunctionList'", RecyclerView.class);
    target.messageNumberText = Utils.findRequiredViewAsType(source, R.id.messageNumberText, "field 'messageNumberText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionFragment target = this.target;
    // A binding can be unbound only once. The null target marks it as already cleared, and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, matching the five lookups one for one.
    target.recyclerviewFunctionPersonalList = null;
    target.recyclerviewFunctionList = null;
    target.messageNumberText = null;
    target.tvTime = null;
    target.swipeLayout = null;
  }
}
