/*
 * Sends the requests behind saving a video release: saving the manuscript, fetching next-step
 * auditors, uploading files, and asking for storage and location permissions. Each request method
 * wraps its own BaseObserver around baseView and hands it to the BaseReq singleton. The observer's
 * callbacks report back through the view's loadSuccess, loadEmpty or loadFail, tagged with the
 * caller's flag, so one view can tell several pending replies apart. Uploads run in a chain:
 * originals first, then covers under flag 2.
 */
package com.raltatec.crydcb.ui.act.videoreleasesave;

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

public class VideoReleaseSavePresenter extends BasePresenter<VideoReleaseSaveView> {

    public VideoReleaseSavePresenter(VideoReleaseSaveView baseView) {
        super(baseView);
    }

    /**
     * Forwards every argument unchanged to requestReleaseSave, in the same order; nearly all are
     * Strings, so a swapped position would still compile and send a value under the wrong field.
     */
    public void requestRelease(final int flag, String contentid, String contenttype, String linkcontenttype, String status,
                               String title, String subheading, String Abstract, String columnid, String quotecolumn, String listflag, String editor,
                               String picliststyle, String onlinetime, String offlinetime, String watermark, String locationaddress,
                               String locationpoint, String taskid, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist, String isquickpublish,
                               String notifiedusers, String interactiontype, String interactionid

    ) {
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observable = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> model) {
                // The data goes to the view without a null or size check, unlike the auditor
                // request, so loadSuccess here must cope with whatever getData returns.
                ManuscriptdAddSuccessBean bean = model.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };

        BaseReq.getInstance().requestReleaseSave(observable,
                contentid, contenttype, linkcontenttype, status,
                title, subheading, Abstract, columnid,
                quotecolumn, listflag, editor,
                picliststyle, onlinetime, offlinetime,
                watermark, locationaddress,
                locationpoint, taskid, linkcontent,
                thumbnaillist, isquickpublish, notifiedusers,
                interactiontype, interactionid);


    }


    /**
     * 获取文件上传对应下一级审核人接口
     */
    public void requestNextStepAuditors(final int flag, String contentid) {
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> observable = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> model) {

                List<NextStepAuditorsBean> bean = model.getData();
                // A success reply is split once more: data [] or null gives loadEmpty(null, flag),
                // while a list with one auditor gives loadSuccess(list, flag).
                if (bean != null && bean.size() > 0) {
                    baseView.loadSuccess(bean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };

        BaseReq.getInstance().requestNextStepAuditors(observable, contentid);

    }



    /**
     * 图片 视频  共用接口上传
     *
     * @param picfiles  图片或视频原图
     * @param picfilesfm  封面图片
     */
    public void requestUploadPicAndVideoFile(final int flag, ArrayList<String> picfiles, ArrayList<String> picfilesfm) {
        // picfilesfm must not be null, because size() is called on it once the originals succeed.
        BaseObserver<BaseModel<List<FileBean>>> observable = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> model) {
                List<FileBean> path = model.getData();

                // The originals' result is delivered before the cover upload starts. The cover
                // result always arrives under flag 2, whatever flag the caller passed, so callers
                // must not use 2 for anything else. With no new cover there is nothing to upload:
                // the view goes on with its kept covers alone.
                baseView.loadSuccess(path, flag);
                if (picfilesfm.size() > 0) {
                    requestUploadPicFile(2, picfilesfm);
                } else {
                    baseView.loadSuccess(new ArrayList<FileBean>(), 2);
                }
            }

            // If the originals come back empty or fail, no cover upload starts and nothing is
            // reported under flag 2.
            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };

        // The originals go up as one batch through requestUploadMoreFile with "2" as the second
        // argument, whereas requestUploadPicFile passes "1".
        BaseReq.getInstance().requestUploadMoreFile(observable, picfiles, "2", "content");

    }


    /**
     * 图片 视频  共用接口上传
     *
     * @param files     图片或视频原图
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> files) {
        BaseObserver<BaseModel<List<FileBean>>> observable = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> model) {
                List<FileBean> path = model.getData();

                // The result is reported under whatever flag the caller gave. When the call comes
                // from requestUploadPicAndVideoFile that flag is 2, so a failed cover upload also
                // arrives as loadFail(msg, 2).
                baseView.loadSuccess(path, flag);


            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };

        BaseReq.getInstance().requestUploadMoreFile(observable, files, "1", "content");

    }




    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // 单元素数组，便于在 lambda 中置空
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};//这个就是rx2.0的权限申请框架
        // RxPermissions' request emits one boolean that is true only when all three permissions
        // are granted, so refusing any one of them, for example fine location alone, leads to
        // dealRefusePermission(1).
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        // Only the grant path drops the reference; after a refusal the array still
                        // holds it.
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }

}
