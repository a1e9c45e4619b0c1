/*
 * Runs the network requests and the permission request for the create-live screen and reports each
 * outcome to CreatLiveView. requestUploadFile uploads the image paths, and its success passes the
 * returned file path into requestCreatLive as the cover URL, always with flag 2. The creation
 * result then goes to loadSuccess. Errors go to loadFail and empty answers go to loadEmpty, both
 * with the flag of the request that produced them. requestGetLiveAddress returns an address string
 * under the caller's flag. startRequestLocationPermission asks for three permissions at once and
 * reports 1 for grant or refusal.
 */
package com.raltatec.crydcb.ui.act.live.creatlive;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.creatlive.CreatLiveBean;
import com.raltatec.crydcb.bean.file.FileBean;

import java.util.ArrayList;

public class CreatLivePresenter extends BasePresenter<CreatLiveView> {
    public CreatLivePresenter(CreatLiveView baseView) {
        super(baseView);
    }

    /**
     * flag is used only for empty and error reports. streamname, tags and type are passed through
     * unchanged to the creation step.
     */
    public void requestUploadFile(final int flag, final ArrayList<String> path, final String streamname, final String tags, final String type) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<FileBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<FileBean> baseModel) {
                // Takes the uploaded file's path from the response data to use as the stream's
                // image URL.
                String filepath = baseModel.getData().getFilepath();
                // Always uses flag 2, whatever flag the upload was called with, which is how the
                // view tells creation results apart.
                requestCreatLive(2, streamname, tags, filepath, type);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // baseView is null-checked on the error path but not in onSuccess or onEmpty.
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        // The constant arguments "1" and "LIVE" are always sent with the upload.
        BaseReq.getInstance().requestUploadFile(baseObserver, path, "1", "LIVE");
    }


    /**
     * 创建直播
     *
     * @param flag
     * @param streamname
     * @param tags
     * @param imgurl
     * @param type
     */
    public void requestCreatLive(final int flag, String streamname, String tags, String imgurl, String type) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<CreatLiveBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CreatLiveBean> baseModel) {
                CreatLiveBean creatLiveBean = baseModel.getData();
                // The view receives the CreatLiveBean, from which it reads the publish URL and the
                // stream id.
                baseView.loadSuccess(creatLiveBean, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestCreatLive(baseObserver, streamname, tags, imgurl, type);
    }

    /**
     * 推流地址
     *
     * @param flag
     * @param title
     */
    public void requestGetLiveAddress(final int flag, String title) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The response data is cast to a String address.
                String address = (String) baseModel.getData();
                baseView.loadSuccess(address, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestGetLiveAddress(baseObserver, title);
    }


    /**
     * The subscription's Disposable is not kept, so the check-result lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // A one-element array lets the lambda clear the reference, because captured locals must be
        // effectively final.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // With several permissions, RxPermissions.request emits one boolean that is true only when
        // all of them are granted.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
