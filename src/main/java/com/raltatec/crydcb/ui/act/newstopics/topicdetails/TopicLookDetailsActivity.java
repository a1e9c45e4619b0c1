/*
 * Shows one topic record loaded by id through the presenter: its title, description, reporter,
 * time, remarks, attachments and note list, plus action buttons chosen from the record's status,
 * its delete mark and the menu codes held by LoginContext. initData reads the intent extras and
 * requests the details with flag 1. loadSuccess stores the result in bean and calls setData, which
 * runs setPicOrVideo and then setButton. onClick sends each button, by status, either to another
 * screen or to a presenter call with flag 2 to 5. loadEmpty then finishes the screen (flag 2) or
 * reloads it (flags 3 to 5), and screens started with request code 100 also trigger a reload when
 * they return.
 */
package com.raltatec.crydcb.ui.act.newstopics.topicdetails;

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
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.newstopics.TopicDetailsBean;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.newstopics.edittopic.EditTopicActivity;
import com.raltatec.crydcb.ui.act.taskcenter.recovertask.RecoverTaskActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.TaskDetailsActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.TaskReleaseActivity;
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

public class TopicLookDetailsActivity extends BaseActivity<TopicDetailsPresenter> implements TopicDetailsView {
    @BindView(R.id.iv_reject)
    ImageView ivReject;//驳回
    @BindView(R.id.iv_join)
    ImageView ivJoin;//加入精选题库
    @BindView(R.id.iv_edit)
    ImageView ivEdit;//指派任务
    @BindView(R.id.iv_recover)
    ImageView ivRecover;//恢复
    @BindView(R.id.iv_fulldelect)
    ImageView ivFulldelect;//彻底删除
    @BindView(R.id.tv_topictitle)
    TextView tvTopictitle;//选题标题
    @BindView(R.id.tv_describe)
    TextView tvDescribe;//选题描述
    @BindView(R.id.tv_name)
    TextView tvName;//上报人
    @BindView(R.id.tv_time)
    TextView tvTime;//上报时间
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;//备注
    @BindView(R.id.ll_one)
    LinearLayout llOne;//按钮1
    @BindView(R.id.ll_two)
    LinearLayout llTwo;//按钮2
    @BindView(R.id.ll_three)
    LinearLayout llThree;//按钮3
    @BindView(R.id.ll_fulldelect)
    LinearLayout llFulldelect;//彻底删除
    @BindView(R.id.ll_recover)
    LinearLayout llRecover;//恢复
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;//包含按钮的底部
    @BindView(R.id.rl_huishou)
    LinearLayout rlHuishou;//显示回收站页面的回收站表格
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;//图片
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;//视频
    @BindView(R.id.recyclerbjpzsm)
    RecyclerView recyclerbjpzsm;//编辑批注说明
    @BindView(R.id.tv_link)
    TextView tvLink;//链接
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;//承载图片的布局
    @BindView(R.id.ll_video)
    LinearLayout llVideo;//承载视频的布局
    @BindView(R.id.ll_bjpzsm)
    LinearLayout llBjpzsm;//承载编辑批注说明的布局

    /**
     * Set in init and passed as the theme of the external picture preview.
     */
    private int themeId;
    /**
     * Given to both grid adapters as their select maximum in init.
     */
    private int maxSelectNum = 9;
    /**
     * Image attachments of the current record; setPicOrVideo clears and refills it on every load,
     * and the picture click listener indexes into it by grid position.
     */
    List<LocalMedia> listPic = new ArrayList<LocalMedia>();
    /**
     * Video attachments of the current record, rebuilt the same way as listPic and read by the
     * video click listener.
     */
    List<LocalMedia> listVideo = new ArrayList<LocalMedia>();

    private GridImageAdapter adapterpic;//图片适配器
    private GridImageAdapter adaptervideo;//视频适配器
    /**
     * Adapter for the notes list, built over listDatas in init.
     */
    TopicCommentsListAdapter adapter;
    /**
     * Taken from the "topicid" intent extra and sent with every presenter request on this screen.
     */
    String topicid;
    /**
     * Last record returned by a flag 1 load; onClick and setButton read its status, so the buttons
     * depend on a successful load having happened.
     */
    TopicDetailsBean bean;
    /**
     * Rebuilt in setPicOrVideo from the link-type attachments, then shown in tvLink.
     */
    String link = "";
    String isbaoti;//判断是选题还是报题 0是报题 2也是报题
    /**
     * When this extra is non-empty, both the bottom button bar and the recycle bin bar are hidden.
     */
    String from = "";

    @Override
    protected TopicDetailsPresenter createPresenter() {
        return new TopicDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topiclook_details;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.nsv_comtent;
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.subject_matter_details), false, null);
    }

    @Override
    protected void initData() {
        // A missing extra gives null, and every presenter call then carries that null id.
        topicid = getIntent().getStringExtra("topicid");
        from = getIntent().getStringExtra("from");
        isbaoti = getIntent().getStringExtra("isbaoti");

        // Only "0" or "2" selects the topic_detail title; any other value, including null, falls
        // to select_detail. For example, isbaoti "1" shows select_detail.
        if (isbaoti != null && isbaoti.equals("0") || isbaoti != null && isbaoti.equals("2")) {
            // tv_title is checked for null before use in both branches.
            if (tv_title != null) {
                tv_title.setText(UIUtils.getString(R.string.topic_detail));
            }
        } else {
            if (tv_title != null) {
                tv_title.setText(UIUtils.getString(R.string.select_detail));
            }
        }
        // The presenter's permission outcome comes back through dealAgreenPermission or
        // dealRefusePermission.
        mPresenter.startRequestLocationPermission(this);
        // Flag 1 marks the details load; loadSuccess, loadEmpty and every reload below use the
        // same flag.
        mPresenter.requestTopicDetails(1, topicid);
        // Hides the bars before data arrives; setData repeats this after setButton, because
        // setButton makes one of them visible again.
        if (from != null && from.length() > 0) {
            rlHuishou.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
        // init builds the adapters that setPicOrVideo fills, so it has to run before the first
        // details response is handled.
        init();
        initListener();
    }

    @Override
    public void dealAgreenPermission(int code) {
        // Only grant code 1 clears the picture selector's cache directory; other codes do nothing.
        if (code == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        // Any refusal code shows the same permission tip.
        showPermissionTip();
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Shown for every flag, so a failed delete, return, add or recover request also replaces
        // the content with the error view.
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Only flag 1 carries data; successes for flags 2 to 5 arrive through loadEmpty instead.
        switch (flag) {
            case 1:
                loadViewHelper.showContent();
                bean = (TopicDetailsBean) object;
                setData(bean);
                break;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // An empty response means "no record" for flag 1 and "done" for the action flags.
        switch (flag) {
            case 1:
                loadViewHelper.showEmpty();
                break;
            // Flag 2 is a delete, which leaves nothing to show, so the screen returns RESULT_OK to
            // its caller and closes.
            case 2:
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
                setResult(RESULT_OK);
                finish();
                break;
            // Flags 3, 4 and 5 are return, add to selection and recover; the record still exists,
            // so it is reloaded to refresh the fields and buttons.
            case 3:
            case 4:
            case 5:
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
                mPresenter.requestTopicDetails(1, topicid);
                break;
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry repeats only the details load and does not repeat a failed action request.
        mPresenter.requestTopicDetails(1, topicid);
    }

    @Override
    public void onClick(View v) {

        // Each branch except tv_link reads bean.getReportTitle().getStatus() to decide what the
        // same icon does.
        switch (v.getId()) {

            // Status 0 opens EditTopicActivity with the whole bean, status 1 opens
            // TaskReleaseActivity, status 3 opens RecoverTaskActivity with the task id, and any
            // other status does nothing. Request code 100 makes onActivityResult reload on return.
            case R.id.iv_edit:
                //指派
                if (bean.getReportTitle().getStatus() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(EditTopicActivity.class, 100, bundle);
                } else if (bean.getReportTitle().getStatus() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(TaskReleaseActivity.class, 100, bundle);
                } else if (bean.getReportTitle().getStatus() == 2 || bean.getReportTitle().getStatus() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("taskid", bean.getReportTitle().getTaskId());
                    bundle.putString("where", "topicdetailsactivity");
                    readyGo(TaskDetailsActivity.class, bundle);
                } else if (bean.getReportTitle().getStatus() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("taskid", bean.getReportTitle().getTaskId());
                    readyGoForResult(RecoverTaskActivity.class, 100, bundle);
                }
                break;
            // tvLink holds the text written by setPicOrVideo; the preview opens only when that
            // text is non-empty and is not "无".
            case R.id.tv_link:
                // 链接
                if (!tvLink.getText().toString().isEmpty() && !tvLink.getText().toString().equals("无")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", tvLink.getText().toString());
                    bundle1.putString("name", UIUtils.getString(R.string.preview));
                    readyGo(ContentLookActivity.class, bundle1);
                }
                break;
            // Status 0 deletes after a confirm (flag 2 then closes the screen). Status 2 returns
            // after a confirm, status 1 returns at once without a dialog, and statuses 3 and 4
            // only show the not_return toast.
            case R.id.iv_reject:
                //驳回
                if (bean.getReportTitle().getStatus() == 0) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestDeleteTopic(2, topicid);
                        }
                    });
                } else if (bean.getReportTitle().getStatus() == 2) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_deletetask), new DialogTipBack() {
                        @Override
                        public void sure() {
                            // The third argument is sent as an empty string; flag 3 success
                            // reloads the record.
                            mPresenter.requestReturnTopic(3, topicid, "");
                        }
                    });
                } else if (bean.getReportTitle().getStatus() == 1) {
                    mPresenter.requestReturnTopic(3, topicid, "");
                } else {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.not_return));
                }
                break;
            // Only status 0 adds to the selection, after a confirm and with flag 4. Every other
            // status opens the editor for request code 100, which matches the bg_edit icon that
            // setButton gives this view for statuses 1 to 4.
            case R.id.iv_join:
                //加入精选
                if (bean.getReportTitle().getStatus() == 0) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_add_toselect), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestAddToSeletct(4, topicid);
                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(EditTopicActivity.class, 100, bundle);
                }
                break;
            case R.id.iv_fulldelect:
                //彻底删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTopic(2, topicid);
                    }
                });

                break;
            case R.id.iv_recover:
                //恢复
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestRecoverTopic(5, topicid);
                    }
                });
                break;

        }
    }


    /**
     * The activity itself is the click listener for these six views, and onClick tells them apart
     * by view id.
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
        // Any result code, including a cancel, triggers a reload when the request code is 100.
        if (requestCode == 100) {
            mPresenter.requestTopicDetails(1, topicid);
        }
    }


    public void init() {
        this.themeId = R.style.picture_default_style;
        // Both attachment grids use four columns and separate layout manager instances.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(manager2);


        // Both grid adapters get a null second argument, the select maximum of 9 and type 0.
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

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerbjpzsm.setLayoutManager(layoutmanager);
        // listDatas is declared after this method, but it is a field initialised with the
        // instance, so it is already a list here.
        adapter = new TopicCommentsListAdapter(this, listDatas);
        recyclerbjpzsm.setAdapter(adapter);


        /**
         * 预览图片
         */
        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check keeps get(position) from running on an empty list.
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    media.getPictureType();
                    // 图片列表始终按图片预览
                    int pictureType = 1;
                    switch (pictureType) {
                        case 1:
                            PictureSelector.create(TopicLookDetailsActivity.this)
                                    .themeStyle(themeId)
                                    .openExternalPreview(position, listPic);
                            break;
                        case 2:
                            PictureSelector.create(TopicLookDetailsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            PictureSelector.create(TopicLookDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }

                }

            }
        });
        /**
         * 预览视频
         */
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (listVideo.size() > 0) {
                    LocalMedia media = listVideo.get(position);
                    media.getPictureType();
                    // 视频列表始终按视频播放
                    int pictureType = 2;
                    switch (pictureType) {
                        case 1:
                            PictureSelector.create(TopicLookDetailsActivity.this)
                                    .themeStyle(themeId)
                                    .openExternalPreview(position, listPic);
                            break;
                        case 2:
                            Intent intent = new Intent(TopicLookDetailsActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);
                            break;
                        case 3:
                            PictureSelector.create(TopicLookDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }

            }
        });

    }

    /**
     * Backing list of the notes adapter. It is cleared and refilled only when the record has
     * notes; otherwise only the container is hidden.
     */
    private ArrayList<TopicDetailsBean.NotesBean> listDatas = new ArrayList<>();


    /**
     * The order matters: setButton sets the bars' visibility from the delete mark, and the from
     * check after it must come later so that it can hide them again.
     */
    public void setData(TopicDetailsBean bean) {
        setPicOrVideo(bean);//设置图片或视频
        setButton(bean.getReportTitle().getStatus());
        if (from != null && from.length() > 0) {
            rlHuishou.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }

        // Null and empty note lists take the same hidden-container branch.
        if (bean.getNotes() != null && bean.getNotes().size() > 0) {
            listDatas.clear();
            llBjpzsm.setVisibility(View.VISIBLE);
            listDatas.addAll(bean.getNotes());
            adapter.notifyDataSetChanged();
        } else {
            llBjpzsm.setVisibility(View.GONE);
        }
        tvTopictitle.setText(bean.getReportTitle().getF_FullName());
        // A null or empty description shows the have_no text instead of a blank.
        if (bean.getReportTitle().getF_DetailInfo() == null || bean.getReportTitle().getF_DetailInfo().length() == 0) {
            tvDescribe.setText(UIUtils.getString(R.string.have_no));
        } else {
            tvDescribe.setText(bean.getReportTitle().getF_DetailInfo());
        }
        tvName.setText(bean.getReportTitle().getCreatorName());
        tvTime.setText(TimeUtils.TimeStringT(bean.getReportTitle().getF_CreatorTime()));
        // Special remarks get the same have_no fallback when null or empty.
        if (bean.getReportTitle().getF_SpecialDescription() != null && bean.getReportTitle().getF_SpecialDescription().length() > 0) {
            tvSpecialRemarks.setText(bean.getReportTitle().getF_SpecialDescription());
        } else {
            tvSpecialRemarks.setText(UIUtils.getString(R.string.have_no));
        }
    }


    /**
     * Each button is shown only if the string form of the menu list contains its code, so the test
     * matches the code anywhere in that string. A status other than 0 to 4 leaves the icons and
     * the three slots as they were.
     */
    public void setButton(int status) {
        List<AppMenuBean> appMenuBeanList= LoginContext.getAppTopicMenuBean();
        // A delete-marked record hides the bottom bar and shows the recycle bin bar, whose full
        // delete and recover entries depend on codes 10027 and 10028.
        if (bean.getReportTitle().isF_DeleteMark()) {
            llBottom.setVisibility(View.GONE);
            rlHuishou.setVisibility(View.VISIBLE);
            if(appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10027")){
                llFulldelect.setVisibility(View.VISIBLE);
            }else{
                llFulldelect.setVisibility(View.GONE);
            }
            if(appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10028")){
                llRecover.setVisibility(View.VISIBLE);
            }else{
                llRecover.setVisibility(View.GONE);
            }
        } else {
            llBottom.setVisibility(View.VISIBLE);
            rlHuishou.setVisibility(View.GONE);
        }

        if (status==0){
            //草稿箱
            ivReject.setImageResource(R.mipmap.bg_delete);
            ivJoin.setImageResource(R.mipmap.bg_join_question_bank);
            ivEdit.setImageResource(R.mipmap.bg_edit);

            // For a status 0 record the three slots depend on codes 10021, 10022 and 10023.
            if(appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10021")){
                llOne.setVisibility(View.VISIBLE);
            }else{
                llOne.setVisibility(View.GONE);
            }

            if(appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10022")){
                llTwo.setVisibility(View.VISIBLE);
            }else{
                llTwo.setVisibility(View.GONE);
            }

            if(appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10023")){
                llThree.setVisibility(View.VISIBLE);
            }else{
                llThree.setVisibility(View.GONE);
            }
        }else if (status==1){
            //待分配
            ivReject.setImageResource(R.mipmap.bg_reject);
            ivJoin.setImageResource(R.mipmap.bg_edit);
            ivEdit.setImageResource(R.mipmap.bg_task_assignment);
            // For status 1 the slots use codes 10024, 10023 and 10025, so the middle slot shares
            // code 10023 with status 0.
            if(appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10024")){
                llOne.setVisibility(View.VISIBLE);
            }else{
                llOne.setVisibility(View.GONE);
            }

            if(appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10023")){
                llTwo.setVisibility(View.VISIBLE);
            }else{
                llTwo.setVisibility(View.GONE);
            }

            if(appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10025")){
                llThree.setVisibility(View.VISIBLE);
            }else{
                llThree.setVisibility(View.GONE);
            }
        }else if (status==2||status==4){
            //已分配
            ivReject.setImageResource(R.mipmap.bg_reject);
            ivJoin.setImageResource(R.mipmap.bg_edit);
            ivEdit.setImageResource(R.mipmap.bg_task_look);
            // For statuses 2 and 4 the first slot is always hidden. For example, a list containing
            // 10023 but not 10026 shows only the middle slot.
            llOne.setVisibility(View.GONE);
            if(appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10023")){
                llTwo.setVisibility(View.VISIBLE);
            }else{
                llTwo.setVisibility(View.GONE);
            }
            if(appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10026")){
                llThree.setVisibility(View.VISIBLE);
            }else{
                llThree.setVisibility(View.GONE);
            }

        }else if (status==3){
            //重新分配
            ivReject.setImageResource(R.mipmap.bg_reject);
            ivJoin.setImageResource(R.mipmap.bg_edit);
            ivEdit.setImageResource(R.mipmap.bg_task_assignment_agin);
            // For status 3 the slots use codes 10024, 10023 and 10029.
            if(appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10024")){
                llOne.setVisibility(View.VISIBLE);
            }else{
                llOne.setVisibility(View.GONE);
            }

            if(appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10023")){
                llTwo.setVisibility(View.VISIBLE);
            }else{
                llTwo.setVisibility(View.GONE);
            }

            if(appMenuBeanList.toString()!=null&&appMenuBeanList.toString().contains("10029")){
                llThree.setVisibility(View.VISIBLE);
            }else{
                llThree.setVisibility(View.GONE);
            }
        }

    }

    public void setPicOrVideo(TopicDetailsBean bean1) {
        // Clearing first means a reload replaces the old attachments instead of adding to them.
        listPic.clear();
        listVideo.clear();
        link = "";
        List<TopicDetailsBean.AttachmentsBean> beans = bean1.getAttachments();
        if (beans != null && beans.size() > 0) {
            for (TopicDetailsBean.AttachmentsBean bean : beans) {
                // Type 0 is video, 2 is image and 4 is link; attachments of any other type are
                // skipped.
                if (bean.getF_Type() == 0) {//视频
                    LocalMedia media = new LocalMedia();
                    // A URL that already contains "http" is used as it is; any other URL is
                    // prefixed with the file preview address. The cover image path is prefixed in
                    // every case.
                    if (bean.getF_Url().contains("http")) {
                        media.setPath(bean.getF_Url());
                    } else {
                        media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_Url());
                    }
                    media.setPlaypath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // Length is in seconds and becomes milliseconds; for example, 12 gives 12000.
                    media.setDuration(bean.getLength() * 1000L);
                    listVideo.add(media);
                    // The adapter is refreshed after each added video, not once after the loop.
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (bean.getF_Type() == 2) {//图片
                    LocalMedia media = new LocalMedia();
                    // Image URLs are always prefixed, with no "http" check as on the video path.
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_Url());
                    media.setPictureType("1");
                    listPic.add(media);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();
                } else if (bean.getF_Type() == 4) {//链接
                    // When there is more than one link attachment, the last one wins. link is
                    // cleared before the loop.
                    link = bean.getF_Url();
                }
            }
        } else {
            llPicture.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
        }

        // Visibility is worked out again from the rebuilt lists and overrides the branch above.
        // For example, a record whose only attachment is a link hides both grids and shows just
        // the link.
        if (listVideo != null && listVideo.size() > 0) {
            llVideo.setVisibility(View.VISIBLE);
        } else {
            llVideo.setVisibility(View.GONE);
        }
        if (listPic != null && listPic.size() > 0) {
            llPicture.setVisibility(View.VISIBLE);
        } else {
            llPicture.setVisibility(View.GONE);
        }

        // An empty link shows have_no; onClick skips the preview when the link text is empty or
        // "无".
        if (link != null && link.length() > 0) {
            tvLink.setText(link);
        } else {
            tvLink.setText(UIUtils.getString(R.string.have_no));
        }

    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every back press, whether or not anything changed, so a caller
        // expecting a result always sees OK.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields above to the views of this activity's layout.
        ButterKnife.bind(this);
    }
}
