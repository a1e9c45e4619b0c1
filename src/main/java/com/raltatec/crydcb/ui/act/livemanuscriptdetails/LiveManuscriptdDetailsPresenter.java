/*
 * Sends manuscript requests for a details screen through the shared BaseReq singleton and reports
 * each outcome back to the view. Each public method builds a new anonymous BaseObserver, giving it
 * the presenter's baseView, and then passes that observer with its request arguments to the
 * matching BaseReq call, which is what later runs the observer's callbacks. Every observer
 * captures the caller's int flag and hands it back unchanged to loadSuccess, loadEmpty or
 * loadFail. That flag is how one view tells apart the details load and the eight actions, since
 * all of them share those three callbacks. Only the details request forwards response data; every
 * action reports null on success.
 */
package com.raltatec.crydcb.ui.act.livemanuscriptdetails;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;

public class LiveManuscriptdDetailsPresenter extends BasePresenter<LiveManuscriptdDetailsView> {

    /**
     * Hands the view to BasePresenter; baseView, the field every callback below reads, is
     * inherited from it.
     */
    public LiveManuscriptdDetailsPresenter(LiveManuscriptdDetailsView baseView) {
        super(baseView);
    }

    /**
     * Loads one report's details, passing reportId to BaseReq as given; for example
     * requestManuscirptdDetails(0, id) ends in loadSuccess(bean, 0), loadEmpty(null, 0) or
     * loadFail(msg, 0), depending on which callback the observer gets.
     */
    public void requestManuscirptdDetails(final int flag, String reportId) {

        // The observer also receives baseView, but its callbacks reach the view through the outer
        // presenter's field rather than anything the observer itself holds.
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> o) {
                // getData unwraps the payload from the BaseModel envelope; this is the only place
                // the presenter passes response content on, because every action below sends null
                // instead.
                ManuscriptdDetailsBean bean = o.getData();
                LiveManuscriptdDetailsPresenter.this.baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> o) {
                // No bean is forwarded on an empty result, so the view gets null together with the
                // flag and must not assume the first argument is present.
                LiveManuscriptdDetailsPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // loadFail is called only while the presenter still holds a view; when baseView is
                // null the error message is dropped.
                if (LiveManuscriptdDetailsPresenter.this.baseView != null) {
                    LiveManuscriptdDetailsPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        // The request is started last, so the observer is fully built before BaseReq can call it
        // back.
        BaseReq.getInstance().requestManuscirptdDetails(baseModelBaseObserver, reportId);
    }

    /**
     * 稿件通过
     *
     * @param flag
     * @param contentid
     * @param notifiedusers
     * @param notes
     */
    public void requestManuscirptdPass(final int flag, String contentid, String notifiedusers, String notes) {

        // Raw BaseModel is used because the pass action's reply carries nothing the presenter
        // reads; the callbacks otherwise match the details load.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // Success has no payload, so the view sees loadSuccess(null, flag) and relies on
                // the flag alone to know the pass action finished.
                LiveManuscriptdDetailsPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                LiveManuscriptdDetailsPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveManuscriptdDetailsPresenter.this.baseView != null) {
                    LiveManuscriptdDetailsPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        // notifiedusers and notes are forwarded as given, with no check here for null or empty
        // strings.
        BaseReq.getInstance().requestManuscirptdPass(baseModelBaseObserver, contentid, notifiedusers, notes);
    }

    /**
     * 稿件退回
     *
     * @param flag
     * @param contentid
     * @param notes
     */
    public void requestManuscirptdReturn(final int flag, String contentid, String notes) {

        // Same three-way reporting as the pass action; only the BaseReq call at the end differs.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                LiveManuscriptdDetailsPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                LiveManuscriptdDetailsPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveManuscriptdDetailsPresenter.this.baseView != null) {
                    LiveManuscriptdDetailsPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        // The return action sends contentid and notes but no notified users.
        BaseReq.getInstance().requestManuscirptdReturn(baseModelBaseObserver, contentid, notes);
    }

    /**
     * 稿件重新分发
     *  @param flag
     * @param contentid
     */
    public void requestManuscirptdRedistribution(final int flag, String contentid) {

        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                LiveManuscriptdDetailsPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                LiveManuscriptdDetailsPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveManuscriptdDetailsPresenter.this.baseView != null) {
                    LiveManuscriptdDetailsPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        // Redistribution sends only the content id.
        BaseReq.getInstance().requestManuscirptdRedistribution(baseModelBaseObserver, contentid);
    }

    /**
     * 稿件删除
     *
     * @param flag
     * @param contentid
     */
    public void requestManuscirptdDelete(final int flag, String contentid) {

        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // After a delete succeeds the view still receives just null and the flag; any
                // change to the screen is left to the view.
                LiveManuscriptdDetailsPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                LiveManuscriptdDetailsPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveManuscriptdDetailsPresenter.this.baseView != null) {
                    LiveManuscriptdDetailsPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdDelete(baseModelBaseObserver, contentid);
    }

    /**
     * 稿件提交审核
     *
     * @param flag
     * @param contentid
     * @param notifiedusers
     */
    public void requestManuscirptdSubmitReview(final int flag, String contentid, String notifiedusers) {

        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                LiveManuscriptdDetailsPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                LiveManuscriptdDetailsPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveManuscriptdDetailsPresenter.this.baseView != null) {
                    LiveManuscriptdDetailsPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        // Submitting for review forwards the notified-users string with the content id, like the
        // pass action but without notes.
        BaseReq.getInstance().requestManuscirptdSubmitReview(baseModelBaseObserver, contentid, notifiedusers);
    }

    /**
     * 稿件下线
     *
     * @param flag
     * @param contentid
     */
    public void requestManuscirptdOffLine(final int flag, String contentid) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                LiveManuscriptdDetailsPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                LiveManuscriptdDetailsPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveManuscriptdDetailsPresenter.this.baseView != null) {
                    LiveManuscriptdDetailsPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        // Offline, like repeal and recover below, sends only contentid and differs from delete
        // only in the BaseReq method it calls.
        BaseReq.getInstance().requestManuscirptdOffLine(baseModelBaseObserver, contentid);
    }

    /**
     * 稿件作废
     *
     * @param flag
     * @param contentid
     */
    public void requestManuscirptdRepeal(final int flag, String contentid) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                LiveManuscriptdDetailsPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                LiveManuscriptdDetailsPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveManuscriptdDetailsPresenter.this.baseView != null) {
                    LiveManuscriptdDetailsPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        // Repeal reports through the same callbacks, so its flag must differ from the other
        // actions' for the view to recognise it.
        BaseReq.getInstance().requestManuscirptdRepeal(baseModelBaseObserver, contentid);
    }

    /**
     * 稿件恢复
     *
     * @param flag
     * @param contentid
     */
    public void requestManuscirptdRecover(final int flag, String contentid) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                LiveManuscriptdDetailsPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                LiveManuscriptdDetailsPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveManuscriptdDetailsPresenter.this.baseView != null) {
                    LiveManuscriptdDetailsPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        // Recover closes the set of actions; if a caller fires two actions at once, it can tell
        // their replies apart only by giving them different flags.
        BaseReq.getInstance().requestManuscirptdRecover(baseModelBaseObserver, contentid);
    }

}
