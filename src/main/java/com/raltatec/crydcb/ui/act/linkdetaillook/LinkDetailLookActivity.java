/*
 * Shows one manuscript's details, mostly read-only, and offers the workflow actions on it: delete,
 * recover, withdraw, submit for review, return, pass, re-edit, cancel a scheduled issuance,
 * comment and preview. initData reads the intent extras and sends presenter requests, each tagged
 * with an integer flag: 1 details, 10 comments, 11 issuance log, 14 next-step auditors, 15
 * issuance setting. loadSuccess, loadEmpty and loadFail dispatch on that flag. The details
 * response is stored in bean, then setData fills the fields and setButton picks the visible
 * actions from the from extra, the manuscript status and the user's menu codes. Action clicks
 * confirm through dialogs and send requests with flags 2 to 17; an empty response to one of these
 * refreshes listeners and closes the screen. setData uses adapters built in init, and initData
 * sends its requests before it calls init.
 */
package com.raltatec.crydcb.ui.act.linkdetaillook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.content.CommentsListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.file.FileFMBean;
import com.raltatec.crydcb.bean.issuancerecord.IssuanceRecordBean;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.entity.ManuscriptRefreshEntity;
import com.raltatec.crydcb.ui.act.addcomments.AddCommentsActivity;
import com.raltatec.crydcb.ui.act.imagetextreleaseedit.ImageTextReleaseEditActivity;
import com.raltatec.crydcb.ui.act.linkreleaseedit.LinkReleaseEditActivity;
import com.raltatec.crydcb.ui.act.linkreleasesave.LinkReleaseSaveActivity;
import com.raltatec.crydcb.ui.act.myroom.DialogAdoptCallBack;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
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
import com.raltatec.crydcb.utils.CheckForLegalityUtils;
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
 * Activity bound to LinkDetailLookPresenter. It gets results back through the LinkDetailLookView
 * callbacks, keyed by the flag passed with each request.
 */
public class LinkDetailLookActivity extends BaseActivity<LinkDetailLookPresenter> implements LinkDetailLookView {
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Details from the flag 1 response. It is null until that response arrives, and onClick,
     * setButton and submitData all read it.
     */
    ManuscriptdDetailsBean bean;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_haveno)
    TextView tvHaveno;
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;
    /**
     * Shows auditstatuslist. It is created in init and told about changes in setData.
     */
    AuditstatusAdapter auditstatusAdapter;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    /**
     * Cover picture grid. In init it wraps selectListFm; setData and onActivityResult may later
     * point it at a different list.
     */
    private GridImageAdapter adaptertwo;
    /**
     * Covers shown in the grid. setData rebuilds it from the thumbnail URLs prefixed with the
     * preview host. A picker result (request 123) replaces it with a new list object.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Picker and grid limit: 1 for the small and big card styles, 3 for the three-picture style.
     * setData updates it from getPicListStyle.
     */
    private int maxSelectNumFm = 1;
    /**
     * Media type passed to openGallery, so the picker offers images.
     */
    private int chooseMode = PictureMimeType.ofImage();
    int MAX_NUM = 80;
    /**
     * Picture selector style. init sets it, and both the gallery and the external preview use it.
     */
    private int themeId;
    /**
     * Mirrors getPicListStyle (1 small, 2 big, 3 three pictures). submitData keeps only the first
     * newly picked picture when it is 1 or 2, and all of them when it is 3.
     */
    int cardstyle = 1;
    /**
     * Starts at 0. No method shown reads or changes it.
     */
    int liveStatus = 0;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    /**
     * Starts as the "status" extra, defaulting to 2, and setData overwrites it with
     * bean.getContentType(). The edit actions open the image-text editor for 0 and the link editor
     * for 2. It is not the workflow status that setButton receives as a parameter.
     */
    int status;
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
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    /**
     * Caller mode from the "from" extra. The code handles "1" (review), "20", "gk" and "my", and
     * every other value, including null, follows the default branch.
     */
    String from;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;
    /**
     * Shows listDataspz, the records loaded with flag 10.
     */
    CommentsListAdapter commentsListAdapter;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;
    /**
     * Manuscript id from the intent. Every presenter request made on this screen sends it, except
     * the issuance-setting and cancel-issuance requests.
     */
    String manuscriptdid;
    /**
     * The loaded manuscript's id, copied from bean in setData.
     */
    String contentid;
    /**
     * Request codes. onActivityResult treats 200 as a citation column pick and 300 as a related
     * task pick. There, 100 is the code the edit screens are opened with, and it triggers a
     * details reload.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    /**
     * Shows selectColumnsList. Deletion is hidden, so on this screen the list changes only through
     * setData.
     */
    SelectColumnsAdapter selectColumnsAdapter;
    /**
     * Comma-separated column names, parallel by position to columnsId. submitData refuses to
     * continue while columnsId is empty.
     */
    private String columnsName = "";
    private String columnsId = "";
    /**
     * Citation column name and id, filled only by a request 200 result.
     */
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    /**
     * Stream addresses taken from the "path" extra of results 124, 125 and 126. Result 126 also
     * supplies zhibopathId from its "id" extra.
     */
    private String dianbopath = "";
    private String zhibopath = "";
    private String yugaopath = "";
    private String zhibopathId = "";
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    /**
     * tasktitle comes only from a request 300 result. taskid is also set in setData from
     * bean.getF_LinkTaskID().
     */
    String tasktitle;
    String taskid;
    /**
     * Raw location string from the bean. setData splits it on the comma into mLng (first part) and
     * mLat (second part).
     */
    private String mLngmLat;
    private String mLng;
    private String mLat;
    private String address;
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    private CustomDatePicker mTimerPicker;
    /**
     * Location client and options are declared, but no method shown creates or uses them.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    /**
     * Shows selectActivityList, which holds at most the single interaction row added by setData.
     */
    SelectActivityAdapter selectActivityAdapter;
    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    /**
     * Shows listDatasqf, the issuance records loaded with flag 11.
     */
    IssuanceListAdapter issuanceListAdapter;

    /**
     * Cleared at the start of submitData; nothing shown adds to it.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Existing covers matched by submitData: the thumbnail id and URL of each cover whose path
     * carries the preview host.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Shared with auditstatusAdapter. setData clears and refills this same object, so the adapter
     * keeps seeing the current steps after notifyDataSetChanged.
     */
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist = new ArrayList();
    private ArrayList<CommentsListBean> listDataspz = new ArrayList<>();
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList<>();
    /**
     * Replaced by the flag 14 response. When it is non-empty, submit-for-review and pass first let
     * the user pick people to notify.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Ids picked in the notify dialog. Choosing cancel in that dialog sends whatever value is
     * stored: empty until a pick is made, then the last pick.
     */
    String notifiedusers = "";
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    List<VoteListBean> selectActivityList = new ArrayList<>();
    /**
     * Set only by setButton in "gk" mode. The third bottom button reads it to decide whether to
     * open the re-edit dialog.
     */
    boolean isEnableReedit;
    /**
     * Text from the flag 15 response, passed on to goFb when the second bottom button is used in
     * "gk" mode.
     */
    String isIssuanceAkr="";
    /**
     * Copied from bean in setData and sent with the cancel-issuance request (flag 17).
     */
    String crontabId="";

    @Override
    protected LinkDetailLookPresenter createPresenter() {
        return new LinkDetailLookPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_detail_look;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.sv_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.detail), true, getResources().getString(R.string.preview));

    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        // A missing extra falls back to 2, the link-editor route, until setData replaces the value
        // with the loaded content type.
        status = getIntent().getIntExtra("status", 2);
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // "20" and "my" callers use the three-argument details request with true; every other
        // caller uses the two-argument form.
        if ((from != null && from.equals("20")) || (from != null && from.equals("my"))) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid, true);
        } else {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }
        // Comments, issuance log, next auditors and the issuance setting load separately. Each has
        // its own flag, so its result reaches only its own branch in the load callbacks.
        mPresenter.requestCommentsList(10, manuscriptdid);
        mPresenter.requestIssuanceLogList(11, manuscriptdid);
        mPresenter.requestNextStepAuditors(14, manuscriptdid);
        mPresenter.requestGetIsIssuanceAkr(15);
        setHint();
        init();
        initListener();
    }

    /**
     * 数据展示
     */
    public void setData() {
        contentid = bean.getF_Id();
        // From here on, the editor chosen by the edit actions depends on the loaded content type,
        // not on the intent extra.
        status = bean.getContentType();
        taskid = bean.getF_LinkTaskID();
        crontabId=bean.getCrontabId();
        // Runs before the fields are filled. It reads bean and from and passes the workflow
        // status, not the content type.
        setButton(bean.getStatus(), bean.isF_DeleteMark());
        //关联任务
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }
        //标题
        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }

        //副标题
        if (bean.getF_SubHead() != null) {
            etFuTitle.setText(bean.getF_SubHead());
        }
        //外链地址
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

        } else if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            etLink.setText(bean.getF_LinkInfo().get(0).getUrl());
        }
        //摘要
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }

        //栏目展示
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

        //关联互动活动展示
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
        //列表标签
        if (bean.getF_ListFlag() != null) {
            etListLabel.setText(bean.getF_ListFlag());
        }


        //编辑人
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }
        //封面图
        if (bean.getPicListStyle() != 0) {
            selectListFm.clear();
            List<ManuscriptdDetailsBean.FThumbnailListBean> beans = bean.getF_ThumbnailList();
            if (beans != null && beans.size() > 0) {
                // The loop variable bean shadows the field inside this loop, so bean.getUrl() here
                // reads a thumbnail.
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : beans) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getUrl());
                    media.setPictureType("1");
                    // selectListFm is cleared above, so each reload holds only these covers.
                    selectListFm.add(media);
                }
            }
        }
        // Small picture style is single-select. With more than one cover, the adapter gets a new
        // one-item list holding only the first. With zero or one cover, it keeps the list it
        // already had, which after init is selectListFm itself.
        if (bean.getPicListStyle() == 1) {
            //小图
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
            //大图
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
            //三图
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
        // TimeUtils.TimeStringT formats both times for display. A null time leaves the text
        // unchanged.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // Example: "120.1,30.2" gives mLng "120.1" and mLat "30.2". A value with no comma sets
        // only mLngmLat.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (list.size() > 1) {
                mLng = list.get(0);
                mLat = list.get(1);
            }
        }
        //审核状态
        if (bean.getWorkflow() != null && bean.getWorkflow().size() > 0) {
            if (auditstatuslist != null) {
                auditstatuslist.clear();
            }
            tvHaveno.setVisibility(View.GONE);
            recyclerauditstatus.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 3) {
                auditstatuslist.addAll(bean.getWorkflow());
                // This local bean shadows the field until the block ends. The addAll above it
                // still reads the field, because the local is declared after it.
                ManuscriptdDetailsBean.WorkflowBean bean = new ManuscriptdDetailsBean.WorkflowBean();
                bean.setId("");
                bean.setName(UIUtils.getString(R.string.finished_manuscript));
                auditstatuslist.add(bean);
            } else {
                auditstatuslist.addAll(bean.getWorkflow());
            }
            auditstatusAdapter.setAuditRoleId(bean.getF_WorkflowStepId()==null?"":bean.getF_WorkflowStepId());
            auditstatusAdapter.notifyDataSetChanged();
        } else {
            tvHaveno.setVisibility(View.VISIBLE);
            recyclerauditstatus.setVisibility(View.GONE);
        }
        //投放地址
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }

    }

    /**
     * 设置编辑框提示文字
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString stringlink = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.have_no));

        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);

        stringtitle.setSpan(span, 0, stringtitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringlink.setSpan(span, 0, stringlink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringtitle);
        etLink.setHint(stringlink);
        etAbstract.setHint(stringsummary);
    }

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

    @Override
    public void loadFail(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showContent();
            bean = (ManuscriptdDetailsBean) object;
            setData();
        } else if (flag == 10) {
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
        } else if (flag == 14) {
            // The whole list reference is replaced, not copied. Later dialogs get the presenter's
            // list object.
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        }else if (flag == 15) {
            isIssuanceAkr=(String) object;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showEmpty();
        } else if (flag == 2 ||
                flag == 3 ||
                flag == 4 ||
                flag == 5 ||
                flag == 6 ||
                flag == 7 ||
                flag == 8 ||
                flag == 9||
                flag == 16||
                flag == 17) {
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(-1);
            LinkDetailLookActivity.this.finish();
        }else if (flag == 10){
            llPzjl.setVisibility(View.GONE);
        }else if (flag == 11) {
            llQfjl.setVisibility(View.GONE);
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Under "gk" this button opens the save flow for a live manuscript. Otherwise it asks before deleting
            // (flag 4).
            case R.id.iv_one:
                if (from != null && from.equals("gk") && !bean.isF_DeleteMark()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGo(LinkReleaseSaveActivity.class, bundle);
                } else {
                    DialogUtils.showTipDialog(LinkDetailLookActivity.this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                        }
                    });
                }

                break;
            // In "gk" mode, goFb receives the id, content type as text, body, column ids and
            // names, title and the issuance setting. In other modes, content type 0 or 2 opens the
            // matching editor with request 100, which reloads the details on RESULT_OK. Any other
            // type does nothing.
            case R.id.iv_two:
                if (from != null && from.equals("gk")) {
                    goFb(bean.getF_Id(), bean.getContentType() + "", bean.getF_ContentText(), bean.getF_Column(), bean.getF_ColumnName(),bean.getF_FullName(),isIssuanceAkr);
                } else {
                    if (status == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        readyGoForResult(ImageTextReleaseEditActivity.class, 100, bundle);
                    } else if (status == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        readyGoForResult(LinkReleaseEditActivity.class, 100, bundle);
                    }
                }
                break;
            // Order of checks: a deleted manuscript is recovered (flag 9). Otherwise a
            // withdrawable one is withdrawn (flag 8): in "my" mode only at status 6 or 1, in "20"
            // mode at any status. Next, re-edit applies when setButton allowed it. The remaining
            // case is submit for review (flag 5).
            case R.id.iv_three:
                if (bean.isF_DeleteMark()) {
                    DialogUtils.showTipDialog(LinkDetailLookActivity.this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                        }
                    });
                } else {
                    if ((from != null && from.equals("my") && (bean.getStatus() == 6 || bean.getStatus() == 1) && bean.isEnableWithdraw() ) || (from != null && from.equals("20")&&bean.isEnableWithdraw())) {
                        DialogUtils.showTipDialog(LinkDetailLookActivity.this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                            @Override
                            public void sure() {
                                mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                            }
                        });
                    }else if (isEnableReedit){
                        DialogUtils.showReprogrammingDialog(LinkDetailLookActivity.this, new DialogTaskTypeCallBack() {
                            @Override
                            public void sure(String taskTypeName, String taskTypeId) {
                                // Choice "1" reopens the link editor with request 100. Any other
                                // choice asks again and then requests re-editing (flag 16).
                                if (taskTypeId.equals("1")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", bean);
                                    readyGoForResult(LinkReleaseEditActivity.class, 100, bundle);
                                } else {
                                    DialogUtils.showTipDialog(LinkDetailLookActivity.this, ManuscriptdTipUtil.sure(6), new DialogTipBack() {
                                        @Override
                                        public void sure() {
                                            mPresenter.requestReeditContent(16,manuscriptdid);
                                        }
                                    });
                                }
                            }
                        });
                    } else{
                        DialogUtils.showTipDialog(LinkDetailLookActivity.this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                            @Override
                            public void sure() {
                                // When there are next-step auditors, the user may pick people to
                                // notify. Both cancel and sure submit the review; only sure
                                // changes notifiedusers first.
                                if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                    DialogUtils.showSelectPeopleDialog(LinkDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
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
                }
                break;
            // Cancels the scheduled issuance by crontabId, not manuscriptdid (flag 17).
            case R.id.ll_four:
                DialogUtils.showTipDialog(LinkDetailLookActivity.this, UIUtils.getString(R.string.sure_cancel_issuance), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestCancelIssuance(17, crontabId);
                    }
                });
                break;
            // Opens the comment screen with request 600. A RESULT_OK return reloads the comment
            // list.
            case R.id.iv_pz:
                Bundle bundle1 = new Bundle();
                bundle1.putString("manuscriptdid", manuscriptdid);
                readyGoForResult(AddCommentsActivity.class, 600, bundle1);
                break;
            // Edit routing matches the non-"gk" path of the second button: 0 opens the image-text
            // editor and 2 the link editor, both with request 100.
            case R.id.iv_edit:
                if (status == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(ImageTextReleaseEditActivity.class, 100, bundle);
                } else if (status == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(LinkReleaseEditActivity.class, 100, bundle);
                }
                break;
            // Two dialogs in turn: confirm, then choose. The left choice returns with an empty
            // opinion and the right one sends the entered text. Both use flag 2.
            case R.id.iv_return:
                DialogUtils.showTipDialog(LinkDetailLookActivity.this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(LinkDetailLookActivity.this,
                                UIUtils.getString(R.string.direct_return),
                                UIUtils.getString(R.string.comments_returns),
                                new DialogAdoptCallBack() {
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
            // Same people-pick rule as submit for review. Both cancel and sure continue to pass(),
            // so the notify list is optional.
            case R.id.iv_agree:
                DialogUtils.showTipDialog(LinkDetailLookActivity.this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                            DialogUtils.showSelectPeopleDialog(LinkDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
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
                            pass();
                        }
                    }
                });
                break;
            // Opens the preview with the link text as the URL whenever the field is not empty.
            case R.id.tv_link:
                if (!etLink.getText().toString().isEmpty() || etLink.getText().toString().equals("无")) {
                    Bundle bundle11 = new Bundle();
                    bundle11.putString("url", etLink.getText().toString());
                    bundle11.putString("name", UIUtils.getString(R.string.preview));
                    readyGo(ContentLookActivity.class, bundle11);
                }
                break;
            // Needs both loaded details and non-empty link text. It also passes the manuscript
            // title as manuName; without either, it shows a toast.
            case R.id.tv_right:
                if (bean != null && etLink.getText().toString() != null && etLink.getText().toString().length() > 0) {
                    Bundle bundle11 = new Bundle();
                    bundle11.putString("url", etLink.getText().toString());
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
     * Asks for a direct pass (empty opinion) or a pass with an opinion. Both send flag 3 with the
     * last chosen notify ids.
     */
    public void pass() {
        DialogUtils.showAdoptDialog(LinkDetailLookActivity.this,
                UIUtils.getString(R.string.direct_adopt),
                UIUtils.getString(R.string.comments_adopt),
                new DialogAdoptCallBack() {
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
     * 校验表单输入
     */
    public void submitData() {

        thumbnaillist.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (bean.getF_LinkContentId() == null || bean.getF_LinkContentId().length() == 0) {
            if (etLink.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_link));
                return;
            }
        }
        if (bean.getF_LinkContentId() == null || bean.getF_LinkContentId().length() == 0) {
            if (!CheckForLegalityUtils.isValidUrl(etLink.getText().toString())) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_right_link));
                return;
            }
        }

        if (bean.getF_LinkContentId() == null || bean.getF_LinkContentId().length() == 0) {
            if (!etLink.getText().toString().contains("http://")
                    && !etLink.getText().toString().contains("https://")
            ) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_linkbyhttp));
                return;
            }
        }
        if (columnsId == null || columnsId.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }

        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }

        // Sorts covers: a path carrying the preview host is an existing thumbnail, anything else
        // is a newly picked local file.
        if (selectListFm != null && selectListFm.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (LocalMedia media : selectListFm) {
                if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {

                    // The for header's bean.getF_ThumbnailList() reads the field, because the loop
                    // variable is scoped only to the body. Inside the body, bean is the thumbnail.
                    // The first thumbnail whose URL equals the path without the host is recorded.
                    for (ManuscriptdDetailsBean.FThumbnailListBean bean : bean.getF_ThumbnailList()) {
                        if (bean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(bean.getId(), bean.getUrl()));
                            break;
                        }
                    }
                } else {
                    list.add(media.getPath());
                }
            }
            if (list.size() > 0) {
                ArrayList<String> list2 = new ArrayList<>();

                // Example: cardstyle 2 with new paths [a, b] keeps [a]. With cardstyle 3, both are
                // kept.
                if (cardstyle == 1 || cardstyle == 2) {
                    list2.add(list.get(0));
                } else {
                    for (String media : list) {
                        list2.add(media);
                    }
                }
                int listsize = list2.size();

            } else {
                if (bean.getF_LinkContentId() != null) {
                    int lenth = bean.getF_LinkContentId().length();

                }
            }

        }
    }

    /**
     * Registers the activity as click handler for the bottom bar, review bar, preview and link
     * views. onClick then picks the action by view id.
     */
    private void initListener() {
        tvRight.setOnClickListener(this);
        ivOne.setOnClickListener(this);
        ivThree.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        ivPz.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        etLink.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        llFour.setOnClickListener(this);
    }

    /**
     * Builds the picker theme, the time pickers tied to the two time views and every list adapter.
     * Each adapter wraps the activity's own list, so the later clear, add and notify calls refresh
     * what is shown. The editor field starts with the logged-in user's real name, and setData
     * replaces it when the bean has an editor.
     */
    public void init() {
        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        // Covers are laid out four per row, matching imageSpanCount(4) in the picker.
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager2);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(layoutmanager);
        auditstatusAdapter = new AuditstatusAdapter(this, auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);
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
        // Tapping a cover previews the current covers, starting at the tapped position. Nothing
        // opens when the list is empty.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(LinkDetailLookActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectListFm);
                }
            }
        });
        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager2);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        // Delete buttons are hidden on this read-only screen, though the listener would remove the
        // tapped column.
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
     * 跳转图片选择
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(LinkDetailLookActivity.this)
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
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case 123:
                    // The picker result is a new list. Pointing the adapter at it replaces the
                    // reference given in init.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 124:
                    // Results 124, 125 and 126 fill the on-demand, forecast and live stream fields
                    // from the "path" extra.
                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;

                case 125:
                    yugaopath = data.getStringExtra("path");
                    tvForecastStream.setText(yugaopath);

                    break;
                case 126:
                    zhibopath = data.getStringExtra("path");
                    zhibopathId = data.getStringExtra("id");
                    tvLiveStream.setText(zhibopath);
                    break;
                case 200:
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case 300:
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case 600:
                    // Requests 600, 500 and 100 reload comments, issuance records and details,
                    // using the same flags as the first load.
                    mPresenter.requestCommentsList(10, manuscriptdid);
                    break;
                case 500:
                    mPresenter.requestIssuanceLogList(11, manuscriptdid);
                    break;
                case 100:
                    mPresenter.requestManuscirptdDetails(1, manuscriptdid);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Sets up the bottom bar and review bar. In "gk" mode the menu codes come from the gk menu
     * list; in every other mode they come from the review-process list. Each code check is a
     * substring search on the list's text form. The status parameter is the workflow status and
     * shadows the content-type field of the same name.
     */
    public void setButton(int status, boolean isDeleteMark) {
        List<AppMenuBean> appMenuBeanList;
        if (from != null && from.equals("gk")) {
            appMenuBeanList =  LoginContext.getAppGjMenuBean();
        }else {
            appMenuBeanList =  LoginContext.getAppReviewProcessMenuBean();
        }

        // Review mode hides the bottom bar. Status 6 checks its own set of four codes and changes
        // the pass icon; every other status checks a second set. Each code controls one of
        // comment, edit, return and pass.
        if (from != null && from.equals("1")) {
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 6) {
                ivAgree.setImageResource(R.mipmap.bg_gj_ss);
                if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10011")) {
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10012")) {
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10013")) {
                    llReturn.setVisibility(View.VISIBLE);
                } else {
                    llReturn.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10014")) {
                    llAgree.setVisibility(View.VISIBLE);
                } else {
                    llAgree.setVisibility(View.GONE);
                }
            } else {
                if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10015")) {
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10016")) {
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10017")) {
                    llReturn.setVisibility(View.VISIBLE);
                } else {
                    llReturn.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10018")) {
                    llAgree.setVisibility(View.VISIBLE);
                } else {
                    llAgree.setVisibility(View.GONE);
                }
            }
        } else if (from != null && from.equals("20")) {
            // In mode "20", only a withdrawable manuscript shows the bar, with just the third
            // button set to withdraw. Otherwise both bars are hidden.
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
            // In "gk" mode the third button starts hidden. Deleted manuscripts show delete and
            // recover icons on the first and third buttons, each behind its own code. Live ones
            // check codes for the first two buttons, for re-edit when the bean allows it, and for
            // the fourth button only when a crontab id is present.
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            ivOne.setImageResource(R.mipmap.bg_gj_lcw);
            ivTwo.setImageResource(R.mipmap.bg_gj_qf);
            ivThree.setImageResource(R.mipmap.bg_gj_cb);
            if (isDeleteMark) {
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
                if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10098")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10092")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10099")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }

            } else {
                if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10132")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10131")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (bean.isEnableReedit()) {
                    if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10133")) {
                        llThree.setVisibility(View.VISIBLE);
                        isEnableReedit=true;
                    } else {
                        llThree.setVisibility(View.GONE);
                        isEnableReedit=false;
                    }
                }else{
                    isEnableReedit=false;
                }
                if (bean.getCrontabId()!=null&&bean.getCrontabId().length()>0){
                    if (appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10134")) {
                        llFour.setVisibility(View.VISIBLE);
                    } else {
                        llFour.setVisibility(View.GONE);
                    }
                }


            }

        } else {
            // Default mode: a deleted manuscript shows the bar without the second button.
            // Otherwise the first button is hidden at status 7. At statuses 6, 1, 3 and 4 the bar
            // is hidden, except that at 6 or 1 a withdrawable manuscript shows only withdraw.
            // Every other status shows the bar.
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
                if (status == 6 || status == 1 || status == 3 || status == 4) {
                    if ((status == 6 || status == 1)&&bean.isEnableWithdraw()) {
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

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. The result is set before it, so
        // the caller receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }
}
