/*
 * Lets the user edit an existing task: it loads the task's details and the list of task types,
 * fills the form, and submits the edited task through the presenter. initData must run init()
 * before the details request, because init() reads the task id from the intent and builds the
 * picture and video adapters that the details callback fills. The presenter answers through
 * loadSuccess and loadEmpty, each tagged with a numeric flag. Flags 3 and 4 mean a file upload
 * finished, flag 6 carries the task details, flag 7 the task types, and flag 5 (in loadEmpty) a
 * finished save. On submit, media paths containing "http" are sent back as their existing
 * attachment records, while local paths are uploaded first and then added to the shared
 * listaccessoriesbean before the save call.
 */
package com.raltatec.crydcb.ui.act.taskcenter.edittask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseProgressActivity;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.taskcenter.AccessoriesTaskBean;
import com.raltatec.crydcb.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raltatec.crydcb.bean.taskcenter.TaskDatailsBean;
import com.raltatec.crydcb.bean.taskcenter.TaskUserBean;
import com.raltatec.crydcb.ui.act.newstopics.elatedtopicselection.ElatedTopicSelectionActivity;
import com.raltatec.crydcb.ui.act.signinmap.LocationActivity;
import com.raltatec.crydcb.ui.act.taskcenter.assigned.AssignedListActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.DialogSelectMoreTaskTypeCallBack;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayLookActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.ui.widget.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.raltatec.crydcb.ui.widget.cyflowlayoutlibrary.FlowLayoutScrollView;
import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.FastClickUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class EditTaskActivity extends BaseProgressActivity<EditTaskPresenter> implements EditTaskView {
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    /**
     * Picture grid contents. Remote entries come from the task details; local ones come from the
     * picker. onActivityResult replaces this list object, so the adapter must be handed the new
     * list each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Collects every remote picture path seen on each submit; it is appended to and never cleared
     * here.
     */
    private List<String> selectOldList = new ArrayList<>();

    /**
     * Video grid contents, built and replaced the same way as selectList.
     */
    private List<LocalMedia> selectListvideo = new ArrayList<>();

    private List<String> selectOldListvideo = new ArrayList<>();
    /**
     * Upper limit passed to the picture picker.
     */
    private int maxSelectNum = 9;

    private int maxSelectNumvideo = 9;

    private int chooseMode = PictureMimeType.ofImage();

    private int chooseModevideo = PictureMimeType.ofVideo();

    private int themeId;
    private GridImageAdapter adapterone;
    private GridImageAdapter adaptervideo;

    private CustomDatePicker mDatePickerEnd;
    private CustomDatePicker mDatePickerStart;
    /**
     * Every task type returned by the flag 7 request, offered in the type dialog.
     */
    List<SelectMoreTaskTypeBean> typeBeanList = new ArrayList<>();
    /**
     * Types currently selected. The dialog receives this list so it can show the current choice,
     * and the sure callback replaces its contents.
     */
    List<SelectMoreTaskTypeBean> selectlistDatas = new ArrayList<>();
    /**
     * Comma-joined ids of the selected types, sent unchanged in the save request.
     */
    String taskTypeId = "";
    String taskId = "";
    String topicName = "";
    String topicId = "";
    /**
     * Comma-joined ids of the assigned users, rebuilt from the flow layout on every submit.
     */
    String userId = "";
    /**
     * Sign-in requirement as the string "true" or "false"; it stays empty until the details arrive
     * or the user picks an option.
     */
    String isneed = "";
    @BindView(R.id.flsv)
    FlowLayoutScrollView flsv;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    String registeraddress = "";//签到地点
    String registerpoint = "";//签到坐标
    @BindView(R.id.ll_go)
    LinearLayout ll_go;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_topic_selection)
    TextView tvTopicSelection;
    @BindView(R.id.rl_topic_selection)
    RelativeLayout rlTopicSelection;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_sign_in_requirements)
    RelativeLayout rlSignInRequirements;
    @BindView(R.id.tv_sign_in_requirements)
    TextView tvSignInRequirements;
    @BindView(R.id.iv_need)
    ImageView ivNeed;
    @BindView(R.id.ll_need)
    LinearLayout llNeed;
    @BindView(R.id.iv_unneed)
    ImageView ivUnneed;
    @BindView(R.id.ll_unneed)
    LinearLayout llUnneed;
    private FlowLayoutAdapter<TaskUserBean> flowLayoutAdapter;
    /**
     * Task details from the flag 6 response. The attachment matching in onClick reads its task id.
     */
    TaskDatailsBean bean;
    /**
     * Attachments of the loaded task, used to map a remote media path back to its original
     * attachment record.
     */
    List<TaskDatailsBean.AttachmentsBean> beans;
    /**
     * Request codes for the assignee, topic and map screens. They must differ from
     * PictureConfig.CHOOSE_REQUEST and 678, which onActivityResult also switches on.
     */
    final int ASSIGNEDCODE = 100;
    final int ELATEDTOPICSELECTIONCODE = 101;
    final int MAPCODE = 102;
    List<TaskUserBean> list = new ArrayList<>();
    /**
     * Attachment records for the save request. Submit clears the list, then existing-media
     * matching and the upload callbacks fill it before requestAddOrEdit sends it.
     */
    List<AccessoriesTaskBean> listaccessoriesbean = new ArrayList<>();

    @Override
    protected EditTaskPresenter createPresenter() {
        return new EditTaskPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_release;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.edit_task), false, null);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initData() {
        // Order matters: init() sets taskId and the adapters before requestTaskDatils uses them,
        // and initListener attaches item listeners to adapters that init() created.
        mPresenter.startRequestStoragePermission(this);
        mPresenter.requestGetTaskTypeList(7);
        setHint();
        init();
        mPresenter.requestTaskDatils(6, taskId);
        initListener();
    }

    public void setHint() {
        // Each hint is wrapped in a SpannableString so one absolute-size span can shrink the hint
        // text without changing the size of typed text.
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.details_of_content));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.special_remarks));
        SpannableString stringlink = new SpannableString(getResources().getString(R.string.please_enter_link));
        // 定义hint的值，这里设置为13sp，application会自动转成px的
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        // The single span object is reused on all four strings, each time over the full length
        // from 0 to length().
        stringtitle.setSpan(span, 0, stringtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(span, 0, stringdescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringlink.setSpan(span, 0, stringlink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etDescribe.setHint(stringdescription);
        etAbstract.setHint(stringsummary);
        etEditors.setHint(stringlink);
    }

    @Override
    public void dealAgreenPermission(int code) {
        if (code == 1) {
            readyGoForResult(LocationActivity.class, MAPCODE);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // The failure payload is cast to String and shown as a toast, so the presenter must send a
        // message string on failure.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            // Flag 1 answers the combined picture-and-video upload. Each returned file is appended
            // with type code "2"; this branch makes no save call.
            showSubmitingVideoDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list
            ) {
                AccessoriesTaskBean accessoriesBeanpic = new AccessoriesTaskBean("", bean.getFilename(), "", "", "2", bean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
        } else if (flag == 2) {
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list
            ) {
                AccessoriesTaskBean accessoriesBeanpic = new AccessoriesTaskBean("", bean.getFilename(), "", "", "0", bean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            // Both times get ":59" appended to the displayed minute value, so a field showing
            // "09:30" is sent as "09:30:59".
            mPresenter.requestAddOrEdit(5, taskId, etTitle.getText().toString().trim(), etDescribe.getText().toString(),
                    etAbstract.getText().toString(), etEditors.getText().toString(),
                    "", "", taskTypeId,
                    tvStartTime.getText().toString() + ":59", tvCutoffTime.getText().toString() + ":59",
                    userId, topicId, registeraddress, registerpoint, isneed, listaccessoriesbean);
        } else if (flag == 3) {
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list
            ) {
                AccessoriesTaskBean accessoriesBeanpic = new AccessoriesTaskBean("", bean.getFilename(), "", "", "2", bean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            mPresenter.requestAddOrEdit(5, taskId, etTitle.getText().toString().trim(), etDescribe.getText().toString(),
                    etAbstract.getText().toString(), etEditors.getText().toString(),
                    "", "", taskTypeId,
                    tvStartTime.getText().toString() + ":59", tvCutoffTime.getText().toString() + ":59",
                    userId, topicId, registeraddress, registerpoint, isneed, listaccessoriesbean);
        } else if (flag == 4) {
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list
            ) {
                AccessoriesTaskBean accessoriesBeanpic = new AccessoriesTaskBean("", bean.getFilename(), "", "", "0", bean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            mPresenter.requestAddOrEdit(5, taskId, etTitle.getText().toString().trim(), etDescribe.getText().toString(),
                    etAbstract.getText().toString(), etEditors.getText().toString(),
                    "", "", taskTypeId,
                    tvStartTime.getText().toString() + ":59", tvCutoffTime.getText().toString() + ":59",
                    userId, topicId, registeraddress, registerpoint, isneed, listaccessoriesbean);
        } else if (flag == 6) {
            // Stored in a field before setData so that later attachment matching can read
            // bean.getTask().getF_Id().
            bean = (TaskDatailsBean) object;
            setData(bean);
        } else if (flag == 7) {
            List<SelectMoreTaskTypeBean> list = (List<SelectMoreTaskTypeBean>) object;
            // Appended rather than replaced, so a repeated type request would add duplicates to
            // the dialog list.
            typeBeanList.addAll(list);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // Flag 5 is the save request. When it completes with an empty payload, the code treats
        // that as success, returns RESULT_OK (-1) and closes the screen.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.task_edit_success));
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onProgress(final int progress) {
        // The percentage is posted to the UI thread so that the dialog is changed from the main
        // thread whichever thread reports progress.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.setMessage("文件上传中\n(" + progress + "%)");
            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_release:
                // Ignores a second tap on the release button within the FastClickUtils interval,
                // so only one submission is sent.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                userId = "";
                // Reads the assignees from the flow layout adapter when it exists, because chip
                // taps remove users from the adapter's data.
                list = flowLayoutAdapter != null ? flowLayoutAdapter.getData() : list;
                if (list != null && list.size() > 0) {
                    for (TaskUserBean bean : list
                    ) {
                        // Builds a comma-joined id list. Ids "a" and "b" give "a,b," here, and the
                        // trim below turns that into "a,b".
                        userId = userId + bean.getUserId() + ",";
                    }
                }
                // 去掉末尾的逗号
                if (userId.length() > 0) {
                    userId = userId.substring(0, userId.length() - 1);
                }
                // Required fields are checked in order: title, details, start time, end time,
                // assignees. The first missing one shows its toast and stops the submit.
                if (etTitle.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
                    return;
                }
                if (etDescribe.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_details));
                    return;
                }
                if (tvStartTime.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_starttime));
                    return;
                }
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_endtime));
                    return;
                }
                if (userId == null || userId.length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_assign_people));
                    return;
                }
                // Cleared so records from an earlier, interrupted submit are not sent twice.
                listaccessoriesbean.clear();
                // With no pictures and no videos there is nothing to upload, so the save request
                // goes out with an empty attachment list.
                if ((selectList == null || selectList.size() == 0) && (selectListvideo == null || selectListvideo.size() == 0)) {//可以直接传接口
                    showSubmitingDialog();
                    mPresenter.requestAddOrEdit(5, taskId, etTitle.getText().toString().trim(), etDescribe.getText().toString(),
                            etAbstract.getText().toString(), etEditors.getText().toString(),
                            "", "", taskTypeId,
                            tvStartTime.getText().toString() + ":59", tvCutoffTime.getText().toString() + ":59",
                            userId, topicId, registeraddress, registerpoint, isneed, listaccessoriesbean);
                    return;
                }

                // With both kinds present, each list is split into remote entries, which are
                // turned back into their attachment records, and local paths, which must be
                // uploaded. Which upload call runs depends on which local lists are non-empty.
                if (selectList != null && selectList.size() > 0 && selectListvideo != null && selectListvideo.size() > 0) {
                    ArrayList<String> listPic = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        // A path containing "http" came from the loaded task, since setPicOrVideo
                        // sets remote URLs as paths and the picker returns local paths.
                        if (media.getPath().contains("http")) {
                            selectOldList.add(media.getPath());
                            if (beans != null && beans.size() > 0) {
                                for (TaskDatailsBean.AttachmentsBean info : beans
                                ) {
                                    // Pictures were displayed by NormalThumbnial, falling back to
                                    // F_Source_Url, so the same two fields are compared here. The
                                    // first match wins and the loop breaks.
                                    if (info.getNormalThumbnial() != null && info.getNormalThumbnial().equals(media.getPath())||
                                            info.getF_Source_Url()!=null && info.getF_Source_Url().equals(media.getPath())) {
                                        // The existing attachment is re-sent with its original id,
                                        // name, code, type, URL and memo, tied to the loaded
                                        // task's id. bean is non-null here because beans is only
                                        // set from the details that were stored in bean.
                                        AccessoriesTaskBean accessoriesBean = new AccessoriesTaskBean(info.getF_Id(), info.getF_FullName(), info.getF_EnCode(), bean.getTask().getF_Id(), info.getF_Type() + "", info.getF_Url(), info.getF_Memo());
                                        listaccessoriesbean.add(accessoriesBean);
                                        break;
                                    }
                                }
                            }
                        } else {
                            listPic.add(media.getPath());
                        }
                    }
                    ArrayList<String> listVideo = new ArrayList<>();
                    for (LocalMedia media : selectListvideo) {
                        if (media.getPath().contains("http")) {
                            selectOldListvideo.add(media.getPath());
                            if (beans != null && beans.size() > 0) {
                                for (TaskDatailsBean.AttachmentsBean info : beans
                                ) {
                                    // Videos were displayed by F_Stream_Url, falling back to
                                    // F_Source_Url, so those two fields identify the original
                                    // attachment.
                                    if (info.getF_Stream_Url() != null && info.getF_Stream_Url().equals(media.getPath())||
                                            info.getF_Source_Url()!=null && info.getF_Source_Url().equals(media.getPath())) {
                                        AccessoriesTaskBean accessoriesBean = new AccessoriesTaskBean(info.getF_Id(), info.getF_FullName(), info.getF_EnCode(), bean.getTask().getF_Id(), info.getF_Type() + "", info.getF_Url(), info.getF_Memo());
                                        listaccessoriesbean.add(accessoriesBean);
                                        break;
                                    }
                                }
                            }
                        } else {
                            listVideo.add(media.getPath());
                        }
                    }
                    // Upload callbacks come back with flag 1 for both kinds, 3 for pictures only
                    // and 4 for videos only, and loadSuccess picks the attachment type code by
                    // that flag. If every entry was remote, the form is saved directly.
                    if (listPic.size() > 0 && listVideo.size() > 0) {
                        showSubmitingVideoDialog();
                        mPresenter.requestUploadPicAndVideoFile(1, listPic, listVideo);
                    } else if (listPic.size() > 0 && listVideo.size() == 0) {
                        showSubmitingDialog();
                        mPresenter.requestUploadPicFile(3, listPic);
                    } else if (listVideo.size() > 0 && listPic.size() == 0) {
                        showSubmitingVideoDialog();
                        mPresenter.requestUploadVideoFile(4, listVideo);
                    } else {
                        showSubmitingDialog();
                        mPresenter.requestAddOrEdit(5, taskId, etTitle.getText().toString().trim(), etDescribe.getText().toString(),
                                etAbstract.getText().toString(), etEditors.getText().toString(),
                                "", "", taskTypeId,
                                tvStartTime.getText().toString() + ":59", tvCutoffTime.getText().toString() + ":59",
                                userId, topicId, registeraddress, registerpoint, isneed, listaccessoriesbean);
                    }
                } else if (selectList != null && selectList.size() > 0) {//需要图片上传---接口
                    showSubmitingDialog();
                    ArrayList<String> listPic = new ArrayList<>();

                    for (LocalMedia media : selectList) {
                        if (media.getPath().contains("http")) {
                            selectOldList.add(media.getPath());
                            if (beans != null && beans.size() > 0) {
                                for (TaskDatailsBean.AttachmentsBean info : beans
                                ) {
                                    if (info.getNormalThumbnial() != null && info.getNormalThumbnial().equals(media.getPath())||
                                            info.getF_Source_Url()!=null && info.getF_Source_Url().equals(media.getPath())) {
                                        AccessoriesTaskBean accessoriesBean = new AccessoriesTaskBean(info.getF_Id(), info.getF_FullName(), info.getF_EnCode(), bean.getTask().getF_Id(), info.getF_Type() + "", info.getF_Url(), info.getF_Memo());
                                        listaccessoriesbean.add(accessoriesBean);
                                        break;
                                    }
                                }
                            }
                        } else {
                            listPic.add(media.getPath());
                        }
                    }
                    if (listPic.size() > 0) {
                        // Flag 3 makes loadSuccess add the uploaded pictures with type "2" and
                        // then save.
                        mPresenter.requestUploadPicFile(3, listPic);
                    } else {
                        mPresenter.requestAddOrEdit(5, taskId, etTitle.getText().toString().trim(), etDescribe.getText().toString(),
                                etAbstract.getText().toString(), etEditors.getText().toString(),
                                "", "", taskTypeId,
                                tvStartTime.getText().toString() + ":59", tvCutoffTime.getText().toString() + ":59",
                                userId, topicId, registeraddress, registerpoint, isneed, listaccessoriesbean);
                    }

                } else if (selectListvideo != null && selectListvideo.size() > 0) {//需要视频上传----接口
                    ArrayList<String> listVideo = new ArrayList<>();
                    for (LocalMedia media : selectListvideo) {
                        if (media.getPath().contains("http")) {
                            selectOldListvideo.add(media.getPath());
                            if (beans != null && beans.size() > 0) {
                                for (TaskDatailsBean.AttachmentsBean info : beans
                                ) {
                                    if (info.getF_Stream_Url() != null && info.getF_Stream_Url().equals(media.getPath())||
                                            info.getF_Source_Url()!=null && info.getF_Source_Url().equals(media.getPath())) {
                                        AccessoriesTaskBean accessoriesBean = new AccessoriesTaskBean(info.getF_Id(), info.getF_FullName(), info.getF_EnCode(), bean.getTask().getF_Id(), info.getF_Type() + "", info.getF_Url(), info.getF_Memo());
                                        listaccessoriesbean.add(accessoriesBean);
                                        break;
                                    }
                                }
                            }
                        } else {
                            listVideo.add(media.getPath());
                        }
                    }
                    if (listVideo.size() > 0) {
                        showSubmitingVideoDialog();
                        mPresenter.requestUploadVideoFile(4, listVideo);
                    } else {
                        showSubmitingDialog();
                        mPresenter.requestAddOrEdit(5, taskId, etTitle.getText().toString().trim(), etDescribe.getText().toString(),
                                etAbstract.getText().toString(), etEditors.getText().toString(),
                                "", "", taskTypeId,
                                tvStartTime.getText().toString() + ":59", tvCutoffTime.getText().toString() + ":59",
                                userId, topicId, registeraddress, registerpoint, isneed, listaccessoriesbean);
                    }

                }
                break;
            case R.id.rl_citation_column:
                // The returned user list is merged into the assignee chips in onActivityResult.
                readyGoForResult(AssignedListActivity.class, ASSIGNEDCODE);
                break;
            case R.id.iv_downline_time:
                // Opens the end-time picker at the current end time, or at the current time when
                // it is empty. The start time text is passed as the picker's other bound.
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerEnd.show(TimeUtils.getTimeNowYMDHM(), "live", tvStartTime.getText().toString(), "true");
                } else {
                    mDatePickerEnd.show(tvCutoffTime.getText().toString(), "live", tvStartTime.getText().toString(), "true");
                }
                break;
            case R.id.rl_downline_time:
                // Same behaviour as the end-time icon.
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerEnd.show(TimeUtils.getTimeNowYMDHM(), "live", tvStartTime.getText().toString(), "true");
                } else {
                    mDatePickerEnd.show(tvCutoffTime.getText().toString(), "live", tvStartTime.getText().toString(), "true");
                }
                break;
            case R.id.iv_start_time:
                // The start-time picker is given the end time text as its other bound, and its
                // last argument is "false" instead of "true".
                if (tvStartTime.getText().toString().isEmpty()) {
                    mDatePickerStart.show(TimeUtils.getTimeNowYMDHM(), "live", tvCutoffTime.getText().toString(), "false");
                } else {
                    mDatePickerStart.show(tvStartTime.getText().toString(), "live", tvCutoffTime.getText().toString(), "false");
                }
                break;
            case R.id.rl_start_time:
                if (tvStartTime.getText().toString().isEmpty()) {
                    mDatePickerStart.show(TimeUtils.getTimeNowYMDHM(), "live", tvCutoffTime.getText().toString(), "false");
                } else {
                    mDatePickerStart.show(tvStartTime.getText().toString(), "live", tvCutoffTime.getText().toString(), "false");
                }
                break;
            case R.id.ll_need:
                // The two checkboxes act as a pair: picking one unchecks the other and sets isneed
                // to the matching string.
                ivNeed.setImageResource(R.mipmap.bg_checkbox_yes);
                ivUnneed.setImageResource(R.mipmap.bg_checkbox_no);
                isneed = "true";
                break;
            case R.id.ll_unneed:
                ivNeed.setImageResource(R.mipmap.bg_checkbox_no);
                ivUnneed.setImageResource(R.mipmap.bg_checkbox_yes);
                isneed = "false";
                break;
            case R.id.rl_type:
                // The dialog receives all types plus the current selection. On confirm, it
                // replaces the type ids, the label and the selection list.
                DialogUtils.showTaskTypeMoreDialog(this, typeBeanList, selectlistDatas, new DialogSelectMoreTaskTypeCallBack() {
                    @Override
                    public void sure(String taskTypeName, String taskTypeIds, List list) {
                        taskTypeId = "";
                        taskTypeId = taskTypeIds;
                        tvType.setText(taskTypeName);
                        selectlistDatas.clear();
                        selectlistDatas.addAll(list);
                    }
                });
                break;
            case R.id.rl_topic_selection:
                Bundle bundle = new Bundle();
                // Passes the current topic id to the topic screen; the chosen name and id come
                // back under ELATEDTOPICSELECTIONCODE.
                bundle.putString("topicId", topicId);
                readyGoForResult(ElatedTopicSelectionActivity.class, ELATEDTOPICSELECTIONCODE, bundle);
                break;
            case R.id.rl_sign_in_requirements:
                // The map screen opens only after the permission callback reports code 1 in
                // dealAgreenPermission.
                mPresenter.startRequestLocationPermission(this);

                break;
        }
    }

    private void initListener() {
        // All rows and icons send their clicks to onClick, which switches on the view id.
        rlCitationColumn.setOnClickListener(this);
        ivDownlineTime.setOnClickListener(this);
        ivStartTime.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        rlType.setOnClickListener(this);
        rlTopicSelection.setOnClickListener(this);
        rlSignInRequirements.setOnClickListener(this);
        llNeed.setOnClickListener(this);
        llUnneed.setOnClickListener(this);
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    // Tapping a picture opens the library's preview at that position, over the
                    // whole picture list.
                    PictureSelector.create(EditTaskActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }

            }
        });

        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListvideo.size() > 0) {
                    // Remote videos, whose paths contain "http", are handed to
                    // HtmlPlayLookActivity by URL. Local videos use the picker library's preview.
                    if (selectListvideo.get(position).getPath().contains("http")) {//代表网址视频，直接跳转外部播放
                        Intent intent = new Intent(EditTaskActivity.this, HtmlPlayLookActivity.class);
                        intent.putExtra("videoPath", selectListvideo.get(position).getPath());
                        startActivity(intent);
                    } else {

                        PictureSelector.create(EditTaskActivity.this).themeStyle(themeId).openExternalPreview(position, selectListvideo);
                    }
                }
            }
        });

    }

    public void init() {
        // Each picker is bound to the TextView it fills; the date pickers write the chosen time
        // into tvCutoffTime and tvStartTime.
        mDatePickerEnd = TimeUtils.initDateTimePickerNowMin(this, mDatePickerEnd, tvCutoffTime);
        mDatePickerStart = TimeUtils.initDateTimePickerNowMin(this, mDatePickerStart, tvStartTime);
        // The task id comes from the "taskid" intent extra; initData then uses it to request the
        // details.
        taskId = getIntent().getStringExtra("taskid");
        themeId = R.style.picture_default_style;

        //图片视频选择
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager managervideo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(managervideo);


        // Each adapter gets its own add-button listener, so the picture grid opens the image
        // picker and the video grid opens the video picker.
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
    }

    public void setData(TaskDatailsBean bean) {
        // Attachments are loaded first, so the link field set from a type-4 attachment comes
        // before the other form fields are filled.
        setPicOrVideo(bean);
        etTitle.setText(bean.getTask().getF_FullName());
        etDescribe.setText(bean.getTask().getF_TaskDetail());
        // The formatted deadline loses its last three characters for display; on submit, ":59" is
        // appended back.
        tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_Deadline()).substring(0, TimeUtils.TimeStringT(bean.getTask().getF_Deadline()).length() - 3));
        tvStartTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).substring(0, TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).length() - 3));

        // Executors from the details become the initial assignee chips, appended to the shared
        // list.
        for (TaskDatailsBean.ExecutorBean executorBean : bean.getExecutor()
        ) {
            TaskUserBean taskUserBean = new TaskUserBean(executorBean.getRealname(), executorBean.getUserid());
            list.add(taskUserBean);
        }
        //初始化流式布局
        flowLayoutAdapter = new FlowLayoutAdapter<TaskUserBean>(list) {

            @Override
            public void bindDataToView(ViewHolder holder, int position, TaskUserBean bean) {
                holder.setText(R.id.tv, bean.getUserName());
            }

            @Override
            public void onItemClick(int position, TaskUserBean bean) {

                // Tapping a chip removes that user from the adapter's data, which submit reads
                // back to build userId.
                remove(position);
            }

            @Override
            public int getItemLayoutID(int position, TaskUserBean bean) {
                return R.layout.item_layout;
            }

        };
        FlowLayoutScrollView flts = (FlowLayoutScrollView) findViewById(R.id.flsv);
        flts.setAdapter(flowLayoutAdapter);
        tvTopicSelection.setText(bean.getReportTitleName());
        topicId = bean.getTask().getF_LinkReportTitle_Id();
        if (bean.getTask().isIsNeedRegister()) {
            isneed = "true";
            ivNeed.setImageResource(R.mipmap.bg_checkbox_yes);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_no);
        } else {
            isneed = "false";
            ivNeed.setImageResource(R.mipmap.bg_checkbox_no);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_yes);

        }
        // A null sign-in address or point becomes an empty string, both on screen and in the
        // values sent on save.
        tvSignInRequirements.setText(bean.getTask().getF_RegisterAddress()==null?"":bean.getTask().getF_RegisterAddress());
        registeraddress = bean.getTask().getF_RegisterAddress()==null?"":bean.getTask().getF_RegisterAddress();
        registerpoint = bean.getTask().getF_RegisterPoint()==null?"":bean.getTask().getF_RegisterPoint();
        String typename = "";

        // Type names and ids are joined with trailing commas and trimmed below. Types "A" (id 1)
        // and "B" (id 2) give the label "A,B" and the ids "1,2". Each one is also added to
        // selectlistDatas so the dialog opens with them checked.
        if (bean.getTypeinfo() != null && bean.getTypeinfo().size() != 0) {
            for (TaskDatailsBean.TypeInfoBean info : bean.getTypeinfo()) {
                typename = typename + info.getF_ItemName() + ",";
                taskTypeId = taskTypeId + info.getF_Id() + ",";
                SelectMoreTaskTypeBean bean1 = new SelectMoreTaskTypeBean();
                bean1.setF_Id(info.getF_Id());
                bean1.setF_ItemName(info.getF_ItemName());
                selectlistDatas.add(bean1);
            }
        }

        if (typename != null && typename.length() > 0) {
            tvType.setText(typename.substring(0, typename.length() - 1));
            taskTypeId = taskTypeId.substring(0, taskTypeId.length() - 1);
        }

        // An empty special description is replaced by the have_no text, and that text is sent on
        // save unless the user edits it.
        if (bean.getTask().getF_SpecialDescription() != null && bean.getTask().getF_SpecialDescription().length() > 0) {
            etAbstract.setText(bean.getTask().getF_SpecialDescription());
        } else {
            etAbstract.setText(UIUtils.getString(R.string.have_no));
        }
    }

    public void setPicOrVideo(TaskDatailsBean bean1) {
        // Kept in a field so submit can match remote paths back to these attachment records.
        beans = bean1.getAttachments();
        if (beans != null && beans.size() > 0) {
            for (TaskDatailsBean.AttachmentsBean bean : beans
            ) {
                // F_Type selects the target: 0 goes to the video grid, 2 to the picture grid, and
                // 4 puts the external link in the link field. When several type-4 attachments
                // exist, the last one wins.
                if (bean.getF_Type() == 0) {//视频
                    LocalMedia media = new LocalMedia();

                    // The stream URL is preferred, with the source URL as fallback, which is why
                    // submit matches on both fields.
                    if (bean.getF_Stream_Url() != null && bean.getF_Stream_Url().length() > 0) {
                        media.setPath(bean.getF_Stream_Url());
                    } else {
                        media.setPath(bean.getF_Source_Url());
                    }


                    media.setPlaypath(bean.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // Length is scaled by 1000 into a long, so 12 becomes 12000.
                    media.setDuration(bean.getLength() * 1000L);
                    selectListvideo.add(media);
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (bean.getF_Type() == 2) {//图片
                    LocalMedia media = new LocalMedia();
                    // The thumbnail URL is preferred over the source URL, which is why picture
                    // matching on submit compares both fields.
                    if (bean.getNormalThumbnial() != null && bean.getNormalThumbnial().length() > 0) {
                        media.setPath(bean.getNormalThumbnial());
                    } else {
                        media.setPath(bean.getF_Source_Url());
                    }
                    media.setPictureType("1");
                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                } else if (bean.getF_Type() == 4) {//外链
                    etEditors.setText(bean.getF_Url());

                }
            }
        }

    }

    // 自定义图片的点击事件
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 选择图片
            PictureSelector.create(EditTaskActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectList)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    //自定义视频的点击事件
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenervideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //选择视频
            PictureSelector.create(EditTaskActivity.this)
                    .openGallery(chooseModevideo)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumvideo)// 最大视频选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectListvideo)// 传入已选视频
                    .minimumCompressSize(100)// 小于100kb的文件不压缩
                    .recordVideoSecond(7200)//录制视频秒数
                    .forResult(678);
        }
    };

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK (-1) even when nothing was saved, so the calling screen receives the
        // same result as after a successful edit.
        setResult(-1);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the form keeps its previous values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList
                    ) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 678:
                    // 视频选择结果回调
                    selectListvideo = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListvideo
                    ) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                    break;
                case ASSIGNEDCODE:
                    //获取被选中的用户
                    List<TaskUserBean> listnew = (List<TaskUserBean>) data.getSerializableExtra("list");
                    list = flowLayoutAdapter != null ? flowLayoutAdapter.getData() : list;
                    // When there is no adapter yet, or the current list has users, the returned
                    // users first have equal entries removed and are then appended. This prevents
                    // duplicates as far as TaskUserBean equality matches them, and a fresh adapter
                    // is built over the merged list. With an existing but empty adapter, the users
                    // are simply added to it.
                    if (flowLayoutAdapter == null || list != null && list.size() > 0) {
                        list.removeAll(listnew);
                        list.addAll(listnew);
                        //初始化流式布局
                        flowLayoutAdapter = new FlowLayoutAdapter<TaskUserBean>(list) {

                            @Override
                            public void bindDataToView(ViewHolder holder, int position, TaskUserBean bean) {
                                holder.setText(R.id.tv, bean.getUserName());
                            }

                            @Override
                            public void onItemClick(int position, TaskUserBean bean) {

                                remove(position);
                            }

                            @Override
                            public int getItemLayoutID(int position, TaskUserBean bean) {
                                return R.layout.item_layout;
                            }

                        };
                        FlowLayoutScrollView flts = (FlowLayoutScrollView) findViewById(R.id.flsv);
                        flts.setAdapter(flowLayoutAdapter);
                    } else {
                        flowLayoutAdapter.addAll(listnew);
                    }

                    break;
                case ELATEDTOPICSELECTIONCODE:
                    // The topic screen returns the name for display and the id that is sent on
                    // save.
                    topicName = data.getStringExtra("topicname");
                    topicId = data.getStringExtra("topicid");
                    tvTopicSelection.setText(topicName);
                    break;
                case MAPCODE:
                    // Missing coordinates default to 0.
                    double latitude = data.getDoubleExtra("latitude", 0D);            //获取纬度
                    double longitude = data.getDoubleExtra("longitude", 0D);
                    String locationAddress = data.getStringExtra("address");
                    registeraddress = locationAddress;
                    // The point is stored as longitude then latitude, so 116.4 and 39.9 become
                    // "116.4,39.9".
                    registerpoint = longitude + "," + latitude;
                    tvSignInRequirements.setText(registeraddress);
                    break;
            }

        }
    }
}
