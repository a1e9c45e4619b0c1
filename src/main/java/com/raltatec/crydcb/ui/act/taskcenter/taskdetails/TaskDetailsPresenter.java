/*
 * Sends the task detail screens' requests through BaseReq and turns each reply into a call on
 * TaskDetailsView. Every call is tagged with the flag the caller passed, so one view can tell the
 * replies apart. Only the detail request hands data to the view. The eight actions share
 * actionObserver, which reports success with null data. Errors reach loadFail only while baseView
 * is non-null, and the location permission request reports separately through the view's
 * permission callbacks with code 1.
 */
package com.raltatec.crydcb.ui.act.taskcenter.taskdetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.taskcenter.TaskDatailsBean;

/**
 * Presenter for the task detail screens (TaskDetailsActivity, MsgTaskDetailsActivity and their
 * look/my variants). Every request reports back with the caller's flag; the actions carry no data,
 * so a successful action normally arrives through loadEmpty.
 */
public class TaskDetailsPresenter extends BasePresenter<TaskDetailsView> {
    public TaskDetailsPresenter(TaskDetailsView baseView) {
        super(baseView);
    }

    /**
     * 任务详情
     */
    public void requestTaskDatils(final int flag, String taskid) {
        // The success, empty and error callbacks map one to one onto loadSuccess, loadEmpty and
        // loadFail. On success the view gets only the TaskDatailsBean from getData, not the
        // wrapper.
        BaseObserver<BaseModel<TaskDatailsBean>> baseModelBaseObserver = new BaseObserver<BaseModel<TaskDatailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TaskDatailsBean> o) {
                baseView.loadSuccess(o.getData(), flag);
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
        // The reply arrives later through the observer, so the flag captured above is what lets
        // the view match it to this call.
        BaseReq.getInstance().requestTaskDatils(baseModelBaseObserver, taskid);
    }

    /**
     * 签到
     */
    public void requestTaskSignIn(final int flag, String taskid, String position) {
        // position is passed on as given. The sign-in brings no data back, so the view learns of
        // it from the flag alone.
        BaseReq.getInstance().requestTaskSignIn(actionObserver(flag), taskid, position);
    }

    /**
     * 删除任务
     */
    public void requestDeleteTask(final int flag, String taskid) {
        BaseReq.getInstance().requestDeleteTask(actionObserver(flag), taskid);
    }

    /**
     * 恢复任务
     */
    public void requestRecoverTask(final int flag, String taskid) {
        BaseReq.getInstance().requestRecoverTask(actionObserver(flag), taskid);
    }

    /**
     * 终止任务
     */
    public void requestStopTask(final int flag, String taskid) {
        BaseReq.getInstance().requestStopTask(actionObserver(flag), taskid);
    }

    /**
     * 完成任务，contentid 为绑定稿件的 id（逗号分隔，可为空）
     */
    public void requestFinishTask(final int flag, String taskid, String contentid) {
        BaseReq.getInstance().requestFinishTask(actionObserver(flag), taskid, contentid);
    }

    /**
     * 采纳（同意）任务
     */
    public void requestTaskAgree(final int flag, String taskid, String notes) {
        BaseReq.getInstance().requestTaskAgree(actionObserver(flag), taskid, notes);
    }

    /**
     * 退回任务
     */
    public void requestTaskReturn(final int flag, String taskid, String notes) {
        BaseReq.getInstance().requestTaskReturn(actionObserver(flag), taskid, notes);
    }

    /**
     * Observer for the actions: success sends null data with the flag, as the list presenters do.
     */
    private BaseObserver<BaseModel> actionObserver(final int flag) {
        // A new observer is built per call, so each request keeps its own flag even when several
        // are in flight.
        return new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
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
    }

    /**
     * Asks for storage and both location permissions together; the view receives request code 1.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // A one-element array lets the lambda below set the reference to null, since a lambda can
        // only capture effectively final locals.
        final RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // RxPermissions emits one combined boolean for the three permissions, true only when all
        // are granted, so a single refusal sends code 1 to dealRefusePermission.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {//已开启权限
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {//未开启权限
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
