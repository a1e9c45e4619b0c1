/*
 * Binds the activity's six view fields to views in the layout and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view. The two-argument one
 * searches any given root view. After unbind the fields are null, and a second unbind throws.
 */
package com.raltatec.crydcb.ui.act.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class SelectLiveModuleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then set to null, which marks the bindings as cleared.
   */
  private SelectLiveModuleActivity target;

  @UiThread
  public SelectLiveModuleActivity_ViewBinding(SelectLiveModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLiveModuleActivity_ViewBinding(SelectLiveModuleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvFastLive = Utils.findRequiredViewAsType(source, R.id.tv_fast_live, "field 'tvFastLive'", TextView.class);
    target.llFastLive = Utils.findRequiredViewAsType(source, R.id.ll_fast_live, "field 'llFastLive'", LinearLayout.class);
    target.tvLivePushingCurrent = Utils.findRequiredViewAsType(source, R.id.tv_live_pushing_current, "field 'tvLivePushingCurrent'", TextView.class);
    target.llLivePushingCurrent = Utils.findRequiredViewAsType(source, R.id.ll_live_pushing_current, "field 'llLivePushingCurrent'", LinearLayout.class);
    target.llLiveGj = Utils.findRequiredViewAsType(source, R.id.ll_live_gj, "field 'llLiveGj'", LinearLayout.class);
    target.llLiveHg = Utils.findRequiredViewAsType(source, R.id.ll_live_hg, "field 'llLiveHg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLiveModuleActivity target = this.target;
    // A repeated call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFastLive = null;
    target.llFastLive = null;
    target.tvLivePushingCurrent = null;
    target.llLivePushingCurrent = null;
    target.llLiveGj = null;
    target.llLiveHg = null;
  }
}
