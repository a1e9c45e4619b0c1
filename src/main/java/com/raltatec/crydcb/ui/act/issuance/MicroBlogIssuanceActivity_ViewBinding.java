/*
 * Fills MicroBlogIssuanceActivity's annotated view fields with views found by id, and clears them
 * again on unbind. Each lookup requires the view to exist and to have the declared type, so a
 * layout that lacks any of these ids fails at bind time, not on first use.
 */
package com.raltatec.crydcb.ui.act.issuance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class MicroBlogIssuanceActivity_ViewBinding implements Unbinder {
    private MicroBlogIssuanceActivity target;

    @UiThread
    public MicroBlogIssuanceActivity_ViewBinding(MicroBlogIssuanceActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MicroBlogIssuanceActivity_ViewBinding(MicroBlogIssuanceActivity target, View source) {
        this.target = target;

        target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
        target.rlQfgj = Utils.findRequiredViewAsType(source, R.id.rl_qfgj, "field 'rlQfgj'", RelativeLayout.class);
        target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
        target.rlMbgzh = Utils.findRequiredViewAsType(source, R.id.rl_mbgzh, "field 'rlMbgzh'", RelativeLayout.class);
        target.recyclerMbgzh = Utils.findRequiredViewAsType(source, R.id.recycler_mbgzh, "field 'recyclerMbgzh'", RecyclerView.class);
        target.etDy = Utils.findRequiredViewAsType(source, R.id.et_dy, "field 'etDy'", EditText.class);
        target.etDwb = Utils.findRequiredViewAsType(source, R.id.et_dwb, "field 'etDwb'", EditText.class);
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MicroBlogIssuanceActivity target = this.target;
        // A second unbind throws instead of passing silently. The target reference is dropped
        // before the fields are nulled, so the binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPt = null;
        target.rlQfgj = null;
        target.recyclerGj = null;
        target.rlMbgzh = null;
        target.recyclerMbgzh = null;
        target.etDy = null;
        target.etDwb = null;
        target.tvRelease = null;
    }
}
