/*
 * Builds the screen where a user composes an image-text manuscript and sends it as a draft or a
 * release. The screen collects title, subtitle, summary, editor HTML from a separate rich-text
 * screen, columns, an optional activity, cover images, a card style, release and cutoff times, a
 * watermark choice, a related task and the device location. Both the release button and the
 * toolbar save action set the shared status field and call submitData. submitData validates the
 * input and uploads the cover images through the presenter with flag 3. The flag 3 branch of
 * loadSuccess then builds the thumbnail list and issues requestRelease, whose success opens the
 * detail screen. Location comes from an AMap client that starts only after the presenter reports
 * the permission as granted, and each fix refreshes the address and coordinates that the release
 * request reads.
 */
package com.raltatec.crydcb.ui.act.imagetextrelease;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
 * Acts as the view for ImageTextReleasePresenter and as the AMap location listener. Presenter
 * results come back through loadSuccess, loadEmpty and loadFail, each tagged with the integer flag
 * that the request was issued with.
 */
public class ImageTextReleaseActivity extends BaseActivity<ImageTextReleasePresenter> implements ImageTextReleaseView , AMapLocationListener {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.wv_describe)
    WebView wvDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownLineTime;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.s_regular_online)
    Switch sRegularOnline;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;

    /**
     * initTimerPicker in init binds mDatePicker to the release-time text and mDatePickerTwo to the
     * cutoff-time text.
     */
    private CustomDatePicker mDatePicker, mTimerPicker, mDatePickerTwo;

    /**
     * Holds the chosen cover images. A picker result (request 123) replaces the whole list, and
     * submitData refuses to submit while it is empty.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Set to 1 for the small and big card styles and to 3 for the three-picture style. It caps
     * both the adapter grid and the gallery picker.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    private GridImageAdapter adaptertwo;
    private int themeId;

    /**
     * The summary watcher subtracts the current text length from this value.
     */
    int MAX_NUM=140;// 最大字数

    /**
     * 1 is the small picture, 2 the big picture and 3 three pictures, as set by the style rows in
     * onClick. The release request receives it as a string. Styles 1 and 2 upload only the first
     * cover, and style 3 uploads all of them.
     */
    int cardstyle=1;
    /**
     * Toggled between 0 and 1 by the watermark row and sent as "0" or "1".
     */
    int showwatermark=0;

    /**
     * Holds "true" or "false" as a string and is toggled by the direct-release row. When it is
     * "true", release skips the auditor dialog and the toolbar save is refused.
     */
    String isrelease="false";

    /**
     * Request codes for startActivityForResult, matched in onActivityResult. The two column codes
     * also go to the pickers as the "columns" extra. The code also uses the literals 123 for the
     * gallery and 300 for the rich-text editor.
     */
    private final int COLUMNS=100;
    private final int CITATIONCOLUMNS=200;
    private final int RELATEDTASKS=400;
    private final int ACTIVITY=500;

    /**
     * Holds the last address geocoded by a successful location fix. It stays null until the first
     * fix arrives.
     */
    private String address;
    private String columnsName ="";
    /**
     * Overwritten by the COLUMNS result and again by submitData, which rebuilds it from
     * selectColumnsList. The release request therefore always carries the list's ids.
     */
    private String columnsId ="";
    private String citationColumnsName="";
    private String citationColumnsId ="";

    /**
     * Both lists are cleared at the start of every submitData call. thumbnaillist is refilled from
     * the upload result, so a retry never resends paths from an earlier attempt.
     */
    List<FileContentBean> linkcontent=new ArrayList<>();
    List<FileFMBean> thumbnaillist=new ArrayList<>();
    /**
     * Filled by the flag 4 result requested in init. If it is non-empty when release is tapped
     * without direct release, the people-selection dialog appears first.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans =new ArrayList<>();

    /**
     * status is "1" for release and "0" for save, and it is set in onClick before submitData. The
     * release request reads it later, when the upload completes. notifiedusers starts empty and is
     * set only by the dialog's sure callback.
     */
    String status,richeditorhtml,taskid,notifiedusers="";
    String tasktitle;

//===============高德地图
    private String mLng;// 经度
    /**
     * Both coordinates are stored as strings and are assigned together. An empty mLat therefore
     * means no fix has arrived yet.
     */
    private String mLat;// 纬度

    private AMapLocationClientOption mLocationOption;
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;

    /**
     * The adapter shares this list, so every change needs notifyDataSetChanged. The COLUMNS result
     * rebuilds it, and the delete callback removes entries from it.
     */
    List<SelectColumnsBean> selectColumnsList=new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;

    /**
     * The rl_activity click keeps this list at one entry or fewer by refusing to open the picker
     * when it is non-empty.
     */
    List<VoteListBean> selectActivityList=new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;

    String activityType="";
    String activityId="";
    /**
     * Set to "1" while the regular-online switch is on. Only then does the release request carry
     * the release time; otherwise it sends an empty string.
     */
    String enableontimeonline="0";

    @Override
    protected ImageTextReleasePresenter createPresenter() {
        return new ImageTextReleasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imagetext_release;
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
        // onClick handles the preview and save entries in the toolbar as tv_right and tv_righttwo.
        setShowTitle(true,getResources().getString(R.string.graphic_manuscript),true,getResources().getString(R.string.preview),true,getResources().getString(R.string.save));
    }
    @Override
    protected void initData() {
        // The permission request comes first because location starts only when
        // dealAgreenPermission receives code 1. init must run before initListener because onClick
        // uses the adapter and date pickers that init creates.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        init();
        initListener();
    }

    /**
     * Wraps each hint in a 14 dip AbsoluteSizeSpan (the second argument true means dip). The hint
     * therefore draws at 14dp whatever text size the field uses.
     */
    public void setHint(){
        SpannableString stringtitle=new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringfutitle=new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString stringdescription=new SpannableString(getResources().getString(R.string.details_of_content));
        SpannableString stringsummary=new SpannableString(getResources().getString(R.string.please_enter_summary));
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
     * Checks only mLat because the coordinates are always assigned as a pair. For example, mLat
     * "30.5" and mLng "114.3" give "114.3,30.5".
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat)?"":mLng+","+mLat;
    }

    /**
     * Creates and configures the client only once and reuses it on later calls. startLocation runs
     * on every call. Updates repeat every 1000 ms in high-accuracy mode. Any exception is logged
     * and swallowed, which leaves the address and coordinates unset.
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
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

                //设置是否单次定位，true即为单次定位
                mLocationOption.setOnceLocation(false);//设置是否只定位一次,默认为false
//设置定位间隔,单位毫秒,默认为2000ms
                mLocationOption.setInterval(1*1000);

                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result","Exception::::initMap::");
        }
    }

    /**
     * Code 1 is the granted location permission. It starts location and clears the picture
     * selector's cache directory.
     */
    @Override
    public void dealAgreenPermission(int code) {
        if (code==1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }
    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }

    /**
     * Error code 0 marks a good fix. Every good fix updates the address text and the address
     * field. The first fix fills the empty coordinates, and later fixes overwrite them, so a
     * release always sends the most recent position. Failures and exceptions are only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());

                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();

                    if (TextUtils.isEmpty(mLat)){
                        Log.d("result", "第一次上报位置：：：：：：：："+ amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    }else {
                        LatLng  curLatlngOld = new LatLng(Double.valueOf(mLat),Double.valueOf(mLng));
                        LatLng  curLatlngNew = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
                        float distance = AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);
                        Log.d("result", "上报位置distance>50：：：：：：：："+ amapLocation.getAddress());

                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());

                        tvAddress.setText(amapLocation.getAddress());
                    }
                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()=="+ amapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            Log.d("result","Exception::::onLocationChanged::");
        }
    }

    @Override
    public void loadStart(Object object, int flag) {
    }

    /**
     * Casts the payload to String. The presenter must report failures with a message string, or
     * this line throws ClassCastException.
     */
    @Override
    public void loadFail(Object object, int flag) {
        CustomToast.showShortGravityCenter((String) object);
    }

    /**
     * Dispatches on the request flag. Flag 1 turns uploaded files into link entries. Flags 2 and 3
     * turn uploaded cover paths into thumbnails and then send the release. Flag 4 stores the
     * auditors, and flag 5 handles a successful release.
     */
    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            List<FileBean> list= (List<FileBean>) object;
            for (FileBean bean:list){
                // Each uploaded file becomes a link entry that pairs the current description text
                // with the file path returned by the server.
                FileContentBean fileContentBean=new FileContentBean("", etDescribe.getText().toString()==null?"":etDescribe.getText().toString(),bean.getFilepath(),"");
                linkcontent.add(fileContentBean);
            }
        }else if (flag == 2) {
            List<FileBean> list= (List<FileBean>) object;
            for (FileBean bean:list){
                FileFMBean fileFMBean=new FileFMBean("",bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            showSubmitingDialog();
            // requestRelease uses flag 5, so its result arrives back here in the flag 5 branch, or
            // in loadEmpty when the server returns no body. Location is sent as
            // "longitude,latitude" and is empty if no fix has arrived yet;
            // richeditorhtml is non-null here because submitData refuses to upload without it.
            mPresenter.requestRelease(5,"","0","0",status,etTitle.getText().toString(),etFuTitle.getText().toString(),etAbstract.getText().toString(),columnsId,citationColumnsId,etListLabe.getText().toString(),etEditors.getText().toString(),cardstyle+"","1".equals(enableontimeonline)?tvReleaseTime.getText().toString():"",tvCutoffTime.getText().toString(),showwatermark+"",address,
                    locationPoint(),linkcontent,thumbnaillist,richeditorhtml.replace(BaseContent.baseUrl,""),taskid,isrelease,notifiedusers,activityType,activityId);
        }else if (flag == 3) {
            // This branch follows the cover upload issued by submitData. submitData cleared
            // thumbnaillist, so it holds only the paths from this upload. Every occurrence of
            // BaseContent.baseUrl is removed from the HTML, so baseUrl + "upload/a.jpg" is sent as
            // "upload/a.jpg".
            List<FileBean> list= (List<FileBean>) object;
            for (FileBean bean:list){
                FileFMBean fileFMBean=new FileFMBean("",bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            showSubmitingDialog();
            mPresenter.requestRelease(5,"","0","0",status,etTitle.getText().toString(),etFuTitle.getText().toString(),etAbstract.getText().toString(),columnsId,citationColumnsId,etListLabe.getText().toString(),etEditors.getText().toString(),cardstyle+"","1".equals(enableontimeonline)?tvReleaseTime.getText().toString():"",tvCutoffTime.getText().toString(),showwatermark+"",address,
                    locationPoint(),linkcontent,thumbnaillist,richeditorhtml.replace(BaseContent.baseUrl,""),taskid,isrelease,notifiedusers,activityType,activityId);
        }else if (flag == 4) {
            // Replaces the field with the list reference from the result rather than copying its
            // items.
            List<NextStepAuditorsBean> nextStepAuditorsBeans= (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans=nextStepAuditorsBeans;
        }else if (flag == 5) {
            // A release that returns a body opens the detail screen for the new manuscript id
            // (cid), with from "my" and status 0, through readyGoThenKill.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_imagetext_success));
            ManuscriptdAddSuccessBean bean= (ManuscriptdAddSuccessBean) object;
            Bundle bundle1 = new Bundle();
            bundle1.putString("manuscriptdid", bean.getCid());
            bundle1.putString("from", "my");
            bundle1.putInt("status", 0);
            readyGoThenKill(ImageTextDetailLookActivity.class, bundle1);
        }
    }

    /**
     * A flag 5 response with no body has no id to open. The screen shows the same success toast
     * and closes itself.
     */
    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_imagetext_success));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                // Taps that FastClickUtils reports as too quick are dropped, which keeps a double
                // tap from starting two submissions.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // status must be set before submitData because the release request reads this
                // field only after the cover upload returns.
                status="1";
                // Direct release skips the auditor dialog. Otherwise the dialog appears only if
                // auditors were loaded. Cancel submits with notifiedusers unchanged, which is
                // empty unless an earlier sure set it. Sure stores the chosen id and then submits.
                if (isrelease.equals("true")){
                    submitData();
                }else {
                    if (nextStepAuditorsBeans==null||nextStepAuditorsBeans.size()<=0){
                        submitData();
                    }else{
                        DialogUtils.showSelectPeopleDialog(this,nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
                                submitData();
                            }
                            @Override
                            public void sure(String peopleId) {
                                notifiedusers=peopleId;
                                submitData();
                            }
                        });
                    }
                }
                break;
            case R.id.rl_column:
                // Passes the current id string and the selected list to the picker. Its result
                // arrives in onActivityResult under COLUMNS.
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putString("columnsId", columnsId);
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class,RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                // The citation picker receives only the request code. Its result sets the citation
                // name and id directly.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle2);
                break;
            // Switching to a one-cover style only narrows what the grid shows, and selectListFm
            // keeps every image. For example, with three images chosen, tapping small shows one
            // image while the list still holds three. Returning to three-pic shows all three
            // again. Submitting now uploads only get(0).
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle=1;
                maxSelectNumFm=1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm!=null&&selectListFm.size()>1){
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
                if (selectListFm!=null&&selectListFm.size()>1){
                    List<LocalMedia> selectListFm1=new ArrayList<>();
                    selectListFm1.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFm1);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            // Restores the full selection into the grid when more than one image is held. The
            // limit of 3 also applies to the next gallery pick.
            case R.id.ll_threepic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
                cardstyle=3;
                maxSelectNumFm=3;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm!=null&&selectListFm.size()>1){
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.rl_shuiyin:
                if (showwatermark==0){
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark=1;
                }else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark=0;
                }
                break;
            case R.id.rl_up_time:
                // Opens the picker at the current time when no release time is set yet, otherwise
                // at the chosen value. The cutoff row below follows the same rule.
                if (tvReleaseTime.getText().toString().isEmpty()){
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                }else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.rl_downline_time:
                if (tvCutoffTime.getText().toString().isEmpty()){
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                }else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            case R.id.rl_zhijiefabu:
                // Toggles direct release. The value changes how both the release button and
                // toolbar save behave.
                if (isrelease.equals("false")){
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease="true";
                }else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease="false";
                }
                break;
            case R.id.tv_bianji:
                // Hands the current HTML to the editor so editing resumes from it. The edited HTML
                // returns under request code 300.
                Bundle bundle1 = new Bundle();
                bundle1.putString("input_text",richeditorhtml);
                readyGoForResult(YHRichContentActivity.class,300,bundle1);
                break;
            case R.id.tv_right://预览
                // Preview needs non-empty editor HTML. The HTML is shown in WebDataActivity under
                // the "diarys" key.
                if (richeditorhtml!=null&&richeditorhtml.length()>0){
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("diarys",richeditorhtml);
                    readyGo(WebDataActivity.class,bundle3);
                }else {
                    CustomToast.showShortGravityCenter("暂无可预览数据");
                }
                break;
            case R.id.tv_righttwo://保存
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Saving a draft is refused while direct release is selected. Otherwise status "0"
                // is submitted.
                if (isrelease.equals("true")){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                }else {
                    status="0";
                    submitData();
                }
                break;
            case R.id.rl_activity:
                // Opens the activity picker only when no activity is selected, so the list never
                // holds more than one.
                if (selectActivityList!=null&&selectActivityList.size()>0){
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                }else {
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle4);
                }
                break;
        }
    }
    /**
     * Clears the upload result lists before validating, so they are empty even when a check fails.
     * The checks run in order: title, editor HTML, columns and cover images. Each failure shows a
     * toast and returns before any dialog or request.
     */
    public void submitData(){
        linkcontent.clear();
        thumbnaillist.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (richeditorhtml == null || richeditorhtml.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_content));
            return;
        }
        if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (selectListFm==null||selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }
        // The submitting dialog appears only after every check has passed.
        showSubmitingDialog();
        // Joins the ids with commas and drops the trailing comma. Ids 12 and 7 build "12,7," and
        // then "12,7". The substring is safe because the list was checked to be non-empty.
        columnsId = "";
        for (SelectColumnsBean info:selectColumnsList){
            columnsId += info.getId()+",";
        }
        columnsId=columnsId.substring(0, columnsId.length() - 1);
        // Rebuilt only when an activity is selected. Otherwise activityId keeps its value, which
        // is "" at start and after a delete.
        if (selectActivityList!=null&&selectActivityList.size()>0){
            activityId="";
            for (VoteListBean info:selectActivityList){
                activityId += info.getF_VoteId()+",";
            }
            activityId=activityId.substring(0, activityId.length() - 1);
        }
        //上传封面图
        if (selectListFm != null&&selectListFm.size() != 0) {
            ArrayList<String> list=new ArrayList<>();
            // Styles 1 and 2 upload only the first cover, even if more images remain from
            // three-pic mode. Style 3 uploads every held path.
            if (cardstyle==1||cardstyle==2){
                    list.add(selectListFm.get(0).getPath());
            }else {
                for (LocalMedia media:selectListFm){
                    list.add(media.getPath());
                }
            }
            // The upload uses flag 3. The flag 3 branch of loadSuccess sends the release request
            // once the server paths are known.
            if(list.size()>0) {
                mPresenter.requestUploadPicFile(3,list);
            }
        }
    }

    private void initListener() {
        // Routes every clickable row, image and toolbar entry to this onClick. It also attaches
        // the summary watcher and the switch listener.
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        rlUpTime.setOnClickListener(this);
        rlDownLineTime.setOnClickListener(this);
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
        // Turning the switch off hides the release-time row and sets the flag to "0". A time
        // picked earlier stays in the text view but is no longer sent.
        sRegularOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rlUpTime.setVisibility(View.VISIBLE);
                    enableontimeonline="1";
                } else {
                    rlUpTime.setVisibility(View.GONE);
                    enableontimeonline="0";
                }
            }
        });
    }

    //当前是否可见
    boolean isViewShowReally(View view) {
        // Returns true only for a non-null VISIBLE view with some part on screen, as
        // getGlobalVisibleRect reports. It returns false for null, INVISIBLE or GONE views.
        if(view != null && view.getVisibility() == View.VISIBLE){
            Rect rect = new Rect();
            return view.getGlobalVisibleRect(rect);
        }
        return false;
    }
    public void init() {
        //是否开启快速发布
        if (LoginUtils.getEnableQuickPublish()!=null&&LoginUtils.getEnableQuickPublish().equals("true")){
            llZhijiefabu.setVisibility(View.VISIBLE);
        }else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        themeId = R.style.picture_default_style;
        // Binds each picker to its text view through TimeUtils.initTimerPicker. onClick shows
        // these pickers later.
        mDatePicker = TimeUtils.initTimerPicker(this,mDatePicker,tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this,mDatePickerTwo,tvCutoffTime);

        //编辑人
        etEditors.setText(LoginUtils.getF_RealName()==null?"":LoginUtils.getF_RealName());

        // Both picture grids get four-column layouts. Only recyclerpicturetwo receives an adapter
        // here, and that adapter starts on selectListFm with a maximum of 1.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager2);
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        // Requests the auditor list with flag 4. Until it arrives, release submits without the
        // selection dialog.
        mPresenter.requestNextStepAuditors(4,"");
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews from selectListFm at the tapped position, using the same theme as the
                // gallery.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(ImageTextReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });


        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager);
        selectColumnsAdapter=new SelectColumnsAdapter(this,selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        // Removes the column from the shared list. No id field needs updating because submitData
        // rebuilds columnsId from this list.
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutmanager2);
        selectActivityAdapter=new SelectActivityAdapter(this,selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                // Removing the only activity also clears its type and id; activityId is
                // rebuilt only when an activity is present at submit time.
                activityType="";
                activityId="";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });

    }
    /**
     * Logs the summary text at each edit phase. afterTextChanged also computes the remaining count
     * against MAX_NUM.
     */
    TextWatcher watcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            Log.i("onTextChanged",s.toString());
        }
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged",s.toString());
        }
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged",s.toString());
            int num=MAX_NUM-s.length();
        }
    };
    /**
     * Opens the image gallery with the current cap and at least one image. The current selection
     * is preselected. Files under 100 KB are not compressed, and the result returns under request
     * code 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(ImageTextReleaseActivity.this)
                    .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)// 主题样式
                    .maxSelectNum(maxSelectNumFm)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectListFm)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);//结果回调onActivityResult code
        }
    };

    /**
     * Only RESULT_OK results are handled. A cancelled picker leaves all state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode==RESULT_OK) {
            switch (requestCode) {
                // Splits names and ids on commas and pairs them by index. The id string must have
                // at least as many parts as the name string. For example, names "News,Sports" with
                // ids "3,9" give two beans. If no names come back, the old list stays but
                // columnsId keeps the new value until submit rebuilds it.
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
                case 123:
                    // Replaces the list reference itself. The adapter is handed the new list, and
                    // preview and submit read the new selection.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 300://富文本
                    // Non-empty HTML is rendered in the WebView, which takes the place of the
                    // plain description field. Empty HTML swaps the field back and leaves the
                    // preview unavailable.
                    richeditorhtml = data.getStringExtra("input_text");
                    if (richeditorhtml != null && richeditorhtml.length() > 0) {
                        initWebView(richeditorhtml,wvDescribe);
                        wvDescribe.setVisibility(View.VISIBLE);
                        etDescribe.setVisibility(View.GONE);
                    } else {
                        wvDescribe.setVisibility(View.GONE);
                        etDescribe.setVisibility(View.VISIBLE);
                    }
                    break;
                case RELATEDTASKS:
                    // Stores the chosen task id for the release request and shows its title in the
                    // row.
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case ACTIVITY:
                    // Appends the chosen activity and records its type. The result must carry a
                    // "selectActivity" bundle, or the getSerializable call throws.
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
     * Prepends style blocks that force images and videos to full width, then loads the HTML with a
     * null base URL. JavaScript is enabled so the page can use the bridge registered below.
     */
    @Override
    public void initWebView(String data,WebView mWebView) {
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // Exposes WebDataActivity.AndroidJavaScript to page scripts under the name "android".
        mWebView.addJavascriptInterface(new WebDataActivity.AndroidJavaScript(getApplication()), "android");//添加js监听 这样html就能调用到android
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        String diary = "</Div>" + "<head><style>img{ width:100% !important;}</style></head>" + data;
        diary = "</Div>" + "<head><style>video{ width:100% !important;}</style></head>" + diary;
        mWebView.loadDataWithBaseURL(null, diary, "text/html", "utf-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //butterknife bind
        ButterKnife.bind(this);
    }
    /**
     * Stops location updates while the screen is paused. startLocation is called only from
     * initMap, which runs on a permission grant.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }

    /**
     * Stops and destroys the location client and clears the field, so no listener outlives the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseClient();
    }
    // 销毁定位
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
    /**
     * Holds a Context for a JavaScript bridge. returnAndroid exits early on an empty name.
     */
    private class AndroidJavaScript {
        Context mContxt;
        public AndroidJavaScript(Context mContxt) {
            this.mContxt = mContxt;
        }
        @JavascriptInterface
        public void returnAndroid(String name) {
            if (name.isEmpty() || name.equals("")) {
                return;
            }
        }
    }
}
