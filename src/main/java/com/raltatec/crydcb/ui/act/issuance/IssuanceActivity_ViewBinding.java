/*
 * Butter Knife binding for IssuanceActivity: the constructors look up each @BindView view under a
 * root view and assign it to the activity's matching field, and unbind later clears those fields.
 * The one-argument form uses the activity window's decor view as the root, so it must run after
 * the layout has been set.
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

public class IssuanceActivity_ViewBinding implements Unbinder {
  private IssuanceActivity target;

  @UiThread
  public IssuanceActivity_ViewBinding(IssuanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuanceActivity_ViewBinding(IssuanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view has another type, so layout ids and field types must stay in step.
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    target.rlPt = Utils.findRequiredViewAsType(source, R.id.rl_pt, "field 'rlPt'", RelativeLayout.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.rlColumn = Utils.findRequiredViewAsType(source, R.id.rl_column, "field 'rlColumn'", RelativeLayout.class);
    target.tvCitationColumn = Utils.findRequiredViewAsType(source, R.id.tv_citation_column, "field 'tvCitationColumn'", TextView.class);
    target.rlCitationColumn = Utils.findRequiredViewAsType(source, R.id.rl_citation_column, "field 'rlCitationColumn'", RelativeLayout.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
    target.sRegularOnline = Utils.findRequiredViewAsType(source, R.id.s_regular_online, "field 'sRegularOnline'", Switch.class);
    target.swchAllowComment = Utils.findRequiredViewAsType(source, R.id.swch_allowComment, "field 'swchAllowComment'", Switch.class);
    target.rlAllowComment = Utils.findRequiredViewAsType(source, R.id.rl_allowComment, "field 'rlAllowComment'", RelativeLayout.class);
    target.rlUpTime = Utils.findRequiredViewAsType(source, R.id.rl_up_time, "field 'rlUpTime'", RelativeLayout.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuanceActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views; after this the
    // activity must not use them.
    target.tvPt = null;
    target.rlPt = null;
    target.tvColumn = null;
    target.rlColumn = null;
    target.tvCitationColumn = null;
    target.rlCitationColumn = null;
    target.tvRelease = null;
    target.recyclerGj = null;
    target.sRegularOnline = null;
    target.swchAllowComment = null;
    target.rlAllowComment = null;
    target.rlUpTime = null;
    target.tvReleaseTime = null;
  }
}
