/*
 * Hosts a full-screen rich-text editor for a manuscript body. initData loads the incoming HTML
 * into YHRichEditor and sends every toolbar and title-bar click to the single onClick switch.
 * Formatting buttons call the editor directly, while the color and link buttons first open a small
 * dialog. Media buttons launch the picture selector with PICK_IMAGE or PICK_VIDEO;
 * onActivityResult collects the chosen paths and upload sends them, and nothing is inserted until
 * the server has replied. The editor is the only shared state, and the HTML handed back is
 * whatever the editor last cached.
 */
package com.raltatec.crydcb.ui.act.richeditornew;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 图文稿件正文编辑（富文本）
 * <p>
 * Opened with the current HTML as "input_text"; "finish" returns the edited HTML under the same
 * key with RESULT_OK. Pictures and videos are picked or shot, uploaded, and inserted with the
 * server address in front (the release screens strip BaseContent.baseUrl again before sending).
 */
public class YHRichContentActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.action_close_button)
    ImageButton actionCloseButton;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.action_insert_video)
    ImageButton actionInsertVideo;
    @BindView(R.id.action_shoot_video)
    ImageButton actionShootVideo;
    @BindView(R.id.action_insert_image)
    ImageButton actionInsertImage;
    @BindView(R.id.action_take_photo)
    ImageButton actionTakePhoto;
    @BindView(R.id.action_bold)
    ImageButton actionBold;
    @BindView(R.id.action_italic)
    ImageButton actionItalic;
    @BindView(R.id.action_subscript)
    ImageButton actionSubscript;
    @BindView(R.id.action_superscript)
    ImageButton actionSuperscript;
    @BindView(R.id.action_underline)
    ImageButton actionUnderline;
    @BindView(R.id.action_strikethrough)
    ImageButton actionStrikethrough;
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
    @BindView(R.id.action_undo)
    ImageButton actionUndo;
    @BindView(R.id.action_redo)
    ImageButton actionRedo;
    @BindView(R.id.action_align_left)
    ImageButton actionAlignLeft;
    @BindView(R.id.action_align_center)
    ImageButton actionAlignCenter;
    @BindView(R.id.action_align_right)
    ImageButton actionAlignRight;
    @BindView(R.id.action_txt_color)
    ImageButton actionTxtColor;
    @BindView(R.id.action_bg_color)
    ImageButton actionBgColor;
    @BindView(R.id.action_insert_bullets)
    ImageButton actionInsertBullets;
    @BindView(R.id.action_insert_numbers)
    ImageButton actionInsertNumbers;
    @BindView(R.id.action_insert_link)
    ImageButton actionInsertLink;
    @BindView(R.id.menu)
    RelativeLayout menu;
    @BindView(R.id.actionbar_action_container)
    LinearLayout actionbarActionContainer;
    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.message_red)
    TextView messageRed;
    @BindView(R.id.topPanel)
    RelativeLayout topPanel;
    @BindView(R.id.editor)
    YHRichEditor editor;

    /**
     * Request codes passed to forResult and checked again in onActivityResult; the video code also
     * decides whether uploaded files are inserted as video or as image.
     */
    private static final int PICK_IMAGE = 201;
    private static final int PICK_VIDEO = 202;
    /**
     * 文字颜色、背景色可选值，与 R.array.yh_rich_colors 的名称一一对应
     */
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.GRAY, Color.WHITE};

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the only server call goes through BaseReq directly in upload.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_content;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The last argument supplies the right-hand title text; onClick handles that action
        // through its tv_right case.
        setShowTitle(true, UIUtils.getString(R.string.rich_content_edit), true, UIUtils.getString(R.string.finish));
    }

    @Override
    protected void initData() {
        // Both values are stored by the editor and replayed once its page has loaded, so setting
        // them before the page is ready does not lose them.
        editor.setPlaceholder(UIUtils.getString(R.string.details_of_content));
        // A missing extra arrives as null, which setHtml turns into an empty body.
        editor.setHtml(getIntent().getStringExtra("input_text"));
        // Every listed view shares this activity as its listener; a view left out of this array
        // never reaches onClick, even if the switch has a case for it.
        View[] views = {tvRight, actionCloseButton, actionInsertVideo, actionShootVideo, actionInsertImage, actionTakePhoto,
                actionBold, actionItalic, actionSubscript, actionSuperscript, actionUnderline, actionStrikethrough,
                actionHeading1, actionHeading2, actionHeading3, actionHeading4, actionHeading5, actionHeading6,
                actionUndo, actionRedo, actionAlignLeft, actionAlignCenter, actionAlignRight, actionTxtColor, actionBgColor,
                actionInsertBullets, actionInsertNumbers, actionInsertLink, actionbarBack};
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right://完成，返回编辑后的内容
                Intent intent = new Intent();
                // getHtml returns the content the page last reported and cached, not a fresh read
                // from the web view.
                intent.putExtra("input_text", editor.getHtml());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.action_close_button:
            case R.id.actionbar_back://放弃编辑
                // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller
                // keeps its old text.
                finish();
                break;
            case R.id.action_insert_image:
                // Gallery picking allows one to nine images in a four-column grid; all of the
                // chosen images come back together in one result.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(9).minSelectNum(1)
                        .imageSpanCount(4).forResult(PICK_IMAGE);
                break;
            case R.id.action_take_photo:
                // Camera capture reuses PICK_IMAGE, so a shot photo follows the same upload path
                // as images from the gallery.
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).forResult(PICK_IMAGE);
                break;
            case R.id.action_insert_video:
                // Only one video can be chosen at a time.
                PictureSelector.create(this).openGallery(PictureMimeType.ofVideo()).maxSelectNum(1).minSelectNum(1)
                        .imageSpanCount(4).forResult(PICK_VIDEO);
                break;
            case R.id.action_shoot_video:
                PictureSelector.create(this).openCamera(PictureMimeType.ofVideo()).forResult(PICK_VIDEO);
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
            case R.id.action_underline:
                editor.setUnderline();
                break;
            case R.id.action_strikethrough:
                editor.setStrikeThrough();
                break;
            // Each heading button passes its level, e.g. heading 3 makes the editor wrap the
            // current block in h3.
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
            case R.id.action_undo:
                editor.undo();
                break;
            case R.id.action_redo:
                editor.redo();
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
            case R.id.action_txt_color:
                // false selects text color and true selects highlight color; both use the same
                // dialog.
                selectColor(false);
                break;
            case R.id.action_bg_color:
                selectColor(true);
                break;
            case R.id.action_insert_bullets:
                editor.setBullets();
                break;
            case R.id.action_insert_numbers:
                editor.setNumbers();
                break;
            case R.id.action_insert_link:
                insertLink();
                break;
        }
    }

    /**
     * Lists the color names from the string array, and the tapped row index picks the color at the
     * same position in COLORS, e.g. row 1 applies Color.RED. The dialog has no buttons and closes
     * as soon as a row is tapped.
     */
    private void selectColor(final boolean background) {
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
        // The text field is created in code and becomes the whole content of the dialog.
        final EditText etLink = new EditText(this);
        etLink.setHint(R.string.please_enter_link);
        new AlertDialog.Builder(this)
                .setView(etLink)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Surrounding whitespace is trimmed, so an empty or blank entry inserts
                        // nothing.
                        String link = etLink.getText().toString().trim();
                        if (link.length() > 0) {
                            // The same string serves as both the target and the visible text; the
                            // editor escapes both for HTML.
                            editor.insertLink(link, link);
                        }
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results for other requests return here, so backing out of the
        // gallery starts no upload.
        if (resultCode != RESULT_OK || (requestCode != PICK_IMAGE && requestCode != PICK_VIDEO)) {
            return;
        }
        // The selector returns a list for both single and multiple picks, so one loop serves
        // images and video alike.
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.getPath());
        }
        if (paths.size() > 0) {
            // From here on, the request code is the only thing that tells images apart from video.
            upload(paths, requestCode == PICK_VIDEO);
        }
    }

    /**
     * 上传所选图片或视频，成功后插入编辑器
     */
    private void upload(ArrayList<String> paths, final boolean isVideo) {
        // The dialog opened here is closed on every reply path below: onSuccess, onEmpty and
        // onError.
        showSubmitingVideoDialog();
        BaseObserver<BaseModel<List<FileBean>>> observer = new BaseObserver<BaseModel<List<FileBean>>>(this) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
                closeLoadingDialog();
                // Files are inserted at the caret in the order the server returns them, so several
                // images land one after another, each followed by a line break.
                for (FileBean fileBean : o.getData()) {
                    // The server path is appended to BaseContent.baseUrl with no separator added,
                    // so any needed slash must already be in one of the two.
                    String url = BaseContent.baseUrl + fileBean.getFilepath();
                    if (isVideo) {
                        editor.insertVideo(url);
                    } else {
                        // The returned file name becomes the image's alt text.
                        editor.insertImage(url, fileBean.getFilename());
                    }
                }
            }

            @Override
            public void onEmpty(BaseModel<List<FileBean>> o) {
                // An empty reply inserts nothing and shows no message.
                closeLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                CustomToast.showShortGravityCenter(msg);
            }
        };
        // Passes "2" as the type for video and "1" for images, together with the "content" tag;
        // the observer above receives the parsed reply.
        BaseReq.getInstance().requestUploadMoreFile(observer, paths, isVideo ? "2" : "1", "content");
    }

    /**
     * The base activity's load callbacks are left empty because no presenter drives loading on
     * this screen.
     */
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
