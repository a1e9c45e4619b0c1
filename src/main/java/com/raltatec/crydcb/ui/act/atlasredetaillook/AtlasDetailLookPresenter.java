/*
 * Runs the network requests for a manuscript detail screen. It fetches details, issuance records,
 * comments, next-step auditors and one numeric value, and it sends actions such as pass, return,
 * delete, offline, repeal, recover, re-edit and cancel issuance. Every method does the same two
 * things: it wraps three callbacks in a BaseObserver bound to the view, then hands that observer
 * and the arguments to the BaseReq singleton. Replies come back through the view's shared
 * loadSuccess, loadEmpty and loadFail methods, each tagged with the caller's flag. The flag is the
 * only thing that tells the view which request a reply belongs to.
 */
package com.raltatec.crydcb.ui.act.atlasredetaillook;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.CommentsListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.issuancerecord.IssuanceRecordBean;

import java.util.List;

public class AtlasDetailLookPresenter extends BasePresenter<AtlasDetailLookView> {

    /**
     * Hands the view to BasePresenter; every callback below reports through the inherited
     * baseView.
     */
    public AtlasDetailLookPresenter(AtlasDetailLookView baseView) {
        super(baseView);
    }

    /**
     * Fetches one manuscript's details by reportId. The flag is declared final so the anonymous
     * observer can pass it back in each callback.
     */
    public void requestManuscirptdDetails(final int flag,String reportId) {
        // The observer is bound to baseView when it is built. Its onSuccess, onEmpty and onError
        // are the three outcomes that every method here forwards to the view.
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> o) {
                // The data goes to the view without a null check, so a response without data
                // reaches loadSuccess as null.
                ManuscriptdDetailsBean bean = o.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> o) {
                // An empty response gives the view no data; only the flag tells it which request
                // ended.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // The view is called only while baseView is non-null, so a failure that arrives
                // while it is null is dropped without notice.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // The request starts here, after the observer is built; the callbacks run later, when
        // BaseReq reports the outcome.
        BaseReq.getInstance().requestManuscirptdDetails(baseModelBaseObserver,reportId);
    }

    /**
     * Works like the two-argument version, with isneedid passed to BaseReq unchanged. The
     * callbacks are identical, so a view can handle both under one flag.
     */
    public void requestManuscirptdDetails(final int flag,String reportId,boolean isneedid) {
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
        BaseReq.getInstance().requestManuscirptdDetails(baseModelBaseObserver,reportId,isneedid);
    }


    /**
     * Sends a pass action with the users to notify and the notes. Success reports null data, so
     * the view learns of success only through the flag.
     */
    public void requestManuscirptdPass(final int flag,String contentid,String notifiedusers,String notes) {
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
        // notifiedusers and notes are passed on as given; nothing here checks them for null or
        // empty strings.
        BaseReq.getInstance().requestManuscirptdPass(baseModelBaseObserver,contentid,notifiedusers,notes);
    }

    /**
     * Sends a return action with notes. As in the other action methods, the response body is
     * dropped and loadSuccess receives null.
     */
    public void requestManuscirptdReturn(final int flag,String contentid,String notes) {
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
     * Requests redistribution of the content, with the same null-data success path as the other
     * actions.
     */
    public void requestManuscirptdRedistribution(final int flag,String contentid) {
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
        BaseReq.getInstance().requestManuscirptdRedistribution(baseModelBaseObserver,contentid);
    }
    /**
     * Asks BaseReq to delete the content by id; success carries no data.
     */
    public void requestManuscirptdDelete(final int flag,String contentid) {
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
        BaseReq.getInstance().requestManuscirptdDelete(baseModelBaseObserver,contentid);
    }
    /**
     * Submits the content for review with the users to notify; the view is told the result through
     * the flag only.
     */
    public void requestManuscirptdSubmitReview(final int flag,String contentid,String notifiedusers) {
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
     * Takes the content offline; onSuccess ignores the response model.
     */
    public void requestManuscirptdOffLine(final int flag,String contentid) {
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
     * Repeals the content; the outcome is signalled by the flag, with null data.
     */
    public void requestManuscirptdRepeal(final int flag,String contentid) {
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
     * Recovers the content, with the same null-data callbacks as the other actions.
     */
    public void requestManuscirptdRecover(final int flag,String contentid) {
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







    //获取发布记录




    public void requestIssuanceLogList(final int flag,String contentid) {
       // Fetches the issuance records for the content. onSuccess screens the list, so under this
       // flag loadSuccess receives only a non-empty list.
       BaseObserver<BaseModel<List<IssuanceRecordBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<IssuanceRecordBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<IssuanceRecordBean>> o) {
                // getData returns the list already typed by the observer's generic, so no cast is
                // needed here, unlike in the numeric request below.
                List<IssuanceRecordBean>  beans=o.getData();
                // Null and empty lists both go to loadEmpty. For example, data [] gives
                // loadEmpty(null, flag) rather than loadSuccess with an empty list.
                if(beans!=null&&beans.size()>0){
                    baseView.loadSuccess(beans, flag);
                }else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel o) {
                // A response that the observer has already classed as empty reaches the same
                // loadEmpty call as an empty list in onSuccess.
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



    //获取评论列表
    public void requestCommentsList(final int flag,String contentid) {
        // Fetches the comments, screening the list for emptiness in the same way as the issuance
        // records.
        BaseObserver<BaseModel<List<CommentsListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<CommentsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CommentsListBean>> o) {
                List<CommentsListBean>  beans=o.getData();
                // A list with one comment goes to loadSuccess; a null or zero-length list goes to
                // loadEmpty.
                if(beans!=null&&beans.size()>0){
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

    //添加评论
    public void requestAddComments(final int flag,String contentid,String notes) {
        // Posts the notes as a comment on the content. The new comment is not returned here; the
        // view receives null on success.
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

    //获取审核人列表
    public void requestNextStepAuditors(final int flag,String contentid) {
        // Fetches the candidate auditors for the next step; only a non-empty list reaches
        // loadSuccess.
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> o) {
                List<NextStepAuditorsBean> bean=o.getData();
                if(bean!=null&&bean.size()>0){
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


    //返回的数值转为整数字符串后回传
    public void requestGetIsIssuanceAkr(final int flag) {
        // Fetches a single number without arguments and hands it to the view as an integer string.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // The raw model's data is cast to double, which unboxes it, so the data must be a
                // Double or the cast throws ClassCastException.
                double isIssuanceAkr= (double) o.getData();
                // Casting to int truncates toward zero, so 1.0 becomes "1" and 2.9 becomes "2".
                // String concatenation then turns the int into text for the view.
                baseView.loadSuccess(""+(int)isIssuanceAkr, flag);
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
        BaseReq.getInstance().requestGetIsIssuanceAkr(baseModelBaseObserver);
    }

    /**
     * Asks for the content to be reopened for editing; success reports null data under the flag.
     */
    public void requestReeditContent(final int flag,String contentid) {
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
        BaseReq.getInstance().requestReeditContent(baseModelBaseObserver,contentid);
    }


    /**
     * Cancels an issuance by crontabid, unlike the other actions, which take a contentid; its
     * callbacks match theirs.
     */
    public void requestCancelIssuance(final int flag,String crontabid) {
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
        BaseReq.getInstance().requestCancelIssuance(baseModelBaseObserver,crontabid);
    }


}
