/*
 * Sends the login-related network requests for a LoginView and reports each result back through
 * loadSuccess, loadEmpty or loadFail, using the requestCode the caller gave for success and empty
 * replies. Successful logins leave the account in LoginContext and set an is_login flag; the
 * permission request stores the menu list in LoginContext. Every failure is reported with code 1,
 * whatever code was passed in.
 */
package com.raltatec.crydcb.ui.act.login;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.im.IMSignBean;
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

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    /**
     * @param requestCode 请求码
     * @param username    用户名
     * @param password     password
     */
    public void requestLogin(int requestCode, String username,String password) {
        // Blank input shows a toast and returns before any request is made; null is treated like
        // empty.
        if (username == null || username.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_phone));
            return;
        }
        if (password == null || password.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_pass));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        // The password is sent as its MD5 hash, together with the device id.
        map.put("password", MD5Util.MD5(password));
        map.put("deviceid", GetDeviceId.getDecviceId());
        BaseObserver<BaseModel<LoginBean>> baseObserver = new BaseObserver<BaseModel<LoginBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LoginBean> o) {
                LoginBean bean = o.getData();
                // LoginContext and the is_login flag are updated before the view is told, so the
                // view can read them in loadSuccess.
                LoginContext.setLoginBean(bean);
                SharedPreferenceUtil.getInstance().setBoolean("is_login",true);
                baseView.loadSuccess(bean, requestCode);
            }

            @Override
            public void onEmpty(BaseModel<LoginBean> o) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null) {
                    // Failure always uses code 1, not requestCode; the null check guards a view
                    // that has gone away.
                    baseView.loadFail(msg, 1);
                }
            }
        };
        // Registered through addDisposable, unlike the other requests, which go through BaseReq.
        addDisposable(apiServer.requestLogin(map), baseObserver);
    }

    /**
     * @param requestCode 请求码
     * @param username    用户名
     * @param password     password
     */
    public void request(int requestCode, String username, String password) {
        // Same blank checks as requestLogin; a toast is shown and nothing is sent.
        if (username == null || username.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_phone));
            return;
        }
        if (password == null || password.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_pass));
            return;
        }
        BaseObserver<BaseModel<LoginBean>> baseObserver = new BaseObserver<BaseModel<LoginBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LoginBean> o) {
                LoginBean bean = o.getData();
                LoginContext.setLoginBean(bean);
                SharedPreferenceUtil.getInstance().setBoolean("is_login",true);
                SharedPreferenceUtil.getInstance().setString("acount",username);
                SharedPreferenceUtil.getInstance().setString("secret",password);
                baseView.loadSuccess(bean, requestCode);
            }

            @Override
            public void onEmpty(BaseModel<LoginBean> o) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        // BaseReq takes the observer first, then the raw username and password.
        BaseReq.getInstance().requestLogin(baseObserver, username,password);
    }

    // 请求IM 账号和签名
    public void requestGetIMSign(int requestCode,  String username) {
        BaseObserver<BaseModel<IMSignBean>> baseObserver = new BaseObserver<BaseModel<IMSignBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<IMSignBean> o) {
                // The bean goes to the view unchecked; the view decides whether the account and
                // signature are usable.
                IMSignBean bean = o.getData();
                baseView.loadSuccess(bean, requestCode);
            }

            @Override
            public void onEmpty(BaseModel<IMSignBean> o) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestGetIMSign(baseObserver, username);
    }

    public void requestFunctionalAuthority(int requestCode, String  parentid) {
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> o) {
                List<AppMenuBean> bean = o.getData();
                // The list is stored before the view is called, and the view gets null, so it can
                // only act on requestCode.
                LoginContext.setAppMenuBean(bean);
                baseView.loadSuccess(null, requestCode);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> o) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        // parentid picks the node whose function permissions are listed; the activity passes "0".
        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver, parentid);
    }

}
