/*
 * Runs the two network calls behind the annotation screen and forwards each outcome to the view,
 * with the caller's flag echoed back so the view can tell the calls apart. Each request builds a
 * BaseObserver bound to baseView and hands it to the shared BaseReq instance; success, empty and
 * error map to loadSuccess, loadEmpty and loadFail.
 */
package com.raltatec.crydcb.ui.act.addcomments;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.CommentsListBean;

import java.util.List;

public class AddCommentsPresenter extends BasePresenter<AddCommentsView> {
    public AddCommentsPresenter(AddCommentsView baseView) {
        super(baseView);
    }

    public void requestAddComments(int flag, String contentid, String notes) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // Passes null data, so the view learns only the flag.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // The error message reaches the view only while baseView is non-null.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestAddComments(baseModelBaseObserver, contentid, notes);
    }

    public void requestCommentsList(int flag, String contentid) {
        BaseObserver<BaseModel<List<CommentsListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<CommentsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CommentsListBean>> o) {
                // Unwraps the list from the response model; the view receives it as a plain Object
                // and casts it back to the list type.
                List<CommentsListBean> beans = o.getData();
                baseView.loadSuccess(beans, flag);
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
        BaseReq.getInstance().requestCommentsList(baseModelBaseObserver, contentid);
    }
}
