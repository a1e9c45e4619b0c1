/*
 * Runs the login screen: after checking that both fields are filled and the agreement box is
 * ticked, it logs in through a chain of requests whose results all come back into loadSuccess,
 * told apart by request code. Code 5 fetches the IM account and signature, imLogin signs into
 * TUIKit, code 1 then fetches the account itself, and for an enabled account code 2 fetches the
 * function permissions before the main screen opens. The phone and vcode fields carry the typed
 * values across these asynchronous steps. All failures arrive under code 1 and are shown as a
 * toast.
 */
package com.raltatec.crydcb.ui.act.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.raltatec.crydcb.App;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.BaseContent;
import com.raltatec.crydcb.bean.im.IMSignBean;
import com.raltatec.crydcb.bean.login.LoginBean;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.utils.DemoLog;
import com.raltatec.crydcb.socket.AppResponseDispatcher;
import com.raltatec.crydcb.ui.act.main.MainNewActivity;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.FastClickUtils;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;
import com.raltatec.crydcb.utils.UIUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhangke.websocket.WebSocketService;
import com.zhangke.websocket.WebSocketSetting;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.tv_login_phone_tip)
    TextView tvLoginPhoneTip;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.tv_login_vcode_tip)
    TextView tvLoginVcodeTip;
    @BindView(R.id.et_login_vcode)
    EditText etLoginVcode;
    @BindView(R.id.iv_login_rule_status)
    ImageView ivLoginRuleStatus;
    @BindView(R.id.tv_login_rule)
    TextView tvLoginRule;
    @BindView(R.id.tv_login_submit)
    TextView tvLoginSubmit;

    /**
     * Agreement state, 0 for unticked and 1 for ticked; the checkbox image flips it, and submit
     * refuses to go on while it is 0.
     */
    int ischeck = 0;
    /**
     * Set only on a valid submit and read again after the IM login succeeds, so it must not be
     * cleared between those two steps.
     */
    String phone;// 用户账号
    /**
     * Holds the trimmed text of the second field, whose hint is the password prompt, for the later
     * call to mPresenter.request.
     */
    String vcode;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_activity_login;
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
    protected void initData() {

        // Asks for these permissions every time initData runs, before the click listeners are
        // attached.
        AndPermission.with(this)
                .requestCode(300)
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                        Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
                        Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .rationale(rationaleListener)
                .callback(this)
                .start();

        setHint();

        // All three views share the onClick below, which picks its action by view id.
        tvLoginSubmit.setOnClickListener(this);
        ivLoginRuleStatus.setOnClickListener(this);
        tvLoginRule.setOnClickListener(this);
    }

    /**
     * 权限的监听器。
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            rationale.resume();// 继续申请权限。
        }
    };

    /**
     * Wraps each hint in a span of 15 (the true flag means dip) that covers the whole text, so
     * hint size does not follow the field's text size.
     */
    public void setHint() {
        SpannableString stringphone = new SpannableString(getResources().getString(R.string.please_input_phone));
        SpannableString stringpawd = new SpannableString(getResources().getString(R.string.please_input_pass));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(15, true);
        stringphone.setSpan(span, 0, stringphone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringpawd.setSpan(span, 0, stringpawd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        etLoginAccount.setHint(stringphone);
        etLoginVcode.setHint(stringpawd);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //登录
            case R.id.tv_login_submit:
                // Drops a tap that comes too soon after the last one, so one press cannot start
                // the login chain twice.
                if (FastClickUtils.isFastDoubleClick())
                    return;
                // Blank or whitespace-only input is ignored with no message, because of the trim.
                if (etLoginAccount.getText().toString().trim().isEmpty())
                    return;
                if (etLoginVcode.getText().toString().trim().isEmpty())
                    return;
                // Only this check explains itself to the user; the empty-field checks above return
                // silently.
                if (ischeck == 0) {
                    CustomToast.showShortGravityCenter(getResources().getString(R.string.agree_protocol));
                    return;
                }
                // Saved in fields because the account request runs later, inside the IM login
                // callback.
                phone = etLoginAccount.getText().toString().trim();
                vcode = etLoginVcode.getText().toString().trim();
                // Code 5 sends the reply to the IM branch of loadSuccess.
                mPresenter.requestGetIMSign(5, phone);// 登录过程的第一步，先请求IM账号和签名
                break;
            case R.id.iv_login_rule_status:
                // Toggles 0 to 1 and back, swapping the icon each time; any other value would
                // leave it unchanged.
                if (ischeck == 0) {
                    ivLoginRuleStatus.setImageResource(R.mipmap.login_input_check_yes);
                    ischeck = 1;
                } else if (ischeck == 1) {
                    ivLoginRuleStatus.setImageResource(R.mipmap.login_input_check_no);
                    ischeck = 0;
                }
                break;
            case R.id.tv_login_rule:
                // ContentLookActivity receives the page address under "url" and its title under
                // "name".
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://agreement.example:9091/html/useragreement.html");
                bundle.putString("name", UIUtils.getString(R.string.users_soft_rule));
                readyGo(ContentLookActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadStart(Object object, int requestCode) {
    }

    @Override
    public void loadFail(Object object, int requestCode) {
        // The presenter reports every failure with code 1, so this toast covers the IM sign,
        // account and permission steps alike; object is the error message String.
        if (requestCode == 1) {
            CustomToast.showShortGravityCenter((String) object);
        }
    }

    @Override
    public void loadSuccess(Object object, int requestCode) {
        // Code 1 is the account reply, reached only after the IM login has succeeded.
        if (requestCode == 1) {
            LoginBean bean = (LoginBean) object;
            // A disabled account gets a dialog that closes itself after 2000 ms and stays on this
            // screen; an enabled one goes on to step 2.
            if (bean.isF_EnabledMark()) {
                // 获取功能权限，用于判断后续所有的按钮是否需要显示。
                mPresenter.requestFunctionalAuthority(2, "0");//请求根节点下的功能权限
                // The flag is written as soon as the request is sent, before its reply arrives.
                SharedPreferenceUtil.getInstance().setString("isgetappmenu", "true");//获取到功能权限列表
            } else {
                Dialog dialog = DialogUtils.showRestrictLoginDialog(this, UIUtils.getString(R.string.restricted_login));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 2000);
            }
        } else if (requestCode == 2) {//2 功能权限请求完成
            // The menu list is already stored in LoginContext by the presenter; finishing this
            // activity keeps Back from returning to login.
            readyGoThenKill(MainNewActivity.class);
        } else if (requestCode == 5) {//5 请求IM登录账号
            IMSignBean bean = (IMSignBean) object;
            // If the account or the signature is null or empty, the chain stops here with no
            // message.
            if (bean.getTencentIMAccont() != null && bean.getTencentIMAccont().length() > 0) {
                if (bean.getUsersig() != null && bean.getUsersig().length() > 0) {
                    // 请求IM登录
                    imLogin(bean.getTencentIMAccont(), bean.getUsersig());
                }
            }
        }
    }

    @Override
    public void loadEmpty(Object object, int requestCode) {

    }

    /**
     * The loading dialog shown here is closed in both callbacks, before anything else runs.
     */
    public void imLogin(String mUserAccount, String userSig) {
        showLoadingDialog();
        TUIKit.login(mUserAccount, userSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                closeLoadingDialog();
                // The toast is posted to the UI thread; the log line below runs on the callback's
                // own thread.
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastLongMessage("登录失败,请重试");
                    }
                });

                DemoLog.i(TAG, "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                closeLoadingDialog();
                // Mode 0 is private mode; commit writes synchronously, so auto_login is stored
                // before the next request starts.
                SharedPreferences shareInfo = getSharedPreferences("userInfo", 0);

                SharedPreferences.Editor editor = shareInfo.edit();
                editor.putBoolean("auto_login", true);
                editor.commit();

                SharedPreferenceUtil.getInstance().setString("imacount", mUserAccount);
                SharedPreferenceUtil.getInstance().setString("sig", userSig);
                // IM登录成功后，再请求身份信息
                mPresenter.request(1, phone, vcode);
            }
        });
    }

    @Override
    public void onAccreditSucceed(int requestCode) {
        // Acts only on request code 12 and opens the system camera with result request code 0.
        if (requestCode == 12) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onAccreditFailure(int requestCode) {
        if (requestCode == 12) {
            showToast("相机未获取到授权，无法继续操作");
        }
    }

    public void WebSocketSetting(Activity mActivity) {
        Log.d("mainweb", LoginUtils.getF_Id() + "");
        WebSocketSetting.setConnectUrl(BaseContent.baseSocketUrl + LoginUtils.getF_Id());//必选设置
        WebSocketSetting.setResponseProcessDelivery(new AppResponseDispatcher());//必选，设置接收的消息建接收后怎么处理
        WebSocketSetting.setReconnectWithNetworkChanged(true);
        App.getContext().startService(new Intent(App.getContext(), WebSocketService.class));
    }
}
