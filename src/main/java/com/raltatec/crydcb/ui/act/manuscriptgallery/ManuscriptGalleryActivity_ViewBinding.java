/*
 * Binds the manuscript gallery screen's views to the activity's fields and clears them again, as a
 * ButterKnife Unbinder. The constructor looks up each view by id once, in layout order, and
 * assigns it to the matching package-visible field on the activity. unbind() reverses that by
 * nulling every field, and it may run only once per binding.
 */
package com.raltatec.crydcb.ui.act.manuscriptgallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.raltatec.crydcb.R;

public class ManuscriptGalleryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); its being null marks this binding as already cleared.
   */
  private ManuscriptGalleryActivity target;

  @UiThread
  public ManuscriptGalleryActivity_ViewBinding(ManuscriptGalleryActivity target) {
    // With no source view given, the lookup runs against the window's decor view, so the
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManuscriptGalleryActivity_ViewBinding(ManuscriptGalleryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvWqf = Utils.findRequiredViewAsType(source, R.id.tv_wqf, "field 'tvWqf'", TextView.class);
    target.tvYqf = Utils.findRequiredViewAsType(source, R.id.tv_yqf, "field 'tvYqf'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.ivUpTime = Utils.findRequiredViewAsType(source, R.id.iv_up_time, "field 'ivUpTime'", ImageView.class);
    target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    target.ivDownlineTime = Utils.findRequiredViewAsType(source, R.id.iv_downline_time, "field 'ivDownlineTime'", ImageView.class);
    target.etAuthor = Utils.findRequiredViewAsType(source, R.id.et_author, "field 'etAuthor'", EditText.class);
    target.etEditor = Utils.findRequiredViewAsType(source, R.id.et_editor, "field 'etEditor'", EditText.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", Button.class);
    target.rlRightMenu = Utils.findRequiredViewAsType(source, R.id.rl_right_menu, "field 'rlRightMenu'", RelativeLayout.class);
    // The drawer and its right-hand menu panel are bound like any other view; nothing here opens
    // or closes the drawer.
    target.dlLayout = Utils.findRequiredViewAsType(source, R.id.dl_layout, "field 'dlLayout'", DrawerLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.llDepartment = Utils.findRequiredViewAsType(source, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first so that the instance field can be cleared before the
    // views are released.
    ManuscriptGalleryActivity target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be collected even while this binding object is
    // still held.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvWqf = null;
    target.tvYqf = null;
    target.tvReleaseTime = null;
    target.ivUpTime = null;
    target.tvCutoffTime = null;
    target.ivDownlineTime = null;
    target.etAuthor = null;
    target.etEditor = null;
    target.btnSure = null;
    target.rlRightMenu = null;
    target.dlLayout = null;
    target.tvAll = null;
    target.tvSelect = null;
    target.tvDepartment = null;
    target.llDepartment = null;
  }
}
