/*
 * Shows one topic fetched by its id and offers actions that depend on the topic's status. initData
 * reads the intent extras and asks the presenter for details with flag 1. The presenter answers
 * through loadSuccess, loadEmpty and loadFail. setData then fills the picture and video grids, the
 * link, the notes list and the text fields, and setButton chooses icons and visible action slots
 * from the status, the delete mark and menu codes cached in LoginContext. Confirmed clicks send
 * presenter requests with flags 2 to 5, whose results either reload or finish. Other clicks open
 * screens with request code 100, and returning from them reloads.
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
import com.raltatec.crydcb.ui.act.myroom.DialogAdoptCallBack;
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
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailsActivity extends BaseActivity<TopicDetailsPresenter> implements TopicDetailsView {
    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null until that call has
     * run.
     */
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
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_topictitle)
    TextView tvTopictitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;
    @BindView(R.id.recyclerbjpzsm)
    RecyclerView recyclerbjpzsm;
    @BindView(R.id.ll_bjpzsm)
    LinearLayout llBjpzsm;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_reject)
    ImageView ivReject;
    @BindView(R.id.iv_join)
    ImageView ivJoin;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    /**
     * Holds the last details loaded with flag 1; onClick and setButton read its status and delete
     * mark.
     */
    TopicDetailsBean bean;
    /**
     * Holds the topic id from the intent; every presenter request in this class passes it.
     */
    String topicid;
    TopicCommentsListAdapter adapter;
    private GridImageAdapter adapterpic;
    private GridImageAdapter adaptervideo;
    /**
     * 最大照片数目
     */
    private int maxSelectNum = 9;
    /**
     * Both lists are handed to the grid adapters in init and again on each load; setPicOrVideo
     * clears and refills them.
     */
    List<LocalMedia> listPic = new ArrayList<>();
    List<LocalMedia> listVideo = new ArrayList<>();
    /**
     * Holds the URL of a type 4 attachment, reset to empty at the start of each setPicOrVideo.
     */
    String link = "";
    /**
     * Holds an intent extra; "0" or "2" selects the topic title in initData and hides the third
     * slot for status 1 in setButton.
     */
    String isbaoti;
    /**
     * The same list object is given to the notes adapter, so setData changes it in place and then
     * notifies the adapter.
     */
    private ArrayList<TopicDetailsBean.NotesBean> listDatas = new ArrayList<>();
    /**
     * 主题
     */
    private int themeId;
    /**
     * When this intent extra is non-empty, setButton hides both action bars.
     */
    String from = "";

    @Override
    protected TopicDetailsPresenter createPresenter() {
        // Passes this activity as the view, so presenter results come back through the load
        // callbacks below.
        return new TopicDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    @Override
    protected int getLoadViewId() {
        // The load helper switches this content view between content, error and empty states.
        return R.id.nsv_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.subject_matter_details), false, null);
    }

    @Override
    protected void initData() {
        // Any of these three extras may be null; later code checks isbaoti and from for null
        // before using them.
        topicid = getIntent().getStringExtra("topicid");
        from = getIntent().getStringExtra("from");
        isbaoti = getIntent().getStringExtra("isbaoti");
        // isbaoti "0" or "2" gives the topic title; any other value, including null, gives the
        // selection title. tv_title comes from the base class and may be null.
        if (isbaoti != null && isbaoti.equals("0") || isbaoti != null && isbaoti.equals("2")) {
            if (tv_title != null) {
                tv_title.setText(UIUtils.getString(R.string.topic_detail));
            }
        } else {
            if (tv_title != null) {
                tv_title.setText(UIUtils.getString(R.string.select_detail));
            }
        }
        // The outcome of this permission request arrives in dealAgreenPermission or
        // dealRefusePermission.
        mPresenter.startRequestLocationPermission(this);
        // Flag 1 marks the details request; loadSuccess and loadEmpty only render or show empty
        // for this flag.
        mPresenter.requestTopicDetails(1, topicid);
        init();
        // Registers the click handlers; this needs the ButterKnife views to be bound already.
        initListener();
    }

    @Override
    public void dealAgreenPermission(int code) {
        // Only code 1 clears the picture selector's cache directory; other codes do nothing here.
        if (code == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }

    @Override
    public void loadStart(Object from, int flag) {

    }


    @Override
    public void loadFail(Object from, int flag) {
        // Any failed request, including the action requests with flags 2 to 7, switches the page
        // to the error view.
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object from, int flag) {
        // Only flag 1 carries data; a success reported with any other flag is ignored here.
        if (flag == 1) {
            loadViewHelper.showContent();
            bean = (TopicDetailsBean) from;
            setData(bean);
        }
    }

    @Override
    public void loadEmpty(Object from, int flag) {
        // An empty result also means an action finished with no payload. Flag 2 (delete) closes
        // the screen with RESULT_OK. Flags 3, 4 and 5 show a toast and reload the details. Flag 6
        // starts a return with an empty comment under flag 3, and flag 7 adds to the selection
        // under flag 4, so both end on the reload path.
        if (flag == 1) {
            loadViewHelper.showEmpty();
        } else if (flag == 2) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (flag == 3 || flag == 4 || flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            mPresenter.requestTopicDetails(1, topicid);
        } else if (flag == 6) {
            mPresenter.requestReturnTopic(3, topicid, "");
        } else if (flag == 7) {
            mPresenter.requestAddToSeletct(4, topicid);
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // After the base retry handling, it repeats the flag 1 details request.
        mPresenter.requestTopicDetails(1, topicid);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reject:
                // The reject button depends on status: 0 deletes after a confirm, 1 and 2 return
                // after two dialogs, and any other status such as 3 or 4 only shows the
                // not-returnable toast.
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
                            // In the second dialog, left sends a return with an empty comment and
                            // right sends the typed content. Both use flag 3, so success reloads
                            // the details.
                            DialogUtils.showAdoptDialog(TopicDetailsActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                                @Override
                                public void left() {
                                    mPresenter.requestReturnTopic(3, topicid, "");
                                }

                                @Override
                                public void right(String content) {
                                    mPresenter.requestReturnTopic(3, topicid, content);

                                }
                            });
                        }
                    });
                } else if (bean.getReportTitle().getStatus() == 1) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn), new DialogTipBack() {
                        @Override
                        public void sure() {
                            DialogUtils.showAdoptDialog(TopicDetailsActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                                @Override
                                public void left() {
                                    mPresenter.requestReturnTopic(3, topicid, "");
                                }

                                @Override
                                public void right(String content) {
                                    mPresenter.requestReturnTopic(3, topicid, content);

                                }
                            });
                        }
                    });
                } else {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.not_return));
                }
                break;
            case R.id.iv_join:
                // For status 0 the join button adds the topic to the selection under flag 4. For
                // every other status it opens the editor with the whole bean.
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
                    // Request code 100 makes onActivityResult reload the details on return.
                    readyGoForResult(EditTopicActivity.class, 100, bundle);
                }
                break;
            case R.id.iv_edit:
                // The edit button maps status to a screen: 0 goes to the editor, 1 to task
                // release, 2 or 4 to task details, and 3 to recover task. Any other status does
                // nothing.
                if (bean.getReportTitle().getStatus() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(EditTopicActivity.class, 100, bundle);
                } else if (bean.getReportTitle().getStatus() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(TaskReleaseActivity.class, 100, bundle);
                } else if (bean.getReportTitle().getStatus() == 2 || bean.getReportTitle().getStatus() == 4) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("taskid", bean.getReportTitle().getTaskId());
                    bundle2.putString("where", "topicdetailsactivity");
                    // This screen is opened without a request code, so returning from it does not
                    // reload.
                    readyGo(TaskDetailsActivity.class, bundle2);
                } else if (bean.getReportTitle().getStatus() == 3) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("taskid", bean.getReportTitle().getTaskId());
                    readyGoForResult(RecoverTaskActivity.class, 100, bundle3);
                }

                break;
            case R.id.iv_fulldelect:
                // Full delete uses flag 2, the same as delete from the reject button, so success
                // closes the screen.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTopic(2, topicid);
                    }
                });
                break;
            case R.id.iv_recover:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Flag 5 makes a successful recover reload the details, which refreshes
                        // the delete-mark bar.
                        mPresenter.requestRecoverTopic(5, topicid);
                    }
                });
                break;
            case R.id.tv_link:
                // Does nothing when the link text is empty or equals the literal 无; any other text
                // opens a preview with that text as the URL.
                if (tvLink.getText().toString().isEmpty() || tvLink.getText().toString().equals("无")) {
                    // 没有链接，不打开预览
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", tvLink.getText().toString());
                    bundle.putString("name", UIUtils.getString(R.string.preview));
                    readyGo(ContentLookActivity.class, bundle);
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
        // Reloads for request code 100 whatever the result code, so a cancelled edit also
        // refreshes the page.
        if (requestCode == 100) {
            mPresenter.requestTopicDetails(1, topicid);
        }
    }

    public void init() {
        //主题
        themeId = R.style.picture_default_style;
        // The picture grid and the video grid each use four columns.
        FullyGridLayoutManager managerPic = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(managerPic);
        FullyGridLayoutManager managerVideo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(managerVideo);
        //照片
        adapterpic = new GridImageAdapter(this, null);
        adapterpic.setList(listPic);
        // Both adapters get the limit of 9 stored in maxSelectNum.
        adapterpic.setSelectMax(maxSelectNum);
        adapterpic.setType(0);
        recyclerpicture.setAdapter(adapterpic);
        //视频
        adaptervideo = new GridImageAdapter(this, null);
        adaptervideo.setList(listVideo);
        adaptervideo.setSelectMax(maxSelectNum);
        adaptervideo.setType(0);
        recyclervideo.setAdapter(adaptervideo);
        //批注及驳回意见
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerbjpzsm.setLayoutManager(layoutmanager);
        adapter = new TopicCommentsListAdapter(this, listDatas);
        recyclerbjpzsm.setAdapter(adapter);
        // Tapping a picture tile opens the external preview of the whole picture list, starting at
        // the tapped position; the size check skips the preview when the list is empty.
        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    media.getPictureType();
                    int mediaType = 1;

                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TopicDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(TopicDetailsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TopicDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Tapping a video tile opens HtmlPlayLookActivity with the tile's path, which
        // setPicOrVideo takes from the stream URL when there is one.
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (listVideo.size() > 0) {
                    LocalMedia media = listVideo.get(position);
                    media.getPictureType();
                    int mediaType = 2;
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TopicDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            Intent intent = new Intent(TopicDetailsActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TopicDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    public void setData(TopicDetailsBean bean) {
        // Attachments and buttons are set first; the notes and text fields follow.
        setPicOrVideo(bean);
        setButton(bean.getReportTitle().getStatus());
        // Non-empty notes replace the shared list and show the section. Null or empty notes hide
        // the section and leave the old list contents in place.
        if (bean.getNotes() != null && bean.getNotes().size() > 0) {
            listDatas.clear();
            llBjpzsm.setVisibility(View.VISIBLE);
            listDatas.addAll(bean.getNotes());
            adapter.notifyDataSetChanged();
        } else {
            llBjpzsm.setVisibility(View.GONE);
        }
        tvTopictitle.setText(bean.getReportTitle().getF_FullName());
        // A null or empty description shows the have_no string; the special remarks below use the
        // same fallback.
        if (bean.getReportTitle().getF_DetailInfo() != null && bean.getReportTitle().getF_DetailInfo().length() != 0) {
            tvDescribe.setText(bean.getReportTitle().getF_DetailInfo());
        } else {
            tvDescribe.setText(UIUtils.getString(R.string.have_no));
        }
        tvName.setText(bean.getReportTitle().getCreatorName());
        // The creation time goes through TimeUtils.TimeStringT before it is displayed.
        tvTime.setText(TimeUtils.TimeStringT(bean.getReportTitle().getF_CreatorTime()));
        if (bean.getReportTitle().getF_SpecialDescription() != null && bean.getReportTitle().getF_SpecialDescription().length() > 0) {
            tvSpecialRemarks.setText(bean.getReportTitle().getF_SpecialDescription());
        } else {
            tvSpecialRemarks.setText(UIUtils.getString(R.string.have_no));
        }
    }

    public void setButton(int status) {
        // A non-empty from hides both the recycle bar and the bottom bar and skips every menu-code
        // check.
        if (from != null && from.length() > 0) {
            rlHuishou.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        } else {
            // Each code check below looks for the code inside the string form of this menu list. A
            // code counts as present if its digits appear anywhere in that text.
            List<AppMenuBean> appMenuBeanList = LoginContext.getAppTopicMenuBean();
            // For a topic with the delete mark, the recycle bar replaces the bottom bar. Its
            // full-delete and recover buttons need codes 10027 and 10028. The status icons below
            // are still set even though the bottom bar is hidden.
            if (bean.getReportTitle().isF_DeleteMark()) {
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.VISIBLE);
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
                llBottom.setVisibility(View.VISIBLE);
                rlHuishou.setVisibility(View.GONE);
            }
            // Status 0 shows delete, join and edit icons; the three slots need codes 10021, 10022
            // and 10023.
            if (status == 0) {
                ivReject.setImageResource(R.mipmap.bg_delete);
                ivJoin.setImageResource(R.mipmap.bg_join_question_bank);
                ivEdit.setImageResource(R.mipmap.bg_edit);
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10021")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10022")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10023")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }
            } else if (status == 1) {
                // Status 1 shows return, edit and assignment icons; the slots need codes 10024,
                // 10023 and 10025.
                ivReject.setImageResource(R.mipmap.bg_selecttopic_return);
                ivJoin.setImageResource(R.mipmap.bg_edit);
                ivEdit.setImageResource(R.mipmap.bg_task_assignment);
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10024")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10023")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10025")) {
                    // Even when code 10025 is present, isbaoti "0" or "2" keeps the third slot
                    // hidden.
                    if (isbaoti != null && isbaoti.equals("0") || isbaoti != null && isbaoti.equals("2")) {
                        llThree.setVisibility(View.GONE);
                    } else {
                        llThree.setVisibility(View.VISIBLE);
                    }
                } else {
                    llThree.setVisibility(View.GONE);
                }
            } else if (status == 2 || status == 4) {
                // For status 2 or 4 the first two slots are always hidden; the third, showing the
                // task view icon, needs code 10026.
                ivReject.setImageResource(R.mipmap.bg_selecttopic_return);
                ivJoin.setImageResource(R.mipmap.bg_edit);
                ivEdit.setImageResource(R.mipmap.bg_task_look);
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10026")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }
            } else if (status == 3) {
                // Status 3 uses the assign-again icon, with codes 10024, 10023 and 10029. A status
                // outside 0 to 4 leaves the icons and slots as they were.
                ivReject.setImageResource(R.mipmap.bg_selecttopic_return);
                ivJoin.setImageResource(R.mipmap.bg_edit);
                ivEdit.setImageResource(R.mipmap.bg_task_assignment_agin);
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10024")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10023")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10029")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setPicOrVideo(TopicDetailsBean topicBean) {
        // Clearing here means a reload shows only the new attachments and never duplicates earlier
        // ones.
        listPic.clear();
        listVideo.clear();
        link = "";
        List<TopicDetailsBean.AttachmentsBean> beans = topicBean.getAttachments();
        if (beans != null && beans.size() > 0) {
            for (TopicDetailsBean.AttachmentsBean bean : beans) {
                // Type 0 becomes a video, type 2 a picture and type 4 the link; any other type is
                // skipped.
                if (bean.getF_Type() == 0) {
                    LocalMedia media = new LocalMedia();
                    // Uses the stream URL when it is non-empty and falls back to the source URL
                    // otherwise.
                    if(bean.getF_Stream_Url()!=null&&bean.getF_Stream_Url().length()>0) {
                        media.setPath(bean.getF_Stream_Url());
                    }else {
                        media.setPath(bean.getF_Source_Url());
                    }
                    media.setPlaypath(bean.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // Converts the length from seconds to milliseconds with a long multiply; for
                    // example, 12 becomes 12000.
                    media.setDuration(bean.getLength() * 1000L);
                    listVideo.add(media);
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (bean.getF_Type() == 2) {
                    LocalMedia media = new LocalMedia();
                    // Uses the thumbnail when it is non-empty and falls back to the source URL
                    // otherwise.
                    if(bean.getNormalThumbnial()!=null&&bean.getNormalThumbnial().length()>0){
                        media.setPath(bean.getNormalThumbnial());
                    }else {
                        media.setPath(bean.getF_Source_Url());
                    }

                    media.setPictureType("1");
                    listPic.add(media);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();
                } else if (bean.getF_Type() == 4) {
                    // If there are several type 4 links, the last one wins. link is reset on each
                    // load, so a reload with no link shows none.
                    link = bean.getF_Url();
                }
            }
        } else {
            // With no attachments both sections are hidden. The checks below agree with this
            // because both lists were just cleared.
            llPicture.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
        }
        // Visibility comes from what the loop added, so a list with only links hides both media
        // sections.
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
        // An empty link shows the have_no string instead of blank text.
        if (link != null && link.length() > 0) {
            tvLink.setText(link);
        } else {
            tvLink.setText(UIUtils.getString(R.string.have_no));
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before super.onBackPressed, which already finishes the activity, so the
        // caller gets OK on back in every case; the extra finish is redundant.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after super.onCreate has run.
        ButterKnife.bind(this);

    }
}
