/*
 * Edits an existing news clue. It reads a serialized clue detail from the launching intent and
 * fills the title, detail, source, link and address fields and two media grids. The user can
 * change these through a source dialog, a map screen and a media picker. On release, media whose
 * path contains "http" are matched back to their stored attachments, and local paths are uploaded
 * first through AddNewCluesPresenter. The presenter reports each upload to loadSuccess with a flag
 * (1 combined, 3 images, 4 videos), the shared listaccessoriesbean gathers both kinds, and
 * requestAddEditClues sends flag 5, whose reply through loadEmpty closes the screen with a result.
 */
package com.raltatec.crydcb.ui.act.newsclues.editclues;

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
import com.raltatec.crydcb.bean.newsclues.CluesDetailBean;
import com.raltatec.crydcb.bean.newsclues.CluesDetailBean.AttachmentsBean;
import com.raltatec.crydcb.bean.taskcenter.TaskTypeBean;
import com.raltatec.crydcb.ui.act.newsclues.addnewclues.AddNewCluesPresenter;
import com.raltatec.crydcb.ui.act.newsclues.addnewclues.AddNewCluesView;
import com.raltatec.crydcb.ui.act.signinmap.LocationActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayLookActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.FastClickUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: every request it starts carries an int flag, and the presenter
 * answers through loadSuccess, loadFail or loadEmpty with the same flag, so the flags used here
 * must match the ones the presenter callbacks are checked against.
 */
public class EditCluesActivity extends BaseProgressActivity<AddNewCluesPresenter> implements AddNewCluesView {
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
    //提交所需要的以下属性
    String source;//数据来源
    /**
     * Sent as the clue address; it starts as the stored address and is replaced by the address
     * returned from the map screen.
     */
    private String address;//地址
    @BindView(R.id.rl_cluesaddress)
    RelativeLayout rlCluesaddress;
    /**
     * Coordinate string sent on submit, kept in "longitude,latitude" order when it comes from the
     * map screen, otherwise the stored value as given.
     */
    String cluespoint;//线索坐标
    @BindView(R.id.rl_source)
    RelativeLayout rlSource;

    /**
     * Image grid contents; entries are either remote attachments (path contains "http") or media
     * picked on the device, and the submit logic tells them apart by that substring.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Collects the remote image paths found while building a submit; it is appended to on each
     * release click.
     */
    private List<String> selectOldList = new ArrayList<>();
    /**
     * Video grid contents, built like selectList but from attachments of type 0 and from the video
     * picker.
     */
    private List<LocalMedia> selectListvideo = new ArrayList<>();
    private List<String> selectOldListvideo = new ArrayList<>();
    /**
     * Upper bound passed both to the image adapter and to the image picker, so the grid and the
     * picker agree on 9.
     */
    private int maxSelectNum = 9;
    private int maxSelectNumvideo = 9;
    private int themeId;
    private int chooseMode = PictureMimeType.ofImage();//图片
    private int chooseModevideo = PictureMimeType.ofVideo();//视频
    private GridImageAdapter adapterone;
    private GridImageAdapter adaptervideo;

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
        // The base class uses this id for its loading view; -1 is returned here as the value this
        // screen supplies.
        return -1;
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Shows the edit title from resources in the toolbar.
        setShowTitle(true, getResources().getString(R.string.edit), false, null);
    }

    @Override
    protected void initData() {
        // Order matters: init reads the clue and fills the grids before listeners are attached, so
        // no click can reach a null bean or adapter during setup.
        setHint();
        init();
        initSourceType();
        initListener();
    }

    /**
     * Clue being edited, read from the "bean" intent extra; its clue F_Id is the key sent with
     * every attachment and with the edit request.
     */
    public CluesDetailBean bean;
    /**
     * Stored attachments of the clue; submit scans this list to rebuild an AccessoriesBean for
     * each remote media still kept in a grid.
     */
    List<CluesDetailBean.AttachmentsBean> beans;

    /**
     * Builds the four input hints as spannables so they can carry a smaller text size than the
     * typed text.
     */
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
     * Choices for the source dialog; each TaskTypeBean pairs the id stored in source with the
     * label shown.
     */
    List<TaskTypeBean> typeBeanList = new ArrayList<>();

    /**
     * 初始化数据来源
     */
    public void initSourceType() {
        // Only ids 1 to 3 are offered here, so types 4 and 5 can only come from the stored clue
        // through setData.
        typeBeanList.add(new TaskTypeBean("1", UIUtils.getString(R.string.hotline)));
        typeBeanList.add(new TaskTypeBean("2", UIUtils.getString(R.string.wechat_news)));
        typeBeanList.add(new TaskTypeBean("3", UIUtils.getString(R.string.internet_clues)));
    }

    @Override
    public void dealAgreenPermission(int code) {
        if (code == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        } else if (code == 2) {
            // Opens the map screen for a result under MAPCODE; onActivityResult reads its
            // latitude, longitude and address.
            readyGoForResult(LocationActivity.class, MAPCODE);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        // Any refused permission, whatever its code, ends in the same tip.
        showPermissionTip();
    }

    /**
     * Attachment list sent with the edit; it is cleared on each release click, filled with kept
     * remote attachments, then extended with uploaded files in loadSuccess before the edit request
     * reads it.
     */
    List<AccessoriesBean> listaccessoriesbean = new ArrayList<>();// 提交参数

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // The presenter passes its failure message as a String in object; any other type here
        // would fail the cast.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 1 is the combined picture and video upload; its files are added with type "2" and
        // an empty clue id, and this branch does not itself start the edit request.
        if (flag == 1) {//上传组合文件
            showSubmitingVideoDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean beans : list) {
                AccessoriesBean accessoriesBeanpic = new AccessoriesBean("", beans.getFilename(), "", "", "2", beans.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
        } else if (flag == 2) {//上传视频文件
            // Flag 2 adds files with type "0" and an empty clue id, then submits right away with
            // flag 5.
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean beans : list) {
                AccessoriesBean accessoriesBeanpic = new AccessoriesBean("", beans.getFilename(), "", "", "0", beans.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            mPresenter.requestAddEditClues(5, bean.getClue().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString()
                    , "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);
        } else if (flag == 3) {//上传图片文件
            // Flag 3 answers requestUploadPicFile: each uploaded image becomes type "2" under the
            // current clue id. For example, with two kept remote images already in the list and
            // one new upload, the edit request goes out with three entries.
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean beans : list) {
                AccessoriesBean accessoriesBeanpic = new AccessoriesBean("", beans.getFilename(), "", bean.getClue().getF_Id(), "2", beans.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            mPresenter.requestAddEditClues(5, bean.getClue().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString()
                    , "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);
        } else if (flag == 4) {//上传视频文件
            // Flag 4 answers requestUploadVideoFile: each uploaded video becomes type "0" under
            // the clue id, appended after the kept attachments, and then the edit is submitted.
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean beans : list) {
                AccessoriesBean accessoriesBeanpic = new AccessoriesBean("", beans.getFilename(), "", bean.getClue().getF_Id(), "0", beans.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            mPresenter.requestAddEditClues(5, bean.getClue().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString()
                    , "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // The edit request (flag 5) reports success through loadEmpty, so a toast, result code -1
        // (RESULT_OK) and finish happen only here.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_successfully));
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cluesaddress://向后台录入线索添加地址的方式
                // Asks for location permission with code 2; the map screen opens from
                // dealAgreenPermission only if it is granted.
                mPresenter.startRequestLocationPermission(this, 2);
                break;
            case R.id.rl_source://向后台录入线索添加来源的方式
                // The dialog returns the chosen label and id; the id goes into source for submit
                // and the label into the row.
                DialogUtils.showTaskTypeDialog(this, typeBeanList, new DialogTaskTypeCallBack() {
                    @Override
                    public void sure(String taskTypeName, String taskTypeId) {
                        source = taskTypeId;
                        tvSource.setText(taskTypeName);
                    }
                });
                break;
            case R.id.tv_release://向后台录入线索修改的方式
                // Ignores a second tap inside the fast-click window so one release cannot start
                // two uploads.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                listaccessoriesbean.clear();
                // Source text, title and detail must be non-empty, checked in that order; the
                // first empty one shows its own hint and stops. Only the title is trimmed later,
                // so a blank-space title passes this check.
                if (etSourcetwo.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_infosource));//请输入信息来源信息
                    return;
                }
                if (etTitle.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));//请输入标题信息
                    return;
                }
                if (etDetailsContent.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_details));//请输入详情信息
                    return;
                }
                listaccessoriesbean.clear();
                // Four outcomes follow: both grids non-empty, only images, only videos, or no
                // media at all; the last submits straight away with whatever listaccessoriesbean
                // holds after the clear.
                if (selectList != null && selectList.size() != 0 || selectListvideo != null && selectListvideo.size() != 0) {
                    if (selectList != null && selectList.size() != 0 && selectListvideo != null && selectListvideo.size() != 0) {
                        List<String> selectNewList = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            // A path with "http" came from setPicOrVideo, so it is an attachment
                            // already on the server; other paths are local picks that must be
                            // uploaded first.
                            if (localMedia.getPath().contains("http")) {
                                selectOldList.add(localMedia.getPath());
                                if (beans != null && beans.size() > 0) {
                                    // The loop variable shadows the bean field, which is why the
                                    // clue id is read as EditCluesActivity.this.bean.
                                    for (AttachmentsBean bean : beans) {
                                        // Images are matched by thumbnail or source URL, the same
                                        // two fields setPicOrVideo used to build their path; the
                                        // first match is kept and the inner loop stops.
                                        if (bean.getNormalThumbnial() != null && bean.getNormalThumbnial().equals(localMedia.getPath()) ||( bean.getF_Source_Url()!=null&& bean.getF_Source_Url().equals(localMedia.getPath())
                                        )) {
//                                           最终要封装的对象
                                            AccessoriesBean accessoriesBean = new AccessoriesBean(bean.getF_Id(), bean.getF_FullName(), bean.getF_EnCode(), EditCluesActivity.this.bean.getClue().getF_Id(), bean.getF_Type() + "", bean.getF_Url(), bean.getF_SpecialDescription());
                                            listaccessoriesbean.add(accessoriesBean);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                selectNewList.add(localMedia.getPath());
                            }
                        }
                        List<String> selectNewListvideo = new ArrayList<>();
                        for (LocalMedia localMedia : selectListvideo) {
                            // Videos are matched by stream URL or source URL, mirroring the choice
                            // in setPicOrVideo, so an unchanged video is resent rather than
                            // uploaded again.
                            if (localMedia.getPath() != null && localMedia.getPath().contains("http")) {
                                selectOldListvideo.add(localMedia.getPath());
                                if (beans != null && beans.size() > 0) {
                                    for (AttachmentsBean bean : beans) {
                                        if (bean.getF_Stream_Url() != null && bean.getF_Stream_Url().equals(localMedia.getPath()) ||( bean.getF_Source_Url()!=null&& bean.getF_Source_Url().equals(localMedia.getPath())
                                        )) {
//                                           最终要封装的对象
                                            AccessoriesBean accessoriesBean = new AccessoriesBean(bean.getF_Id(), bean.getF_FullName(), bean.getF_EnCode(), EditCluesActivity.this.bean.getClue().getF_Id(), bean.getF_Type() + "", bean.getF_Url(), bean.getF_SpecialDescription());
                                            listaccessoriesbean.add(accessoriesBean);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                selectNewListvideo.add(localMedia.getPath());
                            }
                        }
                        // Only local files decide the path: both kinds use the combined upload
                        // (flag 1), one kind uses its own upload (3 or 4), and none submits the
                        // edit at once.
                        if (selectNewList.size() > 0 && selectNewListvideo.size() > 0) {//组合上传
                            showSubmitingVideoDialog();
                            mPresenter.requestUploadPicAndVideoFile(1, selectNewList, selectNewListvideo);
                        } else if (selectNewList.size() > 0 && selectNewListvideo.size() == 0) {//上传图片
                            showSubmitingDialog();
                            mPresenter.requestUploadPicFile(3, selectNewList);
                        } else if (selectNewListvideo.size() > 0 && selectNewList.size() == 0) {//上传视频
                            showSubmitingVideoDialog();
                            mPresenter.requestUploadVideoFile(4, selectNewListvideo);
                        } else {
                            showSubmitingDialog();
                            mPresenter.requestAddEditClues(5, bean.getClue().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString()
                                    , "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);
                        }
                    } else if (selectList != null && selectList.size() > 0) {
                        showSubmitingDialog();
                        List<String> selectNewList = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            if (localMedia.getPath().contains("http")) {
                                selectOldList.add(localMedia.getPath());
                                if (beans != null && beans.size() > 0) {
                                    for (AttachmentsBean bean : beans) {
                                        if (bean.getNormalThumbnial() != null && bean.getNormalThumbnial().equals(localMedia.getPath()) ||( bean.getF_Source_Url()!=null&& bean.getF_Source_Url().equals(localMedia.getPath())
                                        )) {
//                                           最终要封装的对象
                                            AccessoriesBean accessoriesBean = new AccessoriesBean(bean.getF_Id(), bean.getF_FullName(), bean.getF_EnCode(), EditCluesActivity.this.bean.getClue().getF_Id(), bean.getF_Type() + "", bean.getF_Url(), bean.getF_SpecialDescription());
                                            listaccessoriesbean.add(accessoriesBean);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                selectNewList.add(localMedia.getPath());
                            }
                        }
                        // With at least one local image the edit waits for the flag 3 reply;
                        // otherwise it is sent now with only the kept attachments.
                        if (selectNewList.size() > 0) {
                            mPresenter.requestUploadPicFile(3, selectNewList);
                        } else {
                            mPresenter.requestAddEditClues(5, bean.getClue().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString()
                                    , "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);
                        }
                    } else if (selectListvideo != null && selectListvideo.size() > 0) {
                        List<String> selectNewList = new ArrayList<>();
                        for (LocalMedia localMedia : selectListvideo) {
                            if (localMedia.getPath().contains("http")) {
                                selectOldListvideo.add(localMedia.getPath());
                                if (beans != null && beans.size() > 0) {
                                    for (AttachmentsBean bean : beans) {
                                        if (bean.getF_Stream_Url() != null && bean.getF_Stream_Url().equals(localMedia.getPath()) ||(
                                                bean.getF_Source_Url()!=null&& bean.getF_Source_Url().equals(localMedia.getPath()))) {
//                                           最终要封装的对象
                                            AccessoriesBean accessoriesBean = new AccessoriesBean(bean.getF_Id(), bean.getF_FullName(), bean.getF_EnCode(), EditCluesActivity.this.bean.getClue().getF_Id(), bean.getF_Type() + "", bean.getF_Url(), bean.getF_SpecialDescription());
                                            listaccessoriesbean.add(accessoriesBean);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                selectNewList.add(localMedia.getPath());
                            }
                        }
                        // For example, one remote video and one recorded file give a one-entry
                        // upload list, so flag 4 is sent and the remote entry waits in
                        // listaccessoriesbean.
                        if (selectNewList.size() > 0) {
                            showSubmitingVideoDialog();
                            mPresenter.requestUploadVideoFile(4, selectNewList);
                        } else {
                            showSubmitingDialog();
                            mPresenter.requestAddEditClues(5, bean.getClue().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString()
                                    , "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);
                        }
                    }
                } else {
                    // No media in either grid: the edit is sent with an empty attachment list.
                    showSubmitingDialog();
                    mPresenter.requestAddEditClues(5, bean.getClue().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString()
                            , "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);
                }
                break;
        }
    }

    private void initListener() {
        // All three views route to onClick, which switches on their ids.
        tvRelease.setOnClickListener(this);
        rlSource.setOnClickListener(this);
        rlCluesaddress.setOnClickListener(this);
    }

    public void init() {
        // The clue comes as a Serializable under "bean"; setData at the end of this method does
        // nothing when it is absent.
        bean = (CluesDetailBean) getIntent().getSerializableExtra("bean");
        themeId = R.style.picture_default_style;
        // Both grids use four columns; FullyGridLayoutManager is given the same vertical settings
        // for each.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(EditCluesActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managervideo = new FullyGridLayoutManager(EditCluesActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(managervideo);
        // Each adapter is handed its list and add-button listener, so tapping the add cell opens
        // the matching picker.
        adapterone = new GridImageAdapter(EditCluesActivity.this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        // Both adapters are set to type 1.
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);

        adaptervideo = new GridImageAdapter(EditCluesActivity.this, onAddPicClickListenervideo);
        adaptervideo.setList(selectListvideo);
        adaptervideo.setSelectMax(maxSelectNumvideo);
        adaptervideo.setType(1);
        recyclervideo.setAdapter(adaptervideo);

        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview needs a non-empty list; the tapped position indexes straight into
                // selectList.
                if (selectList.size() > 0) {
                    PictureSelector.create(EditCluesActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectList);
                }
            }
        });
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListvideo.size() > 0) {
                    // Remote videos open in HtmlPlayLookActivity with the URL as "videoPath";
                    // local ones use the picker's own preview.
                    if (selectListvideo.get(position).getPath().contains("http")) {
                        Intent intent = new Intent(EditCluesActivity.this, HtmlPlayLookActivity.class);
                        intent.putExtra("videoPath", selectListvideo.get(position).getPath());
                        startActivity(intent);
                    } else {
                        PictureSelector.create(EditCluesActivity.this)
                                .themeStyle(themeId)
                                .openExternalPreview(position, selectListvideo);
                    }
                }
            }
        });
        // Runs after the adapters exist because setPicOrVideo pushes the stored attachments into
        // them.
        setData(bean);
    }

    /**
     * 设置原始信息数据
     *
     * @param bean
     */
    public void setData(CluesDetailBean bean) {
        // Fills every field from the stored clue; a null source is shown as empty text.
        if (bean != null) {
            setPicOrVideo(bean);
            etTitle.setText(bean.getClue().getF_FullName());
            etDetailsContent.setText(bean.getClue().getF_DetailInfo());
            address = bean.getClue().getF_Address();
            tvAddress.setText(address);
            if (bean.getClue().getF_Source() == null) {
                etSourcetwo.setText("");
            } else {
                etSourcetwo.setText(bean.getClue().getF_Source());
            }
            // The stored coordinate is kept as is and sent back unless the map screen replaces it.
            cluespoint = bean.getClue().getF_Coordinate();
            // Maps the stored source type id to source and a label; a type outside 1 to 5 leaves
            // source null and the label empty.
            if (bean.getClue().getF_SourceType().equals("1")) {
                source = "1";
                tvSource.setText(UIUtils.getString(R.string.hotline));
            } else if (bean.getClue().getF_SourceType().equals("2")) {
                source = "2";
                tvSource.setText(UIUtils.getString(R.string.public_number));
            } else if (bean.getClue().getF_SourceType().equals("3")) {
                source = "3";
                tvSource.setText(UIUtils.getString(R.string.big_news_data));
            } else if (bean.getClue().getF_SourceType().equals("4")) {
                source = "4";
                tvSource.setText(UIUtils.getString(R.string.app_explosive));
            } else if (bean.getClue().getF_SourceType().equals("5")) {
                source = "5";
                tvSource.setText(UIUtils.getString(R.string.personal));
            }

        }
    }

    public void setPicOrVideo(CluesDetailBean bean) {
        // Splits attachments by F_Type: 0 into the video grid, 2 into the image grid, 4 into the
        // link field; other types are skipped.
        beans = bean.getAttachments();
        if (beans != null && beans.size() > 0) {
            for (AttachmentsBean attachmentsBean : beans) {
                if (attachmentsBean.getF_Type() == 0) {//标识视频
                    LocalMedia media = new LocalMedia();
                    // The stream URL is used if present, else the source URL; submit matches
                    // remote videos on exactly these two fields.
                    if (attachmentsBean.getF_Stream_Url() != null && attachmentsBean.getF_Stream_Url().length() > 0) {
                        media.setPath(attachmentsBean.getF_Stream_Url());
                    } else {
                        media.setPath(attachmentsBean.getF_Source_Url());
                    }
                    media.setPlaypath(attachmentsBean.getF_PlayerImage());//展示播放视频的时候，封面图显示
                    media.setPictureType("video/mp4");
                    // The length is multiplied by 1000 as a long, so a value of 90 gives 90000
                    // without int overflow.
                    media.setDuration(attachmentsBean.getLength() * 1000L);
                    selectListvideo.add(media);
                    // The adapter is re-given the list and refreshed after each added item, not
                    // once after the loop.
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (attachmentsBean.getF_Type() == 2) {//标识图片
                    LocalMedia media = new LocalMedia();
                    // The thumbnail is preferred and the source URL used only when it is missing
                    // or empty; submit matches on the same pair.
                    if (attachmentsBean.getNormalThumbnial() != null && attachmentsBean.getNormalThumbnial().length() > 0) {
                        media.setPath(attachmentsBean.getNormalThumbnial());
                    } else {//没有缩略图时显示原图
                        media.setPath(attachmentsBean.getF_Source_Url());
                    }
                    media.setPictureType("1");
                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                } else if (attachmentsBean.getF_Type() == 4) {//标识链接
                    // A link attachment fills the link field; if several exist, the last one wins.
                    etLink.setText(attachmentsBean.getF_Url());
                }
            }
        }
    }

    @Override
    public void onProgress(final int progress) {
        // The dialog text is set on the UI thread whatever thread reports the percentage.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.setMessage("文件上传中\n(" + progress + "%)");
            }
        });

    }

    /**
     * Request code for the map screen, used in dealAgreenPermission and checked in
     * onActivityResult.
     */
    final int MAPCODE = 102;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image picker with the current selection, so results come back under
            // PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(EditCluesActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪是否可自由拖动 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenervideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the video picker with the current video selection and request code 678;
            // recording is capped at 7200 seconds.
            PictureSelector.create(EditCluesActivity.this)
                    .openGallery(chooseModevideo)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNumvideo)// 最大选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪是否可自由拖动 true or false
                    .selectionMedia(selectListvideo)// 是否传入已选视频 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .recordVideoSecond(7200)//视频秒数录制 int
                    .forResult(678);//结果回调onActivityResult code
        }
    };

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK before the default back handling, so the caller receives an OK result
        // even when nothing was saved.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the fields keep their values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MAPCODE:
                    // Missing coordinates default to 0; the point is stored longitude first, so
                    // 116.4 and 39.9 give "116.4,39.9".
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    String locationAddress = data.getStringExtra("address");
                    address = locationAddress;
                    cluespoint = longitude + "," + latitude;
                    tvAddress.setText(address);//调用地图显示地址
                    break;
                case PictureConfig.CHOOSE_REQUEST://图片选择活动页面返回
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 678://视频选择活动页面返回
                    // 图片、视频、音频选择结果回调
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
