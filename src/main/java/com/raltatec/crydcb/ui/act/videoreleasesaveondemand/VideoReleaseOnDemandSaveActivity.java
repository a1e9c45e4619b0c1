/*
 * Lets the user create or edit an on-demand video manuscript and submit it for saving or release.
 * initData reads an optional ManuscriptdDetailsBean, builds the pickers and adapters, then fills
 * the form from the bean. Clicks, picker results and AMap location fixes write shared fields such
 * as selectList, selectListFm, cardstyle, status, isrelease and address. submitData validates
 * those fields and then takes one of three paths: upload the video and covers, upload only covers,
 * or call requestRelease directly. Presenter replies come back through loadSuccess and loadEmpty
 * keyed by flag. Flag 2 finishes the covers-only path by sending the release, and flag 5 reports
 * the release result.
 */
package com.raltatec.crydcb.ui.act.videoreleasesaveondemand;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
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
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectOnDemandListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayLookActivity;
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
 * Implements VideoReleaseSaveView so the presenter can report results, and AMapLocationListener so
 * location fixes arrive in onLocationChanged.
 */
public class VideoReleaseOnDemandSaveActivity extends BaseActivity<VideoReleaseSavePresenter> implements VideoReleaseSaveView, AMapLocationListener {
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;

    /**
     * mDatePicker writes into tvReleaseTime and mDatePickerTwo into tvCutoffTime; both are built
     * in init.
     */
    private CustomDatePicker mDatePicker, mDatePickerTwo, mTimerPicker;
    private int themeId;
    /**
     * An empty mLat means no coordinate is known yet; onLocationChanged and locationPoint both
     * test it that way.
     */
    private String mLat = "";
    private String mLng = "";
    private AMapLocationClient mlocationClient;
    private String mLngmLat;
    private AMapLocationClientOption mLocationOption;
    private String address = "";
    /**
     * The chosen video as LocalMedia items. A path holding the preview-IP prefix is already on the
     * server; any other path is a local file that still has to be uploaded.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapterone;
    private int maxSelectNum = 1;
    /**
     * Cover images shown in the second grid. Covers loaded from the bean carry the preview-IP
     * prefix, while covers picked now carry local paths; submitData sorts them by that prefix.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Covers already on the server that submitData found again in the bean, stored with their ids
     * so they can be sent back without uploading.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    private GridImageAdapter adaptertwo;
    /**
     * Follows the card style: 1 for styles 1 and 2, 3 for style 3. It limits both the cover picker
     * and the adapter.
     */
    private int maxSelectNumFm = 1;   //设置选择数量
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();
    /**
     * Character limit enforced by watcher.
     */
    int MAX_NUM = 80;
    /**
     * Layout style sent with the release as a string: 1 single small, 2 single big, 3 three small.
     */
    int cardstyle = 1;
    int showwatermark = 0;
    /**
     * Request codes for startActivityForResult. They must stay distinct from each other and from
     * the literal codes 123, 124 and 188 that onActivityResult also switches on.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;
    private String columnsName = "", columnsId = "";
    private String citationColumnsName = "", citationColumnsId = "";
    /**
     * Video file entries sent to requestRelease. Rebuilt on every submit, either from upload
     * results or from pathshangchuan and videoid.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    /**
     * Cover entries for requestRelease on the upload path: new uploads first, then the kept covers
     * from selectListFmOld.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    String contentid = "";
    /**
     * Video source: 0 picks from the library through LocalVideoSelectActivity (request 124), 1
     * picks a device video through PictureSelector (request 188). The value also decides which
     * upload call submitData makes.
     */
    int videolibrayorlocalvideo = 0;
    /**
     * Kept as the strings "true" and "false" and compared with equals. When "true", the save
     * button refuses and the release button skips the auditor dialog.
     */
    String isrelease = "false";
    /**
     * Auditors loaded at startup by requestNextStepAuditors (flag 4) and offered in the dialog
     * before release.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Person id chosen in the auditor dialog. It keeps its last value when the dialog is
     * cancelled.
     */
    String notifiedusers = "";
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;
    List<VoteListBean> selectActivityList = new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;
    /**
     * activityType and activityId are sent with the release. The delete handler in init clears
     * both.
     */
    String activityType = "";
    String activityId = "";
    /**
     * Add-button handler for the video grid. It branches on the current source mode, so the picker
     * depends on what the user last ticked.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Device mode: video-only gallery capped at maxSelectNum, with the current selectList
            // preselected. The result comes back as request 188.
            if (videolibrayorlocalvideo == 1) {
                PictureSelector.create(VideoReleaseOnDemandSaveActivity.this)
                        .openGallery(chooseModeVideo)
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
                // Library mode: the "where" extra tells LocalVideoSelectActivity who called it.
                // Its result (request 124) supplies path, pathfm, time and id.
                Bundle bundle = new Bundle();
                bundle.putString("where", "videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);
            }
        }
    };
    /**
     * Add-button handler for the cover grid.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // The cap tracks maxSelectNumFm, so the allowed count changes with the card style.
            // Current covers are preselected, and the result returns as request 123.
            PictureSelector.create(VideoReleaseOnDemandSaveActivity.this)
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
                    .minimumCompressSize(100)
                    .forResult(123);
        }
    };
    String taskid;
    String tasktitle;
    /**
     * Server path of the chosen library or stored video. It may already be a full http URL or a
     * relative path; the preview click handler prefixes the latter.
     */
    String pathshangchuan;
    String videoid;
    /**
     * Manuscript being edited. It is null when creating, and setData runs only when it is present.
     */
    ManuscriptdDetailsBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_release_ondemand_save;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected VideoReleaseSavePresenter createPresenter() {
        return new VideoReleaseSavePresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, this.getResources().getString(R.string.video_ondemand_distribution), true, this.getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {

        // When the extra is absent the form starts empty apart from the defaults set in init.
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");

        // If permission is granted, dealAgreenPermission calls initMap; if it is refused, location
        // never starts.
        mPresenter.startRequestLocationPermission(this);
        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        setHint();
        // init must run before setData, because setData uses adapterone, adaptertwo and
        // selectActivityAdapter, which are created in init.
        init();
        initListener();
        if (bean != null) {
            setData();
        }
    }

    /**
     * Copies the stored manuscript into the form and shared fields so an unchanged submit can
     * reuse server-side files and covers.
     */
    public void setData() {
        // taskid is copied even when it is null. The label changes only for a non-empty task name.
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
        // Only the first link entry is restored. The source mode stays at its default of 0
        // (library), so an unchanged video is later sent back through pathshangchuan and videoid
        // without any upload.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();
            LocalMedia media = new LocalMedia();
            // The item path is the prefixed thumbnail URL. Because of that prefix, submitData will
            // not treat this video as a new local file.
            media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(0).getPlayerimg());
            media.setPictureType("video/mp4");
            media.setMimeType(2);
            // Play time in seconds becomes milliseconds, for example 90 becomes 90000.
            media.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);
            selectList.add(media);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        bean.getF_ColumnName();
        // The stored activity becomes the single selected item, and the type is stored as text,
        // for example 2 becomes "2". activityId is not set here; submitData rebuilds it from the
        // list.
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
            // Runs only when a stored editor exists. The logged-in real name, if present, takes
            // the place of the stored value.
            etEditors.setText(LoginUtils.getF_RealName()==null?bean.getF_Editor():LoginUtils.getF_RealName());
        }

        //封面图片数据
        if (bean.getPicListStyle() != 0) {
            // Every stored cover is added with the preview-IP prefix, even for single styles.
            // submitData later uses only the first cover for styles 1 and 2.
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

        // For single styles with several stored covers, the grid is handed a one-item copy while
        // selectListFm keeps them all. For example, three covers under style 1 display one, and
        // the other two stay in selectListFm.
        if (bean.getPicListStyle() == 1) {  //单小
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
        } else if (bean.getPicListStyle() == 2) {  //单大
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
        } else if (bean.getPicListStyle() == 3) {   //三小

            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);

            cardstyle = 3;
            // Style 3 allows three covers and hands the grid the full list.
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        if (bean.getOntime_Online() != null) {
            // Stored times are converted for display. The displayed text is what submit sends
            // back.
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The stored point is "lng,lat", for example "120.1,30.2" gives mLng "120.1" and mLat
        // "30.2". That is the same order locationPoint builds. With fewer than two parts, the
        // coordinates stay empty.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (arrayList != null && arrayList.size() > 1) {
                mLng = arrayList.get(0);
                mLat = arrayList.get(1);
            }
        }
        if (bean.getF_LocationAddress() != null) {
            // address is kept in a field as well because it is what the release sends. A later
            // location fix overwrites it.
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }

    }


    /**
     * Shrinks the four input hints to 14 dip with AbsoluteSizeSpan, whose second argument marks
     * the size as dip, without changing the size of typed text.
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(this.getResources().getString(R.string.please_enter_title));
        SpannableString stringfutitle = new SpannableString(this.getResources().getString(R.string.please_enter_futitle));
        SpannableString stringdescription = new SpannableString(this.getResources().getString(R.string.please_enter_description));
        SpannableString stringsummary = new SpannableString(this.getResources().getString(R.string.please_enter_summary));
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
     * Returns "" until a latitude is known, otherwise "lng,lat". For example mLng "120.1" and mLat
     * "30.2" give "120.1,30.2".
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * 开启定位
     */
    private void initMap() {
        // The client is created once and then only restarted. It runs in continuous high-accuracy
        // mode, reporting every 5000 ms (1000 * 5). An exception is only logged, and the address
        // keeps its previous value.
        try {
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //设置定位回调监听
                mLocationOption = new AMapLocationClientOption();
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(1000 * 5);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }

    }

    /**
     * Code 1 also clears PictureSelector's cache directory. Any grant starts location updates.
     */
    @Override
    public void dealAgreenPermission(int code) {
        if (code == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
        initMap();
    }

    /**
     * 权限拒绝
     */
    @Override
    public void dealRefusePermission(int code) {
        // No location starts after a refusal, so address and point keep their values from the bean
        // or stay empty.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    // The first fix fills empty coordinates. Otherwise the stored strings are
                    // parsed first, and a NumberFormatException from that parse lands in the
                    // catch, leaving the old coordinates while the address is already updated.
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
        // The presenter is expected to pass a String message here; any other type fails the cast.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 1 answers requestUploadPicAndVideoFile. Each uploaded path becomes a link entry
        // with only its path filled, and no release is sent from this branch.
        if (flag == 1) {
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileContentBean fileContentBean = new FileContentBean("", "", bean.getFilepath(), "");
                linkcontent.add(fileContentBean);
            }

        } else if (flag == 2) {
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                // Flag 2 lists new cover uploads first and then appends the kept covers. For
                // example, one upload and two kept covers give [new, kept1, kept2].
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            // In library mode the video never went through upload, so its library id and path are
            // added here before releasing.
            if (videolibrayorlocalvideo==0){
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
            }

            // status comes from the button that started the submit. It is read only now, after the
            // upload returns, so it must not change in between.
            mPresenter.requestRelease(5, contentid, "6", "6", status,
                    etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(),   //标题副标题摘要
                    columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), //栏目引用栏目 列表标签编辑者
                    cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address, locationPoint(), //cardstyle 发布时间 下线时间 httpurl地址 经纬度
                    taskid, linkcontent, thumbnaillist, isrelease, notifiedusers, activityType, activityId);   // 任务id 文件列表url id 和fm列表url id
        } else if (flag == 4) {
            // The local variable shadows the field, so the explicit this is what stores the list.
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        } else if (flag == 5) {
            // A release that returns a body opens the detail page with the new cid, and this
            // screen is closed.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) object;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid", bean.getCid());
            bundle.putString("from", "my");
            readyGoThenKill(VideoDetailLookOnDemandActivity.class, bundle);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // A flag-5 reply with no body is treated as a successful edit: the result is set to -1
        // (RESULT_OK) and the screen finishes.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
            setResult(-1);
            finish();
        }
    }

    /**
     * "1" for release and "0" for save. It is set in onClick just before submitData.
     */
    String status;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                status = "1";   //保存后发布按钮点击事件
                // With direct publish ticked, the auditor dialog is skipped. Otherwise the dialog
                // appears only when auditors were loaded; cancelling submits with notifiedusers
                // unchanged, while confirming stores the chosen id first.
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
            // The current column list is passed so the picker can show it; the reply is parsed
            // under COLUMNS in onActivityResult.
            case R.id.rl_column:
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putString("type", "video");
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            // Citation column is a single pick with no current selection passed; its id is stored
            // as returned.
            case R.id.rl_citation_column:
                Bundle bundletwo = new Bundle();
                bundletwo.putInt("columns", CITATIONCOLUMNS);
                bundletwo.putString("type", "video");
                readyGoForResult(ColumnsMoreSelectOnDemandListActivity.class, CITATIONCOLUMNS, bundletwo);
                break;
            // Switching styles only changes what the grid shows. selectListFm is left intact, so
            // three covers shown as one under style 1 all reappear after switching to style 3.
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
            // The picker opens at the current text, or at the present time when the field is
            // empty.
            case R.id.iv_up_time:
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.iv_downline_time:  //下线时间
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            case R.id.rl_shuiyin:  //显示水印
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            // Changing the source only updates the flag and the ticks. selectList is left alone,
            // and the flag later decides how submitData treats its items.
            case R.id.ll_videolibray: //视频素材库
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);
                videolibrayorlocalvideo = 0;
                break;
            case R.id.ll_localvideo:  //本地视频
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_no);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_yes);
                videolibrayorlocalvideo = 1;
                break;
            case R.id.rl_zhijiefabu:  //直接发布
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
            // Saving is refused while direct publish is ticked, so the user must use the release
            // button instead.
            case R.id.tv_right:
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0"; //保存按钮点击事件
                    submitData();
                }
                break;
            case R.id.rl_activity:
                // At most one activity may be selected; the user must delete the current one
                // before picking another.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle4);
                }
                break;
        }
    }

    /**
     * The three lists are cleared first so repeated taps do not pile up entries from earlier
     * attempts. Checks run in order (title, video, columns, covers), and the first failure shows
     * its message and stops.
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
            // Rebuilt from the visible list at every submit, so deletions in the grid count. For
            // example, ids 3 and 7 give "3,7". Validation above guarantees at least one id, so
            // there is always a trailing comma to cut.
            columnsId = "";
            for (SelectColumnsBean info : selectColumnsList) {
                columnsId += info.getId() + ",";
            }
            columnsId = columnsId.substring(0, columnsId.length() - 1);
            // activityId is rebuilt only when an activity is selected. Removing the selection
            // clears it.
            if (selectActivityList != null && selectActivityList.size() > 0) {
                activityId = "";
                for (VoteListBean info : selectActivityList) {
                    activityId += info.getF_VoteId() + ",";
                }
                activityId = activityId.substring(0, activityId.length() - 1);
            }
            if (selectList != null && selectList.size() != 0) {
                if (selectListFm != null && selectListFm.size() != 0) {
                    ArrayList<String> list1 = new ArrayList<>();
                    // Device-mode video paths to upload. In library mode list1 stays empty.
                    if (videolibrayorlocalvideo == 1) {  //本地视频
                        for (LocalMedia media : selectList) {
                            list1.add(media.getPath());
                        }
                    }
                    ArrayList<String> list = new ArrayList<>();
                    // Styles 1 and 2 consider only the first cover. A prefixed cover is looked up
                    // in the bean's thumbnails by its URL with the prefix removed to recover its
                    // id; a prefixed cover with no match ends up in neither list. The field bean
                    // is what is iterated, because the loop variable's scope does not cover the
                    // expression.
                    for (LocalMedia media : (cardstyle == 1 || cardstyle == 2) ? selectListFm.subList(0, 1) : selectListFm) {
                        if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                            for (ManuscriptdDetailsBean.FThumbnailListBean bean : bean.getF_ThumbnailList()) {
                                if (bean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                                    FileFMBean fileFMBean = new FileFMBean(bean.getId(), bean.getUrl());
                                    selectListFmOld.add(fileFMBean);
                                    break;
                                }
                            }
                        } else {
                            // Any other path is a new local cover waiting for upload.
                            list.add(media.getPath());
                        }
                    }
                    // There are new covers to upload.
                    if (list.size() > 0) {
                        ArrayList<String> list2 = new ArrayList<>();
                        if (cardstyle == 1 || cardstyle == 2) {
                            list2.add(list.get(0));
                        } else {
                            for (String media : list) {
                                list2.add(media);
                            }
                        }
                        if (list2.size() > 0) {
                            // Device mode uploads video and covers together (flag 1). Library mode
                            // uploads covers only (flag 2), and the flag-2 handler adds the
                            // library video and sends the release.
                            if (videolibrayorlocalvideo == 1) {  //本地视频
                                mPresenter.requestUploadPicAndVideoFile(1, list1, list2);
                            } else {
                                mPresenter.requestUploadPicFile(2, list2);
                            }
                        }
                    } else if (videolibrayorlocalvideo == 1 && !selectList.get(0).getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                        // A newly picked local video with only the kept covers: the video still
                        // goes up.
                        mPresenter.requestUploadPicAndVideoFile(1, list1, list);
                    } else {
                        // Nothing new to upload: the release goes out directly with the stored or
                        // library video and only the kept covers.
                        FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                        linkcontent.add(fileContentBean);
                        mPresenter.requestRelease(5, contentid, "6", "6", status,
                                etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(),   //标题副标题摘要
                                columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), //栏目引用栏目 列表标签编辑者
                                cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address, locationPoint(), //cardstyle 发布时间 下线时间 httpurl地址 经纬度
                                taskid, linkcontent, selectListFmOld, isrelease, notifiedusers, activityType, activityId);   // 任务id 文件列表url id 和fm列表url id
                    }
                }
            }
        }
    }

    /**
     * tv_right and tv_righttwo belong to the base toolbar. Each registered view is routed to
     * onClick.
     */
    private void initListener() {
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

    /**
     * Builds the pickers and grids that setData and submitData rely on, so it must run before
     * either.
     */
    public void init() {
        // Direct publish is offered only when the login setting is exactly "true".
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        // The editor defaults to the logged-in real name, or "" when none exists; setData may
        // replace it.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        FullyGridLayoutManager manager = new FullyGridLayoutManager(VideoReleaseOnDemandSaveActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(VideoReleaseOnDemandSaveActivity.this, 4, GridLayoutManager.VERTICAL, false);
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

        // Auditors are requested early so the release dialog has data. The reply arrives as flag
        // 4.
        mPresenter.requestNextStepAuditors(4, "");

        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Library videos, including a stored video restored by setData, play from
                    // pathshangchuan in HtmlPlayLookActivity, with the preview-IP prefix added
                    // unless the path already holds "http". Device videos preview through
                    // PictureSelector using the local path.
                    if (videolibrayorlocalvideo == 0 && pathshangchuan != null) {
                        if (pathshangchuan.contains("http")) {
                            Intent intent = new Intent(VideoReleaseOnDemandSaveActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", pathshangchuan);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(VideoReleaseOnDemandSaveActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                            startActivity(intent);
                        }
                    } else {
                        PictureSelector.create(VideoReleaseOnDemandSaveActivity.this).externalPictureVideo(media.getPath());
                    }
                }
            }
        });
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    // Previews the full cover list starting at the tapped position.
                    PictureSelector.create(VideoReleaseOnDemandSaveActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });


        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager);
        selectColumnsAdapter = new SelectColumnsAdapter(VideoReleaseOnDemandSaveActivity.this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                // Only the list changes here; columnsId is rebuilt from the list at submit.
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutmanager2);
        selectActivityAdapter = new SelectActivityAdapter(VideoReleaseOnDemandSaveActivity.this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                // Type and id are cleared as well, because submitData rebuilds activityId only
                // when the list is non-empty and never rebuilds activityType.
                activityType = "";
                activityId = "";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) is handled, so a cancelled picker leaves every field as it was.
        if (resultCode == -1) {
            switch (requestCode) {
                // Names and ids come as parallel comma lists and must have the same count. For
                // example "A,B" with "3,7" gives two beans paired by index. An empty name list
                // keeps the previous selection.
                case COLUMNS:
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    List<String> listName = null;
                    List<String> listId = null;
                    if (columnsName != null && columnsName.length() > 0) {
                        listName = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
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
                // Citation name and id are stored exactly as returned, and the id is sent
                // unchanged.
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
                // The field now points to the picker's new list, so the adapter has to be given it
                // again through setList.
                case 123:  //封面选择图片
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                // Same as for covers: selectList is replaced and handed back to the adapter.
                case 188:  //视频
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                // The chosen activity is appended. The reply must carry the activityType extra and
                // a selectActivity bundle with the serialized item.
                case ACTIVITY:
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle = data.getBundleExtra("selectActivity");
                    VoteListBean voteListBean = (VoteListBean) bundle.getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
                // A library pick stores the server path and id for the release. The thumbnail path
                // gets the preview-IP prefix, which makes submitData skip uploading this video.
                // The time extra is in seconds, for example 30 becomes 30000L.
                case 124:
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
                default:
                    break;
            }
        }
    }


    /**
     * Returns the media duration in milliseconds as text from MediaMetadataRetriever, or null when
     * the URI is null or when reading throws. The retriever is always released in finally.
     */
    public static String getRingDuring(String mUri) {
        String duration = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                HashMap<String, String> headers = null;
                if (headers == null) {
                    headers = new HashMap<String, String>();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                }
                // The header overload of setDataSource is for network URIs, so the request carries
                // the User-Agent set above.
                mmr.setDataSource(mUri, headers);
            }

            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长(毫秒)
        } catch (Exception ex) {

        } finally {
            try { mmr.release(); } catch (Exception e) { } // release() 在 API 29 起声明抛出 IOException
        }
        Log.d("ryan", "duration " + duration);
        return duration;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the client and nulls it, so a later initMap would build a new one.
        releaseClient();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field in this class to its view.
        ButterKnife.bind(this);
    }

    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Caps text at MAX_NUM and shows a count. Pasting 95 characters deletes indices 80 to 95,
     * shows a toast and displays "80/80". The deletion fires the watcher again with length 80,
     * which passes the check, so it does not loop.
     */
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
            Log.i("afterTextChanged", s.toString());
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int number = MAX_NUM - s.length();

            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };
}
