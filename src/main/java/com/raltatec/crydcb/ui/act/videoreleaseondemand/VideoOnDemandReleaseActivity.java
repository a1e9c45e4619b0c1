/*
 * Runs a form screen for publishing an on-demand video: title, subtitle, abstract, labels,
 * editors, columns, a citation column, online and offline times, cover images, the video itself
 * and an optional activity. The video comes either from the media library (a server path plus id)
 * or from the local gallery (a file to upload). submitData validates the form and starts an upload
 * through the presenter. The presenter answers through loadSuccess with an int flag: flag 2
 * gathers uploaded covers and then sends the release request, and flag 5 opens the created item's
 * detail page. Location fixes from the AMap client fill the address and coordinates sent with the
 * release. Fields such as selectList, selectListFm and the two selected-item lists are shared by
 * reference with their adapters, so each change is followed by a notify call.
 */
package com.raltatec.crydcb.ui.act.videoreleaseondemand;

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
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectOnDemandListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayLookActivity;
import com.raltatec.crydcb.ui.act.videorelease.VideoReleasePresenter;
import com.raltatec.crydcb.ui.act.videorelease.VideoReleaseView;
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
 * Acts as the VideoReleaseView for VideoReleasePresenter, receiving its results through
 * loadSuccess, loadFail and loadEmpty keyed by flag. It also acts as the AMapLocationListener that
 * receives the fixes started in initMap.
 */
public class VideoOnDemandReleaseActivity extends BaseProgressActivity<VideoReleasePresenter> implements VideoReleaseView, AMapLocationListener {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.ll_fileselect)
    LinearLayout llFileselect;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.ll_ty)
    LinearLayout llTy;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    /**
     * The first two pickers are built in init and opened from the online and offline time rows in
     * onClick.
     */
    private CustomDatePicker mDatePicker, mDatePickerTwo, mTimerPicker;
    /**
     * An empty mLat means no fix yet; locationPoint and onLocationChanged both test it, and the
     * two coordinates are always set together.
     */
    private String mLat = "";
    private String mLng = "";
    /**
     * Holds the latest geocoded address, which is sent as-is in the release request; it stays
     * empty if location never succeeds.
     */
    private String address = "";
    /**
     * Created lazily in initMap, stopped in onPause, and destroyed and nulled in releaseClient.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Holds the chosen video. A gallery pick replaces the list, a library pick appends to it, and
     * switching the source clears it in place.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;
    /**
     * Holds the cover images. Their count is limited by maxSelectNumFm, which is 1 for the small
     * and big card styles and 3 for the three-picture style.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    private int maxSelectNumFm = 1;
    /**
     * Image mode is used for the cover picker, and video mode for the local-video picker.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();
    private GridImageAdapter adapterone, adaptertwo;
    /**
     * Caps the abstract length; the watcher enforces it and shows it in the counter.
     */
    int MAX_NUM = 80;
    private int themeId;//图片选择样式
    /**
     * cardstyle is 1, 2 or 3 and is sent as a string such as "3" in the release request.
     */
    int cardstyle = 1,showwatermark=0;//1小图2大图3三图
    /**
     * Set to "1" by the release button and "0" by the toolbar save, just before submitData runs.
     */
    String status;
    /**
     * A string flag, "true" or "false", toggled by the direct-publish row. When it is "true",
     * release skips the auditor dialog and save is refused.
     */
    String isrelease = "false";
    /**
     * Request codes for readyGoForResult; onActivityResult also handles the literal codes 188
     * (video gallery), 123 (covers) and 124 (library video).
     */
    private final int COLUMNS = 100;//栏目
    private final int CITATIONCOLUMNS = 200;//引用栏目
    private final int RELATEDTASKS = 300;//关联任务
    private final int ACTIVITY = 500;//活动
    /**
     * columnsId is rebuilt in submitData as a comma-joined list of the selected column ids, so its
     * earlier value from a picker result is not what gets sent.
     */
    private String columnsName = "", columnsId = "";
    private String citationColumnsName = "", citationColumnsId = "";
    /**
     * Both payload lists are cleared at the start of every submit and refilled from the upload
     * results, so a retry does not carry over entries from a failed attempt.
     */
    List<FileContentBean> linkcontent = new ArrayList<FileContentBean>();
    List<FileFMBean> thumbnaillist = new ArrayList<FileFMBean>();
    /**
     * Decides the upload path in submitData, whether progress is shown, how the add tile and item
     * taps behave, and whether a library content entry is added in loadSuccess.
     */
    int videolibrayorlocalvideo = 0;//0:媒资库1：本地视频
    /**
     * Filled by the flag 4 result of requestNextStepAuditors, which init requests.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Set only when the user confirms a person in the auditor dialog; otherwise the release
     * carries an empty string.
     */
    String notifiedusers = "";
 SelectColumnsAdapter selectColumnsAdapter;
 /**
  * This list instance is passed to SelectColumnsAdapter, so it is edited in place (clear, add,
  * remove) and never reassigned.
  */
 List<SelectColumnsBean> selectColumnsList=new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Passed by reference to SelectActivityAdapter; the activity row refuses a second pick, so it
     * holds at most one entry.
     */
    List<VoteListBean> selectActivityList=new ArrayList<>();
 /**
  * taskid comes from the related-task picker; videoid and activityType come from the library and
  * activity picker results.
  */
 String taskid, tasktitle,activityType="",activityId="",videoid;
    /**
     * The presenter gets this activity as its view, so every request's result comes back through
     * the load callbacks below.
     */
    @Override
    protected VideoReleasePresenter createPresenter() {
        return new VideoReleasePresenter(this);
    }

    /**
     * Uses the layout resource named for atlas release; initData and init hide the rows this video
     * screen does not use.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_release;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    /**
     * The right-hand toolbar text is the save string; its tv_right click is handled in onClick as
     * a save with status "0".
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.video_ondemand_distribution), true, getResources().getString(R.string.save), false, getResources().getString(R.string.save));
    }

    /**
     * Location permission is requested first, and its grant callback starts location. The views
     * are adjusted next, then init builds the pickers and adapters before initListener wires
     * clicks that depend on those adapters.
     */
    @Override
    protected void initData() {
        mPresenter.startRequestLocationPermission(this);
        tvTasktitle.setVisibility(View.GONE);
        llTy.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        llFileselect.setVisibility(View.VISIBLE);
        setHint();
        init();
        initListener();
    }

    /**
     * Each hint is wrapped in an AbsoluteSizeSpan of 14 with dip set to true, so the hint renders
     * at 14dp whatever text size the field uses.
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
     * Returns "longitude,latitude", or "" before the first fix. For example, mLat "30.5" and mLng
     * "114.3" give "114.3,30.5". Only mLat is checked because both are always assigned together.
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * Builds the client and its options only on the first call, then starts location on every
     * call. Any exception is only logged, so the screen still works without an address.
     */
    private void initMap() {
        try {
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为Hight_Accuracy高精度模式。
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // Continuous mode: a fix arrives about every 1000 ms until stopLocation is called
                // in onPause or releaseClient.
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(1000);//设置定位间隔,单位毫秒
                //给定位客户端对象设置定位参数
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
        // Any grant starts location. Only grant code 1 also clears the picture selector cache.
        initMap();
        if (code == 1) {
            PictureFileUtils.deleteCacheDirFile(VideoOnDemandReleaseActivity.this);
        }
    }

    /**
     * On refusal location never starts, so address stays "" and locationPoint returns "" in the
     * release request.
     */
    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }

    /**
     * Handles each periodic fix. An error code of 0 means success, and then the address is
     * updated; any other code or a null fix is only logged and keeps the previous values.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null &&
                        amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    // On the first fix the coordinates are stored directly; later fixes go through
                    // the else branch.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        // Each later fix overwrites the stored coordinates, so a submit always
                        // sends the most recent successful fix.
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

    /**
     * The failure object is cast to String, so the presenter must pass a message string here for
     * every flag.
     */
    @Override
    public void loadFail(Object object, int flag) {
        CustomToast.showShortGravityCenter((String) object);
    }

    /**
     * Dispatches on the flag given to the presenter call: 1 for the video-and-cover upload, 2 for
     * the cover-only upload, 4 for the auditor list and 5 for the release request.
     */
    @Override
    public void loadSuccess(Object object, int flag) {

        // Each uploaded file path becomes a content entry with the other fields empty; this branch
        // only fills linkcontent.
        if (flag == 1) {
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileContentBean fileContentBean = new FileContentBean("", "", bean.getFilepath(), "");
                linkcontent.add(fileContentBean);
            }
        } else if (flag == 2) {
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            // A library video was never uploaded, so its content entry is built from the library
            // id and the server path stored from the 124 result.
            if(videolibrayorlocalvideo==0){
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
            }
               // Sends the release with flag 5. Both times are sent as their displayed text ("" if
               // never picked), and columnsId and activityId are the comma-joined strings built in
               // submitData.
               mPresenter.requestRelease(5, "", "6", "6", status, etTitle.getText().toString(),
                    etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId,
                    citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(),
                    cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(),
                    "", address, locationPoint(), taskid, linkcontent, thumbnaillist, isrelease, notifiedusers,activityType,activityId);
        } else if (flag == 4) {
            // Replaces the field with the presenter's list so the release button can offer these
            // people.
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        } else if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_video_success));
            // Opens the detail page for the new manuscript id with from set to "my", and closes
            // this screen so a back press cannot resubmit.
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) object;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid", bean.getCid());
            bundle.putString("from", "my");
            readyGoThenKill(VideoDetailLookOnDemandActivity.class, bundle);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // A release that succeeds with an empty body still counts as success, so the screen shows
        // the toast and closes.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_video_success));
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Progress is shown only for local uploads, which use the video dialog. The text update is
     * posted with runOnUiThread because the dialog must be touched on the main thread; progress 42
     * shows "(42%)".
     */
    @Override
    public void onProgress(int progress) {
        if(videolibrayorlocalvideo==1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptDialog.setMessage("文件上传中\n(" + progress + "%)");
                }
            });
        }
    }

    /**
     * Routes every click registered in initListener; rows without a case here do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_release:
                // A tap that follows the previous one too closely is dropped, so one release is
                // not submitted twice.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                status = "1";
                if (isrelease.equals("true")) {//直接发布
                    submitData();
                } else {
                    // If auditors are loaded, a dialog lets the user pick one to notify. Cancel
                    // still submits without changing notifiedusers; sure stores the chosen id
                    // first.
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
                // The current column selection goes to the picker so it can preset it; the chosen
                // names and ids return under COLUMNS.
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putString("type", "video");
                bundle.putSerializable("selectColumnsList", ( Serializable)selectColumnsList);
                readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:
                // init hides this row, so this case only runs if the row is made visible.
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                // The citation picker returns one name and one id under CITATIONCOLUMNS.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                bundle2.putString("type", "video");
                readyGoForResult(ColumnsMoreSelectOnDemandListActivity.class, CITATIONCOLUMNS, bundle2);

                break;
            // Small-card style allows one cover. If more were chosen, only the first is shown, but
            // selectListFm itself keeps all of them; submitData sends only get(0) for styles 1 and
            // 2.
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
            // Big-card style works like small-card style: one cover shown, only the first sent.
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
            // Three-picture style allows three covers and gives the full stored list back to the
            // adapter. For example, three covers hidden down to one by the small style reappear
            // here.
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
            // Toggles the watermark flag and its checkbox; initData hides this row.
            case R.id.rl_shuiyin:
                if(showwatermark==0){
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark=1;
                }else{
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark=0;
                }
                break;
            // Switching the video source clears the chosen video in place, so a library item and a
            // local file are never mixed in selectList.
            case R.id.ll_videolibray:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);
                videolibrayorlocalvideo=0;
                selectList.clear();
                adapterone.setList(selectList);
                adapterone.notifyDataSetChanged();
                break;
            case R.id.ll_localvideo:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_no);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_yes);
                videolibrayorlocalvideo=1;
                selectList.clear();
                adapterone.setList(selectList);
                adapterone.notifyDataSetChanged();
                break;
            // The picker opens at the current online time, or at the current time when none has
            // been picked.
            case R.id.rl_up_time:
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
            // Toggles direct publish, which changes how release and save behave in this method.
            case R.id.rl_zhijiefabu:
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
            // Save uses status "0" and is refused while direct publish is on.
            case R.id.tv_right:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }
                break;
            case R.id.rl_activity:
                // At most one activity: the picker is blocked while one is selected, and deleting
                // it from the list makes the row usable again.
                if(selectActivityList!=null&&selectActivityList.size()>0){
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                }else{
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("selectActivityList",(Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class,ACTIVITY,bundle3);
                }
                break;
        }
    }

    /**
     * Clears the payload lists, then checks title, video, column and cover in that order, stopping
     * with a toast at the first missing item. Only after all checks pass does it open a dialog and
     * start the upload.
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
            // Local uploads use the video dialog that onProgress updates with a percentage;
            // library releases use the plain submitting dialog.
            if(videolibrayorlocalvideo==1){
                showSubmitingVideoDialog();
            }else{
                showSubmitingDialog();
            }
            // Joins the column ids with commas and drops the trailing one: ids 12 and 34 give
            // "12,34," and then "12,34". The earlier check guarantees at least one id, so the
            // substring never gets a negative end.
            columnsId = "";
            for (SelectColumnsBean info : selectColumnsList) {
                columnsId +=info.getId()+ ",";
            }
            columnsId = columnsId.substring(0, columnsId.length() - 1);
            // Built only when an activity is selected; otherwise activityId keeps its current
            // value, which the delete handler resets to "".
            if (selectActivityList != null && selectActivityList.size() > 0) {
                activityId= "";
                for (VoteListBean info : selectActivityList) {
                    activityId +=info.getF_VoteId()+ ",";
                }
                activityId = activityId.substring(0, activityId.length() - 1);
            }
            if (selectList != null && selectList.size() != 0 && selectListFm != null && selectListFm.size() != 0) {
                ArrayList<String> listVideo = new ArrayList<>();
                // Only local videos are uploaded; a library video is already on the server and is
                // referenced later through videoid and pathshangchuan.
                if(videolibrayorlocalvideo==1){
                    for (LocalMedia media : selectList) {
                        listVideo.add(media.getPath());
                    }
                }
                ArrayList<String> list = new ArrayList<>();
                // Styles 1 and 2 upload only the first cover; style 3 uploads every stored cover.
                if (cardstyle == 1 || cardstyle == 2) {
                    list.add(selectListFm.get(0).getPath());
                } else {
                    for (LocalMedia media : selectListFm) {
                        list.add(media.getPath());
                    }
                }
                if (list.size() > 0) {
                    // Flag 1 uploads the video and covers together, and flag 2 uploads covers
                    // only. Each result comes back to loadSuccess under the same flag.
                    if(videolibrayorlocalvideo==1) {
                        mPresenter.requestUploadPicAndVideoFile(1, listVideo, list);
                    }else{
                        mPresenter.requestUploadPicFile(2, list);
                    }
                }
            } else if (selectList != null && selectList.size() > 0) {
                ArrayList<String> list = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    list.add(media.getPath());
                }
                if (list.size() > 0) {
                    mPresenter.requestUploadPicFile(3, list);
                }
            }
    }

    /**
     * Server path of the library video from the 124 result. It is used for the library content
     * entry and for playing the video on tap.
     */
    String pathshangchuan;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The picker returns a new list, so selectList is reassigned and handed to the
                // adapter again.
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                // Same handling for the covers: the new list replaces selectListFm and is handed
                // to adaptertwo.
                case 123:
                    // 图片选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                // Names and ids arrive as comma-separated strings and are zipped by index; for
                // example, "A,B" with "1,2" gives two beans, A/1 and B/2. The id string must have
                // at least as many parts as the names. An empty name string leaves the current
                // list unchanged.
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
                            SelectColumnsBean selectColumnsBean=new SelectColumnsBean();
                            selectColumnsBean.setName(listName.get(i));
                            selectColumnsBean.setId(listId.get(i));
                            selectColumnsList.add(selectColumnsBean);

                        }
                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                // The citation column holds a single name and id, shown as text rather than in a
                // list.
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
                // A library pick keeps the server path for upload and playback. The tile shows the
                // preview host joined with the cover path, and the duration in seconds becomes
                // milliseconds, so 90 becomes 90000.
                case 124:
                    pathshangchuan = data.getStringExtra("path");
                    LocalMedia media=new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() +data.getStringExtra("pathfm"));
                    media.setPictureType("video/mp4");
                    media.setDuration(data.getIntExtra("time",0)*1000L);
                    videoid=data.getStringExtra("id");
                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                // The activity arrives inside a Bundle extra, stored there under the same key
                // "selectActivity".
                case ACTIVITY:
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
     * The add tile for the video. In local mode it opens the gallery in video mode with the
     * current selection preselected (result 188); in library mode it opens the library picker with
     * where set to videorelease (result 124).
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if(videolibrayorlocalvideo==1) {
                PictureSelector.create(VideoOnDemandReleaseActivity.this)
                        .openGallery(chooseModeVideo)
                        .theme(themeId)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isZoomAnim(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .freeStyleCropEnabled(true)
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(188);
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("where","videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124,bundle);
            }
        }
    };
    /**
     * The add tile for the covers; the limit is read when the tile is tapped, so after choosing
     * the three-picture style up to three covers can be picked.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(VideoOnDemandReleaseActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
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
     * Every view here is routed to onClick; tv_right and tv_righttwo are toolbar views not bound
     * in this class.
     */
    private void initListener() {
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
        etAbstract.addTextChangedListener(watcher);
    }

    /**
     * The quick-publish row shows only when the login setting is exactly "true"; a null or any
     * other value hides it.
     */
    public void init() {
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        rlRelatedTasks.setVisibility(View.GONE);
        tvAddress.setVisibility(View.GONE);
        themeId = R.style.picture_default_style;
        // Each picker is tied to the text view whose text onClick uses as its start value and
        // whose text submit sends.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        // Prefills editors with the logged-in user's real name, or "" when it is null.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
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
        // Auditors are requested once at startup under flag 4, so the list is ready before release
        // is tapped.
        mPresenter.requestNextStepAuditors(4, "");
        // Tapping the video in library mode plays pathshangchuan, adding the preview host when the
        // path lacks "http"; for example, "v/a.mp4" becomes the host followed by "v/a.mp4". In
        // local mode the file is played with the picker's external player.
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    if(videolibrayorlocalvideo==0){
                        if (pathshangchuan.contains("http")) {
                            Intent intent = new Intent(VideoOnDemandReleaseActivity.this,HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath",pathshangchuan);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(VideoOnDemandReleaseActivity.this,HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath",AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                            startActivity(intent);
                        }
                    }else {
                        PictureSelector.create(VideoOnDemandReleaseActivity.this).externalPictureVideo(media.getPath());
                    }
                }
            }
        });
        // Tapping a cover previews all stored covers, starting at the tapped position.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(VideoOnDemandReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        // Removes the column from the shared list; the adapter holds the same list, so a notify is
        // enough to update it.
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
                // Removing the activity also clears its type and id. activityId is rebuilt by
                // the next submit with an activity selected.
                activityType = "";
                activityId = "";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

     /**
      * Caps the abstract at MAX_NUM characters and updates the counter. Deleting inside
      * afterTextChanged fires the watcher again, but the second pass finds at most 80 characters
      * and only refreshes the counter. Pasting 85 characters drops the last 5 and shows 80/80.
      */
     TextWatcher watcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());

        }

        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int i = MAX_NUM - s.length();
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    /**
     * Stops location updates when the screen leaves the foreground; the client is kept, so initMap
     * could start it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        //停止定位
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
     * Destroys and nulls the client, so a later initMap would build a new one.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Binds the ButterKnife views to this activity after the base onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
