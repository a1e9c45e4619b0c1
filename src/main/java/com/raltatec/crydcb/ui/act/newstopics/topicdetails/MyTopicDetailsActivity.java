/*
 * Shows one topic's details, fetched by the presenter under flag 1, with action buttons whose
 * effect depends on the topic's status and delete mark. initData reads the "topicid" and "from"
 * extras, requests location permission and the details, and creates the picture, video and notes
 * lists. When loadSuccess arrives with flag 1, it stores the bean and fills the views through
 * setData, which runs setPicOrVideo and then setButton. The action requests use flags 2 to 5: an
 * empty response with flag 2 finishes the screen with result -1, while flags 3 to 5 reload the
 * details. Returning from any activity started with request code 100 also reloads.
 */
package com.raltatec.crydcb.ui.act.newstopics.topicdetails;

import android.content.Intent;
import android.os.Bundle;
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
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTopicDetailsActivity extends BaseActivity<TopicDetailsPresenter> implements TopicDetailsView {
    @BindView(R.id.iv_reject)
    ImageView ivReject;
    @BindView(R.id.iv_join)
    ImageView ivJoin;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_fulldelect)
    ImageView ivFulldelect;
    @BindView(R.id.ll_fulldelect)
    LinearLayout llFulldelect;
    @BindView(R.id.iv_recover)
    ImageView ivRecover;
    @BindView(R.id.ll_recover)
    LinearLayout llRecover;
    @BindView(R.id.rl_huishou)
    LinearLayout rlHuishou;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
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
    @BindView(R.id.recyclerbjpzsm)
    RecyclerView recyclerbjpzsm;
    @BindView(R.id.ll_bjpzsm)
    LinearLayout llBjpzsm;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    /**
     * Assigned in init and used as the style for the picture preview.
     */
    private int themeId;
    String topicid;
    /**
     * Passed as the selection maximum to both grid adapters.
     */
    private int maxSelectNum = 9;
    /**
     * Cleared and refilled by setPicOrVideo on each details load and handed to the adapters there;
     * the item click listeners in init index into them by position.
     */
    List<LocalMedia> listPic = new ArrayList<>();
    List<LocalMedia> listVideo = new ArrayList<>();

    private GridImageAdapter adapterpic;
    private GridImageAdapter adaptervideo;
    /**
     * Reset on each load, then set to the URL of the last attachment of type 4.
     */
    String link = "";
    /**
     * Null until the first successful flag 1 load; the reject, join and edit handlers read its
     * status.
     */
    TopicDetailsBean bean;
    /**
     * Any non-empty value keeps llBottom hidden, both in initData and in setButton.
     */
    String from="";


    @Override
    protected TopicDetailsPresenter createPresenter() {
        return new TopicDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.nsv_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.topic_detail), false, null);
    }

    @Override
    protected void initData() {
        topicid = getIntent().getStringExtra("topicid");
        from = getIntent().getStringExtra("from");
        // The outcome comes back through dealAgreenPermission or dealRefusePermission with a code.
        mPresenter.startRequestLocationPermission(this);
        mPresenter.requestTopicDetails(1, topicid);
        // Both bars are hidden at once here; later, setButton still shows rlHuishou for a topic
        // with the delete mark, even when "from" is set.
        if(from!=null&&from.length()>0){
            rlHuishou.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
        // setData and setPicOrVideo use the adapters created in init, so the details response must
        // be delivered after this call.
        init();
        initListener();
    }

    @Override
    public void dealAgreenPermission(int code) {
        // Only code 1 clears the picture selector's cache directory; other codes do nothing.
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
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Only flag 1 carries a TopicDetailsBean; a success under any other flag is ignored.
        if (flag == 1) {
            loadViewHelper.showContent();
            bean = (TopicDetailsBean) object;
            setData(bean);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // Flags 2 to 5 match the action requests in onClick: 2 delete, 3 return, 4 add to select,
        // 5 recover. An empty response with one of these flags counts as completion, so flag 2
        // closes the screen with result -1 and the others fetch the details again.
        if (flag == 1) {
            loadViewHelper.showEmpty();
        } else if (flag == 2) {
            setResult(-1);
            finish();
        } else if (flag == 3) {
            mPresenter.requestTopicDetails(1, topicid);
        } else if (flag == 4) {
            mPresenter.requestTopicDetails(1, topicid);
        } else if (flag == 5) {
            mPresenter.requestTopicDetails(1, topicid);
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // A retry from the load view repeats the flag 1 details request.
        mPresenter.requestTopicDetails(1, topicid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reject:
                // For status 0 this button deletes (flag 2, which finishes the screen); for any
                // other status it sends the return request with an empty third argument.
                if (bean.getReportTitle().getStatus() == 0) {
                    mPresenter.requestDeleteTopic(2, topicid);
                } else {
                    mPresenter.requestReturnTopic(3, topicid, "");
                }
                break;
            case R.id.iv_join:
                // For status 0 this adds the topic to select (flag 4, then a reload); otherwise it
                // opens EditTopicActivity with the whole bean, and the details reload on return.
                if (bean.getReportTitle().getStatus() == 0) {
                    mPresenter.requestAddToSeletct(4, topicid);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(EditTopicActivity.class, 100, bundle);
                }
                break;
            case R.id.iv_edit:
                // The target depends on status: 0 opens the editor, 1 task release, 2 or 4 task
                // details, and 3 recover task. Any other status does nothing. Only the task
                // details screen is started without request code 100, so returning from it does
                // not reload.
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
            case R.id.iv_fulldelect:
                // Uses the same delete request and flag as the draft reject, so a successful full
                // delete also closes the screen with result -1.
                mPresenter.requestDeleteTopic(2, topicid);
                break;
            case R.id.iv_recover:
                mPresenter.requestRecoverTopic(5, topicid);
                break;
            case R.id.tv_link:
                // "无" is the placeholder shown when there is no link
                if (!tvLink.getText().toString().isEmpty() && !tvLink.getText().toString().equals("无")) {
                    // The displayed link text itself is passed as the URL, with a preview title.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", tvLink.getText().toString());
                    bundle1.putString("name", UIUtils.getString(R.string.preview));
                    readyGo(ContentLookActivity.class, bundle1);
                }
                break;
        }
    }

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
        // Edit, release and recover are all started with code 100, and the details are reloaded
        // regardless of resultCode.
        if (requestCode == 100) {
            mPresenter.requestTopicDetails(1, topicid);
        }
    }

    TopicCommentsListAdapter adapter;
    /**
     * Notes shown in recyclerbjpzsm; setData clears and refills this list only when the response
     * has notes.
     */
    private ArrayList<TopicDetailsBean.NotesBean> listDatas = new ArrayList<>();

    public void init() {
        themeId = R.style.picture_default_style;
        // Pictures and videos each use their own four-column grid manager.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, 1, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, 1, false);
        recyclervideo.setLayoutManager(manager1);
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
        adapter = new TopicCommentsListAdapter(this, listDatas);
        recyclerbjpzsm.setAdapter(adapter);


        // mediaType is fixed at 1, so a tap on the picture grid always opens PictureSelector's
        // external preview over listPic, starting at the tapped position.
        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // The size check prevents listPic.get(position) from running on an empty list.
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    media.getPictureType();
                    int mediaType = 1;
                    switch (mediaType) {
                        case 1:
                            PictureSelector.create(MyTopicDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            PictureSelector.create(MyTopicDetailsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            PictureSelector.create(MyTopicDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });


        // mediaType is fixed at 2, so a tap on the video grid always starts HtmlPlayLookActivity
        // with the tapped item's path as "videoPath".
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                if (listVideo.size() > 0) {
                    LocalMedia media = listVideo.get(position);
                    media.getPictureType();
                    int mediaType = 2;
                    switch (mediaType) {
                        case 1:
                            PictureSelector.create(MyTopicDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            Intent intent = new Intent(MyTopicDetailsActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);
                            break;
                        case 3:
                            PictureSelector.create(MyTopicDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Attachments and buttons are set first, then the notes, title, description, creator, time and
     * special remarks. A null or empty special description shows the have_no string instead.
     */
    public void setData(TopicDetailsBean bean) {
        setPicOrVideo(bean);
        setButton(bean.getReportTitle().getStatus());
        // When there are no notes, the section is hidden; listDatas is only cleared in the
        // non-empty branch.
        if (bean.getNotes() != null && bean.getNotes().size() > 0) {
            listDatas.clear();
            llBjpzsm.setVisibility(View.VISIBLE);
            listDatas.addAll(bean.getNotes());
            adapter.notifyDataSetChanged();
        } else {
            llBjpzsm.setVisibility(View.GONE);
        }
        tvTopictitle.setText(bean.getReportTitle().getF_FullName());
        tvDescribe.setText(bean.getReportTitle().getF_DetailInfo());
        tvName.setText(bean.getReportTitle().getCreatorName());
        tvTime.setText(TimeUtils.TimeStringT(bean.getReportTitle().getF_CreatorTime()));
        if(bean.getReportTitle().getF_SpecialDescription()!=null&&bean.getReportTitle().getF_SpecialDescription().length()>0){
            tvSpecialRemarks.setText(bean.getReportTitle().getF_SpecialDescription());
        }else {
            tvSpecialRemarks.setText(UIUtils.getString(R.string.have_no));
        }

    }

    /**
     * The delete mark is read from the bean field, which loadSuccess assigns before calling
     * setData. A marked topic hides the bottom bar and shows the recycle bar, with each of its two
     * buttons gated by the menu list. An unmarked topic hides the recycle bar and shows the bottom
     * bar unless "from" is set. Only status 0 changes the icons and rows, so other statuses keep
     * the layout's defaults.
     */
    public void setButton(int status) {
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppTopicMenuBean();
        if (bean.getReportTitle().isF_DeleteMark()) {
            llBottom.setVisibility(View.GONE);
            rlHuishou.setVisibility(View.VISIBLE);
            // The check is a substring search on the text form of the whole menu list, so the code
            // matches wherever it appears in that text.
            if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10027")) {
                llFulldelect.setVisibility(View.VISIBLE);
            } else {
                llFulldelect.setVisibility(View.GONE);
            }
            if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10028")) {
                llRecover.setVisibility(View.VISIBLE);
            } else {
                llRecover.setVisibility(View.GONE);
            }
        } else {
            if (from == null || from.length() == 0) {
                llBottom.setVisibility(View.VISIBLE);
            }
            rlHuishou.setVisibility(View.GONE);

        }
        if (status == 0) {//草稿箱
            ivReject.setImageResource(R.mipmap.bg_delete);
            ivJoin.setImageResource(R.mipmap.bg_join_question_bank);
            ivEdit.setImageResource(R.mipmap.bg_edit);
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            llThree.setVisibility(View.VISIBLE);
        }
    }

    public void setPicOrVideo(TopicDetailsBean details) {
        // The lists and the link are reset first, so a reload replaces the previous attachments
        // instead of adding to them.
        listPic.clear();
        listVideo.clear();
        link = "";
        List<TopicDetailsBean.AttachmentsBean> beans = details.getAttachments();
        if (beans != null && beans.size() > 0) {
            for (TopicDetailsBean.AttachmentsBean bean : beans) {
                // Type 0 is a video. Its URL is used as is when it contains "http" and is prefixed
                // with the preview address otherwise, while the play image is always prefixed.
                // Types other than 0, 2 and 4 are skipped.
                if (bean.getF_Type() == 0) {
                    LocalMedia media = new LocalMedia();
                    if (bean.getF_Url().contains("http")) {
                        media.setPath(bean.getF_Url());
                    } else {
                        media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_Url());
                    }
                    media.setPlaypath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // The 1000L literal makes the product a long, so a length of 90 becomes 90000
                    // without int overflow.
                    media.setDuration(bean.getLength() * 1000L);

                    listVideo.add(media);
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (bean.getF_Type() == 2) {

                    // Type 2 is a picture, and its URL is always prefixed with the preview
                    // address.
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_Url());
                    media.setPictureType("1");
                    listPic.add(media);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();
                } else if (bean.getF_Type() == 4) {
                    // With several type 4 entries, the last one wins.
                    link = bean.getF_Url();

                }
            }
        } else {
            // The checks below set both visibilities again from the list sizes, so their result
            // decides what is shown in every case.
            llPicture.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
        }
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
        // Without a type 4 attachment, the have_no string is shown in place of a link.
        if (link != null && link.length() > 0) {
            tvLink.setText(link);
        } else {
            tvLink.setText(UIUtils.getString(R.string.have_no));
        }
    }

    @Override
    public void onBackPressed() {
        setResult(-1);
        super.onBackPressed();
        // super.onBackPressed already finishes the activity. The result is set before it, so
        // the caller receives RESULT_OK.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once super.onCreate has run.
        ButterKnife.bind(this);
    }

}
