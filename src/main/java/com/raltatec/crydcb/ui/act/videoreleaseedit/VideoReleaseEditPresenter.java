/*
 * Turns the video edit screen's requests into BaseReq calls and reports each outcome back to a
 * VideoReleaseEditView, tagged with an int flag that the view uses to tell the calls apart. Each
 * network method builds a fresh BaseProgressObserver whose success, empty and error callbacks
 * forward to loadSuccess, loadEmpty or loadFail with that flag. Uploads run as a chain: the first
 * batch of files goes up and its result reaches the view, and only then does the cover batch start
 * under flag 2. The permission request reports a grant or a refusal to the view under flag 1.
 */
package com.raltatec.crydcb.ui.act.videoreleaseedit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseProgressObserver;
import com.raltatec.crydcb.base.mvp.BaseProgressPresenter;
import com.raltatec.crydcb.bean.content.ManuscriptdAddSuccessBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.file.FileContentBean;
import com.raltatec.crydcb.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class VideoReleaseEditPresenter extends BaseProgressPresenter<VideoReleaseEditView> {
    public VideoReleaseEditPresenter(VideoReleaseEditView baseView) {
        super(baseView);
    }


    // 视频发布
    public void requestRelease(final int flag,
                               // 内容编号
                               String contentid,
                               // 发布状态
                               String contenttype,
                               // 引用内容编号
                               String linkcontenttype,
                               // 内容状态编码
                               String status,
                               // 标题
                               String title,
                               // 副标题
                               String subheading,
                               // 摘要
                               String f_abstract,
                               // 栏目编号
                               String columnid,
                               // 被引用栏目编号
                               String quotecolumn,
                               // 列表标签
                               String listflag,
                               // 编辑
                               String editor,
                               // 图集展示样式
                               String picliststyle,
                               // 上线时间
                               String onlinetime,
                               // 下线时间
                               String offlinetime,
                               // 水印标识
                               String watermark,
                               // 采集发布地点
                               String locationaddress,
                               // 采集发布坐标
                               String locationpoint,
                               // 主任务编号
                               String taskid,
                               // 自定义数组
                               List<FileContentBean> linkcontent,

                               // 封面缩略图 图集需要大图
                               List<FileFMBean> thumbnaillist,

                               // 主任务类型
                               String interactiontype,
                               // 主任务编号
                               String interactionid) {


        // Success and empty both hand the view null, so it learns only that the release ended and
        // which flag it carried; the ManuscriptdAddSuccessBean in the reply is not passed on, and
        // progress ticks are dropped.
        BaseProgressObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver = new BaseProgressObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {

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
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {

            }


        };

        // The fields go to BaseReq in parameter order, with an empty string filling the slot
        // between thumbnaillist and interactiontype.
        BaseReq.getInstance().requestRelease(baseModelBaseObserver, contentid, contenttype, linkcontenttype, status, title, subheading, f_abstract, columnid, quotecolumn, listflag, editor, picliststyle, onlinetime, offlinetime, watermark, locationaddress, locationpoint, taskid, linkcontent, thumbnaillist, "", interactiontype, interactionid);
    }

    /**
     * Uploads picfiles, then the cover files in picfilesfm. picfilesfm must not be null, because
     * its size is read once the first upload succeeds. The view gets the first result under flag
     * and the cover result under flag 2, so callers need a flag other than 2 to keep the two
     * results apart. If the first upload fails or comes back empty, the cover upload never starts.
     */
    public void requestUploadPicAndVideoFile(final int flag, ArrayList<String> picfiles, final ArrayList<String> picfilesfm) {
        BaseProgressObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
                List<FileBean> data = o.getData();
                List<FileBean> path = data;
                // This is sent before the cover upload starts, so the view already has the first
                // list when the flag 2 result arrives.
                baseView.loadSuccess(path, flag);
                //这里是大图的地址 type=2
                // With no new cover there is nothing to upload: the view goes on with its kept
                // covers alone.
                if (picfilesfm.size() > 0) {
                    // Going through requestUploadPicFile means the cover batch passes "1" as the
                    // upload's third argument and reports no progress.
                    requestUploadPicFile(2, picfilesfm);
                } else {
                    baseView.loadSuccess(new ArrayList<FileBean>(), 2);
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

                // Only this first batch forwards progress, so the view hears nothing during the
                // cover upload.
                if (baseView != null) {
                    baseView.onProgress(progress);
                }
            }
        };
        BaseReq.getInstance().requestUploadProgressMoreFile(baseModelBaseObserver, picfiles, "2", "content");
    }
    /**
     * Uploads a list of files and passes the returned FileBean list to the view under flag. It
     * also serves as the second step of requestUploadPicAndVideoFile.
     */
    public void requestUploadPicFile(final int flag,  ArrayList<String> files) {
        BaseProgressObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
                List<FileBean> data = o.getData();
                List<FileBean> path = data;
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
        BaseReq.getInstance().requestUploadProgressMoreFile(baseModelBaseObserver, files, "1", "content");


    }
    /**
     * The Disposable returned by subscribe is not kept, and the lint check for that is suppressed.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // Held in an array so the lambda can clear the reference
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // All three permissions are asked for in one request, and RxPermissions emits true only
        // when every one of them is granted, so refusing any single one takes the refusal branch.
        rxPermissions[0].request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // Both branches pass flag 1, so the view's handlers must use that flag to
                        // tell this request from others.
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });

    }
}
