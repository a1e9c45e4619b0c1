/*
 * Sends the save-and-release, next-auditor and picture-upload requests through the shared BaseReq
 * singleton and routes each reply to the view. Each request method builds a BaseObserver whose
 * success, empty and error callbacks call the view's loadSuccess, loadEmpty or loadFail with the
 * caller's flag unchanged, so one view can tell replies apart by flag. The presenter also asks for
 * storage and location permissions and reports the result through the view's permission callbacks.
 */
package com.raltatec.crydcb.ui.act.linkreleasesave;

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

/**
 * Keeps no state of its own beyond the view held by BasePresenter; each request call is
 * independent of the others.
 */
public class LinkReleaseSavePresenter extends BasePresenter<LinkReleaseSaveView> {
    public LinkReleaseSavePresenter(LinkReleaseSaveView baseView) {
        super(baseView);
    }

    /**
     * Passes every argument except flag through to BaseReq in the same order; flag stays here,
     * captured by the observer. The reply's data, whatever it holds, goes to loadSuccess without a
     * null or empty check.
     */
    public void requestLiveRelease(final int flag, String contentid, String contenttype, String linkcontenttype,
                                   String status, String title, String subheading, String f_abstract, String columnid,
                                   String quotecolumn, String listflag, String editor, String picliststyle,
                                   String onlinetime, String offlinetime, String livestatus, String locationaddress,
                                   String locationpoint, String linkcontent, List<FileFMBean> thumbnaillist, String previewstream, String reviewstream,
                                   String taskid, String linkcontenid, String isquickpublish, String notifiedusers, String interactiontype,
                                   String interactionid) {
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> result) {

                ManuscriptdAddSuccessBean bean = result.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel result) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Of the three callbacks, only the error callback checks the view for null before
                // calling it.
                if (null != baseView) baseView.loadFail(msg, flag);

            }
        };
        BaseReq.getInstance().requestLiveReleaseSave(baseModelBaseObserver, contentid, contenttype, linkcontenttype,
                status, title, subheading, f_abstract, columnid,
                quotecolumn, listflag, editor, picliststyle,
                onlinetime, offlinetime, livestatus, locationaddress,
                locationpoint, linkcontent, thumbnaillist, previewstream, reviewstream,
                taskid, linkcontenid, isquickpublish, notifiedusers, interactiontype,
                interactionid);

    }

    /**
     * Requests a list of NextStepAuditorsBean for contentid.
     */
    public void requestNextStepAuditors(final int flag, String contentid) {
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> result) {
                List<NextStepAuditorsBean> bean = result.getData();
                // Success with null or empty data is reported as empty, so loadSuccess only ever
                // receives a list with at least one item. For example, a reply whose data is []
                // ends in loadEmpty(null, flag).
                if (null != bean && bean.size() > 0) {
                    baseView.loadSuccess(bean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel result) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) baseView.loadFail(msg, flag);

            }
        };
        BaseReq.getInstance().requestNextStepAuditors(baseModelBaseObserver, contentid);
    }

    public void requestUploadPicFile(final int flag, ArrayList<String> files) {
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> result) {
                List<FileBean> path = result.getData();
                baseView.loadSuccess(path, flag);
            }

            @Override
            public void onEmpty(BaseModel result) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) baseView.loadFail(msg, flag);

            }
        };
        // Uploads all given paths in one request with the fixed arguments "1" and "content"; the
        // returned list goes to loadSuccess as is.
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, files, "1", "content");
    }

    /**
     * 请求访问内存、位置等权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {

        // held in an array so the lambda can clear it
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // RxPermissions emits a single result for the three permissions together, true only when
        // all of them are granted, so a partial grant takes the refuse path.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,//模糊定位
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {//卫星定位
            if (granted) {//同意
                // Both branches pass request code 1 to the view for this permission request.
                baseView.dealAgreenPermission(1);
                rxPermissions[0] = null;
            } else {//拒绝权限
                baseView.dealRefusePermission(1);
            }
        });
    }
}
