/*
 * Presenter for the live release screen. Each request method builds a BaseObserver that turns the
 * server reply into a loadSuccess, loadEmpty or loadFail call on the view, then hands that
 * observer and the arguments to the BaseReq singleton. The caller's int flag is captured by the
 * observer and passed back unchanged on every outcome, so one view can tell apart the replies to
 * several requests. The permission method reports to the view through the two callbacks of
 * LinkReleaseView instead.
 */
package com.raltatec.crydcb.ui.act.linkrelease;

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
 * 直播发稿
 */
public class LinkReleasePresenter extends BasePresenter<LinkReleaseView> {
    /**
     * Hands the view to BasePresenter; the baseView that every callback below calls into is
     * inherited from it.
     */
    public LinkReleasePresenter(LinkReleaseView baseView) {
        super(baseView);
    }

    /**
     * 直播发稿
     */
    public void requestLiveRelease(final int flag,String contentid, String contenttype,
                              String linkcontenttype, String status, String title, String subheading,
                              String f_abstract, String columnid,  String quotecolumn, String listflag,
                              String editor, String picliststyle, String onlinetime,
                              String offlinetime,String livestatus,
                              String locationaddress, String locationpoint,String linkcontent,
                              List<FileFMBean> thumbnaillist, String previewstream, String reviewstream,
                              String taskid, String isquickpublish, String notifiedusers,String interactiontype,String interactionid) {
        // The reply's ManuscriptdAddSuccessBean goes to loadSuccess as is, without a null check.
        // flag is final so the anonymous observer can capture it.
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> o) {
                ManuscriptdAddSuccessBean bean = o.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                // An empty reply gives the view null data, not the reply object.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // Forwards the arguments in declaration order, with a fixed empty string between taskid
        // and isquickpublish. The edit presenter's call puts its linkcontenid in that slot.
        BaseReq.getInstance().requestLiveRelease(baseModelBaseObserver,  contentid,
               contenttype,
                linkcontenttype, status,  title,  subheading,
                f_abstract,  columnid, quotecolumn,  listflag,
                editor,  picliststyle,  onlinetime,
                offlinetime, livestatus,
                locationaddress,  locationpoint, linkcontent,
                thumbnaillist,  previewstream,  reviewstream,
                taskid, "",  isquickpublish, notifiedusers,interactiontype,interactionid);
    }

    /**
     * 下一步审核人
     */
    public void requestNextStepAuditors(final int flag, String contentid) {
        // Observer for the list of next-step auditors of one content id.
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> o) {
                List<NextStepAuditorsBean> bean = o.getData();
                // A successful reply whose list is null or has no items goes to loadEmpty, so the
                // success path only ever sees at least one auditor. For example, a reply with data
                // [] ends in loadEmpty(null, flag).
                if (bean==null||bean.size()<=0){
                    baseView.loadEmpty(null, flag);
                }else{
                    baseView.loadSuccess(bean, flag);

                }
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
        BaseReq.getInstance().requestNextStepAuditors(baseModelBaseObserver, contentid);
    }

    /**
     * 文件上传(多图)
     */
    public void requestUploadPicFile(final int flag,ArrayList<String> files) {
        // Observer for uploading several local pictures at once. Unlike the auditor request, the
        // returned FileBean list reaches loadSuccess without a null or empty check.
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
        // The local file paths go to the multi-file upload along with the fixed arguments "1" and
        // "content".
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver,files, "1","content");
    }
    /**
     * Silences lint's CheckResult warning, since the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // held in an array so the callback can release it
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // Asks for storage write and both location permissions in one request. RxPermissions emits
        // a single true only when all three are granted, and false if any is refused.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(isAgreen -> {
                    if (isAgreen) {
                        // Both branches report the fixed flag 1, whatever flags the other requests
                        // use.
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
