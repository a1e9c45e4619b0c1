/*
 * Issues the two requests the manuscript live list needs and maps each observer outcome onto the
 * view's loadSuccess, loadEmpty or loadFail. The caller's flag is echoed unchanged, so the
 * activity can tell a list page (flag 1) from a live-address lookup (flag 2). Each request builds
 * a fresh observer and hands it to the shared BaseReq instance.
 */
package com.raltatec.crydcb.ui.act.live.manuscriptslive;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;

import java.util.List;

public class ManuscriptLiveListPresenter extends BasePresenter<ManuscriptLiveListView> {

    public ManuscriptLiveListPresenter(ManuscriptLiveListView baseView) {
        super(baseView);
    }

    public void requestManuscirptdLiveList(int flag, int currPage, String title) {

        BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<AssociatedContentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AssociatedContentListBean>> o) {
                List<AssociatedContentListBean> beans = o.getData();
                // A null or zero-size list is reported as empty, the same as onEmpty, so
                // loadSuccess always gets at least one row.
                if (beans != null && beans.size() > 0) {
                    baseView.loadSuccess(beans, flag);
                } else {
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
                    // The error message string is the payload the activity's loadFail receives.
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdLiveList(baseModelBaseObserver, currPage, title);
    }

    public void requestGetLiveAddress(int flag, String title) {

        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // The data is cast to String with no length check, so whatever string the server
                // returns reaches loadSuccess.
                String liveAddress = (String) o.getData();
                baseView.loadSuccess(liveAddress, flag);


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
        // Here title is the stream name from the list row, not the search text.
        BaseReq.getInstance().requestGetLiveAddress(baseModelBaseObserver, title);
    }
}
