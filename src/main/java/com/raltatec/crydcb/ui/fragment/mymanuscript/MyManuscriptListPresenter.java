/*
 * Requests one page of the user's own submissions, filtered by status, title and content type, and
 * relays the outcome to MyManuscriptListView. The observer built for each call captures flag, so
 * every callback reports it back unchanged.
 */
package com.raltatec.crydcb.ui.fragment.mymanuscript;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;

import java.util.List;

public class MyManuscriptListPresenter extends BasePresenter<MyManuscriptListView> {
    public MyManuscriptListPresenter(MyManuscriptListView baseView) {
        super(baseView);
    }


    /**
     * currPage is sent exactly as given, since callers track paging themselves. flag is not sent
     * to the server; it is only echoed back to the view.
     */
    public void requestAssociatedContentList(final int flag, final int currPage,String status,String title,String ctype) {

        BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<AssociatedContentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AssociatedContentListBean>> o) {
                List<AssociatedContentListBean> beans = o.getData();
                // A null or zero-length data list is routed to loadEmpty, so loadSuccess always
                // receives at least one item.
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
        BaseReq.getInstance().requestAssociatedContentList(baseModelBaseObserver, currPage, status,title,ctype);
    }
}
