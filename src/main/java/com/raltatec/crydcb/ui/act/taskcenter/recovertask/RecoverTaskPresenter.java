/*
 * Runs the network calls and permission prompts for the task recovery screen and reports each
 * outcome to a RecoverTaskView. Each request method builds a BaseObserver that forwards success,
 * empty or error to loadSuccess, loadEmpty or loadFail, passing the caller's flag so the view can
 * tell which call answered, and hands it to the BaseReq singleton. requestUploadPicAndVideoFile
 * chains two uploads: only after the picture batch succeeds does it start the video batch, under
 * flag 2. The permission methods report back through dealAgreenPermission or dealRefusePermission,
 * with 1 for location plus storage and 2 for storage alone.
 */
package com.raltatec.crydcb.ui.act.taskcenter.recovertask;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.taskcenter.AccessoriesTaskBean;
import com.raltatec.crydcb.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raltatec.crydcb.bean.taskcenter.TaskDatailsBean;

import java.util.ArrayList;
import java.util.List;

public class RecoverTaskPresenter extends BasePresenter<RecoverTaskView> {
    public RecoverTaskPresenter(RecoverTaskView baseView) {
        super(baseView);
    }

    /**
     * 一键回复
     */
    public void requestEditAndRecover(
            int flag,
            String taskid,
            String title,
            String details,
            String description,
            String link,
            String images,
            String videos,
            String tasktype,
            String assignortime,
            String deadline,
            String exector,
            String reportid,
            String registeraddress,
            String registerpoint,
            String status,
            String isneed,
            List<AccessoriesTaskBean> listaccessoriesbean
    ) {
        // The flag never reaches the server; it is captured only so the callbacks can report back
        // under it.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel o) {
                // The response body is discarded, so the view learns only that the request
                // succeeded under this flag.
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
        };
        // Passes every argument except flag to BaseReq unchanged and in the same order, including
        // the accessories list.
        BaseReq.getInstance()
                .requestEditAndRecover(baseModelBaseObserver,
                        taskid,
                        title,
                        details,
                        description,
                        link,
                        images,
                        videos,
                        tasktype,
                        assignortime,
                        deadline,
                        exector,
                        reportid,
                        registeraddress,
                        registerpoint,
                        status,
                        isneed,
                        listaccessoriesbean);
    }

    /**
     * The video upload starts only from the picture upload's onSuccess. If the picture upload
     * comes back empty or fails, the videos are never sent. Whatever flag is given, the video step
     * always reports under flag 2.
     */
    public void requestUploadPicAndVideoFile(int flag, final ArrayList<String> picfiles,
                                             final ArrayList<String> videofiles) {
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
//                返回路径
                List<FileBean> path = o.getData();
                // The picture result is delivered before the video request starts. For example,
                // with flag 1 the view first gets loadSuccess(picturePaths, 1) and later
                // loadSuccess(videoPaths, 2) or loadFail(msg, 2).
                baseView.loadSuccess(path, flag);
                requestUploadVideoFile(2, videofiles);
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
//        1上传图片 2 上传视频
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, picfiles, "1", "ReportTitle");
    }

    /**
     * Sends the same picture batch request as the first step of requestUploadPicAndVideoFile, but
     * without the follow-on video upload.
     */
    public void requestUploadPicFile(int flag, final ArrayList<String> files) {
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
//                返回路径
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
//        1上传图片 2 上传视频
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, files, "1", "ReportTitle");
    }

    /**
     * Used directly and also as the second step of the picture-then-video chain, which always
     * calls it with flag 2.
     */
    public void requestUploadVideoFile(int flag, final ArrayList<String> files) {
        BaseObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> o) {
//                返回路径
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
//        1上传图片 2 上传视频
        BaseReq.getInstance().requestUploadMoreFile(baseModelBaseObserver, files, "2", "ReportTitle");
    }

    /**
     * Unlike the other requests, onSuccess sends a null or empty list to loadEmpty, so loadSuccess
     * here always receives at least one type.
     */
    public void requestGetTaskTypeList(int flag) {
        BaseObserver<BaseModel<List<SelectMoreTaskTypeBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<SelectMoreTaskTypeBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<SelectMoreTaskTypeBean>> o) {
                List<SelectMoreTaskTypeBean> bean = o.getData();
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
        BaseReq.getInstance().requestGetTaskTypeList(baseModelBaseObserver);
    }

    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // A one-element array is used because the lambda cannot assign a captured local variable
        // but can replace an array slot.
        final RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // RxPermissions' request emits one combined boolean, which is true only if all three
        // permissions are granted; refusing any one of them takes the refusal branch.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {//已开启权限
                        // 开始访问
                        baseView.dealAgreenPermission(1);
                        // Drops the reference only on a grant; after a refusal the RxPermissions
                        // instance stays in the array.
                        rxPermissions[0] = null;

                    } else {//未开启权限
                        // 失败操作
                        baseView.dealRefusePermission(1);
                    }
                });

    }

    /**
     * Follows the same flow as the location request but asks for storage alone and reports under
     * flag 2.
     */
    @SuppressLint("CheckResult")
    public void startRequestStoragePermission(Activity activity) {
        final RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {//已开启权限
                        // 开始访问
                        baseView.dealAgreenPermission(2);
                        rxPermissions[0] = null;

                    } else {//未开启权限
                        // 失败操作
                        baseView.dealRefusePermission(2);
                    }
                });

    }

    /**
     * Passes getData() to loadSuccess as returned, without the null or empty check that
     * requestGetTaskTypeList performs.
     */
    public void requestTaskDatils(int flag, String taskid
    ) {
        BaseObserver<BaseModel<TaskDatailsBean>> baseModelBaseObserver = new BaseObserver<BaseModel<TaskDatailsBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<TaskDatailsBean> o) {
                TaskDatailsBean bean = o.getData();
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
        };
        BaseReq.getInstance().requestTaskDatils(baseModelBaseObserver, taskid);
    }
}
