/*
 * Presenter for editing a live release. It sends the edited fields through BaseReq's
 * requestLiveRelease, uploads pictures and asks for location permission. Each request method wraps
 * the view in a BaseObserver that maps success, empty and error replies to loadSuccess, loadEmpty
 * and loadFail, passing the caller's flag back each time. The permission method instead reports
 * through LinkReleaseEditView's two callbacks with flag 1.
 */
package com.raltatec.crydcb.ui.act.linkreleaseedit;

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
import com.raltatec.crydcb.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播发稿
 */
public class LinkReleaseEditPresenter extends BasePresenter<LinkReleaseEditView> {
    /**
     * The inherited baseView used by every callback below is the view handed to super here.
     */
    public LinkReleaseEditPresenter(LinkReleaseEditView baseView) {
        super(baseView);
    }

    /**
     *
     * 直播修改
     */
    public void requestLiveRelease(final int flag,String contentid, String contenttype,
                              String linkcontenttype, String status, String title, String subheading,
                              String f_abstract, String columnid,  String quotecolumn, String listflag,
                              String editor, String picliststyle, String onlinetime,
                              String offlinetime, String livestatus,
                              String locationaddress, String locationpoint, String linkcontent,
                              List<FileFMBean> thumbnaillist, String previewstream, String reviewstream,
                              String taskid, String linkcontenid,String interactiontype,String interactionid) {

        // On success the view gets null rather than the reply's data, so only the flag tells it
        // which edit went through.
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
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // This call passes one argument fewer than the release presenter's call. It matches that
        // call through taskid, then passes linkcontenid and a fixed empty string, and has no
        // notified users.
        BaseReq.getInstance().requestLiveRelease(baseModelBaseObserver, contentid,
                contenttype,
                linkcontenttype, status, title, subheading,
                f_abstract, columnid, quotecolumn, listflag,
                editor, picliststyle, onlinetime,
                offlinetime,livestatus,locationaddress,
                locationpoint,  linkcontent,thumbnaillist, previewstream,
                reviewstream, taskid, linkcontenid,
                "",interactiontype,interactionid);
    }


    /**
     * 文件上传(多图)
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> files) {
        // The same multi-picture upload as the release screen: the FileBean list reaches
        // loadSuccess without a null or empty check.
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
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // Uploads with the same fixed "1" and "content" arguments as the release presenter.
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, files, "1","content");

    }

    /**
     * Silences lint's CheckResult warning, since the subscription returned by subscribe is not
     * kept.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // held in an array so the callback can release it
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // One request for storage write and both location permissions. The emitted boolean is true
        // only if all three are granted.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(isAgreen -> {
                    if (isAgreen) {
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        // A refusal leaves the RxPermissions reference in the array; only the
                        // granted branch clears it.
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
