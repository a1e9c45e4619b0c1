/*
 * Edits HTML in a RichEditor, with a toolbar of formatting buttons routed through one onClick
 * switch to editor commands. Adding media takes three steps. pick opens the gallery with a request
 * code, onActivityResult collects the chosen paths, and upload sends them and inserts each
 * returned file as an image or a video. Colors come from a dialog whose positions index COLORS,
 * and links come from a dialog with a text field. The presenter is created, but this screen's
 * uploads go straight through BaseReq, and the load callbacks do nothing.
 */
package com.raltatec.crydcb.ui.act.richeditor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.BaseContent;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.ui.widget.richeditor.RichEditor;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 富文本编辑（旧版，新版见 richeditornew.YHRichContentActivity）
 * <p>
 * Same contract as the new editor: "input_text" in, the edited HTML back under "input_text" with
 * RESULT_OK; the preview line shows the current HTML. Pictures and videos are uploaded and
 * inserted with the server address in front.
 */
public class RicheditorActivity extends BaseActivity<RicheditorPresenter> implements RicheditorView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.action_undo)
    ImageButton actionUndo;
    @BindView(R.id.action_redo)
    ImageButton actionRedo;
    @BindView(R.id.action_bold)
    ImageButton actionBold;
    @BindView(R.id.action_italic)
    ImageButton actionItalic;
    @BindView(R.id.action_subscript)
    ImageButton actionSubscript;
    @BindView(R.id.action_superscript)
    ImageButton actionSuperscript;
    @BindView(R.id.action_strikethrough)
    ImageButton actionStrikethrough;
    @BindView(R.id.action_underline)
    ImageButton actionUnderline;
    @BindView(R.id.action_heading1)
    ImageButton actionHeading1;
    @BindView(R.id.action_heading2)
    ImageButton actionHeading2;
    @BindView(R.id.action_heading3)
    ImageButton actionHeading3;
    @BindView(R.id.action_heading4)
    ImageButton actionHeading4;
    @BindView(R.id.action_heading5)
    ImageButton actionHeading5;
    @BindView(R.id.action_heading6)
    ImageButton actionHeading6;
    @BindView(R.id.action_txt_color)
    ImageButton actionTxtColor;
    @BindView(R.id.action_bg_color)
    ImageButton actionBgColor;
    @BindView(R.id.action_indent)
    ImageButton actionIndent;
    @BindView(R.id.action_outdent)
    ImageButton actionOutdent;
    @BindView(R.id.action_align_left)
    ImageButton actionAlignLeft;
    @BindView(R.id.action_align_center)
    ImageButton actionAlignCenter;
    @BindView(R.id.action_align_right)
    ImageButton actionAlignRight;
    @BindView(R.id.action_insert_bullets)
    ImageButton actionInsertBullets;
    @BindView(R.id.action_insert_numbers)
    ImageButton actionInsertNumbers;
    @BindView(R.id.action_blockquote)
    ImageButton actionBlockquote;
    @BindView(R.id.action_insert_image)
    ImageButton actionInsertImage;
    @BindView(R.id.action_insert_link)
    ImageButton actionInsertLink;
    @BindView(R.id.action_insert_checkbox)
    ImageButton actionInsertCheckbox;
    @BindView(R.id.editor)
    RichEditor editor;
    @BindView(R.id.preview)
    TextView preview;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_video)
    TextView tvVideo;

    /**
     * These request codes let onActivityResult tell a picture pick from a video pick and ignore
     * every other result.
     */
    private static final int PICK_IMAGE = 201;
    private static final int PICK_VIDEO = 202;
    /**
     * 文字颜色、背景色可选值，与 R.array.yh_rich_colors 的名称一一对应
     */
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.GRAY, Color.WHITE};

    @Override
    protected RicheditorPresenter createPresenter() {
        return new RicheditorPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_richeditor;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.rich_content_edit), true, UIUtils.getString(R.string.finish));
    }

    @Override
    protected void initData() {
        editor.setPlaceholder(UIUtils.getString(R.string.details_of_content));
        // Every change is mirrored into the preview text, so the raw HTML stays visible while
        // editing.
        editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                preview.setText(text);
            }
        });
        // This extra only prefills the editor. The finish button returns whatever the editor holds
        // at that moment.
        editor.setHtml(getIntent().getStringExtra("input_text"));
        // Every control, including the finish action and both media text buttons, shares onClick;
        // a view left out of this array does nothing when tapped.
        View[] views = {tvRight, actionUndo, actionRedo, actionBold, actionItalic, actionSubscript, actionSuperscript, actionStrikethrough, actionUnderline, actionHeading1, actionHeading2, actionHeading3, actionHeading4, actionHeading5, actionHeading6, actionTxtColor, actionBgColor, actionIndent, actionOutdent, actionAlignLeft, actionAlignCenter, actionAlignRight, actionInsertBullets, actionInsertNumbers, actionBlockquote, actionInsertImage, actionInsertLink, actionInsertCheckbox, tvPic, tvVideo};
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right://完成，返回编辑后的内容
                Intent intent = new Intent();
                // The HTML is read at the moment of the tap, so files whose upload has not yet
                // finished are not included.
                intent.putExtra("input_text", editor.getHtml());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.action_undo:
                editor.undo();
                break;
            case R.id.action_redo:
                editor.redo();
                break;
            case R.id.action_bold:
                editor.setBold();
                break;
            case R.id.action_italic:
                editor.setItalic();
                break;
            case R.id.action_subscript:
                editor.setSubscript();
                break;
            case R.id.action_superscript:
                editor.setSuperscript();
                break;
            case R.id.action_strikethrough:
                editor.setStrikeThrough();
                break;
            case R.id.action_underline:
                editor.setUnderline();
                break;
            case R.id.action_heading1:
                editor.setHeading(1);
                break;
            case R.id.action_heading2:
                editor.setHeading(2);
                break;
            case R.id.action_heading3:
                editor.setHeading(3);
                break;
            case R.id.action_heading4:
                editor.setHeading(4);
                break;
            case R.id.action_heading5:
                editor.setHeading(5);
                break;
            case R.id.action_heading6:
                editor.setHeading(6);
                break;
            // false picks the text color and true the background color, from the same color list.
            case R.id.action_txt_color:
                selectColor(false);
                break;
            case R.id.action_bg_color:
                selectColor(true);
                break;
            case R.id.action_indent:
                editor.setIndent();
                break;
            case R.id.action_outdent:
                editor.setOutdent();
                break;
            case R.id.action_align_left:
                editor.setAlignLeft();
                break;
            case R.id.action_align_center:
                editor.setAlignCenter();
                break;
            case R.id.action_align_right:
                editor.setAlignRight();
                break;
            case R.id.action_insert_bullets:
                editor.setBullets();
                break;
            case R.id.action_insert_numbers:
                editor.setNumbers();
                break;
            case R.id.action_blockquote:
                editor.setBlockquote();
                break;
            // The toolbar image button and the picture text button open the same picker.
            case R.id.action_insert_image:
                pick(false);
                break;
            case R.id.tv_pic:
                pick(false);
                break;
            case R.id.tv_video:
                pick(true);
                break;
            case R.id.action_insert_link:
                insertLink();
                break;
            case R.id.action_insert_checkbox:
                editor.insertTodo();
                break;
        }
    }

    private void pick(boolean video) {
        // Videos are limited to one file and images to nine, with at least one required. The
        // request code tells onActivityResult which kind came back. Example: choosing three
        // pictures returns PICK_IMAGE with three paths, which are uploaded together as type "1".
        PictureSelector.create(this).openGallery(video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .maxSelectNum(video ? 1 : 9).minSelectNum(1).imageSpanCount(4).forResult(video ? PICK_VIDEO : PICK_IMAGE);
    }

    private void selectColor(final boolean background) {
        // The item dialog closes when an entry is tapped; dismissing it without a choice applies
        // nothing.
        new AlertDialog.Builder(this)
                .setItems(getResources().getStringArray(R.array.yh_rich_colors), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (background) {
                            editor.setTextBackgroundColor(COLORS[which]);
                        } else {
                            editor.setTextColor(COLORS[which]);
                        }
                    }
                }).show();
    }

    private void insertLink() {
        final EditText etLink = new EditText(this);
        etLink.setHint(R.string.please_enter_link);
        new AlertDialog.Builder(this)
                .setView(etLink)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Whitespace-only input is dropped, and the link is inserted with the
                        // address itself as its text.
                        String link = etLink.getText().toString().trim();
                        if (link.length() > 0) {
                            editor.insertLink(link, link);
                        }
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first. Then cancelled picks and results for any other request code stop here.
        if (resultCode != RESULT_OK || (requestCode != PICK_IMAGE && requestCode != PICK_VIDEO)) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        // Only each item's local path is kept from the selection.
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            paths.add(media.getPath());
        }
        // An empty selection sends no request.
        if (paths.size() > 0) {
            upload(paths, requestCode == PICK_VIDEO);
        }
    }

    /**
     * 上传所选图片或视频，成功后插入编辑器
     */
    private void upload(ArrayList<String> paths, final boolean isVideo) {
        // The loading dialog is shown before the request and closed on every outcome below.
        showSubmitingVideoDialog();
        BaseObserver<BaseModel<List<FileBean>>> observer = new BaseObserver<BaseModel<List<FileBean>>>(this) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
                closeLoadingDialog();
                // Files are inserted in response order, with BaseContent.baseUrl put in front of
                // each returned path. Images also pass the file name to insertImage.
                for (FileBean fileBean : o.getData()) {
                    String url = BaseContent.baseUrl + fileBean.getFilepath();
                    if (isVideo) {
                        editor.insertVideo(url);
                    } else {
                        editor.insertImage(url, fileBean.getFilename());
                    }
                }
            }

            @Override
            public void onEmpty(BaseModel<List<FileBean>> o) {
                // An empty reply closes the dialog and inserts nothing, without any message.
                closeLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                // On error the message is shown and the picked files are not sent again.
                CustomToast.showShortGravityCenter(msg);
            }
        };
        // Videos are sent with type "2" and pictures with "1"; both carry "content".
        BaseReq.getInstance().requestUploadMoreFile(observer, paths, isVideo ? "2" : "1", "content");
    }

    @Override
    public void loadStart(Object object, int flag) {
    }

    @Override
    public void loadFail(Object object, int flag) {
    }

    @Override
    public void loadSuccess(Object object, int flag) {
    }

    @Override
    public void loadEmpty(Object object, int flag) {
    }
}
