/*
 * Shows one task's details and lets the user act on it. initData reads the task id and entry
 * source from the Intent and asks the presenter for details with flag 1; loadSuccess stores the
 * returned bean and passes it to setData, which fills attachments, the status label and text
 * fields, then decides which action panels and buttons are visible. Clicks go through onClick,
 * which either opens another screen with request code 100 or sends a presenter request tagged 2 to
 * 6; those requests report back through loadEmpty, and all but delete reload the details. Location
 * fixes, started only after permission code 1 is granted, fill mLat and mLng, which sign-in sends
 * as one "lng,lat" string.
 */
package com.raltatec.crydcb.ui.act.taskcenter.taskdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.PopupWindowUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 任务详情
 */

public class TaskDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements TaskDetailsView, AMapLocationListener {
    @BindView(R.id.iv_signin)
    ImageView ivSignin;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_assignee)
    TextView tvAssignee;
    @BindView(R.id.tv_zxr)
    TextView tvZxr;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_need)
    ImageView ivNeed;
    @BindView(R.id.iv_unneed)
    ImageView ivUnneed;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_associated_content)
    TextView tvAssociatedContent;
    @BindView(R.id.tv_topic_selection)
    TextView tvTopicSelection;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;
    @BindView(R.id.ll_signin)
    LinearLayout llSignin;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    @BindView(R.id.ll_jinxingzhong)
    LinearLayout llJinxingzhong;
    @BindView(R.id.ll_ycs)
    LinearLayout llYcs;
    @BindView(R.id.ll_ywc)
    LinearLayout llYwc;
    @BindView(R.id.ll_yzz)
    LinearLayout llYzz;
    @BindView(R.id.iv_ywclook)
    ImageView ivYwclook;
    @BindView(R.id.iv_jxzfinish)
    ImageView ivJxzfinish;
    @BindView(R.id.iv_jxzdelect)
    ImageView ivJxzdelect;
    @BindView(R.id.ll_jxzdelect)
    LinearLayout llJxzdelect;
    @BindView(R.id.ll_jxzfinish)
    LinearLayout llJxzfinish;
    @BindView(R.id.ll_ywclook)
    LinearLayout llYwclook;
    @BindView(R.id.ll_ywcdelect)
    LinearLayout llYwcdelect;
    @BindView(R.id.iv_ywcdelect)
    ImageView ivYwcdelect;
    @BindView(R.id.ll_ycsdelect)
    LinearLayout llYcsdelect;
    @BindView(R.id.iv_ycsdelect)
    ImageView ivYcsdelect;
    @BindView(R.id.ll_yzzdelect)
    LinearLayout llYzzdelect;
    @BindView(R.id.iv_yzzdelect)
    ImageView ivYzzdelect;
    @BindView(R.id.iv_jxzedit)
    ImageView ivJxzedit;
    @BindView(R.id.ll_jxzedit)
    LinearLayout llJxzedit;
    @BindView(R.id.iv_ywcedit)
    ImageView ivYwcedit;
    @BindView(R.id.ll_ywcedit)
    LinearLayout llYwcedit;
    @BindView(R.id.iv_jxzover)
    ImageView ivJxzover;
    @BindView(R.id.ll_jxzover)
    LinearLayout llJxzover;
    @BindView(R.id.iv_ycszzrw)
    ImageView ivYcszzrw;
    @BindView(R.id.ll_ycszzrw)
    LinearLayout llYcszzrw;
    @BindView(R.id.iv_ycscxfb)
    ImageView ivYcscxfb;
    @BindView(R.id.ll_ycscxfb)
    LinearLayout llYcscxfb;
    @BindView(R.id.ll_yzzcxfb)
    LinearLayout llYzzcxfb;
    @BindView(R.id.iv_yzzcxfb)
    ImageView ivYzzcxfb;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_hsz)
    LinearLayout llHsz;
    @BindView(R.id.iv_hszdelect)
    ImageView ivHszdelect;
    @BindView(R.id.ll_hszdelect)
    LinearLayout llHszdelect;
    @BindView(R.id.iv_hszhf)
    ImageView ivHszhf;
    @BindView(R.id.ll_hszhf)
    LinearLayout llHszhf;
    @BindView(R.id.recycler_associated_content)
    RecyclerView recyclerAssociatedContent;
    @BindView(R.id.ll_associated_content)
    LinearLayout llAssociatedContent;
    @BindView(R.id.ll_selecttopic)
    LinearLayout llSelecttopic;
    /**
     * Grid adapter for image attachments; it is handed listPic itself, so clearing or adding to
     * listPic changes what it shows once notified.
     */
    private GridImageAdapter adapterpic;
    /**
     * Grid adapter for video attachments, backed by listVideo in the same way adapterpic is backed
     * by listPic.
     */
    private GridImageAdapter adaptervideo;
    TaskAssociatedContentAdapter associatedContentAdapter;
    List<LocalMedia> listPic = new ArrayList<>();
    List<LocalMedia> listVideo = new ArrayList<>();
    /**
     * Selection cap given to both grid adapters in init(); here the grids only display attachments
     * loaded from the task.
     */
    private int maxSelectNum = 9;
    /**
     * Task id read from the Intent extra "taskid"; every presenter request and every child screen
     * launched from onClick uses it.
     */
    String taskid;
    /**
     * Last task details received with flag 1; setFunction, setPermissions and onClick read this
     * field, so they need a successful load first.
     */
    TaskDatailsBean bean;
    /**
     * Entry source from the Intent extra "where"; setFunction changes panel visibility only for
     * "topicdetailsactivity" or "tasklistfragment", and a null value is treated as neither.
     */
    String where = "";
    String whatPage = "";
    private int themeId;
    /**
     * Backing list of the associated-content adapter; setData refills it in place, so the adapter
     * and this list must stay the same instance.
     */
    private ArrayList<TaskDatailsBean.LinkContentBean> listDatas = new ArrayList<>();
    /**
     * Comma-joined content ids built in onClick before the finish dialog opens, still carrying a
     * trailing comma that is trimmed when used.
     */
    String linkcontentid = "";
    /**
     * Registration point string from the loaded task, handed to the navigation bottom sheet; it
     * stays null until the first detail load succeeds.
     */
    String pos;
    /**
     * Registration address from the loaded task, sent to the navigation bottom sheet together with
     * pos.
     */
    String address;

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

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Besides the title, the toolbar gets two right-hand labels, navigation and sign in;
        // onClick handles them as tv_right and tv_righttwo.
        setShowTitle(true, getResources().getString(R.string.task_detail), true, getResources().getString(R.string.navigation), true, getResources().getString(R.string.sign_in));
    }

    @Override
    protected void initData() {
        //申请定位权限
        mPresenter.startRequestLocationPermission(TaskDetailsActivity.this);

        // The extras are read before the first request because requestTaskDatils needs taskid and
        // setFunction later reads where.
        taskid = getIntent().getStringExtra("taskid");
        whatPage = getIntent().getStringExtra("whatPage");
        where = getIntent().getStringExtra("where");
        // Flag 1 marks the detail load; loadSuccess, loadFail and loadEmpty check this flag to
        // tell the load apart from the action requests.
        mPresenter.requestTaskDatils(1, taskid);
        // Builds the grids, adapters and click listeners that setData and setPicOrVideo later
        // fill.
        init();
        initListener();
    }

    //定位客户端
    private AMapLocationClient mlocationClient;
    //定位参数
    private AMapLocationClientOption mLocationOption;

    /**
     * Sets up the location client on the first call only and starts location every time; any
     * exception is logged and swallowed, so location can stay off without the screen knowing.
     */
    private void initMap() {
        try {
            //初始化定位
            if (mlocationClient == null) {
                // The client and its options are built once, and this activity is registered as
                // listener, so onLocationChanged receives every fix.
                mlocationClient = new AMapLocationClient(TaskDetailsActivity.this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置GPS优先
                mLocationOption.setGpsFirst(true);
                //设置是否只定位一次
                mLocationOption.setOnceLocation(false);
                //设置发送定位请求的时间间隔，单位毫秒
                mLocationOption.setInterval(30 * 1000);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            // A failure here leaves mLat and mLng unset, so a sign-in sends the literal text
            // "null,null" as its position.
            Log.d("result", "Exception::::initMap::");
        }
    }

    //同意授权
    @Override
    public void dealAgreenPermission(int code) {
        // Only permission request code 1 starts location and clears the picture selector's cache
        // directory; any other code is ignored.
        if (code == 1) {
            //初始化定位
            initMap();
            //清除缓存
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }


    //拒绝授权
    @Override
    public void dealRefusePermission(int code) {
        //权限不通过的话 提示权限用途
        showPermissionTip();
    }

    /**
     * Longitude of the latest successful fix, kept as a string; null until the first fix arrives.
     */
    private String mLng;
    /**
     * Latitude of the latest successful fix; an empty or null value marks that no fix has been
     * stored yet.
     */
    private String mLat;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The whole handler is wrapped so that a bad fix or a failed number parse is only logged
        // and never reaches the location client.
        try {
            if (amapLocation != null) {
                // Error code 0 marks a usable fix; any other code is only logged, so the previous
                // coordinates stay in place.
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    // On the first usable fix mLat is still null, so this branch only stores the
                    // coordinates.
                    if (TextUtils.isEmpty(mLat)) {
                        //记录位置
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        // Later fixes rebuild the stored point from the two strings, then
                        // overwrite both with the new fix, so only the latest position is sent at
                        // sign-in.
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        //记录位置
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

    @Override
    public void loadFail(Object object, int flag) {
        // Only the detail load (flag 1) switches to the error view; action failures are toasted,
        // which assumes the presenter passes a String message for flags 2 to 6.
        if (flag == 1) {
            loadViewHelper.showError();
        } else {
            CustomToast.showShortGravityCenter((String) object);
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 1 success carries a TaskDatailsBean; bean, pos and address are stored before
        // setData runs because setFunction and setPermissions read the field rather than a
        // parameter.
        if (flag == 1) {
            loadViewHelper.showContent();
            bean = (TaskDatailsBean) object;
            pos = bean.getTask().getF_RegisterPoint();
            address = bean.getTask().getF_RegisterAddress();
            setData(bean);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // Action requests report completion here: 2 sign-in, 3 delete, 4 recover, 5 stop, 6
        // finish, matching the flags passed in onClick; flag 1 here means the detail load returned
        // nothing.
        if (flag == 1) {
            loadViewHelper.showEmpty();
        } else if (flag == 2) {
            //签到
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.sign_in_successfully));
            // The label is set at once so that, before the reload arrives, a second tap fails the
            // text check in onClick and sends no sign-in.
            tv_righttwo.setText("已签到");
        } else if (flag == 3) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.delete_task_success));
            // Deleting ends the screen with RESULT_OK instead of reloading, since there is no task
            // left to show.
            setResult(RESULT_OK);
            finish();
        } else if (flag == 4) {
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.recover_task_success));
        } else if (flag == 5) {
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.stop_task_success));
        } else if (flag == 6) {
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
        }

    }

    @Override
    public void dealLoadViewRetry() {
        // The retry from the load view repeats the flag 1 detail request with the same taskid.
        super.dealLoadViewRetry();
        //重新请求网络
        mPresenter.requestTaskDatils(1, taskid);
    }

    @Override
    public void onClick(View v) {
        // Shared by the edit and republish cases; each case creates a fresh Bundle holding only
        // the task id.
        Bundle bundleedit;
        switch (v.getId()) {
            case R.id.tv_right:
                // Navigation uses the point and address from the last load; before that both are
                // null.
                PopupWindowUtils.bottomSheetPop(this, pos, address);
                break;
            case R.id.tv_righttwo:
                //签到
                if (tv_righttwo.getText().toString().equals("签到")) {
                    // Position is sent as "lng,lat" from the latest fix, e.g. mLng "120.1" and
                    // mLat "30.2" give "120.1,30.2".
                    mPresenter.requestTaskSignIn(2, taskid, mLng + "," + mLat);
                }
                break;
            case R.id.ll_selecttopic:
                Intent bundle = new Intent(this, TopicDetailsActivity.class);
                bundle.putExtra("from", "task");
                // Needs bean to be loaded; request code 100 makes onActivityResult reload the
                // details when the topic screen returns.
                bundle.putExtra("topicid", bean.getTask().getF_LinkReportTitle_Id());
                startActivityForResult(bundle, 100);
                break;
            case R.id.iv_signin:
                //签到
                mPresenter.requestTaskSignIn(2, taskid, mLng + "," + mLat);
                break;
            case R.id.iv_navigation:
                PopupWindowUtils.bottomSheetPop(this, pos, address);
                break;
            case R.id.iv_jxzdelect:
                //进行中-删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_jxzedit:
                //进行中编辑
                bundleedit = new Bundle();
                bundleedit.putSerializable("taskid", taskid);
                // Request code 100 makes the details reload after the edit screen closes, whatever
                // result it returns.
                readyGoForResult(EditTaskActivity.class, 100, bundleedit);
                break;
            case R.id.iv_jxzfinish:
                //进行中完成
                if (bean.getTask().isIsNeedRegister()) {
                    if (bean.getTask().getRegisterStatus() == 0) {
                        CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_sign_in));
                        return;
                    }
                }
                // Reset before joining so ids from an earlier tap are not appended twice.
                linkcontentid = "";
                if (bean.getLinkcontent() != null && bean.getLinkcontent().size() > 0) {
                    for (TaskDatailsBean.LinkContentBean info : bean.getLinkcontent()) {
                        // Joins each linked content id with a trailing comma; ids "a" and "b" give
                        // "a,b,", trimmed later to "a,b".
                        linkcontentid += info.getContentid() + ",";
                    }
                }
                String content = "确定完成任务吗?";
                String left = "直接完成";
                String right = "绑稿完成";
                // The left button (finish directly) arrives in cancel() and the right button
                // (finish by binding content) in sure(), the reverse of what the method names
                // suggest.
                DialogUtils.showFinishTaskDialog(this, left, right, content, new DialogJoinRoomBack() {
                    @Override
                    public void sure() {
                        Bundle bundle = new Bundle();
                        bundle.putString("taskid", taskid);
                        bundle.putString("executor", bean.getTask().getF_Executor());
                        // Drops the last character only when the string is not empty; an empty id
                        // list passes through as "".
                        bundle.putString("linkcontentid", linkcontentid.length() > 0 ? linkcontentid.substring(0, linkcontentid.length() - 1) : linkcontentid);
                        readyGoForResult(AssociatedContentActivity.class, 100, bundle);
                    }

                    @Override
                    public void cancel() {
                        //直接完成
                        mPresenter.requestFinishTask(6, taskid, linkcontentid.length() > 0 ? linkcontentid.substring(0, linkcontentid.length() - 1) : linkcontentid);
                    }
                });

                break;
            case R.id.iv_jxzover:
                //进行中终止
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_stop_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestStopTask(5, taskid);
                    }
                });
                break;
            case R.id.iv_ywcdelect:
                //已完成 删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_ywcedit:
                //已完成 编辑
                bundleedit = new Bundle();
                bundleedit.putSerializable("taskid", taskid);
                // Same edit screen and request code as the in-progress edit, so the details reload
                // on return.
                readyGoForResult(EditTaskActivity.class, 100, bundleedit);
                break;
            case R.id.iv_ywclook:
                //已完成 查看内容
                Bundle bundlecontent = new Bundle();
                break;
            case R.id.iv_ycsdelect:
                //已超时 删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_ycscxfb:
                //已超时 重新发布
                bundleedit = new Bundle();
                bundleedit.putSerializable("taskid", taskid);
                // Republishing opens RecoverTaskActivity with the task id; request code 100
                // reloads the details on return.
                readyGoForResult(RecoverTaskActivity.class, 100, bundleedit);
                break;
            case R.id.iv_ycszzrw:
                //已超时 终止任务
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_stop_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestStopTask(5, taskid);
                    }
                });
                break;
            case R.id.iv_yzzdelect:
                //已终止 删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_yzzcxfb:
                //已终止 重新发布
                bundleedit = new Bundle();
                bundleedit.putSerializable("taskid", taskid);
                // Republish from the terminated panel, the same flow as the timed-out republish.
                readyGoForResult(RecoverTaskActivity.class, 100, bundleedit);
                break;
            case R.id.iv_hszdelect:
                //回收站 删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_hszhf:
                //回收站 恢复
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        //恢复操作
                        mPresenter.requestRecoverTask(4, taskid);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void initListener() {
        // This activity is the one listener for every action icon, so each view id here has to be
        // matched by a case in onClick.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any screen opened for a result with code 100 triggers a reload, even when it was
        // cancelled.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            //刷新详情
            mPresenter.requestTaskDatils(1, taskid);
        }
    }

    //图片视频选择
    public void init() {
        // Theme used by the picture selector when previewing images from the grid.
        themeId = R.style.picture_default_style;
        // Both attachment grids use four columns in a vertical layout.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(manager2);

        //图片Adapter
        adapterpic = new GridImageAdapter(this, null);
        // The adapter holds the same list instance that setPicOrVideo clears and refills, so a
        // notify is enough to show new data.
        adapterpic.setList(listPic);
        adapterpic.setSelectMax(maxSelectNum);
        adapterpic.setType(0);
        recyclerpicture.setAdapter(adapterpic);

        //视频Adapter
        adaptervideo = new GridImageAdapter(this, null);
        adaptervideo.setList(listVideo);
        adaptervideo.setSelectMax(maxSelectNum);
        adaptervideo.setType(0);
        recyclervideo.setAdapter(adaptervideo);

        //关联内容列表
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerAssociatedContent.setLayoutManager(layoutmanager);
        associatedContentAdapter = new TaskAssociatedContentAdapter(this, listDatas);
        recyclerAssociatedContent.setAdapter(associatedContentAdapter);


        // Image taps open the picture selector preview at the tapped position over all of listPic;
        // mediaType is fixed at 1, so the image preview branch runs.
        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check keeps an empty list from being indexed if a tap arrives before
                // attachments load.
                if (listPic.size() > 0) {
                    LocalMedia media2 = listPic.get(position);
                    String pictureType2 = media2.getPictureType();
                    int mediaType = 1;
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TaskDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(TaskDetailsActivity.this).externalPictureVideo(media2.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TaskDetailsActivity.this).externalPictureAudio(media2.getPath());
                            break;
                    }
                }
            }

        });

        // Video taps use a fixed mediaType of 2, so the tapped item's path opens in
        // HtmlPlayLookActivity under the "videoPath" extra.
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (listVideo.size() > 0) {
                    LocalMedia media2 = listVideo.get(position);
                    String pictureType2 = media2.getPictureType();
                    int mediaType = 2;
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TaskDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            Intent intent = new Intent(TaskDetailsActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", media2.getPath());
                            startActivity(intent);
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TaskDetailsActivity.this).externalPictureAudio(media2.getPath());
                            break;
                    }
                }
            }

        });


        // Tapping associated content opens its link URL by position in listDatas, which setData
        // keeps in step with the adapter.
        associatedContentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                //查看关联内容
                Bundle bundle = new Bundle();
                bundle.putString("url", listDatas.get(pos).getContentLinkUrl());
                bundle.putString("name", UIUtils.getString(R.string.associated_content));
                readyGo(ContentLookActivity.class, bundle);
            }
        });
    }


    /**
     * Attachments and status come first; setFunction then sets panel visibility, and
     * setPermissions runs after it so the permission checks have the final say over individual
     * buttons.
     */
    public void setData(TaskDatailsBean bean) {
        //获取图片或者视频
        setPicOrVideo(bean);
        //设置任务状态标签
        setTaskStatusData(bean.getTask());
        //设置功能
        setFunction();

        //设置按钮权限
        setPermissions();

        tvTasktitle.setText(bean.getTask().getF_FullName());//标题
        tvDescribe.setText(bean.getTask().getF_TaskDetail());//描述

        // Each time string has its last three characters removed, so a formatted value must be at
        // least three characters long; TimeStringT is called twice per field with the same input.
        tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_CreatorTime()).substring(0, TimeUtils.TimeStringT(bean.getTask().getF_CreatorTime()).length() - 3));//发布时间
        tvStartTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).substring(0, TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).length() - 3));//开始时间
        tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_Deadline()).substring(0, TimeUtils.TimeStringT(bean.getTask().getF_Deadline()).length() - 3));//截止时间
        tvAssignee.setText(bean.getAssignorName());//指派人

        String zxr = "";
        // Joins executor real names with commas, then trims the trailing comma; "Li" and "Wang"
        // give "Li,Wang", and an empty list leaves the previous text unchanged.
        for (TaskDatailsBean.ExecutorBean bean1 : bean.getExecutor()) {
            zxr += bean1.getRealname() + ",";
        }
        if (zxr != null && zxr.length() > 0) {
            tvZxr.setText(zxr.substring(0, zxr.length() - 1));//执行人
        }

        tvTopicSelection.setText(bean.getReportTitleName());//选题

        tvAddress.setText(bean.getTask().getF_RegisterAddress());//签到地点
        // The two checkbox images work as a pair, so exactly one shows as checked for whether
        // registration is needed.
        if (bean.getTask().isIsNeedRegister()) {
            ivNeed.setImageResource(R.mipmap.bg_checkbox_yes);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_no);
        } else {
            ivNeed.setImageResource(R.mipmap.bg_checkbox_no);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_yes);
        }

        String typename = "";
        // Type names are joined the same way as executors, but an empty or null list clears the
        // field instead of leaving old text.
        if (bean.getTypeinfo() != null && bean.getTypeinfo().size() > 0) {
            for (TaskDatailsBean.TypeInfoBean info : bean.getTypeinfo()) {
                typename += info.getF_ItemName() + ",";
            }
        }
        if (typename != null && typename.length() > 0) {
            tvType.setText(typename.substring(0, typename.length() - 1));//类型
        } else {
            tvType.setText("");//类型
        }

        if (bean.getLinkcontent() != null && bean.getLinkcontent().size() > 0) {
            // The list is cleared and refilled in place so the adapter, which holds this list,
            // sees the new items; when nothing is linked the old items stay but the section is
            // hidden.
            listDatas.clear();
            llAssociatedContent.setVisibility(View.VISIBLE);
            listDatas.addAll(bean.getLinkcontent());
            associatedContentAdapter.notifyDataSetChanged();
        } else {
            llAssociatedContent.setVisibility(View.GONE);
        }

        // A null or empty special description shows the have_no string instead.
        if (bean.getTask().getF_SpecialDescription() != null && bean.getTask().getF_SpecialDescription().length() > 0) {
            tvSpecialRemarks.setText(bean.getTask().getF_SpecialDescription());//特别备注
        } else {
            tvSpecialRemarks.setText(UIUtils.getString(R.string.have_no));//特别备注
        }
    }

    public void setPicOrVideo(TaskDatailsBean bean1) {
        // Both lists are cleared first so a reload replaces the previous attachments instead of
        // adding to them.
        if (listVideo != null) {
            listVideo.clear();
        }
        if (listPic != null) {
            listPic.clear();
        }
        List<TaskDatailsBean.AttachmentsBean> beans = bean1.getAttachments();
        if (beans != null && beans.size() > 0) {
            for (TaskDatailsBean.AttachmentsBean bean : beans) {
                // Attachment type 0 becomes a video, 2 an image and 4 the link text; any other
                // type is skipped.
                if (bean.getF_Type() == 0) {
                    //视频
                    LocalMedia media = new LocalMedia();
                    // A non-empty stream URL is preferred as the video path, with the source URL
                    // as the fallback.
                    if (bean.getF_Stream_Url() != null && bean.getF_Stream_Url().length() > 0) {
                        media.setPath(bean.getF_Stream_Url());
                    } else {
                        media.setPath(bean.getF_Source_Url());
                    }
                    media.setPlaypath(bean.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // Length is taken as seconds and stored in milliseconds; a length of 12 gives
                    // 12000.
                    media.setDuration(bean.getLength() * 1000L);
                    listVideo.add(media);
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (bean.getF_Type() == 2) {
                    //图片
                    LocalMedia media = new LocalMedia();
                    // A non-empty thumbnail is preferred for the image path, with the source URL
                    // as the fallback.
                    if (bean.getNormalThumbnial() != null && bean.getNormalThumbnial().length() > 0) {
                        media.setPath(bean.getNormalThumbnial());
                    } else {
                        media.setPath(bean.getF_Source_Url());
                    }
                    media.setPictureType("1");
                    listPic.add(media);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();
                } else if (bean.getF_Type() == 4) {
                    tvLink.setText(bean.getF_Url());
                }
            }
        } else {
            llPicture.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
        }
        // Visibility is worked out again after the loop from the list sizes, so a section shows
        // exactly when it has at least one item, whatever the branch above did.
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

    public void setTaskStatusData(TaskDatailsBean.TaskBean bean) {
        // Status codes map to labels: 0 in_progress, 1 timed_out, 2 terminated, 3 its_over, 4
        // binding_manuscript, 5 to_be_finished; any other code leaves the previous label and
        // background unchanged.
        if (bean.getF_TaskStatus() == 0) {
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
     * Reads the bean field, so it must run after loadSuccess has stored the task; for entry
     * sources other than the two checked here no visibility changes.
     */
    public void setFunction() {

        // From topic details every action area is hidden, giving a read-only view.
        if (where != null && where.equals("topicdetailsactivity")) {
            //选题详情里进来
            llMy.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);
            tv_righttwo.setVisibility(View.GONE);
            llJinxingzhong.setVisibility(View.GONE);
            llYcs.setVisibility(View.GONE);
            llYwc.setVisibility(View.GONE);
            llYzz.setVisibility(View.GONE);
            llHsz.setVisibility(View.GONE);
        } else if (where != null && where.equals("tasklistfragment")) {
            //任务中心进来

            if (bean.getTask().isF_DeleteMark()) {
                //回收站
                tv_right.setVisibility(View.GONE);//导航
                tv_righttwo.setVisibility(View.GONE);//签到+签到后的已签到
                llMy.setVisibility(View.GONE);
                llJinxingzhong.setVisibility(View.GONE);
                llYcs.setVisibility(View.GONE);
                llYwc.setVisibility(View.GONE);
                llYzz.setVisibility(View.GONE);
                llHsz.setVisibility(View.VISIBLE);
            } else {
                //不是回收站
                if (bean.getTask().getF_Executor().contains(LoginUtils.getF_Id()) && (bean.getTask().getF_TaskStatus() == 0 || bean.getTask().getF_TaskStatus() == 4)) {
                    llMy.setVisibility(View.GONE);

                    tv_right.setVisibility(View.VISIBLE);//导航
                    tv_righttwo.setVisibility(View.GONE);//签到+签到后的已签到

                    llJinxingzhong.setVisibility(View.VISIBLE);
                    llJxzdelect.setVisibility(View.GONE);
                    llYcs.setVisibility(View.GONE);
                    llYwc.setVisibility(View.GONE);
                    llYzz.setVisibility(View.GONE);
                    llHsz.setVisibility(View.GONE);
                    //签到状态
                    if (bean.getTask().getRegisterStatus() == 1) {
                        //已签到了
                        llSignin.setVisibility(View.GONE);
                        tv_righttwo.setText("已签到");
                    } else {
                        //没有签到
                        llSignin.setVisibility(View.VISIBLE);
                        tv_righttwo.setText("签到");
                    }
                    // Runs after the status check, so llSignin is visible exactly when
                    // registration is needed; tv_righttwo ends hidden in both branches.
                    if (bean.getTask().isIsNeedRegister()) {
                        llSignin.setVisibility(View.VISIBLE);
                        tv_righttwo.setVisibility(View.GONE);
                    } else {
                        llSignin.setVisibility(View.GONE);
                        tv_righttwo.setVisibility(View.GONE);
                    }

                } else {
                    //不是我执行的进行中任务
                    tv_right.setVisibility(View.GONE);
                    tv_righttwo.setVisibility(View.GONE);

                }
                // This status check runs for every non-deleted task, executor or not, and decides
                // which status panel shows; statuses 0, 4 and 5 all use the in-progress panel.
                if (bean.getTask().getF_TaskStatus() == 0 || bean.getTask().getF_TaskStatus() == 4 || bean.getTask().getF_TaskStatus() == 5) {
                    //进行中
                    llMy.setVisibility(View.GONE);
                    llJinxingzhong.setVisibility(View.VISIBLE);
                    llJxzdelect.setVisibility(View.GONE);
                    llYcs.setVisibility(View.GONE);
                    llYwc.setVisibility(View.GONE);
                    llYzz.setVisibility(View.GONE);
                    llHsz.setVisibility(View.GONE);
                } else if (bean.getTask().getF_TaskStatus() == 1) {
                    //已超时
                    llMy.setVisibility(View.GONE);
                    llJinxingzhong.setVisibility(View.GONE);
                    llYcs.setVisibility(View.VISIBLE);
                    llYcsdelect.setVisibility(View.GONE);
                    llYwc.setVisibility(View.GONE);
                    llYzz.setVisibility(View.GONE);
                    llHsz.setVisibility(View.GONE);
                } else if (bean.getTask().getF_TaskStatus() == 3) {
                    //已完成
                    llMy.setVisibility(View.GONE);
                    llJinxingzhong.setVisibility(View.GONE);
                    llYcs.setVisibility(View.GONE);
                    llYwc.setVisibility(View.VISIBLE);
                    llYwcedit.setVisibility(View.GONE);
                    llYzz.setVisibility(View.GONE);
                    llHsz.setVisibility(View.GONE);
                } else if (bean.getTask().getF_TaskStatus() == 2) {
                    //已终止
                    llMy.setVisibility(View.GONE);
                    llJinxingzhong.setVisibility(View.GONE);
                    llYcs.setVisibility(View.GONE);
                    llYwc.setVisibility(View.GONE);
                    llYzz.setVisibility(View.VISIBLE);
                    llHsz.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Each permission is matched as a substring of the menu list's toString(); a matching code
     * shows the related buttons and a missing one hides them. Uses the bean field, so it must run
     * after loadSuccess.
     */
    public void setPermissions() {
        //设置权限-不管是什么情况 先看有没有权限再看有没有按钮
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppTaskMenuBean();
        //删除权限
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10102")) {

            // Even with delete permission, the in-progress and timed-out delete buttons stay
            // hidden; only completed and terminated tasks can be deleted here.
            llJxzdelect.setVisibility(View.GONE);
            llYwcdelect.setVisibility(View.VISIBLE);
            llYcsdelect.setVisibility(View.GONE);
            llYzzdelect.setVisibility(View.VISIBLE);
        } else {
            llJxzdelect.setVisibility(View.GONE);
            llYwcdelect.setVisibility(View.GONE);
            llYcsdelect.setVisibility(View.GONE);
            llYzzdelect.setVisibility(View.GONE);
        }
        //编辑权限
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10103")) {
            llJxzedit.setVisibility(View.VISIBLE);
            // For status 3 the completed-panel edit button stays hidden even with edit permission.
            if (bean.getTask().getF_TaskStatus() == 3) {
                llYwcedit.setVisibility(View.GONE);
            } else {
                llYwcedit.setVisibility(View.VISIBLE);
            }
        } else {
            llJxzedit.setVisibility(View.GONE);
            llYwcedit.setVisibility(View.GONE);
        }
        //完成权限
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10104")) {
            // Status 5 hides the finish button even with finish permission; other statuses show
            // it.
            if (bean.getTask().getF_TaskStatus() == 5) {
                //待完成的不能完成
                llJxzfinish.setVisibility(View.GONE);
            } else {
                //进行中的可以完成
                llJxzfinish.setVisibility(View.VISIBLE);
            }
        } else {
            llJxzfinish.setVisibility(View.GONE);
        }
        //终止权限
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10105")) {
            // Stop permission controls the stop buttons on both the in-progress and timed-out
            // panels.
            llJxzover.setVisibility(View.VISIBLE);
            llYcszzrw.setVisibility(View.VISIBLE);
        } else {
            llJxzover.setVisibility(View.GONE);
            llYcszzrw.setVisibility(View.GONE);
        }
        //重新发布权限
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10106")) {
            // Republish permission controls both the timed-out and terminated republish buttons.
            llYcscxfb.setVisibility(View.VISIBLE);
            llYzzcxfb.setVisibility(View.VISIBLE);
        } else {
            llYcscxfb.setVisibility(View.GONE);
            llYzzcxfb.setVisibility(View.GONE);
        }
        //回收站删除权限
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10107")) {
            // Controls delete inside the recycle-bin panel separately from the other delete
            // buttons.
            llHszdelect.setVisibility(View.VISIBLE);
        } else {
            llHszdelect.setVisibility(View.GONE);
        }
        //查看完成稿权限
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10108")) {
            // Controls the view-content button on the completed panel.
            llYwclook.setVisibility(View.VISIBLE);
        } else {
            llYwclook.setVisibility(View.GONE);
        }
        //恢复权限
        if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10109")) {
            // Controls the restore button in the recycle-bin panel.
            llHszhf.setVisibility(View.VISIBLE);
        } else {
            llHszhf.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Location is stopped, the listener removed and the client destroyed before the field is
        // cleared, so no fix reaches this activity after it is gone.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on back so the opening list refreshes.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }
}
