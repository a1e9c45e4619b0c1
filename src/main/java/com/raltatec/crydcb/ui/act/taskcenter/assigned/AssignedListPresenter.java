/*
 * Fetches the organization's user list through BaseReq, filtered by an optional real-name string,
 * and reports the outcome to the view under the caller's flag. A successful reply with no beans is
 * reported the same way as an empty reply.
 */
package com.raltatec.crydcb.ui.act.taskcenter.assigned;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.taskcenter.UserListBean;

import java.util.List;

public class AssignedListPresenter extends BasePresenter<AssignedListView> {

    public AssignedListPresenter(AssignedListView baseView) {
        super(baseView);
    }

    public void requestUserList(int flag, String userRealname) {
        BaseObserver<BaseModel<List<UserListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<UserListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<UserListBean>> model) {
                List<UserListBean> beans = model.getData();
                // A null or empty list goes to loadEmpty, so loadSuccess always receives at least
                // one bean.
                if (beans != null && beans.size() > 0) {
                    baseView.loadSuccess(beans, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // onError reports nothing when baseView is null.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetOrganizeUserList(baseModelBaseObserver, userRealname);
    }
}
