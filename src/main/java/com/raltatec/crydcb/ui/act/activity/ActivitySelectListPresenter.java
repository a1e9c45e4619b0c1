/*
 * Makes the two network requests for the activity screens through the BaseReq singleton. Each
 * request wraps the view's callbacks in a BaseObserver, and the caller's flag is passed back
 * unchanged so the view can tell which request answered. Results reach the view only through
 * loadSuccess, loadEmpty and loadFail.
 */
package com.raltatec.crydcb.ui.act.activity;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.ActivityListBean.VoteDetailBean;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;

import java.util.List;

public class ActivitySelectListPresenter extends BasePresenter<ActivitySelectListView> {
    public ActivitySelectListPresenter(ActivitySelectListView baseView) {
        super(baseView);
    }


    /**
     * flag is final so the anonymous observer can capture it and hand it back in every callback.
     */
    public void requestGetActivityList(final int flag) {


        BaseObserver<BaseModel<List<VoteListBean>>> baseObserver =
                new BaseObserver<BaseModel<List<VoteListBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<VoteListBean>> response) {
                        List<VoteListBean> beans = response.getData();
                        // A null list and an empty list are both reported through loadEmpty, so
                        // loadSuccess only ever receives a non-empty list.
                        if (beans != null && beans.size() > 0) {
                            baseView.loadSuccess(beans, flag);
                        } else {
                            baseView.loadEmpty(null, flag);
                        }
                    }

                    @Override
                    public void onEmpty(BaseModel model) {
                    baseView.loadEmpty(null, flag);
                    }

                    @Override
                    public void onError(String msg) {
                        // The failure is reported only while a view is attached.
                        if (baseView != null) {
                            baseView.loadFail(msg, flag);
                        }
                    }
                };
        // BaseReq sends the request and later calls one of the observer's methods with the
        // response.
        BaseReq.getInstance().requestGetActivityList(baseObserver);

    }

    public void requestGetVoteDetail(final int flag,String voteId) {


        BaseObserver<BaseModel<VoteDetailBean>> baseObserver =
                new BaseObserver<BaseModel<VoteDetailBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<VoteDetailBean> response) {
                        // The detail object is passed on without a null check, unlike the list
                        // request above.
                        VoteDetailBean beans = response.getData();
                            baseView.loadSuccess(beans, flag);
                    }

                    @Override
                    public void onEmpty(BaseModel model) {
                        baseView.loadEmpty(null, flag);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.loadFail(msg, flag);
                        }
                    }
                };
        // voteId goes to BaseReq as given; it may be whatever the caller read from its intent.
        BaseReq.getInstance().requestGetVoteDetails(baseObserver,voteId);

    }
}
