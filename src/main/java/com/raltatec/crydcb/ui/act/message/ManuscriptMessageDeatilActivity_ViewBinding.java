/*
 * Binds the manuscript message detail screen's views to the activity's fields and clears them
 * again. The constructor looks up each required view by id and assigns it to the activity's field
 * of the same name, and unbind() nulls them all, once only.
 */
package com.raltatec.crydcb.ui.act.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class ManuscriptMessageDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and later calls use that to fail.
   */
  private ManuscriptMessageDeatilActivity target;

  @UiThread
  public ManuscriptMessageDeatilActivity_ViewBinding(ManuscriptMessageDeatilActivity target) {
    // Searches the decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManuscriptMessageDeatilActivity_ViewBinding(ManuscriptMessageDeatilActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another type; the quoted name
    // appears in that message.
    target.tvMsgtitle = Utils.findRequiredViewAsType(source, R.id.tv_msgtitle, "field 'tvMsgtitle'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvMsgdetail = Utils.findRequiredViewAsType(source, R.id.tv_msgdetail, "field 'tvMsgdetail'", TextView.class);
    // Ids named like edit fields are still bound as TextView, which matches the field types in the
    // activity.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    target.etAbstract = Utils.findRequiredViewAsType(source, R.id.et_abstract, "field 'etAbstract'", TextView.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.etEditors = Utils.findRequiredViewAsType(source, R.id.et_editors, "field 'etEditors'", TextView.class);
    target.tvRelatedTasks = Utils.findRequiredViewAsType(source, R.id.tv_related_tasks, "field 'tvRelatedTasks'", TextView.class);
    // Only the view is bound here; the activity sets its layout manager and adapter itself.
    target.recyclerviewMessagepeopleList = Utils.findRequiredViewAsType(source, R.id.recyclerview_messagepeople_list, "field 'recyclerviewMessagepeopleList'", RecyclerView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManuscriptMessageDeatilActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this object no longer holds the activity.
    this.target = null;

    target.tvMsgtitle = null;
    target.ivStatus = null;
    target.tvMsgdetail = null;
    target.etTitle = null;
    target.etAbstract = null;
    target.tvColumn = null;
    target.etEditors = null;
    target.tvRelatedTasks = null;
    target.recyclerviewMessagepeopleList = null;
    target.tvDelete = null;
    target.llDelete = null;
  }
}
