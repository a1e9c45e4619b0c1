/*
 * Shows one live-event manuscript read-only and offers only the workflow actions that its mode,
 * status, delete mark and the user's menu codes allow. initData sends numbered presenter requests,
 * and each result returns through loadSuccess, loadEmpty or loadFail carrying the same number.
 * Flag 1 stores the detail bean and runs setData, which fills the form, the backing lists and the
 * button bar. Confirmed actions become further numbered requests; their empty response posts a
 * refresh event, sets RESULT_OK and closes the screen. Screens opened for a result report back in
 * onActivityResult, which reloads or updates the matching section.
 */
package com.raltatec.crydcb.ui.act.livedetaillook;

import android.content.Intent;
import android.os.Bundle;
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
import com.raltatec.crydcb.ui.act.livereleaseedit.LiveReleaseEditActivity;
import com.raltatec.crydcb.ui.act.livereleasesave.LiveReleaseSaveActivity;
import com.raltatec.crydcb.ui.act.myroom.DialogAdoptCallBack;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raltatec.crydcb.ui.adapter.auditstatus.AuditstatusAdapter;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.IssuanceListAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.SelectColumnsAdapter;
import com.raltatec.crydcb.ui.adapter.localvideo.YuGaoLiuListAdapter;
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

public class LiveDetailLookActivity extends BaseActivity<LiveDetailLookPresenter> implements LiveDetailLookView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_trailer)
    TextView tvTrailer;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_haveno)
    TextView tvHaveno;
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.et_list_label)
    EditText etListLabel;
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
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;
    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    @BindView(R.id.et_abstract)
    EditText etAbstract;

    /**
     * Shows the workflow steps horizontally over auditstatuslist; setData refills that list and
     * tells the adapter the current step id.
     */
    AuditstatusAdapter auditstatusAdapter;

    /**
     * Detail loaded by the flag-1 request; null until then, and read directly by most action
     * buttons and by setButton.
     */
    ManuscriptdDetailsBean bean;

    /**
     * Copied from the bean in setData; crontabId is the key for cancelling a scheduled issuance,
     * and taskid can also be replaced by a related-task pick (request code 300).
     */
    String contentid, status, taskid, crontabId = "";
    /**
     * Manuscript id from the launching intent; every presenter request here is keyed by it.
     */
    String manuscriptdid;


    CommentsListAdapter commentsListAdapter;
    IssuanceListAdapter issuanceListAdapter;

    /**
     * Backing lists for the comment and issuance-log adapters, refilled in place so the adapters
     * built in init keep the same instance.
     */
    private ArrayList<CommentsListBean> listDataspz = new ArrayList<>();
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList<>();

    /**
     * Next-step auditors from flag 14; when non-empty, submitting and approving first open a
     * people picker.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * People to notify, empty at first, set by a people pick and kept for later actions;
     * cancelling the picker sends whatever value it already holds.
     */
    String notifiedusers ="";

    /**
     * Value from flag 15, passed unchanged to goFb by the second button in "gk" mode.
     */
    String isIssuanceAkr = "";

    /**
     * from selects the screen mode ("1", "20", "gk", "my" or other); tasktitle is the title of a
     * task picked through request code 300.
     */
    String from, tasktitle;

    /**
     * Set only by setButton's "gk" branch; decides whether the third button re-edits or submits
     * for review.
     */
    boolean isEnableReedit;

    int MAX_NUM = 80;

    /**
     * Every presenter request carries an integer flag that comes back unchanged in the load
     * callbacks, so one set of callbacks serves all requests.
     */
    @Override
    protected LiveDetailLookPresenter createPresenter() {
        return new LiveDetailLookPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_detail_look;
    }

    /**
     * Region that loadViewHelper switches between content, error and empty states for the flag-1
     * detail request.
     */
    @Override
    protected int getLoadViewId() {
        return R.id.sv_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.detail), true, getResources().getString(R.string.preview));
    }

    /**
     * Sends five independent requests: 1 detail, 10 comments, 11 issuance log, 14 next-step
     * auditors, 15 the value for goFb. init and initListener run after the requests are sent, and
     * setData uses the adapters init creates, so those adapters must exist before the flag-1
     * result is handled. The editor field default set in init is overwritten by setData when the
     * bean has an editor.
     */
    @Override
    protected void initData() {

        from = getIntent().getStringExtra("from");
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");

        // Modes "20" and "my" ask for the detail with the extra true argument; every other mode, a
        // null from included, uses the two-argument form.
        if (from != null && from.equals("20") || (from != null && from.equals("my"))) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid, true);
        } else {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }

        mPresenter.requestCommentsList(10, manuscriptdid);
        mPresenter.requestIssuanceLogList(11, manuscriptdid);
        mPresenter.requestNextStepAuditors(14, manuscriptdid);

        mPresenter.requestGetIsIssuanceAkr(15);

        init();
        initListener();
    }

    /**
     * Copies the loaded bean into the form, the lists and the button bar. Each section is guarded,
     * so a null or empty field leaves its view as it was. A rerun after an edit (request code 100)
     * writes the same views and clears each backing list before refilling it.
     */
    public void setData() {

        contentid = bean.getF_Id();
        status = bean.getStatus() + "";
        taskid = bean.getF_LinkTaskID();
        crontabId = bean.getCrontabId();

        // setButton reads bean directly in several branches besides these two arguments, so bean
        // must already be assigned.
        setButton(bean.getStatus(), bean.isF_DeleteMark());

        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length()>0){
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }

        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }

        if (bean.getF_SubHead() != null) {
            etFuTitle.setText(bean.getF_SubHead());
        }

        // Both times are formatted first, then each loses its last three characters. Any exception
        // from formatting or trimming is swallowed, and a field not yet written keeps its old
        // text.
        try {
            String starttime = TimeUtils.TimeStringT(bean.getLiveStartTime());
            String endtime = TimeUtils.TimeStringT(bean.getLiveEndTime());
            tvStartTime.setText(starttime.substring(0, starttime.length() - 3));
            tvEndTime.setText(endtime.substring(0, endtime.length() - 3));
        }catch (Exception e){

        }


        // liveStatus is kept for submitData, which requires a live stream only when it is 1. The
        // checkboxes map 0 to trailer, 1 to live and 2 to review; any other value leaves all three
        // icons as they were.
        liveStatus = bean.getF_LiveStatus();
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

        // Only the first link entry is used; its id and URL become the live-stream selection, the
        // same pair that request code 126 sets.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {

            zhibopathId= bean.getF_LinkInfo().get(0).getId();
            zhibopath = bean.getF_LinkInfo().get(0).getUrl();
            tvLiveStream.setText(bean.getF_LinkInfo().get(0).getUrl());
        }

        // The preview URL field is comma-separated; for example "a,b" becomes two rows in the list
        // shown by yuGaoLiuListAdapter. Splitting a non-empty string gives at least one element,
        // so the list is always replaced here.
        if (bean.getF_PreviewStreamUrl() != null && bean.getF_PreviewStreamUrl().length() > 0) {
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

        if (bean.getF_ReviewStreamUrl() != null && bean.getF_ReviewStreamUrl().length() > 0) {

            dianbopath = bean.getF_ReviewStreamUrl();

            tvOnDemandStream.setText(bean.getF_ReviewStreamUrl());
        }

        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }


        // Column names and ids arrive as two comma-separated strings paired by position; names
        // "A,B" with ids "1,2" give the entries (A,1) and (B,2). The id string needs at least as
        // many entries as the name string, or listId.get throws.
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
            // The adapter is notified even when the name string was empty and the list kept its
            // earlier entries.
            selectColumnsAdapter.notifyDataSetChanged();
        }

        // Interaction data, when present, shows as a single VoteListBean row; without it the whole
        // activity section is hidden.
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
            etListLabel.setText(bean.getF_ListFlag());
        }


        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }

        // Style 0 skips the rebuild of selectListFm. Server thumbnails get the preview host put
        // before their URL, which is how submitData later tells server images from local picks.
        // Inside the loop, bean names the thumbnail entry, not the field.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> beans = bean.getF_ThumbnailList();
            if (beans != null && beans.size() > 0) {
                selectListFm.clear();
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : beans) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }
            }
        }

        // Styles 1 and 2 allow one cover image and style 3 allows three. selectListFm is the same
        // instance adaptertwo got in init, so the refill above already shows. When a one-image
        // style has several server thumbnails, the adapter gets a new list with only the first:
        // three thumbnails under style 1 display one.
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

            if (selectListFm!=null && selectListFm.size()>1){
                List<LocalMedia> selectList= new ArrayList<>();
                selectList.add(selectListFm.get(0));
                adaptertwo.setList(selectList);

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

            if (selectListFm!=null && selectListFm.size()>1){
                List<LocalMedia> selectList= new ArrayList<>();
                selectList.add(selectListFm.get(0));
                adaptertwo.setList(selectList);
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


            // With at least two images, style 3 points the adapter back at the full selectListFm,
            // replacing any one-item list that an earlier style 1 or 2 pass installed.
            if (selectListFm!=null && selectListFm.size()>1){
                adaptertwo.setList(selectListFm);
            }

            adaptertwo.notifyDataSetChanged();
        }

        // Scheduled online and offline times are shown fully formatted, with no trimming.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }

        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }


        // The point string is split on commas as longitude, then latitude: "a,b" gives mLng a and
        // mLat b. With fewer than two parts both keep their earlier values, while mLngmLat still
        // takes the raw string.
        if (bean.getF_LocationPoint() != null) {

            mLngmLat = bean.getF_LocationPoint();

            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (arrayList.size() > 1) {
                mLng = arrayList.get(0);
                mLat = arrayList.get(1);
            }

        }

        // Status 3 adds one more step after the server steps, with an empty id and the
        // finished_manuscript label. The local bean declared in that branch goes out of scope
        // before setAuditRoleId, so that call reads the field again.
        if (bean.getWorkflow() != null && bean.getWorkflow().size() > 0) {
            if (auditstatuslist != null)
                auditstatuslist.clear();

            tvHaveno.setVisibility(View.GONE);
            recyclerauditstatus.setVisibility(View.VISIBLE);

            if (bean.getStatus() == 3) {
                auditstatuslist.addAll(bean.getWorkflow());

                ManuscriptdDetailsBean.WorkflowBean bean = new ManuscriptdDetailsBean.WorkflowBean();
                bean.setId("");
                bean.setName(UIUtils.getString(R.string.finished_manuscript));
                auditstatuslist.add(bean);
            } else {
                auditstatuslist.addAll(bean.getWorkflow());
            }

            // Passes the current workflow step id, or an empty string when the bean has none.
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
     * Only the title hint gets the 13-dip absolute size span; the same span object is attached to
     * both the title and the summary spannables. Subtitle and abstract both receive the unsized
     * have_no text.
     */
    public void setHint() {

        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.please_enter_summary));


        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringtitle.setSpan(span, 0, stringtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringdescription);
        etAbstract.setHint(stringdescription);

    }


    /**
     * Only a grant for permission code 1 clears the picture selector's cache directory; other
     * grants do nothing here.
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
     * Only the detail request (flag 1) switches to the error view; failures of other flags leave
     * the screen unchanged.
     */
    @Override
    public void loadFail(Object object, int flag) {

        if (flag == 1) {
            loadViewHelper.showError();
        }
    }

    /**
     * Routes each result by its flag. List results are copied into the instances the adapters were
     * built on, so notifyDataSetChanged is enough. Flag 14 replaces the auditor list reference,
     * which onClick reads only when a dialog opens.
     */
    @Override
    public void loadSuccess(Object object, int flag) {

        if (flag == 1) {
            loadViewHelper.showContent();
            bean = (ManuscriptdDetailsBean) object;
            setData();
        } else if (flag == 10) {
            // The comment and issuance sections become visible only when a result arrives; an
            // empty result hides them in loadEmpty.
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
            List<NextStepAuditorsBean> nextStepAuditorsBeans = (List<NextStepAuditorsBean>) object;
            this.nextStepAuditorsBeans = nextStepAuditorsBeans;
        } else if (flag == 15) {
            isIssuanceAkr = (String) object;
        }
    }

    /**
     * For the action flags sent from onClick (2 return, 3 pass, 4 delete, 5 submit for review, 8
     * withdraw, 9 recover, 16 re-edit, 17 cancel scheduled issuance), an empty response counts as
     * success. A ManuscriptRefreshEntity is posted on the default EventBus, a toast confirms,
     * RESULT_OK is set for the caller and the screen closes.
     */
    @Override
    public void loadEmpty(Object object, int flag) {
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

    /**
     * Retries only the detail, always with the two-argument request whatever from holds; comments,
     * issuance log and auditors are not requested again.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }

    /**
     * Dispatches the clicks registered in initListener. The iv_one, iv_two, iv_three and iv_edit
     * branches read bean, which is set only by the flag-1 result. Confirmations go through
     * DialogUtils, and each confirmed action is a presenter request whose flag lands in loadEmpty.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_one:


                // In "gk" mode an item that is not deleted opens the save screen with the whole
                // bean. A deleted item in that mode, or any item in other modes, goes through the
                // delete confirmation (flag 4).
                if (from != null && from.equals("gk") && !bean.isF_DeleteMark()) {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGo(LiveReleaseSaveActivity.class, bundle);
                } else {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                        }
                    });
                }

                break;
            case R.id.iv_two:


                // In "gk" mode the second button calls the inherited goFb with the content fields
                // and the flag-15 value. In other modes it opens the edit screen, whose OK result
                // (code 100) reloads the detail.
                if (from != null && from.equals("gk")) {
                    goFb(bean.getF_Id(), bean.getContentType() + "", bean.getF_ContentText(), bean.getF_Column(), bean.getF_ColumnName(), bean.getF_FullName(),isIssuanceAkr);

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(LiveReleaseEditActivity.class, 100, bundle);
                }

                break;
            case R.id.iv_three:

                // Priority for the third button: recover if deleted (flag 9); else withdraw (flag
                // 8); else re-edit when setButton enabled it; else submit for review (flag 5).
                if (bean.isF_DeleteMark()) {

                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                        }
                    });

                } else {
                    // Withdrawal needs mode "my" with status 6 or 1 and withdrawal enabled, or
                    // mode "20" with withdrawal enabled; && binds tighter than ||, so these are
                    // the two alternatives.
                    if (from != null && from.equals("my") && ((bean.getStatus() == 6 || bean.getStatus() == 1) && bean.isEnableWithdraw()) || from != null && from.equals("20") && bean.isEnableWithdraw()) {
                        DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                            @Override
                            public void sure() {
                                mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                            }
                        });
                    } else if (isEnableReedit) {//重新编辑

                        // Option id "1" edits through the edit screen; any other choice asks for
                        // confirmation and requests a server-side re-edit (flag 16).
                        DialogUtils.showReprogrammingDialog(LiveDetailLookActivity.this, new DialogTaskTypeCallBack() {
                            @Override
                            public void sure(String taskTypeName, String taskTypeId) {
                                if (taskTypeId.equals("1")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", bean);
                                    readyGoForResult(LiveReleaseEditActivity.class, 100, bundle);
                                } else {
                                    DialogUtils.showTipDialog(LiveDetailLookActivity.this, ManuscriptdTipUtil.sure(6), new DialogTipBack() {
                                        @Override
                                        public void sure() {
                                            mPresenter.requestReeditContent(16, manuscriptdid);
                                        }
                                    });
                                }
                            }
                        });

                    } else {//提交审核
                        DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                            @Override
                            public void sure()
                            {
                                // When next-step auditors are known, the user may pick people to
                                // notify; closing the picker with cancel still submits, with the
                                // notifiedusers value already held (empty at first).
                                if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                    DialogUtils.showSelectPeopleDialog(LiveDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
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
            case R.id.ll_four:

                //取消定时发布
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_cancel_issuance), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Uses the crontabId copied in setData; setButton makes ll_four visible
                        // only in "gk" mode when that id is non-empty and code 10134 is present.
                        mPresenter.requestCancelIssuance(17, crontabId);
                    }
                });

                break;
            case R.id.iv_pz:

                Bundle bundle1 = new Bundle();
                bundle1.putString("manuscriptdid", manuscriptdid);
                // Request code 600 makes onActivityResult reload the comment list (flag 10) once a
                // comment has been added.
                readyGoForResult(AddCommentsActivity.class, 600, bundle1);
                break;
            case R.id.iv_edit:

                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                readyGoForResult(LiveReleaseEditActivity.class, 100, bundle);
                break;
            case R.id.iv_return:

                // Return takes two steps: confirm, then choose a direct return with an empty
                // comment or a return with the entered text; both send flag 2.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(LiveDetailLookActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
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

                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {

                        // Approval works like submission: an optional people pick sets
                        // notifiedusers, and cancelling the picker still goes on to pass with the
                        // value already held.
                        if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                            DialogUtils.showSelectPeopleDialog(LiveDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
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
            case R.id.tv_right:

                // Needs a loaded bean with a non-empty preview URL; otherwise only a fixed toast
                // is shown.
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
     * Last step of approval: the left choice approves with an empty comment and the right with the
     * entered text, both as flag 3 and both with the notified users chosen earlier.
     */
    public void pass() {

        DialogUtils.showAdoptDialog(LiveDetailLookActivity.this, UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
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
     * Cover style taken from the bean: 1 and 2 take one image and 3 up to three; submitData keeps
     * only the first new image for 1 and 2.
     */
    int cardstyle = 1;

    /**
     * Live state from the bean (0 trailer, 1 live, 2 review); 1 makes the live stream field
     * required in submitData.
     */
    int liveStatus = 0;

    /**
     * Checks the form in a fixed order and stops with a toast at the first failure: title, start
     * time, end time, live stream (only when liveStatus is 1), column ids, at least one cover
     * image. It then sorts cover images into server images, matched back to their thumbnail
     * entries by URL, and locally picked paths.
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

        if (liveStatus == 1) {
            if (tvLiveStream.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_live));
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

        if (selectListFm != null && selectListFm.size() > 0) {
            ArrayList<String> listoutside = new ArrayList<>();
            // A path containing the preview host is a server image from setData; its URL is
            // compared with each thumbnail URL to recover the thumbnail id. In the loop header,
            // bean still means the field, because the loop variable's scope is only the loop body.
            for (LocalMedia media : selectListFm) {

                if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {

                    for (ManuscriptdDetailsBean.FThumbnailListBean bean : bean.getF_ThumbnailList()) {
                        if (bean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {

                            FileFMBean bean1 = new FileFMBean(bean.getId(), bean.getUrl());
                            selectListFmOld.add(bean1);
                            break;
                        }
                    }
                } else {
                    // Any other path is a local pick returned by the gallery (request code 123).
                    listoutside.add(media.getPath());
                }
            }

            // Styles 1 and 2 keep only the first local path, so two new picks under style 1 leave
            // one; style 3 keeps them all.
            if (listoutside.size() > 0) {
                ArrayList<String> list = new ArrayList<>();
                if (cardstyle == 1 || cardstyle == 2) {
                    list.add(listoutside.get(0));
                } else {
                    for (String str : listoutside) {
                        list.add(str);
                    }
                }

                if (list.size() > 0) {
                }

            }
        }
    }

    private AMapLocationClient mlocationClient;
    /**
     * 位置经纬点
     */
    private String mLngmLat;
    /**
     * 位置
     */
    private String address;
    /**
     * GPS定位
     */
    private String mLng;
    private String mLat;
    /**
     * 定位参数
     */
    private AMapLocationClientOption mLocationOption = null;

    private final int COLUMNS = 100;
    /**
     * Request codes matched in onActivityResult to take back a picked citation column (200) or
     * related task (300).
     */
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;

    /**
     * Column names and ids are comma-separated strings paired by position; submitData needs a
     * non-empty columnsId.
     */
    private String columnsName = "", columnsId = "", citationColumnsName = "", citationColumnsId = "";

    /**
     * Makes this activity the click listener for the toolbar label and the eight action views
     * handled in onClick.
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
        llFour.setOnClickListener(this);


    }

    /**
     * Release and cut-off pickers are bound to tvReleaseTime and tvCutoffTime, and the start and
     * end pickers to tvStartTime and tvEndTime, each through TimeUtils.
     */
    private CustomDatePicker mDatePicker, mDatePickerTwo, mDateStartPicker, mDateEndPicker, mTimerPicker;


    /**
     * Builds every adapter over the activity's backing lists. Later code only changes those lists
     * and calls notifyDataSetChanged, except for adaptertwo, which is given a new list when the
     * cover selection changes. setData uses each adapter, so this must run before it.
     */
    public void init() {

        themeId = R.style.picture_default_style;

        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);


        mDateStartPicker = TimeUtils.initDateTimePicker(this, mDateStartPicker, tvStartTime);
        mDateEndPicker = TimeUtils.initDateTimePicker(this, mDateEndPicker, tvEndTime);


        //编辑人员初始化
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());

        // Four-column grid for the cover images.
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4,
                FullyGridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager2);
        LinearLayoutManager layoutmanagersh = new LinearLayoutManager(this);
        layoutmanagersh.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(layoutmanagersh);
        // Built over auditstatuslist, which setData clears and refills in place.
        auditstatusAdapter = new AuditstatusAdapter(this, auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);


        // adaptertwo starts on the same selectListFm instance, so the in-place refill in setData
        // is what it shows; the select limit and type 0 are set before it is attached.
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(0);
        recyclerpicturetwo.setAdapter(adaptertwo);


        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutmanager);
        // Lists the preview stream names held in listDatas, filled by setData or by request code
        // 125.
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


        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // A tap previews the full selectListFm from the tapped position, even when a
                // one-image style shows only the first item in the grid.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(LiveDetailLookActivity.this).themeStyle(themeId).
                            openExternalPreview(position, selectListFm);
                }
            }
        });

        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager2);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        // Delete icons are hidden for both pick lists; the listener below removes the tapped entry
        // from selectColumnsList only.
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
     * Cover selection shared with adaptertwo and the gallery; entries are server thumbnails (path
     * starting with the preview host) or local picks.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Filled by submitData with server images matched to their thumbnail ids.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    private int themeId;
    private GridImageAdapter adaptertwo;
    /**
     * Highest number of cover images (1 or 3 by style); it caps the gallery pick and the adapter.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();

    /**
     * Acts only on RESULT_OK; a cancelled return changes nothing. Codes 100, 500 and 600 reload
     * the detail, issuance log and comments; 123 and 124 to 126 take picker results; 200 and 300
     * take column and task picks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 123:

                    // The picker result replaces the list reference, so it has to be handed to
                    // adaptertwo again; the next gallery opening preselects these items.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm)
                        Log.i("图片-----》", media.getPath());
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case CITATIONCOLUMNS:

                    // Only the text view shows the picked citation column; the name and id stay in
                    // fields for later use.
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");

                    tvCitationColumn.setText(citationColumnsName);

                    break;
                case RELATEDTASKS:

                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");

                    tvRelatedTasks.setText(tasktitle);
                    break;

                case 100:
                    // A successful edit reloads the whole detail, which reruns setData and
                    // setButton.
                    mPresenter.requestManuscirptdDetails(1, manuscriptdid);
                    break;
                case 124:
                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;
                case 125:

                    yugaopath = data.getStringExtra("path");
                    String name = data.getStringExtra("name");

                    ArrayList<String> arrayList = new ArrayList<>();
                    // Only the comma-separated names fill the displayed list, so names "x,y" give
                    // two rows, while yugaopath keeps the paths string whole. A missing name extra
                    // throws on split.
                    arrayList.addAll(Arrays.asList(name.split(",")));
                    if (arrayList.size() > 0) {
                        listDatas.clear();
                        listDatas.addAll(arrayList);
                        yuGaoLiuListAdapter.notifyDataSetChanged();
                    }

                    break;
                case 126:
                    zhibopath = data.getStringExtra("path");
                    zhibopathId = data.getStringExtra("id");
                    tvLiveStream.setText(zhibopath);
                    break;
                case 500:
                    mPresenter.requestIssuanceLogList(11, manuscriptdid);
                    break;
                case 600:
                    mPresenter.requestCommentsList(10,manuscriptdid);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stream selections: on-demand path, live path and its id, and comma-separated preview paths,
     * set from the bean in setData or by picker codes 124 to 126.
     */
    private String dianbopath = "", zhibopath = "", yugaopath = "", zhibopathId = "";

    /**
     * Cleared at the start of every submitData call.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    private ArrayList<String> listDatas = new ArrayList<>();

    SelectColumnsAdapter selectColumnsAdapter;
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;
    List<VoteListBean> selectActivityList = new ArrayList<>();

    YuGaoLiuListAdapter yuGaoLiuListAdapter;

    /**
     * Workflow steps for the status strip, plus one extra finished step when status is 3.
     */
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist = new ArrayList<>();


    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // Opens the gallery for images only, with at most maxSelectNumFm picks and at least
            // one, preselecting selectListFm; the choice returns to onActivityResult with code
            // 123.
            PictureSelector.create(LiveDetailLookActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片选择缩放动画
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListFm)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(123);//结果回调onActivityResult code
        }
    };


    /**
     * Decides which action buttons show from the mode, status, delete mark and permission codes.
     * "gk" takes the menu list from getAppGjMenuBean and every other mode from
     * getAppReviewProcessMenuBean. A permission counts as granted when the list's toString text
     * contains the code as a substring. A view that a branch does not touch keeps its earlier
     * visibility.
     */
    public void setButton(int status, boolean isDeleteMark) {

        List<AppMenuBean> appMenuBeanList;

        if (from != null && from.equals("gk")) {
            appMenuBeanList = LoginContext.getAppGjMenuBean();
        } else {
            appMenuBeanList = LoginContext.getAppReviewProcessMenuBean();
        }

        // Mode "1" shows the review bar in place of the bottom bar. Status 6 checks codes 10011 to
        // 10014, any other status 10015 to 10018, for the comment, edit, return and approve
        // buttons in that order.
        if (from != null && from.equals("1")) {
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);

            if (bean.getStatus() == 6) {
                // Status 6 also swaps the approve icon.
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

            // Mode "20" offers only the withdraw button, and only when the bean allows withdrawal;
            // otherwise both bars are hidden.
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
            // Mode "gk" sets default icons first and replaces two of them for deleted items.
            // llThree is hidden before the checks, so it shows only when a code check below grants
            // it.
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);

            ivOne.setImageResource(R.mipmap.bg_gj_lcw);
            ivTwo.setImageResource(R.mipmap.bg_gj_qf);
            ivThree.setImageResource(R.mipmap.bg_gj_cb);


            // Deleted items check codes 10098, 10092 and 10099 for buttons one to three; other
            // items check 10132 and 10131 for buttons one and two.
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


                // Re-edit needs both the bean's flag and code 10133; isEnableReedit records the
                // outcome for the third button in onClick. When the bean forbids it, llThree keeps
                // the GONE set above.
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

                // Cancelling a scheduled issuance is offered only for items with a non-empty
                // crontabId and code 10134.
                if (bean.getCrontabId() != null && bean.getCrontabId().length() > 0) {

                    if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10134")) {
                        llFour.setVisibility(View.VISIBLE);
                    } else {
                        llFour.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            // Remaining modes, "my" and a null from included, decide by status alone, with no menu
            // codes. A deleted item shows the bottom bar with delete and recover icons and hides
            // button two.
            llReview.setVisibility(View.GONE);

            if (isDeleteMark) {
                llBottom.setVisibility(View.VISIBLE);

                llTwo.setVisibility(View.GONE);
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
            } else {
                // Status 7 hides the delete button; statuses 6 and 1 with withdrawal enabled show
                // only withdraw; statuses 3, 4, and 6 or 1 without withdrawal hide the bar; any
                // other status shows it.
                if (status == 7)
                    llOne.setVisibility(View.GONE);
                else
                    llOne.setVisibility(View.VISIBLE);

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

    @Override
    public void onBackPressed() {
        // setResult goes before super.onBackPressed(), because the default back handling
        // finishes the activity with the result set before it.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }
}
