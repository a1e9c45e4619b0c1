/*
 * Abstract base activity for the app's MVP screens: it wakes the screen, binds the layout and
 * title bar, creates the presenter and runs subclass hooks in a fixed order during onCreate. It
 * then serves as the view the presenter reports to: loading and error calls go to one shared
 * LoadingDialog or a toast. While in the foreground it listens for the "videoconnection" broadcast
 * and checks a stored offline flag that leads to logout. Subclasses also get navigation helpers, a
 * single-permission request flow, WebView setup and a self-update path (download, signature check,
 * install).
 */
package com.raltatec.crydcb.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.annotation.BindEventBus;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseProgressPresenter;
import com.raltatec.crydcb.base.mvp.BaseProgressViewView;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.entity.LoginOutEntity;
import com.raltatec.crydcb.path.PathStorage;
import com.raltatec.crydcb.ui.act.connectionreminder.ConnectionReminderNewActivity;
import com.raltatec.crydcb.ui.act.login.LoginActivity;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.download.AppDownLoadHelper;
import com.raltatec.crydcb.ui.download.AppProgressListener;
import com.raltatec.crydcb.ui.view.loadview.help.OnLoadViewListener;
import com.raltatec.crydcb.ui.view.loadview.load.LoadViewHelper;
import com.raltatec.crydcb.ui.widget.dialog.DialogJoinRoomBack;
import com.raltatec.crydcb.ui.widget.dialog.DownLoadDialog;
import com.raltatec.crydcb.ui.widget.dialog.LoadingDialog;
import com.raltatec.crydcb.utils.AppManager;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;
import com.raltatec.crydcb.utils.SoundPlayUtils;
import com.raltatec.crydcb.utils.StatusBarUtil;
import com.raltatec.crydcb.utils.UIUtils;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses fix P and return it from createPresenter, and supply the layout, load view id,
 * toolbar setup and data loading through the abstract hooks; onClick does nothing unless
 * overridden.
 */
public abstract class BaseProgressActivity<P extends BaseProgressPresenter> extends AppCompatActivity implements BaseProgressViewView, View.OnClickListener {

    /**
     * Uses the runtime subclass's simple name, so each subclass logs under its own name.
     */
    protected final String TAG = this.getClass().getSimpleName();

    // 上下文
    public Context mContext;
    // P层绑定
    protected P mPresenter;
    // 控制加载数据的视图
    public LoadViewHelper loadViewHelper;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy; the null check there covers
     * an onCreate that stopped before binding.
     */
    private Unbinder unbinder;
    /**
     * One dialog is shared by every show*Dialog method and created lazily; its message is set only
     * when it is created, so a later call to a different show method reuses the first message.
     */
    public LoadingDialog promptDialog;

    //controle title view
    public RelativeLayout rlt_base;//title layout
    public ImageView iv_back;
    public ImageView iv_imag_right;//右侧图片
    public TextView tv_title;//中间文字
    public TextView tv_right;//右侧按钮
    public TextView tv_righttwo;//第二个右侧按钮
    /**
     * The title texts, imagid and the isShow* flags are read once by initTitle during onCreate, so
     * they must be set through setShowTitle before that, for example from initToolbar; changing
     * them later does not update the bar.
     */
    String title;//中间文字
    String right;//右侧按钮文字
    String righttwo;//第二个右侧按钮文字
    int imagid;//右侧图片资源
    /**
     * Last URL given to showDownProgress, kept so the failure tip can restart the same download.
     */
    String url;
    /**
     * By default the title bar and the first right text button are shown, and the right image and
     * second right button are hidden.
     */
    boolean isShowTitle = true;
    boolean isShowRight = true;
    boolean isShowImagRight = false;
    boolean isShowRightTwo = false;
    /**
     * Built on the first showDownProgress call and reused for retries.
     */
    private DownLoadDialog mDownLoadDialog;


    /**
     * Registered in onResume and unregistered in onPause, so only the activity in the foreground
     * reacts to the broadcast.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("videoconnection")) {
                Intent intent1 = new Intent(BaseProgressActivity.this, ConnectionReminderNewActivity.class);
                // NEW_TASK together with EXCLUDE_FROM_RECENTS starts the reminder screen in its
                // own task, with no entry in the recents list.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent1);
            }
        }
    };

    Vibrator vibrator;
    /**
     * Obtained in onCreate and re-enabled in onDestroy, so each disableKeyguard has a matching
     * reenableKeyguard.
     */
    private KeyguardManager.KeyguardLock keyguardLock;

    /**
     * The window flags let the activity turn the screen on, show over the lock screen and keep the
     * screen on while visible. The order of steps matters: initToolbar runs before setContentView,
     * so subclasses can call setShowTitle there; binding, the title bar and the load view all need
     * the inflated layout; the presenter exists before initData runs; EventBus registration comes
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不锁屏一直亮着
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        );
        // The keyguard is also disabled through a KeyguardLock, which onDestroy re-enables.
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = km.newKeyguardLock("");
        keyguardLock.disableKeyguard();
        mContext = this;
        SoundPlayUtils.init(this);
        initToolbar(savedInstanceState);
        setStatusBar();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initTitle();
        initLoadView();
        mPresenter = createPresenter();
        // 初始化数据
        initData();
        // Only classes annotated with BindEventBus register; onDestroy checks the same annotation,
        // so registration and unregistration stay paired.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }


    /**
     * Each resume registers the receiver again and reads the ISUNLING flag from shared
     * preferences. When the flag is true, a dialog says the account was signed in elsewhere, and
     * confirming runs logout, which resets the flag. Cancel does nothing, so the dialog appears
     * again on the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerBoradcastReceiver();
        boolean b = SharedPreferenceUtil.getInstance().getBoolean("ISUNLING", false);
        if (b) {
            DialogUtils.showIsUnlingDialog(BaseProgressActivity.this, "该账号在其他设备登录,已被下线，请重新登录", new DialogJoinRoomBack() {
                @Override
                public void sure() {
                    logout();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the empty catch keeps onPause from failing in that case.
        try {
            unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * 初始化加载布局视图
     */
    private void initLoadView() {
        // -1 means the subclass has no load view and loadViewHelper stays null; otherwise the view
        // with that id is wrapped, and retry taps go to dealLoadViewRetry.
        int loadId = getLoadViewId();
        if (loadId != -1) {
            View contentView = findViewById(loadId);
            loadViewHelper = new LoadViewHelper(contentView);
            loadViewHelper.setListener(new OnLoadViewListener() {
                @Override
                public void onRetryClick() {
                    dealLoadViewRetry();
                }
            });
        }
    }

    /**
     * 当数据加载出错，重试时调用
     */
    public void dealLoadViewRetry() {
    }


    /**
     * 设置状态栏的透明度
     */
    protected void setStatusBar() {
        // Adds this activity to AppManager's list, which logout and installAPK use through
        // AppManager; an override that does not call super skips that registration.
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        model.getErrcode();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        closeLoadingDialog();
    }

    /**
     * dismiss is posted to the UI thread, so hideLoading may be called from a background thread;
     * nothing happens if no loading dialog was ever created.
     */
    public void closeLoadingDialog() {
        try {
            if (promptDialog != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        promptDialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * The dialog is built on the calling thread on first use, and setStart and show are posted to
     * the UI thread.
     */
    public void showLoadingDialog() {
        if (promptDialog == null)
            promptDialog = new LoadingDialog(this)
                    .setMessage(getResources().getString(R.string.loading));
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptDialog.setStart();
                    promptDialog.show();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as showLoadingDialog; the submitting message applies only if this call creates the
     * dialog.
     */
    public void showSubmitingDialog() {
        if (promptDialog == null)
            promptDialog = new LoadingDialog(this)
                    .setMessage(getResources().getString(R.string.submiting));
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptDialog.setStart();
                    promptDialog.show();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as showLoadingDialog, with the file-submitting message applying only on first
     * creation.
     */
    public void showSubmitingVideoDialog() {
        if (promptDialog == null)
            promptDialog = new LoadingDialog(this).setMessage(getResources().getString(R.string.file_submiting));
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptDialog.setStart();
                    promptDialog.show();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other show methods, it calls setStart and show directly, so it must be called on
     * the UI thread.
     */
    public void showProcessingDialog() {
        if (promptDialog == null)
            promptDialog = new LoadingDialog(this)
                    .setMessage(getResources().getString(R.string.in_processing));
        promptDialog.setStart();
        promptDialog.show();
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * toolbar
     */
    @SuppressLint("CommitTransaction")
    protected abstract void initToolbar(final Bundle savedInstanceState);

    /**
     * layoutID
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * Called once from onCreate, after mPresenter is assigned and before EventBus registration.
     */
    protected abstract void initData();

    /**
     * 获取切换视图加载数据的视图
     */
    protected abstract int getLoadViewId();

    /**
     * 创建P层对象
     */
    protected abstract P createPresenter();

    /**
     * When isShowTitle is true, the layout must contain all six title ids, since each lookup is
     * used without a null check; when it is false nothing is looked up and the title view fields
     * stay null. The back arrow always just finishes the activity.
     */
    private void initTitle() {
        if (isShowTitle) {
            iv_back = (ImageView) findViewById(R.id.iv_back);
            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_right = (TextView) findViewById(R.id.tv_right);
            tv_righttwo = (TextView) findViewById(R.id.tv_righttwo);
            rlt_base = (RelativeLayout) findViewById(R.id.rlt_base);
            iv_imag_right = (ImageView) findViewById(R.id.iv_imag_right);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            rlt_base.setVisibility(View.VISIBLE);
            tv_title.setText(title);
            if (isShowRight) {
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText(right);
            } else {
                tv_right.setVisibility(View.GONE);
            }
            if (isShowRightTwo) {
                tv_righttwo.setVisibility(View.VISIBLE);
                tv_righttwo.setText(righttwo);
            } else {
                tv_righttwo.setVisibility(View.GONE);
            }
            // imagid reaches setImageResource only when the right image is shown, so it needs to
            // be a valid drawable id only in that case.
            if (isShowImagRight) {
                iv_imag_right.setVisibility(View.VISIBLE);
                iv_imag_right.setImageResource(imagid);
            } else {
                iv_imag_right.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each overload only stores values for initTitle; fields an overload does not take keep their
     * current values, e.g. this one leaves isShowImagRight and isShowRightTwo at their false
     * defaults.
     */
    public void setShowTitle(boolean isShowTitle, String title, boolean isShowRight, String right) {
        this.isShowTitle = isShowTitle;
        this.title = title;
        this.isShowRight = isShowRight;
        this.right = right;
    }

    public void setShowTitle(boolean isShowTitle, String title, boolean isShowRight, String right, boolean isShowImagRight, int imagid) {
        this.isShowTitle = isShowTitle;
        this.title = title;
        this.isShowRight = isShowRight;
        this.right = right;
        this.isShowImagRight = isShowImagRight;
        this.imagid = imagid;
    }

    public void setShowTitle(boolean isShowTitle, String title, boolean isShowRight, String right, boolean isShowRightTwo, String righttwo) {
        this.isShowTitle = isShowTitle;
        this.title = title;
        this.isShowRight = isShowRight;
        this.right = right;
        this.isShowRightTwo = isShowRightTwo;
        this.righttwo = righttwo;
    }

    /**
     * 权限处理的方法
     *
     * @param code
     * @param permissionName
     */
    public void permissionDispose(int code, String permissionName) {
        // If the permission is already granted, onAccreditSucceed runs at once with the same code;
        // otherwise the system prompt appears and the answer comes back through
        // onRequestPermissionsResult under that code.
        if (ContextCompat.checkSelfPermission(this, permissionName) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permissionName}, code);
        } else {
            onAccreditSucceed(code);
        }

    }

    /**
     * Only the first entry of grantResults is examined, matching permissionDispose, which asks for
     * a single permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 请求被中断时结果为空
        if (grantResults.length == 0) {
            return;
        }
        // After a denial, shouldShowRequestPermissionRationale returns false when the system will
        // no longer show the prompt, so the dialog pointing to app settings appears instead;
        // otherwise the subclass gets onAccreditFailure with the request code.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onAccreditSucceed(requestCode);
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // 消息提示并点击启动系统设置页面
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                permissDialog();
            } else {
                onAccreditFailure(requestCode);
            }
        }
    }

    /**
     * 授权成功的方法
     *
     * @param code
     */

    public void onAccreditSucceed(int code) {

    }

    /**
     * 授权失败的返回
     *
     * @param code
     */
    public void onAccreditFailure(int code) {

    }




    /**
     * Each release is guarded by a null or annotation check, so cleanup only touches what onCreate
     * actually set up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 解绑P层
        if (mPresenter != null) mPresenter.detachView();
        // loadViewHelper解绑
        if (loadViewHelper != null) loadViewHelper.onDestroy();
        // ButterKnife解绑
        if (unbinder != null) unbinder.unbind();
        // EventBus解绑
        if (getClass().isAnnotationPresent(BindEventBus.class))
            EventBus.getDefault().unregister(this);
        if (keyguardLock != null) keyguardLock.reenableKeyguard();

    }


    /**
     * 教给用户权限的方法
     */
    public void permissDialog() {
        // The positive button opens this app's system settings page; the negative button only
        // closes the dialog.
        AlertDialog.newBuilder(this)
                .setTitle(getResources().getString(R.string.request_permission))
                .setMessage(getResources().getString(R.string.to_open_permissions))
                .setPositiveButton(getResources().getString(R.string.determine), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goSetPermission();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * 不带参数的跳转页面
     *
     * @param clz
     */
    protected void readyGo(Class<?> clz) {
        readyGo(clz, null);
    }

    /**
     * 带参数的页面
     *
     * @param clz
     * @param bundle
     */
    protected void readyGo(Class<?> clz, Bundle bundle) {
        // A null bundle starts the target without extras.
        Intent intent = new Intent(this, clz);
        if (null != bundle)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 不带参数的跳转页面并关闭当前页面
     *
     * @param clz
     */
    protected void readyGoThenKill(Class<?> clz) {
        readyGoThenKill(clz, null);
    }

    /**
     * 带参数的跳转的页面并关闭当前页面
     *
     * @param clz
     * @param bundle
     */
    protected void readyGoThenKill(Class<?> clz, Bundle bundle) {
        // The next screen is started before this one finishes.
        readyGo(clz, bundle);
        finish();
    }

    /**
     * 跳转到目标页面并要求返回参数
     *
     * @param clz
     */
    protected void readyGoForResult(Class<?> clz, int requestCode) {
        // The result comes back to onActivityResult under requestCode.
        Intent intent = new Intent(this, clz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 带参数的跳转到目标页面并要求返回参数
     *
     * @param clz
     * @param requestCode
     * @param bundle
     */
    protected void readyGoForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Runs on every onResume and is paired with unregisterReceiver in onPause, so the receiver is
     * registered only once at a time.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("videoconnection");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    public void goSetPermission() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI naming this app makes the settings screen open on this app's details
        // page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 0);
    }


    /**
     * 显示缺失权限提示
     */
    public void showPermissionTip() {
        // The dialog cannot be cancelled, so its only exit is the settings button, which calls
        // goSetPermission.
        new android.app.AlertDialog.Builder(this).setTitle(getText(R.string.tip)).setMessage(R.string.permission_tip).setCancelable(false).setNeutralButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                goSetPermission();
            }
        }).create().show();
    }

    /**
     * 唤醒屏幕并解锁
     */
    @SuppressLint("InvalidWakeLockTag")
    public static void wakeUpAndUnlock(Context context) {
        // Static, so it can be called with any Context. ACQUIRE_CAUSES_WAKEUP makes the lock turn
        // the screen on when acquired; the lock is released right after the keyguard is disabled.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // 获取电源管理器对象，ACQUIRE_CAUSES_WAKEUP这个参数能从黑屏唤醒屏幕
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        wl.acquire();  //点亮屏幕
        // 屏幕解锁
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        kl.disableKeyguard(); //解锁
        wl.release(); //任务结束后释放
    }


    /**
     * Enables JavaScript, DOM storage, database, app cache and file access, and accepts first- and
     * third-party cookies. Session cookies are removed before loading. The cookie store is synced
     * through CookieSyncManager below API 21 and flushed through CookieManager from API 21 on. A
     * null url shows an error toast instead of loading.
     */
    public void initWebView(String url, WebView wv) {
        WebSettings webSettings = wv.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);
        CookieSyncManager.createInstance(this);  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(wv, true);
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }

        if (url != null) {
            wv.loadUrl(url);
        } else {
            CustomToast.showShortGravityCenter("数据出错");
        }

        // Each page start shows the shared loading dialog and each page finish closes it, so
        // navigation inside the page drives the same dialog.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                closeLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL containing the back-to-app marker closes the dialog and finishes the
                // activity instead of navigating; any other URL is loaded in the same WebView.
                // Returning true means the WebView never hands the URL to another app.
                if (url.contains("http://backtoapp/?BackToApp")) {
                    closeLoadingDialog();
                    finish();
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    /**
     * The dialog is non-cancelable and reset to 0; an empty or null url dismisses it at once with
     * no download. Otherwise PathStorage.APP_PATH is created if missing, and the download goes to
     * a fixed APK name in that folder with tag "1".
     */
    public void showDownProgress(final String url) {
        this.url = url;
        if (mDownLoadDialog == null) {
            mDownLoadDialog = new DownLoadDialog(this).builder();
        }
        mDownLoadDialog.setTitle(UIUtils.getString(R.string.dialog_update_title));
        mDownLoadDialog.setCancelable(false);
       mDownLoadDialog.show();
        mDownLoadDialog.setProgress(0);
        if (TextUtils.isEmpty(url)) {
            mDownLoadDialog.disMiss();
        } else {
            File file = new File(PathStorage.APP_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            new AppDownLoadHelper.Builder().setPath(PathStorage.APP_PATH + "习水移动采编.apk").setTag("1").setUrl(url).setDownLoadListener(new AppProgressListener() {
                @Override
                public void onStart() {
                    Log.i("tag", "========开始");
                    mDownLoadDialog.setProgress(0);
                }

                @Override
                public void update(long current, long total, boolean done) {
                    // Computed in float and truncated by the cast: 512 of 2048 bytes gives 25, and
                    // 2047 of 2048 gives 99.
                    int i = (int) (current * 100.0F / total);
                    Log.i("tag", "========" + i);
                    mDownLoadDialog.setProgress(i);
                }

                @Override
                public void onCompleted() {
                    mDownLoadDialog.disMiss();
                    Log.i("tag", "========" + Thread.currentThread().getName());
                    // On success the tip's confirm button runs installAPK.
                    showFinishTip(true);
                }

                @Override
                public void onError(String e) {
                    mDownLoadDialog.disMiss();
                    Log.i("tag", "========失败" + e);
                    // On failure the tip's confirm button calls showDownProgress with the stored
                    // url, restarting from 0.
                    showFinishTip(false);
                }
            }).create().execute();
        }
    }


    private void showFinishTip(boolean isSuccess) {
        if (isSuccess) {
            DialogUtils.showTipDialog(this, "下载成功", new DialogTipBack() {
                @Override
                public void sure() {
                    installAPK();
                }
            });
        } else {
            DialogUtils.showTipDialog(this, "下载失败", new DialogTipBack() {
                @Override
                public void sure() {
                    showDownProgress(url);
                }
            });
        }
    }

    /**
     * Returns quietly if the file is missing. A file that fails isSignedLikeThisApp is deleted and
     * never offered for install. Otherwise the system installer is started and every activity
     * AppManager holds is finished. Any exception on the way falls back to dealDownFail, and a
     * failure there is ignored.
     */
    public void installAPK() {
        try {
            File apkFile = new File(PathStorage.APP_PATH + File.separator + "习水移动采编.apk");
            if (!apkFile.exists()) {
                return;
            }
            if (!isSignedLikeThisApp(apkFile)) {
                apkFile.delete();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            // Android 7.0 及以上需通过 FileProvider 提供 content:// URI
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority string must match a FileProvider declared for this app, or
                // getUriForFile throws and control goes to the catch.
                uri = FileProvider.getUriForFile(this, "com.raltatec.crydcb.provider", apkFile);
                // 授予安装程序读取该 URI 的权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                uri = Uri.fromFile(apkFile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            startActivity(intent);
            AppManager.getAppManager().finishAllActivity();

        } catch (Exception e) {
            try {
                dealDownFail();
            } catch (Exception ex) {
            }
        }
    }



    /**
     * Reads the archive's package name and signatures without installing it. The check passes only
     * if the package name equals this app's and the signature array equals the installed app's,
     * element by element and in the same order. A missing, unparsable or unsigned archive gives
     * false.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens a fixed download page in whichever app handles ACTION_VIEW for that URI, then finishes
     * this activity.
     */
    public void dealDownFail() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        //需要跳转的链接
        Uri contentUrl = Uri.parse("http://downloads.example/oms/files/getApk_property");
        intent.setData(contentUrl);
        startActivity(intent);
        finish();
    }


    /**
     * 清空sp缓存，退出登录界面
     */
    public void logout() {
        // Clears the login, room and offline flags, the LoginContext data and then all shared
        // preferences while a dialog that ignores outside touches is shown. Next it starts
        // LoginActivity, posts LoginOutEntity on EventBus, calls AppExit and finishes the current
        // activity; any exception is swallowed.
        final LoadingDialog pd = new LoadingDialog(this)
                .setMessage(getResources().getString(R.string.Are_logged_out));
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        try {
            SharedPreferenceUtil.getInstance().setBoolean("is_login", false);
            SharedPreferenceUtil.getInstance().setBoolean("ROOMISOPEN", false);
            SharedPreferenceUtil.getInstance().setBoolean("ISUNLING", false);
            LoginContext.cleanLoginBean();
            LoginContext.cleanFilePreviewIP();
            LoginContext.cleanAppMenuBean();
            SharedPreferenceUtil.getInstance().clearData();
            // The login screen is started from AppManager's current activity, which may be a
            // different screen than this one.
            Activity activity = AppManager.getAppManager().currentActivity();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            EventBus.getDefault().post(new LoginOutEntity());
            AppManager.getAppManager().AppExit(this);
            activity.finish();
            pd.dismiss();
        } catch (Exception e) {

        }
    }


    /**
     * Hook for subclasses: every message sent to handler reaches this method after the default
     * handling.
     */
    protected void handleChildMsg(Message msg) {
    }

    public Handler getHandler() {
        return handler;
    }


    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates the
     * activity, normally the main thread, so handleChildMsg runs there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            handleChildMsg(msg);
        }
    };

}
