/*
 * Provides the form for creating or editing a link-type manuscript: title, subtitle, link,
 * abstract, columns, cover images, online and offline times, location, related task and at most
 * one activity. initData reads an optional "bean" extra, asks for location permission, builds the
 * pickers and adapters, registers click listeners, and pre-fills the form from the bean. Saving or
 * releasing goes through submitData, which validates the fields, joins the column and activity ids
 * into comma lists, and sorts cover images into ones already on the server and local files. Local
 * files are uploaded first under flag 3, and loadSuccess then sends the release request under flag
 * 5; with no local files, submitData sends that request itself. A flag 5 result either opens the
 * detail screen for the new item (loadSuccess) or closes this screen with RESULT_OK after an edit
 * (loadEmpty).
 */
package com.raltatec.crydcb.ui.act.linkreleasesave;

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
import com.raltatec.crydcb.bean.file.FileFMBean;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.ui.act.activity.ActivitySelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.linkdetaillook.LinkDetailLookActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.live.LiveStreamingActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.ondemandstream.OndemandStreamActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.SelectColumnsAdapter;
import com.raltatec.crydcb.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;
import com.raltatec.crydcb.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.CheckForLegalityUtils;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.StringUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receives presenter results through loadSuccess, loadFail and loadEmpty, keyed by flag: 3 is the
 * cover upload, 4 is the list of next-step auditors, and 5 is the save or release request. It also
 * receives location fixes as the AMap listener.
 */
public class LinkReleaseSaveActivity extends BaseActivity<LinkReleaseSavePresenter> implements LinkReleaseSaveView, AMapLocationListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_column)
    TextView tvColumn;

    /**
     * Shows selectColumnsList with delete buttons. It is created in init, so it is null until init
     * has run.
     */
    SelectColumnsAdapter selectColumnsAdapter;

    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;


    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_title)
    EditText etTitle;


    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_link)
    EditText etLink;


    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.et_editors)
    EditText etEditors;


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

    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;


    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;

    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;

    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;

    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;


    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.iv_review)
    ImageView ivReview;


    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;

    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;

    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;


    @BindView(R.id.tv_address)
    TextView tvAddress;


    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;

    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;


    /**
     * Grid of cover images. Its maximum count follows maxSelectNumFm, and its add button opens the
     * gallery through onAddPicClickListenertwo.
     */
    private GridImageAdapter adaptertwo;
    /**
     * Cover images in selection order. Entries loaded from an edited bean have the preview host
     * prepended to their server url, and submitData uses that prefix to tell them apart from local
     * files. A gallery result replaces the whole list.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Gallery selection limit: 1 for card styles 1 and 2, and 3 for style 3.
     */
    private int maxSelectNumFm = 1;
    private int themeId;
    private int chooseMode = PictureMimeType.ofImage();


    /**
     * Date pickers bound in init to the release time and cutoff time views. mTimerPicker is not
     * set in this class.
     */
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    private CustomDatePicker mTimerPicker;


    /**
     * Limit used by the abstract watcher. afterTextChanged subtracts the current text length from
     * this value.
     */
    int MAX_NUM = 80;
    /**
     * Cover card style sent with each request as a string: 1 is a single small image, 2 is a
     * single large image, 3 is three images.
     */
    int cardstyle = 1;
    /**
     * Set to 0, 1 or 2 by the trailer, live and review rows. It is not part of the release request
     * built here.
     */
    int liveStatus = 0;

    /**
     * Request codes for the pickers opened with readyGoForResult; onActivityResult switches on the
     * same values. Codes 123 to 126 are written as literals.
     */
    private final int COLUMNS = 100; //选择栏目
    private final int CITATIONCOLUMNS = 200;//引用栏目
    private final int RELATEDTASKS = 300;//关联任务
    private final int ACTIVITY = 500;//关联活动


    private String columnsName = "";
    /**
     * Arrives from the column picker as a comma-separated list, then submitData rebuilds it from
     * selectColumnsList before each request.
     */
    private String columnsId = "";

    private String citationColumnsName = "";
    private String citationColumnsId = "";

    /**
     * Path returned by the video pickers under codes 124, 126 and 125. Each path is only shown in
     * its text field.
     */
    private String dianbopath = "";   //跳转点播
    private String zhibopath = "";   //跳转直播
    private String yugaopath = "";  //跳转预告

    private String zhibopathId = "";  //跳转直播id

    /**
     * Created once, in initMap. releaseClient destroys it and sets it back to null.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Coordinates held as strings. An empty or null mLat means no position is known, in which case
     * locationPoint returns an empty string.
     */
    private String mLat;
    private String mLng, mLngmLat;//经纬度

    private String address;
    /**
     * Final cover list for an upload-then-release request: uploaded files first, then the images
     * that were already on the server. submitData clears it at the start of each submit.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();

    /**
     * Cover images that are already on the server, each paired with its thumbnail id from the
     * edited bean. This list is sent as-is when there is nothing to upload.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();

    /**
     * Quick-publish flag held as the string "true" or "false", toggled by rl_zhijiefabu. When it
     * is "true", the save button is blocked and release skips the auditor dialog.
     */
    String isrelease = "false";

    /**
     * Filled by the flag 4 result that init requests. While it is still empty, release submits
     * without showing the people dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();

    /**
     * Ids chosen in the auditor dialog. The value is kept across submits until another choice
     * overwrites it.
     */
    String notifiedusers = "";//选择的人


    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();

    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;

    /**
     * Holds at most one activity, because rl_activity refuses to open the picker once the list is
     * non-empty.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;

    SelectActivityAdapter selectActivityAdapter;

    @BindView(R.id.tv_num)
    TextView tvNum;


    String activityType = "";//活动类型

    String activityId = "";//活动的id    多个有逗号

    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;

    /**
     * "1" for a release and "0" for a save. onClick sets it before calling submitData.
     */
    String status;

    @Override
    protected LinkReleaseSavePresenter createPresenter() {
        // Binds this activity as the presenter's view, so presenter results come back through the
        // load* callbacks.
        return new LinkReleaseSavePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_release_save;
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

        setShowTitle(true, getResources().getString(R.string.link_release), true, getResources().getString(R.string.save));
    }


    /**
     * Manuscript being edited, read from the "bean" extra. It stays null when no extra is passed.
     */
    ManuscriptdDetailsBean bean;
    String contentid;

    /**
     * init must run before setData, because setData writes to adaptertwo and
     * selectActivityAdapter, which init creates. The permission request runs first, and location
     * starts only once dealAgreenPermission is called with code 1.
     */
    @Override
    protected void initData() {
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        mPresenter.startRequestLocationPermission(this);


        setHint();

        init();
        initListener();

        if (bean != null) {
            setData();
        }

    }


    /**
     * Copies the edited manuscript into the form and into the shared state (taskid, selectListFm,
     * cardstyle, coordinates, address, activity) that submitData reads later.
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


        // A non-empty linked content id means the link points to internal content. The field is
        // made unfocusable and shows a bracketed type label followed by the name; for example,
        // type 0 with name N becomes "[" + article text + "]N". Types outside 0 to 5 leave the
        // field empty.
        if (bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() > 0) {
            etLink.setFocusable(false);
            if (bean.getF_LinkInfo().get(0).getType() == 0) {
                etLink.setText("[" + UIUtils.getString(R.string.article) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 1) {
                etLink.setText("[" + UIUtils.getString(R.string.group_diagram) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 2) {
                etLink.setText("[" + UIUtils.getString(R.string.link) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 3) {
                etLink.setText("[" + UIUtils.getString(R.string.local_video) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 4) {
                etLink.setText("[" + UIUtils.getString(R.string.special_subject) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 5) {
                etLink.setText("[" + UIUtils.getString(R.string.live) + "]" + bean.getF_LinkInfo().get(0).getName());
            }
        } else {
            // For an external link, the field shows the url of the first link entry. It stays
            // empty when there is no link entry.
            if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
                etLink.setText(bean.getF_LinkInfo().get(0).getUrl());
            }
        }


        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }


        bean.getF_ColumnName();


        // Turns the manuscript's interaction data into a single VoteListBean, so the activity list
        // shows it and the activity picker stays blocked. activityType comes from the vote type.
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
            etListLabel.setText(bean.getF_ListFlag());

        }
        if (bean.getF_Editor() != null) {
            // The editor field prefers the logged-in user's real name and falls back to the saved
            // editor only when no real name exists.
            etEditors.setText(LoginUtils.getF_RealName() == null ? bean.getF_Editor() : LoginUtils.getF_RealName());

        }


        // A non-zero style loads every saved thumbnail, with its url prefixed by the preview host
        // and its picture type set to "1". The loop variable bean shadows the field only inside
        // the loop.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> beans = bean.getF_ThumbnailList();
            if (beans != null && beans.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : beans) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getUrl());
                    localMedia.setPictureType("1");
                    selectListFm.add(localMedia);
                }

            }

        }
        // Styles 1 and 2 show only the first image when more than one was loaded. selectListFm
        // still holds all of them, so choosing style 3 later shows the full list again.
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
            // Style 3 hands the full list to the adapter when more than one image exists. With a
            // single image, the adapter keeps the list that init gave it.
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
        // The saved point is "longitude,latitude", the same order locationPoint writes. For
        // example, "116.4,39.9" gives mLng "116.4" and mLat "39.9". A value without a comma leaves
        // both unchanged.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (arrayList.size() > 1) {
                mLng = arrayList.get(0);
                mLat = arrayList.get(1);
            }
        }
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }


    }

    /**
     * Sets the four input hints at 14 dp; the second argument of AbsoluteSizeSpan makes the size
     * device-independent. A single span object is attached to each hint string.
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString stringlink = new SpannableString(getResources().getString(R.string.please_enter_link));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_summary));


        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        stringtitle.setSpan(ass, 0, stringtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringfutitle.setSpan(ass, 0, stringfutitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringlink.setSpan(ass, 0, stringlink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(ass, 0, stringsummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringfutitle);
        etLink.setHint(stringlink);
        etAbstract.setHint(stringsummary);
    }

    private String locationPoint() {
        // Returns "longitude,latitude", or an empty string when no latitude is known, so requests
        // never contain "null,null".
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * Builds the client only on the first call: high-accuracy mode with continuous fixes every
     * 5000 ms, reported to onLocationChanged. Every call then starts location again. Any exception
     * is only logged, which leaves location unavailable.
     */
    private void initMap() {
        try {
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mlocationClient.setLocationListener(this);
                //设置定位高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setOnceLocation(false);//false-表示持续定位
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(5000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();

        } catch (Exception e) {

            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void dealAgreenPermission(int code) {
        // Only code 1 starts location and clears the picture selector's cache folder.
        if (code == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }


    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }


    /**
     * Error code 0 marks a usable fix, and the address view and field are updated on every such
     * fix. The first fix fills empty coordinates. Later fixes work out the distance from the
     * stored point and then overwrite the coordinates anyway, so when editing, the first fix
     * replaces the loaded address and point.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());

                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        double distance = AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);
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
        // The presenter's failure object is cast to String and shown as the message.
        CustomToast.showShortGravityCenter((String) object);

    }

    @Override
    public void loadSuccess(Object object, int flag) {

        // Upload finished: each returned file becomes a FileFMBean with an empty id and its server
        // path. The images already on the server are appended after the new uploads before the
        // release request is sent.
        if (flag == 3) {
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }

            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            // Internal content sends an empty url together with the linked content id. An external
            // link sends the text of the link field and an empty content id. This mirrors the
            // direct-release branch in submitData.
            if (bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() > 0) {


                showSubmitingDialog();
                mPresenter.requestLiveRelease(5, contentid, "2", "2", status,
                        etTitle.getText().toString(),
                        etFuTitle.getText().toString(),
                        etAbstract.getText().toString(),
                        columnsId, citationColumnsId, etListLabel.getText().toString(),
                        etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(),
                        tvCutoffTime.getText().toString(), "", address, locationPoint(), "", thumbnaillist, "", "", taskid, bean.getF_LinkContentId(), isrelease, notifiedusers, activityType, activityId);


            } else {

                showSubmitingDialog();
                mPresenter.requestLiveRelease(5, contentid, "2", "2", status,
                        etTitle.getText().toString(),
                        etFuTitle.getText().toString(),
                        etAbstract.getText().toString(),
                        columnsId, citationColumnsId, etListLabel.getText().toString(),
                        etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(),
                        tvCutoffTime.getText().toString(), "", address, locationPoint(), etLink.getText().toString(), thumbnaillist, "", "", taskid, "", isrelease, notifiedusers, activityType, activityId);
            }


        } else if (flag == 4) {
            // Stores the auditors so the release button can offer the people dialog.
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        } else if (flag == 5) {
            // Save or release with a response body: opens the detail screen for the returned id
            // and closes this screen.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) object;
            Bundle bundle1 = new Bundle();
            bundle1.putString("manuscriptdid", bean.getCid());
            bundle1.putString("from", "my");
            readyGoThenKill(LinkDetailLookActivity.class, bundle1);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // A flag 5 result with no body counts as a successful edit, so the caller gets RESULT_OK.
        if (flag == 5) {
            //编辑成功的回调
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_link_success));
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_release:

                // status is set before the optional dialog, so both dialog callbacks submit a
                // release.
                status = "1";


                if (isrelease.equals("true")) {
                    submitData();
                } else {
                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                        // Cancel submits without changing notifiedusers; sure stores the chosen
                        // ids first and then submits.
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


                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                // Passes the current columns so the multi-select screen can show them as already
                // chosen.
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);

                break;


            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;


            case R.id.rl_citation_column:


                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle2);

                break;


            // The style rows only trim what the adapter shows. For example, with 3 images,
            // choosing the small style shows the first one, and choosing three images afterwards
            // shows all 3 again from selectListFm.
            case R.id.ll_smallpic:   //单图小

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


            case R.id.ll_bigpic:   //单图大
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

            case R.id.ll_threepic:   //三图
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

                // An empty time field opens the picker at the current time; otherwise it opens at
                // the time already in the field.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }

                break;
            case R.id.iv_downline_time:

                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;


            case R.id.ll_review:

                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_yes);

                liveStatus = 2;

                break;
            // Flips the quick-publish flag and its checkbox icon.
            case R.id.rl_zhijiefabu:
                if (isrelease.equals("false")) {

                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
            case R.id.ll_trailer:

                ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);

                liveStatus = 0;

                break;
            case R.id.ll_live:
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);

                liveStatus = 1;

                break;
            case R.id.iv_forecast_stream:

                // The codes here match the cases in onActivityResult: 125 trailer video, 126 live
                // stream, 124 on-demand stream.
                readyGoForResult(LocalVideoSelectActivity.class, 125);
                break;
            case R.id.iv_live_stream:


                readyGoForResult(LiveStreamingActivity.class, 126);
                break;
            case R.id.iv_on_demand_stream:

                readyGoForResult(OndemandStreamActivity.class, 124);


                break;


            case R.id.tv_right:
                // A save is refused while quick publish is checked; otherwise it submits with
                // status "0".
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();

                }
                break;


            case R.id.rl_activity:


                // Only one activity is allowed, and the toast says so. Removing the current
                // activity through its delete button opens the way to choose another.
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


    public void submitData() {
        // Both lists are cleared first so that repeated submits do not pile up cover entries.
        thumbnaillist.clear();
        selectListFmOld.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));

        } else if ((bean.getF_LinkContentId() == null || bean.getF_LinkContentId().length() == 0) && etLink.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_link));
        } else if (bean.getF_LinkContentId() == null || bean.getF_LinkContentId().length() == 0 ? !CheckForLegalityUtils.isValidUrl(etLink.getText().toString()) : false) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_right_link));
        } else if ((bean.getF_LinkContentId() == null || bean.getF_LinkContentId().length() == 0) && !(etLink.getText().toString().contains("http://") || etLink.getText().toString().contains("https://"))) {

            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_linkbyhttp));

        } else if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        } else if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
        } else {

            showSubmitingDialog();


            // Joins the ids and drops the trailing comma; for example, ids 12 and 15 give "12,15,"
            // and then "12,15". The column check above guarantees at least one id.
            columnsId = "";
            for (SelectColumnsBean bean : selectColumnsList) {
                columnsId += (bean.getId() + ",");
            }

            columnsId = columnsId.substring(0, columnsId.length() - 1);


            // For example, an activity with vote id 7 gives "7," and then "7".
            if (selectActivityList != null && selectActivityList.size() > 0) {
                activityId = "";
                for (VoteListBean bean : selectActivityList) {
                    activityId += (bean.getF_VoteId() + ",");
                }

                activityId = activityId.substring(0, activityId.length() - 1);

            }


            if (selectListFm != null && selectListFm.size() > 0) {
                ArrayList<String> list = new ArrayList<String>();

                // Styles 1 and 2 look only at the first image, and the break below also stops
                // after it.
                for (LocalMedia media : (cardstyle == 1 || cardstyle == 2) ? selectListFm.subList(0, 1) : selectListFm) {

                    // A path that contains the preview host is already on the server. Its
                    // thumbnail id is found by comparing each thumbnail url in the edited bean
                    // with StringUtils.getString of the path and the host; the first match is
                    // used. this.bean is needed because the inner loop variable shadows the field.
                    if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                        for (ManuscriptdDetailsBean.FThumbnailListBean bean : this.bean.getF_ThumbnailList()) {
                            if (bean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                                selectListFmOld.add(new FileFMBean(bean.getId(), bean.getUrl()));
                                break;

                            }
                        }

                    } else {
                        // Any other path is a local file that has to be uploaded.
                        list.add(media.getPath());
                    }
                    if (cardstyle == 1 || cardstyle == 2) {
                        break;
                    }


                }

                // With local files, the release request waits for the flag 3 upload result in
                // loadSuccess. Without them, the request goes out now using only the images
                // already on the server.
                if (list.size() > 0) {
                    final ArrayList<String> uploadfile = new ArrayList<>();
                    // For styles 1 and 2, list already holds at most one path because the loop
                    // breaks after the first image.
                    if (cardstyle == 1 || cardstyle == 2) { //小图或者大图只上传选中的一张
                        uploadfile.add(list.get(0));
                    } else {
                        for (String media : list) {
                            uploadfile.add(media);
                        }
                    }

                    if (uploadfile.size() > 0) {
                        mPresenter.requestUploadPicFile(3, uploadfile);
                    }

                } else {
                    if (bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() > 0) {

                        mPresenter.requestLiveRelease(5, contentid, "2", "2", status,
                                etTitle.getText().toString(),
                                etFuTitle.getText().toString(),
                                etAbstract.getText().toString(),
                                columnsId, citationColumnsId, etListLabel.getText().toString(),
                                etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(),
                                tvCutoffTime.getText().toString(), "", address, locationPoint(), "", selectListFmOld, "", "", taskid, bean.getF_LinkContentId(), isrelease, notifiedusers, activityType, activityId);

                    } else {

                        mPresenter.requestLiveRelease(5, contentid, "2", "2", status,
                                etTitle.getText().toString(),
                                etFuTitle.getText().toString(),
                                etAbstract.getText().toString(),
                                columnsId, citationColumnsId, etListLabel.getText().toString(),
                                etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(),
                                tvCutoffTime.getText().toString(), "", address, locationPoint(), etLink.getText().toString(), selectListFmOld, "", "", taskid, "", isrelease, notifiedusers, activityType, activityId);
                    }
                }


            }
        }


    }


    /**
     * Sends every click to onClick, which tells the sources apart by view id. The abstract field
     * also gets the length watcher.
     */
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
        llTrailer.setOnClickListener(this);
        llLive.setOnClickListener(this);
        llReview.setOnClickListener(this);
        ivForecastStream.setOnClickListener(this);
        ivLiveStream.setOnClickListener(this);
        ivOnDemandStream.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        etAbstract.addTextChangedListener(watcher);
    }

    public void init() {

        // The quick-publish row is shown only when the login flag equals "true".
        if (LoginUtils.getEnableQuickPublish() != null && (LoginUtils.getEnableQuickPublish().equals("true"))) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);

        }

        themeId = R.style.picture_default_style;
        // Each picker writes the chosen time into the text view it is bound to.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);


        // The editor field starts with the logged-in real name, or empty; setData may overwrite it
        // later when editing.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());


        // Four-column grid for the cover images, starting with a limit of one image.
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(LinkReleaseSaveActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager2);
        adaptertwo = new GridImageAdapter(LinkReleaseSaveActivity.this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);


        // Asks for the next-step auditors; they arrive in loadSuccess under flag 4.
        mPresenter.requestNextStepAuditors(4, "");

        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //预览图片
                if (selectListFm.size() > 0) {
                    // Tapping an image previews it at that position in selectListFm.
                    PictureSelector.create(LinkReleaseSaveActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });


        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);

        recyclerGj.setLayoutManager(layoutmanager2);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {


            @Override
            public void onDelClick(int pos) {
                // Removing by position and then refreshing keeps the list and the view in step.
                // submitData rebuilds columnsId from this list.
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();

            }
        });


        LinearLayoutManager layoutmanager3 = new LinearLayoutManager(this);

        recyclerActivity.setLayoutManager(layoutmanager3);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {


            @Override
            public void onDelClick(int pos) {
                // Deleting the activity clears its type and id. activityId is only
                // rebuilt on the next submit that has an activity selected.
                activityType = "";
                activityId = "";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();

            }
        });

    }


    /**
     * taskid is set from the edited bean or by the task picker and sent with each request.
     */
    String taskid, tasktitle;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; a cancelled picker leaves the form as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The names and ids come back as comma lists and are paired by index; for example,
                // "A,B" with "3,7" gives the columns A(3) and B(7). An empty name list leaves the
                // current columns unchanged.
                case COLUMNS:

                    List<String> listName = null;
                    List<String> listId = null;
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");

                    if (columnsName != null && columnsName.length() > 0) {
                        listName = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        listId = Arrays.asList(columnsId.split(","));
                    }
                    if (listName != null && listName.size() > 0) {

                        selectColumnsList.clear();

                        for (int i = 0; i < listName.size(); i++) {
                            SelectColumnsBean selectColumnsBean=new SelectColumnsBean();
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
                // The gallery result replaces selectListFm, including any images loaded from the
                // edited bean, with whatever the picker returns. The picker was opened with the
                // current list preselected.
                case 123:
                    // 图片、视频、音频选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }

                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;

                case 124: //  跳转点播

                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;


                case 126: //  跳转直播


                    zhibopath = data.getStringExtra("path");
                    zhibopathId = data.getStringExtra("id");

                    tvLiveStream.setText(zhibopath);
                    break;


                case 125: //  跳转预告

                    yugaopath = data.getStringExtra("path");
                    tvForecastStream.setText(yugaopath);

                    break;


                // The chosen activity comes back inside a nested bundle under "selectActivity",
                // and its type comes from a separate extra.
                case ACTIVITY:
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle3 = data.getBundleExtra("selectActivity");
                    VoteListBean voteListBean = (VoteListBean) bundle3.getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);

                    selectActivityAdapter.notifyDataSetChanged();

                    break;

            }
        }


    }

    /**
     * Opens the image gallery with the limit taken from maxSelectNumFm at the moment of the click
     * and the current covers preselected. The result returns under code 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(LinkReleaseSaveActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置
                    //最大可选择图片数量
                    .maxSelectNum(maxSelectNumFm)
                    //最小选择数量
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                    .selectionMedia(selectListFm)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);//结果回调onActivityResult code
        }
    };


    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates while paused. In this class they start again only through
        // initMap.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseClient();
    }

    /**
     * Stops and destroys the client and sets it to null, so a later initMap would build a new one.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }


    /**
     * Logs each change to the abstract text. afterTextChanged works out the characters left, e.g.
     * 80 - 25 = 55 for a 25-character abstract.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //每次编辑框内容变化都会调用
            Log.i("onTextChanged", s.toString());

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", s.toString());
            // 编辑框内容变化之前会调用

        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // 编辑框内容变化之后会调用
            int i1 = MAX_NUM - s.length();
        }
    };


}
