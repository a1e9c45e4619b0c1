/*
 * Forwards each action on one item's detail screen to the BaseReq singleton and reports the
 * outcome to LinkDetailLookView. Each request method builds an anonymous BaseObserver around the
 * inherited baseView, then passes it with its arguments to the BaseReq call of the same name. That
 * observer's onSuccess, onEmpty or onError later calls loadSuccess, loadEmpty or loadFail on the
 * view. The caller's int flag is passed unchanged on every path, so one view can sort replies from
 * many request kinds through those three callbacks. Apart from baseView the presenter keeps no
 * state, and no call order between its methods is required.
 */
package com.raltatec.crydcb.ui.act.linkdetaillook;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.CommentsListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.issuancerecord.IssuanceRecordBean;

import java.util.List;

/**
 * The generic argument types baseView as LinkDetailLookView, so the observers below can call its
 * load callbacks without casts.
 */
public class LinkDetailLookPresenter extends BasePresenter<LinkDetailLookView> {
    /**
     * Hands the view to BasePresenter, which holds it as baseView for every observer created in
     * this class.
     */
    public LinkDetailLookPresenter(LinkDetailLookView baseView) {
        super(baseView);
    }

    /**
     * Loads the full detail record for reportId; flag is what lets the view tell this reply apart
     * from the action replies that share the same callbacks.
     */
    public void requestManuscirptdDetails(int flag, String reportId) {
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> model) {
                // Unlike the list requests further down, no null or empty check is made here, so
                // whatever getData returns goes straight to loadSuccess.
                ManuscriptdDetailsBean bean = model.getData();
                baseView.loadSuccess(bean, flag);
            }


            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> model) {
                // Passes null instead of the model, so the view gets no payload when the reply is
                // classed as empty.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Guards the call so an error reply that arrives with no view attached is dropped
                // instead of throwing.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // Starts the request with the observer that will receive its reply.
        BaseReq.getInstance().requestManuscirptdDetails(baseModelBaseObserver, reportId);

    }

    /**
     * Same as the two-argument version except that isneedid is forwarded to BaseReq; all three
     * callbacks behave identically.
     */
    public void requestManuscirptdDetails(int flag, String reportId,boolean isneedid) {
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> model) {
                ManuscriptdDetailsBean bean = model.getData();
                baseView.loadSuccess(bean, flag);
            }


            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdDetails(baseModelBaseObserver, reportId,isneedid);

    }

    /**
     * Sends a pass action with notifiedusers and notes exactly as given; no empty or format check
     * is made on them here.
     */
    public void requestManuscirptdPass(int flag, String contentid, String notifiedusers, String notes) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // A pass returns no payload to the view, which gets null and has to decide what to
                // do from flag alone.
                baseView.loadSuccess(null, flag);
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
        BaseReq.getInstance().requestManuscirptdPass(baseModelBaseObserver, contentid, notifiedusers, notes);

    }

    /**
     * Return action: only contentid and notes are sent, and success and empty both reach the view
     * with a null payload, as for pass.
     */
    public void requestManuscirptdReturn(int flag, String contentid, String notes) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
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
        BaseReq.getInstance().requestManuscirptdReturn(baseModelBaseObserver, contentid, notes);

    }

    /**
     * Redistribution needs only contentid; reply handling matches the other payload-free actions.
     */
    public void requestManuscirptdRedistribution(int flag, String contentid) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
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
        BaseReq.getInstance().requestManuscirptdRedistribution(baseModelBaseObserver, contentid);

    }

    /**
     * Delete by contentid; nothing here asks the user to confirm, so any prompt has to happen
     * before this method is called.
     */
    public void requestManuscirptdDelete(int flag, String contentid) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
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
        BaseReq.getInstance().requestManuscirptdDelete(baseModelBaseObserver, contentid);

    }

    /**
     * Submits for review, forwarding notifiedusers unchanged alongside contentid.
     */
    public void requestManuscirptdSubmitReview(int flag, String contentid, String notifiedusers) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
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
        BaseReq.getInstance().requestManuscirptdSubmitReview(baseModelBaseObserver, contentid, notifiedusers);

    }

    /**
     * Takes the item offline by contentid, with the same payload-free reply handling.
     */
    public void requestManuscirptdOffLine(int flag, String contentid) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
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
        BaseReq.getInstance().requestManuscirptdOffLine(baseModelBaseObserver, contentid);

    }

    /**
     * Repeal by contentid; the reply is handled as for offline.
     */
    public void requestManuscirptdRepeal(int flag, String contentid) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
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
        BaseReq.getInstance().requestManuscirptdRepeal(baseModelBaseObserver, contentid);

    }

    /**
     * Recover by contentid; the view receives null on success, so if it needs the new state it has
     * to request it again, for example through requestManuscirptdDetails.
     */
    public void requestManuscirptdRecover(int flag, String contentid) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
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
        BaseReq.getInstance().requestManuscirptdRecover(baseModelBaseObserver, contentid);

    }

    /**
     * Loads the issuance log for contentid and turns a null or empty list into the empty callback.
     */
    public void requestIssuanceLogList(int flag, String contentid) {
        BaseObserver<BaseModel<List<IssuanceRecordBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<IssuanceRecordBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<IssuanceRecordBean>> model) {
                List<IssuanceRecordBean> beans = model.getData();
                // size() is never negative, so <= 0 means empty: a reply of [] reaches
                // loadEmpty(null, flag), and loadSuccess only ever sees at least one record.
                if (beans == null || beans.size() <= 0) {
                    baseView.loadEmpty(null, flag);
                } else {
                    baseView.loadSuccess(beans, flag);
                }

            }


            @Override
            public void onEmpty(BaseModel<List<IssuanceRecordBean>> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestIssuanceLogList(baseModelBaseObserver, contentid);

    }

    /**
     * Loads comments for contentid with the same null-or-empty handling as the issuance log.
     */
    public void requestCommentsList(int flag, String contentid) {
        BaseObserver<BaseModel<List<CommentsListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<CommentsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CommentsListBean>> model) {
                List<CommentsListBean> beans = model.getData();
                // A null list is tested first, so size() is never called on null.
                if (beans == null || beans.size() <= 0) {
                    baseView.loadEmpty(null, flag);
                } else {
                    baseView.loadSuccess(beans, flag);
                }

            }


            @Override
            public void onEmpty(BaseModel<List<CommentsListBean>> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCommentsList(baseModelBaseObserver, contentid);

    }

    /**
     * Adds a comment; the comment list is not reloaded here, so the view has to call
     * requestCommentsList again to show the new entry.
     */
    public void requestAddComments(int flag, String contentid, String notes) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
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
        BaseReq.getInstance().requestAddComments(baseModelBaseObserver, contentid, notes);

    }

    /**
     * Fetches the next-step auditors list; a null or empty list is reported as empty, so on
     * loadSuccess the view can count on at least one entry.
     */
    public void requestNextStepAuditors(int flag, String contentid) {
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> model) {
                List<NextStepAuditorsBean> bean = model.getData();
                if (bean == null || bean.size() <= 0) {
                    baseView.loadEmpty(null, flag);
                } else {
                    baseView.loadSuccess(bean, flag);
                }
            }


            @Override
            public void onEmpty(BaseModel<List<NextStepAuditorsBean>> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(baseModelBaseObserver, contentid);

    }

    /**
     * Takes no item id; the raw BaseModel leaves getData untyped, so the value is cast and turned
     * into a string before it reaches the view.
     */
    public void requestGetIsIssuanceAkr(int flag) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The cast unboxes, so the payload must be a Double at runtime; a null or any
                // other type throws here.
                double isIssuanceAkr = (double) model.getData();
                // The int cast drops the fraction and the concatenation makes text: 1.0 becomes
                // "1", 0.0 becomes "0", and 1.9 also becomes "1".
                baseView.loadSuccess("" + (int) isIssuanceAkr, flag);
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
        BaseReq.getInstance().requestGetIsIssuanceAkr(baseModelBaseObserver);

    }

    /**
     * Asks for contentid to be re-edited; the view learns only success, empty or failure, with no
     * payload.
     */
    public void requestReeditContent(int flag, String contentid) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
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
        BaseReq.getInstance().requestReeditContent(baseModelBaseObserver, contentid);

    }

    /**
     * Keyed by crontabid rather than contentid, so the caller must pass that id and not the item's
     * content id.
     */
    public void requestCancelIssuance(int flag, String crontabid) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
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
        BaseReq.getInstance().requestCancelIssuance(baseModelBaseObserver, crontabid);

    }
}
