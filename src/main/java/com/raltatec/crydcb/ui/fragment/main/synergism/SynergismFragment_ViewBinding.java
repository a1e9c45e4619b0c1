/*
 * Assigns the RecyclerView and the message-count TextView from the given layout to their
 * SynergismFragment fields, and nulls both fields again in unbind. Each view is looked up as a
 * required view of its expected class. unbind can run only once, because after the first call
 * target is null and a second call throws IllegalStateException.
 */
package com.raltatec.crydcb.ui.fragment.main.synergism;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class SynergismFragment_ViewBinding implements Unbinder {
  private SynergismFragment target;

  @UiThread
  public SynergismFragment_ViewBinding(SynergismFragment target, View source) {
    this.target = target;

    target.recyclerviewFunctionList = Utils.findRequiredViewAsType(source, R.id.recyclerview_function_list, "field 'recyclerviewFunctionList'", RecyclerView.class);
    target.messageNumberText = Utils.findRequiredViewAsType(source, R.id.messageNumberText, "field 'messageNumberText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynergismFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewFunctionList = null;
    target.messageNumberText = null;
  }
}
