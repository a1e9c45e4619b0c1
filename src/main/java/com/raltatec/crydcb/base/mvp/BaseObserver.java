/*
 * Turns each request result into one of three subclass callbacks and keeps the view's loading
 * indicator in step: onStart shows it, and onNext or onError(Throwable) hides it first. A parsed
 * answer is routed by errcode and data. A failure is sorted by exception type into one of the code
 * constants, then passed through onException, which checks connectivity, and onExceptions, which
 * shows a toast and calls onError(String). The view field is the only state; it may be null or
 * swapped through setView, and every use is guarded, so an observer can outlive its screen.
 */
package com.raltatec.crydcb.base.mvp;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParseException;
import com.raltatec.crydcb.App;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.ApiException;
import com.raltatec.crydcb.base.BaseContent;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.entity.LoginOutEntity;
import com.raltatec.crydcb.ui.act.login.LoginActivity;
import com.raltatec.crydcb.utils.AppManager;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.NetWorkUtils;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Base observer for requests whose responses are BaseModel; routes each result to onSuccess,
 * onEmpty or onError and drives the view's loading indicator. Twin of BaseProgressObserver over
 * BaseView, without upload progress.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    /**
     * 没有网络
     */
    public static final int NETWORK_ERROR = 100000;
    /**
     * 其他信息
     */
    public static final int OTHER_MESSAGE = 20000;
    /**
     * 需要登录
     */
    public static final int CONNECT_NOT_LOGIN = 1001;
    /**
     * 链接超时
     */
    public static final int CONNECT_TIMEOUT = 1005;
    /**
     * 主机不存在错误
     */
    public static final int CONNECT_ERROR = 1006;
    /**
     * 属于错误的网址
     */
    public static final int BAD_NETWORK = 1007;
    /**
     * 解析数据失败
     */
    public static final int PARSE_ERROR = 1008;
    /**
     * Errcode that marks a successful response; any other value is treated as a server error.
     */
    public static final int CODE = BaseContent.basecode;

    protected BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    /**
     * Passing null detaches the observer from its screen: loading changes and onErrorCode stop,
     * and server errors in onNext are then dropped.
     */
    public void setView(BaseView view) {
        this.view = view;
    }

    /**
     * DisposableObserver calls this once on subscription, before any item or error, so the
     * indicator covers the whole request.
     */
    @Override
    protected void onStart() {
        if (view != null) view.showLoading();
    }

    /**
     * Example: errcode 0 with data present calls onSuccess, and errcode 0 with null data calls
     * onEmpty. Errcode 3 with a view attached and is_login false calls view.onErrorCode, then
     * onError with errmsg, and returns.
     */
    @Override
    public void onNext(T t) {
        try {
            // The indicator is hidden before routing, so onSuccess and onEmpty start with it
            // already gone.
            if (view != null) view.hideLoading();
            // Throws ClassCastException if T is not a BaseModel; the outer catch turns that into
            // onError(String).
            BaseModel model = (BaseModel) t;
            if (model.getErrcode() == CODE) {//成功
                // A success code with null data goes to onEmpty rather than onSuccess.
                if (model.getData() != null) {
                    onSuccess(t);
                } else {
                    onEmpty(t);
                }
            } else {
                // With no view attached, server errors are dropped without calling onError.
                if (view == null) {
                    return;
                }
                view.onErrorCode(model);
                onError(model.getErrmsg());
                // The forced logout below runs only for a logged-in user whose error message
                // contains one of the two account phrases; every other error returns here.
                if (!SharedPreferenceUtil.getInstance().getBoolean("is_login", false)) {
                    return;
                }
                // Both matching branches are empty, so control falls through to the logout block;
                // only the else returns.
                if (model.getErrmsg() != null && model.getErrmsg().contains("密码错误")) {

                } else if (model.getErrmsg() != null && model.getErrmsg().contains("账号不存在")) {

                } else {
                    return;
                }
                // Flags and cached login data are cleared before the login screen opens, so it
                // starts logged out; any failure in this block is ignored.
                try {
                    CustomToast.showShortGravityCenter(model.getErrmsg());
                    SharedPreferenceUtil.getInstance().setBoolean("is_login", false);
                    SharedPreferenceUtil.getInstance().setBoolean("ROOMISOPEN", false);
                    LoginContext.cleanLoginBean();
                    LoginContext.cleanFilePreviewIP();
                    LoginContext.cleanAppMenuBean();
                    SharedPreferenceUtil.getInstance().clearData();
                    // 清除登录信息后回到登录页
                    Activity currentActivity = AppManager.getAppManager().currentActivity();
                    Intent intent = new Intent(currentActivity, LoginActivity.class);
                    // Throws if no current activity is tracked; the empty catch swallows it and
                    // the remaining steps are skipped.
                    currentActivity.startActivity(intent);
                    EventBus.getDefault().post(new LoginOutEntity());
                    // 退出应用
                    AppManager.getAppManager().AppExit(App.getContext());
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            // This also catches anything thrown by a subclass's onSuccess, onEmpty or onError,
            // which is then reported again as onError(e.toString()).
            e.printStackTrace();
            onError(e.toString());
        }
    }


    /**
     * Example: a SocketTimeoutException is an InterruptedIOException, so it maps to
     * CONNECT_TIMEOUT. If the ping then succeeds, the user sees the timeout text; if it fails, the
     * code becomes NETWORK_ERROR.
     */
    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideLoading();
        }
        //网络
        if (e instanceof HttpException) {             //   HTTP错误
            // The HTTP status is discarded; all HTTP errors map to BAD_NETWORK.
            onException(BAD_NETWORK, "");
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {   //   连接错误
            onException(CONNECT_ERROR, "");
        } else if (e instanceof InterruptedIOException) {   //  连接超时
            onException(CONNECT_TIMEOUT, "");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {   //  解析错误
            onException(PARSE_ERROR, "");
            // Parse failures are the only ones also printed to the log.
            e.printStackTrace();
        } else if (e instanceof ApiException) {//服务器返回的错误
            int errorCode = ((ApiException) e).getErrorCode();
            e.getLocalizedMessage();
            // For any code other than CONNECT_NOT_LOGIN, the view gets onErrorCode twice: first
            // from onException with OTHER_MESSAGE (or NETWORK_ERROR), then with the original code.
            if (errorCode != CONNECT_NOT_LOGIN) {
                onException(OTHER_MESSAGE, ((ApiException) e).getMessage());
                // Uses view only when attached, like the other branches.
                if (view != null) view.onErrorCode(new BaseModel(((ApiException) e).getMessage(), errorCode));
            } else {
                // For CONNECT_NOT_LOGIN, the view hears the original code first; onExceptions then
                // stays silent unless the ping fails and the code becomes NETWORK_ERROR.
                if (view != null) view.onErrorCode(new BaseModel(((ApiException) e).getMessage(), errorCode));
                onException(CONNECT_NOT_LOGIN, "");
            }
        } else if (e != null) {
            // Unmatched throwables call the String overload of onError, not this method again.
            onError(e.toString());
        } else {
            // Reached only with a null throwable; no toast or onErrorCode follows.
            onError("未知错误");
        }
    }

    /**
     * Runs on the thread that delivers onError, which is the main thread when subscribed through
     * BasePresenter.addDisposable. The subclass callback and toast come before the view's
     * onErrorCode, which receives the final code and message.
     */
    private void onException(int errorCode, String message) {
        BaseModel model = new BaseModel(message, errorCode);
        // A failed ping replaces any mapped code with NETWORK_ERROR, so no-network wins over the
        // original cause.
        boolean networkConnected = NetWorkUtils.isAvailableByPing();
        if (!networkConnected) {
            model.setErrcode(NETWORK_ERROR);
            model.setErrmsg(App.getContext().getResources().getString(R.string.network_unavailable));
        }
        onExceptions(model.getErrcode(), model.getErrmsg());
        if (view != null) {
            view.onErrorCode(model);
        }
    }

    /**
     * 请求异常
     *
     * @param errorCode 错误码
     */
    private void onExceptions(int errorCode, String message) {
        // The user is shown a message and onError is called for every code except
        // CONNECT_NOT_LOGIN and unknown codes, which are silent.
        switch (errorCode) {
            // This is the only case that shows the caller's own text; it arrives from ApiException
            // carrying the server's message.
            case OTHER_MESSAGE:
                onError(message);
                CustomToast.showShortGravityCenter(message);
                break;
            case CONNECT_NOT_LOGIN:
                break;
            case CONNECT_TIMEOUT:
                onError(App.getContext().getResources().getString(R.string.network_connection_timout));
                CustomToast.showShortGravityCenter(App.getContext().getResources().getString(R.string.network_connection_timout));
                break;
            case PARSE_ERROR:
                onError(App.getContext().getResources().getString(R.string.data_parsing_failed));
                CustomToast.showShortGravityCenter(App.getContext().getResources().getString(R.string.data_parsing_failed));
                break;
            case NETWORK_ERROR:
                onError(App.getContext().getResources().getString(R.string.network_unavailable));
                CustomToast.showShortGravityCenter(App.getContext().getResources().getString(R.string.network_unavailable));
                break;
            case CONNECT_ERROR:
                onError(App.getContext().getResources().getString(R.string.network_connection_error));
                CustomToast.showShortGravityCenter(App.getContext().getResources().getString(R.string.network_connection_error));
                break;
            case BAD_NETWORK:
                onError(App.getContext().getResources().getString(R.string.network_address_error));
                CustomToast.showShortGravityCenter(App.getContext().getResources().getString(R.string.network_address_error));
                break;
            default:
                break;
        }


    }

    /**
     * Nothing to do here: the indicator was already hidden in onNext, and no state needs
     * releasing.
     */
    @Override
    public void onComplete() {

    }

    /**
     * Receives the whole BaseModel (as T), not just its data, and is reached only for the success
     * code with non-null data.
     */
    public abstract void onSuccess(T model);

    /**
     * Gets text meant for the user: errmsg for server errors, a string resource for mapped
     * failures, or the throwable's toString for anything else.
     */
    public abstract void onError(String msg);

    /**
     * Receives a success answer whose data is null, such as an empty result.
     */
    public abstract void onEmpty(T model);
}
