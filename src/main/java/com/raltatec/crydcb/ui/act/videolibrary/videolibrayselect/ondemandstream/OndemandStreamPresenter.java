/*
 * Requests coarse and fine location together through RxPermissions and reports the outcome to the
 * view with request code 1.
 */
package com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.ondemandstream;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.base.mvp.BasePresenter;

public class OndemandStreamPresenter extends BasePresenter<OndemandStreamView> {
    public OndemandStreamPresenter(OndemandStreamView baseView) {
        super(baseView);
    }

    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(final Activity activity) {
        // A one-element array lets the lambda clear the reference while the captured variable
        // stays effectively final.
        final RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        rxPermissions[0].request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(aBoolean -> {
            if (aBoolean) {
                baseView.dealAgreenPermission(1);
                rxPermissions[0] = null;
            } else {
                baseView.dealRefusePermission(1);

            }
        });
    }
}
