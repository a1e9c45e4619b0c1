/*
 * Turns actions on the live release edit screen into network requests and a permission prompt, and
 * reports each outcome back to the view given to the constructor. Each request method builds a
 * BaseObserver whose callbacks forward to loadSuccess, loadEmpty or loadFail along with the
 * caller's flag, then hands that observer to the shared BaseReq instance. The flag is never read
 * here; it only lets the view tell which request finished. The permission method answers through
 * the two methods declared in LiveReleaseEditView.
 */
package com.raltatec.crydcb.ui.act.livereleaseedit;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.ManuscriptdAddSuccessBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class LiveReleaseEditPresenter extends BasePresenter<LiveReleaseEditView> {
    public LiveReleaseEditPresenter(LiveReleaseEditView baseView) {
        super(baseView);
    }

    /**
     * Passes the form values to BaseReq by position, inserting an empty string after taskid and
     * another after liveendtime, so any change to the parameter list has to keep both call sites
     * aligned. On success the response body is discarded and loadSuccess receives null, so the
     * view learns only that the save went through.
     */
    public void requestLiveRelease(final int flag, String contentid, String contenttype,
                                   String linkcontenttype,String status, String title,
                                   String subheading,String f_abstract, String columnid,
                                   String quotecolumn,String listflag, String editor,
                                   String picliststyle,String onlinetime, String offlinetime,
                                   String livestatus, String locationaddress,
                                   String locationpoint,String linkcontent, List<FileFMBean> thumbnaillist,
                                   String previewstream,String reviewstream, String taskid,
                                   String livestarttime, String liveendtime,
                                   String interactiontype, String interactionid) {

        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> o) {
                LiveReleaseEditPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                LiveReleaseEditPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // A failure that arrives when no view is attached is dropped instead of being
                // reported.
                if (LiveReleaseEditPresenter.this.baseView != null) {
                    LiveReleaseEditPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestLiveRelease(baseModelBaseObserver,contentid, contenttype,linkcontenttype,
                status, title,subheading,f_abstract,columnid,quotecolumn,listflag,editor,picliststyle,
                onlinetime, offlinetime,livestatus,locationaddress,locationpoint,linkcontent,thumbnaillist,
                previewstream,reviewstream,taskid,"",livestarttime,liveendtime,"",
                interactiontype,interactionid);
    }

    /**
     * Uploads all the given local files in one request with the fixed arguments "1" and "content".
     * On success the returned FileBean list goes to loadSuccess under the same flag, so the view
     * can read the uploaded entries.
     */
    public void requestUploadPicFile(int flag, ArrayList<String> files) {
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
                List<FileBean> path = o.getData();
                LiveReleaseEditPresenter.this.baseView.loadSuccess(path, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                LiveReleaseEditPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveReleaseEditPresenter.this.baseView != null) {
                    LiveReleaseEditPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, files, "1", "content");
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept, so the
     * presenter never cancels this request itself.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // Held in an array so the lambda can clear it once permission is granted
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // RxPermissions folds the three permissions into one boolean that is true only when all of
        // them are granted, so refusing just storage is reported the same way as refusing
        // location.
        rxPermissions[0].request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                // Both branches pass the constant 1 as the flag the view receives.
                baseView.dealAgreenPermission(1);
                rxPermissions[0] = null;
            } else {
                baseView.dealRefusePermission(1);
            }
        });
    }
}
