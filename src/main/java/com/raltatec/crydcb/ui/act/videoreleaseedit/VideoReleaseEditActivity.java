/*
 * Edits an existing video manuscript. It fills the form from the ManuscriptdDetailsBean passed in
 * the intent, lets the user change the video, cover images, columns, task, activity, times and
 * location, and saves through the presenter. initData runs setHint, init, initListener and then
 * setData, in that order. On save, submitData validates the form, resolves covers into
 * already-stored ones (selectListFmOld) and new local paths, and then either starts an upload
 * (flag 1 or 2) or calls requestRelease directly (flag 5). loadSuccess builds the release payload
 * after a flag 2 upload, and a flag 5 result closes the screen with RESULT_OK. Location updates
 * run between a granted permission and onPause or onDestroy.
 */
package com.raltatec.crydcb.ui.act.videoreleaseedit;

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
import com.raltatec.crydcb.base.BaseProgressActivity;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.file.FileContentBean;
import com.raltatec.crydcb.bean.file.FileFMBean;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.ui.act.activity.ActivitySelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayLookActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.SelectColumnsAdapter;
import com.raltatec.crydcb.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.FastClickUtils;
import com.raltatec.crydcb.utils.StringUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class VideoReleaseEditActivity extends BaseProgressActivity<VideoReleaseEditPresenter>
        implements VideoReleaseEditView, AMapLocationListener {
    /**
     * These views are injected by ButterKnife.bind(this) in onCreate and are null before that
     * call.
     */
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
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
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
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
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
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    /**
     * Contents of the video grid, capped at maxSelectNum entries; submitData refuses to save while
     * it is empty. For a loaded manuscript it holds one LocalMedia whose path is the preview host
     * plus the poster image, not the video itself.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapterone;
    /**
     * Caps video selection in both adapterone and the gallery picker opened for local videos.
     */
    private int maxSelectNum =1;

    /**
     * Cover images shown in the second grid. Entries whose path contains the preview host came
     * from the server, so submitData reuses them instead of uploading them.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Rebuilt on every submit from covers that match a server thumbnail, each keeping its server
     * id so it can be resent without uploading.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    private GridImageAdapter adaptertwo;
    /**
     * Set to 1 for card styles 1 and 2 and to 3 for style 3; it limits both the cover adapter and
     * the cover picker.
     */
    private int maxSelectNumFm = 1;

    /**
     * Gallery modes: images for the cover picker, video for the local-video picker.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();

    private int themeId;

    /**
     * mDatePicker writes the release (online) time into tvReleaseTime and mDatePickerTwo writes
     * the cutoff (offline) time into tvCutoffTime; both are built in init.
     */
    private CustomDatePicker mDatePicker,mDatePickerTwo,mTimerPicker;
    /**
     * Character cap enforced by the watcher below.
     */
    int MAX_NUM= 80;
    /**
     * Card layout sent as a string in requestRelease: 1 small image, 2 big image, 3 multiple
     * images. It also decides how many covers are used.
     */
    int cardstyle = 1;
    /**
     * Toggled between 0 and 1 by the rl_shuiyin row, which initData hides.
     */
    int showwatermark = 0;
    private String mLngmLat;
    /**
     * Coordinate strings. An empty mLat means no position is known yet, both for locationPoint and
     * for the first-fix branch of onLocationChanged.
     */
    private String mLat;
    private String mLng;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private String address;
    /**
     * The manuscript being edited, read from the "bean" extra. When it is null the form stays
     * empty and setData is skipped.
     */
    ManuscriptdDetailsBean bean;
    /**
     * contentid and status come from the bean and are passed unchanged to requestRelease.
     */
    String contentid;
    String status;
    /**
     * Request codes for readyGoForResult. The pickers also use 123, 124 and 188 inline, and all of
     * them must stay distinct because onActivityResult switches on them.
     */
    private final int COLUMNS=100;
    private final int CITATIONCOLUMNS=200;
    private final int RELATEDTASKS=300;
    private final int ACTIVITY=500;
    /**
     * Comma-joined column names and ids. submitData rebuilds columnsId from selectColumnsList, so
     * the list, not this string, is what gets saved.
     */
    private String columnsName="";
    private String columnsId="";
    /**
     * Linked task id, taken from the bean or from the RELATEDTASKS result.
     */
    String taskid;
    String tasktitle;
    private String citationColumnsName="";
    private String citationColumnsId="";
    /**
     * Video entries sent as link content. They are cleared at the start of submitData and filled
     * either there (library video, no upload) or in loadSuccess.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    /**
     * Cover entries filled in loadSuccess for flag 2: newly uploaded paths first, then the reused
     * ones from selectListFmOld.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Also decides which picker the add button opens, which upload request submitData makes, and
     * whether onProgress shows a percentage.
     */
    int videolibrayorlocalvideo = 0;//0视频库1本地
    /**
     * Server path or URL of the chosen library video; together with videoid it forms the
     * FileContentBean sent when the source is the library.
     */
    String pathshangchuan;
    String videoid;

    SelectColumnsAdapter selectColumnsAdapter;
    /**
     * Changed in place (clear, add, remove) and followed by notifyDataSetChanged; it is never
     * reassigned after init hands it to selectColumnsAdapter.
     */
    List<SelectColumnsBean> selectColumnsList=new ArrayList<>();

    SelectActivityAdapter selectActivityAdapter;
    /**
     * Holds at most one activity, because the rl_activity click refuses to open the picker while
     * an entry exists.
     */
    List<VoteListBean> selectActivityList=new ArrayList<>();
    /**
     * Both stay empty when no activity is chosen, and deleting the activity resets both.
     */
    String activityType="";
    String activityId="";

    @Override
    protected VideoReleaseEditPresenter createPresenter() {
        return new VideoReleaseEditPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_release_edit;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void showLoading() {

    }

    /**
     * The right-hand toolbar button is tv_right, which initListener wires to onClick, where it
     * calls submitData.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true,getResources().getString(R.string.edit_video), true,getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // The permission outcome arrives through dealAgreenPermission or dealRefusePermission.
        mPresenter.startRequestLocationPermission(VideoReleaseEditActivity.this);


        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        setHint();
        // init must run before setData, because setData uses adapterone, adaptertwo,
        // selectColumnsAdapter and selectActivityAdapter, which init creates.
        init();
        initListener();

        if(bean!=null){
            setData();
        }
    }

    /**
     * Copies the manuscript into the form fields and state, section by section. Absent values
     * leave the defaults in place.
     */
    public void setData(){
        contentid = bean.getF_Id();
        // String concatenation turns the status into text, for example 2 becomes "2", because
        // requestRelease takes it as a String.
        status = bean.getStatus()+"";
        taskid = bean.getF_LinkTaskID();
        if(bean.getF_LinkTaskName()!=null&&bean.getF_LinkTaskName().length()>0){
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }
        if(bean.getF_FullName()!=null){
            etTitle.setText(bean.getF_FullName());
        }
        if(bean.getF_SubHead()!=null){
            etFuTitle.setText(bean.getF_SubHead());
        }
        /**视频*/
        if(bean.getF_LinkInfo()!=null&&bean.getF_LinkInfo().size()>0){
            // Only the first link entry is used. Its url and id are kept for the release payload,
            // and the grid shows its poster image.
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();
            LocalMedia media = new LocalMedia();
            media.setPath(AppFilePreViewIP.getFilePreViewIP()+bean.getF_LinkInfo().get(0).getPlayerimg());
            media.setPictureType("video/mp4");
            media.setMimeType(2);
            // The stored play time is in seconds and LocalMedia expects milliseconds, so 95
            // becomes 95000.
            media.setDuration(bean.getF_LinkInfo().get(0).getPlaytime()*1000);
            selectList.add(media);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        /**摘要*/
        if(bean.getF_Abstract()!=null){
            etAbstract.setText(bean.getF_Abstract());
        }
        /**关联栏目*/
        if(bean.getF_ColumnName()!=null){
            // Names and ids are comma lists paired by position. For example "News,Sports" with
            // "3,7" gives (News,3) and (Sports,7). The id list must have at least as many entries
            // as the name list, because listId.get(i) follows the name index.
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();
            List<String> listName = null;
            List<String> listId = null;
            if(columnsName!=null&&columnsName.length()>0) {
                listName = Arrays.asList(columnsName.split(","));
            }
            if(columnsId!=null&&columnsId.length()>0) {
                listId = Arrays.asList(columnsId.split(","));
            }
            if(listName!=null&&listName.size()>0){
                selectColumnsList.clear();
                for (int i=0;i<listName.size();i++){
                    SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                    selectColumnsBean.setName(listName.get(i));
                    selectColumnsBean.setId(listId.get(i));
                    selectColumnsList.add(selectColumnsBean);
                }
            }
            selectColumnsAdapter.notifyDataSetChanged();
        }
        // The interaction data becomes the single activity entry. activityId stays empty here and
        // is rebuilt from selectActivityList in submitData.
        if(bean.getF_InteractionData()!=null) {
            VoteListBean voteListBean = new VoteListBean();
            voteListBean.setType(bean.getF_InteractionData().getF_VoteType());
            activityType = bean.getF_InteractionData().getF_VoteType()+"";
            voteListBean.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            voteListBean.setF_Title(bean.getF_InteractionData().getF_Title());
            voteListBean.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            voteListBean.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            selectActivityList.add(voteListBean);
            selectActivityAdapter.notifyDataSetChanged();
        }
        /**标签和编辑*/
        if(bean.getF_ListFlag()!=null){
            etListLabe.setText(bean.getF_ListFlag());
        }
        if(bean.getF_Editor()!=null){
            etEditors.setText(bean.getF_Editor());
        }
        /**缩略图*/
        if(bean.getPicListStyle()!=0){
            List<ManuscriptdDetailsBean.FThumbnailListBean> beans = bean.getF_ThumbnailList();
            if(beans!=null&&beans.size()>0){
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : beans){
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP()+bean.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }
            }
        }

        // Repeats the card-style branches of onClick. For styles 1 and 2 with several covers, the
        // adapter receives a one-item copy while selectListFm keeps all of them.
        if(bean.getPicListStyle()==1){//小图
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if(selectListFm!=null&&selectListFm.size()>1){
                List<LocalMedia> selectListFm1 = new ArrayList<>();
                selectListFm1.add(selectListFm.get(0));
                adaptertwo.setList(selectListFm1);
            }
            adaptertwo.notifyDataSetChanged();
        }else if(bean.getPicListStyle()==2){//大图
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 2;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if(selectListFm!=null&&selectListFm.size()>1){
                List<LocalMedia> selectListFm1 = new ArrayList<>();
                selectListFm1.add(selectListFm.get(0));
                adaptertwo.setList(selectListFm1);
            }
            adaptertwo.notifyDataSetChanged();
        }else if(bean.getPicListStyle()==3){//多图
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            cardstyle = 3;
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if(selectListFm!=null&&selectListFm.size()>1){
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }

        if(bean.getOntime_Online()!=null){
            // Times are reformatted by TimeUtils.TimeStringT before display, and the displayed
            // text is what gets submitted.
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if(bean.getOntime_Offline()!=null){
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The point is stored as "lng,lat", so "120.1,30.2" gives mLng "120.1" and mLat "30.2".
        // With fewer than two parts both stay unset.
        if(bean.getF_LocationPoint()!=null){
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> arrayList =new ArrayList<>();
            arrayList.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if(arrayList.size()>1){
                mLng = arrayList.get(0);
                mLat = arrayList.get(1);
            }
        }
        // A later successful location fix overwrites both the shown address and this field.
        if(bean.getF_LocationAddress()!=null){
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
    }

    /**
     * Shrinks the hint text of four inputs to 14 dip using an AbsoluteSizeSpan over each whole
     * string, without changing the size of typed text.
     */
    public void setHint(){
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
     * Returns "" until a latitude is known, otherwise longitude first: mLng "120.1" and mLat
     * "30.2" give "120.1,30.2".
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat)?"":mLng+","+mLat;
    }

    /**
     * Creates the location client only once and then (re)starts it, so calling it again after a
     * stop just resumes updates. It uses high accuracy and repeated fixes every 5000 ms. Any
     * exception is logged and swallowed, which leaves the address empty.
     */
    private void initMap() {
        try {
            if(mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                // 初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                // 设置定位监听
                mlocationClient.setLocationListener(this);
                // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 设置是否只定位一次
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(5 * 1000);

                // 设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
                // 启动定位
                mlocationClient.startLocation();
        }catch (Exception e){
            Log.d("result","Exception::::initMap::");
        }
    }

    @Override
    public void dealAgreenPermission(int code) {
        // Only code 1 starts location and clears the PictureSelector cache directory; other codes
        // are ignored.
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
     * Handles each fix. An error code of 0 updates the address view and field. The first fix
     * stores the coordinates, and later fixes replace them, so mLat and mLng always hold the
     * newest position. Exceptions, including a stored coordinate that cannot be parsed by
     * Double.valueOf, are caught and logged.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try{
        if (amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                Log.d("result","success::::::"+amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                if(TextUtils.isEmpty(mLat)){
                    Log.d("result","第一次上报位置：：：：：：：："+amapLocation.getAddress());
                    mLat = String.valueOf(amapLocation.getLatitude());
                    mLng = String.valueOf(amapLocation.getLongitude());
                }else {
                    LatLng curLatlngOld = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                    LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
                    AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);
                    Log.d("result","上报位置distance>50：：：：：：：："+amapLocation.getAddress());
                    mLat = String.valueOf(amapLocation.getLatitude());
                    mLng = String.valueOf(amapLocation.getLongitude());
                    tvAddress.setText(amapLocation.getAddress());
                }
            }else {
                Log.d("result","fail::::::amapLocation.getErrorCode()=="+amapLocation.getErrorCode());
            }
        }else {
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
        // Failures carry their message as a String, which is shown directly.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 1 is the combined video-and-cover upload. Each returned file path becomes a
        // link-content entry with empty id fields.
        if (flag == 1) {
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean: list) {
                FileContentBean fileContentBean = new FileContentBean("","",bean.getFilepath(),"");
                linkcontent.add(fileContentBean);
            }
        }else if(flag==2){
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean: list) {
                FileFMBean fileFMBean = new FileFMBean("",bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if(selectListFmOld!=null&&selectListFmOld.size()>0){
                thumbnaillist.addAll(selectListFmOld);
            }
            if(videolibrayorlocalvideo==0){
                FileContentBean fileContentBean = new FileContentBean(videoid,"",pathshangchuan,"");
                linkcontent.add(fileContentBean);
            }
            mPresenter.requestRelease(5, contentid,"3","3",status,etTitle.getText().toString(),etFuTitle.getText().toString(),etAbstract.getText().toString(),
                    columnsId,citationColumnsId,etListLabe.getText().toString(),etEditors.getText().toString(),cardstyle+"",
                    tvReleaseTime.getText().toString(),tvCutoffTime.getText().toString(),"",address,locationPoint(),
                    taskid,linkcontent,thumbnaillist,activityType,activityId);
        }
        // Flag 5 means the release succeeded: show the toast, report RESULT_OK to the caller and
        // close.
        if(flag==5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // A release that returns no data is treated the same as a successful one.
        if(flag==5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Updates the progress dialog on the UI thread, since the dialog is a view. This happens only
     * in local-video mode, where a video file is being uploaded; 42 shows as 42%.
     */
    @Override
    public void onProgress(final int progress) {
        if(videolibrayorlocalvideo==1){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptDialog.setMessage("文件上传中\n(" + progress + "%)");
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_column:
                // Passes the current columns so the multi-select screen can start from them; the
                // result is handled under COLUMNS in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putInt("columns",COLUMNS);
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns",CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class,CITATIONCOLUMNS,bundle2);
                break;
            // Card-style buttons: swap the checkbox images, set cardstyle and the cover cap, and
            // show only the first cover when more than one exists. selectListFm keeps the extras,
            // so switching back to style 3 shows them again.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if(selectListFm!=null&&selectListFm.size()>1){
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
                if(selectListFm!=null&&selectListFm.size()>1){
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
                if(selectListFm!=null&&selectListFm.size()>1){
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.rl_shuiyin:
                if(showwatermark==0){
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                }else{
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            // Switching the video source only changes the flag and icons; an already chosen video
            // stays in selectList.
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
            case R.id.rl_up_time:
                // The picker opens at the currently shown time, or at the current time when the
                // field is empty.
                if(tvReleaseTime.getText().toString().isEmpty()){
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                }else{
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.rl_downline_time:
                if(tvCutoffTime.getText().toString().isEmpty()){
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                }else{
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            case R.id.tv_right:
                // Rapid repeat clicks are ignored so the save is not submitted twice.
                if (FastClickUtils.isFastClick()) return;
                submitData();
                break;
            case R.id.rl_activity:
                // Enforces the single-activity rule: the picker opens only when the list is empty.
                if((selectActivityList!=null&&selectActivityList.size()>0)){
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                }else{
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class,ACTIVITY,bundle4);
                }
                break;
        }
    }

    /**
     * Validates the form and then starts the save through one of three paths: combined upload
     * (flag 1), cover upload (flag 2), or a direct release (flag 5) when nothing new needs
     * uploading.
     */
    public void submitData(){
        // Accumulators are reset on every attempt so that retrying after a failure does not send
        // duplicate entries.
        linkcontent.clear();
        thumbnaillist.clear();
        selectListFmOld.clear();
        // Checks run in order: title, video, column, cover. The first failure shows a toast and
        // returns before any dialog opens.
        if(etTitle.getText().toString().isEmpty()){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }

        if(selectList==null||selectList.size()==0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));
            return;
        }
        if(selectColumnsList==null||selectColumnsList.size()==0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if(selectListFm==null||selectListFm.size()==0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }
        if(videolibrayorlocalvideo==1){
            showSubmitingVideoDialog();
        }else {
            showSubmitingDialog();
        }

        // Joins the column ids, for example 3 and 7 give "3,7," and then "3,7". The check above
        // guarantees at least one column, so removing the trailing comma is safe.
        columnsId = "";
        for (SelectColumnsBean info : selectColumnsList) {
            columnsId = columnsId + info.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);

        if(selectActivityList!=null&&selectActivityList.size()>0){

            // activityId is rebuilt only when an activity is selected. Deleting the activity
            // clears it.
            activityId = "";
            for (VoteListBean info : selectActivityList) {
                activityId = activityId + info.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }

        if (selectList!=null&&selectList.size()!=0&&selectListFm!=null&&selectListFm.size()!=0){//上传图片并显示进度
            // Local video paths to upload; this list stays empty in library mode.
            ArrayList<String> list1 = new ArrayList<>();
            if(videolibrayorlocalvideo==1){
                for (LocalMedia media : selectList) {
                    list1.add(media.getPath());
                }
            }

            ArrayList<String> list = new ArrayList<>();
            // Styles 1 and 2 use only the first cover, style 3 uses all of them. Host-prefixed
            // covers come from setData, which runs only with a non-null bean. They are matched by
            // URL against the bean's thumbnails and, on a match, kept with their server id; other
            // covers go to the upload list.
            for (LocalMedia media : (cardstyle == 1 || cardstyle == 2) ? selectListFm.subList(0, 1) : selectListFm) {
                if(media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())){
                    for (ManuscriptdDetailsBean.FThumbnailListBean bean:bean.getF_ThumbnailList()) {
                        if(bean.getUrl().equals(StringUtils.getString(media.getPath(),AppFilePreViewIP.getFilePreViewIP()))){
                            selectListFmOld.add(new FileFMBean(bean.getId(),bean.getUrl()));
                            break;
                        }
                    }
                }else{
                    list.add(media.getPath());
                }
            }

            // For styles 1 and 2 only one new cover is uploaded, for style 3 all new ones are.
            if(list.size()>0){
                ArrayList<String> list2 = new ArrayList<>();
                if(cardstyle==1||cardstyle==2){
                    list2.add(list.get(0));
                }else{
                    for (String media : list) {
                        list2.add(media);
                    }
                }
                if(list2.size()>0){
                    if(videolibrayorlocalvideo==1){
                        // Local mode uploads the video and covers together (flag 1). Library mode
                        // uploads only covers (flag 2), and loadSuccess then continues the
                        // release.
                        mPresenter.requestUploadPicAndVideoFile(1, list1, list2);
                    }else {
                        mPresenter.requestUploadPicFile(2, list2);
                    }
                }
            }else if(videolibrayorlocalvideo==1){
                // No new covers: local mode still uploads the video, now with an empty cover list.
                mPresenter.requestUploadPicAndVideoFile(1, list1, list);
            }else{
                // Library mode with only reused covers needs no upload, so the video entry and the
                // reused covers go straight into the release.
                FileContentBean fileContentBean = new FileContentBean(videoid,"",pathshangchuan,"");
                linkcontent.add(fileContentBean);
                mPresenter.requestRelease(5, contentid,"3","3",status,etTitle.getText().toString(),etFuTitle.getText().toString(),etAbstract.getText().toString(),
                        columnsId,citationColumnsId,etListLabe.getText().toString(),etEditors.getText().toString(),cardstyle+"",
                        tvReleaseTime.getText().toString(),tvCutoffTime.getText().toString(),"",address,locationPoint(),
                        taskid,linkcontent,selectListFmOld,activityType,activityId);
            }
        }
    }

    /**
     * Every listener is this activity, so all clicks go through onClick; a view without a matching
     * case there does nothing.
     */
    private void initListener(){
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        rlUpTime.setOnClickListener(this);
        rlDownlineTime.setOnClickListener(this);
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
        rlActivity.setOnClickListener(this);
    }

    /**
     * Builds the date pickers, the two four-column image grids, and the column and activity lists,
     * together with their click and delete handlers.
     */
    public void init() {
        themeId = R.style.picture_default_style;

        mDatePicker = TimeUtils.initTimerPicker(this,mDatePicker, tvReleaseTime);

        mDatePickerTwo = TimeUtils.initTimerPicker(this,mDatePickerTwo, tvCutoffTime);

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

        // Library videos with a known path play in HtmlPlayLookActivity. A path containing "http"
        // is used as is, and any other path gets the preview host prefix, so "video/a.mp4" becomes
        // host plus "video/a.mp4". Local videos open in PictureSelector's external player.
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    if(videolibrayorlocalvideo==0 && pathshangchuan!=null) {
                        if (pathshangchuan.contains("http")) {
                            Intent intent = new Intent(VideoReleaseEditActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", pathshangchuan);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(VideoReleaseEditActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                            startActivity(intent);
                        }
                    }else{
                        PictureSelector.create(VideoReleaseEditActivity.this).externalPictureVideo(media.getPath());
                    }
                }
            }
        });
        // Previews the covers starting at the tapped position, using the themed PictureSelector
        // viewer.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(VideoReleaseEditActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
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
                // Removes the column at the adapter position; submitData rebuilds columnsId from
                // what remains.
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
                // Clears the type and id as well, so the next save sends empty activity values
                // unless a new activity is picked.
                activityType="";
                activityId="";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * In local mode this opens the gallery for videos with the current selection preselected, and
     * the result comes back as 188. In library mode it opens LocalVideoSelectActivity, tagged
     * "videorelease", with result code 124.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            if(videolibrayorlocalvideo==1){
                PictureSelector.create(VideoReleaseEditActivity.this)
                        .openGallery(chooseModeVideo)
                        .theme(themeId)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isZoomAnim(true)
                        .synOrAsy(true)
                        .glideOverride(160,160)
                        .freeStyleCropEnabled(true)
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .forResult(188);
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("where", "videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);
            }
        }
    };

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // The cover picker's maximum follows maxSelectNumFm, so the card style limits how many
            // covers can be picked; the result comes back as 123.
            PictureSelector.create(VideoReleaseEditActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160,160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListFm)
                    .minimumCompressSize(100)
                    .forResult(123);

        }
    };

    /**
     * Trims text beyond MAX_NUM and shows the count. For example, 85 characters lose positions 80
     * to 84, leaving 80, and tvNum shows "80/80".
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
            // 超出最大字数时截断
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int remaining = MAX_NUM - s.length();
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled screen leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            List<String> listName = null;
            List<String> listId = null;
            switch (requestCode) {
                // 视频选择结果回调
                case 188:
                    // Replaces selectList with a new list object, so the adapter has to be given
                    // it again with setList.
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
                // The column screen returns comma-joined names and ids, which are rebuilt into
                // selectColumnsList as in setData. An empty name string leaves the previous
                // selection untouched.
                case COLUMNS:
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    if(columnsName!=null&&columnsName.length()>0) {
                        listName = Arrays.asList(columnsName.split(","));
                    }
                    if(columnsId!=null&&columnsId.length()>0) {
                        listId = Arrays.asList(columnsId.split(","));
                    }
                    if(listName!=null&&listName.size()>0){
                        selectColumnsList.clear();
                        for (int i=0;i<listName.size();i++){
                            SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                            selectColumnsBean.setName(listName.get(i));
                            selectColumnsBean.setId(listId.get(i));
                            selectColumnsList.add(selectColumnsBean);
                        }
                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                case CITATIONCOLUMNS:
                    // The citation column is a single name and id; only the name is displayed.
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS:
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                // A library video returns its path, its poster path (prefixed with the preview
                // host for display), its duration in seconds and its id. Multiplying by 1000L
                // keeps the result a long, so 30 becomes 30000. The entry is appended to
                // selectList.
                case 124:
                    pathshangchuan = data.getStringExtra("path");
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP()+data.getStringExtra("pathfm"));
                    media.setPictureType("video/mp4");
                    media.setDuration(data.getIntExtra("time",0)*1000L);
                    videoid = data.getStringExtra("id");
                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case ACTIVITY:
                    // The activity type comes as a string extra, and the VoteListBean sits inside
                    // a nested bundle under "selectActivity".
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle = data.getBundleExtra("selectActivity");
                    VoteListBean voteListBean = (VoteListBean) bundle.getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Reads a media duration, in milliseconds as text, with MediaMetadataRetriever, sending a
     * fixed User-Agent header for remote sources. Any exception leaves the result null. The
     * retriever is released in finally whether or not reading worked.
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
                mmr.setDataSource(mUri, headers);
            }

            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
        } finally {
            try { mmr.release(); } catch (Exception e) { } // release() 在 API 29 起声明抛出 IOException
        }
        Log.d("devlog", "duration " + duration);
        return duration;
    }


    @Override
    public void onPause() {
        // Stops location updates while the screen is not in the foreground; the client itself is
        // kept for reuse.
        super.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the location client when the screen is destroyed.
        releaseClient();

    }
    /**
     * Stops and destroys the client and then drops the reference, so a later initMap would build a
     * new one.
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
        // Binds the @BindView fields after super.onCreate has set up the activity.
        ButterKnife.bind(this);
    }
}
