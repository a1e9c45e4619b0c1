/*
 * Fetches the organisation list through BaseReq and reports the outcome to the view, passing the
 * caller's flag back unchanged so the view can tell requests apart. A non-empty list goes to
 * loadSuccess; null or empty data and the observer's onEmpty both go to loadEmpty, and errors go
 * to loadFail with the message.
 */
package com.raltatec.crydcb.ui.act.department;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.release.ColumnsListBean;

import java.util.List;

public class DepartmentListPresenter extends BasePresenter<DepartmentListView>{
    public DepartmentListPresenter(DepartmentListView baseView) {
        super(baseView);
    }
    public void requestGetOrganizeList(final int flag) {
        BaseObserver<BaseModel<List<ColumnsListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<ColumnsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ColumnsListBean>> o) {
                List<ColumnsListBean> columnsListBeans=o.getData();
                if(columnsListBeans!=null&&columnsListBeans.size()>0){
                    baseView.loadSuccess(columnsListBeans, flag);
                }else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Only this callback guards against a null view; the error message becomes
                // loadFail's first argument.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetOrganizeList(baseModelBaseObserver);
    }
}
