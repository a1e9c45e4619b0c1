/*
 * Lets a user compose and publish a task: title, details, remarks, link, start and cutoff times,
 * assignees, topic, task type, sign-in place, and picture and video attachments. initData requests
 * permissions and the task-type list, then builds the form, prefilling it when a topic bean
 * arrives in the intent. Publishing in onClick validates the form and splits the chosen media into
 * hosted paths, which are reused as attachment records, and local paths, which are uploaded
 * through the presenter. loadSuccess turns each upload result into attachments and calls
 * requestAddOrEdit with flag 5. Child screens return through onActivityResult, and AMap fixes fill
 * the sign-in address only while it is empty.
 */
package com.raltatec.crydcb.ui.act.taskcenter.taskrelease;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseProgressActivity;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.newstopics.TopicDetailsBean;
import com.raltatec.crydcb.bean.taskcenter.AccessoriesTaskBean;
import com.raltatec.crydcb.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raltatec.crydcb.bean.taskcenter.TaskUserBean;
import com.raltatec.crydcb.ui.act.newstopics.elatedtopicselection.ElatedTopicSelectionActivity;
import com.raltatec.crydcb.ui.act.signinmap.LocationActivity;
import com.raltatec.crydcb.ui.act.taskcenter.assigned.AssignedListActivity;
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

/**
 * Acts as the presenter's view: presenter results arrive in loadSuccess, loadEmpty and loadFail
 * with an int flag naming the request (1 picture and video upload, 2 and 3 picture-side results, 4
 * video upload, 5 submit, 6 task types). It also receives AMap fixes through onLocationChanged.
 */
public class TaskReleaseActivity extends BaseProgressActivity<TaskReleasePresenter> implements TaskReleaseView, AMapLocationListener {
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    /**
     * Built in init, each bound to the TextView it writes into; show() also receives the other
     * time field's current text.
     */
    private CustomDatePicker mDatePickerEnd;
    private CustomDatePicker mDatePickerStart;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.rl_topic_selection)
    RelativeLayout rlTopicSelection;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    /**
     * Holds the chosen assignees shown as chips in flsv; its data is read at submit to build
     * userId and is replaced in onActivityResult when a new selection is merged in.
     */
    private FlowLayoutAdapter<TaskUserBean> flowLayoutAdapter;
    @BindView(R.id.tv_topic_selection)
    TextView tvTopicSelection;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.tv_num)
    TextView tvNum;


    /**
     * Both grid adapters are handed the very list objects held in selectList and selectListvideo,
     * so whenever those fields are reassigned the adapter must be given the new list with setList
     * again.
     */
    private GridImageAdapter adapterone;
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<String> selectOldList = new ArrayList<>();
    private GridImageAdapter adaptervideo;
    private List<LocalMedia> selectListvideo = new ArrayList<>();
    private List<String> selectOldListvideo = new ArrayList<>();

    /**
     * Caps on how many items each gallery may return; the same values are set on the grid adapters
     * as their maximum.
     */
    private int maxSelectNum = 9;
    private int maxSelectNumvideo = 9;
    private int themeId;
    /**
     * Media kinds for the two galleries: the picture picker shows only images and the video picker
     * only videos.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModevideo = PictureMimeType.ofVideo();
    /**
     * Topic read from the intent extra "bean"; may be null, in which case nothing is prefilled.
     * Its report-title id is copied into the attachment record rebuilt for each hosted file.
     */
    TopicDetailsBean bean;
    /**
     * Attachments of an existing topic, set only by setPicOrVideo; onClick searches it to rebuild
     * the record for each hosted path.
     */
    List<TopicDetailsBean.AttachmentsBean> beans;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    /**
     * Options for the task-type dialog, filled from the flag 6 response; addAll appends, so a
     * second response adds to the list rather than replacing it.
     */
    List<SelectMoreTaskTypeBean> typeBeanList = new ArrayList<>();
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    /**
     * Types chosen in the dialog, handed back to the dialog on each opening and replaced wholesale
     * by its callback.
     */
    List<SelectMoreTaskTypeBean> selectlistDatas = new ArrayList<>();
    /**
     * Sent with the task: topicId comes from the prefilled bean or the topic screen, userId is
     * rebuilt as a comma-joined list on each submit, and isneed is the text "true" or "false" set
     * by the need/unneed toggles, starting as unneeded.
     */
    String topicId = "";
    String userId = "";
    String isneed = "false";
    /**
     * Request codes for the assignee, topic and map screens; onActivityResult dispatches on them
     * together with the picker codes 188 and 678, so all five must stay distinct.
     */
    final int ASSIGNEDCODE = 100;
    final int ELATEDTOPICSELECTIONCODE = 101;
    final int MAPCODE = 102;
    String topicName;
    /**
     * Set only by the task-type dialog callback; if no type was picked it is still null when the
     * task is submitted.
     */
    String taskTypeId;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_sign_in_requirements)
    TextView tvSignInRequirements;
    @BindView(R.id.rl_sign_in_requirements)
    RelativeLayout rlSignInRequirements;
    @BindView(R.id.iv_need)
    ImageView ivNeed;
    @BindView(R.id.ll_need)
    LinearLayout llNeed;
    @BindView(R.id.ll_unneed)
    LinearLayout llUnneed;
    @BindView(R.id.iv_unneed)
    ImageView ivUnneed;
    @BindView(R.id.ll_go)
    LinearLayout ll_go;
    @BindView(R.id.flsv)
    FlowLayoutScrollView flsv;

    /**
     * Last fix as text, kept between onLocationChanged calls and parsed back with Double.valueOf
     * when the next fix arrives.
     */
    private String mLat, mLng;
    private AMapLocationClientOption mLocationOption;
    /**
     * Created lazily in initMap and released in onDestroy, which nulls it so a later initMap
     * builds a fresh client.
     */
    private AMapLocationClient mlocationClient;

    /**
     * Sign-in place sent with the task; registerpoint is longitude then latitude joined by a
     * comma, so lng 116.4 and lat 39.9 give "116.4,39.9". Both stay empty, and are submitted
     * empty, until the map screen or a location fix sets them.
     */
    String registeraddress = "";
    String registerpoint = "";

    @Override
    protected TaskReleasePresenter createPresenter() {
        // The presenter gets this activity as its view, so its results come back through the load
        // callbacks below.
        return new TaskReleasePresenter(this);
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
        setShowTitle(true, getResources().getString(R.string.release_task), false, null);
    }

    @Override
    public void showLoading() {

    }


    @Override
    protected void initData() {
        // Order matters: the storage permission and task-type (flag 6) requests start first, then
        // the form is built. init must run before initListener, because initListener attaches
        // listeners to adapterone and adaptervideo, which init creates.
        mPresenter.startRequestStoragePermission(this);
        mPresenter.requestGetTaskTypeList(6);
        setHint();
        init();
        initListener();
    }

    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.details_of_content));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.special_remarks));
        SpannableString stringlink = new SpannableString(getResources().getString(R.string.please_enter_link));
        // One span of 14 dp (the true flag selects dip units) covers each hint from start to end,
        // so every hint renders at 14 dp whatever text size its EditText uses.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        stringtitle.setSpan(span, 0, stringtitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(span, 0, stringdescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringlink.setSpan(span, 0, stringlink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etDescribe.setHint(stringdescription);
        etAbstract.setHint(stringsummary);
        etEditors.setHint(stringlink);
    }


    /**
     * Builds the AMap client once, in high-accuracy mode, and starts it; later calls only restart
     * the existing client. Any exception is logged and otherwise ignored.
     */
    private void initMap() {
        try {
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // Fixes arrive every 1000 ms until location stops. It is stopped when the activity
                // is destroyed.
                mLocationOption.setInterval(1000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            mlocationClient.startLocation();//启动定位
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    /**
     * Called after a permission is granted: code 1 opens the map picker under MAPCODE, code 2
     * starts live location, and any other code does nothing. Which request yields which code is
     * decided by the presenter.
     */
    @Override
    public void dealAgreenPermission(int code) {
        if (code == 1) {
            readyGoForResult(LocationActivity.class, MAPCODE);
        } else if (code == 2) {
            initMap();
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                // Error code 0 is AMap's success value; any other code is only logged.
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    if (tvSignInRequirements.getText().toString().isEmpty()) {
                        registeraddress = amapLocation.getAddress();
                        tvSignInRequirements.setText(amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        registerpoint = mLng + "," + mLat;
                    }
                    // Reached with an empty mLat only when the field already held text before the
                    // first fix, so the inner check fails and nothing is stored.
                    if (TextUtils.isEmpty(mLat)) {//第一次上报
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        if (tvSignInRequirements.getText().toString().isEmpty()) {
                            mLat = String.valueOf(amapLocation.getLatitude());
                            mLng = String.valueOf(amapLocation.getLongitude());
                            registerpoint = mLng + "," + mLat;
                        }
                    } else {
                        // mLat and mLng are non-empty here, so they parse back into a LatLng; a
                        // parse error would be caught by the handler below.
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        if (tvSignInRequirements.getText().toString().isEmpty()) {
                            mLat = String.valueOf(amapLocation.getLatitude());
                            mLng = String.valueOf(amapLocation.getLongitude());
                            registerpoint = mLng + "," + mLat;
                            registeraddress = amapLocation.getAddress();
                            tvSignInRequirements.setText(amapLocation.getAddress());
                        }
                    }
                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // The presenter is expected to pass its failure message as a String; the cast fails for
        // any other object.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Every FileBean becomes an AccessoriesTaskBean typed "2" or "0", the same codes
        // setPicOrVideo reads as picture (2) and video (0). Only flags 2, 3 and 4 go on to submit
        // with flag 5; flag 1 only records the returned files.
        if (flag == 1) {
            showSubmitingVideoDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                AccessoriesTaskBean accessoriesBeanpic = new AccessoriesTaskBean("", bean.getFilename(), "", "", "2", bean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
        } else if (flag == 2) {
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                AccessoriesTaskBean accessoriesBeanpic = new AccessoriesTaskBean("", bean.getFilename(), "", "", "0", bean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            // Submit parameters are read from the form again after the upload. Both time fields
            // get ":59" appended to whatever text the pickers wrote, and listaccessoriesbean now
            // holds the hosted records from onClick plus these uploads.
            mPresenter.requestAddOrEdit(5, "", etTitle.getText().toString().trim(), etDescribe.getText().toString(), etAbstract.getText().toString()
                    , etEditors.getText().toString(), "", "", taskTypeId, tvStartTime.getText().toString() + ":59", tvCutoffTime.getText().toString() + ":59", userId, topicId,
                    registeraddress, registerpoint, isneed, listaccessoriesbean);

        } else if (flag == 3) {
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                AccessoriesTaskBean accessoriesBeanpic = new AccessoriesTaskBean("", bean.getFilename(), "", "", "2", bean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            mPresenter.requestAddOrEdit(5, "", etTitle.getText().toString().trim(), etDescribe.getText().toString(), etAbstract.getText().toString()
                    , etEditors.getText().toString(), "", "", taskTypeId, tvStartTime.getText().toString() + ":59", tvCutoffTime.getText().toString() + ":59", userId, topicId,
                    registeraddress, registerpoint, isneed, listaccessoriesbean);

        } else if (flag == 4) {//视频上传

            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                AccessoriesTaskBean accessoriesBeanpic = new AccessoriesTaskBean("", bean.getFilename(), "", "", "0", bean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            mPresenter.requestAddOrEdit(5, "", etTitle.getText().toString().trim(), etDescribe.getText().toString(), etAbstract.getText().toString()
                    , etEditors.getText().toString(), "", "", taskTypeId, tvStartTime.getText().toString() + ":59", tvCutoffTime.getText().toString() + ":59", userId, topicId,
                    registeraddress, registerpoint, isneed, listaccessoriesbean);


        } else if (flag == 6) {
            // Task types for the type dialog opened from rl_type.
            List<SelectMoreTaskTypeBean> list = (List<SelectMoreTaskTypeBean>) object;
            typeBeanList.addAll(list);

        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // Flag 5 is the submit request; its empty result is taken as success, so the caller
        // receives RESULT_OK and this screen closes.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.task_release_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onProgress(final int progress) {
        // Progress may be reported off the main thread, and views may only be touched on it, so
        // the update is posted. A progress of 42 shows "(42%)" on the second line.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.setMessage("文件上传中\n(" + progress + "%)");
            }
        });
    }


    /**
     * Assignee list; after initListener it is the data given to the chip adapter, and onClick and
     * onActivityResult reassign it from getData().
     */
    List<TaskUserBean> list = new ArrayList<>();
    /**
     * Accumulates attachments across one submit: hosted ones from onClick and uploaded ones from
     * loadSuccess. It is cleared at the start of each submit.
     */
    List<AccessoriesTaskBean> listaccessoriesbean = new ArrayList<>();


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                // Ignores rapid repeated taps so a single press does not start two uploads or two
                // submits.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Starting empty means a retry does not resend records gathered by an earlier
                // attempt.
                listaccessoriesbean.clear();
                userId = "";
                // Joins assignee ids with commas and strips the trailing one: ids a and b give
                // "a,b," and then "a,b". With no assignees userId stays empty and the check below
                // stops the submit.
                list = flowLayoutAdapter.getData();
                if (list != null && list.size() > 0) {
                    for (TaskUserBean bean : list) {
                        userId += bean.getUserId() + ",";
                    }
                }
                if (userId != null && userId.length() > 0) {
                    userId = userId.substring(0, userId.length() - 1);
                }
                // Checks run in form order and stop at the first missing field with its own toast.
                // Title, details, both times and at least one assignee are required; remarks,
                // link, type, topic and sign-in place may stay empty.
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
                //先上传图片和视频
                if ((selectList == null || selectList.size() == 0) && (selectListvideo == null || selectListvideo.size() == 0)) {
                    // No pictures and no videos: submit at once; listaccessoriesbean was just
                    // cleared, so the task carries no attachments.
                    showSubmitingDialog();
                    mPresenter.requestAddOrEdit(5, "", etTitle.getText().toString().trim(), etDescribe.getText().toString(), etAbstract.getText().toString()
                            , etEditors.getText().toString(), "", "", taskTypeId, tvStartTime.getText().toString() + ":59", tvCutoffTime.getText().toString() + ":59", userId, topicId,
                            registeraddress, registerpoint, isneed, listaccessoriesbean);
                } else if (selectList != null && selectList.size() != 0 && selectListvideo != null && selectListvideo.size() != 0) {
                    // Both lists hold media. Any path containing "http" counts as hosted: it is
                    // matched against beans to rebuild its attachment record and is not uploaded.
                    // Every other path is a local file collected for upload.
                    showSubmitingVideoDialog();
                    ArrayList<String> list1 = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        if (media.getPath().contains("http")) {
                            selectOldList.add(media.getPath());

                            if (beans != null && beans.size() > 0) {
                                //相片编辑的时候数据封装传递给调后台的接口
                                for (TopicDetailsBean.AttachmentsBean info : beans) {
                                    // Pictures are matched on NormalThumbnial or F_Source_Url, the
                                    // same fields setPicOrVideo used to build their path. The
                                    // first match wins through break, and a hosted path with no
                                    // match adds no record.
                                    if ((info.getNormalThumbnial() != null && info.getNormalThumbnial().equals(media.getPath())) || (info.getF_Source_Url() != null && info.getF_Source_Url().equals(media.getPath()))) {
                                        AccessoriesTaskBean accessoriesBean = new AccessoriesTaskBean(info.getF_Id(), info.getF_FullName(),
                                                info.getF_EnCode(), bean.getReportTitle().getF_Id(), info.getF_Type() + "", info.getF_Url(), info.getF_SpecialDescription());
                                        listaccessoriesbean.add(accessoriesBean);
                                        break;
                                    }
                                }
                            }

                        } else {
                            list1.add(media.getPath());
                        }
                    }
                    ArrayList<String> list2 = new ArrayList<>();
                    for (LocalMedia media : selectListvideo) {
                        if (media.getPath().contains("http")) {
                            selectOldListvideo.add(media.getPath());

                            if (beans != null && beans.size() > 0) {
                                //相片编辑的时候数据封装传递给调后台的接口
                                for (TopicDetailsBean.AttachmentsBean info : beans) {
                                    // Videos are matched on F_Stream_Url or F_Source_Url, the
                                    // fields setPicOrVideo used for video paths.
                                    if ((info.getF_Stream_Url() != null && info.getF_Stream_Url().equals(media.getPath())) || (info.getF_Source_Url() != null && info.getF_Source_Url().equals(media.getPath()))) {
                                        AccessoriesTaskBean accessoriesBean = new AccessoriesTaskBean(info.getF_Id(), info.getF_FullName(),
                                                info.getF_EnCode(), bean.getReportTitle().getF_Id(), info.getF_Type() + "", info.getF_Url(), info.getF_SpecialDescription());
                                        listaccessoriesbean.add(accessoriesBean);
                                        break;
                                    }
                                }
                            }

                        } else {
                            list2.add(media.getPath());
                        }
                    }
                    // The upload call depends on which side has local files: both (flag 1),
                    // pictures only (flag 3), or videos only (flag 4). If every path was hosted,
                    // nothing is uploaded and the task is submitted at once with the rebuilt
                    // records.
                    if (list1.size() > 0 && list2.size() > 0) {
                        mPresenter.requestUploadPicAndVideoFile(1, list1, list2);
                    } else if (list1.size() > 0 && list2.size() == 0) {
                        mPresenter.requestUploadPicFile(3, list1);
                    } else if (list2.size() > 0 && list1.size() == 0) {
                        mPresenter.requestUploadVideoFile(4, list2);
                    } else {
                        mPresenter.requestAddOrEdit(5, "", etTitle.getText().toString().trim(), etDescribe.getText().toString(), etAbstract.getText().toString()
                                , etEditors.getText().toString(), "", "", taskTypeId, tvStartTime.getText().toString() + ":59", tvCutoffTime.getText().toString() + ":59", userId, topicId,
                                registeraddress, registerpoint, isneed, listaccessoriesbean);
                    }
                } else if (selectList != null && selectList.size() > 0) {
                    // Pictures only: the same hosted/local split as above, then upload with flag
                    // 3, or submit directly when every picture is hosted.
                    showSubmitingDialog();
                    ArrayList<String> list = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        if (media.getPath().contains("http")) {
                            selectOldList.add(media.getPath());

                            if (beans != null && beans.size() > 0) {
                                //相片编辑的时候数据封装传递给调后台的接口
                                for (TopicDetailsBean.AttachmentsBean info : beans) {
                                    if ((info.getNormalThumbnial() != null && info.getNormalThumbnial().equals(media.getPath())) || (info.getF_Source_Url() != null && info.getF_Source_Url().equals(media.getPath()))) {
                                        AccessoriesTaskBean accessoriesBean = new AccessoriesTaskBean(info.getF_Id(), info.getF_FullName(),
                                                info.getF_EnCode(), bean.getReportTitle().getF_Id(), info.getF_Type() + "", info.getF_Url(), info.getF_SpecialDescription());
                                        listaccessoriesbean.add(accessoriesBean);
                                        break;
                                    }
                                }
                            }
                        } else {
                            list.add(media.getPath());
                        }
                    }
                    if (list.size() > 0) {
                        mPresenter.requestUploadPicFile(3, list);
                    } else {
                        mPresenter.requestAddOrEdit(5, "", etTitle.getText().toString().trim(), etDescribe.getText().toString(), etAbstract.getText().toString()
                                , etEditors.getText().toString(), "", "", taskTypeId, tvStartTime.getText().toString() + ":59", tvCutoffTime.getText().toString() + ":59", userId, topicId,
                                registeraddress, registerpoint, isneed, listaccessoriesbean);
                    }
                } else if (selectListvideo != null && selectListvideo.size() > 0) {
                    // Videos only: the same split using the video match fields, then upload with
                    // flag 4, or submit directly when every video is hosted.
                    showSubmitingVideoDialog();
                    ArrayList<String> list = new ArrayList<>();
                    for (LocalMedia media : selectListvideo) {
                        if (media.getPath().contains("http")) {
                            selectOldListvideo.add(media.getPath());

                            if (beans != null && beans.size() > 0) {
                                //相片编辑的时候数据封装传递给调后台的接口
                                for (TopicDetailsBean.AttachmentsBean info : beans) {
                                    if ((info.getF_Stream_Url() != null && info.getF_Stream_Url().equals(media.getPath())) || (info.getF_Source_Url() != null && info.getF_Source_Url().equals(media.getPath()))) {
                                        AccessoriesTaskBean accessoriesBean = new AccessoriesTaskBean(info.getF_Id(), info.getF_FullName(),
                                                info.getF_EnCode(), bean.getReportTitle().getF_Id(), info.getF_Type() + "", info.getF_Url(), info.getF_SpecialDescription());
                                        listaccessoriesbean.add(accessoriesBean);
                                        break;
                                    }
                                }
                            }
                        } else {
                            list.add(media.getPath());
                        }
                    }
                    if (list.size() > 0) {
                        mPresenter.requestUploadVideoFile(4, list);
                    } else {
                        mPresenter.requestAddOrEdit(5, "", etTitle.getText().toString().trim(), etDescribe.getText().toString(), etAbstract.getText().toString()
                                , etEditors.getText().toString(), "", "", taskTypeId, tvStartTime.getText().toString() + ":59", tvCutoffTime.getText().toString() + ":59", userId, topicId,
                                registeraddress, registerpoint, isneed, listaccessoriesbean);
                    }
                }
                break;
            case R.id.rl_citation_column:
                // Opens the assignee screen; its selection returns under ASSIGNEDCODE and is
                // merged into the chips.
                readyGoForResult(AssignedListActivity.class, ASSIGNEDCODE);
                break;
            case R.id.iv_downline_time:
                // The cutoff picker opens at the current cutoff or, when that is empty, the
                // current time, and also receives the start text and "true". The start picker
                // below mirrors this with the cutoff text and "false". Icon and row run identical
                // code.
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerEnd.show(TimeUtils.getTimeNowYMDHM(), "live", tvStartTime.getText().toString(), "true");
                } else {
                    mDatePickerEnd.show(tvCutoffTime.getText().toString(), "live", tvStartTime.getText().toString(), "true");
                }
                break;
            case R.id.rl_end_time:
            case R.id.rl_downline_time:
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerEnd.show(TimeUtils.getTimeNowYMDHM(), "live", tvStartTime.getText().toString(), "true");
                } else {
                    mDatePickerEnd.show(tvCutoffTime.getText().toString(), "live", tvStartTime.getText().toString(), "true");
                }
                break;
            case R.id.iv_start_time:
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
                // Need and unneed work as one radio pair: each swaps both checkbox images and sets
                // isneed, which is sent as text with the submit.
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
                // typeBeanList stays empty until the flag 6 response arrives, so opening the
                // dialog before then shows no types.
                DialogUtils.showTaskTypeMoreDialog(TaskReleaseActivity.this, typeBeanList, selectlistDatas, new DialogSelectMoreTaskTypeCallBack() {
                    @Override
                    public void sure(String taskTypeName, String taskTypeId, List list) {
                        // The callback parameter shadows the field, hence the qualified
                        // assignment. The previous selection is replaced, not merged.
                        TaskReleaseActivity.this.taskTypeId = "";
                        TaskReleaseActivity.this.taskTypeId = taskTypeId;
                        tvType.setText(taskTypeName);
                        selectlistDatas.clear();
                        selectlistDatas.addAll(list);
                    }
                });
                break;
            case R.id.rl_topic_selection:
                // Passes the current topicId to the topic screen; the pick returns under
                // ELATEDTOPICSELECTIONCODE.
                Bundle bundle = new Bundle();
                bundle.putString("topicId", topicId);
                readyGoForResult(ElatedTopicSelectionActivity.class, ELATEDTOPICSELECTIONCODE, bundle);
                break;
            case R.id.rl_sign_in_requirements:
                // The presenter answers this request through dealAgreenPermission or
                // dealRefusePermission.
                mPresenter.startRequestLocationPermission(this);
                break;
        }
    }

    /**
     * Registers this activity as click listener for the form rows, then wires taps on the media
     * grids and builds the assignee chip adapter. It requires adapterone and adaptervideo, which
     * init creates.
     */
    private void initListener() {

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
                // A picture tap previews the whole selection, starting at the tapped item.
                if (selectList.size() > 0) {
                    PictureSelector.create(TaskReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListvideo.size() > 0) {
                    // Hosted videos open by URL in a web player activity; local ones use the
                    // picker's own preview.
                    if (selectListvideo.get(position).getPath().contains("http")) {
                        Intent intent = new Intent(TaskReleaseActivity.this, HtmlPlayLookActivity.class);
                        intent.putExtra("videoPath", selectListvideo.get(position).getPath());
                        startActivity(intent);
                    } else {
                        PictureSelector.create(TaskReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectListvideo);
                    }

                }
            }
        });

        // Chip adapter over the shared list; tapping a chip removes that assignee.
        // onActivityResult builds an identical adapter when it merges a new selection.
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
        // Fetches the same view that ButterKnife already bound to the flsv field.
        FlowLayoutScrollView flsv = (FlowLayoutScrollView) findViewById(R.id.flsv);
        flsv.setAdapter(flowLayoutAdapter);


    }


    /**
     * 点击gridview的回调
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // Opens the image gallery with selectList preselected; the result returns under 188
            // and replaces selectList.
            PictureSelector.create(TaskReleaseActivity.this)
                    .openGallery(chooseMode)
                    //主题样式设置 具体参考 values/styles
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(188);
        }
    };

    public void init() {
        // Each picker is bound to the TextView it fills, so a pick appears in tvCutoffTime or
        // tvStartTime, which onClick later reads and validates.
        mDatePickerEnd = TimeUtils.initDateTimePickerNowMin(this, mDatePickerEnd, tvCutoffTime);
        mDatePickerStart = TimeUtils.initDateTimePickerNowMin(this, mDatePickerStart, tvStartTime);
        // Optional Serializable extra; without it the form starts blank.
        bean = (TopicDetailsBean) getIntent().getSerializableExtra("bean");
        themeId = R.style.picture_default_style;
        // Four columns per row in both grids.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, 1, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager managervideo = new FullyGridLayoutManager(this, 4, 1, false);
        recyclervideo.setLayoutManager(managervideo);
        // The adapters receive the list objects themselves, so items added to those lists, as
        // setPicOrVideo does, appear after notifyDataSetChanged.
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
        if (bean != null) {
            setData(bean);
        }
    }

    /**
     * Prefills the form from the report title, using "" when details or remarks are null or empty.
     * The same full name fills both the title and the topic label.
     */
    public void setData(TopicDetailsBean bean) {
        if (bean != null) {
            etTitle.setText(bean.getReportTitle().getF_FullName());
            etDescribe.setText(bean.getReportTitle().getF_DetailInfo() != null && bean.getReportTitle().getF_DetailInfo().length() != 0 ? bean.getReportTitle().getF_DetailInfo() : "");
            etAbstract.setText(bean.getReportTitle().getF_SpecialDescription() != null && bean.getReportTitle().getF_SpecialDescription().length() != 0 ? bean.getReportTitle().getF_SpecialDescription() : "");
            tvTopicSelection.setText(bean.getReportTitle().getF_FullName());
            topicId = bean.getReportTitle().getF_Id();
        }
    }

    /**
     * Loads a topic's attachments into the form. Type 0 becomes a video whose path prefers
     * F_Stream_Url, type 2 a picture whose path prefers NormalThumbnial, and type 4 puts its F_Url
     * into the link field. Other types are skipped. These paths are what onClick later matches
     * back to records.
     */
    public void setPicOrVideo(TopicDetailsBean bean1) {
        beans = bean1.getAttachments();
        if (beans != null && beans.size() > 0) {
            for (TopicDetailsBean.AttachmentsBean bean : beans) {
                if (bean.getF_Type() == 0) {
                    LocalMedia media = new LocalMedia();
                    if (bean.getF_Stream_Url() != null && bean.getF_Stream_Url().length() > 0) {
                        media.setPath(bean.getF_Stream_Url());
                    } else {
                        media.setPath(bean.getF_Source_Url());
                    }
                    media.setPlaypath(bean.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // The length is multiplied by 1000 into the duration, so a length of 90
                    // becomes 90000.
                    media.setDuration(bean.getLength() * 1000L);
                    selectListvideo.add(media);
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (bean.getF_Type() == 2) {
                    LocalMedia media = new LocalMedia();
                    if (bean.getNormalThumbnial() != null && bean.getNormalThumbnial().length() > 0) {
                        media.setPath(bean.getNormalThumbnial());
                    } else {
                        media.setPath(bean.getF_Source_Url());
                    }
                    media.setPictureType("1");
                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                }else if(bean.getF_Type()==4){
                    etEditors.setText(bean.getF_Url());
                }
            }

        }
    }


    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed(), which finishes the activity.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    /**
     * Only RESULT_OK results are handled; any other result leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case 188:
                    // The picker returns the full new selection, which replaces the field; setList
                    // must follow because the adapter still holds the old list.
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
                    // New assignees replace equal ones already present (removeAll, then addAll,
                    // compared by equals), so picking someone twice does not duplicate the chip.
                    // The merged list then gets a fresh adapter; when no chips exist yet, the new
                    // assignees are added to the current adapter instead.
                    List<TaskUserBean> listnew = (List<TaskUserBean>) data.getSerializableExtra("list");
                    list = flowLayoutAdapter.getData();
                    if (list != null && list.size() > 0) {
                        list.removeAll(listnew);
                        list.addAll(listnew);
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
                        FlowLayoutScrollView flsv = (FlowLayoutScrollView) findViewById(R.id.flsv);
                        flsv.setAdapter(flowLayoutAdapter);

                    } else {
                        flowLayoutAdapter.addAll(listnew);
                    }
                    break;
                case ELATEDTOPICSELECTIONCODE:
                    topicName = data.getStringExtra("topicname");
                    topicId = data.getStringExtra("topicid");
                    tvTopicSelection.setText(topicName);
                    break;
                case MAPCODE:
                    // Coordinates default to 0 when absent, and registerpoint puts longitude
                    // first, as onLocationChanged does. Once the text is filled here, later
                    // location fixes leave this address alone.
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    String locationAddress = data.getStringExtra("address");
                    registeraddress = locationAddress;
                    registerpoint = longitude + "," + latitude;
                    tvSignInRequirements.setText(registeraddress);
                    break;
            }
        }
    }


    /**
     * 点击gridview的回调 视频
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenervideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the video gallery with selectListvideo preselected and recording capped at
            // 7200 seconds; the result returns under 678.
            PictureSelector.create(TaskReleaseActivity.this)
                    .openGallery(chooseModevideo)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumvideo)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListvideo)
                    .minimumCompressSize(100)
                    .recordVideoSecond(7200)
                    .forResult(678);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops updates and frees the client before the activity goes, so no more fixes are
        // delivered to this screen.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }
}
