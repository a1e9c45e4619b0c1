/*
 * Binds three views of the group-creation activity to its fields by resource id, and clears those
 * fields on unbind. Either constructor looks the views up once, and unbind then drops the activity
 * reference, so each binding can be unbound only once.
 */
package com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.raltatec.crydcb.R;

public class MainCreatGroupChatActivity_ViewBinding implements Unbinder {
  private MainCreatGroupChatActivity target;

  @UiThread
  public MainCreatGroupChatActivity_ViewBinding(MainCreatGroupChatActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainCreatGroupChatActivity_ViewBinding(MainCreatGroupChatActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has a
    // different type.
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCreatGroupChatActivity target = this.target;
    // A second call throws here, because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUsers = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
  }
}
