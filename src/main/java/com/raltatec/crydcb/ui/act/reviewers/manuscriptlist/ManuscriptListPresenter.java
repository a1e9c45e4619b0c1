/*
 * Turns three server calls into view callbacks. Each method builds a BaseObserver bound to the
 * view, hands it to the BaseReq singleton, and the observer answers through loadSuccess, loadEmpty
 * or loadFail, tagged with the caller's flag so one view can tell the replies apart. The
 * manuscript list call passes the returned beans to the view. The finish-task call reports only
 * the outcome. The menu call stores the returned menu list in LoginContext before reporting
 * success. No state is kept in the presenter between calls.
 */
package com.raltatec.crydcb.ui.act.reviewers.manuscriptlist;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;
import com.raltatec.crydcb.cache.LoginContext;

import java.util.List;

public class ManuscriptListPresenter extends BasePresenter<ManuscriptListView> {

    public ManuscriptListPresenter(ManuscriptListView baseView) {
        super(baseView);
    }

    /**
     * 请求服务端数据列表
     * @param flag
     * @param currPage
     * @param title
     * @param status
     */
    public void requestManuscirptdPendingReviewList(final int flag, int currPage,String title,String status) {
        // A new observer is built for each request and captures its own flag, so overlapping
        // requests still answer with the flag they were started with.
        BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<AssociatedContentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AssociatedContentListBean>> o) {
                List<AssociatedContentListBean> beans=o.getData();
                // A null or zero-size data list is handled like an empty reply, so loadSuccess
                // never receives an empty list; for example, data of [] ends in loadEmpty(null,
                // flag).
                if(beans!=null&&beans.size()>0) {
                    baseView.loadSuccess(beans, flag);
                }else{
                    baseView.loadEmpty(null, flag);
                }
            }
            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // The error text from the observer is passed on as the object argument of
                // loadFail.
                if (baseView!=null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestManuscirptdPendingReviewList(baseModelBaseObserver,currPage,title,status);
    }

    /**
     * 请求完成任务
     * @param flag
     * @param taskid
     * @param contentId
     */
    public void requestFinishTask(final int flag,String taskid,String contentId) {
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // The reply body is not read, and success is reported with a null object, so the
                // view can only branch on flag.
                baseView.loadSuccess(null, flag);
            }
            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }
            @Override
            public void onError(String msg) {
                if (baseView!=null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestFinishTask(baseModelBaseObserver,taskid,contentId);
    }

    public void requestFunctionalAuthority(final int flag,String parentid) {
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> o) {
                List<AppMenuBean> bean = o.getData();
                // The menu list is put in LoginContext before the view is told, so code that reads
                // that value from loadSuccess sees the new list; the data is passed on without a
                // null or size check.
                LoginContext.setAppGjMenuBean(bean);
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> o) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null)
                    baseView.loadFail(msg,1);
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver,parentid);
    }
}
