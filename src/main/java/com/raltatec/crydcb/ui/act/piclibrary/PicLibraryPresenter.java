/*
 * Requests one page of library pictures and routes the outcome to the view. It also asks for the
 * two location permissions on its own. A success with a null or empty list is reported as empty,
 * so loadSuccess only ever receives a non-empty list. Errors go to loadFail with the message, and
 * only while the view is set. Every picture callback returns the caller's flag unchanged.
 */
package com.raltatec.crydcb.ui.act.piclibrary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.piclibrary.PicLibraryListBean;

import java.util.List;

public class PicLibraryPresenter extends BasePresenter<PicLibraryView> {
    public PicLibraryPresenter(PicLibraryView baseView) {
        super(baseView);
    }

    public void requestGetMatlPictureList(final int flag, int currPage, String keyword) {
        BaseObserver<BaseModel<List<PicLibraryListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<PicLibraryListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<PicLibraryListBean>> o) {
                List<PicLibraryListBean> beans = o.getData();
                // Null and empty lists both count as empty, so the view can treat every success as
                // having items.
                if (beans != null && beans.size() > 0) {
                    baseView.loadSuccess(beans, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetMatlPictureList(baseModelBaseObserver, currPage, keyword);
    }

    /**
     * 获取定位权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // held in an array so the callback can release it
        final RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // Both permissions are requested together and the subscriber gets one boolean, true only
        // when every one is granted. Code 1 tells the view which request answered.
        rxPermissions[0].request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                baseView.dealAgreenPermission(1);
                rxPermissions[0] = null;
            } else {
                baseView.dealRefusePermission(1);
            }
        });
    }


}
