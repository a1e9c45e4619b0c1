/*
 * Presenter for the reporter screen that sends a create-live request and passes the outcome back
 * to the view. Each callback is tagged with the caller's flag, so a view can tell this request's
 * results from its other requests.
 */
package com.raltatec.crydcb.ui.fragment.main.reporter;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.creatlive.CreatLiveBean;
import com.raltatec.crydcb.utils.TimeUtils;

public class ReporterPresenter extends BasePresenter<ReporterView> {
    public ReporterPresenter(ReporterView baseView) {
        super(baseView);
    }

    /**
     * 创建直播
     *
     * @param flag
     * @param type
     */
    public void requestCreatLive(final int flag, String type) {
        // The observer maps the three outcomes to view callbacks: success passes the CreatLiveBean
        // from the response data, empty passes null, and error passes the message text.
        BaseObserver<BaseModel<CreatLiveBean>> baseModelBaseObserver = new BaseObserver<BaseModel<CreatLiveBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CreatLiveBean> baseModel) {
                CreatLiveBean bean = baseModel.getData();
                baseView.loadSuccess(bean, flag);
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
        // The first argument joins a fixed prefix with the value of TimeUtils.getTime(), the next
        // two are empty strings, and the caller's type goes last.
        BaseReq.getInstance().requestCreatLive(baseModelBaseObserver,"wskj"+ TimeUtils.getTime(),"","",type);
    }
}
