/*
 * Lets the user edit an existing topic that arrives as a serialized TopicDetailsBean extra named
 * "bean". init fills the text fields and two grids, one for pictures and one for videos, from that
 * topic. PictureSelector returns new picks through onActivityResult, and the release button hands
 * everything to AddNewTopicPresenter. On release, grid entries whose path contains "http" are
 * mapped back to their existing attachment records in listaccessoriesbean, while local files are
 * uploaded first. loadSuccess then appends the uploaded files and submits the topic with flag 5,
 * and loadEmpty chains an optional comment request with flag 6 before closing with RESULT_OK. The
 * flag passed with each presenter call is how the shared callbacks tell requests apart.
 */
package com.raltatec.crydcb.ui.act.newstopics.edittopic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseProgressActivity;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.newstopics.AccessoriesTopicBean;
import com.raltatec.crydcb.bean.newstopics.TopicDetailsBean;
import com.raltatec.crydcb.ui.act.newstopics.addnewtopic.AddNewTopicPresenter;
import com.raltatec.crydcb.ui.act.newstopics.addnewtopic.AddNewTopicView;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayLookActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.FastClickUtils;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @对象说明：编辑选题界面
 */
public class EditTopicActivity extends BaseProgressActivity<AddNewTopicPresenter> implements AddNewTopicView {

    @BindView(R.id.et_special_remarks)
    EditText etSpecialRemarks;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_editor)
    EditText etEditor;
    @BindView(R.id.et_details_content)
    EditText etDetailsContent;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.et_annotation)
    EditText etAnnotation;
    @BindView(R.id.tv_release)
    TextView tvRelease;

    /**
     * Current picture selection shown by adapterone. It is handed back to the picker as
     * preselected media, and onActivityResult replaces it wholesale with the result for request
     * code 188.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<String> selectOldList = new ArrayList<>();
    private GridImageAdapter adapterone;
    private List<LocalMedia> selectListvideo = new ArrayList<>();
    private List<String> selectOldListvideo = new ArrayList<>();
    private GridImageAdapter adaptervideo;
    /**
     * Both grids and both pickers are capped at 9 items, since the same values go to setSelectMax
     * and maxSelectNum.
     */
    private int maxSelectNum = 9;
    private int maxSelectNumvideo = 9;
    /**
     * Picker modes: the picture grid opens an image-only gallery and the video grid a video-only
     * gallery.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModevideo = PictureMimeType.ofVideo();
    private int themeId;
    /**
     * Topic being edited, read from the intent in init. Its report title id goes into every submit
     * and comment request, so release and loadEmpty need it to be non-null.
     */
    TopicDetailsBean bean;
    /**
     * Attachments of the edited topic, set in setPicOrVideo. On release they are searched to turn
     * each kept "http" grid path back into a full attachment record.
     */
    List<TopicDetailsBean.AttachmentsBean> beans;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    /**
     * Attachment list sent with each submit. onClick clears it first and adds the kept existing
     * attachments, then loadSuccess appends the files returned by an upload.
     */
    List<AccessoriesTopicBean> listaccessoriesbean = new ArrayList<>();


    /**
     * Opens the image picker with request code 188. Because the current selectList is passed as
     * preselected media, the returned list is the complete new selection, not an addition to it.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(EditTopicActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code0
        }
    };


    /**
     * Same picker flow for videos under request code 678. Recording is limited to 2 * 60 * 60 =
     * 7200 seconds.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenervideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(EditTopicActivity.this)
                    .openGallery(chooseModevideo)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                    .maxSelectNum(maxSelectNumvideo)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectListvideo)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .recordVideoSecond(2 * 60 * 60)//最大录制时间
                    .forResult(678);//结果回调onActivityResult code0
        }
    };

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected AddNewTopicPresenter createPresenter() {
        return new AddNewTopicPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edittopic_layout;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.edit), false, null);
    }

    /**
     * Order matters: init creates the adapters and then fills them from the topic, and only after
     * that does initListener attach the release handler.
     */
    @Override
    protected void initData() {
        setHint();
        init();
        initListener();
    }

    /**
     * Wraps each hint in its own SpannableString carrying a 13dp AbsoluteSizeSpan (the second
     * argument true means dip units). Hint text is therefore sized independently of the field's
     * text size. One span object is reused for all five strings.
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.details_of_content));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.special_remarks));
        SpannableString stringlink = new SpannableString(getResources().getString(R.string.please_enter_link));
        SpannableString stringannotation = new SpannableString(getResources().getString(R.string.add_comments));

        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);

        stringtitle.setSpan(span, 0, stringtitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(span, 0, stringdescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringlink.setSpan(span, 0, stringlink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringannotation.setSpan(span, 0, stringannotation.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        etTitle.setHint(stringtitle);
        etDetailsContent.setHint(stringdescription);
        etSpecialRemarks.setHint(stringsummary);
        etLink.setHint(stringlink);
        etAnnotation.setHint(stringannotation);
    }

    /**
     * Only request code 1 triggers an action: it clears PictureSelector's cache directory. Other
     * granted codes do nothing.
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        if (requestCode == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    @Override
    public void loadStart(Object obj, int flag) {
    }

    /**
     * The presenter is expected to report failures as a String. Any other type would make this
     * cast throw ClassCastException.
     */
    @Override
    public void loadFail(Object exception, int flag) {
        CustomToast.showShortGravityCenter((String) exception);
    }

    /**
     * Handles upload results by flag. Flag 1 appends each file as type "2" with an empty report id
     * and does not submit. Flag 2 appends type "0" entries and submits. Flag 3 (the picture upload
     * from onClick) appends type "2" entries carrying the report id, and flag 4 (the video upload)
     * appends type "0" entries; both then submit with flag 5. For example, two kept pictures plus
     * one new one give two records from onClick, one from flag 3, and a submit with three.
     */
    @Override
    public void loadSuccess(Object result, int flag) {
        if (flag == 1) {
            showSubmitingVideoDialog();
            List<FileBean> list = (List<FileBean>) result;
            for (FileBean bean1 : list) {
                AccessoriesTopicBean accessoriesBeanpic = new AccessoriesTopicBean("", bean1.getFilename(), "", "", "2", bean1.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
        } else if (flag == 2) {
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) result;
            for (FileBean bean1 : list) {
                AccessoriesTopicBean accessoriesBeanpic = new AccessoriesTopicBean("", bean1.getFilename(), "", "", "0", bean1.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            mPresenter.requestAddNewTopic(5, bean.getReportTitle().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etSpecialRemarks.getText().toString(), etLink.getText().toString(), "", "", listaccessoriesbean, "");
        } else if (flag == 3) {
            {
                showSubmitingDialog();
                List<FileBean> list = (List<FileBean>) result;
                for (FileBean bean1 : list) {
                    AccessoriesTopicBean accessoriesBeanpic = new AccessoriesTopicBean("", bean1.getFilename(), "", bean.getReportTitle().getF_Id(), "2", bean1.getFilepath(), "");
                    listaccessoriesbean.add(accessoriesBeanpic);
                }
                mPresenter.requestAddNewTopic(5, bean.getReportTitle().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etSpecialRemarks.getText().toString(), etLink.getText().toString(), "", "", listaccessoriesbean, "");

            }
        } else if (flag == 4) {
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) result;
            for (FileBean bean1 : list) {
                AccessoriesTopicBean accessoriesBeanpic = new AccessoriesTopicBean("", bean1.getFilename(), "", bean.getReportTitle().getF_Id(), "0", bean1.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            mPresenter.requestAddNewTopic(5, bean.getReportTitle().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etSpecialRemarks.getText().toString(), etLink.getText().toString(), "", "", listaccessoriesbean, "");
        }
    }

    /**
     * Handles success for calls that return no body. Flag 5 means the topic was saved: a non-empty
     * annotation triggers the comment request with flag 6, otherwise the activity finishes right
     * away. Flag 6 means the comment was saved, and it finishes the same way.
     */
    @Override
    public void loadEmpty(Object result, int flag) {
        if (flag == 5) {
            if (!etAnnotation.getText().toString().isEmpty()) {
                mPresenter.requestAddComments(6, bean.getReportTitle().getF_Id(), etAnnotation.getText().toString());
            } else {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_successfully));
                setResult(RESULT_OK);
                finish();
            }
        } else if (flag == 6) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_successfully));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * p is an upload percentage. It is copied into a final local so the Runnable can capture it,
     * and the message update is posted to the UI thread so the dialog is touched only there.
     */
    @Override
    public void onProgress(int p) {
        //文件上传进度
        final int progess = p;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.setMessage("文件上传中\n(" + progess + "%)");
            }
        });
    }

    /**
     * Release is ignored while FastClickUtils reports a fast repeat click. The title is checked
     * untrimmed, so a whitespace-only title passes this check but is sent as an empty trimmed
     * string. The details text is neither trimmed nor rechecked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                if (!FastClickUtils.isFastClick()) {
                    if (etTitle.getText().toString().isEmpty()) {
                        CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
                        return;
                    }
                    if (etDetailsContent.getText().toString().isEmpty()) {
                        CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_details));
                        return;
                    }
                    // Emptied before each attempt so a second press does not send the kept
                    // attachments twice.
                    listaccessoriesbean.clear();
                    // With both grids empty the topic is submitted with an empty attachment list.
                    // Only etLink's text carries the link.
                    if ((selectList == null || selectList.size() == 0) && (selectListvideo == null || selectListvideo.size() == 0)) {
                        showSubmitingDialog();
                        mPresenter.requestAddNewTopic(5, bean.getReportTitle().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etSpecialRemarks.getText().toString(), etLink.getText().toString(), "", "", listaccessoriesbean, "");
                    } else if ((selectList != null && selectList.size() != 0) && (selectListvideo != null && selectListvideo.size() != 0)) {
                        ArrayList<String> piclist = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            // The match uses NormalThumbnial or F_Source_Url because setPicOrVideo
                            // built the picture path from one of those two fields. break stops at
                            // the first match, so each grid entry adds at most one record. A
                            // remote path with no matching record adds nothing.
                            if (localMedia.getPath().contains("http")) {
                                selectOldList.add(localMedia.getPath());
                                if (beans != null && beans.size() > 0) {
                                    for (TopicDetailsBean.AttachmentsBean info : beans) {
                                        if ((info.getNormalThumbnial() != null && info.getNormalThumbnial().equals(localMedia.getPath())) || (info.getF_Source_Url() != null && info.getF_Source_Url().equals(localMedia.getPath()))) {
                                            AccessoriesTopicBean accessoriesBeanpic = new AccessoriesTopicBean(info.getF_Id(), info.getF_FullName(), info.getF_EnCode(), bean.getReportTitle().getF_Id(), info.getF_Type() + "", info.getF_Url(), info.getF_SpecialDescription());
                                            listaccessoriesbean.add(accessoriesBeanpic);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                piclist.add(localMedia.getPath());
                            }

                        }
                        ArrayList<String> videlist = new ArrayList<>();
                        for (LocalMedia localMedia : selectListvideo) {
                            if (localMedia.getPath().contains("http")) {
                                selectOldListvideo.add(localMedia.getPath());
                                if (beans != null && beans.size() > 0) {
                                    for (TopicDetailsBean.AttachmentsBean info : beans) {
                                        // Videos are matched on F_Stream_Url or F_Source_Url, the
                                        // two fields setPicOrVideo chose the video path from.
                                        if ((info.getF_Stream_Url() != null && info.getF_Stream_Url().equals(localMedia.getPath())) || (info.getF_Source_Url() != null && info.getF_Source_Url().equals(localMedia.getPath()))) {
                                            AccessoriesTopicBean accessoriesBeanpic = new AccessoriesTopicBean(info.getF_Id(), info.getF_FullName(), info.getF_EnCode(), bean.getReportTitle().getF_Id(), info.getF_Type() + "", info.getF_Url(), info.getF_SpecialDescription());
                                            listaccessoriesbean.add(accessoriesBeanpic);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                videlist.add(localMedia.getPath());
                            }

                        }
                        // Local pictures and videos together use one combined upload with flag 1.
                        // Pictures only use flag 3, and videos only use flag 4. If every entry was
                        // kept, nothing is uploaded and the topic is submitted directly with flag
                        // 5.
                        if (piclist.size() > 0 && videlist.size() > 0) {
                            showSubmitingVideoDialog();
                            mPresenter.requestUploadPicAndVideoFile(1, piclist, videlist);
                        } else {
                            if (piclist.size() > 0 && videlist.size() == 0) {
                                showSubmitingDialog();
                                mPresenter.requestUploadPicFile(3, piclist);
                            } else if (videlist.size() > 0 && piclist.size() == 0) {
                                showSubmitingVideoDialog();
                                mPresenter.requestUploadVideoFile(4, videlist);
                            } else {
                                showSubmitingDialog();
                                mPresenter.requestAddNewTopic(5, bean.getReportTitle().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etSpecialRemarks.getText().toString(), etLink.getText().toString(), "", "", listaccessoriesbean, "");
                            }
                        }
                    } else if (selectList != null && selectList.size() > 0) {
                        showSubmitingDialog();
                        ArrayList<String> piclist = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            if (localMedia.getPath().contains("http")) {
                                selectOldList.add(localMedia.getPath());
                                if (beans != null && beans.size() > 0) {
                                    for (TopicDetailsBean.AttachmentsBean info : beans) {
                                        if ((info.getNormalThumbnial() != null && info.getNormalThumbnial().equals(localMedia.getPath())) || (info.getF_Source_Url() != null && info.getF_Source_Url().equals(localMedia.getPath()))) {
                                            AccessoriesTopicBean accessoriesBeanpic = new AccessoriesTopicBean(info.getF_Id(), info.getF_FullName(), info.getF_EnCode(), bean.getReportTitle().getF_Id(), info.getF_Type() + "", info.getF_Url(), info.getF_SpecialDescription());

                                            listaccessoriesbean.add(accessoriesBeanpic);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                piclist.add(localMedia.getPath());
                            }

                        }
                        if (piclist.size() > 0) {
                            mPresenter.requestUploadPicFile(3, piclist);
                        } else {
                            mPresenter.requestAddNewTopic(5, bean.getReportTitle().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etSpecialRemarks.getText().toString(), etLink.getText().toString(), "", "", listaccessoriesbean, "");
                        }
                    } else if (selectListvideo != null && selectListvideo.size() > 0) {
                        ArrayList<String> videlist = new ArrayList<>();
                        for (LocalMedia localMedia : selectListvideo) {
                            if (localMedia.getPath().contains("http")) {
                                selectOldListvideo.add(localMedia.getPath());
                                if (beans != null && beans.size() > 0) {
                                    for (TopicDetailsBean.AttachmentsBean info : beans) {
                                        if ((info.getF_Stream_Url() != null && info.getF_Stream_Url().equals(localMedia.getPath())) || (info.getF_Source_Url() != null && info.getF_Source_Url().equals(localMedia.getPath()))) {
                                            AccessoriesTopicBean accessoriesBeanpic = new AccessoriesTopicBean(info.getF_Id(), info.getF_FullName(), info.getF_EnCode(), bean.getReportTitle().getF_Id(), info.getF_Type() + "", info.getF_Url(), info.getF_SpecialDescription());
                                            listaccessoriesbean.add(accessoriesBeanpic);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                videlist.add(localMedia.getPath());
                            }

                        }
                        if (videlist.size() > 0) {
                            showSubmitingVideoDialog();
                            mPresenter.requestUploadVideoFile(4, videlist);
                        } else {
                            showSubmitingDialog();
                            mPresenter.requestAddNewTopic(5, bean.getReportTitle().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etSpecialRemarks.getText().toString(), etLink.getText().toString(), "", "", listaccessoriesbean, "");
                        }
                    }

                }
                break;
        }
    }

    private void initListener() {
        tvRelease.setOnClickListener(this);
    }

    /**
     * Builds two 4-column vertical grids and their adapters before calling setData, since
     * setPicOrVideo calls methods on both adapters and needs them to exist.
     */
    public void init() {
        bean = (TopicDetailsBean) getIntent().getSerializableExtra("bean");
        themeId = R.style.picture_default_style;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager
                .VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managervideo = new FullyGridLayoutManager(this, 4, GridLayoutManager
                .VERTICAL, false);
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

        // A picture tap opens PictureSelector's preview at that position. The size check skips
        // taps when the list is empty.
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    PictureSelector.create(EditTopicActivity.this).themeStyle(themeId).
                            openExternalPreview(position, selectList);
                }
            }
        });
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A video whose path contains "http" opens HtmlPlayLookActivity with the path as
                // "videoPath". A local video uses PictureSelector's preview instead.
                if (selectListvideo.size() > 0) {
                    if (selectListvideo.get(position).getPath().contains("http")) {
                        Intent intent = new Intent(EditTopicActivity.this, HtmlPlayLookActivity.class);
                        intent.putExtra("videoPath", selectListvideo.get(position).getPath());
                        startActivity(intent);
                    } else {
                        PictureSelector.create(EditTopicActivity.this).themeStyle(themeId).
                                openExternalPreview(position, selectListvideo);
                    }
                }
            }
        });
        setData(bean);
    }

    /**
     * A null topic leaves every field blank. The editor field shows the logged-in user's real name
     * from LoginUtils rather than a value stored on the topic.
     */
    public void setData(TopicDetailsBean bean) {
        if (bean != null) {
            setPicOrVideo(bean);
            etTitle.setText(bean.getReportTitle().getF_FullName());
            etDetailsContent.setText(bean.getReportTitle().getF_DetailInfo());
            etSpecialRemarks.setText(bean.getReportTitle().getF_SpecialDescription());

            etEditor.setText(LoginUtils.getF_RealName());

        }
    }


    /**
     * Sorts attachments by F_Type. Type 0 becomes a video entry, type 2 becomes a picture entry,
     * and type 4 fills the link field, so with several type 4 records the last one wins. Other
     * types are skipped. Each added item triggers a full adapter refresh.
     */
    public void setPicOrVideo(TopicDetailsBean bean1) {
        beans = bean1.getAttachments();
        if (beans != null && beans.size() > 0) {
            for (TopicDetailsBean.AttachmentsBean bean : beans) {

                if (bean.getF_Type() == 0) {
                    LocalMedia media = new LocalMedia();
                    // The stream URL is preferred and the source URL is the fallback. onClick
                    // relies on this same pair when matching video paths back to records.
                    if (bean.getF_Stream_Url() != null && bean.getF_Stream_Url().length() > 0) {
                        media.setPath(bean.getF_Stream_Url());
                    } else {
                        media.setPath(bean.getF_Source_Url());
                    }
                    media.setPlaypath(bean.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // Length is multiplied by 1000 with long arithmetic, so a Length of 90 becomes
                    // a duration of 90000.
                    media.setDuration(bean.getLength()*1000L);
                    selectListvideo.add(media);
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (bean.getF_Type() == 2) {
                    LocalMedia media = new LocalMedia();
                    // The thumbnail is preferred over the source URL, the same pair onClick checks
                    // when matching picture paths back to records.
                    if (bean.getNormalThumbnial() != null && bean.getNormalThumbnial().length() > 0) {
                        media.setPath(bean.getNormalThumbnial());
                    } else {
                        media.setPath(bean.getF_Source_Url());
                    }
                    media.setPictureType("1");
                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                } else if (bean.getF_Type() == 4) {
                    etLink.setText(bean.getF_Url());
                }
            }
        }
    }

    /**
     * Going back reports RESULT_OK to the caller even when nothing was saved.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    /**
     * Results other than RESULT_OK leave both selections unchanged. On success the matching list
     * field is replaced by the picker's result and given back to its adapter, so items removed in
     * the picker disappear from the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 678:
                    selectListvideo = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListvideo) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                    break;
            }
        }
    }
}
