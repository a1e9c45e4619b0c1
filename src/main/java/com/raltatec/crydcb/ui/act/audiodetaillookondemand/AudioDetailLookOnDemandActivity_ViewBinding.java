/*
 * Connects an AudioDetailLookOnDemandActivity's widget fields to the views in its layout, and
 * later releases them. The two-argument constructor looks up each layout id under a root view and
 * stores the found view, cast to the field's type, in the matching activity field. unbind clears
 * those same fields and drops the stored activity. The activity is held between these two calls,
 * so the fields are valid only after construction and before unbind, and unbind may succeed only
 * once.
 */
package com.raltatec.crydcb.ui.act.audiodetaillookondemand;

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
 * Implementing Unbinder lets a holder release these bindings through that interface without
 * knowing the activity class.
 */
public class AudioDetailLookOnDemandActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; the null value is how unbind detects a
     * repeated call.
     */
    private AudioDetailLookOnDemandActivity target;

    /**
     * Convenience entry for activities: it searches the whole window hierarchy for each id.
     */
    @UiThread
    public AudioDetailLookOnDemandActivity_ViewBinding(AudioDetailLookOnDemandActivity target) {
        // The decor view has content only after the activity has set its content view; called
        // earlier, the required lookups below fail and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * An explicit root lets the lookups be limited to any view that contains this layout.
     */
    @UiThread
    public AudioDetailLookOnDemandActivity_ViewBinding(AudioDetailLookOnDemandActivity target, View source) {
        // Kept so unbind can later reach the same activity whose fields are filled below.
        this.target = target;

        // findRequiredViewAsType finds the view with the given id under source and casts it to the
        // given class. A missing id, or a view of another type, raises IllegalStateException whose
        // message includes the quoted field description, so one wrong id aborts the whole binding.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etFuTitle = Utils.findRequiredViewAsType(source, R.id.et_futitle, "field 'etFuTitle'", EditText.class);
        // Only the RecyclerView itself is stored; its adapter and layout manager are left for the
        // activity to set.
        target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
        target.tvTasktitle = Utils.findRequiredViewAsType(source, R.id.tv_tasktitle, "field 'tvTasktitle'", TextView.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.etAbstract = Utils.findRequiredViewAsType(source, R.id.et_abstract, "field 'etAbstract'", EditText.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
        // The row container and its text view (tvColumn) are bound as separate fields, so the
        // activity can hide the row or change its text independently.
        target.rlColumn = Utils.findRequiredViewAsType(source, R.id.rl_column, "field 'rlColumn'", RelativeLayout.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tvCitationColumn = Utils.findRequiredViewAsType(source, R.id.tv_citation_column, "field 'tvCitationColumn'", TextView.class);
        target.rlCitationColumn = Utils.findRequiredViewAsType(source, R.id.rl_citation_column, "field 'rlCitationColumn'", RelativeLayout.class);
        target.etListLabe = Utils.findRequiredViewAsType(source, R.id.et_list_labe, "field 'etListLabe'", EditText.class);
        target.etEditors = Utils.findRequiredViewAsType(source, R.id.et_editors, "field 'etEditors'", EditText.class);
        target.tvSmallpic = Utils.findRequiredViewAsType(source, R.id.tv_smallpic, "field 'tvSmallpic'", TextView.class);
        target.tvBigpic = Utils.findRequiredViewAsType(source, R.id.tv_bigpic, "field 'tvBigpic'", TextView.class);
        target.tvThreepic = Utils.findRequiredViewAsType(source, R.id.tv_threepic, "field 'tvThreepic'", TextView.class);
        // This is a distinct RecyclerView under its own id, so it and recyclerpicture never refer
        // to the same widget.
        target.recyclerpicturetwo = Utils.findRequiredViewAsType(source, R.id.recyclerpicturetwo, "field 'recyclerpicturetwo'", RecyclerView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
        // Each lookup is independent of the others, so the order of these assignments has no
        // effect on the result.
        target.ivShowwatermark = Utils.findRequiredViewAsType(source, R.id.iv_showwatermark, "field 'ivShowwatermark'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivUpTime = Utils.findRequiredViewAsType(source, R.id.iv_up_time, "field 'ivUpTime'", ImageView.class);
        target.ivDownlineTime = Utils.findRequiredViewAsType(source, R.id.iv_downline_time, "field 'ivDownlineTime'", ImageView.class);
        target.ivSmallpic = Utils.findRequiredViewAsType(source, R.id.iv_smallpic, "field 'ivSmallpic'", ImageView.class);
        target.ivBigpic = Utils.findRequiredViewAsType(source, R.id.iv_bigpic, "field 'ivBigpic'", ImageView.class);
        target.ivThreepic = Utils.findRequiredViewAsType(source, R.id.iv_threepic, "field 'ivThreepic'", ImageView.class);
        // The small, big and three-picture containers are all required, so each must exist in the
        // layout whichever one is shown.
        target.llSmallpic = Utils.findRequiredViewAsType(source, R.id.ll_smallpic, "field 'llSmallpic'", LinearLayout.class);
        target.llBigpic = Utils.findRequiredViewAsType(source, R.id.ll_bigpic, "field 'llBigpic'", LinearLayout.class);
        target.llThreepic = Utils.findRequiredViewAsType(source, R.id.ll_threepic, "field 'llThreepic'", LinearLayout.class);
        target.rlShuiyin = Utils.findRequiredViewAsType(source, R.id.rl_shuiyin, "field 'rlShuiyin'", RelativeLayout.class);
        target.tvRelatedTasks = Utils.findRequiredViewAsType(source, R.id.tv_related_tasks, "field 'tvRelatedTasks'", TextView.class);
        target.rlRelatedTasks = Utils.findRequiredViewAsType(source, R.id.rl_related_tasks, "field 'rlRelatedTasks'", RelativeLayout.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
        target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
        // Every lookup here is required, so a layout variant that leaves out any of these ids
        // cannot use this binding.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ivPz = Utils.findRequiredViewAsType(source, R.id.iv_pz, "field 'ivPz'", ImageView.class);
        target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
        // tvHaveno is bound right after this list, as a separate field the activity can show or
        // hide itself.
        target.recyclerauditstatus = Utils.findRequiredViewAsType(source, R.id.recyclerauditstatus, "field 'recyclerauditstatus'", RecyclerView.class);
        target.tvHaveno = Utils.findRequiredViewAsType(source, R.id.tv_haveno, "field 'tvHaveno'", TextView.class);
        target.llPz = Utils.findRequiredViewAsType(source, R.id.ll_pz, "field 'llPz'", LinearLayout.class);
        target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
        // The record lists recyclerpzjl and recyclerqfjl are each bound together with their
        // container, llPzjl and llQfjl respectively.
        target.recyclerpzjl = Utils.findRequiredViewAsType(source, R.id.recyclerpzjl, "field 'recyclerpzjl'", RecyclerView.class);
        target.llPzjl = Utils.findRequiredViewAsType(source, R.id.ll_pzjl, "field 'llPzjl'", LinearLayout.class);
        target.recyclerqfjl = Utils.findRequiredViewAsType(source, R.id.recyclerqfjl, "field 'recyclerqfjl'", RecyclerView.class);
        target.llQfjl = Utils.findRequiredViewAsType(source, R.id.ll_qfjl, "field 'llQfjl'", LinearLayout.class);
        target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
        target.recyclerActivity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recyclerActivity'", RecyclerView.class);
        target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
        // A new field needs a lookup added here and a matching null added in unbind. Without the
        // second step, that field keeps its widget after unbind.
        target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
        target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept so the field can be cleared before the widgets are released through
        // it.
        AudioDetailLookOnDemandActivity target = this.target;
        // A second call finds null and throws instead of doing nothing, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the widget fields, so any later call is rejected by the check above.
        this.target = null;

        // Setting each field to null removes the activity's references to the widgets and, through
        // them, to the view hierarchy. After this, any code in the activity that uses these fields
        // gets a NullPointerException.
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
        // Each field assigned in the constructor has its own line here; the lists must stay in
        // step.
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
        target.rlShuiyin = null;
        target.tvRelatedTasks = null;
        target.rlRelatedTasks = null;
        target.ivOne = null;
        target.llOne = null;
        target.ivTwo = null;
        target.llTwo = null;
        target.ivThree = null;
        target.llThree = null;
        // Containers are nulled along with their child views; clearing only one of them leaves the
        // other referenced.
        target.llBottom = null;
        target.ivPz = null;
        target.ivReturn = null;
        target.ivAgree = null;
        target.ivEdit = null;
        target.llReview = null;
        // Only the field references are cleared here; adapters already set on these RecyclerViews
        // are not touched.
        target.recyclerauditstatus = null;
        target.tvHaveno = null;
        target.llPz = null;
        target.llReturn = null;
        target.llEdit = null;
        target.llAgree = null;
        target.recyclerpzjl = null;
        target.llPzjl = null;
        target.recyclerqfjl = null;
        target.llQfjl = null;
        target.recyclerGj = null;
        target.recyclerActivity = null;
        target.rlActivity = null;
        target.ivFour = null;
        // This is the last field; adding one below ivFour in the constructor needs a matching line
        // after this one.
        target.llFour = null;
    }
}
