/*
 * Fetches two lists for the task list screen and reports each outcome to the view as loadSuccess,
 * loadEmpty or loadFail, passing back the caller's flag. Task progress items go to the view
 * directly. The functional-authority menu is saved in LoginContext, and the view only learns that
 * it arrived. Each request builds a fresh BaseObserver on the view and hands it to the shared
 * BaseReq instance, which then calls back.
 */
package com.raltatec.crydcb.ui.act.taskcenter.tasklist;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.taskcenter.TaskProgressListBean;
import com.raltatec.crydcb.cache.LoginContext;

import java.util.List;

public class TaskListPresenter extends BasePresenter<TaskListView> {
    public TaskListPresenter(TaskListView baseView) {
        super(baseView);
    }

    public void requestTaskProgressList(final int flag) {
        BaseObserver<BaseModel<List<TaskProgressListBean>>> observer = new BaseObserver<BaseModel<List<TaskProgressListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TaskProgressListBean>> o) {
                List<TaskProgressListBean> beans = o.getData();
                // A null or zero-length list is treated like an empty response, so the view gets
                // loadEmpty rather than a loadSuccess with nothing in it.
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
                // Only this callback guards against a null view; when baseView is null the error
                // is dropped.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };

        BaseReq.getInstance().requestTaskProgressList(observer);

    }

    public void requestFunctionalAuthority(final int flag, String parentid) {
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> o) {
                List<AppMenuBean> bean = o.getData();
                // The menu is stored even when it is null or empty, and loadSuccess receives null,
                // so the view has to read the menu from LoginContext rather than from the callback
                // argument.
                LoginContext.setAppTaskMenuBean(bean);
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Failure reports the caller's flag here, so the view
                    // can tell this failure apart from a flag-1 request.
                    baseView.loadFail(msg, flag);
                }
            }
        };

        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver, parentid);

    }

}
