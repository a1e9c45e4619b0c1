/*
 * Edits an existing link manuscript that arrives as the "bean" intent extra. setData copies its
 * fields into the form, the user changes them through pickers launched for results, and submitData
 * checks the form and sends it through the presenter. Covers already on the server are recognised
 * by the preview-host prefix and are sent with their ids. New local images are uploaded first
 * (presenter flag 3), and loadSuccess then sends the release request (flag 5). A location client,
 * started once the location permission is granted, supplies the address and coordinates sent with
 * the release, while shared fields such as selectListFm, cardstyle, columnsId and activityId carry
 * state between clicks, result callbacks and both submit paths.
 */
package com.raltatec.crydcb.ui.act.linkreleaseedit;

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
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.file.FileFMBean;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.ui.act.activity.ActivitySelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.live.LiveStreamingActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.ondemandstream.OndemandStreamActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.SelectColumnsAdapter;
import com.raltatec.crydcb.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.CheckForLegalityUtils;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.StringUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the view for LinkReleaseEditPresenter, which answers through loadSuccess, loadEmpty
 * and loadFail, and as the AMap location listener that receives onLocationChanged.
 */
public class LinkReleaseEditActivity extends BaseActivity<LinkReleaseEditPresenter> implements LinkReleaseEditView, AMapLocationListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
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
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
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
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;


    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * mDatePicker and mDatePickerTwo are created in init and bound to the release-time and
     * cutoff-time labels, so a picked value lands in the label that submitData later reads back.
     */
    private CustomDatePicker mDatePicker, mTimerPicker, mDatePickerTwo;

    /**
     * Manuscript id taken from the bean; it is the second argument of every release request.
     */
    String contentid;
    /**
     * Bean status turned into text by concatenation, e.g. status 1 becomes "1", and passed
     * unchanged to the release request.
     */
    String status;
    /**
     * Linked task id. It starts as the bean's value and is replaced when a task is picked under
     * RELATEDTASKS.
     */
    String taskid;
    String tasktitle;
    SelectColumnsAdapter selectColumnsAdapter;
    SelectActivityAdapter selectActivityAdapter;

    private GridImageAdapter adaptertwo;
    /**
     * Covers shown in the picture grid. Entries loaded by setData carry the preview-host prefix in
     * their path, which is how submitData tells them apart from newly picked local files. Whenever
     * this field is reassigned, adaptertwo.setList is called with the new list so the grid and the
     * list stay the same object.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Upper limit for both the gallery picker and the grid: 1 for the small and big styles, 3 for
     * the three-image style.
     */
    private int maxSelectNumFm = 1;// 第一个图片参数
    private int chooseMode = PictureMimeType.ofImage();// 第一个图片参数

    /**
     * Character budget that the abstract watcher subtracts the current length from.
     */
    int MAX_NUM = 80;
    private int themeId;

    /**
     * Cover layout, sent as text in the release request: 1 small image, 2 big image, 3 three
     * images. It stays 1 until setData or a style toggle changes it.
     */
    int cardstyle = 1;
    /**
     * Set to 0, 1 or 2 by the ll_trailer, ll_live and ll_review toggles respectively.
     */
    int liveStatus = 0;

    /**
     * Request codes passed to readyGoForResult and matched again in onActivityResult, next to the
     * literal codes 123 to 126 used for the gallery and stream pickers.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;
    /**
     * Comma-separated column names and ids. submitData rebuilds columnsId from selectColumnsList,
     * so the list, not this string, decides what is sent.
     */
    private String columnsName = "";
    private String columnsId = "";
    /**
     * Filled from the CITATIONCOLUMNS result and sent as is; the id stays empty when nothing is
     * picked.
     */
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * Paths returned by the stream pickers under codes 124, 125 and 126, echoed into their text
     * fields.
     */
    private String dianbopath = "";
    private String zhibopath = "";
    private String yugaopath = "";
    private String zhibopathId = "";

    /**
     * Cover list for the upload path. loadSuccess fills it with the uploaded files (empty ids)
     * followed by selectListFmOld, and every submitData clears it first.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Covers already on the server, each rebuilt by submitData with its stored thumbnail id and
     * URL.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Columns shown by selectColumnsAdapter. The adapter is built with this same list, so entries
     * are changed in place with clear, add and remove, followed by a notify, rather than replaced.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    /**
     * Holds at most one activity, because rl_activity refuses to open the picker while the list is
     * non-empty.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    /**
     * Type and id of the chosen activity. The delete handler clears both, so a later submit does
     * not resend a removed activity.
     */
    String activityType = "";
    String activityId = "";

    /**
     * Manuscript being edited. submitData and loadSuccess read its F_LinkContentId and thumbnail
     * list directly, so the edit flow expects the extra to be present.
     */
    ManuscriptdDetailsBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_release_edit;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected LinkReleaseEditPresenter createPresenter() {
        return new LinkReleaseEditPresenter(this);
    }

    @Override
    public void showLoading() {
        // Shows the base class's submitting dialog while the presenter works.
        showSubmitingDialog();
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.edit_link), true, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        // Reads the manuscript first so setData, at the end, has something to copy.
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // Asks for location permission; the answer arrives in dealAgreenPermission or
        // dealRefusePermission.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        // init must run before setData, because setData calls setSelectMax and
        // notifyDataSetChanged on adapters that init creates.
        init();
        initListener();
        // Without a bean the form stays empty and only the hints show.
        if (bean != null) {
            setData();
        }

    }

    public void setData() {
        contentid = bean.getF_Id();
        status = bean.getStatus() + "";
        taskid = bean.getF_LinkTaskID();
        // The task label is replaced only by a non-empty name, so the layout's own text remains
        // otherwise.
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }
        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }
        if (bean.getF_SubHead() != null) {
            etFuTitle.setText(bean.getF_SubHead());
        }

        // With a linked content id the link field is read-only and shows a "[type]name" label
        // built from the first F_LinkInfo entry. Types 0 to 5 pick the label; any other type
        // leaves the field blank. The list must hold at least one entry in this case.
        if (bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() > 0) {
            etLink.setFocusable(false);
            if (bean.getF_LinkInfo().get(0).getType() == 0) {
                etLink.setText("[" + UIUtils.getString(R.string.article) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 1) {
                etLink.setText("[" + UIUtils.getString(R.string.group_diagram) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 2) {
                etLink.setText("[" + UIUtils.getString(R.string.link) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 3) {
                etLink.setText("[" + UIUtils.getString(R.string.local_video) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 4) {
                etLink.setText("[" + UIUtils.getString(R.string.special_subject) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 5) {
                etLink.setText("[" + UIUtils.getString(R.string.live) + "]" + bean.getF_LinkInfo().get(0).getName());
            }
        } else {
            // Without a linked id, the URL of the first entry is shown as ordinary editable text.
            if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
                etLink.setText(bean.getF_LinkInfo().get(0).getUrl());
            }
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        // Rebuilds the column entries by pairing names and ids at the same index, e.g.
        // "News,Sports" with "12,34" gives (News, 12) and (Sports, 34). The id string must split
        // into at least as many parts as the names.
        if (bean.getF_ColumnName() != null) {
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
        // The stored interaction becomes the single selected activity. Its vote type is kept as
        // text, e.g. 2 becomes "2". activityId is left alone here and is built from the list in
        // submitData.
        if (bean.getF_InteractionData() != null) {
            VoteListBean voteListBean = new VoteListBean();
            voteListBean.setType(bean.getF_InteractionData().getF_VoteType());
            voteListBean.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            voteListBean.setF_Title(bean.getF_InteractionData().getF_Title());
            voteListBean.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            voteListBean.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            activityType = String.valueOf(bean.getF_InteractionData().getF_VoteType());
            selectActivityList.add(voteListBean);
            selectActivityAdapter.notifyDataSetChanged();
        }
        if (bean.getF_ListFlag() != null) {
            etListLabel.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }
        // Style 0 loads no stored covers. Each stored thumbnail URL is prefixed with the preview
        // host so it can be displayed and later recognised as already uploaded.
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
        if (bean.getPicListStyle() == 1) {//1 小图 2  大图 3  三张图
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;//小图 选一张
            adaptertwo.setSelectMax(maxSelectNumFm);
            // The small style keeps only the first loaded cover, e.g. three stored thumbnails
            // leave just the first in both the grid and selectListFm.
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> selectListFm1 = new ArrayList<>();
                selectListFm1.add(selectListFm.get(0));
                adaptertwo.setList(selectListFm1);
                selectListFm = selectListFm1;
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 2) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 2;
            maxSelectNumFm = 1;//大图 选一张
            adaptertwo.setSelectMax(maxSelectNumFm);
            // The big style narrows the covers the same way as the small style.
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> selectListFm1 = new ArrayList<>();
                selectListFm1.add(selectListFm.get(0));
                adaptertwo.setList(selectListFm1);
                selectListFm = selectListFm1;
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 3) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            cardstyle = 3;
            maxSelectNumFm = 3;//三张图 选三张
            adaptertwo.setSelectMax(maxSelectNumFm);
            // The three-image style keeps every loaded cover. The grid already holds this same
            // list from init, so setList only repeats that.
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        // Times are formatted by TimeUtils.TimeStringT for display; submitData sends the label
        // text back as entered.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The stored point is split at the comma into longitude then latitude, e.g. "120.1,30.2"
        // gives mLng "120.1" and mLat "30.2". A value without a comma leaves both unset, so
        // locationPoint returns "".
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (arrayList.size() > 1) {
                mLng = arrayList.get(0);
                mLat = arrayList.get(1);
            }
        }
        // The stored address is shown, but the next successful location fix overwrites both this
        // label and the address field.
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }

    }

    /**
     * Wraps each hint in a 14 dp span (the true flag makes the size device-independent), so the
     * placeholder has a fixed size whatever the field's own text size.
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString stringlink = new SpannableString(getResources().getString(R.string.please_enter_link));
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

    //地图相关
    private AMapLocationClient mlocationClient;
    /**
     * The client is created lazily in initMap and torn down in releaseClient.
     */
    private AMapLocationClientOption mLocationOption;
    private String mLat;//上一次维度
    private String mLng;//上一次经度
    private String address;
    /**
     * Holds the raw "lng,lat" string loaded from the manuscript. Note that the submitted point is
     * rebuilt as mLng + "," + mLat, so if neither source has set these, it is sent empty.
     */
    private String mLngmLat;
    /**
     * Builds the "lng,lat" value for submission, keyed on latitude alone. For example, mLng
     * "120.1" with mLat "30.2" gives "120.1,30.2", and an empty mLat gives "".
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * Creates the client once, set for continuous high-accuracy fixes every 5000 ms, then starts
     * it. Exceptions are logged and swallowed, so a failed setup leaves the form usable without
     * location.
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
                //设置定位模式为高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位间隔,单位毫秒,默认为2000ms
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(5000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
                // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
                // 在定位结束后，在合适的生命周期调用onDestroy()方法
                // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            }
            // Placed outside the null check so a repeated call restarts updates on the existing
            // client instead of building a new one.
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void dealAgreenPermission(int code) {
        // Code 1 starts location updates and clears the picture selector's cache directory; other
        // codes do nothing.
        if (code == 1) {
            initMap();//开启定位
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        // Any refusal shows the base class's permission tip.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    //解析定位结果
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    // An empty latitude marks the first fix, whether nothing was stored or the
                    // stored point had no comma.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        //两个坐标点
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
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Failure payloads are taken to be message strings and shown in a centred toast.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 3 is the cover-upload answer. Each uploaded file becomes a FileFMBean with an empty
        // id, the kept server covers are appended after them, and the release request follows. For
        // example, two new files and one kept cover give three entries with the new ones first.
        if (flag == 3) {
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }

            // Linked-content manuscripts send "" as the link and pass F_LinkContentId. Others send
            // the typed URL and an empty content id.
            if (bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() > 0) {
                mPresenter.requestLiveRelease(5, contentid, "2", "2"
                        , status
                        , etTitle.getText().toString()
                        , etFuTitle.getText().toString()
                        , etAbstract.getText().toString()
                        , columnsId, citationColumnsId
                        , etListLabel.getText().toString()
                        , etEditors.getText().toString()
                        , cardstyle + ""
                        , tvReleaseTime.getText().toString()
                        , tvCutoffTime.getText().toString()
                        , ""
                        , address
                        , locationPoint()
                        , ""
                        , thumbnaillist
                        , "", "", taskid, bean.getF_LinkContentId(), activityType, activityId);

            } else {
                mPresenter.requestLiveRelease(5, contentid, "2", "2"
                        , status
                        , etTitle.getText().toString()
                        , etFuTitle.getText().toString()
                        , etAbstract.getText().toString()
                        , columnsId, citationColumnsId
                        , etListLabel.getText().toString()
                        , etEditors.getText().toString()
                        , cardstyle + ""
                        , tvReleaseTime.getText().toString()
                        , tvCutoffTime.getText().toString()
                        , ""
                        , address
                        , locationPoint()
                        , etLink.getText().toString()
                        , thumbnaillist
                        , "", "", taskid, "", activityType, activityId);

            }
        }
        // Flag 5 is the release answer: the screen shows a toast, returns RESULT_OK and closes.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_link_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // An empty answer to the release request is handled exactly like success.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_link_success));
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_column:
                // The column picker receives the current selection so it can open with it.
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
                // The citation picker gets only its code, not the current choice.
                bundle2.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle2);
                break;
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;//小图 选一张
                adaptertwo.setSelectMax(maxSelectNumFm);
                // Switching to a single-image style keeps only the first cover, and selectListFm
                // is narrowed to that shown list, so submitData sends only what is shown.
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> selectListFm1 = new ArrayList<>();
                    selectListFm1.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFm1);
                    selectListFm = selectListFm1;
                }
                adaptertwo.notifyDataSetChanged();

                break;
            case R.id.ll_bigpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 2;
                maxSelectNumFm = 1;//大图 选一张
                adaptertwo.setSelectMax(maxSelectNumFm);

                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> selectListFm1 = new ArrayList<>();
                    selectListFm1.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFm1);
                    selectListFm = selectListFm1;
                }


                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_threepic:
                // Switching back to three images cannot restore covers dropped by a single-image
                // style, because selectListFm was already narrowed.
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
                cardstyle = 3;
                maxSelectNumFm = 3;//三张图 选三张
                adaptertwo.setSelectMax(maxSelectNumFm);

                if (selectListFm != null && selectListFm.size() > 1) {
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_review:
                // The live-status toggles only change the check images and liveStatus.
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                liveStatus = 2;
                break;
            case R.id.rl_up_time:
                // Opens the picker at the current time when no release time is set, otherwise at
                // the shown value.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }

                break;
            case R.id.rl_downline_time:
                // The cutoff picker uses the same rule as the release-time picker.
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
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

            // Stream pickers return under 125 (LocalVideoSelectActivity), 126
            // (LiveStreamingActivity) and 124 (OndemandStreamActivity).
            case R.id.iv_forecast_stream:
                readyGoForResult(LocalVideoSelectActivity.class, 125);
                break;
            case R.id.iv_live_stream:
                readyGoForResult(LiveStreamingActivity.class, 126);
                break;
            case R.id.iv_on_demand_stream:
                readyGoForResult(OndemandStreamActivity.class, 124);
                break;
            // Save action in the title bar.
            case R.id.tv_right:
                submitData();
                break;
            case R.id.rl_activity:
                // Allows one activity at most; the existing one must be deleted before picking
                // another.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                    return;
                }
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("selectActivityList", (Serializable) selectActivityList);
                readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle4);

                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: title, then the link (only
     * when there is no linked content), at least one column, and at least one cover. Then the ids
     * are joined and the covers are split into server ones and new local ones. With new files, the
     * method ends after starting the upload and loadSuccess finishes the save. Otherwise the
     * release is sent at once with only the server covers.
     */
    public void submitData() {

        // Both lists are cleared first, so a repeated save after an earlier attempt does not send
        // covers twice.
        thumbnaillist.clear();
        selectListFmOld.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (bean.getF_LinkContentId() == null || bean.getF_LinkContentId().length() == 0) {//无关联内容ID可自行写链接。
            if (etLink.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_link));
                return;
            } else if (!CheckForLegalityUtils.isValidUrl(etLink.getText().toString())) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_right_link));
                return;
            }
        }
        if (bean.getF_LinkContentId() == null || bean.getF_LinkContentId().length() == 0) {//无关联内容ID可自行写链接。
            if (!etLink.getText().toString().contains("http://") && !etLink.getText().toString().contains("https://")) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_linkbyhttp));
                return;
            }
        }

        if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }

        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }
        // Ids are joined with commas and the last comma is cut, e.g. ids 12 and 34 give "12,34,"
        // then "12,34". The empty-list check above keeps the substring from going negative.
        columnsId = "";
        for (SelectColumnsBean info : selectColumnsList) {
            columnsId = columnsId + info.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);
        //活动
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean info : selectActivityList) {
                activityId = activityId + info.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }

        //图片
        if (selectListFm != null && selectListFm.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            // Styles 1 and 2 consider only the first cover; style 3 considers all of them.
            for (LocalMedia media : (cardstyle == 1 || cardstyle == 2) ? selectListFm.subList(0, 1) : selectListFm) {
                // A prefixed path came from setData. It is passed with the prefix through
                // StringUtils.getString and compared with each stored thumbnail URL. A match is
                // sent with its stored id; a prefixed path with no match is left out.
                if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    for (ManuscriptdDetailsBean.FThumbnailListBean bean : bean.getF_ThumbnailList()) {
                        if (bean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(bean.getId(), bean.getUrl()));
                            break;
                        }
                    }
                } else {
                    // Any other path is a local file that still needs uploading.
                    list.add(media.getPath());
                }
            }
            if (list.size() > 0) {
                ArrayList<String> list2 = new ArrayList<>();
                // Single-image styles upload at most the first new file.
                if (cardstyle == 1 || cardstyle == 2) {
                    list2.add(list.get(0));
                } else {
                    for (String media : list) {
                        list2.add(media);
                    }
                }
                if (list2.size() > 0) {
                    // The upload result returns to loadSuccess under flag 3, which then sends the
                    // release.
                    mPresenter.requestUploadPicFile(3, list2);
                }
            } else {

                // With no new files, the release goes out now with only the kept server covers.
                if (bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() > 0) {
                    mPresenter.requestLiveRelease(5, contentid, "2", "2"
                            , status
                            , etTitle.getText().toString()
                            , etFuTitle.getText().toString()
                            , etAbstract.getText().toString()
                            , columnsId, citationColumnsId
                            , etListLabel.getText().toString()
                            , etEditors.getText().toString()
                            , cardstyle + ""
                            , tvReleaseTime.getText().toString()
                            , tvCutoffTime.getText().toString()
                            , ""
                            , address
                            , locationPoint()
                            , ""
                            , selectListFmOld
                            , "", "", taskid, bean.getF_LinkContentId(), activityType, activityId);

                } else {
                    mPresenter.requestLiveRelease(5, contentid, "2", "2"
                            , status
                            , etTitle.getText().toString()
                            , etFuTitle.getText().toString()
                            , etAbstract.getText().toString()
                            , columnsId, citationColumnsId
                            , etListLabel.getText().toString()
                            , etEditors.getText().toString()
                            , cardstyle + ""
                            , tvReleaseTime.getText().toString()
                            , tvCutoffTime.getText().toString()
                            , ""
                            , address
                            , locationPoint()
                            , etLink.getText().toString()
                            , selectListFmOld
                            , "", "", taskid, "", activityType, activityId);

                }
            }
        }
    }

    /**
     * Routes every tappable view to onClick and attaches the watcher to the abstract field.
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
        tvRight.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        etAbstract.addTextChangedListener(watcher);
    }

    /**
     * Logs each edit of the abstract. afterTextChanged works out the remaining characters against
     * MAX_NUM, e.g. 30 typed characters leave 50.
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
            //s.length()表示总字数
            Log.i("afterTextChanged", s.toString());
            int i1 = MAX_NUM - s.length();
        }

    };

    public void init() {
        // Theme used by both the gallery picker and the image preview.
        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        // Cover grid with four columns.
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager2);
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        // The adapter gets the same list object, so the covers setData adds in place show up after
        // a notify.
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens a preview of the covers at the tapped position.
                if (selectListFm.size() > 0) {
                    // 点击预览并删除图片
                    PictureSelector.create(LinkReleaseEditActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });

        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager2);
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

        LinearLayoutManager layoutmanager3 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutmanager3);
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
     * Opens the gallery for images with the current limit (1 or 3) and a minimum of 1,
     * preselecting the current covers. The result returns under code 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {//第一个图片点击事件
            PictureSelector.create(LinkReleaseEditActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListFm)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);
        }
    };

    /**
     * Only RESULT_OK results are handled, so a cancelled picker leaves the state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLUMNS:
                    List<String> listName = null;
                    List<String> listId = null;
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    // If the returned name string is empty, the previous column list is kept.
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
                case RELATEDTASKS:
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case ACTIVITY:
                    // The activity is added without clearing the list, because the guard in
                    // onClick only opens the picker while the list is empty. activityId is built
                    // later in submitData.
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle = data.getBundleExtra("selectActivity");
                    VoteListBean voteListBean = (VoteListBean) bundle.getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
                case 123:
                    // The gallery result replaces the whole cover list, dropping covers that were
                    // not reselected, and the adapter is pointed at the new list.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回五种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 124:
                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;
                case 125:
                    yugaopath = data.getStringExtra("path");
                    tvForecastStream.setText(yugaopath);
                    break;
                case 126:
                    zhibopath = data.getStringExtra("path");
                    // The live picker also returns an id, kept next to its path.
                    zhibopathId = data.getStringExtra("id");
                    tvLiveStream.setText(zhibopath);
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();//停止定位
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseClient();
    }

    /**
     * Stops and destroys the client, then nulls it so a later initMap would build a fresh one.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
