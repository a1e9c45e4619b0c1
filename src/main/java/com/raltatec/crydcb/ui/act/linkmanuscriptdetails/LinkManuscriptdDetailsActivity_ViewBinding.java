/*
 * Fills the activity's view fields by id and clears them again. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches any given root. Each
 * lookup checks the view's type, and the quoted field name appears in any failure message.
 * unbind() nulls every field and may run only once per binding.
 */
package com.raltatec.crydcb.ui.act.linkmanuscriptdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.widget.MyWebView;
import com.raltatec.crydcb.ui.widget.myscrollview.TestWebView;

public class LinkManuscriptdDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind() nulls it to mark the binding as cleared.
     */
    private LinkManuscriptdDetailsActivity target;

    @UiThread
    public LinkManuscriptdDetailsActivity_ViewBinding(LinkManuscriptdDetailsActivity target) {
        // Uses the whole window as the search root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkManuscriptdDetailsActivity_ViewBinding(LinkManuscriptdDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view is of another type, rather than
        // leaving the field null.
        target.webView = Utils.findRequiredViewAsType(source, R.id.showdiarys, "field 'webView'", MyWebView.class);
        target.webViewTwo = Utils.findRequiredViewAsType(source, R.id.showdiarystwo, "field 'webViewTwo'", TestWebView.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ivPz = Utils.findRequiredViewAsType(source, R.id.iv_pz, "field 'ivPz'", ImageView.class);
        target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", RelativeLayout.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinkManuscriptdDetailsActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the activity holds, including both web views.
        target.webView = null;
        target.webViewTwo = null;
        target.ivOne = null;
        target.ivTwo = null;
        target.ivThree = null;
        target.tvTitle = null;
        target.tvEdit = null;
        target.tvTime = null;
        target.llBottom = null;
        target.ivPz = null;
        target.ivReturn = null;
        target.ivAgree = null;
        target.llReview = null;
        target.llOne = null;
        target.llTwo = null;
        target.llThree = null;
    }
}
