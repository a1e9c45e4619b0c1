/*
 * Runs the form for publishing a link post: title, subtitle, URL, summary, columns, a citation
 * column, cover images with a card style, online and offline times, a related task, an optional
 * activity, and a direct-publish flag. Submitting is two steps through the presenter. submitData
 * validates the form and uploads the cover images as request 3. loadSuccess for request 3 turns
 * the uploaded paths into thumbnails and sends the post as request 5, and a result for request 5
 * opens the detail screen or closes this one. Granting the location permission starts continuous
 * location updates, which fill the address and coordinates sent with the post. Request 4 loads the
 * next-step auditors that the release button offers in a dialog. Picker screens report back
 * through onActivityResult, keyed by the request codes declared below.
 */
package com.raltatec.crydcb.ui.act.linkrelease;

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
import com.raltatec.crydcb.utils.CheckForLegalityUtils;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * 链接发布
 * */
public class LinkReleaseActivity extends BaseActivity<LinkReleasePresenter> implements LinkReleaseView, AMapLocationListener {


    /**
     * Views are injected by ButterKnife.bind(this) in onCreate, right after super.onCreate.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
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
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    /**
     * Cover images chosen in the picker. onActivityResult(123) replaces this list with a new
     * instance. submitData needs at least one entry and uploads the path of each one.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Set to 1 for the small and big card styles and 3 for the three-picture style. The picker
     * reads it each time it opens, and the cover adapter receives it on every style change.
     */
    private int maxSelectNumFm = 1;// 封面图片最大选择数量
    /**
     * Limits the gallery to images. It is passed to openGallery when the add-picture tile is
     * tapped.
     */
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Summary length used by the text watcher: the remaining count is MAX_NUM minus the current
     * length.
     */
    int MAX_NUM = 80;
    /**
     * Card style: 1 small picture, 2 big picture, 3 three pictures. It is sent as a string, so
     * style 3 goes out as "3".
     */
    int cardstyle = 1;
    /**
     * Set by the trailer, live and review rows to 0, 1 and 2.
     */
    int liveStatus = 0;
    /**
     * mDatePicker and mDatePickerTwo are built in init and write into tvReleaseTime and
     * tvCutoffTime.
     */
    private CustomDatePicker mDatePicker, mTimerPicker, mDatePickerTwo;
    private int themeId;
    /**
     * Adapter for the cover-image grid. init must create it before any card-style click, because
     * those handlers call it directly.
     */
    private GridImageAdapter adaptertwo;

    /**
     * Held as the strings "true" or "false" and sent in that form. When it is "true", release
     * skips the auditor dialog and save is refused.
     */
    String isrelease = "false";

    /**
     * Request codes shared by readyGoForResult and onActivityResult. COLUMNS and CITATIONCOLUMNS
     * are also put in the picker bundle under "columns", so the shared picker knows which
     * selection it serves.
     */
    private final int COLUMNS = 100;//  栏目
    private final int CITATIONCOLUMNS = 200;//  引用栏目
    private final int RELATEDTASKS = 300;//相关任务

    private final int ACTIVITY = 500;//活动

    /**
     * Filled from the column picker result. submitData rebuilds columnsId from selectColumnsList,
     * so rows deleted in the list are not sent.
     */
    private String columnsName = "";
    private String columnsId = "";

    /**
     * A single citation column chosen in the picker. The name is shown in tvCitationColumn and the
     * id is sent unchanged.
     */
    private String citationColumnsName = "";
    private String citationColumnsId = "";

    /**
     * Stream paths returned by the three video pickers and echoed into their edit fields. The live
     * stream also keeps its id.
     */
    private String dianbopath = "";
    private String zhibopath = "";
    private String yugaopath = "";
    private String zhibopathId = "";


    /**
     * Uploaded cover paths wrapped as FileFMBean. submitData clears the list first and
     * loadSuccess(3) refills it, so a second submit does not carry over the previous upload.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();


    @Override
    protected LinkReleasePresenter createPresenter() {
        // The presenter receives this activity as its view and reports back through loadSuccess,
        // loadFail and loadEmpty.
        return new LinkReleasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_release;
    }


    @Override
    public void showLoading() {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.link_release),
                true, getResources().getString(R.string.save),
                false, getResources().getString(R.string.save));
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initData() {
        // The permission result arrives later in dealAgreenPermission or dealRefusePermission.
        // init runs before initListener because the click handlers use the adapters and date
        // pickers that init creates.
        mPresenter.startRequestLocationPermission(this);

        setHint();
        init();
        initListener();
    }


    /**
     * Wraps each hint in a SpannableString with a 14dp AbsoluteSizeSpan (second argument true
     * means dip), so hints render at 14dp whatever text size the fields use.
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString stringlink = new SpannableString(getResources().getString(R.string.please_enter_linkbyhttp));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_summary));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        stringtitle.setSpan(span, 0, stringtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringfutitle.setSpan(span, 0, stringfutitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringlink.setSpan(span, 0, stringlink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringfutitle);
        etLink.setHint(stringlink);
        etAbstract.setHint(stringsummary);

    }


    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Both coordinates are kept as strings. An empty mLat means no location fix has arrived yet.
     */
    private String mLat;// 纬度
    private String mLng;// 经度

    /**
     * Joins longitude before latitude. For example, mLat "30.5" and mLng "114.3" give
     * "114.3,30.5", and it returns "" until the first fix.
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * Creates the client only on the first call, in high-accuracy continuous mode with this
     * activity as listener. A later call only restarts it. Any exception is logged and swallowed,
     * and then address stays null.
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
                //关闭单次定位，按间隔持续定位，间隔单位毫秒
                mLocationOption.setOnceLocation(false);
                // 5 × 1000 = 5000 ms between fixes.
                mLocationOption.setInterval(5 * 1000);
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
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 starts location and clears the picture selector's cache directory.
        // Other codes are ignored.
        if (requestCode == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // A refusal shows the permission tip whatever the request code.
        showPermissionTip();
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    // On the first fix the coordinates are only recorded. On later fixes they are
                    // replaced by the newest position.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat)
                                .doubleValue(), Double.valueOf(mLng).doubleValue());
                        LatLng curLatlngNew = new LatLng(
                                amapLocation.getLatitude(), amapLocation.getLongitude());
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
    public void loadStart(Object object, int requestCode) {

    }

    @Override
    public void loadFail(Object object, int requestCode) {
        // The presenter must pass a String message here, because object is cast to String without
        // a check.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int requestCode) {
        // Request codes from the presenter: 3 is the cover upload, 4 is the auditor list, 5 is the
        // post submission.
        if (requestCode == 3) {//上传图片
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                // The first constructor argument is left empty and only the uploaded file path is
                // filled.
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            // Request code 5 ties this submission to the branches of loadSuccess and loadEmpty
            // that handle it. activityType and activityId are empty unless an activity was chosen.
            showSubmitingDialog();
            // The status string is set by the click that started the submit: "1" for release and
            // "0" for save. The location goes out as "longitude,latitude", or empty with no fix
            // yet.
            mPresenter.requestLiveRelease(5, "", "2", "2", status, etTitle.getText().toString(),
                    etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabel.getText().toString(),
                    etEditors.getText().toString(), "" + cardstyle, tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(),"",
                    address,  locationPoint(),
                    etLink.getText().toString(),thumbnaillist, "","",taskid,isrelease,notifiedusers,activityType,activityId);

        }else if(requestCode == 4) {


            // Stored for the release button. A null or empty list means release submits without
            // asking for an auditor.
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;

            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        } else if (requestCode == 5) {
            // The new item's cid opens the link detail screen with from "my" and status 2.
            // readyGoThenKill also closes this form.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_link_success));
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) object;
            Bundle detailBundle = new Bundle();
            detailBundle.putString("manuscriptdid", bean.getCid());//直接跳转到链接详情
            detailBundle.putString("from", "my");
            detailBundle.putInt("status", 2);
            readyGoThenKill(LinkDetailLookActivity.class, detailBundle);
        }
    }

    @Override
    public void loadEmpty(Object object, int requestCode) {
        // An empty result for request 5 still counts as success: it shows the same toast and
        // closes the form.
        if (requestCode == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_link_success));
            finish();//成功后关闭当前页面
        }
    }

    /**
     * Null until the first successful location fix. It is sent with the post as it stands.
     */
    private String address;
    /**
     * Set by the button that starts the submit and read when the upload completes.
     */
    String status;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With direct publish checked, it submits at once. Otherwise, if auditors are loaded,
            // a dialog asks for one. Both cancel and sure submit, but only sure sets
            // notifiedusers, so cancel keeps any id chosen earlier.
            case R.id.tv_release:
                status = "1";
                if(isrelease.equals("true")){//判断是否为直接发布
                    submitData();
                    return;
                }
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
                break;

            // The current selection is passed so the picker can start from it.
            case R.id.rl_column:
                Bundle columnsBundle = new Bundle();
                columnsBundle.putInt("columns", COLUMNS);
                columnsBundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, columnsBundle);
                break;
            case R.id.rl_related_tasks://相关任务
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            // Unlike the column picker, the citation picker receives no current selection.
            case R.id.rl_citation_column:
                Bundle citationBundle = new Bundle();
                citationBundle.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, citationBundle);
                break;
            // For small-card style, a grid with several covers is handed a new one-item list
            // holding the first cover. With one or no covers the grid list is left as it is.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {//只显示第一张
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
                if (selectListFm != null && selectListFm.size() > 1) {//只显示第一张
                    List<LocalMedia> selectListFm1 = new ArrayList<>();
                    selectListFm1.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFm1);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            // For three-picture style the limit rises to 3, and the full cover list goes back to
            // the grid when it holds more than one image.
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
            case R.id.ll_review:
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                liveStatus = 2;
                break;

            // The picker opens at the current time (year to minute) when the field is empty, and
            // otherwise at the time already chosen.
            case R.id.rl_up_time:
                if(tvReleaseTime.getText().toString().isEmpty()){
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                }else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }

                break;
            case R.id.rl_downline_time:
                if(tvCutoffTime.getText().toString().isEmpty()){
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                }else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;

            // Flips the direct-publish flag between "false" and "true" and updates the checkbox
            // icon to match.
            case R.id.rl_zhijiefabu:
                if(isrelease.equals("false")){
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                }else {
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

            // The literal codes 125, 126 and 124 must match the cases in onActivityResult.
            case R.id.iv_forecast_stream://预告流

                readyGoForResult(LocalVideoSelectActivity.class, 125);

                break;
            case R.id.iv_live_stream://直播流

                readyGoForResult(LiveStreamingActivity.class, 126);

                break;
            case R.id.iv_on_demand_stream://点播流

                readyGoForResult(OndemandStreamActivity.class, 124);

                break;

            // Saving a draft sets status "0". It is refused while direct publish is checked, and
            // only release can submit then.
            case R.id.tv_right:
                if(isrelease.equals("true")){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                }else {
                    status = "0";
                    submitData();
                }

                break;
            // Only one activity can be attached. After one is chosen, taps only show a toast until
            // it is deleted from the list.
            case R.id.rl_activity:
                if(selectActivityList!=null &&selectActivityList.size()>0){
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                    return;
                }
                Bundle activityBundle = new Bundle();
                activityBundle.putSerializable("selectActivityList", (Serializable) selectActivityList);
                readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, activityBundle);

                break;
        }
    }

    /**
     * Comma-joined ids of the chosen activities, built in submitData and reset to "" by the delete
     * handler.
     */
    String activityId = "";

    /**
     * Checks the title, a non-empty link, a valid URL, an http scheme, at least one column and at
     * least one cover, in that order, and stops at the first failure with a toast. It then joins
     * the ids and uploads the covers. The post itself is sent from loadSuccess once the upload
     * returns.
     */
    public void submitData() {
        thumbnaillist.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (etLink.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_link));
            return;
        }
        if (!CheckForLegalityUtils.isValidUrl(etLink.getText().toString())) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_right_link));
            return;
        }
        if (!(etLink.getText().toString().contains("http://"))&&(!(etLink.getText().toString().contains("https://")))) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_linkbyhttp));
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
        showSubmitingDialog();
        columnsId = "";
        for(SelectColumnsBean info : selectColumnsList){
            columnsId = columnsId+info.getId()+",";
        }
        // The earlier check guarantees at least one column, so there is always a trailing comma to
        // drop. Ids 7 and 9 build "7,9," and become "7,9".
        columnsId = columnsId.substring(0,columnsId.length()-1);

        // Rebuilt only when an activity is chosen. Otherwise activityId keeps its value, which the
        // delete handler resets to "".
        if(selectActivityList!=null &&selectActivityList.size()>0){
            activityId = "";
            for(VoteListBean info : selectActivityList){
                activityId = activityId+info.getF_VoteId()+",";
            }
            activityId = activityId.substring(0,activityId.length()-1);
        }
        //***************提交动态***********************************
        //上传照片，上传成功后再提交
        if (selectListFm != null && selectListFm.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (LocalMedia media : selectListFm) {
                list.add(media.getPath());
            }
            if (list.size() > 0) {
                mPresenter.requestUploadPicFile(3, list);
            }
        }

    }


    /**
     * Routes every listed view to onClick and attaches the watcher to the summary field. A new
     * clickable view needs both an entry here and a case in onClick.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        rlUpTime.setOnClickListener(this);
        rlDownlineTime.setOnClickListener(this);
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
        rlRelatedTasks.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        etAbstract.addTextChangedListener(watcher);
    }

    /**
     * Filled by request 4 from init. It starts empty, so release submits directly until the
     * auditors have loaded.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();

    /**
     * Id of the auditor picked in the release dialog, sent with the post. It is empty when none
     * was picked.
     */
    String notifiedusers = "";
    /**
     * The same list instance is given to SelectColumnsAdapter, so changes made here show after
     * notifyDataSetChanged.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();//选择的栏目
    /**
     * Opens the gallery with at most maxSelectNumFm and at least one image, the current covers
     * preselected, 160×160 thumbnails and compression skipped for files under 100 (KB). The result
     * returns as 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(LinkReleaseActivity.this)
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

    SelectColumnsAdapter selectColumnsAdapter;

    SelectActivityAdapter selectActivityAdapter;
    /**
     * Shows the direct-publish row only when LoginUtils reports "true". Defaults the editor field
     * to the user's real name and requests the auditor list as request 4.
     */
    public void init() {
        if(LoginUtils.getEnableQuickPublish()!=null &&LoginUtils.getEnableQuickPublish().equals("true")){//是否可直接发布
            llZhijiefabu.setVisibility(View.VISIBLE);
        }else {
            llZhijiefabu.setVisibility(View.GONE);
        }


        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());

        //***************封面***********************************
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(gridLayoutManager);
        // The adapter holds the list it is given. onActivityResult(123) replaces selectListFm, so
        // it has to call setList again.
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);

        mPresenter.requestNextStepAuditors(4,"");




        // Previews from selectListFm at the tapped position, and only when there is at least one
        // cover.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(LinkReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });




        //***************栏目***********************************
        LinearLayoutManager gjLayoutManager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(gjLayoutManager);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);//清除按钮
        // Removes the column from the shared list. columnsId is rebuilt from that list at the next
        // submit.
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        //***************活动***********************************
        LinearLayoutManager activityLayoutManager = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(activityLayoutManager);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);//清除按钮
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                // Removing the activity also clears its type and id. activityId is rebuilt by the
                // next submit.
                activityType = "";
                activityId = "";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Shared with SelectActivityAdapter. It holds at most one entry, because rl_activity refuses
     * further picks once it has one.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();//选择的活动

    /**
     * Type returned by the activity picker. It is sent with the post and cleared when the activity
     * is deleted.
     */
    String activityType = "";
    //TIPS： 文字数量的监听
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 这里的 s 表示编辑框内所有的文本
            // start 表示要开始改变的索引
            // before 表示要被新的文本替换的文本的个数
            // count 表示新的文本的个数
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 这里的 s 表示编辑框内所有的文本
            // start 表示要开始改变的索引
            // count 表示要被新的文本替换的文本的个数
            // after 表示新的文本的个数
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 这里的 s 表示编辑框内所有的文本
            Log.i("afterTextChanged", s.toString());
            // 已编辑的文本
            int current = s.length();
            // 再用MaxTextNum减去已编辑的文本，就是还可以编辑的文本个数
            int rest = MAX_NUM - current;
        }
    };

    /**
     * Only RESULT_OK results are handled. A cancelled picker leaves every field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> listName = null;
        List<String> listId = null;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123://封面图片
                    // Replaces the cover list with the picker's selection, which can include
                    // earlier picks because they were preselected.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                // Names and ids come back as parallel comma-separated strings. "A,B" with "3,4"
                // gives two rows, A/3 and B/4. The id string needs at least as many entries as the
                // names, and an empty name string leaves the list unchanged.
                case COLUMNS:
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    if(columnsName!=null &&columnsName.length()>0){
                         listName = Arrays.asList(columnsName.split(","));
                    }
                    if(columnsId!=null &&columnsId.length()>0){
                        listId = Arrays.asList(columnsId.split(","));
                    }
                    if(listName!= null && listName.size()>0) {
                        selectColumnsList.clear();
                        for(int i = 0; i<listName.size() ; i++){
                            SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                            selectColumnsBean.setName(listName.get(i));
                            selectColumnsBean.setId(listId.get(i));
                            selectColumnsList.add(selectColumnsBean);
                        }
                    }

                    selectColumnsAdapter.notifyDataSetChanged();

                    break;
                case CITATIONCOLUMNS:
                    // A new citation pick overwrites both the name and the id.
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS:

                    // taskid stays null until a task is picked and is sent with the post.
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case 124://点播流

                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;
                case 125://预告流

                    yugaopath = data.getStringExtra("path");

                    tvForecastStream.setText(yugaopath);
                    break;
                case 126://直播流

                    // The live-stream picker returns an id along with the path.
                    zhibopath = data.getStringExtra("path");
                    zhibopathId = data.getStringExtra("id");

                    tvLiveStream.setText(zhibopath);
                    break;

                // The picked activity comes in a nested bundle under "selectActivity" and is
                // appended to the list.
                case ACTIVITY:
                    activityType = data.getStringExtra("activityType");

                    Bundle bundle = data.getBundleExtra("selectActivity");
                    VoteListBean voteListBean = (VoteListBean)bundle.getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Title and id of the related task from the task picker.
     */
    String tasktitle;
    String taskid;

    @Override
    public void onPause() {
        // Stops location updates while the screen is paused. The client itself is kept for reuse.
        super.onPause();
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseClient stops and destroys the location client, then sets it to null so the null
        // checks skip it afterwards.
        releaseClient();
    }

    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields into this activity.
        ButterKnife.bind(this);
    }
}
