/*
 * Presenter for a live-stream release screen that sends three kinds of server request and one
 * runtime permission request, and reports each outcome to the LiveReleaseView held in baseView.
 * Each request method builds an anonymous BaseObserver and hands it, with the arguments, to the
 * BaseReq singleton. That observer later calls loadSuccess, loadEmpty or loadFail on the view. The
 * caller's flag is captured and echoed in each of those calls, so one view can tell which request
 * a result belongs to.
 */
package com.raltatec.crydcb.ui.act.liverelease;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.ManuscriptdAddSuccessBean;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class LiveReleasePresenter extends BasePresenter<LiveReleaseView> {
    public LiveReleasePresenter(LiveReleaseView baseView) {
        super(baseView);
    }

    /**
     * Forwards every form field to BaseReq unchanged and in the same order; the flag never reaches
     * the server and only comes back to the view with the result.
     */
    public void requestLiveRelease(final int flag, String contentid, String contenttype, String linkcontenttype,
                                   String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn,
                                   String listflag, String editor, String picliststyle, String onlinetime, String offlinetime,
                                   String livestatus, String locationaddress, String locationpoint, String linkcontent, List<FileFMBean> thumbnaillist,
                                   String previewstream, String reviewstream, String taskid, String livestarttime, String liveendtime,
                                   String isquickpublish, String notifiedusers, String interactiontype, String interactionid) {

        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> bean) {
                ManuscriptdAddSuccessBean bean2 = bean.getData();
                // The view gets the unwrapped data, not the BaseModel wrapper.
                LiveReleasePresenter.this.baseView.loadSuccess(bean2, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                // The empty response itself is dropped, and the view receives null here.
                LiveReleasePresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // The failure message is delivered only while the view reference is non-null.
                if (LiveReleasePresenter.this.baseView != null) {
                    LiveReleasePresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        // An empty string literal fills the argument slot between taskid and livestarttime, so
        // callers of this method cannot set that value.
        BaseReq.getInstance().requestLiveRelease(baseModelBaseObserver, contentid, contenttype, linkcontenttype,
                status, title, subheading, f_abstract, columnid, quotecolumn, listflag, editor, picliststyle, onlinetime, offlinetime,
                livestatus, locationaddress, locationpoint, linkcontent, thumbnaillist, previewstream, reviewstream, taskid, "",
                livestarttime, liveendtime, isquickpublish, notifiedusers, interactiontype, interactionid);
    }

    /**
     * Uploads the paths in files as one multi-file request; on success the view receives the
     * server's list of FileBean.
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> files) {
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> bean) {
                List<FileBean> path = bean.getData();
                LiveReleasePresenter.this.baseView.loadSuccess(path, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                LiveReleasePresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveReleasePresenter.this.baseView != null) {
                    LiveReleasePresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        // The fixed arguments "1" and "content" are sent with every upload made through this
        // method.
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, files, "1", "content");
    }

    public void requestNextStepAuditors(final int flag, String contentid) {
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> bean) {
                List<NextStepAuditorsBean> bean2 = bean.getData();
                // A null or zero-length list is reported as empty, so the view sees
                // loadEmpty(null, flag) both when the server signals emptiness and when it returns
                // an empty array.
                if (bean2 != null && bean2.size() > 0) {
                    LiveReleasePresenter.this.baseView.loadSuccess(bean2, flag);
                } else {
                    LiveReleasePresenter.this.baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                LiveReleasePresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveReleasePresenter.this.baseView != null) {
                    LiveReleasePresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(baseModelBaseObserver, contentid);
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is discarded.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // Held in a one-element array because a lambda may capture only effectively final locals;
        // the array lets the callback clear the instance after a grant.
        final RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // RxPermissions emits one boolean that is true only when all three permissions are
        // granted, so partial consent takes the refusal branch.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(granted -> {
            if (granted) {
                // Both branches pass the same code, 1, to the view.
                baseView.dealAgreenPermission(1);
                rxPermissions[0] = null;
            } else {
                baseView.dealRefusePermission(1);
            }
        });
    }
}
