/*
 * Shows the details of one clue, loaded by CluesDetailsPresenter, and the action buttons for it.
 * Each presenter call carries a method code that comes back through loadSuccess, loadEmpty or
 * loadFail: 1 loads the detail, 5 loads the user list, 2 deletes, 3 uses and 4 rejects the clue. A
 * finished 2, 3 or 4 reports success, sets RESULT_OK and closes the screen. The "ismy" extra picks
 * the creator layout and the clue's F_Status picks which buttons show. In both of these, a tap on
 * the same button can do a different thing. Edits run in EditCluesActivity under request code 100,
 * and the detail is fetched again when it returns.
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
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.newsclues.CluesDetailBean;
import com.raltatec.crydcb.bean.newstopics.TopicDetailsBean;
import com.raltatec.crydcb.bean.taskcenter.UserListBean;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.newsclues.editclues.EditCluesActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayLookActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.newstopics.topicdetails.TopicCommentsListAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:线索详情界面
 */
public class CluesDetailsActivity extends BaseActivity<CluesDetailsPresenter> implements CluesDetailsView {
    /**
     * In creator mode with status 0, setButton gives this button the join-topic icon and onClick
     * runs the use-clue flow. Otherwise it opens the editor.
     */
    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    /**
     * In creator mode with status 0 this button deletes the clue (code 2). Otherwise it starts the
     * use-clue flow (code 3).
     */
    @BindView(R.id.iv_reject)
    ImageView ivReject;
    /**
     * In creator mode with status 0 this button opens the editor. Otherwise it asks to reject the
     * clue (code 4).
     */
    @BindView(R.id.iv_join)
    ImageView ivJoin;
    @BindView(R.id.tv_topictitle)
    TextView tvTopictitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.recyclerbjpzsm)
    RecyclerView recyclerbjpzsm;
    @BindView(R.id.iv_fulldelect)
    ImageView ivFulldelect;
    @BindView(R.id.ll_fulldelect)
    LinearLayout llFulldelect;
    @BindView(R.id.ll_recover)
    LinearLayout llRecover;
    @BindView(R.id.iv_recover)
    ImageView ivRecover;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.iv_four)
    ImageView ivFour;

    @BindView(R.id.ll_magin)
    LinearLayout llMagin;
    @BindView(R.id.ll_one)
    LinearLayout llOne;

    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.ll_bjpzsm)
    LinearLayout llBjpzsm;
    @BindView(R.id.tv_xxlaiyuan)
    TextView tvXxlaiyuan;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;

    @BindView(R.id.tv_link)
    TextView tvLink;


    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.rl_huishou)
    LinearLayout rlHuishou;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.v_pic)
    View vPic;
    /**
     * Passed to both grid adapters as their selection limit. This screen only shows attachments
     * and never picks new ones.
     */
    private int maxSelectNum = 9;
    /**
     * Shared with the adapters through setList. setPicOrVideo rebuilds both lists, and the item
     * click handlers index into them by adapter position.
     */
    List<LocalMedia> listPic = new ArrayList<>();
    List<LocalMedia> listVideo = new ArrayList<>();

    /**
     * Holds the URL of the last type-4 attachment, or "" when there is none. Reset on every detail
     * load.
     */
    String link = "";
    /**
     * Any non-empty "from" extra hides both bottom bars. The bars are hidden once in initData and
     * again in setData, because setButton may make them visible.
     */
    String from = "";
    private GridImageAdapter adapterpic;
    private GridImageAdapter adaptervideo;
    /**
     * Style used for the full-screen picture preview.
     */
    private int themeId;
    String clueId;
    /**
     * A non-empty value switches setButton and onClick to the creator variants.
     */
    String ismy;


    @Override
    protected CluesDetailsPresenter createPresenter() {
        return new CluesDetailsPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_clues_details;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.nsv_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.clues_detail), false, null);
    }

    @Override
    protected void initData() {
        // The extras must be read before the requests below, because clueId is the key for every
        // presenter call in this screen.
        clueId = getIntent().getStringExtra("clueId");
        from = getIntent().getStringExtra("from");
        ismy = getIntent().getStringExtra("ismy");
        // A granted request code 1 clears the picture selector cache in dealAgreenPermission.
        mPresenter.startRequestLocationPermission(this);
        mPresenter.requestCluesDetail(1, clueId);
        // Fills the candidate auditors (code 5). An empty list leaves the use-clue flow to send
        // notifiedusers without asking.
        mPresenter.requestUserList(5, "");
        // Hides the bars now so they don't flash before the detail arrives. setData applies the
        // same rule again after setButton.
        if (from != null && from.length() > 0) {
            rlHuishou.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
        init();
        initListener();
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 has work to do: it wipes PictureSelector's cache directory for this
        // context.
        if (requestCode == 1) {

            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    @Override
    public void loadStart(Object call, int methodCode) {

    }

    @Override
    public void loadFail(Object msg, int stateCode) {
        // Every failure shows the error view, whatever its state code. Even a failed delete, use
        // or reject lands here.
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object baseBean, int methodCode) {
        // The result object is cast by method code, so a code must always pair with the same
        // result type. Code 1 is a CluesDetailBean and code 5 is a List of UserListBean.
        if (methodCode == 1) {
            loadViewHelper.showContent();
            bean = (CluesDetailBean) baseBean;
            setData(bean);

        } else if (methodCode == 5) {
            // The cast is unchecked. A wrong element type would fail later, inside initDatas.
            List<UserListBean> userlistBeans = (List<UserListBean>) baseBean;
            initDatas(userlistBeans);

        }
    }

    @Override
    public void loadEmpty(Object baseBean, int resultCode) {
        // An empty detail shows the empty view. For codes 2, 3 and 4 an empty body is how the
        // presenter reports a finished action, so the screen closes with RESULT_OK.
        if (resultCode == 1) {
            loadViewHelper.showEmpty();
        } else if (resultCode == 2 || resultCode == 3 || resultCode == 4) {
            // The toast and RESULT_OK come before finish, so the caller sees the change.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }


    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry fetches only the detail. The user list from initData is not asked for again.
        mPresenter.requestCluesDetail(1, clueId);
    }

    /**
     * 获取下一步审核人
     */

    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();

    /**
     * Set on each successful code-1 load. The edit, reject and join branches read its status, so
     * they need the detail to have loaded first.
     */
    CluesDetailBean bean;

    /**
     * Appends and never clears, so each code-5 result adds its users to any already held. With
     * three users, three beans are added in the same order.
     */
    private void initDatas(List<UserListBean> userlistBeans) {
        for (int i = 0; i < userlistBeans.size(); i++) {
            NextStepAuditorsBean dimensionSelectBean = new NextStepAuditorsBean();
            dimensionSelectBean.setF_RealName(userlistBeans.get(i).getText());
            dimensionSelectBean.setF_Id(userlistBeans.get(i).getId());
            nextStepAuditorsBeans.add(dimensionSelectBean);
        }

    }


    @Override
    public void onClick(View v) {
        // The outcome of a tap depends on the view id and, for edit, reject, join and recover,
        // also on ismy and the clue status. That matches the icons that setButton assigns.
        switch (v.getId()) {
            case R.id.iv_edit:
                // Creator with a status-0 clue: confirm, then pick auditors if there are any, and
                // send use-clue (code 3).
                if (ismy != null && ismy.length() > 0 && bean.getClue().getF_Status() == 0) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_add_clues), new DialogTipBack() {
                        @Override
                        public void sure() {

                            // With candidates, the ids picked in the dialog replace notifiedusers
                            // before the request. Cancel sends nothing.
                            if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                DialogUtils.showTopicSelectPeopleDialog(CluesDetailsActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                    @Override
                                    public void cancel() {

                                    }

                                    @Override
                                    public void sure(String mIds) {
                                        // The ids are kept in the field, so a later call in this
                                        // screen that skips the dialog reuses the last choice.
                                        notifiedusers = mIds;
                                        mPresenter.requestUseClues(3, clueId, notifiedusers);

                                    }

                                });
                            } else {
                                // With no candidates the request goes out with the current
                                // notifiedusers, which is "" unless a dialog set it earlier.
                                mPresenter.requestUseClues(3, clueId, notifiedusers);
                            }


                        }
                    });
                    // This break ends the case, so the editor launch below runs only outside the
                    // creator status-0 case.
                    break;
                }
                // The whole detail bean goes to the editor, and request code 100 makes
                // onActivityResult reload the detail when it returns.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                readyGoForResult(EditCluesActivity.class, 100, bundle);
                break;

            case R.id.tv_link:
                // Does nothing when the text is empty or is the literal "无". Otherwise the shown
                // text is opened as a URL in ContentLookActivity.
                if (tvLink.getText().toString().isEmpty() || tvLink.getText().toString().equals("无"))
                    return;
                Bundle b = new Bundle();
                b.putString("url", tvLink.getText().toString());
                b.putString("name", UIUtils.getString(R.string.preview));
                readyGo(ContentLookActivity.class, b);
                break;

            case R.id.iv_reject:
                // The creator deletes a status-0 clue. In every other case this button runs the
                // use-clue flow.
                if (ismy != null && ismy.length() > 0) {
                    if (bean.getClue().getF_Status()==0) {
                        DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_clues), new DialogTipBack() {
                            @Override
                            public void sure() {
                                mPresenter.requestDeleteClues(2, clueId);
                            }
                        });
                        break;
                    }

                }
                // The same confirm, auditor pick and code-3 request as the edit button's creator
                // path.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_use_clues), new DialogTipBack() {
                    @Override
                    public void sure() {
                        if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                            DialogUtils.showTopicSelectPeopleDialog(CluesDetailsActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void sure(String mIds) {
                                    notifiedusers = mIds;
                                    mPresenter.requestUseClues(3, clueId, notifiedusers);

                                }

                            });
                        } else {
                            mPresenter.requestUseClues(3, clueId, notifiedusers);
                        }
                    }
                });
                break;
            case R.id.iv_join:
                // The creator edits a status-0 clue. In every other case the button asks to reject
                // it (code 4).
                if (ismy != null && ismy.length() > 0) {
                    if (bean.getClue().getF_Status() == 0) {
                        Bundle editBundle = new Bundle();
                        editBundle.putSerializable("bean", bean);
                        readyGoForResult(EditCluesActivity.class, 100, editBundle);
                        break;
                    }

                }
                // Once a rejection is confirmed, loadEmpty closes the screen.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_notuse_clues), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestNotUseClues(4, clueId);

                    }
                });
                break;

            case R.id.iv_fulldelect:
                //彻底删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_clues), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteClues(2, clueId);

                    }
                });
                break;
            // Both the full-delete button and this one confirm first and send code 2.
            case R.id.iv_recover:
                //恢复
                if (ismy != null && ismy.length() > 0) {
                    // In creator mode, restoring goes through the editor. Otherwise it runs the
                    // use-clue flow as the reject button does.
                    Bundle recoverBundle = new Bundle();
                    recoverBundle.putSerializable("bean", bean);
                    readyGoForResult(EditCluesActivity.class, 100, recoverBundle);
                    break;
                }
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_use_clues), new DialogTipBack() {
                    @Override
                    public void sure() {
                        if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                            DialogUtils.showTopicSelectPeopleDialog(CluesDetailsActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void sure(String mIds) {
                                    notifiedusers = mIds;
                                    mPresenter.requestUseClues(3, clueId, notifiedusers);

                                }

                            });
                        } else {
                            mPresenter.requestUseClues(3, clueId, notifiedusers);
                        }
                    }
                });
                break;

            // The same delete confirm as the full-delete button, reached from the bottom bar.
            case R.id.iv_four:
                //彻底删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_clues), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteClues(2, clueId);

                    }
                });
                break;
        }
    }

    /**
     * Only these seven views are wired. Picture and video taps go through the adapter listeners
     * set in init.
     */
    private void initListener() {
        ivReject.setOnClickListener(this);
        ivJoin.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivFulldelect.setOnClickListener(this);
        ivFour.setOnClickListener(this);
        ivRecover.setOnClickListener(this);
        tvLink.setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the editor reloads the detail, whatever its result code. setData then
        // redraws the status buttons.
        if (requestCode == 100) {
            mPresenter.requestCluesDetail(1, clueId);
        }
    }


    public void init() {
        themeId = R.style.picture_default_style;
        // Both media grids use four columns laid out vertically.
        FullyGridLayoutManager managerpic = new FullyGridLayoutManager(CluesDetailsActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(managerpic);


        FullyGridLayoutManager managervideo = new FullyGridLayoutManager(CluesDetailsActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(managervideo);

        // Each adapter keeps listPic or listVideo as its data, so clearing and refilling those
        // lists in setPicOrVideo changes what the grids show.
        adapterpic = new GridImageAdapter(CluesDetailsActivity.this, null);
        adapterpic.setList(listPic);
        adapterpic.setSelectMax(maxSelectNum);
        adapterpic.setType(0);
        recyclerpicture.setAdapter(adapterpic);


        adaptervideo = new GridImageAdapter(CluesDetailsActivity.this, null);
        adaptervideo.setList(listVideo);
        adaptervideo.setSelectMax(maxSelectNum);
        adaptervideo.setType(0);
        recyclervideo.setAdapter(adaptervideo);


        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerbjpzsm.setLayoutManager(layoutmanager);
        // The note list is shown by TopicCommentsListAdapter over listDatas.
        adapter = new TopicCommentsListAdapter(this, listDatas);
        recyclerbjpzsm.setAdapter(adapter);

        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // The position indexes straight into listPic, the same list the adapter shows. The
                // size check skips taps when it is empty.
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    media.getPictureType();
                    // 图片列表固定按图片预览
                    int mediaType = 1;
                    // With mediaType set to 1, the preview opens over the whole listPic, starting
                    // at the tapped picture.
                    switch (mediaType) {
                        case 1:
                            // 预览图片

                            PictureSelector.create(CluesDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(CluesDetailsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(CluesDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });


        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // A video tap uses the tapped item's path, which is the stream URL or else the
                // source URL chosen in setPicOrVideo.
                if (listVideo.size() > 0) {
                    LocalMedia media = listVideo.get(position);
                    media.getPictureType();
                    // 视频列表固定按视频播放
                    int mediaType = 2;
                    switch (mediaType) {
                        case 1:
                            // 预览图片

                            PictureSelector.create(CluesDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            Intent intent = new Intent(CluesDetailsActivity.this, HtmlPlayLookActivity.class);
                            // HtmlPlayLookActivity reads the path from the "videoPath" extra.
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);


                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(CluesDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    TopicCommentsListAdapter adapter;


    /**
     * Attachments come first and the buttons next. The "from" rule runs after setButton so it can
     * override any bar setButton showed. Then the text fields are filled.
     */
    public void setData(CluesDetailBean detailBean) {


        setPicOrVideo(detailBean);
        setButton(detailBean.getClue().getF_Status());
        if (from != null && from.length() > 0) {
            rlHuishou.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
//设置标题详情 回复有关的控件
        tvTopictitle.setText(detailBean.getClue().getF_FullName());

        // A null or empty description shows the have_no string.
        if (detailBean.getClue().getF_DetailInfo() == null || detailBean.getClue().getF_DetailInfo().length() == 0) {
            tvDescribe.setText(UIUtils.getString(R.string.have_no));

        } else {
            tvDescribe.setText(detailBean.getClue().getF_DetailInfo());

        }


        tvName.setText(detailBean.getClue().getCreatorName());
        // The creation time is formatted by TimeUtils.TimeStringT.
        tvTime.setText(TimeUtils.TimeStringT(detailBean.getClue().getF_CreatorTime()));
        tvAddress.setText(detailBean.getClue().getF_Address());

        // A null source shows have_no, but an empty string is shown as it is. Source type values
        // outside 1 to 5 leave tvLaiyuan as it was.
        tvXxlaiyuan.setText(detailBean.getClue().getF_Source() == null ? UIUtils.getString(R.string.have_no) : detailBean.getClue().getF_Source());
        //1:热线；2：公众号；3：大数据；4：app爆料；5：个人
        if (detailBean.getClue().getF_SourceType().equals("1")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.hotline));
        } else if (detailBean.getClue().getF_SourceType().equals("2")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.public_number));
        } else if (detailBean.getClue().getF_SourceType().equals("3")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.big_news_data));
        } else if (detailBean.getClue().getF_SourceType().equals("4")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.app_explosive));
        } else if (detailBean.getClue().getF_SourceType().equals("5")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.personal));
        }
    }

    /**
     * The comma-free id string from the auditor dialog, sent with every use-clue request. It stays
     * "" until a selection is made.
     */
    String notifiedusers = "";

    /**
     * Sets bar visibility and icons from the status and mode. Status values other than 0, 1 and 2
     * change nothing, so the previous layout stays.
     */
    public void setButton(int F_Status) {
        // Read from LoginContext on each call. The checks below test whether its toString contains
        // a given id.
        List<AppMenuBean> appmenubean = LoginContext.getAppCluesMenuBean();
        // Creator mode ignores the menu ids. The bottom bar shows only for status 0 and the
        // recycle bar only for status 2.
        if (ismy != null && ismy.length() > 0) {


            //创建状态
            if (F_Status == 0) {


                // llFour is hidden here, so the creator gets only the three reassigned buttons.
                llBottom.setVisibility(View.VISIBLE);
                llFour.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.GONE);
                //取代了待处理
                ivReject.setImageResource(R.mipmap.bg_delete);

                //取代了已阅
                ivJoin.setImageResource(R.mipmap.bg_edit);

                //取代了收藏
                ivEdit.setImageResource(R.mipmap.bg_join_topic);
            }
            //公开状态
            if (F_Status == 1) {


                // A public clue shows no actions in either mode.
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.GONE);

            }
            //回收状态
            if (F_Status == 2) {

                // The recycle bar is shown with llRecover hidden, so the creator gets only the
                // full-delete option there.
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.VISIBLE);

                llRecover.setVisibility(View.GONE);
            }

        } else {
            //创建状态
            if (F_Status == 0) {
                // For others, each of the four slots shows only when the menu text contains its
                // id: 10233 for llOne, 10234 for llTwo, 10232 for llThree and 10231 for llFour.
                llBottom.setVisibility(View.VISIBLE);
                rlHuishou.setVisibility(View.GONE);
                //取代了待处理
                ivFour.setImageResource(R.mipmap.bg_delete);
                ivReject.setImageResource(R.mipmap.bg_use);

                //取代了已阅
                ivJoin.setImageResource(R.mipmap.bg_not_use);


                //取代了收藏
                ivEdit.setImageResource(R.mipmap.bg_edit);
                // 判断工具栏中是否包含id 10233（1、待处理2、已处理3、转他人处理4、附件）
                if (appmenubean.toString() != null && appmenubean.toString().contains("10233")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);

                }
                if (appmenubean.toString() != null && appmenubean.toString().contains("10234")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);

                }
                if (appmenubean.toString() != null && appmenubean.toString().contains("10232")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);

                }
                if (appmenubean.toString() != null && appmenubean.toString().contains("10231")) {
                    llFour.setVisibility(View.VISIBLE);
                } else {
                    llFour.setVisibility(View.GONE);

                }
            }
            //公开状态
            if (F_Status == 1) {
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.GONE);
            }

            //回收状态
            if (F_Status == 2) {
                //取代了已阅
                ivRecover.setImageResource(R.mipmap.bg_use);
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.VISIBLE);
                // In the recycle bar, id 10231 controls full delete and 10233 controls recover.
                if (appmenubean.toString() != null && appmenubean.toString().contains("10231")) {
                    llFulldelect.setVisibility(View.VISIBLE);
                } else {
                    llFulldelect.setVisibility(View.GONE);

                }
                if (appmenubean.toString() != null && appmenubean.toString().contains("10233")) {
                    llRecover.setVisibility(View.VISIBLE);
                } else {
                    llRecover.setVisibility(View.GONE);

                }
            }
        }
    }

    /**
     * Rebuilds the media from scratch on every load. Type 0 is a video, type 2 is a picture and
     * type 4 is the link. Other types are ignored.
     */
    public void setPicOrVideo(CluesDetailBean detailBean) {
        // Clearing first keeps a reload after editing from adding copies of the old items.
        listPic.clear();
        listVideo.clear();
        link = "";
        List<CluesDetailBean.AttachmentsBean> attachmentsBeans = detailBean.getAttachments();
        if (attachmentsBeans != null && attachmentsBeans.size() > 0) {
            //如果有附件
            for (CluesDetailBean.AttachmentsBean att : attachmentsBeans) {
                // A video's path prefers a non-empty stream URL and falls back to the source URL.
                // Its cover is F_PlayerImage.
                if (att.getF_Type() == 0) {
                    LocalMedia media = new LocalMedia();
                    if (att.getF_Stream_Url() != null && att.getF_Stream_Url().length() > 0) {
                        media.setPath(att.getF_Stream_Url());
                    } else {
                        media.setPath(att.getF_Source_Url());

                    }
                    media.setPlaypath(att.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // The length is multiplied by 1000 into a long, so a length of 12 gives a
                    // duration of 12000.
                    media.setDuration(att.getLength() * 1000L);
                    listVideo.add(media);
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();

                } else if (att.getF_Type() == 2) {
                    LocalMedia media = new LocalMedia();
                    // A picture shows its normal thumbnail when one is present and the full source
                    // URL when not.
                    if (att.getNormalThumbnial() != null && att.getNormalThumbnial().length() > 0) {
                        media.setPath(att.getNormalThumbnial());

                    } else {
                        media.setPath(att.getF_Source_Url());

                    }
                    media.setPictureType("1");
                    listPic.add(media);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();

                } else if (att.getF_Type() == 4) {

                    // When several type-4 attachments exist, the last one wins.
                    link = att.getF_Url();


                }

            }


        } else {
            // With no attachments both sections hide. The checks below reach the same result from
            // the empty lists.
            llPicture.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
            vPic.setVisibility(View.GONE);
        }
        //然后根据图片是否有来判断
        if (listVideo != null && listVideo.size() > 0) {

            // The video section shows only when at least one type-0 attachment was found.
            llVideo.setVisibility(View.VISIBLE);
        } else {
            llVideo.setVisibility(View.GONE);

        }
        if (listPic != null && listPic.size() > 0) {

            // The divider vPic follows the picture section.
            llPicture.setVisibility(View.VISIBLE);
            vPic.setVisibility(View.VISIBLE);
        } else {
            llPicture.setVisibility(View.GONE);
            vPic.setVisibility(View.GONE);

        }
        // Without a link the text is set to have_no, and the link click handler then checks the
        // text before opening anything.
        if (link != null && link.length() > 0) {

            tvLink.setText(link);
        } else {
            tvLink.setText(UIUtils.getString(R.string.have_no));
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK, so the caller can refresh even when no action was taken.
        setResult(RESULT_OK);
        super.onBackPressed();
        this.finish();//关闭
    }

    /**
     * Data list of the notes adapter built in init.
     */
    private ArrayList<TopicDetailsBean.NotesBean> listDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding follows super.onCreate. The @BindView fields are null until this runs.
        ButterKnife.bind(this);
    }


}
