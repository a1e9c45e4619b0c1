/*
 * Connects the views of a task message detail screen to fields of TaskMessageDeatilActivity, and
 * later disconnects them. Either constructor looks up every view by id under a root view and casts
 * it to the field's type. It then writes the result straight into the activity's package-visible
 * fields. ButterKnife's Utils.findRequiredViewAsType throws when an id is missing, so the layout
 * must contain all of these views. unbind reverses the work by clearing the same fields. It may
 * run only once per binding.
 */
package com.raltatec.crydcb.ui.act.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class TaskMessageDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private TaskMessageDeatilActivity target;

  @UiThread
  public TaskMessageDeatilActivity_ViewBinding(TaskMessageDeatilActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found. The window must already hold the inflated layout when this runs, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskMessageDeatilActivity_ViewBinding(TaskMessageDeatilActivity target, View source) {
    this.target = target;

    // The string argument names the field in the exception message that ButterKnife raises when
    // the id is missing or the view has another type.
    target.tvMsgtitle = Utils.findRequiredViewAsType(source, R.id.tv_msgtitle, "field 'tvMsgtitle'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAssignee = Utils.findRequiredViewAsType(source, R.id.tv_assignee, "field 'tvAssignee'", TextView.class);
    target.tvZxr = Utils.findRequiredViewAsType(source, R.id.tv_zxr, "field 'tvZxr'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    target.tvTopicSelection = Utils.findRequiredViewAsType(source, R.id.tv_topic_selection, "field 'tvTopicSelection'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMsgdetail = Utils.findRequiredViewAsType(source, R.id.tv_msgdetail, "field 'tvMsgdetail'", TextView.class);
    target.tvTasktitle = Utils.findRequiredViewAsType(source, R.id.tv_tasktitle, "field 'tvTasktitle'", TextView.class);
    target.tvZptime = Utils.findRequiredViewAsType(source, R.id.tv_zptime, "field 'tvZptime'", TextView.class);
    // The container fields are cast to RelativeLayout or LinearLayout, so the matching element in
    // the layout XML must be that class or a subclass. Otherwise the type check fails.
    target.rlZprtip = Utils.findRequiredViewAsType(source, R.id.rl_zprtip, "field 'rlZprtip'", RelativeLayout.class);
    target.tvZpr = Utils.findRequiredViewAsType(source, R.id.tv_zpr, "field 'tvZpr'", TextView.class);
    target.tvZxtime = Utils.findRequiredViewAsType(source, R.id.tv_zxtime, "field 'tvZxtime'", TextView.class);
    target.rlZxrtip = Utils.findRequiredViewAsType(source, R.id.rl_zxrtip, "field 'rlZxrtip'", RelativeLayout.class);
    target.tvTaskzxr = Utils.findRequiredViewAsType(source, R.id.tv_taskzxr, "field 'tvTaskzxr'", TextView.class);
    target.tvShtime = Utils.findRequiredViewAsType(source, R.id.tv_shtime, "field 'tvShtime'", TextView.class);
    target.rlShrtip = Utils.findRequiredViewAsType(source, R.id.rl_shrtip, "field 'rlShrtip'", RelativeLayout.class);
    target.tvShr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tvShr'", TextView.class);
    target.llSh = Utils.findRequiredViewAsType(source, R.id.ll_sh, "field 'llSh'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and clears the field before nulling the views. Any later call
    // then finds null and throws instead of touching the activity again.
    TaskMessageDeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity's view hierarchy be released while the
    // activity object itself may still be referenced. The list must match the fields assigned in
    // the constructor.
    target.tvMsgtitle = null;
    target.ivStatus = null;
    target.tvDetail = null;
    target.tvStatus = null;
    target.tvType = null;
    target.tvAssignee = null;
    target.tvZxr = null;
    target.tvReleaseTime = null;
    target.tvCutoffTime = null;
    target.tvTopicSelection = null;
    target.tvAddress = null;
    target.tvMsgdetail = null;
    target.tvTasktitle = null;
    target.tvZptime = null;
    target.rlZprtip = null;
    target.tvZpr = null;
    target.tvZxtime = null;
    target.rlZxrtip = null;
    target.tvTaskzxr = null;
    target.tvShtime = null;
    target.rlShrtip = null;
    target.tvShr = null;
    target.llSh = null;
    target.tvDelete = null;
    target.tvStartTime = null;
    target.llDelete = null;
  }
}
