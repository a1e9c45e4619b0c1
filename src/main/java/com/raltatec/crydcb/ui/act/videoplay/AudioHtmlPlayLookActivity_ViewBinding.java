/*
 * Binds and clears the web view field of AudioHtmlPlayLookActivity. The one-argument constructor
 * searches the activity's window decor view, and unbind drops the target and nulls the field.
 */
package com.raltatec.crydcb.ui.act.videoplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.widget.x5webview.X5WebView;

public class AudioHtmlPlayLookActivity_ViewBinding implements Unbinder {
  private AudioHtmlPlayLookActivity target;

  @UiThread
  public AudioHtmlPlayLookActivity_ViewBinding(AudioHtmlPlayLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioHtmlPlayLookActivity_ViewBinding(AudioHtmlPlayLookActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or is not an X5WebView; the quoted field name appears in that
    // message.
    target.x5webView = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5webView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioHtmlPlayLookActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5webView = null;
  }
}
