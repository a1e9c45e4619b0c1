/*
 * Edits an existing audio on-demand manuscript: the detail bean from the intent fills the form,
 * the user changes the audio, covers, columns, task, activity, times and location, and the toolbar
 * save button sends the result. submitData validates the form and sorts the media into items
 * already on the server (their paths carry the file preview prefix) and new local files. It then
 * uploads through the presenter and finally calls requestRelease with request code 5. The
 * presenter answers through loadSuccess by request code: 1 for the audio upload, 2 for the cover
 * upload and 5 for the finished release, which closes the screen with RESULT_OK. The payload lists
 * linkcontent, thumbnaillist, selectListFmOld and listpathfmPending are shared between submitData
 * and loadSuccess and are cleared at the start of each submit. A location client running in the
 * background keeps the address and coordinates current.
 */
package com.raltatec.crydcb.ui.act.audioreleaseeditondemand;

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
import com.raltatec.crydcb.base.BaseProgressActivity;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.file.FileContentBean;
import com.raltatec.crydcb.bean.file.FileFMBean;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.ui.act.activity.ActivitySelectListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectOnDemandListActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayLookActivity;
import com.raltatec.crydcb.ui.act.videoreleaseedit.VideoReleaseEditPresenter;
import com.raltatec.crydcb.ui.act.videoreleaseedit.VideoReleaseEditView;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.SelectColumnsAdapter;
import com.raltatec.crydcb.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.FastClickUtils;
import com.raltatec.crydcb.utils.StringUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AudioReleaseOnDemandEditActivity extends BaseProgressActivity<VideoReleaseEditPresenter> implements VideoReleaseEditView, AMapLocationListener {

    @BindView(R.id.et_title)
    EditText etTitle;
    /**
     * Manuscript being edited, read from the "bean" intent extra; when it is null the form starts
     * empty and setData is skipped.
     */
    ManuscriptdDetailsBean bean;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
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
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ll_fileselect)
    LinearLayout llFileselect;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    /**
     * Grid adapter for the audio item, backed by selectList; its add button opens
     * onAddPicClickListener.
     */
    private GridImageAdapter adapterone;
    /**
     * Grid adapter for the cover images, backed by selectListFm; how many covers it accepts
     * follows the card style.
     */
    private GridImageAdapter adaptertwo;
    private String mLngmLat;
    /**
     * Latitude as text; empty means no position is known yet, which locationPoint and
     * onLocationChanged both test.
     */
    private String mLat = "";
    private String mLng = "";
    /**
     * Address text sent with the release, taken from the manuscript and then from each successful
     * location fix.
     */
    private String address = "";
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    /**
     * Audio items. A path that contains the preview prefix marks an item already on the server,
     * which submit does not upload again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;
    /**
     * Cover images in display order; server covers carry the preview prefix, while freshly picked
     * ones are local paths.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Server covers kept at submit, rebuilt each time with their ids by matching URLs against the
     * manuscript's thumbnail list.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Cover limit: 1 for the small and big styles, 3 for the three-picture style.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeAudio = PictureMimeType.ofAudio();
    private int themeId;
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    private CustomDatePicker mTimerPicker;
    int MAX_NUM = 80;
    /**
     * Cover card style sent with the release as text: 1 small picture, 2 big picture, 3 three
     * pictures.
     */
    int cardstyle = 1;
    /**
     * Toggled between 0 and 1 by the watermark row, which initData hides.
     */
    int showwatermark = 0;
    /**
     * Request codes for the picker screens; the picture selector and library picker use the
     * literals 188, 123 and 124.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;
    /**
     * Comma-joined names and ids of the chosen columns; the id string is rebuilt from
     * selectColumnsList on every submit.
     */
    private String columnsName = "", columnsId = "";
    private String citationColumnsName = "", citationColumnsId = "";
    /**
     * Link entries for the release: the newly uploaded audio paths, or the current link rebuilt
     * from videoid and pathshangchuan.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    /**
     * Covers for the release after a cover upload: new uploaded paths first, then the kept server
     * covers.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Source of the audio: 1 picks a local file with the picture selector, 0 picks from the
     * library screen. initData hides the selector row that switches it, so the default 1 stays in
     * force.
     */
    int videolibrayorlocalvideo = 1;
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    List<VoteListBean> selectActivityList = new ArrayList<>();
    String activityType = "";
    /**
     * Server path of the current link, from the manuscript or from a library pick; playback and
     * release both reuse it.
     */
    String pathshangchuan;
    /**
     * Id of the current link entry, sent back with the kept link so the server can match it.
     */
    String videoid;
    String contentid;//编辑id
    /**
     * Manuscript status, turned into text and passed back unchanged in the release.
     */
    String status;
    /**
     * Linked task id, from the manuscript or from the task picker result.
     */
    String taskid;
    String tasktitle;


    @Override
    protected VideoReleaseEditPresenter createPresenter() {
        return new VideoReleaseEditPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_release_ondemand_edit;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Title plus a right-hand "save" button; that button is tv_right, whose click runs
        // submitData.
        setShowTitle(true, getResources().getString(R.string.edit_ondemand_audio), true,
                getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // The presenter reports the outcome through dealAgreenPermission or dealRefusePermission.
        mPresenter.startRequestLocationPermission(AudioReleaseOnDemandEditActivity.this);
        // Hides the task title, description, watermark row and source switch, so this screen edits
        // only the remaining fields.
        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        llFileselect.setVisibility(View.GONE);
        // init must run before setData, because setData pushes data into adapterone, adaptertwo
        // and the column and activity adapters, which init creates; reversed, those calls would
        // throw on null.
        setHint();
        init();
        initListener();
        if (bean != null) {
            setData();
        }

    }

    /**
     * Copies each non-null field of the manuscript into the views and into the state that
     * submitData sends back.
     */
    public void setData() {


        contentid = bean.getF_Id();// 文稿编辑ID
        status = bean.getStatus() + "";
        // Kept as is, so a release without a new task choice resends the original link.
        taskid = bean.getF_LinkTaskID();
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
        //链接内容
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {

            // Only the first link entry is loaded; its url and id stay in pathshangchuan and
            // videoid for later reuse.
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();
            LocalMedia localMedia = new LocalMedia();
            // The path gets the preview prefix, so submitData sees this item as already on the
            // server and does not upload it.
            localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(0).getPlayerimg());
            localMedia.setPictureType("audio/mpeg");
            localMedia.setMimeType(PictureMimeType.ofAudio());
            // Play time arrives in seconds and LocalMedia wants milliseconds, e.g. 90 becomes
            // 90000.
            localMedia.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);
            selectList.add(localMedia);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();

        }
        //摘要
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        //引用栏目
        if (bean.getF_ColumnName() != null) {
            // Names and ids are parallel comma lists paired by index: "News,Music" with "3,7"
            // gives (News,3) and (Music,7). The id list needs at least as many parts as the name
            // list.
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();
            List<String> listCollect = null;
            List<String> listCollectId = null;
            //数据回显
            if (columnsName != null && columnsName.length() > 0) {
                listCollect = Arrays.asList(columnsName.split(","));
            }
            if (columnsId != null && columnsId.length() > 0) {
                listCollectId = Arrays.asList(columnsId.split(","));
            }
            //加入 已选栏目
            if (listCollect != null && listCollect.size() > 0) {
                selectColumnsList.clear();
                for (int i = 0; i < listCollect.size(); i++) {
                    SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                    selectColumnsBean.setName(listCollect.get(i));
                    selectColumnsBean.setId(listCollectId.get(i));
                    selectColumnsList.add(selectColumnsBean);
                }
            }
            // selectColumnsList is the adapter's own list from init, so a refresh is enough to
            // show the entries.
            selectColumnsAdapter.notifyDataSetChanged();


        }
        //相关活动
        if (bean.getF_InteractionData() != null) {
            // Rebuilds the one linked activity as a list entry; its id is joined into activityId
            // again at submit from this list.
            VoteListBean voteListBean = new VoteListBean();
            voteListBean.setType(bean.getF_InteractionData().getF_VoteType());
            activityType = bean.getF_InteractionData().getF_VoteType() + "";
            voteListBean.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            voteListBean.setF_Title(bean.getF_InteractionData().getF_Title());
            voteListBean.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            voteListBean.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            selectActivityList.add(voteListBean);
            selectActivityAdapter.notifyDataSetChanged();
        }

        //列表标签
        if (bean.getF_ListFlag() != null) {
            etListLabe.setText(bean.getF_ListFlag());
        }

        //编辑
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }

        //FM封面图片
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> beans = bean.getF_ThumbnailList();
            if (beans != null && beans.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : beans) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getUrl());
                    localMedia.setPictureType("1");
                    selectListFm.add(localMedia);
                }
            }
        }

        //封面显示样式
        if (bean.getPicListStyle() == 1) {
            //小图
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;

            adaptertwo.setSelectMax(maxSelectNumFm);
            // With one-cover styles and several stored covers, the adapter is handed a new
            // one-item list holding the first cover, while selectListFm keeps them all; submit
            // also reads only the first.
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
            //三组图
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            cardstyle = 3;
            maxSelectNumFm = 3;

            adaptertwo.setSelectMax(maxSelectNumFm);
            // For three pictures the adapter keeps selectListFm itself, which init already gave
            // it.
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();

        }

        //发布发布时间
        if (bean.getOntime_Online() != null) {
            // The text shown here is read back from the view at submit, so both times travel in
            // the TimeUtils.TimeStringT format.
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        //发布截止时间
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }

        //位置信息
        if (bean.getF_LocationPoint() != null) {
            // The point is stored as "lng,lat": "120.1,30.2" gives mLng 120.1 and mLat 30.2; fewer
            // than two parts leaves both empty.
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> list = new ArrayList<>();
            list.addAll((Arrays.asList(bean.getF_LocationPoint().split(","))));
            if (list.size() > 1) {
                mLng = list.get(0);
                mLat = list.get(1);
            }
        }

        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }

    }

    /**
     * Shrinks the hint text of the title, subtitle, description and summary fields to 14dp,
     * leaving typed text at the field's own size.
     */
    public void setHint() {
        String strtitle = getResources().getString(R.string.please_enter_title);//设置提示字
        SpannableString stringtitle = new SpannableString(strtitle);

        String strfutitle = getResources().getString(R.string.please_enter_futitle);//设置提示字
        SpannableString stringfutitle = new SpannableString(strfutitle);

        String strdescription = getResources().getString(R.string.please_enter_description);//设置提示字
        SpannableString stringdescription = new SpannableString(strdescription);

        String strabstract = getResources().getString(R.string.please_enter_summary);//设置提示字
        SpannableString stringsummary = new SpannableString(strabstract);

        AbsoluteSizeSpan spaa = new AbsoluteSizeSpan(14, true);
        stringtitle.setSpan(spaa, 0, stringtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringfutitle.setSpan(spaa, 0, stringfutitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(spaa, 0, stringdescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(spaa, 0, stringsummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        etTitle.setHint(stringtitle);
        etFuTitle.setHint(stringfutitle);
        etDescribe.setHint(stringdescription);
        etAbstract.setHint(stringsummary);
    }


    /**
     * Longitude first, the same order setData reads: mLng "120.1" and mLat "30.2" give
     * "120.1,30.2". With no latitude the result is empty.
     */
    private String locationPoint() {
        return TextUtils.isEmpty(mLat) ? "" : mLng + "," + mLat;
    }

    /**
     * Creates the client once, in high-accuracy mode with repeated fixes every 5000 ms, and starts
     * it. A later call only restarts the same client. Any exception is logged and swallowed.
     */
    private void initMap() {
        try {
            if (null == mlocationClient) {
                mlocationClient = new AMapLocationClient(AudioReleaseOnDemandEditActivity.this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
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

    @Override
    public void dealAgreenPermission(int code) {
        // Any grant starts location. Permission code 1 also clears the picture selector's cache
        // directory before new files are picked.
        initMap();
        if (code == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    /**
     * A refusal only shows the permission tip; location and the cache cleanup do not run.
     */
    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();

    }

    /**
     * Handles every fix from the location client. A fix with error code 0 replaces the address,
     * and sets the coordinates or overwrites them. After any good fix, the release carries the
     * device's position and address, not the ones loaded from the manuscript. Failed or null fixes
     * are only logged.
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
                    // Empty latitude means this is the first fix in this screen with no stored
                    // coordinates.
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
    public void loadStart(Object result, int requestCode) {
    }

    @Override
    public void loadFail(Object result, int requestCode) {
        // The presenter must pass the error message as a String here; any other type fails the
        // cast.
        CustomToast.showShortGravityCenter((String) result);
    }

    @Override
    public void loadSuccess(Object result, int requestCode) {
        // The dialog is shown again because the release or the next upload is still running.
        if (requestCode == 1) {
            showSubmitingDialog();
            // For request 1 the result holds the uploaded audio files. Each file path is
            // stored as link content. The presenter uploads the new covers next under request
            // code 2, which releases; with no new covers the release is sent here.
            List<FileBean> list = (List<FileBean>) result;
            // Each uploaded audio file becomes a link entry that has only a path; there is no id
            // because it is new.
            for (FileBean bean : list) {//视频音频
                FileContentBean fileContentBean = new FileContentBean("", "", bean.getFilepath(), "");
                linkcontent.add(fileContentBean);
            }
            // listpathfmPending is filled in submitData only when covers were sent with the audio.
            // The kept server covers then serve as the thumbnails.
            if (listpathfmPending.size() == 0) {
                mPresenter.requestRelease(5, contentid, "6", "6",
                        status, etTitle.getText().toString(), etFuTitle.getText().toString(),
                        etAbstract.getText().toString(), columnsId, citationColumnsId,
                        etListLabe.getText().toString(), etEditors.getText().toString(),
                        cardstyle + "", tvReleaseTime.getText().toString(),
                        tvCutoffTime.getText().toString(), "", address, locationPoint(),
                        taskid, linkcontent, selectListFmOld, activityType,
                        activityId);
            }

        } else if (requestCode == 2) {

            // Request 2 is the cover upload, reached from submitData or after request 1.
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) result;
            // New covers come first, then the kept server ones: two uploads and one kept cover
            // give three entries in that order.
            for (FileBean bean : list) {//封面
                FileFMBean fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }

            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }

            // A library source adds its link here. A local source already added its link in
            // submitData or in the request 1 branch.
            if (videolibrayorlocalvideo == 0) {
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
            }


            mPresenter.requestRelease(5, contentid, "6", "6",
                    status, etTitle.getText().toString(), etFuTitle.getText().toString(),
                    etAbstract.getText().toString(), columnsId, citationColumnsId,
                    etListLabe.getText().toString(), etEditors.getText().toString(),
                    cardstyle + "", tvReleaseTime.getText().toString(),
                    tvCutoffTime.getText().toString(), "", address, locationPoint(),
                    taskid, linkcontent, thumbnaillist, activityType,
                    activityId);


        }

        // A separate check, not part of the chain above: release code 5 shows the success toast,
        // returns RESULT_OK and closes.
        if (requestCode == 5) {
            CustomToast.showShortGravityCenter("编辑音频点播稿件成功");
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * Comma-joined ids of the linked activities, built at submit; deleting the activity resets it
     * to empty.
     */
    String activityId = "";
    /**
     * Covers waiting to follow the audio upload; loadSuccess checks whether it is empty to decide
     * where the release is sent.
     */
    ArrayList<String> listpathfmPending = new ArrayList<>();

    /**
     * An empty result for the release counts as success as well, with the same toast, result and
     * finish.
     */
    @Override
    public void loadEmpty(Object result, int requestCode) {
        if (requestCode == 5) {
            CustomToast.showShortGravityCenter("编辑音频点播稿件成功");
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Progress is shown only for a local source, whose submit opened the upload dialog. The update
     * is posted to the UI thread because the dialog is a view.
     */
    @Override
    public void onProgress(final int progress) {
        if (videolibrayorlocalvideo == 1)
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptDialog.setMessage("文件上传中\n(" + progress + "%)");
                }
            });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_column:
                // The current columns go to the picker so it can show them as chosen; its answer
                // comes back under COLUMNS.
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putString("type", "audio");
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                // The citation picker gets no earlier selection; its name and id replace the old
                // ones when it returns.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                bundle2.putString("type", "audio");
                readyGoForResult(ColumnsMoreSelectOnDemandListActivity.class, CITATIONCOLUMNS, bundle2);
                break;
            // Choosing a style sets the cover limit and trims the grid to one cover if needed. The
            // stored list is not trimmed, so switching back to three pictures shows all of them
            // again.
            case R.id.ll_smallpic:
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
            case R.id.ll_bigpic:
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
            // Flips the watermark flag and its icon between 0 and 1.
            case R.id.rl_shuiyin:
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;

            // Switching the source changes only the flag and icons; selectList is kept as it is.
            case R.id.ll_videolibray:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);
                videolibrayorlocalvideo = 0;
                break;
            case R.id.ll_localvideo:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_no);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_yes);
                videolibrayorlocalvideo = 1;
                break;


            // The picker opens at the current release time, or at the current time when none is
            // set.
            case R.id.rl_up_time:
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
            case R.id.tv_right:   //提交音频点播编辑稿件

                // Taps that come too soon after the last one are dropped, so one save cannot start
                // two uploads.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                submitData();

                break;
            case R.id.rl_activity:
                //选择活动
                if (selectActivityList == null || selectActivityList.size() <= 0) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle4);

                } else {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                }
                break;
        }
    }

    /**
     * Validates the form, works out what must be uploaded, and starts the upload or release chain.
     */
    public void submitData() {

        // Clears the shared payload lists first, so a retry after a failure does not send entries
        // twice.
        linkcontent.clear();
        thumbnaillist.clear();
        selectListFmOld.clear();
        listpathfmPending.clear();

        // Checks run in order: title, audio, column, cover. The first one that fails shows its
        // message and returns before any dialog.
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (selectList == null || selectList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));
            return;
        }
        if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }

        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }


        // Local uploads get the dialog whose message onProgress updates; the library source gets
        // the plain submitting dialog.
        if (videolibrayorlocalvideo == 1) {
            showSubmitingVideoDialog();
        } else {
            showSubmitingDialog();
        }

        //所选栏目数据ID集合
        columnsId = "";
        for (SelectColumnsBean info : selectColumnsList) {
            columnsId += info.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);

        //内容关联活动
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean info : selectActivityList) {
                activityId += info.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);

        }

        // After the validation above both lists are non-empty, so only the innermost branch runs.
        if (selectList == null || selectList.size() == 0) {
            // 空
        } else {
            if (selectListFm == null || selectListFm.size() == 0) {
                //空封面图片
            } else {
                //有封面图片

                ArrayList<String> listVideo = new ArrayList<>();
                // Only local-source items without the preview prefix count as new audio to upload.
                if (videolibrayorlocalvideo == 1) {
                    for (LocalMedia media : selectList) {
                        if (!media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                            listVideo.add(media.getPath());
                        }
                    }
                }


                ArrayList<String> list = new ArrayList<>();
                // With one-cover styles only the first cover is considered: three covers in style
                // 1 send just the first.
                for (LocalMedia media : (cardstyle == 1 || cardstyle == 2) ? selectListFm.subList(0, 1) : selectListFm) {
                    if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                        // The loop header reads the field bean; only the loop body sees the loop
                        // variable of the same name. The preview prefix is stripped from the path
                        // before comparing it with the stored URL.
                        for (ManuscriptdDetailsBean.FThumbnailListBean bean : bean.getF_ThumbnailList()) {
                            if (bean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                                FileFMBean fileFMBean = new FileFMBean(bean.getId(), bean.getUrl());
                                selectListFmOld.add(fileFMBean);
                                break;
                            }
                        }
                    } else {
                        // Paths without the prefix are freshly picked local files and need an
                        // upload.
                        list.add(media.getPath());
                    }
                }

                if (list != null && list.size() > 0) {

                    ArrayList<String> listpathfm = new ArrayList<>();
                    if (cardstyle == 1 || cardstyle == 2) {//选择小图或者大图时只上传第一张
                        listpathfm.add(list.get(0));
                    } else {
                        for (String media : list) {
                            listpathfm.add(media);
                        }
                    }
                    if (listpathfm != null && listpathfm.size() > 0) {
                        // A new local audio file is uploaded under request code 1, and the
                        // presenter then uploads the covers under request code 2. Otherwise only the covers are
                        // uploaded, under request code 2, and the kept link is added here or in
                        // loadSuccess.
                        if (videolibrayorlocalvideo == 1 && listVideo.size() > 0) {
                            // Recorded so the request 1 handler knows covers are still to come and
                            // leaves the release to the request 2 branch.
                            listpathfmPending.addAll(listpathfm);
                            mPresenter.requestUploadPicAndVideoFile(1, listVideo, listpathfm);
                        } else {
                            if (videolibrayorlocalvideo == 1) {
                                // A local source with no new audio keeps its current link; a
                                // library source adds its link later in loadSuccess.
                                linkcontent.add(new FileContentBean(videoid, "", pathshangchuan, ""));
                            }
                            mPresenter.requestUploadPicFile(2, listpathfm);//封面图
                        }

                    }
                } else if (listVideo.size() > 0) {
                    // New audio but no new covers: the upload goes with an empty cover list, and
                    // request 1 then releases with the kept covers.
                    mPresenter.requestUploadPicAndVideoFile(1, listVideo, new ArrayList<String>());
                } else {

                    // No new local covers and no new audio, so nothing needs uploading. Release right away with the
                    // current link (videoid/pathshangchuan) and the kept old covers from
                    // selectListFmOld.
                    FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                    linkcontent.add(fileContentBean);

                    mPresenter.requestRelease(5, contentid, "6", "6",
                            status, etTitle.getText().toString(), etFuTitle.getText().toString(),
                            etAbstract.getText().toString(), columnsId, citationColumnsId,
                            etListLabe.getText().toString(), etEditors.getText().toString(),
                            cardstyle + "", tvReleaseTime.getText().toString(),
                            tvCutoffTime.getText().toString(), "", address, locationPoint(),
                            taskid, linkcontent, selectListFmOld, activityType,
                            activityId);
                }
            }
        }

    }


    private void initListener() {
        // Registers this activity for every clickable control; tv_right and tv_righttwo are
        // toolbar views inherited from the base class.
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        rlUpTime.setOnClickListener(this);
        rlDownlineTime.setOnClickListener(this);
        rlShuiyin.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        ivSmallpic.setOnClickListener(this);
        ivBigpic.setOnClickListener(this);
        ivThreepic.setOnClickListener(this);
        llSmallpic.setOnClickListener(this);
        llBigpic.setOnClickListener(this);
        llThreepic.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        llLocalvideo.setOnClickListener(this);
        llVideolibray.setOnClickListener(this);
        rlActivity.setOnClickListener(this);

    }


    public void init() {
        themeId = R.style.picture_default_style;
        //时间选择器
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);


        // Both grids use four columns; this layout manager type is the project's own.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);

        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);

        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);

        // Tapping the audio plays it: a library item opens the web player with the preview prefix
        // plus the stored link path, and a local item opens the picture selector's audio player.
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    if (videolibrayorlocalvideo == 0) {
                        //播放视频
                        Intent intent = new Intent(AudioReleaseOnDemandEditActivity.this, HtmlPlayLookActivity.class);
                        intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                        startActivity(intent);
                    } else {
                        //播放音频内容
                        PictureSelector.create(AudioReleaseOnDemandEditActivity.this).externalPictureAudio(media.getPath());

                    }
                }
            }
        });

        /**
         * 查看FM封面大图
         */
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(AudioReleaseOnDemandEditActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });


        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        // Removing a column by position takes effect at the next submit, when columnsId is rebuilt
        // from the list.
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });


        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutmanager2);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        // Deleting the activity also resets its type and id, so the release no longer carries the
        // old link.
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

    /**
     * Add button of the audio grid. A local source opens the picture selector in audio mode with
     * one item allowed and the current choice marked, returning under 188. The library source
     * opens its own screen and returns under 124.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (videolibrayorlocalvideo == 1) {
                PictureSelector.create(AudioReleaseOnDemandEditActivity.this)
                        .openGallery(chooseModeAudio)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(themeId)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isZoomAnim(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .forResult(188);
            } else {
                //视频库
                Bundle bundle = new Bundle();
                bundle.putString("where", "videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);

            }
        }
    };

    /**
     * Add button of the cover grid: image mode, capped at the current style's limit, with the
     * current covers marked; the result returns under 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AudioReleaseOnDemandEditActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectListFm)
                    .minimumCompressSize(100)
                    .forResult(123);
        }
    };

    //输入字数限制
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
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int remaining = MAX_NUM - s.length();
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123://上传图片
                    // The picker result replaces the whole cover list with a new list object, so
                    // the adapter is handed the new list explicitly.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    // 图片选择结果回调
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 188://上传音频
                    // Picked audio files have local paths without the preview prefix, so submit
                    // uploads them.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 音频选择结果回调
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                // Same index pairing as setData: the i-th name takes the i-th id. An empty name
                // string leaves the old selection in place.
                case COLUMNS://引用栏目
                    List<String> listName = null;
                    List<String> listId = null;
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    if (columnsName != null && columnsName.length() > 0) {
                        listName = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        listId = Arrays.asList(columnsId.split(","));
                    }
                    //加入 已选栏目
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
                case CITATIONCOLUMNS://摘要引用栏目
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);

                    break;
                case RELATEDTASKS://关联任务

                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);

                    break;
                case ACTIVITY:
                    //相关活动
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle3 = data.getBundleExtra("selectActivity");
                    VoteListBean voteListBean = (VoteListBean) bundle3.getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();

                    break;

                case 124:

                    // A library pick is added to selectList rather than replacing it. Its shown
                    // path carries the preview prefix, so submit does not upload it, and
                    // pathshangchuan holds the link. The time comes in seconds and is multiplied
                    // by 1000L, giving long milliseconds.
                    pathshangchuan = data.getStringExtra("path");
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + data.getStringExtra("pathfm"));
                    localMedia.setPictureType("video/mp4");
                    localMedia.setDuration(data.getIntExtra("time", 0) * 1000L);
                    videoid = data.getStringExtra("id");
                    selectList.add(localMedia);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * Reads the duration metadata of a media URI, sending the given header map with the request.
     * Any exception leaves the result null, and the retriever is released in every case.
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


    @Override
    public void onPause() {
        super.onPause();
        // Only stops updates; the client and its listener stay alive until onDestroy.
        if (null != mlocationClient) {
            //停止定位
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseClient();
    }

    /**
     * Setting the field to null lets initMap build a fresh client if it is called again.
     */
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
        // Binds the @BindView fields of this activity to their views.
        ButterKnife.bind(this);
    }
}
