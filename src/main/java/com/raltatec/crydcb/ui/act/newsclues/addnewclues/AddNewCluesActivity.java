/*
 * Collects a news clue's text fields, category, map location, pictures and videos, then submits
 * the clue. Pressing release checks the required fields, then picks one of four paths depending on
 * which media are selected. Each finished upload turns the returned files into entries in
 * listaccessoriesbean, and the clue is sent with flag 5 only after the last upload reports back
 * through loadSuccess. So the flag chosen in onClick decides whether submission follows at once or
 * waits for a second upload. The picture selector and the location screen report through
 * onActivityResult, which replaces the media lists and stores the address and coordinate.
 */
package com.raltatec.crydcb.ui.act.newsclues.addnewclues;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseProgressActivity;
import com.raltatec.crydcb.bean.clues.AccessoriesBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.taskcenter.TaskTypeBean;
import com.raltatec.crydcb.ui.act.signinmap.LocationActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.FastClickUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供线索：填写来源、标题、详情、链接、地址，选择图片和视频；先上传本地文件，再提交线索（flag 5）。
 * 与 EditCluesActivity 共用布局和 Presenter，成功后以 RESULT_OK 返回。
 */
public class AddNewCluesActivity extends BaseProgressActivity<AddNewCluesPresenter> implements AddNewCluesView {
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.et_sourcetwo)
    EditText etSourcetwo;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_details_content)
    EditText etDetailsContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.rl_cluesaddress)
    RelativeLayout rlCluesaddress;
    @BindView(R.id.rl_source)
    RelativeLayout rlSource;
    //提交所需要的以下属性
    String source;//线索类别
    /**
     * Set only from the location screen's result. It is null until then and is sent as it is.
     */
    private String address;//地址
    /**
     * Built in onActivityResult as "longitude,latitude". For example, longitude 120.5 and latitude
     * 30.2 give "120.5,30.2".
     */
    String cluespoint;//线索坐标

    /**
     * Current picture selection. The field is reassigned on every selector result, so the adapter
     * must be handed the new list each time or it keeps showing the old one.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectListvideo = new ArrayList<>();
    /**
     * Caps both the gallery selection and the adapter's add cell at 9 pictures; the video limit
     * below works the same way.
     */
    private int maxSelectNum = 9;
    private int maxSelectNumvideo = 9;
    private int themeId;
    private int chooseMode = PictureMimeType.ofImage();//图片
    private int chooseModevideo = PictureMimeType.ofVideo();//视频
    private GridImageAdapter adapterone;
    private GridImageAdapter adaptervideo;
    /**
     * Request codes that route onActivityResult. Pictures use the selector's own
     * PictureConfig.CHOOSE_REQUEST instead of a local constant.
     */
    final int MAPCODE = 102;
    final int VIDEOCODE = 678;
    List<TaskTypeBean> typeBeanList = new ArrayList<>();
    /**
     * Attachments sent with the clue. addFiles fills it as each upload finishes, and onClick
     * clears it at the start of every release attempt.
     */
    List<AccessoriesBean> listaccessoriesbean = new ArrayList<>();// 提交参数

    @Override
    protected AddNewCluesPresenter createPresenter() {
        return new AddNewCluesPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addnewclues_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.add_new_clues), false, null);
    }

    @Override
    protected void initData() {
        // The hints, adapters and category list are all ready before initListener makes the rows
        // and button clickable, and the click handlers depend on them.
        setHint();
        init();
        initSourceType();
        initListener();
    }

    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.details_of_content));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_infosource));
        SpannableString stringlink = new SpannableString(getResources().getString(R.string.please_enter_link));
        //定义hint的字体大小
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        stringtitle.setSpan(span, 0, stringtitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(span, 0, stringdescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringlink.setSpan(span, 0, stringlink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etDetailsContent.setHint(stringdescription);
        etLink.setHint(stringlink);
        etSourcetwo.setHint(stringsummary);
    }

    /**
     * 初始化线索类别
     */
    public void initSourceType() {
        // These ids are what the dialog hands back as taskTypeId and what ends up in source.
        // Calling this method again would duplicate the three entries.
        typeBeanList.add(new TaskTypeBean("1", UIUtils.getString(R.string.hotline)));
        typeBeanList.add(new TaskTypeBean("2", UIUtils.getString(R.string.wechat_news)));
        typeBeanList.add(new TaskTypeBean("3", UIUtils.getString(R.string.internet_clues)));
    }

    private void initListener() {
        tvRelease.setOnClickListener(this);
        rlSource.setOnClickListener(this);
        rlCluesaddress.setOnClickListener(this);
    }

    public void init() {
        themeId = R.style.picture_default_style;
        // Both grids show four cells per row, and both adapters use type 1.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managervideo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(managervideo);
        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);
        adaptervideo = new GridImageAdapter(this, onAddPicClickListenervideo);
        adaptervideo.setList(selectListvideo);
        adaptervideo.setSelectMax(maxSelectNumvideo);
        adaptervideo.setType(1);
        recyclervideo.setAdapter(adaptervideo);
        // Tapping a picture previews the whole current selection, starting at the tapped index.
        // The size check skips the preview when nothing has been chosen.
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    PictureSelector.create(AddNewCluesActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListvideo.size() > 0) {
                    PictureSelector.create(AddNewCluesActivity.this).themeStyle(themeId).openExternalPreview(position, selectListvideo);
                }
            }
        });
    }

    @Override
    public void dealAgreenPermission(int code) {
        // Code 1 only clears the picture selector's cache directory. Code 2 comes from the address
        // row and opens LocationActivity, whose result arrives under MAPCODE.
        if (code == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        } else if (code == 2) {
            readyGoForResult(LocationActivity.class, MAPCODE);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        // Any refused request, whatever its code, only shows the permission tip.
        showPermissionTip();
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // The presenter passes its error message as a String, hence the cast. The flag is not
        // looked at, so every upload or submit failure just shows the message and leaves the form
        // as it is.
        CustomToast.showShortGravityCenter((String) object);
    }

    /**
     * 1：组合上传的图片结果（视频结果随后以 2 返回），3：只传图片，4：只传视频，5：提交线索。
     * 类型 "2" 为图片，"0" 为视频。
     */
    @Override
    public void loadSuccess(Object object, int flag) {
        // Worked example with two pictures and one video. Flag 1 adds two entries of type "2" and
        // waits; the presenter then uploads the video and reports flag 2, which adds one entry of
        // type "0" and submits. Flag 3 submits right after the pictures because no video upload
        // follows it.
        if (flag == 1 || flag == 3) {//图片上传完成
            addFiles((List<FileBean>) object, "2");
            if (flag == 3) {
                submitClues();
            }
        } else if (flag == 2 || flag == 4) {//视频上传完成
            addFiles((List<FileBean>) object, "0");
            submitClues();
        } else if (flag == 5) {
            releaseSuccess();
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // 提交线索返回无数据即成功
        if (flag == 5) {
            releaseSuccess();
        }
    }

    private void addFiles(List<FileBean> list, String type) {
        // A null file list adds nothing, and the caller still goes on to submit, so the clue is
        // sent without those attachments.
        if (list == null) {
            return;
        }
        for (FileBean fileBean : list) {
            // Only the file name, path and media type are filled in; the other fields are empty
            // strings.
            listaccessoriesbean.add(new AccessoriesBean("", fileBean.getFilename(), "", "", type, fileBean.getFilepath(), ""));
        }
    }

    private void submitClues() {
        // Only the title is trimmed; details, link and source text are sent raw. The clue id,
        // images and videos are empty because files travel in listaccessoriesbean, and the empty
        // clue id makes the request an add rather than an edit.
        showSubmitingDialog();
        mPresenter.requestAddEditClues(5, "", etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString()
                , "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);
    }

    private void releaseSuccess() {
        CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_clues_successfully));
        // RESULT_OK tells the screen that started this one for a result that a clue was added.
        // Finishing closes the form.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cluesaddress://选择线索地址
                // Asks for location permission with code 2; on grant, dealAgreenPermission opens
                // the map.
                mPresenter.startRequestLocationPermission(this, 2);
                break;
            case R.id.rl_source://选择线索类别
                DialogUtils.showTaskTypeDialog(this, typeBeanList, new DialogTaskTypeCallBack() {
                    @Override
                    public void sure(String taskTypeName, String taskTypeId) {
                        // The dialog returns both id and name. The name is shown, and only the id
                        // is submitted.
                        source = taskTypeId;
                        tvSource.setText(taskTypeName);
                    }
                });
                break;
            case R.id.tv_release://提交线索
                // Taps that come too quickly after the last one are dropped, so one press cannot
                // start two uploads.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Required fields are checked in this order and the first one missing stops the
                // release. The check is on the raw text, so text made only of spaces passes here
                // even though the title is trimmed when sent.
                if (etSourcetwo.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_infosource));
                    return;
                }
                if (etTitle.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
                    return;
                }
                if (etDetailsContent.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_details));
                    return;
                }
                // Cleared before any upload, so a retry after a failed attempt does not send
                // attachments left over from the earlier one.
                listaccessoriesbean.clear();
                List<String> picList = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    picList.add(localMedia.getPath());
                }
                List<String> videoList = new ArrayList<>();
                for (LocalMedia localMedia : selectListvideo) {
                    videoList.add(localMedia.getPath());
                }
                // With both kinds selected, one combined request uses flag 1. The video dialog is
                // shown because only the video upload reports progress.
                if (picList.size() > 0 && videoList.size() > 0) {//组合上传
                    showSubmitingVideoDialog();
                    mPresenter.requestUploadPicAndVideoFile(1, picList, videoList);
                } else if (picList.size() > 0) {//上传图片
                    showSubmitingDialog();
                    mPresenter.requestUploadPicFile(3, picList);
                } else if (videoList.size() > 0) {//上传视频
                    showSubmitingVideoDialog();
                    mPresenter.requestUploadVideoFile(4, videoList);
                } else {
                    // With no media, the clue is submitted at once with an empty attachment list.
                    submitClues();
                }
                break;
        }
    }

    @Override
    public void onProgress(final int progress) {
        // Progress is applied on the UI thread because it changes the dialog. For example, 42
        // shows "文件上传中\n(42%)"; the null check skips updates when no dialog exists.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (promptDialog != null) {
                    promptDialog.setMessage("文件上传中\n(" + progress + "%)");
                }
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery in image mode with the current selection pre-checked, so the
            // result is the complete new selection. onActivityResult then uses it to replace
            // selectList rather than add to it.
            PictureSelector.create(AddNewCluesActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenervideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Works the same as for pictures, limited to video, with recording capped at 7200
            // seconds. The result is routed by VIDEOCODE.
            PictureSelector.create(AddNewCluesActivity.this)
                    .openGallery(chooseModevideo)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumvideo)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListvideo)
                    .minimumCompressSize(100)
                    .recordVideoSecond(7200)
                    .forResult(VIDEOCODE);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing, so the earlier address and selections stay.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MAPCODE:
                    // Coordinates missing from the result read as 0.
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    address = data.getStringExtra("address");
                    // 坐标经度在前
                    cluespoint = longitude + "," + latitude;
                    tvAddress.setText(address);
                    break;
                case PictureConfig.CHOOSE_REQUEST://图片选择返回
                    // Replaces the list reference, so setList is called again before the refresh.
                    // The item click listener reads the field at click time, so it sees the new
                    // list too.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case VIDEOCODE://视频选择返回
                    selectListvideo = PictureSelector.obtainMultipleResult(data);
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                    break;
            }
        }
    }
}
