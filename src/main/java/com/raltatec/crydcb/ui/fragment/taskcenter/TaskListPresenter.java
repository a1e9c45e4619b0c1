/*
 * Each method sends one server request through BaseReq with an observer that reports back to the
 * view. Every callback carries the caller's flag, so the view can tell list loads apart from
 * approve and return results. Data goes to loadSuccess, no data goes to loadEmpty, and an error
 * message goes to loadFail.
 */
package com.raltatec.crydcb.ui.fragment.taskcenter;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.taskcenter.TaskListBean;

import java.util.List;

public class TaskListPresenter extends BasePresenter<TaskListView> {
    public TaskListPresenter(TaskListView baseView) {
        super(baseView);
    }

    public void requestTaskList(final int flag, String allOrMy, String deletemark, int currPage, String taskstatus) {
        BaseObserver<BaseModel<List<TaskListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<TaskListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TaskListBean>> o) {

                List<TaskListBean> beans = o.getData();
                // A null or empty list is reported the same way as onEmpty, so loadSuccess only
                // ever receives non-empty lists.
                if (beans != null && beans.size() > 0) {//getData()的类型和baseModelBaseObserver声明的类型一致
                    baseView.loadSuccess(beans, flag);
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
        // allOrMy, deletemark, currPage and taskstatus are passed through unchanged.
        BaseReq.getInstance().requestTaskList(baseModelBaseObserver, allOrMy, deletemark, currPage, taskstatus);
    }

    public void requestTaskAgree(final int flag, String taskid, String notes) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // A successful approval carries no data, so the view gets null and acts only on
                // the flag.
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
        // The notes may be empty, which is what the fragment sends when the user chooses the
        // direct option.
        BaseReq.getInstance().requestTaskAgree(baseModelBaseObserver, taskid, notes);
    }

    public void requestTaskReturn(final int flag, String taskid, String notes) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // Follows the same pattern as requestTaskAgree, for returning a task.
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
        BaseReq.getInstance().requestTaskReturn(baseModelBaseObserver, taskid, notes);
    }
}
