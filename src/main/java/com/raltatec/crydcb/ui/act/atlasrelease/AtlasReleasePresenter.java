/*
 * Connects the release screen to the network layer. Each request method builds a BaseObserver tied
 * to the view and hands it, with its arguments, to the BaseReq singleton. The outcome comes back
 * to the view through loadSuccess, loadEmpty or loadFail, together with the caller's flag, so the
 * view can tell replies apart. Picture upload runs in two stages, with the second list uploaded
 * only after the first succeeds. The presenter also requests storage and location permissions and
 * reports the result as position 1.
 */
package com.raltatec.crydcb.ui.act.atlasrelease;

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

public class AtlasReleasePresenter extends BasePresenter<AtlasReleaseView> {

    /**
     * Hands the view to BasePresenter, which makes it available as baseView to every callback
     * below.
     */
    public AtlasReleasePresenter(AtlasReleaseView baseView) {
        super(baseView);
    }

    /**
     * Passes every argument except flag unchanged and in the same order to BaseReq.requestRelease.
     * Nearly all of them are strings, so swapping two still compiles but sends the wrong values.
     * The flag is never sent and is used only to label the callbacks.
     */
    public void requestRelease(final int flag, String contentid, String contenttype, String linkcontenttype, String status, String title,
                               String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor,
                               String picliststyle, String onlinetime, String offlinetime, String watermark, String locationaddress, String locationpoint,
                               String linktaskid, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist, String isquickpublish,
                               String notifiedusers, String interactiontype, String interactionid) {
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> baseModel) {

                ManuscriptdAddSuccessBean bean = baseModel.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // The error path reports only if a view is present.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };

        BaseReq.getInstance().requestRelease(baseModelBaseObserver, contentid, contenttype, linkcontenttype, status, title,
                subheading, f_abstract, columnid, quotecolumn, listflag, editor, picliststyle, onlinetime, offlinetime,
                watermark, locationaddress, locationpoint, linktaskid, linkcontent, thumbnaillist, isquickpublish, notifiedusers, interactiontype, interactionid);

    }

    //上传图片和文件
    public void requestUploadPicAndVideoFile(final int flag, ArrayList<String> picfiles, ArrayList<String> picfilesfm) {

        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> path = baseModel.getData();
                baseView.loadSuccess(path, flag);
                // The second stage starts only on success and always uses flag 2, not the caller's
                // flag. With flag 1, the view first gets loadSuccess(firstList, 1) and then,
                // later, a result with flag 2. If the first upload is empty or fails, picfilesfm
                // is never uploaded.
                requestUploadPicFile(2, picfilesfm);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };

        // The literals "1" and "content" are passed to BaseReq as they are, and
        // requestUploadPicFile passes the same pair, so both stages upload with identical
        // settings.
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, picfiles, "1", "content");
    }

    //上传文件
    public void requestUploadPicFile(final int flag, ArrayList<String> files) {

        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> path = baseModel.getData();
                baseView.loadSuccess(path, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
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
    //获取下一节点人员列表
    public void requestNextStepAuditors(final int flag,String contentid) {
                BaseObserver<BaseModel<List<NextStepAuditorsBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<NextStepAuditorsBean>> baseModel) {
                        List<NextStepAuditorsBean> bean = baseModel.getData();
                        // Unlike the other success handlers, this one turns a null or empty list
                        // into loadEmpty, so loadSuccess here only ever carries at least one
                        // auditor.
                        if (bean != null && bean.size() > 0) {
                            baseView.loadSuccess(bean,flag);
                        } else {
                            baseView.loadEmpty(null, flag);
                        }
                    }
                    @Override
                    public void onEmpty(BaseModel baseModel) {
                        baseView.loadEmpty(null, flag);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.loadFail(msg, flag);
                        }
                    }
                };
                BaseReq.getInstance().requestNextStepAuditors(baseModelBaseObserver,contentid);
    }

    //请求权限
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity){
        // Held in a one-element array because a lambda may capture only effectively final locals,
        // and the array lets the subscriber clear its slot.
        RxPermissions [] rxPermissions = {new RxPermissions(activity)};
        // RxPermissions emits a single true only when all three permissions are granted. If any
        // one is refused, it emits false and the refuse callback runs.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted){
                        baseView.dealAgreenPermission(1);
                        // The slot is cleared only on the granted path; a refusal leaves it set.
                        rxPermissions[0] =null;
                    }else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
