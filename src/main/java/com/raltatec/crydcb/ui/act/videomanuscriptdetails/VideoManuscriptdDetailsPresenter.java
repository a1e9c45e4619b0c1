/*
 * Issues the manuscript requests of a details screen and relays each outcome to the view. Every
 * public method builds an anonymous BaseObserver tied to baseView, hands it and the arguments to
 * the shared BaseReq instance, and returns at once. The answer arrives later in onSuccess, onEmpty
 * or onError, which call the view's loadSuccess, loadEmpty or loadFail. All requests report
 * through these same three view methods, so each one passes the caller's flag through unchanged,
 * letting the view tell which request a callback belongs to. Only the details request passes data
 * on; the action requests report success with null.
 */
package com.raltatec.crydcb.ui.act.videomanuscriptdetails;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;

/**
 * Declares no fields of its own; the baseView it reports to is the one given to the BasePresenter
 * constructor, so every callback reaches that single view.
 */
public class VideoManuscriptdDetailsPresenter extends BasePresenter<VideoManuscriptdDetailsView> {

    public VideoManuscriptdDetailsPresenter(VideoManuscriptdDetailsView baseView) {
        super(baseView);
    }

    /**
     * 获取稿件详情
     * @param flag
     * @param reportId
     */
    public void requestManuscirptdDetails(final int flag, String reportId) {

        // flag is final so the anonymous observer can still read it when the response arrives,
        // after this method has returned; the observer is also given baseView.
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> observer = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView){
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> model) {

                // The bean from getData is handed over without any checks, so the view receives
                // whatever the response carried.
                ManuscriptdDetailsBean bean=model.getData();

                baseView.loadSuccess(bean,flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> model) {

                // The empty response model is dropped; the view gets null in its place, together
                // with the same flag.
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {

                // If baseView is null the error message is dropped rather than delivered.
                if(baseView!=null) {
                    baseView.loadFail(msg,flag);
                }

            }
        };

        // Starts the request and returns immediately; the result comes only through one of the
        // three callbacks above, never as a return value.
        BaseReq.getInstance().requestManuscirptdDetails(observer,reportId);
    }

    /**
     * 稿件通过
     * @param flag
     * @param contentid
     * @param notes
     */
    public void requestManuscirptdPass(final int flag, String contentid,String notifiedusers, String notes) {

        // Action requests use the raw BaseModel type because the response body is never read; the
        // outcomes map to the view as in the details request, but success carries null.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView){
            @Override
            public void onSuccess(BaseModel model) {

                baseView.loadSuccess(null,flag);

            }

            @Override
            public void onEmpty(BaseModel model) {

                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {

                if(baseView!=null) {
                    baseView.loadFail(msg,flag);
                }

            }
        };

        // contentid, notifiedusers and notes go to BaseReq as given; nothing is checked here, so
        // empty or null values reach the request unchanged.
        BaseReq.getInstance().requestManuscirptdPass(observer,contentid,notifiedusers,notes);
    }

    /**
     * 稿件退回
     * @param flag
     * @param contentid
     * @param notes
     */
    public void requestManuscirptdReturn(final int flag, String contentid,String notes) {

        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView){
            @Override
            public void onSuccess(BaseModel model) {

                baseView.loadSuccess(null,flag);

            }

            @Override
            public void onEmpty(BaseModel model) {

                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {

                if(baseView!=null) {
                    baseView.loadFail(msg,flag);
                }

            }
        };

        // Return sends the content id and notes, but no users to notify, unlike the pass request.
        BaseReq.getInstance().requestManuscirptdReturn(observer,contentid,notes);
    }

    /**
     * 稿件重新分发
     * @param flag
     * @param contentid
     */
    public void requestManuscirptdRedistribution(final int flag, String contentid) {

        // Redistribution, like delete, offline, repeal and recover below, needs only the content
        // id.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView){
            @Override
            public void onSuccess(BaseModel model) {

                baseView.loadSuccess(null,flag);

            }

            @Override
            public void onEmpty(BaseModel model) {

                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {

                if(baseView!=null) {
                    baseView.loadFail(msg,flag);
                }

            }
        };

        BaseReq.getInstance().requestManuscirptdRedistribution(observer,contentid);
    }

    /**
     * 稿件删除
     * @param flag
     * @param contentid
     */
    public void requestManuscirptdDelete(final int flag, String contentid) {

        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView){
            @Override
            public void onSuccess(BaseModel model) {

                baseView.loadSuccess(null,flag);

            }

            @Override
            public void onEmpty(BaseModel model) {

                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {

                if(baseView!=null) {
                    baseView.loadFail(msg,flag);
                }

            }
        };

        // Nothing is reloaded here after a delete; any refresh of the screen depends on how the
        // view handles loadSuccess for this flag.
        BaseReq.getInstance().requestManuscirptdDelete(observer,contentid);
    }

    /**
     * 稿件提交审核
     * @param flag
     * @param contentid
     * @param notifiedusers
     */
    public void requestManuscirptdSubmitReview(final int flag, String contentid,String notifiedusers) {

        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView){
            @Override
            public void onSuccess(BaseModel model) {

                baseView.loadSuccess(null,flag);

            }

            @Override
            public void onEmpty(BaseModel model) {

                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {

                if(baseView!=null) {
                    baseView.loadFail(msg,flag);
                }

            }
        };

        // Submit for review sends notifiedusers but no notes, the reverse of the return request.
        BaseReq.getInstance().requestManuscirptdSubmitReview(observer,contentid,notifiedusers);
    }

    /**
     * 撤稿
     * @param flag
     * @param contentid
     */
    public void requestManuscirptdOffLine(final int flag, String contentid) {

        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView){
            @Override
            public void onSuccess(BaseModel model) {

                baseView.loadSuccess(null,flag);

            }

            @Override
            public void onEmpty(BaseModel model) {

                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {

                if(baseView!=null) {
                    baseView.loadFail(msg,flag);
                }

            }
        };

        BaseReq.getInstance().requestManuscirptdOffLine(observer,contentid);
    }

    /**
     * 转为草稿
     * @param flag
     * @param contentid
     */
    public void requestManuscirptdRepeal(final int flag, String contentid) {

        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView){
            @Override
            public void onSuccess(BaseModel model) {

                baseView.loadSuccess(null,flag);

            }

            @Override
            public void onEmpty(BaseModel model) {

                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {

                if(baseView!=null) {
                    baseView.loadFail(msg,flag);
                }

            }
        };

        BaseReq.getInstance().requestManuscirptdRepeal(observer,contentid);
    }

    /**
     * 恢复
     * @param flag
     * @param contentid
     */
    public void requestManuscirptdRecover(final int flag, String contentid) {

        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView){
            @Override
            public void onSuccess(BaseModel model) {

                baseView.loadSuccess(null,flag);

            }

            @Override
            public void onEmpty(BaseModel model) {

                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {

                if(baseView!=null) {
                    baseView.loadFail(msg,flag);
                }

            }
        };

        // Recover follows the same pattern as offline and repeal: contentid only, null on success,
        // and the flag echoed back.
        BaseReq.getInstance().requestManuscirptdRecover(observer,contentid);
    }
}
