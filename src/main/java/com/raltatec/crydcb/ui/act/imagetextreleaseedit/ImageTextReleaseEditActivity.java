/*
 * Edits an existing image-text manuscript: the form is filled from a ManuscriptdDetailsBean passed
 * in the intent, and the user can then change the text fields, body HTML, columns, linked task,
 * vote activity, cover images, card style, times, watermark and location before saving through the
 * presenter. Saving runs submitData, which checks the form and splits covers into already-uploaded
 * images (paths carrying the preview host) and new local files. New files are uploaded first, and
 * loadSuccess then merges them with the retained covers and calls requestRelease. A result of flag
 * 5 closes the screen with RESULT_OK. initData must run init before setData, because setData uses
 * the adapters that init creates.
 */
package com.raltatec.crydcb.ui.act.imagetextreleaseedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.raltatec.crydcb.base.BaseContent;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.file.FileContentBean;
import com.raltatec.crydcb.bean.file.FileFMBean;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.ui.act.activity.ActivitySelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.richeditornew.WebDataActivity;
import com.raltatec.crydcb.ui.act.richeditornew.YHRichContentActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.SelectColumnsAdapter;
import com.raltatec.crydcb.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.StringUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @function:图文编辑界面
 */

public class ImageTextReleaseEditActivity extends BaseActivity<ImageTextReleaseEditPresenter> implements ImageTextReleaseEditView, AMapLocationListener {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.tv_3)
    TextView tv3;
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
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.wv_describe)
    WebView wvDescribe;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    /**
     * Manuscript being edited, read from the "bean" intent extra; when it is null setData is
     * skipped and the form stays empty, but submitData still reads its thumbnail list when it
     * meets a cover path that carries the preview host.
     */
    ManuscriptdDetailsBean bean;
    //当前映射id
    String contentid;
    /**
     * Manuscript status as a string, copied from the bean and sent back unchanged in every
     * requestRelease call.
     */
    String status;
    /**
     * Linked task id, taken from the bean and replaced by the RELATEDTASKS result; tasktitle only
     * feeds the label.
     */
    String taskid;
    String tasktitle;


    /**
     * Location client, created lazily in initMap, stopped in onPause and destroyed and nulled in
     * releaseClient.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Coordinates are kept as strings; an empty mLat makes locationPoint send an empty point.
     */
    private String mLat;
    /**
     * mLngmLat keeps the raw "lng,lat" point read from the bean.
     */
    private String mLng, mLngmLat;
    /**
     * Address text sent with the release; set from the bean and overwritten by each successful
     * location fix.
     */
    private String address;
    /**
     * Theme for the picture selector, assigned in init and used by both preview and gallery.
     */
    private int themeId;

    @BindView(R.id.tv_num)
    TextView tvNum;


    /**
     * Created in init by TimeUtils.initTimerPicker, each tied to the text view that shows its
     * chosen time.
     */
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    private CustomDatePicker mTimerPicker;

    /**
     * Body HTML, coming from the bean or from the rich editor result (request 300); submitData
     * requires it to be non-empty, and it is sent with BaseContent.baseUrl removed.
     */
    String richeditorhtml;
    /**
     * Cover images now chosen; entries loaded from the bean get the preview host prefixed, which
     * is how submitData recognises them as already uploaded. The picker result (request 123)
     * replaces the whole list.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Cover limit, 1 for small and big cards and 3 for three-picture cards; it feeds both the grid
     * adapter and the gallery's maxSelectNum.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    private GridImageAdapter adaptertwo;

    /**
     * Attached to the abstract field in initListener; its callbacks log the text.
     */
    int MAX_NUM = 140;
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
            // Remaining characters against MAX_NUM, e.g. a 20-character abstract gives 140 - 20 =
            // 120.
            int num = MAX_NUM - s.length();
        }
    };

    /**
     * Sent as a string; it also decides in submitData whether only the first cover (1, 2) or every
     * cover (3) is submitted.
     */
    int cardstyle = 1;//卡片类型   1 小图 2大图 3三图
    /**
     * Toggled by the rl_shuiyin row and sent as "0" or "1".
     */
    int showwatermark = 0; //1 为显示   0为隐藏
    /**
     * Request codes for the result screens; onActivityResult switches on these together with 300
     * (rich editor) and 123 (picture selector), so all six must stay distinct.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 400;
    private final int ACTIVITY = 500;

    /**
     * Comma-separated names and ids from the column picker; columnsId is rebuilt from
     * selectColumnsList on every submit.
     */
    private String columnsName = "";
    private String columnsId = "";
    /**
     * Set only from the CITATIONCOLUMNS result and sent as is; both stay "" when no citation
     * column is picked.
     */
    private String citationColumnsName = "";
    private String citationColumnsId = "";

    //附件链接内容
    List<FileContentBean> linkcontent = new ArrayList<>();
    //附件封面图片
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Covers kept from the bean, rebuilt on each submit with their original ids so they are not
     * uploaded again.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    //栏目列表
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;

    //投票列表
    List<VoteListBean> selectActivityList = new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Type and id of the chosen activity; the delete callback resets both to "", and activityId is
     * rebuilt in submitData while an activity is listed.
     */
    String activityType = "";
    String activityId = "";

    @Override
    protected ImageTextReleaseEditPresenter createPresenter() {
        return new ImageTextReleaseEditPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imagetext_release_edit;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    /**
     * Network progress is shown with the submitting dialog.
     */
    @Override
    public void showLoading() {
        showSubmitingDialog();
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The first right button (tv_right) previews and the second (tv_righttwo) saves, as
        // handled in onClick.
        setShowTitle(true, getResources().getString(R.string.graphic_manuscript)
                , true, getResources().getString(R.string.preview)
                , true, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {

        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");

        // Location tracking starts only when dealAgreenPermission is called with code 1.
        mPresenter.startRequestLocationPermission(this);


        setHint();

        init();

        initListener();

        // setData needs the adapters and pickers created by init above.
        if (bean != null) {
            setData();
        }

    }

    /**
     * Copies the bean into the views and into the fields that submitData sends, leaving null
     * fields at their defaults.
     */
    public void setData() {
        contentid = bean.getF_Id();
        status = bean.getStatus() + "";
        taskid = bean.getF_LinkTaskID();
        // The task label is replaced only when the bean has a non-empty task name.
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }

        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }
        if (bean.getF_SubHead() != null) {
            etFuTitle.setText(bean.getF_SubHead());
        }
        // The body is rendered in the WebView and kept as richeditorhtml so it can be edited again
        // or previewed.
        if (bean.getF_ContentText() != null && bean.getF_ContentText().length() > 0) {
            initWebView(bean.getF_ContentText(), wvDescribe);
            richeditorhtml = bean.getF_ContentText();
        }

        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }

        // Names and ids are split on commas and paired by index, e.g. names "A,B" with ids "7,9"
        // give (A,7) and (B,9).
        if (bean.getF_ColumnName() != null) {//设置栏目
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();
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
        // The vote data becomes the single entry of selectActivityList; activityId is not set here
        // but is rebuilt from F_VoteId on submit.
        if (bean.getF_InteractionData() != null) {//互动投票数据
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


        if (bean.getF_ListFlag() != null) {
            etListLabe.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }


        // Covers are loaded only for a non-zero style; each URL gets the preview host prefixed and
        // picture type "1".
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

        // These branches mirror the ll_smallpic, ll_bigpic and ll_threepic clicks, restoring the
        // checkbox icons, cardstyle and cover limit.
        if (bean.getPicListStyle() == 1) {//小图
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            // For single-cover styles the grid is given only the first cover, while selectListFm
            // keeps every loaded cover.
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> selectListFm1 = new ArrayList<>();
                selectListFm1.add(selectListFm.get(0));
                adaptertwo.setList(selectListFm1);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 2) {//大图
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
        } else if (bean.getPicListStyle() == 3) {//三图
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            cardstyle = 3;
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            // With more than one cover the grid shows the full list.
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        // Times are reformatted by TimeUtils.TimeStringT; the displayed text is what is later
        // submitted.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The point is stored as "lng,lat", e.g. "116.4,39.9" gives mLng "116.4" and mLat "39.9";
        // with fewer than two parts both stay unset.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> arrayList = new ArrayList<String>();
            arrayList.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (arrayList.size() > 1) {
                mLng = arrayList.get(0);
                mLat = arrayList.get(1);
            }
        }

        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }

    }


    /**
     * Wraps each hint in a 14dp AbsoluteSizeSpan, so the hint size does not follow the text size
     * set on the fields.
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.details_of_content));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_summary));
        // 定义hint的值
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

    private String locationPoint() {
        // Builds "lng,lat", the same order setData parses; only mLat is checked for emptiness.
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * Builds the client once, in continuous high-accuracy mode with a 5000 ms interval, then
     * starts it; any exception is logged and swallowed, so the location just stays unset.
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
                //设置为连续定位
                mLocationOption.setOnceLocation(false);
                //设置定位间隔
                mLocationOption.setInterval(5000);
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
        // Only code 1 starts location and clears the picture selector's cache directory.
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
     * Error code 0 is the only case that updates state: the address is refreshed on every fix, and
     * the first fix, when mLat is still empty, sets the coordinates.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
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

    /**
     * The failure payload is cast to String and shown as a toast.
     */
    @Override
    public void loadFail(Object object, int flag) {
        CustomToast.showShortGravityCenter((String) object);
    }

    /**
     * Dispatches presenter results by flag: 1 fills attachments, 2 and 3 fill cover thumbnails and
     * then send the release, and 5 is the completed release.
     */
    @Override
    public void loadSuccess(Object object, int flag) {

        if (flag == 1) {
            List<FileBean> list = (List<FileBean>) object;

            for (FileBean bean : list) {
                // Each uploaded attachment gets the current description text and the returned file
                // path.
                FileContentBean fileContentBean = new FileContentBean("",
                        etDescribe.getText().toString() == null ? "" : etDescribe.getText().toString(),
                        bean.getFilepath(), "");
                linkcontent.add(fileContentBean);
            }
        } else if (flag == 2) {
            List<FileBean> list = (List<FileBean>) object;

            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            // The leading 5 is the flag the release result returns with; stripping
            // BaseContent.baseUrl leaves only the path after it in any absolute link that starts
            // with that URL.
            mPresenter.requestRelease(5, contentid, 0 + "", 0 + "",
                    status,
                    etTitle.getText().toString(),
                    etFuTitle.getText().toString(),
                    etAbstract.getText().toString(),
                    columnsId,
                    citationColumnsId,
                    etListLabe.getText().toString(),
                    etEditors.getText().toString(),
                    cardstyle + "",
                    tvReleaseTime.getText().toString(),
                    tvCutoffTime.getText().toString(),
                    showwatermark + "",
                    address,
                    locationPoint(),
                    linkcontent,
                    thumbnaillist,
                    richeditorhtml.replace(BaseContent.baseUrl, ""),
                    taskid,
                    activityType,
                    activityId);

        } else if (flag == 3) {
            List<FileBean> list = (List<FileBean>) object;

            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }

            // Retained covers are appended after the newly uploaded ones, so the thumbnail list
            // holds new uploads first.
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }

            mPresenter.requestRelease(5, contentid, 0 + "", 0 + "",
                    status,
                    etTitle.getText().toString(),
                    etFuTitle.getText().toString(),
                    etAbstract.getText().toString(),
                    columnsId,
                    citationColumnsId,
                    etListLabe.getText().toString(),
                    etEditors.getText().toString(),
                    cardstyle + "",
                    tvReleaseTime.getText().toString(),
                    tvCutoffTime.getText().toString(),
                    showwatermark + "",
                    address,
                    locationPoint(),
                    linkcontent,
                    thumbnaillist,
                    richeditorhtml.replace(BaseContent.baseUrl, ""),
                    taskid,
                    activityType,
                    activityId);

        }
        // Release finished: toast, RESULT_OK for the caller, and close.
        if (flag == 5) {//编辑详情成功
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_imagetext_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // An empty release response is treated as success too.
        if (flag == 5) {//编辑详情成功
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_imagetext_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_column:
                // The current column list is passed so the picker can show what is selected; its
                // result comes back as comma strings under request COLUMNS.
                Bundle bundle = new Bundle();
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
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle2);
                break;
            // Small card: one cover allowed and only the first is shown; selectListFm keeps the
            // rest, but submitData sends only the first for this style.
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
            // Three-picture card: up to three covers, and the grid shows the full list when more
            // than one exists.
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
            case R.id.rl_shuiyin:
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            // The picker opens at the current text, or at the present time when none is set.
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
            // The rich editor receives the current HTML under "input_text" and returns the edited
            // HTML the same way with request 300.
            case R.id.tv_bianji:
                Bundle bundleditor = new Bundle();
                bundleditor.putString("input_text", richeditorhtml);
                readyGoForResult(YHRichContentActivity.class, 300,bundleditor);
                break;
            case R.id.tv_right:
                // Preview needs body HTML; otherwise a "no data to preview" toast is shown.
                if(richeditorhtml!=null&&richeditorhtml.length()>0) {
                    Bundle bundles = new Bundle();
                    bundles.putString("diarys", richeditorhtml);
                    readyGo(WebDataActivity.class, bundles);
                }else{
                    CustomToast.showShortGravityCenter("暂无可预览数据");
                }
                break;
            case R.id.tv_righttwo:
                submitData();
                break;
            case R.id.rl_activity:
                // Only one activity may be linked; the user has to delete the current one from the
                // list before choosing another.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                    break;
                } else {
                    Bundle bundleactivity = new Bundle();
                    bundleactivity.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundleactivity);
                }
                break;
        }
    }

    /**
     * 提交数据
     */
    public void submitData() {
        // Clearing first stops results from an earlier submit attempt from piling up in these
        // lists.
        linkcontent.clear();
        thumbnaillist.clear();
        selectListFmOld.clear();


        // Checks run in order (title, body, column, cover) and stop at the first failure with a
        // toast.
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
        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }

        // Joins ids and drops the trailing comma, e.g. ids 7 and 9 give "7,9," and then "7,9"; the
        // check above keeps the list non-empty, so the substring is never given a negative end.
        columnsId = "";
        for (SelectColumnsBean info : selectColumnsList) {
            columnsId = columnsId + info.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);

        // With no activity listed, activityId keeps its current value.
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean info : selectActivityList) {
                activityId = activityId + info.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }

        if (selectListFm == null || selectListFm.size() == 0) {
            return;
        }
        //新增图片
        ArrayList<String> list = new ArrayList<>();

        // Small and big cards consider only the first cover. A path containing the preview host
        // has the host stripped and is matched against the bean's thumbnail URLs to recover its
        // id, with the first match winning; any other path is a local file queued for upload.
        for (LocalMedia media : (cardstyle == 1 || cardstyle == 2) ? selectListFm.subList(0, 1) : selectListFm) {
            if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                //旧图
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : bean.getF_ThumbnailList()) {
                    if (bean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                        FileFMBean fileFMBean = new FileFMBean(bean.getId(), bean.getUrl());
                        selectListFmOld.add(fileFMBean);
                        break;
                    }
                }
            } else {
                list.add(media.getPath());
            }
        }

        // New files are uploaded under flag 3, and loadSuccess then adds the retained covers and
        // sends the release; the single-cover limit for styles 1 and 2 is applied again when
        // copying.
        if (list.size() > 0) {
            ArrayList<String> list2 = new ArrayList<>();
            //新封面图
            if (cardstyle == 1 || cardstyle == 2) {//小图 大图只能上传1张
                list2.add(list.get(0));
            } else {//三图
                for (String str : list) {
                    list2.add(str);
                }
            }
            if (list2.size() > 0) {
                //上传封面图片
                mPresenter.requestUploadPicFile(3, list2);
            }

        } else {
            // With nothing new to upload, the release goes out directly with the retained covers
            // as thumbnails and no attachments.
            mPresenter.requestRelease(5, contentid, 0 + "", 0 + "",
                    status,
                    etTitle.getText().toString(),
                    etFuTitle.getText().toString(),
                    etAbstract.getText().toString(),
                    columnsId,
                    citationColumnsId,
                    etListLabe.getText().toString(),
                    etEditors.getText().toString(),
                    cardstyle + "",
                    tvReleaseTime.getText().toString(),
                    tvCutoffTime.getText().toString(),
                    showwatermark + "",
                    address,
                    locationPoint(),
                    linkcontent,
                    selectListFmOld,
                    richeditorhtml.replace(BaseContent.baseUrl, ""),
                    taskid,
                    activityType,
                    activityId);

        }
    }

    /**
     * Sends every click to onClick; views without a case in its switch, such as the checkbox
     * icons, do nothing there, because the ll_ rows carry the style choice.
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
        etDescribe.setOnClickListener(this);
        tvBianji.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);

        rlActivity.setOnClickListener(this);

        etAbstract.addTextChangedListener(watcher);
    }

    /**
     * 初始化数据
     */
    public void init() {

        themeId = R.style.picture_default_style;

        // Each picker is tied to the text view it fills, and that text is what submitData sends as
        // the online and offline time.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);


        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager2);

        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews the chosen covers from the tapped position using the picture selector
                // theme.
                if (selectListFm.size() > 0) {

                    PictureSelector.create(ImageTextReleaseEditActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectListFm);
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
                activityType = "";
                activityId = "";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 图片选择点击事件
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            PictureSelector.create(ImageTextReleaseEditActivity.this)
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




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled screens leave every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLUMNS:
                    List<String> listName = null;
                    List<String> listId = null;

                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");

                    // The list is rebuilt only when names are non-empty, so an empty result keeps
                    // the previous columns while columnsName and columnsId are still overwritten.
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
                // With non-empty HTML the WebView replaces the description field; with empty HTML
                // the field is shown again.
                case 300:
                    richeditorhtml = data.getStringExtra("input_text");
                    if (richeditorhtml != null && richeditorhtml.length() > 0) {
                        initWebView(richeditorhtml, wvDescribe);
                        wvDescribe.setVisibility(View.VISIBLE);
                        etDescribe.setVisibility(View.GONE);
                    } else {
                        wvDescribe.setVisibility(View.GONE);
                        etDescribe.setVisibility(View.VISIBLE);
                    }
                    break;
                case 123:
                    // 图片选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }

                    //第二个封面图片
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case RELATEDTASKS:
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);

                    break;
                // The chosen vote is read from the "selectActivity" bundle and appended;
                // rl_activity has already ensured the list was empty.
                case ACTIVITY:
                    activityType = data.getStringExtra("activityType");

                    VoteListBean voteListBean = (VoteListBean) data.getBundleExtra("selectActivity").getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;

            }

        }
    }


    /**
     * Enables JavaScript and registers WebDataActivity's bridge as "android", and uses a
     * single-column layout so the content fits the screen width.
     */
    @Override
    public void initWebView(String data, WebView mWebView) {

        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        //webView垂直不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        //webView水平不显示滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new WebDataActivity.AndroidJavaScript(getApplication()), "android");
        //设置自适应屏幕，两者合用
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Style blocks forcing img and video to full width are put before the content, giving
        // css1, css_video, css1, css2 and then the original HTML.
        String css1 = "</Div>";
        String css2 = "<head><style>img{ width:100% !important;}</style></head>";
        data = css1 + css2 + data;
        String css_video = "<head><style>video{ width:100% !important;}</style></head>";
        data = css1 + css_video + data;

        // The HTML is loaded with a null base URL, UTF-8 encoding and no history URL.
        mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

    }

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop while the screen is paused.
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
     * Stops and destroys the client, then nulls it so that a second call does nothing.
     */
    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
