/*
 * Binds the view with id x5_webview into HtmlPlayLookActivity.x5webView and clears that field
 * again when unbind is called.
 */
package com.raltatec.crydcb.ui.act.videoplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.widget.x5webview.X5WebView;

public class HtmlPlayLookActivity_ViewBinding implements Unbinder {
    private HtmlPlayLookActivity target;

    @UiThread
    public HtmlPlayLookActivity_ViewBinding(HtmlPlayLookActivity target) {
        // With no source given, the search starts from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HtmlPlayLookActivity_ViewBinding(HtmlPlayLookActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the view is missing or is not an
        // X5WebView, so the layout must contain it.
        target.x5webView = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5webView'", X5WebView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HtmlPlayLookActivity target = this.target;
        // unbind works only once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.x5webView = null;

    }
}
