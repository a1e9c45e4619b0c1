/*
 * Presenter for the video library screen. It requests both location permissions and passes the
 * grant or refusal to the view with code 1. It also reports a location string to the server and
 * maps the observer's success, empty and error outcomes onto the view's load callbacks.
 */
package com.raltatec.crydcb.ui.act.videolibrary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;

public class VideoLibraryPresenter extends BasePresenter<VideoLibraryView> {

    public VideoLibraryPresenter(VideoLibraryView baseView) {
        super(baseView);
    }

    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(final Activity activity) {
        // A one-element array lets the lambda clear the reference after a grant, because a
        // captured local must be effectively final.
        final RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        rxPermissions[0].request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    // When several permissions are requested together, RxPermissions emits one
                    // boolean that is true only if all of them were granted.
                    if (aBoolean) {
                        // `permission` == true
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        // `permission` == false
                        baseView.dealRefusePermission(1);
                    }
                });
    }

    public void requestReportLoction(final int flag, String Loction) {

        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Errors always report flag 1 rather than the caller's flag, and are dropped
                    // when the view is null; success and empty pass the caller's flag through
                    // unchanged.
                    baseView.loadFail(msg, 1);

                }
            }

        };
        BaseReq.getInstance()

                .requestReportLoction(baseObserver, Loction);
    }


}
