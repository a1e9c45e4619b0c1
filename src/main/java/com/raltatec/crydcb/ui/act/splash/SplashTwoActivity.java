/*
 * Splash screen that runs the start-up chain through SplashPresenter and routes the user onward.
 * initData asks for permissions, which triggers the version check. loadSuccess then branches on
 * the flag: 3 offers an update or moves on to login, 1 checks whether the account may sign in and
 * asks for its menus, and 2 opens the main screen. A returning user, recognised by the stored
 * is_login flag, is signed in to TUIKit first and then logged in again with stored credentials,
 * while anyone else goes to LoginActivity. Any failed request shows a dialog that either restarts
 * the chain or ends the process.
 */
package com.raltatec.crydcb.ui.act.splash;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.checkVersion.CheckVersionBean;
import com.raltatec.crydcb.bean.login.LoginBean;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.utils.DemoLog;
import com.raltatec.crydcb.path.PathStorage;
import com.raltatec.crydcb.ui.act.login.LoginActivity;
import com.raltatec.crydcb.ui.act.main.MainNewActivity;
import com.raltatec.crydcb.ui.widget.dialog.DialogJoinRoomBack;
import com.raltatec.crydcb.ui.widget.viewpagerindicator.CirclePageIndicator;
import com.raltatec.crydcb.utils.AppManager;
import com.raltatec.crydcb.utils.CheckVersionUtils;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;
import com.raltatec.crydcb.utils.UIUtils;

public class SplashTwoActivity extends BaseActivity<SplashPresenter> implements SplashView{
    private static final String TAG = "StartUpActivity";

    private CirclePageIndicator indicator;
    private ViewPager pager;
    private GalleryPagerAdapter adapter;
    private Button btnHome;
    /**
     * Read from the is_login preference just before routing in loadSuccess. True sends the user
     * through Login toward the main screen; false sends them to LoginActivity.
     */
    boolean islogin;
    private ImageView iv_splash_one;
    String token;
    /**
     * Pages of the guide gallery. The array's length sets the page count, and its last index, here
     * 2, is the page where btnHome appears.
     */
    private int[] images = new int[] {
            R.mipmap.bg_logo,
            R.mipmap.bg_logo,
            R.mipmap.bg_logo

    };

    private final int MSG_SHOW_STARTUP = 1;

    /**
     * On MSG_SHOW_STARTUP it routes by islogin, to the main screen or to LoginActivity, finishing
     * this screen either way.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_STARTUP:
                    if ( islogin){
                        startMainActivity();
                    }else {
                        readyGoThenKill(LoginActivity.class);
                    }
                    break;
                default:
                    break;
            }
        };
    };

    private void startMainActivity() {
        readyGoThenKill(MainNewActivity.class);
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_activity_splash;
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
    protected void initData() {
      // The permission request comes first because its result, granted or not, is what starts the
      // version check and so the whole routing chain.
      mPresenter.startRequestPermission(this);
      showStartUpActivity();
    }



    /**
     * 启动界面
     */
    private void showStartUpActivity() {

        // Replaces the layout from getLayoutId with the start-up layout. The views
        // initGuideGallery looks up by id are searched in whatever layout is current, which is
        // this one from here on.
        setContentView(R.layout.activity_start_up);

    }

    /**
     * Sets up the first-run guide. Pages come from images through GalleryPagerAdapter, the
     * indicator follows the pager, and btnHome, which leads to LoginActivity, stays hidden until
     * the last page is selected.
     */
    private void initGuideGallery() {

        final Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);

        btnHome = (Button) findViewById(R.id.btnHome);
        btnHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                readyGoThenKill(LoginActivity.class);
            }
        });

        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setVisibility(View.VISIBLE);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setVisibility(View.VISIBLE);
        adapter = new GalleryPagerAdapter();
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images only position 2 shows the button, fading it in each time that
                // page is reached; moving back to an earlier page hides it again.
                if (position == images.length - 1) {
                    btnHome.setVisibility(View.VISIBLE);
                    btnHome.startAnimation(fadeIn);
                } else {
                    btnHome.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public class GalleryPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a plain identity
            // check is enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built for every page the pager asks for and is removed again in
            // destroyItem, so nothing is cached between visits.
            ImageView image = new ImageView(SplashTwoActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(images[position]);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }
    }

    /**
     * 快捷登陆。如已登陆过
     */
    public void Login(String mUserAccount,String sig) {
        showLoadingDialog();
        // Signs in to TUIKit first. Only on its success is the app login repeated, so a TUIKit
        // failure ends in logout without reaching the app login.
        TUIKit.autoLogin(mUserAccount, new IUIKitCallBack() {

            @Override
            public void onError(String module, final int code, String desc) {
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code 6028 gets its own message, while 6026 and every other code show the
                        // same message; logout follows in all cases.
                        if (code == 6026) {
                            ToastUtil.toastLongMessage("认证过期,请从新登录");
                        } else if (code == 6028) {
                            ToastUtil.toastLongMessage("其他终端登录同一个帐号，需重新登录");
                        }else {
                            ToastUtil.toastLongMessage("认证过期,请从新登录");
                        }
                    logout();
                    }
                });
                DemoLog.i(TAG, "imLogin errorCode = " + code + ", errorInfo = " + desc);
            }

            @Override
            public void onSuccess(Object data) {
                // Repeats the app login with the stored acount and secret under flag 1, so
                // loadSuccess runs the enabled check and the menu request again. auto_login is
                // then set to true in the userInfo preferences.
                mPresenter.request(1, SharedPreferenceUtil.getInstance().getString("acount"), SharedPreferenceUtil.getInstance().getString("secret"));
                closeLoadingDialog();
                SharedPreferences shareInfo = getSharedPreferences("userInfo",
                        MODE_PRIVATE);
                SharedPreferences.Editor editor = shareInfo.edit();
                editor.putBoolean("auto_login", true);
                editor.commit();
            }
        });
    }



    @Override
    public void loadStart(Object object, int flag) {

    }

    /**
     * Set from the last version check. While it is true, onBackPressed ignores the back key, so a
     * forced update cannot be dismissed that way.
     */
    private boolean isForceUpdates=false;
    @Override
    public void loadFail(final Object object, int flag) {
        DialogUtils.showSplashDialog(this, UIUtils.getString(R.string.quit_app), UIUtils.getString(R.string.repeat), UIUtils.getString(R.string.load_fail_to_load), new DialogJoinRoomBack() {
            @Override
            public void sure() {
                // Retrying restarts from the permission request, so the version check and every
                // later step run again rather than only the step that failed.
                mPresenter.startRequestPermission(SplashTwoActivity.this);
            }
            @Override
            public void cancel() {
                // Quitting finishes every tracked activity and then kills the process; any
                // exception from killProcess is ignored.
                AppManager.getAppManager().finishAllActivity();
                try {
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (Exception e) {
                }
            }
        });


    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            LoginBean bean = (LoginBean) object;
            // A disabled account gets the restricted-login dialog and is logged out 2000 ms later.
            // An enabled account asks for the menus with parentid "0" and flag 2 and records
            // isgetappmenu as true.
            if (bean.isF_EnabledMark() ){
                mPresenter.requestFunctionalAuthority(2,"0");
                SharedPreferenceUtil.getInstance().setString("isgetappmenu", "true");

            }else {
                try {

                    DialogUtils.showRestrictLoginDialog(this,UIUtils.getString(R.string.restricted_login));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            logout();

                        }
                    }, 2000);

                }catch (Exception e){

                }

            }

        } else if (flag == 2) {
            // The menus are now in LoginContext, so the main screen can open.
            startMainActivity();
        }else if (flag==3){
            //获取是否需要更新

            CheckVersionBean  checkVersionBean= (CheckVersionBean) object;
            isForceUpdates=checkVersionBean.isIsForceUpdates();

            // An update is offered only when the server version is non-empty and compareVersion
            // returns a positive value against the installed version name; otherwise routing
            // continues directly.
            if (checkVersionBean.getVersion() != null && checkVersionBean.getVersion().length() > 0 && CheckVersionUtils.compareVersion(checkVersionBean.getVersion(), CheckVersionUtils.getVersionName(this)) > 0) {
                DialogUtils.showUpVersionDialog(this, checkVersionBean.getUpdateContent(), checkVersionBean.isIsForceUpdates(), new DialogJoinRoomBack() {
                    @Override
                    public void sure() {
                        mPresenter.startRequestPermission(SplashTwoActivity.this,checkVersionBean.getDownloadUrl());
                    }

                    @Override
                    public void cancel() {
                        // Declining the update continues exactly like the no-update branch below.
                        SharedPreferences sp = getSharedPreferences("startup", MODE_PRIVATE);
                        boolean isFirstRun = sp.getBoolean("isFirstRun", false);

                        islogin= SharedPreferenceUtil.getInstance().getBoolean("is_login",false);
                        if (islogin){
                            //已经登录接口
                            Login(SharedPreferenceUtil.getInstance().getString("imacount"),SharedPreferenceUtil.getInstance().getString("sig"));
                        }else {
                            //未登陆 登录
                            readyGoThenKill(LoginActivity.class);
                        }

                        // isFirstRun defaults to false, so the guide only appears when true was
                        // stored beforehand. The flag is cleared before the guide is built, so it
                        // appears once, and it is set up after navigation has already been started
                        // above.
                        if (isFirstRun) {
                            SharedPreferences.Editor et = sp.edit();
                            et.putBoolean("isFirstRun", false);
                            et.commit();
                            initGuideGallery();

                        }


                    }
                });
            } else {
                // No update is needed, so route by the stored login state, then show the guide if
                // this is the first run.
                SharedPreferences sp = getSharedPreferences("startup", MODE_PRIVATE);
                boolean isFirstRun = sp.getBoolean("isFirstRun", false);

                islogin= SharedPreferenceUtil.getInstance().getBoolean("is_login",false);

                if (islogin){
                    Login(SharedPreferenceUtil.getInstance().getString("imacount"),SharedPreferenceUtil.getInstance().getString("sig"));
                }else {
                    //未登陆 登录
                    readyGoThenKill(LoginActivity.class);
                }
                if (isFirstRun) {
                    SharedPreferences.Editor et = sp.edit();
                    et.putBoolean("isFirstRun", false);
                    et.commit();
                    initGuideGallery();

                }


            }
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {

    }

    @Override
    public void onClick(View v) {
        // Request code 17 ties this storage request to the matching branch in onAccreditSucceed.
        permissionDispose(17, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }



    @Override
    public void onAccreditSucceed(int requestCode) {
        switch (requestCode) {
            case 17:
                //存储权限申请 成功

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Opens the camera capture screen with request code 0 once storage access is
                // granted.
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onAccreditFailure(int requestCode) {
        // Only code 12 shows a message; a refusal for 17 matches no case and does nothing.
        switch (requestCode) {
            case 12:
                //相机 权限申请 失败
                showToast("相机未获取到授权，无法继续操作"
                );
                break;
        }
    }

    @Override
    public void readyGoMain() {

    }

    @Override
    public void readyGoLogin() {

    }

    @Override
    public void goUpdate(CheckVersionBean bean) {

    }

    @Override
    public void goDownload(String downloadUrl) {
        // The update APK is saved under PathStorage.APP_PATH with a fixed file name, and the
        // progress dialog uses the update-dialog title string.
        showDownProgress(downloadUrl, UIUtils.getString(R.string.dialog_update_title), PathStorage.APP_PATH, "习水移动采编.apk", true);
    }

    @Override
    public void stopDownload() {
        // Reached when storage access for the download is refused.
        showPermissionTip();
    }
    @Override
    public void onBackPressed() {
        if (!isForceUpdates){
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the launch only brought an existing task to the front, this instance closes at once
        // so the app resumes where it was instead of running the splash chain again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
            // 结束你的activity;
            finish();
            return;
        }
    }
}
