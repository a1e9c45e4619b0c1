/*
 * Typed view holder for the activity_rich_content layout, built on Android data binding. It
 * exposes 27 ImageButton toolbar controls, the YHRichEditor editing area and the title-bar views
 * as final fields. The static inflate and bind methods pass R.layout.activity_rich_content to
 * DataBindingUtil or to ViewDataBinding's bind, and overloads that take no component use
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.richeditornew.YHRichEditor;

public abstract class ActivityRichContentBinding extends ViewDataBinding {
  /**
   * The 27 ImageButton fields from here down to actionUndo are declared in alphabetical order by
   * name, one for each toolbar button.
   */
  @NonNull
  public final ImageButton actionAlignCenter;

  @NonNull
  public final ImageButton actionAlignLeft;

  @NonNull
  public final ImageButton actionAlignRight;

  @NonNull
  public final ImageButton actionBgColor;

  @NonNull
  public final ImageButton actionBold;

  @NonNull
  public final ImageButton actionCloseButton;

  /**
   * actionHeading1 to actionHeading6 are six separate buttons, each with its own field, rather
   * than a single selector control.
   */
  @NonNull
  public final ImageButton actionHeading1;

  @NonNull
  public final ImageButton actionHeading2;

  @NonNull
  public final ImageButton actionHeading3;

  @NonNull
  public final ImageButton actionHeading4;

  @NonNull
  public final ImageButton actionHeading5;

  @NonNull
  public final ImageButton actionHeading6;

  @NonNull
  public final ImageButton actionInsertBullets;

  @NonNull
  public final ImageButton actionInsertImage;

  @NonNull
  public final ImageButton actionInsertLink;

  @NonNull
  public final ImageButton actionInsertNumbers;

  @NonNull
  public final ImageButton actionInsertVideo;

  @NonNull
  public final ImageButton actionItalic;

  /**
   * Redo and undo are separate buttons, bound here as actionRedo and actionUndo.
   */
  @NonNull
  public final ImageButton actionRedo;

  @NonNull
  public final ImageButton actionShootVideo;

  @NonNull
  public final ImageButton actionStrikethrough;

  @NonNull
  public final ImageButton actionSubscript;

  @NonNull
  public final ImageButton actionSuperscript;

  @NonNull
  public final ImageButton actionTakePhoto;

  @NonNull
  public final ImageButton actionTxtColor;

  @NonNull
  public final ImageButton actionUnderline;

  @NonNull
  public final ImageButton actionUndo;

  /**
   * The action bar container, back image and title repeat the names used in the colour picker
   * binding, but they are separate instances belonging to this layout.
   */
  @NonNull
  public final LinearLayout actionbarActionContainer;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * divider is held only as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * editor is typed as the project's YHRichEditor rather than as a generic View, so that class's
   * own methods can be called on it without a cast.
   */
  @NonNull
  public final YHRichEditor editor;

  /**
   * ivBack is a second back image, separate from actionbarBack; both are bound, so code can reach
   * either one.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImagRight;

  @NonNull
  public final RelativeLayout menu;

  @NonNull
  public final TextView messageRed;

  @NonNull
  public final RelativeLayout rltBase;

  @NonNull
  public final RelativeLayout topPanel;

  /**
   * tvRight and tvRighttwo are two distinct TextViews, and tvTitle is separate from
   * actionbarTitle.
   */
  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRighttwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the 41 views positionally in the same alphabetical order as the fields. Swapping two
   * arguments of the same type, such as two ImageButtons, would still compile but would store the
   * wrong button in each field.
   */
  protected ActivityRichContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton actionAlignCenter, ImageButton actionAlignLeft,
      ImageButton actionAlignRight, ImageButton actionBgColor, ImageButton actionBold,
      ImageButton actionCloseButton, ImageButton actionHeading1, ImageButton actionHeading2,
      ImageButton actionHeading3, ImageButton actionHeading4, ImageButton actionHeading5,
      ImageButton actionHeading6, ImageButton actionInsertBullets, ImageButton actionInsertImage,
      ImageButton actionInsertLink, ImageButton actionInsertNumbers,
      ImageButton actionInsertVideo, ImageButton actionItalic, ImageButton actionRedo,
      ImageButton actionShootVideo, ImageButton actionStrikethrough, ImageButton actionSubscript,
      ImageButton actionSuperscript, ImageButton actionTakePhoto, ImageButton actionTxtColor,
      ImageButton actionUnderline, ImageButton actionUndo,
      LinearLayout actionbarActionContainer, ImageView actionbarBack, TextView actionbarTitle,
      View divider, YHRichEditor editor, ImageView ivBack, ImageView ivImagRight,
      RelativeLayout menu, TextView messageRed, RelativeLayout rltBase, RelativeLayout topPanel,
      TextView tvRight, TextView tvRighttwo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAlignCenter = actionAlignCenter;
    this.actionAlignLeft = actionAlignLeft;
    this.actionAlignRight = actionAlignRight;
    this.actionBgColor = actionBgColor;
    this.actionBold = actionBold;
    this.actionCloseButton = actionCloseButton;
    this.actionHeading1 = actionHeading1;
    this.actionHeading2 = actionHeading2;
    this.actionHeading3 = actionHeading3;
    this.actionHeading4 = actionHeading4;
    this.actionHeading5 = actionHeading5;
    this.actionHeading6 = actionHeading6;
    this.actionInsertBullets = actionInsertBullets;
    this.actionInsertImage = actionInsertImage;
    this.actionInsertLink = actionInsertLink;
    this.actionInsertNumbers = actionInsertNumbers;
    this.actionInsertVideo = actionInsertVideo;
    this.actionItalic = actionItalic;
    this.actionRedo = actionRedo;
    this.actionShootVideo = actionShootVideo;
    this.actionStrikethrough = actionStrikethrough;
    this.actionSubscript = actionSubscript;
    this.actionSuperscript = actionSuperscript;
    this.actionTakePhoto = actionTakePhoto;
    this.actionTxtColor = actionTxtColor;
    this.actionUnderline = actionUnderline;
    this.actionUndo = actionUndo;
    this.actionbarActionContainer = actionbarActionContainer;
    this.actionbarBack = actionbarBack;
    this.actionbarTitle = actionbarTitle;
    this.divider = divider;
    this.editor = editor;
    this.ivBack = ivBack;
    this.ivImagRight = ivImagRight;
    this.menu = menu;
    this.messageRed = messageRed;
    this.rltBase = rltBase;
    this.topPanel = topPanel;
    this.tvRight = tvRight;
    this.tvRighttwo = tvRighttwo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityRichContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRichContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passes root and attachToRoot through to DataBindingUtil, which inflates
    // activity_rich_content and returns its binding.
    return (ActivityRichContentBinding)DataBindingUtil.<ActivityRichContentBinding>inflate(inflater, R.layout.activity_rich_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRichContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRichContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return (ActivityRichContentBinding)DataBindingUtil.<ActivityRichContentBinding>inflate(inflater, R.layout.activity_rich_content, null, false, component);
  }

  public static ActivityRichContentBinding bind(@NonNull View view) {
    // Supplies the default component for binding a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRichContentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view instead of inflating one, so the view should be the root of an
    // activity_rich_content layout.
    return (ActivityRichContentBinding)bind(component, view, R.layout.activity_rich_content);
  }
}
