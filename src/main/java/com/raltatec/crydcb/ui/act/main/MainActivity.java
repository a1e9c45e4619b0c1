/*
 * Main screen that hosts two work tabs in a swipeable pager, shows a task-message ticker, reports
 * the device position over a websocket and reacts to pushed socket messages. Tabs are built either
 * at once, when the stored "isgetappmenu" value is "true", or when the presenter's menu request
 * (reqType 1) succeeds; results arrive through the loadSuccess, loadFail and loadEmpty callbacks
 * keyed by reqType. Location fixes from the map client are turned into datatype "6" JSON and sent
 * through the connection manager that initData creates. SharedPreferenceUtil keys link the parts:
 * "socket_id" is saved from a datatype "0" message and read when sending positions, and
 * "ROOMISOPEN" decides whether a datatype "5" message opens the reminder screen.
 */
package com.raltatec.crydcb.ui.act.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.sunfusheng.marqueeview.MarqueeView;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.annotation.BindEventBus;
import com.raltatec.crydcb.bean.message.NewMessageBean;
import com.raltatec.crydcb.entity.LoginOutEntity;
import com.raltatec.crydcb.socket.CommonResponse;
import com.raltatec.crydcb.ui.act.connectionreminder.ConnectionReminderNewActivity;
import com.raltatec.crydcb.ui.act.set.SetActivity;
import com.raltatec.crydcb.ui.act.taskcenter.tasklist.TaskListActivity;
import com.raltatec.crydcb.ui.adapter.main.MainTableFragmentAdapter;
import com.raltatec.crydcb.ui.fragment.main.reporter.ReporterFragment;
import com.raltatec.crydcb.ui.fragment.main.synergism.SynergismFragment;
import com.raltatec.crydcb.ui.widget.dialog.DialogJoinRoomBack;
import com.raltatec.crydcb.ui.widget.videoconnection.MarqueeTextView;
import com.raltatec.crydcb.utils.AppManager;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.JsonUtil;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;
import com.raltatec.crydcb.utils.UIUtils;
import com.zhangke.websocket.ErrorResponse;
import com.zhangke.websocket.IWebSocketPage;
import com.zhangke.websocket.Response;
import com.zhangke.websocket.WebSocketServiceConnectManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the location listener, the pull-to-refresh listener and the
 * websocket page, so all four kinds of callback land on this one instance.
 */
@BindEventBus
public class MainActivity extends BaseActivity<MainPresenter> implements MainView,
        AMapLocationListener, SwipeRefreshLayout.OnRefreshListener, IWebSocketPage {
    @BindView(R.id.tv_tz)
    MarqueeTextView tvTz;
    @BindView(R.id.ll_tz)
    LinearLayout llTz;
    @BindView(R.id.iv_laba)
    ImageView ivLaba;
    @BindView(R.id.iv_xiayiye)
    ImageView ivXiayiye;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private List<String> titles;
    private MainTableFragmentAdapter mainTableFragmentAdapter;
    SynergismFragment synergismFragment;
    ReporterFragment reporterFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Last position sent, as text; an empty mLat marks that nothing has been sent yet.
     */
    private String mLat, mLng;
    /**
     * Latest successful fix, overwritten on every fix with error code 0.
     */
    private String mServiceLng;
    private String mServiceLat;
    private String mServiceAddress;
    /**
     * Window in milliseconds within which a second back press closes the app.
     */
    private long mWaitTime = 2000;
    /**
     * Time of the last back press that showed the exit tip; starting at 0 makes the first press
     * always show the tip, since the current time minus 0 is far above 2000.
     */
    private long mTouchTime = 0;
    /**
     * Created only in initData, so sendText, reconnect and onDestroy rely on initData having run
     * first.
     */
    private WebSocketServiceConnectManager mConnectManager;


    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, null, false, null);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the ticker and the message count are re-read
        // each time; the answer comes back as reqType 3 in loadSuccess.
        mPresenter.requestNewMessage(3);
        // Clearing this flag lets the next datatype "5" message open the reminder screen again.
        SharedPreferenceUtil.getInstance().setBoolean("ROOMISOPEN", false);
    }

    @Override
    protected void initData() {
        // The outcome comes back through dealAgreenPermission or dealRefusePermission; location
        // starts only on the granted path.
        mPresenter.startRequestLocationPermission(this);
        String isgetappmenu = SharedPreferenceUtil.getInstance().getString("isgetappmenu");
        // Only the exact value "true" skips the menu request; null or any other value asks for the
        // menu, whose success builds the tabs.
        if (isgetappmenu != null && isgetappmenu.equals("true")) {
            initTitleData();
        } else {
            mPresenter.requestFunctionalAuthority(1, "0");
        }
        initListener();
        mPresenter.requestFilePreview(2);
        Log.d("mainweb", "" + SharedPreferenceUtil.getInstance().getBoolean("socket_isbanned", false));
        // The websocket setting is skipped when "socket_isbanned" is stored as true; a missing
        // value counts as false.
        if (!SharedPreferenceUtil.getInstance().getBoolean("socket_isbanned", false)) {
            mPresenter.WebSocketSetting(this);
        }
        mConnectManager = new WebSocketServiceConnectManager(this, this);
        // onCreate on the manager has to precede any sendText, which goes through this manager.
        mConnectManager.onCreate();
    }


    @Override
    public void sendText(String text) {
        mConnectManager.sendText(text);
    }

    @Override
    public void reconnect() {
        mConnectManager.reconnect();
    }

    private void initListener() {
        ivSet.setOnClickListener(this);
        llTz.setOnClickListener(this);
        swipeLayout.setOnRefreshListener(this);
        viewPager();
        // Tapping any ticker entry, whatever its text, opens the task list.
        marqueeView.setOnItemClickListener((position, textView) -> readyGo(TaskListActivity.class));
    }

    @Override
    public void onRefresh() {
        // After a fixed 2000 ms the runnable re-requests the menu and the messages and stops the
        // spinner; the spinner is cleared at that point whether or not the requests have finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.requestFunctionalAuthority(1, "0");
                mPresenter.requestNewMessage(3);
                swipeLayout.setRefreshing(false);
            }
        }, 2000);
    }


    /**
     * 初始化高德地图
     */
    private void initMap() {
        try {
            // Client and options are built once; later calls only restart location on the existing
            // client.
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置优先使用GPS定位
                mLocationOption.setGpsFirst(true);
                //设置为连续定位
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(5000);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            // Any failure here is only logged, so location reporting silently does not start.
            Log.d("result", "Exception::::initMap::");
        }

    }


    @Override
    public void loadStart(Object tag, int reqType) {

    }

    @Override
    public void loadFail(Object tag, int reqType) {
        // The failure tag is cast to String, so failures must carry their message text as the tag.
        CustomToast.showShortGravityCenter((String) tag);
    }

    @Override
    public void loadSuccess(Object tag, int reqType) {
        // reqType 1 is the menu request and 3 is the new-message request. The menu builds the tab
        // fragments when initTitleData has not run yet; 3 calls into them, so it must not arrive
        // before they exist.
        if (reqType == 1) {
            // A null synergismFragment means the tabs have not been built yet; otherwise both
            // existing tabs are told to reload their menus.
            if (synergismFragment == null) {
                initTitleData();
            } else {
                synergismFragment.setUpRefreshMenu();
                reporterFragment.setUpRefreshMenu();
            }
        } else if (reqType == 3) {
            NewMessageBean bean = (NewMessageBean) tag;
            if (bean.isNewmsgflag()) {
                // The same notice is added twice so the ticker has two entries to cycle through.
                ArrayList<String> stringArrayList = new ArrayList<>();
                stringArrayList.add("你有新任务消息来啦！");
                stringArrayList.add("你有新任务消息来啦！");
                marqueeView.startWithList(stringArrayList);
            } else {
                marqueeView.startWithText("暂无新的任务消息！", R.anim.anim_bottom_in, R.anim.anim_top_out);
            }
            // The unread count from the response is handed to the synergism tab.
            synergismFragment.setUpRefresh(bean.getMsgcount());
        }

    }


    @Override
    public void loadEmpty(Object tag, int reqType) {
        // Only an empty file-preview result (reqType 2) is logged; other empty results are
        // ignored.
        if (reqType == 2)
            Log.d("result", "fail::::::amapLocation==null");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_set://设置
                readyGo(SetActivity.class);
                break;
            case R.id.ll_tz://通知
                readyGo(TaskListActivity.class);
                break;
        }
    }


    @Override
    public void dealAgreenPermission(int code) {
        // Only permission code 1 starts location; other granted codes do nothing here.
        if (1 == code) {
            initMap();
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        // Any refused code, whatever its value, shows the permission tip.
        showPermissionTip();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a first press at 10000 ms shows the tip and stores 10000; a press at 11500 is
        // 1500 ms later, under 2000, so all activities close, while a press at 12500 would show
        // the tip again. Returning true keeps the default back action from running.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - mTouchTime) >= mWaitTime) {
                CustomToast.showLong(UIUtils.getString(R.string.again_exit_tip));
                mTouchTime = currentTime;
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 获取定位地址
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                // An error code of 0 is the map library's success value; anything else is only
                // logged.
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    mServiceLat = String.valueOf(amapLocation.getLatitude());
                    mServiceLng = String.valueOf(amapLocation.getLongitude());
                    mServiceAddress=amapLocation.getAddress();
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    // First fix: the position is stored and sent immediately, formatted as
                    // "lng,lat", for example "116.39,39.90".
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        sendPositionJson(mLng + "," + mLat);
                    } else {
                        // Later fixes: both branches end by storing and sending the new position,
                        // so every successful fix is reported whatever the distance moved.
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat),
                                Double.valueOf(mLng));
                        LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        sendPositionJson(mLng + "," + mLat);
                    }
                } else {
                    // 定位失败，记录错误码
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            // Exceptions, for example from parsing the stored strings back to doubles, are logged
            // and the fix is dropped.
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }

    /**
     * The reporter tab is added before the synergism tab, so page 0 is the reporter page; titles
     * are added in that same order to match.
     */
    public void initTitleData() {
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.manuscriptd_work));
        titles.add(UIUtils.getString(R.string.synergism_work));

        reporterFragment = new ReporterFragment();
        fragmentList.add(reporterFragment);
        synergismFragment = new SynergismFragment();
        fragmentList.add(synergismFragment);
        mainTableFragmentAdapter = new MainTableFragmentAdapter(getSupportFragmentManager(),
                fragmentList);
        viewPager.setAdapter(mainTableFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginOutEntity event) {
        // A logout event posted on the bus closes every activity, on the main thread.
        AppManager.getAppManager().finishAllActivity();
    }

    public void viewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 1 is dragging and 2 is settling: pull-to-refresh is turned off while a
                // page is dragged sideways and back on once it settles; state 0 leaves it
                // unchanged.
                if (i == 1) {
                    swipeLayout.setEnabled(false);
                } else if (i == 2) {
                    swipeLayout.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onConnectError(Throwable cause) {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onMessageResponse(Response message) {
        // Every incoming message is cast to CommonResponse; datatype "0" carries the socket id,
        // which is stored for sendPositionJson to attach.
        if (((CommonResponse) message).getResponseEntity().getDatatype().equals("0")) {
            SharedPreferenceUtil.getInstance().setString("socket_id", ((CommonResponse) message).getResponseEntity().getDatacontent().getSocketid());
        } else {
            // Any other datatype refreshes the message ticker and wakes the screen before the
            // type-specific handling below.
            mPresenter.requestNewMessage(3);
            wakeUpAndUnlock(this);
            // For "5" the reminder screen opens only when no room is marked open; the new-task
            // flag is set because the activity is started with this activity as its context.
            if (((CommonResponse) message).getResponseEntity().getDatatype().equals("5")) {
                try {
                    //先判断现在是不是在聊天中 如果在聊天中则不唤醒界面
                    boolean roomisopen = SharedPreferenceUtil.getInstance().getBoolean("ROOMISOPEN", false);
                    Log.d("roomisopen", "" + roomisopen);
                    if (!roomisopen) {
                        Intent mainIntent = new Intent(this, ConnectionReminderNewActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mainIntent);
                    }
                } catch (Exception e) {

                }

            }
            // For "7" the stored "ISUNLING" flag is set and a dialog is shown; only its confirm
            // button logs out, and cancel leaves the user on this screen.
            if (((CommonResponse) message).getResponseEntity().getDatatype().equals("7")) //账号在其他设备登录
            {
                try {
                    SharedPreferenceUtil.getInstance().setBoolean("ISUNLING", true);
                    DialogUtils.showIsUnlingDialog(this, "该账号在其他设备登录,已被下线，请重新登录", new DialogJoinRoomBack() {
                        @Override
                        public void sure() {
                            logout();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onSendMessageError(ErrorResponse error) {

    }

    @Override
    public void onServiceBindSuccess() {

    }


    @Override
    protected void onDestroy() {
        // The socket connection is released first, then location is stopped, destroyed and nulled
        // so no further fixes arrive.
        mConnectManager.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    public void sendPositionJson(String lnglat) {
        Map<String, String> mapcontent = new HashMap<>();
        // A null user id is sent as an empty string rather than "null".
        mapcontent.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        mapcontent.put("position", lnglat);
        // This is the id saved from the last datatype "0" message.
        mapcontent.put("socketid", SharedPreferenceUtil.getInstance().getString("socket_id"));
        Map<String, Object> mapfirst = new HashMap<>();
        // The envelope looks like
        // {"datatype":"6","datacontent":{"userid":"12","position":"116.39,39.90","socketid":"..."}};
        // both maps are HashMaps, so the key order in the JSON is not fixed.
        mapfirst.put("datatype", "6");
        mapfirst.put("datacontent", mapcontent);
        sendText(JsonUtil.mapToJson(mapfirst));
    }

}
