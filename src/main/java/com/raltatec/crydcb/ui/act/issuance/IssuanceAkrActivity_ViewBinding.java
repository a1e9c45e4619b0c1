/*
 * Connects IssuanceAkrActivity's view fields to the views in a layout and disconnects them again.
 * The constructors look up each view by id under a source view and store it in the matching field.
 * unbind sets them all back to null and forgets the activity, so it may run only once per binding.
 */
package com.raltatec.crydcb.ui.act.issuance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class IssuanceAkrActivity_ViewBinding implements Unbinder {
  private IssuanceAkrActivity target;

  @UiThread
  public IssuanceAkrActivity_ViewBinding(IssuanceAkrActivity target) {
    // With no source given, lookups run under the activity window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuanceAkrActivity_ViewBinding(IssuanceAkrActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes binding fail, with the
    // field named in the message.
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    target.rlPt = Utils.findRequiredViewAsType(source, R.id.rl_pt, "field 'rlPt'", RelativeLayout.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.rlColumn = Utils.findRequiredViewAsType(source, R.id.rl_column, "field 'rlColumn'", RelativeLayout.class);
    target.tvCitationColumn = Utils.findRequiredViewAsType(source, R.id.tv_citation_column, "field 'tvCitationColumn'", TextView.class);
    target.rlCitationColumn = Utils.findRequiredViewAsType(source, R.id.rl_citation_column, "field 'rlCitationColumn'", RelativeLayout.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
    target.sRegularOnline = Utils.findRequiredViewAsType(source, R.id.s_regular_online, "field 'sRegularOnline'", Switch.class);
    target.rlUpTime = Utils.findRequiredViewAsType(source, R.id.rl_up_time, "field 'rlUpTime'", RelativeLayout.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuanceAkrActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the check above catch a repeat call.
    this.target = null;

    target.tvPt = null;
    target.rlPt = null;
    target.tvColumn = null;
    target.rlColumn = null;
    target.tvCitationColumn = null;
    target.rlCitationColumn = null;
    target.tvRelease = null;
    target.recyclerGj = null;
    target.sRegularOnline = null;
    target.rlUpTime = null;
    target.tvReleaseTime = null;
  }
}
