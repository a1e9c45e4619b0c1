/*
 * Shows one picture-set manuscript in a read-only detail screen and offers the review and library
 * actions allowed for it. initData sends the presenter a detail request, a comments request, an
 * issuance-log request, a next-step auditors request and an issuance-flag request, each tagged
 * with an integer flag. Results come back through loadSuccess, loadEmpty and loadFail, which
 * switch on that flag. The detail result is stored in bean, and setData and setButton fill the
 * fields and choose the buttons from it. Button taps send further flagged requests whose empty
 * reply counts as success and closes the screen. onActivityResult reloads parts after child
 * screens return.
 */
package com.raltatec.crydcb.ui.act.atlasredetaillook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.raltatec.crydcb.ui.act.atlasreleaseedit.AtlasReleaseEditActivity;
import com.raltatec.crydcb.ui.act.atlasreleasesave.AtlasReleaseSaveActivity;
import com.raltatec.crydcb.ui.act.myroom.DialogAdoptCallBack;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raltatec.crydcb.ui.adapter.auditstatus.AuditstatusAdapter;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageTextLookAdapter;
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

/**
 * View side of AtlasDetailLookPresenter: every request carries a flag, and the same flag selects
 * the branch in the load callbacks. Flags used here: 1 details, 2 return, 3 pass, 4 delete, 5
 * submit for review, 8 withdraw, 9 recover, 10 comments, 11 issuance log, 14 next-step auditors,
 * 15 issuance flag, 16 re-edit as new, 17 cancel timed release. Adding a request means picking an
 * unused flag and handling it in loadSuccess or loadEmpty.
 */
public class AtlasDetailLookActivity extends BaseActivity<AtlasDetailLookPresenter> implements AtlasDetailLookView {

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
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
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
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;
    /**
     * Only mDatePicker and mDatePickerTwo are assigned, in init, where TimeUtils binds them to the
     * release and cutoff time text views.
     */
    private CustomDatePicker mDatePicker, mTimerPicker, mDatePickerTwo;
    /**
     * Grid of content images with a text description under each; its descriptions come from
     * arrayList.
     */
    private GridImageTextLookAdapter adapterone;
    /**
     * Content images: setData builds them from the link list with the preview host prefixed, and
     * the gallery result for code 188 replaces the whole list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<FileContentBean> selectListOld = new ArrayList<>();
    /**
     * Cap handed to both the content grid and the content gallery picker.
     */
    private int maxSelectNum = 9;
    /**
     * Cover image grid; its cap is maxSelectNumFm.
     */
    private GridImageAdapter adaptertwo;
    /**
     * Cover images: setData fills them from the thumbnail list, and the gallery result for code
     * 123 replaces them.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Filled by submitData with id and URL pairs for covers that already live on the server.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * setData sets this to 1 for picture styles 1 and 2 and to 3 for style 3, and the cover picker
     * reads it as its maximum.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    int MAX_NUM = 80; //最多输入字数
    int cardstyle = 1;//1是小图2是大图3是三图
    int showwatermark = 0;//0未盖章1盖章
    /**
     * Request codes for child screens. 200 and 300 are read back in onActivityResult; 100 is the
     * same number the edit screen is started with, and onActivityResult treats 100 as "reload
     * details".
     */
    private final int COLUMNS = 100;//稿件目录
    private final int CITATIONCOLUMNS = 200;//引用目录
    private final int RELATEDTASKS = 300;//关联任务
    /**
     * Comma-separated column names and ids copied from the detail; submitData refuses to continue
     * while columnsId is empty.
     */
    private String columnsName = "", columnsId = "";
    private String citationColumnsName = "", citationColumnsId = "";
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    /**
     * Lists the manuscript's columns; its delete button is hidden in init.
     */
    SelectColumnsAdapter selectColumnsAdapter;
    String contentid;
    /**
     * Both lists are cleared at the start of submitData before any checks run.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * from is the intent extra that picks the button layout: "1", "20", "gk", "my" or anything
     * else. status mirrors bean's status as a string.
     */
    String status, taskid, tasktitle, from;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Manuscript id from the intent; every request except cancel-timed-release is keyed by it.
     */
    String manuscriptdid;
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;
    /**
     * Shows the workflow steps horizontally; setData refills auditstatuslist and passes in the
     * current step id.
     */
    AuditstatusAdapter auditstatusAdapter;
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist = new ArrayList<>();
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    /**
     * Last detail loaded with flag 1; null until the first success. The click handlers for rows
     * one to three and for edit read it without a null check, while preview checks it.
     */
    ManuscriptdDetailsBean bean;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.tv_haveno)
    TextView tvHaveno;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.sv_comtent)
    NestedScrollView svComtent;
    /**
     * Comment records shown under the comments section, replaced on each flag-10 success.
     */
    private ArrayList<CommentsListBean> listDataspz = new ArrayList<>();
    CommentsListAdapter commentsListAdapter;
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    /**
     * Issuance records, replaced on each flag-11 success.
     */
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList<>();
    IssuanceListAdapter issuanceListAdapter;
    /**
     * Set by the flag-14 reply. When it is non-empty, submit for review and pass first open a
     * people picker built from it.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Ids picked in the people dialog, sent with submit and pass. It starts empty and keeps its
     * last value for later taps, including when the dialog is cancelled.
     */
    String notifiedusers = "";
    /**
     * Filled from the detail's location point, read as "longitude,latitude".
     */
    private String mLat, mLng;
    private String mLngmLat;
    private String address;
    /**
     * Column beans shown by selectColumnsAdapter, rebuilt by setData from the two comma lists.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Holds at most the single interaction row that setData adds.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    /**
     * isIssuanceAkr is the flag-15 reply passed to goFb when issuing; crontabId comes from the
     * detail and is the key for cancelling a timed release.
     */
    String isIssuanceAkr = "", crontabId = "";
    /**
     * Set only in the library ("gk") branch of setButton. When true, row three in onClick opens
     * the re-edit dialog instead of submit for review.
     */
    boolean isEnableReedit;

    @Override
    protected AtlasDetailLookPresenter createPresenter() {
        return new AtlasDetailLookPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_detail_look;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.sv_comtent;
    }

    /**
     * The right-hand toolbar text reads "preview"; its click lands in the tv_right case of onClick
     * through the listener set in initListener.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.detail), true, UIUtils.getString(R.string.preview));
    }

    /**
     * Sends all start-up requests first, then builds the hints, the adapters and the listeners.
     * setData depends on the adapters created in init.
     */
    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // && binds tighter than ||, so this is true when from is "20" or "my"; those two sources
        // use the three-argument detail request with true.
        if (from != null && from.equals("20") || from != null && from.equals("my")) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid, true);//请求稿件详情
        } else {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);//请求稿件详情
        }
        mPresenter.requestCommentsList(10, manuscriptdid);//品鉴记录
        mPresenter.requestIssuanceLogList(11, manuscriptdid);//签发记录
        mPresenter.requestNextStepAuditors(14, manuscriptdid);//下一步审核人列表
        mPresenter.requestGetIsIssuanceAkr(15);
        // init must run before setData, because setData calls methods on adapterone, adaptertwo,
        // selectColumnsAdapter and auditstatusAdapter.
        setHint();
        init();
        initListener();
    }

    /**
     * Copies the loaded bean into fields and views. It runs again after an edit returns, so it
     * clears and rebuilds its lists rather than appending.
     */
    public void setData() {
        // Without these two clears, a reload after editing would add the images a second time.
        selectList.clear();
        selectListFm.clear();
        contentid = bean.getF_Id();
        status = bean.getStatus() + "";
        taskid = bean.getF_LinkTaskID();
        crontabId = bean.getCrontabId();
        // Chooses the visible buttons first; setButton also sets isEnableReedit, which onClick
        // reads.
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
        // Each link gets the preview host prefixed to its relative URL. Its description is
        // inserted into arrayList at the same index, so description i pairs with image i.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            for (int i = 0; i < bean.getF_LinkInfo().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(i).getUrl());
                arrayList.add(i, bean.getF_LinkInfo().get(i).getDescription());
                media.setPictureType("1");
                selectList.add(media);
            }
            adapterone.setListDecrible(arrayList);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        // The single description field shows only the first link's description.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0 && bean.getF_LinkInfo().get(0) != null) {
            etDescribe.setText(bean.getF_LinkInfo().get(0).getDescription());
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        // Names and ids are split on commas and paired by index. For example, names "A,B" with ids
        // "7,9" give (A,7) and (B,9). The id string must have at least as many parts as the names,
        // because listId.get(i) is read for every name.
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
        // The interaction section is shown only when the detail carries interaction data, and
        // hidden otherwise.
        if (bean.getF_InteractionData() != null) {
            rlActivity.setVisibility(View.VISIBLE);
            recyclerActivity.setVisibility(View.VISIBLE);
            VoteListBean voteListBean = new VoteListBean();
            voteListBean.setType(bean.getF_InteractionData().getF_VoteType());
            voteListBean.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            voteListBean.setF_Title(bean.getF_InteractionData().getF_Title());
            voteListBean.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            voteListBean.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            // The list is cleared first, so each detail load shows a single activity row.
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
        // Style 0 means no covers are collected, and none of the three style branches below runs.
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

        // Styles 1 and 2 allow one cover. With more than one stored, the grid gets a new list
        // holding only the first, so three stored covers display as one while selectListFm still
        // holds three.
        if (bean.getPicListStyle() == 1) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            //推荐图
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
            //推荐图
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
            //推荐图
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        // Both times go through TimeUtils.TimeStringT before display; a null time leaves the text
        // view as it was.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // Needs at least two comma parts. For example, "120.1,30.2" gives mLng "120.1" and mLat
        // "30.2"; a single part leaves both unchanged.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (arrayList.size() > 1) {
                mLng = arrayList.get(0);
                mLat = arrayList.get(1);
            }
        }
        // With steps present, the list replaces the "none" text. For status 3 an extra final step
        // with an empty id and the finished-manuscript name is appended after the server steps.
        if (bean.getWorkflow() != null && bean.getWorkflow().size() > 0) {
            if (auditstatuslist != null) {
                auditstatuslist.clear();
            }
            tvHaveno.setVisibility(View.GONE);
            recyclerauditstatus.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 3) {
                auditstatuslist.addAll(bean.getWorkflow());
                ManuscriptdDetailsBean.WorkflowBean bean1 = new ManuscriptdDetailsBean.WorkflowBean();
                bean1.setId("");
                bean1.setName(UIUtils.getString(R.string.finished_manuscript));
                auditstatuslist.add(bean1);
            } else {
                auditstatuslist.addAll(bean.getWorkflow());
            }
            // A null current step id is passed as an empty string.
            auditstatusAdapter.setAuditRoleId(bean.getF_WorkflowStepId() == null ? "" : bean.getF_WorkflowStepId());
            auditstatusAdapter.notifyDataSetChanged();
        } else {
            tvHaveno.setVisibility(View.VISIBLE);
            recyclerauditstatus.setVisibility(View.GONE);
        }
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
    }

    /**
     * Puts the "have_no" text at 13 dp on the title, subtitle, description and abstract fields.
     * The subtitle reuses the title string, and one size span is shared by all three strings.
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.have_no));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringtitle.setSpan(span, 0, stringtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(span, 0, stringdescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringtitle);
        etDescribe.setHint(stringdescription);
        etAbstract.setHint(stringsummary);
    }

    /**
     * For permission code 1, clears the picture selector's cache directory.
     */
    @Override
    public void dealAgreenPermission(int code) {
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
     * Only a failed detail load shows the error view; failures of other flags change nothing on
     * screen.
     */
    @Override
    public void loadFail(Object object, int flag) {
        switch (flag) {
            case 1:
                loadViewHelper.showError();
                break;
            default:
                break;
        }
    }

    /**
     * Each case casts object to the type its flag delivers, so the presenter must pass a matching
     * type or the cast throws.
     */
    @Override
    public void loadSuccess(Object object, int flag) {
        switch (flag) {
            case 1:
                loadViewHelper.showContent();
                // The stored bean is what every later click handler and setButton read.
                bean = (ManuscriptdDetailsBean) object;
                setData();
                break;
            case 10://品鉴记录
                llPzjl.setVisibility(View.VISIBLE);
                List<CommentsListBean> beans = (List<CommentsListBean>) object;
                listDataspz.clear();
                listDataspz.addAll(beans);
                commentsListAdapter.notifyDataSetChanged();
                break;
            case 11://签发记录
                llQfjl.setVisibility(View.VISIBLE);
                List<IssuanceRecordBean> beans1 = (List<IssuanceRecordBean>) object;
                listDatasqf.clear();
                listDatasqf.addAll(beans1);
                issuanceListAdapter.notifyDataSetChanged();
                break;
            case 14:
                //下一步审核人列表
                List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
                this.nextStepAuditorsBeans = nextStepAuditorsBeans;
                break;
            case 15:
                isIssuanceAkr = (String) object;
                break;
            default:
                break;
        }
    }

    /**
     * For action flags, an empty reply means the action succeeded. The screen posts a
     * ManuscriptRefreshEntity on the default EventBus, shows a success toast, returns RESULT_OK
     * and closes. For flags 10 and 11, an empty reply hides that section.
     */
    @Override
    public void loadEmpty(Object object, int flag) {
        switch (flag) {
            case 1:
                loadViewHelper.showEmpty();
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 16:
            case 17:
                EventBus.getDefault().post(new ManuscriptRefreshEntity());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
                setResult(RESULT_OK);
                finish();
                break;
            case 10:
                llPzjl.setVisibility(View.GONE);
                break;
            case 11:
                llQfjl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Retries only the detail request, and with the two-argument form whatever the value of from.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }

    /**
     * Buttons one to three change meaning with from, bean's status and delete mark, matching the
     * icons setButton chose for them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_one:
                // The first button opens the save screen for live library items; everywhere else
                // it asks to delete the manuscript.
                if (from != null && from.equals("gk") && !bean.isF_DeleteMark()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGo(AtlasReleaseSaveActivity.class, bundle);
                } else {
                    //删除
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            // The flag-4 reply arrives in loadEmpty, which refreshes the list
                            // screens and closes this one.
                            mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                        }
                    });
                }
                break;
            case R.id.iv_two:
                // In the library, row two issues the manuscript through goFb with the detail
                // fields and isIssuanceAkr. Elsewhere it opens the edit screen with code 100,
                // whose RESULT_OK reloads the details.
                if (from != null && from.equals("gk")) {
                    //签发
                    goFb(bean.getF_Id(), bean.getContentType() + "", bean.getF_ContentText(), bean.getF_Column(), bean.getF_ColumnName(), bean.getF_FullName(), isIssuanceAkr);
                } else {
                    //编辑
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(AtlasReleaseEditActivity.class, 100, bundle);
                }
                break;
            case R.id.iv_three:
                // The branches are checked in order: recover a deleted item, then withdraw, then
                // re-edit, and finally submit for review as the fallback.
                if (bean.isF_DeleteMark()) {
                    //恢复
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                        }
                    });
                } else if (from != null && from.equals("my") && (bean.getStatus() == 6 || bean.getStatus() == 1) && bean.isEnableWithdraw() || from != null && from.equals("20") && bean.isEnableWithdraw()) {
                    //撤销送审
                    DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                        }
                    });
                } else if (isEnableReedit) {
                    //重新编辑
                    DialogUtils.showReprogrammingDialog(this, new DialogTaskTypeCallBack() {
                        @Override
                        public void sure(String taskTypeName, String taskTypeId) {
                            if (taskTypeId.equals("1")) {//在现有稿件上修改
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", bean);
                                readyGoForResult(AtlasReleaseEditActivity.class, 100, bundle);
                            } else {//新创建稿件
                                DialogUtils.showTipDialog(AtlasDetailLookActivity.this, ManuscriptdTipUtil.sure(6), new DialogTipBack() {
                                    @Override
                                    public void sure() {
                                        mPresenter.requestReeditContent(16, manuscriptdid);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    //提交审核
                    DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                        @Override
                        public void sure() {
                            // With auditors available, both the dialog's cancel and its confirm
                            // submit. Cancel keeps the previous notifiedusers, and confirm
                            // replaces it with the picked ids.
                            if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                DialogUtils.showSelectPeopleDialog(AtlasDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                    @Override
                                    public void cancel() {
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
                break;
            case R.id.ll_four:
                //取消定时发布
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_cancel_issuance), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Keyed by crontabId rather than the manuscript id; row four is shown only
                        // when that id is non-empty.
                        mPresenter.requestCancelIssuance(17, crontabId);
                    }
                });
                break;
            case R.id.iv_pz:
                Bundle bundle1 = new Bundle();
                bundle1.putString("manuscriptdid", manuscriptdid);
                // Code 600 returning RESULT_OK reloads the comment records.
                readyGoForResult(AddCommentsActivity.class, 600, bundle1);
                break;
            case R.id.iv_edit:
                //编辑
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                readyGoForResult(AtlasReleaseEditActivity.class, 100, bundle);
                break;
            case R.id.iv_return:
                //退回
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Second dialog: the left choice returns without a note, and the right
                        // choice sends the text entered as the return reason.
                        DialogUtils.showAdoptDialog(AtlasDetailLookActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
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
                //通过
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Same auditor step as submit; every path ends in pass, which asks for the
                        // pass comment.
                        if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                            DialogUtils.showSelectPeopleDialog(AtlasDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                @Override
                                public void cancel() {
                                    pass();
                                }

                                @Override
                                public void sure(String peopleId) {
                                    notifiedusers = peopleId;
                                    pass();
                                }
                            });
                        } else {
                            //通过
                            pass();
                        }
                    }
                });
                break;
            case R.id.tv_right:
                //预览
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
     * The left choice passes with an empty comment and the right choice with the typed one; both
     * send the current notifiedusers under flag 3.
     */
    public void pass() {
        DialogUtils.showAdoptDialog(AtlasDetailLookActivity.this, UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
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
     * Checks the title, content images, column ids and covers in that order, showing a toast and
     * stopping at the first that is missing. It then splits images into server-hosted and new
     * local paths by whether the path contains the preview host.
     */
    public void submitData() {
        linkcontent.clear();
        thumbnaillist.clear();
        //检查标题
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (selectList == null || selectList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_picture));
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
        if (selectList != null && selectList.size() != 0) {
            if (selectListFm != null && selectListFm.size() != 0) {
                ArrayList<String> list1 = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                        // In this header, bean.getF_LinkInfo() reads the field, because the loop
                        // variable named bean is only in scope inside the loop body.
                        for (ManuscriptdDetailsBean.FLinkInfoBean bean : bean.getF_LinkInfo()) {
                            if (bean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                                break;
                            }
                        }
                    } else {
                        list1.add(media.getPath());
                    }
                }
                ArrayList<String> list2 = new ArrayList<>();
                for (LocalMedia media : selectListFm) {
                    // A server cover is matched by removing the host from its path and comparing
                    // it with each thumbnail URL; a match is recorded in selectListFmOld.
                    if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                        for (ManuscriptdDetailsBean.FThumbnailListBean bean : bean.getF_ThumbnailList()) {
                            if (bean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                                selectListFmOld.add(new FileFMBean(bean.getId(), bean.getUrl()));
                                break;
                            }
                        }
                    } else {
                        list2.add(media.getPath());
                    }
                }
                // Styles 1 and 2 keep only the first new cover and style 3 keeps all of them. For
                // example, with cardstyle 2 and new covers a and b, list3 is [a].
                ArrayList<String> list3 = new ArrayList<>();
                if (list2.size() > 0) {
                    if (cardstyle == 1 || cardstyle == 2) {
                        list3.add(list2.get(0));
                    } else {
                        for (String media : list2) {
                            list3.add(media);
                        }
                    }
                }
                if (list1.size() > 0 && list3.size() > 0) {
                } else if (list1.size() == 0 && list3.size() == 0) {
                } else if (list1.size() > 0) {
                } else if (list3.size() > 0) {
                }
            } else {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            }
        } else {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_picture));
        }

    }

    /**
     * tv_right comes from the base toolbar. Clicks for all these views route to this class's
     * onClick.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
        ivOne.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        ivThree.setOnClickListener(this);
        ivPz.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        llFour.setOnClickListener(this);
    }

    /**
     * Builds the date pickers, the default editor name and every list adapter. It must run before
     * any setData call.
     */
    public void init() {
        themeId = com.raltatec.crydcb.R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        // Defaults the editor field to the logged-in user's real name; setData overwrites it when
        // the detail has an editor.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());

        // The content grid uses one column so each image sits above its description; the cover
        // grid uses four columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager2);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(layoutmanager);
        auditstatusAdapter = new AuditstatusAdapter(this, auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);

        adapterone = new GridImageTextLookAdapter(this, onAddPicClickListener);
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

        // Tapping an image opens the picture selector's full-screen preview at that position over
        // the current list; nothing happens while the list is empty.
        adapterone.setOnItemClickListener(new GridImageTextLookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    PictureSelector.create(AtlasDetailLookActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(AtlasDetailLookActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });

        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager2);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        // Delete buttons are hidden, so the removal listener below only runs if isShowDel is
        // turned on.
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

    /**
     * Only RESULT_OK results are handled; cancelled child screens leave everything as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    mPresenter.requestManuscirptdDetails(1, manuscriptdid);//请求稿件详情
                    break;
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                // The column and task screens return their choice as intent extras, which are
                // shown straight away.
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
                case 123:
                    // 图片选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 600:
                    //添加评鉴
                    mPresenter.requestCommentsList(10, manuscriptdid);//品鉴记录
                    break;
                // Reloads the issuance records when a screen started with code 500 returns.
                case 500:
                    mPresenter.requestIssuanceLogList(11, manuscriptdid);//签发记录
                    break;
            }
        }
    }

    /**
     * Descriptions stored by image index. Both setData and saveEditData use add(index, value),
     * which shifts later entries: ["a","b"] with saveEditData(1,"x") becomes ["a","x","b"].
     */
    ArrayList<String> arrayList = new ArrayList<>();//用于存储图文单个描述的集合
    /**
     * Opens the gallery for content images, preselecting selectList, capped at maxSelectNum and
     * returning under code 188.
     */
    private GridImageTextLookAdapter.onAddPicClickListener onAddPicClickListener = new GridImageTextLookAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AtlasDetailLookActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        }
    };
    /**
     * Same picker for covers, capped at maxSelectNumFm (three only for style 3), returning under
     * code 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AtlasDetailLookActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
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

    ArrayList<String> listmiaoshu = new ArrayList<>();

    public void saveEditData(int position, String str) {//保存图文单个描述
        arrayList.add(position, str);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//必须有这行代码
    }

    /**
     * Logs each edit stage. afterTextChanged computes how many of MAX_NUM characters remain, for
     * example 80 − 12 = 68 for a 12-character text.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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
            int i1 = MAX_NUM - s.length();
        }

    };

    /**
     * Stops location updates while the screen is paused; the null check covers the case where no
     * client exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        //停止定位
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseClient();
    }

    //释放定位资源
    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();//停止定位
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Besides its two parameters, reads bean and from directly, so bean must already be set. Each
     * permission gate checks whether the printed menu list contains a code string, which is a
     * substring search over the whole text rather than a match on one entry.
     */
    public void setButton(int status, boolean isDeleteMark) {
        List<AppMenuBean> appMenuBeanList;
        // The library source reads one menu list; all other sources read the review-process list.
        if (from != null && from.equals("gk")) {
            appMenuBeanList = LoginContext.getAppGjMenuBean();
        } else {
            appMenuBeanList = LoginContext.getAppReviewProcessMenuBean();
        }
        // From "1" the review bar replaces the bottom bar. Comment, edit, return and agree rows
        // each show only when their code is present, with one code set for status 6 and another
        // for every other status.
        if (from != null && from.equals("1")) {
            //证明是待审核的3个按钮
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 6) {
                // Status 6 swaps the agree icon, matching the different code set used for this
                // status.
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
            // From "20" the only action offered is withdraw; without it both bars are hidden.
            if (bean.isEnableWithdraw()) {
                //是撤销按钮1个按钮
                ivThree.setImageResource(R.mipmap.bg_gj_cx);
                llBottom.setVisibility(View.VISIBLE);
                llReview.setVisibility(View.GONE);
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.VISIBLE);
            } else {
                //2个按钮都没有
                llBottom.setVisibility(View.GONE);
                llReview.setVisibility(View.GONE);
            }
        } else if (from != null && from.equals("gk")) {
            //证明是稿库的三个按钮
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            ivOne.setImageResource(R.mipmap.bg_gj_lcw);
            ivTwo.setImageResource(R.mipmap.bg_gj_qf);
            ivThree.setImageResource(R.mipmap.bg_gj_cb);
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

                // isEnableReedit is set to true only when the bean allows re-editing and the menu
                // code is present.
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
                // Row four, cancel timed release, is considered only when a crontab id exists;
                // otherwise its visibility is left unchanged.
                if (bean.getCrontabId() != null && bean.getCrontabId().length() > 0) {
                    //定时发布
                    if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10134")) {
                        llFour.setVisibility(View.VISIBLE);
                    } else {
                        llFour.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Own manuscripts: a deleted item gets delete and recover. Otherwise row one hides for
            // status 7, and statuses 6 and 1 show only withdraw when it is allowed.
            llReview.setVisibility(View.GONE);
            if (isDeleteMark) {
                llBottom.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
            } else {
                if (status == 7) {
                    llOne.setVisibility(View.GONE);
                } else {
                    llOne.setVisibility(View.VISIBLE);
                }
                ivOne.setImageResource(R.mipmap.bg_delete);
                // When statuses 6 or 1 cannot be withdrawn, or for statuses 3 and 4, the bar is
                // hidden and the scroll view's bottom margin is set to 0 so content fills that
                // space. This cast requires the scroll view's parent to be a FrameLayout.
                if (status == 6 || status == 1 || status == 3 || status == 4) {
                    if (status == 6 || status == 1) {
                        if (bean.isEnableWithdraw()) {
                            ivThree.setImageResource(R.mipmap.bg_gj_cx);
                            llBottom.setVisibility(View.VISIBLE);
                            llOne.setVisibility(View.GONE);
                            llTwo.setVisibility(View.GONE);
                            llThree.setVisibility(View.VISIBLE);
                        } else {
                            llBottom.setVisibility(View.GONE);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) svComtent.getLayoutParams();
                            layoutParams.bottomMargin = 0;
                            svComtent.setLayoutParams(layoutParams);
                        }
                    } else {
                        llBottom.setVisibility(View.GONE);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) svComtent.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        svComtent.setLayoutParams(layoutParams);
                    }
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns RESULT_OK even on back, so the calling screen's result handler runs every time this
     * screen closes.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }
}
