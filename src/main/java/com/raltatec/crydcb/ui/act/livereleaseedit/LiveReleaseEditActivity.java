/*
 * Edits an existing live-stream manuscript: the details object passed in the intent fills the
 * form, and the user changes fields directly or through picker screens whose results come back in
 * onActivityResult, keyed by request code. Text watchers on the start and end fields work out
 * liveStatus from the chosen times, while a location client keeps the address and coordinates
 * current. Saving runs submitData, which validates the form, uploads only newly picked cover
 * images (presenter flag 3) and then sends the full release request (flag 5). loadSuccess chains
 * the two calls, and a flag 5 reply closes the screen with RESULT_OK.
 */
package com.raltatec.crydcb.ui.act.livereleaseedit;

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
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectMoreActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.SelectColumnsAdapter;
import com.raltatec.crydcb.ui.adapter.localvideo.YuGaoLiuListAdapter;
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

/*编辑直播*/
public class LiveReleaseEditActivity extends BaseActivity<LiveReleaseEditPresenter> implements LiveReleaseEditView, AMapLocationListener {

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
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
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
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;//封面图片
    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;
    @BindView(R.id.tv_trailer)
    TextView tvTrailer;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;//专栏
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;//关联任务
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;//引用专栏
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;//上线时间
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;//下线时间
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;//开始时间
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;//结束时间
    @BindView(R.id.rl_live_stream)
    RelativeLayout rlLiveStream;//直播流
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;//关联任务
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;//活动


    /**
     * Bound to tvReleaseTime in init. mDatePickerTwo serves tvCutoffTime, and mDateStartPicker and
     * mDateEndPicker serve tvStartTime and tvEndTime.
     */
    private CustomDatePicker mDatePicker;//发布时间
    private CustomDatePicker mDatePickerTwo;
    private CustomDatePicker mDateStartPicker;
    private CustomDatePicker mDateEndPicker;
    private CustomDatePicker mTimerPicker;

    /**
     * Set in init to the picture selector's default style and used both for the gallery and for
     * the full-screen preview.
     */
    private int themeId;
    /**
     * Cover images shown in the grid. Entries loaded from the server carry the preview-prefixed
     * path built in setData, while freshly picked ones carry local paths; submitData tells the two
     * apart by that prefix.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Existing server thumbnails kept through an edit, rebuilt as id/url pairs on each submit so
     * they are sent back by id instead of being uploaded again.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Limit shared by the gallery and the grid: 1 for the small and big cover styles, 3 for the
     * three-picture style. Every style switch updates it together with cardstyle.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Character cap for the abstract, enforced by watcher and shown in tvNum as "count/80".
     */
    int MAX_NUM = 80;
    int cardstyle = 1;//封面样式 1小图 2大图 3三图
    private GridImageAdapter adaptertwo;
    /**
     * Sent as a string: 0 trailer, 1 live, 2 review. It is set by the three checkboxes, by setData
     * and by the start/end watchers, which can also set -1 when no checkbox applies.
     */
    int liveStatus = 0;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Coordinates are kept as strings. They come from the saved location point in setData and are
     * overwritten by every successful location fix.
     */
    private String mLat;
    private String mLng;
    private String mLngmLat;
    /**
     * Sent with the release request. Like the coordinates, it is replaced by every successful fix.
     */
    private String address;

    @Override
    protected LiveReleaseEditPresenter createPresenter() {
        return new LiveReleaseEditPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_release_edit;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void showLoading() {
        // Shows the submitting dialog whenever the view interface is asked to show loading.
        showSubmitingDialog();
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Shows a title and a right-hand save label. Clicks on that label reach onClick through
        // the tv_right case, which runs submitData.
        setShowTitle(true, getResources().getString(R.string.edit_live), true, getResources().getString(R.string.save));
    }

    /**
     * Details of the manuscript being edited, read from the "bean" intent extra. submitData also
     * reads its thumbnail list to match existing cover images back to their ids.
     */
    ManuscriptdDetailsBean bean;

    @Override
    protected void initData() {
        // When the extra is absent, bean stays null, setData is skipped and the form starts empty.
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // The permission result comes back through dealAgreenPermission or dealRefusePermission,
        // and only a granted result starts location.
        mPresenter.startRequestLocationPermission(LiveReleaseEditActivity.this);
        setHint();
        // Order matters here. init creates the adapters and pickers that setData writes into, and
        // initListener registers the start/end watchers before setData fills those fields, so
        // loading the saved times fires the watchers.
        init();
        initListener();
        if (bean != null) {
            //解析详情数据
            setData();
        }
    }

    String contentid;
    String status;
    String taskid;

    public void setData() {
        // contentid identifies the manuscript in the release request, and status is sent back
        // unchanged as a string.
        contentid = bean.getF_Id();
        status = "" + bean.getStatus();
        taskid = bean.getF_LinkTaskID();
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }
        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }
        if (bean.getF_SubHead() != null) {
            etFuTitle.setText(bean.getF_SubHead());
        }
        try {
            // Any exception here, including from substring on a string shorter than three
            // characters, is swallowed, and both fields keep whatever they held.
            String starttime = TimeUtils.TimeStringT(bean.getLiveStartTime());
            String endtime = TimeUtils.TimeStringT(bean.getLiveEndTime());
            // The last three characters are cut for display. submitData and loadSuccess append
            // ":00" again, so a field showing "…10:30" is sent as "…10:30:00".
            tvStartTime.setText(starttime.substring(0, starttime.length() - 3));
            tvEndTime.setText(endtime.substring(0, endtime.length() - 3));
        } catch (Exception e) {

        }

        // Setting the times above has already fired watcherStart and watcherEnd, which may have
        // changed liveStatus and the checkboxes. This line and the branches below restore the
        // saved status over them, while the label colors set by the watchers stay as they are.
        liveStatus = bean.getF_LiveStatus();
        if (bean.getF_LiveStatus() == 0) {
            //预告直播
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
        } else if (bean.getF_LiveStatus() == 1) {
            //进行直播
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
            ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
        } else if (bean.getF_LiveStatus() == 2) {
            //直播回顾
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
            ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
        }
        // Only the first linked stream is used. Its id is what the release request sends; the URL
        // is only displayed.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            zhibopathId = bean.getF_LinkInfo().get(0).getId();
            zhibopath = bean.getF_LinkInfo().get(0).getUrl();
            tvLiveStream.setText(bean.getF_LinkInfo().get(0).getUrl());
        }
        /*预告流*/
        if (bean.getF_PreviewStreamUrl() != null && bean.getF_PreviewStreamUrl().length() > 0) {
            // The saved trailer value is a comma-separated list. It is split only for the list
            // display, for example "a.mp4,b.mp4" shows two rows, while yugaopath keeps the joined
            // string that is sent on save.
            yugaopath = bean.getF_PreviewStreamUrl();
            if (yugaopath != null && yugaopath.length() > 0) {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.addAll(Arrays.asList(yugaopath.split(",")));
                if (arrayList.size() > 0) {
                    listDatas.clear();
                    listDatas.addAll(arrayList);
                    yuGaoLiuListAdapter.notifyDataSetChanged();
                }
            }
        }
        /*回顾流*/
        if (bean.getF_ReviewStreamUrl() != null && bean.getF_ReviewStreamUrl().length() > 0) {
            dianbopath = bean.getF_ReviewStreamUrl();
            tvOnDemandStream.setText(bean.getF_ReviewStreamUrl());
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        /*专栏*/
        if (bean.getF_ColumnName() != null) {
            // Names and ids arrive as parallel comma-separated strings and are paired by index:
            // "News,Sport" with "7,9" gives (News,7) and (Sport,9).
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
        // Rebuilds the single selected activity from the interaction data. activityType is kept as
        // a string, and activityId is not set here because submitData rebuilds it from
        // selectActivityList.
        if (bean.getF_InteractionData() != null) {
            //活动
            VoteListBean voteListBean=new VoteListBean();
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
            etListLabel.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }
        /*封面图*/
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> beans = bean.getF_ThumbnailList();
            if (beans != null && beans.size() > 0) {
                // This loop variable shadows the bean field only inside the loop.
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : beans) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }
            }
        }
        // Each style branch marks its checkbox and sets cardstyle and the selection limit to match
        // the saved style.
        if (bean.getPicListStyle() == 1) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);

            tvTrailer.setTextColor(UIUtils.getColor(R.color.colortitle));
            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));

            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            // Small and big cover allow one image, so when more are loaded only the first is
            // shown. selectListFm itself still holds every image; submitData reads only its first.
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

            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));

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

            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));

            cardstyle = 3;
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            // For three pictures the full list is handed to the adapter again only when it holds
            // more than one image. With exactly one image the adapter keeps the list it was given
            // in init.
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        // Online and offline times are shown exactly as TimeStringT returns them, without the
        // three-character cut applied to the live start and end times.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The point is stored as "lng,lat". With fewer than two parts, mLng and mLat stay unset,
        // so locationPoint returns "" until a location fix arrives.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> arrayList = new ArrayList<>();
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

    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));    //    定义hint的值
        SpannableString stringfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));    //    定义hint的值
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_summary));    //    定义hint的值

        // A single 14 dip span (the true argument selects dip units) is applied to all three
        // hints, so they render at a fixed size whatever the field's text size.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        stringtitle.setSpan(span, 0, stringtitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringfutitle.setSpan(span, 0, stringfutitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringfutitle);
        etAbstract.setHint(stringsummary);
    }

    private String locationPoint() {
        // Builds the same "lng,lat" form that setData splits. For example, mLng "120.1" and mLat
        // "30.2" give "120.1,30.2", and an empty or null mLat gives "".
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * The client and its options are built once, and later calls only restart it. It runs
     * continuously in high-accuracy mode every 5000 ms, so onLocationChanged keeps firing until
     * onPause or releaseClient stops it. A setup exception is only logged, and location stays off.
     */
    private void initMap() {
        try {
            if (null == mlocationClient) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                //设置是否只定位一次,默认为false
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒,默认为2000ms
                mLocationOption.setInterval(5000);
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
        // Only code 1 is handled. It starts location and clears the picture selector's cache
        // directory.
        if (code == 1) {
            //定位
            initMap();
            //清除图片选择缓存
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        // Every refusal shows the permission tip, whatever the code.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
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
                    //显示错误信息ErrCode是错误码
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
        // The failure payload must be the message String; it is cast directly and shown as a
        // toast.
        CustomToast.showShortGravityCenter((String) object);
    }

    /**
     * Final cover list sent after an upload: newly uploaded files with an empty id, followed by
     * the kept old thumbnails.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();

    @Override
    public void loadSuccess(Object object, int flag) {
        //上传图片返回地址  视频直接传参
        if (flag == 3) {
            // Flag 3 is the upload reply. Each returned path becomes an entry with an empty id,
            // then the kept thumbnails from submitData are appended, so one new and one kept image
            // give [("", newPath), (oldId, oldUrl)].
            List<FileBean> list = (List<FileBean>) object;
            for (FileBean bean : list) {
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            // Sends the same form values as the direct path in submitData, but with thumbnaillist
            // in place of selectListFmOld, and reports back with flag 5.
            mPresenter.requestLiveRelease(5, contentid, "5", "5", status, etTitle.getText().toString(),
                    etFuTitle.getText().toString(), etAbstract.getText().toString(),
                    columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(),
                    "" + cardstyle, tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(),
                    "" + liveStatus, address, locationPoint(), zhibopathId, thumbnaillist, yugaopath, dianbopath, "",
                    tvStartTime.getText().toString()+":00", tvEndTime.getText().toString() + ":00",activityType,activityId);
        }
        // Flag 5 is the release reply. It shows the success toast, returns RESULT_OK and closes
        // the screen.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_live_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // An empty flag-5 reply is treated the same as a successful one.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_live_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Request codes for the picker screens. The image gallery (123), on-demand stream (124),
     * trailer videos (125) and live stream (126) use literal codes in onClick and
     * onActivityResult.
     */
    private final int COLUMNS = 100;//专栏
    private final int CITATIONCOLUMNS = 200;//引用专栏
    private final int RELATEDTASKS = 300;//关联任务
    private final int ACTIVITY = 500;//活动
    private String columnsName = "";//专栏名称
    /**
     * Rebuilt from selectColumnsList in submitData, so at save time the list, not this string,
     * decides which ids are sent.
     */
    private String columnsId = "";//专栏Id
    private String citationColumnsName = "";//引用专栏名称
    /**
     * Sent as-is. It is set only by a CITATIONCOLUMNS result and is empty otherwise.
     */
    private String citationColumnsId = "";//引用专栏Id
    private String dianbopath = "";//点播流
    private String zhibopath = "";//直播流
    private String yugaopath = "";//预告流
    /**
     * This id is what the release request sends; zhibopath is only displayed.
     */
    private String zhibopathId = "";//直播流Id

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_column:
                // The current column selection is passed in, and the result replaces the list
                // rather than adding to it.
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
            // In the small style the adapter shows only the first image, while selectListFm keeps
            // all of them so that switching to three pictures can show the others again.
            case R.id.ll_smallpic://小图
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
            case R.id.ll_bigpic://大图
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
            // The three-picture style raises the limit to 3 and gives the adapter the whole list
            // back when it holds more than one image.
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
            // A manual status choice holds until the start or end text changes, which makes the
            // watchers decide again.
            case R.id.ll_review:
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                liveStatus = 2;
                break;
            case R.id.rl_up_time:
                // The picker opens at the field's current value, or at the current time when the
                // field is empty; the cut-off picker below works the same way.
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
            // Each status option sets its checkbox, clears the other two and sets liveStatus.
            case R.id.ll_trailer://预告直播
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                liveStatus = 0;
                break;
            case R.id.ll_live://进行直播
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                liveStatus = 1;
                break;
            case R.id.iv_forecast_stream://预告流
                // The current trailer selection is passed as the "path" extra; the result arrives
                // as request 125.
                Bundle bundle1 = new Bundle();
                bundle1.putString("path", yugaopath);
                readyGoForResult(LocalVideoSelectMoreActivity.class, 125, bundle1);
                break;
            case R.id.iv_on_demand_stream://点播流
                readyGoForResult(OndemandStreamActivity.class, 124);
                break;
            case R.id.rl_start_time://开始时间
                // Each live-time picker also receives the other field's current text, a "live" tag
                // and a flag string: "false" for the start picker, "true" for the end picker.
                if (tvStartTime.getText().toString().isEmpty()) {
                    mDateStartPicker.show(TimeUtils.getTimeNowYMDHM(),"live",tvEndTime.getText().toString(),"false");
                } else {
                    mDateStartPicker.show(tvStartTime.getText().toString(),"live",tvEndTime.getText().toString(),"false");
                }
                break;
            case R.id.rl_end_time://结束时间
                if (tvEndTime.getText().toString().isEmpty()) {
                    mDateEndPicker.show(TimeUtils.getTimeNowYMDHM(),"live",tvStartTime.getText().toString(),"true");
                } else {
                    mDateEndPicker.show(tvEndTime.getText().toString(),"live",tvStartTime.getText().toString(),"true");
                }
                break;
            case R.id.rl_live_stream://直播流
                // The result arrives as request 126 with both a path and an id.
                readyGoForResult(LiveStreamingActivity.class, 126);
                break;
            case R.id.tv_right://发布
                submitData();
                break;
            case R.id.rl_activity:
                // Only one activity can be chosen; another is refused until the current one is
                // deleted from the list.
                if(selectActivityList!=null&&selectActivityList.size()>0){
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                    return;
                }
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("selectActivityList", (Serializable) selectActivityList);
                readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle4);
                break;
        }
    }

    //发布
    public void submitData() {
        // thumbnaillist is cleared on each submit because loadSuccess appends to it. Without the
        // clear, a second submit would send duplicates. selectListFmOld is cleared for the same
        // reason.
        thumbnaillist.clear();
        selectListFmOld.clear();
        // Checks run in this order: title, start time, end time, live stream only when the status
        // is 1, at least one column, and at least one cover image. The first failure shows a toast
        // and stops the save.
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (tvStartTime.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_starttime));
            return;
        }
        if (tvEndTime.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_endtime));
            return;
        }
        // Only status 1 requires a live stream. Statuses 0, 2 and -1 skip this check.
        if (liveStatus == 1) {
            //进行直播
            if (tvLiveStream.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_live));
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

        // Joins the ids with a trailing comma and then drops the last character: ids 7 and 9 give
        // "7,9," and then "7,9". The list has at least one entry here, so there is always a
        // trailing comma to remove.
        columnsId = "";
        for (SelectColumnsBean info : selectColumnsList) {
            columnsId = columnsId + info.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);


        // Rebuilt only when an activity is selected. Otherwise it keeps its value, which starts as
        // "" and is reset to "" by the delete listener.
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean info : selectActivityList) {
                activityId = activityId + info.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }


        //------图片-------
        if (selectListFm != null && selectListFm.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            // Small and big styles consider only the first image, and the three-picture style uses
            // all of them. A prefixed path is an existing server image and is matched to its id by
            // URL; any other path is a local file queued for upload. With three pictures, [server
            // A, local B, local C] keeps A and uploads B and C.
            for (LocalMedia item : (cardstyle == 1 || cardstyle == 2) ? selectListFm.subList(0, 1) : selectListFm) {
                if (item.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    for (ManuscriptdDetailsBean.FThumbnailListBean itemold : bean.getF_ThumbnailList()) {
                        if (itemold.getUrl().equals(StringUtils.getString(item.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(itemold.getId(), itemold.getUrl()));
                            break;
                        }

                    }
                } else {
                    list.add(item.getPath());
                }
            }
            // When there are new local files, they are uploaded with flag 3 and the release
            // request is sent from loadSuccess once their paths come back. When there are none,
            // the release request goes out directly with only the kept thumbnails.
            if (list.size() > 0) {
                ArrayList<String> list2 = new ArrayList<>();
                // The loop above already limited styles 1 and 2 to the first image, so in that
                // case list holds at most one entry.
                if (cardstyle == 1 || cardstyle == 2) {
                    list2.add(list.get(0));
                } else {
                    for (String item : list) {
                        list2.add(item);
                    }
                }

                if (list2.size() > 0) {
                    mPresenter.requestUploadPicFile(3, list2);
                }
            } else {
                mPresenter.requestLiveRelease(5, contentid, "5", "5", status, etTitle.getText().toString(),
                        etFuTitle.getText().toString(), etAbstract.getText().toString(),
                        columnsId, citationColumnsId,
                        etListLabel.getText().toString(),
                        etEditors.getText().toString(),
                        "" + cardstyle,
                        tvReleaseTime.getText().toString(),
                        tvCutoffTime.getText().toString(),
                        "" + liveStatus,
                        address,
                        locationPoint(),
                        zhibopathId,
                        selectListFmOld,
                        yugaopath, dianbopath, "", tvStartTime.getText().toString()+":00", tvEndTime.getText().toString()+":00",activityType,activityId);
            }
            return;
        }
    }

    YuGaoLiuListAdapter yuGaoLiuListAdapter;
    /**
     * Opens the gallery with the current limit and the current cover list preselected, requiring
     * at least one image. The result returns as request 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(LiveReleaseEditActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)   //最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)  // 图片列表点击 缩放效果
                    .synOrAsy(true)  //同步true或异步false 压缩
                    .glideOverride(160, 160) //glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)  //裁剪是否可拖动
                    .selectionMedia(selectListFm)// 传入已选图片
                    .minimumCompressSize(100)
                    .forResult(123);
        }
    };

    private void initListener() {
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);//专栏
        rlCitationColumn.setOnClickListener(this);//引用专栏
        rlUpTime.setOnClickListener(this);
        rlDownlineTime.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
        rlLiveStream.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        ivSmallpic.setOnClickListener(this);
        ivBigpic.setOnClickListener(this);
        ivThreepic.setOnClickListener(this);
        llSmallpic.setOnClickListener(this);
        llBigpic.setOnClickListener(this);
        llThreepic.setOnClickListener(this);
        ivForecastStream.setOnClickListener(this);
        ivLiveStream.setOnClickListener(this);
        ivOnDemandStream.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        ivStartTime.setOnClickListener(this);
        ivEndTime.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        llTrailer.setOnClickListener(this);
        llLive.setOnClickListener(this);
        llReview.setOnClickListener(this);
        // The abstract watcher enforces MAX_NUM, and the start and end watchers work out
        // liveStatus whenever those fields change.
        etAbstract.addTextChangedListener(watcher);
        tvStartTime.addTextChangedListener(watcherStart);
        tvEndTime.addTextChangedListener(watcherEnd);

    }

    public void init() {

        themeId = R.style.picture_default_style;

        // Each picker is created with the view it writes to, so a chosen time lands in that field
        // and, for the start and end fields, fires their watchers.
        mDatePicker = TimeUtils.initTimerPicker(this,mDatePicker,tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this,mDatePickerTwo,tvCutoffTime);
        mDateStartPicker = TimeUtils.initDateTimePicker(this,mDateStartPicker,tvStartTime);
        mDateEndPicker = TimeUtils.initDateTimePicker(this,mDateEndPicker,tvEndTime);


        /*封面图*/
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager2);
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);

        /*预告流列表*/
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutmanager);
        yuGaoLiuListAdapter = new YuGaoLiuListAdapter(this, listDatas);
        recyclerviewList.setAdapter(yuGaoLiuListAdapter);

        // Opens a full-screen preview of selectListFm at the tapped position. In the small and big
        // styles the adapter shows a one-item list, whose position 0 is also index 0 of
        // selectListFm.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(LiveReleaseEditActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectListFm);
                }
            }
        });


        /*专栏列表*/
        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager2);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        // Removing a column updates the list at once. If none remain, submitData refuses to save.
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });
        /*活动*/
        LinearLayoutManager layoutmanager3 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutmanager3);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        // Deleting the activity also clears activityType and activityId.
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

    SelectColumnsAdapter selectColumnsAdapter;
    SelectActivityAdapter selectActivityAdapter;
    String tasktitle;

    private ArrayList<String> listDatas = new ArrayList<>();
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    List<VoteListBean> selectActivityList = new ArrayList<>();
    String activityType="";
    String activityId="";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    // 图片选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case COLUMNS:/*专栏*/
                    List<String> listName = null;
                    List<String> listId = null;
                    // A result with no names leaves the list as it was. columnsId is overwritten
                    // here, but submitData rebuilds it from the list anyway.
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
                case CITATIONCOLUMNS:/*引用专栏*/
                    // The citation column is stored as one name/id pair, with no list.
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case 124:
                    /*点播流*/
                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;
                case 125:
                    /*预告流选择本地视频*/
                    yugaopath = data.getStringExtra("path");
                    String name= data.getStringExtra("name");

                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.addAll(Arrays.asList(name.split(",")));
                    if (arrayList.size() > 0) {
                        listDatas.clear();
                        listDatas.addAll(arrayList);
                        yuGaoLiuListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 126:
                    /*直播流*/
                    zhibopath = data.getStringExtra("path");
                    zhibopathId = data.getStringExtra("id");
                    tvLiveStream.setText(zhibopath);
                    break;
                case RELATEDTASKS:
                    /*关联任务*/
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case ACTIVITY:
                    /*活动*/
                    activityType=data.getStringExtra("activityType");
                    VoteListBean voteListBean=(VoteListBean) data.getBundleExtra("selectActivity").getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        // Location stops while paused, and the client is kept for reuse.
        super.onPause();
        if (null != mlocationClient) {
            //停止定位
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the client and sets it to null, so a later initMap would build a new
        // one.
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
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    TextWatcher watcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        // Text over the cap is cut back to 80 characters: pasting 85 characters deletes positions
        // 80 to 85 and shows a toast. That delete runs this method again, which now sees 80
        // characters and only updates the counter to "80/80".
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

    /*判断开始时间和结束时间是否直播是否为回顾*/
    TextWatcher watcherStart = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        // dateOfComparison(start, now) chooses the status: result 1 gives 0 (trailer) and result 2
        // gives 1 (live). Result 3 depends on the end field: with end text, an end result of 3 or
        // 2 gives 2 (review) and anything else gives 1; with no end text the status is -1 and all
        // boxes are cleared. Any other result leaves everything unchanged. The checkbox images and
        // label colors change together with the status.
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            if (s.toString().length() > 0) {
                if (TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 1) {
                    //预告直播
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.colortitle));
                    tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    liveStatus = 0;
                } else if (TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 2) {
                    //进行直播
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                    tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    liveStatus = 1;
                } else if (TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 3) {
                    if (!tvEndTime.getText().toString().isEmpty()) {
                        //判断结束时间
                        if (TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 3 || TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 2) {
                            //直播已结束
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));
                            liveStatus = 2;
                        } else {
                            //直播正在直播
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            liveStatus = 1;
                        }
                    } else {
                        //未选择结束时间
                        ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                        ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                        ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                        tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        // A status of -1 passes submitData's live-stream check and is sent as
                        // "-1".
                        liveStatus = -1;
                    }
                }
            }
        }
    };
    /*判断开始时间和结束时间是否直播是否为回顾*/
    TextWatcher watcherEnd = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        // dateOfComparison(end, now) chooses the status: result 3 or 2 gives 2 (review). Result 1
        // depends on the start field: a start result of 3 or 2 gives 1 (live) and anything else
        // gives 0 (trailer); with no start text the status is -1. Any other end result changes
        // nothing.
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 0) {
                if (TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 3 || TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 2) {
                    //直播已结束
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));
                    liveStatus = 2;
                } else if (TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 1) {
                    //已选择结束时间
                    if (!tvStartTime.getText().toString().isEmpty()) {
                        //判断开始时间
                        if (TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 3 || TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 2) {
                            //直播正在直播
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            liveStatus = 1;
                        } else {
                            //直播预告
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.colortitle));
                            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            liveStatus = 0;
                        }
                    } else {
                        //未选择开始时间
                        ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                        ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                        ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                        tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        liveStatus = -1;
                    }
                }
            }
        }
    };
}
