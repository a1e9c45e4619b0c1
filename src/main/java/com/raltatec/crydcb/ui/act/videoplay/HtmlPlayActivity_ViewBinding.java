/*
 * Binds and clears the six view fields of HtmlPlayActivity. The constructor looks up each one by
 * id in the source view, which defaults to the activity's decor view. unbind nulls them all and
 * detaches the target.
 */
package com.raltatec.crydcb.ui.act.videoplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.widget.x5webview.X5WebView;

public class HtmlPlayActivity_ViewBinding implements Unbinder {
  private HtmlPlayActivity target;

  @UiThread
  public HtmlPlayActivity_ViewBinding(HtmlPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlPlayActivity_ViewBinding(HtmlPlayActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has the wrong view type, so a
    // layout without any of these six views fails here rather than later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.x5webView = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5webView'", X5WebView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlPlayActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views after unbinding.
    target.tvName = null;
    target.tvLable = null;
    target.tvTime = null;
    target.tvDescribe = null;
    target.x5webView = null;
    target.tvDownload = null;
  }
}
