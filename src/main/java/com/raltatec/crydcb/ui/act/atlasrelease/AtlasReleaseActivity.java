/*
 * Collects an image gallery post (title, subtitle, summary, pictures with captions, cover images,
 * columns, an optional task and activity, times, watermark and location) and submits it through
 * AtlasReleasePresenter. Views are bound by ButterKnife, every registered tap goes through
 * onClick, and the picker screens report back through onActivityResult, which fills the selection
 * lists. submitData checks the form, joins the column and activity ids, and asks the presenter to
 * upload the local files. loadSuccess then handles results by flag: uploaded gallery files become
 * linkcontent, uploaded covers become thumbnaillist, and then requestRelease is called. The AMap
 * location client starts once permission is granted, keeps tvAddress, address and the coordinates
 * current, stops on pause and is released on destroy.
 */
package com.raltatec.crydcb.ui.act.atlasrelease;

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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdAddSuccessBean;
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
import com.raltatec.crydcb.ui.adapter.issuance.SelectColumnsAdapter;
import com.raltatec.crydcb.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;
import com.raltatec.crydcb.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter's view, receiving callbacks through loadSuccess, loadFail and loadEmpty
 * with an integer flag that says which request finished. It also acts as the AMap listener that
 * receives location fixes.
 */
public class AtlasReleaseActivity extends BaseActivity<AtlasReleasePresenter> implements AtlasReleaseView, AMapLocationListener {
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.activityandvote)
    LinearLayout activityandvote;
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
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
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
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.iv_ty)
    ImageView ivTy;
    @BindView(R.id.ll_ty)
    LinearLayout llTy;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;

    /**
     * Shows selectColumnsList with a delete button on each row. Deleting a row removes it from
     * that list, which submitData reads to build columnsId.
     */
    SelectColumnsAdapter selectColumnsAdapter;


    /**
     * Holds only the result of the most recent gallery pick. onActivityResult replaces it on each
     * pick, so it never holds the full gallery.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Holds the full gallery. Each pick is appended here, and this is the list that adapterone
     * shows, that previews open, that saveEditData writes captions into and that submitData
     * uploads.
     */
    private List<LocalMedia> selectListnew = new ArrayList<>();

    private GridImageTextAdapter adapterone;
    /**
     * Passed to the picker as the limit for a single gallery pick.
     */
    private int maxSelectNum = 9;
    /**
     * Holds the cover pictures. Each cover pick replaces this list with the picker's result
     * instead of appending to it.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    private GridImageAdapter adaptertwo;
    /**
     * Set to 1 for the small and big card styles and to 3 for the three-picture style. It is
     * passed to adaptertwo and to the cover picker.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Read only in afterTextChanged of the summary watcher.
     */
    int MAX_NUM = 80;
    private CustomDatePicker mDatePicker, mDatePickerTwo;
    private int themeId;
    private CustomDatePicker mTimerPicker;
    /**
     * Stores the card style: 1 for small picture, 2 for big picture, 3 for three pictures. It is
     * sent as a string in requestRelease and decides how many cover paths submitData uploads.
     */
    int cardstyle = 1;
    /**
     * Toggles between 0 and 1 through rl_shuiyin and is sent as "0" or "1".
     */
    int showwatermark = 0;
    /**
     * Set to "1" by the release button and to "0" by the toolbar save button just before
     * submitData runs, then sent in requestRelease.
     */
    String status;
    /**
     * Holds the direct-publish switch as the string "true" or "false". When it is "true", the
     * release button skips the reviewer dialog and the save button is refused.
     */
    String isrelease = "false";
    // 定位需要的声明
    private AMapLocationClient mlocationClient;//定位发起端
    private AMapLocationClientOption mLocationOption;//定位参数
    /**
     * Holds the last address from the location client and is sent in requestRelease. It stays null
     * until the first successful fix.
     */
    private String address;

    public AtlasReleaseActivity() {
    }

    @Override
    protected AtlasReleasePresenter createPresenter() {
        return new AtlasReleasePresenter(this);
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
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.atlasrellease),

                true, getResources().getString(R.string.save),
                false, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        mPresenter.startRequestLocationPermission(this);
        setHint();
        init();
        initListener();
    }

    /**
     * Sets the hints of the four text inputs with a smaller size than the typed text.
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.please_enter_description));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_summary));
        // A single span object is applied to all four hint strings. The second argument, true,
        // makes 14 a size in dip instead of pixels.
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
     * Hold the coordinates as strings. They stay null until the first successful fix, which is how
     * onLocationChanged tells the first fix from later ones.
     */
    private String mLat;
    private String mLng;

    /**
     * Builds the point as longitude first. For example, lat 30.5 and lng 114.3 give "114.3,30.5".
     * Before any fix it returns an empty string, so requestRelease receives "".
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * Creates and configures the client only on the first call and starts it on every call. Any
     * exception is caught and logged, so a failed start leaves the form usable but without a
     * location.
     */
    private void initMap() {
        try {
            //初始化定位
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否只定位一次
                mLocationOption.setOnceLocation(false);
                // With onceLocation set to false, the client keeps calling onLocationChanged about
                // every 1000 ms until it is stopped in onPause or releaseClient.
                mLocationOption.setInterval(1000);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }

            //启动定位
            mlocationClient.startLocation();
        } catch (Exception ex) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    /**
     * Runs when permission request code 1 is granted. It starts location updates and clears the
     * picture library's cache of compressed and cropped images.
     */
    @Override
    public void dealAgreenPermission(int code) {
        if (code == 1) {
            //地图
            initMap();
            /**
             * 清除压缩和裁剪图片缓存
             */
             PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        //权限拒绝
        showPermissionTip();
    }

    /**
     * An error code of 0 is AMap's success value. Each successful fix updates tvAddress and the
     * address field. Failures and exceptions are only logged, so the last good values stay in
     * place.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    Log.d("result", "success::::::" + amapLocation.getAddress());

                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    // On the first fix the coordinates are only stored.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "\u7b2c\u4e00\u6b21\u4e0a\u62a5\u4f4d\u7f6e\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());

                    } else {
                        // On later fixes the stored strings are parsed back into a LatLng. The new
                        // coordinates then overwrite the old ones, so mLat and mLng always hold
                        // the latest fix.
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);
                        Log.d("result", "\u4e0a\u62a5\u4f4d\u7f6edistance>50\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a" + amapLocation.getAddress());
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

        } catch (Exception ex) {
            Log.d("result", "Exception::::onLocationChanged::");

        }
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    /**
     * Filled by loadSuccess from upload results and sent in requestRelease. submitData clears both
     * lists first, so a retry does not add to the results of an earlier attempt.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();

    /**
     * The failure payload is cast to String, so the presenter must pass a message string here.
     */
    @Override
    public void loadFail(Object object, int flag) {
        CustomToast.showShortGravityCenter((String) object);
    }

    /**
     * Flag 1 turns the uploaded gallery files into linkcontent entries. Flags 2 and 3 turn the
     * returned files into cover entries and send the release. Flag 4 stores the reviewer list.
     * Flag 5 handles a successful release.
     */
    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            List<FileBean> list = (List<FileBean>) object;
            for (int i = 0; i < list.size(); i++) {
                // When the shared-description switch is on, every picture gets the same etDescribe
                // text as its description. The title goes into every entry in both branches.
                if (tydescrible == 1) {
                    FileContentBean fileContentBean;
                    if (etDescribe.getText().toString() == null) {
                        fileContentBean = new FileContentBean("", etTitle.getText().toString(), list.get(i).getFilepath(), "", "");
                    } else {
                        fileContentBean = new FileContentBean("", etTitle.getText().toString(), list.get(i).getFilepath(), etDescribe.getText().toString(), "");
                    }
                    linkcontent.add(fileContentBean);

                } else {
                    // Pairs the i-th uploaded file with the caption of the i-th local picture. The
                    // upload result must therefore be in the same order as selectListnew and must
                    // not be longer than it, or get(i) throws.
                    FileContentBean fileContentBean = new FileContentBean("", etTitle.getText().toString(), list.get(i).getFilepath(),

                            (selectListnew.get(i).getMiaoshu() != null && selectListnew.get(i).getMiaoshu().length() != 0) ? selectListnew.get(i).getMiaoshu() : "", "");
                    linkcontent.add(fileContentBean);
                }

            }
        } else if (flag == 2) {
            // Each returned path becomes a cover entry. The release is then sent with linkcontent
            // as loadSuccess filled it on an earlier flag-1 callback.
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }

            showSubmitingDialog();
            mPresenter.requestRelease(5, "",
                    "1", "1",
                    status, etTitle.getText().toString(),
                    etFuTitle.getText().toString(),
                    etAbstract.getText().toString(), columnsId,
                    citationColumnsId,
                    etListLabe.getText().toString(),
                    etEditors.getText().toString(),
                    cardstyle + "",
                    tvReleaseTime.getText().toString(),
                    tvCutoffTime.getText().toString(),
                    showwatermark + "",
                    address,
                    locationPoint(),
                    taskid,
                    linkcontent,
                    thumbnaillist,
                    isrelease,
                    notifiedusers,
                    activityType,
                    activityId
            );
        } else if (flag == 3) {
            // Handles results for flag 3, which submitData passes to requestUploadPicFile. The
            // returned files are added as cover entries and the release is sent, the same way as
            // for flag 2.
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }

            showSubmitingDialog();
            mPresenter.requestRelease(5, "",
                    "1", "1",
                    status, etTitle.getText().toString(),
                    etFuTitle.getText().toString(),
                    etAbstract.getText().toString(), columnsId,
                    citationColumnsId,
                    etListLabe.getText().toString(),
                    etEditors.getText().toString(),
                    cardstyle + "",
                    tvReleaseTime.getText().toString(),
                    tvCutoffTime.getText().toString(),
                    showwatermark + "",
                    address,
                    locationPoint(),
                    taskid,
                    linkcontent,
                    thumbnaillist,
                    isrelease, notifiedusers, activityType, activityId
            );
        } else if (flag == 4) {
            // Replaces the reviewer list that the release button offers in the select-people
            // dialog. This is requested with flag 4 from init.
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        } else if (flag == 5) {
            // The response cid is passed to the detail screen as "manuscriptdid". readyGoThenKill
            // opens it in place of this form.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_atlas_success));
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) object;

            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid", bean.getCid());
            bundle.putString("from", "my");
            readyGoThenKill(AtlasDetailLookActivity.class, bundle);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // An empty response to the release request still counts as success. It shows the same
        // message and closes the form.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_atlas_success));
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Request codes for onActivityResult. The gallery picker uses PictureConfig.CHOOSE_REQUEST and
     * the cover picker uses 123.
     */
    final private int COLUMNS = 100;//选择栏目
    final private int CITATIONCOLUMNS = 200;//选择引用栏目
    final private int RELATEDTASKS = 300;//相关任务
    final private int ACTIVITY = 500;//选择活动
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * 1 means one shared description from etDescribe for every picture. 0 means each picture uses
     * its own caption from selectListnew.
     */
    int tydescrible = 0;
    ArrayList<String> arrayList = new ArrayList<>();

    /**
     * Dispatches all registered taps by view id. Ids with no case, such as tv_righttwo, are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                // status must be set before submitData, because the release request built later in
                // loadSuccess reads it.
                status= "1";
                if (isrelease.equals("true")) {
                    submitData();
                } else {
                    // Reviewers are offered only when flag 4 has returned a non-empty list.
                    // Choosing one stores its id in notifiedusers. Cancelling submits anyway and
                    // keeps whatever notifiedusers already held, which starts as "".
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
                bundle.putInt("columns", COLUMNS);
                // Passes the current column selection so the column picker can start from it. The
                // picker's result then rebuilds the list in onActivityResult.
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column://引用栏目

                Bundle bundleCitationColumns = new Bundle();
                bundleCitationColumns.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundleCitationColumns);
                break;
            // The small and big card styles allow one cover. If more than one is held, only the
            // adapter is given a one-item list; selectListFm itself keeps all its items.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if(selectListFm!=null&&selectListFm.size()>1){
                    List<LocalMedia> selectListFmone = new ArrayList<>();
                    selectListFmone.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFmone);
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
                    List<LocalMedia> selectListFmone = new ArrayList<>();
                    selectListFmone.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFmone);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            // The three-picture style allows three covers. If several covers were hidden by a
            // one-cover style, handing selectListFm back to the adapter shows all of them again.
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
            // Opens the picker on the current time when no time is set, otherwise on the time
            // already shown. The picker writes back into tvReleaseTime, which is bound in init.
            // rl_downline_time does the same for the cutoff time.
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
            case R.id.rl_zhijiefabu:
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }

                break;
            // The toolbar button saves with status "0". It is refused while direct publish is on,
            // so a saved draft never carries isrelease "true".
            case R.id.tv_right:
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }

                break;

            // Allows only one activity. While one is selected a message is shown, and the user
            // must delete it before picking another.
            case R.id.rl_activity:
                if(selectActivityList!=null&&selectActivityList.size()>0){
                    CustomToast.showShortGravityCenter("\u6700\u591a\u9009\u62e9\u4e00\u4e2a\u6d3b\u52a8");
                }else{
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable("selectActivityList",(Serializable)selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY,bundle4);
                }
                break;
        }
    }

    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    String notifiedusers = "";

    /**
     * Checks the form in this order: title, at least one gallery picture, description when the
     * shared-description switch is on, at least one column, at least one cover. The first failure
     * shows a toast and stops before any upload.
     */
    public void submitData() {
        linkcontent.clear();
        thumbnaillist.clear();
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
        if (selectColumnsList == null|| selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }
        // The dialog is shown before the upload starts, and loadSuccess shows it again before
        // sending the release.
        showSubmitingDialog();
        // columnsId is rebuilt from selectColumnsList instead of trusting the value stored by
        // onActivityResult, so deletions made in the list are reflected.
        columnsId = "";
        for (SelectColumnsBean info : selectColumnsList) {
            columnsId += info.getId() + ",";
        }
        // Drops the trailing comma. For example, ids "7" and "9" build "7,9," and become "7,9".
        // The list was checked to be non-empty above, so the string is never empty here.
        columnsId = columnsId.substring(0, columnsId.length() - 1);
        // activityId is rebuilt only when an activity is selected. When none is selected, it
        // relies on the delete handler having reset it to "".
        if(selectActivityList!=null&&selectActivityList.size()>0){
            activityId="";
            for(VoteListBean info:selectActivityList){
                activityId+=info.getF_VoteId()+",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }
        // Gallery paths and cover paths are uploaded together with flag 1. Their results come back
        // through loadSuccess, as described there.
        if (selectListnew != null && selectListnew.size() != 0 && selectListFm != null && selectListFm.size() != 0) {
            ArrayList<String> list = new ArrayList<>();
            for (LocalMedia media : selectListnew) {
                list.add(media.getPath());
            }
            ArrayList<String> listfm = new ArrayList<>();
            // The small and big card styles upload only the first cover even if more are held. The
            // three-picture style uploads every cover.
            if (cardstyle == 1 || cardstyle == 2) {
                listfm.add(selectListFm.get(0).getPath());
            } else {
                for (LocalMedia media : selectListFm) {
                    listfm.add(media.getPath());
                }
            }
            if (list.size() > 0 && listfm.size() > 0) {
                mPresenter.requestUploadPicAndVideoFile(1, list, listfm);
            }

        } else if (selectListnew != null && selectListnew.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (LocalMedia media : selectListnew) {
                list.add(media.getPath());
            }

            if (list.size() > 0) {
                mPresenter.requestUploadPicFile(3, list);
            }
        }
    }

    /**
     * Routes each registered view to onClick. The summary field also gets the text watcher.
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
        llTy.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        // The watcher only logs and computes the remaining count from MAX_NUM. For example, 30
        // typed characters give 80 - 30 = 50.
        etAbstract.addTextChangedListener(watcher);
    }

    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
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
            int MAX_NUM_CUR = MAX_NUM - s.length();
        }


    };

    SelectActivityAdapter selectActivityAdapter;
   /**
    * Must run after the views are bound, since it configures adapters, pickers and visibility on
    * bound views. It also starts the flag 4 reviewer request that the release button depends on.
    */
   public void init() {
       // The direct-publish row is shown only when the stored setting equals "true". A null or any
       // other value hides it.
       if(LoginUtils.getEnableQuickPublish()!=null&&LoginUtils.getEnableQuickPublish().equals("true")){
           llZhijiefabu.setVisibility(View.VISIBLE);
       }else{
           llZhijiefabu.setVisibility(View.GONE);
       }
        activityandvote.setVisibility(View.VISIBLE);
        arrayList.add(0,"");
        arrayList.add(1,"");
        arrayList.add(2,"");
        arrayList.add(3, "");
        arrayList.add(4, "");
        arrayList.add(5, "");
        arrayList.add(6, "");
        arrayList.add(7, "");
        arrayList.add(8, "");
        themeId = R.style.picture_default_style;
        // Each picker is bound to its own text view, which is where onClick later reads the
        // current value back from.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        // Gallery pictures show one per row, since each one carries a caption. Covers show four
        // per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1,
                GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
        // adapterone starts on selectList, but every later update, through the picker result and
        // the delete handler, hands it selectListnew instead.
        adapterone = new GridImageTextAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);

        mPresenter.requestNextStepAuditors(4,"");
        // Preview opens at the tapped position in selectListnew, the same list the grid is given
        // after any pick or delete.
        adapterone.setOnItemClickListener(new GridImageTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview uses selectListnew, the same list the grid shows.
                if (selectListnew.size() > 0) {
                    PictureSelector.create(AtlasReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectListnew);
                }

            }
        });
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(AtlasReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }

            }
        });

        // Removes the picture at the given position from the gallery. Captions are stored on the
        // LocalMedia objects, so each remaining picture keeps its own caption.
        adapterone.setDel(new GridImageTextAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int po) {

                selectListnew.remove(po);
                adapterone.setList(selectListnew);
                adapterone.notifyDataSetChanged();

            }
        });



        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        // Removes the column in place; submitData then rebuilds columnsId from what remains.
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
        // Clearing activityType and activityId is needed because submitData rebuilds activityId
        // only when the list is non-empty. Without this, the removed activity's id would still be
        // sent.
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

    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    List<VoteListBean> selectActivityList = new ArrayList<>();
    String taskid;
    String tasktitle;
    String activityType = "";
    String activityId = "";
    /**
     * Ignores every result whose resultCode is not RESULT_OK, so a cancelled picker leaves the
     * current selections unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY:
                    // The chosen activity arrives as a Serializable inside a nested bundle, and
                    // both the bundle and the bean are assumed present. It is appended, and
                    // onClick stops the user from adding a second one.
                    activityType =  data.getStringExtra("activityType");
                    Bundle bundle=data.getBundleExtra("selectActivity");
                    VoteListBean voteListBean=(VoteListBean) bundle.getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                break;
                // Only the task title is shown. The taskid is kept for requestRelease.
                case RELATEDTASKS:
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                // The column picker returns comma-joined names and ids that are paired by index.
                // For example, "News,Sports" and "3,8" give two beans, (News, 3) and (Sports, 8).
                // There must be at least as many ids as names, or listId is null or too short and
                // get(i) fails.
                case COLUMNS://选择栏目
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    List<String> listName = null;
                    List<String> listId = null;
                    if (columnsName != null && columnsName.length() > 0) {
                        listName = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        listId = Arrays.asList(columnsId.split(","));
                    }
                    // The list is cleared only when names came back, so an empty result keeps the
                    // earlier selection.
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
                // The citation column is a single text value and is not split like the main
                // columns.
                case CITATIONCOLUMNS://选择引用栏目
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                // New picks are appended to selectListnew, so earlier pictures and their captions
                // stay in place.
                case PictureConfig.CHOOSE_REQUEST://选择图片
                    selectList.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("\u56fe\u7247-----\u300b", media.getPath());
                    }
                    selectListnew.addAll(selectList);
                    adapterone.setList(selectListnew);
                    adapterone.notifyDataSetChanged();
                    break;
                // The cover picker was opened with the current covers preselected, so its result
                // replaces the whole cover list.
                case 123://封面
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("\u56fe\u7247-----\u300b", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
            }

        }
    }


    // 定位结束生命周期管理
    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates while the screen is not in the foreground. The client itself is
        // kept.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }

    // 定位结束生命周期管理
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the location client when the activity is destroyed.
        releaseClient();
    }

    /**
     * Stops and destroys the client and nulls the field, so a later initMap would build a new
     * client.
     */
    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * 保存图片描述
     */
    public void saveEditData(int position, String str) {
        // Writes the caption onto the picture at that position. An out-of-range position matches
        // no index and changes nothing.
        for (int i = 0; i < selectListnew.size(); i++) {
            if (i == position) {
                selectListnew.get(i).setMiaoshu(str);
            }
        }

    }

    /**
     * Opens the image-only gallery picker for up to maxSelectNum pictures per pick, without
     * preselection. The result arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageTextAdapter.onAddPicClickListener onAddPicClickListener = new GridImageTextAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AtlasReleaseActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// int glide加载宽高
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };


    /**
     * Opens the cover picker limited to maxSelectNumFm, which depends on the card style, with the
     * current covers preselected. The result arrives under request code 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AtlasReleaseActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNumFm)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// int glide加载宽高
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .selectionMedia(selectListFm)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views. They stay null until this call has
        // run.
        ButterKnife.bind(this);
    }

}
