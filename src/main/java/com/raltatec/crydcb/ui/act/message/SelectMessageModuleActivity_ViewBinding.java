/*
 * Binds the views of SelectMessageModuleActivity to its fields, and later clears them. The
 * one-argument constructor uses the activity's decor view as the root. The two-argument
 * constructor looks up each id under that root; each lookup requires the view to exist and to be
 * of the stated type, and the quoted field name is used in the error. unbind nulls the stored
 * target before it clears every bound field, so a second call throws IllegalStateException.
 */
package com.raltatec.crydcb.ui.act.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class SelectMessageModuleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state marks the bindings as cleared.
   */
  private SelectMessageModuleActivity target;

  @UiThread
  public SelectMessageModuleActivity_ViewBinding(SelectMessageModuleActivity target) {
    // Searches the whole window, so every id below must be somewhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMessageModuleActivity_ViewBinding(SelectMessageModuleActivity target, View source) {
    this.target = target;

    // Each lookup runs against source, so a missing id or a view of another class fails here,
    // naming the field in the message.
    target.recyclerviewMessageList = Utils.findRequiredViewAsType(source, R.id.recyclerview_message_list, "field 'recyclerviewMessageList'", RecyclerView.class);
    target.tvRwTitle = Utils.findRequiredViewAsType(source, R.id.tv_rw_title, "field 'tvRwTitle'", TextView.class);
    target.tvRwTime = Utils.findRequiredViewAsType(source, R.id.tv_rw_time, "field 'tvRwTime'", TextView.class);
    target.tvRwContent = Utils.findRequiredViewAsType(source, R.id.tv_rw_content, "field 'tvRwContent'", TextView.class);
    target.rwWd = Utils.findRequiredViewAsType(source, R.id.rw_wd, "field 'rwWd'", TextView.class);
    target.tvGjTitle = Utils.findRequiredViewAsType(source, R.id.tv_gj_title, "field 'tvGjTitle'", TextView.class);
    target.tvGjTime = Utils.findRequiredViewAsType(source, R.id.tv_gj_time, "field 'tvGjTime'", TextView.class);
    target.tvGjContent = Utils.findRequiredViewAsType(source, R.id.tv_gj_content, "field 'tvGjContent'", TextView.class);
    target.gjWd = Utils.findRequiredViewAsType(source, R.id.gj_wd, "field 'gjWd'", TextView.class);
    target.tvBtTitle = Utils.findRequiredViewAsType(source, R.id.tv_bt_title, "field 'tvBtTitle'", TextView.class);
    target.tvBtTime = Utils.findRequiredViewAsType(source, R.id.tv_bt_time, "field 'tvBtTime'", TextView.class);
    target.tvBtContent = Utils.findRequiredViewAsType(source, R.id.tv_bt_content, "field 'tvBtContent'", TextView.class);
    target.btWd = Utils.findRequiredViewAsType(source, R.id.bt_wd, "field 'btWd'", TextView.class);
    target.llRw = Utils.findRequiredViewAsType(source, R.id.ll_rw, "field 'llRw'", LinearLayout.class);
    target.llGj = Utils.findRequiredViewAsType(source, R.id.ll_gj, "field 'llGj'", LinearLayout.class);
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before the fields are cleared lets the null check
    // reject any repeat call.
    SelectMessageModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields bound above are cleared; adapter and listDatas on the activity keep their
    // values.
    target.recyclerviewMessageList = null;
    target.tvRwTitle = null;
    target.tvRwTime = null;
    target.tvRwContent = null;
    target.rwWd = null;
    target.tvGjTitle = null;
    target.tvGjTime = null;
    target.tvGjContent = null;
    target.gjWd = null;
    target.tvBtTitle = null;
    target.tvBtTime = null;
    target.tvBtContent = null;
    target.btWd = null;
    target.llRw = null;
    target.llGj = null;
    target.llBt = null;
  }
}
