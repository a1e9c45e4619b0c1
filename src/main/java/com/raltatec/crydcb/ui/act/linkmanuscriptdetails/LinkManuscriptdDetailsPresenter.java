/*
 * Sends requests about one content item for a detail screen and routes every outcome back to a
 * LinkManuscriptdDetailsView. Each public method builds an anonymous BaseObserver over the
 * presenter's baseView. It then hands that observer, with the method's string arguments, to the
 * matching method on the BaseReq object returned by getInstance(). Every observer answers the same
 * way: onSuccess calls loadSuccess, onEmpty calls loadEmpty and onError calls loadFail, each with
 * the caller's flag. One view can therefore share its three callbacks across all request kinds and
 * use the flag to tell them apart. Only the detail fetch hands data to the view; every other
 * success passes null.
 */
package com.raltatec.crydcb.ui.act.linkmanuscriptdetails;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;

/**
 * Holds no state of its own; baseView comes from BasePresenter, and each observer reads it when a
 * callback runs, not when the request is made.
 */
public class LinkManuscriptdDetailsPresenter extends BasePresenter<LinkManuscriptdDetailsView> {

    /**
     * The view given here becomes baseView through the superclass constructor, so it must be the
     * object whose load callbacks should receive every result.
     */
    public LinkManuscriptdDetailsPresenter(LinkManuscriptdDetailsView baseView) {
        super(baseView);
    }

    /**
     * 稿件详情
     */
    public void requestManuscirptdDetails(final int flag, String reportId) {
        // flag is declared final so this anonymous observer can capture it; the same number comes
        // back in whichever of the three callbacks fires, letting the view match the reply to this
        // call.
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> baseModelBaseObserver =

                new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ManuscriptdDetailsBean> o) {
                        // getData() takes the content-item bean out of the response wrapper, and
                        // the bean is passed on to the view unchanged.
                        ManuscriptdDetailsBean bean = o.getData();
                        baseView.loadSuccess(bean, flag);
                    }

                    @Override
                    public void onEmpty(BaseModel<ManuscriptdDetailsBean> o) {

                        // The empty case carries no bean; the view receives null together with the
                        // flag, so loadEmpty handlers must not expect data.
                        baseView.loadEmpty(null, flag);
                    }

                    @Override
                    public void onError(String msg) {
                        // Only onError checks baseView for null; when there is no view, the
                        // failure message is dropped without any other handling.
                        if (baseView != null) {
                            baseView.loadFail(msg, flag);
                        }
                    }
                };

        // reportId goes through unchanged next to the observer, and the observer's callbacks are
        // where the outcome of this request reaches the view.
        BaseReq.getInstance()
                .requestManuscirptdDetails(baseModelBaseObserver,reportId);
    }


    /**
     * 稿件通过
     */
    public void requestManuscirptdPass(final int flag, String contentid, String notifiedusers, String notes) {

        // Uses the raw BaseModel type because no payload is read; every action method below
        // repeats this pattern and differs only in the BaseReq call and its arguments.
        BaseObserver<BaseModel> baseModelBaseObserver =

                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel o) {

                        // A successful action hands loadSuccess null instead of a bean, so the
                        // view has to rely on flag alone to know which action completed.
                        baseView.loadSuccess(null, flag);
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

        // Three strings go through in the order contentid, notifiedusers, notes; swapping them
        // would send each value under the wrong parameter of requestManuscirptdPass.
        BaseReq.getInstance()
                .requestManuscirptdPass(baseModelBaseObserver,contentid,notifiedusers,notes);
    }


    /**
     * 稿件退回
     */
    public void requestManuscirptdReturn(final int flag, String contentid, String notes) {

        // Same observer shape as above; the flag given by the caller is what separates this
        // action's result from the others in the shared view callbacks.
        BaseObserver<BaseModel> baseModelBaseObserver =

                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel o) {

                        baseView.loadSuccess(null, flag);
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

        // Sends contentid and notes; unlike the pass request, there is no notifiedusers argument.
        BaseReq.getInstance()
                .requestManuscirptdReturn(baseModelBaseObserver,contentid,notes);
    }


    /**
     * 稿件重新分发
     */
    public void requestManuscirptdRedistribution(final int flag, String contentid) {

        BaseObserver<BaseModel> baseModelBaseObserver =

                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel o) {

                        baseView.loadSuccess(null, flag);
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

        // Only contentid is sent, and no method here inspects its string arguments, so a null or
        // empty id reaches BaseReq as given.
        BaseReq.getInstance()
                .requestManuscirptdRedistribution(baseModelBaseObserver,contentid);
    }


    /**
     * 稿件删除
     */
    public void requestManuscirptdDelete(final int flag, String contentid) {

        BaseObserver<BaseModel> baseModelBaseObserver =

                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel o) {

                        baseView.loadSuccess(null, flag);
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

        BaseReq.getInstance()
                .requestManuscirptdDelete(baseModelBaseObserver,contentid);
    }


    /**
     * 提交审核
     */
    public void requestManuscirptdSubmitReview(final int flag, String contentid, String notifiedusers) {

        // Builds a fresh observer on each call, so two calls in flight each keep their own flag.
        BaseObserver<BaseModel> baseModelBaseObserver =

                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel o) {

                        baseView.loadSuccess(null, flag);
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

        // Sends contentid and notifiedusers, the same pair that the pass request starts with, but
        // without notes.
        BaseReq.getInstance()
                .requestManuscirptdSubmitReview(baseModelBaseObserver,contentid,notifiedusers);
    }


    /**
     * 稿件下线
     */
    public void requestManuscirptdOffLine(final int flag, String contentid) {

        BaseObserver<BaseModel> baseModelBaseObserver =

                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel o) {

                        baseView.loadSuccess(null, flag);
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

        // The offline, repeal and recover requests take only contentid, like delete and
        // redistribution; they differ only in which BaseReq method receives the observer.
        BaseReq.getInstance()
                .requestManuscirptdOffLine(baseModelBaseObserver,contentid);
    }




    /**
     * 稿件撤销
     */
    public void requestManuscirptdRepeal(final int flag, String contentid) {

        BaseObserver<BaseModel> baseModelBaseObserver =

                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel o) {

                        baseView.loadSuccess(null, flag);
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

        BaseReq.getInstance()
                .requestManuscirptdRepeal(baseModelBaseObserver,contentid);
    }



    /**
     * 稿件恢复
     */
    public void requestManuscirptdRecover(final int flag, String contentid) {

        // Follows the same contract as every action above: one new observer per call, a null bean
        // on success, and the caller's flag on each callback.
        BaseObserver<BaseModel> baseModelBaseObserver =

                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel o) {

                        baseView.loadSuccess(null, flag);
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

        // contentid is the only argument besides the observer; a reply to this call reaches the
        // view through the same three load callbacks as every other request.
        BaseReq.getInstance()
                .requestManuscirptdRecover(baseModelBaseObserver,contentid);
    }
}
