/*
 * Edits an existing on-demand video manuscript: the bean passed in the intent fills the form, the
 * user changes the video, covers, columns, task, activity, times and card style, and the save
 * button submits. init must run before setData, because setData pushes data into the adapters that
 * init creates. submitData validates the form, joins column and activity ids, then either asks the
 * presenter to upload files (flag 1 with the video and covers, flag 2 with covers only) or calls
 * requestRelease at once. The presenter answers through loadSuccess: flag 1 adds uploaded paths to
 * linkcontent, flag 2 builds the cover list and calls requestRelease with flag 5, and flag 5
 * closes the screen with RESULT_OK. Meanwhile the map location listener keeps updating the address
 * and coordinates that the release call sends.
 */
package com.raltatec.crydcb.ui.act.videoreleaseeditondemand;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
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
import com.luck.picture.lib.config.PictureConfig;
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
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectOnDemandListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayLookActivity;
import com.raltatec.crydcb.ui.act.videoreleaseedit.VideoReleaseEditPresenter;
import com.raltatec.crydcb.ui.act.videoreleaseedit.VideoReleaseEditView;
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

public class VideoReleaseOnDemandEditActivity extends
        BaseProgressActivity<VideoReleaseEditPresenter> implements
        VideoReleaseEditView, AMapLocationListener {
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_title)
    EditText et_title;

    @BindView(R.id.et_describe)
    EditText et_describe;
    @BindView(R.id.et_abstract)
    EditText et_abstract;
    @BindView(R.id.tv_related_tasks)
    TextView tv_related_tasks;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;

    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;

    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;

    //地理位置
    private String mLat = "";
    /**
     * mLng and mLat are kept as strings; an empty mLat means no coordinates yet, and then
     * locationPoint() sends an empty point.
     */
    private String mLng = ""; //经度
    private String address = "";//地址
    /**
     * The option object and the client are created together, once, in initMap. releaseClient nulls
     * the client, so a later initMap would build a new one.
     */
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;

    /**
     * Set in init to the default picture style and passed to the picture selector for the cover
     * picker and cover preview.
     */
    private int themeId;//判断选中几号主题
    /**
     * Video entries shown by adapterone. The gallery picker replaces this list, while the video
     * library result (request 124) appends to it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;//可选择视频数量
    /**
     * Cover entries shown by adaptertwo. A path that contains the preview host prefix counts as a
     * cover already on the server; any other path is a local file that still has to be uploaded.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();//视频封面图片集合
    /**
     * Rebuilt on each submit from covers that match a thumbnail of the loaded manuscript, so their
     * ids go back with the release.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();//旧封面图片集合
    /**
     * Follows cardstyle: 1 for styles 1 and 2 and 3 for style 3, and is read by the cover picker
     * when it opens.
     */
    private int maxSelectNumFm = 1;//可选择图片数量(封面)
    private GridImageAdapter adapterone;
    private GridImageAdapter adaptertwo;
    /**
     * The image mode is used by the cover picker, and the video mode by the local video picker.
     */
    private int chooseMode = PictureMimeType.ofImage();//选择类型
    private int chooseModeVideo = PictureMimeType.ofVideo();//选择类型

    /**
     * Character cap applied by the watcher below.
     */
    int MAX_NUM = 80;
    private CustomDatePicker mTimerPicker, mDatePicker, mDatePickerTwo;
    /**
     * Sent as a string in the release request. Styles 1 and 2 keep one cover and style 3 keeps up
     * to three.
     */
    int cardstyle = 1;//相册样式；1：小图模式；2：大图模式；3：三联图；
    int showwatermark = 0;//是否显示水印；0：不显示；1：显示

    /**
     * Request codes for startActivityForResult; onActivityResult also handles 123 for covers, 124
     * for library videos and PictureConfig.CHOOSE_REQUEST for local videos.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;

    /**
     * Names and ids are comma-separated strings, paired by position, e.g. names "News,Sport" with
     * ids "3,7".
     */
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";

    /**
     * Manuscript from the "bean" extra. When it is null setData is skipped and the form starts
     * empty. submitData reads its thumbnail list whenever a cover path carries the preview prefix.
     */
    ManuscriptdDetailsBean bean;
    String contentid;
    /**
     * Video link entries for requestRelease. Each submit clears them, and then a direct release or
     * an upload callback fills them again.
     */
    List<FileContentBean> linkcontent=new ArrayList<>();
    /**
     * Cover entries for requestRelease, filled in loadSuccess flag 2 with the new uploads first
     * and the kept old covers after them.
     */
    List<FileFMBean> thumbnaillist=new ArrayList<>();
    /**
     * Manuscript status turned into a string in setData and passed to requestRelease as it is.
     */
    String status;
    String taskid;//任务id
    String tasktitle;//任务名称
    /**
     * Id of the library video. Together with pathshangchuan it forms the FileContentBean sent when
     * videolibrayorlocalvideo is 0.
     */
    String videoid;
    /**
     * Starts at 0, so a loaded manuscript is treated as having a library video until the local
     * video row is tapped.
     */
    int videolibrayorlocalvideo=0;//判断是选择视频库还是本地视频 0：视频库；1：本地视频
    SelectColumnsAdapter selectColumnsAdapter;
    /**
     * The same list instance is held by selectColumnsAdapter, so changes must be made in place and
     * followed by notifyDataSetChanged.
     */
    List<SelectColumnsBean> selectColumnsList=new ArrayList<>();//选中的栏目
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Shared with selectActivityAdapter in the same way. onClick allows at most one entry.
     */
    List<VoteListBean> selectActivityList=new ArrayList<>();//选中的活动
    /**
     * activityType comes from setData or the activity picker result. activityId is joined from
     * selectActivityList in submitData.
     */
    String activityType="";//活动类型
    String activityId="";//活动id;

    /**
     * Holds the raw "lng,lat" string from the manuscript; setData assigns it and no other shown
     * code reads it.
     */
    private String mLngmLat;
    @Override
    protected VideoReleaseEditPresenter createPresenter() {
        // The presenter gets this activity as its view, and its results come back through
        // loadSuccess, loadFail, loadEmpty and onProgress.
        return new VideoReleaseEditPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_release_ondemand_edit;
    }

    //没有加载视图
    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right toolbar button shows "save"; its view, tv_right, is routed in onClick to
        // submitData.
        setShowTitle(true, getResources().getString(R.string.edit_ondemand_video), true, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        // The order matters here. Views are hidden and hints set first, init then creates the
        // adapters and pickers, and listeners are attached before setData fills everything from
        // the bean.
        bean= (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // The outcome comes back through dealAgreenPermission or dealRefusePermission; only the
        // first of these starts location.
        mPresenter.startRequestLocationPermission(this);
        tvTasktitle.setVisibility(View.GONE);
        et_describe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        setHint();
        init();
        initListener();
        if (bean!=null) {
            setData();
        }
    }

    /**
     * Copies the manuscript into fields and views. Each block runs only when its source value is
     * present, so missing fields leave the defaults in place.
     */
    public void setData(){
        contentid=bean.getF_Id();
        status=bean.getStatus()+"";
        taskid=bean.getF_LinkTaskID();
        if (bean.getF_LinkTaskName()!=null && bean.getF_LinkTaskName().length()>0) {
            tv_related_tasks.setText(bean.getF_LinkTaskName());
        }
        if (bean.getF_FullName()!=null) {
            et_title.setText(bean.getF_FullName());
        }
        if (bean.getF_SubHead()!=null) {
            etFuTitle.setText(bean.getF_SubHead());
        }
        // Only the first link entry is used. Its url becomes pathshangchuan, and its player image,
        // prefixed with the preview host, is the thumbnail. Play time in seconds is turned into
        // milliseconds, e.g. 12 gives 12000.
        if (bean.getF_LinkInfo()!=null && bean.getF_LinkInfo().size()>0) {
            pathshangchuan=bean.getF_LinkInfo().get(0).getUrl();
            videoid=bean.getF_LinkInfo().get(0).getId();
            LocalMedia eachMedia = new LocalMedia();
            eachMedia.setPath(AppFilePreViewIP.getFilePreViewIP()+bean.getF_LinkInfo().get(0).getPlayerimg());
            eachMedia.setPictureType("video/mp4");//设置视频类型
            eachMedia.setMimeType(PictureConfig.TYPE_VIDEO);
            eachMedia.setDuration(bean.getF_LinkInfo().get(0).getPlaytime()*1000);

            selectList.add(eachMedia);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        if (bean.getF_Abstract()!=null) {
            et_abstract.setText(bean.getF_Abstract());
        }
        if (bean.getF_ColumnName()!=null) {
            columnsName=bean.getF_ColumnName();
            columnsId=bean.getF_Column();
            // Names and ids are split on commas and paired by index, e.g. "News,Sport" with "3,7"
            // gives News/3 and Sport/7. The id string therefore needs at least as many parts as
            // the name string.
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
        }
        // The interaction data becomes the one selected activity, and its vote type is kept in
        // activityType. activityId is left for submitData to join from this list.
        if (bean.getF_InteractionData()!=null) {
            VoteListBean voteListBean=new VoteListBean();
            voteListBean.setType(bean.getF_InteractionData().getF_VoteType());
            activityType=bean.getF_InteractionData().getF_VoteType()+"";
            voteListBean.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            voteListBean.setF_Title(bean.getF_InteractionData().getF_Title());
            voteListBean.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            voteListBean.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            selectActivityList.add(voteListBean);
            selectActivityAdapter.notifyDataSetChanged();
        }

        if (bean.getF_ListFlag()!=null) {
            etListLabe.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor()!=null) {
            etEditors.setText(bean.getF_Editor());
        }

        // A style of 0 loads no covers. Otherwise each thumbnail url gets the preview host prefix,
        // which submitData later uses to tell kept covers from new files.
        if(bean.getPicListStyle()!=0){
            List<ManuscriptdDetailsBean.FThumbnailListBean> beans=bean.getF_ThumbnailList();
            if(beans!=null && beans.size()>0){
                for(ManuscriptdDetailsBean.FThumbnailListBean bean:beans){
                    LocalMedia eachMedia = new LocalMedia();
                    eachMedia.setPath(AppFilePreViewIP.getFilePreViewIP()+bean.getUrl());
                    eachMedia.setPictureType("1");
                    selectListFm.add(eachMedia);
                }
            }
        }

        // Style 1 allows one cover. When more than one was loaded, the adapter is given a one-item
        // copy, but selectListFm keeps them all; submitData only looks at the first.
        if (bean.getPicListStyle()==1){
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle=1;
            maxSelectNumFm=1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if(selectListFm!=null && selectListFm.size()>1) {
                List<LocalMedia> selectListFm1=new ArrayList<>();
                selectListFm1.add(selectListFm.get(0));
                adaptertwo.setList(selectListFm1);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle()==2){
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle=2;
            maxSelectNumFm=1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if(selectListFm!=null && selectListFm.size()>1) {
                List<LocalMedia> selectListFm1=new ArrayList<>();
                selectListFm1.add(selectListFm.get(0));
                adaptertwo.setList(selectListFm1);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle()==3){
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            cardstyle=3;
            maxSelectNumFm=3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if(selectListFm!=null && selectListFm.size()>1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        // Server times are formatted by TimeUtils.TimeStringT into the text that the date pickers
        // and requestRelease read back.
        if (bean.getOntime_Online()!=null){
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline()!=null){
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }

        // The point is stored as "lng,lat", e.g. "120.15,30.28" gives mLng "120.15" and mLat
        // "30.28". A value without a comma leaves both empty.
        if(bean.getF_LocationPoint()!=null){
            mLngmLat=bean.getF_LocationPoint();
            ArrayList<String> Arrlist = new ArrayList<>();
            Arrlist.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if(Arrlist.size()>1){
                mLng = Arrlist.get(0);
                mLat = Arrlist.get(1);
            }
        }
        // Once the location client reports a successful fix, onLocationChanged overwrites this
        // address and the coordinates.
        if(bean.getF_LocationAddress()!=null){
            tvAddress.setText(bean.getF_LocationAddress());
            address=bean.getF_LocationAddress();
        }
    }
    /**
     * Wraps each hint in a SpannableString with a 14dp absolute size span, so the hints keep that
     * size whatever text size the fields use. A single span instance is attached to all four
     * strings.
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
        et_title.setHint(stringtitle);
        etFuTitle.setHint(stringfutitle);
        et_describe.setHint(stringdescription);
        et_abstract.setHint(stringsummary);
    }
    /**
     * Gives "" while mLat is empty, otherwise "lng,lat" in the same order that setData parses,
     * e.g. "120.15,30.28".
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat)?"":mLng+","+mLat;
    }

    /**
     * The client is built only on the first call, with high accuracy and repeated fixes every 5000
     * ms. Each call starts location, and an exception is only logged.
     */
    private void initMap() {
        try {
            if (null == mlocationClient) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(5 * 1000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void dealAgreenPermission(int code) {
        if (code == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
        initMap();
    }

    @Override
    public void dealRefusePermission(int code) {
        // When permission is refused, only a tip is shown; no location client is created, so the
        // address stays as loaded.
        showPermissionTip();
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (null != amapLocation) {
                if (null != amapLocation && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address=amapLocation.getAddress();
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        //创建新旧两个位置点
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
    public void loadStart(Object o, int flag) {

    }

    @Override
    public void loadFail(Object o, int flag) {
        // The failure payload is cast to String and shown, so the presenter must pass a message
        // string here.
        CustomToast.showShortGravityCenter((String) o);
    }

    @Override

    public void loadSuccess(Object o, int flag) {
        // Flag 1 answers the combined video and picture upload. Each returned FileBean becomes a
        // FileContentBean that carries only the uploaded file path.
        if (flag==1) {
            showSubmitingDialog();
            List<FileBean> list= (List<FileBean>) o;
            for(FileBean bean:list){
                FileContentBean fileContentBean=new FileContentBean("", "", bean.getFilepath(), "");
                linkcontent.add(fileContentBean);
            }

        } else if (flag==2) {
            // Flag 2 answers the cover-only upload for a library video. New covers come first and
            // kept ones follow, e.g. one new and one kept gives [new, kept].
            showSubmitingDialog();
            List<FileBean> list= (List<FileBean>) o;
            //列表封面图片上传成功
            for(FileBean bean:list){
                FileFMBean fileFMBean=new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if (selectListFmOld!=null && selectListFmOld.size()>0) {
                thumbnaillist.addAll(selectListFmOld);
            }

            // With a library video nothing was uploaded for it, so its existing id and path are
            // added as the video link before the release request.
            if (videolibrayorlocalvideo==0){
                FileContentBean fileContentBean=new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
            }
            // Release request with result flag 5. The "6" arguments are fixed, and the rest comes
            // from the form fields and the lists built above.
            mPresenter.requestRelease(5,contentid,"6",
                    "6",status, et_title.getText().toString(), etFuTitle.getText().toString(),
                    et_abstract.getText().toString(), columnsId, citationColumnsId,
                    etListLabe.getText().toString(), etEditors.getText().toString(),
                    cardstyle + "", tvReleaseTime.getText().toString(),
                    tvCutoffTime.getText().toString(), "", address,locationPoint(),taskid,
                    linkcontent,thumbnaillist,activityType,activityId);
        }
        // The release finished. The caller gets RESULT_OK, so it can refresh its list.
        if (flag==5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loadEmpty(Object o, int flag) {
        // An empty answer to the release request is treated the same as success.
        if (flag==5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onProgress(int progress) {
        // Progress is shown only for local video uploads. The dialog text is updated through
        // runOnUiThread, e.g. progress 45 shows "(45%)" under the message.
        if (videolibrayorlocalvideo==1) {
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
            //选择栏目
            case R.id.rl_column:
                // The current column selection is passed so the picker can show it. The result
                // comes back in onActivityResult under COLUMNS and replaces the list.
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putString("type","video");
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class,COLUMNS,bundle);
                break;
            //关联任务
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class,RELATEDTASKS);
                break;
            //参考栏目
            case R.id.rl_citation_column:
                // Unlike the main column picker, this one gets no current selection. Its single
                // name and id come back under CITATIONCOLUMNS.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                bundle2.putString("type","video");
                readyGoForResult(ColumnsMoreSelectOnDemandListActivity.class,CITATIONCOLUMNS,bundle2);
                break;
            // The three style rows mirror setData. They set the checkbox images, cardstyle and the
            // cover limit, and trim what adaptertwo displays without trimming selectListFm.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle=1;
                maxSelectNumFm=1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if(selectListFm!=null && selectListFm.size()>1) {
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
                maxSelectNumFm=1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if(selectListFm!=null && selectListFm.size()>1) {
                    List<LocalMedia> selectListFm1=new ArrayList<>();
                    selectListFm1.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFm1);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_threepic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
                cardstyle=3;
                maxSelectNumFm=3;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if(selectListFm!=null && selectListFm.size()>1) {
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.rl_shuiyin:
                // Toggles between 0 and 1 and swaps the checkbox image; the row itself is hidden
                // in initData.
                if(showwatermark==0){
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark=1;
                }else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark=0;
                }
                break;

            case R.id.ll_videolibray:
                // Switching the source changes only the flag and the checkboxes; entries already
                // in selectList stay. It decides which picker opens, what an item click plays and
                // which submit path runs.
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);
                videolibrayorlocalvideo=0;
                break;
            case R.id.ll_localvideo:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_no);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_yes);
                videolibrayorlocalvideo=1;
                break;
            case R.id.rl_up_time:
                // The picker opens at the current time when the field is empty, otherwise at the
                // time already shown.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.rl_downline_time:
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            case R.id.tv_right:
                // Fast repeated taps are dropped, so one tap sends only one submit.
                if (FastClickUtils.isFastClick()){return;}
                submitData();
                break;
            //关联活动
            case R.id.rl_activity:
                // At most one activity is allowed, so the picker opens only when the list is
                // empty.
                if (selectActivityList!=null && selectActivityList.size()>0){
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                    return;
                }
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("selectActivityList", (Serializable) selectActivityList);
                readyGoForResult(ActivitySelectListActivity.class,ACTIVITY,bundle4);
                break;
        }
    }
    /**
     * Server path of the library video, set by setData or by request 124. The item click adds the
     * preview host prefix unless the path contains "http".
     */
    String pathshangchuan;
    /**
     * Checks the required fields and then starts one of three paths. Local video goes through
     * upload flag 1. New covers with a library video go through upload flag 2. With no new covers
     * and a library video, the release is sent directly with the old covers.
     */
    public void submitData(){
        // The lists are rebuilt on every submit, so a failed attempt leaves no entries behind.
        linkcontent.clear();
        thumbnaillist.clear();
        selectListFmOld.clear();

        // The checks run in this order: title, video, columns, cover. The first failure shows a
        // toast and returns before any dialog opens or request is sent.
        if (et_title.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if(selectList==null||selectList.size()==0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));
            return;
        }
        if (selectColumnsList==null||selectColumnsList.size()==0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if(selectListFm==null||selectListFm.size()==0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }

        // The video dialog is used for local uploads, because onProgress writes its percentage
        // into that dialog.
        if (videolibrayorlocalvideo==1) {
            showSubmitingVideoDialog();
        } else {
            showSubmitingDialog();
        }
        // Ids are joined with a trailing comma and the last character is then cut, e.g. 3 and 7
        // give "3,7,", then "3,7". The column check above keeps the list non-empty, so the cut
        // always has a comma to remove.
        columnsId="";
        for (SelectColumnsBean info:selectColumnsList){
            columnsId+=info.getId()+",";
        }
        columnsId=columnsId.substring(0,columnsId.length()-1);

        // With no activity selected, activityId keeps its current value, which is "" after a
        // delete.
        if (selectActivityList!=null && selectActivityList.size()>0){
            activityId="";
            for (VoteListBean info:selectActivityList){
                activityId+=info.getF_VoteId()+",";
            }
            activityId=activityId.substring(0,activityId.length()-1);
        }
        // Both lists are non-empty here, because of the checks above.
        if(selectList!=null&&selectList.size()!=0&&selectListFm!=null&&selectListFm.size()!=0) {
            ArrayList<String> listvideo = new ArrayList<>();//上传视频文件的集合
            // Video files are uploaded only for a local video; for a library video this list stays
            // empty and the existing link is reused.
            if (videolibrayorlocalvideo==1) {//选择上传的是本地视频
                for (LocalMedia media : selectList) {
                    listvideo.add(media.getPath());
                }
            }

            ArrayList<String> listFmone = new ArrayList<>();//需上传的新封面图集合
            // Styles 1 and 2 look only at the first cover, and style 3 looks at all of them. A
            // cover with the preview prefix is matched against the manuscript thumbnails by
            // comparing each url with StringUtils.getString of the path and the prefix. The first
            // match is kept with its id, and unmatched ones are dropped.
            for (LocalMedia media : (cardstyle == 1 || cardstyle == 2) ? selectListFm.subList(0, 1) : selectListFm) {
                if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    for (ManuscriptdDetailsBean.FThumbnailListBean bean:bean.getF_ThumbnailList()){
                        if (bean.getUrl().equals(StringUtils.getString(media.getPath(),AppFilePreViewIP.getFilePreViewIP()))){
                            selectListFmOld.add(new FileFMBean(bean.getId(),bean.getUrl()));
                            break;
                        }
                    }
                    continue;
                }else {
                    listFmone.add(media.getPath());
                }
            }
            // For styles 1 and 2 only the first new cover is uploaded, and for style 3 all new
            // covers are. A local video goes through flag 1 with the video, and a library video
            // goes through flag 2.
            if (listFmone.size()>0) {
                ArrayList<String> listfm = new ArrayList<>();//上传图的集合
                if (cardstyle == 1 || cardstyle == 2) {
                    listfm.add(listFmone.get(0));
                } else {
                    for (String media : listFmone) {
                        listfm.add(media);
                    }
                }
                if (listfm.size() > 0) {
                    if (videolibrayorlocalvideo == 1) {
                        mPresenter.requestUploadPicAndVideoFile(1, listvideo, listfm);
                    } else {
                        mPresenter.requestUploadPicFile(2, listfm);
                    }
                }
            }else if (videolibrayorlocalvideo == 1) {
                mPresenter.requestUploadPicAndVideoFile(1, listvideo, listFmone);
            }else {
                FileContentBean fileContentBean=new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
                mPresenter.requestRelease(5,contentid,"6",
                        "6",status, et_title.getText().toString(), etFuTitle.getText().toString(),
                        et_abstract.getText().toString(), columnsId, citationColumnsId,
                        etListLabe.getText().toString(), etEditors.getText().toString(),
                        cardstyle + "", tvReleaseTime.getText().toString(),
                        tvCutoffTime.getText().toString(), "", address,locationPoint(),taskid,
                        linkcontent,selectListFmOld,activityType,activityId);
            }
        }
    }
    private void initListener() {
        // tv_right and tv_righttwo are not bound in this class. Every listener here is the
        // activity itself, so all taps go to onClick.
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
     * Creates the two date pickers bound to the time views, the two 4-column image grids and the
     * column and activity lists. setData depends on these adapters already existing.
     */
    public void init() {
        themeId = R.style.picture_default_style;

        mDatePicker = TimeUtils.initTimerPicker(VideoReleaseOnDemandEditActivity.this,mDatePicker,tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(VideoReleaseOnDemandEditActivity.this,mDatePickerTwo,tvCutoffTime);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(VideoReleaseOnDemandEditActivity.this, 4, 1, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(VideoReleaseOnDemandEditActivity.this, 4, 1, false);

        recyclerpicturetwo.setLayoutManager(manager2);
        // adapterone shows the video list with a limit of one, and adaptertwo shows the covers
        // with the current cover limit. Both are handed the current list objects, and later code
        // calls setList again whenever a list field is replaced.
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

        // For a library video the server path is played in HtmlPlayLookActivity, with the preview
        // host added when it is missing. For a local video the picked file is opened through the
        // picture selector's external video player.
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    if (videolibrayorlocalvideo==0) {
                        if (pathshangchuan.contains("http")) {
                            Intent intent = new Intent(VideoReleaseOnDemandEditActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", pathshangchuan);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(VideoReleaseOnDemandEditActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP()+pathshangchuan);
                            startActivity(intent);
                        }
                    } else {
                        PictureSelector.create(VideoReleaseOnDemandEditActivity.this).externalPictureVideo(media.getPath());
                    }
                }
            }
        });

        // The preview opens at the tapped position over the whole selectListFm, even when styles 1
        // and 2 display only its first entry.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(VideoReleaseOnDemandEditActivity.this)
                            .themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        // Removes by position from the list the adapter shares, then refreshes the list view.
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
                // Deleting the activity also clears its type and id. activityId is rebuilt only on the
                // next submit that has an activity selected.
                activityType="";
                activityId="";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    //封面图片
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            PictureSelector.create(VideoReleaseOnDemandEditActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)//可调整头像设置大小东
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectListFm)
                    .minimumCompressSize(100)
                    .forResult(123);//结果回调onActivityResult code

        }
    };

    /**
     * In local mode the video gallery opens under CHOOSE_REQUEST. In library mode
     * LocalVideoSelectActivity opens under request 124, and the "where" extra is set to
     * "videorelease".
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            if (videolibrayorlocalvideo==1){
                PictureSelector.create(VideoReleaseOnDemandEditActivity.this)
                        .openGallery(chooseModeVideo)
                        .theme(themeId)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isZoomAnim(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)//可调整头像设置大小东
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }else {
                //替换视频
                Bundle bundle = new Bundle();
                bundle.putString("where", "videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124,bundle);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled picker leaves every field as it was.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker returns a new list object, so the field is replaced and handed to
                    // the adapter again; the adapter would otherwise keep showing the old list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 123:
                    // Covers are replaced the same way. Old covers that were not picked again are
                    // not matched on the next submit.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 124:
                    // The library video entry shows its cover with the preview host prefix. Its
                    // duration in seconds becomes milliseconds as a long, e.g. 30 gives 30000, and
                    // the entry is appended to selectList rather than replacing it.
                    pathshangchuan=data.getStringExtra("path");
                    LocalMedia eachMedia = new LocalMedia();
                    eachMedia.setPath(AppFilePreViewIP.getFilePreViewIP()+data.getStringExtra("pathfm"));
                    eachMedia.setPictureType("video/mp4");//设置视频类型
                    eachMedia.setDuration(data.getIntExtra("time",0)*1000L);
                    videoid=data.getStringExtra("id");
                    selectList.add(eachMedia);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                // Rebuilds the column list from the returned comma strings, paired by index as in
                // setData. An empty name string leaves the previous list in place, while columnsId
                // is still overwritten.
                case COLUMNS:
                    List<String> listName = null;
                    List<String> listId = null;
                    columnsName=data.getStringExtra("name");
                    columnsId=data.getStringExtra("id");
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
                case CITATIONCOLUMNS:
                    // The reference column is one name and id pair. The name is shown and the id
                    // goes into the release request.
                    citationColumnsName=data.getStringExtra("name");
                    citationColumnsId=data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS:
                    // The task id from this result replaces the one loaded from the manuscript,
                    // and the title is shown in the task row.
                    tasktitle=data.getStringExtra("title");
                    taskid=data.getStringExtra("taskid");
                    tv_related_tasks.setText(tasktitle);
                    break;
                case ACTIVITY:
                    // The picked activity comes inside a nested bundle under "selectActivity" and
                    // is appended, with its type stored separately.
                    activityType=data.getStringExtra("activityType");
                    VoteListBean voteListBean= (VoteListBean) data.getBundleExtra("selectActivity").getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Limits the text to MAX_NUM characters and shows a count. Pasting 85 characters deletes
     * characters 80 to 85, shows a toast and then shows "80/80". The delete makes afterTextChanged
     * run again, but that second call finds 80 characters and deletes nothing.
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
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int i1 = MAX_NUM - s.length();
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    /**
     * Reads the duration metadata, which is in milliseconds, from a URI opened with a fixed
     * User-Agent header. Any exception leaves the result null, and the retriever is released in
     * every case.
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
        Log.d("ryan", "duration " + duration);
        return duration;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location restarts on resume only if initMap has already created the client, which needs
        // the permission to have been granted.
        if (null != mlocationClient) {
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停定位
        if (null != mlocationClient) {
            // Location updates stop while the screen is paused; onResume starts them again.
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped and destroyed with the activity.
        releaseClient();
    }

    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            // Nulling the field makes the null checks in onResume and onPause skip a destroyed
            // client.
            mlocationClient = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @BindView fields are null until this line.
        ButterKnife.bind(this);
    }
}
