/*
 * Butter Knife binding that finds the fragment's four bound views in the inflated layout, casts
 * them into its fields, and clears them again on unbind. findRequiredViewAsType throws when an id
 * is absent or its view has another type, so a layout mismatch shows at bind time.
 */
package com.raltatec.crydcb.ui.fragment.main.contactlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.raltatec.crydcb.R;

public class MainContactFragment_ViewBinding implements Unbinder {
  private MainContactFragment target;

  @UiThread
  public MainContactFragment_ViewBinding(MainContactFragment target, View source) {
    this.target = target;

    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.rl_mygroup = Utils.findRequiredViewAsType(source, R.id.rl_mygroup, "field 'rl_mygroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainContactFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view tree be freed while the fragment object lives
    // on.
    target.rvUsers = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.rl_mygroup = null;
  }
}
