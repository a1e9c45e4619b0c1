/*
 * Shows the details of one task opened from an unread message and lets the user review it.
 * initData reads "taskid" from the intent, asks the presenter for location permission, and
 * requests the details with flag 1. loadSuccess caches the bean and setData fills every section:
 * attachments go into picture and video grids, then the status label, the action bar, the text
 * fields and the associated content list. Each click sends a presenter request with its own flag
 * (2 sign-in, 3 delete, 5 stop, 6 finish, 10 agree, 11 return), and loadEmpty reacts to that flag
 * by showing a toast, reloading or closing. A continuous location client keeps mLat/mLng current
 * for sign-in, and every sub-activity opened with request code 100 triggers a reload when it
 * returns.
 */
package com.raltatec.crydcb.ui.act.taskcenter.taskdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.taskcenter.TaskDatailsBean;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.ui.act.contentlibrary.associatedcontent.AssociatedContentActivity;
import com.raltatec.crydcb.ui.act.myroom.DialogAdoptCallBack;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.newstopics.topicdetails.TopicDetailsActivity;
import com.raltatec.crydcb.ui.act.taskcenter.edittask.EditTaskActivity;
import com.raltatec.crydcb.ui.act.taskcenter.recovertask.RecoverTaskActivity;
import com.raltatec.crydcb.ui.act.videoplay.HtmlPlayLookActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.taskcenter.TaskAssociatedContentAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.ui.widget.dialog.DialogJoinRoomBack;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.PopupWindowUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读消息任务详情
 */
public class MsgTaskDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements TaskDetailsView, AMapLocationListener {

    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    /**
     * Sign-in button; unlike the toolbar sign-in label it has no text check, so each tap sends
     * another sign-in request.
     */
    @BindView(R.id.iv_signin)
    ImageView ivSignin;
    @BindView(R.id.tv_assignee)
    TextView tvAssignee;
    @BindView(R.id.tv_zxr)
    TextView tvZxr;
    @BindView(R.id.tv_topic_selection)
    TextView tvTopicSelection;
    @BindView(R.id.iv_need)
    ImageView ivNeed;
    @BindView(R.id.iv_unneed)
    ImageView ivUnneed;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_associated_content)
    TextView tvAssociatedContent;
    @BindView(R.id.recycler_associated_content)
    RecyclerView recyclerAssociatedContent;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;
    /**
     * Each iv* action image has an ll* container with the same suffix; setFunction and
     * setPermissions show or hide the containers, and initListener attaches clicks to the images.
     */
    @BindView(R.id.iv_jxzdelect)
    ImageView ivJxzdelect;
    @BindView(R.id.iv_jxzedit)
    ImageView ivJxzedit;
    @BindView(R.id.iv_jxzfinish)
    ImageView ivJxzfinish;
    @BindView(R.id.iv_jxzover)
    ImageView ivJxzover;
    @BindView(R.id.iv_ywcdelect)
    ImageView ivYwcdelect;
    @BindView(R.id.iv_ywcedit)
    ImageView ivYwcedit;
    @BindView(R.id.iv_ycsdelect)
    ImageView ivYcsdelect;
    @BindView(R.id.iv_ycscxfb)
    ImageView ivYcscxfb;
    @BindView(R.id.iv_ycszzrw)
    ImageView ivYcszzrw;
    @BindView(R.id.iv_yzzdelect)
    ImageView ivYzzdelect;
    @BindView(R.id.iv_yzzcxfb)
    ImageView ivYzzcxfb;
    @BindView(R.id.iv_hszdelect)
    ImageView ivHszdelect;
    @BindView(R.id.iv_hszhf)
    ImageView ivHszhf;
    @BindView(R.id.iv_ywclook)
    ImageView ivYwclook;
    @BindView(R.id.ll_jxzdelect)
    LinearLayout llJxzdelect;
    @BindView(R.id.ll_jxzedit)
    LinearLayout llJxzedit;
    @BindView(R.id.ll_jxzfinish)
    LinearLayout llJxzfinish;
    @BindView(R.id.ll_jxzover)
    LinearLayout llJxzover;
    /**
     * Per-status action bars; setFunction hides every one of them except llHsz.
     */
    @BindView(R.id.ll_jinxingzhong)
    LinearLayout llJinxingzhong;
    @BindView(R.id.ll_ywcdelect)
    LinearLayout llYwcdelect;
    @BindView(R.id.ll_ywcedit)
    LinearLayout llYwcedit;
    @BindView(R.id.ll_ywclook)
    LinearLayout llYwclook;
    @BindView(R.id.ll_ywc)
    LinearLayout llYwc;
    @BindView(R.id.ll_ycsdelect)
    LinearLayout llYcsdelect;
    @BindView(R.id.ll_ycscxfb)
    LinearLayout llYcscxfb;
    @BindView(R.id.ll_ycszzrw)
    LinearLayout llYcszzrw;
    @BindView(R.id.ll_ycs)
    LinearLayout llYcs;
    @BindView(R.id.ll_yzzdelect)
    LinearLayout llYzzdelect;
    @BindView(R.id.ll_yzzcxfb)
    LinearLayout llYzzcxfb;
    @BindView(R.id.ll_yzz)
    LinearLayout llYzz;
    @BindView(R.id.ll_hszdelect)
    LinearLayout llHszdelect;
    @BindView(R.id.ll_hszhf)
    LinearLayout llHszhf;
    @BindView(R.id.ll_hsz)
    LinearLayout llHsz;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_selecttopic)
    LinearLayout llSelecttopic;
    @BindView(R.id.ll_signin)
    LinearLayout llSignin;
    @BindView(R.id.ll_associated_content)
    LinearLayout llAssociatedContent;
    /**
     * Both grids use GridImageAdapter; setPicOrVideo clears and refills listVideo and listPic,
     * then hands them to these adapters again.
     */
    private GridImageAdapter adapterpic;
    private GridImageAdapter adaptervideo;
    /**
     * Holds the image attachments (type 2); the picture click listener indexes into it by adapter
     * position and previews the whole list.
     */
    List<LocalMedia> listPic = new ArrayList<>();
    List<LocalMedia> listVideo = new ArrayList<>();
    /**
     * Preview theme, set in init and passed to PictureSelector when an image is opened.
     */
    private int themeId;
    /**
     * The select limit of 9 is given to both grid adapters.
     */
    private int maxSelectNum = 9;
    TaskAssociatedContentAdapter associatedContentAdapter;
    /**
     * Backing list of associatedContentAdapter; setData clears and refills it, and the item click
     * reads the URL at the clicked position.
     */
    private ArrayList<TaskDatailsBean.LinkContentBean> listDatas = new ArrayList<>();
    /**
     * Comma-joined content ids built on the finish click, each id followed by a comma, e.g. ids a
     * and b give "a,b,". The trailing comma is cut off before the string is sent.
     */
    String linkcontentid = "";

    /**
     * Created once in initMap and released in onDestroy.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Latest successful fix as strings, null until the first fix arrives. Sign-in concatenates
     * them, so a sign-in before any fix sends the text "null,null".
     */
    private String mLat, mLng;
    /**
     * pos and address come from the loaded task's registration point and address and feed the
     * navigation bottom sheet; both are null until the first load succeeds.
     */
    String taskid, pos, address;
    /**
     * Last loaded details. It is null until a flag 1 result arrives, and the topic and finish
     * clicks dereference it.
     */
    TaskDatailsBean bean;

    /**
     * The presenter gets this activity as its view and reports each request back through
     * loadSuccess, loadFail or loadEmpty with the flag that was passed in.
     */
    @Override
    protected TaskDetailsPresenter createPresenter() {
        return new TaskDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_details;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.nsv_comtent;
    }


    /**
     * Sets the title and two right-hand labels; onClick treats tv_right as the navigation trigger
     * and tv_righttwo as sign-in.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.task_detail),
                false, getResources().getString(R.string.navigation),
                false, getResources().getString(R.string.sign_in));

    }

    /**
     * The permission request comes first because the presenter answers it through
     * dealAgreenPermission, which starts location tracking. init builds the adapters that setData
     * and setPicOrVideo call, so they must exist before a flag 1 result is handled.
     */
    @Override
    protected void initData() {
        mPresenter.startRequestLocationPermission(this);
        taskid = getIntent().getStringExtra("taskid");
        mPresenter.requestTaskDatils(1, taskid);
        init();
        initListener();
    }

    /**
     * Builds the client only once. It uses high accuracy with GPS first and continuous updates,
     * and it calls startLocation on every invocation, so a repeated grant restarts the same
     * client. Any exception is only logged, and the coordinates then stay null.
     */
    private void initMap() {
        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                mlocationClient.setLocationListener(this);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setGpsFirst(true);
                mLocationOption.setOnceLocation(false);
                // 30 * 1000 gives 30000 ms between fixes.
                mLocationOption.setInterval(30 * 1000);
                mlocationClient.setLocationOption(mLocationOption);
            }
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }

    }

    /**
     * Only code 1 starts location and clears the PictureSelector cache directory; other codes do
     * nothing here.
     */
    @Override
    public void dealAgreenPermission(int code) {
        if (code == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    /**
     * A refusal only shows the tip. Location is never started in that case, so sign-in requests
     * carry null coordinates.
     */
    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }

    /**
     * An error code of 0 means a usable fix. The first fix stores the coordinates, and every later
     * successful fix overwrites them, so mLat/mLng always hold the most recent good position.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::"+amapLocation.getAddress());
                    // TextUtils.isEmpty is true for null as well, so this branch runs for the very
                    // first fix.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {

                        // Rebuilds the previous position from its stored strings to measure the
                        // distance to the new fix.
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());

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
    public void loadStart(Object object, int flag) {

    }

    /**
     * Any failed request shows the error view, whatever its flag, including the action requests.
     */
    @Override
    public void loadFail(Object object, int flag) {
        loadViewHelper.showError();
    }

    /**
     * Only flag 1 carries data. pos and address are cached before setData so the navigation popup
     * can use them.
     */
    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showContent();
            bean = (TaskDatailsBean) object;
            pos = bean.getTask().getF_RegisterPoint();
            address = bean.getTask().getF_RegisterAddress();
            setData(bean);
        }
    }

    /**
     * Action requests report completion here and the flag decides what follows: 1 is an empty
     * detail load, 2 is sign-in, 3 is delete, 4, 5 and 6 reload the details, and 10 and 11 close
     * the screen.
     */
    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showEmpty();
        } else if (flag == 2) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.sign_in_successfully));
            // onClick signs in from the toolbar only while the label reads "签到", so changing it
            // stops further toolbar sign-ins.
            tv_righttwo.setText("已签到");
        } else if (flag == 3) {//删除任务
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.delete_task_success));
            // RESULT_OK lets the caller know the task is gone before this screen closes.
            setResult(RESULT_OK);
            finish();
        } else if (flag == 4) {//恢复任务
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.recover_task_success));
        } else if (flag == 5) {//终止任务
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.stop_task_success));
        } else if (flag == 6) {//已完成

            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
        } else if (flag == 10 || flag == 11) {//通过或退回采纳
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            finish();
        }
    }

    /**
     * A retry repeats the detail request with flag 1.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        mPresenter.requestTaskDatils(1, taskid);
    }

    /**
     * Each request flag sent here matches a branch in loadEmpty that handles its completion.
     */
    @Override
    public void onClick(View v) {
        Bundle bundleedit;
        switch (v.getId()) {
            // Opens the bottom sheet with the cached registration point and address; before the
            // first load both are null.
            case R.id.tv_right:
                //底部弹窗
                PopupWindowUtils.bottomSheetPop(this, pos, address);
                break;
            case R.id.tv_righttwo:
                if (tv_righttwo.getText().toString().equals("签到")) {
                    // Sends the position as "lng,lat", e.g. mLng "116.4" and mLat "39.9" give
                    // "116.4,39.9".
                    mPresenter.requestTaskSignIn(2, taskid, mLng + "," + mLat);
                }
                break;
            case R.id.ll_selecttopic:
                // Request code 100 makes onActivityResult reload the details when the topic screen
                // returns.
                Intent bundle = new Intent(MsgTaskDetailsActivity.this, TopicDetailsActivity.class);
                bundle.putExtra("from", "task");
                bundle.putExtra("topicid", bean.getTask().getF_LinkReportTitle_Id());
                startActivityForResult(bundle, 100);
                break;
            case R.id.iv_signin:
                mPresenter.requestTaskSignIn(2, taskid, mLng + "," + mLat);
                break;
            case R.id.iv_navigation:
                PopupWindowUtils.bottomSheetPop(this, pos, address);
                break;
            case R.id.iv_jxzdelect://进行中--删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });

                break;
            // The edit screen also uses code 100, so the details reload after editing whatever the
            // result code.
            case R.id.iv_jxzedit:
                bundleedit = new Bundle();
                bundleedit.putSerializable("taskid", taskid);
                readyGoForResult(EditTaskActivity.class, 100, bundleedit);
                break;
            case R.id.iv_jxzfinish://进行中--完成
                // The id list is reset on every tap and rebuilt from the task's current linked
                // content.
                linkcontentid = "";
                boolean isbanggao = false;
                if (bean.getLinkcontent() != null && bean.getLinkcontent().size() > 0) {
                    for (TaskDatailsBean.LinkContentBean info : bean.getLinkcontent()) {
                        linkcontentid = linkcontentid + info.getContentid() + ",";
                    }
                }
                String content;
                String left;
                String right;
                // If content is already linked, the left button ("直接完成", handled by cancel)
                // finishes the task with those ids and the right button opens binding. With
                // nothing linked, cancel does nothing and only the right button opens binding.
                if (linkcontentid != null && linkcontentid.length() != 0) {
                    isbanggao = true;
                    content = "确定完成任务吗?";
                    left = "直接完成";
                    right = "继续绑稿";
                } else {
                    isbanggao = false;
                    content = "确定去绑定稿件完成任务吗?";
                    left = "取消";
                    right = "确定";
                }
                // isbanggao is assigned more than once, so the anonymous callback needs this
                // effectively final copy to capture it.
                boolean finalIsbanggao = isbanggao;
                DialogUtils.showFinishTaskDialog(this, left, right, content, new DialogJoinRoomBack() {
                    @Override
                    public void sure() {
                        Bundle bundle = new Bundle();
                        bundle.putString("taskid", taskid);
                        // The executor is passed to the binding screen together with the task id.
                        bundle.putString("executor", bean.getTask().getF_Executor());
                        // Drops the trailing comma, e.g. "a,b," becomes "a,b"; an empty list stays
                        // "".
                        bundle.putString("linkcontentid", linkcontentid.length() > 0 ?
                                linkcontentid.substring(0, linkcontentid.length() - 1) : linkcontentid);
                        readyGoForResult(AssociatedContentActivity.class, 100, bundle);
                    }

                    @Override
                    public void cancel() {
                        if (finalIsbanggao) {
                            // Reached only when linkcontentid is non-empty, so it ends with a
                            // comma and the substring cannot go out of range.
                            mPresenter.requestFinishTask(6, taskid, linkcontentid.substring(0, linkcontentid.length() - 1));
                        }
                    }
                });
                break;
            case R.id.iv_jxzover://进行中--终止
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_stop_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestStopTask(5, taskid);
                    }
                });
                break;
            case R.id.iv_ywcdelect://已完成--删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_ywcedit://已完成--编辑
                bundleedit = new Bundle();
                bundleedit.putSerializable("taskid", taskid);
                readyGoForResult(EditTaskActivity.class, 100, bundleedit);
                break;
            case R.id.iv_ywclook://已完成--查看
                Bundle bundle2 = new Bundle();
                break;
            case R.id.iv_ycsdelect://已超时--删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;

            // Republishing opens RecoverTaskActivity with code 100, and the details reload on
            // return.
            case R.id.iv_ycscxfb://已超时--重新发布
                bundleedit = new Bundle();
                bundleedit.putSerializable("taskid", taskid);
                readyGoForResult(RecoverTaskActivity.class, 100, bundleedit);
                break;
            case R.id.iv_ycszzrw://已超时--终止任务
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_stop_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestStopTask(5, taskid);
                    }
                });
                break;
            case R.id.iv_yzzdelect://已终止--删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_yzzcxfb://已终止--重新发布
                bundleedit = new Bundle();
                bundleedit.putSerializable("taskid", taskid);
                readyGoForResult(RecoverTaskActivity.class, 100, bundleedit);
                break;

            // Return flow: a confirm tip, then an adopt dialog. Its left button returns with an
            // empty comment and its right button returns with the entered text. Flag 11 closes the
            // screen in loadEmpty.
            case R.id.iv_hszdelect:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(MsgTaskDetailsActivity.this,
                                UIUtils.getString(R.string.direct_return),
                                UIUtils.getString(R.string.comments_returns),
                                new DialogAdoptCallBack() {

                                    @Override
                                    public void left() {
                                        mPresenter.requestTaskReturn(11, taskid, "");
                                    }

                                    @Override
                                    public void right(String adopt) {
                                        mPresenter.requestTaskReturn(11, taskid, adopt);
                                    }
                                });

                    }
                });

                break;
            // Agree flow works the same way with flag 10: a direct agree sends an empty comment,
            // an agree with comment sends the entered text, and loadEmpty closes the screen.
            case R.id.iv_hszhf:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_agree_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(MsgTaskDetailsActivity.this,
                                UIUtils.getString(R.string.direct_adopt),
                                UIUtils.getString(R.string.comments_adopt),
                                new DialogAdoptCallBack() {

                                    @Override
                                    public void left() {
                                        mPresenter.requestTaskAgree(10, taskid, "");
                                    }

                                    @Override
                                    public void right(String adopt) {
                                        mPresenter.requestTaskAgree(10, taskid, adopt);
                                    }
                                });
                    }
                });

                break;
        }
    }

    /**
     * Routes each clickable view to this activity's onClick, which switches on the view id.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        ivSignin.setOnClickListener(this);
        ivNavigation.setOnClickListener(this);
        llSelecttopic.setOnClickListener(this);
        ivJxzfinish.setOnClickListener(this);
        ivYwclook.setOnClickListener(this);
        ivHszdelect.setOnClickListener(this);
        ivHszhf.setOnClickListener(this);
        ivJxzdelect.setOnClickListener(this);
        ivYwcdelect.setOnClickListener(this);
        ivYcsdelect.setOnClickListener(this);
        ivYzzdelect.setOnClickListener(this);
        ivYzzdelect.setOnClickListener(this);
        ivJxzedit.setOnClickListener(this);
        ivYwcedit.setOnClickListener(this);
        ivJxzover.setOnClickListener(this);
        ivYcszzrw.setOnClickListener(this);
        ivYcscxfb.setOnClickListener(this);
        ivYzzcxfb.setOnClickListener(this);


    }

    /**
     * Every screen opened from here uses code 100, and any result, including a cancel, reloads the
     * details.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            mPresenter.requestTaskDatils(1, taskid);
        }
    }

    /**
     * Both media grids are four-column vertical grids with type 0 adapters; the associated content
     * uses a plain vertical list.
     */
    public void init() {
        themeId = R.style.picture_default_style;// 默认主题
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                FullyGridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4,
                FullyGridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(manager2);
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
        recyclerAssociatedContent.setLayoutManager(layoutmanager);
        associatedContentAdapter = new TaskAssociatedContentAdapter(this, listDatas);
        recyclerAssociatedContent.setAdapter(associatedContentAdapter);

        // A tap on a picture opens an external preview of the whole listPic, starting at the
        // tapped index.
        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against taps when the list is empty before the position is read.
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    media.getPictureType();
                    // 图片列表始终按图片预览
                    int mediaType = 1;
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(MsgTaskDetailsActivity.this)
                                    .themeStyle(themeId)
                                    .openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(MsgTaskDetailsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(MsgTaskDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // A tap on a video starts HtmlPlayLookActivity with "videoPath" set to the path
        // setPicOrVideo chose: the stream URL if present, otherwise the source URL.
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (listVideo.size() > 0) {
                    LocalMedia media = listVideo.get(position);
                    media.getPictureType();
                    // 视频列表始终按视频播放
                    int mediaType = 2;
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(MsgTaskDetailsActivity.this)
                                    .themeStyle(themeId)
                                    .openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            Intent intent = new Intent(MsgTaskDetailsActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(MsgTaskDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // Opens a viewer with the URL of the tapped linked item and a fixed title string.
        associatedContentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                Bundle bundle = new Bundle();
                bundle.putString("url", listDatas.get(pos).getContentLinkUrl());
                bundle.putString("name", UIUtils.getString(R.string.associated_content));
                readyGo(ContentLookActivity.class, bundle);
            }
        });
    }

    /**
     * Attachments come first, then the status label and the action bar, then the plain text
     * fields.
     */
    public void setData(TaskDatailsBean bean) {
        setPicOrVideo(bean);
        setTaskStatusData(bean.getTask());
        setFunction();
        tvTasktitle.setText(bean.getTask().getF_FullName());
        tvDescribe.setText(bean.getTask().getF_TaskDetail());
        tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_CreatorTime()));
        tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_Deadline()));
        tvAssignee.setText(bean.getAssignorName());
        String zxr = "";
        // Joins executor names, e.g. A and B give "A,B," and the trailing comma is cut off below
        // to show "A,B".
        for (TaskDatailsBean.ExecutorBean bean1 : bean.getExecutor()) {
            zxr += bean1.getRealname() + ",";
        }
        tvZxr.setText(zxr.length() > 0 ? zxr.substring(0, zxr.length() - 1) : zxr);
        tvTopicSelection.setText(bean.getReportTitleName());
        tvAddress.setText(bean.getTask().getF_RegisterAddress());
        // Exactly one of the two checkbox images shows the checked state, depending on whether
        // registration is required.
        if (bean.getTask().isIsNeedRegister()) {
            ivNeed.setImageResource(R.mipmap.bg_checkbox_yes);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_no);
        } else {
            ivNeed.setImageResource(R.mipmap.bg_checkbox_no);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_yes);
        }
        // Type names are joined the same way; no types leaves the field blank.
        String typename = "";
        if (bean.getTypeinfo() != null && bean.getTypeinfo().size() > 0) {
            for (TaskDatailsBean.TypeInfoBean info : bean.getTypeinfo()) {
                typename += info.getF_ItemName() + ",";
            }
        }
        if (typename != null && typename.length() > 0) {
            tvType.setText(typename.substring(0, typename.length() - 1));
        } else {
            tvType.setText("");
        }
        // The section is shown only when links exist; when it is hidden, listDatas keeps its
        // previous items.
        if (bean.getLinkcontent() != null && bean.getLinkcontent().size() > 0) {
            listDatas.clear();
            llAssociatedContent.setVisibility(View.VISIBLE);
            listDatas.addAll(bean.getLinkcontent());
            associatedContentAdapter.notifyDataSetChanged();
        } else {
            llAssociatedContent.setVisibility(View.GONE);
        }
        // Falls back to the have_no string when the special description is null or empty.
        if (bean.getTask().getF_SpecialDescription() != null
                && bean.getTask().getF_SpecialDescription().length() > 0) {
            tvSpecialRemarks.setText(bean.getTask().getF_SpecialDescription());
        } else {
            tvSpecialRemarks.setText(UIUtils.getString(R.string.have_no));
        }

    }

    /**
     * Clears both lists, then sorts attachments by F_Type: 0 goes to video, 2 to picture, 4 puts
     * the live link into tvLink, and other types are ignored. The final size checks set the
     * section visibility and override the empty branch.
     */
    public void setPicOrVideo(TaskDatailsBean bean1) {
        if (listVideo != null) {
            listVideo.clear();
        }
        if (listPic != null) {
            listPic.clear();
        }
        List<TaskDatailsBean.AttachmentsBean> beans = bean1.getAttachments();
        if (beans != null && beans.size() > 0) {
            for (TaskDatailsBean.AttachmentsBean bean : beans) {
                if (bean.getF_Type() == 0) {//视频:0
                    LocalMedia media = new LocalMedia();
                    // Prefers the stream URL and uses the source URL only when the stream URL is
                    // null or empty.
                    if (bean.getF_Stream_Url() != null && bean.getF_Stream_Url().length() > 0) {
                        media.setPath(bean.getF_Stream_Url());
                    } else {
                        media.setPath(bean.getF_Source_Url());
                    }
                    // The poster path is the response's urlpath prefix followed by the player
                    // image name.
                    media.setPlaypath(bean1.getUrlpath() + bean.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // Multiplying by 1000L makes the result a long, e.g. a length of 90 gives
                    // 90000.
                    media.setDuration(bean.getLength() * 1000L);
                    listVideo.add(media);
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (bean.getF_Type() == 2) {//图片:2
                    LocalMedia media = new LocalMedia();
                    // Uses the normal thumbnail when present, otherwise the source URL.
                    if (bean.getNormalThumbnial() != null && bean.getNormalThumbnial().length() > 0) {
                        media.setPath(bean.getNormalThumbnial());
                    } else {
                        media.setPath(bean.getF_Source_Url());
                    }
                    media.setPictureType("1");
                    listPic.add(media);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();
                } else if (bean.getF_Type() == 4) {//直播：4
                    // tvLink is written only when a type 4 item exists, so a reload without one
                    // keeps the previous text.
                    tvLink.setText(bean.getF_Url());
                }
            }
        } else {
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
    }

    /**
     * The status codes do not overlap, so at most one branch sets the label; any other code leaves
     * the previous label and background unchanged.
     */
    public void setTaskStatusData(TaskDatailsBean.TaskBean bean) {
        if (bean.getF_TaskStatus() == 0) {//0进行中，1超时，2终止，3已完成，4回退待改稿,5待完结
            tvStatus.setText(UIUtils.getString(R.string.in_progress));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 1) {
            tvStatus.setText(UIUtils.getString(R.string.timed_out));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianhuangliyuanjiao25dp);
        }
        if (bean.getF_TaskStatus() == 3) {
            tvStatus.setText(UIUtils.getString(R.string.its_over));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);
        }
        if (bean.getF_TaskStatus() == 2) {
            tvStatus.setText(UIUtils.getString(R.string.terminated));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 4) {
            tvStatus.setText(UIUtils.getString(R.string.binding_manuscript));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 5) {
            tvStatus.setText(UIUtils.getString(R.string.to_be_finished));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }
    }

    /**
     * Always shows the pending-review layout: tv_right is visible, while tv_righttwo and every
     * other bar are hidden, whatever the task status. The agree and return buttons depend on the
     * codes "101010" and "101011".
     */
    public void setFunction() {
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppTaskMenuBean();
        //待处理
        tv_right.setVisibility(View.VISIBLE);
        tv_righttwo.setVisibility(View.GONE);
        llMy.setVisibility(View.GONE);
        llJinxingzhong.setVisibility(View.GONE);
        llYcs.setVisibility(View.GONE);
        llYwc.setVisibility(View.GONE);
        llYzz.setVisibility(View.GONE);
        llHsz.setVisibility(View.VISIBLE);
        // Matches the code as a substring of the menu list's toString output, so the code may
        // appear anywhere in that text.
        if (appMenuBeanList != null && appMenuBeanList.toString().contains("101010")) {
            llHszhf.setVisibility(View.VISIBLE);
        } else {
            llHszhf.setVisibility(View.GONE);
        }
        if (appMenuBeanList != null && appMenuBeanList.toString().contains("101011")) {
            llHszdelect.setVisibility(View.VISIBLE);
        } else {
            llHszdelect.setVisibility(View.GONE);
        }
        // Sets the return and agree icons on the two review buttons.
        ivHszdelect.setImageResource(R.mipmap.bg_reject);
        ivHszhf.setImageResource(R.mipmap.bg_task_end);
    }

    /**
     * Gates the per-status buttons by menu codes "10102" to "10109". It reads bean for the finish
     * check, so it is only valid after a load. Finish also stays hidden when the status is 5.
     */
    public void setPermissions() {
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppTaskMenuBean();
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10102")) {
            llJxzdelect.setVisibility(View.VISIBLE);
            llYwcdelect.setVisibility(View.VISIBLE);
            llYcsdelect.setVisibility(View.VISIBLE);
            llYzzdelect.setVisibility(View.VISIBLE);
        } else {
            llJxzdelect.setVisibility(View.GONE);
            llYwcdelect.setVisibility(View.GONE);
            llYcsdelect.setVisibility(View.GONE);
            llYzzdelect.setVisibility(View.GONE);
        }
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10103")) {
            llJxzedit.setVisibility(View.VISIBLE);
            llYwcedit.setVisibility(View.VISIBLE);
        } else {
            llJxzedit.setVisibility(View.GONE);
            llYwcedit.setVisibility(View.GONE);
        }
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10104") && bean.getTask().getF_TaskStatus() != 5) {
            llJxzfinish.setVisibility(View.VISIBLE);
        } else {
            llJxzfinish.setVisibility(View.GONE);
        }
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10105")) {
            llJxzover.setVisibility(View.VISIBLE);
            llYcszzrw.setVisibility(View.VISIBLE);
        } else {
            llJxzover.setVisibility(View.GONE);
            llYcszzrw.setVisibility(View.GONE);
        }
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10106")) {
            llYcscxfb.setVisibility(View.VISIBLE);
            llYzzcxfb.setVisibility(View.VISIBLE);
        } else {
            llYcscxfb.setVisibility(View.GONE);
            llYzzcxfb.setVisibility(View.GONE);
        }
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10107")) {
            llHszdelect.setVisibility(View.VISIBLE);
        } else {
            llHszdelect.setVisibility(View.GONE);
        }
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10108")) {
            llYwclook.setVisibility(View.VISIBLE);
        } else {
            llYwclook.setVisibility(View.GONE);
        }
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10109")) {
            llHszhf.setVisibility(View.VISIBLE);
        } else {
            llHszhf.setVisibility(View.GONE);
        }
    }

    /**
     * RESULT_OK is set before the activity closes so the caller can refresh.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Stops updates and destroys the client, then clears the field so no later call reaches a
     * destroyed client.
     */
    @Override
    protected void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }
}
