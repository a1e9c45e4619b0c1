/*
 * Collects a live-stream release form, checks it, uploads the cover images and then submits the
 * release through the presenter, after which it offers to start streaming. The launching intent
 * pre-fills the title, publish URL, stream id and first cover, and a location client keeps the
 * address and coordinates current. Submission runs in a fixed order: submitData validates and
 * uploads covers under flag 3, loadSuccess for flag 3 sends the release under flag 5, and flag 5
 * success or empty opens the go-live dialog that leads to startLive. liveStatus is shared between
 * the status rows and the start/end time watchers, and decides which video source submitData
 * requires.
 */
package com.raltatec.crydcb.ui.act.liverelease;

import android.content.Intent;
import android.os.Bundle;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.file.FileFMBean;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.ui.act.activity.ActivitySelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.live.SWCameraStreamingActivity;
import com.raltatec.crydcb.ui.act.live.livestreaming.DialogGoLiveCallBack;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.live.LiveStreamingActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.ondemandstream.OndemandStreamActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectMoreActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.SelectColumnsAdapter;
import com.raltatec.crydcb.ui.adapter.localvideo.YuGaoLiuListAdapter;
import com.raltatec.crydcb.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;
import com.raltatec.crydcb.ui.widget.dialog.DialogSelectPeopleCallBack;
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
 * Implements LiveReleaseView, whose callbacks report each presenter request by the integer flag
 * given when it was made, and AMapLocationListener, which receives the repeated location fixes
 * started by initMap.
 */
public class LiveReleaseToLiveActivity extends BaseActivity<LiveReleasePresenter> implements LiveReleaseView, AMapLocationListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;
    @BindView(R.id.tv_trailer)
    TextView tvTrailer;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;


    //图片选择主题
    private int themeId;

    //选择发布时间
    private CustomDatePicker mDatePicker;
    //选择下线时间
    private CustomDatePicker mDatePickerTwo;
    //选择开始时间
    private CustomDatePicker mDateStartPicker;
    //选择结束时间
    private CustomDatePicker mDateEndPicker;
    private CustomDatePicker mTimerPicker;

    //图片选择
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Upper bound on cover images: 1 for card styles 1 and 2, 3 for style 3. It is pushed to the
     * grid adapter and read again each time the gallery opens, so the current style applies to the
     * next pick.
     */
    private int maxSelectNumFm = 1;
    /**
     * The gallery is opened in image-only mode with this value.
     */
    private int chooseMode = PictureMimeType.ofImage();
    //图片适配器
    private GridImageAdapter adaptertwo;
    /**
     * Character limit the abstract watcher enforces; it is also the denominator of the tvNum
     * counter, e.g. 12 characters show "12/80".
     */
    int MAX_NUM = 80;
    //封面样式
    int cardstyle = 1;
    //直播状态
    int liveStatus = 1;

    //地图定位
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Latitude and longitude of the latest fix as decimal strings. They are always set together,
     * so an empty mLat alone marks "no fix yet".
     */
    private String mLat;
    private String mLng;
    /**
     * Address text of the latest successful fix; it stays null until one arrives and is sent with
     * the release as it stands.
     */
    private String address;
    //是否直接发布
    String isrelease = "false";
    //选择栏目
    private final int COLUMNS = 100;
    //引用栏目
    private final int CITATIONCOLUMNS = 200;
    //相关任务
    private final int RELATEDTASKS = 300;
    //参与活动
    private final int ACTIVITY = 500;
    /**
     * Comma-joined column names returned by the column picker, split into selectColumnsList in
     * onActivityResult.
     */
    private String columnsName = "";
    /**
     * Comma-joined column ids. submitData rebuilds it from selectColumnsList before sending, so
     * rows deleted in the list are not sent.
     */
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * On-demand path from request 124; sent with the release and shown in tvOnDemandStream, which
     * must be filled when liveStatus is 2.
     */
    private String dianbopath = "";
    private String zhibopath = "";
    /**
     * Trailer path from request 125; submitData requires it to be non-empty when liveStatus is 0.
     */
    private String yugaopath = "";
    /**
     * Stream id sent with the release. It starts as the intent's "streamid" extra and is replaced
     * by a stream picked under request 126.
     */
    private String zhibopathId = "";
    /**
     * Set to "1" by the release button and to "0" by the save button just before submitData, and
     * sent with the release as given.
     */
    String status;
    /**
     * Uploaded cover paths. submitData clears it, and loadSuccess for flag 3 refills it from the
     * upload response just before the release is sent.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();

    /**
     * Trailer names shown by yuGaoLiuListAdapter. The adapter holds this same list object, so it
     * is cleared and refilled in place, never replaced.
     */
    private ArrayList<String> listDatas = new ArrayList<>();
    /**
     * Reviewers returned for flag 4. While it is empty, the release button submits without showing
     * the people dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Id chosen in the reviewer dialog; it stays as it was when the dialog is cancelled.
     */
    String notifiedusers = "";
    /**
     * Selected columns shared with selectColumnsAdapter; every change is made in place, followed
     * by notifyDataSetChanged.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;
    YuGaoLiuListAdapter yuGaoLiuListAdapter;
    String tasktitle;
    String taskid;
    /**
     * Selected activity, held to at most one entry because rl_activity refuses to open the picker
     * while the list is non-empty.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Activity type from the ACTIVITY result; both it and activityId are reset to "" when the
     * selected activity is deleted.
     */
    String activityType = "";
    String activityId = "";
    /**
     * Media item from the intent; init adds it as the first cover.
     */
    LocalMedia selectList;
    /**
     * Publish URL handed to the camera screen by startLive; it starts from the intent and follows
     * a stream picked under request 126.
     */
    String liveurl;
    /**
     * Name from the intent; it pre-fills the title and is passed to the camera screen.
     */
    String name;
    String streamid;

    @Override
    protected LiveReleasePresenter createPresenter() {
        // The presenter is given this screen as its view, and its results come back through the
        // load callbacks below, told apart by flag.
        return new LiveReleasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_release;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.live_release), true, getResources().getString(R.string.save), false, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        // Only the permission request is made here; location starts later, and only when
        // dealAgreenPermission is called with code 1. init runs before initListener, so the start
        // time it fills in does not reach watcherStart and liveStatus keeps its initial 1.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        init();
        initListener();
    }

    public void setHint() {
        // Hints are built as spannables so they can use a smaller text size than the typed text.
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_summary));
        // One AbsoluteSizeSpan of 14, measured in dip because the second argument is true, is
        // attached to each of the three hint strings.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        stringtitle.setSpan(span, 0, stringtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringfutitle.setSpan(span, 0, stringfutitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringfutitle);
        etAbstract.setHint(stringsummary);
    }

    /**
     * Longitude comes first, e.g. mLng "120.1" and mLat "30.2" give "120.1,30.2"; before the first
     * fix the result is "".
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * Builds the client and its options once, on the first call; later calls only restart
     * location. Any exception is logged and swallowed, and address and coordinates then stay
     * unset.
     */
    private void initMap() {
        try {
            if (null == mlocationClient) {
                // 初始化定位
                mlocationClient = new AMapLocationClient(this);
                // 初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                // 设置定位监听
                mlocationClient.setLocationListener(this);
                // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 持续定位，定位间隔为1000ms
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(1 * 1000);
                // 设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            // Called on every entry, including the first, because creating the client alone does
            // not start updates.
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void dealAgreenPermission(int code) {
        if (code == 1) {
            initMap();
            //清除图片缓存
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        // Any refusal shows the permission tip, and location never starts, so the release goes out
        // with a null address and an empty location point.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (null != amapLocation) {
                if (null != amapLocation && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        // The stored strings are parsed back into doubles to build the previous
                        // point.
                        LatLng mouldLatLng = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng curLatlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        AMapUtils.calculateLineDistance(mouldLatLng, curLatlng);
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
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
        // Failures of every flag land here; the payload is cast to String and shown as a toast,
        // and no other state changes.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 3 is the cover upload. Its response is a list of FileBean, and each file path is
        // wrapped in a FileFMBean with an empty first argument and appended to thumbnaillist,
        // which submitData emptied beforehand.
        if (flag == 3) {
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            // Start and end times are held as year-month-day hour:minute text, so ":00" is
            // appended to add seconds. For example "2020-01-01 10:30" is sent as "2020-01-01
            // 10:30:00". Location goes as "lng,lat", and is empty if no fix has arrived
            // yet.
            mPresenter.requestLiveRelease(5, "", "5", "5", status, etTitle.getText().toString(), etFuTitle.getText().toString(),
                    etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(),
                    cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), liveStatus + "",
                    address, locationPoint(), zhibopathId, thumbnaillist, yugaopath,
                    dianbopath, taskid, tvStartTime.getText().toString() + ":00", tvEndTime.getText().toString() + ":00", isrelease, notifiedusers, activityType, activityId);
        } else if (flag == 4) {
            // Flag 4 returns the reviewer list requested in init; it replaces the field so the
            // release button's dialog shows the newest result.
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        }
        // Flag 5 means the release was stored. Cancelling the dialog closes this screen, and
        // starting passes the chosen definition and orientation to startLive.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_live_success));
            DialogUtils.showGoLiveDialog(this, new DialogGoLiveCallBack() {
                @Override
                public void cancel() {
                    finish();
                }

                @Override
                public void start(String definition, String horizontalorverticalscreen) {
                    startLive(definition, horizontalorverticalscreen);
                }
            });

        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // An empty response to flag 5 is handled exactly like success, with the same toast and
        // go-live dialog.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_live_success));
            DialogUtils.showGoLiveDialog(this, new DialogGoLiveCallBack() {
                @Override
                public void cancel() {
                    finish();
                }

                @Override
                public void start(String definition, String horizontalorverticalscreen) {
                    startLive(definition, horizontalorverticalscreen);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                // The status is fixed before any dialog so that every submit path from this button
                // sends "1".
                status = "1";
                // With direct publish on, no reviewer is asked. Otherwise the dialog appears only
                // when reviewers were loaded, and cancelling it still submits, keeping the earlier
                // notifiedusers.
                if (isrelease.equals("true")) {
                    submitData();
                } else {
                    if (null != nextStepAuditorsBeans && nextStepAuditorsBeans.size() > 0) {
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
                }

                break;

            case R.id.rl_column:
                // The current column selection travels in the bundle under "selectColumnsList".
                // The COLUMNS result then rebuilds that list from the returned names and ids.
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);
                break;

            case R.id.rl_related_tasks:
                // The TaskListSelectActivity result returns under RELATEDTASKS and sets the task
                // title and id.
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;

            case R.id.rl_citation_column:
                // Unlike the main column picker, no current selection is passed; the result simply
                // replaces the citation name and id.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle1);
                break;

            case R.id.ll_smallpic:
                // Card style 1 allows one cover. When more than one is held, the grid is handed a
                // fresh one-item list with the first cover, e.g. three covers show as one.
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (null != selectListFm && selectListFm.size() > 1) {
                    List<LocalMedia> selectListFm1 = new ArrayList<>();
                    selectListFm1.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFm1);
                }
                adaptertwo.notifyDataSetChanged();
                break;

            case R.id.ll_bigpic:
                // Card style 2 follows the same rule as style 1: at most one cover, and the grid
                // is cut to the first image when more are held.
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 2;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (null != selectListFm && selectListFm.size() > 1) {
                    List<LocalMedia> selectListFm1 = new ArrayList<>();
                    selectListFm1.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFm1);
                }
                adaptertwo.notifyDataSetChanged();
                break;

            case R.id.ll_threepic:
                // Card style 3 allows three covers, and the grid is pointed back at the full
                // selectListFm when it holds more than one.
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
                cardstyle = 3;
                maxSelectNumFm = 3;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (null != selectListFm && selectListFm.size() > 1) {
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;

            case R.id.iv_up_time:
                // The picker opens on the field's current text, or on the current minute when the
                // field is empty; the picker itself writes back to tvReleaseTime.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;

            case R.id.iv_downline_time:
                // Same rule as the release time, for the cutoff field and its own picker.
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;

            // Picking a status here only changes liveStatus. The start/end time watchers may later
            // tick a different box and set liveStatus to match it.
            case R.id.ll_review:
                // Value 2 is the replay status, for which submitData requires tvOnDemandStream to
                // be filled.
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                liveStatus = 2;
                break;

            case R.id.rl_zhijiefabu:
                // The flag is kept as the strings "true" and "false", and the release and save
                // buttons compare against those exact strings.
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;

            case R.id.ll_trailer:
                // Value 0 is the trailer status, for which submitData requires a trailer path from
                // request 125.
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                liveStatus = 0;
                break;

            case R.id.ll_live:
                // Value 1 is the live status, for which submitData requires tvLiveStream to be
                // filled; this row also updates the three label colours.
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                liveStatus = 1;
                break;

            case R.id.iv_forecast_stream:
                // The current trailer path travels in the bundle, and the result under 125 sets
                // both the path and the listed names.
                Bundle bundle2 = new Bundle();
                bundle2.putString("path", yugaopath);
                readyGoForResult(LocalVideoSelectMoreActivity.class, 125, bundle2);
                break;

            case R.id.iv_on_demand_stream:
                // The result under 124 fills the on-demand path and its field.
                readyGoForResult(OndemandStreamActivity.class, 124);
                break;

            case R.id.iv_start_time:
                // The picker is handed the end time together with "live" and "false"; the end
                // picker gets the start time and "true". Its chosen value lands in tvStartTime and
                // so runs watcherStart.
                if (tvStartTime.getText().toString().isEmpty()) {
                    mDateStartPicker.show(TimeUtils.getTimeNowYMDHM(), "live", tvEndTime.getText().toString(), "false");
                } else {
                    mDateStartPicker.show(tvStartTime.getText().toString(), "live", tvEndTime.getText().toString(), "false");
                }
                break;

            case R.id.iv_end_time:
                // Mirror of the start case: it opens on the end text or the current minute and
                // writes into tvEndTime, which runs watcherEnd.
                if (tvEndTime.getText().toString().isEmpty()) {
                    mDateEndPicker.show(TimeUtils.getTimeNowYMDHM(), "live", tvStartTime.getText().toString(), "true");
                } else {
                    mDateEndPicker.show(tvEndTime.getText().toString(), "live", tvStartTime.getText().toString(), "true");
                }
                break;

            case R.id.ll_tip:
                // Opens the live-stream list; the choice returns under 126.
                readyGoForResult(LiveStreamingActivity.class, 126);
                break;

            case R.id.tv_right:
                // Saving is refused while direct publish is ticked. Otherwise status "0" is set
                // and the form is submitted straight away, without the reviewer dialog.
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }

                break;

            case R.id.rl_activity:
                // Only one activity may be chosen; a second pick becomes possible only after the
                // current one is deleted from the list.
                if (null != selectActivityList && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle4);
                }

                break;
        }
    }

    public void submitData() {
        // The list is emptied first so that a repeated submit does not carry covers from an
        // earlier upload. The checks run in order, and the first failing one shows its toast and
        // stops the submit.
        thumbnaillist.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
        } else if (tvStartTime.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_starttime));
        } else if (tvEndTime.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_endtime));
        } else if (liveStatus == 0 && (null == yugaopath || yugaopath.length() == 0)) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_trailer));
        } else if (liveStatus == 1 && tvLiveStream.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_live));
        } else if (liveStatus == 2 && tvOnDemandStream.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_review));
        } else if (null == columnsId || columnsId.length() == 0 || selectColumnsList.isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        } else if (null == selectListFm || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
        } else {
            // Ids are joined with a trailing comma that is then cut, e.g. ids 12 and 34 give
            // "12,34," and then "12,34". The list was checked non-empty above, so the cut always
            // has a comma to remove.
            columnsId = "";
            for (SelectColumnsBean info : selectColumnsList) {
                columnsId += info.getId() + ",";
            }
            columnsId = columnsId.substring(0, columnsId.length() - 1);
            // The activity id is rebuilt the same way; with no activity, activityId keeps its
            // current value, which is "" unless one was set.
            if (null != selectActivityList && selectActivityList.size() > 0) {
                activityId = "";
                for (VoteListBean info : selectActivityList) {
                    activityId += info.getF_VoteId() + ",";
                }
                activityId = activityId.substring(0, activityId.length() - 1);
            }
            if (null != selectListFm && selectListFm.size() > 0) {
                // Each cover's local path is collected and uploaded under flag 3; the release
                // itself is only sent from loadSuccess after that upload succeeds.
                ArrayList<String> list = new ArrayList<>();
                for (LocalMedia media : selectListFm) {
                    list.add(media.getPath());
                }
                if (list.size() > 0) {
                    mPresenter.requestUploadPicFile(3, list);
                }
            }
        }
    }

    private void initListener() {
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        ivUpTime.setOnClickListener(this);
        ivDownlineTime.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        ivSmallpic.setOnClickListener(this);
        ivBigpic.setOnClickListener(this);
        ivThreepic.setOnClickListener(this);
        llSmallpic.setOnClickListener(this);
        llBigpic.setOnClickListener(this);
        llThreepic.setOnClickListener(this);
        ivForecastStream.setOnClickListener(this);
        ivLiveStream.setOnClickListener(this);
        ivOnDemandStream.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        ivStartTime.setOnClickListener(this);
        ivEndTime.setOnClickListener(this);
        llTip.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        llTrailer.setOnClickListener(this);
        llLive.setOnClickListener(this);
        llReview.setOnClickListener(this);
        //输入监听
        etAbstract.addTextChangedListener(watcher);
        tvStartTime.addTextChangedListener(watcherStart);
        tvEndTime.addTextChangedListener(watcherEnd);
    }

    /**
     * 初始化
     */
    public void init() {
        // The direct-publish row is shown only when the stored setting equals "true"; a null or
        // any other value hides it.
        if (null != LoginUtils.getEnableQuickPublish() && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        // Intent extras supply the publish URL, name, stream id and one media item; they fill the
        // title, live-stream field, stream id and first cover.
        liveurl = getIntent().getStringExtra("stream_publish_url");
        name = getIntent().getStringExtra("name");
        zhibopathId = getIntent().getStringExtra("streamid");
        selectList = getIntent().getParcelableExtra("selectList");
        etTitle.setText(name);
        selectListFm.add(selectList);
        tvLiveStream.setText(liveurl);
        // The start time defaults to the current minute. The watchers are not attached yet, so
        // this text leaves the status boxes and liveStatus untouched.
        tvStartTime.setText(TimeUtils.getTimeNowYMDHM());
        themeId = R.style.picture_default_style;
        // Each picker is bound to the text view it writes into; release and cutoff use
        // initTimerPicker, while start and end use initDateTimePicker.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        mDateStartPicker = TimeUtils.initDateTimePicker(this, mDateStartPicker, tvStartTime);
        mDateEndPicker = TimeUtils.initDateTimePicker(this, mDateEndPicker, tvEndTime);
        // The editors field defaults to the signed-in user's real name, or "" when none is stored.
        etEditors.setText((LoginUtils.getF_RealName() == null) ? "" : LoginUtils.getF_RealName());
        // Covers are shown in a four-column grid. The adapter is given selectListFm itself, so the
        // cover from the intent appears at once.
        FullyGridLayoutManager pictureManager = new FullyGridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(pictureManager);
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        LinearLayoutManager listManager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(listManager);
        // The adapter is built over listDatas, which request 125 refills in place.
        yuGaoLiuListAdapter = new YuGaoLiuListAdapter(this, listDatas);
        recyclerviewList.setAdapter(yuGaoLiuListAdapter);

        //获取下一步审核人
        mPresenter.requestNextStepAuditors(4, "");
        // Tapping a cover opens a full-screen preview of selectListFm starting at that position;
        // nothing opens while the list is empty.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(LiveReleaseToLiveActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });

        LinearLayoutManager gjManager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(gjManager);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        // A deleted column leaves the list at once, and submitData rebuilds columnsId from what
        // remains.
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager activityManager = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(activityManager);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        // Deleting the activity also clears its type and id, so neither is sent with the release.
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
     * 封面
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery in image mode with selectListFm preselected, at least one and at
            // most maxSelectNumFm images, four per row, and 160 by 160 thumbnails. The chosen
            // images come back under request 123.
            PictureSelector.create(LiveReleaseToLiveActivity.this).openGallery(chooseMode).theme(themeId).maxSelectNum(maxSelectNumFm).minSelectNum(1).imageSpanCount(4).isZoomAnim(true).synOrAsy(true).glideOverride(160, 160).freeStyleCropEnabled(true).selectionMedia(selectListFm).minimumCompressSize(100).forResult(123);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker leaves every field as it was.
        super.onActivityResult(requestCode, resultCode, data);
        List<String> listName = null;
        List<String> listId = null;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Names and ids are split on commas and paired by index, e.g. names "News,Sports"
                // with ids "3,7" give two beans. When the returned names are empty, the previous
                // selection is kept.
                case COLUMNS:
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    if (null != columnsName && columnsName.length() > 0) {
                        listName = Arrays.asList(columnsName.split(","));
                    }
                    if (null != columnsId && columnsId.length() > 0) {
                        listId = Arrays.asList(columnsId.split(","));
                    }
                    if (null != listName && listName.size() > 0) {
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
                    // The citation name is shown and its id is sent with the release as returned.
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;

                case 123://图片选择结果回调
                    // The picker returns a new list that replaces selectListFm, so the adapter
                    // must be handed it again before it is refreshed.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;

                case 124:
                    // The on-demand path is stored for sending and shown in its field, which is
                    // the field the replay check in submitData reads.
                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;

                case 125:
                    // The trailer path is kept for the release, and the names are split on commas
                    // for display, e.g. "a,b" lists two rows.
                    yugaopath = data.getStringExtra("path");
                    String name = data.getStringExtra("name");
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.addAll(Arrays.asList(name.split(",")));
                    if (arrayList.size() > 0) {
                        listDatas.clear();
                        listDatas.addAll(arrayList);
                        yuGaoLiuListAdapter.notifyDataSetChanged();
                    }
                    break;

                // A chosen live stream overrides the stream passed in by the launching screen.
                case 126:
                    // zhibopathId is what the release sends as the stream id, and liveurl is what
                    // startLive passes on to the camera screen.
                    zhibopath = data.getStringExtra("path");
                    zhibopathId = data.getStringExtra("id");
                    liveurl = zhibopath;
                    tvLiveStream.setText(zhibopath);
                    break;

                case RELATEDTASKS:
                    // The task title is only shown, while taskid is sent with the release.
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;

                case ACTIVITY:
                    // The activity arrives as a VoteListBean inside the "selectActivity" bundle
                    // and is appended; submitData joins its vote id into activityId.
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle = data.getBundleExtra("selectActivity");
                    VoteListBean voteListBean = (VoteListBean) bundle.getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Watches the abstract field to enforce MAX_NUM and keep the counter up to date.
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
            // Extra text is cut, e.g. pasting 95 characters leaves 80 and shows "80/80" with a
            // toast. The deletion runs the watcher again, and that second pass finds 80 characters
            // and cuts nothing.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int num = MAX_NUM - s.length();
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    /**
     * Runs on every change to the start time, including text written by the start picker, and
     * recomputes the status boxes and liveStatus.
     */
    TextWatcher watcherStart = new TextWatcher() {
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
            // An empty start time changes nothing, so the last status stays in place.
            if (s.toString().length() > 0) {
                // dateOfComparison is compared with 1, 2 and 3 against the current minute. Here 1
                // ticks trailer, 2 ticks live, and 3 depends on the end time: no end time clears
                // every box, an end result of 2 or 3 ticks replay, and anything else ticks live.
                // liveStatus follows whichever box is ticked.
                if (TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 1) {
                    liveStatus = 0;
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.colortitle));
                    tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                } else if (TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 2) {
                    liveStatus = 1;
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                    tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                } else if (TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 3) {
                    if (tvEndTime.getText().toString().isEmpty()) {
                        ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                        ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                        ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                        tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    } else if (TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 3 || TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 2) {
                        liveStatus = 2;
                        ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                        ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                        ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                        tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));
                    } else {
                        liveStatus = 1;
                        ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                        ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                        ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                        tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                        tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    }
                }
            }
        }
    };
    /**
     * Recomputes the status when the end time changes. Results 3 or 2 select replay whatever the
     * start time is, result 1 defers to the start time, and any other result leaves everything as
     * it is.
     */
    TextWatcher watcherEnd = new TextWatcher() {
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
            // An empty end time is ignored, and the status set by the start time stays.
            if (s.toString().length() > 0) {
                if (TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 3 || TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 2) {
                    liveStatus = 2;
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));
                } else if (TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 1) {
                    // With no start time, all boxes are cleared, but liveStatus keeps its previous
                    // value.
                    if (tvStartTime.getText().toString().isEmpty()) {
                        ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                        ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                        ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                        tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    } else if (TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) != 3 && TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) != 2) {
                        liveStatus = 0;
                        ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                        ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                        ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                        tvTrailer.setTextColor(UIUtils.getColor(R.color.colortitle));
                        tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    } else {
                        liveStatus = 1;
                        ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                        ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                        ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                        tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                        tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    }
                }
            }

        }
    };

    @Override
    public void onPause() {
        super.onPause();
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // The location client is released after the base class has finished its own destroy
        // handling.
        super.onDestroy();
        releaseClient();
    }

    /**
     * Stops and destroys the client, then clears the field, so a later initMap call would build a
     * new one.
     */
    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * 开始直播
     *
     * @param definition
     * @param horizontalorverticalscreen
     */
    public void startLive(String definition, String horizontalorverticalscreen) {
        // Builds the extras for the camera screen: the publish URL, the launching name, and the
        // definition and orientation chosen in the go-live dialog.
        Bundle bundle = new Bundle();
        bundle.putString("stream_publish_url", liveurl);
        bundle.putString("name", name);
        bundle.putString("definition", definition);
        bundle.putString("horizontalorverticalscreen", horizontalorverticalscreen);
        // The camera screen receives the stream saved with the record (the launching one unless
        // another was picked here) and the launching name. This screen then finishes.
        readyGoThenKill(SWCameraStreamingActivity.class, bundle);
    }
}
