/*
 * Requests the function-permission menu list under a parent menu id and reports the outcome to the
 * view, echoing the caller's flag on success and empty results.
 */
package com.raltatec.crydcb.ui.act.mymanuscript;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.cache.LoginContext;

import java.util.List;

public class MyManuscriptListPresenter extends BasePresenter<MyManuscriptListView> {
    public MyManuscriptListPresenter(MyManuscriptListView baseView) {
        super(baseView);
    }

    /**
     * 获取功能权限列表
     *
     * @param flag
     */
    public void requestFunctionalAuthority(int flag, String parentid) {
        // onSuccess stores the list before notifying the view, so the stored menu is in place by
        // the time loadSuccess runs.
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> model) {
                List<AppMenuBean> bean = model.getData();
                LoginContext.setAppGjMenuBean(bean);
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // The error path checks for a detached view first and always reports flag 1.
                    baseView.loadFail(msg, 1);
                }
            }
        };
        // Only parentid is sent; flag never leaves this class and serves only to tag the
        // callbacks.
        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver, parentid);
    }
}
