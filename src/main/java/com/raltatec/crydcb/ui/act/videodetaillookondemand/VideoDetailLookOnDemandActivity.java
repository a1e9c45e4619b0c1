/*
 * Shows one on-demand video manuscript and offers the workflow actions allowed by where the screen
 * was opened from and by the user's menu rights. initData reads the "from" and "manuscriptdid"
 * extras and asks the presenter for the detail (flag 1), comments (10), issuance log (11),
 * next-step auditors (14) and an issuance setting (15). loadSuccess routes each reply by flag, and
 * the detail bean drives setData, which fills the views and the adapters built in init and calls
 * setButton to choose the visible buttons. Clicks go through onClick and confirmation dialogs to
 * presenter requests; an empty reply for an action flag posts a refresh event and closes the
 * screen with RESULT_OK. Child screens report back through onActivityResult, which reloads lists
 * or updates the chosen video, covers, column or task.
 */
package com.raltatec.crydcb.ui.act.videodetaillookondemand;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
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
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.content.CommentsListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.file.FileContentBean;
import com.raltatec.crydcb.bean.file.FileFMBean;
import com.raltatec.crydcb.bean.issuancerecord.IssuanceRecordBean;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.entity.ManuscriptRefreshEntity;
import com.raltatec.crydcb.ui.act.addcomments.AddCommentsActivity;
import com.raltatec.crydcb.ui.act.myroom.DialogAdoptCallBack;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raltatec.crydcb.ui.act.videodetaillook.VideoDetailLookPresenter;
import com.raltatec.crydcb.ui.act.videodetaillook.VideoDetailLookView;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayLookActivity;
import com.raltatec.crydcb.ui.act.videoreleaseeditondemand.VideoReleaseOnDemandEditActivity;
import com.raltatec.crydcb.ui.act.videoreleasesaveondemand.VideoReleaseOnDemandSaveActivity;
import com.raltatec.crydcb.ui.adapter.auditstatus.AuditstatusAdapter;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.IssuanceListAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.SelectColumnsAdapter;
import com.raltatec.crydcb.ui.adapter.manuscriptlist.CommentsListAdapter;
import com.raltatec.crydcb.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;
import com.raltatec.crydcb.ui.widget.dialog.DialogSelectPeopleCallBack;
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
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：点播视频稿件详情
 */
public class VideoDetailLookOnDemandActivity extends BaseActivity<VideoDetailLookPresenter> implements VideoDetailLookView, AMapLocationListener {
    /**
     * ll_one to ll_four and their icons form the bottom action bar. setButton changes both
     * visibility and icon, so one view can stand for different actions: iv_one deletes in most
     * cases but opens the save screen under "gk" when the manuscript is not marked deleted.
     */
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    /**
     * Release and cut-off times are shown after TimeUtils.TimeStringT formatting in setData; init
     * also ties a date picker to each of these labels.
     */
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    /**
     * Counter label written by the watcher as current length over MAX_NUM, for example "42/80".
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Title, subtitle and abstract get the small "have_no" hint from setHint; the description
     * field and the watermark row are hidden in initData.
     */
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    /**
     * Prefilled in init with the logged-in user's real name, or empty when there is none; setData
     * replaces it only when the bean carries an editor.
     */
    @BindView(R.id.et_editors)
    EditText etEditors;
    /**
     * Check icons for the cover layout; setData marks exactly one of big, small or three according
     * to picListStyle 2, 1 or 3.
     */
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
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    /**
     * Lists the manuscript's columns, which setData builds by pairing the comma-separated column
     * names and ids.
     */
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    /**
     * recyclerpicture holds the video grid (adapterone) and recyclerpicturetwo the cover grid
     * (adaptertwo); both use a four-column FullyGridLayoutManager set in init.
     */
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    /**
     * Horizontal list of workflow steps; when the bean has no workflow it is hidden and tvHaveno
     * is shown instead.
     */
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    /**
     * Comment records (flag 10) and issuance records (flag 11); their ll_pzjl and ll_qfjl wrappers
     * are shown on a successful load and hidden on an empty one.
     */
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;
    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    /**
     * Review bar with ll_pz, ll_edit, ll_return and ll_agree; setButton shows it only when from is
     * "1", and hides llBottom in that case.
     */
    @BindView(R.id.ll_review)
    LinearLayout llReview;

    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    /**
     * These adapters are created in init; setData and loadSuccess only notify them, so init must
     * have run before any reply is handled.
     */
    AuditstatusAdapter auditstatusAdapter;
    @BindView(R.id.tv_haveno)
    TextView tvHaveno;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    CommentsListAdapter commentsListAdapter;
    IssuanceListAdapter issuanceListAdapter;
    /*活动管理*/
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    /*版块名称*/
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    /*引用版块*/
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    /*提交按钮*/
    @BindView(R.id.tv_release)
    TextView tvRelease;


    /**
     * Video grid adapter; the grid is capped by setSelectMax(maxSelectNum) and its entries come
     * either from the bean's first F_LinkInfo item or from a video picked through request 124.
     */
    private GridImageAdapter adapterone;
    private List<LocalMedia> selectList = new ArrayList<LocalMedia>();
    private int maxSelectNum = 1;

    private GridImageAdapter adaptertwo;
    /**
     * Cover entries whose path contains the preview host prefix came from the server in setData;
     * others are local picks from request 123. submitData tells the two kinds apart by that
     * prefix.
     */
    private List<LocalMedia> selectListFm = new ArrayList<LocalMedia>();
    /**
     * Filled by submitData with id and url pairs for covers matched back to the bean's thumbnail
     * list.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * 1 for card styles 1 and 2, 3 for style 3; passed both to the cover adapter and to the
     * gallery picker as its maximum.
     */
    private int maxSelectNumFm = 1;

    /**
     * Built in init by TimeUtils.initTimerPicker and tied to the release and cut-off time labels.
     */
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    private CustomDatePicker mTimerPicker;
    /**
     * Set in init to picture_default_style and used by the cover picker and the cover preview.
     */
    private int themeId;
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();
    /**
     * Play path of the current video, taken from the first F_LinkInfo url or the "path" extra of
     * request 124; the play click prefixes it with the preview host unless it already contains
     * "http".
     */
    String pathshangchuan;

    /**
     * Latitude and longitude kept as strings. setData fills them from F_LocationPoint read as
     * "lng,lat", and onLocationChanged overwrites them with each successful fix.
     */
    private String mLat;
    private String mLng;
    /**
     * Raw F_LocationPoint string as loaded from the bean.
     */
    private String mLngmLat;
    private String address;
    /**
     * Created lazily in initMap, stopped in onPause and destroyed and set back to null in
     * releaseClient.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption = null;


    /**
     * Length limit enforced by the watcher and shown in tvNum.
     */
    int MAX_NUM = 80;
    String contentid;
    /**
     * String form of the bean status, set in setData.
     */
    String status;
    String manuscriptdid;
    /**
     * Entry tag read from the intent. setButton and onClick test for "1", "20", "gk" and "my";
     * null or any other value takes the default paths.
     */
    String from;
    /**
     * Set only by a successful flag 1 reply. Most click handlers read it directly, so they assume
     * the detail has loaded.
     */
    ManuscriptdDetailsBean bean;
    String taskid;
    String tasktitle;
    /**
     * Id of the current video, from the first F_LinkInfo item or the "id" extra of request 124;
     * submitData puts it into linkcontent.
     */
    String videoid;
    /**
     * Also decides in submitData whether only the first newly picked cover is kept.
     */
    int cardstyle = 1; //1 小图 2 大图 3 三图
    int showwatermark = 0;

    /**
     * These request codes match the EDIT, 200 and 300 cases in onActivityResult.
     */
    private final int EDIT = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    /**
     * Comma-separated column names and ids from the bean; submitData refuses to go on when
     * columnsId is null or empty.
     */
    private String columnsName = "";
    private String columnsId = "";
    /**
     * Citation column chosen through request 200 and shown in tvCitationColumn.
     */
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /*链接*/
    List<FileContentBean> linkcontent = new ArrayList<>();

    /**
     * Cleared at the start of submitData together with linkcontent.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Handed to auditstatusAdapter in init; setData clears and refills this same list instead of
     * replacing it.
     */
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist = new ArrayList<>();
    /**
     * Handed to the comment and issuance adapters in init; loadSuccess clears and refills them in
     * place.
     */
    private ArrayList<CommentsListBean> listDataspz = new ArrayList<CommentsListBean>();
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList<IssuanceRecordBean>();
    /**
     * Set from the flag 14 reply. When it is non-empty, submitting and passing first show a people
     * picker built from it.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Ids chosen in that picker, kept across dialogs. Cancelling the picker sends whatever was
     * chosen earlier, or "" when nothing has been chosen yet.
     */
    String notifiedusers = "";
    /**
     * Written only in setButton's "gk" branch for a manuscript not marked deleted: true only when
     * the bean allows re-editing and the menu text contains 10253. It decides what iv_three does.
     */
    boolean isEnableReedit;

    @Override
    protected VideoDetailLookPresenter createPresenter() {
        return new VideoDetailLookPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_ondemand_detail_look;
    }


    @Override
    protected int getLoadViewId() {
        // sv_comtent is the region loadViewHelper switches between content, error and empty states
        // for the flag 1 request.
        return R.id.sv_comtent;
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand toolbar text reads "preview"; its clicks arrive in onClick as tv_right.
        setShowTitle(true, getResources().getString(R.string.detail), true, UIUtils.getString(R.string.preview));
    }


    @Override
    protected void initData() {
        // Both extras are read before any request, because manuscriptdid keys every presenter call
        // in this class.
        from = getIntent().getStringExtra("from");
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // Evaluates as (from is "20") or (from is "my"); those entries use the overload with an
        // extra true argument. Retry and the reload after editing always use the two-argument
        // form.
        if (from != null && from.equals("20") || from != null && from.equals("my")) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid, true);
        } else {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }
        // Each request carries a flag so loadSuccess and loadEmpty can tell the replies apart.
        mPresenter.requestCommentsList(10, manuscriptdid);
        mPresenter.requestIssuanceLogList(11, manuscriptdid);
        mPresenter.requestNextStepAuditors(14, manuscriptdid);
        mPresenter.requestGetIsIssuanceAkr(15);
        // Task title, description and watermark row are not used on this screen and are hidden
        // before the adapters are set up.
        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        setHint();
        init();
        initListener();
    }

    public void setData() {
        // Both media lists are cleared first, so reloading the detail after an edit does not stack
        // old entries onto the grids.
        selectList.clear();
        selectListFm.clear();
        contentid = bean.getF_Id();
        status = "" + bean.getStatus();
        taskid = bean.getF_LinkTaskID();
        crontabId = bean.getCrontabId();
        // Runs before the views are filled; setButton reads the bean field, which loadSuccess has
        // already set.
        setButton(bean.getStatus(), bean.isF_DeleteMark());
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }
        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }
        if (bean.getF_SubHead() != null) {
            etFuTitle.setText(bean.getF_SubHead());
        }
        // Only the first link info entry is used. Its player image, prefixed with the preview
        // host, becomes the grid thumbnail, and playtime is taken as seconds: 95 becomes a
        // duration of 95000.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();
            LocalMedia media = new LocalMedia();
            media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(0).getPlayerimg());
            media.setPictureType("video/mp4");
            media.setMimeType(2);
            media.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);
            selectList.add(media);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        // Names and ids are split on commas and paired by position, so "A,B" with "11,22" gives
        // entries (A, 11) and (B, 22); the id string needs at least as many parts as the name
        // string.
        if (bean.getF_ColumnName() != null) {
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();//版块ID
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
            // The adapter is notified even when the name string was empty and the list was left
            // unchanged.
            selectColumnsAdapter.notifyDataSetChanged();
        }
        // The interaction data becomes a single vote entry in the activity list; without it the
        // activity row and list are hidden.
        if (bean.getF_InteractionData() != null) {
            rlActivity.setVisibility(View.VISIBLE);
            recyclerActivity.setVisibility(View.VISIBLE);
            VoteListBean voteListBean = new VoteListBean();
            voteListBean.setType(bean.getF_InteractionData().getF_VoteType());
            voteListBean.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            voteListBean.setF_Title(bean.getF_InteractionData().getF_Title());
            voteListBean.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            voteListBean.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            selectActivityList.clear();
            selectActivityList.add(voteListBean);
            selectActivityAdapter.notifyDataSetChanged();
        } else {
            rlActivity.setVisibility(View.GONE);
            recyclerActivity.setVisibility(View.GONE);
        }
        if (bean.getF_ListFlag() != null) {
            etListLabe.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }
        // Thumbnails are loaded only for a non-zero picListStyle; each url gets the preview host
        // prefix and picture type "1".
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> f_thumbnailList = bean.getF_ThumbnailList();
            if (f_thumbnailList != null && f_thumbnailList.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean fThumbnailListBean : f_thumbnailList) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + fThumbnailListBean.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }
            }
        }
        // Styles 1 and 2 hand the adapter a new list with only the first cover when there are
        // several, while selectListFm keeps all of them; style 3 passes the whole list. With at
        // most one cover the adapter is only notified.
        if (bean.getPicListStyle() == 1) {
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
        } else if (bean.getPicListStyle() == 2) {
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
        } else if (bean.getPicListStyle() == 3) {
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
        }
        // Times are shown only when present; otherwise the labels keep their layout text.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The point is read as "lng,lat": "116.39,39.90" gives mLng "116.39" and mLat "39.90". A
        // string without a comma leaves both fields unchanged.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (list.size() > 1) {
                mLng = list.get(0);
                mLat = list.get(1);
            }
        }
        // For status 3 a step named finished_manuscript with an empty id is appended after the
        // workflow steps. setAuditRoleId receives F_WorkflowStepId, or "" when it is null.
        if (bean.getWorkflow() != null && bean.getWorkflow().size() > 0) {
            if (auditstatuslist != null) {
                auditstatuslist.clear();
            }
            tvHaveno.setVisibility(View.GONE);
            recyclerauditstatus.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 3) {
                auditstatuslist.addAll(bean.getWorkflow());
                ManuscriptdDetailsBean.WorkflowBean wf = new ManuscriptdDetailsBean.WorkflowBean();
                wf.setId("");
                wf.setName(UIUtils.getString(R.string.finished_manuscript));
                auditstatuslist.add(wf);
            } else {
                auditstatuslist.addAll(bean.getWorkflow());
            }
            auditstatusAdapter.setAuditRoleId(bean.getF_WorkflowStepId() == null ? "" : bean.getF_WorkflowStepId());
            auditstatusAdapter.notifyDataSetChanged();
        } else {
            tvHaveno.setVisibility(View.VISIBLE);
            recyclerauditstatus.setVisibility(View.GONE);
        }
        // The loaded address is shown and kept; a later location fix replaces both.
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
    }

    /**
     * Picks the menu list (GJ menu for "gk", review-process menu otherwise), then sets buttons by
     * from, status and deleted mark. Every permission test searches the list's toString() text for
     * a numeric code.
     */
    public void setButton(int status, boolean f_DeleteMark) {
        List<AppMenuBean> appMenuBeanList;
        if (from != null && from.equals("gk")) {
            appMenuBeanList = LoginContext.getAppGjMenuBean();
        } else {
            appMenuBeanList = LoginContext.getAppReviewProcessMenuBean();
        }

        // From "1" only the review bar is used. Status 6 checks codes 10011 to 10014 and other
        // statuses 10015 to 10018, in the order ll_pz, ll_edit, ll_return, ll_agree; only status 6
        // changes the agree icon.
        if (from != null && from.equals("1")) {
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 6) {
                ivAgree.setImageResource(R.mipmap.bg_gj_ss);
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10011")) {
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }

                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10012")) {
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }

                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10013")) {
                    llReturn.setVisibility(View.VISIBLE);
                } else {
                    llReturn.setVisibility(View.GONE);
                }

                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10014")) {
                    llAgree.setVisibility(View.VISIBLE);
                } else {
                    llAgree.setVisibility(View.GONE);
                }
            } else {
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10015")) {
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }

                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10016")) {
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }

                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10017")) {
                    llReturn.setVisibility(View.VISIBLE);
                } else {
                    llReturn.setVisibility(View.GONE);
                }

                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10018")) {
                    llAgree.setVisibility(View.VISIBLE);
                } else {
                    llAgree.setVisibility(View.GONE);
                }
            }


        } else if (from != null && from.equals("20")) {
            // From "20" the only possible action is withdraw: when the bean allows it, ll_three
            // alone is shown with the withdraw icon, otherwise both bars are hidden.
            if (bean.isEnableWithdraw()) {
                ivThree.setImageResource(R.mipmap.bg_gj_cx);
                llBottom.setVisibility(View.VISIBLE);
                llReview.setVisibility(View.GONE);
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.GONE);
                llReview.setVisibility(View.GONE);
            }
        } else if (from != null && from.equals("gk")) {
            // For "gk", ll_three starts hidden and all three icons are set. A deleted manuscript
            // checks codes 10098, 10092 and 10099 for ll_one, ll_two and ll_three and swaps in the
            // delete-forever and recover icons.
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            ivOne.setImageResource(R.mipmap.bg_gj_lcw);
            ivTwo.setImageResource(R.mipmap.bg_gj_qf);
            ivThree.setImageResource(R.mipmap.bg_gj_cb);
            if (f_DeleteMark) {
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10098")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10092")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10099")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }
            } else {
                // A manuscript not marked deleted checks 10252 for ll_one and 10251 for ll_two;
                // ll_three also needs bean.isEnableReedit() and code 10253.
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10252")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10251")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (bean.isEnableReedit()) {
                    if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10253")) {
                        llThree.setVisibility(View.VISIBLE);
                        isEnableReedit = true;
                    } else {
                        llThree.setVisibility(View.GONE);
                        isEnableReedit = false;
                    }
                } else {
                    isEnableReedit = false;
                }
                // Without a crontab id ll_four's visibility is not touched here.
                if (bean.getCrontabId() != null && bean.getCrontabId().length() > 0) {//有定时发布id 显示取消定时发布按钮
                    if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10254")) {
                        llFour.setVisibility(View.VISIBLE);
                    } else {
                        llFour.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Default branch, used for "my" and any other tag. A deleted manuscript shows the bar
            // without ll_two and with delete-forever and recover icons.
            llReview.setVisibility(View.GONE);
            if (f_DeleteMark) {
                llBottom.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
            } else {
                // Otherwise status 7 hides ll_one. Statuses 6, 1, 3 and 4 hide the bar unless 6 or
                // 1 allows withdraw, which leaves only ll_three; any other status shows the bar.
                if (status == 7) {
                    llOne.setVisibility(View.GONE);
                } else {
                    llOne.setVisibility(View.VISIBLE);
                }
                ivOne.setImageResource(R.mipmap.bg_delete);
                if (status == 6 || status == 1 || status == 3 || status == 4) {
                    if ((status == 6 || status == 1) && bean.isEnableWithdraw()) {
                        ivThree.setImageResource(R.mipmap.bg_gj_cx);
                        llBottom.setVisibility(View.VISIBLE);
                        llOne.setVisibility(View.GONE);
                        llTwo.setVisibility(View.GONE);
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llBottom.setVisibility(View.GONE);
                    }
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setHint() {

        // The same 14dp AbsoluteSizeSpan is applied to three copies of the "have_no" text so the
        // hints render smaller than typed text; the title copy is reused for the subtitle.
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.have_no));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        stringtitle.setSpan(absoluteSizeSpan, 0, stringtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(absoluteSizeSpan, 0, stringdescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(absoluteSizeSpan, 0, stringsummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringtitle);
        etDescribe.setHint(stringdescription);
        etAbstract.setHint(stringsummary);
    }

    private void initMap() {
        // The client is built only once; a later call after onPause skips setup and just restarts
        // continuous high-accuracy fixes every 5000 ms. Any exception is only logged.
        try {
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为Hight_Accuracy高精度模式。
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //连续定位
                mLocationOption.setOnceLocation(false);
                //设置定位参数
                mLocationOption.setInterval(5 * 1000);
                mlocationClient.setLocationOption(mLocationOption);
            }
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }

    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only permission request 1 starts location and clears the PictureSelector cache
        // directory; other codes are ignored.
        if (requestCode == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // Any refusal, whatever its request code, shows the base class's permission tip.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            // Only fixes with error code 0 update the address label and the stored coordinates;
            // failures are logged and change nothing.
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    // The first fix, when mLat is still empty, only stores coordinates. Later
                    // fixes, including those after setData loaded a point, parse the stored
                    // strings into a LatLng before storing the new values.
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

    @Override
    public void loadFail(Object object, int flag) {
        // Only a failed detail load shows the error view; failures of other flags leave the screen
        // unchanged.
        if (flag == 1) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 1 stores the bean and fills the screen, 10 and 11 refill the comment and issuance
        // lists, 14 replaces the auditor list and 15 stores the issuance setting string.
        if (flag == 1) {
            loadViewHelper.showContent();
            bean = (ManuscriptdDetailsBean) object;
            setData();
        } else if (flag == 10) {
            llPzjl.setVisibility(View.VISIBLE);
            List<CommentsListBean> data = (List<CommentsListBean>) object;
            listDataspz.clear();
            listDataspz.addAll(data);
            commentsListAdapter.notifyDataSetChanged();
        } else if (flag == 11) {
            llQfjl.setVisibility(View.VISIBLE);
            List<IssuanceRecordBean> data = (List<IssuanceRecordBean>) object;
            listDatasqf.clear();
            listDatasqf.addAll(data);
            issuanceListAdapter.notifyDataSetChanged();
        } else if (flag == 14) {
            // The reply list replaces the field reference rather than being copied into it.
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        } else if (flag == 15) {
            // Kept for the "gk" second button, which passes it to goFb; it stays "" until this
            // reply arrives.
            isIssuanceAkr = (String) object;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // An empty detail shows the empty view. For action flags an empty reply counts as success.
        if (flag == 1) {
            loadViewHelper.showEmpty();
        } else if (flag == 2 || flag == 3 || flag == 4 || flag == 5 || flag == 6 || flag == 7 || flag == 8 || flag == 9 || flag == 16 || flag == 17) {
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (flag == 10) {
            llPzjl.setVisibility(View.GONE);
        } else if (flag == 11) {
            llQfjl.setVisibility(View.GONE);
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry reloads only the detail, with the two-argument form, whatever the entry tag.
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }

    @Override
    public void onClick(View v) {
        // Each case confirms through DialogUtils before calling the presenter, so nothing is sent
        // until the user accepts.
        switch (v.getId()) {
            case R.id.tv_right:
                // Preview opens ContentLookActivity only when the bean has a non-empty preview
                // url; otherwise a toast is shown.
                if (bean != null && bean.getF_PreviewUrl() != null && bean.getF_PreviewUrl().length() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getF_PreviewUrl());
                    bundle.putString("name", UIUtils.getString(R.string.preview));
                    bundle.putString("manuName", bean.getF_FullName());
                    readyGo(ContentLookActivity.class, bundle);
                } else {
                    CustomToast.showShortGravityCenter("暂未获取到预览地址");
                }
                break;
            case R.id.iv_one:
                // Under "gk" with a manuscript not marked deleted, this opens the save screen with
                // the whole bean; every other case confirms and deletes.
                if (from != null && from.equals("gk") && !bean.isF_DeleteMark()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGo(VideoReleaseOnDemandSaveActivity.class, bundle);
                } else {

                    DialogUtils.showTipDialog(VideoDetailLookOnDemandActivity.this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            // Outside "gk", or for a deleted manuscript, the first button deletes (flag 4).
                            // Otherwise in "gk" it opens the save screen with the whole bean.
                            mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                        }
                    });
                }
                break;
            case R.id.iv_two:
                // Under "gk" the id, content type as text, content, column ids and names, title
                // and isIssuanceAkr are handed to goFb; elsewhere it opens the edit screen.
                if (from != null && from.equals("gk")) {
                    goFb(bean.getF_Id(), bean.getContentType() + "", bean.getF_ContentText(), bean.getF_Column(), bean.getF_ColumnName(), bean.getF_FullName(), isIssuanceAkr);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    // Uses the EDIT request code so onActivityResult reloads the detail after a
                    // successful edit.
                    readyGoForResult(VideoReleaseOnDemandEditActivity.class, EDIT, bundle);
                }

                break;
            case R.id.iv_three:
                // A deleted manuscript can only be recovered (flag 9).
                if (bean.isF_DeleteMark()) {
                    DialogUtils.showTipDialog(VideoDetailLookOnDemandActivity.this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                        }
                    });
                } else {
                    // Withdraw applies for "my" with status 6 or 1, or for "20", and in both cases
                    // only when the bean allows it.
                    if (from != null && from.equals("my") && (bean.getStatus() == 6 || bean.getStatus() == 1) && bean.isEnableWithdraw() ||
                            from != null && from.equals("20") && bean.isEnableWithdraw()) {
                        DialogUtils.showTipDialog(VideoDetailLookOnDemandActivity.this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                            @Override
                            public void sure() {
                                mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                            }
                        });
                    } else {
                        // When re-editing is allowed, the reprogramming dialog's type "1" opens
                        // the edit screen directly; any other type confirms and sends the re-edit
                        // request (flag 16).
                        if (isEnableReedit) {
                            DialogUtils.showReprogrammingDialog(VideoDetailLookOnDemandActivity.this, new DialogTaskTypeCallBack() {
                                @Override
                                public void sure(String content, String taskTypeId) {
                                    if (taskTypeId.equals("1")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("bean", bean);
                                        readyGoForResult(VideoReleaseOnDemandEditActivity.class, EDIT, bundle);
                                    } else {
                                        DialogUtils.showTipDialog(VideoDetailLookOnDemandActivity.this, ManuscriptdTipUtil.sure(6), new DialogTipBack() {
                                            @Override
                                            public void sure() {
                                                mPresenter.requestReeditContent(16, manuscriptdid);
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            // Otherwise the button submits for review. With auditors loaded, the
                            // people picker runs first; both its outcomes submit, cancel keeping
                            // the previous notifiedusers.
                            DialogUtils.showTipDialog(VideoDetailLookOnDemandActivity.this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                                @Override
                                public void sure() {
                                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                        DialogUtils.showSelectPeopleDialog(VideoDetailLookOnDemandActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                            @Override
                                            public void cancel() {
                                                mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, notifiedusers);
                                            }

                                            @Override
                                            public void sure(String pushPeopleIds) {
                                                notifiedusers = pushPeopleIds;
                                                mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, notifiedusers);
                                            }
                                        });
                                    } else {
                                        mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, notifiedusers);
                                    }

                                }
                            });
                        }
                    }
                }
                break;
            case R.id.ll_four:
                // Cancels a timed issuance using the crontabId copied from the bean in setData.
                DialogUtils.showTipDialog(VideoDetailLookOnDemandActivity.this, UIUtils.getString(R.string.sure_cancel_issuance), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestCancelIssuance(17, crontabId);
                    }
                });
                break;
            case R.id.iv_pz:
                // Request 600 makes onActivityResult reload the comment list after a comment is
                // added.
                Bundle bundle1 = new Bundle();
                bundle1.putString("manuscriptdid", manuscriptdid);
                readyGoForResult(AddCommentsActivity.class, 600, bundle1);
                break;
            case R.id.iv_edit:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("bean", bean);
                readyGoForResult(VideoReleaseOnDemandEditActivity.class, EDIT, bundle2);
                break;
            case R.id.iv_return:
                DialogUtils.showTipDialog(VideoDetailLookOnDemandActivity.this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Return is two steps: confirm, then choose a direct return, sent with an
                        // empty reason, or a return with a typed reason.
                        DialogUtils.showAdoptDialog(VideoDetailLookOnDemandActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                            @Override
                            public void left() {
                                mPresenter.requestManuscirptdReturn(2, manuscriptdid, "");
                            }

                            @Override
                            public void right(String reason) {
                                mPresenter.requestManuscirptdReturn(2, manuscriptdid, reason);
                            }
                        });
                    }
                });
                break;
            case R.id.iv_agree:
                DialogUtils.showTipDialog(VideoDetailLookOnDemandActivity.this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Pass mirrors submit: pick people when auditors exist, then pass() asks
                        // for a direct pass or one with a reason.
                        if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                            DialogUtils.showSelectPeopleDialog(VideoDetailLookOnDemandActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                @Override
                                public void cancel() {
                                    pass();
                                }

                                @Override
                                public void sure(String pushPeopleIds) {
                                    notifiedusers = pushPeopleIds;
                                    pass();
                                }
                            });
                        } else {
                            pass();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public void pass() {
        // Left sends flag 3 with an empty reason and right with the typed one; both include the
        // current notifiedusers.
        DialogUtils.showAdoptDialog(VideoDetailLookOnDemandActivity.this, UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
            @Override
            public void left() {
                mPresenter.requestManuscirptdPass(3, manuscriptdid, notifiedusers, "");
            }

            @Override
            public void right(String reason) {
                mPresenter.requestManuscirptdPass(3, manuscriptdid, notifiedusers, reason);
            }
        });
    }

    /**
     * Crontab id of a timed issuance, copied from the bean in setData; it is "" until the detail
     * loads.
     */
    String crontabId = "";

    public void submitData() {

        // Both output lists are cleared first. Checks run in order title, video, column id, cover,
        // and the first that fails shows its toast and stops.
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
        if (columnsId == null || columnsId.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }

        if (selectList != null && selectList.size() != 0 && selectListFm != null && selectListFm.size() != 0) {
            ArrayList<String> listscf = new ArrayList<>();

            // A cover whose path contains the preview host prefix is matched to the bean thumbnail
            // whose url equals StringUtils.getString(path, prefix), stopping at the first match;
            // other paths are new local files.
            for (LocalMedia media : selectListFm) {
                if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    for (ManuscriptdDetailsBean.FThumbnailListBean fThumbnailListBean : bean.getF_ThumbnailList()) {
                        if (fThumbnailListBean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(fThumbnailListBean.getId(), fThumbnailListBean.getUrl()));
                            break;
                        }
                    }
                } else {
                    listscf.add(media.getPath());
                }
            }

            if (listscf.size() > 0) {
                ArrayList<String> listscfnew = new ArrayList<>();
                // Card styles 1 and 2 keep only the first new cover; style 3 keeps all, for
                // example two new paths stay two.
                if (cardstyle == 1 || cardstyle == 2) {
                    listscfnew.add(listscf.get(0));
                } else {
                    for (String str : listscf) {
                        listscfnew.add(str);
                    }
                }
                if (listscfnew.size() > 0) {

                }
            } else {
                // When no new cover paths were picked, one FileContentBean is built from videoid
                // and pathshangchuan.
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
            }
        }
    }


    private void initListener() {
        // tv_right comes from the base toolbar; only these nine views are routed to onClick.
        tv_right.setOnClickListener(this);
        ivOne.setOnClickListener(this);
        ivThree.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        ivPz.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        llFour.setOnClickListener(this);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the local video list with "where" set to "videorelease"; request 124 brings
            // back the path, cover, length and id.
            Bundle bundle = new Bundle();
            bundle.putString("where", "videorelease");
            readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);
        }
    };

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image gallery limited to maxSelectNumFm and preselects the current covers;
            // result 123 replaces the cover list.
            PictureSelector.create(VideoDetailLookOnDemandActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置
                    .maxSelectNum(maxSelectNumFm)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectListFm)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);//结果回调onActivityResult code
        }
    };

    //限制输入字数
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
            // Text beyond MAX_NUM is cut and a toast shown: 85 characters are cut back to 80 and
            // the counter reads "80/80".
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    public void init() {
        // Must run before any reply is handled, because setData and loadSuccess use the adapters
        // and pickers created here.
        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        // Default editor name; setData replaces it when the bean supplies one.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, FullyGridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this,
                4, FullyGridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(layoutmanager);
        auditstatusAdapter = new AuditstatusAdapter(this, auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);

        // Type 0 is set on both grid adapters, each with its own add-click listener and maximum.
        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(0);
        recyclerpicture.setAdapter(adapterone);

        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(0);
        recyclerpicturetwo.setAdapter(adaptertwo);

        LinearLayoutManager layoutmanagerpz = new LinearLayoutManager(this);
        recyclerpzjl.setLayoutManager(layoutmanagerpz);
        commentsListAdapter = new CommentsListAdapter(this, listDataspz);
        recyclerpzjl.setAdapter(commentsListAdapter);

        LinearLayoutManager layoutmanagerqf = new LinearLayoutManager(this);
        recyclerqfjl.setLayoutManager(layoutmanagerqf);
        issuanceListAdapter = new IssuanceListAdapter(this, listDatasqf);
        recyclerqfjl.setAdapter(issuanceListAdapter);

        //播放
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Plays pathshangchuan rather than the tapped item's path: "upload/a.mp4" is
                // prefixed with the preview host, while a url containing "http" is used as is.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    Intent intent = new Intent(VideoDetailLookOnDemandActivity.this, HtmlPlayLookActivity.class);
                    if (pathshangchuan.contains("http")) {
                        intent.putExtra("videoPath", pathshangchuan);
                    } else {
                        intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                    }
                    startActivity(intent);
                }
            }
        });
        //预览
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Shows the covers full screen starting at the tapped position.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(VideoDetailLookOnDemandActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });
        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager2);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        // The delete control is hidden, though the listener that removes a column by position
        // stays attached.
        selectColumnsAdapter.isShowDel(false);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {//del
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager layoutmanager3 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutmanager3);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled child screens change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EDIT://编辑后刷新详情
                    mPresenter.requestManuscirptdDetails(1, manuscriptdid);
                    break;
                case 200://选择引用版块
                    // Citation column name and id come back as "name" and "id" extras.
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case 300://选择关联任务
                    // The related task comes back as "title" and "taskid" extras and replaces
                    // taskid loaded from the bean.
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case 188://图片或者视频
                    // A PictureSelector result replaces the video list object and hands the new
                    // list to adapterone.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 123://封面
                    // Replaces selectListFm with the picker's list, so later code sees the new
                    // object and the adapter is given it.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 124:
                    // The "time" extra is taken as seconds and multiplied as a long: 30 becomes
                    // 30000. The new entry is appended to selectList.
                    pathshangchuan = data.getStringExtra("path");
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + data.getStringExtra("pathfm"));
                    media.setPictureType("video/mp4");
                    media.setDuration(data.getIntExtra("time", 0) * 1000L);
                    videoid = data.getStringExtra("id");
                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 600://评论刷新
                    // Reloads comments with flag 10 after a comment is added through request 600.
                    mPresenter.requestCommentsList(10, manuscriptdid);
                    break;
                case 500://刷新签发记录
                    // Request 500 reloads the issuance log with flag 11.
                    mPresenter.requestIssuanceLogList(11, manuscriptdid);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Columns shown in recyclerGj; setData clears and refills this list in place.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;

    /**
     * Holds at most the single vote entry that setData builds from the interaction data.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;

    //使用系统api获取视频时长
    public static String getRingDuring(String mUri) {
        // Returns the duration metadata as a millisecond string, or null when mUri is null, the
        // source cannot be read or any step throws.
        String duration = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                // The request headers carry only a fixed User-Agent value.
                HashMap<String, String> headers = null;
                if (headers == null) {
                    headers = new HashMap<String, String>();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                }
                mmr.setDataSource(mUri, headers);
            }

            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长，单位：ms
        } catch (Exception ex) {
        } finally {
            try { mmr.release(); } catch (Exception e) { } // release() 在 API 29 起声明抛出 IOException
        }
        Log.d("ryan", "duration " + duration);
        return duration;
    }

    @Override
    public void onPause() {
        // Stops periodic fixes while the screen is hidden; the client itself is kept for reuse.
        super.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client after the base class has finished its own teardown.
        super.onDestroy();
        releaseClient();
    }

    private void releaseClient() {
        // Stops, destroys and clears the client, so a later initMap would have to build a new one.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Issuance setting string from the flag 15 reply, passed to goFb under "gk"; "" until that
     * reply arrives.
     */
    String isIssuanceAkr = "";
}
