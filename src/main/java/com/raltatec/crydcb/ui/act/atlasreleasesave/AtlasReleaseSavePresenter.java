/*
 * Sends the release-save, next-step-auditor and file-upload requests through the BaseReq singleton
 * and passes each result to AtlasReleaseSaveView as loadSuccess, loadEmpty or loadFail. Each
 * result carries the caller's flag, so the view can tell which request answered.
 * requestUploadPicAndVideoFile chains two uploads: once the first list succeeds, it starts
 * requestUploadPicFile for the second list with flag 2. It also asks for storage and location
 * permissions and reports the outcome with flag 1.
 */
package com.raltatec.crydcb.ui.act.atlasreleasesave;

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

public class AtlasReleaseSavePresenter extends BasePresenter<AtlasReleaseSaveView> {

    /**
     * The view given here is the baseView that every observer below reports to.
     */
    public AtlasReleaseSavePresenter(AtlasReleaseSaveView baseView) {
        super(baseView);
    }


    /**
     * Forwards all arguments in the same order to requestReleaseSave; flag never reaches the
     * server and is only echoed back to the view.
     */
    public void requestRelease(final int flag,String contentid,String contenttype,String linkcontenttype,String status,String title,
                               String subheading,String f_abstract,String columnid,String quotecolumn,String listflag,String editor,
                               String picliststyle,String onlinetime,String offlinetime,String watermark,String locationaddress,
                               String locationpoint,String taskid,List<FileContentBean> linkcontent,List<FileFMBean> thumbnaillist,
                               String isquickpublish,String notifiedusers,String interactiontype,String interactionid){
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> response) {
                // The data is passed on without a null check, so the view's loadSuccess must cope
                // with a null bean.
                ManuscriptdAddSuccessBean bean = response.getData();
                baseView.loadSuccess(bean,flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                // Reports empty with null data; the view tells the requests apart only by flag.
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestReleaseSave(baseModelBaseObserver, contentid, contenttype, linkcontenttype, status, title, subheading, f_abstract, columnid,
                quotecolumn, listflag, editor, picliststyle, onlinetime, offlinetime, watermark, locationaddress, locationpoint, taskid, linkcontent,
                thumbnaillist, isquickpublish, notifiedusers, interactiontype, interactionid);
    }

    /**
     * 下一阶段的审批人
     * @param flag
     * @param contentid
     */
    public void requestNextStepAuditors(final int flag,String contentid){
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> response) {
                List<NextStepAuditorsBean> bean = response.getData();
                // A list of size zero is treated like an empty response, so loadSuccess receives
                // only a non-empty auditor list.
                if(bean != null && bean.size() > 0){
                    baseView.loadSuccess(bean,flag);
                } else {
                    baseView.loadEmpty(null,flag);
                }
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(baseModelBaseObserver, contentid);
    }

    /**
     * 文件上传
     * @param flag
     * @param picfiles
     */
    public void requestUploadPicAndVideoFile(final int flag, ArrayList<String> picfiles, ArrayList<String> picfilesfm){
        // Two-stage upload: picfiles go first, and only after that succeeds does picfilesfm go up.
        // The view therefore gets loadSuccess with flag and then a second result with flag 2. A
        // failure in the first stage means the second list is never sent.
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                List<FileBean> path = response.getData();

                baseView.loadSuccess(path,flag);
                // The flag is fixed at 2, so a caller that also passes 2 cannot tell the two
                // uploads apart.
                requestUploadPicFile(2,picfilesfm);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        // Uses the same two fixed arguments as requestUploadPicFile, so both stages go to the same
        // upload call.
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, picfiles,"1","content");
    }

    /**
     * 上传图片文件
     * @param flag
     * @param files
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> files){
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                List<FileBean> path = response.getData();
                baseView.loadSuccess(path,flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, files,"1","content");
    }


    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity){
        // A one-element array lets the lambda below clear the reference, because a captured local
        // variable must be effectively final.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};

        // RxPermissions emits a single boolean for the whole request, which is true only when all
        // three permissions are granted.
        rxPermissions[0]
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        // Drops the reference only on the granted path; the denied path keeps it.
                        rxPermissions[0] = null;
                    } else {
                        // At least one permission is denied
                        baseView.dealRefusePermission(1);
                    }
                });

    }
}
