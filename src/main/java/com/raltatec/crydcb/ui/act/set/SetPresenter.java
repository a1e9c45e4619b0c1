/*
 * Presenter behind both settings screens: it wraps runtime permission requests in RxPermissions
 * and network calls in BaseReq, and reports every outcome back to SetView. Each network method
 * builds a BaseObserver whose success, empty and error callbacks pass the data to loadSuccess,
 * loadEmpty or loadFail. A tag travels with the data so the view can tell requests apart. The
 * permission methods subscribe to the grant result, then either start a version check or call the
 * view's permission and download callbacks.
 */
package com.raltatec.crydcb.ui.act.set;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.checkVersion.CheckVersionBean;
import com.raltatec.crydcb.bean.file.FileBean;

import java.util.ArrayList;
import java.util.List;

public class SetPresenter extends BasePresenter<SetView> {
    public SetPresenter(SetView baseView) {
        super(baseView);
    }

    /**
     * Asks for camera, audio, storage, location and phone-state permissions together;
     * RxPermissions emits one boolean, true only when all of them are granted.
     */
    public void startRequestPermission(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        ).subscribe(granted -> {
            // Either result leads to a tag-3 check, so the version dialog appears even after a
            // refusal.
            if (granted) {
                requestCheckNewVersion(3);
            } else {
                // Permission denied: still check the version
                requestCheckNewVersion(3);
            }
        });
    }

    /**
     * Suppresses the lint warning about ignoring the Disposable returned by subscribe.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity, int tag) {
        // Held in a one-element array because the lambda can capture only effectively final
        // locals; the array lets the callback clear the reference after a grant.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        rxPermissions[0].request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                // The tag passed in is handed back unchanged, so the view can tell which feature
                // asked for camera and storage access.
                baseView.dealAgreenPermission(tag);
                rxPermissions[0] = null;
            } else {
                baseView.dealRefusePermission(tag);
            }
        });
    }

    /**
     * 检查新版本
     *
     * @param tag
     */
    public void requestCheckNewVersion(int tag) {
        // The observer captures the tag and returns it with the CheckVersionBean; that is how the
        // view tells a badge check (1) from a dialog check (3).
        BaseObserver<BaseModel<CheckVersionBean>> observer = new BaseObserver<BaseModel<CheckVersionBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckVersionBean> bean) {
                CheckVersionBean checkVersionBean = bean.getData();
                baseView.loadSuccess(checkVersionBean, tag);
            }

            @Override
            public void onEmpty(BaseModel<CheckVersionBean> bean) {
                baseView.loadEmpty(null, tag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestCheckNewVersion(observer);
    }

    /**
     * 退出登录
     *
     * @param tag
     */
    public void requestLoginOut(int tag) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                // Success carries no data: the view receives null with the tag and must act on the
                // tag alone.
                baseView.loadSuccess(null, tag);
            }

            @Override
            public void onEmpty(BaseModel bean) {
                baseView.loadEmpty(null, tag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestLoginOut(observer);
    }

    /**
     * 更新头像
     *
     * @param tag
     */
    public void requestUpdateHeadIcon(int tag, String path) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.loadSuccess(null, tag);
            }

            @Override
            public void onEmpty(BaseModel bean) {
                baseView.loadEmpty(null, tag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, tag);
                }
            }
        };
        // The path is passed unchanged to BaseReq together with the observer.
        BaseReq.getInstance().requestUpdateHeadIcon(observer, path);
    }

    /**
     * Confirm step of an update: asks only for storage access, then calls goDownload with the URL
     * on a grant or stopDownload on a refusal.
     */
    public void startRequestPermission(Activity activity, final String downloadurl) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                baseView.goDownload(downloadurl);
            } else {
                baseView.stopDownload();
            }
        });
    }

    /**
     * 上传图片文件
     *
     * @param tag
     */
    public void requestUploadPicFile(int tag, ArrayList<String> content) {
        BaseObserver<BaseModel<List<FileBean>>> observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> bean) {
                // On success, the list of FileBean returned by the upload goes to the view with
                // the caller's tag.
                List<FileBean> path = bean.getData();
                baseView.loadSuccess(path, tag);
            }

            @Override
            public void onEmpty(BaseModel bean) {
                baseView.loadEmpty(null, tag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, tag);
                }
            }
        };
        // Every path in content is sent in one requestUploadMoreFile call, with the fixed extra
        // arguments "1" and "ReportTitle".
        BaseReq.getInstance().requestUploadMoreFile(observer, content, "1", "ReportTitle");
    }
}
