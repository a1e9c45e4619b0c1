/*
 * Connects the content detail screen's view to the network layer for one piece of content, named
 * by a report id or a content id. Each public method builds a new BaseObserver bound to the view
 * and hands it, with its arguments, to the shared BaseReq instance; the reply comes back through
 * that observer's callbacks. Every observer reports through loadSuccess, loadEmpty or loadFail on
 * the view and passes back the integer flag the caller supplied. That flag lets one view run many
 * requests and tell their replies apart. The presenter keeps no state of its own beyond the view
 * it gets in its constructor.
 */
package com.raltatec.crydcb.ui.act.livedetaillook;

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
 * Every method follows one template. Actions that return no data report success with a null
 * payload. List queries turn a null or zero-length list into an empty result. Each onError checks
 * that a view is attached before reporting the message.
 */
public class LiveDetailLookPresenter extends BasePresenter<LiveDetailLookView> {
    /**
     * The view goes to the BasePresenter constructor and is read back as the inherited baseView
     * field in every callback below.
     */
    public LiveDetailLookPresenter(LiveDetailLookView baseView) {
        super(baseView);
    }

    /**
     * Fetches the detail record for reportId. onSuccess passes whatever response.getData() returns
     * straight to the view without checking it, so a null bean reaches loadSuccess unchanged.
     */
    public void requestManuscirptdDetails(final int flag, String reportId) {
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> observer = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> response) {
                ManuscriptdDetailsBean bean = response.getData();
                // The flag is captured as a final parameter so the anonymous observer can hand the
                // same value back however late the reply arrives.
                LiveDetailLookPresenter.this.baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> response) {
                // The response is discarded here, so in the empty case the view gets no data, only
                // the flag.
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                // If no view is attached when the error arrives, the message is dropped and
                // nothing is reported.
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        // All requests in this class go through the single BaseReq instance, which receives the
        // observer as the target of the reply.
        BaseReq.getInstance().requestManuscirptdDetails(observer, reportId);
    }

    /**
     * The callbacks are the same as in the two-argument overload. The only difference is that
     * isneedid is forwarded to BaseReq, which decides how it changes the request.
     */
    public void requestManuscirptdDetails(final int flag, String reportId, boolean isneedid) {
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> observer = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> response) {
                ManuscriptdDetailsBean bean = response.getData();
                LiveDetailLookPresenter.this.baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdDetails(observer, reportId, isneedid);
    }

    /**
     * Sends a pass action for contentid with notifiedusers and notes. The presenter reads no data
     * from the reply, so success carries a null payload and the view can tell this action apart
     * from the others by flag alone.
     */
    public void requestManuscirptdPass(final int flag, String contentid, String notifiedusers, String notes) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdPass(observer, contentid, notifiedusers, notes);
    }

    /**
     * Sends a return action with notes. Its callbacks match the other data-less actions, so each
     * caller must use a distinct flag to keep replies separate on a shared view.
     */
    public void requestManuscirptdReturn(final int flag, String contentid, String notes) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdReturn(observer, contentid, notes);
    }

    /**
     * Sends only contentid and reports like the other data-less actions, with a null payload on
     * success.
     */
    public void requestManuscirptdRedistribution(final int flag, String contentid) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRedistribution(observer, contentid);
    }

    /**
     * Sends a delete for contentid. On success the view gets null and the flag, and nothing here
     * clears or reloads the detail data.
     */
    public void requestManuscirptdDelete(final int flag, String contentid) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdDelete(observer, contentid);
    }

    /**
     * Unlike the other single-id actions, this one also forwards notifiedusers alongside
     * contentid.
     */
    public void requestManuscirptdSubmitReview(final int flag, String contentid, String notifiedusers) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdSubmitReview(observer, contentid, notifiedusers);
    }

    /**
     * Sends only contentid. Success, empty and error are reported exactly as for the other
     * data-less actions.
     */
    public void requestManuscirptdOffLine(final int flag, String contentid) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdOffLine(observer, contentid);
    }

    /**
     * Same shape as requestManuscirptdOffLine, but it calls a different BaseReq method with the
     * same contentid.
     */
    public void requestManuscirptdRepeal(final int flag, String contentid) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRepeal(observer, contentid);
    }


    /**
     * Sends only contentid. The view learns the outcome only through the flag, since success
     * carries null.
     */
    public void requestManuscirptdRecover(final int flag, String contentid) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRecover(observer, contentid);
    }

    /**
     * Loads the issuance records for contentid. The view receives the List itself, so its
     * loadSuccess must accept a List of IssuanceRecordBean for this flag.
     */
    public void requestIssuanceLogList(final int flag, String contentid) {
        BaseObserver<BaseModel<List<IssuanceRecordBean>>> observer = new BaseObserver<BaseModel<List<IssuanceRecordBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<IssuanceRecordBean>> response) {
                List<IssuanceRecordBean> beans = response.getData();
                // A successful reply with a null or zero-length list is reported as empty. For
                // example, data [] goes to loadEmpty, while a list of three records goes to
                // loadSuccess.
                if (beans != null && beans.size() > 0) {
                    LiveDetailLookPresenter.this.baseView.loadSuccess(beans, flag);
                } else {
                    LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<IssuanceRecordBean>> response) {
                // The view sees loadEmpty both from here and from an empty list in onSuccess, and
                // it cannot tell the two cases apart.
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestIssuanceLogList(observer, contentid);
    }

    /**
     * Loads the comments for contentid. Only a list with at least one entry reaches loadSuccess.
     */
    public void requestCommentsList(final int flag, String contentid) {
        BaseObserver<BaseModel<List<CommentsListBean>>> observer = new BaseObserver<BaseModel<List<CommentsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CommentsListBean>> response) {
                List<CommentsListBean> beans = response.getData();
                // The null check comes first so that size() is never called on a missing list.
                if (beans != null && beans.size() > 0) {
                    LiveDetailLookPresenter.this.baseView.loadSuccess(beans, flag);
                } else {
                    LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<CommentsListBean>> response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCommentsList(observer, contentid);
    }

    /**
     * Posts a new comment with the notes text. Nothing in this presenter reloads the comment list
     * afterwards, so a view that shows the list must call requestCommentsList again after success.
     */
    public void requestAddComments(final int flag, String contentid, String notes) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestAddComments(observer, contentid, notes);
    }

    /**
     * Loads the next-step auditors for contentid and filters the result like the other list
     * queries.
     */
    public void requestNextStepAuditors(final int flag, String contentid) {
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> observer = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> response) {
                List<NextStepAuditorsBean> bean = response.getData();
                // A null or zero-length list goes to loadEmpty, so loadSuccess for this flag
                // always receives at least one auditor.
                if (bean != null && bean.size() > 0) {
                    LiveDetailLookPresenter.this.baseView.loadSuccess(bean, flag);
                } else {
                    LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);
                }

            }

            @Override
            public void onEmpty(BaseModel<List<NextStepAuditorsBean>> response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(observer, contentid);
    }

    /**
     * Takes no content id; the request carries only the observer. The view receives the result as
     * a String, not a number.
     */
    public void requestGetIsIssuanceAkr(final int flag) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                // Precondition: the payload must be a non-null Double, because it is cast and then
                // unboxed here.
                double issuanceAkr = (Double) response.getData();
                // The cast to int truncates toward zero before the value is turned into a string.
                // For example, 1.0 becomes "1", 2.9 becomes "2" and -0.5 becomes "0".
                LiveDetailLookPresenter.this.baseView.loadSuccess("" + (int) issuanceAkr, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }

            }
        };
        BaseReq.getInstance().requestGetIsIssuanceAkr(observer);
    }

    /**
     * Sends a re-edit request for contentid and reports a null payload on success like the other
     * actions.
     */
    public void requestReeditContent(final int flag, String contentid) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestReeditContent(observer, contentid);
    }

    /**
     * Takes crontabid rather than a content id, and the value is forwarded unchanged to BaseReq.
     */
    public void requestCancelIssuance(final int flag, String crontabid) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                LiveDetailLookPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LiveDetailLookPresenter.this.baseView != null) {
                    LiveDetailLookPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCancelIssuance(observer, crontabid);
    }
}
