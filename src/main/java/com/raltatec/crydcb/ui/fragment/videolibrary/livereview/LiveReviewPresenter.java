/*
 * Fetches one page of live review items through BaseReq, filtered by a keyword, and routes the
 * answer to the view: a non-empty list goes to loadSuccess, a null or empty list or an empty
 * response to loadEmpty, and an error message to loadFail. flag is handed back unchanged so the
 * view can tell which request answered.
 */
package com.raltatec.crydcb.ui.fragment.videolibrary.livereview;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.videolibrary.LiveReviewListBean;

import java.util.List;

public class LiveReviewPresenter extends BasePresenter<LiveReviewView> {

    public LiveReviewPresenter(LiveReviewView baseView) {
        super(baseView);
    }

    public void requestGetLiveReviewList(final int flag, int currPage,String likestr){
        BaseObserver<BaseModel<List<LiveReviewListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<LiveReviewListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<LiveReviewListBean>> o) {
                List<LiveReviewListBean> beans = o.getData();
                // A null list is treated the same as an empty one, so loadSuccess never receives
                // null or zero items.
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
                if(baseView!=null){
                    baseView.loadFail(msg, flag);
                }
            }
        };

        BaseReq.getInstance().requestGetLiveReviewList(baseModelBaseObserver,currPage,likestr);
    }
}
