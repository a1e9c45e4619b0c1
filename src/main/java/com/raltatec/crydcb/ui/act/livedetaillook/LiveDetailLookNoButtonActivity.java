/*
 * Shows one live-broadcast manuscript's details and lets the user act on it through confirmation
 * dialogs and other screens. initData reads "from" and "manuscriptdid" from the intent and asks
 * the presenter for three things: the details (flag 1), the comment list (flag 10) and the
 * issuance log (flag 11). It then builds the pickers and adapters in init and sets the click
 * listeners. The presenter answers through loadSuccess, loadEmpty and loadFail, keyed by the same
 * flags. Flag 1 stores the bean, and setData copies it into the views and into the shared lists
 * behind the adapters. Action buttons send requests with flags 2 to 9, and an empty answer to any
 * of them closes the screen with RESULT_OK.
 */
package com.raltatec.crydcb.ui.act.livedetaillook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.content.CommentsListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.file.FileFMBean;
import com.raltatec.crydcb.bean.issuancerecord.IssuanceRecordBean;
import com.raltatec.crydcb.ui.act.addcomments.AddCommentsActivity;
import com.raltatec.crydcb.ui.act.issuance.IssuanceActivity;
import com.raltatec.crydcb.ui.act.livereleaseedit.LiveReleaseEditActivity;
import com.raltatec.crydcb.ui.act.livereleasesave.LiveReleaseSaveActivity;
import com.raltatec.crydcb.ui.act.myroom.DialogAdoptCallBack;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raltatec.crydcb.ui.adapter.auditstatus.AuditstatusAdapter;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.IssuanceListAdapter;
import com.raltatec.crydcb.ui.adapter.localvideo.YuGaoLiuListAdapter;
import com.raltatec.crydcb.ui.adapter.manuscriptlist.CommentsListAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.ManuscriptdTipUtil;
import com.raltatec.crydcb.utils.StringUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiveDetailLookNoButtonActivity extends BaseActivity<LiveDetailLookPresenter> implements LiveDetailLookView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.tv_trailer)
    TextView tvTrailer;
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;


    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;

    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;

    /**
     * Date-time pickers attached in init to the live start and end fields.
     */
    private CustomDatePicker mDateStartPicker;
    private CustomDatePicker mDateEndPicker;
    /**
     * Time pickers attached in init to the release-time and cutoff-time fields.
     */
    private CustomDatePicker mDatePicker, mDatePickerTwo;

    /**
     * Picture selector style, set in init and used both for the gallery and for the full-screen
     * preview.
     */
    private int themeId;
    /**
     * Media shown in the picture grid. setData fills it from server thumbnails, and
     * onActivityResult request 123 replaces it with the gallery pick.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * submitData appends here one FileFMBean for each grid entry that matches a thumbnail already
     * stored on the server.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Maximum number of pictures for the grid and the gallery: 1 for list styles 1 and 2, and 3
     * for style 3.
     */
    private int maxSelectNumFm = 1;


    private GridImageAdapter adaptertwo;
    /**
     * Restricts the gallery to images.
     */
    private int chooseMode = PictureMimeType.ofImage();
    int MAX_NUM = 80;
    /**
     * Mirrors the loaded picture-list style (1, 2 or 3). In submitData, style 1 or 2 keeps only
     * the first newly picked picture.
     */
    int cardstyle = 1;
    /**
     * Copy of F_LiveStatus (0, 1 or 2). When it is 1, submitData requires a live stream address.
     */
    int liveStatus = 0;

    @Override
    protected LiveDetailLookPresenter createPresenter() {
        // Hands this activity to the presenter as its view, so results come back to the load
        // callbacks below.
        return new LiveDetailLookPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_detail_look;
    }

    @Override
    protected int getLoadViewId() {
        // Id of the region that loadViewHelper switches between content, error and empty states.
        return R.id.sv_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

        setShowTitle(true, getResources().getString(R.string.detail), true, getResources().getString(R.string.preview));
    }

    @Override
    protected void initData() {
        // "from" names the screen that opened this one and decides which variant the details
        // request and the iv_one, iv_two and iv_three buttons use.
        from = getIntent().getStringExtra("from");
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // Only the "20" and "my" origins call the overload with the extra true argument; every
        // other origin, including null, uses the two-argument form.
        if((from!=null&&from.equals("20"))||(from!=null&&from.equals("my"))) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid,true);
        }else{
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }

        // The comment and issuance requests go out alongside the details. Each answer is matched
        // by its own flag, so they may arrive in any order.
        mPresenter.requestCommentsList(10, manuscriptdid);
        mPresenter.requestIssuanceLogList(11, manuscriptdid);
        // setData uses adaptertwo, yuGaoLiuListAdapter and auditstatusAdapter, which are created
        // here. A flag 1 answer must therefore reach loadSuccess only after this call has run.
        init();
        initListener();

    }

    /**
     * Manuscript id, status text and linked task id, copied from the bean by setData.
     */
    String contentid;
    String status;
    String taskid;
    String tasktitle;   //关联任务名字
    /**
     * columnsId comes from the bean's column, and submitData refuses to continue while it is
     * empty. The citation column fields are set by request 200 in onActivityResult.
     */
    private String columnsName = "", columnsId = "",citationColumnsName = "", citationColumnsId = "";
    /**
     * Stream addresses: dianbopath is the review stream, zhibopath and zhibopathId are the first
     * live link, and yugaopath is the raw comma-separated preview list.
     */
    private String dianbopath = "",zhibopath="",yugaopath="",zhibopathId="";
    String from;
    /**
     * Loaded manuscript; it stays null until a flag 1 result arrives.
     */
    ManuscriptdDetailsBean bean;
    /**
     * Opens the gallery with the current grid contents preselected, allowing 1 to maxSelectNumFm
     * images. The chosen media return to onActivityResult under request code 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(LiveDetailLookNoButtonActivity.this)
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
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);
        }
    };

    /**
     * Copies every displayed field of the loaded bean into the views and into the shared lists.
     * Null or empty bean values leave the matching view as it was, and the adapters are told to
     * redraw after their lists change.
     */
    public void setData() {
        contentid = bean.getF_Id();
        // Concatenating with "" turns the numeric status into text, so a status of 3 becomes "3".
        status = bean.getStatus() + "";
        taskid = bean.getF_LinkTaskID();
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }
        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }
        // Drops the last three characters of each formatted time. Any exception here, such as
        // substring on a string shorter than three characters, is ignored and both fields keep
        // their previous text.
        try {
            String starttime = TimeUtils.TimeStringT(bean.getLiveStartTime());
            String endtime = TimeUtils.TimeStringT(bean.getLiveEndTime());
            tvStartTime.setText(starttime.substring(0, starttime.length() - 3));
            tvEndTime.setText(endtime.substring(0, endtime.length() - 3));
        }catch (Exception w){

        }
        liveStatus=bean.getF_LiveStatus();
        // Exactly one of the three trailer, live and review icons is checked for status 0, 1 or 2.
        // Any other value leaves all three icons unchanged.
        if (bean.getF_LiveStatus() == 0) {
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
        } else if (bean.getF_LiveStatus() == 1) {
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
            ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
        } else if (bean.getF_LiveStatus() == 2) {
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
            ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
        }


        // Only the first live link is used; its id and url are kept for later use and its url is
        // shown.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            zhibopathId = bean.getF_LinkInfo().get(0).getId();
            zhibopath=bean.getF_LinkInfo().get(0).getUrl();
            tvLiveStream.setText(bean.getF_LinkInfo().get(0).getUrl());
        }

        if (bean.getF_PreviewStreamUrl() != null && bean.getF_PreviewStreamUrl().length() > 0) {

            yugaopath=bean.getF_PreviewStreamUrl();
            if (yugaopath != null && yugaopath.length() > 0) {
                ArrayList<String> arrayList = new ArrayList<String>();
                // Splits the comma-separated preview addresses, so "a,b" gives two rows. A value
                // of only commas splits to nothing, and the size check then keeps the old rows.
                arrayList.addAll(Arrays.asList(yugaopath.split(",")));
                if (arrayList.size() > 0) {
                    listDatas.clear();
                    listDatas.addAll(arrayList);
                    yuGaoLiuListAdapter.notifyDataSetChanged();
                }
            }
        }
        if (bean.getF_ReviewStreamUrl() != null && bean.getF_ReviewStreamUrl().length() > 0) {

            dianbopath=bean.getF_ReviewStreamUrl();
            tvOnDemandStream.setText(bean.getF_ReviewStreamUrl());
        }


        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }

        // Column name and id are taken together only when a name exists, so a bean with an id but
        // no name leaves columnsId empty.
        if (bean.getF_ColumnName() != null) {
            tvColumn.setText(bean.getF_ColumnName());
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();
        }
        if (bean.getF_ListFlag() != null) {
            etListLabel.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }


        // Style 0 leaves the grid empty. For other styles each server thumbnail becomes a
        // LocalMedia whose path is the preview host plus the stored url. submitData later tells
        // server pictures from local picks by that prefix. Inside the loop, "bean" refers to the
        // thumbnail, not to the field.
        selectListFm.clear();
        if (bean.getPicListStyle() != 0) {//稿件列表图显示方案：0无  1小图 2大图 3三图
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

        // Style 1 checks the small-picture box and highlights tvTrailer's text colour. It limits
        // the grid to one picture.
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
            // With several thumbnails the adapter receives a new one-item list holding only the
            // first, for example the first of 3, while selectListFm still holds all of them. With
            // one or no entries the adapter's list is not replaced.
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
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }

        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The location point is read as "lng,lat". For example, "120.1,30.2" sets mLng to "120.1"
        // and mLat to "30.2". A value without a comma keeps the raw string but leaves both parts
        // unset.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> arrayList = new ArrayList<String>();
            arrayList.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (arrayList.size() > 1) {
                mLng = arrayList.get(0);
                mLat = arrayList.get(1);
            }
        }

        // When the manuscript has workflow steps, the step list replaces the "none" text.
        // Otherwise only the "none" text is shown.
        if (bean.getWorkflow() != null && bean.getWorkflow().size() > 0) {
            if (auditstatuslist != null) {
                auditstatuslist.clear();
            }

            tvHaveno.setVisibility(View.GONE);
            recyclerauditstatus.setVisibility(View.VISIBLE);
            // Status 3 appends one extra step with an empty id and the finished-manuscript name.
            // That final stage then appears after the real steps.
            if (bean.getStatus() == 3) {
                auditstatuslist.addAll(bean.getWorkflow());
                ManuscriptdDetailsBean.WorkflowBean bean = new ManuscriptdDetailsBean.WorkflowBean();
                bean.setId("");
                bean.setName(UIUtils.getString(R.string.finished_manuscript));
                auditstatuslist.add(bean);
            } else {
                auditstatuslist.addAll(bean.getWorkflow());
            }
            // The bean here is the field again, because the local step object exists only inside
            // the status 3 branch. A null step id is passed as "".
            auditstatusAdapter.setAuditRoleId(bean.getF_WorkflowStepId()==null?"":bean.getF_WorkflowStepId());
            auditstatusAdapter.notifyDataSetChanged();
        } else {
            tvHaveno.setVisibility(View.VISIBLE);
            recyclerauditstatus.setVisibility(View.GONE);
        }

        // The address is both shown and kept in the address field.
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }


    }


    /**
     * Builds title and summary hints sized at 13dp. The true argument of AbsoluteSizeSpan makes
     * the size density-independent, and the span covers the whole hint text.
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_summary));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringtitle.setSpan(span, 0, stringtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etAbstract.setHint(stringsummary);
    }

    @Override
    public void dealAgreenPermission(int code) {
        // Permission request code 1 clears the picture selector's cache directory once the
        // permission is granted.
        if (code == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }

    @Override
    public void loadStart(Object object, int flag) {
    }

    /**
     * Only a failed details request swaps in the error view; other failed requests change nothing
     * on screen.
     */
    @Override
    public void loadFail(Object object, int flag) {

        if (flag == 1) {
            loadViewHelper.showError();
        }
    }

    /**
     * Routes each result by flag. Flag 1 stores the manuscript and fills the form, flag 10 refills
     * the comment list, and flag 11 refills the issuance list. The casts assume the presenter
     * sends the matching type for each flag.
     */
    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showContent();
            bean = (ManuscriptdDetailsBean) object;
            setData();
        } else if (flag == 10) {
            // The comment section becomes visible only once comments arrive; loadEmpty hides it
            // again for flag 10.
            llPzjl.setVisibility(View.VISIBLE);
            List<CommentsListBean> beans = (List<CommentsListBean>) object;
            listDataspz.clear();
            listDataspz.addAll(beans);
            commentsListAdapter.notifyDataSetChanged();
        } else if (flag == 11) {
            llQfjl.setVisibility(View.VISIBLE);
            List<IssuanceRecordBean> beans = (List<IssuanceRecordBean>) object;
            listDatasqf.clear();
            listDatasqf.addAll(beans);
            issuanceListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * For flag 1 an empty answer means there is no manuscript to show. For flags 2 to 9 an empty
     * answer counts as a successful action: the screen toasts, returns RESULT_OK and closes. Flags
     * 10 and 11 hide their sections.
     */
    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showEmpty();
        } else {
            if(flag == 2 || flag == 3 || flag == 4 || flag == 5 || flag == 6 || flag == 7 || flag == 8 || flag == 9){
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
                setResult(RESULT_OK);
                finish();
            }else if (flag == 10) {
                llPzjl.setVisibility(View.GONE);
            } else if (flag == 11) {
                llQfjl.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // A retry always uses the two-argument details request, whatever "from" was.
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // This case waits for the details; the cases below read "bean", so a tap before the
            // details arrive throws a NullPointerException.
            case R.id.tv_right:
                if (bean == null) {
                    break;
                }
                bundle = new Bundle();
                bundle.putString("url", bean.getF_PreviewUrl());
                bundle.putString("name", UIUtils.getString(R.string.preview));
                readyGo(ContentLookActivity.class, bundle);
                break;
            // A "gk" origin opens the save screen with the whole bean. Any other origin asks for
            // confirmation and then sends the delete request under flag 4.
            case R.id.iv_one:
                if(from!=null&&from.equals("gk")){
                    bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGo(LiveReleaseSaveActivity.class, bundle);
                }else {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                        }
                    });
                }
                break;
            case R.id.iv_edit://编辑
                bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                // Request 100 reloads the details when the edit screen returns RESULT_OK.
                readyGoForResult(LiveReleaseEditActivity.class, 100, bundle);

                break;
            case R.id.iv_return://退回
                // After the first confirmation, a second dialog offers a direct return (empty
                // comment) or a return with the entered comment text, both sent under flag 2.
                DialogUtils.showTipDialog(LiveDetailLookNoButtonActivity.this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(LiveDetailLookNoButtonActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                            @Override
                            public void left() {
                                mPresenter.requestManuscirptdReturn(2, manuscriptdid, "");
                            }

                            @Override
                            public void right(String adopt) {
                                mPresenter.requestManuscirptdReturn(2, manuscriptdid, adopt);
                            }
                        });
                    }
                });
                break;
            case R.id.iv_two:
                // A "gk" origin opens issuance for this manuscript under request 500, which
                // reloads the issuance log on return. Any other origin opens the edit screen under
                // request 100.
                if(from!=null&&from.equals("gk")){
                    bundle = new Bundle();
                    bundle.putSerializable("contentid", bean.getF_Id());
                    readyGoForResult(IssuanceActivity.class, 500, bundle);
                }else {
                    bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(LiveReleaseEditActivity.class, 100, bundle);
                }
                break;
            case R.id.iv_three://恢复、撤回或提交审核
                // A manuscript marked deleted can only be recovered, under flag 9.
                if (bean.isF_DeleteMark()) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                        }
                    });
                } else {
                    // Withdrawal (flag 8) is offered from "my" only when the status is 6 and
                    // withdrawal is enabled, and from "20" whenever withdrawal is enabled. Every
                    // other case submits for review under flag 5 with an empty extra argument.
                    if((from!=null&&from.equals("my")&&bean.getStatus()==6&&bean.isEnableWithdraw())||
                            (from!=null&&from.equals("20")&&bean.isEnableWithdraw())) {
                        DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                            @Override
                            public void sure() {
                                mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                            }
                        });
                    }else {
                        DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                            @Override
                            public void sure() {
                                mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid,"");
                            }
                        });
                    }
                }
                break;
            case R.id.iv_agree://通过
                // After confirmation, a second dialog passes the manuscript with no comment or
                // with the entered text as the last argument, both under flag 3.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(LiveDetailLookNoButtonActivity.this, UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
                            @Override
                            public void left() {
                                mPresenter.requestManuscirptdPass(3, manuscriptdid, "", "");
                            }

                            @Override
                            public void right(String adopt) {
                                mPresenter.requestManuscirptdPass(3, manuscriptdid, "", adopt);
                            }
                        });
                    }
                });

                break;
            case R.id.iv_pz://批注记录
                // Request 600 reloads the comment list when the comment screen returns RESULT_OK.
                bundle = new Bundle();
                bundle.putString("manuscriptdid", manuscriptdid);
                readyGoForResult(AddCommentsActivity.class, 600, bundle);
                break;
        }
    }


    /**
     * Checks the form in a fixed order: title, start time, end time, the live stream when
     * liveStatus is 1, column, then pictures. It stops at the first empty one with a toast naming
     * it. It then sorts the grid's pictures into already-uploaded ones and new local paths.
     * thumbnaillist is emptied first on every call.
     */
    public void submitData() {
        thumbnaillist.clear();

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
        if (liveStatus==1&&tvLiveStream.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_live));
            return;
        }
        if (columnsId == null || columnsId.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        } if (selectListFm != null && selectListFm.size() > 0) {

            ArrayList<String> list = new ArrayList<String>();
            for (LocalMedia media : selectListFm) {
                // A path containing the preview host is a server thumbnail. It is matched against
                // the bean's thumbnail list by comparing each stored url with what
                // StringUtils.getString derives from the path and host, so the bean must be
                // loaded. Only the first match per picture is recorded.
                if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    for (ManuscriptdDetailsBean.FThumbnailListBean bean : bean.getF_ThumbnailList()) {
                        if (bean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(bean.getId(), bean.getUrl()));
                            break;
                        }
                    }

                } else {
                    // Paths without the preview host are new local picks and are collected for the
                    // next step.
                    list.add(media.getPath());
                }
            }

            if (list.size() > 0) {
                ArrayList<String> listnew = new ArrayList<String>();
                // Styles 1 and 2 keep only the first new picture; for example, two new picks
                // become one. Style 3 keeps all of them.
                if (cardstyle == 1 || cardstyle == 2) {
                    listnew.add(list.get(0));
                } else {
                    for (String media : list) {
                        listnew.add(media);
                    }
                }
                int totalSize = listnew.size();
                for (int i = 0; i < totalSize; i++) {
                }
            }

        }
    }

    /**
     * Shown instead of the audit step list when the manuscript has no workflow.
     */
    @BindView(R.id.tv_haveno)
    TextView tvHaveno;
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;
    /**
     * Adapter for the preview-stream rows held in listDatas.
     */
    YuGaoLiuListAdapter yuGaoLiuListAdapter;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_7)
    TextView tv7;
    /**
     * Draws the workflow steps from auditstatuslist and uses the role id set by setData.
     */
    AuditstatusAdapter auditstatusAdapter;
    /**
     * Manuscript id from the intent. Every presenter request in this screen is made with it.
     */
    String manuscriptdid;
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;
    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;

    CommentsListAdapter commentsListAdapter;
    IssuanceListAdapter issuanceListAdapter;

    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    /**
     * Cleared at the start of submitData.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();


    /**
     * Location parts split from F_LocationPoint by setData, with the raw point kept in mLngmLat.
     */
    private String mLat;
    private String mLng;
    private String mLngmLat;
    private String address;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;

    private CustomDatePicker mTimerPicker;

    /**
     * The lists below are handed to their adapters in init. The code refills them in place and
     * then notifies the adapter instead of assigning new lists.
     */
    private ArrayList<String> listDatas = new ArrayList<>();
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist = new ArrayList<>();
    private ArrayList<CommentsListBean> listDataspz = new ArrayList<>();
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList<>();

    /**
     * Each id handled in onClick gets its listener here; views not listed here never reach
     * onClick.
     */
    private void initListener() {
        tvRight.setOnClickListener(this);
        ivOne.setOnClickListener(this);
        ivThree.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        ivPz.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        ivEdit.setOnClickListener(this);

    }

    /**
     * Prepares views that do not depend on the manuscript. It attaches the pickers to their text
     * fields and sets the 4-column picture grid. It creates the horizontal audit list and the
     * preview, comment and issuance lists over the shared lists.
     */
    public void init() {

        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        mDateStartPicker = TimeUtils.initDateTimePicker(this, mDateStartPicker, tvStartTime);
        mDateEndPicker = TimeUtils.initDateTimePicker(this, mDateEndPicker, tvEndTime);

        // The editor field defaults to the logged-in user's real name, or "" when there is none.
        // setData overwrites it when the bean has an editor.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());

        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager2);

        LinearLayoutManager layoutmanagersh = new LinearLayoutManager(this);
        layoutmanagersh.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(layoutmanagersh);
        auditstatusAdapter = new AuditstatusAdapter(this, auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);

        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        //设置分类类型  0为题图 1为内容图
        adaptertwo.setType(0);
        recyclerpicturetwo.setAdapter(adaptertwo);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutmanager);
        yuGaoLiuListAdapter = new YuGaoLiuListAdapter(this, listDatas);
        recyclerviewList.setAdapter(yuGaoLiuListAdapter);

        LinearLayoutManager layoutmanagerpz = new LinearLayoutManager(this);
        recyclerpzjl.setLayoutManager(layoutmanagerpz);
        commentsListAdapter = new CommentsListAdapter(this, listDataspz);
        recyclerpzjl.setAdapter(commentsListAdapter);

        LinearLayoutManager layoutmanagerqf = new LinearLayoutManager(this);
        recyclerqfjl.setLayoutManager(layoutmanagerqf);
        issuanceListAdapter = new IssuanceListAdapter(this, listDatasqf);
        recyclerqfjl.setAdapter(issuanceListAdapter);

        // Tapping a grid picture opens the full-screen preview at that position over selectListFm,
        // but only when the list is not empty.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(LiveDetailLookNoButtonActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectListFm);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    // The gallery result replaces selectListFm with a new list, which is then
                    // given to the adapter. Server thumbnails kept in the pick still carry the
                    // preview host prefix that submitData checks.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;

                case 100://编辑成功 刷新页面
                    mPresenter.requestManuscirptdDetails(1, manuscriptdid);
                    break;
                case 200://栏目管理
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case 300://相关任务
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case 124://点播流
                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;
                case 125://预告流
                    // The path is stored as yugaopath, while the displayed rows come from
                    // splitting the "name" extra on commas.
                    yugaopath = data.getStringExtra("path");
                    String name = data.getStringExtra("name");
                    ArrayList<String> arrayList = new ArrayList<String>();
                    arrayList.addAll(Arrays.asList(name.split(",")));
                    if (arrayList.size() > 0) {
                        listDatas.clear();
                        listDatas.addAll(arrayList);
                        yuGaoLiuListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 126://直播流
                    zhibopath = data.getStringExtra("path");
                    zhibopathId = data.getStringExtra("id");
                    tvLiveStream.setText(zhibopath);
                    break;

                case 500://签发记录
                    mPresenter.requestIssuanceLogList(11, manuscriptdid);
                    break;

                case 600://批注记录
                    mPresenter.requestCommentsList(10, manuscriptdid);
                    break;
            }
        }
    }

    /**
     * Back always reports RESULT_OK, so the caller sees OK even when nothing changed.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

}
