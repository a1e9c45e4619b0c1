/*
 * Presenter for the main screen: it asks for location permission, loads three menu lists, reports
 * a position, fetches the file server address, checks for new messages and starts the WebSocket
 * service. Each network method wraps a BaseReq call in a BaseObserver whose success, empty and
 * error callbacks pass the caller's flag back to the view, so one view can tell several requests
 * apart by flag. Menu lists and the file address go into LoginContext rather than to the view:
 * loadSuccess gets null, and the view must read LoginContext afterwards. Only the new-message
 * request hands its result to the view. Permission results always report flag 1.
 */
package com.raltatec.crydcb.ui.act.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.App;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.BaseContent;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.message.NewMessageBean;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.socket.AppResponseDispatcher;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;
import com.zhangke.websocket.WebSocketService;
import com.zhangke.websocket.WebSocketSetting;

import java.util.List;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(MainView baseView) {
        super(baseView);
    }

    /**
     * The subscription returned by subscribe is not kept, so the request cannot be cancelled from
     * here; the lint warning about ignoring it is suppressed.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // held in an array so the callback can release it
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // RxPermissions emits one Boolean for the pair, true only when both coarse and fine
        // location are granted. Granting just one of them still goes to the refuse branch.
        rxPermissions[0].request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // Only the granted branch drops the RxPermissions reference. After a refusal
                    // it stays in the array until the lambda itself is released.
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }


    /**
     * 功能列表权限
     */
    public void requestFunctionalAuthority(final int flag, String parentid) {
        // The parentid selects which menu subtree the server returns. The audit and task methods
        // below call the same endpoint and differ only in where they store the result.
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> response) {
                List<AppMenuBean> bean = response.getData();
               // The list is stored even if it is null. Views waiting on this flag should read
               // LoginContext's app menu after loadSuccess.
               LoginContext.setAppMenuBean(bean);
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Errors report the caller's flag, like success and empty, so a view that
                    // tells requests apart by flag can match the failure to its request.
                    baseView.loadFail(msg, flag);
                }
            }
        };


        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver, parentid);
    }


    /**
     * 上传位置
     */

    public void requestReportLoction(final int flag, String position) {
        // Only success or failure matters for a position report; the response body is ignored.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestReportLoction(baseObserver, position);
    }

    public void requestFilePreview(final int flag) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                // The payload is cast to String, so a non-string payload fails here before the
                // view is told. The same value becomes both the preview and the download address.
                LoginContext.setFilePreviewIP((String) response.getData());
                LoginContext.setFileDownloadIP((String) response.getData());
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestFilePreview(baseObserver);
    }

    public void requestNewMessage(final int flag) {
        BaseObserver<BaseModel<NewMessageBean>> baseObserver = new BaseObserver<BaseModel<NewMessageBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<NewMessageBean> response) {
                NewMessageBean bean = response.getData();
                // Unlike the menu requests, this hands the message bean straight to the view with
                // the flag.
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestNewMessage(baseObserver);
    }

    /*
     *WebSocket 建立连接
     */
    public void WebSocketSetting(Activity activity) {
        Log.d("mainweb",""+LoginUtils.getF_Id());
        // The socket URL is the base socket address with the current user's id appended, giving
        // one connection per user. The settings are applied before startService so they are in
        // place when the service starts.
        WebSocketSetting.setConnectUrl(BaseContent.baseSocketUrl + LoginUtils.getF_Id());
        // Incoming socket messages are handed to AppResponseDispatcher.
        WebSocketSetting.setResponseProcessDelivery(new AppResponseDispatcher());
        WebSocketSetting.setReconnectWithNetworkChanged(true);
        // The service is started from the application context, not the passed Activity, so it is
        // not tied to that screen.
        App.getContext().startService(new Intent(App.getContext(), WebSocketService.class));
        // Sets the "socket_isbanned" preference to true each time the connection is set up.
        SharedPreferenceUtil.getInstance().setBoolean("socket_isbanned", true);

    }

    /**
     * 功能列表权限(审核进程)
     */
    public void requestFunctionalAuditAuthority(final int flag, String parentId) {
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> response) {

                List<AppMenuBean> bean = response.getData();
               // Audit-process menus have their own LoginContext slot, so loading them does not
               // overwrite the main menu list.
               LoginContext.setAppReviewProcessMenuBean(bean);

                baseView.loadSuccess(null, flag);

            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver, parentId);
    }

    /**
     * 功能列表权限(任务)
     */
    public void requestTaskFunctionalAuthority(final int flag, String parentId) {
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> response) {

                List<AppMenuBean> bean = response.getData();
               // Task menus are also kept in a separate LoginContext slot from the main and audit
               // lists.
               LoginContext.setAppTaskMenuBean(bean);

                baseView.loadSuccess(null, flag);

            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver, parentId);
    }
}
