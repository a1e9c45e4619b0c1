/*
 * Fills the activity's annotated view fields by looking up each id in a root view, and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as that root, so it
 * only works after the layout has been set. unbind may run once per binding; a second call throws
 * IllegalStateException because target has already been set to null.
 */
package com.raltatec.crydcb.ui.act.newstopics.addnewtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class AddNewTopicActivity_ViewBinding implements Unbinder {
  private AddNewTopicActivity target;

  @UiThread
  public AddNewTopicActivity_ViewBinding(AddNewTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewTopicActivity_ViewBinding(AddNewTopicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view has a different type, so the
    // layout and the field types must match.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
    target.etDetailsContent = Utils.findRequiredViewAsType(source, R.id.et_details_content, "field 'etDetailsContent'", EditText.class);
    target.etSpecialRemarks = Utils.findRequiredViewAsType(source, R.id.et_special_remarks, "field 'etSpecialRemarks'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.recyclervideo = Utils.findRequiredViewAsType(source, R.id.recyclervideo, "field 'recyclervideo'", RecyclerView.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so any repeated unbind fails fast at
    // the check above.
    this.target = null;

    target.etTitle = null;
    target.recyclerpicture = null;
    target.etDetailsContent = null;
    target.etSpecialRemarks = null;
    target.tvNum = null;
    target.tvRelease = null;
    target.recyclervideo = null;
    target.etLink = null;
  }
}
