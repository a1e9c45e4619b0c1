/*
 * Copies the views of an AtlasReleaseSaveActivity's layout into that activity's fields and later
 * clears them again. A constructor looks up each view by resource id under a root view and casts
 * it to the field's declared type. If any lookup fails, it fails at once. unbind then sets every
 * one of those fields back to null. The stored target is the only state the two steps share, and
 * unbind may run only once for each binding.
 */
package com.raltatec.crydcb.ui.act.atlasreleasesave;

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

/**
 * Writes straight into the activity's package-visible fields, so the activity and this binding
 * refer to the same view objects until unbind runs.
 */
public class AtlasReleaseSaveActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is how unbind knows the bindings were
     * already cleared.
     */
    private AtlasReleaseSaveActivity target;

    /**
     * Searches under the window's decor view, so the activity's layout must already be set on its
     * window before this runs, or the first required lookup throws.
     */
    @UiThread
    public AtlasReleaseSaveActivity_ViewBinding(AtlasReleaseSaveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root that every id is searched under; with a root that lacks any of these ids,
     * construction stops with an exception at that field.
     */
    @UiThread
    public AtlasReleaseSaveActivity_ViewBinding(AtlasReleaseSaveActivity target, View source) {
        // Set before the lookups, so unbind works on the same activity whose fields are filled
        // below.
        this.target = target;

        // The quoted string is only the description used in the error when the view is missing or
        // has a different type; it does not affect the lookup itself.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etFuTitle = Utils.findRequiredViewAsType(source, R.id.et_futitle, "field 'etFuTitle'", EditText.class);
        // Only the RecyclerView reference is assigned here; no adapter or layout manager is
        // attached, so the activity must set those before the list can show anything.
        target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
        target.tvTasktitle = Utils.findRequiredViewAsType(source, R.id.tv_tasktitle, "field 'tvTasktitle'", TextView.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.etAbstract = Utils.findRequiredViewAsType(source, R.id.et_abstract, "field 'etAbstract'", EditText.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
        // Row containers are bound as plain references with no click listeners attached in this
        // class, so any row handling has to be wired by the activity itself.
        target.rlColumn = Utils.findRequiredViewAsType(source, R.id.rl_column, "field 'rlColumn'", RelativeLayout.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tvCitationColumn = Utils.findRequiredViewAsType(source, R.id.tv_citation_column, "field 'tvCitationColumn'", TextView.class);
        target.rlCitationColumn = Utils.findRequiredViewAsType(source, R.id.rl_citation_column, "field 'rlCitationColumn'", RelativeLayout.class);
        target.etListLabe = Utils.findRequiredViewAsType(source, R.id.et_list_labe, "field 'etListLabe'", EditText.class);
        target.etEditors = Utils.findRequiredViewAsType(source, R.id.et_editors, "field 'etEditors'", EditText.class);
        target.tvSmallpic = Utils.findRequiredViewAsType(source, R.id.tv_smallpic, "field 'tvSmallpic'", TextView.class);
        target.tvBigpic = Utils.findRequiredViewAsType(source, R.id.tv_bigpic, "field 'tvBigpic'", TextView.class);
        target.tvThreepic = Utils.findRequiredViewAsType(source, R.id.tv_threepic, "field 'tvThreepic'", TextView.class);
        target.recyclerpicturetwo = Utils.findRequiredViewAsType(source, R.id.recyclerpicturetwo, "field 'recyclerpicturetwo'", RecyclerView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
        // A layout element with this id that is not an ImageView makes the cast check fail here
        // rather than later in the activity.
        target.ivShowwatermark = Utils.findRequiredViewAsType(source, R.id.iv_showwatermark, "field 'ivShowwatermark'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivUpTime = Utils.findRequiredViewAsType(source, R.id.iv_up_time, "field 'ivUpTime'", ImageView.class);
        target.ivDownlineTime = Utils.findRequiredViewAsType(source, R.id.iv_downline_time, "field 'ivDownlineTime'", ImageView.class);
        target.ivSmallpic = Utils.findRequiredViewAsType(source, R.id.iv_smallpic, "field 'ivSmallpic'", ImageView.class);
        target.ivBigpic = Utils.findRequiredViewAsType(source, R.id.iv_bigpic, "field 'ivBigpic'", ImageView.class);
        target.ivThreepic = Utils.findRequiredViewAsType(source, R.id.iv_threepic, "field 'ivThreepic'", ImageView.class);
        target.llSmallpic = Utils.findRequiredViewAsType(source, R.id.ll_smallpic, "field 'llSmallpic'", LinearLayout.class);
        target.llBigpic = Utils.findRequiredViewAsType(source, R.id.ll_bigpic, "field 'llBigpic'", LinearLayout.class);
        target.llThreepic = Utils.findRequiredViewAsType(source, R.id.ll_threepic, "field 'llThreepic'", LinearLayout.class);
        target.tvRelatedTasks = Utils.findRequiredViewAsType(source, R.id.tv_related_tasks, "field 'tvRelatedTasks'", TextView.class);
        target.rlRelatedTasks = Utils.findRequiredViewAsType(source, R.id.rl_related_tasks, "field 'rlRelatedTasks'", RelativeLayout.class);
        target.rlShuiyin = Utils.findRequiredViewAsType(source, R.id.rl_shuiyin, "field 'rlShuiyin'", RelativeLayout.class);
        target.ivTy = Utils.findRequiredViewAsType(source, R.id.iv_ty, "field 'ivTy'", ImageView.class);
        target.llTy = Utils.findRequiredViewAsType(source, R.id.ll_ty, "field 'llTy'", LinearLayout.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.ivZhijiefabu = Utils.findRequiredViewAsType(source, R.id.iv_zhijiefabu, "field 'ivZhijiefabu'", ImageView.class);
        target.rlZhijiefabu = Utils.findRequiredViewAsType(source, R.id.rl_zhijiefabu, "field 'rlZhijiefabu'", RelativeLayout.class);
        target.llZhijiefabu = Utils.findRequiredViewAsType(source, R.id.ll_zhijiefabu, "field 'llZhijiefabu'", LinearLayout.class);
        target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
        target.recyclerActivity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recyclerActivity'", RecyclerView.class);
        target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    }

    /**
     * Reads the target into a local and clears the field before nulling the views, so a repeated
     * call is detected even though the views are released afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        AtlasReleaseSaveActivity target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field in the activity is null, so activity code that
        // touches these views after unbind gets a NullPointerException.
        target.etTitle = null;
        target.etFuTitle = null;
        target.recyclerpicture = null;
        target.tvTasktitle = null;
        target.etDescribe = null;
        target.etAbstract = null;
        target.tv1 = null;
        target.tvColumn = null;
        target.rlColumn = null;
        target.tv2 = null;
        target.tvCitationColumn = null;
        target.rlCitationColumn = null;
        target.etListLabe = null;
        target.etEditors = null;
        target.tvSmallpic = null;
        target.tvBigpic = null;
        target.tvThreepic = null;
        target.recyclerpicturetwo = null;
        target.tv3 = null;
        target.tvReleaseTime = null;
        target.tv4 = null;
        target.tvCutoffTime = null;
        target.ivShowwatermark = null;
        target.tvAddress = null;
        target.tvRelease = null;
        target.tvNum = null;
        target.ivUpTime = null;
        target.ivDownlineTime = null;
        target.ivSmallpic = null;
        target.ivBigpic = null;
        target.ivThreepic = null;
        target.llSmallpic = null;
        target.llBigpic = null;
        target.llThreepic = null;
        target.tvRelatedTasks = null;
        target.rlRelatedTasks = null;
        target.rlShuiyin = null;
        target.ivTy = null;
        target.llTy = null;
        target.tv5 = null;
        target.ivZhijiefabu = null;
        target.rlZhijiefabu = null;
        target.llZhijiefabu = null;
        target.recyclerGj = null;
        target.recyclerActivity = null;
        target.rlActivity = null;
    }
}
