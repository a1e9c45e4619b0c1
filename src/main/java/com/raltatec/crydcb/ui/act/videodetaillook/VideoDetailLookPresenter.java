/*
 * Sends manuscript-related network requests through the BaseReq singleton and returns each outcome
 * to the attached VideoDetailLookView. Each public method builds an anonymous BaseObserver bound
 * to baseView and passes it, with the caller's arguments, to the matching BaseReq call. The
 * observer then reports back through loadSuccess, loadEmpty or loadFail. Every report carries the
 * caller's flag unchanged, so one view can start several requests and tell which one finished.
 * Most state-changing calls report success with null data, and the list queries treat a null or
 * zero-size list as empty. The presenter declares no fields of its own; baseView comes from
 * BasePresenter.
 */
package com.raltatec.crydcb.ui.act.videodetaillook;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.CommentsListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.issuancerecord.IssuanceRecordBean;

import java.util.List;

public class VideoDetailLookPresenter extends BasePresenter<VideoDetailLookView> {

    /**
     * The view passed here becomes baseView. It is the target of every callback below and the
     * argument handed to each BaseObserver constructor.
     */
    public VideoDetailLookPresenter(VideoDetailLookView baseView) {
        super(baseView);
    }

    /**
     * @param flag     方法标志
     * @param reportId 稿件ID
     */
    public void requestManuscirptdDetails(int flag, String reportId) {
        // The observer gets baseView at construction. Its three callbacks capture flag from the
        // enclosing call, so each result is tagged with the request that produced it.
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> o) {
                // The detail bean goes to the view as it is, even if the data field is null,
                // because this onSuccess performs no emptiness check.
                ManuscriptdDetailsBean bean = o.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> o) {
                // The empty response object is not forwarded; the view receives null with the same
                // flag.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // onError checks baseView for null before reporting, and passes the observer's
                // failure message to the view unchanged.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }

            }
        };
        // The view learns the outcome only through the observer's callbacks; this method itself
        // returns nothing.
        BaseReq.getInstance().requestManuscirptdDetails(baseModelBaseObserver, reportId);

    }

    /**
     * @param flag     方法标志
     * @param reportId 稿件ID
     */
    public void requestManuscirptdDetails(int flag, String reportId, boolean isneedid) {
        // The handling is the same as in the two-argument overload; the only difference is that
        // isneedid is forwarded to BaseReq.
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> o) {
                ManuscriptdDetailsBean bean = o.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }

            }
        };
        // isneedid is passed through untouched, and BaseReq decides how it shapes the request.
        BaseReq.getInstance().requestManuscirptdDetails(baseModelBaseObserver, reportId, isneedid);

    }

    /**
     * @param flag         方法标志
     * @param contentid    稿件ID
     * @param notifiedusers 通知人
     * @param notes        备注
     */
    public void requestManuscirptdPass(int flag, String contentid,String notifiedusers,String notes) {
        // For a pass, the response payload is ignored, so the view gets null data and relies on
        // flag alone to know the pass completed.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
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
        // contentid, notifiedusers and notes reach BaseReq in the order received, with no
        // validation or trimming here.
        BaseReq.getInstance().requestManuscirptdPass(baseModelBaseObserver,contentid,notifiedusers,notes);

    }

    /**
     * @param flag         方法标志
     * @param contentid    稿件ID
     * @param notes        备注
     */
    public void requestManuscirptdReturn(int flag, String contentid,String notes) {
        // A return mirrors a pass but takes no notified-users argument, and success again carries
        // null data.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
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
        BaseReq.getInstance().requestManuscirptdReturn(baseModelBaseObserver,contentid,notes);

    }

    /**
     * @param flag         方法标志
     * @param contentid    稿件ID
     */
    public void requestManuscirptdRedistribution(int flag, String contentid) {
        // Redistribution, delete, off-line, repeal and recover all share one shape: one content id
        // goes in, and null data comes out on success.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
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
        // Only contentid is sent besides the observer.
        BaseReq.getInstance().requestManuscirptdRedistribution(baseModelBaseObserver,contentid);

    }

    /**
     * @param flag         方法标志
     * @param contentid    稿件ID
     */
    public void requestManuscirptdDelete(int flag, String contentid) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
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
        // A delete reports through the same three callbacks as the other actions, so the view
        // cannot tell it apart except by flag.
        BaseReq.getInstance().requestManuscirptdDelete(baseModelBaseObserver,contentid);

    }

    /**
     * @param flag         方法标志
     * @param contentid    稿件ID
     */
    public void requestManuscirptdSubmitReview(int flag, String contentid, String notifiedusers) {
        // Submit-for-review forwards notifiedusers after contentid to BaseReq, and success data is
        // dropped.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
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
        BaseReq.getInstance().requestManuscirptdSubmitReview(baseModelBaseObserver,contentid,notifiedusers);

    }

    /**
     * @param flag         方法标志
     * @param contentid    稿件ID
     */
    public void requestManuscirptdOffLine(int flag, String contentid) {
        // Off-line follows the single-id shape; its outcome is reported only as null data, empty,
        // or a failure message.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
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
        BaseReq.getInstance().requestManuscirptdOffLine(baseModelBaseObserver,contentid);

    }

    /**
     * @param flag         方法标志
     * @param contentid    稿件ID
     */
    public void requestManuscirptdRepeal(int flag, String contentid) {
        // Repeal follows the same single-id shape, with null data on success.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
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
        BaseReq.getInstance().requestManuscirptdRepeal(baseModelBaseObserver,contentid);

    }

    /**
     * @param flag         方法标志
     * @param contentid    稿件ID
     */
    public void requestManuscirptdRecover(int flag, String contentid) {
        // Recover follows the same single-id shape, with null data on success.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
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
        BaseReq.getInstance().requestManuscirptdRecover(baseModelBaseObserver,contentid);

    }

    /**
     * @param flag  方法标志
     * @param contentid  稿件id
     */
    public void requestIssuanceLogList(int flag, String contentid) {
        // onSuccess checks the list itself, so the view gets loadEmpty whether the server
        // signalled empty or sent an empty list. For example, data [] gives loadEmpty(null, flag),
        // while three records give loadSuccess(list of three, flag).
        BaseObserver<BaseModel<List<IssuanceRecordBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<IssuanceRecordBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<IssuanceRecordBean>> o) {
                List<IssuanceRecordBean> beans = o.getData();
                if (beans!=null&&beans.size()>0){
                    baseView.loadSuccess(beans, flag);
                }else {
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
        BaseReq.getInstance().requestIssuanceLogList(baseModelBaseObserver,contentid);

    }

    /**
     * @param flag  方法标志
     * @param contentid  稿件id
     */
    public void requestCommentsList(int flag, String contentid) {
        // Comments use the same null-or-zero-size rule as the issuance log, so an empty comment
        // section always arrives through loadEmpty, never as an empty list.
        BaseObserver<BaseModel<List<CommentsListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<CommentsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CommentsListBean>> o) {
                List<CommentsListBean> beans = o.getData();
                if (beans!=null&&beans.size()>0){
                    baseView.loadSuccess(beans, flag);
                }else {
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
        BaseReq.getInstance().requestCommentsList(baseModelBaseObserver,contentid);

    }


    /**
     * @param flag        方法标志
     * @param contentid   稿件id
     * @param notes       备注
     */
    public void requestAddComments(int flag, String contentid,String notes) {
        // Adding a comment delivers no comment data; requestCommentsList is the call in this class
        // that returns comments.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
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
        BaseReq.getInstance().requestAddComments(baseModelBaseObserver,contentid,notes);

    }

    /**
     * @param flag  方法标志
     * @param contentid  稿件ID
     */
    public void requestNextStepAuditors(int flag, String contentid) {
        // Next-step auditors follow the same empty rule. A list of size 0 triggers loadEmpty(null,
        // flag) and never loadSuccess.
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> o) {
                List<NextStepAuditorsBean> bean = o.getData();
                if (bean!=null&&bean.size()>0){
                    baseView.loadSuccess(bean, flag);
                }else {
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
        BaseReq.getInstance().requestNextStepAuditors(baseModelBaseObserver,contentid);

    }

    /**
     * 是否可发布
     * @param flag 方法标志
     */
    public void requestGetIsIssuanceAkr(int flag){
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // The payload is cast to double, truncated to int, and turned into a String by
                // concatenation. A value of 1.0 reaches the view as "1", and 0.7 becomes "0".
                double  isIssuanceAkr = (double) o.getData();
                baseView.loadSuccess((int) isIssuanceAkr+"", flag);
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
        // The request carries no content id, so the answer depends on nothing passed in from the
        // view.
        BaseReq.getInstance().requestGetIsIssuanceAkr(baseModelBaseObserver);
    }

    /**
     * @param flag         方法标志
     * @param contentid    ID
     */
    public void requestReeditContent(int flag, String contentid) {
        // Re-edit success gives null data, and the view tells it apart only by flag.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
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
        BaseReq.getInstance().requestReeditContent(baseModelBaseObserver, contentid);

    }


    /**
     * @param flag      方法标志
     * @param crontabid 定时任务ID
     */
    public void requestCancelIssuance(int flag, String crontabid) {
        // This action is keyed by crontabid rather than a content id, and the id is forwarded
        // unchanged to requestCancelIssuance.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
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
        BaseReq.getInstance().requestCancelIssuance(baseModelBaseObserver, crontabid);
    }

}
