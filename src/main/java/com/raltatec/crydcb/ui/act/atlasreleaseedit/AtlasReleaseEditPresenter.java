/*
 * Drives the atlas release-edit screen's network and permission work by wrapping each BaseReq call
 * in a BaseObserver that forwards success, empty and error results to the view together with a
 * flag, so the view can tell which request finished. The picture upload chains into the cover
 * upload, which reports under flag 2, while the release request reports only its flag and no data.
 * The permission request reports its outcome to the view with request type 1.
 */
package com.raltatec.crydcb.ui.act.atlasreleaseedit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.ManuscriptdAddSuccessBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.file.FileContentBean;
import com.raltatec.crydcb.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class AtlasReleaseEditPresenter extends BasePresenter<AtlasReleaseEditView> {
    public AtlasReleaseEditPresenter(AtlasReleaseEditView baseView) {
        super(baseView);
    }

    /**
     * 图集发布编辑
     */
    public void requestRelease( final int flag, String contentid, String contenttype, String linkcontenttype,
                                String status, String title, String subheading, String f_abstract, String columnid,
                                String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime,
                                String offlinetime, String watermark, String locationaddress, String locationpoint, String taskid,
                                List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist,
                                String interactiontype,String interactionid) {
        // The response body is discarded: success passes null data, so the view learns only that
        // the request with this flag succeeded.
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> o) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Error delivery is skipped when baseView is null.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // Arguments are forwarded in the order received, with an empty string inserted after
        // thumbnaillist and before interactiontype; results reach the view only through the
        // observer above.
        BaseReq.getInstance().requestRelease(baseModelBaseObserver, contentid, contenttype, linkcontenttype, status, title, subheading, f_abstract, columnid, quotecolumn, listflag, editor, picliststyle, onlinetime, offlinetime, watermark, locationaddress, locationpoint, taskid,
                linkcontent,
                thumbnaillist,"", interactiontype, interactionid);
    }

    /**
     * 图集上传图片，成功后接着上传封面
     */
    public void requestUploadPicAndVideoFile(final int flag, ArrayList<String> picfiles, ArrayList<String> picfilesfm) {
        // Two-step upload: picfiles go first, and only after they succeed is picfilesfm uploaded
        // through requestUploadPicFile.
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
                List<FileBean> path = o.getData();
                baseView.loadSuccess(path, flag);
                // The content picture list reaches the view under the caller's flag before the
                // cover upload starts, and the cover result then arrives separately under flag 2
                // whatever flag was passed in; an empty or failed first upload means the cover
                // upload never runs.
                requestUploadPicFile(2, picfilesfm);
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
        // Both upload methods send the same two fixed extra arguments, so content pictures and
        // covers differ only in the file list passed.
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, picfiles,"1", "content");
    }

    /**
     * 图集上传封面
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> files) {
        // Can also be called on its own; when reached from the chained upload, flag is 2.
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
                List<FileBean> path = o.getData();
                // o.getData() is handed over unchanged, so the view gets the FileBean list in
                // whatever order the server returned it.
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
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, files,"1", "content");
    }

    /**
     * 申请权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity context) {
        // held in an array so the callback can release it
        RxPermissions[] rxPermissions = {new RxPermissions(context)};
        // Storage and both location permissions are requested together; RxPermissions emits one
        // combined boolean that is true only when all three are granted.
        rxPermissions[0]
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // Both outcomes report request type 1, and the held RxPermissions reference is
                    // cleared only after a grant.
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }

}
