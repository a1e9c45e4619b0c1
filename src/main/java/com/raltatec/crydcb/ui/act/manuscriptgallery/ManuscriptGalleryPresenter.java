/*
 * Asks the server for the function-menu list under a given parent id and reports the outcome to
 * the gallery view. On success the returned menu list is stored in the login cache before the view
 * is told that loading succeeded. An empty result and an error each go to their own view
 * callbacks.
 */
package com.raltatec.crydcb.ui.act.manuscriptgallery;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.cache.LoginContext;

import java.util.List;

public class ManuscriptGalleryPresenter extends BasePresenter<ManuscriptGalleryView> {

    public ManuscriptGalleryPresenter(ManuscriptGalleryView baseView) {
        super(baseView);
    }

    /**
     * flag is handed back unchanged in the success and empty callbacks, so the view can tell which
     * request finished.
     */
    public void requestFunctionalAuthority(final int flag, String parentid) {
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> o) {
                List<AppMenuBean> bean = o.getData();
                LoginContext.setAppGjMenuBean(bean);
                // The view gets null rather than the list; it must read the menus from
                // LoginContext, which was filled on the line above.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }

            }
        };
        // The request starts at once; the observer's callbacks run when BaseReq reports back.
        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver, parentid);
    }

}
