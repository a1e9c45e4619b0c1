/*
 * Edits an existing task and submits it again through the presenter. At start it asks for storage
 * permission and loads the task types (request code 7) and the task details (code 6). The details
 * fill the title, description, remarks, link, types, topic, sign-in place, executors and the
 * picture and video grids. Releasing checks the form, joins the executors' ids, rebuilds the
 * attachment list from media already on the server, and uploads any local files first; the upload
 * callbacks add the uploaded files and then send the edit as code 5. An empty result for code 5
 * counts as success and closes the screen with RESULT_OK, while topic, sign-in place, executors
 * and gallery picks come back through onActivityResult.
 */
package com.raltatec.crydcb.ui.act.taskcenter.recovertask;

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
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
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
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter results arrive through loadSuccess, loadEmpty and loadFail, keyed by the request code
 * this activity passed when it started the request; each branch below dispatches on that code.
 */
public class RecoverTaskActivity extends BaseActivity<RecoverTaskPresenter> implements RecoverTaskView {

    @BindView(R.id.tv_release) TextView tvRelease;
    /**
     * Both pickers are created in init() by TimeUtils and tied to tvCutoffTime and tvStartTime.
     * Submission reads the times from those TextViews, not from the pickers.
     */
    private CustomDatePicker mDatePickerEnd;
    private CustomDatePicker mDatePickerStart;
    @BindView(R.id.iv_downline_time) ImageView ivDownlineTime;
    @BindView(R.id.tv_cutoff_time) TextView tvCutoffTime;
    @BindView(R.id.rl_end_time) RelativeLayout rlEndTime;
    @BindView(R.id.iv_start_time) ImageView ivStartTime;
    @BindView(R.id.tv_start_time) TextView tvStartTime;
    @BindView(R.id.rl_start_time) RelativeLayout rlStartTime;
    @BindView(R.id.recyclerpicture) RecyclerView recyclerpicture;
    /**
     * Set in init() to the default picture style and used for both gallery pickers and for the
     * picture and local video previews.
     */
    private int themeId;
    @BindView(R.id.tv_citation_column) TextView tvCitationColumn;
    @BindView(R.id.rl_citation_column) RelativeLayout rlCitationColumn;
    @BindView(R.id.recyclervideo) RecyclerView recyclervideo;
    private GridImageAdapter adapterone;
    /**
     * Items in the picture grid. A path containing "http" marks an attachment already on the
     * server, added by setPicOrVideo; any other path is a local file that has to be uploaded
     * before the edit is sent. A gallery result under code 188 replaces the whole list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<String> selectOldList = new ArrayList<>();
    private GridImageAdapter adaptervideo;
    /**
     * Same as selectList but for the video grid; a gallery result under code 678 replaces it.
     */
    private List<LocalMedia> selectListvideo = new ArrayList<>();
    private List<String> selectOldListvideo = new ArrayList<>();
    /**
     * Each cap of 9 is passed both to its grid adapter and to the matching gallery picker.
     */
    private int maxSelectNum = 9;
    private int maxSelectNumvideo = 9;
    /**
     * The picture grid opens the gallery for images only and the video grid for videos only.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModevideo = PictureMimeType.ofVideo();
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.et_title) EditText etTitle;
    @BindView(R.id.et_describe) EditText etDescribe;
    @BindView(R.id.et_abstract) EditText etAbstract;
    @BindView(R.id.tv_type) TextView tvType;
    @BindView(R.id.rl_type) RelativeLayout rlType;
    @BindView(R.id.ll_go) LinearLayout ll_go;
    @BindView(R.id.flsv) FlowLayoutScrollView flsv;
    @BindView(R.id.tv_topic_selection) TextView tvTopicSelection;
    @BindView(R.id.rl_topic_selection) RelativeLayout rlTopicSelection;
    @BindView(R.id.tv_sign_in_requirements) TextView tvSignInRequirements;
    @BindView(R.id.rl_sign_in_requirements) RelativeLayout rlSignInRequirements;
    @BindView(R.id.iv_need) ImageView ivNeed;
    @BindView(R.id.ll_need) LinearLayout llNeed;
    @BindView(R.id.iv_unneed) ImageView ivUnneed;
    @BindView(R.id.ll_unneed) LinearLayout llUnneed;
    @BindView(R.id.et_editors) EditText etEditors;
    /**
     * typeBeanList holds every task type from the code 7 response and is what the type dialog
     * offers. selectlistDatas holds the chosen types: setData seeds it from the details, and each
     * dialog confirm replaces it.
     */
    List<SelectMoreTaskTypeBean> typeBeanList = new ArrayList<>();
    List<SelectMoreTaskTypeBean> selectlistDatas = new ArrayList<>();
    /**
     * Null until the details arrive or assignees are picked. Once it exists, its data is the
     * executor list, because tapping a chip removes that entry from it.
     */
    private FlowLayoutAdapter<TaskUserBean> flowLayoutAdapter;
    /**
     * Comma-joined ids of the chosen task types, for example "3,5", sent as one string.
     */
    String taskTypeId = "";
    /**
     * Read from the "taskid" intent extra in init(); used for the details request and the edit
     * request.
     */
    String taskId = "";
    String topicName = "";
    String topicId = "";
    /**
     * Comma-joined executor ids, rebuilt from scratch on every release tap.
     */
    String userId = "";
    /**
     * Request codes for the started activities, handled in onActivityResult. The two gallery
     * pickers use the literal codes 188 and 678 instead.
     */
    final int ASSIGNEDCODE = 100, ELATEDTOPICSELECTIONCODE = 101, MAPCODE = 102;
    /**
     * Task details from the code 6 response. Every edit request reads the task status from it, so
     * a submission relies on the details having arrived.
     */
    TaskDatailsBean bean;
    /**
     * registerpoint is built as longitude, a comma and latitude, e.g. 104.06 and 30.67 give
     * "104.06,30.67". Both fields default to "" because null values from the
     * details are replaced with "".
     */
    String registeraddress = "", registerpoint = "";
    /**
     * Executors shown as chips. setData appends the loaded executors, and the assignee picker
     * result is merged in.
     */
    List<TaskUserBean> list = new ArrayList<>();
    /**
     * "true" or "false" once the details load or one of the two options is tapped; "" before that.
     */
    String isneed = "";
    /**
     * Attachments sent with the edit. Each release tap clears it, then fills it with remote
     * attachments that match a grid item; the upload callbacks then append the newly uploaded
     * files.
     */
    List<AccessoriesTaskBean> listaccessoriesbean = new ArrayList<>();
    /**
     * Attachments of the loaded task, kept so grid paths that point to the server can be mapped
     * back to their full attachment records on submit.
     */
    List<TaskDatailsBean.AttachmentsBean> beans;

    @Override
    protected RecoverTaskPresenter createPresenter() {
        return new RecoverTaskPresenter(this);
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
        setShowTitle(true, getResources().getString(R.string.recover_release_task), false, null);
    }

    @Override
    protected void initData() {
        mPresenter.startRequestStoragePermission(this);
        mPresenter.requestGetTaskTypeList(7);
        setHint();
        // init() has to run before the details request: it reads taskId from the intent, which the
        // request needs, and it creates the grid adapters that setPicOrVideo fills when the
        // details come back.
        init();
        // The details response (code 6) fills the form and adds the executors to the chips. Until
        // it arrives, tv_release and the assignee list work on list alone.
        mPresenter.requestTaskDatils(6, taskId);
        // Listeners come last because initListener sets item clicks on the adapters made in
        // init().
        initListener();
    }

    /**
     * Wraps each hint in an AbsoluteSizeSpan of 13 dip over its whole length, so the hints draw at
     * that size whatever text size the EditTexts use. One span object is set on all four strings.
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.details_of_content));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.special_remarks));
        SpannableString stringlink = new SpannableString(getResources().getString(R.string.please_enter_link));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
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
        // Only a grant with code 1 does anything: it opens the map picker, whose result comes back
        // under MAPCODE.
        if (code == 1) {
            readyGoForResult(LocationActivity.class, MAPCODE);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        // Any refusal, whatever its code, shows the same permission tip.
        showPermissionTip();
    }

    @Override
    public void loadStart(Object data, int requestCode) {
    }

    @Override
    public void loadFail(Object data, int requestCode) {
        // Failure data is cast to String and shown as a centred toast, so the presenter is
        // expected to pass an error message.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadSuccess(Object data, int requestCode) {
        // Files uploaded under code 1 are recorded as pictures with type "2", the value
        // setPicOrVideo reads as a picture. They get an empty id and task id, plus the file name
        // and path. This branch never submits.
        if (requestCode == 1) {
            List<FileBean> paths = (List<FileBean>) data;
            for (FileBean string : paths) {
                AccessoriesTaskBean accessoriesBeanpic = new AccessoriesTaskBean("", string.getFilename(), "", "", "2", string.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }

        }
        // Files reported under code 2 are recorded as videos with type "0", the value
        // setPicOrVideo reads as a video. This is the branch that sends the edit after a combined
        // upload, so the pictures recorded under code 1 go out with it.
        if (requestCode == 2) {
            List<FileBean> paths = (List<FileBean>) data;
            for (FileBean string:paths) {
                AccessoriesTaskBean accessoriesBeanpic = new AccessoriesTaskBean("", string.getFilename(), "", "", "0", string.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            // Sends the edit as code 5 with the full listaccessoriesbean, holding both the remote
            // attachments matched in onClick and the files just uploaded. Each time string is sent
            // with ":59" appended, and the task status is taken from the loaded details.
            mPresenter.requestEditAndRecover(5, taskId, etTitle.getText().toString().trim(),
                    etDescribe.getText().toString(),
                    etAbstract.getText().toString(),
                    etEditors.getText().toString(),
                    "",
                    "",
                    taskTypeId,
                    tvStartTime.getText().toString() + ":59",
                    tvCutoffTime.getText().toString() + ":59",
                    userId,
                    topicId,
                    registeraddress,
                    registerpoint,
                    this.bean.getTask().getF_TaskStatus() + "",
                    isneed,
                    listaccessoriesbean);
        }
        // Code 3 answers an upload of pictures alone. The files are recorded as type "2" and the
        // edit is sent at once.
        if (requestCode == 3) {
            List<FileBean> paths = (List<FileBean>) data;
            for (FileBean string : paths) {
                AccessoriesTaskBean accessoriesBeanpic = new AccessoriesTaskBean("", string.getFilename(), "", "", "2", string.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            mPresenter.requestEditAndRecover(5, taskId, etTitle.getText().toString().trim(),
                    etDescribe.getText().toString(),
                    etAbstract.getText().toString(),
                    etEditors.getText().toString(),
                    "",
                    "",
                    taskTypeId,
                    tvStartTime.getText().toString() + ":59",
                    tvCutoffTime.getText().toString() + ":59",
                    userId,
                    topicId,
                    registeraddress,
                    registerpoint,
                    this.bean.getTask().getF_TaskStatus() + "",
                    isneed,
                    listaccessoriesbean);
        }
        // Code 4 answers an upload of videos alone. The files are recorded as type "0" and the
        // edit is sent at once.
        if (requestCode == 4) {
            List<FileBean> paths = (List<FileBean>) data;
            for (FileBean string : paths) {
                AccessoriesTaskBean accessoriesBeanpic = new AccessoriesTaskBean("", string.getFilename(), "", "", "0", string.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            mPresenter.requestEditAndRecover(5, taskId, etTitle.getText().toString().trim(),
                    etDescribe.getText().toString(),
                    etAbstract.getText().toString(),
                    etEditors.getText().toString(),
                    "",
                    "",
                    taskTypeId,
                    tvStartTime.getText().toString() + ":59",
                    tvCutoffTime.getText().toString() + ":59",
                    userId,
                    topicId,
                    registeraddress,
                    registerpoint,
                    this.bean.getTask().getF_TaskStatus() + "",
                    isneed,
                    listaccessoriesbean);
        }
        // The details are kept in bean, because every later submission reads the task status from
        // it.
        if (requestCode == 6) {
            bean = (TaskDatailsBean) data;
            setData(bean);
        }
        // The types are appended without clearing, so typeBeanList holds whatever every code 7
        // response has delivered.
        if (requestCode == 7) {
            List<SelectMoreTaskTypeBean> datas = (List<SelectMoreTaskTypeBean>) data;
            typeBeanList.addAll(datas);
        }

    }

    @Override
    public void loadEmpty(Object data, int requestCode) {
        // The edit request signals success through an empty result, not through loadSuccess.
        // Success toasts, returns RESULT_OK to the caller and closes the screen.
        if (requestCode == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.recover_release_task_success));
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                // Reset first so ids from an earlier tap that failed validation don't pile up.
                userId = "";
                // Reads the executors from the chip adapter once it exists, so chips removed by
                // tapping are left out.
                list = flowLayoutAdapter != null ? flowLayoutAdapter.getData() : list;
                if (list != null && list.size() > 0) {
                    for (TaskUserBean bean : list) {
                        userId = userId + bean.getUserId() + ",";
                    }
                }
                // Drops the trailing comma; for example ids 12 and 34 build "12,34," and become
                // "12,34". With no executors userId stays "" and the executor check below stops
                // the release.
                if (userId.length() > 0) {
                    userId = userId.substring(0, userId.length() - 1);
                }
                // The checks run in order: title, description, start time, end time, executors.
                // The first failure toasts and returns before the attachment list is touched. The
                // title is checked untrimmed but sent trimmed.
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
                // Remote (already uploaded) attachments are kept as they are; local files are uploaded first
                listaccessoriesbean.clear();
                // Four cases: both grids have items, only pictures, only videos, or neither. In
                // the first three, each grid's items are split into remote attachments and local
                // files to upload.
                if ((selectList != null && selectList.size() != 0) || (selectListvideo != null && selectListvideo.size() != 0)) {
                    if (selectList != null && selectList.size() != 0 && selectListvideo != null && selectListvideo.size() != 0) {
                        ArrayList<String> pathspics = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            // A path containing "http" is treated as already on the server. It is
                            // matched against the loaded attachments by normal thumbnail or source
                            // URL, the same two fields setPicOrVideo used to build a picture path,
                            // and the matching record is rebuilt with its id, code, type, url and
                            // memo under this task's id. The break keeps only the first match. A
                            // remote path with no match adds nothing.
                            if (localMedia.getPath().contains("http")) {
                                selectOldList.add(localMedia.getPath());
                                if (beans != null && beans.size() > 0) {
                                    for (TaskDatailsBean.AttachmentsBean info : beans) {
                                        if ((info.getNormalThumbnial() != null && info.getNormalThumbnial().equals(localMedia.getPath())) || (info.getF_Source_Url() != null && info.getF_Source_Url().equals(localMedia.getPath()))) {
                                            AccessoriesTaskBean accessoriesBean = new AccessoriesTaskBean(
                                                    info.getF_Id(),
                                                    info.getF_FullName(),
                                                    info.getF_EnCode(),
                                                    bean.getTask().getF_Id(),
                                                    info.getF_Type() + "",
                                                    info.getF_Url(),
                                                    info.getF_Memo());
                                            listaccessoriesbean.add(accessoriesBean);
                                            break;
                                        }

                                    }
                                }
                            } else {
                                // Local files are only queued here; they are uploaded together
                                // after the loop.
                                pathspics.add(localMedia.getPath());
                            }
                        }
                        ArrayList<String> pathsvideo = new ArrayList<>();
                        for (LocalMedia localMedia : selectListvideo) {
                            if (localMedia.getPath().contains("http")) {
                                selectOldListvideo.add(localMedia.getPath());
                                if (beans != null && beans.size() > 0) {
                                    for (TaskDatailsBean.AttachmentsBean info : beans) {
                                        // Videos are matched by stream or source URL, the same two
                                        // fields setPicOrVideo chose from for a video path.
                                        if ((info.getF_Stream_Url() != null && info.getF_Stream_Url().equals(localMedia.getPath())) || (info.getF_Source_Url() != null && info.getF_Source_Url().equals(localMedia.getPath()))) {
                                            AccessoriesTaskBean accessoriesBean = new AccessoriesTaskBean(
                                                    info.getF_Id(),
                                                    info.getF_FullName(),
                                                    info.getF_EnCode(),
                                                    bean.getTask().getF_Id(),
                                                    info.getF_Type() + "",
                                                    info.getF_Url(),
                                                    info.getF_Memo());
                                            listaccessoriesbean.add(accessoriesBean);
                                            break;
                                        }

                                    }
                                }
                            } else {
                                pathsvideo.add(localMedia.getPath());
                            }
                        }
                        // Only local files are uploaded: both kinds go together as code 1,
                        // pictures alone as code 3 and videos alone as code 4, and loadSuccess
                        // sends the edit once the upload reports back. When every item is remote,
                        // the edit is sent straight away.
                        if(pathspics.size()>0&&pathsvideo.size()>0){
                            mPresenter.requestUploadPicAndVideoFile(1, pathspics, pathsvideo);
                        }else if(pathspics.size()>0&&pathsvideo.size()==0){
                            mPresenter.requestUploadPicFile(3, pathspics);
                        }else if(pathsvideo.size()>0&&pathspics.size()==0){
                            mPresenter.requestUploadVideoFile(4,pathsvideo);
                        }else{
                            // Of the direct submissions in onClick, only this one shows the
                            // submitting dialog first.
                            showSubmitingDialog();
                            mPresenter.requestEditAndRecover(5, taskId, etTitle.getText().toString().trim(),
                                    etDescribe.getText().toString(),
                                    etAbstract.getText().toString(),
                                    etEditors.getText().toString(),
                                    "",
                                    "",
                                    taskTypeId,
                                    tvStartTime.getText().toString() + ":59",
                                    tvCutoffTime.getText().toString() + ":59",
                                    userId,
                                    topicId,
                                    registeraddress,
                                    registerpoint,
                                    this.bean.getTask().getF_TaskStatus() + "",
                                    isneed,
                                    listaccessoriesbean);
                        }

                    } else if (selectList != null && selectList.size() > 0) {
                        ArrayList<String> pathspics = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            if (localMedia.getPath().contains("http")) {
                                selectOldList.add(localMedia.getPath());
                                if (beans != null && beans.size() > 0) {
                                    for (TaskDatailsBean.AttachmentsBean info : beans) {
                                        if ((info.getNormalThumbnial() != null && info.getNormalThumbnial().equals(localMedia.getPath())) || (info.getF_Source_Url() != null && info.getF_Source_Url().equals(localMedia.getPath()))) {
                                            AccessoriesTaskBean accessoriesBean = new AccessoriesTaskBean(
                                                    info.getF_Id(),
                                                    info.getF_FullName(),
                                                    info.getF_EnCode(),
                                                    bean.getTask().getF_Id(),
                                                    info.getF_Type() + "",
                                                    info.getF_Url(),
                                                    info.getF_Memo());
                                            listaccessoriesbean.add(accessoriesBean);
                                            break;
                                        }

                                    }
                                }
                            } else {
                                pathspics.add(localMedia.getPath());
                            }
                        }
                        // With only pictures selected, any local picture means an upload under
                        // code 3; otherwise the edit goes out now with just the matched remote
                        // attachments.
                        if (pathspics.size() > 0) {
                            mPresenter.requestUploadPicFile(3, pathspics);
                        } else {
                            mPresenter.requestEditAndRecover(5, taskId, etTitle.getText().toString().trim(),
                                    etDescribe.getText().toString(),
                                    etAbstract.getText().toString(),
                                    etEditors.getText().toString(),
                                    "",
                                    "",
                                    taskTypeId,
                                    tvStartTime.getText().toString() + ":59",
                                    tvCutoffTime.getText().toString() + ":59",
                                    userId,
                                    topicId,
                                    registeraddress,
                                    registerpoint,
                                    this.bean.getTask().getF_TaskStatus() + "",
                                    isneed,
                                    listaccessoriesbean);
                        }

                    } else {
                        ArrayList<String> pathsvideo = new ArrayList<>();
                        for (LocalMedia localMedia : selectListvideo) {
                            if (localMedia.getPath().contains("http")) {
                                selectOldListvideo.add(localMedia.getPath());
                                if (beans != null && beans.size() > 0) {
                                    for (TaskDatailsBean.AttachmentsBean info : beans) {
                                        if ((info.getF_Stream_Url() != null && info.getF_Stream_Url().equals(localMedia.getPath())) || (info.getF_Source_Url() != null && info.getF_Source_Url().equals(localMedia.getPath()))) {
                                            AccessoriesTaskBean accessoriesBean = new AccessoriesTaskBean(
                                                    info.getF_Id(),
                                                    info.getF_FullName(),
                                                    info.getF_EnCode(),
                                                    bean.getTask().getF_Id(),
                                                    info.getF_Type() + "",
                                                    info.getF_Url(),
                                                    info.getF_Memo());
                                            listaccessoriesbean.add(accessoriesBean);
                                            break;
                                        }

                                    }
                                }
                            } else {
                                pathsvideo.add(localMedia.getPath());
                            }
                        }
                        // With only videos selected, any local video means an upload under code 4;
                        // otherwise the edit goes out now with the matched remote videos.
                        if (pathsvideo.size() > 0) {
                            mPresenter.requestUploadVideoFile(4, pathsvideo);
                        } else {
                            mPresenter.requestEditAndRecover(5, taskId, etTitle.getText().toString().trim(),
                                    etDescribe.getText().toString(),
                                    etAbstract.getText().toString(),
                                    etEditors.getText().toString(),
                                    "",
                                    "",
                                    taskTypeId,
                                    tvStartTime.getText().toString() + ":59",
                                    tvCutoffTime.getText().toString() + ":59",
                                    userId,
                                    topicId,
                                    registeraddress,
                                    registerpoint,
                                    this.bean.getTask().getF_TaskStatus() + "",
                                    isneed,
                                    listaccessoriesbean);
                        }

                    }
                } else {
                    // Both grids are empty, so the edit is sent with the attachment list just
                    // cleared, that is, with no attachments.
                    mPresenter.requestEditAndRecover(5, taskId, etTitle.getText().toString().trim(),
                            etDescribe.getText().toString(),
                            etAbstract.getText().toString(),
                            etEditors.getText().toString(),
                            "",
                            "",
                            taskTypeId,
                            tvStartTime.getText().toString() + ":59",
                            tvCutoffTime.getText().toString() + ":59",
                            userId,
                            topicId,
                            registeraddress,
                            registerpoint,
                            this.bean.getTask().getF_TaskStatus() + "",
                            isneed,
                            listaccessoriesbean);
                }
                break;
            case R.id.iv_downline_time:
            case R.id.rl_downline_time:
                // The end picker opens on the current cutoff time, or on now when none is set. It
                // also gets the start time text and "true"; the start picker below mirrors this
                // with the cutoff text and "false".
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerEnd.show(TimeUtils.getTimeNowYMDHM(), "live", tvStartTime.getText().toString(), "true");
                } else {
                    mDatePickerEnd.show(tvCutoffTime.getText().toString(), "live", tvStartTime.getText().toString(), "true");
                }
                break;
            case R.id.iv_start_time:
            case R.id.rl_start_time:
                if (tvStartTime.getText().toString().isEmpty()) {
                    mDatePickerStart.show(TimeUtils.getTimeNowYMDHM(), "live", tvCutoffTime.getText().toString(), "false");
                } else {
                    mDatePickerStart.show(tvStartTime.getText().toString(), "live", tvCutoffTime.getText().toString(), "false");
                }
                break;
            case R.id.ll_need:
                // Both checkbox icons are set on every tap so exactly one appears checked, and
                // isneed holds the matching string.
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
                // The dialog gets every loaded type plus the current selection. On confirm, the
                // joined id string, the shown names and the selection list are all replaced by
                // what the dialog returns.
                DialogUtils.showTaskTypeMoreDialog(this, typeBeanList, selectlistDatas,
                        new DialogSelectMoreTaskTypeCallBack() {
                            @Override
                            public void sure(String taskTypeName, String taskTypeId,
                                             List list) {
                                RecoverTaskActivity.this.taskTypeId = "";
                                RecoverTaskActivity.this.taskTypeId = taskTypeId;
                                tvType.setText(taskTypeName);
                                selectlistDatas.clear();
                                selectlistDatas.addAll(list);
                            }
                        });
                break;
            case R.id.ll_go:
                // The picked assignees come back under ASSIGNEDCODE and are merged into the chips.
                readyGoForResult(AssignedListActivity.class, ASSIGNEDCODE);
                break;
            case R.id.rl_topic_selection:
                Bundle bundle1 = new Bundle();
                // The current topic id is passed to the topic picker under the key "topicId"; the
                // picker's result is handled under ELATEDTOPICSELECTIONCODE.
                bundle1.putString("topicId", topicId);
                readyGoForResult(ElatedTopicSelectionActivity.class, ELATEDTOPICSELECTIONCODE, bundle1);
                break;
            case R.id.rl_sign_in_requirements:
                // Only asks for the permission here; the map picker opens from
                // dealAgreenPermission once it is granted.
                mPresenter.startRequestLocationPermission(this);
                break;
        }
    }

    private void initListener() {
        ll_go.setOnClickListener(this);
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

                // Tapping a picture previews the whole picture list starting at that position;
                // nothing happens on an empty list.
                if (selectList.size() > 0) {
                    PictureSelector.create(RecoverTaskActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                if (selectListvideo.size() > 0) {
                    // Videos whose path contains "http" are played by HtmlPlayLookActivity, which
                    // gets the path under the "videoPath" extra. Local videos use the gallery's
                    // own preview.
                    if (selectListvideo.get(position).getPath().contains("http")) {
                        Intent intent = new Intent(RecoverTaskActivity.this, HtmlPlayLookActivity.class);
                        intent.putExtra("videoPath", selectListvideo.get(position).getPath());
                        startActivity(intent);
                    } else {
                        PictureSelector.create(RecoverTaskActivity.this).themeStyle(themeId).openExternalPreview(position, selectListvideo);
                    }
                }
            }
        });
    }

    public void init() {
        // Each picker is created with its target TextView and stored in its field, and onClick
        // later shows that picker.
        mDatePickerEnd = TimeUtils.initDateTimePickerNowMin(this, mDatePickerEnd, tvCutoffTime);
        mDatePickerStart = TimeUtils.initDateTimePickerNowMin(this, mDatePickerStart, tvStartTime);
        // Null if the caller gave no "taskid" extra; the details request and every edit then carry
        // that null.
        taskId = getIntent().getStringExtra("taskid");
        themeId = R.style.picture_default_style;
        // Both grids use four columns, each with its own layout manager, since a RecyclerView
        // needs its own manager.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managervideo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(managervideo);
        // Each adapter is given its backing list, its cap and type 1. onActivityResult swaps the
        // lists for new objects, so it calls setList again instead of only notifying.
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
        // Attachments go first, filling the two grids and the link field.
        setPicOrVideo(bean);
        etTitle.setText(bean.getTask().getF_FullName());
        etDescribe.setText(bean.getTask().getF_TaskDetail());
        // Executors are appended to list, not replacing it. The chip adapter is then built over
        // that list, and tapping a chip removes it.
        for (TaskDatailsBean.ExecutorBean executorBean : bean.getExecutor()) {
            TaskUserBean taskUserBean = new TaskUserBean(executorBean.getRealname(), executorBean.getUserid());
            list.add(taskUserBean);
        }
        flowLayoutAdapter = new FlowLayoutAdapter<TaskUserBean>(list) {
            @Override
            public int getItemLayoutID(int position, TaskUserBean bean) {
                return R.layout.item_layout;
            }

            @Override
            public void bindDataToView(ViewHolder holder, int position, TaskUserBean bean) {
                holder.setText(R.id.tv, bean.getUserName());
            }

            @Override
            public void onItemClick(int position, TaskUserBean bean) {
                remove(position);
            }
        };
        ((FlowLayoutScrollView) findViewById(R.id.flsv)).setAdapter(flowLayoutAdapter);
        // The topic name is only shown; topicId is what the edit sends.
        tvTopicSelection.setText(bean.getReportTitleName());
        topicId = bean.getTask().getF_LinkReportTitle_Id();
        // The sign-in flag sets both the isneed string and the two checkbox icons.
        if (bean.getTask().isIsNeedRegister()) {
            isneed = "true";
            ivNeed.setImageResource(R.mipmap.bg_checkbox_yes);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_no);
        } else {
            isneed = "false";
            ivNeed.setImageResource(R.mipmap.bg_checkbox_no);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_yes);
        }
        tvSignInRequirements.setText(bean.getTask().getF_RegisterAddress());
        // The address field shows the raw value, but the fields sent with the edit hold "" in
        // place of null.
        registeraddress = bean.getTask().getF_RegisterAddress() == null ? "" : bean.getTask().getF_RegisterAddress();
        registerpoint = bean.getTask().getF_RegisterPoint() == null ? "" : bean.getTask().getF_RegisterPoint();
        String typename = "";
        // Joins the type names for display and the ids for sending, each with a trailing comma.
        // For example types A (id 3) and B (id 5) give "A,B," and "3,5,", trimmed to "A,B" and
        // "3,5". The ids are appended to taskTypeId's current value, which is "" unless the dialog
        // was confirmed before the details arrived.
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
        // A null or empty special description shows the "have_no" text, and that text is what
        // etAbstract sends unless the user changes it.
        if (bean.getTask().getF_SpecialDescription() == null || bean.getTask().getF_SpecialDescription().length() <= 0) {
            etAbstract.setText(UIUtils.getString(R.string.have_no));
        } else {
            etAbstract.setText(bean.getTask().getF_SpecialDescription());
        }
    }

    /**
     * Opens the image gallery with the current pictures preselected, at least 1 and at most 9. The
     * result returns under code 188.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(RecoverTaskActivity.this)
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
                    .forResult(188);
        }
    };

    public void setPicOrVideo(TaskDatailsBean bean1) {
        // Attachment type 0 becomes a video item, type 2 a picture item and type 4 the link text;
        // any other type is skipped.
        beans = bean1.getAttachments();
        if (beans != null && beans.size() > 0) {
            for (TaskDatailsBean.AttachmentsBean bean : beans) {
                if (bean.getF_Type() == 0) {
                    LocalMedia media = new LocalMedia();
                    // A video path prefers the stream URL and falls back to the source URL. The
                    // release matching checks the same two fields, so a loaded video maps back to
                    // its record.
                    if (bean.getF_Stream_Url() != null && bean.getF_Stream_Url().length() > 0) {
                        media.setPath(bean.getF_Stream_Url());
                    } else {
                        media.setPath(bean.getF_Source_Url());
                    }
                    media.setPlaypath(bean.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // The length is multiplied by 1000 into a long, so 12 becomes 12000.
                    media.setDuration(bean.getLength() * 1000L);
                    selectListvideo.add(media);
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (bean.getF_Type() == 2) {
                    LocalMedia media = new LocalMedia();
                    // A picture path prefers the normal thumbnail and falls back to the source
                    // URL, the same pair the release matching checks.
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
                    // A type 4 attachment fills the link field with its URL; with several, the
                    // last one in the list wins.
                    etEditors.setText(bean.getF_Url());
                }
            }
        }

    }


    /**
     * Opens the video gallery with the current videos preselected, at least 1 and at most 9. The
     * result returns under code 678.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenervideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(RecoverTaskActivity.this)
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
                    .forResult(678);
        }
    };

    /**
     * The result is set before super.onBackPressed(), which already starts finishing the activity.
     * The explicit finish() repeats it.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the lists, topic, location and executors stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The gallery result replaces the whole picture list, so anything not returned
                    // by the picker leaves the grid.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 678:
                    // The video result replaces the whole video list in the same way.
                    selectListvideo = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListvideo) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                    break;
                case ELATEDTOPICSELECTIONCODE:
                    // The topic picker returns its choice under the "topicname" and "topicid"
                    // extras.
                    topicName = data.getStringExtra("topicname");
                    topicId = data.getStringExtra("topicid");
                    tvTopicSelection.setText(topicName);
                    break;
                case MAPCODE:
                    // If no coordinates are returned, they default to 0.0, giving the point
                    // "0.0,0.0".
                    double latitude = data.getDoubleExtra("latitude", 0.0);
                    double longitude = data.getDoubleExtra("longitude", 0.0);
                    String locationAddress = data.getStringExtra("address");
                    // The address is stored as returned, without the null-to-"" step setData
                    // applies.
                    registeraddress = locationAddress;
                    // The two coordinates are joined with a comma, longitude first, e.g.
                    // "104.06,30.67".
                    registerpoint = longitude + "," + latitude;
                    tvSignInRequirements.setText(registeraddress);
                    break;
                case ASSIGNEDCODE:
                    // The picked users arrive as a Serializable list under the "list" extra.
                    List<TaskUserBean> listnew = (List<TaskUserBean>) data.getSerializableExtra("list");
                    list = flowLayoutAdapter != null ? flowLayoutAdapter.getData() : list;
                    // When no adapter exists yet, or the current list has entries, users equal to
                    // picked ones are removed before all picked users are added, so picks replace
                    // equal entries instead of doubling them. A new chip adapter is then built
                    // over the merged list.
                    if (flowLayoutAdapter == null || list != null && list.size() > 0) {
                        list.removeAll(listnew);
                        list.addAll(listnew);
                        flowLayoutAdapter = new FlowLayoutAdapter<TaskUserBean>(list) {
                            @Override
                            public int getItemLayoutID(int position, TaskUserBean bean) {
                                return R.layout.item_layout;
                            }

                            @Override
                            public void bindDataToView(ViewHolder holder, int position, TaskUserBean bean) {
                                holder.setText(R.id.tv, bean.getUserName());
                            }

                            @Override
                            public void onItemClick(int position, TaskUserBean bean) {
                                remove(position);
                            }
                        };
                        ((FlowLayoutScrollView) findViewById(R.id.flsv)).setAdapter(flowLayoutAdapter);
                    } else {
                        // Reached only when an adapter exists but its list is empty; the picked
                        // users are added through the adapter itself.
                        flowLayoutAdapter.addAll(listnew);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once the base activity has done its
        // own setup.
        ButterKnife.bind(this);
    }
}
