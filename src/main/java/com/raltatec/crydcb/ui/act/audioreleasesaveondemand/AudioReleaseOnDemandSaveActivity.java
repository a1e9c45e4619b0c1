/*
 * A form for creating or editing an audio on-demand manuscript: title, subtitle, abstract,
 * editors, one audio item, cover images in a chosen card style, columns, citation column, related
 * task, one activity, online and offline times, and the device location. A ManuscriptdDetailsBean
 * passed in the intent pre-fills the form. Submitting validates the fields and sends new files
 * through VideoReleaseSavePresenter. The presenter answers through the loadSuccess, loadFail and
 * loadEmpty callbacks, tagged by an integer flag, and the release request goes out as the last
 * step. A location client, started once permission is granted, keeps the address and coordinates
 * current until the screen pauses or is destroyed.
 */
package com.raltatec.crydcb.ui.act.audioreleasesaveondemand;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdAddSuccessBean;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.file.FileContentBean;
import com.raltatec.crydcb.bean.file.FileFMBean;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.ui.act.activity.ActivitySelectListActivity;
import com.raltatec.crydcb.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raltatec.crydcb.ui.act.audioreleaseeditondemand.AudioReleaseOnDemandEditActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectOnDemandListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.act.videoreleasesave.VideoReleaseSavePresenter;
import com.raltatec.crydcb.ui.act.videoreleasesave.VideoReleaseSaveView;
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
import com.raltatec.crydcb.utils.StringUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Reuses the video release presenter and view contract; every presenter request carries a flag (1,
 * 2, 4 or 5) that the load callbacks switch on to continue the submit chain. Also receives AMap
 * location updates directly as the listener.
 */
public class AudioReleaseOnDemandSaveActivity extends BaseActivity<VideoReleaseSavePresenter> implements VideoReleaseSaveView, AMapLocationListener {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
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
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.ll_fileselect)
    LinearLayout llFileselect;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;

    /**
     * An empty mLat means no coordinates are known yet; locationPoint() then sends an empty point.
     * These strings are filled from the manuscript bean or from location fixes.
     */
    private String mLat = "";
    private String mLng = "";
    private String mLngmLat;
    private String address = "";
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private GridImageAdapter adapterone;
    /**
     * Holds at most one audio item, the only entry the audio grid and its picker allow; it is the
     * same list object the first adapter shows until a picker result replaces it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;//音频

    /**
     * selectListFm holds every chosen cover, including ones already on the server; selectListFmOld
     * is rebuilt on each submit from those server covers; maxSelectNumFm is 1 for card styles 1
     * and 2 and 3 for style 3.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();//图片
    private int chooseModeAudio = PictureMimeType.ofAudio();//音频
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    private CustomDatePicker mTimerPicker;
    private int themeId;
    /**
     * Character limit applied by the watcher below, which trims longer text back to this length.
     */
    int MAX_NUM = 80;
    /**
     * Card style sent with the release: 1 matches the ll_smallpic option, 2 ll_bigpic and 3
     * ll_threepic; styles 1 and 2 use only the first cover.
     */
    int cardstyle = 1;
    int showwatermark = 0;
    private GridImageAdapter adaptertwo;
    SelectColumnsAdapter selectColumnsAdapter;
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Request codes for the screens started for result; COLUMNS and CITATIONCOLUMNS are also
     * passed as the "columns" extra. The pickers use the literal codes 188, 123 and 124.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * Accumulators for one submit: link content for uploaded audio entries and thumbnails for
     * uploaded covers. submitData clears both so a repeated tap does not send duplicates.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Passed as the content id on every release request; nothing in this class assigns it.
     */
    String contentid = "";
    String tasktitle;
    String taskid;
    /**
     * Chooses the audio source: 1 opens the PictureSelector audio gallery, 0 opens
     * LocalVideoSelectActivity and releases with the chosen item's id and server path.
     */
    int videolibrayorlocalvideo = 1;//1=本地视频 0=媒资库

    /**
     * Kept as the strings "true" or "false" because the value is compared with equals and sent to
     * the presenter as text; status becomes "1" on release and "0" on draft save.
     */
    String isrelease = "false";//是否直接发布
    String status;//点击发布是1  保存草稿0
    /**
     * Server path and id of the current audio, taken from the manuscript or from a library pick;
     * they are reused whenever no new audio file is uploaded.
     */
    String pathshangchuan;
    String videoid;
    ManuscriptdDetailsBean bean;
    /**
     * Filled by the flag 4 response; when non-empty, the release button first asks the user to
     * pick someone to notify.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    String notifiedusers = "";
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    List<VoteListBean> selectActivityList = new ArrayList<>();
    String activityType = "";
    String activityId = "";

    @Override
    protected VideoReleaseSavePresenter createPresenter() {
        return new VideoReleaseSavePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_release_ondemand_save;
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
        setShowTitle(true, getResources().getString(R.string.video_ondemand_distribution), true, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        // A null bean means a new manuscript; the form then keeps its defaults and only the
        // location and the login data fill it.
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // The permission result comes back through dealAgreenPermission or dealRefusePermission;
        // only a grant starts location updates.
        mPresenter.startRequestLocationPermission(this);
        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        //隐藏水印和文件选择
        rlShuiyin.setVisibility(View.GONE);
        llFileselect.setVisibility(View.GONE);
        setHint();
        // init must run before setData, because setData fills the adapters that init creates.
        init();
        initListener();
        if (bean != null) {
            setData();
        }
    }

    /**
     * Copies a saved manuscript into the form. Media paths are prefixed with the file preview
     * address, and submitData later treats that prefix as the mark of a file already on the
     * server.
     */
    public void setData() {
        taskid = bean.getF_LinkTaskID();
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }
        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }
        if (bean.getF_SubHead() != null) {
            etFuTitle.setText(bean.getF_SubHead());
        }

        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            // Only the first link entry is used; its url and id are kept so an unchanged audio can
            // be released again without uploading it.
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();
            LocalMedia media = new LocalMedia();
            media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(0).getPlayerimg());
            media.setPictureType("audio/mpeg");
            media.setMimeType(3);
            // Scaled by 1000 for LocalMedia's duration, e.g. a play time of 95 becomes 95000.
            media.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);
            selectList.add(media);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        bean.getF_ColumnName();
        // The saved interaction becomes the one pre-selected activity, which blocks picking
        // another. activityId is not set here; submitData derives it from this list.
        if (bean.getF_InteractionData() != null) {
            VoteListBean voteListBean = new VoteListBean();
            voteListBean.setType(bean.getF_InteractionData().getF_VoteType());
            activityType = bean.getF_InteractionData().getF_VoteType() + "";
            voteListBean.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            voteListBean.setF_Title(bean.getF_InteractionData().getF_Title());
            voteListBean.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            voteListBean.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            selectActivityList.add(voteListBean);
            selectActivityAdapter.notifyDataSetChanged();
        }

        if (bean.getF_ListFlag() != null) {
            etListLabe.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {
            // Shows the logged-in user's real name when there is one, otherwise the stored editor;
            // nothing is written when the manuscript has no editor.
            etEditors.setText(LoginUtils.getF_RealName() == null ? bean.getF_Editor() : LoginUtils.getF_RealName());
        }
        // Covers load only for a non-zero list style. The loop variable shadows the field bean, so
        // inside the loop bean is a thumbnail entry.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> beans = bean.getF_ThumbnailList();
            if (beans != null && beans.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : beans) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }
            }
        }
        // Same card style handling as the three click cases in onClick. With two or more covers,
        // styles 1 and 2 show only the first while selectListFm keeps all; with one cover the
        // adapter already shows selectListFm from init.
        if (bean.getPicListStyle() == 1) {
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
        } else if (bean.getPicListStyle() == 2) {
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
        } else if (bean.getPicListStyle() == 3) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            cardstyle = 3;
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            // Pointing the adapter back at the full list undoes a one-item list set by an earlier
            // style 1 or 2 choice.
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The point is stored as "lng,lat", e.g. "120.1,30.2" gives mLng "120.1" and mLat "30.2";
        // a value without a comma leaves both empty, so no point is sent later.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            List<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (list.size() > 1) {
                mLng = list.get(0);
                mLat = list.get(1);
            }
        }
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
    }

    /**
     * Sets the four input hints at 14dp through AbsoluteSizeSpan with dip true, separate from the
     * text size of the fields.
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.please_enter_description));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_summary));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        stringtitle.setSpan(span, 0, stringtitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringfutitle.setSpan(span, 0, stringfutitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(span, 0, stringdescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringfutitle);
        etDescribe.setHint(stringdescription);
        etAbstract.setHint(stringsummary);
    }

    /**
     * Builds the point in the same longitude-first order that setData parses, e.g. "120.1,30.2";
     * it returns empty while latitude is unknown.
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * Creates the client only once, in high-accuracy mode, with continuous fixes every 5000 ms,
     * but calls startLocation on every call. Failures are only logged, so the form keeps working
     * without location.
     */
    private void initMap() {
        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置为连续定位
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(5000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            // 启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    /**
     * Any grant starts location; code 1 also clears PictureSelector's cache directory.
     */
    @Override
    public void dealAgreenPermission(int code) {
        initMap();
        if (code == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }

    /**
     * An error code of 0 is a successful fix. The address is overwritten on every fix, including
     * one loaded from the manuscript.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    // The first fix only stores the coordinates. Later fixes parse the stored
                    // strings first, so a non-numeric value from the manuscript falls into the
                    // catch after the address has already changed but before the coordinates do.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);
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
        // Expects the presenter to pass the error message as a String; any other type fails the
        // cast.
        CustomToast.showShortGravityCenter((String) object);
    }

    /**
     * Continues the submit chain by flag. Flag 1 only records uploaded files as link content; flag
     * 2 finishes the cover upload and sends the release; flag 4 stores auditors; flag 5 is a
     * created manuscript.
     */
    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                // Each uploaded file becomes a link entry carrying only its server path, with no
                // id.
                FileContentBean fileContentBean = new FileContentBean("", "", bean.getFilepath(), "");
                linkcontent.add(fileContentBean);
            }
        } else if (flag == 2) {
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            // New uploads come first in the thumbnail list, followed by the server covers that
            // submitData kept.
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            // In library mode no audio was uploaded, so the picked item's id and path go in as the
            // link content.
            if (videolibrayorlocalvideo == 0) {
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
            }
            // Flag 5 routes the result back here, or to loadEmpty when the response has no body.
            mPresenter.requestRelease(5, contentid, "6", "6", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(),
                    tvCutoffTime.getText().toString(), "", address, locationPoint(), taskid, linkcontent, thumbnaillist, isrelease, notifiedusers, activityType, activityId);
        } else if (flag == 4) {
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        } else if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            // Opens the read-only detail screen for the returned id with "from" set to "my",
            // through readyGoThenKill.
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) object;
            Bundle bundle1 = new Bundle();
            bundle1.putString("manuscriptdid", bean.getCid());
            bundle1.putString("from", "my");
            readyGoThenKill(AudioDetailLookOnDemandActivity.class, bundle1);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // A flag 5 reply with no body takes the edit-success path: it shows the edit message, sets
        // RESULT_OK for a caller waiting on a result, and closes the form.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Release path. Direct publish skips the auditor dialog. Cancel in the dialog still
            // submits, with whatever notifiedusers already holds, which stays empty unless an
            // earlier confirm set it.
            case R.id.tv_release:
                status = "1";
                if (isrelease.equals("true")) {
                    submitData();
                } else {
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
                }
                break;
            case R.id.rl_column:
                // Passes the current column selection so the multi-select screen can show it; the
                // names and ids come back under COLUMNS.
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putString("type", "audio");
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                // Unlike the columns case, no current selection is passed; the result sets a
                // single name and id.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                bundle2.putString("type", "audio");
                readyGoForResult(ColumnsMoreSelectOnDemandListActivity.class, CITATIONCOLUMNS, bundle2);
                break;
            // Example across the three style cases: with three covers in style 3, choosing this
            // shows only the first and caps the picker at one; choosing three pictures again shows
            // all three, because selectListFm was never trimmed.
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
                // Opens the picker at the current time when the field is empty, otherwise at the
                // time already shown.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    // 日期格式为yyyy-MM-dd HH:mm
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.iv_downline_time:
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    // 日期格式为yyyy-MM-dd HH:mm
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            // Flips between 0 and 1 and updates the checkbox image; the row is hidden by initData.
            case R.id.rl_shuiyin:
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            case R.id.ll_videolibray:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);
                videolibrayorlocalvideo = 0;
                break;
            case R.id.ll_localvideo:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_no);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_yes);
                videolibrayorlocalvideo = 1;
                break;
            case R.id.rl_zhijiefabu:
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
            // Toolbar save stores a draft with status 0. It is refused while direct publish is
            // ticked, because that option only applies to a release.
            case R.id.tv_right:
                if (isrelease.equals("true")) {//勾选 直接发布 时，提示必须提交审核
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }
                break;
            case R.id.rl_activity:
                // Only one activity is allowed; delete the current one through its delete action
                // before picking another.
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
     * Add action for the audio grid. In local mode PictureSelector returns a replacement selection
     * with code 188; in library mode the selection screen returns one item with code 124.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener
            = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (videolibrayorlocalvideo == 1) {
                PictureSelector.create(AudioReleaseOnDemandSaveActivity.this)
                        .openGallery(chooseModeAudio)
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
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("where", "videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);
            }
        }
    };

    /**
     * Add action for the cover grid; the picker limit follows the card style and starts from the
     * current covers, with the result returning under code 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo
            = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AudioReleaseOnDemandSaveActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListFm)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);
        }
    };

    /**
     * Builds and sends the release. The checks run in order: title, audio, columns, covers, and
     * the first failure shows a toast and sends nothing. It then either uploads new files and lets
     * loadSuccess finish, or releases at once.
     */
    public void submitData() {
        linkcontent.clear();
        thumbnaillist.clear();
        selectListFmOld.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
        } else if (selectList == null || selectList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));
        } else if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        } else if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
        } else {

            // Joins the ids with commas, e.g. ids 12 and 34 give "12,34," and then "12,34".
            // Trimming the last character is safe because the list was checked non-empty above.
            columnsId = "";
            for (int i = 0; i < selectColumnsList.size(); i++) {
                columnsId = columnsId + selectColumnsList.get(i).getId() + ",";
            }
            columnsId = columnsId.substring(0, columnsId.length() - 1);

            // With no activity selected, activityId keeps its last value, which the delete
            // listener resets to empty.
            if (selectActivityList != null && selectActivityList.size() > 0) {
                activityId = "";
                for (int i = 0; i < selectActivityList.size(); i++) {
                    activityId = activityId + selectActivityList.get(i).getF_VoteId() + ",";
                }
                activityId = activityId.substring(0, activityId.length() - 1);
            }

            if (selectList != null && selectList.size() != 0 && selectListFm != null && selectListFm.size() != 0) {
                ArrayList<String> list1 = new ArrayList<>();
                // Local audio paths are uploaded only in local mode; library mode already has a
                // server id and path.
                if (videolibrayorlocalvideo == 1) {
                    for (LocalMedia media : selectList) {
                        list1.add(media.getPath());
                    }
                }
                ArrayList<String> list = new ArrayList<>();
                // Only the first cover counts for styles 1 and 2, and all covers for style 3. A
                // prefixed path can only come from setData, so a manuscript bean exists whenever
                // the inner loop runs.
                for (LocalMedia media : (cardstyle == 1 || cardstyle == 2) ? selectListFm.subList(0, 1) : selectListFm) {
                    if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                        for (ManuscriptdDetailsBean.FThumbnailListBean bean : this.bean.getF_ThumbnailList()) {
                            // A server cover is matched to the manuscript's thumbnail entry by
                            // URL, through StringUtils.getString with the preview prefix, so its
                            // id can be sent back. A cover with no match is left out.
                            if (bean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                                selectListFmOld.add(new FileFMBean(bean.getId(), bean.getUrl()));
                                break;
                            }
                        }
                    } else {
                        list.add(media.getPath());
                    }
                }
                // New covers exist. Flag 1 uploads the audio and the covers together, flag 2
                // uploads only the covers, and the release follows from loadSuccess.
                if (list.size() > 0) {
                    ArrayList<String> list2 = new ArrayList<>();
                    if (cardstyle == 1 || cardstyle == 2) {
                        list2.add(list.get(0));
                    } else {
                        list2.addAll(list);
                    }
                    if (list2.size() > 0) {
                        if (videolibrayorlocalvideo == 1) {
                            mPresenter.requestUploadPicAndVideoFile(1, list1, list2);
                        } else {
                            mPresenter.requestUploadPicFile(2, list2);
                        }
                    }
                } else if (videolibrayorlocalvideo == 1 && !selectList.get(0).getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    // A newly picked local audio with only the kept covers: the audio still goes up.
                    mPresenter.requestUploadPicAndVideoFile(1, list1, list);
                } else {
                    // No new files: the release goes out at once with the known audio id and path
                    // and only the server covers.
                    FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                    linkcontent.add(fileContentBean);
                    mPresenter.requestRelease(5, contentid, "6", "6", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(),
                            tvCutoffTime.getText().toString(), "", address, locationPoint(), taskid, linkcontent, selectListFmOld, isrelease, notifiedusers, activityType, activityId);
                }
            }
        }
    }

    private void initListener() {
        // tv_right and tv_righttwo come from the base toolbar; every listed view goes through
        // onClick, which ignores ids that have no case.
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        ivUpTime.setOnClickListener(this);
        ivDownlineTime.setOnClickListener(this);
        rlShuiyin.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        ivSmallpic.setOnClickListener(this);
        ivBigpic.setOnClickListener(this);
        ivThreepic.setOnClickListener(this);
        llSmallpic.setOnClickListener(this);
        llBigpic.setOnClickListener(this);
        llThreepic.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        llLocalvideo.setOnClickListener(this);
        llVideolibray.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
    }

    public void init() {
        // The direct publish row is shown only when the login setting is exactly the string
        // "true".
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        themeId = R.style.picture_default_style;
        // Each date picker writes its chosen time straight into the text view it is given.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);

        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        //设置列表的布局管理器
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
        //给recyclerView对端设置适配器
        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        // The adapters hold the same list objects as the fields, so items added in place show
        // after a notify. A picker result that replaces the list needs setList again.
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);
        //给recyclerView对端设置适配器
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        // Fetches possible auditors at startup; the reply arrives as flag 4.
        mPresenter.requestNextStepAuditors(4, "");
        //对图片的点击事件，内部实现写跳转操作，这里实现监听是做跳转函数
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // A library item is opened in the edit screen using the full URL of its server
                    // path; a local item plays through PictureSelector's audio player.
                    if (videolibrayorlocalvideo == 0) {
                        Intent intent = new Intent(AudioReleaseOnDemandSaveActivity.this, AudioReleaseOnDemandEditActivity.class);
                        intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                        startActivity(intent);
                    } else {
                        PictureSelector.create(AudioReleaseOnDemandSaveActivity.this).externalPictureAudio(media.getPath());
                    }
                }
            }
        });

        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview uses the full cover list. In styles 1 and 2 the grid shows only the
                // first cover, and position 0 is the same item in both lists.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(AudioReleaseOnDemandSaveActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectListFm);
                }
            }
        });
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                // Removes the column from the shared list; submitData reads this list, so the
                // removal carries into the next release.
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutmanager2);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                // Clears the type and id together with the list so the next submit does not send a
                // removed activity.
                activityType = "";
                activityId = "";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored and the form stays as it was.
        if (resultCode == RESULT_OK) {
            List<String> listName, listId;
            switch (requestCode) {
                case 188:
                    // PictureSelector returns a new list, so the field and the adapter are both
                    // pointed at it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 123:
                    // 图片选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 124:
                    // A library pick is appended as a preview item built from "pathfm"; its "path"
                    // and "id" are kept for the release, and "time" is scaled by 1000 like the
                    // duration in setData.
                    pathshangchuan = data.getStringExtra("path");
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + data.getStringExtra("pathfm"));
                    media.setPictureType("video/mp4");
                    media.setDuration(data.getIntExtra("time", 0) * 1000L);
                    videoid = data.getStringExtra("id");
                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case COLUMNS:
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    // Names and ids are paired by position, e.g. "A,B" with "1,2" gives A/1 and
                    // B/2. The ids need at least as many parts as the names, and an empty name
                    // string leaves the previous selection untouched.
                    if (columnsName != null && columnsName.length() > 0) {
                        listName = Arrays.asList(columnsName.split(","));
                    } else {
                        listName = null;
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        listId = Arrays.asList(columnsId.split(","));
                    } else {
                        listId = null;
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
                case RELATEDTASKS:
                    // Stores the chosen task; its id is sent with every release.
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case CITATIONCOLUMNS:
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case ACTIVITY:
                    // Appends the chosen activity; the check in onClick keeps this list at one
                    // entry at most.
                    activityType = data.getStringExtra("activityType");
                    VoteListBean voteListBean = (VoteListBean) data.getBundleExtra("selectActivity").getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Reads the duration metadata, in milliseconds as text, from a path or URL, sending a fixed
     * User-Agent header for network sources. Any failure returns null, and the retriever is always
     * released.
     */
    public static String getRingDuring(String mUri) {

        String duration = null;

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();

        try {
            if (mUri != null) {
                HashMap<String, String> headers = null;
                if (headers == null) {
                    headers = new HashMap<>();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                }
                mmr.setDataSource(mUri, headers);
            }

            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {

        } finally {
            try { mmr.release(); } catch (Exception e) { } // release() 在 API 29 起声明抛出 IOException
        }
        Log.d("ryan", "duration " + duration);
        return duration;
    }

    @Override
    public void onPause() {
        // Stops continuous fixes while the screen is not visible; the client itself is kept for
        // reuse.
        super.onPause();
        //停止定位
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the client, destroys it and drops the reference so no listener call reaches a
        // finished activity.
        super.onDestroy();
        releaseClient();
    }

    /**
     * 销毁定位客户端和监听同时定位资源
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are only set after this bind, so code that touches the views must
        // run after it.
        ButterKnife.bind(this);
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trims text past MAX_NUM and updates the counter, e.g. pasting 85 characters deletes
            // positions 80 to 85 and shows "80/80".
            Log.i("afterTextChanged", s.toString());
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int remainingNumber = MAX_NUM - s.length();
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };
}
