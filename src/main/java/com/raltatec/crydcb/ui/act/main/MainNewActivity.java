/*
 * Runs the main screen: three tab pages in a ViewPager kept in step with a TabLayout, plus a
 * continuous location client and a websocket connection. initData builds the tabs and asks the
 * presenter for location permission and several authority lists. It then builds the pages at once,
 * or waits until loadSuccess with flag 1 arrives. Each successful location fix is sent through the
 * socket manager as a datatype "6" JSON message. Incoming socket messages are routed by datatype
 * to store a socket id, open a reminder screen or log out. EventBus events handle logout and
 * location on/off, and onDestroy releases the socket manager and location client.
 */
package com.raltatec.crydcb.ui.act.main;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.annotation.BindEventBus;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.conversation.ConversationFragment;
import com.raltatec.crydcb.entity.IsOpenLocationEntity;
import com.raltatec.crydcb.entity.LoginOutEntity;
import com.raltatec.crydcb.service.AlarmReceiver;
import com.raltatec.crydcb.service.LongRunningService;
import com.raltatec.crydcb.socket.CommonResponse;
import com.raltatec.crydcb.ui.act.connectionreminder.ConnectionReminderNewActivity;
import com.raltatec.crydcb.ui.adapter.main.MainTableFragmentNewAdapter;
import com.raltatec.crydcb.ui.fragment.main.FunctionFragment;
import com.raltatec.crydcb.ui.fragment.main.IndexFragment;
import com.raltatec.crydcb.ui.fragment.main.MeFragment;
import com.raltatec.crydcb.ui.fragment.main.MessgFragment;
import com.raltatec.crydcb.ui.widget.dialog.DialogJoinRoomBack;
import com.raltatec.crydcb.utils.AppManager;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.FileUtils;
import com.raltatec.crydcb.utils.JsonUtil;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;
import com.raltatec.crydcb.utils.StatusBarColorUtils;
import com.raltatec.crydcb.utils.StatusBarUtil;
import com.raltatec.crydcb.utils.UIUtils;
import com.zhangke.websocket.ErrorResponse;
import com.zhangke.websocket.IWebSocketPage;
import com.zhangke.websocket.Response;
import com.zhangke.websocket.WebSocketServiceConnectManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title:首页
 */
@BindEventBus
public class MainNewActivity extends BaseActivity<MainPresenter> implements MainView, AMapLocationListener, IWebSocketPage {

    /**
     * Each of these is recreated on every initPager call. functionFragment1 staying null is how
     * loadSuccess tells that the pages have not been built yet.
     */
    IndexFragment indexFragment;
    FunctionFragment functionFragment1;
    MessgFragment messgFragment;
    MeFragment meFragment;
    ConversationFragment conversationFragment;
    /**
     * Bound from the layout. setTabs takes the tab count from TAB_IMGS and indexes TAB_TITLES with
     * the same i, so the titles array must be at least as long as the images array.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    //底部菜单对应的文字
    private final int[] TAB_TITLES = {R.string.menu_msg, R.string.menu_work, R.string.menu_me};
    //底部菜单对应的图标
    private final int[] TAB_IMGS = {R.drawable.tab_main_messg_selector, R.drawable.tab_main_work_selector, R.drawable.tab_main_me_selector};

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private MainTableFragmentNewAdapter mainTableFragmentAdapter;

    /**
     * Window for the double-back exit in onKeyDown. Example: a first press at 10000 ms with
     * mTouchTime 0 gives a gap of at least 2000, so it shows the toast and stores 10000. A press
     * at 11500 (gap 1500) closes all activities, while a press at 12500 (gap 2500) only shows the
     * toast again.
     */
    private long mWaitTime = 2000;
    private long mTouchTime = 0;
    /**
     * The same list instance is handed to each new adapter, and initPager clears it before
     * refilling it, so it holds exactly the three current pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds the "from" extra of the last intent read by onResume or onNewIntent.
     */
    String from;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    //上报经纬度使用
    private String mLat;
    /**
     * mLat and mLng keep the last reported position as strings. An empty mLat means nothing has
     * been reported yet, which sends onLocationChanged down its first-report branch.
     */
    private String mLng;
    private String mServiceLat;
    private String mServiceLng;
    private String mServiceAddress;
    /**
     * Taken from the first tab's custom view in setTabs and replaced each time the tabs are
     * rebuilt.
     */
    TextView img_byn;

    /**
     * Created in initData. sendText, reconnect and onDestroy use it without a null check, so they
     * rely on initData having run.
     */
    private WebSocketServiceConnectManager mConnectManager;


    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_new;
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
    public void onResume() {
        super.onResume();
        // Each resume clears ROOMISOPEN. onMessageResponse reads this flag for datatype "5" before
        // launching the reminder screen, so coming back here allows that launch again.
        SharedPreferenceUtil.getInstance().setBoolean("ROOMISOPEN", false);
        from = "";
        from = getIntent().getStringExtra("from");
        if (from != null && from.equals("mymessagereceiver")) {
            // Existing tabs are removed first so that setTabs does not append a second set of
            // three.
            tabLayout.removeAllTabs();
            setTabs(tabLayout, this.getLayoutInflater(), TAB_TITLES, TAB_IMGS);
            initPager();
            // The extra is dropped so that later resumes of the same intent do not rebuild the
            // tabs and pages again.
            getIntent().removeExtra("from");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so onResume still reads the activity's original intent and not
        // this one. Here only the first page is selected and notification id 1 is cleared.
        super.onNewIntent(intent);
        from = "";
        from = intent.getStringExtra("from");
        if (from != null && from.equals("mymessagereceiver")) {
            viewPager.setCurrentItem(0);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.cancel(1);//此处你全部清空就用cancelAll()方法
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initData() {
        setTabs(tabLayout, this.getLayoutInflater(), TAB_TITLES, TAB_IMGS);
        // When permission is granted with code 1, dealAgreenPermission starts the location client
        // through initMap; when it is refused, dealRefusePermission shows a tip.
        mPresenter.startRequestLocationPermission(this);
        String isgetappmenu = SharedPreferenceUtil.getInstance().getString("isgetappmenu");
        // Pages are built immediately only when the app menu was fetched before. Otherwise request
        // 1 fetches it, and loadSuccess with flag 1 builds them.
        if (isgetappmenu != null && isgetappmenu.equals("true")) {
            initPager();
        } else {
            // Flags are reused: 2 serves both the file preview and the audit request, and 3 serves
            // the task request and the later message-count request. loadSuccess reacts only to
            // flag 1 and loadEmpty only to flag 2.
            mPresenter.requestFunctionalAuthority(1, "0");
        }
        //请求文件地址预览
        mPresenter.requestFilePreview(2);
        //移动审核II
        mPresenter.requestFunctionalAuditAuthority(2, AppMenuUtils.getIdAuditII());
        //任务中心
        mPresenter.requestTaskFunctionalAuthority(3, AppMenuUtils.getIdTaskCenter());

        Log.d("mainweb", SharedPreferenceUtil.getInstance().getBoolean("socket_isbanned", false) + "");
        /*被禁无法连接*/
        if (!SharedPreferenceUtil.getInstance().getBoolean("socket_isbanned", false)) {
            // initData already runs on the main thread, where runOnUiThread runs the action at
            // once rather than queuing it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPresenter.WebSocketSetting(MainNewActivity.this);
                }
            });
        }
        // The manager is created even when the socket is banned, so sendText and onDestroy always
        // have an instance to call.
        mConnectManager = new WebSocketServiceConnectManager(this, this);
        mConnectManager.onCreate();
    }

    /**
     * 设置底部菜单
     *
     * @param tabLayout
     * @param inflater
     * @param tabTitlees
     * @param tabImgs
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] tabTitlees, int[] tabImgs) {
        // Builds one custom tab view per entry. Tabs are only appended, so callers that rebuild
        // must clear the layout first, as onResume does.
        for (int i = 0; i < tabImgs.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = inflater.inflate(R.layout.item_main_menu, null);
            tab.setCustomView(view);
            TextView tvTitle = view.findViewById(R.id.txt_tab);
            tvTitle.setText(tabTitlees[i]);
            ImageView imgTab = view.findViewById(R.id.img_tab);
            if (i == 0) {
                // Only the first tab's view supplies img_byn.
                img_byn = view.findViewById(R.id.img_byn);
            }
            imgTab.setImageResource(tabImgs[i]);
            tabLayout.addTab(tab);
        }
    }

    /**
     * 初始化PagerAdapter
     */
    private void initPager() {
        // Listeners are cleared before new ones are added. Without this, a rebuild from onResume
        // would stack duplicate page and tab listeners.
        fragmentList.clear();
        viewPager.clearOnPageChangeListeners();
        tabLayout.clearOnTabSelectedListeners();
        indexFragment = new IndexFragment();
        fragmentList.add(indexFragment);

        functionFragment1 = new FunctionFragment();
        fragmentList.add(functionFragment1);

        meFragment = new MeFragment();
        fragmentList.add(meFragment);
        //给ViewPager设置适配器
        mainTableFragmentAdapter = new MainTableFragmentNewAdapter(getSupportFragmentManager(), fragmentList);
        // A new adapter is created on each call, so the fragments created above replace the
        // previous ones.
        viewPager.setAdapter(mainTableFragmentAdapter);
        //设置ViewPager的缓存界面数
        viewPager.setOffscreenPageLimit(2);
        //将TabLayout和ViewPager关联起来
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0 and 2 use light status bar mode. Page 1 switches to dark mode and makes
                // the status bar translucent for its content.
                if (position == 0) {
                    StatusBarColorUtils.StatusBarLightMode(MainNewActivity.this, StatusBarColorUtils.StatusBarLightMode(MainNewActivity.this));
                } else if (position == 1) {
                    StatusBarColorUtils.StatusBarDarkMode(MainNewActivity.this, StatusBarColorUtils.StatusBarLightMode(MainNewActivity.this));
                    StatusBarUtil.setTranslucentForImageViewInFragment(MainNewActivity.this, 0, null);
                } else if (position == 2) {
                    StatusBarColorUtils.StatusBarLightMode(MainNewActivity.this, StatusBarColorUtils.StatusBarLightMode(MainNewActivity.this));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //Tab选中监听传递到ViewPager
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without the scroll animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled here; every other key falls through to
        // the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - mTouchTime) >= mWaitTime) {
                CustomToast.showLong(UIUtils.getString(R.string.again_exit_tip));
                mTouchTime = currentTime;
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
            // Returning true consumes the back press, so the default finish never runs. Leaving
            // the app happens only through finishAllActivity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    mServiceLat = String.valueOf(amapLocation.getLatitude());
                    mServiceLng = String.valueOf(amapLocation.getLongitude());
                    mServiceAddress = amapLocation.getAddress();
                    Log.d("result", "success::::::" + amapLocation.getAddress());

                    //上报位置
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        sendPositionJson(mLng + "," + mLat);
                    } else {
                        // The stored strings are parsed back to doubles to measure the
                        // straight-line distance from the last reported point to the new one.
                        LatLng curLatlngOld = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng curLatlngNew = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        //两个位置点间的距离
                        float distance = AMapUtils.calculateLineDistance(curLatlngOld, curLatlngNew);
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        sendPositionJson(mLng + "," + mLat);
                    }
                } else {
                    Log.d("result", "fail::::::" + "amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::" + "amapLocation==null");
            }
        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }


    @Override
    public void dealAgreenPermission(int code) {
        switch (code) {
            case 1:
                // Only code 1 starts the location client; other grant codes do nothing.
                initMap();
                break;
        }
    }


    @Override
    public void dealRefusePermission(int code) {
        // Any refused code, whatever its value, shows the same permission tip.
        showPermissionTip();
    }

    private void initMap() {
        // The client and its options are built only once. Later calls skip straight to
        // isOpenLocation, which starts or stops it according to the stored preference. The options
        // ask for continuous high-accuracy fixes, GPS first, about every 5000 ms.
        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为Hight_Accuracy高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置优先返回GPS定位结果
                mLocationOption.setGpsFirst(true);
                //设置为连续定位
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(5000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            isOpenLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }


    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // The payload is cast to String, so failure callbacks must pass a message string.
        CustomToast.showShortGravityCenter((String) object);
    }


    @Override
    public void loadSuccess(Object object, int flag) {

        // If the pages were never built because the menu had not been fetched, they are built now.
        // Otherwise the function page only refreshes its menu.
        if (flag == 1) {
            if (functionFragment1 == null) {
                initPager();
            } else {
                functionFragment1.setUpRefreshMenu();
            }

        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 2) {
            Log.d("result", "fail::::::" + "amapLocation==null");
        }
    }

    @Override
    public void onServiceBindSuccess() {

    }

    @Override
    public void sendText(String text) {
        // Sends the text through the socket manager created in initData.
        mConnectManager.sendText(text);
    }

    @Override
    public void reconnect() {
        mConnectManager.reconnect();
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
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        if (((CommonResponse) message).getResponseEntity() != null && ((CommonResponse) message).getResponseEntity().getDatatype() != null) {
            try {
                FileUtils.writeTxtToFile("通知类型：" + ((CommonResponse) message).getResponseEntity().getDatatype() + "数据：" + ((CommonResponse) message).getResponseEntity().getDatacontent().toString() + "=======" + simpleDateFormat.format(date), Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wskjmsglog" + File.separator, "wswebmsglog.txt");
            } catch (Exception e) {

            }
        }
        if (((CommonResponse) message).getResponseEntity() != null && ((CommonResponse) message).getResponseEntity().getDatatype() != null && ((CommonResponse) message).getResponseEntity().getDatatype().equals("0")) {
            // The stored socket_id is later put into each position report by sendPositionJson.
            SharedPreferenceUtil.getInstance().setString("socket_id", ((CommonResponse) message).getResponseEntity().getDatacontent().getSocketid());
        } else {
            //刷新消息数量
            mPresenter.requestNewMessage(3);
            //唤醒屏幕声音震动。
            wakeUpAndUnlock(this);
            if (((CommonResponse) message).getResponseEntity() != null && ((CommonResponse) message).getResponseEntity().getDatatype() != null && ((CommonResponse) message).getResponseEntity().getDatatype().equals("5")) {
                try {
                    // The reminder is launched only while ROOMISOPEN is false; onResume resets it
                    // to false.
                    boolean roomisopen = SharedPreferenceUtil.getInstance().getBoolean("ROOMISOPEN", false);
                    Log.d("roomisopen", roomisopen + "");
                    if (!roomisopen) {
                        Intent mainIntent = new Intent(this, ConnectionReminderNewActivity.class);
                        // NEW_TASK is set on the intent, and sending the PendingIntent starts the
                        // reminder activity.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);
                        try {
                            pendingIntent.send();
                        } catch (PendingIntent.CanceledException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {

                }

            } else if (((CommonResponse) message).getResponseEntity() != null && ((CommonResponse) message).getResponseEntity().getDatatype() != null && ((CommonResponse) message).getResponseEntity().getDatatype().equals("7") && ((CommonResponse) message).getResponseEntity().getDatacontent() != null && ((CommonResponse) message).getResponseEntity().getDatacontent().getUserid() != null && !((CommonResponse) message).getResponseEntity().getDatacontent().getUserid().equals(LoginUtils.getF_Id() == null ? "" : LoginUtils.getF_Id())) {
                try {
                    // ISUNLING is set before the dialog is shown. Confirming the dialog calls
                    // logout, and cancelling does nothing.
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
            } else if ((((CommonResponse) message).getResponseEntity() == null || ((CommonResponse) message).getResponseEntity().getDatatype() == null || !((CommonResponse) message).getResponseEntity().getDatatype().equals("71")) && ((CommonResponse) message).getResponseEntity() != null && ((CommonResponse) message).getResponseEntity().getDatatype() != null && ((CommonResponse) message).getResponseEntity().getDatatype().equals("72")) {
                try {
                    DialogUtils.showRestrictLoginDialog(this, UIUtils.getString(R.string.restricted_login));
                    // The new Handler posts to the looper of the calling thread, so logout runs
                    // about 2000 ms after the dialog is shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            logout();
                        }
                    }, 2000);
                } catch (Exception e) {

                }
            }

        }

    }

    @Override
    public void onSendMessageError(ErrorResponse error) {

    }

    @Override
    protected void onDestroy() {
        // The isRegistered check keeps unregister from running for a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mConnectManager.onDestroy();
        if (mlocationClient != null) {
            // Location is stopped before the client is destroyed, and the field is nulled so that
            // a later initMap would build a new client.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Static, so one Ringtone is shared by every instance of this activity and created lazily on
     * first use.
     */
    private static Ringtone mRingtone;

    /**
     * synchronized keeps two callers from building the ringtone at the same time. The URI is built
     * from the package name and a fixed resource path.
     */
    public synchronized void playSound() {
        Uri soundPathUri;
        if (mRingtone == null) {
            String soundPath = "android.resource://" + getPackageName() + "/2131296257";
            soundPathUri = Uri.parse(soundPath);
            mRingtone = RingtoneManager.getRingtone(getApplicationContext(), soundPathUri);
        }

        // A call made while the sound is still playing does not restart it.
        if (!mRingtone.isPlaying()) {
            mRingtone.play();
        }
    }

    /**
     * 判断是否开启定位功能  true开启定位功能   false 关闭定位功能
     */

    public void isOpenLocation() {
        /**
         * ISOPENLOCATION true开启 false  关闭
         */
        boolean isopenlocation = SharedPreferenceUtil.getInstance().getBoolean("ISOPENLOCATION", true);
        // A missing preference counts as on. Both branches use mlocationClient directly, so this
        // relies on initMap having created it, including when it is reached from the
        // IsOpenLocationEntity event.
        if (isopenlocation) {
            mlocationClient.startLocation();
        } else {
            mlocationClient.stopLocation();
        }
    }

    /**
     * 上报位置
     */
    public void sendPositionJson(String lnglat) {
        // Builds {"datatype":"6","datacontent":{"userid","position","socketid"}}, where a null
        // user id is sent as an empty string. socketid holds whatever was stored from the last
        // datatype "0" message.
        Map<String, String> mapcontent = new HashMap();
        mapcontent.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        mapcontent.put("position", lnglat);
        mapcontent.put("socketid", SharedPreferenceUtil.getInstance().getString("socket_id"));
        // Raw map, because its values mix a String and the nested content map.
        Map mapfirst = new HashMap();
        mapfirst.put("datatype", "6");
        mapfirst.put("datacontent", mapcontent);
        sendText(JsonUtil.mapToJson(mapfirst));
    }


    /**
     * 退出登录
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginOutEntity event) {
        // Tears down background work before closing every activity: the alarm is cancelled, then
        // the service is stopped.
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.setAction("ITOP.MOBILE.SIMPLE.SERVICE.SENSORSERVICE");
        // FLAG_NO_CREATE returns the existing PendingIntent, or null if none matches, so an alarm
        // is cancelled only when one with this receiver and action was scheduled.
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_NO_CREATE);
        if (sender != null) {
            Log.i("lily", "cancel alarm");
            am.cancel(sender);
        } else {
            Log.i("lily", "sender == null");

        }
        // The service is stopped even if no alarm was found.
        stopService(new Intent(this, LongRunningService.class));
        AppManager.getAppManager().finishAllActivity();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(IsOpenLocationEntity event) {
        // Re-reads the stored location switch and starts or stops the client to match.
        isOpenLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the "me" page whatever its request code, so
        // meFragment must already exist, which means initPager has run.
        meFragment.onActivityResult(requestCode, resultCode, data);
    }
}
