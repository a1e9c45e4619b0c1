/*
 * Publishes a manuscript and uploads its files, reporting each outcome to the view together with
 * an integer flag. Every request wraps its result in a BaseObserver that calls loadSuccess,
 * loadEmpty or loadFail on the view, passing the flag so the view can tell which request finished.
 * requestUploadPicAndVideoFile chains two uploads, sending the second file list only after the
 * first succeeds. The permission request asks for storage and location together and reports back
 * with flag 1.
 */
package com.raltatec.crydcb.ui.act.imagetextreleaseedit;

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

public class ImageTextReleaseEditPresenter extends  BasePresenter<ImageTextReleaseEditView> {
    public ImageTextReleaseEditPresenter(ImageTextReleaseEditView baseView) {
        super(baseView);
    }

    /**
     * 稿件发布
     */
    public void requestRelease(int flag, String contentid, String contenttype, String linkcontenttype, String status,
                               String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag,
                               String editor, String picliststyle, String onlinetime, String offlinetime, String watermark,
                               String locationaddress, String locationpoint, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist,
                               String contenttext, String taskid, String interactiontype, String interactionid){
        // onSuccess discards the returned bean and passes null, so the view learns only that the
        // release tagged with this flag succeeded.
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> o) {
                baseView.loadSuccess(null,flag);
            }
            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null,flag);
            }
            @Override
            public void onError(String msg) {
                // The error path reports only while a view is attached.
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        // flag is never sent to the server and only tags the callbacks; the argument between
        // taskid and interactiontype is always an empty string.
        BaseReq.getInstance().requestReleaseBody(baseModelBaseObserver,contentid, contenttype, linkcontenttype, status,
                title, subheading, f_abstract, columnid, quotecolumn, listflag,
                editor, picliststyle, onlinetime, offlinetime, watermark,
                locationaddress, locationpoint, linkcontent, thumbnaillist,
                contenttext, taskid, "", interactiontype, interactionid);
    }

    /**
     * 先上传文件，成功后再上传封面图
     */
    public void requestUploadPicAndVideoFile(int flag, ArrayList<String> picfiles, ArrayList<String> picfilesfm){
        // The second upload starts only from onSuccess, so an empty or failed first batch leaves
        // picfilesfm unsent.
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
                List<FileBean> path = o.getData();
                baseView.loadSuccess(path,flag);
                // The flag for the second upload is fixed at 2, not taken from the caller; for
                // example, calling with flag 5 reports the first list's paths under 5 and the
                // cover list's under 2.
                requestUploadPicFile(2, picfilesfm);
            }
            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null,flag);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        // The first batch is sent with type argument "2", while requestUploadPicFile uses "1";
        // both use "content".
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver,picfiles,"2","content");
    }

    /**
     * 批量上传图片
     */
    public void requestUploadPicFile(int flag, ArrayList<String> files){
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
                List<FileBean> path = o.getData();
                baseView.loadSuccess(path,flag);
            }
            @Override
            public void onEmpty(BaseModel o) {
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


    /**
     * RxPermissions emits one combined result for the three permissions, which is true only if all
     * of them are granted.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity){
        // A one-element array lets the lambda clear the reference, because a captured local must
        // be effectively final.
        final RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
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
