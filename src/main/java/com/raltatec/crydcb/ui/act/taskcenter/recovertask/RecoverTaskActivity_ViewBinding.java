/*
 * Binds the views of the RecoverTaskActivity layout to the activity's matching fields, and later
 * clears them. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor accepts any root view, fills every field through
 * Utils.findRequiredViewAsType and keeps the activity as its target. unbind may be called only
 * once: it drops the target and sets each field it filled to null, so the activity holds no view
 * references after its views are gone.
 */
package com.raltatec.crydcb.ui.act.taskcenter.recovertask;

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

public class RecoverTaskActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the bindings as already
     * cleared, which unbind checks before doing anything else.
     */
    private RecoverTaskActivity target;

    @UiThread
    public RecoverTaskActivity_ViewBinding(RecoverTaskActivity target) {
        // The decor view is the root of the whole window, so any id inside the activity's content
        // view is found from it. The activity's content view must already be set before this runs;
        // otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecoverTaskActivity_ViewBinding(RecoverTaskActivity target, View source) {
        // The target is stored before the lookups so that unbind knows which activity's fields to
        // clear.
        this.target = target;

        // Every lookup is required. If an id is missing under source, or the view found is not of
        // the given class, Utils throws an exception whose message includes the quoted field name.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.etAbstract = Utils.findRequiredViewAsType(source, R.id.et_abstract, "field 'etAbstract'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
        target.ivDownlineTime = Utils.findRequiredViewAsType(source, R.id.iv_downline_time, "field 'ivDownlineTime'", ImageView.class);
        target.tvCitationColumn = Utils.findRequiredViewAsType(source, R.id.tv_citation_column, "field 'tvCitationColumn'", TextView.class);
        target.rlCitationColumn = Utils.findRequiredViewAsType(source, R.id.rl_citation_column, "field 'rlCitationColumn'", RelativeLayout.class);
        target.tvTopicSelection = Utils.findRequiredViewAsType(source, R.id.tv_topic_selection, "field 'tvTopicSelection'", TextView.class);
        target.rlTopicSelection = Utils.findRequiredViewAsType(source, R.id.rl_topic_selection, "field 'rlTopicSelection'", RelativeLayout.class);
        target.etEditors = Utils.findRequiredViewAsType(source, R.id.et_editors, "field 'etEditors'", EditText.class);
        // The two RecyclerViews are bound here like any other view; their adapters and layout
        // managers must be set elsewhere before they show anything.
        target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
        target.recyclervideo = Utils.findRequiredViewAsType(source, R.id.recyclervideo, "field 'recyclervideo'", RecyclerView.class);
        target.tvSignInRequirements = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_requirements, "field 'tvSignInRequirements'", TextView.class);
        target.rlSignInRequirements = Utils.findRequiredViewAsType(source, R.id.rl_sign_in_requirements, "field 'rlSignInRequirements'", RelativeLayout.class);
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
        // FlowLayoutScrollView is a project widget, so the same class check applies: a plain
        // ScrollView under this id would fail the lookup.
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
        // The target is copied to a local before the field is nulled. A second call therefore
        // finds null and throws, instead of silently clearing the fields again.
        RecoverTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This block sets to null exactly the fields assigned in the constructor. A field bound
        // there must also be cleared here, or the activity keeps a reference to a view that has
        // been detached.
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
