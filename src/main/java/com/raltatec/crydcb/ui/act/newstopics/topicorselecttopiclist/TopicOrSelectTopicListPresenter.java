/*
 * Fetches the functional-authority menu entries below a parent id and stores the returned list in
 * LoginContext before reporting success to the view. Success and empty results return the caller's
 * flag unchanged. Errors report the message with flag 1, and only while the view is still set.
 */
package com.raltatec.crydcb.ui.act.newstopics.topicorselecttopiclist;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.cache.LoginContext;

import java.util.List;

public class TopicOrSelectTopicListPresenter extends BasePresenter<TopicOrSelectTopicListView> {
    public TopicOrSelectTopicListPresenter(TopicOrSelectTopicListView baseView) {
        super(baseView);
    }
    public void requestFunctionalAuthority(final int flag, String parentid) {
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> o) {
                List<AppMenuBean> bean = o.getData();
                LoginContext.setAppTopicMenuBean(bean);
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
        // Only starts the request; the observer callbacks run when BaseReq delivers the response.
        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver, parentid);
    }
}
