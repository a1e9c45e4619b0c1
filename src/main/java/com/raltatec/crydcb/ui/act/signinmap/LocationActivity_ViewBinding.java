/*
 * Binds the five layout views to LocationActivity's annotated fields by id, and clears those
 * fields on unbind. Butter Knife's findRequiredViewAsType throws at once when a view is missing or
 * has the wrong type.
 */
package com.raltatec.crydcb.ui.act.signinmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.widget.edit.XEditText;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // Searches for views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    this.target = target;

    target.mMapLocation = Utils.findRequiredViewAsType(source, R.id.map_location, "field 'mMapLocation'", MapView.class);
    target.mTvLocationCancel = Utils.findRequiredViewAsType(source, R.id.tv_location_cancel, "field 'mTvLocationCancel'", TextView.class);
    target.mEtLocationSearch = Utils.findRequiredViewAsType(source, R.id.et_location_search, "field 'mEtLocationSearch'", XEditText.class);
    target.mListLocation = Utils.findRequiredViewAsType(source, R.id.list_location, "field 'mListLocation'", RecyclerView.class);
    target.mListLocationSearch = Utils.findRequiredViewAsType(source, R.id.list_location_search, "field 'mListLocationSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.mMapLocation = null;
    target.mTvLocationCancel = null;
    target.mEtLocationSearch = null;
    target.mListLocation = null;
    target.mListLocationSearch = null;
  }
}
