/*
 * Shows one audio manuscript's details read-only and offers workflow actions that depend on the
 * page the user came from. initData reads the "from" and "manuscriptdid" extras and fires flagged
 * presenter requests, which answer through loadSuccess, loadEmpty and loadFail. Flag 1 stores the
 * details in bean, and setData copies them into the form and calls setButton, which picks the
 * visible buttons from status, delete mark and menu permission codes. Clicks in onClick confirm
 * through dialogs and then send further flagged requests. An empty answer to an action flag posts
 * a refresh event and closes the page, while onActivityResult reloads data or updates state when
 * child screens return.
 */
package com.raltatec.crydcb.ui.act.audiodetaillookondemand;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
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
import com.raltatec.crydcb.ui.act.audioreleaseeditondemand.AudioReleaseOnDemandEditActivity;
import com.raltatec.crydcb.ui.act.audioreleasesaveondemand.AudioReleaseOnDemandSaveActivity;
import com.raltatec.crydcb.ui.act.myroom.DialogAdoptCallBack;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raltatec.crydcb.ui.act.videodetaillook.VideoDetailLookPresenter;
import com.raltatec.crydcb.ui.act.videodetaillook.VideoDetailLookView;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.act.videoplay.AudioHtmlPlayLookActivity;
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
 * 点播音频详情查看页
 */
public class AudioDetailLookOnDemandActivity extends BaseActivity<VideoDetailLookPresenter> implements VideoDetailLookView, AMapLocationListener {
    /**
     * Holds at most one entry (maxSelectNum), showing the audio's player image; tapping it plays
     * pathshangchuan rather than the entry's own path.
     */
    @BindView(R.id.recyclerpicture)//音频
            RecyclerView recyclerpicture;
    /**
     * Its capacity follows the card style chosen in setData: one for small or big, three for the
     * three-picture style.
     */
    @BindView(R.id.recyclerpicturetwo)//封面
            RecyclerView recyclerpicturetwo;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;

    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    /**
     * Bottom bar whose slots one to four are reused by setButton with different icons per source,
     * so slot one can mean save-copy, full delete or delete depending on from and the delete mark.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Review panel, visible only when from is "1"; setButton toggles its rows llPz, llEdit,
     * llReturn and llAgree one by one from menu codes.
     */
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;
    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_column)
    TextView tvColumn;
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
    /**
     * Slot four's click listener is on its row llFour, not on this icon; setButton only shows the
     * row for source "gk" when the manuscript has a crontab id.
     */
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    /**
     * Shown in place of recyclerauditstatus when the manuscript has no workflow steps.
     */
    @BindView(R.id.tv_haveno)
    TextView tvHaveno;
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    /**
     * Counter label that watcher rewrites as length/MAX_NUM, for example "12/80".
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    /**
     * Filled from the linked task name in setData and from a RELATEDTASKS result.
     */
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    /**
     * Receives the name returned for request code 200, the value of CITATIONCOLUMNS.
     */
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;

    /**
     * Coordinates are kept as strings; an empty mLat marks "no fix stored yet", which
     * onLocationChanged checks to spot the first report. setData can also fill both from the
     * stored location point.
     */
    private String mLat = "";
    private String mLng = "";
    private String address = "";//地址

    /**
     * 选择的音频
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Bound to the selectList instance in init; when selectList is replaced, setList must be
     * called again so the grid follows the new list.
     */
    private GridImageAdapter adapterone;
    /**
     * Tapping the add cell of the audio grid opens the local selector with request code 124, and
     * the chosen file comes back through onActivityResult.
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
     * Caps the audio grid at a single item.
     */
    private int maxSelectNum = 1;// 最大选择数量

    /**
     * 选择缩略图
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Filled by submitData with the id and url of each selected thumbnail that matches one already
     * stored on the manuscript.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Starts bound to selectListFm; setData may hand it a one-element copy, and a picker result
     * hands it a new list.
     */
    private GridImageAdapter adaptertwo;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image picker with request code 123. selectionMedia passes the current
            // selection so it appears preselected. maxSelectNumFm is read when the user taps, so
            // the cap set last by setData applies.
            PictureSelector.create(AudioDetailLookOnDemandActivity.this)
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
    /**
     * Thumbnail cap: setData sets 1 for card styles 1 and 2 and 3 for style 3, and pushes it to
     * adaptertwo.
     */
    private int maxSelectNumFm = 1;// 最大选择数量

    /**
     * Picker theme, assigned in init before any picker can open.
     */
    private int themeId;
    /**
     * Image mode passed to openGallery by the thumbnail picker.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();
    /**
     * Character limit that watcher enforces.
     */
    int MAX_NUM = 80;

    /**
     * Keeps an Editable within MAX_NUM characters and refreshes tvNum. Typing an 81st character
     * makes afterTextChanged delete from index 80 to the end, show a toast and display 80/80. The
     * delete fires the watcher again, but that pass sees length 80 and only refreshes the counter.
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
            // 超出最大字数时截断
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    /**
     * submitData reads this to decide how many new thumbnails to keep: the first one only for
     * styles 1 and 2, all of them otherwise.
     */
    int cardstyle = 1;//1是小图,2是大图,3是三图
    int showwatermark = 0;//是否显示水印

    /**
     * mDatePicker and mDatePickerTwo are built in init through TimeUtils for the release-time and
     * cutoff-time views.
     */
    private CustomDatePicker mDatePicker, mTimerPicker, mDatePickerTwo;
    /**
     * from chooses the button layout in setButton and the click paths in onClick. manuscriptdid is
     * the id sent by every presenter request except the cancel-issuance one. videoid identifies
     * the current audio file and changes when a new file is picked.
     */
    String videoid, taskid, manuscriptdid, from, status, contentid;//taskid是任务Id
    /**
     * Copied from bean in setData and sent with flag 17 when scheduled issuance is cancelled.
     */
    String crontabId = "";
    String tasktitle;
    /**
     * The audio grid's click handler plays this path after prefixing it with the preview host.
     */
    String pathshangchuan;//上传后在服务器上返回的路径
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    /**
     * Raw stored location point, longitude first and latitude second, separated by a comma, as
     * setData splits it.
     */
    private String mLngmLat;
    /**
     * Filled by the flag 15 response and passed to goFb when source "gk" taps slot two; it stays
     * empty if that response has not arrived.
     */
    String isIssuanceAkr = "";

    /**
     * Both lists are cleared at the start of every submitData call.
     */
    List<FileContentBean> linkcontent = new ArrayList();//修改后提交的内容
    List<FileFMBean> thumbnaillist = new ArrayList();//修改后提交的内容

    /**
     * Latest details from the flag 1 response. It is null until that answer arrives, and setButton
     * and most click branches read it without a null check.
     */
    ManuscriptdDetailsBean bean;

    /**
     * EDIT is also the request code for editor screens, and a RESULT_OK return reloads the
     * details. CITATIONCOLUMNS has the same value as the literal 200 case in onActivityResult.
     */
    private final int EDIT = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;//关联任务的requestCode
    /**
     * columnsName and columnsId are parallel comma-separated strings; setData pairs the i-th name
     * with the i-th id. submitData refuses to continue while columnsId is empty.
     */
    private String columnsName = "";//栏目名称以逗号分隔
    private String columnsId = "";//当前选择的上传栏目
    private String citationColumnsName = "";//引用栏目名称以逗号分隔
    private String citationColumnsId = "";//当前选择的引用栏目


    AuditstatusAdapter auditstatusAdapter;
    /**
     * Shared with auditstatusAdapter, so setData clears and refills it in place instead of
     * replacing it.
     */
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist = new ArrayList<>();//审核进度

    CommentsListAdapter commentsListAdapter;//评议
    /**
     * Shared with commentsListAdapter and refilled in place from the flag 10 response.
     */
    private ArrayList<CommentsListBean> listDataspz = new ArrayList<>();

    IssuanceListAdapter issuanceListAdapter;//签发
    /**
     * Shared with issuanceListAdapter and refilled in place from the flag 11 response.
     */
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList<>();

    /**
     * Replaced as a whole by the flag 14 response. When it is non-empty, submitting for review and
     * passing both let the user pick recipients first.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();//下一步审核人列表
    /**
     * Keeps its last value when the person dialog is cancelled, and that value is still sent with
     * the request.
     */
    String notifiedusers = "";//选择的接收人

    /**
     * Shared with selectColumnsAdapter; setData rebuilds it from the column name and id strings.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;

    /**
     * Shared with selectActivityAdapter; setData puts at most one vote entry in it.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;


    /**
     * The presenter reports every result back through the VideoDetailLookView callbacks below,
     * tagged with the flag the request was sent with.
     */
    @Override
    protected VideoDetailLookPresenter createPresenter() {
        return new VideoDetailLookPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // The audio page reuses the video on-demand detail layout, and initData hides the task
        // title, description and watermark rows that do not apply.
        return R.layout.activity_video_ondemand_detail_look;
    }

    @Override
    protected int getLoadViewId() {
        // loadViewHelper switches this view between content, error and empty states for the flag 1
        // details load.
        return R.id.sv_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand preview action is the tv_right view that onClick handles.
        setShowTitle(true, getResources().getString(R.string.detail), true, UIUtils.getString(R.string.preview));
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");

        // Sources "20" and "my" use the overload with a trailing true, and every other source uses
        // the two-argument form. Both answer with flag 1, so loadSuccess treats them the same way.
        if (from != null && from.equals("20") || (from != null && from.equals("my")))
            mPresenter.requestManuscirptdDetails(1, manuscriptdid, true);
        else
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);

        // Each answer is routed by its flag: 10 is the comments list, 11 the issuance log, 14 the
        // next-step auditors and 15 the issuance string used by slot two for source "gk".
        mPresenter.requestCommentsList(10, manuscriptdid);
        mPresenter.requestIssuanceLogList(11, manuscriptdid);
        mPresenter.requestNextStepAuditors(14, manuscriptdid);
        mPresenter.requestGetIsIssuanceAkr(15);

        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);

        // setData notifies adapters that init creates, so init has to have built them before the
        // flag 1 response is handled.
        setHint();
        init();

        initListener();

    }

    /**
     * Copies bean into the form, the grids and the lists. Both media lists are cleared first
     * because a reload after editing calls this again, and without the clear media would pile up.
     * It takes the audio from the first link entry, then the columns, vote, card style with
     * thumbnails, times, location, workflow and address.
     */
    public void setData() {
        selectList.clear();
        selectListFm.clear();

        // setButton reads from and bean directly, so bean must already be set when it is called
        // here.
        contentid = bean.getF_Id();
        status = bean.getStatus() + "";
        taskid = bean.getF_LinkTaskID();
        crontabId = bean.getCrontabId();
        setButton(bean.getStatus(), bean.isF_DeleteMark());

        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0)
            tvRelatedTasks.setText(bean.getF_LinkTaskName());

        if (bean.getF_FullName() != null)
            etTitle.setText(bean.getF_FullName());
        if (bean.getF_SubHead() != null)
            etFuTitle.setText(bean.getF_SubHead());

        // Only the first link entry is used. Its player image becomes the grid preview and its url
        // becomes pathshangchuan, which playback uses. Playtime is taken as seconds and multiplied
        // by 1000, so 95 becomes 95000.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();

            LocalMedia media = new LocalMedia();
            media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(0).getPlayerimg());
            media.setPictureType("audio/mpeg");
            media.setMimeType(3);
            media.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);
            selectList.add(media);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        if (bean.getF_Abstract() != null)
            etAbstract.setText(bean.getF_Abstract());
        // Example: names "A,B" with ids "7,9" give two beans, (A,7) and (B,9). The loop indexes
        // listId by the name index, so the id string must have at least as many comma-separated
        // entries as the name string.
        if (bean.getF_ColumnName() != null) {
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();

            List<String> listName = null;
            List<String> listId = null;

            if (columnsName != null && columnsName.length() > 0)
                listName = Arrays.asList(columnsName.split(","));
            if (columnsId != null && columnsId.length() > 0)
                listId = Arrays.asList(columnsId.split(","));

            if (listName != null && listName.size() > 0) {
                selectColumnsList.clear();

                for (int i = 0; i < listName.size(); i++) {
                    SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                    selectColumnsBean.setName(listName.get(i));
                    selectColumnsBean.setId(listId.get(i));
                    selectColumnsList.add(selectColumnsBean);
                }
            }
            // The list is only cleared when names are present, so with an empty name string any
            // earlier entries stay and are notified again.
            selectColumnsAdapter.notifyDataSetChanged();
        }

        // A non-null interaction record shows the activity row with one vote entry built from its
        // type, id, title and begin and end times; otherwise both activity views are hidden.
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

        if (bean.getF_ListFlag() != null)
            etListLabe.setText(bean.getF_ListFlag());
        if (bean.getF_Editor() != null)
            etEditors.setText(bean.getF_Editor());

        // Thumbnails are collected only when the style is non-zero. The loop variable named bean
        // shadows the field, so inside the loop it refers to a thumbnail entry.
        if (bean.getPicListStyle() != 0) {
            //缩略图显示方式：0无 1小 2大 3三
            List<ManuscriptdDetailsBean.FThumbnailListBean> list = bean.getF_ThumbnailList();
            if (list != null && list.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : list) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }
            }
        }

        // For styles 1 and 2 the grid holds one image. If more than one thumbnail arrived, the
        // adapter gets a new one-element list, so selectListFm keeps every item while the grid
        // shows only the first. For example, three thumbnails with style 1 show one, but
        // submitData still walks all three.
        if (bean.getPicListStyle() == 1) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);

            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> selectListFmOne = new ArrayList<>();
                selectListFmOne.add(selectListFm.get(0));
                adaptertwo.setList(selectListFmOne);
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
                List<LocalMedia> selectListFmOne = new ArrayList<>();
                selectListFmOne.add(selectListFm.get(0));
                adaptertwo.setList(selectListFmOne);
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
        // Both times are formatted with TimeUtils.TimeStringT before display; a null time leaves
        // the picker view's current text.
        if (bean.getOntime_Online() != null)
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        if (bean.getOntime_Offline() != null)
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        // Example: "116.4,39.9" sets mLng to 116.4 and mLat to 39.9. A value without a comma
        // leaves both unchanged, though mLngmLat still takes the raw string.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> list = new ArrayList<String>();
            list.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (list.size() > 1) {
                mLng = list.get(0);//经度
                mLat = list.get(1);
            }
        }
        // For status 3 an extra final step, with an empty id and the finished-manuscript label, is
        // added after the server's steps. The adapter receives the current step id, or an empty
        // string when that id is null.
        if (bean.getWorkflow() != null && bean.getWorkflow().size() > 0) {
            if (auditstatuslist != null)
                auditstatuslist.clear();
            tvHaveno.setVisibility(View.GONE);
            recyclerauditstatus.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 3) {
                auditstatuslist.addAll(bean.getWorkflow());
                ManuscriptdDetailsBean.WorkflowBean b = new ManuscriptdDetailsBean.WorkflowBean();
                b.setId("");
                b.setName(UIUtils.getString(R.string.finished_manuscript));
                auditstatuslist.add(b);
            } else
                auditstatuslist.addAll(bean.getWorkflow());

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
     * 按稿件状态和菜单权限显示按钮
     *
     * @param status       稿件状态
     * @param isDeleteMark 是否删除了
     */
    public void setButton(int status, boolean isDeleteMark) {
        // Source "gk" reads the gk menu set and every other source reads the review-process set.
        // Each permission check searches the list's toString text for a code, so it matches when
        // the code appears anywhere in any element's string form.
        List<AppMenuBean> appMenuBeanList;
        if (from != null && from.equals("gk")) {
            appMenuBeanList = LoginContext.getAppGjMenuBean();
        } else {
            appMenuBeanList = LoginContext.getAppReviewProcessMenuBean();
        }

        // The status check reads bean.getStatus(), which setData also passes in as status. Status
        // 6 uses codes 10011 to 10014 and other statuses use 10015 to 10018 for the same four
        // buttons.
        if (from != null && from.equals("1")) { //审核处理
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);

            if (bean.getStatus() == 6) {
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10011")) {//评议
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10012")) {//编辑
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }

                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10013")) {//退回
                    llReturn.setVisibility(View.VISIBLE);
                } else {
                    llReturn.setVisibility(View.GONE);
                }

                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10014")) {//通过
                    llAgree.setVisibility(View.VISIBLE);
                } else {
                    llAgree.setVisibility(View.GONE);
                }
                // The pass button gets a different icon only for status 6; for other statuses it
                // keeps the icon from the layout.
                ivAgree.setImageResource(R.mipmap.bg_gj_ss);
            } else {
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10015")) {//评议
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10016")) {//编辑
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10017")) {//退回
                    llReturn.setVisibility(View.VISIBLE);
                } else {
                    llReturn.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10018")) {//通过
                    llAgree.setVisibility(View.VISIBLE);
                } else {
                    llAgree.setVisibility(View.GONE);
                }
            }
        } else if (from != null && from.equals("20")){
            // For source "20" only the withdraw action can appear, in slot three with the withdraw
            // icon. When bean does not enable withdraw, both bars are hidden.
            if (bean.isEnableWithdraw()) {//是否显示撤销,true时显示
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
        }else if (from != null && from.equals("gk")) {
            // The icons here suit a manuscript that is not deleted. Slot three starts hidden, and
            // only the delete-mark or re-edit checks below can show it.
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);

            ivOne.setImageResource(R.mipmap.bg_gj_lcw);
            ivTwo.setImageResource(R.mipmap.bg_gj_qf);
            ivThree.setImageResource(R.mipmap.bg_gj_cb);

            llThree.setVisibility(View.GONE);

            if (isDeleteMark) {
                // For a delete-marked manuscript, onClick sends slot one to delete and slot three
                // to recover, which matches the full-delete and recover icons set here.
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);

                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10098")) {//彻底删除
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10092")) {//签发
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10099")) {//回收
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }
            } else {
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10252")) {//编辑
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10251")) {//签发
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }

                // Only this branch assigns isEnableReedit, which onClick's slot three reads later.
                // Under any other source the field keeps its default of false.
                if (bean.isEnableReedit()) {
                    if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10253")) {//重新编辑
                        llThree.setVisibility(View.VISIBLE);
                        isEnableReedit = true;
                    } else {
                        llThree.setVisibility(View.GONE);
                        isEnableReedit = false;
                    }
                }else {
                    isEnableReedit = false;
                }

                // llFour is touched only when a crontab id exists; otherwise it keeps its layout
                // visibility.
                if (bean.getCrontabId() != null && bean.getCrontabId().length() > 0) {
                    if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10254")) {//取消定时签发
                        llFour.setVisibility(View.VISIBLE);
                    } else {
                        llFour.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Covers all other sources, including "my". A deleted manuscript shows the bar with
            // slot two hidden and the full-delete and recover icons. Otherwise slot one, the
            // delete icon, is hidden for status 7.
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

                // Example: status 3 passes the outer test but not the 6-or-1 test, so the bar is
                // hidden. Status 6 with withdraw enabled shows the bar with only slot three,
                // carrying the withdraw icon. A status outside 6, 1, 3 and 4 shows the whole bar.
                if (status == 6 || status == 1 || status == 3 || status == 4) {
                    if ((status == 6 || status == 1) && bean.isEnableWithdraw()) {
                        //是否有撤销由接口判断，其他状态需要隐藏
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


    //默认提示文字
    public void setHint() {
        // Uses the have-no string as the hint for title, subtitle, description and summary, sized
        // 14 dip through AbsoluteSizeSpan(14, true). One span object is attached to all three
        // strings, and the subtitle reuses the title's spanned string.
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.have_no));

        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        stringtitle.setSpan(span, 0, stringtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(span, 0, stringdescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringtitle);
        etDescribe.setHint(stringdescription);
        etAbstract.setHint(stringsummary);
    }

    /**
     * 初始化地图控件
     */
    private void initMap() {
        // Creates the location client on the first call and reuses it afterwards. It uses
        // high-accuracy continuous mode with a 5000 ms interval, so onLocationChanged keeps firing
        // until stopLocation. Exceptions are logged and swallowed, leaving the address and
        // coordinates unchanged.
        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                mlocationClient.setLocationListener(this);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setOnceLocation(false);//是否只定位一次
                mLocationOption.setInterval(5000);
                mlocationClient.setLocationOption(mLocationOption);
            }
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void dealAgreenPermission(int code) {
        // Any other code does nothing.
        if (code == 1) {//开启权限,清除缓存
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        // Shows the permission tip whatever the code.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    if (TextUtils.isEmpty(mLat)) { //进来首次赋值
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude()); //纬度
                        mLng = String.valueOf(amapLocation.getLongitude()); //经度
                    } else {//后续和上次的上报位置相比较
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

                        float distanceP2D = AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);

                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude()); //纬度
                        mLng = String.valueOf(amapLocation.getLongitude()); //经度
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

    /********************************************/
    /*网络请求*/
    @Override
    public void loadStart(Object o, int flag) {

    }

    @Override
    public void loadFail(Object o, int flag) {
        // Only the details load shows the error view; failures of other flags leave the page as it
        // is.
        if (flag == 1) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadSuccess(Object o, int flag) {
        // Flag 1 replaces bean and rebuilds the form through setData. Flags 10 and 11 refill their
        // lists in place, because the adapters hold those instances, and show their sections. Flag
        // 14 replaces the auditor list and flag 15 stores the issuance string. Other flags are
        // ignored, and each cast relies on the presenter sending that flag's type.
        if (flag == 1) {
            loadViewHelper.showContent();
            bean = (ManuscriptdDetailsBean) o;
            setData();
        } else if (flag == 10) {//评议意见
            llPzjl.setVisibility(View.VISIBLE);
            List<CommentsListBean> list = (List<CommentsListBean>) o;
            listDataspz.clear();
            listDataspz.addAll(list);
            commentsListAdapter.notifyDataSetChanged();
        } else if (flag == 11) {//签发记录
            llQfjl.setVisibility(View.VISIBLE);
            List<IssuanceRecordBean> list = (List<IssuanceRecordBean>) o;
            listDatasqf.clear();
            listDatasqf.addAll(list);
            issuanceListAdapter.notifyDataSetChanged();
        } else if (flag == 14) {
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) o;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        } else if (flag == 15) {
            isIssuanceAkr = (String) o;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // An empty answer to flags 2 to 9, 16 or 17 means an action succeeded. It posts
        // ManuscriptRefreshEntity so subscribers reload, shows a toast, returns RESULT_OK to the
        // caller and closes the page. For example, a confirmed return sends flag 2 and ends here.
        // Empty comment or issuance answers hide their sections.
        if (flag == 1) {
            loadViewHelper.showEmpty();
        } else if (flag == 2 || flag == 3 || flag == 4 || flag == 5 || flag == 6 || flag == 7 || flag == 8 || flag == 9 || flag == 16 || flag == 17) {
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (flag == 10) {//评议意见
            llPzjl.setVisibility(View.GONE);
        } else if (flag == 11) {//签发记录
            llQfjl.setVisibility(View.GONE);
        }
    }

    @Override
    public void dealLoadViewRetry() {//数据加载失败，重试时
        super.dealLoadViewRetry();
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }
    /********************************************/
    /*overrideClick*/

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right://预览
                // Preview needs a loaded bean with a non-empty preview url. It opens
                // ContentLookActivity with that url, the preview label and the manuscript title;
                // otherwise it shows a toast.
                if (bean!=null&&bean.getF_PreviewUrl()!=null&&bean.getF_PreviewUrl().length()>0){
                    Bundle bundle=new Bundle();
                    bundle.putString("url",bean.getF_PreviewUrl());
                    bundle.putString("name",UIUtils.getString(R.string.preview));
                    bundle.putString("manuName",bean.getF_FullName());
                    readyGo(ContentLookActivity.class,bundle);
                }else {
                    CustomToast.showShortGravityCenter("暂未获取到预览地址");
                }
                break;
            case R.id.iv_one://one删除或另存
                // In the "gk" source the first button saves a copy unless the manuscript is
                // deleted. Otherwise it deletes, after confirmation.
                if (from != null && from.equals("gk") && !bean.isF_DeleteMark()) {
                    // The whole bean is passed to the save screen through putSerializable, so the
                    // bean type is Serializable.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGo(AudioReleaseOnDemandSaveActivity.class, bundle);
                } else
                    DialogUtils.showTipDialog(AudioDetailLookOnDemandActivity.this, UIUtils.getString(R.string.sure_delete_manuscriptd),
                            new DialogTipBack() {
                                @Override
                                public void sure() {
                                    // Deletion goes out with flag 4, and its empty answer closes
                                    // the page through loadEmpty.
                                    mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                                }
                            });
                break;
            case R.id.iv_two://two编辑签发
                // For "gk", goFb receives the id, type, text, columns, title and the flag 15
                // string. Other sources open the editor with EDIT, so a RESULT_OK return reloads
                // the details.
                if (from != null && from.equals("gk")) {
                    goFb(bean.getF_Id(), "" + bean.getContentType(), bean.getF_ContentText(),
                            bean.getF_Column(), bean.getF_ColumnName(), bean.getF_FullName(), isIssuanceAkr);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    //传bean，修改后回来刷新页面
                    readyGoForResult(AudioReleaseOnDemandEditActivity.class, EDIT, bundle);
                } //编辑稿件
                break;
            case R.id.iv_three: //权限控制 three撤销、重新编程或者回收站
                // Decision order for slot three: recover a deleted manuscript (flag 9), else
                // withdraw (flag 8), else re-edit if isEnableReedit, else submit for review (flag
                // 5). The withdraw test repeats setButton's conditions, so the click does what the
                // icon shows.
                if (bean.isF_DeleteMark()) {
                    DialogUtils.showTipDialog(AudioDetailLookOnDemandActivity.this, UIUtils.getString(R.string.sure_recover_manuscriptd),
                            new DialogTipBack() {
                                @Override
                                public void sure() {
                                    mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                                }
                            });
                } else {
                    if ((from != null && from.equals("my") && ((bean.getStatus() == 6 || bean.getStatus() == 1) && bean.isEnableWithdraw()))
                            || (from != null && from.equals("20") && bean.isEnableWithdraw()))
                        //撤销
                        DialogUtils.showTipDialog(AudioDetailLookOnDemandActivity.this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                            @Override
                            public void sure() {
                                mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                            }
                        });
                    else {
                        //重新编程
                        if (isEnableReedit) {
                            DialogUtils.showReprogrammingDialog(AudioDetailLookOnDemandActivity.this, new DialogTaskTypeCallBack() {
                                @Override
                                public void sure(String taskTypeName, String taskTypeId) {
                                    // Type id "1" reopens the editor. Any other id asks for
                                    // confirmation and then sends the re-edit request with flag
                                    // 16.
                                    if (taskTypeId.equals("1")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("bean", bean);
                                        readyGoForResult(AudioReleaseOnDemandEditActivity.class, EDIT, bundle);
                                    } else {
                                        DialogUtils.showTipDialog(AudioDetailLookOnDemandActivity.this, ManuscriptdTipUtil.sure(6), new DialogTipBack() {
                                            @Override
                                            public void sure() {
                                                mPresenter.requestReeditContent(16, manuscriptdid);
                                            }
                                        });
                                    }
                                }
                            });
                        } else { //审核，提审
                            DialogUtils.showTipDialog(AudioDetailLookOnDemandActivity.this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                                @Override
                                public void sure() {
                                    // When next-step auditors exist the user may pick recipients,
                                    // and cancelling still submits with the previous
                                    // notifiedusers. Without auditors the request is sent at once.
                                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                        DialogUtils.showSelectPeopleDialog(AudioDetailLookOnDemandActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                            @Override
                                            public void cancel() {
                                                mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, notifiedusers);
                                            }

                                            @Override
                                            public void sure(String selectItems) {//人员id
                                                notifiedusers = selectItems;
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
            case R.id.ll_four://four取消定时签发

                DialogUtils.showTipDialog(AudioDetailLookOnDemandActivity.this, UIUtils.getString(R.string.sure_cancel_issuance),
                        new DialogTipBack() {
                            @Override
                            public void sure() {
                                // Sends the crontabId copied in setData, with flag 17.
                                mPresenter.requestCancelIssuance(17, crontabId);
                            }
                        });
                break;
            case R.id.iv_pz: //评议
                // Request code 600 means a RESULT_OK return from the comment screen reloads the
                // comments list.
                Bundle bundlepz = new Bundle();
                bundlepz.putString("manuscriptdid", manuscriptdid);
                readyGoForResult(AddCommentsActivity.class, 600, bundlepz);
                break;
            case R.id.iv_edit: //编辑
                Bundle bundleedit = new Bundle();
                bundleedit.putSerializable("bean", bean);
                // Same editor path as slot two for non-"gk" sources.
                readyGoForResult(AudioReleaseOnDemandEditActivity.class, EDIT, bundleedit);

                break;
            case R.id.iv_return://退回
                // Returning takes two steps: a confirmation, then a choice between a direct return
                // with an empty reason and a return with a typed reason. Both send flag 2.
                DialogUtils.showTipDialog(AudioDetailLookOnDemandActivity.this, UIUtils.getString(R.string.sure_toreturn_manuscriptd),
                        new DialogTipBack() {
                            @Override
                            public void sure() {
                                DialogUtils.showAdoptDialog(AudioDetailLookOnDemandActivity.this, UIUtils.getString(R.string.direct_return),
                                        UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                                            @Override
                                            public void left() {
                                                mPresenter.requestManuscirptdReturn(2, manuscriptdid, "");
                                            }

                                            @Override
                                            public void right(String reson) {
                                                mPresenter.requestManuscirptdReturn(2, manuscriptdid, reson);
                                            }
                                        });


                            }
                        });
                break;
            case R.id.iv_agree://通过
                DialogUtils.showTipDialog(AudioDetailLookOnDemandActivity.this, UIUtils.getString(R.string.sure_topass_manuscriptd),
                        new DialogTipBack() {
                            @Override
                            public void sure() {
                                // After optional recipient selection, every path goes through
                                // pass, which asks whether to adopt directly or with comments.
                                if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                    DialogUtils.showSelectPeopleDialog(AudioDetailLookOnDemandActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                        @Override
                                        public void cancel() {
                                            pass();
                                        }

                                        @Override
                                        public void sure(String selectItems) {//人员id
                                            notifiedusers = selectItems;
                                            pass();
                                        }

                                    });
                                } else {
                                    pass();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Sends flag 3 with the current notifiedusers. The left button sends an empty reason and the
     * right button sends the text the user typed.
     */
    public void pass() {
        DialogUtils.showAdoptDialog(AudioDetailLookOnDemandActivity.this, UIUtils.getString(R.string.direct_adopt),
                UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
                    @Override
                    public void left() {
                        mPresenter.requestManuscirptdPass(3, manuscriptdid, notifiedusers, "");
                    }

                    @Override
                    public void right(String reson) {
                        mPresenter.requestManuscirptdPass(3, manuscriptdid, notifiedusers, reson);
                    }
                });
    }

    /**
     * Checks title, audio, column ids and thumbnails in that order and stops with a toast at the
     * first one missing. Each selected thumbnail whose path contains the preview host is matched
     * against bean's stored thumbnails; any other path counts as a new local file. When there are
     * no new files, the current audio is added to linkcontent.
     */
    public void submitData() {

        linkcontent.clear();
        thumbnaillist.clear();

        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        } else if (selectList == null || selectList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));
            return;
        } else if (columnsId == null || columnsId.length() == 0) {//没有栏目禁止提交
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        } else if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }

        //有音频有缩略图才允许进行下一步
        if (selectList != null && selectList.size() != 0 && selectListFm != null && selectListFm.size() != 0) {
            ArrayList<String> selectListNew = new ArrayList<>();
            for (LocalMedia media : selectListFm) {
                //判断是否在文件列表中,
                if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    // The expression bean.getF_ThumbnailList() still refers to the field, because
                    // the loop variable is only in scope inside the body. The first stored url
                    // equal to StringUtils.getString of the path and host prefix wins, and the
                    // loop then breaks.
                    for (ManuscriptdDetailsBean.FThumbnailListBean bean : bean.getF_ThumbnailList()) {
                        if (bean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(bean.getId(), bean.getUrl()));
                            break;
                        }
                    }
                } else {
                    selectListNew.add(media.getPath());
                }
            }
            //有新图片且是大图或者小图的话，只截取一张图片
            if (selectListNew.size() > 0) {
                ArrayList<String> list = new ArrayList<>();
                // Example: two new images with cardstyle 3 keep both, while with cardstyle 1 or 2
                // only the first is kept.
                if (cardstyle == 1 || cardstyle == 2) {
                    list.add(selectListNew.get(0));
                } else {//除过上面的情况，其他的直接传递
                    for (String media : selectListNew) {
                        list.add(media);
                    }
                }
                int size = list.size();

            } else {
                // videoid and pathshangchuan come from setData or from the latest code 124 result.
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
            }
        }
    }

    private void initListener() {
        // tv_right comes from the base toolbar. Slot four listens on its row llFour and the others
        // on their icons, and onClick handles all of them.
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

    /**
     * Must run before setData, which notifies every adapter created here. Both media grids use
     * four columns and the audit status list scrolls horizontally. The editor field defaults to
     * the logged-in user's real name, and setData overwrites it when the manuscript names an
     * editor.
     */
    public void init() {
        themeId = R.style.picture_default_style;

        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);

        etEditors.setText(null == LoginUtils.getF_RealName() ? "" : LoginUtils.getF_RealName());

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(layoutmanager);
        auditstatusAdapter = new AuditstatusAdapter(this, auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);

        // Each adapter receives the field list instance, so changes made in place appear after a
        // notify. When a field is reassigned, setList is called again.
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

        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The tapped position is read, but playback always uses pathshangchuan with the
                // preview host prefixed, because the page holds a single audio.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    Intent intent = new Intent(AudioDetailLookOnDemandActivity.this, AudioHtmlPlayLookActivity.class);
                    intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                    AudioDetailLookOnDemandActivity.this.startActivity(intent);
                }
            }
        });
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews selectListFm from the tapped position. The grid may show a one-element
                // copy, but the preview still pages through the full list.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(AudioDetailLookOnDemandActivity.this).themeStyle(themeId)
                            .openExternalPreview(position, selectListFm);
                }
            }
        });

        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager2);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        // Delete buttons are hidden, so the removal listener below only runs if some path turns
        // them on again.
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
        // The activity list is read-only on this page, with its delete buttons hidden.
        selectActivityAdapter.isShowDel(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 100 equals EDIT and is used for edit results. Returning from the editor
                // reloads the details, which rebuilds the form through setData.
                case EDIT:
                    mPresenter.requestManuscirptdDetails(1, manuscriptdid);
                    break;
                // Adds the returned audio to selectList without clearing it, and switches
                // pathshangchuan and videoid to the new file. The time extra is in seconds and
                // becomes milliseconds as a long, so 30 gives 30000.
                case 124://音频返回
                    pathshangchuan=data.getStringExtra("path");
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + data.getStringExtra("pathfm"));
                    media.setPictureType("video/mp4");
                    media.setDuration(data.getIntExtra("time", 0)*1000L);
                    videoid=data.getStringExtra("id");
                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 123://封面返回
                    // 图片、视频、音频选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia m : selectListFm) {
                        Log.i("图片-----》", m.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 188:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia m : selectList) {
                        Log.i("图片-----》", m.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;

                case RELATEDTASKS:
                    // These locals shadow the fields, so the fields are assigned through this.
                    String tasktitle = data.getStringExtra("title");
                    String taskid = data.getStringExtra("taskid");

                    this.tasktitle = tasktitle;
                    this.taskid = taskid;
                    tvRelatedTasks.setText(this.tasktitle);
                    break;
                case 200:
                    // The locals shadow the citation fields, which are assigned through this.
                    String citationColumnsName = data.getStringExtra("name");
                    String citationColumnsId = data.getStringExtra("id");

                    this.citationColumnsName = citationColumnsName;
                    this.citationColumnsId = citationColumnsId;
                    tvCitationColumn.setText(citationColumnsName);
                    break;

                case 500:
                    // Reloads the issuance log with flag 11.
                    mPresenter.requestIssuanceLogList(11, manuscriptdid);
                    break;
                case 600:
                    // Reloads the comments list with flag 10 after a comment is added.
                    mPresenter.requestCommentsList(10, manuscriptdid);
                    break;

            }
        }
    }

    //获取音视频文件的时长
    public static String getRingDuring(String mUri) {
        // Reads a media duration with MediaMetadataRetriever. A non-null uri is opened with a
        // fixed User-Agent header, which the String-and-Map form of setDataSource uses for network
        // sources. Returns the duration metadata, in milliseconds as a string, or null when an
        // exception occurs or the metadata is missing. The retriever is released in finally in
        // every case.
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
     * Default false; only setButton's "gk" branch assigns it, and slot three in onClick reads it.
     */
    boolean isEnableReedit;//是否重新编程

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity once the base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops updates but keeps the client, so a later initMap call restarts it without building
        // a new one.
        if (mlocationClient != null)
            mlocationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client after the base teardown.
        releaseClient();
    }

    /**
     * Stops, destroys and clears the client, so a later initMap would build a new one; a second
     * call does nothing because of the null check.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
