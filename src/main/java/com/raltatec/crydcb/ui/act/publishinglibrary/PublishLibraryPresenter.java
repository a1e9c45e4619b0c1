/*
 * Connects the publish library screen to the network layer. Each method builds a BaseObserver
 * bound to the view and hands it to BaseReq. The observer turns the reply into a loadSuccess,
 * loadEmpty or loadFail call tagged with a flag, so the view can tell the two requests apart.
 */
package com.raltatec.crydcb.ui.act.publishinglibrary;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;
import com.raltatec.crydcb.cache.LoginContext;

import java.util.List;

public class PublishLibraryPresenter extends BasePresenter<PublishLibraryView> {

        public PublishLibraryPresenter(PublishLibraryView baseView) {
            super(baseView);
        }
    /***
     * 获取指定应用及状态的功能权限的列表
     */
    public void requestFunctionalAuthority(final int flag, String parentid) {
        // Saves the returned menu list into LoginContext when one is present, then reports success
        // with no payload, so the view learns only that the request finished.
        BaseObserver<BaseModel<List<AppMenuBean>>> observer = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> resultList) {
                List<AppMenuBean> bean = resultList.getData();
                if (bean != null) {
                    LoginContext.setAppReleaseLibraryMenuBean(bean);
                }
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> resultList) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(observer, parentid);
    }
        /***
        * 发布库列表
        */
        public void requestReleaseLibrary(final int flag, int currPage,String title,String columnId) {
            // A non-empty page is passed to the view as is. A null or empty list is reported as
            // success with null, which the view treats as a page with no items.
            BaseObserver<BaseModel<List<AssociatedContentListBean>>> observer = new BaseObserver<BaseModel<List<AssociatedContentListBean>>>(this.baseView) {
                public void onSuccess(BaseModel<List<AssociatedContentListBean>> resultList) {
                    List<AssociatedContentListBean> bean = resultList.getData();
                    if(bean!=null&&bean.size()>0) {
                        baseView.loadSuccess(bean, flag);
                    }else{
                        baseView.loadSuccess(null,flag);
                    }
                }

                public void onEmpty(BaseModel<List<AssociatedContentListBean>> resultList) {
                    baseView.loadEmpty(null, flag);
                }

                public void onError(String msg) {
                    // Reports with flag 1, the flag the activity uses for this request. The null
                    // check covers a view that is already gone.
                    if (baseView != null){
                        baseView.loadFail(msg, 1);
                    }
                }
            };
            // currPage counts from 1, as the activity keeps it. title is the raw search text, and
            // columnId may be empty.
            BaseReq.getInstance().requestReleaseLibrary(observer, currPage, title,columnId);
        }
}
