/*
 * Turns the two topic-list requests into view callbacks. Each method builds an observer and hands
 * it to the shared BaseReq instance. The observer passes a page of TopicListBean rows to
 * loadSuccess, or reports loadEmpty or loadFail, each tagged with the caller's flag.
 */
package com.raltatec.crydcb.ui.fragment.topicorselecttopiclist;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.newstopics.TopicListBean;

import java.util.List;

public class TopicOrSelectTopicListPresenter extends BasePresenter<TopicOrSelectTopicListView> {

    public TopicOrSelectTopicListPresenter(TopicOrSelectTopicListView baseView) {
        super(baseView);
    }

    public void requestTopicList(final int flag, int currPage, String status, String deletemark) {

        // flag is final so this anonymous observer can capture it and echo it back; the fragments
        // act only on flag 1.
        BaseObserver<BaseModel<List<TopicListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<TopicListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TopicListBean>> result) {

                List<TopicListBean> beans = result.getData();

                // A null or zero-length data list counts as empty, so loadSuccess never receives
                // an empty list.
                if (beans != null && beans.size() > 0) {
                    baseView.loadSuccess(beans, flag);
                } else {

                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel result) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {

                if (baseView != null) {
                    // The error message is passed through as the callback's object.
                    baseView.loadFail(msg, flag);
                }
            }
        };



        // Status and delete mark are passed through unchanged, followed by a fixed empty string as
        // the last argument.
        BaseReq.getInstance().requestTopicList(baseModelBaseObserver, currPage, status,deletemark,"");


    }

    /**
     * Same callback mapping as requestTopicList, but the request carries only the page and the
     * delete mark.
     */
    public void requestMyTopicList(final int flag, int currPage, String deletemark) {

        BaseObserver<BaseModel<List<TopicListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<TopicListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TopicListBean>> result) {

                List<TopicListBean> beans = result.getData();

                if (beans != null && beans.size() > 0) {
                    baseView.loadSuccess(beans, flag);
                } else {

                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel result) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {

                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };



        BaseReq.getInstance().requestMyTopicList(baseModelBaseObserver, currPage,deletemark);


    }
}
