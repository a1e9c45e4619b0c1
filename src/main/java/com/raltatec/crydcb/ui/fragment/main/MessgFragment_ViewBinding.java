/*
 * Binds MessgFragment's view fields to views in an inflated layout and clears them again, in the
 * Butter Knife style. The constructor looks up each view by id in source and casts it to the
 * field's type. findRequiredViewAsType throws if a view is missing or has another type, and the
 * quoted field name goes into that error message. unbind nulls each field so the fragment no
 * longer holds views. The saved target doubles as a flag that binding is still active.
 */
package com.raltatec.crydcb.ui.fragment.main;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltatec.crydcb.R;

public class MessgFragment_ViewBinding implements Unbinder {
  /**
   * The target is non-null from construction until the first unbind; unbind uses that to spot a
   * repeated call.
   */
  private MessgFragment target;

  @UiThread
  public MessgFragment_ViewBinding(MessgFragment target, View source) {
    this.target = target;

    // If the layout lacks this id, the error names the field, so a layout change that drops a view
    // fails here at bind time, not later as a null field.
    target.recyclerviewMessagePeopleList = Utils.findRequiredViewAsType(source, R.id.recyclerview_messagepeople_list, "field 'recyclerviewMessagePeopleList'", RecyclerView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.llManuscript = Utils.findRequiredViewAsType(source, R.id.ll_manuscript, "field 'llManuscript'", LinearLayout.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    target.llClues = Utils.findRequiredViewAsType(source, R.id.ll_clues, "field 'llClues'", LinearLayout.class);
    target.llPutAway = Utils.findRequiredViewAsType(source, R.id.ll_put_away, "field 'llPutAway'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.ivJt = Utils.findRequiredViewAsType(source, R.id.iv_jt, "field 'ivJt'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSerch = Utils.findRequiredViewAsType(source, R.id.iv_serch, "field 'ivSerch'", ImageView.class);
    target.refreshLayoutMessageList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_message_list, "field 'refreshLayoutMessageList'", SmartRefreshLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llNoread = Utils.findRequiredViewAsType(source, R.id.ll_noread, "field 'llNoread'", LinearLayout.class);
    target.llMoredel = Utils.findRequiredViewAsType(source, R.id.ll_moredel, "field 'llMoredel'", LinearLayout.class);
    target.llAlldel = Utils.findRequiredViewAsType(source, R.id.ll_alldel, "field 'llAlldel'", LinearLayout.class);
    target.tvSuredel = Utils.findRequiredViewAsType(source, R.id.tv_suredel, "field 'tvSuredel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessgFragment target = this.target;
    // A second unbind throws instead of quietly running again, because target was already cleared
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    // Each field bound in the constructor is nulled here; a field added to one list must be added
    // to the other.
    target.recyclerviewMessagePeopleList = null;
    target.llMore = null;
    target.llTask = null;
    target.llManuscript = null;
    target.llTopic = null;
    target.llClues = null;
    target.llPutAway = null;
    target.llType = null;
    target.ivJt = null;
    target.etSearch = null;
    target.ivSerch = null;
    target.refreshLayoutMessageList = null;
    target.llAll = null;
    target.llNoread = null;
    target.llMoredel = null;
    target.llAlldel = null;
    target.tvSuredel = null;
  }
}
