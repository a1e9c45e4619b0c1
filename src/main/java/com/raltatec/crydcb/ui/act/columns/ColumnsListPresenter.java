/*
 * Fetches column lists for the columns screen and reports each result to the view together with
 * the flag the caller passed. Each of the three requests builds a BaseObserver that sends a
 * non-empty list to loadSuccess, a null or empty list and the empty callback to loadEmpty, and an
 * error to loadFail. They differ only in the BaseReq call used and in whether a state string is
 * sent along. The flag is captured unchanged so the view can tell which request answered.
 */
package com.raltatec.crydcb.ui.act.columns;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.release.ColumnsListBean;

import java.util.List;

public class ColumnsListPresenter extends BasePresenter<ColumnsListView> {
    public ColumnsListPresenter(ColumnsListView baseView) {
        super(baseView);
    }

    /**
     * 获取栏目列表
     *
     * @param flag
     */
    public void requestColumnsList(final int flag) {
        BaseObserver<BaseModel<List<ColumnsListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<ColumnsListBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<ColumnsListBean>> o) {
                List<ColumnsListBean> beans = o.getData();
                // Null and empty data both go to loadEmpty with a null object, so loadSuccess only
                // ever receives a list with at least one bean.
                if (beans != null && beans.size() > 0) {
                    ColumnsListPresenter.this.baseView.loadSuccess(beans, flag);
                } else {
                    ColumnsListPresenter.this.baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel o) {
                // Handles responses the observer classifies as empty before onSuccess is reached,
                // and gives the view the same loadEmpty call as an empty list.
                ColumnsListPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // The error is forwarded only while a view is attached, and the message string
                // becomes the object passed to loadFail.
                if (ColumnsListPresenter.this.baseView != null) {
                    ColumnsListPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        // Starts the request. Results arrive later through the observer above, not as a return
        // value.
        BaseReq.getInstance().requestColumnsList(baseModelBaseObserver);
    }

    /**
     * 获取视频音频栏目列表
     *
     * @param flag
     * @param state
     */
    public void requestColumnsOnDemandList(final int flag, String state) {
        // Handles the result exactly as requestColumnsList does; only the request sent differs.
        BaseObserver<BaseModel<List<ColumnsListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<ColumnsListBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<ColumnsListBean>> o) {
                List<ColumnsListBean> beans = o.getData();
                if (beans != null && beans.size() > 0) {
                    ColumnsListPresenter.this.baseView.loadSuccess(beans, flag);
                } else {
                    ColumnsListPresenter.this.baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel o) {
                ColumnsListPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (ColumnsListPresenter.this.baseView != null) {
                    ColumnsListPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };

        // state is passed through unchanged to the video and audio column request.
        BaseReq.getInstance().requestVideoAudioColumnsList(baseModelBaseObserver, state);
    }


    /**
     * 获取发布栏目列表
     *
     * @param flag
     * @param state
     */
    public void requestGetIssuanceAkrColumnsList(final int flag, String state) {
        BaseObserver<BaseModel<List<ColumnsListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<ColumnsListBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<ColumnsListBean>> o) {
                List<ColumnsListBean> beans = o.getData();
                if (beans != null && beans.size() > 0) {
                    ColumnsListPresenter.this.baseView.loadSuccess(beans, flag);
                } else {
                    ColumnsListPresenter.this.baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel o) {
                ColumnsListPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (ColumnsListPresenter.this.baseView != null) {
                    ColumnsListPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };

        // state is passed through unchanged to the issuance column request, and the result
        // handling matches the other two methods.
        BaseReq.getInstance().requestGetIssuanceAkrColumnsList(baseModelBaseObserver, state);
    }

}
