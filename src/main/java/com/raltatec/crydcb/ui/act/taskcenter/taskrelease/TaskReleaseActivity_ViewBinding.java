/*
 * Connects the task release activity's fields to the views of its layout by id and releases them
 * again. The constructor looks up each view once and assigns it straight into the activity's
 * field, so those fields cannot be private and the layout must contain every listed id. unbind
 * nulls that same set of fields. A view added to one method needs a matching line in the other.
 */
package com.raltatec.crydcb.ui.act.taskcenter.taskrelease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.widget.cyflowlayoutlibrary.FlowLayoutScrollView;

public class TaskReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as cleared.
   */
  private TaskReleaseActivity target;

  @UiThread
  public TaskReleaseActivity_ViewBinding(TaskReleaseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Annotated UiThread, so construction belongs on the main thread; source can be any view that
   * contains the layout.
   */
  @UiThread
  public TaskReleaseActivity_ViewBinding(TaskReleaseActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from source or the view found
    // is not of the named class, and the quoted field name appears in that error message.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.etAbstract = Utils.findRequiredViewAsType(source, R.id.et_abstract, "field 'etAbstract'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Text views and the row layouts around them, such as tvType and rlType, are bound as separate
    // fields.
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    target.ivDownlineTime = Utils.findRequiredViewAsType(source, R.id.iv_downline_time, "field 'ivDownlineTime'", ImageView.class);
    target.tvCitationColumn = Utils.findRequiredViewAsType(source, R.id.tv_citation_column, "field 'tvCitationColumn'", TextView.class);
    target.rlCitationColumn = Utils.findRequiredViewAsType(source, R.id.rl_citation_column, "field 'rlCitationColumn'", RelativeLayout.class);
    target.tvTopicSelection = Utils.findRequiredViewAsType(source, R.id.tv_topic_selection, "field 'tvTopicSelection'", TextView.class);
    target.rlTopicSelection = Utils.findRequiredViewAsType(source, R.id.rl_topic_selection, "field 'rlTopicSelection'", RelativeLayout.class);
    target.etEditors = Utils.findRequiredViewAsType(source, R.id.et_editors, "field 'etEditors'", EditText.class);
    target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
    target.recyclervideo = Utils.findRequiredViewAsType(source, R.id.recyclervideo, "field 'recyclervideo'", RecyclerView.class);
    target.tvSignInRequirements = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_requirements, "field 'tvSignInRequirements'", TextView.class);
    target.rlSignInRequirements = Utils.findRequiredViewAsType(source, R.id.rl_sign_in_requirements, "field 'rlSignInRequirements'", RelativeLayout.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    // The field is typed as the app's own FlowLayoutScrollView, so the view with this id must be
    // that class or a subclass of it.
    target.flsv = Utils.findRequiredViewAsType(source, R.id.flsv, "field 'flsv'", FlowLayoutScrollView.class);
    target.ll_go = Utils.findRequiredViewAsType(source, R.id.ll_go, "field 'll_go'", LinearLayout.class);
    target.ivNeed = Utils.findRequiredViewAsType(source, R.id.iv_need, "field 'ivNeed'", ImageView.class);
    target.llNeed = Utils.findRequiredViewAsType(source, R.id.ll_need, "field 'llNeed'", LinearLayout.class);
    target.ivUnneed = Utils.findRequiredViewAsType(source, R.id.iv_unneed, "field 'ivUnneed'", ImageView.class);
    target.llUnneed = Utils.findRequiredViewAsType(source, R.id.ll_unneed, "field 'llUnneed'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.ivStartTime = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'ivStartTime'", ImageView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later call hit the exception above instead of running
    // a second time.
    this.target = null;

    // After this, activity code that still touches these fields sees null, so it must not run
    // after unbind.
    target.etTitle = null;
    target.etDescribe = null;
    target.etAbstract = null;
    target.tvNum = null;
    target.tvType = null;
    target.rlType = null;
    target.tvCutoffTime = null;
    target.ivDownlineTime = null;
    target.tvCitationColumn = null;
    target.rlCitationColumn = null;
    target.tvTopicSelection = null;
    target.rlTopicSelection = null;
    target.etEditors = null;
    target.recyclerpicture = null;
    target.recyclervideo = null;
    target.tvSignInRequirements = null;
    target.rlSignInRequirements = null;
    target.tvRelease = null;
    target.flsv = null;
    target.ll_go = null;
    target.ivNeed = null;
    target.llNeed = null;
    target.ivUnneed = null;
    target.llUnneed = null;
    target.tvStartTime = null;
    target.ivStartTime = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
  }
}
