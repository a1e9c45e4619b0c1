/*
 * Issues the clue detail requests through BaseReq and returns each result with the caller's flag,
 * skipping callbacks once baseView is null. The detail and user list requests build their own
 * observers, while use, not use and delete share one observer made by actionObserver. A separate
 * method requests storage and location permission together.
 */
package com.raltatec.crydcb.ui.act.newsclues.cluesdetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.newsclues.CluesDetailBean;
import com.raltatec.crydcb.bean.taskcenter.UserListBean;

import java.util.List;

/**
 * 线索详情的请求：详情和人员列表带数据回到 loadSuccess；删除、采用、不采用这些操作没有返回数据，
 * 成功时一律回到 loadEmpty（页面据此提示成功并关闭）。每个回调都带回调用方的 flag。
 */
public class CluesDetailsPresenter extends BasePresenter<CluesDetailsView> {

    public CluesDetailsPresenter(CluesDetailsView baseView) {
        super(baseView);
    }

    /**
     * 线索详情
     */
    public void requestCluesDetail(final int flag, String clueId) {
        BaseObserver<BaseModel<CluesDetailBean>> baseObserver = new BaseObserver<BaseModel<CluesDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CluesDetailBean> o) {
                if (baseView != null) {
                    // The detail bean goes to the view unchanged as an Object, for the view to
                    // cast back by flag.
                    baseView.loadSuccess(o.getData(), flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<CluesDetailBean> o) {
                if (baseView != null) {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCluesDetail(baseObserver, clueId);
    }

    /**
     * 采用线索，notifiedusers 为通知人 id（逗号分隔）
     */
    public void requestUseClues(final int flag, String clueId, String notifiedusers) {
        // clueId and notifiedusers are passed through without any checks.
        BaseReq.getInstance().requestUseClues(actionObserver(flag), clueId, notifiedusers);
    }

    /**
     * 不采用线索
     */
    public void requestNotUseClues(final int flag, String clueId) {
        BaseReq.getInstance().requestNotUseClues(actionObserver(flag), clueId);
    }

    /**
     * 删除线索
     */
    public void requestDeleteClues(final int flag, String clueId) {
        BaseReq.getInstance().requestDeleteClues(actionObserver(flag), clueId);
    }

    /**
     * 通知人员列表；空列表按 loadEmpty 回调
     */
    public void requestUserList(final int flag, String userRealname) {
        BaseObserver<BaseModel<List<UserListBean>>> baseObserver = new BaseObserver<BaseModel<List<UserListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<UserListBean>> o) {
                if (baseView == null) {
                    return;
                }
                List<UserListBean> beans = o.getData();
                // A null or empty list is reported through loadEmpty, like an empty response, so
                // the view handles "no users", such as a search with no match, in one place.
                if (beans != null && beans.size() > 0) {
                    baseView.loadSuccess(beans, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<UserListBean>> o) {
                if (baseView != null) {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUserList(baseObserver, userRealname);
    }

    /**
     * 操作类请求（无返回数据）的观察者
     */
    private BaseObserver<BaseModel> actionObserver(final int flag) {
        // Success and empty both map to loadEmpty, so for these flags the view must treat
        // loadEmpty as done and loadFail as the only failure.
        return new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                if (baseView != null) {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel o) {
                if (baseView != null) {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
    }

    /**
     * 请求存储和定位权限，结果固定以 1 回调
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity act) {
        // A one-element array so the lambda, which needs an effectively final variable, can clear
        // the reference once permission is granted.
        RxPermissions[] rxPermissions = {new RxPermissions(act)};
        rxPermissions[0]
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (baseView == null) {
                        return;
                    }
                    // Granted is true only when all three permissions are granted, and both
                    // outcomes always report code 1, whoever called.
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
