/*
 * Binds the video view videoView1 and the fl layout into YSVideoPlayActivity and clears both
 * fields when unbind is called.
 */
package com.raltatec.crydcb.ui.act.videoplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.widget.CustomerVideoView;

public class YSVideoPlayActivity_ViewBinding implements Unbinder {
    private YSVideoPlayActivity target;

    @UiThread
    public YSVideoPlayActivity_ViewBinding(YSVideoPlayActivity target) {
        // Without an explicit source, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YSVideoPlayActivity_ViewBinding(YSVideoPlayActivity target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has the wrong type, so initData can
        // use these fields without null checks.
        target.videoView1 = Utils.findRequiredViewAsType(source, R.id.videoView1, "field 'videoView1'", CustomerVideoView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        YSVideoPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes any second unbind throw.
        this.target = null;

        // Both view fields are nulled so the activity stops referencing its views after unbinding.
        target.videoView1 = null;
        target.fl = null;

    }
}
