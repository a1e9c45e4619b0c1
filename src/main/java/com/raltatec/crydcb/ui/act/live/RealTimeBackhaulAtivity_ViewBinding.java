/*
 * Connects the activity's package-private view fields to the views in its layout. The constructor
 * looks each one up by id in the given root, or in the window's decor view when no root is passed.
 * unbind clears the fields and drops the target.
 */
package com.raltatec.crydcb.ui.act.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.widget.videoconnection.CameraPreviewFrameView;

public class RealTimeBackhaulAtivity_ViewBinding implements Unbinder {
  private RealTimeBackhaulAtivity target;

  @UiThread
  public RealTimeBackhaulAtivity_ViewBinding(RealTimeBackhaulAtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTimeBackhaulAtivity_ViewBinding(RealTimeBackhaulAtivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or of
    // another type, so a layout missing any of these six views stops binding here.
    target.cameraPreviewSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'cameraPreviewSurfaceView'", CameraPreviewFrameView.class);
    target.tvShowName = Utils.findRequiredViewAsType(source, R.id.tv_show_name, "field 'tvShowName'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_live_back, "field 'ivBack'", ImageView.class);
    target.ivSwich = Utils.findRequiredViewAsType(source, R.id.iv_swich, "field 'ivSwich'", ImageView.class);
    target.tvCc = Utils.findRequiredViewAsType(source, R.id.tv_cc, "field 'tvCc'", Chronometer.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeBackhaulAtivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraPreviewSurfaceView = null;
    target.tvShowName = null;
    target.ivBack = null;
    target.ivSwich = null;
    target.tvCc = null;
    target.ivStart = null;
  }
}
