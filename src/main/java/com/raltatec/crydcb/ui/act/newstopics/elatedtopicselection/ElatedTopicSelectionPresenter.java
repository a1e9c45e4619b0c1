/*
 * Sends one topic-list request per call and turns the outcome into the view's load callbacks,
 * echoing the caller's flag. A successful response whose data is null or empty goes to loadEmpty,
 * so loadSuccess always receives a non-empty list.
 */
package com.raltatec.crydcb.ui.act.newstopics.elatedtopicselection;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.newstopics.TopicListBean;

import java.util.List;

public class ElatedTopicSelectionPresenter extends BasePresenter<ElatedTopicSelectionView> {
    public ElatedTopicSelectionPresenter(ElatedTopicSelectionView baseView) {
        super(baseView);
    }

    /**
     * Loads one page of topics filtered by status, delete mark and title. A null or empty list is
     * reported as empty, never as success.
     */
    public void requestTopicList(final int flag, int currPage, String status, String deletemark, String title) {
        BaseObserver<BaseModel<List<TopicListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<TopicListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TopicListBean>> o) {
                List<TopicListBean> beans = o.getData();
                // This check lets the activity cast and iterate the success object without
                // guarding against null or an empty list.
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
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // currPage is forwarded as given. The presenter keeps no paging state, so the activity
        // owns the page counter.
        BaseReq.getInstance().requestTopicList(baseModelBaseObserver, currPage, status, deletemark, title);
    }
}
