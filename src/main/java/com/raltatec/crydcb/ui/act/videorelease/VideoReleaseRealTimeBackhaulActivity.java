/*
 * Runs a screen for publishing a video picked from the library or passed in through the intent,
 * collecting title, subtitle, abstract, columns, cover images, release and cutoff times, a related
 * task and at most one activity, while AMap location updates fill in the address. Submission is
 * two steps through the presenter: submitData validates the form and uploads cover images (flag
 * 2), then loadSuccess turns the uploaded paths into thumbnail entries and sends the release
 * request (flag 5). A flag-5 result with a bean opens the detail screen and closes this one; an
 * empty flag-5 result just closes it. The list of next-step auditors is fetched at start (flag 4)
 * and used by the release button to let the user pick who is notified. Picker screens report back
 * through onActivityResult, which rewrites the shared selection lists and strings that submitData
 * reads.
 */
package com.raltatec.crydcb.ui.act.videorelease;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseProgressActivity;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdAddSuccessBean;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.file.FileContentBean;
import com.raltatec.crydcb.bean.file.FileFMBean;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.ui.act.activity.ActivitySelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.SelectColumnsAdapter;
import com.raltatec.crydcb.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;
import com.raltatec.crydcb.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 即时回传视频发布页
 */

public class VideoReleaseRealTimeBackhaulActivity extends BaseProgressActivity<VideoReleasePresenter> implements VideoReleaseView, AMapLocationListener {

    /**
     * Grid adapter for the video slot; its list is selectList, which holds the video item that
     * submitData requires to be present.
     */
    private GridImageAdapter adapterone;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap passed to the video grid adapter.
     */
    private int maxSelectNum = 1;
    private int themeId;
    /**
     * Grid adapter for cover images, backed by selectListFm; its cap changes with the card style.
     */
    private GridImageAdapter adaptertwo;
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * 1 for the small and big card styles, 3 for the three-picture style; also used as the
     * gallery's maximum pick count when covers are added.
     */
    private int maxSelectNumFm = 1;
    /**
     * mDatePicker and mDatePickerTwo are built in init and bound to the release-time and
     * cutoff-time text views.
     */
    private CustomDatePicker mDatePicker, mTimerPicker, mDatePickerTwo;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;

    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;

    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    /**
     * Image-only mode used when the cover gallery is opened.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();
    /**
     * Abstract length limit enforced by the text watcher and shown in tvNum as "n/80".
     */
    int MAX_NUM = 80;
    /**
     * Sent to the release request as a string, and decides how many cover paths submitData
     * uploads.
     */
    int cardstyle = 1;//1小图2大图3三图
    int showwatermark = 0;//是否显示水印 0否 1是


    SelectColumnsAdapter selectColumnsAdapter;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Set to "1" by the release button and "0" by the toolbar save button just before submitData,
     * then passed to requestRelease.
     */
    String status;//1 已发布 0 草稿
    @BindView(R.id.tv_release)
    TextView tvRelease;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;

    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    /**
     * Filled from the task picker result; taskid is sent with the release and stays null if no
     * task was chosen.
     */
    String tasktitle, taskid;
    /**
     * Starts as the "videoid" intent extra and is replaced when a library video is picked (request
     * 124); used to build the video's content entry.
     */
    String videoid;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Latest fix as strings; an empty mLat means no fix has arrived yet.
     */
    private String mLat, mLng;
    /**
     * Address of the latest successful fix, sent with the release.
     */
    private String address;
    /**
     * String flag, "true" or "false", toggled by rl_zhijiefabu; when "true" the release button
     * skips auditor selection and the save button is refused.
     */
    String isrelease = "false";//直接发布true
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    /**
     * Server path of the video chosen in the library picker (request 124); used for the preview
     * URL and the content entry sent on release.
     */
    String pathshangchuan;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;

    /**
     * Presenter bound to this view; its results come back through loadSuccess, loadEmpty and
     * loadFail with a numeric flag naming the request.
     */
    @Override
    protected VideoReleasePresenter createPresenter() {
        return new VideoReleasePresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_release;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }


    /**
     * 显示提示框
     */
    @Override
    public void showLoading() {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Title plus a right-hand save button; that button's id is tv_right, handled in onClick as
        // "save draft".
        setShowTitle(true, getResources().getString(R.string.video_distribution), true, getResources().getString(R.string.save), false, getResources().getString(R.string.save));

    }

    /**
     * Asks for location permission first; the answer arrives later through dealAgreenPermission or
     * dealRefusePermission. Listeners are attached after init so adaptertwo and the pickers
     * already exist when onClick can run.
     */
    @Override
    protected void initData() {
        mPresenter.startRequestLocationPermission(this);
        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        setHint();
        init();
        initListener();
    }

    /**
     * 设置编辑框的提示语
     */
    public void setHint() {
        // Hints are spans so their size can be set apart from the typed text size.
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.please_enter_description));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_summary));
        // 14 with dip=true means 14dp; the same span object is applied to all four hint strings.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);

        stringtitle.setSpan(span, 0, stringtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringfutitle.setSpan(span, 0, stringfutitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(span, 0, stringdescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringfutitle);
        etDescribe.setHint(stringdescription);
        etAbstract.setHint(stringsummary);
    }

    /**
     * Longitude first, then latitude: mLat "30.5" and mLng "114.3" give "114.3,30.5". Returns ""
     * until a fix has been stored.
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * 初始化地理位置
     */
    private void initMap() {

        // The client and options are created only on the first call; later calls only start
        // location again with the existing client.
        try {
            if (null == mlocationClient) {
                //初始化client
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

                //设置为连续定位
                mLocationOption.setOnceLocation(false);
                // Continuous mode with a 5000 ms interval, so onLocationChanged fires roughly
                // every five seconds while running.
                mLocationOption.setInterval(5000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {

            // Failures are only logged; address and point then stay empty and the release is sent
            // without them.
            Log.d("result", "Exception::::initMap::");

        }


    }

    /***
     * 同意授予权限通知
     * @param code
     */
    @Override
    public void dealAgreenPermission(int code) {
        // Only code 1 starts location and clears the picture selector's cache directory; other
        // codes do nothing here.
        if (code == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    /***
     * 拒绝授予权限通知
     * @param code
     */
    @Override
    public void dealRefusePermission(int code) {
        // On refusal location never starts, so the address and point remain empty.
        showPermissionTip();

    }

    /**
     * Error code 0 marks a successful fix in AMap. The first fix stores the coordinates; each
     * later fix overwrites them and the address text, so the release always carries the most
     * recent fix.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {


            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {

                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    // Updated on every successful fix, in both branches below.
                    address = amapLocation.getAddress();
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());

                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        //原点位置
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        //新的移动位置
                        LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        float distance = AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());

                        //原地址重新赋值
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        tvAddress.setText(amapLocation.getAddress());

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
        // The failure payload is cast to String, so the presenter must pass a message here.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {

        // Flag 2 means the cover upload finished; the payload is the uploaded files with their
        // server paths.
        if (flag == 2) {
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            // One thumbnail entry per uploaded cover: three covers in the three-picture style give
            // three entries, the other styles one.
            for (FileBean bean : list) {

                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            // A single content entry describes the video itself, from videoid and the library
            // path.
            FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
            linkcontent.add(fileContentBean);
            // Flag 5 release request. columnsId is the comma-joined list built in submitData,
            // cardstyle goes as text, times go as shown in their text views (empty if unset), and
            // notifiedusers is whatever the auditor dialog set.
            mPresenter.requestRelease(5, "", "3", "3", status, etTitle.getText().toString(),
                    etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId,
                    etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(),
                    "", address, locationPoint(), taskid, linkcontent, thumbnaillist, isrelease, notifiedusers, activityType, activityId
            );


        } else if (flag == 4) {
            // Flag 4 result: stored so the release button can offer these people in the selection
            // dialog.
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;

        } else if (flag == 5) {
            // Flag 5 with a bean: the new item's cid is handed to the detail screen, and this
            // screen is closed.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_video_success));
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) object;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid", bean.getCid());
            bundle.putString("from", "my");
            readyGoThenKill(VideoDetailLookActivity.class, bundle);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // Flag 5 with no payload still counts as success but only closes this screen.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_video_success));
            finish();
        }
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Publishing sets status "1". With direct publish on, the auditor dialog is skipped.
            // Otherwise the dialog appears only if auditors were loaded, and cancelling it still
            // submits, keeping the current notifiedusers value.
            case R.id.tv_release:
                status = "1";
                if (isrelease.equals("true")) {
                    submitData();
                    return;
                }
                if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                    DialogUtils.showSelectPeopleDialog(this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                        @Override
                        public void cancel() {
                            submitData();
                        }

                        @Override
                        public void sure(String peopleId) {
                            notifiedusers = peopleId;
                            submitData();
                        }
                    });
                } else {
                    submitData();
                }
                break;
            case R.id.rl_column:
                // Passes the current selection so the picker can show it; the result returns under
                // COLUMNS.
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                // Citation column picker; its result only sets the citation name and id, not the
                // column list.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle1);
                break;
            // Small card: one cover. If more covers exist, the adapter is shown only the first,
            // but selectListFm keeps all of them, and submitData then uploads only the first.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> selectListFm1 = new ArrayList<>();
                    selectListFm1.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFm1);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            // Big card follows the same single-cover rule as the small card.
            case R.id.ll_bigpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 2;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> selectListFm1 = new ArrayList<>();
                    selectListFm1.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFm1);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            // Three-picture card: cap 3, and the full selectListFm is given back to the adapter.
            // For example, after picking 3 covers, switching to small shows 1, and switching back
            // here shows all 3 again.
            case R.id.ll_threepic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
                cardstyle = 3;
                maxSelectNumFm = 3;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {

                    adaptertwo.setList(selectListFm);

                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.iv_up_time:
                // Opens at the current time when the field is empty, otherwise at the value
                // already shown; the picker was bound to tvReleaseTime in init.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.iv_downline_time:
                // Same pattern for the cutoff time and its own picker.
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            // Flips the 0/1 value and its checkbox image together.
            case R.id.iv_showwatermark:
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            // Keeps the checkbox image in step with the string flag.
            case R.id.rl_zhijiefabu:
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
            // Saving a draft is refused while direct publish is on; otherwise status "0" is
            // submitted.
            case R.id.tv_right:
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                    return;
                }
                status = "0";
                submitData();
                break;

            // Only one activity may be attached; the user must delete the current one before
            // picking another.
            case R.id.rl_activity:
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                    return;
                }
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("selectActivityList", (Serializable) selectActivityList);
                readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle4);
                break;

        }
    }

    /**
     * Clears the two lists first so a repeated submit never carries entries from an earlier
     * attempt. Checks run in order (title, video, columns, cover), and the first failure shows a
     * toast and stops.
     */
    public void submitData() {

        linkcontent.clear();
        thumbnaillist.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));

            return;
        }
        if (selectList == null || selectList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));
            return;
        }
        if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));

            return;
        }
        showSubmitingDialog();
        // Rebuilt from the visible list rather than taken from the picker result, so deletions in
        // the column list count. Ids 7 and 9 give "7,9," and then "7,9"; the check above ensures
        // at least one id, so the trim is in bounds.
        columnsId = "";
        for (SelectColumnsBean info : selectColumnsList) {
            columnsId = columnsId + info.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);
        // activityId is rebuilt only when an activity is selected. A deletion resets it to empty,
        // as it does activityType.
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean info : selectActivityList) {
                activityId = activityId + info.getF_VoteId() + ",";
            }
            // Same trailing-comma trim; with one selected activity this is just its vote id.
            activityId = activityId.substring(0, activityId.length() - 1);
        }

        if (!(selectList == null || selectList.size() == 0) && !(selectListFm == null || selectListFm.size() == 0)) {
            //上传封面
            ArrayList<String> list2 = new ArrayList<>();
            // Small and big cards upload only the first cover path; the three-picture card uploads
            // every cover in selectListFm.
            if (cardstyle == 1 || cardstyle == 2) {
                list2.add(selectListFm.get(0).getPath());
            } else {
                for (LocalMedia media : selectListFm) {
                    list2.add(media.getPath());
                }
            }
            if (list2.size() > 0) {
                // The upload result returns to loadSuccess under flag 2, which then sends the
                // release.
                mPresenter.requestUploadPicFile(2, list2);
            }

        } else if (selectList != null && selectList.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (LocalMedia media : selectList) {
                list.add(media.getPath());
            }
            if (list.size() > 0) {
                mPresenter.requestUploadPicFile(3, list);
            }

        }


    }

    /**
     * Every click routes to onClick, which switches on the view id; the watcher enforces the
     * abstract's length limit.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        ivUpTime.setOnClickListener(this);
        ivDownlineTime.setOnClickListener(this);
        ivShowwatermark.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        ivSmallpic.setOnClickListener(this);
        ivBigpic.setOnClickListener(this);
        ivThreepic.setOnClickListener(this);
        llSmallpic.setOnClickListener(this);
        llBigpic.setOnClickListener(this);
        llThreepic.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        etAbstract.addTextChangedListener(watcher);
    }

    public void init() {
        // The direct-publish row is shown only when the stored login setting is the string "true".
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        themeId = R.style.picture_default_style;
        // Each picker is bound to the text view it fills, which onClick reads back when reopening
        // it.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        // The editor field starts with the logged-in user's real name, or empty if none.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager2);

        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);

        recyclerpicture.setAdapter(adapterone);

        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        // Auditors are requested at start (flag 4) so they are ready when the user presses
        // release.
        mPresenter.requestNextStepAuditors(4, "");
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview plays the remote file built from the preview host plus the library path.
                if (selectList.size() > 0) {
                    PictureSelector.create(VideoReleaseRealTimeBackhaulActivity.this)
                            .externalPictureVideo(AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                }
            }
        });

        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    // Previews the tapped cover from selectListFm at its position.
                    PictureSelector.create(VideoReleaseRealTimeBackhaulActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }

            }
        });

        // Seeds the video slot from intent extras: the id, a "pathfm" image path, and a duration
        // in seconds. For example, time 12 becomes 12000 ms on the media item.
        videoid = getIntent().getStringExtra("videoid");
        LocalMedia media = new LocalMedia();
        media.setPath(getIntent().getStringExtra("pathfm"));
        media.setPictureType("video/mp4");
        int time = getIntent().getIntExtra("time", 0);
        Log.d("videotime", time + "");
        media.setDuration(time * 1000L);

        selectList.add(media);

        adapterone.setList(selectList);
        adapterone.notifyDataSetChanged();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager);

        // Selected columns with delete buttons; a deletion edits selectColumnsList, which
        // submitData reads when building columnsId.
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutmanager2);

        // Deleting the activity also clears activityType and activityId so they are not sent.
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                activityType = "";
                activityId = "";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Request codes for onActivityResult; the cover gallery and the library picker use the
     * literals 123 and 124.
     */
    private final int COLUMNS = 100, CITATIONCOLUMNS = 200, RELATEDTASKS = 300, ACTIVITY = 500;
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Name and id as returned by the column picker; the id is rebuilt from the list in submitData.
     */
    private String columnsName = "", columnsId = "";
    /**
     * The citation id is sent with the release and stays "" if none was picked.
     */
    private String citationColumnsName = "", citationColumnsId = "";

    /**
     * Built again on each submit and in the flag-2 callback, then passed to requestRelease.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Starts empty, so until the flag-4 result arrives the release button submits without the
     * dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Set only when a person is confirmed in the auditor dialog.
     */
    String notifiedusers = "";


    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();

    List<VoteListBean> selectActivityList = new ArrayList<>();
    String activityType = "";
    String activityId = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves every selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case COLUMNS:
                    //选择栏目
                    List<String> listName = null;
                    List<String> listId = null;
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");

                    if ((columnsName != null) && (columnsName.length() > 0)) {
                        listName = Arrays.asList(columnsName.split(","));
                    }
                    if ((columnsId != null) && (columnsId.length() > 0)) {
                        listId = Arrays.asList(columnsId.split(","));
                    }
                    if (listName != null && listName.size() > 0) {
                        selectColumnsList.clear();
                        for (int i = 0; i < listName.size(); i++) {
                            SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                            selectColumnsBean.setName(listName.get(i));
                            selectColumnsBean.setId(listId.get(i));
                            selectColumnsList.add(selectColumnsBean);
                        }
                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                case CITATIONCOLUMNS:
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS:
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case ACTIVITY:
                    // The type arrives as a string and the chosen activity as a serializable
                    // inside a nested bundle; it is appended to the list.
                    activityType = data.getStringExtra("activityType");
                    Bundle bundleactivity = data.getBundleExtra("selectActivity");
                    VoteListBean voteListBean = (VoteListBean) bundleactivity.getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }

                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 123:
                    // 图片、视频选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }

                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();

                    break;
                case 124:
                    //选择库视频
                    pathshangchuan = data.getStringExtra("path");

                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + data.getStringExtra("pathfm"));
                    media.setPictureType("video/mp4");
                    media.setDuration(data.getIntExtra("time", 0) * 1000L);

                    // The picked library id replaces any id from the intent, and the item is
                    // appended to the video list.
                    videoid = data.getStringExtra("id");
                    selectList.add(media);

                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 选择视频
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the library video picker tagged with the "videorelease" source; the result
            // returns under 124.
            Bundle bundle = new Bundle();
            bundle.putString("where", "videorelease");
            readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);


        }
    };

    /**
     * 添加封面
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The image gallery's maximum follows the card style at the moment it opens (1 or 3)
            // and requires at least one pick; the result returns under 123.
            PictureSelector.create(VideoReleaseRealTimeBackhaulActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)
                    .synOrAsy(true)//开启同步
                    .glideOverride(160, 160)//glide加载宽高，越小图片列表越流畅
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListFm)
                    .minimumCompressSize(100)
                    .forResult(123);


        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Stops updates while the screen is in the background; the client itself is kept.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseClient();
    }

    /**
     * Stops, destroys and then nulls the client, so a later initMap would build a new one.
     */
    private void releaseClient() {

        //销毁定位客户端，同时销毁本地定位服务。

        if (null != mlocationClient) {
            mlocationClient.stopLocation();

            mlocationClient.onDestroy();
            mlocationClient = null;
        }

    }


    /**
     * Watches the abstract field. afterTextChanged trims input to MAX_NUM and refreshes the
     * counter, while the other two callbacks only log.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());


        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Pasting 95 characters deletes the last 15 and shows a toast. The deletion calls the
            // watcher again with 80 characters, which passes this check.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());//删除多余输入的字
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int i1 = MAX_NUM - s.length();

            // Shows the current length against the limit, for example "80/80" after a trim.
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };
}
