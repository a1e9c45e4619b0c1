/*
 * Makes the edit-task screen's server calls through BaseReq and its runtime permission requests
 * through RxPermissions, reporting every outcome to EditTaskView. Each network method builds a
 * BaseProgressObserver that maps the reply to loadSuccess, loadEmpty or loadFail. The caller's
 * flag tags each callback, because all requests share those callbacks and the view needs the flag
 * to tell them apart. Upload progress is received but ignored. The combined picture-and-video
 * upload chains two requests, and the videos are sent only after the picture upload succeeds.
 */
package com.raltatec.crydcb.ui.act.taskcenter.edittask;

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
import com.raltatec.crydcb.bean.taskcenter.TaskDatailsBean;

import java.util.ArrayList;
import java.util.List;

public class EditTaskPresenter extends BaseProgressPresenter<EditTaskView> {

    public EditTaskPresenter(EditTaskView baseView) {
        super(baseView);
    }

    /***
     * 新增和编辑任务
     */
    public void requestAddOrEdit(int flag, String taskid, String title, String details,
                                 String description, String link, String images, String videos, String tasktype,
                                 String assignortime, String deadline, String exector,
                                 String reportid, String registeraddress, String registerpoint,String isneedregister,List<AccessoriesTaskBean> listaccessoriesbean) {
        // Success carries no data; the view learns only from the flag that the save went through.
        BaseProgressObserver<BaseModel> baseModelBaseObserver = new BaseProgressObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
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

            // Progress updates are dropped, so the view is not told how far the save has gone.
            @Override
            public void onProgress(int progress) {

            }
        };
        // Arguments go to BaseReq in the order received, so adding a field means changing both
        // signatures to match.
        BaseReq.getInstance().requestAddOrEdit(baseModelBaseObserver,taskid, title, details,
                description, link, images, videos, tasktype,
                assignortime, deadline, exector,
                reportid, registeraddress, registerpoint,isneedregister,listaccessoriesbean);
    }


    /**
     * Uploads the pictures with file type "1". On success the view gets the picture results under
     * flag, and then the video upload starts with its flag fixed at 2. For example, flag 3 gives
     * loadSuccess(pics, 3) and later loadSuccess(videos, 2). If the picture upload comes back
     * empty or fails, the videos are never sent.
     */
    public void requestUploadPicAndVideoFile(int flag, ArrayList<String> picfiles, ArrayList<String> videofiles
                                             ) {
        BaseProgressObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> model) {
                List<FileBean> path = model.getData();
                baseView.loadSuccess(path, flag);
                // Starting the video upload only here makes it follow the pictures; its flag of 2
                // does not depend on the caller's flag.
                requestUploadVideoFile(2,videofiles);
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

            @Override
            public void onProgress(int progress) {

            }
        };
        BaseReq.getInstance().requestUploadProgressMoreFile(baseModelBaseObserver,picfiles,"1","ReportTitle");
    }
    /**
     * Same as requestUploadVideoFile except for the "1" type argument; both pass "ReportTitle" as
     * the last string.
     */
    public void requestUploadPicFile(int flag, ArrayList<String> files
    ) {
        BaseProgressObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> model) {
                List<FileBean> path = model.getData();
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

            @Override
            public void onProgress(int progress) {

            }
        };
        BaseReq.getInstance().requestUploadProgressMoreFile(baseModelBaseObserver,files,"1","ReportTitle");
    }
    /**
     * Uploads with type "2". Called directly, or as the second step of
     * requestUploadPicAndVideoFile.
     */
    public void requestUploadVideoFile(int flag, ArrayList<String> files
    ) {
        BaseProgressObserver<BaseModel<List<FileBean>>> baseModelBaseObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> model) {
                List<FileBean> path = model.getData();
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

            @Override
            public void onProgress(int progress) {

            }
        };
        BaseReq.getInstance().requestUploadProgressMoreFile(baseModelBaseObserver,files,"2","ReportTitle");
    }


    /***
     * 获取任务类型
     */
    public void requestGetTaskTypeList(int flag
    ) {
        BaseProgressObserver<BaseModel<List<SelectMoreTaskTypeBean>>> baseModelBaseObserver = new BaseProgressObserver<BaseModel<List<SelectMoreTaskTypeBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SelectMoreTaskTypeBean>> model) {
                List<SelectMoreTaskTypeBean> bean = model.getData();
                // A null or empty list is reported as empty, so loadSuccess always carries at
                // least one type.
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

            @Override
            public void onProgress(int progress) {

            }
        };
        BaseReq.getInstance().requestGetTaskTypeList(baseModelBaseObserver);
    }

    /**
     * Asks for storage and both location permissions in one request. RxPermissions emits a single
     * boolean that is true only when all three are granted, and the result reaches the view as
     * type 1.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // A one-element array lets the lambda clear the reference, because captured locals must be
        // effectively final. The reference is cleared only when permission is granted.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) { // Always true pre-M
                baseView.dealAgreenPermission(1);
                rxPermissions[0] = null;
            } else {
                baseView.dealRefusePermission(1);
            }
        });
    }
    /**
     * Storage-only request whose result reaches the view as type 2, using the same one-element
     * array.
     */
    @SuppressLint("CheckResult")
    public void startRequestStoragePermission(Activity activity) {
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                .subscribe(granted -> {
                    if (granted) { // Always true pre-M
                        baseView.dealAgreenPermission(2);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(2);
                    }
                });
    }


    /***
     * 获取任务详情
     */
    public void requestTaskDatils(int flag,String taskid
    ) {
        BaseProgressObserver<BaseModel<TaskDatailsBean>> baseModelBaseObserver = new BaseProgressObserver<BaseModel<TaskDatailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TaskDatailsBean> model) {
                // No null or empty check is made here, unlike the type list: whatever getData
                // returns goes straight to loadSuccess.
                TaskDatailsBean bean = model.getData();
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

            @Override
            public void onProgress(int progress) {

            }
        };
        BaseReq.getInstance().requestTaskDatils(baseModelBaseObserver,taskid);
    }


}
