/*
 * Binds five views of ActivitySelectListActivity to its fields by id, and clears them again on
 * unbind.
 */
package com.raltatec.crydcb.ui.act.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class ActivitySelectListActivity_ViewBinding implements Unbinder {
  private ActivitySelectListActivity target;

  @UiThread
  public ActivitySelectListActivity_ViewBinding(ActivitySelectListActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySelectListActivity_ViewBinding(ActivitySelectListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.recyclerviewActivityList = Utils.findRequiredViewAsType(source, R.id.recyclerview_activity_list, "field 'recyclerviewActivityList'", RecyclerView.class);
    target.ivVote = Utils.findRequiredViewAsType(source, R.id.iv_vote, "field 'ivVote'", ImageView.class);
    target.llVote = Utils.findRequiredViewAsType(source, R.id.ll_vote, "field 'llVote'", LinearLayout.class);
    target.ivQuestionnaireInvestigation = Utils.findRequiredViewAsType(source, R.id.iv_questionnaire_investigation, "field 'ivQuestionnaireInvestigation'", ImageView.class);
    target.llQuestionnaireInvestigation = Utils.findRequiredViewAsType(source, R.id.ll_questionnaire_investigation, "field 'llQuestionnaireInvestigation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySelectListActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the activity once
    // unbinding starts.
    this.target = null;

    target.recyclerviewActivityList = null;
    target.ivVote = null;
    target.llVote = null;
    target.ivQuestionnaireInvestigation = null;
    target.llQuestionnaireInvestigation = null;
  }
}
