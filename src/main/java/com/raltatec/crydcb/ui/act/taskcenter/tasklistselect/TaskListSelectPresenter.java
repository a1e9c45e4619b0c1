/*
 * Requests the related-task list for the selection screen and maps the response onto the view's
 * loadSuccess, loadEmpty or loadFail, passing back the caller's flag.
 */
package com.raltatec.crydcb.ui.act.taskcenter.tasklistselect;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.taskcenter.TaskProgressListBean;

import java.util.List;

public class TaskListSelectPresenter extends BasePresenter<TaskListSelectView> {
    public TaskListSelectPresenter(TaskListSelectView baseView) {
        super(baseView);
    }

    public void requestTaskList(final int flag) {
        BaseObserver<BaseModel<List<TaskProgressListBean>>> observer = new BaseObserver<BaseModel<List<TaskProgressListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TaskProgressListBean>> o) {
                List<TaskProgressListBean> beans = o.getData();
                // A null or empty list goes to loadEmpty, so loadSuccess always receives at least
                // one item.
                if (beans != null && beans.size() > 0) {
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
                // Errors reach the view only while baseView is non-null.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // A fresh observer is built for each call, so each response reports the flag of the call
        // that started it.
        BaseReq.getInstance().requestRelatedTaskList(observer);
    }
}
