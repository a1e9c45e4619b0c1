/*
 * Runs a form for creating or editing a video manuscript: title, subtitle, abstract, columns, one
 * activity, cover images, schedule times and the device location, all sent through
 * VideoReleaseSavePresenter. When the intent carries a serialized "bean", setData fills the form
 * from it; otherwise the form starts empty. A submit has two phases. submitData validates the form
 * and either uploads new local files or requests the release at once. Upload results come back
 * through loadSuccess, where flag 2 builds the release request. Flag 5 ends the screen, and the
 * AMap location client runs from the permission grant until onPause or onDestroy.
 */
package com.raltatec.crydcb.ui.act.videoreleasesave;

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
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayLookActivity;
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

public class VideoReleaseSaveActivity extends BaseActivity<VideoReleaseSavePresenter> implements VideoReleaseSaveView, AMapLocationListener {

    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;

    private GridImageAdapter adapterone;
    private GridImageAdapter adaptertwo;
    /**
     * Backing list for the video grid. submitData requires at least one entry. Request 188
     * replaces the list, while request 124 and setData append to it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;
    /**
     * Cover images shown in the second grid. An entry whose path starts with
     * AppFilePreViewIP.getFilePreViewIP() is treated as a file already on the server; any other
     * path is uploaded at submit time.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Server-side covers kept from the edited manuscript, with their ids. submitData clears and
     * rebuilds this list on every call.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Cover limit for the picker and the second grid: 1 for styles 1 and 2, and 3 for style 3.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();
    private int themeId;
    private CustomDatePicker mTimerPicker;
    SelectColumnsAdapter selectColumnsAdapter;
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Character limit enforced by the watcher below and shown in tvNum as "length/80".
     */
    int MAX_NUM = 80;
    /**
     * Coordinates are kept as strings. An empty mLat means no fix or prefilled point is available
     * yet; onLocationChanged and locationPoint both test this.
     */
    private String mLat;
    private String mLng;
    private String mLngmLat;
    private String address;
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    /**
     * Cover style sent as text: 1 for small picture, 2 for big picture, 3 for three pictures. It
     * also decides how many covers submitData sends.
     */
    int cardstyle = 1;//封面样式
    /**
     * Toggled between 0 and 1 by the rl_shuiyin row, which initData hides.
     */
    int showwatermark = 0;
    /**
     * These request codes and the literal codes 123, 124 and 188 share one switch in
     * onActivityResult, so no two of them may be equal.
     */
    private final int COLUMNS = 100;//栏目选择
    private final int CITATIONCOLUMNS = 200;//引用栏目
    private final int RELATEDTASKS = 300;//关联任务
    private final int ACTIVITY = 500;//活动
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * Filled by upload results and sent with the release. submitData clears both lists first, so a
     * retried submit does not resend entries from an earlier attempt.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    String contentid = "";
    /**
     * Selects the video source. It decides which picker the add button opens, whether the video
     * goes into the upload, and how a grid tap plays the video.
     */
    int videolibrayorlocalvideo = 0;//视频 0代表视频库 1 代表本地视频
    /**
     * Kept as the text "true" or "false" and compared with equals. When it is "true", the submit
     * button skips the auditor dialog and the save action is refused.
     */
    String isrelease = "false";//是否直接发布
    String taskid;
    String tasktitle;
    /**
     * Set to "1" by the submit-for-review button and "0" by the toolbar save, just before
     * submitData runs.
     */
    String status;
    /**
     * Server path or URL of a library video, sent with videoid when no local video is uploaded.
     */
    String pathshangchuan;
    String videoid;
    /**
     * Filled by the flag 4 result that init requests. When it is empty, submitting skips the
     * auditor dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Set only by the auditor dialog's sure callback. Cancelling the dialog leaves any earlier
     * selection in place.
     */
    String notifiedusers = "";
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    List<VoteListBean> selectActivityList = new ArrayList<>();
    /**
     * Manuscript being edited, or null for a new one.
     */
    ManuscriptdDetailsBean bean;
    /**
     * activityType is set from the picker or from the bean. activityId is rebuilt in submitData,
     * and both are reset when the activity row is deleted.
     */
    String activityType = "";
    String activityId = "";

    @Override
    protected VideoReleaseSavePresenter createPresenter() {
        return new VideoReleaseSavePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_release_save;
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
        // The right-hand toolbar text is the save action, handled in onClick under R.id.tv_right.
        setShowTitle(true, getResources().getString(R.string.video_distribution), true, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        // The bean is read before anything else. init must run before setData, because setData
        // writes into adapterone, adaptertwo and selectActivityAdapter, which init creates.
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // The answer arrives through dealAgreenPermission or dealRefusePermission. Location
        // updates start only from the former.
        mPresenter.startRequestLocationPermission(this);
        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        setHint();
        init();
        initListener();
        if (null != bean) {
            setData();
        }
    }

    public void setData() {
        // Copied even when null, in which case the release is sent without a linked task.
        taskid = bean.getF_LinkTaskID();
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0)
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        if (bean.getF_FullName() != null)
            etTitle.setText(bean.getF_FullName());
        if (bean.getF_SubHead() != null)
            etFuTitle.setText(bean.getF_SubHead());
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            //显示视频
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();
            LocalMedia media = new LocalMedia();
            // The grid shows the poster image, not the video. The preview prefix on the path later
            // makes submitData treat this entry as a server file.
            media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(0).getPlayerimg());
            media.setPictureType("video/mp4");
            media.setMimeType(PictureMimeType.ofVideo());
            // Play time is in seconds and the media duration in milliseconds: 95 becomes 95000.
            media.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);
            selectList.add(media);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        if (bean.getF_Abstract() != null)
            etAbstract.setText(bean.getF_Abstract());
        bean.getF_ColumnName();
        // The interaction data becomes the single activity entry. The vote type is kept as text,
        // so type 2 gives "2". activityId is filled from the list at submit time.
        if (bean.getF_InteractionData() != null) {
            //活动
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

        if (bean.getF_ListFlag() != null)
            etListLabe.setText(bean.getF_ListFlag());

        // A stored editor only triggers the fill. The logged-in user's real name wins, and the
        // stored editor is used only when that name is null.
        if (bean.getF_Editor() != null)
            etEditors.setText(LoginUtils.getF_RealName() == null ? bean.getF_Editor() : LoginUtils.getF_RealName());
        // Every stored thumbnail is loaded with the preview prefix, so submitData can match it
        // back to its server id.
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
        // For styles 1 and 2 with several stored covers, the grid shows a copy holding only the
        // first one, while selectListFm keeps them all. For example, three thumbnails under style
        // 1 show one cover and submit one.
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
        if (bean.getOntime_Online() != null)
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        if (bean.getOntime_Offline() != null)
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        // The point is stored as "lng,lat": "116.4,39.9" gives mLng "116.4" and mLat "39.9". With
        // fewer than two parts, both stay unset and the first location fix fills them.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (arrayList.size() > 1) {
                mLng = arrayList.get(0);
                mLat = arrayList.get(1);
            }
        }
        // A later successful location fix overwrites both this address and the text view.
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
    }

    /**
     * One 14 dip AbsoluteSizeSpan is attached to all four hint strings, so the hints render
     * smaller than typed text.
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.please_enter_description));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_summary));
        // 新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        // 附加属性到文本
        stringtitle.setSpan(span, 0, stringtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringfutitle.setSpan(span, 0, stringfutitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(span, 0, stringdescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringfutitle);
        etDescribe.setHint(stringdescription);
        etAbstract.setHint(stringsummary);
    }

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Returns "" until a latitude is known. With mLng "120.1" and mLat "30.2", it returns
     * "120.1,30.2".
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * The client and its options are created once and then reused. Each call restarts updates on
     * the existing client, and any exception is only logged.
     */
    private void initMap() {
        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位是否第一次，true：定位一次，false:多次
                mLocationOption.setOnceLocation(false);
                // Repeats every 5000 ms, because once-only location is switched off above.
                mLocationOption.setInterval(5 * 1000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            // 启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void dealAgreenPermission(int code) {
        if (code == 1) {
            initMap();
            // Runs only for permission code 1 and also clears PictureSelector's cache directory.
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        // Location never starts after a refusal, so the release carries the prefilled point or an
        // empty one.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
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
        // The presenter must pass a String message for failures, because the cast would throw on
        // anything else.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Uploaded local videos become link entries with an empty id. Each entry stays in
        // linkcontent until the next submitData clears it.
        if (flag == 1) {//原始视频
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileContentBean fileContentBean = new FileContentBean("", "", bean.getFilepath(), "");
                linkcontent.add(fileContentBean);
            }
        } else if (flag == 2) {//封面图片
            // New cover uploads come first in thumbnaillist, followed by the kept server covers.
            // In library mode the library video is then added as the link before the release is
            // requested with flag 5.
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if (selectListFmOld != null && selectListFmOld.size() > 0)
                thumbnaillist.addAll(selectListFmOld);
            if (videolibrayorlocalvideo == 0) {
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
            }
            // The location is sent as "lng,lat". When no fix has arrived yet, it is sent empty.
            mPresenter.requestRelease(5, contentid, "3", "3", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId,
                    citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address,
                    locationPoint(), taskid, linkcontent, thumbnaillist, isrelease, notifiedusers, activityType, activityId);
        } else if (flag == 4) {
            // Result of init's auditor request. It replaces the list the submit button offers in
            // its dialog.
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        } else if (flag == 5) {
            // A release that returns a body is treated as a new manuscript. Its cid opens the
            // detail screen with from="my", and readyGoThenKill closes this one.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) object;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid", bean.getCid());
            bundle.putString("from", "my");
            readyGoThenKill(VideoDetailLookActivity.class, bundle);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // A release with flag 5 and no body is treated as an edit. The caller receives RESULT_OK.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Review submission picks notified auditors first, unless direct publishing is on or
            // no auditors were loaded.
            case R.id.tv_release://提交审核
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
                Bundle bundle = new Bundle();
                // The current columns are passed so the picker can preselect them. The result
                // replaces selectColumnsList in onActivityResult.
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
                // Citation columns come back as one name and one id, stored as text with no list.
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle2);
                break;

            // Switching to a one-cover style trims only what the grid shows, and selectListFm
            // keeps every cover. Switching back to three pictures therefore shows all of them
            // again; for example, three covers show 1, then 3.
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

            // The picker opens at the current time when no date is set, otherwise at the displayed
            // value.
            case R.id.iv_up_time:
                if (tvReleaseTime.getText().toString().isEmpty())
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                else
                    mDatePicker.show(tvReleaseTime.getText().toString());
                break;

            case R.id.iv_downline_time:
                if (tvCutoffTime.getText().toString().isEmpty())
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                else
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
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

            // Only the mode and the checkbox images change. A video already in selectList stays
            // there and is handled under the new mode at submit time.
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

            // Saving a draft is refused while direct publishing is on; the user has to submit
            // instead.
            case R.id.tv_right://保存
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }
                break;

            // At most one activity is allowed. The picker opens only while the list is empty, and
            // deleting the entry allows a new pick.
            case R.id.rl_activity:
                if (selectActivityList == null || selectActivityList.size() <= 0) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle4);
                } else {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                }
                break;
        }
    }

    /**
     * Checks the form, then either uploads new files or releases straight away. The lists are
     * cleared first so repeated submits do not pile up entries from earlier attempts.
     */
    public void submitData() {
        linkcontent.clear();
        thumbnaillist.clear();
        selectListFmOld.clear();
        // The first failed check (title, video, column, cover) shows its toast and stops the
        // submit.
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
        // Column ids are joined with commas and the trailing comma is cut: ids 7 and 9 give "7,9,"
        // and then "7,9". The column check above guarantees at least one id, so the substring
        // never sees an empty string.
        columnsId = "";
        for (SelectColumnsBean info : selectColumnsList) {
            columnsId = columnsId + info.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);

        // Built the same way as columnsId. With no activity, activityId keeps its last value,
        // which the delete listener resets to "".
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean info : selectActivityList) {
                activityId = activityId + info.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }
        if (selectList == null || selectList.size() == 0) {
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {
            return;
        }
        //原始视频
        ArrayList<String> list1 = new ArrayList<>();
        // Video paths are collected only in local mode. In library mode the list stays empty and
        // the library video is referenced by videoid.
        if (videolibrayorlocalvideo == 1) {
            for (LocalMedia media : selectList) {
                list1.add(media.getPath());
            }
        }
        List<String> list = new ArrayList<>();
        // Styles 1 and 2 send only the first cover; style 3 sends all of them. The cover check
        // above makes subList(0, 1) safe.
        for (LocalMedia media : (cardstyle == 1 || cardstyle == 2) ? selectListFm.subList(0, 1) : selectListFm) {
            // A prefixed path is matched against the stored thumbnails, and a match is kept with
            // its server id. Any path without the prefix is queued for upload.
            if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : bean.getF_ThumbnailList()) {
                    if (bean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                        selectListFmOld.add(new FileFMBean(bean.getId(), bean.getUrl()));
                        break;
                    }
                }
            } else {
                list.add(media.getPath());
            }
        }
        // New covers exist. Local mode uploads the video and covers together under flag 1; library
        // mode uploads only the covers under flag 2.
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
                if (videolibrayorlocalvideo == 1)
                    mPresenter.requestUploadPicAndVideoFile(1, list1, list2);
                else
                    mPresenter.requestUploadPicFile(2, list2);
            }
        } else if (videolibrayorlocalvideo == 1 && !selectList.get(0).getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
            // A newly picked local video with only the kept covers: the video still goes up.
            mPresenter.requestUploadPicAndVideoFile(1, list1, new ArrayList<String>());
        } else {
            // Nothing new is queued, so the release goes out right away. It uses the stored
            // videoid and path and only the kept covers. This branch also covers local mode when
            // the video is still the one loaded from the server.
            FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
            linkcontent.add(fileContentBean);
            mPresenter.requestRelease(5, contentid, "3", "3", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId,
                    citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address,
                    locationPoint(), taskid, linkcontent, selectListFmOld, isrelease, notifiedusers, activityType, activityId);
        }
    }

    /**
     * Each registered view is dispatched by the switch in onClick.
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

    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;

    /**
     * Local mode opens PictureSelector's video gallery (request 188) with the current selection
     * preselected. Library mode opens LocalVideoSelectActivity with where="videorelease" (request
     * 124).
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (videolibrayorlocalvideo == 1) {
                PictureSelector.create(VideoReleaseSaveActivity.this)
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
                Bundle bundle = new Bundle();
                bundle.putString("where", "videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);
            }
        }
    };
    /**
     * Opens the image gallery with the current cover limit and selection. The result returns as
     * request 123 and replaces selectListFm.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(VideoReleaseSaveActivity.this)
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
     * Holds the text limit: pasting 85 characters deletes characters 80 to 85 and shows "80/80".
     * That delete runs the watcher again, and the second pass sees 80 characters and does not
     * truncate.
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
            // 超出字数上限时截断
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int i1 = MAX_NUM - s.length();
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    public void init() {
        // The direct-publish row is visible only when the login setting is exactly "true".
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        themeId = R.style.picture_default_style;
        // Each date picker writes its chosen time into its text view, and submitData sends that
        // text.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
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

        // Auditors are requested once, on screen setup. The reply arrives as flag 4 in
        // loadSuccess.
        mPresenter.requestNextStepAuditors(4, "");

        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // In library mode the stored path is played in HtmlPlayLookActivity. A path
                    // without "http" gets the preview prefix first. Other entries play through
                    // PictureSelector from the media path.
                    if (videolibrayorlocalvideo == 0 && pathshangchuan != null) {
                        if (pathshangchuan.contains("http")) {
                            Intent intent = new Intent(VideoReleaseSaveActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", pathshangchuan);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(VideoReleaseSaveActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                            startActivity(intent);
                        }
                    } else {
                        PictureSelector.create(VideoReleaseSaveActivity.this).externalPictureVideo(media.getPath());
                    }
                }
            }
        });
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(VideoReleaseSaveActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        // Removing a column takes it out of the list that submitData joins into columnsId.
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
        // Type and id are cleared with the entry so a later submit cannot send a stale activity.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return no data, so nothing is read and all earlier selections stay.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY://活动
                    // The activity bean arrives in a nested bundle under "selectActivity", and its
                    // type in a separate extra.
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle4 = data.getBundleExtra("selectActivity");
                    VoteListBean voteListBean = (VoteListBean) bundle4.getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;

                case 188://视频本地视频
                    // The field now points at the picker's list, so later submits and grid taps
                    // use the new selection.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 124://视频
                    // The chosen library video supplies its path, poster ("pathfm") and id. The
                    // time in seconds becomes milliseconds as a long: 30 gives 30000. The prefixed
                    // poster path marks the entry as a server file.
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

                case 123://视频封面
                    // The picker's result replaces every earlier cover, including kept server
                    // covers.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media2 : selectListFm) {
                        Log.i("图片-----》", media2.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;

                case COLUMNS:
                    //name   id
                    List<String> listName = null, listId = null;
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    if (null != columnsName && columnsName.length() > 0)
                        listName = Arrays.asList(columnsName.split(","));
                    if (null != columnsId && columnsId.length() > 0)
                        listId = Arrays.asList(columnsId.split(","));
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
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;

                case RELATEDTASKS:
                    // The task title is shown, and taskid is what the release sends.
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
            }
        }
    }

    /**
     * Reads a media duration in milliseconds, as text, from a local or remote URI, sending a
     * User-Agent header for the remote case. Any exception leaves the result null, and the
     * retriever is released in every case.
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

            // Runs even when mUri is null. The catch then turns a failure into a null return.
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
        } finally {
            try { mmr.release(); } catch (Exception e) { } // release() 在 API 29 起声明抛出 IOException
        }
        Log.d("mediaduration", "duration " + duration);
        return duration;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops updates only. Nothing in onResume restarts them, so after a pause the location
        // stays as last reported.
        if (null != mlocationClient)
            mlocationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseClient();
    }

    //释放定位客户端
    private void releaseClient() {
        // The client is set to null so a later initMap would build a new one.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout after the base onCreate.
        ButterKnife.bind(this);
    }

}
