/*
 * Shows one manuscript's details and offers the workflow actions the current viewer may take on
 * it. initData reads the launch mode ("from"), the content status and the manuscript id from the
 * intent, fires presenter requests tagged with int codes, and builds the lists and adapters. The
 * presenter answers through loadSuccess, loadEmpty or loadFail with the same code, and code 1
 * fills the screen via setData, which ends in setButton choosing the visible buttons from mode,
 * status, delete mark and the user's menu codes. Taps in onClick confirm through dialogs and send
 * action requests, and an empty answer to one of those closes the screen. Child screens report
 * back through onActivityResult, which reloads or updates the affected part.
 */
package com.raltatec.crydcb.ui.act.imagetextdetaillook;

import android.annotation.SuppressLint;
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

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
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
import com.raltatec.crydcb.ui.act.imagetextreleaseedit.ImageTextReleaseEditActivity;
import com.raltatec.crydcb.ui.act.imagetextreleasesave.ImageTextReleaseSaveActivity;
import com.raltatec.crydcb.ui.act.linkreleaseedit.LinkReleaseEditActivity;
import com.raltatec.crydcb.ui.act.myroom.DialogAdoptCallBack;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.richeditornew.WebDataActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageTextDetailLookActivity extends BaseActivity<ImageTextDetailLookPresenter> implements ImageTextDetailLookView {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.wv_describe)
    WebView wvDescribe;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;

    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;

    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;

    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Two pickers are built in init, bound to the release and cutoff time text views; mTimerPicker
     * is not assigned anywhere in this class.
     */
    private CustomDatePicker mDatePicker, mDatePickerTwo, mTimerPicker;

    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;

    /**
     * Cover images shown in recyclerpicturetwo. Entries loaded from the server get the preview
     * host prefixed to their url, which submitData later uses to tell old images from newly picked
     * local files. A picker result (request 123) replaces this reference entirely.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Cover image cap, 1 for picture styles 1 and 2 and 3 for style 3; it is passed both to the
     * grid adapter and to the gallery picker as maxSelectNum.
     */
    private int maxSelectNumFm = 1;
    private int themeId;
    private GridImageAdapter adaptertwo;
    /**
     * Restricts the gallery picker opened from the grid to images.
     */
    private int chooseMode = PictureMimeType.ofImage();
    @BindView(R.id.tv_haveno)
    TextView tvHaveNo;
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * cardstyle mirrors the manuscript's picture list style (1, 2 or 3) as set in setData;
     * submitData keeps only the first new image for styles 1 and 2 and all of them otherwise.
     */
    int cardstyle = 1, showwatermark = 0;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    /**
     * Set only by setButton's "gk" branch for non-deleted content; when true, iv_three opens the
     * re-edit choice dialog instead of submit-for-review. Outside that branch it keeps its default
     * of false.
     */
    boolean isEnableReedit;
    /**
     * Request code shared by both edit screens; a RESULT_OK return for it reloads the details with
     * code 1.
     */
    private final int EDIT = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 400;
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    /**
     * Comma-separated column names and ids taken from the bean; setData splits both and pairs them
     * by index, so their orders must match.
     */
    private String columnsName = "", columnsId = "";
    private String citationColumnsName = "", citationColumnsId = "";
    String tasktitle;
    private String address;//地理位置
    /**
     * Launch mode from the intent. The code tests "1", "20", "gk" and "my"; any other value,
     * including null, takes setButton's default branch.
     */
    String from;
    private String mLngmLat;
    private String mLng;
    private String mLat;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Comes from the intent extra, not from the bean: 0 routes edits to
     * ImageTextReleaseEditActivity and 2 to LinkReleaseEditActivity, and any other value makes the
     * edit taps do nothing.
     */
    int status;
    /**
     * manuscriptdid is the key every presenter request on this screen uses; contentid is copied
     * from the loaded bean's F_Id.
     */
    String manuscriptdid, contentid;
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    String richeditorhtml;
    int MAX_NUM = 140;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_4)
    TextView tv4;
    boolean isIssued;
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Last loaded details, null until a code 1 request succeeds; onClick, setButton and
     * initWebView read it directly, so those paths assume the details have arrived.
     */
    ManuscriptdDetailsBean bean;
    CommentsListAdapter commentsListAdapter;
    private ArrayList<CommentsListBean> listDataspz = new ArrayList<>();
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList<>();
    String taskid;
    AuditstatusAdapter auditstatusAdapter;
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist = new ArrayList<>();
    /**
     * Filled by the code 14 response; when it holds at least one entry, submitting or passing
     * first shows a picker of these auditors.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Ids chosen in the auditor picker, sent with submit-for-review and pass. It starts empty and
     * keeps the last choice, so a later "cancel" in the picker sends whatever was chosen before on
     * this screen.
     */
    String notifiedusers = "";
    SelectColumnsAdapter selectColumnsAdapter;
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;
    List<VoteListBean> selectActivityList = new ArrayList<>();
    IssuanceListAdapter issuanceListAdapter;

    /**
     * isIssuanceAkr is the code 15 response and is forwarded to goFb from the "gk" iv_two tap;
     * crontabId comes from the bean, and a non-empty value lets setButton show the cancel-timing
     * row and is what ll_four cancels.
     */
    String isIssuanceAkr = "", crontabId = "";

    @Override
    protected ImageTextDetailLookPresenter createPresenter() {
        return new ImageTextDetailLookPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imagetext_detail_look;
    }

    /**
     * The scroll view is handed to the base class as the load view; loadFail and loadEmpty for
     * code 1 switch it to the error or empty state through loadViewHelper, and loadSuccess for
     * code 1 shows the content again.
     */
    @Override
    protected int getLoadViewId() {
        return R.id.scrollView;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand toolbar text reads "preview"; its tap arrives in onClick as R.id.tv_right
        // and opens the bean's preview URL.
        setShowTitle(true, getResources().getString(R.string.detail), true, UIUtils.getString(R.string.preview));


    }

    @Override
    protected void initData() {
        // All three launch values must be put in the intent by the caller; a missing status
        // defaults to 0, so the edit taps open the image-text editor.
        from = getIntent().getStringExtra("from");
        status = getIntent().getIntExtra("status", 0);
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // Modes "20" and "my" use the three-argument details request with true; every other mode,
        // and the retry path, uses the two-argument form.
        if (from != null && from.equals("20") || from != null && from.equals("my")) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid, true);
        } else {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }
        // Each request carries the code its answer comes back with: 10 comments, 11 issuance log,
        // 14 next-step auditors, 15 the value kept in isIssuanceAkr.
        mPresenter.requestCommentsList(10, manuscriptdid);
        mPresenter.requestIssuanceLogList(11, manuscriptdid);
        mPresenter.requestNextStepAuditors(14, manuscriptdid);
        mPresenter.requestGetIsIssuanceAkr(15);
        setHint();
        // init must have run before any code 1 answer is handled, because setData notifies
        // selectColumnsAdapter, adaptertwo and auditstatusAdapter, which init creates.
        init();
        initListener();
    }

    public void setData() {
        // Copies the loaded bean into the views and fields. Absent values leave a view at its
        // current text, so the editor name set in init stays unless the bean carries one.
        contentid = bean.getF_Id();
        taskid = bean.getF_LinkTaskID();
        isIssued = bean.isIssued();
        crontabId = bean.getCrontabId();

        // An empty or missing linked task name leaves the related-task text unchanged; taskid is
        // still copied from the bean above.
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }
        if (bean.getF_FullName() == null) {
        } else {
            etTitle.setText(bean.getF_FullName());
        }
        if (bean.getF_SubHead() == null) {
        } else {
            etFuTitle.setText(bean.getF_SubHead());
        }
        if (bean.getF_ContentText() != null && bean.getF_ContentText().length() > 0) {
            // Only non-empty body HTML loads the web view and is kept in richeditorhtml, which
            // submitData requires to be non-empty.
            initWebView(bean.getF_ContentText(), wvDescribe);
            richeditorhtml = bean.getF_ContentText();
        }
        if (bean.getF_Abstract() == null) {
        } else {
            etAbstract.setText(bean.getF_Abstract());
        }
        if (bean.getF_ColumnName() == null) {
        } else {
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();
            // Example: names "News,Sports" with ids "3,7" give two rows, (News, 3) and (Sports,
            // 7). The id list must have at least as many parts as the name list, since each name
            // index is looked up in it.
            List<String> listName = null;
            List<String> listId = null;
            if (columnsName != null && columnsName.length() > 0) {
                listName = Arrays.asList(columnsName.split(","));
            }
            if (columnsId != null && columnsId.length() > 0) {
                listId = Arrays.asList(columnsId.split(","));
            }
            // The list is cleared only when new names exist, so an empty name string keeps the
            // previous rows; the adapter is notified in both cases.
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
        // A linked interaction becomes the single row of the activity list, built from its vote
        // type, id, title and time range; without one, both the header and the list are hidden.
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
        if (bean.getF_ListFlag() == null) {
        } else {
            etListLabe.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() == null) {
        } else {
            etEditors.setText(bean.getF_Editor());
        }
        // Style 0 skips thumbnail loading and matches none of the branches below, so the grid
        // keeps its init settings (cap 1).
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> beans = bean.getF_ThumbnailList();
            if (beans != null && beans.size() > 0) {
                selectListFm.clear();
                // The loop variable shadows the bean field inside this loop only.
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : beans) {
                    LocalMedia media = new LocalMedia();
                    // The preview host is prefixed here, which lets submitData later recognise
                    // these entries as already uploaded.
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }
            }
        }
        // Styles 1 and 2 cap the grid at one image and, when several thumbnails came back, hand
        // the adapter a fresh one-element list holding only the first; example: three thumbnails
        // under style 2 show just the first.
        if (bean.getPicListStyle() == 1) {
            // The checkbox icons act as a radio group: only the icon of the active style gets
            // bg_checkbox_yes.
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
            // Style 3 allows three images and shows the whole loaded list when it has more than
            // one entry.
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        if (bean.getOntime_Online() == null) {
        } else {
            // Online and offline times are formatted with TimeUtils.TimeStringT before display.
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() == null) {
        } else {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        if (bean.getF_LocationPoint() == null) {
        } else {
            // The location point is read as "lng,lat"; example: "116.4,39.9" gives mLng "116.4"
            // and mLat "39.9". With fewer than two parts, mLng and mLat keep their previous
            // values.
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (arrayList.size() > 1) {
                mLng = arrayList.get(0);
                mLat = arrayList.get(1);
            }
        }
        // Audit steps come from the bean's workflow; an empty or missing workflow shows the "have
        // no" text instead of the list.
        if (bean.getWorkflow() != null && bean.getWorkflow().size() > 0) {
            if (auditstatuslist != null) {
                auditstatuslist.clear();
            }
            tvHaveNo.setVisibility(View.GONE);
            recyclerauditstatus.setVisibility(View.VISIBLE);
            // Status 3 gets an extra trailing step with an empty id and the "finished manuscript"
            // name, so the list ends in a final state.
            if (bean.getStatus() == 3) {
                auditstatuslist.addAll(bean.getWorkflow());
                ManuscriptdDetailsBean.WorkflowBean bean1 = new ManuscriptdDetailsBean.WorkflowBean();
                bean1.setId("");
                bean1.setName(UIUtils.getString(R.string.finished_manuscript));
                auditstatuslist.add(bean1);
            } else {
                auditstatuslist.addAll(bean.getWorkflow());
            }
            // The current step id lets the adapter mark the active step; a null id is passed as
            // "".
            auditstatusAdapter.setAuditRoleId(bean.getF_WorkflowStepId() == null ? "" : bean.getF_WorkflowStepId());
            auditstatusAdapter.notifyDataSetChanged();
        } else {
            tvHaveNo.setVisibility(View.VISIBLE);
            recyclerauditstatus.setVisibility(View.GONE);
        }
        if (bean.getF_LocationAddress() == null) {
        } else {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
        // Buttons are decided last so they reflect the freshly loaded status and delete mark.
        setButton(bean.getStatus(), bean.isF_DeleteMark());

    }


    public void setHint() {
        // Builds the "have no" hint three times and sets one 13dp size span over the whole of
        // each; the subtitle reuses the title's spannable.
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.have_no));

        // The second argument true makes the size 13 density-independent pixels rather than raw
        // pixels.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringtitle.setSpan(span, 0, stringtitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(span, 0, stringdescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringtitle);
        etDescribe.setHint(stringdescription);
        etAbstract.setHint(stringsummary);
    }

    @Override
    public void dealAgreenPermission(int code) {
        // Only permission request code 1 is acted on, by clearing the picture selector's cache
        // directory.
        if (code == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }

    @Override
    public void loadStart(Object object, int msg) {

    }

    @Override
    public void loadFail(Object object, int msg) {
        // Only a failed details request changes the view; failures of any other code are ignored
        // here.
        if (msg == 1) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadSuccess(Object object, int msg) {
        // Code 1 carries the details bean, 10 the comment list, 11 the issuance log, 14 the
        // next-step auditors and 15 a string; the casts rely on the presenter sending those types
        // for those codes.
        if (msg == 1) {
            loadViewHelper.showContent();
            bean = (ManuscriptdDetailsBean) object;
            setData();
        } else if (msg == 10) {
            // The comment and issuance sections become visible when data arrives and are hidden
            // again by an empty answer in loadEmpty.
            llPzjl.setVisibility(View.VISIBLE);
            List<CommentsListBean> beans = (List<CommentsListBean>) object;
            listDataspz.clear();
            listDataspz.addAll(beans);
            commentsListAdapter.notifyDataSetChanged();
        } else if (msg == 11) {
            llQfjl.setVisibility(View.VISIBLE);
            List<IssuanceRecordBean> beans = (List<IssuanceRecordBean>) object;
            listDatasqf.clear();
            listDatasqf.addAll(beans);
            issuanceListAdapter.notifyDataSetChanged();
        } else if (msg == 14) {
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            // The field is replaced by the response list rather than copied into.
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        } else if (msg == 15) {
            isIssuanceAkr = (String) object;
        }
    }

    @Override
    public void loadEmpty(Object object, int msg) {
        // An empty answer to the details request shows the empty state.
        if (msg == 1) {
            loadViewHelper.showEmpty();
        } else if (msg == 2 || msg == 3 || msg == 4 || msg == 5 || msg == 6 || msg == 7 || msg == 8 || msg == 9 || msg == 16 || msg == 17) {
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (msg == 10) {
            llPzjl.setVisibility(View.GONE);
        } else if (msg == 11) {
            llQfjl.setVisibility(View.GONE);
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry always uses the two-argument details request, whatever the launch mode.
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The same three bottom buttons change meaning with "from". In "gk" mode, iv_one opens
            // the save screen (deletes a deleted one) and iv_two issues. Elsewhere, iv_one deletes and iv_two edits.
            case R.id.iv_one://删除
                if (from != null && from.equals("gk") && !bean.isF_DeleteMark()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGo(ImageTextReleaseSaveActivity.class, bundle);
                } else {
                    DialogUtils.showTipDialog(ImageTextDetailLookActivity.this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                        }
                    });
                }
                break;
            case R.id.iv_two:
                // In "gk" mode iv_two hands id, content type as text, body, column ids and names,
                // title and the code 15 value to goFb.
                if (from != null && from.equals("gk")) {
                    goFb(bean.getF_Id(), bean.getContentType() + "", bean.getF_ContentText(), bean.getF_Column(), bean.getF_ColumnName(), bean.getF_FullName(), isIssuanceAkr);
                } else {
                    // Uses the intent's status, not the bean's; statuses other than 0 and 2 make
                    // this tap do nothing.
                    if (status == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        readyGoForResult(ImageTextReleaseEditActivity.class, EDIT, bundle);
                    } else if (status == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        readyGoForResult(LinkReleaseEditActivity.class, EDIT, bundle);
                    }
                }
                break;
            case R.id.iv_three:
                // A deleted manuscript's iv_three recovers it (code 9) after confirmation.
                if (bean.isF_DeleteMark()) {
                    DialogUtils.showTipDialog(ImageTextDetailLookActivity.this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                        }
                    });
                } else {
                    // && binds tighter than ||, so this reads: mode "my" with bean status 6 or 1
                    // and withdraw enabled, or mode "20" with withdraw enabled; either leads to a
                    // confirmed withdrawal, code 8.
                    if (from != null && from.equals("my") && (bean.getStatus() == 6 || bean.getStatus() == 1) && bean.isEnableWithdraw() ||
                            from != null && from.equals("20") && bean.isEnableWithdraw()) {
                        DialogUtils.showTipDialog(ImageTextDetailLookActivity.this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                            @Override
                            public void sure() {
                                mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                            }
                        });
                    } else {
                        // When re-editing is enabled, the type dialog decides: id "1" opens the
                        // image-text editor for a result, any other id asks for confirmation and
                        // sends the re-edit request, code 16.
                        if (isEnableReedit) {
                            DialogUtils.showReprogrammingDialog(ImageTextDetailLookActivity.this, new DialogTaskTypeCallBack() {
                                @Override
                                public void sure(String taskTypeName, String taskTypeId) {
                                    if (taskTypeId.equals("1")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("bean", bean);
                                        readyGoForResult(ImageTextReleaseEditActivity.class, EDIT, bundle);
                                    } else {
                                        DialogUtils.showTipDialog(ImageTextDetailLookActivity.this, ManuscriptdTipUtil.sure(6), new DialogTipBack() {
                                            @Override
                                            public void sure() {
                                                mPresenter.requestReeditContent(16, manuscriptdid);
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            // Otherwise iv_three submits for review, code 5, after confirmation,
                            // first offering the auditor picker when next-step auditors are known.
                            DialogUtils.showTipDialog(ImageTextDetailLookActivity.this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                                @Override
                                public void sure() {
                                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                        DialogUtils.showSelectPeopleDialog(ImageTextDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                            @Override
                                            public void cancel() {//无需
                                                // Skipping the picker still submits, with the
                                                // current notifiedusers value.
                                                mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, notifiedusers);
                                            }

                                            @Override
                                            public void sure(String peopleId) {
                                                notifiedusers = peopleId;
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
            case R.id.ll_four://取消定时
                DialogUtils.showTipDialog(ImageTextDetailLookActivity.this, UIUtils.getString(R.string.sure_cancel_issuance), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Cancels the scheduled issuance identified by crontabId; success comes
                        // back through loadEmpty code 17 and closes the screen.
                        mPresenter.requestCancelIssuance(17, crontabId);
                    }
                });
                break;
            case R.id.iv_pz:
                // Opens the add-comment screen with request 600; a RESULT_OK return reloads the
                // comment list with code 10.
                Bundle bundle1 = new Bundle();
                bundle1.putString("manuscriptdid", manuscriptdid);
                readyGoForResult(AddCommentsActivity.class, 600, bundle1);
                break;
            case R.id.iv_edit:
                // Same routing by intent status as the non-"gk" iv_two tap.
                if (status == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(ImageTextReleaseEditActivity.class, EDIT, bundle);
                } else if (status == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(LinkReleaseEditActivity.class, EDIT, bundle);
                }
                break;
            case R.id.iv_return:
                // Returning takes two dialogs: a confirmation, then a choice between returning
                // with an empty opinion (left) and returning with the text typed in the dialog
                // (right); both send code 2.
                DialogUtils.showTipDialog(ImageTextDetailLookActivity.this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(ImageTextDetailLookActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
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
            case R.id.iv_agree:
                // Passing confirms first, optionally picks auditors to notify, then goes through
                // pass() for the opinion choice.
                DialogUtils.showTipDialog(ImageTextDetailLookActivity.this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                            DialogUtils.showSelectPeopleDialog(ImageTextDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                @Override
                                public void cancel() {//无需
                                    pass();
                                }

                                @Override
                                public void sure(String peopleId) {
                                    notifiedusers = peopleId;
                                    pass();
                                }
                            });
                        } else {
                            pass();
                        }
                    }
                });
                break;
            case R.id.tv_right:
                // Preview needs a loaded bean with a non-empty preview URL; otherwise a toast says
                // none is available yet.
                if (bean != null && bean.getF_PreviewUrl() != null && bean.getF_PreviewUrl().length() > 0) {
                    Bundle bundle11 = new Bundle();
                    bundle11.putString("url", bean.getF_PreviewUrl());
                    bundle11.putString("name", UIUtils.getString(R.string.preview));
                    bundle11.putString("manuName", bean.getF_FullName());
                    readyGo(ContentLookActivity.class, bundle11);
                } else {
                    CustomToast.showShortGravityCenter("暂未获取到预览地址");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the adopt dialog: the left choice passes with an empty opinion, the right passes with
     * the entered text, both with the current notifiedusers and code 3.
     */
    public void pass() {
        DialogUtils.showAdoptDialog(ImageTextDetailLookActivity.this, UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
            @Override
            public void left() {
                mPresenter.requestManuscirptdPass(3, manuscriptdid, notifiedusers, "");
            }

            @Override
            public void right(String adopt) {
                mPresenter.requestManuscirptdPass(3, manuscriptdid, notifiedusers, adopt);
            }
        });
    }

    /**
     * Chooses which action rows show. Mode "gk" checks the user's manuscript-library menu list and
     * other modes the review-process list; each check tests whether that list's toString contains
     * a given menu code, so appMenuBeanList must be non-null.
     */
    public void setButton(int status, boolean isDeleteMark) {
        List<AppMenuBean> appMenuBeanList = null;
        if (from != null && from.equals("gk")) {
            appMenuBeanList = LoginContext.getAppGjMenuBean();
        } else {
            appMenuBeanList = LoginContext.getAppReviewProcessMenuBean();//审核过程
        }
        Log.d("Status", bean.getStatus() + "");
        // Mode "1" swaps the bottom bar for the review bar. Bean status 6 uses one set of four
        // menu codes for comment, edit, return and pass, any other status a second set, and status
        // 6 also changes the pass icon.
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
            // Mode "20" shows only the withdraw row when the bean allows withdrawal, and neither
            // bar otherwise.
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
            // In "gk" mode iv_three starts hidden and is shown only by a matching menu code; the
            // three icons are then overridden for deleted content.
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            ivOne.setImageResource(R.mipmap.bg_gj_lcw);
            ivTwo.setImageResource(R.mipmap.bg_gj_qf);
            ivThree.setImageResource(R.mipmap.bg_gj_cb);
            // Deleted content: each of the three rows depends on its own menu code, with
            // full-delete and recover icons.
            if (isDeleteMark) {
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
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10132")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10131")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }

                // Re-editing needs both the bean's flag and the menu code; isEnableReedit records
                // the outcome for onClick.
                if (bean.isEnableReedit()) {
                    if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10133")) {
                        llThree.setVisibility(View.VISIBLE);
                        isEnableReedit = true;
                    } else {
                        llThree.setVisibility(View.GONE);
                        isEnableReedit = false;
                    }
                } else {
                    isEnableReedit = false;
                }

                // ll_four is touched only when a crontab id exists; without one it keeps the
                // visibility it already had.
                if (bean.getCrontabId() != null && bean.getCrontabId().length() > 0) {
                    if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10134")) {
                        llFour.setVisibility(View.VISIBLE);
                    }else {
                        llFour.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Default mode: deleted content hides the middle row and shows full-delete and recover
            // icons.
            llReview.setVisibility(View.GONE);
            if (isDeleteMark) {
                llBottom.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
            } else {
                // Status 7 hides the delete row. Statuses 6 and 1 with withdrawal enabled show
                // only the withdraw row; those two without it, and 3 and 4, hide the bottom bar;
                // example: status 0 shows the bar with delete, edit and submit.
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

    /**
     * Checks the required inputs in order (title, body HTML, column ids, at least one cover
     * image), toasting the first one missing and returning; the lists rebuilt later are cleared
     * first.
     */
    public void submitData() {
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
        if (columnsId == null || columnsId.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }
        //原有的未改动的旧图
        ArrayList<String> list = new ArrayList<>();
        // Splits the covers: paths containing the preview host are matched back to the bean's
        // thumbnails by url (host stripped) and kept as id/url pairs in selectListFmOld, while
        // other paths are new local files collected in list.
        for (LocalMedia media : selectListFm) {
            if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                List<ManuscriptdDetailsBean.FThumbnailListBean> beans = bean.getF_ThumbnailList();
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : beans) {
                    if (bean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                        selectListFmOld.add(new FileFMBean(bean.getId(), bean.getUrl()));
                        break;
                    }
                }
            } else {
                list.add(media.getPath());
            }
        }
        if (list != null && list.size() > 0) {
            ArrayList<String> photoPath = new ArrayList<>();
            // Styles 1 and 2 keep only the first new image; style 3 keeps all of them.
            if (cardstyle == 1 || cardstyle == 2) {
                photoPath.add(list.get(0));
            } else {
                for (String media : list) {
                    photoPath.add(media);
                }
            }
            int size = photoPath.size();
        }
    }


    /**
     * Every action view routes to the shared onClick; ll_four listens on the row itself, not on an
     * image.
     */
    private void initListener() {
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


    public void init() {
        themeId = R.style.picture_default_style;
        // TimeUtils builds each picker bound to its text view; the returned instance replaces the
        // field.
        mDatePicker = TimeUtils.initTimerPicker(ImageTextDetailLookActivity.this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(ImageTextDetailLookActivity.this, mDatePickerTwo, tvCutoffTime);
        // Pre-fills the editor with the logged-in user's real name, or "" when none; setData
        // overwrites it when the bean has an editor.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        // Both picture grids use four columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager2);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(layoutmanager);
        auditstatusAdapter = new AuditstatusAdapter(this, auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);
        // The grid's add tile opens the gallery through onAddPicClickListenertwo; the adapter
        // starts with selectListFm and the current cap.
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

        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a cover opens the picker's full-screen preview at that position over the
                // current covers; an empty list does nothing.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(ImageTextDetailLookActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });

        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager2);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        // Column and activity rows are shown without delete buttons; the delete listener, if
        // triggered, removes the row at that position and refreshes.
        selectColumnsAdapter.isShowDel(false);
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
        selectActivityAdapter.isShowDel(false);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image gallery with maxSelectNumFm as the upper limit, at least one image,
            // four per row and the current covers preselected; the result returns as request 123.
            PictureSelector.create(ImageTextDetailLookActivity.this)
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
            int remaining = MAX_NUM - s.length();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled child screens change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    // The picker's result replaces the cover list reference, and the adapter is
                    // pointed at the new list.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                // 100 is EDIT, the edit screens' request code. Returning from an edit reloads
                // the details.
                case EDIT:
                    mPresenter.requestManuscirptdDetails(1, manuscriptdid);
                    break;
                case CITATIONCOLUMNS:
                    // The citation column and related task screens return name/id and title/taskid
                    // extras, shown in their text views.
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS:
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case 300://web
                    // An empty or missing HTML body from the editor screen hides the web view and
                    // shows the plain text field instead.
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
                case 600:
                    mPresenter.requestCommentsList(10, manuscriptdid);
                    break;
                // Request 500 reloads the issuance log with code 11.
                case 500:
                    mPresenter.requestIssuanceLogList(11, manuscriptdid);
                    break;
            }
        }
    }

    private class AndroidJavaScript {
        Context mContxt;

        public AndroidJavaScript(Context mContxt) {
            this.mContxt = mContxt;
        }

        @JavascriptInterface
        public void returnAndroid(final String name) {
            if (name.isEmpty() || name.equals("")) {
                return;
            }
        }
    }

    /**
     * Sets up the web view for display: overview layout, no scroll bars, normal text size,
     * JavaScript and zoom controls on, single-column layout. A WebDataActivity.AndroidJavaScript
     * object is exposed to page scripts under the name "android". The page loaded is the bean's
     * preview URL, so bean must already be set.
     */
    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    @Override
    public void initWebView(String data, WebView mWebView) {
        final WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollBarEnabled(false);//垂直不显示
        mWebView.setHorizontalScrollBarEnabled(false);   // 水平不显示
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置可以支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true);
        //扩大比例的缩放
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setDisplayZoomControls(true);
        //WebViewClient帮助WebView去处理一些页面控制和请求通知
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new WebDataActivity.AndroidJavaScript(getApplication()), "android");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        String css = "</Div>" + "<head><style>img{ max-width:100% !important;}</style></head>" + data;
        String css1 = "</Div>" + "<head><style>video{ width:100% !important;}</style></head>" + css;

        mWebView.loadUrl(bean.getF_PreviewUrl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after the base onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // The caller always receives RESULT_OK, even when the user simply backs out.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop when the screen pauses, if a client exists.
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
     * Stops and destroys the location client and clears the field, so a second call does nothing.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();//停止定位
            mlocationClient.onDestroy();//销毁定位客户端。
            mlocationClient = null;
        }
    }
}
