/*
 * Drives the splash screen's network steps and runtime permission prompts. Every outcome goes back
 * to the SplashView through loadSuccess, loadEmpty or loadFail, with an integer flag that tells
 * the view which step finished. The start-up permission request always leads to the version check
 * with flag 3. The view then starts the login with flag 1, and a successful login leads the view
 * to ask for the menu list with flag 2. Login and menu results are also stored in LoginContext, so
 * later screens read them from there rather than from the callback. A second permission method
 * gates the update download on storage access.
 */
package com.raltatec.crydcb.ui.act.splash;

import android.Manifest;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.checkVersion.CheckVersionBean;
import com.raltatec.crydcb.bean.login.LoginBean;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.GetDeviceId;
import com.raltatec.crydcb.utils.MD5Util;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashPresenter extends BasePresenter<SplashView> {
    public SplashPresenter(SplashView baseView) {
        super(baseView);
    }

    /**
     * LoginBean
     * @param flag
     * @param username 用户名
     * @param password 密码
     */
    public void request(final int flag, String username, String password) {
        // Blank input is rejected before any request is made. A null or empty username shows the
        // phone prompt and returns, and only after that is the password checked the same way, so
        // at most one toast appears per call.
        if (username == null || username.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_phone));
            return;
        }else if (password == null || password.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_pass));
            return;
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("username", username);
            map.put("password", MD5Util.MD5(password));
            map.put("deviceid", GetDeviceId.getDecviceId());
            BaseObserver<BaseModel<LoginBean>> baseObserver = new BaseObserver<BaseModel<LoginBean>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LoginBean> model) {
                    // Order matters here: the bean is cached in LoginContext and is_login is
                    // persisted before the view is told, so the view's handling of flag 1 can
                    // already rely on both.
                    LoginBean bean = model.getData();
                    LoginContext.setLoginBean(bean);
                    SharedPreferenceUtil.getInstance().setBoolean("is_login",true);
                    baseView.loadSuccess(bean, flag);
                }

                @Override
                public void onEmpty(BaseModel<LoginBean> model) {
                    baseView.loadEmpty(null, flag);
                }

                @Override
                public void onError(String msg) {
                    if (baseView != null) {
                        // Failures are reported with flag 1 whatever flag the caller passed.
                        baseView.loadFail(msg, 1);
                    }
                }
            };
            BaseReq.getInstance().requestLogin(baseObserver, username, password);
        }
    }
    /**
     * AppMenuBean
     * @param parentid 获取功能权限标识
     */
    public void requestFunctionalAuthority(final int flag,String parentid) {
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> model) {
                List<AppMenuBean> bean = model.getData();
                // The menu list goes only into LoginContext and the view receives null with the
                // flag, so the view must read the menus from LoginContext if it needs them.
                LoginContext.setAppMenuBean(bean);
                baseView.loadSuccess(null, flag);

            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };

        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver,parentid );
    }
  /**
     * 权限判断
     *
     */
    public  void startRequestPermission(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // RxPermissions emits one boolean, true only if every listed permission was granted.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
            // Both branches start the version check with flag 3, so start-up continues even when
            // some permissions are refused.
            if (granted) { // 权限全部同意
                requestCheckNewVersion(3);
            } else { // 至少一个不同意
                requestCheckNewVersion(3);
            }
        });
    }
    /**
     * 获取是否需要更新  回调CheckVersionBean
     *
     */
    public void requestCheckNewVersion(final int flag) {
        BaseObserver<BaseModel<CheckVersionBean>> baseObserver = new BaseObserver<BaseModel<CheckVersionBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckVersionBean> model) {
                CheckVersionBean checkVersionBean = model.getData();
                // The raw CheckVersionBean is passed on unchanged; deciding whether it is newer
                // than the installed app is left to the view.
                baseView.loadSuccess(checkVersionBean, flag);
            }

            @Override
            public void onEmpty(BaseModel<CheckVersionBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };

        BaseReq.getInstance().requestCheckNewVersion(baseObserver);
    }
    /**
     * Asks only for storage read and write before downloading the update. If granted, downloadUrl
     * goes to goDownload; any refusal calls stopDownload instead.
     */
    public  void startRequestPermission(Activity activity, final String downloadUrl) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                baseView.goDownload(downloadUrl);
            } else {
                baseView.stopDownload();
            }
        });
    }
}
