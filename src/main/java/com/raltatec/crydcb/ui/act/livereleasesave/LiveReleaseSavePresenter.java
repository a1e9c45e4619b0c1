/*
 * Runs the live-release save screen's network calls and its permission request, and reports every
 * outcome back to the view. Each request method builds a BaseObserver tied to the view and hands
 * it, with the arguments, to the BaseReq singleton. Success, empty and error callbacks go to
 * loadSuccess, loadEmpty or loadFail, each carrying the caller's flag so that one view callback
 * can tell the requests apart. The permission method asks for storage and location together and
 * answers through dealAgreenPermission or dealRefusePermission with request code 1.
 */
package com.raltatec.crydcb.ui.act.livereleasesave;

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
 * baseView comes from BasePresenter through the constructor and is the only channel results travel
 * back on.
 */
public class LiveReleaseSavePresenter extends BasePresenter<LiveReleaseSaveView> {
    public LiveReleaseSavePresenter(LiveReleaseSaveView baseView) {
        super(baseView);
    }



    /**
     * Submits the whole live-release form in one request. Every argument is forwarded to BaseReq
     * in the same order, so adding or reordering a parameter must be matched there. flag is final
     * because the anonymous observer captures it.
     */
    public void requestLiveRelease(final int flag, String contentid,
                                   String contenttype,
                                   String linkcontenttype,
                                   String status,
                                   String title,
                                   String subheading,
                                   String f_abstract,
                                   String columnid,
                                   String quotecolumn,
                                   String listflag,
                                   String editor,
                                   String picliststyle,
                                   String onlinetime,
                                   String offlinetime,
                                   String livestatus,
                                   String locationaddress,
                                   String locationpoint,
                                   String linkcontent,
                                   List<FileFMBean> thumbnaillist,
                                   String previewstream,
                                   String reviewstream,
                                   String taskid,
                                   String livestarttime,
                                   String liveendtime,
                                   String isquickpublish,
                                   String notifiedusers,
                                   String interactiontype,
                                   String interactionid) {
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> o) {
                // The data is passed on as it is, even when null, so the view must handle a null
                // bean under this flag.
                ManuscriptdAddSuccessBean bean = o.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                // Empty responses reach the view with a null payload. The view tells empty from
                // success by which method is called, not by the data.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Error callbacks are dropped when no view is attached.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };

        // A fixed empty string is sent in the slot between taskid and livestarttime, so that field
        // always goes out empty from this screen.
        BaseReq.getInstance().requestLiveReleaseSave(baseModelBaseObserver,contentid,contenttype,linkcontenttype,
                status, title, subheading, f_abstract, columnid, quotecolumn,
                listflag, editor, picliststyle, onlinetime, offlinetime,
                livestatus, locationaddress, locationpoint, linkcontent, thumbnaillist,
                previewstream, reviewstream,
                taskid, "", livestarttime, liveendtime,
                isquickpublish, notifiedusers, interactiontype, interactionid);
    }


    /**
     * Fetches the candidate auditors for the next step of one content item and delivers them under
     * the caller's flag.
     */
    public void requestNextStepAuditors(final int flag, String contentid) {
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> o) {
                List<NextStepAuditorsBean> bean = o.getData();
                // A null or zero-length list is treated like an empty response. For example, data
                // [] goes to loadEmpty, not to loadSuccess with an empty list.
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
     * Uploads the given local file paths in one call and returns the server's file records. The
     * two fixed string arguments are passed to BaseReq unchanged.
     */
    public void requestUploadPicFile(int flag, ArrayList<String> files) {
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

        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, files,"1","content");
    }



    /**
     * Asks for external-storage write and both location permissions in one prompt. The result
     * reaches the view asynchronously, after this method has returned.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // Held in a one-element array so that the lambda, which can only capture effectively final
        // locals, can still clear the reference.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        /** 检查是否获取该权限 */
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // RxPermissions' request emits true only when all the requested permissions
                    // are granted, so refusing any one of the three takes the else branch.
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }

}
