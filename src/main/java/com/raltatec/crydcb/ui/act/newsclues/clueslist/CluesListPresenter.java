/*
 * Fetches a menu-permission list for a parent menu id and stores it in one of two LoginContext
 * slots, chosen by which method is called. Both methods send the same request and differ only in
 * the slot they write on success. The caller's flag is echoed to every view callback, so a screen
 * that issues both requests can tell which one finished.
 */
package com.raltatec.crydcb.ui.act.newsclues.clueslist;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.cache.LoginContext;

import java.util.List;

/**
 * 取功能菜单权限并缓存到 LoginContext：线索详情按钮读线索菜单，审核进程读审核菜单。
 */
public class CluesListPresenter extends BasePresenter<CluesListView> {
    public CluesListPresenter(CluesListView baseView) {
        super(baseView);
    }

    /**
     * 功能列表权限(新闻线索)
     */
    public void requestFunctionalAuthority(final int flag, String parentid) {
        // Only a success response writes the cache. On empty or error the slot keeps whatever an
        // earlier call stored, and the view is told with the same flag. Success passes null to the
        // view because the list is read from LoginContext, not from the callback.
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> o) {
                LoginContext.setAppCluesMenuBean(o.getData());
                if (baseView != null) {
                    baseView.loadSuccess(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> o) {
                if (baseView != null) {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver, parentid);
    }

    /**
     * 功能列表权限(审核进程)
     */
    public void requestFunctionalAuditAuthority(final int flag, String parentId) {
        // Same request and callback pattern as requestFunctionalAuthority; only the LoginContext
        // slot written on success differs.
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> response) {
                LoginContext.setAppReviewProcessMenuBean(response.getData());
                if (baseView != null) {
                    baseView.loadSuccess(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> response) {
                if (baseView != null) {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver, parentId);
    }
}
