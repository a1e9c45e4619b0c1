/*
 * Drives the task-release screen's network and permission work. Each request method builds a
 * BaseProgressObserver whose callbacks pass the outcome to the TaskReleaseView as loadSuccess,
 * loadEmpty or loadFail, tagged with the caller's flag, and then hands that observer to the
 * BaseReq singleton. The flag is the only link between a call and its reply, so the view must tell
 * results apart by it. requestUploadPicAndVideoFile chains a second upload: once the picture batch
 * succeeds, it starts the video batch with flag 2. The permission methods ask RxPermissions for
 * storage and location access and report the grant or refusal to the view with a fixed code, 1 or
 * 2.
 */
package com.raltatec.crydcb.ui.act.taskcenter.taskrelease;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseProgressObserver;
import com.raltatec.crydcb.base.mvp.BaseProgressPresenter;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.taskcenter.AccessoriesTaskBean;
import com.raltatec.crydcb.bean.taskcenter.SelectMoreTaskTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own beyond the view kept by the base presenter; each request builds a
 * fresh observer.
 */
public class TaskReleasePresenter extends BaseProgressPresenter<TaskReleaseView> {


    public TaskReleasePresenter(TaskReleaseView baseView) {
        super(baseView);
    }

    /**
     * Submits a task create or edit in one call, passing every field straight through to BaseReq;
     * images and videos arrive here as strings, not local files, and the accessory list is sent as
     * given.
     */
    public void requestAddOrEdit(final int flag, String taskid, String title, String
            details,String description,String link, String images, String videos, String tasktype, String assignortime,
                                 String deadline, String exector, String reportid,String registeraddress, String registerpoint,
                            String isneedregister, List<AccessoriesTaskBean> listaccessoriesbean){

        BaseProgressObserver<BaseModel> observer
                = new BaseProgressObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // Success carries no data to the view, only the flag, so the view learns nothing
                // from the response body.
                baseView.loadSuccess(null,flag);

            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                // Skips reporting if the view has been cleared, so a late error does not reach a
                // destroyed screen.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }

            }

            // Progress is ignored for this request, so the view gets no percentage updates while
            // it runs.
            @Override
            public void onProgress(int progress) {

            }
        };

        BaseReq.getInstance().requestAddOrEdit(observer,taskid, title, details,description,link,images, videos, tasktype,
                assignortime, deadline, exector,reportid,registeraddress,registerpoint,isneedregister,listaccessoriesbean);


    }


    /**
     * 上传图片或者视频文件
     * @param picfiles
     * @param videofiles
     */
    public void requestUploadPicAndVideoFile(final int flag, ArrayList<String> picfiles, ArrayList<String> videofiles) {


        //请求上传文件
        BaseProgressObserver<BaseModel<List<FileBean>>> observer =
                new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
                    // Reports the picture paths under the caller's flag and then starts the video
                    // upload with flag 2, so one call produces two loadSuccess calls. If the
                    // picture step ends empty or with an error, the videos are never uploaded.
                    @Override
                    public void onSuccess(BaseModel<List<FileBean>> o) {
                        List<FileBean> path = o.getData();
                            baseView.loadSuccess(path,flag);
                            requestUploadVideoFile(2,videofiles);

                    }

                    @Override
                    public void onEmpty(BaseModel baseModel) {
                        baseView.loadEmpty(null, flag);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.loadFail(msg, flag);
                        }

                    }

                    // Picture progress is discarded; only the video upload forwards percentages to
                    // the view.
                    @Override
                    public void onProgress(int progress) {

                    }

                };

        // Uploads every path in picfiles in one multi-file request, with "1" and "ReportTitle" as
        // the extra arguments.
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, picfiles, "1","ReportTitle");
    }

    /**
     * 上传图片或者视频文件
     *
     * @param files
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> files) {


        //请求上传文件
        BaseProgressObserver<BaseModel<List<FileBean>>> observer =
                new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<FileBean>> o) {
                        // Hands the returned FileBean list to the view as it is; unlike
                        // requestGetTaskTypeList, a null or empty list still counts as success
                        // here.
                        List<FileBean> path = o.getData();
                        baseView.loadSuccess(path, flag);
                    }

                    @Override
                    public void onEmpty(BaseModel baseModel) {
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

        // Same request as the picture step of requestUploadPicAndVideoFile, but nothing follows
        // it.
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, files, "1","ReportTitle");
    }

    /**
     * 上传图片或者视频文件
     *
     * @param files
     */
    public void requestUploadVideoFile(final int flag, ArrayList<String> files) {

        //请求上传文件
        BaseProgressObserver<BaseModel<List<FileBean>>> observer =
                new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {



                    @Override
                    public void onSuccess(BaseModel<List<FileBean>> o) {
                        List<FileBean> path = o.getData();

                        baseView.loadSuccess(path, flag);

                    }

                    @Override
                    public void onEmpty(BaseModel baseModel) {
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
                        // Only the video upload forwards progress, so a long upload can show a
                        // running percentage in the view.
                        if(baseView!=null){
                            baseView.onProgress(progress);
                        };

                    }


                };

        // Differs from the picture uploads only in passing "2" instead of "1" as the second
        // argument.
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, files, "2","ReportTitle");
    }

    public void requestGetTaskTypeList(final int flag){
        BaseProgressObserver<BaseModel<List<SelectMoreTaskTypeBean>>> observer  = new BaseProgressObserver<BaseModel<List<SelectMoreTaskTypeBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SelectMoreTaskTypeBean>> o) {
                List<SelectMoreTaskTypeBean> bean = o.getData();
                // A reply whose list is null or has no items goes to loadEmpty, the same as the
                // server-side empty case in onEmpty, so the view handles both alike.
                if(bean!= null && bean.size()>0){
                    baseView.loadSuccess( bean,flag);
                }else {

                    baseView.loadEmpty(null,flag);
                }
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null,flag);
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

        BaseReq.getInstance().requestGetTaskTypeList(observer);
    }

    /**
     * 请求权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {

        // The RxPermissions instance sits in a one-element array because the lambda can only
        // capture effectively final locals, yet must clear the reference after a grant.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        rxPermissions[0]
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe(granted -> {
                    // RxPermissions emits true only when all three permissions are granted; code 1
                    // tells the view which request answered.
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }

    /**
     * 请求权限
     */
    @SuppressLint("CheckResult")
    public void startRequestStoragePermission(Activity activity) {

        // Asks for the same three permissions as startRequestLocationPermission; only the code
        // reported to the view, 2, differs.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        rxPermissions[0]
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe(granted -> {
                    if (granted) {
                        baseView.dealAgreenPermission(2);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(2);
                    }
                });
    }

}
