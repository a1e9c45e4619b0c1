/*
 * Turns actions on the image-text release screen into network requests and permission prompts, and
 * reports each outcome back to the view. Each request method builds a BaseObserver whose callbacks
 * forward success, empty and error results to the view tagged with the caller's flag, so one view
 * can tell several requests apart. It then hands the observer and its arguments to the shared
 * BaseReq instance. The two upload methods chain, so a successful first upload starts the second
 * by itself. The permission method reports through separate view callbacks with a fixed code of 1.
 */
package com.raltatec.crydcb.ui.act.imagetextreleasesave;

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
import com.raltatec.crydcb.bean.file.FileContentBean;
import com.raltatec.crydcb.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class ImageTextReleaseSavePresenter extends BasePresenter<ImageTextReleaseSaveView> {


    public ImageTextReleaseSavePresenter(ImageTextReleaseSaveView baseView) {
        super(baseView);
    }

    /**
     * Submits the whole form in one call; every argument goes to BaseReq unchanged and in the same
     * order, so the two parameter lists must be kept in step when a field is added or moved.
     */
    public void requestRelease(final int flag, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime,
                               String offlinetime, String watermark, String locationaddress, String locationpoint, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist,
                               String contenttext, String taskid, String isquickpublish, String notifiedusers, String interactiontype, String interactionid) {
                BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> o) {
                ManuscriptdAddSuccessBean bean = o.getData();
                // The data is forwarded as-is, even when null; unlike the auditors request, no
                // empty check is made here.
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Only the error paths in this class check for a null view before calling it; the
                // success and empty paths call it directly.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestReleaseImageSaveBody(baseModelBaseObserver,  contentid, contenttype, linkcontenttype, status, title, subheading, f_abstract, columnid, quotecolumn, listflag, editor, picliststyle, onlinetime, offlinetime, watermark, locationaddress, locationpoint, linkcontent,
                thumbnaillist, contenttext, taskid, isquickpublish, notifiedusers, interactiontype,  interactionid);
    }


    public void requestNextStepAuditors(final int flag, String contentid) {
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> o) {
                List<NextStepAuditorsBean> bean = o.getData();
                // A null or zero-length list is reported through loadEmpty rather than
                // loadSuccess, so the view's success branch for this flag always receives at least
                // one item.
                if (bean != null && bean.size() > 0) {
                    baseView.loadSuccess(bean, flag);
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
        BaseReq.getInstance().requestNextStepAuditors(baseModelBaseObserver, contentid);
    }

    /**
     * Uploads picfiles first and starts the upload of picfilesfm only once that succeeds; if the
     * first upload comes back empty or fails, the second never starts.
     */
    public void requestUploadPicAndVideoFile(final int flag, ArrayList<String> picfiles,  ArrayList<String> picfilesfm) {
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
                List<FileBean> path = o.getData();
                baseView.loadSuccess(path, flag);
                // The follow-up result always reaches the view under flag 2, whatever flag was
                // passed in, while the first result used the caller's flag.
                requestUploadPicFile(2,picfilesfm);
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
        // The two upload methods pass the same arguments except this third one, "2" here and "1"
        // in requestUploadPicFile.
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, picfiles, "2", "content");
    }

    /**
     * Uploads a single list of paths; it also serves as the second step of the chained upload
     * above.
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> files) {
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
                List<FileBean> path = o.getData();
                baseView.loadSuccess(path, flag);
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
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, files, "1", "content");
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // held in an array so the callback can clear the reference
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // RxPermissions emits a single true only when all three permissions are granted, so
        // refusing any one of them leads to dealRefusePermission.
        rxPermissions[0].request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(granted -> {
            if (granted) {
                baseView.dealAgreenPermission(1);
                // The reference is dropped only after a grant; on refusal it stays in the array.
                rxPermissions[0] = null;
            } else {
                baseView.dealRefusePermission(1);
            }
        });
    }
}
