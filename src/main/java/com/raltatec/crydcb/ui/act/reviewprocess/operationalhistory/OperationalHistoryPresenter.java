/*
 * Fetches one page of operational history and reports it to the view under the caller's flag. A
 * non-empty data list goes to loadSuccess; a null or empty list, or an empty reply, goes to
 * loadEmpty; an error message goes to loadFail. Page, title, type and the boolean are passed
 * unchanged to BaseReq, and no state is kept between requests.
 */
package com.raltatec.crydcb.ui.act.reviewprocess.operationalhistory;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;

import java.util.List;

public class OperationalHistoryPresenter extends BasePresenter<OperationalHistoryView> {

    public OperationalHistoryPresenter(OperationalHistoryView baseView) {
        super(baseView);
    }

    public void requestOperationalHistoryList(final int flag, int currPage, String title, String type,boolean isyqf) {
        // A new observer per call captures flag, so each reply is tagged with the flag its request
        // used.
        BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<AssociatedContentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AssociatedContentListBean>> o) {
                List<AssociatedContentListBean> beans = o.getData();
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
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestOperationalHistoryList(baseModelBaseObserver, currPage, title, type,isyqf);
    }

}
