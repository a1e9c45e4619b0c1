/*
 * Binds the activity's layout views to its annotated fields and clears them again. The constructor
 * looks up every view by id under the source view, by default the window's decor view, and assigns
 * it to the matching field; findRequiredViewAsType fails with an exception when a view is missing
 * or of the wrong type. unbind sets the held activity reference and every bound field back to
 * null.
 */
package com.raltatec.crydcb.ui.act.issuance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class WeChatIssuanceActivity_ViewBinding implements Unbinder {
  private WeChatIssuanceActivity target;

  @UiThread
  public WeChatIssuanceActivity_ViewBinding(WeChatIssuanceActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatIssuanceActivity_ViewBinding(WeChatIssuanceActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the lookup fails.
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    target.rlQfgj = Utils.findRequiredViewAsType(source, R.id.rl_qfgj, "field 'rlQfgj'", RelativeLayout.class);
    target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
    target.swchFmxs = Utils.findRequiredViewAsType(source, R.id.swch_fmxs, "field 'swchFmxs'", Switch.class);
    target.swchPlkg = Utils.findRequiredViewAsType(source, R.id.swch_plkg, "field 'swchPlkg'", Switch.class);
    target.swchZyxhypl = Utils.findRequiredViewAsType(source, R.id.swch_zyxhypl, "field 'swchZyxhypl'", Switch.class);
    target.rlMbgzh = Utils.findRequiredViewAsType(source, R.id.rl_mbgzh, "field 'rlMbgzh'", RelativeLayout.class);
    target.recyclerMbgzh = Utils.findRequiredViewAsType(source, R.id.recycler_mbgzh, "field 'recyclerMbgzh'", RecyclerView.class);
    target.etYlwxh = Utils.findRequiredViewAsType(source, R.id.et_ylwxh, "field 'etYlwxh'", EditText.class);
    target.tvFsyl = Utils.findRequiredViewAsType(source, R.id.tv_fsyl, "field 'tvFsyl'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatIssuanceActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these fields will find null.
    target.tvPt = null;
    target.rlQfgj = null;
    target.recyclerGj = null;
    target.swchFmxs = null;
    target.swchPlkg = null;
    target.swchZyxhypl = null;
    target.rlMbgzh = null;
    target.recyclerMbgzh = null;
    target.etYlwxh = null;
    target.tvFsyl = null;
    target.tvRelease = null;
  }
}
