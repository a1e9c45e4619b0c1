/*
 * Requests one page of clues through BaseReq and hands the result to the view with the caller's
 * flag. A non-empty data list goes to loadSuccess; a null or empty list, or the observer's
 * onEmpty, goes to loadEmpty with null; an error message goes to loadFail, and only while a view
 * is set.
 */
package com.raltatec.crydcb.ui.fragment.clueslist;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.newsclues.CluesListBean;

import java.util.List;

public class CluesListPresenter extends BasePresenter<CluesListView> {

    public CluesListPresenter(CluesListView baseView) {
        super(baseView);
    }

    /**
     * flag is never sent to the server; it only comes back in the callbacks so the view can tell
     * its requests apart, while currPage, status, keyword and ismy go to the request unchanged.
     */
    public void requestCluesList(final int flag, final int currPage,String status,String keyword,String ismy) {
        BaseObserver<BaseModel<List<CluesListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<CluesListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CluesListBean>> o) {
                List<CluesListBean> beans = o.getData();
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
        BaseReq.getInstance().requestCluesList(baseModelBaseObserver,currPage,status,keyword,ismy);
    }

}
