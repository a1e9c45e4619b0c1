/*
 * Presenter for a topic details screen. Each request method builds a BaseObserver bound to the
 * view and hands it, with the topic id and any text, to the BaseReq singleton. The response is
 * routed to the view's loadSuccess, loadEmpty or loadFail, with the caller's flag passed back
 * unchanged so one view can tell which action finished. Only the details request returns data; the
 * other actions pass null on success. A separate method asks for storage and location permissions
 * and reports the result through the view's permission callbacks.
 */
package com.raltatec.crydcb.ui.act.newstopics.topicdetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.newstopics.TopicDetailsBean;

public class TopicDetailsPresenter extends BasePresenter<TopicDetailsView> {

    /**
     * The view is handed to BasePresenter, and every callback below reaches it through the
     * inherited baseView field.
     */
    public TopicDetailsPresenter(TopicDetailsView baseView) {
        super(baseView);
    }

    /**
     * The flag is not read here; each callback captures it and returns it to the view as it came
     * in.
     */
    public void requestTopicDetails(int flag,String topic_id){
        BaseObserver<BaseModel<TopicDetailsBean>> baseObserver = new BaseObserver<BaseModel<TopicDetailsBean>>(baseView){
            @Override
            public void onSuccess(BaseModel<TopicDetailsBean> o) {
                TopicDetailsBean bean = o.getData();
                // The data is forwarded exactly as the response holds it, with no check or copy.
                TopicDetailsPresenter.this.baseView.loadSuccess(bean,flag);
            }

            @Override
            public void onEmpty(BaseModel<TopicDetailsBean> o) {
                TopicDetailsPresenter.this.baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                // Of the three callbacks, only the error path tests the view for null before
                // calling it.
                if (TopicDetailsPresenter.this.baseView != null){
                    TopicDetailsPresenter.this.baseView.loadFail(msg,flag);
                }
            }
        };
        // Nothing is returned from this method, so results reach the view only through the
        // observer's callbacks.
        BaseReq.getInstance().requestTopicDetails(baseObserver,topic_id);
    }

    /**
     * A successful delete carries no payload, so the view gets null together with the flag.
     */
    public void requestDeleteTopic(int flag,String topic_id){
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView){
            @Override
            public void onSuccess(BaseModel o) {
                TopicDetailsPresenter.this.baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                TopicDetailsPresenter.this.baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (TopicDetailsPresenter.this.baseView != null){
                    TopicDetailsPresenter.this.baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestDeleteTopic(baseObserver,topic_id);
    }

    /**
     * The comment text is sent along with the id, and success reports null to the view, as the
     * other actions do.
     */
    public void requestReturnTopic(int flag,String topic_id,String comment){
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView){
            @Override
            public void onSuccess(BaseModel o) {
                TopicDetailsPresenter.this.baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                TopicDetailsPresenter.this.baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (TopicDetailsPresenter.this.baseView != null){
                    TopicDetailsPresenter.this.baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestReturnTopic(baseObserver,topic_id,comment);
    }

    /**
     * The id string is forwarded as given, with no splitting or checking here.
     */
    public void requestRecoverTopic(int flag,String topic_ids){
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView){
            @Override
            public void onSuccess(BaseModel o) {
                TopicDetailsPresenter.this.baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                TopicDetailsPresenter.this.baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (TopicDetailsPresenter.this.baseView != null){
                    TopicDetailsPresenter.this.baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestRecoverTopic(baseObserver,topic_ids);
    }

    /**
     * The callbacks follow the same success, empty and fail routing as the other single-topic
     * actions.
     */
    public void requestAddToSeletct(int flag,String topic_id){
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView){
            @Override
            public void onSuccess(BaseModel o) {
                TopicDetailsPresenter.this.baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                TopicDetailsPresenter.this.baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (TopicDetailsPresenter.this.baseView != null){
                    TopicDetailsPresenter.this.baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestAddToSeletct(baseObserver,topic_id);
    }

    /**
     * The notes text is forwarded with the id, and its result arrives through the same three
     * callbacks.
     */
    public void requestReportTitleNotes(int flag,String topic_id,String notes){
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView){
            @Override
            public void onSuccess(BaseModel o) {
                TopicDetailsPresenter.this.baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                TopicDetailsPresenter.this.baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (TopicDetailsPresenter.this.baseView != null){
                    TopicDetailsPresenter.this.baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestReportTitleNotes(baseObserver,topic_id,notes);
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is dropped, so the
     * subscription is never cancelled here. RxPermissions emits true only when all three
     * permissions are granted.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity act){
        // Held in an array so the callback can release it once granted
        RxPermissions[] rxPermissions = {new RxPermissions(act)};
        rxPermissions[0]
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // Both permission callbacks receive the fixed flag 1, whether the request
                        // is granted or refused.
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        // On refusal the array keeps its RxPermissions reference.
                        baseView.dealRefusePermission(1);
                    }
                });
    }

}
