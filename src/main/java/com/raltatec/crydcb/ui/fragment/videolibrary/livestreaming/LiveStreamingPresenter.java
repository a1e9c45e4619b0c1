/*
 * Sends the live-list and live-address requests through BaseReq and turns each reply into one call
 * on the view. It passes back the flag the caller gave, so the view can tell the replies apart. A
 * list reply with null or empty data is reported as empty rather than as success, so loadSuccess
 * for a list always receives at least one item.
 */
package com.raltatec.crydcb.ui.fragment.videolibrary.livestreaming;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.videolibrary.LiveStreamingListBean;

import java.util.List;

public class LiveStreamingPresenter extends BasePresenter<LiveStreamingView> {


    public LiveStreamingPresenter(LiveStreamingView baseView) {
        super(baseView);
    }


    /**
     * currPage, status and likestr go to BaseReq unchanged. The flag is only captured by the
     * observer and handed back in its callbacks.
     */
    public void requestLiveList(final int flag, int currPage, String status, String likestr) {
        BaseObserver<BaseModel<List<LiveStreamingListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<LiveStreamingListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<LiveStreamingListBean>> o) {
                List<LiveStreamingListBean> beans = o.getData();
                if (beans != null && beans.size() > 0)
                    baseView.loadSuccess(beans, flag);
                else
                    baseView.loadEmpty(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.loadFail(msg, flag);
            }
        };

        BaseReq.getInstance().requestLiveList(baseModelBaseObserver, currPage, status, likestr);
    }


    /**
     * The second argument goes to BaseReq as is, and LiveStreamingFragment passes an item id here.
     * The success data is cast to String and passed to loadSuccess without a null or empty check.
     */
    public void requestGetLiveAddress(final int flag, String title) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                String beans = (String) o.getData();
                    baseView.loadSuccess(beans, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.loadFail(msg, flag);
            }
        };

        BaseReq.getInstance().requestGetLiveAddress(baseModelBaseObserver,title);

    }

}
