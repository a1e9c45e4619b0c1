/*
 * Binds and clears the seven @BindView fields of UpLoadVideoActivity. The one-argument constructor
 * looks the views up under the activity's decor view, while the two-argument one accepts any root
 * view. unbind nulls every field and the stored target so the views are no longer held, and a
 * second unbind throws.
 */
package com.raltatec.crydcb.ui.act.uploadvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class UpLoadVideoActivity_ViewBinding implements Unbinder {
  private UpLoadVideoActivity target;

  @UiThread
  public UpLoadVideoActivity_ViewBinding(UpLoadVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadVideoActivity_ViewBinding(UpLoadVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerpicture'", RecyclerView.class);
    target.etDetailsContent = Utils.findRequiredViewAsType(source, R.id.et_details_content, "field 'etDetailsContent'", EditText.class);
    target.tvCoverMap = Utils.findRequiredViewAsType(source, R.id.tv_cover_map, "field 'tvCoverMap'", TextView.class);
    target.iv_sn = Utils.findRequiredViewAsType(source, R.id.iv_sn, "field 'iv_sn'", ImageView.class);
    target.etDescrip = Utils.findRequiredViewAsType(source, R.id.et_descrip, "field 'etDescrip'", EditText.class);
    target.llDescrip = Utils.findRequiredViewAsType(source, R.id.ll_descrip, "field 'llDescrip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadVideoActivity target = this.target;
    // The target is nulled on the first unbind, so a second call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.recyclerpicture = null;
    target.etDetailsContent = null;
    target.tvCoverMap = null;
    target.iv_sn = null;
    target.etDescrip = null;
    target.llDescrip = null;
  }
}
