/*
 * Sends the network requests for a manuscript detail screen and turns their replies into view
 * calls. Every public method builds an anonymous BaseObserver bound to the inherited baseView,
 * then passes it, with the method's own arguments, to the matching call on the BaseReq singleton.
 * The observer's callbacks report to the view through loadSuccess, loadEmpty or loadFail, each
 * carrying the caller's int flag unchanged, so the view can tell which request a reply belongs to.
 * The presenter keeps no state of its own besides baseView, and no request here needs another to
 * have run first.
 */
package com.raltatec.crydcb.ui.act.imagetextdetaillook;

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
 * Every reply from every request below lands in the same three view methods, so the flag chosen by
 * the caller is the only thing that tells, for example, a details load apart from a delete
 * finishing.
 */
public class ImageTextDetailLookPresenter extends BasePresenter<ImageTextDetailLookView> {

    /**
     * The view handed to BasePresenter is the baseView that each observer is constructed with and
     * that each callback reports to.
     */
    public ImageTextDetailLookPresenter(ImageTextDetailLookView baseView) {
        super(baseView); }

    /**
     * Loads a manuscript's details by report id. On success the bean from getData is passed to the
     * view without any null check; an empty reply sends null in its place.
     */
    public void requestManuscirptdDetails(final int flag, String reportId){

        BaseObserver<BaseModel<ManuscriptdDetailsBean>> manuscirptdDetailsBeanBaseObserver = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> manuscirptdDetailsBeanBaseModel) {
                ManuscriptdDetailsBean bean=manuscirptdDetailsBeanBaseModel.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> manuscirptdDetailsBeanBaseModel) {
                // The empty reply's body is discarded, so the view only learns that the request
                // with this flag came back empty.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // The failure path checks the view reference before use, so an error arriving
                // while no view is held is dropped instead of delivered.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // Nothing is returned to the caller; the result reaches the view only through the observer
        // built above.
        BaseReq.getInstance().requestManuscirptdDetails(manuscirptdDetailsBeanBaseObserver,reportId);
    }

    /**
     * Same flow as the two-argument overload. The only difference is isneedid, which is forwarded
     * untouched to the matching BaseReq overload, so a change to how replies are handled has to be
     * made in both copies.
     */
    public void requestManuscirptdDetails(final int flag, String reportId, boolean isneedid){

        BaseObserver<BaseModel<ManuscriptdDetailsBean>> manuscirptdDetailsBeanBaseObserver = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> manuscirptdDetailsBeanBaseModel) {
                ManuscriptdDetailsBean bean=manuscirptdDetailsBeanBaseModel.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> manuscirptdDetailsBeanBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdDetails(manuscirptdDetailsBeanBaseObserver,reportId,isneedid);
    }

    /**
     * Sends a pass decision for one content item, together with the users to notify and a note.
     * The response body is never read: success reaches the view as loadSuccess(null, flag), so the
     * flag alone tells the view which action went through.
     */
    public void requestManuscirptdPass(final int flag,
                                       String contentid,
                                       String notifiedusers,
                                       String notes) {
        // The raw BaseModel type is used because no payload is read. The same observer shape
        // recurs in each action request below.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdPass(baseObserver,
                contentid,
                notifiedusers,
                notes);
    }

    /**
     * Sends a return decision with a note for one content item. It reports to the view exactly as
     * requestManuscirptdPass does, with a null payload on success.
     */
    public void requestManuscirptdReturn(final int flag,
                                       String contentid,
                                       String notes) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdReturn(baseObserver,
                contentid,
                notes);
    }

    /**
     * Asks for one content item to be redistributed. Only the content id is sent, and success
     * carries no data back to the view.
     */
    public void requestManuscirptdRedistribution(final int flag,
                                       String contentid) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRedistribution(baseObserver,
                contentid);
    }

    /**
     * Requests deletion of one content item. The view gets loadSuccess(null, flag) when it
     * succeeds; it is left to the view to refresh or leave the screen.
     */
    public void requestManuscirptdDelete(final int flag,
                                       String contentid) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdDelete(baseObserver,
                contentid);
    }

    /**
     * Submits one content item for review along with the users to notify. The notifiedusers string
     * is forwarded as given, with no formatting here.
     */
    public void requestManuscirptdSubmitReview(final int flag,
                                             String contentid,
                                               String notifiedusers
                                       ) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdSubmitReview(baseObserver,
                contentid,
                notifiedusers);
    }

    /**
     * Requests that one content item be taken offline. Replies reach the view the same way as the
     * other action requests.
     */
    public void requestManuscirptdOffLine(final int flag,
                                             String contentid
    ) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdOffLine(baseObserver,
                contentid);
    }

    /**
     * Requests a repeal for one content item, sending only its id. The outcome is reported by flag
     * alone.
     */
    public void requestManuscirptdRepeal(final int flag,
                                          String contentid
    ) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRepeal(baseObserver,
                contentid);
    }

    /**
     * Requests recovery of one content item. The reply body is ignored, like every other action
     * request.
     */
    public void requestManuscirptdRecover(final int flag,
                                         String contentid
    ) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRecover(baseObserver,
                contentid);
    }

    /**
     * Fetches the issuance records of one content item. A successful reply whose list is null or
     * has no elements goes to loadEmpty, not loadSuccess, so the view only ever gets a non-empty
     * list from this request. For example, a reply holding [] takes the same path as an explicit
     * empty reply.
     */
    public void requestIssuanceLogList(final int flag,String contentid){
        BaseObserver<BaseModel<List<IssuanceRecordBean>>> listBaseModelBaseObserver = new BaseObserver<BaseModel<List<IssuanceRecordBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<IssuanceRecordBean>> listBaseModel) {
                List<IssuanceRecordBean> beans=listBaseModel.getData();
                // The null test comes first, and the short-circuit || means size() is never called
                // on null. The check size() <= 0 behaves as isEmpty().
                if(null==beans||beans.size()<=0){
                    baseView.loadEmpty(null, flag);
                }else{
                    baseView.loadSuccess(beans, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<IssuanceRecordBean>> listBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestIssuanceLogList(listBaseModelBaseObserver,contentid);
    }

    /**
     * Fetches the comments on one content item. It uses the same rule as the issuance log: a null
     * or empty list in a successful reply is reported as empty.
     */
    public void requestCommentsList(final int flag,String contentid){
        BaseObserver<BaseModel<List<CommentsListBean>>> listBaseModelBaseObserver = new BaseObserver<BaseModel<List<CommentsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CommentsListBean>> listBaseModel) {
                // This list object is passed straight to the view when it has elements.
                List<CommentsListBean> beans=listBaseModel.getData();
                if(null==beans||beans.size()<=0){
                    baseView.loadEmpty(null, flag);
                }else{
                    baseView.loadSuccess(beans, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<CommentsListBean>> listBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCommentsList(listBaseModelBaseObserver,contentid);
    }

    /**
     * Posts a note as a comment on one content item. Success carries no data back. After it
     * succeeds, the view has to call requestCommentsList again itself to see the new comment.
     */
    public void requestAddComments(final int flag,String contentid,String notes) {

        BaseObserver<BaseModel> voidBaseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel voidBaseModel) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel voidBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestAddComments(voidBaseModelBaseObserver,contentid,notes);
    }

    /**
     * Fetches the candidates for the next step of review on one content item. A null or empty list
     * is reported through loadEmpty, so a loadSuccess for this flag always holds at least one
     * entry.
     */
    public void requestNextStepAuditors(final int flag,String contentid){
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> listBaseModelBaseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> listBaseModel) {
                List<NextStepAuditorsBean> bean=listBaseModel.getData();
                if(null==bean||bean.size()<=0){
                    baseView.loadEmpty(null, flag);
                }else{
                    baseView.loadSuccess(bean, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<NextStepAuditorsBean>> listBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(listBaseModelBaseObserver,contentid);
    }

    /**
     * Requests a single numeric value with no arguments and hands it to the view as a String.
     */
    public void requestGetIsIssuanceAkr(final int flag){
        BaseObserver<BaseModel> integerBaseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The payload must be a non-null Double: otherwise the cast fails with
                // ClassCastException, or unboxing fails with NullPointerException.
                double isIssuanceAkr=(Double) baseModel.getData();
                // The (int) cast truncates toward zero before concatenation, so the view gets a
                // string with no decimal point. For example, 1.0 becomes "1" and 2.7 becomes "2".
                baseView.loadSuccess(""+(int) isIssuanceAkr, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetIsIssuanceAkr(integerBaseModelBaseObserver);
    }

    /**
     * Asks for one content item to be re-edited. Only the content id is sent, and success passes
     * null to the view.
     */
    public void requestReeditContent(final int flag,String contentid) {
        BaseObserver<BaseModel> voidBaseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestReeditContent(voidBaseModelBaseObserver,contentid);
    }

    /**
     * flag is not declared final but is never reassigned, so the anonymous observer may capture it
     * as effectively final; assigning to it anywhere in this method would stop the code compiling.
     * This request takes a crontabid rather than a content id.
     */
    public void requestCancelIssuance(int flag,String crontabid) {
        BaseObserver<BaseModel> voidBaseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // The crontabid is forwarded unchanged as the only request argument.
        BaseReq.getInstance().requestCancelIssuance(voidBaseModelBaseObserver,crontabid);
    }
}
