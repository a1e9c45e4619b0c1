/*
 * Connects AudioReleaseOnDemandEditActivity to the views of its inflated layout. The constructors
 * look up each view by its R.id and store it, cast to its type, in the matching field of the
 * activity, and unbind later sets those same fields back to null. The binding holds the activity
 * in its own target field from construction until unbind, and a null target is how it marks itself
 * as already cleared. Construct it only after the activity's content view is set, because every
 * lookup is required, and call unbind only once per instance.
 */
package com.raltatec.crydcb.ui.act.audioreleaseeditondemand;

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
 * Implements ButterKnife's Unbinder, so the activity can keep a single handle and release every
 * bound view reference with one call.
 */
public class AudioReleaseOnDemandEditActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is non-null from construction until unbind and
     * null afterwards, which lets a second unbind be detected.
     */
    private AudioReleaseOnDemandEditActivity target;

    /**
     * Searches the window's decor view, which is the root of the whole window, so any view placed
     * there by setContentView can be found. If this runs before the content view is inflated, the
     * first required lookup throws.
     */
    @UiThread
    public AudioReleaseOnDemandEditActivity_ViewBinding(AudioReleaseOnDemandEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source parameter is the root under which each id is searched. Any hierarchy that
     * contains every id below works, not only the activity's window.
     */
    @UiThread
    public AudioReleaseOnDemandEditActivity_ViewBinding(AudioReleaseOnDemandEditActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call finds the view with the given id under source and casts
        // it to the class passed in. If the view is missing it throws IllegalStateException, and
        // the quoted field description goes into the message. Lookups run from top to bottom, so
        // when one fails, the fields above it are already set on the activity and the fields below
        // it are left as they were.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etFuTitle = Utils.findRequiredViewAsType(source, R.id.et_futitle, "field 'etFuTitle'", EditText.class);
        // This RecyclerView is the support library class from android.support.v7. The element in
        // the layout must be that class, or the cast fails when the binding is built.
        target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
        target.tvTasktitle = Utils.findRequiredViewAsType(source, R.id.tv_tasktitle, "field 'tvTasktitle'", TextView.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.etAbstract = Utils.findRequiredViewAsType(source, R.id.et_abstract, "field 'etAbstract'", EditText.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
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
        target.ivShowwatermark = Utils.findRequiredViewAsType(source, R.id.iv_showwatermark, "field 'ivShowwatermark'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivUpTime = Utils.findRequiredViewAsType(source, R.id.iv_up_time, "field 'ivUpTime'", ImageView.class);
        target.ivDownlineTime = Utils.findRequiredViewAsType(source, R.id.iv_downline_time, "field 'ivDownlineTime'", ImageView.class);
        target.ivSmallpic = Utils.findRequiredViewAsType(source, R.id.iv_smallpic, "field 'ivSmallpic'", ImageView.class);
        target.ivBigpic = Utils.findRequiredViewAsType(source, R.id.iv_bigpic, "field 'ivBigpic'", ImageView.class);
        target.ivThreepic = Utils.findRequiredViewAsType(source, R.id.iv_threepic, "field 'ivThreepic'", ImageView.class);
        // The LinearLayout and RelativeLayout casts need the layout element to be that class or a
        // subclass. Changing a container's tag in XML without changing its field type breaks the
        // binding at runtime, not at compile time.
        target.llSmallpic = Utils.findRequiredViewAsType(source, R.id.ll_smallpic, "field 'llSmallpic'", LinearLayout.class);
        target.llBigpic = Utils.findRequiredViewAsType(source, R.id.ll_bigpic, "field 'llBigpic'", LinearLayout.class);
        target.llThreepic = Utils.findRequiredViewAsType(source, R.id.ll_threepic, "field 'llThreepic'", LinearLayout.class);
        target.rlShuiyin = Utils.findRequiredViewAsType(source, R.id.rl_shuiyin, "field 'rlShuiyin'", RelativeLayout.class);
        target.tvRelatedTasks = Utils.findRequiredViewAsType(source, R.id.tv_related_tasks, "field 'tvRelatedTasks'", TextView.class);
        target.rlRelatedTasks = Utils.findRequiredViewAsType(source, R.id.rl_related_tasks, "field 'rlRelatedTasks'", RelativeLayout.class);
        target.ivVideolibray = Utils.findRequiredViewAsType(source, R.id.iv_videolibray, "field 'ivVideolibray'", ImageView.class);
        target.llVideolibray = Utils.findRequiredViewAsType(source, R.id.ll_videolibray, "field 'llVideolibray'", LinearLayout.class);
        target.ivLocalvideo = Utils.findRequiredViewAsType(source, R.id.iv_localvideo, "field 'ivLocalvideo'", ImageView.class);
        target.llLocalvideo = Utils.findRequiredViewAsType(source, R.id.ll_localvideo, "field 'llLocalvideo'", LinearLayout.class);
        target.rlUpTime = Utils.findRequiredViewAsType(source, R.id.rl_up_time, "field 'rlUpTime'", RelativeLayout.class);
        target.rlDownlineTime = Utils.findRequiredViewAsType(source, R.id.rl_downline_time, "field 'rlDownlineTime'", RelativeLayout.class);
        target.llFileselect = Utils.findRequiredViewAsType(source, R.id.ll_fileselect, "field 'llFileselect'", LinearLayout.class);
        target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
        target.recyclerActivity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recyclerActivity'", RecyclerView.class);
        target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the instance field can be cleared first, while the activity's
        // fields are still reached through the local.
        AudioReleaseOnDemandEditActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing, so the owner must call it
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first drops the binding's own reference to the activity and arms the check
        // above for any later call.
        this.target = null;

        // Nulls exactly the 47 fields the constructor set, in the same order. A field added to the
        // constructor needs a matching line here, or the activity keeps holding that view after
        // unbind.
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
        target.rlShuiyin = null;
        target.tvRelatedTasks = null;
        target.rlRelatedTasks = null;
        target.ivVideolibray = null;
        target.llVideolibray = null;
        target.ivLocalvideo = null;
        target.llLocalvideo = null;
        target.rlUpTime = null;
        target.rlDownlineTime = null;
        target.llFileselect = null;
        target.recyclerGj = null;
        target.recyclerActivity = null;
        target.rlActivity = null;
    }
}
