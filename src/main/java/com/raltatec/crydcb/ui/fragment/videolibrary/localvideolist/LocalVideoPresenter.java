/*
 * Fetches one page of the local video list for a keyword and reports the outcome to the view,
 * handing back the caller's flag so the view can tell which request answered. A non-empty data
 * list goes to loadSuccess. An empty or null list, and the observer's empty callback, both go to
 * loadEmpty. An error message goes to loadFail.
 */
package com.raltatec.crydcb.ui.fragment.videolibrary.localvideolist;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.videolibrary.LocalVideoListBean;

import java.util.List;

public class LocalVideoPresenter extends BasePresenter<LocalVideoView> {
    public LocalVideoPresenter(LocalVideoView baseView) {
        super(baseView);
    }
    /**
     * currPage and keyword go to the request unchanged; flag is not sent and is only passed back
     * in each view callback.
     */
    public void requestGetVideoList(final int flag, final int currPage, String keyword) {

        BaseObserver<BaseModel<List<LocalVideoListBean>>> observer = new BaseObserver<BaseModel<List<LocalVideoListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<LocalVideoListBean>> videoListBeans) {
                List<LocalVideoListBean> listBeans = videoListBeans.getData();
                if (listBeans != null && listBeans.size() > 0) {
                    baseView.loadSuccess(listBeans, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }

            }

            @Override
            public void onEmpty(BaseModel videoListBeans) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if(baseView != null){
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };

        BaseReq.getInstance()
                .requestGetVideoList(observer, currPage, keyword);

    }
}
