/*
 * Presenter for the video release screen. Each request method builds a BaseProgressObserver whose
 * callbacks pass the outcome to the view along with an int flag. It then hands that observer to
 * the BaseReq singleton, which runs the call. The flag lets the view's shared loadSuccess,
 * loadEmpty and loadFail methods tell which request answered. The picture-and-video upload is
 * chained: its success starts a second upload of the cover list under flag 2. A separate method
 * asks for storage and location permissions through RxPermissions.
 */
package com.raltatec.crydcb.ui.act.videorelease;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseProgressObserver;
import com.raltatec.crydcb.base.mvp.BaseProgressPresenter;
import com.raltatec.crydcb.bean.content.ManuscriptdAddSuccessBean;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.file.FileContentBean;
import com.raltatec.crydcb.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All results reach the view through the inherited baseView field; the presenter keeps no request
 * state of its own.
 */
public class VideoReleasePresenter extends BaseProgressPresenter<VideoReleaseView> {


    public VideoReleasePresenter(VideoReleaseView baseView) {
        super(baseView);
    }

    /**
     * 微视频发布
     *
     * @param flag
     * @param contentid
     * @param contenttype
     * @param linkcontenttype
     * @param status
     * @param title
     * @param subheading
     * @param f_abstract
     * @param columnid
     * @param quotecolumn
     * @param listflag
     * @param editor
     * @param picliststyle
     * @param onlinetime
     * @param offlinetime
     * @param watermark
     * @param locationaddress
     * @param locationpoint
     * @param linktaskid
     * @param linkcontent
     * @param thumbnaillist
     * @param isquickpublish
     * @param notifiedusers
     * @param interactiontype
     * @param interactionid
     */
    public void requestRelease(final int flag, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String watermark, String locationaddress, String locationpoint, String linktaskid, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist, String isquickpublish, String notifiedusers, String interactiontype, String interactionid) {
        // Each callback captures the final flag parameter, so overlapping calls with different
        // flags report back separately.
        BaseProgressObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver = new BaseProgressObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> o) {
                ManuscriptdAddSuccessBean bean = o.getData();
                // Passes whatever getData returns, so the view receives null here if the response
                // carries no data.
                baseView.loadSuccess(bean, flag);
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

            // Upload progress is ignored for this request.
            @Override
            public void onProgress(int progress) {
            }
        };
        // Every argument after the observer is positional and most are Strings, so swapping two of
        // them still compiles but sends the values under the wrong names.
        BaseReq.getInstance().requestRelease(baseModelBaseObserver, contentid, contenttype, linkcontenttype, status, title, subheading, f_abstract, columnid, quotecolumn, listflag, editor, picliststyle, onlinetime, offlinetime, watermark, locationaddress, locationpoint, linktaskid, linkcontent, thumbnaillist, isquickpublish, notifiedusers, interactiontype, interactionid);
    }

    /**
     * 上传图片和视频文件
     *
     * @param flag
     * @param picfiles
     * @param picfilesfm
     */
    public void requestUploadPicAndVideoFile(final int flag, final ArrayList<String> picfiles, final ArrayList<String> picfilesfm) {
        BaseProgressObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
                List<FileBean> path = o.getData();
                // The view first gets the main upload's file list under the caller's flag.
                baseView.loadSuccess(path, flag);
                // Second upload starts only after the first succeeds; on empty or error the cover
                // list is never sent. Its flag is fixed at 2: calling with flag 1 yields
                // loadSuccess(list, 1) and then loadSuccess(coverList, 2), while a caller flag of
                // 2 makes both results arrive under the same flag.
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

            // Only this first upload forwards progress; the chained cover upload reports none.
            @Override
            public void onProgress(int progress) {
                if (baseView != null) {
                    baseView.onProgress(progress);
                }
            }
        };
        // Sends "2" where requestUploadPicFile sends "1"; both pass "content".
        BaseReq.getInstance().requestUploadProgressMoreFile(baseModelBaseObserver, picfiles, "2", "content");
    }

    /**
     * 上传图片
     *
     * @param flag
     * @param picfiles
     */
    public void requestUploadPicFile(final int flag, final ArrayList<String> picfiles) {
        // Same callback pattern as above, but without progress and without a follow-up request.
        BaseProgressObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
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

            @Override
            public void onProgress(int progress) {
            }
        };
        // Called directly and from the chained upload above; picfiles is passed through unchanged.
        BaseReq.getInstance().requestUploadProgressMoreFile(baseModelBaseObserver, picfiles, "1", "content");
    }

    /**
     * 获取下一步审核人
     *
     * @param flag
     * @param contentid
     */
    public void requestNextStepAuditors(final int flag, String contentid) {
        BaseProgressObserver<BaseModel<List<NextStepAuditorsBean>>> baseModelBaseObserver = new BaseProgressObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> o) {
                List<NextStepAuditorsBean> bean = o.getData();
                // Null or an empty list is turned into loadEmpty, so loadSuccess for this flag
                // always receives at least one auditor.
                if(bean !=null && bean.size()>0){
                    baseView.loadSuccess(bean, flag);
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
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        };
        // Only the content id is sent; the flag stays local and is used only when the callback
        // reports back.
        BaseReq.getInstance().requestNextStepAuditors(baseModelBaseObserver, contentid);
    }

    /**
     * 请求权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(final Activity activity) {
        // Held in an array so the lambda can clear the reference once granted
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // All three permissions are requested together; RxPermissions emits a single boolean that
        // is true only when every one is granted. The subscription result is discarded, which is
        // why CheckResult is suppressed.
        rxPermissions[0]
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe(granted -> {
                    // Both outcomes pass 1 to the view, so the view cannot tell this request apart
                    // from others by that argument.
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        // Reached when any of the three permissions is refused; the RxPermissions
                        // reference is kept in this branch.
                        baseView.dealRefusePermission(1);
                    }
                });
    }

}
