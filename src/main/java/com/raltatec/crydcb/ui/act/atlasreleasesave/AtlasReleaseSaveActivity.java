/*
 * Lets the user compose a picture-gallery manuscript and submit it as a draft or for release,
 * either starting empty or editing a ManuscriptdDetailsBean passed in the "bean" extra. initData
 * asks the presenter for location permission, then init builds the pickers, grids and list
 * adapters, and only after that does setData copy the bean into views and lists. submitData checks
 * the inputs and sorts body and cover pictures into ones already on the server, which are matched
 * back to the bean's records, and local files, which it hands to the presenter for upload. Results
 * come back through loadSuccess, keyed by flag, where uploaded paths are merged with the reused
 * entries and requestRelease is sent with flag 5. A location client meanwhile keeps the address
 * and coordinate fields current so they go out with the release.
 */
package com.raltatec.crydcb.ui.act.atlasreleasesave;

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
import com.raltatec.crydcb.ui.act.atlasredetaillook.AtlasDetailLookActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageTextAdapter;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageTextSaveAdapter;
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
 * Screen and presenter callback target. Presenter replies arrive through loadSuccess, loadFail and
 * loadEmpty with an int flag naming the request, and location fixes arrive through
 * onLocationChanged.
 */
public class AtlasReleaseSaveActivity extends BaseActivity<AtlasReleaseSavePresenter> implements AtlasReleaseSaveView, AMapLocationListener {
    /**
     * Created lazily by initMap once permission is granted, stopped in onPause and torn down and
     * nulled by releaseClient.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Longitude and latitude kept as strings, filled from the bean's "lng,lat" point or from
     * location fixes; locationPoint joins them for the release request.
     */
    private String mLng, mLngmLat, mLat;
    /**
     * Address text sent with every release, taken from the bean or from the latest successful
     * location fix.
     */
    private String address;
    /**
     * Built in init by TimeUtils.initTimerPicker and bound to the release-time and cutoff-time
     * text views, which the release request later reads as plain text.
     */
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    private CustomDatePicker mTimerPicker;
    /**
     * Adapters over selectColumnsList and selectActivityList; each change to those lists here is
     * followed by notifyDataSetChanged.
     */
    SelectColumnsAdapter selectColumnsAdapter;
    SelectActivityAdapter selectActivityAdapter;

    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;

    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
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
    @BindView(R.id.ll_ty)
    LinearLayout llTy;
    @BindView(R.id.iv_ty)
    ImageView ivTy;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_address)
    TextView tvAddress;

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
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;

    /**
     * Manuscript being edited, or null for a new one. submitData looks up its link info and
     * thumbnail records to reuse server pictures instead of uploading them again.
     */
    ManuscriptdDetailsBean bean;

    /**
     * Result of the latest body-picture pick (request 188), which onActivityResult appends to
     * selectListnew.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server-side body pictures reused on the current submission, rebuilt by submitData and
     * appended to linkcontent after the uploaded ones.
     */
    private List<FileContentBean> selectListOld = new ArrayList<>();
    /**
     * Body pictures shown in the first grid: server pictures have the preview prefix in their path
     * and local files do not, which is how submitData tells them apart.
     */
    private List<LocalMedia> selectListnew = new ArrayList<>();

    /**
     * Limit passed to the body picker for a single pick and to adapterone as its maximum.
     */
    private int maxSelectNum = 9;
    private GridImageTextSaveAdapter adapterone;
    /**
     * Cover pictures shown in the second grid. The list may hold more than the current style
     * allows, since the style switch only trims what the adapter shows.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Cover limit: 1 for card styles 1 and 2, 3 for style 3, kept in step with
     * adaptertwo.setSelectMax and passed to the cover picker.
     */
    private int maxSelectNumFm = 1;
    private GridImageAdapter adaptertwo;
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;
    int MAX_NUM = 80;
    /**
     * Card style sent with the release as a string: 1 is chosen by the small-picture option, 2 by
     * the big-picture option and 3 by the three-picture option.
     */
    int cardstyle = 1;
    /**
     * 0 or 1, flipped by the rl_shuiyin row and sent with the release as a string.
     */
    int showwatermark = 0;
    /**
     * Request codes for onActivityResult. They share one switch with the picker codes 188 and 123,
     * so all of them must stay distinct.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;
    /**
     * columnsId is rebuilt by submitData as a comma-joined list of the ids in selectColumnsList,
     * so the value stored here from a picker result is replaced before it is sent.
     */
    private String columnsName = "", columnsId = "";
    private String citationColumnsName = "", citationColumnsId = "";
    /**
     * Payload lists for requestRelease: loadSuccess fills them from upload results plus reused
     * server entries, and submitData clears them at the start of each try.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    String taskid, tasktitle;
    /**
     * Content id passed as-is to every requestRelease call; it starts empty.
     */
    String contentid = "";
    /**
     * 0 or 1. When 1, the text of etDescribe becomes the description of every body picture and
     * must not be empty; when 0, each picture keeps its own description.
     */
    int tydescrible = 0;
    /**
     * Set to "1" by the release button and to "0" by the toolbar save buttons, just before
     * submitData runs.
     */
    String status;
    /**
     * "true" or "false" as a string, flipped by the quick-publish row. When "true", the save
     * buttons refuse to run and the release button skips the people dialog.
     */
    String isrelease = "false";
    /**
     * Filled from the flag 6 reply. When it is not empty, the release button first shows a dialog
     * to pick people to notify.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Chosen in the people dialog on confirm and sent with the release; a cancel leaves the
     * previous value.
     */
    String notifiedusers = "";
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    /**
     * Chosen activity. The rl_activity handler refuses to open the picker while this list already
     * holds one entry, so it stays at one or none.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    /**
     * Activity type and id sent with the release. Deleting the activity resets both to "".
     */
    String activityType = "";
    String activityId = "";


    @Override
    protected AtlasReleaseSavePresenter createPresenter() {
        return new AtlasReleaseSavePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_release_save;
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
        setShowTitle(true,
                getResources().getString(R.string.atlasrellease), true,
                getResources().getString(R.string.save),
                false, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {

        // The quick-publish row appears only when the stored flag is exactly the string "true";
        // null or any other value hides it.
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }

        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // The reply comes back through dealAgreenPermission or dealRefusePermission, and only the
        // granted path starts location updates.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        init();
        initListener();

        if (bean != null) {
            setData();
        }

    }

    /**
     * Copies the edited manuscript into the form. Fields that are null in the bean keep whatever
     * init put there.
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
            for (int i = 0; i < bean.getF_LinkInfo().size(); i++) {
                LocalMedia mad = new LocalMedia();
                // Server pictures get the preview prefix put in front of their stored URL.
                // submitData later looks for that prefix and strips it to find the matching link
                // record again.
                mad.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(i).getUrl());
                // A missing or empty name becomes an empty description, so the description is
                // never null for loaded pictures.
                if (bean.getF_LinkInfo().get(i).getName() != null && bean.getF_LinkInfo().get(i).getName().length() > 0) {
                    mad.setMiaoshu(bean.getF_LinkInfo().get(i).getName());
                } else {
                    mad.setMiaoshu("");
                }
                mad.setPictureType("1");
                selectListnew.add(mad);
            }
            // From here on, adapterone shows selectListnew instead of the empty selectList it got
            // in init.
            adapterone.setList(selectListnew);
            adapterone.notifyDataSetChanged();
        }

        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }

        bean.getF_ColumnName();

        // The saved interaction becomes the single entry of selectActivityList. Its type is stored
        // as a string by appending "".
        if (bean.getF_InteractionData() != null) {
            VoteListBean bean1 = new VoteListBean();
            bean1.setType(bean.getF_InteractionData().getF_VoteType());
            activityType = bean.getF_InteractionData().getF_VoteType() + "";
            bean1.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            bean1.setF_Title(bean.getF_InteractionData().getF_Title());
            bean1.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            bean1.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            selectActivityList.add(bean1);
            selectActivityAdapter.notifyDataSetChanged();
        }


        if (bean.getF_ListFlag() != null) {
            etListLabe.setText(bean.getF_ListFlag());
        }

        if (bean.getF_Editor() != null) {
            // Only when the bean has an editor is the field overwritten: the logged-in user's real
            // name wins when present, and the stored editor is used otherwise.
            etEditors.setText(LoginUtils.getF_RealName() == null ? bean.getF_Editor() : LoginUtils.getF_RealName());
        }

        // Thumbnails are loaded for any non-zero style, before the style branch below decides how
        // many of them to show.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> beans = bean.getF_ThumbnailList();
            if (beans != null && beans.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : beans) {
                    LocalMedia mad = new LocalMedia();
                    mad.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getUrl());
                    mad.setPictureType("1");
                    selectListFm.add(mad);
                }
            }
        }

        // Same handling as the style options in onClick. Styles 1 and 2 allow one cover and show
        // only the first when more than one was loaded; style 3 allows three.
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
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }

        // Stored times are passed through TimeUtils.TimeStringT before display, because the
        // release request later sends the displayed text back.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }

        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }

        // The point is split on the comma into longitude then latitude. For example, "116.4,39.9"
        // gives mLng "116.4" and mLat "39.9"; a value with no comma leaves both unchanged.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> list = new ArrayList<>();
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
     * Each hint is wrapped in a 14 dip size span, so placeholder text keeps that size whatever
     * text size the fields use.
     */
    public void setHint() {

        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.please_enter_description));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_summary));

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
     * Empty when no latitude is known. Otherwise it is "lng,lat", the same shape that setData
     * splits when reading a saved point.
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * Builds the client on the first call only, in high-accuracy mode with repeating fixes every
     * 5000 ms, then starts or restarts it. Exceptions are only logged, so location can silently
     * stay off.
     */
    private void initMap() {
        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                mlocationClient.setLocationListener(this);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(5000);
                mlocationClient.setLocationOption(mLocationOption);
            }
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    /**
     * Only code 1 starts location and also empties the picture selector's cache directory; other
     * codes are ignored.
     */
    @Override
    public void dealAgreenPermission(int code) {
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
     * An error code of 0 means a usable fix. Failed fixes are only logged, so the previous address
     * and coordinates stay in place.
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
                    // With no latitude yet, this fix sets the first coordinates. Later fixes take
                    // the other branch and also replace them, including a point loaded from the
                    // bean, so the release carries the most recent fix.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        float distance = AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);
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
        // The failure object is cast to String for the toast, so any presenter failure reported
        // here must carry its message as a String.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 1 is the combined body-and-cover upload. Body entries and reused body pictures are
        // added here, but nothing is sent; the release goes out only when the cover result arrives
        // under flag 2.
        if (flag == 1) {
            List<FileBean> list = (List<FileBean>) object;
            for (int i = 0; i < list.size(); i++) {
                // With the shared description on, every new picture gets etDescribe's text.
                // Otherwise index i pairs the i-th uploaded file with entry i of listmiaoshu,
                // since submitData filled listpath and listmiaoshu in the same loop and order.
                if (tydescrible == 1) {
                    FileContentBean fileContentBean = new FileContentBean("", etDescribe.getText().toString() == null ? "" : etDescribe.getText().toString(), list.get(i).getFilepath(), etTitle.getText().toString());
                    linkcontent.add(fileContentBean);
                } else {
                    FileContentBean fileContentBean = new FileContentBean("", listmiaoshu.get(i) == null ? "" : listmiaoshu.get(i), list.get(i).getFilepath(), etTitle.getText().toString());
                    linkcontent.add(fileContentBean);
                }
            }
            // Reused server pictures are appended after the new uploads, so with mixed pictures
            // the sent order is new first, then old, which may differ from the on-screen order.
            if (selectListOld != null && selectListOld.size() > 0) {
                linkcontent.addAll(selectListOld);
            }

        } else if (flag == 2) {
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            showSubmitingDialog();
            mPresenter.requestRelease(5, contentid, "1", "1", status, etTitle.getText().toString(),
                    etFuTitle.getText().toString(), etAbstract.getText().toString(),
                    columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), "" + cardstyle, tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "" + showwatermark, address, locationPoint(), taskid, linkcontent, thumbnaillist, isrelease, notifiedusers, activityType, activityId);
        } else if (flag == 3) {
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            if (selectListOld != null && selectListOld.size() > 0) {
                linkcontent.addAll(selectListOld);
            }
            showSubmitingDialog();
            mPresenter.requestRelease(5, contentid, "1", "1", status, etTitle.getText().toString(),
                    etFuTitle.getText().toString(), etAbstract.getText().toString(),
                    columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), "" + cardstyle, tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "" + showwatermark, address, locationPoint(), taskid, linkcontent, thumbnaillist, isrelease, notifiedusers, activityType, activityId);

        } else if (flag == 4) {
            List<FileBean> list = (List<FileBean>) object;
            for (int i = 0; i < list.size(); i++) {
                if (tydescrible == 1) {
                    FileContentBean fileBean = new FileContentBean("", etDescribe.getText().toString(), list.get(i).getFilepath(), etTitle.getText().toString());
                    linkcontent.add(fileBean);
                } else {
                    FileContentBean fileBean = new FileContentBean("", listmiaoshu.get(i), list.get(i).getFilepath(), etTitle.getText().toString());
                    linkcontent.add(fileBean);
                }
            }
            if (selectListOld != null && selectListOld.size() > 0) {
                linkcontent.addAll(selectListOld);
            }
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }

            showSubmitingDialog();
            mPresenter.requestRelease(5, contentid, "1", "1", status, etTitle.getText().toString(),
                    etFuTitle.getText().toString(), etAbstract.getText().toString(),
                    columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), "" + cardstyle, tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "" + showwatermark, address, locationPoint(), taskid, linkcontent, thumbnaillist, isrelease, notifiedusers, activityType, activityId);
        } else if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) object;
            Bundle bundle1 = new Bundle();
            bundle1.putString("manuscriptdid", bean.getCid());
            bundle1.putString("from", "my");
            readyGoThenKill(AtlasDetailLookActivity.class, bundle1);
        } else if (flag == 6) {
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // A release reply with no body still counts as success: the caller gets RESULT_OK and the
        // screen closes without opening the detail view.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Release path. With quick publish on it submits at once; otherwise, if reviewers are
            // known, it asks for people to notify, and both cancel and confirm go on to
            // submitData, but only confirm changes notifiedusers.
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
                            public void sure(String s) {
                                notifiedusers = s;
                                submitData();
                            }
                        });
                    } else {
                        submitData();
                    }
                }

                break;
            // The current selection is passed along so the picker can start from it; the reply
            // returns as comma-joined names and ids under COLUMNS.
            case R.id.rl_column:
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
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


            // Styles 1 and 2 cap covers at one and show only the first when more exist;
            // selectListFm itself keeps every picture, and submitData takes only its first item
            // for these styles.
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
            // Style 3 raises the cap to three and shows the whole cover list again.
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


            // The picker opens at the current time when the field is empty, and at the field's own
            // text otherwise.
            case R.id.iv_up_time:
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
            case R.id.rl_shuiyin:
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            case R.id.ll_ty:
                if (tydescrible == 0) {
                    ivTy.setImageResource(R.mipmap.login_input_check_yes);
                    tydescrible = 1;
                } else {
                    ivTy.setImageResource(R.mipmap.login_input_check_no);
                    tydescrible = 0;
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
            // Both toolbar buttons save with status "0", but only while quick publish is off; with
            // it on they show a toast asking the user to use the submit button instead.
            case R.id.tv_right:
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }
                break;
            case R.id.tv_righttwo:
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }
                break;
            // Only one activity may be attached, so the picker opens only while none is chosen.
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

    public void submitData() {

        // These lists are rebuilt on every submission, so a repeated tap does not send entries
        // twice.
        linkcontent.clear();
        thumbnaillist.clear();
        selectListOld.clear();
        selectListFmOld.clear();

        // Checks run in this order: title, at least one body picture, description when the shared
        // description is on, at least one column, at least one cover. The first failure shows a
        // toast and returns before the submitting dialog appears.
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (selectListnew == null || selectListnew.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_picture));
            return;
        }
        if (tydescrible == 1) {
            if (etDescribe.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_tydescrible));
                return;
            }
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

        // Ids are joined with a trailing comma that is then cut off; for example ids 3 and 7 give
        // "3,7," and then "3,7". The column check above guarantees at least one id, so the cut
        // never sees an empty string.
        columnsId = "";
        for (SelectColumnsBean info : selectColumnsList) {
            columnsId = columnsId + info.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);

        // Rebuilt only while an activity is attached; otherwise activityId keeps "" from its start
        // or from the delete handler.
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean info : selectActivityList) {
                activityId = activityId + info.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }

        // Both lists are already known to be non-empty from the checks above, so this block runs
        // on every submission that passes them.
        if (selectListnew != null && selectListnew.size() != 0 && selectListFm != null && selectListFm.size() != 0) {

            // Pictures already on the server are reused; only local files are uploaded
            ArrayList<String> listpath = new ArrayList<>();
            int listnum = 0;
            for (int i = 0; i < selectListnew.size(); i++) {

                // A prefixed path is matched against the bean's link records by its URL with the
                // prefix removed. The first match becomes a reused entry with its stored id and
                // name; a prefixed path with no match is neither reused nor uploaded.
                if (selectListnew.get(i).getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    for (ManuscriptdDetailsBean.FLinkInfoBean bean1 : bean.getF_LinkInfo()) {
                        if (bean1.getUrl().equals(StringUtils.getString(selectListnew.get(i).getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            if (tydescrible == 1) {
                                FileContentBean bean2 = new FileContentBean(bean1.getId(), etDescribe.getText().toString() == null ? "" : etDescribe.getText().toString(), bean1.getUrl(), bean1.getName());
                                selectListOld.add(bean2);
                            } else {
                                FileContentBean bean2 = new FileContentBean(bean1.getId(), selectListnew.get(i).getMiaoshu() == null ? "" : selectListnew.get(i).getMiaoshu(), bean1.getUrl(), bean1.getName());
                                selectListOld.add(bean2);
                            }
                            break;
                        }

                    }
                } else {
                    listpath.add(selectListnew.get(i).getPath());
                    // listnum counts local pictures, so description k lines up with path k in
                    // listpath when loadSuccess reads them back.
                    listmiaoshu.add(listnum, selectListnew.get(i).getMiaoshu());
                    listnum++;

                }
            }

            List<String> listpathone = new ArrayList<>();
            // Styles 1 and 2 look only at the first cover and style 3 at all of them. For example,
            // three covers left over from style 3 send only the first after switching to style 1.
            for (LocalMedia medias : (cardstyle == 1 || cardstyle == 2) ? selectListFm.subList(0, 1) : selectListFm) {
                if (medias.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    for (ManuscriptdDetailsBean.FThumbnailListBean bean1 : bean.getF_ThumbnailList()) {
                        if (bean1.getUrl().equals(StringUtils.getString(medias.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            FileFMBean bean2 = new FileFMBean(bean1.getId(), bean1.getUrl());
                            selectListFmOld.add(bean2);
                            break;
                        }
                    }
                } else {
                    listpathone.add(medias.getPath());
                }
            }

            // New cover paths are trimmed to the style's count again before upload.
            ArrayList<String> listpathtwo = new ArrayList<>();
            if (listpathone.size() > 0) {
                if (cardstyle == 1 || cardstyle == 2) {
                    listpathtwo.add(listpathone.get(0));
                } else {
                    for (String medias : listpathone) {
                        listpathtwo.add(medias);
                    }
                }
            }

            // Chooses the request from what needs uploading. Both kinds go as a combined upload
            // (flag 1); neither goes straight to release using the reused lists; only body
            // pictures go as flag 4; only covers go as flag 3. Editing without changing any
            // picture therefore skips uploading.
            if (listpath.size() > 0 && listpathtwo.size() > 0) {
                mPresenter.requestUploadPicAndVideoFile(1, listpath, listpathtwo);
            } else if (listpath.size() == 0 && listpathtwo.size() == 0) {
                mPresenter.requestRelease(5, contentid, "1", "1", status, etTitle.getText().toString(),
                        etFuTitle.getText().toString(), etAbstract.getText().toString(),
                        columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), "" + cardstyle, tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "" + showwatermark, address, locationPoint(), taskid, selectListOld, selectListFmOld, isrelease, notifiedusers, activityType, activityId);
            } else if (listpath.size() > 0) {
                mPresenter.requestUploadPicFile(4, listpath);
            } else if (listpathtwo.size() > 0) {
                mPresenter.requestUploadPicFile(3, listpathtwo);
            }
        }
    }


    /**
     * Every tappable view goes to onClick, which tells them apart by view id. The abstract field
     * gets the logging text watcher.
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
        rlZhijiefabu.setOnClickListener(this);
        etAbstract.addTextChangedListener(watcher);
        tv_right.setOnClickListener(this);
        llTy.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
    }


    /**
     * themeId must be set here before either picker or preview opens. The two date pickers write
     * into the release and cutoff time views.
     */
    public void init() {
        themeId = R.style.picture_default_style;

        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);

        // The editor field starts with the logged-in user's real name, or is left empty when none
        // is stored; setData may overwrite it.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        // The body grid shows one picture per row, which leaves room for each picture's
        // description; the cover grid shows four per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1,
                GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager2);
        adapterone = new GridImageTextSaveAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);

        // Asks for the reviewers up front so the release button already knows whether to show the
        // people dialog; the reply arrives under flag 6.
        mPresenter.requestNextStepAuditors(6, "");

        adapterone.setOnItemClickListener(new GridImageTextSaveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview runs on the shown pictures, and position is taken as an index into that
                // list.
                if (selectListnew.size() > 0) {
                    PictureSelector.create(AtlasReleaseSaveActivity.this).themeStyle(themeId).openExternalPreview(position, selectListnew);
                }
            }
        });

        // Cover preview opens at the tapped position within selectListFm.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(AtlasReleaseSaveActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });

        // Deleting a body picture removes it from selectListnew by position, so it is neither
        // reused nor uploaded on the next submission.
        adapterone.setDel(new GridImageTextAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {

                selectListnew.remove(position);
                adapterone.setList(selectListnew);
                adapterone.notifyDataSetChanged();

            }
        });


        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        // Removing a column here changes selectColumnsList directly, which submitData reads for
        // the column check and for columnsId.
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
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
                // Removing the activity also clears its type and id. activityId is rebuilt only when an
                // activity remains.
                activityType = "";
                activityId = "";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Opens the gallery for images with up to maxSelectNum per pick under request 188;
     * onActivityResult appends each pick to the existing body pictures rather than replacing them.
     */
    private GridImageTextSaveAdapter.onAddPicClickListener onAddPicClickListener = new GridImageTextSaveAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AtlasReleaseSaveActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .minimumCompressSize(100)
                    .forResult(188);
        }
    };

    /**
     * Opens the gallery with the current covers preselected and a cap of maxSelectNumFm under
     * request 123; the result replaces the whole cover list.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AtlasReleaseSaveActivity.this)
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

    /**
     * Descriptions of local body pictures, written by submitData at the same index as their path
     * in the upload list and read by loadSuccess when the shared description is off.
     */
    ArrayList<String> listmiaoshu = new ArrayList<>();
    /**
     * Logs each stage of a change to the abstract field.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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
            int number = MAX_NUM - s.length();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled, so a cancelled picker leaves every selection as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    selectListnew.addAll(selectList);
                    adapterone.setList(selectListnew);
                    adapterone.notifyDataSetChanged();
                    break;
                case 123:
                    // selectListFm now points to the picker's new list, so later style switches
                    // and submitData work on that list.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                // Names and ids arrive as comma-joined strings and are paired by position; for
                // example "A,B" with "3,7" gives A with id 3 and B with id 7. The old selection is
                // replaced only when at least one name came back.
                case COLUMNS:
                    List<String> listName = null, listId = null;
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
                            selectColumnsBean.setId(listId.get(i));
                            selectColumnsList.add(selectColumnsBean);
                        }
                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                // The citation column's name and id are stored exactly as returned and sent with
                // the release without reformatting.
                case CITATIONCOLUMNS:
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                // The linked task's id goes out with the release; its title is only displayed.
                case RELATEDTASKS:
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                // The chosen activity arrives as a Serializable under "selectActivity" inside a
                // Bundle extra of the same name, with its type passed separately.
                case ACTIVITY:
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle1 = data.getBundleExtra("selectActivity");
                    VoteListBean bean = (VoteListBean) bundle1.getSerializable("selectActivity");
                    selectActivityList.add(bean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop while the screen is paused.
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
     * The client is stopped, destroyed and nulled, so a later initMap call would build a fresh
     * one.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Sets the description of the body picture at position; a position outside the list changes
     * nothing.
     */
    public void saveEditData(int position, String inputText) {
        for (int i = 0; i < selectListnew.size(); i++) {
            if (i == position) {
                selectListnew.get(i).setMiaoshu(inputText);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's layout.
        ButterKnife.bind(this);
    }
}
