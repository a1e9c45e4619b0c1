/*
 * Shows one news clue, fetched by id through the presenter, and lets the user act on it from a
 * bottom button row or a recycle-bin row. initData reads the intent extras, requests the detail
 * with flag 1 and builds the picture, video and comment lists. When the detail loads, loadSuccess
 * hands the bean to setData, which fills the text fields, sorts attachments into the picture and
 * video grids, and picks the buttons from the clue status. Each action asks for confirmation, then
 * sends a delete, use or not-use request (flags 2, 3 and 4); loadEmpty treats their result as
 * success and closes the screen. Editing opens EditCluesActivity with request code 100, and
 * returning from it reloads the detail.
 */
package com.raltatec.crydcb.ui.act.newsclues.cluesdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.newsclues.CluesDetailBean;
import com.raltatec.crydcb.bean.newstopics.TopicDetailsBean;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.newsclues.editclues.EditCluesActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayLookActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.newstopics.topicdetails.TopicCommentsListAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The meaning of three of the bottom buttons depends on whether the "ismy" extra is non-empty and
 * on the clue status; setButton picks the icons and onClick must keep the same mapping.
 */
public class CluesLookDetailActivity extends BaseActivity<CluesDetailsPresenter> implements CluesDetailsView {

    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.recyclerbjpzsm)
    RecyclerView recyclerbjpzsm;
    @BindView(R.id.tv_topictitle)
    TextView tvTopictitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_xxlaiyuan)
    TextView tvXxlaiyuan;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.iv_reject)
    ImageView ivReject;
    @BindView(R.id.iv_join)
    ImageView ivJoin;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_fulldelect)
    ImageView ivFulldelect;
    @BindView(R.id.iv_recover)
    ImageView ivRecover;
    @BindView(R.id.rl_huishou)
    LinearLayout rlHuishou;
    @BindView(R.id.ll_fulldelect)
    LinearLayout llFulldelect;
    @BindView(R.id.ll_recover)
    LinearLayout llRecover;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_bjpzsm)
    LinearLayout llBjpzsm;
    @BindView(R.id.v_pic)
    View vPic;

    /**
     * Passed to both grid adapters as their selection limit, although this screen only displays
     * attachments.
     */
    private int maxSelectNum = 9;
    /**
     * Set in init and used only as the theme for the full-screen image preview.
     */
    private int themeId;
    private GridImageAdapter adapterpic;
    private GridImageAdapter adaptervideo;
    /**
     * These same list instances are handed to the adapters, so setPicOrVideo clears and refills
     * them in place and the click listeners index into them by adapter position.
     */
    List<LocalMedia> listPic = new ArrayList<>();
    List<LocalMedia> listVideo = new ArrayList<>();
    /**
     * Holds the URL of the type-4 attachment; reset to empty on every setPicOrVideo, and if
     * several exist the last one wins.
     */
    String link = "";
    /**
     * When non-empty, both button rows are hidden, both here and again after each setData, because
     * setButton may make them visible.
     */
    String from = "";
    TopicCommentsListAdapter adapter;
    /**
     * When non-empty, the clue is treated as the user's own, which changes the button icons and
     * the actions in onClick.
     */
    String ismy;

    @Override
    protected CluesDetailsPresenter createPresenter() {
        return new CluesDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clueslook_details;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.nsv_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.clues_detail), false, null);
    }

    /**
     * Read once from the intent and reused for the first load, retries, reloads after editing, and
     * every action request.
     */
    String clueId;

    @Override
    protected void initData() {
        clueId = getIntent().getStringExtra("clueId");
        from = getIntent().getStringExtra("from");
        ismy = getIntent().getStringExtra("ismy");
        // A grant for request code 1 comes back through dealAgreenPermission, which clears the
        // picture selector cache; a refusal shows the permission tip.
        mPresenter.startRequestLocationPermission(this);
        // Flag 1 marks the detail request; loadSuccess, loadEmpty and dealLoadViewRetry all
        // recognise it by this number.
        mPresenter.requestCluesDetail(1, clueId);

        // Hides the actions before any data arrives; setData repeats this after setButton has run.
        if (from != null && from.length() > 0) {
            rlHuishou.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }

        // init creates the picture and video adapters that setPicOrVideo later fills, and
        // initListener attaches the click handlers.
        init();
        initListener();
    }



    /**
     * The last loaded detail, null until the first successful load; onClick reads its status and
     * passes it to the editor.
     */
    CluesDetailBean bean;

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 is handled; any other granted code does nothing.
        switch (requestCode) {
            case 1:
                //权限通过后清理图片选择器缓存
                PictureFileUtils.deleteCacheDirFile(this);
                break;
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    @Override
    public void loadStart(Object flag, int requestFlag) {

    }

    @Override
    public void loadFail(Object errorMsg, int requestFlag) {
        // Any failed request, including action requests 2 to 4, replaces the content with the
        // error view.
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object successMsg, int requestFlag) {
        // Only the detail request (flag 1) returns data, which is cast to CluesDetailBean and
        // rendered.
        switch (requestFlag) {
            case 1:
                loadViewHelper.showContent();
                bean = (CluesDetailBean) successMsg;
                setData(bean);
                break;

        }
    }

    @Override
    public void loadEmpty(Object flag, int requestFlag) {
        // Flag 1 shows the empty view. Flags 2, 3 and 4 are delete, use and not-use; an empty
        // result for them counts as success, so the screen shows a toast and closes.
        switch (requestFlag) {
            case 1:
                loadViewHelper.showEmpty();
                break;
                case 2:
                case 3:
                case 4:

                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
                // Sets RESULT_OK before finishing so the opening screen receives a success result.
                setResult(RESULT_OK);
                finish();
           break;
        }

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retries with the same flag and clue id, so a successful retry goes through the normal
        // loadSuccess path.
        mPresenter.requestCluesDetail(1, clueId);
    }

    @Override
    public void onClick(View v) {
        // For the user's own clue with status 0, the reject button deletes, join edits and edit
        // uses. Otherwise reject uses, join marks as not used and edit opens the editor, matching
        // the icons chosen in setButton.
        switch (v.getId()) {
            case R.id.iv_reject:
                // This is the same own-clue, status-0 test that setButton uses, so the action
                // matches the delete icon shown in that case.
                if(ismy!=null&&ismy.length()>0&&bean.getClue().getF_Status()==0){
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_clues), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestDeleteClues(2,clueId);
                        }
                    });
                }else {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_use_clues), new DialogTipBack() {
                        @Override
                        public void sure() {
                            // Use request with flag 3 and an empty third argument; its result is
                            // handled in loadEmpty.
                            mPresenter.requestUseClues(3,clueId,"");
                        }
                    });
                }
                break;
            case R.id.iv_join:
                if(ismy!=null&&ismy.length()>0&&bean.getClue().getF_Status()==0){
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("bean",bean);
                    // Request code 100 makes onActivityResult reload the detail after the editor
                    // returns.
                    readyGoForResult(EditCluesActivity.class,100,bundle);
                }else {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_notuse_clues), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestNotUseClues(4,clueId);
                        }
                    });
                }

                break;
            case R.id.iv_edit:
                // For the user's own status-0 clue this slot shows the join icon, so confirming
                // here sends the use request.
                if(ismy!=null&&ismy.length()>0&&bean.getClue().getF_Status()==0){
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_add_clues), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestUseClues(3,clueId,"");
                        }
                    });
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("bean",bean);
                    readyGoForResult(EditCluesActivity.class,100,bundle);
                }
                break;
            // This button appears only in the recycle-bin row for other users' clues, and only
            // when the menu text contains "10231".
            case R.id.iv_fulldelect:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_clues), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteClues(2,clueId);
                    }
                });
                break;
            case R.id.iv_recover:
                // An own clue opens the editor. For other clues the recover icon is set to the use
                // image, and confirming sends the use request.
                if(ismy!=null&&ismy.length()>0){
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("bean",bean);
                    readyGoForResult(EditCluesActivity.class,100,bundle);
                }else {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_use_clues), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestUseClues(3,clueId,"");
                        }
                    });
                }
                break;
            case R.id.tv_link:

                // Opens the in-app preview only when the link text has content and differs from
                // the literal placeholder compared here; when no link exists, setPicOrVideo writes
                // the have_no string instead.
                if (!tvLink.getText().toString().isEmpty() && !tvLink.getText().toString().equals("无"))
                {
                    Bundle bundle=new Bundle();
                    bundle.putString("url",tvLink.getText().toString());
                    bundle.putString("name", UIUtils.getString(R.string.preview));
                    readyGo(ContentLookActivity.class,bundle);
                }
                break;

        }
    }



    /**
     * All six clickable views route to this activity's onClick, which tells them apart by view id.
     */
    private void initListener() {
        ivReject.setOnClickListener(this);
        ivJoin.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivFulldelect.setOnClickListener(this);
        ivRecover.setOnClickListener(this);
        tvLink.setOnClickListener(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Any return with request code 100 reloads the detail, whatever the result code.
            switch (requestCode) {
                case 100:
                    mPresenter.requestCluesDetail(1, clueId);
                    break;

            }

    }

    /**
     * Sets up both 4-column attachment grids, the comment list, and the item-click previews; this
     * must run before setPicOrVideo uses adapterpic and adaptervideo.
     */
    public void init() {
        themeId = R.style.picture_default_style;
//查看图片
        FullyGridLayoutManager managerpic = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(managerpic);
//查看视频
        FullyGridLayoutManager managervideo = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(managervideo);

        // No selection callback is passed, and the adapter shares listPic directly.
        adapterpic = new GridImageAdapter(this, null);
        adapterpic.setList(listPic);
        adapterpic.setSelectMax(maxSelectNum);
        adapterpic.setType(0);
        recyclerpicture.setAdapter(adapterpic);

        adaptervideo = new GridImageAdapter(this, null);
        adaptervideo.setList(listVideo);
        adaptervideo.setSelectMax(maxSelectNum);
        adaptervideo.setType(0);
        recyclervideo.setAdapter(adaptervideo);

        //评论
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerbjpzsm.setLayoutManager(layoutmanager);
        // The comment list is bound to listDatas.
        adapter = new TopicCommentsListAdapter(this, listDatas);
        recyclerbjpzsm.setAdapter(adapter);

        // Tapping a picture opens the external preview over the whole listPic, starting at the
        // tapped position.
        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against a click arriving while the list is empty, which would make the
                // get call throw.
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    media.getPictureType();
                    // With mediaType set to 1, the image preview branch is the one taken for every
                    // picture tap.
                    int mediaType = 1;

                    switch (mediaType) {
                        case 1:
                            //预览图片
                            PictureSelector.create(CluesLookDetailActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:

                            //预览视频
                            PictureSelector.create(CluesLookDetailActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            //预览音频
                            PictureSelector.create(CluesLookDetailActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (listVideo.size() > 0) {
                    LocalMedia media = listVideo.get(position);
                    media.getPictureType();
                    // With mediaType set to 2, a video tap starts HtmlPlayLookActivity with the
                    // video path in the "videoPath" extra.
                    int mediaType = 2;

                    switch (mediaType) {
                        case 1:
                            //预览图片
                            PictureSelector.create(CluesLookDetailActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:

                            //预览视频
                            Intent intent = new Intent(CluesLookDetailActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);
                            break;
                        case 3:
                            //预览音频
                            PictureSelector.create(CluesLookDetailActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }

            }
        });
    }

    /**
     * Backing list for the comment adapter.
     */
    private ArrayList<TopicDetailsBean.NotesBean> listDatas = new ArrayList<>();


    /**
     * Order matters: setPicOrVideo fills the media sections, setButton may show button rows, and
     * the "from" check then hides them again.
     */
    public void setData(CluesDetailBean bean) {
            setPicOrVideo(bean);
            setButton(bean.getClue().getF_Status());
            if (from != null && from.length() > 0) {
                rlHuishou.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            }
            //标题
            tvTopictitle.setText(bean.getClue().getF_FullName());
            // A null or empty description shows the have_no string instead of a blank field.
            if(bean.getClue().getF_DetailInfo()==null||bean.getClue().getF_DetailInfo().length()==0){
                tvDescribe.setText(UIUtils.getString(R.string.have_no));

            }else {
                tvDescribe.setText(bean.getClue().getF_DetailInfo());
            }
            tvName.setText(bean.getClue().getCreatorName());
            tvTime.setText(TimeUtils.TimeStringT(bean.getClue().getF_CreatorTime()));
            tvAddress.setText(bean.getClue().getF_Address());
            // A null source shows the have_no string; an empty source string is shown as it is.
            tvXxlaiyuan.setText(bean.getClue().getF_Source() == null ? UIUtils.getString(R.string.have_no) : bean.getClue().getF_Source());
            // Maps source-type codes "1" to "5" to labels; for example "3" shows the big_news_data
            // string. Any other code leaves the label as it was.
            if (bean.getClue().getF_SourceType().equals("1")) {
                tvLaiyuan.setText(UIUtils.getString(R.string.hotline));
            } else if (bean.getClue().getF_SourceType().equals("2")) {
                tvLaiyuan.setText(UIUtils.getString(R.string.public_number));
            } else if (bean.getClue().getF_SourceType().equals("3")) {
                tvLaiyuan.setText(UIUtils.getString(R.string.big_news_data));
            } else if (bean.getClue().getF_SourceType().equals("4")) {
                tvLaiyuan.setText(UIUtils.getString(R.string.app_explosive));
            } else if (bean.getClue().getF_SourceType().equals("5")) {
                tvLaiyuan.setText(UIUtils.getString(R.string.personal));
            }


    }

    /**
     * Chooses which button row is visible and which icons it shows, based on the status and on
     * whether "ismy" is set. Statuses other than 0, 1 and 2 change nothing.
     */
    public void setButton(int status) {
        // Visibility of individual buttons is decided by whether this list's toString text
        // contains certain numeric codes.
        List<AppMenuBean> appMenuBeanList= LoginContext.getAppCluesMenuBean();

        // Own clue: status 0 shows the bottom row with delete, edit and join icons; status 1 hides
        // both rows; status 2 shows the recycle row but hides recover.
        if(ismy!=null&&ismy.length()>0){
            if (status == 0) {
                llBottom.setVisibility(View.VISIBLE);
                rlHuishou.setVisibility(View.GONE);
                ivReject.setImageResource(R.mipmap.bg_delete);
                ivJoin.setImageResource(R.mipmap.bg_edit);
                ivEdit.setImageResource(R.mipmap.bg_join_topic);

            }
            if (status == 1) {
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.GONE);

            }
            if (status == 2) {
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.VISIBLE);
                llRecover.setVisibility(View.GONE);

            }
        }else {
            // Other users' clues with status 0: llOne needs "10233", llTwo needs "10234" and
            // llThree needs "10232" in the menu text.
            if (status == 0) {
                llBottom.setVisibility(View.VISIBLE);
                rlHuishou.setVisibility(View.GONE);
                ivReject.setImageResource(R.mipmap.bg_use);
                ivJoin.setImageResource(R.mipmap.bg_not_use);
                ivEdit.setImageResource(R.mipmap.bg_edit);
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10233") ){
                    llOne.setVisibility(View.VISIBLE);
                }else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10234") ){
                    llTwo.setVisibility(View.VISIBLE);
                }else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10232") ){
                    llThree.setVisibility(View.VISIBLE);
                }else {
                    llThree.setVisibility(View.GONE);
                }

            }
            if (status == 1) {
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.GONE);

            }
            // Status 2 shows the recycle-bin row. Full delete needs "10231" and recover needs
            // "10233"; the recover icon is set to the use image.
            if (status == 2) {
                ivRecover.setImageResource(R.mipmap.bg_use);
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.VISIBLE);

                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10231") ){
                    llFulldelect.setVisibility(View.VISIBLE);
                }else {
                    llFulldelect.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10233") ){
                    llRecover.setVisibility(View.VISIBLE);
                }else {
                    llRecover.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * Rebuilds the media lists from the attachments and sets section visibility; resetting the
     * lists and link first keeps a reload from duplicating items.
     */
    public void setPicOrVideo(CluesDetailBean bean) {
        listPic.clear();
        listVideo.clear();
        link = "";
        List<CluesDetailBean.AttachmentsBean> beans = bean.getAttachments();
        if (beans != null && beans.size() > 0) {
            for (CluesDetailBean.AttachmentsBean bean1 : beans) {

                // Type 0 is a video. A URL containing "http" is used as it is, otherwise the
                // preview host is prepended. The cover image is always prefixed. Length is
                // converted from seconds to milliseconds, so 12 becomes 12000.
                if (bean1.getF_Type() == 0) {
                    LocalMedia localMedia = new LocalMedia();
                    if(bean1.getF_Url().contains("http")){
                        localMedia.setPath(bean1.getF_Url());
                    }else {
                        localMedia.setPath(AppFilePreViewIP.getFilePreViewIP()+bean1.getF_Url());
                    }

                    localMedia.setPlaypath(AppFilePreViewIP.getFilePreViewIP()+bean1.getF_PlayerImage());
                    localMedia.setPictureType("video/mp4");
                    localMedia.setDuration(bean1.getLength() * 1000L);
                    listVideo.add(localMedia);
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();
                }
                else if (bean1.getF_Type() == 2) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP()+bean1.getF_Url());
                    localMedia.setPictureType("1");
                    listPic.add(localMedia);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();
                }else if(bean1.getF_Type() == 4){
                    link = bean1.getF_Url();
                }

            }

        } else {
            // With no attachments, the media sections are hidden; the checks below, run on the
            // now-empty lists, give the same result.
            llPicture.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
            vPic.setVisibility(View.GONE);
        }

        // Each section's visibility follows its own list, so a clue that has only pictures hides
        // the video block.
        if (listVideo != null && listVideo.size() > 0) {
            llVideo.setVisibility(View.VISIBLE);
        } else {
            llVideo.setVisibility(View.GONE);
        }
        if (listPic != null && listPic.size() > 0) {
            llPicture.setVisibility(View.VISIBLE);
            vPic.setVisibility(View.VISIBLE);
        } else {
            llPicture.setVisibility(View.GONE);
            vPic.setVisibility(View.GONE);
        }
          // Shows the link, or the have_no string when no type-4 attachment was found.
          if(link!=null&&link.length()>0){
              tvLink.setText(link);
          }else {
              tvLink.setText(UIUtils.getString(R.string.have_no));
          }
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK before leaving, so the opening screen receives a success result on a back
        // press as well.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }
}
