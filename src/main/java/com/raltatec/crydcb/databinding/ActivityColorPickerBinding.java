/*
 * Typed view holder for the activity_color_picker layout, built on Android data binding. The
 * static inflate and bind methods pass R.layout.activity_color_picker to DataBindingUtil or to
 * ViewDataBinding's bind, and the result exposes the layout's action bar views, colour grid,
 * message text and top panel as final fields. Overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.raltatec.crydcb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;

public abstract class ActivityColorPickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionbarActionContainer;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final GridView colorPicker;

  @NonNull
  public final TextView messageRed;

  @NonNull
  public final RelativeLayout topPanel;

  /**
   * Stores each view passed in into its final field, so the references cannot be reassigned later;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityColorPickerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionbarActionContainer, ImageView actionbarBack,
      TextView actionbarTitle, GridView colorPicker, TextView messageRed,
      RelativeLayout topPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarActionContainer = actionbarActionContainer;
    this.actionbarBack = actionbarBack;
    this.actionbarTitle = actionbarTitle;
    this.colorPicker = colorPicker;
    this.messageRed = messageRed;
    this.topPanel = topPanel;
  }

  @NonNull
  public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passes root and attachToRoot through to DataBindingUtil; with attachToRoot true the inflated
    // layout is added to root, and with it false root only supplies layout parameters.
    return (ActivityColorPickerBinding)DataBindingUtil.<ActivityColorPickerBinding>inflate(inflater, R.layout.activity_color_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a hierarchy itself.
    return (ActivityColorPickerBinding)DataBindingUtil.<ActivityColorPickerBinding>inflate(inflater, R.layout.activity_color_picker, null, false, component);
  }

  public static ActivityColorPickerBinding bind(@NonNull View view) {
    // Supplies the default component for binding a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityColorPickerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view instead of inflating one, so the view should be the root of an
    // activity_color_picker layout.
    return (ActivityColorPickerBinding)bind(component, view, R.layout.activity_color_picker);
  }
}
