/*
 * Drives the form for creating an audio on-demand manuscript. It collects a title, subtitle,
 * summary, columns, an optional activity, shelf times, cover images and one audio file, and it
 * tracks the device location for the address and coordinate fields. On submit or save, submitData
 * checks the form and hands the files to the VideoReleasePresenter for upload. The presenter
 * answers through loadSuccess with a numeric flag, and the cover-upload answer (flag 2) sends the
 * release request (flag 5). The shared lists linkcontent and thumbnaillist collect the uploaded
 * paths between these calls, and submitData empties them at the start of each attempt.
 */
package com.raltatec.crydcb.ui.act.audioreleaseondemand;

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
import com.raltatec.crydcb.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectOnDemandListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.act.videoplay.AudioHtmlPlayLookActivity;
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
 * Implements VideoReleaseView so the presenter can report upload, auditor and release results
 * through loadSuccess, loadFail, loadEmpty and onProgress. Implements AMapLocationListener so the
 * location client delivers each fix to onLocationChanged.
 */
public class AudioOnDemandReleaseActivity extends BaseProgressActivity<VideoReleasePresenter> implements VideoReleaseView ,AMapLocationListener {
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;

    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;

    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;

    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;

    @BindView(R.id.ll_fileselect)
    LinearLayout llFileselect;
    @BindView(R.id.ll_ty)
    LinearLayout llTy;

    /**
     * Grid bound to selectList, which holds the single audio item (local file or library entry).
     */
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;//视频

    /**
     * Grid bound to selectListFm. How many covers it accepts depends on cardstyle.
     */
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;//封面

    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;

    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.tv_release)
    TextView tvRelease;

    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;

    @BindView(R.id.tv_address)
    TextView tvAddress;




    /**
     * adapterone renders selectList with a cap of maxSelectNum. adaptertwo renders selectListFm
     * with a cap that the card-style options switch between 1 and 3.
     */
    private GridImageAdapter adapterone;
    private GridImageAdapter adaptertwo;


    /**
     * Last reverse-geocoded address from onLocationChanged, sent with the release request. It
     * stays null until the first successful fix.
     */
    private String address;//地址


    @Override
    protected VideoReleasePresenter createPresenter() {
        return new VideoReleasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the atlas release layout. initData hides the sections that do not apply to audio.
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


        // Sets the title and a right-hand save action. Clicks on that action arrive in onClick as
        // R.id.tv_right and save the form as a draft.
        setShowTitle(true,getResources().getString(R.string.audio_ondemand_distribution),true,getResources().getString(R.string.save),
                false,getResources().getString(R.string.save));



    }

    @Override
    protected void initData() {

        // Requests location permission first. The result comes back through dealAgreenPermission,
        // which starts location, or dealRefusePermission, which only shows a tip.
        mPresenter.startRequestLocationPermission(this);

        tvTasktitle.setVisibility(View.GONE);



        llTy.setVisibility(View.GONE);

        etDescribe.setVisibility(View.GONE);

        // Hides the watermark, file-source and related-task rows, so showwatermark,
        // videolibrayorlocalvideo and taskid keep their defaults unless their handlers are reached
        // another way.
        rlShuiyin.setVisibility(View.GONE);//音频点播 隐藏水印


        llFileselect.setVisibility(View.GONE);//音频点播 隐藏选择视频库 or本地视频的ll

        rlRelatedTasks.setVisibility(View.GONE); //隐藏相关任务

        // The address view is hidden, but onLocationChanged still writes into it and records the
        // address field.
        tvAddress.setVisibility(View.GONE);
        setHint();

        // init must run before initListener and before any click, because onClick and the pickers
        // use adapterone, adaptertwo and the date pickers that init creates.
        init();
        initListener();

    }

    /**
     * Sets the hint text of the four inputs to a fixed 14 size. The second argument of
     * AbsoluteSizeSpan makes it density-independent, so the hint stays smaller than typed text on
     * any screen.
     */
    public void setHint(){

        SpannableString s = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString sfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString sabstract = new SpannableString(getResources().getString(R.string.please_enter_summary));
        SpannableString sdescription = new SpannableString(getResources().getString(R.string.please_enter_description));

        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
        s.setSpan(ass, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sfutitle.setSpan(ass, 0, sfutitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sabstract.setSpan(ass, 0, sabstract.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sdescription.setSpan(ass, 0, sdescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(s);
        etFuTitle.setHint(sfutitle);
        etAbstract.setHint(sabstract);
        etDescribe.setHint(sdescription);

    }

    /**
     * Latest latitude and longitude as strings. They stay null until the first successful fix, and
     * locationPoint uses their emptiness to detect that.
     */
    private String mLat;
    private  String mLng;
    private String locationPoint() {
        // Gives "longitude,latitude", for example mLng "120.1" and mLat "30.2" give "120.1,30.2".
        // Before any fix it gives an empty string.
        return TextUtils.isEmpty(mLat)?"":mLng+","+mLat;
    }

    /**
     * Creates the client and its options only once, then starts location on every call. Continuous
     * mode with a 1000 ms interval keeps onLocationChanged firing until onPause stops it or
     * releaseClient destroys the client.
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
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置为连续定位
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(1*1000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            // 启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            // Any failure here is only logged, so the coordinates stay empty and the release
            // request is sent with an empty point.
            Log.d("result", "Exception::::initMap::");
        }
    }

    /**
     * Assigned in init to the picture selector's default style and used by both pickers and the
     * cover preview.
     */
    private int themeId;

    private CustomDatePicker mDatePicker;
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mDatePickerTwo;
    /**
     * Audio selection. maxSelectNum limits it to one item, whether picked from the gallery or from
     * the library screen.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;
    /**
     * Cover images. It may hold up to three while the three-picture style is chosen, and
     * submitData uses only the first for styles 1 and 2.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    private int maxSelectNumFm= 1;
    /**
     * chooseMode opens the gallery on images for covers, and chooseModeAudio opens it on audio
     * files for the main item.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeAudio = PictureMimeType.ofAudio();


    SelectActivityAdapter selectActivityAdapter;
    SelectColumnsAdapter selectColumnsAdapter;


    /**
     * Character cap on the summary, enforced by watcher and shown in tvNum.
     */
    int MAX_NUM = 80;

    /**
     * Card style: 1 small picture, 2 big picture, 3 three pictures. It is set by the ll_* options
     * in onClick and sent as a string in the release request.
     */
    int cardstyle = 1;

    /**
     * Toggled between 0 and 1 by the watermark row.
     */
    int showwatermark=0;


    @Override
    public void dealAgreenPermission(int code) {
        // Location starts whatever the granted code is. Only code 1 also clears the picture
        // selector's cache directory.
        initMap();
        if (code==1){
            //权限动态获取成功的操作
            PictureFileUtils.deleteCacheDirFile(this);
        }

    }

    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }


    //监听自动定位事件
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            // A null fix and a fix with a non-zero error code are only logged and leave the
            // address and coordinates untouched.
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::"+amapLocation.getAddress());
                    //显示并记录位置信息
                    tvAddress.setText(amapLocation.getAddress());
                    address=amapLocation.getAddress();
                    // The first successful fix fills the coordinates. Every later fix overwrites
                    // them, so locationPoint always reflects the most recent position.
                    if (TextUtils.isEmpty(mLat)){
                        Log.d("result", "第一次上报位置：：：：：：：："+amapLocation.getAddress());

                        mLat=String.valueOf(amapLocation.getLatitude());
                        mLng= String.valueOf(amapLocation.getLongitude());

                    }else {
                        // The stored strings are parsed back to doubles. A parse failure would
                        // fall into the outer catch and only be logged.
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        float distance = AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);
                        Log.d("result", "上报位置distance>50：：：：：：：："+amapLocation.getAddress());
                        mLat=String.valueOf(amapLocation.getLatitude());
                        mLng= String.valueOf(amapLocation.getLongitude());
                        tvAddress.setText(amapLocation.getAddress());
                    }
                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()=="+amapLocation.getErrorCode());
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
     * Results of the current submit attempt: linkcontent holds the uploaded or library audio
     * entries and thumbnaillist the uploaded covers. submitData clears both so a retry does not
     * send duplicates.
     */
    List<FileContentBean> linkcontent=new ArrayList<>();//上传文件的list-FileContentBean
    List<FileFMBean> thumbnaillist=new ArrayList<>();//上传文件的list-FileFMBean

    @Override
    public void loadFail(Object object, int flag) {

        // Expects the presenter to pass the error message as a String and shows it centred.
        CustomToast.showShortGravityCenter((String)object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 1 is the result of the combined audio-and-cover upload. Each returned path becomes
        // a content entry with the other fields empty, and this branch sends no release itself.
        if (flag==1){
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean:list) {
                FileContentBean info=new FileContentBean("", "", bean.getFilepath(), "");
                linkcontent.add(info);
            }

        }else if (flag==2){
            // Flag 2 is the cover upload. Covers become thumbnail entries, and a library item
            // (source 0) adds its own entry from videoid and pathshangchuan before the release
            // request is sent under flag 5.
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean:list) {
                FileFMBean info=new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(info);
            }

            //表示是在视频库选择的
            if(videolibrayorlocalvideo==0){
                FileContentBean info=new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(info);
            }
            // The form is read again at this moment, so edits made during the upload are included.
            // status is "1" for submit or "0" for draft, as onClick set it.
            mPresenter.requestRelease(5, "", "7", "7", status, etTitle.getText().toString(),
                    etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId,
                    etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle+"",
                    tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address, locationPoint(),
                    taskid,linkcontent,thumbnaillist,isrelease,notifiedusers, activityType, activityId);

        }else if (flag==4) {
            // Flag 4 answers the auditor request made in init. The list feeds the reviewer dialog
            // shown on submit.
            List<NextStepAuditorsBean> list = (List<NextStepAuditorsBean>) object;
            nextStepAuditorsBeans=list;
        }else if (flag==5){
            // Flag 5 is a successful release. The new manuscript id (getCid) and from=my are
            // passed to the audio detail screen.
            CustomToast.showShortGravityCenter("新增音频点播稿件成功");
            ManuscriptdAddSuccessBean info = (ManuscriptdAddSuccessBean) object;
            Bundle bundle=new Bundle();
            bundle.putString("manuscriptdid",info.getCid());
            bundle.putString("from","my");
            readyGoThenKill(AudioDetailLookOnDemandActivity.class, bundle);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // A release that returns an empty body is still reported as success, and the screen closes
        // without opening the detail view.
        if (flag==5){

            CustomToast.showShortGravityCenter("新增音频点播稿件成功");
            finish();

        }
    }

    @Override
    public void onProgress(final int progress) {
        // Progress text is shown only for local uploads, which opened the video-style dialog.
        // runOnUiThread moves the dialog update onto the main thread whichever thread reports
        // progress.
        if (videolibrayorlocalvideo==1){
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    promptDialog.setMessage("文件上传中\n("+progress+"%)");
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submit sets status "1". With direct publish on it submits at once. Otherwise, if
            // auditors were loaded, a dialog lets the user pick one (its id goes into
            // notifiedusers) or cancel, and both paths still submit.
            case R.id.tv_release://提交
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                status="1";
                if (isrelease.equals("true")){
                    submitData();
                }else {
                    if(nextStepAuditorsBeans!=null&&nextStepAuditorsBeans.size()>0){
                        DialogUtils.showSelectPeopleDialog(AudioOnDemandReleaseActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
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
                    }else {
                        submitData();
                    }
                }


                break;
            case R.id.rl_column://栏目
                // Opens the multi-column picker with the current selection so it can pre-check
                // items. The request code COLUMNS routes the answer in onActivityResult.
                Bundle bundlecolumn1 = new Bundle();
                bundlecolumn1.putInt("columns", 100);
                bundlecolumn1.putString("type", "audio");
                bundlecolumn1.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, COLUMNS,bundlecolumn1);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column://引用线索栏目
                // The citation column is a single choice. Its name and id come back under
                // CITATIONCOLUMNS and are not shown as a list.
                Bundle bundlecolumn2 = new Bundle();
                bundlecolumn2.putInt("columns",200);
                bundlecolumn2.putString("type", "audio");
                readyGoForResult(ColumnsMoreSelectOnDemandListActivity.class, CITATIONCOLUMNS,bundlecolumn2);
                break;
            // Small-picture style caps covers at 1. If more were chosen, the grid shows only the
            // first while selectListFm keeps them all. For example, three covers followed by a
            // switch to small shows one, and switching back to three shows all three again.
            case R.id.ll_smallpic:

                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle=1;

                maxSelectNumFm=1;
                adaptertwo.setSelectMax(maxSelectNumFm);

                if (selectListFm!=null&&selectListFm.size()>1){
                    List<LocalMedia> listtwo = new ArrayList<>();
                    listtwo.add(selectListFm.get(0));
                    adaptertwo.setList(listtwo);
                }
                adaptertwo.notifyDataSetChanged();

                break;
            // Big-picture style uses the same 1-cover cap and trimming as the small style and
            // differs only in the cardstyle value 2.
            case R.id.ll_bigpic:

                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle=2;

                maxSelectNumFm=1;
                adaptertwo.setSelectMax(maxSelectNumFm);

                if (selectListFm!=null&&selectListFm.size()>1){
                    List<LocalMedia> listtwo = new ArrayList<>();
                    listtwo.add(selectListFm.get(0));
                    adaptertwo.setList(listtwo);

                }
                adaptertwo.notifyDataSetChanged();




                break;
            // Three-picture style raises the cap to 3 and puts the full selectListFm back into the
            // grid when it holds more than one cover.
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
            case R.id.rl_shuiyin://水印
                if (showwatermark==0){
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark=1;
                }else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark=0;
                }

                break;
            // Switching the audio source empties the selection, because library items and local
            // files are uploaded and previewed in different ways.
            case R.id.ll_videolibray:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);
                videolibrayorlocalvideo=0;

                //切换。清空选中视频文件
                selectList.clear();
                adapterone.setList(selectList);
                adapterone.notifyDataSetChanged();
                break;
            case R.id.ll_localvideo:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_no);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_yes);
                videolibrayorlocalvideo=1;

                //切换。清空选中视频文件
                selectList.clear();
                adapterone.setList(selectList);
                adapterone.notifyDataSetChanged();

                break;

            // The picker opens at the time already shown in the field, or at the current time when
            // the field is empty.
            case R.id.rl_up_time://上架时间
                if (tvReleaseTime.getText().toString().isEmpty()){
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                }else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.rl_downline_time://下架时间
                if (tvCutoffTime.getText().toString().isEmpty()){
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                }else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }

                break;
            // isrelease is kept as the string "true" or "false" and is passed unchanged in the
            // release request.
            case R.id.rl_zhijiefabu://直接发布
                if (isrelease.equals("false")){
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease="true";
                }else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease="false";
                }
                break;
            // Saving a draft is refused while direct publish is on, because a draft cannot be
            // published directly. Otherwise it submits with status "0".
            case R.id.tv_right:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                if (isrelease.equals("true")){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));//请点击提交按钮
                    return;
                }
                status="0";//草稿
                submitData();

                break;
            // Only one activity may be linked. The user must delete the current one in the list
            // before picking another.
            case R.id.rl_activity:
                if (selectActivityList!=null&&selectActivityList.size()>0){
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                }else {
                    Bundle bundlecolumnactivity = new Bundle();
                    bundlecolumnactivity.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY,bundlecolumnactivity);
                }

                break;
            default:
                break;
        }
    }


    /**
     * Audio source: 1 is a local file (the default) and 0 is a library item. It chooses the
     * picker, the preview, the progress dialog and which upload call submitData makes.
     */
    int videolibrayorlocalvideo=1;//1:本地视频  0：视频库


    /**
     * Checks the title, audio, columns and cover in that order, and the first missing item shows
     * its message and stops. It then picks a dialog, builds the id strings and starts the upload.
     * The release itself is sent later from loadSuccess.
     */
    public void submitData() {


        linkcontent.clear();
        thumbnaillist.clear();


        if (etTitle.getText().toString().isEmpty()){

            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));//请输入标题
            return;
        }
        if (selectList==null||selectList.size()==0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));//请选择视频
            return;
        }
        if (selectColumnsList==null||selectColumnsList.size()==0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));//请选择栏目
            return;
        }
        if (selectListFm==null||selectListFm.size()==0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));//请选择封面图
            return;
        }


        if (videolibrayorlocalvideo==1){
            showSubmitingVideoDialog();
        }else {

            showSubmitingDialog();
        }

        //需要先上传视频 图片

        columnsId="";
        for (SelectColumnsBean info:selectColumnsList) {

            columnsId+=info.getId()+",";
        }
        columnsId = columnsId.substring(0,columnsId.length()-1);

        if (selectActivityList!=null&&selectActivityList.size()>0){
            // activityId is rebuilt only when an activity is chosen. If the user deletes it, the
            // field is cleared.
            activityId="";
            for (VoteListBean info:selectActivityList) {
                activityId+=info.getF_VoteId()+",";
            }
            activityId = activityId.substring(0,activityId.length()-1);
        }

        // The validation above guarantees both lists are non-empty, so this branch is the one that
        // runs.
        if (selectList!=null&&selectList.size()!=0&&selectListFm!=null&&selectListFm.size()!=0){
            //两个都有

            ArrayList<String> listone = new ArrayList<>();

            // Library items are already on the server, so listone stays empty for source 0 and
            // only local paths are uploaded.
            if (videolibrayorlocalvideo==1) {
                for (LocalMedia media : selectList) {
                    listone.add(media.getPath());
                }
            }

            ArrayList<String> listtwo = new ArrayList<>();
            // Styles 1 and 2 upload only the first cover, even if more remain in selectListFm from
            // an earlier three-picture choice.
            if(cardstyle==1||cardstyle==2){


                listtwo.add(selectListFm.get(0).getPath());



            }else {
                for (LocalMedia media : selectListFm) {
                    listtwo.add(media.getPath());
                }
            }





            if(listtwo.size()>0){

                //表示是通过本地上传的视频
                if (videolibrayorlocalvideo==1){
                    // A local source uploads audio and covers together under flag 1. A library
                    // source uploads only the covers under flag 2, whose handler then sends the
                    // release.
                    mPresenter.requestUploadPicAndVideoFile(1,listone, listtwo);
                }else {
                    //表示是通过视频库选择的视频  --  只需要把封面图图片上传
                    mPresenter.requestUploadPicFile(2, listtwo);
                }



            }

        }else if (selectList!=null&&selectList.size()>0){
            ArrayList<String> list = new ArrayList<>();
            for (LocalMedia media : selectList) {
                list.add(media.getPath());
            }
            if(list.size()>0){
                mPresenter.requestUploadPicFile(3, list);
            }
        }

    }



    private void initListener() {


        // tv_right and tv_righttwo come from the base toolbar. Only tv_right has a case in
        // onClick, and tv_righttwo falls to default.
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);

        rlUpTime.setOnClickListener(this);
        rlDownlineTime.setOnClickListener(this);

        rlShuiyin.setOnClickListener(this);


        tvRelease.setOnClickListener(this);

        // Both the option icons and their rows get this listener, but onClick acts only on the row
        // ids.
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


        // Only the summary has a length limit, and tvNum is its counter.
        etAbstract.addTextChangedListener(watcher);

    }


    TextWatcher watcher =  new TextWatcher() {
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
            // Text past MAX_NUM is cut off. For example, pasting 85 characters deletes 80 to 85
            // and leaves 80, and the counter shows "80/80". The delete fires the watcher again
            // with length 80, which passes unchanged, so the cutting does not loop.
            if (s.length()>MAX_NUM){

                s.delete(MAX_NUM,s.length());

                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));//内容超过最大字数限制
            }
            int num=MAX_NUM-s.length();
            tvNum.setText(s.length()+"/"+MAX_NUM);
        }
    };



    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Request codes for the picker screens. 123 (covers), 188 (gallery audio) and 124 (library
     * audio) are written as literals elsewhere, and they must stay distinct from these for
     * onActivityResult to route answers correctly.
     */
    private final int COLUMNS=100;
    private final int CITATIONCOLUMNS=200;
    private final int RELATEDTASKS=300;
    private final int ACTIVITY=500;
    /**
     * Names and ids returned by the column pickers. columnsId is overwritten again in submitData
     * from selectColumnsList.
     */
    private String columnsName="";
    private String columnsId="";
    private String citationColumnsName="";
    private String citationColumnsId="";

    public void init() {


        // The direct-publish row is shown only when the stored login setting equals "true".
        if (LoginUtils.getEnableQuickPublish()!=null&&LoginUtils.getEnableQuickPublish().equals("true")){
            llZhijiefabu.setVisibility(View.VISIBLE);
        }else {
            llZhijiefabu.setVisibility(View.GONE);
        }


        themeId = R.style.picture_default_style;
        // Each picker is tied to its text view. The chosen time is written there and read back as
        // text for the release request.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker,tvReleaseTime);

        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo,tvCutoffTime);

        // Pre-fills the editor field with the logged-in user's real name, or leaves it empty.
        etEditors.setText(LoginUtils.getF_RealName()==null?"":LoginUtils.getF_RealName());
        //参数：上下文，span由几个格子组成，
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
        // Both grids use 4 columns and the same item type. Each has its own add-click listener, so
        // the add tile opens a different picker for each.
        adapterone = new GridImageAdapter(this,onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);

        adaptertwo = new GridImageAdapter(this,onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);

        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);

        //请求下一步审核人
        mPresenter.requestNextStepAuditors(4, "");


        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // A library item is played from the preview server prefix plus pathshangchuan. A
                // local file is opened in the picture selector's external audio player by its
                // path.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    if(videolibrayorlocalvideo==0){
                        Intent intent=new Intent(AudioOnDemandReleaseActivity.this, AudioHtmlPlayLookActivity.class);
                        intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP()+pathshangchuan);
                        startActivity(intent);

                    }else {

                        PictureSelector.create(AudioOnDemandReleaseActivity.this).externalPictureAudio(media.getPath());

                    }
                }

            }
        });


        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // Opens the full-screen cover preview at the tapped position over the current
                // selectListFm.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(AudioOnDemandReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }

            }
        });



        //选择的栏目列表
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager);
        // The adapter shares selectColumnsList, so removing an entry in the delete callback
        // changes the data that submitData reads.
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




        //选择的活动列表
        LinearLayoutManager layoutmanagertwo = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutmanagertwo);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                //清除分类
                activityType = "";
                activityId = "";
                // Emptying the shared list also makes the next tap on the activity row open the
                // picker again.
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();

            }
        });

    }




    /**
     * The add tile on the audio grid opens the gallery in audio mode (one item, result code 188)
     * for a local source. For a library source it opens the library screen (result code 124) with
     * where=videorelease.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册 以下是例子：不需要的api可以不写
            if(videolibrayorlocalvideo==1){
                PictureSelector.create(AudioOnDemandReleaseActivity.this)
                        .openGallery(chooseModeAudio)
                        .theme(themeId)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .selectionMedia(selectList)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩

                        .forResult(188);

            }else {
                Bundle bundlecolumn1 = new Bundle();
                bundlecolumn1.putString("where", "videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124,bundlecolumn1);

            }
        }
    };

    /**
     * The add tile on the cover grid opens the image gallery with the cap set by the current card
     * style, and the result returns under 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册 以下是例子：不需要的api可以不写
            PictureSelector.create(AudioOnDemandReleaseActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectListFm)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);
        }
    };



    /**
     * Auditors loaded under flag 4. An empty list skips the reviewer dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans=new ArrayList<>();
    List<SelectColumnsBean>  selectColumnsList=new ArrayList<>();
    List<VoteListBean>  selectActivityList=new ArrayList<>();
    /**
     * Server path of the chosen library item, used for its release entry and its preview URL.
     */
    String pathshangchuan;
    String videoid;
    /**
     * "1" for submit, "0" for draft. It is set just before submitData and read when the release
     * request is built.
     */
    String status;
    String isrelease = "false";
    /**
     * Id of the auditor picked in the submit dialog. It is empty unless the user confirmed a
     * choice.
     */
    String notifiedusers = "";

    //最多选择一个
    String activityType = "";
    String activityId = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are handled, and each branch reads extras from data directly.
        if (resultCode == RESULT_OK) {
            // The column picker returns comma-separated names and ids that match by position. For
            // example, "A,B" and "1,2" give two entries, A/1 and B/2. An empty name string leaves
            // the current list as it was.
            if (requestCode == COLUMNS) {
                List<String> listname =null;
                List<String> listid = null;

                columnsName = data.getStringExtra("name");
                columnsId = data.getStringExtra("id");
                if (columnsName!=null&&columnsName.length()>0){

                    listname = Arrays.asList(columnsName.split(","));
                }
                if (columnsId!=null&&columnsId.length()>0){

                    listid= Arrays.asList(columnsId.split(","));
                }

                if (listname!=null&&listname.size()>0){


                    selectColumnsList.clear();

                    for (int i = 0; i <listname.size() ; i++) {

                        SelectColumnsBean info = new SelectColumnsBean();
                        info.setName(listname.get(i));
                        info.setId(listid.get(i));
                        selectColumnsList.add(info);

                    }
                }

                selectColumnsAdapter.notifyDataSetChanged();
            }else if (requestCode == CITATIONCOLUMNS) {
                // The citation column name is shown directly. Its id is sent as citationColumnsId.
                citationColumnsName = data.getStringExtra("name");
                citationColumnsId = data.getStringExtra("id");
                tvCitationColumn.setText(citationColumnsName);
            }else if (requestCode == RELATEDTASKS) {
                tasktitle = data.getStringExtra("title");
                taskid = data.getStringExtra("taskid");
                tvRelatedTasks.setText(tasktitle);
            }else if (requestCode == ACTIVITY) {
                // Appends the chosen activity. The check in onClick ensures the list was empty
                // before the picker opened.
                activityType = data.getStringExtra("activityType");
                VoteListBean info = (VoteListBean) data.getBundleExtra("selectActivity").getSerializable("selectActivity");
                selectActivityList.add(info);
                selectActivityAdapter.notifyDataSetChanged();
            }else {
                switch (requestCode) {
                    case 123:
                        // 图片选择
                        selectListFm = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectListFm) {
                            Log.i("图片-----》", media.getPath());

                        }
                        adaptertwo.setList(selectListFm);
                        adaptertwo.notifyDataSetChanged();
                        break;
                    case 188:
                        // 音频选择
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectList) {
                            Log.i("图片-----》", media.getPath());
                        }
                        adapterone.setList(selectList);
                        adapterone.notifyDataSetChanged();

                        break;
                    case 124:
                        // A library choice becomes a LocalMedia whose path is the preview-prefixed
                        // cover, typed video/mp4. Its duration is seconds times 1000, so a time of
                        // 90 gives 90000 ms. videoid and pathshangchuan keep the server identity
                        // for the release entry.
                        pathshangchuan=data.getStringExtra("path");
                        LocalMedia info = new LocalMedia();
                        info.setPath(AppFilePreViewIP.getFilePreViewIP()+data.getStringExtra("pathfm"));
                        info.setPictureType("video/mp4");
                        info.setDuration(data.getIntExtra("time",0)*1000L);
                        videoid=data.getStringExtra("id");
                        selectList.add(info);
                        adapterone.setList(selectList);
                        adapterone.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the continuous updates while the screen is not in the foreground.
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

    //定位
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Stops and destroys the client and then nulls it, so a later initMap would build a fresh one.
     */
    private void releaseClient() {

        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }


    }

    /**
     * Title and id from the related-task picker. taskid is sent in the release request and stays
     * null if no task was picked.
     */
    String tasktitle;
    String taskid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's inflated views.
        ButterKnife.bind(this);
    }
}
