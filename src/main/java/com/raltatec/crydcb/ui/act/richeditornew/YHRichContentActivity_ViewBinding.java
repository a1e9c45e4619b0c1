/*
 * Wires each view field of YHRichContentActivity to the view with the matching id, and clears
 * those fields on unbind. The fields cover a shared title bar, a second action bar, a media and
 * formatting toolbar, and the YHRichEditor editor. Construction looks every id up under a root
 * view, by default the window's decor view, so the layout must already be inflated. Lookups run in
 * declaration order and stop at the first missing or wrongly typed view. The stored target is the
 * only state; unbind nulls it along with every field and throws if it is called again.
 */
package com.raltatec.crydcb.ui.act.richeditornew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class YHRichContentActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private YHRichContentActivity target;

  @UiThread
  public YHRichContentActivity_ViewBinding(YHRichContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YHRichContentActivity_ViewBinding(YHRichContentActivity target, View source) {
    this.target = target;

    // These six ids are the same ones RicheditorActivity binds, so both layouts must contain them
    // with these same view types.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRighttwo = Utils.findRequiredViewAsType(source, R.id.tv_righttwo, "field 'tvRighttwo'", TextView.class);
    target.ivImagRight = Utils.findRequiredViewAsType(source, R.id.iv_imag_right, "field 'ivImagRight'", ImageView.class);
    target.rltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'rltBase'", RelativeLayout.class);
    // The toolbar's ImageButtons are bound by id only; this class attaches no listeners to any of
    // them.
    target.actionCloseButton = Utils.findRequiredViewAsType(source, R.id.action_close_button, "field 'actionCloseButton'", ImageButton.class);
    // divider is fetched with findRequiredView, which checks only that the view is present, so any
    // view type is accepted at this id.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.actionInsertVideo = Utils.findRequiredViewAsType(source, R.id.action_insert_video, "field 'actionInsertVideo'", ImageButton.class);
    target.actionShootVideo = Utils.findRequiredViewAsType(source, R.id.action_shoot_video, "field 'actionShootVideo'", ImageButton.class);
    target.actionInsertImage = Utils.findRequiredViewAsType(source, R.id.action_insert_image, "field 'actionInsertImage'", ImageButton.class);
    target.actionTakePhoto = Utils.findRequiredViewAsType(source, R.id.action_take_photo, "field 'actionTakePhoto'", ImageButton.class);
    target.actionBold = Utils.findRequiredViewAsType(source, R.id.action_bold, "field 'actionBold'", ImageButton.class);
    target.actionItalic = Utils.findRequiredViewAsType(source, R.id.action_italic, "field 'actionItalic'", ImageButton.class);
    target.actionSubscript = Utils.findRequiredViewAsType(source, R.id.action_subscript, "field 'actionSubscript'", ImageButton.class);
    target.actionSuperscript = Utils.findRequiredViewAsType(source, R.id.action_superscript, "field 'actionSuperscript'", ImageButton.class);
    target.actionUnderline = Utils.findRequiredViewAsType(source, R.id.action_underline, "field 'actionUnderline'", ImageButton.class);
    target.actionStrikethrough = Utils.findRequiredViewAsType(source, R.id.action_strikethrough, "field 'actionStrikethrough'", ImageButton.class);
    target.actionHeading1 = Utils.findRequiredViewAsType(source, R.id.action_heading1, "field 'actionHeading1'", ImageButton.class);
    target.actionHeading2 = Utils.findRequiredViewAsType(source, R.id.action_heading2, "field 'actionHeading2'", ImageButton.class);
    target.actionHeading3 = Utils.findRequiredViewAsType(source, R.id.action_heading3, "field 'actionHeading3'", ImageButton.class);
    target.actionHeading4 = Utils.findRequiredViewAsType(source, R.id.action_heading4, "field 'actionHeading4'", ImageButton.class);
    target.actionHeading5 = Utils.findRequiredViewAsType(source, R.id.action_heading5, "field 'actionHeading5'", ImageButton.class);
    target.actionHeading6 = Utils.findRequiredViewAsType(source, R.id.action_heading6, "field 'actionHeading6'", ImageButton.class);
    target.actionUndo = Utils.findRequiredViewAsType(source, R.id.action_undo, "field 'actionUndo'", ImageButton.class);
    target.actionRedo = Utils.findRequiredViewAsType(source, R.id.action_redo, "field 'actionRedo'", ImageButton.class);
    target.actionAlignLeft = Utils.findRequiredViewAsType(source, R.id.action_align_left, "field 'actionAlignLeft'", ImageButton.class);
    target.actionAlignCenter = Utils.findRequiredViewAsType(source, R.id.action_align_center, "field 'actionAlignCenter'", ImageButton.class);
    target.actionAlignRight = Utils.findRequiredViewAsType(source, R.id.action_align_right, "field 'actionAlignRight'", ImageButton.class);
    target.actionTxtColor = Utils.findRequiredViewAsType(source, R.id.action_txt_color, "field 'actionTxtColor'", ImageButton.class);
    target.actionBgColor = Utils.findRequiredViewAsType(source, R.id.action_bg_color, "field 'actionBgColor'", ImageButton.class);
    target.actionInsertBullets = Utils.findRequiredViewAsType(source, R.id.action_insert_bullets, "field 'actionInsertBullets'", ImageButton.class);
    target.actionInsertNumbers = Utils.findRequiredViewAsType(source, R.id.action_insert_numbers, "field 'actionInsertNumbers'", ImageButton.class);
    target.actionInsertLink = Utils.findRequiredViewAsType(source, R.id.action_insert_link, "field 'actionInsertLink'", ImageButton.class);
    // The container views are typed as RelativeLayout and LinearLayout. Changing their element
    // type in the layout without changing these classes makes the constructor throw.
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", RelativeLayout.class);
    target.actionbarActionContainer = Utils.findRequiredViewAsType(source, R.id.actionbar_action_container, "field 'actionbarActionContainer'", LinearLayout.class);
    target.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    // messageRed must be a TextView or a subclass; otherwise the type check fails like any other
    // lookup.
    target.messageRed = Utils.findRequiredViewAsType(source, R.id.message_red, "field 'messageRed'", TextView.class);
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'topPanel'", RelativeLayout.class);
    // YHRichEditor needs no import because it sits in this package. The editor id must resolve to
    // that class or a subclass of it.
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", YHRichEditor.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and then clearing the field makes a second call hit the null
    // check below.
    YHRichContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing releases the activity's references to the view tree, so any access to these fields
    // after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRighttwo = null;
    target.ivImagRight = null;
    target.rltBase = null;
    target.actionCloseButton = null;
    target.divider = null;
    target.actionInsertVideo = null;
    target.actionShootVideo = null;
    target.actionInsertImage = null;
    target.actionTakePhoto = null;
    target.actionBold = null;
    target.actionItalic = null;
    target.actionSubscript = null;
    target.actionSuperscript = null;
    target.actionUnderline = null;
    target.actionStrikethrough = null;
    target.actionHeading1 = null;
    target.actionHeading2 = null;
    target.actionHeading3 = null;
    target.actionHeading4 = null;
    target.actionHeading5 = null;
    target.actionHeading6 = null;
    target.actionUndo = null;
    target.actionRedo = null;
    target.actionAlignLeft = null;
    target.actionAlignCenter = null;
    target.actionAlignRight = null;
    target.actionTxtColor = null;
    target.actionBgColor = null;
    target.actionInsertBullets = null;
    target.actionInsertNumbers = null;
    target.actionInsertLink = null;
    target.menu = null;
    target.actionbarActionContainer = null;
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.messageRed = null;
    target.topPanel = null;
    target.editor = null;
  }
}
