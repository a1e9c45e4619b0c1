/*
 * Binds the five text views in JZVideoPlayActivity by id and sets them to null when unbind is
 * called. The player view is not bound here; the activity finds it itself.
 */
package com.raltatec.crydcb.ui.act.videoplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class JZVideoPlayActivity_ViewBinding implements Unbinder {
    private JZVideoPlayActivity target;

    @UiThread
    public JZVideoPlayActivity_ViewBinding(JZVideoPlayActivity target) {
        // The one-argument form searches the activity's decor view, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JZVideoPlayActivity_ViewBinding(JZVideoPlayActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or the view is not a TextView.
        // Because of this, every field is non-null after the constructor.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        JZVideoPlayActivity target = this.target;
        // Only the first unbind succeeds; later calls throw because target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The bound fields are nulled so the activity no longer holds these views after unbinding.
        target.tvName = null;
        target.tvLable = null;
        target.tvTime = null;
        target.tvDescribe = null;
        target.tvDownload = null;

    }
}
