/*
 * Builds the screen for composing and submitting a video manuscript: text fields, columns, a
 * citation column, a related task, one activity, publish and cutoff times, cover images, and a
 * video taken either from the server-side video library or from the device gallery. On a granted
 * location permission it starts continuous AMap location updates that fill the address text and
 * the coordinates sent with the manuscript. Pickers return through onActivityResult and fill the
 * selection lists that the adapters display. The release and save buttons set status and call
 * submitData, which validates the form and asks the presenter to upload files. Presenter replies
 * arrive in loadSuccess keyed by flag: 1 collects uploaded content files, 2 collects covers and
 * sends requestRelease, 4 loads receivers, and 5 opens the created manuscript.
 */
package com.raltatec.crydcb.ui.act.videorelease;

import android.content.Intent;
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
import com.raltatec.crydcb.base.BaseProgressActivity;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdAddSuccessBean;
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
import com.raltatec.crydcb.utils.FastClickUtils;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能 视频稿件发布
 */

public class VideoReleaseActivity extends BaseProgressActivity<VideoReleasePresenter> implements VideoReleaseView, AMapLocationListener {

    /**
     * Views injected by ButterKnife.bind in onCreate; the click handlers and init read them by
     * these bindings.
     */
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;


    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.ll_fileselect)
    LinearLayout llFileselect;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_ty)
    LinearLayout llTy;
    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;

    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;

    @BindView(R.id.activityandvote)
    LinearLayout activityandvote;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;

    /**
     * adapterone shows the chosen video from selectList, and adaptertwo shows the cover images
     * from selectListFm.
     */
    private GridImageAdapter adapterone;
    private GridImageAdapter adaptertwo;


    /**
     * Holds the chosen video; maxSelectNum of 1 limits the gallery picker, and the adapter max, to
     * one item.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;
    /**
     * Cover images; the cap starts at 1 and is switched between 1 and 3 by the card style options.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    private int maxSelectNumFm = 1;
    private int themeId;
    /**
     * Picker modes: images for the cover gallery, videos for the local-video gallery.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();
    /**
     * Summary length limit enforced by the TextWatcher and shown as a counter such as "35/80".
     */
    int MAX_NUM = 80;
    /**
     * Card style set to 1, 2 or 3 by the ll_smallpic, ll_bigpic and ll_threepic clicks; only style
     * 3 allows three covers, and the value is sent as a string in requestRelease.
     */
    int cardstyle = 1;
    /**
     * Toggled between 0 and 1 by the rl_shuiyin row, which initData hides.
     */
    int showwatermark = 0;
    /**
     * Kept as the strings "true" or "false"; when "true", release skips the receiver dialog and
     * save is refused, and the string itself is passed to requestRelease.
     */
    String isrelease = "false";
    private CustomDatePicker mTimerPicker;
    /**
     * Set from the related-task picker result and passed to requestRelease; stays null if no task
     * is picked.
     */
    String taskid;
    String tasktitle;

    /**
     * Request codes for readyGoForResult; onActivityResult switches on these together with the
     * literal codes 188, 124 and 123 used by the media pickers.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;

    /**
     * Raw comma-joined values returned by the column picker; submitData rebuilds columnsId from
     * selectColumnsList, so a deleted column is not sent.
     */
    private String columnsName = "";
    private String columnsId = "";

    private String citationColumnsName = "";
    private String citationColumnsId = "";

    /**
     * Date-time pickers tied in init to the publish and cutoff time text views, whose text
     * requestRelease reads directly.
     */
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;

    /**
     * Both lists collect server file paths from loadSuccess and are cleared at the start of
     * submitData, so a resubmission does not carry entries from an earlier attempt.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();//内容文件列表 
    List<FileFMBean> thumbnaillist = new ArrayList<>();//封面文件列表
    /**
     * Chooses which picker opens, whether the video is uploaded or referenced by id, and whether
     * upload progress is shown.
     */
    int videolibrayorlocalvideo = 0;  //0视频库 1本地视频
    /**
     * "1" for direct release, "0" for a draft; set in onClick just before submitData.
     */
    String status;

    /**
     * Filled by the flag 4 reply; notifiedusers receives the id chosen in the receiver dialog and
     * stays empty if the dialog is cancelled.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();//接收人列表
    String notifiedusers = "";


    @Override
    protected VideoReleasePresenter createPresenter() {
        return new VideoReleasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_release;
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
        setShowTitle(true, getResources().getString(R.string.video_distribution), true, getResources().getString(R.string.save), false, getResources().getString(R.string.save));


    }

    @Override
    protected void initData() {
        // Location permission is requested first; the outcome comes back through
        // dealAgreenPermission or dealRefusePermission.
        mPresenter.startRequestLocationPermission(this);

        // Task title, description, watermark and the ll_ty row are hidden for video manuscripts,
        // while the file select row is shown.
        tvTasktitle.setVisibility(View.GONE);
        llTy.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);


        llFileselect.setVisibility(View.VISIBLE);


        // init must run before initListener's clicks can be used, because the click cases use the
        // adapters and date pickers that init creates.
        setHint();
        init();
        initListener();
    }

    public void setHint() {
        // Each hint is wrapped in a span of 14 density-independent pixels, so the hints keep that
        // size whatever text size the EditTexts use.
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

    //初始化当前地理位置 start
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private String address;
    private String mLng;
    private String mLat;

    /**
     * Returns "lng,lat" once a fix exists, for example mLng "116.4" and mLat "39.9" give
     * "116.4,39.9"; before the first fix it returns "".
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * Creates the client only once, in high-accuracy mode with continuous fixes every 1000 ms,
     * then starts it; any exception is only logged, leaving address and coordinates unset.
     */
    private void initMap() {
        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setOnceLocation(false);//持续定位
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(1000);
                mlocationClient.setLocationOption(mLocationOption);

            }
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Request code 1 is the location permission; a grant also clears PictureSelector's cache
        // directory before new media are picked.
        if (requestCode == 1) { //权限同意
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // On refusal no location client is started, so address stays null and locationPoint
        // returns "".
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {

            // Only fixes with error code 0 update state; the first fix fills mLat and mLng, and
            // each later fix overwrites them with the newest position.
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    // mLat being empty marks the first fix; afterwards the old and new positions
                    // are parsed back from the stored strings.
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
    public void loadStart(Object content, int flag) {

    }

    @Override
    public void loadFail(Object content, int flag) {
        // The failure payload is cast to String and shown directly as the toast text.
        CustomToast.showShortGravityCenter((String) content);
    }

    @Override
    public void loadSuccess(Object content, int flag) {
        // Flag 1 answers the combined upload of a local video and its covers; each returned path
        // becomes a content entry with only the file path filled.
        if (flag == 1) { //内容图片或者内容视频图片
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) content;
            for (FileBean bean : list) {
                FileContentBean fileContentBean = new FileContentBean("", "", bean.getFilepath(), "");
                linkcontent.add(fileContentBean);
            }
        } else if (flag == 2) {  //封面图片上传完成，提交稿件
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) content;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if (videolibrayorlocalvideo == 0) {
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
            }
            // The first argument 5 is the flag of the reply; activityType and activityId stay ""
            // unless an activity was chosen.
            mPresenter.requestRelease(5, "", "3"
                    , "3", status, etTitle.getText().toString()
                    , etFuTitle.getText().toString()
                    , etAbstract.getText().toString()
                    , columnsId, citationColumnsId
                    , etListLabe.getText().toString()
                    , etEditors.getText().toString()
                    , cardstyle + "", tvReleaseTime.getText().toString()
                    , tvCutoffTime.getText().toString(), "", address, locationPoint(), taskid, linkcontent, thumbnaillist, isrelease, notifiedusers, activityType, activityId);

        } else if (flag == 4) { //接收人
            // Replaces the receiver list that the release button offers in its dialog.
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) content;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        } else if (flag == 5) {
            // Flag 5 is a created manuscript: its cid and from "my" are passed to the detail
            // screen, and this screen is closed.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_video_success));
            ManuscriptdAddSuccessBean manuscriptdAddSuccessBean = (ManuscriptdAddSuccessBean) content;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid", manuscriptdAddSuccessBean.getCid());
            bundle.putString("from", "my");
            readyGoThenKill(VideoDetailLookActivity.class, bundle);
        }
    }

    @Override
    public void loadEmpty(Object content, int flag) {

        // An empty reply to the release request is also treated as success, but the screen just
        // closes without opening the detail view.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_video_success));
            finish();
        }

    }

    @Override
    public void onProgress(final int progress) {
        // Progress is shown only for local video uploads; the update is posted to the UI thread
        // before touching the dialog, so 42 shows as "文件上传中\n(42%)".
        if (videolibrayorlocalvideo == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptDialog.setMessage("文件上传中\n(" + progress + "%)");
                }
            });
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_release:  //发布
                // Rapid repeated taps are ignored so one tap starts only one submission.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                status = "1"; //直接发布


                // With direct release on, it submits at once; otherwise, if receivers are loaded,
                // the dialog is shown, and both cancel and sure submit, sure first storing the
                // chosen id in notifiedusers.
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
                            public void sure(String id) {
                                notifiedusers = id;
                                submitData();
                            }
                        });

                    } else {
                        submitData();
                    }

                }


                break;
            case R.id.rl_column: //选择栏目
                Bundle columnBundle = new Bundle();
                columnBundle.putInt("columns", COLUMNS);
                // The current selection is passed along so the column picker can start from it;
                // the result comes back under COLUMNS.
                columnBundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS,columnBundle);
                break;
            case R.id.rl_related_tasks:  //选择关联任务
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column: //选择引用栏目
                Bundle citationBundle = new Bundle();
                citationBundle.putInt("columns", CITATIONCOLUMNS);
                // The citation column picker returns a single name and id pair, shown as plain
                // text.
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, citationBundle);
                break;
            case R.id.ll_smallpic:

                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);

                // Styles 1 and 2 cap covers at one; if more were chosen the adapter shows only the
                // first while selectListFm keeps all, and submitData also sends only the first.
                // For example, with 3 covers switching to style 1 shows and sends 1.
                cardstyle = 1;
                maxSelectNumFm = Integer.valueOf(1);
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
                maxSelectNumFm = Integer.valueOf(1);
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

                // Style 3 raises the cap to three and puts the full selectListFm back into the
                // adapter when it holds more than one cover.
                cardstyle = 3;
                maxSelectNumFm = Integer.valueOf(3);
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.rl_shuiyin:  //显示水印
                // Each tap flips between 0 and 1 and swaps the checkbox image to match.
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else if (showwatermark == 1) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;

            case R.id.ll_videolibray: //视频库
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);
                // Switching to the library clears the chosen video, since library and gallery
                // items are read differently on preview and submit.
                videolibrayorlocalvideo = 0;
                selectList.clear();
                adapterone.setList(selectList);
                adapterone.notifyDataSetChanged();

                break;
            case R.id.ll_localvideo: //本地视频
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_no);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_yes);
                // Switching to local video clears the chosen video for the same reason.
                videolibrayorlocalvideo = 1;
                selectList.clear();
                adapterone.setList(selectList);
                adapterone.notifyDataSetChanged();

                break;
            case R.id.rl_up_time:  //上架时间
                //显示日期
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.rl_downline_time:  //下线时间
                //显示日期
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;

            case R.id.rl_zhijiefabu: //直接发布
                // Flips the string flag between "false" and "true" and updates the checkbox image.
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else if (isrelease.equals("true")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;

            case R.id.tv_right:  //保存
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // A draft cannot be saved while direct release is on; otherwise status "0" is
                // submitted.
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";  //保存草稿
                    submitData();
                }
                break;
            case R.id.rl_activity:
                // Only one activity may be attached; a new one can be picked only after the
                // current one is deleted from the list.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle);
                }

                break;
        }

    }

    /**
     * Fails fast in this order: title, video, at least one column, at least one cover; each
     * failure shows a toast and returns before any dialog or upload starts.
     */
    public void submitData() {
        linkcontent.clear();
        thumbnaillist.clear();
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

        // Local videos get the dialog that shows upload progress; library videos only upload
        // covers.
        if (videolibrayorlocalvideo == 1) {
            showSubmitingVideoDialog();
        } else {
            showSubmitingDialog();
        }


        // Builds a comma list with a trailing comma and cuts it off, for example ids 11 and 12
        // give "11,12"; the list is non-empty here, because the earlier check returns when it is
        // empty.
        columnsId = "";
        for (SelectColumnsBean info : selectColumnsList) {
            columnsId = columnsId + info.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);

        // The activity id is rebuilt only when an activity is selected; otherwise it keeps its
        // current value, which is "" after a deletion.
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean info : selectActivityList) {
                activityId = activityId + info.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }


        if (selectList != null && selectList.size() != 0 && selectListFm != null && selectListFm.size() != 0) {
            ArrayList<String> selectPathlist = new ArrayList<>();
            // Only local videos contribute file paths to upload; a library video stays referenced
            // by its id.
            if (videolibrayorlocalvideo == 1) {
                for (LocalMedia media : selectList) {
                    selectPathlist.add(media.getPath());
                }
            }


            ArrayList<String> fmpaths = new ArrayList<>();

            // Card styles 1 and 2 send only the first cover, while style 3 sends every selected
            // cover.
            if (cardstyle == 1 || cardstyle == 2) {
                fmpaths.add(selectListFm.get(0).getPath());
            } else {
                for (LocalMedia media : selectListFm) {
                    fmpaths.add(media.getPath());
                }
            }


            if (fmpaths.size() > 0) {
                // Local video uploads video and covers together with reply flag 1; library video
                // uploads covers only with reply flag 2, which then sends the release.
                if (videolibrayorlocalvideo == 1) {
                    mPresenter.requestUploadPicAndVideoFile(1, selectPathlist, fmpaths);
                } else {
                    mPresenter.requestUploadPicFile(2, fmpaths);
                }

            }
        } else {
            if (selectList != null && selectList.size() > 0) {
                ArrayList<String> selectPathlist = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    selectPathlist.add(media.getPath());

                }
                if (selectPathlist.size() > 0) {
                    mPresenter.requestUploadPicFile(3, selectPathlist);
                }
            }

        }


    }

    private void initListener() {
        // The activity itself handles every click and dispatches on the view id in onClick.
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
        rlZhijiefabu.setOnClickListener(this);
        llVideolibray.setOnClickListener(this);
        llLocalvideo.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        // Keeps the summary within MAX_NUM and updates the counter as the user types.
        etAbstract.addTextChangedListener(watcher);


    }


    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text past the limit is deleted and a toast shown; pasting 95 characters leaves 80
            // and the counter reads "80/80".
            Log.i("afterTextChanged", s.toString());
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int number = MAX_NUM - s.length();

            tvNum.setText(s.length() + "/" + MAX_NUM);

        }
    };

    SelectColumnsAdapter selectColumnsAdapter;

    SelectActivityAdapter selectActivityAdapter;

    public void init() {
        // The direct-release row appears only when the login setting is exactly the string "true".
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }

        activityandvote.setVisibility(View.VISIBLE);

        // The same theme is used for the gallery pickers and the cover preview.
        themeId = R.style.picture_default_style;

        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        // Both media grids use four columns, matching the four items per row set in the pickers.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);


        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        // Each adapter starts with the list object held in its field; when onActivityResult
        // replaces that list it must call setList again.
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);


        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);

        recyclerpicturetwo.setAdapter(adaptertwo);

        // Loads the possible receivers early; the reply arrives with flag 4 and fills
        // nextStepAuditorsBeans.
        mPresenter.requestNextStepAuditors(4, "");

        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // A library video is played from pathshangchuan, prefixed with the preview
                    // host unless the path already contains "http"; a local video is played from
                    // its file path by PictureSelector.
                    if (videolibrayorlocalvideo == 0) {
                        if (pathshangchuan.contains("http")) {
                            Intent intent = new Intent(VideoReleaseActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", pathshangchuan);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(VideoReleaseActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + "" + pathshangchuan);
                            startActivity(intent);
                        }
                    } else {
                        PictureSelector.create(VideoReleaseActivity.this)
                                .externalPictureVideo(media.getPath());

                    }


                }

            }
        });


        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens PictureSelector's full-screen preview at the tapped cover.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(VideoReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });

        // 设置布局管理器
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager);
        // 设置adapter
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);

        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });


        // 设置布局管理器
        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutmanager2);
        // 设置adapter
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);

        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                activityType="";
                activityId="";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * Set from the video library result and used both for playback preview and for the content
     * entry sent on release.
     */
    String videoid;
    String pathshangchuan;

    /**
     * Source of truth for the columns sent on submit; filled from the column picker and shrunk by
     * the delete button.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>(); //当前选中的栏目

    List<VoteListBean> selectActivityList = new ArrayList<>(); //当前活动
    String activityType="";
    String activityId="";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are applied; a cancelled picker leaves all selections as
        // they were.
        if (resultCode == RESULT_OK) { // 结果回传
            switch (requestCode) {
                case 188: //图片选择
                    // Replaces the video list object itself, so the adapter is handed the new
                    // list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    //图片、视频、音频选择结果回调
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case COLUMNS: //栏目
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    List<String> listName=null;
                    List<String> listId=null;
                    // Names and ids arrive as parallel comma lists paired by index, for example
                    // "A,B" with "1,2" gives two beans; the id list needs at least as many entries
                    // as the names, and an empty name list leaves the old selection.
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
                case CITATIONCOLUMNS: //引用栏目
                    // The citation column is a single value shown as text and sent as
                    // citationColumnsId.
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS: //关联任务
                    // The task id is what gets sent; the title is only displayed.
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case 124: //视频库视频选取
                    // The library item is shown through its cover image URL on the preview host,
                    // and the duration arrives in seconds and is stored in milliseconds, so 12
                    // becomes 12000.
                    pathshangchuan = data.getStringExtra("path");
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + "" + data.getStringExtra("pathfm"));
                    media.setPictureType("video/mp4");
                    media.setDuration(data.getIntExtra("time", 0) * 1000L);
                    videoid = data.getStringExtra("id");
                    // The item is appended, not replacing the list; switching video source is what
                    // clears earlier entries.
                    selectList.add(media);

                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 123: //封面选择
                    // Cover results replace the whole cover list and are handed to the cover
                    // adapter.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia mediafm : selectListFm) {
                        Log.i("图片-----》", mediafm.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;

                case ACTIVITY:
                    // The chosen activity arrives inside a bundle extra; its type is kept for
                    // requestRelease, and its id is joined in submitData.
                    activityType= data.getStringExtra("activityType");
                    VoteListBean voteListBean=(VoteListBean) data.getBundleExtra("selectActivity").getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }


    /**
     * 选择触发的事件
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Local mode opens PictureSelector in video mode with the current selection, returning
            // under 188; library mode opens the library picker with where "videorelease",
            // returning under 124.
            if (videolibrayorlocalvideo == 1) {
                PictureSelector.create(VideoReleaseActivity.this)
                        .openGallery(chooseModeVideo)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(themeId)//主题样式
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .synOrAsy(true)//同步true或异步false 压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .freeStyleCropEnabled(true)// 裁剪是否可自由移动
                        .selectionMedia(selectList)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(188);//结果回调onActivityResult code
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("where", "videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);


            }

        }
    };


    /**
     * 封面
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The cover picker allows up to maxSelectNumFm images, so the card style chosen
            // beforehand sets how many can be picked; results return under 123.
            PictureSelector.create(VideoReleaseActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNumFm)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪是否可自由移动
                    .selectionMedia(selectListFm)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);//结果回调onActivityResult code
        }
    };


    @Override
    public void onPause() {
        // Location updates stop when the screen leaves the foreground.
        super.onPause();
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is stopped and destroyed with the activity.
        releaseClient();
    }

    private void releaseClient() {
        // The field is set to null after destroy, so any later initMap call builds a new client
        // instead of reusing the destroyed one.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, which fills every @BindView field declared above.
        ButterKnife.bind(this);
    }

}
