/*
 * Sends the release screen's network requests through the shared BaseReq instance and routes each
 * answer back to the view. Every request builds its own BaseObserver, whose callbacks call
 * loadSuccess, loadEmpty or loadFail with the caller's flag, so one view can tell which request a
 * result belongs to. The mixed upload chains two requests: covers are sent only after the video
 * upload succeeds. The permission request reports back through the two methods that
 * ImageTextReleaseView adds.
 */
package com.raltatec.crydcb.ui.act.imagetextrelease;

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

public class ImageTextReleasePresenter extends BasePresenter<ImageTextReleaseView> {
    public ImageTextReleasePresenter(ImageTextReleaseView baseView) {
        super(baseView);
    }

    public void requestRelease(final int flag, String contentid, String contenttype, String linkcontenttype, String status,
                               String title, String subheading , String
                                       f_abstract, String columnid ,
                               String quotecolumn, String listflag, String editor,String picliststyle,String onlinetime,
                               String offlinetime,String watermark,String locationaddress,
                               String locationpoint,
                               List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist, String contenttext,
                               String taskid, String isquickpublish, String notifiedusers, String interactiontype , String interactionid) {


        // The flag is captured by each callback and returned unchanged; for example,
        // requestRelease(3, ...) reports its outcome as loadSuccess(bean, 3), loadEmpty(null, 3)
        // or loadFail(msg, 3).
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> o) {
                ManuscriptdAddSuccessBean bean = o.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Skips reporting if the view reference is already null, so an error arriving
                // after the view is gone is dropped.
                if (baseView == null) {
                    return;
                }
                baseView.loadFail(msg, flag);
            }
        };
        // Arguments are passed by position in the same order as this method's parameters, so any
        // change to either parameter list must be mirrored in the other.
        BaseReq.getInstance().requestReleaseImageTextBody(baseModelBaseObserver, contentid, contenttype, linkcontenttype,
                status,
                title,  subheading ,f_abstract, columnid , quotecolumn, listflag, editor,picliststyle,onlinetime,
                offlinetime,watermark,locationaddress,
                locationpoint,linkcontent,
                thumbnaillist, contenttext, taskid,isquickpublish,
                notifiedusers, interactiontype , interactionid);
    }

    /**
     * 先调取  上传文件接口   1图片 2视频 3音频
     * 该方法是 先传视频 ，再传封面
     */
    public void requestUploadPicAndVideoFile(final int flag, ArrayList<String> picfiles,final ArrayList<String> picfilesfm) {
        // The video result is reported under the caller's flag, while the chained cover upload
        // always reports with flag 2. The view therefore receives two loadSuccess calls for one
        // complete chain, the second tagged 2.
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
                List<FileBean> path = o.getData();
                baseView.loadSuccess(path, flag);

                // Runs only from onSuccess, so when the video upload ends empty or with an error,
                // picfilesfm is never sent; the covers go out as file type "1" through
                // requestUploadPicFile.
                requestUploadPicFile(2, picfilesfm);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView == null) {
                    return;
                }
                baseView.loadFail(msg, flag);
            }
        };
        // filetype 文件类型1图片 2视频 3音频
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, picfiles, "2", "content");
    }
    /**
     * 图片上传
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> files) {
        // Used both directly and as the second step of requestUploadPicAndVideoFile, which calls
        // it with flag 2; results reach the view under whichever flag is passed.
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
                List<FileBean> path  = o.getData();
                baseView.loadSuccess(path, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView == null) {
                    return;
                }
                baseView.loadFail(msg, flag);
            }
        };
        // filetype 文件类型1图片 2视频 3音频
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, files, "1", "content");
    }

    public void requestNextStepAuditors(final int flag,String contentid){
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>
                (baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> o) {
               List<NextStepAuditorsBean>  bean = o.getData();
                // A successful response with null or empty data is reported as empty, so
                // loadSuccess for this request only ever receives a non-empty list.
                if(bean!=null && bean.size()>0){
                    baseView.loadSuccess(bean,flag);
                }else{
                    baseView.loadEmpty(null, flag);
                }

            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if(baseView == null){
                    return;
                }
                baseView.loadFail(msg,flag);
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(baseModelBaseObserver,contentid);
    }

    /**
     * 请求存储与定位权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // The instance sits in a one-element array so that the lambda, which can capture only
        // effectively final variables, can still clear it after permission is granted.
        final RxPermissions[] rxPermissions =  {new RxPermissions(activity)};
        // RxPermissions emits a single true only when all three permissions are granted, so one
        // denied permission leads to dealRefusePermission; both outcomes report flag 1. The
        // returned subscription is not kept, which the lint suppression above accepts.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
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
