/*
 * Shows one video manuscript in read-only form and offers the workflow actions the current user
 * may take on it. initData sends the presenter requests, and their results come back through
 * loadSuccess, loadEmpty or loadFail with the same integer flag. Flag 1 stores the details in
 * bean, and setData then fills the fields, media grids, column and activity lists and the audit
 * steps. setButton decides which action bar and buttons are shown from the "from" extra, the
 * status, the delete mark and permission codes in the menu list. onClick sends action requests,
 * and an empty result to any of them ends the screen. Child screens report back through
 * onActivityResult by request code, and the location client is created on permission and released
 * on destroy.
 */
package com.raltatec.crydcb.ui.act.videodetaillook;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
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
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayLookActivity;
import com.raltatec.crydcb.ui.act.videoreleaseedit.VideoReleaseEditActivity;
import com.raltatec.crydcb.ui.act.videoreleasesave.VideoReleaseSaveActivity;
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
 * 功能:视频稿件详情
 */

public class VideoDetailLookActivity extends BaseActivity<VideoDetailLookPresenter> implements VideoDetailLookView, AMapLocationListener {


    /**
     * Source tag taken from the intent. It is compared with "20", "my", "1" and "gk" to pick the
     * details request variant, the menu list and which buttons are shown. Null falls through to
     * the default branches.
     */
    String from;
    /**
     * Manuscript id from the intent. Every presenter request below is keyed by it.
     */
    String manuscriptdid;
    /**
     * Set only when the flag 1 details request succeeds. setButton, setData, submitData and every
     * click branch except the preview check read it directly, so they assume the details have
     * already loaded.
     */
    ManuscriptdDetailsBean bean;
    /**
     * contentid, status and taskid are copied from bean in setData. taskid is also overwritten by
     * the related-task picker result.
     */
    String contentid;
    String status;
    String taskid;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;

    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;


    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;
    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;

    /**
     * Cover images shown in adaptertwo. setData rebuilds it from the thumbnails, the gallery
     * result 123 replaces it, and submitData reads it to split uploaded covers from new local
     * files.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Filled in submitData with already-uploaded covers, each matched back to its thumbnail id and
     * url.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Cover limit: 1 for the small and big card styles, 3 for the three-image style. It is passed
     * to adaptertwo and to the gallery picker.
     */
    private int maxSelectNumFm = 1;
    private int themeId;
    /**
     * PictureSelector media type constants. chooseMode is used for the cover gallery.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();


    private GridImageAdapter adaptertwo;
    /**
     * Character limit enforced by watcher and shown in tvNum as "length/80".
     */
    int MAX_NUM = 80;
    /**
     * Card style copied from picListStyle in setData. submitData keeps only one new cover for
     * styles 1 and 2 and all new covers for style 3.
     */
    int cardstyle = 1;//1小图2大图3三图
    int showwatermark = 0; //  是使用水印(1是 0否）

    CommentsListAdapter commentsListAdapter;
    IssuanceListAdapter issuanceListAdapter;

    /**
     * Request codes for child screens. onActivityResult matches the citation column and related
     * task results against them.
     */
    private final int COLUMNS = 100;//栏目
    private final int CITATIONCOLUMNS = 200;//引用栏目
    private final int RELATEDTASKS = 300;//关联任务

    /**
     * Comma-joined column names and ids from the manuscript. setData splits them into paired list
     * rows, and submitData stops early when the id string is empty.
     */
    private String columnsName = "";//拼接栏目名称以后
    private String columnsId = "";//拼接栏目ID以后

    private String citationColumnsName = "";//引用栏目
    private String citationColumnsId = "";//引用栏目id
    /**
     * Video location: the url of the first link entry, or the "path" extra of the video picker
     * result. The play click prefixes the preview host unless the value already contains "http".
     */
    String pathshangchuan;
    /**
     * Id of that same video. It goes into the FileContentBean that submitData builds when no new
     * cover was picked.
     */
    String videoid;

    /**
     * Keeps the edited text at MAX_NUM characters and shows the current count.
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
            Log.i("afterTextChanged", s.toString());
            // Deleting inside afterTextChanged fires the watcher again. On that second pass the
            // length equals MAX_NUM, so nothing more is deleted and the calls stop. For example,
            // pasting 85 characters removes positions 80 to 85, shows the toast and ends with
            // "80/80".
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int i = MAX_NUM - s.length();
            // Shows the count after any clamp, for example "12/80" for twelve characters.
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    /**
     * Video entries shown in adapterone. setData clears it and adds the first link entry, and the
     * video picker result appends to it. submitData refuses to go on while it is empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;
    private GridImageAdapter adapterone;

    /**
     * Both lists are cleared at the start of submitData. linkcontent receives the original video
     * when every cover was already uploaded.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();


    /**
     * Creates the presenter with this activity as its view. All requests in this class are sent
     * through mPresenter.
     */
    @Override
    protected VideoDetailLookPresenter createPresenter() {
        return new VideoDetailLookPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail_look;
    }

    /**
     * The loading helper switches this content area between its error, empty and content states
     * for the details request.
     */
    @Override
    protected int getLoadViewId() {
        return R.id.sv_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Shows the detail title with a right-hand preview label. onClick handles that label as
        // tv_right and opens the preview url.
        setShowTitle(true, getResources().getString(R.string.detail), true, UIUtils.getString(R.string.preview));
    }


    /**
     * Requests go out first. setHint, init and initListener then build the hints, adapters and
     * listeners in the same call. setData and the list callbacks fill the adapters that init
     * creates.
     */
    @Override
    protected void initData() {

        from = getIntent().getStringExtra("from");
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // "20" and "my" use the details overload with a third true argument, and every other
        // source uses the two-argument form. Retry and the reload after editing always use the
        // two-argument form.
        if ((from != null && from.equals("20"))
                || (from != null && from.equals("my"))) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid, true);
        } else {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }
        // The flags 10, 11, 14 and 15 route these results to the comment list, the issuance
        // records, the next-step auditor list and the issuance switch in loadSuccess.
        mPresenter.requestCommentsList(10, manuscriptdid);
        mPresenter.requestIssuanceLogList(11, manuscriptdid);
        mPresenter.requestNextStepAuditors(14, manuscriptdid);
        mPresenter.requestGetIsIssuanceAkr(15);

        // The task title, description field and watermark row are hidden on this detail view
        // whatever the manuscript holds.
        tvTasktitle.setVisibility(View.GONE);


        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);


        setHint();
        init();
        initListener();

    }

    /**
     * Copies the loaded manuscript into the views. Both media lists are cleared first, so a reload
     * after editing (request 100) replaces entries instead of duplicating them.
     */
    public void setData() {
        selectList.clear();
        selectListFm.clear();
        contentid = bean.getF_Id();
        status = bean.getStatus() + "";
        taskid = bean.getF_LinkTaskID();
        crontabId = bean.getCrontabId();

        // Button visibility depends only on status and the delete mark, so it is set before the
        // fields are filled.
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


        // Only the first link entry is used. Its poster image is shown with the preview host
        // prefixed, and its duration is converted from seconds to milliseconds, so a playtime of
        // 95 becomes 95000.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();
            LocalMedia media = new LocalMedia();
            media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(0).getPlayerimg());
            media.setPictureType("video/mp4");
            media.setMimeType(2);
            media.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);//传给相册的时长是ms
            selectList.add(media);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }


        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());

        }
        // Names and ids are paired by index after splitting on commas. For example, "News,Sports"
        // with "c1,c2" gives two rows. listId must be non-null and hold at least as many entries
        // as listName, because each name takes the id at the same index.
        if (bean.getF_ColumnName() != null) {
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();
            List<String> listName = null, listId = null;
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
            // Runs even when no rows were rebuilt, so the list shows its current contents either
            // way.
            selectColumnsAdapter.notifyDataSetChanged();

        }

        // The interaction data becomes a single activity row with the same type, id, title and
        // time range. Without it the activity row and its list are hidden.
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
        // A non-zero picListStyle turns each thumbnail into a cover entry with the preview host
        // prefixed. submitData later relies on that prefix to recognise covers that are already
        // uploaded.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> beans = bean.getF_ThumbnailList();
            if (beans != null && beans.size() > 0) {
                // The loop variable shadows the field bean, so inside the loop bean means the
                // thumbnail.
                for(ManuscriptdDetailsBean.FThumbnailListBean bean:beans){
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }
            }
        }
        // Styles 1 and 2 allow a single cover. With several thumbnails the adapter gets a new list
        // holding only the first. For example, with three thumbnails the grid shows one, while
        // selectListFm, used by submit and cover preview, still holds three.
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
            // Style 3 hands the whole cover list to the adapter only when it has more than one
            // entry. Otherwise the adapter keeps the list it already held.
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        // Online and offline times are shown through TimeUtils.TimeStringT, and each label is left
        // unchanged when its value is null.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));

        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }

        // The point is read as "longitude,latitude". For example, "116.4,39.9" sets mLng to 116.4
        // and mLat to 39.9. With fewer than two parts, mLng and mLat keep their old values, and a
        // non-empty mLat makes onLocationChanged skip its first-fix branch.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();

            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (arrayList.size() > 1) {
                mLng = arrayList.get(0);
                mLat = arrayList.get(1);
            }
        }

        // Status 3 adds an extra "finished manuscript" step with an empty id after the workflow
        // steps. The current step id goes to the adapter, or an empty string when null. An empty
        // workflow shows the "none" text instead of the list.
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

            auditstatusAdapter.setAuditRoleId(bean.getF_WorkflowStepId() == null ? "" : bean.getF_WorkflowStepId());
            auditstatusAdapter.notifyDataSetChanged();
        } else {
            tvHaveno.setVisibility(View.VISIBLE);
            recyclerauditstatus.setVisibility(View.GONE);
        }


        // The stored address is shown and kept in address. A later location fix overwrites both.
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();

        }
    }

    /**
     * Two bars exist: llReview (comment, edit, return, agree) for source "1", and llBottom (one to
     * four) for every other source. Permission is a substring test of a code against the menu
     * list's toString, so the result depends on how AppMenuBean renders itself. "gk" reads the
     * manuscript menu list and every other source reads the review process list.
     */
    public void setButton(int status, boolean isDeleteMark) {
        List<AppMenuBean> appMenuBeanList;
        if (from != null&&from.equals("gk")){
            appMenuBeanList = LoginContext.getAppGjMenuBean();
        }else {
            appMenuBeanList = LoginContext.getAppReviewProcessMenuBean();  //工作审核流程
        }
        if (from != null && from.equals("1")) {
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 6) {
                ivAgree.setImageResource(R.mipmap.bg_gj_ss);

                // In review mode, status 6 uses the icon and codes 10011 to 10014, and other
                // statuses use 10015 to 10018, for comment, edit, return and agree in that order.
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
            // Source "20" can only withdraw. When that is allowed, button three shows the withdraw
            // icon and is the only one visible. Otherwise both bars are hidden.
            if (bean.isEnableWithdraw()) {//是否可以撤回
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
            // The icons here mean column, issue and un-edit. A deleted manuscript swaps them to
            // full delete and recover, gated by codes 10098, 10092 and 10099.
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            ivOne.setImageResource(R.mipmap.bg_gj_lcw);  //栏目
            ivTwo.setImageResource(R.mipmap.bg_gj_qf);  //签发
            ivThree.setImageResource(R.mipmap.bg_gj_cb);  //撤编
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
                // For a live manuscript, codes 10132 and 10131 gate column publishing and issuing.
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


                    // isEnableReedit is decided only here, and the iv_three click reads it to
                    // choose between the un-edit dialog and submit for review. It needs both the
                    // bean flag and code 10133.
                    if (bean.isEnableReedit()) {//是否可以撤编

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


                // The cancel-issuance button is considered only when a scheduled task id exists.
                // It then needs code 10134. Without a task id, llFour keeps its layout visibility.
                if (bean.getCrontabId() != null && bean.getCrontabId().length() > 0) {

                    if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10134")) {
                        llFour.setVisibility(View.VISIBLE);
                    } else {
                        llFour.setVisibility(View.GONE);
                    }
                }
            }
        } else {  //已删除（恢复，删除）
            // A deleted manuscript shows full delete and recover and hides button two. Otherwise
            // button one is delete, hidden for status 7.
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
                // Status 6 or 1 shows only the withdraw button, and only when withdrawing is
                // allowed. Statuses 3 and 4 hide the bar. Any other status shows the bar with its
                // layout icons. For example, status 2 shows the bar with delete on button one.
                if ((status == 6 || status == 1 || status == 3 || status == 4)) {
                    if ((status == 6 || status == 1)) {
                        if (bean.isEnableWithdraw()) {
                            ivThree.setImageResource(R.mipmap.bg_gj_cx);

                            llBottom.setVisibility(View.VISIBLE);
                            llOne.setVisibility(View.GONE);
                            llTwo.setVisibility(View.GONE);
                            llThree.setVisibility(View.VISIBLE);

                        } else {
                            llBottom.setVisibility(View.GONE);

                        }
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
     * Title, subtitle, description and abstract share the same "none" hint at 14 dp, since the
     * span is created with dip set to true. Title and subtitle reuse one spanned string.
     */
    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.have_no));
        //新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
// 附加属性到文本
        stringtitle.setSpan(span, 0, stringtitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(span, 0, stringdescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
// 设置hint
        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringtitle);
        etDescribe.setHint(stringdescription);
        etAbstract.setHint(stringsummary);
    }


    /**
     * The location client is created lazily by initMap, stopped in onPause and destroyed in
     * releaseClient. mLat and mLng hold the last coordinates as strings.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private String mLat;
    private String mLng;
    private String mLngmLat;

    /**
     * Builds the client once, with high accuracy and continuous updates every 5000 ms reported to
     * onLocationChanged. Each call restarts location, and any exception is logged and swallowed.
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
//设置定位间隔,单位毫秒
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(5000);
//设置定位参数
                mlocationClient.setLocationOption(mLocationOption);

            }

            //启动定位
            mlocationClient.startLocation();

        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    /**
     * Permission result code 1 starts location and clears PictureSelector's cache directory. Other
     * codes do nothing here.
     */
    @Override
    public void dealAgreenPermission(int code) {
        //允许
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
     * Only error code 0 counts as a fix, and it updates the address text and field. The first fix
     * fills empty coordinates, and later fixes overwrite them. mLat may already come from the
     * manuscript point, and a non-numeric value there makes Double.valueOf throw. That exception
     * is caught and logged, like any other.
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
                    //成功
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);//计算移动距离
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        tvAddress.setText(amapLocation.getAddress());
                    }
                } else {
                    //失败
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
     * Only a failed details request shows the error state. Failures of list and action requests
     * leave the screen unchanged.
     */
    @Override
    public void loadFail(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showError();
        }
    }

    /**
     * The casts assume the presenter returns the type each flag expects: a details bean for 1,
     * comment and issuance lists for 10 and 11, auditors for 14 and a String for 15. The lists are
     * cleared and refilled in place because the adapters hold those same list objects.
     */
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

        } else if (flag == 14) {//获取下一步审核人
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        } else if (flag == 15) {//获取是否开启签发
            isIssuanceAkr = (String) object;
        }
    }

    /**
     * An empty result to an action flag is treated as success. The action requests in this class
     * use 2 return, 3 pass, 4 delete, 5 submit, 8 withdraw, 9 recover, 16 un-edit and 17 cancel
     * issuance. Each success posts a ManuscriptRefreshEntity on the default EventBus, returns
     * RESULT_OK and closes the screen. Empty comment or issuance lists hide their sections.
     */
    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showEmpty();
        } else if (flag == 2 || flag == 3 || flag == 4 || flag == 5 || flag == 6 || flag == 7 || flag == 8 || flag == 9 || flag == 16 || flag==17) {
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

    /**
     * Retry reloads only the details, and always with the two-argument request whatever the
     * source.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_one:  //栏目  删除
                // The same button opens column publishing from "gk" for a live manuscript and asks to
                // delete otherwise.
                if (from != null && from.equals("gk") && !bean.isF_DeleteMark()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGo(VideoReleaseSaveActivity.class, bundle);
                } else {

                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                        }
                    });
                }
                break;
            // From "gk" this issues the manuscript through goFb with its id, type, text, columns,
            // name and the issuance switch from flag 15. Elsewhere it opens the edit screen with
            // request 100, and a RESULT_OK from there reloads the details.
            case R.id.iv_two:  //签发  编辑

                if (from != null && from.equals("gk")) {
                    goFb(bean.getF_Id()
                            , bean.getContentType() + "",
                            bean.getF_ContentText(),
                            bean.getF_Column(),
                            bean.getF_ColumnName(),
                            bean.getF_FullName(),
                            isIssuanceAkr);//签发到任务
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(VideoReleaseEditActivity.class, 100, bundle);
                }

                break;
            case R.id.iv_three:
                // A deleted manuscript is recovered with flag 9 after confirmation.
                if (bean.isF_DeleteMark()) {//已删除恢复
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                        }
                    });

                } else {
                    // Withdraw applies from any source other than "1" and "gk" with status 6 or 1,
                    // or from "20", and in both cases only when the bean allows it.
                    if ((from == null || !(from.equals("1") || from.equals("gk"))) && (bean.getStatus() == 6 || bean.getStatus() == 1) && bean.isEnableWithdraw()
                            || (from != null && from.equals("20")) && bean.isEnableWithdraw()) {
                        DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                            @Override
                            public void sure() {
                                mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                            }
                        });
                    } else {
                        //撤编
                        if (isEnableReedit) {
                            DialogUtils.showReprogrammingDialog(this, new DialogTaskTypeCallBack() {
                                @Override
                                public void sure(String taskTypeName, String taskTypeId) {
                                    if (taskTypeId.equals("1")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("bean", bean);
                                        readyGoForResult(VideoReleaseEditActivity.class, 100, bundle);
                                    }else {
                                        DialogUtils.showTipDialog(VideoDetailLookActivity.this, ManuscriptdTipUtil.sure(6), new DialogTipBack() {
                                                    @Override
                                                    public void sure() {
                                                        mPresenter.requestReeditContent(16, manuscriptdid);
                                                    }
                                                });
                                    }
                                }
                            });
                        }else {
                            // Otherwise this submits for review with flag 5. When next-step
                            // auditors are loaded, the user may pick one, and cancelling submits
                            // with whatever notifiedusers already holds: empty at first, or an
                            // earlier choice.
                            DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                                @Override
                                public void sure() {
                                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                        DialogUtils.showSelectPeopleDialog(VideoDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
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
                }
                break;
            // Cancels the scheduled issuance identified by crontabId with flag 17. The listener
            // sits on the layout rather than on an icon.
            case R.id.ll_four:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_cancel_issuance), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestCancelIssuance(17, crontabId);
                    }
                });
                break;
            // Opens the comment screen with request 600. A RESULT_OK from it reloads only the
            // comment list.
            case R.id.iv_pz:
                Bundle bundle1 = new Bundle();
                bundle1.putString("manuscriptdid", manuscriptdid);
                readyGoForResult(AddCommentsActivity.class, 600, bundle1);
                break;


            case R.id.iv_edit:
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                readyGoForResult(VideoReleaseEditActivity.class, 100, bundle);
                break;
            // After confirmation, the left choice returns the manuscript with an empty opinion and
            // the right choice sends the entered opinion, both with flag 2.
            case R.id.iv_return:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(VideoDetailLookActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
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
            // Approval uses the same auditor choice as submission. A pick sets notifiedusers, and
            // both pick and cancel continue to pass().
            case R.id.iv_agree:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                            DialogUtils.showSelectPeopleDialog(VideoDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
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
            // Preview needs a loaded bean with a non-empty preview url. It passes the url, the
            // preview label and the manuscript name.
            case R.id.tv_right:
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
        }
    }

    /**
     * Sends approval with flag 3. The left choice sends an empty opinion and the right choice
     * sends the text entered in the dialog, together with the current notifiedusers.
     */
    public void pass() {
        DialogUtils.showAdoptDialog(VideoDetailLookActivity.this, UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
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
     * 栏目
     */
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    /**
     * 栏目
     */
    SelectColumnsAdapter selectColumnsAdapter;

    /**
     * Column rows built in setData. The delete listener removes rows by position, but init hides
     * the delete control.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();

    /**
     * 活动
     */
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    SelectActivityAdapter selectActivityAdapter;


    /**
     * Holds at most one activity row, because setData clears it before adding.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();


    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    /**
     * 是否开启签发到任务
     */
    String isIssuanceAkr = "";
    /**
     * Scheduled task id copied from bean in setData. When it is non-empty, the cancel-issuance
     * button can appear.
     */
    String crontabId = "";//定时任务id
    /**
     * False unless setButton's "gk" branch finds the manuscript live, the bean allowing un-edit
     * and code 10133 present.
     */
    boolean isEnableReedit;

    /**
     * Checks title, video, column and cover, in that order, and stops at the first missing one
     * with a toast. Covers whose path holds the preview host are matched to thumbnails by the url
     * left after the host is stripped. Other paths count as new local files.
     */
    public void submitData() {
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
            ArrayList<String> list = new ArrayList<>();
            for (LocalMedia media : selectListFm) {
                if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    // The iterable expression still uses the field bean, and inside the body bean
                    // is the thumbnail. The first matching url is recorded with its id. For
                    // example, a cover at the preview host plus "a.jpg" matches the thumbnail
                    // whose url is "a.jpg".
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
                // Styles 1 and 2 keep only the first new file. Style 3 keeps all of them, so new
                // covers of ["x.jpg", "y.jpg"] give one entry for style 1 and two for style 3.
                if (cardstyle == 1 || cardstyle == 2) {

                    list2.add(list.get(0));
                } else {
                    for (String media : list) {
                        list2.add(media);
                    }
                }
                if (list2.size() > 0) {
                }
            } else {
                //封面都是已上传的，直接使用原视频
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);

            }
        }

    }


    /**
     * 初始化操作
     */
    private void initListener() {
        // Every action reaches onClick. Review and bottom actions are registered on their icons,
        // cancel issuance on the llFour layout, and preview on the toolbar's right text.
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

    AuditstatusAdapter auditstatusAdapter;
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;
    @BindView(R.id.tv_haveno)
    TextView tvHaveno;
    /**
     * Audit steps shown by auditstatusAdapter. setData clears and refills this same list.
     */
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist = new ArrayList<>();

    private ArrayList<CommentsListBean> listDataspz = new ArrayList();//评论数据
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList();//签发记录

    /**
     * Replaced by the flag 14 result. The click handlers check for null and empty before offering
     * the auditor choice.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();//下一步审查人列表
    /**
     * Id of the chosen next auditor. It stays empty until one is picked and keeps its value across
     * later dialogs.
     */
    String notifiedusers = "";//下一步审查人列表id

    /**
     * Builds the pickers, layouts and adapters that setData and the callbacks fill. The editor
     * field starts with the logged-in user's real name, and setData replaces it when the
     * manuscript has an editor.
     */
    public void init() {

        themeId = R.style.picture_default_style;//主题样式

        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());

        // Both media grids use four columns. The horizontal audit list shows the workflow steps
        // side by side.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);//发布视频的照片
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);//循环三张图片
        recyclerpicturetwo.setLayoutManager(manager2);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(layoutmanager);
        auditstatusAdapter = new AuditstatusAdapter(this, auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);

        // Each adapter receives the current list object. When a picker result replaces selectList
        // or selectListFm, setList is called again so the adapter follows the new list.
        adapterone = new GridImageAdapter(this, onAddPicClickListener);//发布视频的照片
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(0);
        recyclerpicture.setAdapter(adapterone);

        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);//循环三张图片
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

        //点击视频播放
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Any item plays the single stored video. pathshangchuan must already be set,
                // either from the details or from the video picker.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);//得到视频、


                    Intent intent = new Intent(VideoDetailLookActivity.this, HtmlPlayLookActivity.class);
                    if (pathshangchuan.contains("http")) {
                        intent.putExtra("videoPath", pathshangchuan);
                    } else {
                        intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                    }
                    startActivity(intent);

                }

            }
        });
        //封面图片预览
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Cover preview opens selectListFm at the tapped position. That can be the full
                // thumbnail list even when the grid shows only the first cover.
                if (selectListFm.size() > 0) {

                    PictureSelector.create(VideoDetailLookActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }

            }
        });


        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager2);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        // Delete controls are hidden on both lists, which keeps them read-only here.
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


    private CustomDatePicker mDatePicker, mTimerPicker, mDatePickerTwo;
    String tasktitle;
    private String address;

    /**
     * Opens the local video list tagged "videorelease". Its result 124 carries the path, cover,
     * duration in seconds and id.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            Bundle bundle = new Bundle();
            bundle.putString("where", "videorelease");
            readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);

        }
    };


    /**
     * Opens the image gallery limited to maxSelectNumFm with the current covers preselected, and
     * returns through request 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(VideoDetailLookActivity.this).openGallery(chooseMode)
                    .theme(themeId)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                    .maxSelectNum(maxSelectNumFm)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .synOrAsy(true)//同步true或异步false compress 有效
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪白边和宽高固定白边默认是true  false 为宽高固定   true为宽高不固定
                    .selectionMedia(selectListFm)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Gallery results replace the video list outright. The adapter is pointed at the
                // new list.
                case 188://图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true  注意：音视频除外
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                // Returning from the edit screen reloads the details, and setData then rebuilds
                // the form.
                case 100:
                    mPresenter.requestManuscirptdDetails(1, manuscriptdid);
                    break;
                case 123:
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;

                // Appends the picked video as a new entry. Its duration is multiplied by 1000L, so
                // the arithmetic is done in long: 120 seconds becomes 120000 ms.
                case 124:
                    pathshangchuan = data.getStringExtra("path");

                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + data.getStringExtra("pathfm"));
                    media.setPictureType("video/mp4");
                    media.setDuration(data.getIntExtra("time", 0) * 1000L);//传给相册的时长是ms

                    videoid = data.getStringExtra("id");
                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;

                // Only the label and stored name and id change. Column and task results do not
                // touch the bean.
                case CITATIONCOLUMNS://引用栏目

                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);

                    break;
                case RELATEDTASKS://关联任务

                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");

                    tvRelatedTasks.setText(tasktitle);

                    break;
                // Request 500 reloads the issuance records and request 600 reloads the comments.
                case 500:
                    mPresenter.requestIssuanceLogList(11, manuscriptdid);
                    break;
                case 600:
                    mPresenter.requestCommentsList(10, manuscriptdid);
                    break;
            }
        }
    }

    /**
     * Returns the media duration in milliseconds as the retriever's string value, read with a
     * fixed User-Agent header. Any exception is swallowed and yields null, and the retriever is
     * released in every case.
     */
    public static String getRingDuring(String mUri) {
        String duration = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                HashMap<String, String> headers = null;
                if (headers == null) {
                    headers = new HashMap<String, String>();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                }
                mmr.setDataSource(mUri, headers);
            }

            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
        } finally {
            try { mmr.release(); } catch (Exception e) { } // release() 在 API 29 起声明抛出 IOException
        }
        Log.d("ryan", "duration " + duration);
        return duration;
    }

    /**
     * Pausing stops updates but keeps the client, so a later initMap call restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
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
     * Stops and destroys the client, then clears the field, so a later initMap would create a
     * fresh one.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
