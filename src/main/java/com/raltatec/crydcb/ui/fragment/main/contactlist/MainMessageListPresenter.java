/*
 * Fetches the IM user list through the BaseReq singleton and reports the outcome to the view,
 * passing back the caller's flag so the view can tell its requests apart.
 */
package com.raltatec.crydcb.ui.fragment.main.contactlist;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.im.IMUsersBean;

import java.util.List;

public class MainMessageListPresenter extends BasePresenter<MainMessageListView>{
    public MainMessageListPresenter(MainMessageListView baseView) {
        super(baseView);
    }

    public void requestGetIMUsers(final int flag){
        BaseObserver<BaseModel<List<IMUsersBean>>> baseObserver =new BaseObserver<BaseModel<List<IMUsersBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<IMUsersBean>> response) {
                List<IMUsersBean> beans = response.getData();
                // A null or empty data list goes to loadEmpty just as onEmpty does, so loadSuccess
                // from this presenter receives at least one user.
                if (beans != null && beans.size() > 0) {
                    baseView.loadSuccess(beans, flag);
                }else
                    baseView.loadEmpty(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Errors are dropped when there is no view to report to.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetIMUsers(baseObserver);
    }
}
