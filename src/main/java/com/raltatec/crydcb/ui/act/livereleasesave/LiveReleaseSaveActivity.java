/*
 * Drives a form for creating or editing a live-stream item and submitting it through
 * LiveReleaseSavePresenter. When an existing ManuscriptdDetailsBean arrives in the intent, setData
 * fills the form from it; otherwise the form starts empty apart from the editor name and the
 * device location. Child screens return columns, streams, tasks and an activity through
 * onActivityResult, and text watchers on the start and end time fields re-derive liveStatus.
 * submitData checks the form, then either uploads newly picked cover images first (flag 3) or
 * calls requestLiveRelease at once (flag 5). Presenter replies come back through loadSuccess,
 * loadFail and loadEmpty, keyed by the same flag numbers.
 */
package com.raltatec.crydcb.ui.act.livereleasesave;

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
import com.raltatec.crydcb.bean.file.FileFMBean;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.ui.act.activity.ActivitySelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.livedetaillook.LiveDetailLookActivity;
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

/*
 * 直播发布页面界面
 */
public class LiveReleaseSaveActivity extends BaseActivity<LiveReleaseSavePresenter> implements LiveReleaseSaveView, AMapLocationListener {
    @BindView(R.id.tv_right)   TextView tvRight;
    @BindView(R.id.rlt_base)   RelativeLayout rltBase;
    @BindView(R.id.iv_forecast_stream)   ImageView ivForecastStream;
    @BindView(R.id.iv_live_stream)   ImageView ivLiveStream;
    @BindView(R.id.iv_on_demand_stream)   ImageView ivOnDemandStream;
    @BindView(R.id.iv_start_time)   ImageView ivStartTime;
    @BindView(R.id.iv_end_time)   ImageView ivEndTime;
    @BindView(R.id.tv_start_time)   EditText tvStartTime;
    @BindView(R.id.tv_end_time)   EditText tvEndTime;
    @BindView(R.id.recyclerpicturetwo)                 RecyclerView recyclerpicturetwo;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_live_stream) EditText tvLiveStream;
    @BindView(R.id.tv_forecast_stream)EditText tvForecastStream;
    @BindView(R.id.tv_on_demand_stream) EditText tvOnDemandStream;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.tv_column) TextView tvColumn;
    @BindView(R.id.tv_citation_column) TextView tvCitationColumn;
    @BindView(R.id.ll_smallpic) LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic) LinearLayout llBigpic;
    @BindView(R.id.ll_threepic) LinearLayout llThreepic;
    @BindView(R.id.rl_column) RelativeLayout rlColumn;
    @BindView(R.id.rl_citation_column) RelativeLayout rlCitationColumn;
    @BindView(R.id.iv_up_time) ImageView ivUpTime;
    @BindView(R.id.iv_downline_time) ImageView ivDownlineTime;
    @BindView(R.id.tv_release_time) TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time) TextView tvCutoffTime;
    /**
     * Built in init by TimeUtils: mDatePicker writes into tvReleaseTime and mDatePickerTwo into
     * tvCutoffTime; the start and end pickers below write into tvStartTime and tvEndTime.
     */
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    private CustomDatePicker mDateStartPicker;
    private CustomDatePicker mDateEndPicker;
    @BindView(R.id.tv_release) TextView tvRelease;
    @BindView(R.id.recyclerview_list) RecyclerView recyclerviewList;
    @BindView(R.id.recycler_gj) RecyclerView recyclerGj;
    @BindView(R.id.recycler_activity) RecyclerView recyclerActivity;
    @BindView(R.id.ll_review) LinearLayout llReview;
    @BindView(R.id.ll_live) LinearLayout llLive;
    @BindView(R.id.ll_trailer) LinearLayout llTrailer;

    @BindView(R.id.iv_review) ImageView ivReview;
    @BindView(R.id.iv_live) ImageView ivLive;
    @BindView(R.id.iv_trailer) ImageView ivTrailer;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.tv_trailer) TextView tvTrailer;
    @BindView(R.id.tv_live) TextView tvLive;
    @BindView(R.id.tv_review) TextView tvReview;
    @BindView(R.id.tv_related_tasks) TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_activity)RelativeLayout rlActivity;
    @BindView(R.id.tv_1) TextView tv1;
    @BindView(R.id.tv_2) TextView tv2;
    @BindView(R.id.tv_3) TextView tv3;
    @BindView(R.id.tv_4) TextView tv4;
    @BindView(R.id.tv_5) TextView tv5;
    @BindView(R.id.tv_6) TextView tv6;
    @BindView(R.id.tv_7) TextView tv7;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.iv_imag_right) ImageView ivImagRight;
    @BindView(R.id.tv_righttwo) TextView tvRighttwo;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_address) TextView tvAddress;

    @BindView(R.id.ll_zhijiefabu) LinearLayout llZhijiefabu;
    @BindView(R.id.rl_zhijiefabu) RelativeLayout rlZhijiefabu;
    @BindView(R.id.iv_zhijiefabu) ImageView ivZhijiefabu;

    private int themeId;
    /**
     * Cover images in their current order. Entries loaded by setData have the AppFilePreViewIP
     * prefix followed by the server URL; entries picked from the gallery are replaced wholesale in
     * onActivityResult. submitData uses that prefix to tell the two kinds apart.
     */
    private List<LocalMedia> selectListFm=new ArrayList<>();

    /**
     * Filled by submitData with server-side images that are kept; each one pairs the server id
     * with the bare URL.
     */
    private List<FileFMBean> selectListFmOld=new ArrayList<>();
    /**
     * Upper bound passed to both the grid adapter and the gallery picker. It is 1 for card styles
     * 1 and 2 and 3 for card style 3.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();//图片
    /**
     * Character limit that the abstract watcher enforces and shows in tvNum.
     */
    int MAX_NUM=80;
    /**
     * Sent as the card style string. Styles 1 and 2 submit only the first cover image, while style
     * 3 submits every image in selectListFm.
     */
    int cardstyle=1; //1小图  2大图  3.三图
    /**
     * Besides 0, 1 and 2, the time watchers can set -1 when the comparison result needs the other
     * time field and that field is empty. submitData only checks the live stream field when this
     * is 1.
     */
    int liveStatus=0;//0试看1直播2回顾

    private GridImageAdapter adaptertwo;

    /**
     * Request codes for readyGoForResult. Together with the literals 123 to 126 used for the
     * picker and stream screens, they route each result in onActivityResult, so every code must
     * stay distinct.
     */
    private  final int COLUMNS =100;
    private  final int CITATIONCOLUMNS =200;
    private  final int RELATEDTASKS =300;
    private  final int ACTIVITY =500;
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * Values that setData or the stream screens (results 124, 125, 126) fill in. They are passed
     * to requestLiveRelease unchanged, and an empty string means nothing was chosen.
     */
    private String dianbopath = "";
    private String zhibopath = "";
    private String yugaopath = "";
    /**
     * The id, not the URL, is what requestLiveRelease receives for the chosen live stream.
     */
    private String zhibopathId = "";

    SelectColumnsAdapter selectColumnsAdapter;
    SelectActivityAdapter selectActivityAdapter;
    YuGaoLiuListAdapter yuGaoLiuListAdapter;
    String contentid;
    String status;
    ManuscriptdDetailsBean bean;
    /**
     * Final image list for an upload-then-release submission: the uploaded files come first with
     * empty ids, then the kept server images from selectListFmOld. submitData clears it so
     * repeated attempts do not pile up.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Backs yuGaoLiuListAdapter. It is always replaced as a whole from a comma-separated string,
     * so "a,b" shows two rows.
     */
    private ArrayList<String> listDatas=new ArrayList<>();
    /**
     * Kept as the string "true" or "false" and compared with equals. rl_zhijiefabu toggles it; it
     * changes the release flow and blocks the save button.
     */
    String isrelease = "false";
    /**
     * Filled from the flag 4 reply to requestNextStepAuditors issued in init. When non-empty,
     * pressing release first offers a people-picker dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<NextStepAuditorsBean>();
    /**
     * Holds the id chosen in the people-picker dialog; it stays "" if the dialog is cancelled or
     * never shown.
     */
    String notifiedusers = "";
    /**
     * Columns shown in recyclerGj. submitData refuses to proceed while this is empty and joins the
     * ids into columnsId.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    /**
     * At most one entry in practice: the rl_activity click refuses to open the picker while this
     * is non-empty.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    String activityType = "";
    String activityId = "";
    @Override
    protected LiveReleaseSavePresenter createPresenter() {
        return new LiveReleaseSavePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_release_save;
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
        setShowTitle(true, getResources().getString(R.string.live_release), true, getResources().getString(R.string.save));
    }
    @Override
    protected void initData() {
        // Null when the screen is opened for a new item, and then setData is skipped. When
        // editing, its thumbnail list is also read back in submitData.
        bean= (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // The presenter reports the outcome through dealAgreenPermission or dealRefusePermission;
        // location tracking only starts from the former.
        mPresenter.startRequestLocationPermission(this);//请求权限以及相关的处理
        setHint();
        // init must come before setData because setData notifies and reconfigures adapters that
        // init creates. initListener also runs first, so the time text that setData sets fires the
        // start and end watchers.
        init();
        initListener();
        if(bean!=null)
        {
            setData();
        }
    }
    public void setData() {
        // Only the local taskid field and the label are set here; taskid is not among the
        // requestLiveRelease arguments in this class.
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
        try{
        // TimeStringT output is cut by its last three characters, so a value ending in "10:30:00"
        // appears as "10:30". If the conversion or trimming throws, the catch leaves both time
        // fields as they were.
        String starttime= TimeUtils.TimeStringT(bean.getLiveStartTime());
        String endtime= TimeUtils.TimeStringT(bean.getLiveEndTime());
        tvStartTime.setText(starttime.substring(0, starttime.length() - 3));
        tvEndTime.setText(endtime.substring(0, endtime.length() - 3));
        }catch (Exception e){}
        // Assigned after the time fields are filled, so the stored status overrides whatever the
        // start and end watchers derived while setText ran. The checkbox images below match it.
        liveStatus=bean.getF_LiveStatus();
        if (bean.getF_LiveStatus() == 0) {
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
        } else if (bean.getF_LiveStatus() == 1) {
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
            ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
            ivReview.setImageResource(R.mipmap.bg_checkbox_no);

        } else if (bean.getF_LiveStatus() == 2) {
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
            ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
        }
        // Only the first link entry is used, giving both the id for submission and the URL shown
        // in tvLiveStream.
        if (bean.getF_LinkInfo() != null&&bean.getF_LinkInfo().size()>0) {
            zhibopathId = bean.getF_LinkInfo().get(0).getId();
            zhibopath = bean.getF_LinkInfo().get(0).getUrl();
            tvLiveStream.setText(bean.getF_LinkInfo().get(0).getUrl());
        }
        if (bean.getF_PreviewStreamUrl() != null&&bean.getF_PreviewStreamUrl().length()>0) {
            yugaopath = bean.getF_PreviewStreamUrl();
            if (yugaopath != null && yugaopath.length() > 0) {
                ArrayList<String> arrayList =new ArrayList<>();
                // The stored preview value is comma-separated; "u1,u2" becomes two rows in the
                // list adapter, replacing any earlier rows.
                arrayList.addAll(Arrays.asList(yugaopath.split(",") ));
                if(arrayList.size()>0) {
                    listDatas.clear();
                    listDatas.addAll(arrayList);
                    yuGaoLiuListAdapter.notifyDataSetChanged();
                }
            }


        }
        if (bean.getF_ReviewStreamUrl() != null&&bean.getF_ReviewStreamUrl().length()>0) {
            dianbopath = bean.getF_ReviewStreamUrl();
            tvOnDemandStream.setText(bean.getF_ReviewStreamUrl());
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        if (bean.getF_ColumnName() != null) {

        }
        // Rebuilds one VoteListBean from the interaction data so the activity list shows it.
        // activityType is kept as a string, so an int type 1 becomes "1".
        if (bean.getF_InteractionData() != null) {
            VoteListBean voteListBean =new VoteListBean();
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
            // The logged-in user's real name takes priority over the stored editor whenever it is
            // non-null.
            etEditors.setText(LoginUtils.getF_RealName() == null ? bean.getF_Editor() : LoginUtils.getF_RealName());
        }
        // Each server thumbnail becomes a LocalMedia whose path is the preview prefix plus its
        // URL. submitData later strips that prefix to match it back to its id.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> beans = bean.getF_ThumbnailList();

            if (beans != null && beans.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : beans) {

                    LocalMedia media=new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP()+bean.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }
            }
        }
        if (bean.getPicListStyle() == 1) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            tvTrailer.setTextColor(UIUtils.getColor(R.color.colortitle));
            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            cardstyle=1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            // With more than one stored image in a single-image style, the adapter shows only the
            // first. selectListFm still holds all of them.
            if (selectListFm != null && selectListFm.size() > 1) {
               List<LocalMedia> selectListFm1=new ArrayList<>();
                selectListFm1.add(selectListFm.get(0));
                adaptertwo.setList(selectListFm1);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 2) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            cardstyle=2;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> selectListFm1=new ArrayList<>();
                selectListFm1.add(selectListFm.get(0));
                adaptertwo.setList(selectListFm1);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 3) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));
            cardstyle=3;
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            // Style 3 hands the full list to the adapter only when it has more than one item; with
            // a single item the adapter keeps the list set in init, which is the same selectListFm
            // object.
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
        // The point is stored as "longitude,latitude", so index 0 goes to mLng and index 1 to
        // mLat. A value without a comma leaves both unset, and then locationPoint returns "".
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> arrayList =new ArrayList<>();
            arrayList.addAll(Arrays.asList(bean.getF_LocationPoint().split(",") ));
            if(arrayList.size()>1) {
            mLng=arrayList.get(0);
            mLat=arrayList.get(1);
            }
        }
        // Used as the initial address; a successful location fix later overwrites both the label
        // and this field.
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address=bean.getF_LocationAddress();

        }
    }
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_summary));
        // One 14-dip span is applied to all three hints, so the hint text is drawn at that size.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        stringtitle.setSpan(span, 0, stringtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringfutitle.setSpan(span, 0, stringfutitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringfutitle);
        etAbstract.setHint(stringsummary);
    }

    private AMapLocationClient mlocationClient;

    private AMapLocationClientOption mLocationOption;

    private String mLat;

    private String mLng;
    private String mLngmLat;
    /**
     * Returns "" until a latitude is known; otherwise "lng,lat", for example mLng "120.1" and mLat
     * "30.2" give "120.1,30.2".
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat)?"":mLng+","+mLat;
    }

    /**
     * The client and options are built only on the first call, and every call restarts location
     * updates. Any exception only gets logged, so the form still works without a location.
     */
    private void initMap() {
        try {
            if (null == mlocationClient) {
                //声明AMapLocationClient类对象
                mlocationClient = new AMapLocationClient(this);

                //声明AMapLocationClientOption对象
                mLocationOption = new AMapLocationClientOption();

                //设置定位监听
                mlocationClient.setLocationListener(this);

                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

                //设置定位参数
                mLocationOption.setOnceLocation(false);// 设置是否只定位一次,默认为false

                // Together with setOnceLocation(false), this makes the AMap client report a fix
                // every 5000 ms until onPause or releaseClient stops it.
                mLocationOption.setInterval(5000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }

            //启动定位
            mlocationClient.startLocation();
        }catch (Exception e){
            Log.d("result","Exception::::initMap::");
        }

    }

    @Override
    public void dealAgreenPermission(int code) {
        // Only code 1 starts location. The same branch also deletes the PictureSelector cache
        // directory.
        if(code==1) {
            //定位
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        // Any refusal, whatever its code, only shows the base class permission tip, and no
        // location client is created.
        showPermissionTip();
    }

    private String address;
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result","success::::::"+amapLocation.getAddress());

                    tvAddress.setText(amapLocation.getAddress());
                    address=amapLocation.getAddress();

                    //第一次定位只记录经纬度，之后每次都更新经纬度和地址
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result","第一次上报位置：：：：：：：："+amapLocation.getAddress());
                        // On the first good fix mLat is still empty, so the coordinates are stored
                        // as strings; later fixes overwrite them in the else branch.
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        LatLng p1 = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));//旧经纬度
                        LatLng p2 = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());//新经纬度
                        AMapUtils.calculateLineDistance(p1, p2);
                        Log.d("result","上报位置distance>50：：：：：：：："+amapLocation.getAddress());

                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        tvAddress.setText(amapLocation.getAddress());
                    }

                } else {
                    Log.d("result","fail::::::amapLocation.getErrorCode()=="+amapLocation.getErrorCode());
                }
            }else{
                Log.d("result","fail::::::amapLocation==null");

            }
        }catch (Exception e){
            Log.d("result","Exception::::onLocationChanged::");

        }
    }


    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // The presenter is expected to pass a String message here; the cast fails for any other
        // type.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 3 is the upload reply. Each uploaded file becomes a FileFMBean with an empty id and
        // its server path, so the release call can tell new images from kept ones.
        if(flag==3) {
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            // Kept images are appended after the new uploads, so in style 3 the submitted order
            // can differ from the on-screen order.
            if(selectListFmOld!=null&&selectListFmOld.size()>0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            showSubmitingDialog();
            // Same call as the no-upload branch of submitData, except that it passes
            // thumbnaillist. Start and end times hold minutes only, so ":00" is appended to give
            // seconds.
            mPresenter.requestLiveRelease(5, contentid, "5", "5", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabel.getText().toString(),
                    etEditors.getText().toString(), ""+cardstyle, tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), ""+liveStatus, address, locationPoint(), zhibopathId, thumbnaillist,yugaopath, dianbopath,"",tvStartTime.getText().toString() + ":00", tvEndTime.getText().toString() + ":00",isrelease,notifiedusers,activityType,activityId);
        }else if(flag==4){
            // Flag 4 replaces the auditor list that the release click uses to decide whether to
            // show the people-picker.
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>)object;
            this.nextStepAuditorsBeans= nextStepAuditorsBeans;
        }else if(flag==5){
            // Flag 5 with a body means the save returned a new item. The screen opens its detail
            // page with the returned cid and "my" as the source, then closes itself.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) object;
            Bundle bundle1 = new Bundle();
            bundle1.putString("manuscriptdid", bean.getCid());
            bundle1.putString("from", "my");
            readyGoThenKill(LiveDetailLookActivity.class, bundle1);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // Flag 5 with no body shows the edit-success toast, returns RESULT_OK to the caller and
        // closes.
        if(flag==5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_live_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Release uses status "1". If isrelease is "true" no reviewer is asked; otherwise a
            // non-empty auditor list opens the picker, and both of its buttons still submit.
            case R.id.tv_release://发布
                status="1";
                if(isrelease.equals("true")){
                    submitData();
                }else {
                    if(nextStepAuditorsBeans!=null&&nextStepAuditorsBeans.size()>0){
                        DialogUtils.showSelectPeopleDialog(this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
                                submitData();
                            }

                            @Override
                            public void sure(String peopleId) {
                                // Only the sure path records the chosen id; cancel submits with
                                // notifiedusers unchanged.
                                notifiedusers=peopleId;
                                submitData();
                            }
                        });
                    }else {
                        submitData();
                    }
                }
                break;
            case R.id.rl_column://栏目
                Bundle bundle=new Bundle();
                bundle.putInt("columns",COLUMNS);
                // The current column list goes to the picker so it can show the existing choices.
                // Its result replaces this list in onActivityResult.
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS,bundle);
                break;
            case R.id.rl_related_tasks://相关任务
                 readyGoForResult(TaskListSelectActivity.class,RELATEDTASKS);

                break;
            case R.id.rl_citation_column:
                Bundle bundle2=new Bundle();
                bundle2.putInt("columns",CITATIONCOLUMNS);
                // The citation column stores only a single name and id pair and shows the name in
                // tvCitationColumn.
                readyGoForResult(ColumnsMoreSelectListActivity.class,CITATIONCOLUMNS,bundle2);
                break;
            // Switching to a single-image style trims only what the adapter shows; selectListFm
            // keeps every image. For example, three images in style 3 followed by this click show
            // one, and switching back to style 3 shows all three again.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle=1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> selectListFm1=new ArrayList<>();
                    selectListFm1.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFm1);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_bigpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle=2;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> selectListFm1=new ArrayList<>();
                    selectListFm1.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFm1);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            // Raises the limit to 3 for both the adapter and the next gallery pick.
            case R.id.ll_threepic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
                cardstyle=3;
                maxSelectNumFm = 3;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.iv_up_time:
                // Each picker opens at the current time when its field is empty, and otherwise at
                // the field's current text.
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
            // The three status rows set liveStatus directly. A later edit to either time field can
            // override the choice through the watchers.
            case R.id.ll_review://回顾
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                liveStatus=2;
                break;
            case R.id.rl_zhijiefabu:
                // Toggles between the two string states and updates the checkbox image.
                if(isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                }else{
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
            case R.id.ll_trailer://试看
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                liveStatus=0;
                break;

            case R.id.ll_live://直播
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                liveStatus=1;
                break;
            case R.id.iv_forecast_stream: //预告流
                Bundle bundle1 = new Bundle();
                // The current preview value goes to the selection screen, whose reply (125)
                // carries both a path and a comma-separated name list.
                bundle1.putString("path", yugaopath);
                readyGoForResult(LocalVideoSelectMoreActivity.class, 125, bundle1);

                break;
            case R.id.iv_live_stream://直播流
                readyGoForResult(LiveStreamingActivity.class, 126);
                break;
            case R.id.iv_on_demand_stream: //点播流
                readyGoForResult(OndemandStreamActivity.class, 124);
                break;

            case R.id.iv_start_time: //开始时间
                if (tvStartTime.getText().toString().isEmpty()) {
                    // Each time picker also receives the opposite time field's text, the "live"
                    // mode, and a flag that is "false" for start and "true" for end.
                    mDateStartPicker.show(TimeUtils.getTimeNowYMDHM(),"live",tvEndTime.getText().toString(),"false");
                } else {
                    mDateStartPicker.show(tvStartTime.getText().toString(),"live",tvEndTime.getText().toString(),"false");
                }
                break;
            case R.id.iv_end_time: //结束时间
                if (tvEndTime.getText().toString().isEmpty()) {
                    mDateEndPicker.show(TimeUtils.getTimeNowYMDHM(),"live",tvStartTime.getText().toString(),"true");
                } else {
                    mDateEndPicker.show(tvEndTime.getText().toString(),"live",tvStartTime.getText().toString(),"true");
                }
                break;
            case R.id.tv_right: //保存按钮
                // Saving with status "0" is refused while the direct-release toggle is on; the
                // user must use release instead.
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                    return ;
                }
                status="0";
                submitData();
                break;
            case R.id.rl_activity: //绑定活动
                // At most one activity may be bound; the user has to delete the current one in the
                // list before picking another.
                if(selectActivityList!=null&&selectActivityList.size()>0){
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                    return;
                }
                Bundle bundle4=new Bundle();
                bundle4.putSerializable("selectActivityList", (Serializable) selectActivityList);

                readyGoForResult(ActivitySelectListActivity.class,ACTIVITY,bundle4);
                break;

        }
    }

    String taskid;
    String tasktitle;
    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast: title, start
     * time, end time, live stream (only when liveStatus is 1), column, then at least one cover
     * image. Only then does it show the submitting dialog and build the request.
     */
    public void submitData(){
        // Both image lists are rebuilt on every attempt, so an earlier failed or repeated submit
        // leaves nothing behind.
        thumbnaillist.clear();
        selectListFmOld.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (tvStartTime.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_starttime));
            return;
        }
        if (tvEndTime.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_endtime));
            return;
        }
        if (liveStatus==1&&tvLiveStream.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_live));
            return;
        }
        if (selectColumnsList == null|| selectColumnsList.size()==0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }

        if (selectListFm == null||selectListFm.size()==0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }
        showSubmitingDialog();
        // Joins the column ids and drops the trailing comma, for example ids 7 and 9 give "7,9,"
        // then "7,9". The list cannot be empty here because of the check above.
        columnsId="";
        for(SelectColumnsBean info:selectColumnsList){
            columnsId=columnsId+info.getId()+",";
        }
        columnsId=columnsId.substring(0, columnsId.length() - 1);

        // When no activity is selected, activityId keeps its current value; deleting an activity
        // in the list already resets it to "".
        if(selectActivityList!=null&&selectActivityList.size()>0) {
            activityId = "";
            for (VoteListBean info : selectActivityList) {
                activityId = activityId + info.getF_VoteId() + ",";
            }
            activityId=activityId.substring(0, activityId.length() - 1);
        }

            if (selectListFm != null&&selectListFm.size()>0) {//有图片

                    List<String> list=new ArrayList<>();

                    // Styles 1 and 2 consider only the first image; style 3 considers all of them
                    // in list order.
                    for (LocalMedia media: (cardstyle == 1 || cardstyle == 2) ? selectListFm.subList(0, 1) : selectListFm) {
                       //包含地址前缀表明不是新选择的图片 需要直接传带后台地址
                        if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {

                            // A prefixed path is matched against the bean's thumbnails by bare
                            // URL, and the first match adds its id and URL to selectListFmOld.
                            // Prefixed paths come from setData, which only runs when bean is set.
                            for(ManuscriptdDetailsBean.FThumbnailListBean beanf:bean.getF_ThumbnailList()){
                                if(beanf.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))){
                                    FileFMBean fileFMBean = new FileFMBean(beanf.getId(),beanf.getUrl());
                                    selectListFmOld.add(fileFMBean);
                                    break;
                                }
                            }
                        }else {
                            list.add(media.getPath());
                        }

                    }


                    // When at least one new local image remains, the release is deferred: the
                    // upload goes out with flag 3, and loadSuccess then sends the release with the
                    // merged list.
                    if (list != null&&list.size()>0) {//重新选择的图片

                        ArrayList<String> listFm = new ArrayList<>();
                        if(cardstyle==1||cardstyle==2) {
                            listFm.add(list.get(0));
                        }else{
                            for (String media : list) {
                                listFm.add(media);
                            }
                        }
                        if (listFm != null && listFm.size() > 0) {
                            mPresenter.requestUploadPicFile(3, listFm);
                        }

                    }else{
                        // No new images: releases at once with only the kept server images, for
                        // example an edit that leaves the cover untouched.
                        mPresenter.requestLiveRelease(5, contentid, "5", "5", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabel.getText().toString(),
                                etEditors.getText().toString(), ""+cardstyle, tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), ""+liveStatus, address, locationPoint(), zhibopathId, selectListFmOld,yugaopath, dianbopath,"",tvStartTime.getText().toString() + ":00", tvEndTime.getText().toString() + ":00",isrelease,notifiedusers,activityType,activityId);

                    }
            }

    }
    private void initListener() {
        // Routes all of these views to the onClick switch. Views without a matching case do
        // nothing there.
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
        tvRight.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        llTrailer.setOnClickListener(this);
        llLive.setOnClickListener(this);
        llReview.setOnClickListener(this);
        // The watcher objects are field initializers, so they already exist when attached here.
        etAbstract.addTextChangedListener(watcher);
        tvStartTime.addTextChangedListener(watcherStart);
        tvEndTime.addTextChangedListener(watcherEnd);
    }

    public void init() {
        // The direct-release row is shown only when the stored login setting equals "true";
        // otherwise it stays hidden and isrelease remains "false".
        if(LoginUtils.getEnableQuickPublish()!=null&&LoginUtils.getEnableQuickPublish().equals("true")){
            llZhijiefabu.setVisibility(View.VISIBLE);
        }else{
            llZhijiefabu.setVisibility(View.GONE);
        }
        themeId = R.style.picture_default_style;

        // Each picker is bound to the field that it fills and that the click handlers read back.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        mDateStartPicker= TimeUtils.initDateTimePicker(this,mDateStartPicker, tvStartTime);
        mDateEndPicker= TimeUtils.initDateTimePicker(this,mDateEndPicker, tvEndTime);
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        // Four-column grid for cover images. The adapter receives the same selectListFm object
        // that setData appends to, which is why setData only needs to notify it.
        FullyGridLayoutManager manager2= new FullyGridLayoutManager(this, 4, 1, false);
        recyclerpicturetwo.setLayoutManager(manager2);
        adaptertwo = new GridImageAdapter(this,
                onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);//1可预览类型
        recyclerpicturetwo.setAdapter(adaptertwo);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutmanager);
        yuGaoLiuListAdapter = new YuGaoLiuListAdapter(this, listDatas);
        recyclerviewList.setAdapter(yuGaoLiuListAdapter);

        // The reply arrives as flag 4 in loadSuccess and fills nextStepAuditorsBeans.
        mPresenter.requestNextStepAuditors(4,"");
        // Tapping an image previews selectListFm from that position. Because the adapter may show
        // fewer items than the list holds, the position indexes the full list.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(LiveReleaseSaveActivity.this).themeStyle(themeId).
                            openExternalPreview(position, selectListFm);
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
                // Removes the column by adapter position; an empty list then blocks submitData.
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

    //选择活动
        LinearLayoutManager layoutmanager3 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutmanager3);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                // Clearing type and id with the entry keeps submitData from sending the removed
                // activity.
                activityType="";
                activityId="";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * 多图有新加回调
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // Opens the image picker with the current limit and the existing selection
            // pre-checked. The result returns as request 123, at least one image, with files under
            // 100 KB left uncompressed.
            PictureSelector.create(LiveReleaseSaveActivity.this).openGallery(chooseMode).theme(themeId).maxSelectNum(
                    maxSelectNumFm).minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4).isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .selectionMedia(selectListFm)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the child screen returned RESULT_OK, so backing out changes
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 123://图片选择
                    // The picker result replaces the whole selection, including any server images
                    // loaded by setData if the picker did not return them.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();

                    break;

                case 124://点播流
                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);

                    break;
                case 125://预告流
                    yugaopath = data.getStringExtra("path");
                    String name=data.getStringExtra("name");
                    ArrayList<String> arrayList =new ArrayList<>();
                    // The name extra is split on commas into the preview list, and any earlier
                    // rows are replaced.
                    arrayList.addAll(Arrays.asList(name.split(",") ));
                    if(arrayList.size()>0) {
                        listDatas.clear();
                        listDatas.addAll(arrayList);
                        yuGaoLiuListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 126://直播流
                    zhibopath = data.getStringExtra("path");
                    zhibopathId = data.getStringExtra("id");
                    tvLiveStream.setText(zhibopath);
                    break;
                case COLUMNS://栏目
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    List<String> listName=null;
                    List<String> listId=null;
                    // Names and ids are split on commas and paired by index, for example names
                    // "A,B" with ids "1,2" give A/1 and B/2. The id list must have at least as
                    // many entries as names, and an empty name result leaves the current list as
                    // it is.
                    if(columnsName!=null&&columnsName.length()>0) {
                        listName= Arrays.asList(columnsName.split(","));
                    }
                    if(columnsId!=null&&columnsId.length()>0) {
                        listId= Arrays.asList(columnsId.split(","));
                    }
                    if(listName!=null&&listName.size()>0){
                        selectColumnsList.clear();
                        for(int i=0;i<listName.size();i++) {
                            SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                            selectColumnsBean.setName(listName.get(i));
                            selectColumnsBean.setId(listId.get(i));
                            selectColumnsList.add(selectColumnsBean);
                        }
                    }
                    selectColumnsAdapter.notifyDataSetChanged();

                    break;
                case CITATIONCOLUMNS://引用栏目
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;

                case RELATEDTASKS://相关任务
                    // Stores the chosen task title and id, and shows the title in the
                    // related-tasks row.
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;

                case ACTIVITY://活动

                    // The chosen VoteListBean arrives inside a nested bundle under
                    // "selectActivity" and is appended; activityId is derived from it only at
                    // submit time.
                    activityType=data.getStringExtra("activityType");
                    VoteListBean voteListBean=(VoteListBean)data.getBundleExtra("selectActivity").getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;

            }
        }
    }


    @Override
    public void onPause() {
        // Stops updates while the screen is hidden. Nothing here restarts them on resume, since
        // only initMap calls startLocation.
        super.onPause();
        //停止定位
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, releaseClient stops and destroys the AMap client.
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        releaseClient();
    }


    /**
     * Nulling the field means a later initMap call would build a fresh client rather than reuse a
     * destroyed one.
     */
    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient= null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field; BaseActivity's setup code reads them, so it has to run
        // after this bind.
        ButterKnife.bind(this);
    }

    /**
     * 监听editext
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

            // Text beyond MAX_NUM is cut off at once. For example, pasting 85 characters deletes
            // characters 80 to 85 and shows a toast; the delete fires this method again with 80
            // characters, which then passes.
            if (s.length() > MAX_NUM) {

                s.delete(MAX_NUM,s.length());

                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int i = MAX_NUM - s.length();

            // The counter shows the current length against the limit, for example "80/80" after
            // trimming.
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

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

            if(s.toString().length()>0) {
                // TimeUtils.dateOfComparison compares the start text with the current minute. A
                // result of 1 selects status 0, 2 selects status 1, and 3 depends on the end time
                // below; any other result leaves the status untouched.
                if(TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM())==1){
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.colortitle));
                    tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    liveStatus = 0;

                }else  if(TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM())==2){
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                    tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    liveStatus = 1;

                }else  if(TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM())==3) {
                    // With result 3, an end time that compares as 3 or 2 selects status 2, and any
                    // other end result selects status 1.
                    if(!tvEndTime.getText().toString().isEmpty()) {
                        if(TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM())==3||TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM())==2){
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));
                            liveStatus = 2;

                        }else {
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            liveStatus = 1;

                        }

                    }
                    else{
                        // Result 3 with no end time clears all three checkboxes and sets
                        // liveStatus to -1, until the end watcher or a manual choice sets it
                        // again.
                        ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                        ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                        ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                        tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        liveStatus = -1;

                    }
                }


            }
        }
    };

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
            // An empty end field changes nothing. An end time comparing as 3 or 2 selects status 2
            // regardless of the start time.
            if(s.toString().length()>0) {
                if(TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM())==3||TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM())==2){
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));
                    liveStatus = 2;
                }else {
                    // Only an end result of 1 consults the start time: start results 3 or 2 give
                    // status 1, any other start result gives status 0. End results other than 1, 2
                    // or 3 leave the status as it was.
                    if(TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM())==1) {

                    if(!tvStartTime.getText().toString().isEmpty()) {
                        if(TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM())==3||TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM())==2){
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            liveStatus = 1;
                        }else {
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.colortitle));
                            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            liveStatus = 0;
                        }
                    }else{
                        // End result 1 with an empty start field clears all three checkboxes and
                        // sets liveStatus to -1, like the start watcher's matching case.
                        ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                        ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                        ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                        tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        liveStatus = -1;
                    }
                }
                }
            }
        }
    };

}
