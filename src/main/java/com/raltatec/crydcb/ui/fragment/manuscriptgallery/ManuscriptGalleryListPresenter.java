/*
 * Fetches one page of content-library entries matching a set of filters and reports the outcome to
 * the gallery list view. Each call builds a fresh observer that captures the caller's flag, so the
 * view can tell which request a result belongs to. A non-empty data list goes to loadSuccess, a
 * null or empty list or an empty response goes to loadEmpty, and errors go to loadFail.
 */
package com.raltatec.crydcb.ui.fragment.manuscriptgallery;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;

import java.util.List;

public class ManuscriptGalleryListPresenter extends BasePresenter<ManuscriptGalleryListView> {

    public ManuscriptGalleryListPresenter(ManuscriptGalleryListView baseView) {
        super(baseView);
    }


    public void requestContentLibList(final int flag, final int currPage,
                                      String contenttype, String title, String issuanceflag, String author,
                                      String editor, String starttime, String endtime, String departmentid) {

        BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<AssociatedContentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AssociatedContentListBean>> o) {
                List<AssociatedContentListBean> beans = o.getData();
                // A successful response with zero items is handled the same as onEmpty, so the
                // view never receives an empty list through loadSuccess.
                if (beans != null && beans.size() > 0) {
                    baseView.loadSuccess(beans,flag );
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
        BaseReq.getInstance().requestContentLibList(baseModelBaseObserver, currPage,contenttype, title, issuanceflag,
                author, editor, starttime, endtime, departmentid);
    }

}
