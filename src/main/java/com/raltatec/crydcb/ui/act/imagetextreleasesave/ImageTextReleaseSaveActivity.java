/*
 * Lets the user write or edit an image-and-text manuscript and send it either as a saved draft or
 * for release. initData fills the form from an optional ManuscriptdDetailsBean in the intent, asks
 * for location permission, and builds the adapters for cover images, columns and the linked
 * activity. Picker screens report back through onActivityResult into shared fields such as
 * selectColumnsList, selectListFm, richeditorhtml, taskid and the activity fields. submitData
 * checks the form and uploads newly picked cover images through the presenter with flag 3.
 * loadSuccess then adds the old thumbnails that were kept and calls requestRelease with flag 5; on
 * success it opens the detail screen. An AMap location client keeps the address and coordinates
 * current while it runs, and is stopped in onPause and released in onDestroy.
 */
package com.raltatec.crydcb.ui.act.imagetextreleasesave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.raltatec.crydcb.base.BaseContent;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdAddSuccessBean;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.file.FileContentBean;
import com.raltatec.crydcb.bean.file.FileFMBean;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.ui.act.activity.ActivitySelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raltatec.crydcb.ui.act.richeditornew.WebDataActivity;
import com.raltatec.crydcb.ui.act.richeditornew.YHRichContentActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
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
import java.util.List;

/**
 * Presenter results come back through the ImageTextReleaseSaveView callbacks (loadSuccess,
 * loadFail, loadEmpty), each keyed by the int flag given with the request. Location fixes arrive
 * through AMapLocationListener.onLocationChanged.
 */
public class ImageTextReleaseSaveActivity extends BaseActivity<ImageTextReleaseSavePresenter> implements ImageTextReleaseSaveView, AMapLocationListener {
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;

    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.tv_column)
    TextView tvColumn;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;

    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.tv_num)
    TextView tvNum;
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

    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.wv_describe)
    WebView wvDescribe;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;


    /**
     * init builds both date pickers, one against tvReleaseTime and one against tvCutoffTime. The
     * matching image clicks in onClick open them.
     */
    private CustomDatePicker mDatePicker, mDatePickerTwo;
    private CustomDatePicker mTimerPicker;
    private int themeId;
    /**
     * Set only by setData, to the stored "lng,lat" string of an existing manuscript. Requests send
     * locationPoint() instead.
     */
    private String mLngmLat;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Coordinates are kept as strings. An empty mLat means no position is known yet, and
     * locationPoint() then returns "".
     */
    private String mLat;
    private String mLng;
    /**
     * Cover images shown in adaptertwo. Entries loaded from an existing manuscript carry the file
     * preview prefix, which is how submitData tells them apart from newly picked local files.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * 1 for the single-image cover styles and 3 for the three-image style. It is passed to the
     * adapter and to the gallery picker as the selection limit.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    int MAX_NUM = 140;
    /**
     * Cover style sent to the server as a string: 1 and 2 use one image, 3 uses up to three.
     */
    int cardstyle = 1;//封面图类型
    /**
     * 0 or 1, flipped by each click on rl_shuiyin and sent as "0" or "1".
     */
    int showwatermark = 0;//是否显示水印
    /**
     * Request codes passed to readyGoForResult and matched in onActivityResult, together with the
     * literal codes 123 (gallery) and 300 (content editor).
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 400;
    private final int ACTIVITY = 500;
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    SelectColumnsAdapter selectColumnsAdapter;
    /**
     * Cleared at the start of each submitData. Only the flag 1 branch of loadSuccess adds to it,
     * so a submit from submitData sends it empty.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    /**
     * Server records for newly uploaded covers, built in loadSuccess from the upload result and
     * then extended with selectListFmOld.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    String contentid = "";
    /**
     * "1" when the release button started the submit and "0" when the save action did. It is
     * assigned before submitData runs.
     */
    String status;
    /**
     * Thumbnails of the loaded manuscript that are still selected, kept with their server ids so
     * they are sent again without being uploaded.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    String tasktitle;
    /**
     * Comes from the loaded manuscript or from the task picker. It is sent as-is, even when null.
     */
    String taskid;
    /**
     * The string "true" or "false", flipped by rl_zhijiefabu. While "true", the release button
     * skips the auditor dialog and the save action is refused.
     */
    String isrelease = "false";
    private String address;
    /**
     * Replaced by the flag 4 response that init requests. When it is non-empty, the release button
     * asks the user to pick someone first.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Person id chosen in the auditor dialog. It stays "" until someone is picked, and cancelling
     * leaves any earlier choice in place.
     */
    String notifiedusers = "";
    /**
     * Null when the screen opens without a "bean" extra, which means a new manuscript.
     */
    ManuscriptdDetailsBean bean;
    /**
     * Shared with selectColumnsAdapter, so changes show after notifyDataSetChanged. It must be
     * non-empty to submit, and its ids are joined with commas in submitData.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();

    SelectActivityAdapter selectActivityAdapter;
    /**
     * Holds at most one entry: the rl_activity click refuses to open the picker while an entry
     * exists.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    String activityType = "";
    String activityId = "";

    @Override
    protected ImageTextReleaseSavePresenter createPresenter() {
        return new ImageTextReleaseSavePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imagetext_release_save;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Shows the title plus two right-side actions. onClick handles those actions under the ids
        // tv_right and tv_righttwo.
        setShowTitle(true, getResources().getString(R.string.graphic_manuscript), true, getResources().getString(R.string.preview), true, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        // The row is visible only when the stored flag is exactly the string "true". Null or any
        // other value hides it.
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // The result of the permission request comes back through dealAgreenPermission or
        // dealRefusePermission.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        // init must run before setData, because setData uses adaptertwo and selectActivityAdapter,
        // which init creates. Reversing the order would dereference null adapters.
        init();
        initListener();
        if (bean != null) {
            setData();
        }
    }

    //赋值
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
        // richeditorhtml is set only when the stored content is non-empty. Otherwise it stays null
        // and submitData stops with the enter-content message.
        if (bean.getF_ContentText() != null && bean.getF_ContentText().length() > 0) {
            initWebView(bean.getF_ContentText(), wvDescribe);
            richeditorhtml = bean.getF_ContentText();
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        if (bean.getF_ColumnName() != null) {
        }

        // The stored interaction becomes the single entry of selectActivityList. activityType is
        // taken from its vote type, while activityId is rebuilt from F_VoteId during submitData.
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
            // The editor field shows the logged-in user's real name when one is stored, and falls
            // back to the saved editor otherwise.
            etEditors.setText(LoginUtils.getF_RealName() == null ? bean.getF_Editor() : LoginUtils.getF_RealName());
        }
        // Thumbnails are loaded for any non-zero style. Each path gets the preview prefix so that
        // submitData can later recognise it as an existing image and match it back to its server
        // id.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> beans = bean.getF_ThumbnailList();
            if (beans != null && beans.size() > 0) {
                // Inside this loop, bean refers to the thumbnail entry and hides the field of the
                // same name.
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : beans) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }
            }
        }
        // For styles 1 and 2, extra images are hidden only in the adapter; selectListFm keeps all
        // of them. Example: three stored thumbnails with style 1 show one tile, and submitData
        // sends only the first through subList(0, 1).
        if (bean.getPicListStyle() == 1) {//单图小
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
        } else if (bean.getPicListStyle() == 2) {//单图大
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
        } else if (bean.getPicListStyle() == 3) {//三图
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
        }

        // Stored online and offline times are reformatted with TimeUtils.TimeStringT before being
        // shown.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The stored point is split on commas as longitude then latitude, the same order
        // locationPoint() writes. With fewer than two parts, mLng and mLat stay unchanged. Once a
        // location fix arrives, onLocationChanged overwrites both values and the address.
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
     * Builds the four hints with an AbsoluteSizeSpan of 14 in dip units, so hint text has a fixed
     * size whatever size the fields use for text.
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title)); //定义hint的值
        SpannableString stringfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle)); //定义hint的值
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.details_of_content)); //定义hint的值
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_summary)); //定义hint的值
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills every @BindView field of this activity.
        ButterKnife.bind(this);
    }

    /**
     * Example: mLng "116.4" and mLat "39.9" give "116.4,39.9". An empty mLat gives "" no matter
     * what mLng holds.
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * Creates the client only on the first call and reuses it afterwards. It asks for
     * high-accuracy fixes every 5000 ms with continuous updates. Any exception is logged and
     * swallowed, and the address stays as it was.
     */
    private void initMap() {
        try {
            //初始化地图
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mlocationClient.setLocationListener(this);
                //设置定位高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否只定位一次
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(1000 * 5);
                mlocationClient.setLocationOption(mLocationOption);
            }
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void dealAgreenPermission(int code) {
        // Only code 1 starts location updates and clears the picture selector's cache directory.
        // Other codes do nothing here.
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
     * Each fix with error code 0 replaces the shown address, the address sent on release, and both
     * coordinates. The first fix and later fixes both end with the newest position. Failed fixes
     * are only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    //地址信息
                    Log.d("result", "success::::::" + amapLocation.getAddress());

                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    //第一次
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
        // The failure payload is cast to String and shown as a centred toast.
        CustomToast.showShortGravityCenter((String) object);
    }

    /**
     * Handles presenter results by flag. 1 adds uploaded content files to linkcontent. 2 and 3 add
     * uploaded covers to thumbnaillist and then request the release. 4 stores the auditor list. 5
     * handles the release response.
     */
    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileContentBean fileContentBean = new FileContentBean("", etDescribe.getText().toString() == null ? "" : etDescribe.getText().toString(), bean.getFilepath(),
                        "");
                linkcontent.add(fileContentBean);
            }
        } else if (flag == 2) {
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            showSubmitingDialog();
            // The release request reuses flag 5, so its answer comes back to this method or to
            // loadEmpty. BaseContent.baseUrl is removed from the HTML so the content is stored
            // without that prefix.
            mPresenter.requestRelease(5, contentid, "0",
                    "0",
                    status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(),
                    columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(),
                    "" + cardstyle, tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(),
                    "" + showwatermark, address, locationPoint(), linkcontent, thumbnaillist,
                    richeditorhtml.replace(BaseContent.baseUrl, ""), taskid, isrelease, notifiedusers, activityType, activityId);
        } else if (flag == 3) {
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            // Kept old thumbnails are appended after the newly uploaded ones. Example: a grid of
            // [old A, new B, new C] is sent as [B, C, A].
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            showSubmitingDialog();
            mPresenter.requestRelease(5, contentid, "0",
                    "0",
                    status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString()
                    , columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(),
                    "" + cardstyle, tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(),
                    "" + showwatermark, address, locationPoint(), linkcontent, thumbnaillist,
                    richeditorhtml.replace(BaseContent.baseUrl, ""), taskid, isrelease, notifiedusers, activityType, activityId);
        } else if (flag == 4) {
            // Replaces the field, so the next press of the release button uses this list to decide
            // whether to show the auditor dialog.
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        } else if (flag == 5) {
            // On success, the returned cid opens ImageTextDetailLookActivity with from "my" and
            // status "0", through readyGoThenKill.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) object;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid", bean.getCid());
            bundle.putString("from", "my");
            bundle.putString("status", "0");
            readyGoThenKill(ImageTextDetailLookActivity.class, bundle);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // An empty response to the release request also counts as success: a toast is shown and
        // the screen finishes without opening the detail view.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            finish();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //发布
            case R.id.tv_release:
                // The release path always submits in the end. It submits directly when isrelease
                // is "true" or when there are no auditors. Otherwise it submits from the dialog:
                // cancel submits with the current notifiedusers, and sure first records the chosen
                // person id.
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
            //1、栏目
            case R.id.rl_column:
                // The current selection is passed in so the picker can show it. The COLUMNS case
                // in onActivityResult then replaces the list.
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            //引用栏目
            case R.id.rl_citation_column:
                // The cited-column picker gets no prior selection. Its result overwrites both
                // citation fields.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle2);
                break;

            //封面图类型
            //小图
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
            //大图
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

            //三图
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

            //发布时间选择器
            case R.id.iv_up_time:
                // The picker opens at the current time when the field is empty, and otherwise at
                // the text already shown.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            //截稿时间
            case R.id.iv_downline_time:
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;

            case R.id.rl_shuiyin:
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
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

            //编辑器
            case R.id.tv_bianji:
                Bundle bundle1 = new Bundle();
                bundle1.putString("input_text", richeditorhtml);
                readyGoForResult(YHRichContentActivity.class, 300, bundle1);
                break;
            // Preview hands the current HTML to WebDataActivity as "diarys" and expects no result.
            case R.id.tv_right:
                Bundle bundle3 = new Bundle();
                bundle3.putString("diarys", richeditorhtml);
                readyGo(WebDataActivity.class, bundle3);
                break;
            case R.id.tv_righttwo:
                // Saving a draft is refused while isrelease is "true". Otherwise status becomes
                // "0" and the same submitData path runs.
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }
                break;

            case R.id.rl_activity:
                // Only one activity may be linked. Another can be picked only after the entry is
                // removed with its delete button, which also clears activityType and activityId.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle4);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The three lists are cleared first, so repeated submits do not add duplicate entries. Checks
     * run in order (title, content, columns, cover image); the first one that fails shows its
     * toast and nothing is sent.
     */
    public void submitData() {
        linkcontent.clear();
        thumbnaillist.clear();
        selectListFmOld.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
        } else if ((richeditorhtml == null || richeditorhtml.length() == 0)) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_content));
        } else if ((selectColumnsList == null || selectColumnsList.size() == 0)) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        } else if ((selectListFm == null || selectListFm.size() == 0)) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
        } else {
            showSubmitingDialog();
            columnsId = "";
            // Column ids are joined with commas and the trailing one is cut off. Example: ids 3
            // and 7 give "3,7," and then "3,7". Validation has already made sure the list is not
            // empty, so the substring has at least one character to remove.
            for (SelectColumnsBean info : selectColumnsList) {
                columnsId += info.getId() + ",";
            }
            columnsId = columnsId.substring(0, columnsId.length() - 1);

            // activityId is rebuilt only when an activity is linked. When none is linked, it keeps
            // its value, which the delete listener resets to "".
            if (selectActivityList != null && selectActivityList.size() > 0) {
                activityId = "";
                for (VoteListBean info : selectActivityList) {
                    activityId += info.getF_VoteId() + ",";
                }
                activityId = activityId.substring(0, activityId.length() - 1);
            }

            if (selectListFm != null && selectListFm.size() != 0) {
                ArrayList<String> list = new ArrayList<>();
                // Styles 1 and 2 look only at the first image; style 3 looks at all of them.
                for (LocalMedia media : (cardstyle == 1 || cardstyle == 2) ? selectListFm.subList(0, 1) : selectListFm) {
                    // A path containing the preview prefix is treated as an existing thumbnail. It
                    // is matched against the stored thumbnail urls through StringUtils.getString,
                    // and the first match adds its id and url to selectListFmOld.
                    if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {//老数据
                        for (ManuscriptdDetailsBean.FThumbnailListBean thumbnaillistBean : bean.getF_ThumbnailList()) {
                            if (thumbnaillistBean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                                FileFMBean fileFMBean = new FileFMBean(thumbnaillistBean.getId(), thumbnaillistBean.getUrl());
                                selectListFmOld.add(fileFMBean);
                                break;
                            }
                        }
                    } else {
                        list.add(media.getPath());
                    }
                }
                // New local files are uploaded with flag 3, and loadSuccess continues the release
                // once the upload returns. In that case the release is not sent from here.
                if (list.size() > 0) {
                    ArrayList<String> newlist = new ArrayList<>();
                    if (cardstyle == 1 || cardstyle == 2) {
                        newlist.add(list.get(0));
                    } else {
                        for (String media : list) {
                            newlist.add(media);
                        }
                    }
                    if (newlist.size() > 0) {
                        mPresenter.requestUploadPicFile(3, newlist);
                    }
                } else {
                    // No new files to upload, so the release is sent at once with only the kept
                    // old thumbnails and an empty linkcontent.
                    mPresenter.requestRelease(5, contentid, "0",
                            "0",
                            status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString()
                            , columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(),
                            "" + cardstyle, tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(),
                            "" + showwatermark, address, locationPoint(), linkcontent, selectListFmOld,
                            richeditorhtml.replace(BaseContent.baseUrl, ""), taskid, isrelease, notifiedusers, activityType, activityId);
                }
            }
        }
    }

    /**
     * One listener, this activity, handles every click. onClick picks the action by view id, and
     * ids without a case fall to default.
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
        etDescribe.setOnClickListener(this);
        tvBianji.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        etAbstract.addTextChangedListener(watcher);
    }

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
            // Subtracts the abstract's length from MAX_NUM.
            int i1 = MAX_NUM - s.length();
        }
    };

    private GridImageAdapter adaptertwo;

    /**
     * Sets up the date pickers, defaults the editor field to the logged-in real name, and builds
     * three lists: cover grid, columns and activity. It also asks the presenter for the next-step
     * auditors with flag 4.
     */
    public void init() {
        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager2);
        // adaptertwo is given selectListFm and the current limit. Its add tile calls
        // onAddPicClickListenertwo.
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        mPresenter.requestNextStepAuditors(4, "");

        // Tapping a cover opens the full-screen preview of all of selectListFm, starting at the
        // tapped position. It does nothing when the list is empty.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(ImageTextReleaseSaveActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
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
                // Removal works on selectColumnsList directly. submitData therefore sees the
                // change, and an empty list blocks the submit.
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
                // The activity fields are cleared along with the entry, so a later submit does not
                // send the removed activity.
                activityType = "";
                activityId = "";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The limit is read from maxSelectNumFm on each click, so it follows the cover style
            // chosen last. The current selection is preselected, and results come back under
            // request code 123.
            PictureSelector.create(ImageTextReleaseSaveActivity.this)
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers return another result code and change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //栏目
                case COLUMNS:
                    // The column picker returns parallel comma-separated "name" and "id" strings,
                    // which are paired by index. Example: "A,B" with "1,2" gives two beans, A with
                    // 1 and B with 2. An empty name string leaves the existing list unchanged.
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
                            SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                            selectColumnsBean.setName(listName.get(i));
                            // This indexing relies on the id list having at least as many entries
                            // as the name list.
                            selectColumnsBean.setId(listId.get(i));
                            selectColumnsList.add(selectColumnsBean);
                        }
                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                //引用栏目
                case CITATIONCOLUMNS:
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case 123://选择照片
                    // The new selection replaces selectListFm and is handed to adaptertwo. A
                    // previously loaded image that is not in the result is no longer sent.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                //正文
                case 300:
                    // Non-empty HTML is rendered in the WebView, which takes the place of the
                    // plain description field. Empty or missing HTML shows the field again.
                    richeditorhtml = data.getStringExtra("input_text");
                    if (richeditorhtml != null && richeditorhtml.length() > 0) {
                        initWebView(richeditorhtml, wvDescribe);
                        wvDescribe.setVisibility(View.VISIBLE);
                        etDescribe.setVisibility(View.GONE);
                    } else {
                        wvDescribe.setVisibility(View.GONE);
                        etDescribe.setVisibility(View.VISIBLE);
                    }
                    break;
                case RELATEDTASKS:
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;

                // The chosen activity comes wrapped in a Bundle extra under the key
                // "selectActivity". Its id is read later, when submitData builds activityId.
                case ACTIVITY:
                    activityType = data.getStringExtra("activityType");
                    VoteListBean voteListBean = (VoteListBean) data.getBundleExtra("selectActivity").getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    //正文html内容
    String richeditorhtml;

    /**
     * setData also calls this to render stored content. JavaScript is enabled, and an instance of
     * WebDataActivity.AndroidJavaScript is exposed to page scripts under the name "android".
     */
    @Override
    public void initWebView(String data, WebView mWebView) {
        WebSettings settings = mWebView.getSettings();
        //设置屏幕自适应
        settings.setLoadWithOverviewMode(true);
        //设置禁止纵向滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        //设置禁止横向滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        //设置字体大小 默认大小
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        //自动打开窗口，通常用于JavaScript的window.open()
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true); //设置WebView属性，能够执行JavaScript脚本
        //设置WebView不自己打开浏览器。
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new WebDataActivity.AndroidJavaScript(getApplication()), "android");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Two style blocks are put in front of the content, with the video rule ahead of the image
        // rule, so that images and videos fit the view width. The page loads with a null base URL
        // as UTF-8 HTML.
        String html = "</Div><head><style>img{ width:100% !important;}</style></head>" + data;
        String html2 = "</Div><head><style>video{ width:100% !important;}</style></head>" + html;
        mWebView.loadDataWithBaseURL(null, html2, "text/html", "utf-8", null);
    }

    private class AndroidJavaScript {
        Context mContxt;

        public AndroidJavaScript(Context mContxt) {
            this.mContxt = mContxt;
        }

        @JavascriptInterface
        public void returnAndroid(final String name) {
            if (name.isEmpty() || name.equals("")) {
            } else {
            }
        }
    }


    @Override
    public void onPause() {
        // Stops location updates while the screen is paused. The client is kept for reuse.
        super.onPause();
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
     * Stops and destroys the client, then sets the field to null so a later initMap would create a
     * new one.
     */
    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
