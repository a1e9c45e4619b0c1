/*
 * Turns four server requests into view callbacks. Each public method builds a BaseObserver and
 * hands it to the BaseReq singleton, and that observer maps onSuccess, onEmpty and onError onto
 * the view's loadSuccess, loadEmpty and loadFail. The two list queries share listObserver, so they
 * report results the same way and differ only in the query they send. The caller's flag is
 * captured by each observer rather than stored on the presenter, so several requests can be in
 * flight at once without overwriting one another.
 */
package com.raltatec.crydcb.ui.act.contentlibrary.associatedcontent;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;

import java.util.List;

/**
 * 关联内容列表、稿件库列表、内容搜索权限和绑稿完成任务。列表为空时回调 loadEmpty；
 * 完成任务没有返回数据，成功时回调 loadEmpty。每个回调都带回调用方的 flag。
 */
public class AssociatedContentPresenter extends BasePresenter<AssociatedContentView> {

    public AssociatedContentPresenter(AssociatedContentView baseView) {
        super(baseView);
    }

    /**
     * 关联内容列表（userid 为当前登录人）
     */
    public void requestLinkContentList(final int flag, final int currPage, String userid, String title) {
        // No paging state is kept here; the caller supplies currPage on every call.
        BaseReq.getInstance().requestLinkContentList(listObserver(flag), currPage, userid, title);
    }

    /**
     * 稿件素材库列表
     */
    public void requestContentLibList(final int flag, final int currPage, String contenttype, String title, String issuanceflag,
                                      String author, String editor, String starttime, String endtime, String departmentid) {
        // The filters are forwarded by position, so their order must match
        // BaseReq.requestContentLibList. Swapping two of these Strings would still compile but
        // send the wrong filter.
        BaseReq.getInstance().requestContentLibList(listObserver(flag), currPage, contenttype, title, issuanceflag,
                author, editor, starttime, endtime, departmentid);
    }

    /**
     * 是否开放搜索全部内容的权限，结果（Boolean）回到 loadSuccess
     */
    public void requestGetSearchContentPermission(final int flag) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // Every callback checks baseView first, so a reply that arrives after the view is
                // gone is dropped.
                if (baseView != null) {
                    // Boolean.TRUE.equals is true only for a Boolean true payload. Null, false or
                    // a non-Boolean value such as the string "true" all become false, and no cast
                    // can throw.
                    baseView.loadSuccess(Boolean.TRUE.equals(o.getData()), flag);
                }
            }

            @Override
            public void onEmpty(BaseModel o) {
                // 没有数据按无权限处理，列表仍按本部门加载
                if (baseView != null) {
                    baseView.loadSuccess(false, flag);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetSearchContentPermission(baseObserver);
    }

    /**
     * 绑稿完成任务，contentid 为所选稿件 id（逗号分隔）
     */
    public void requestFinishTask(final int flag, String taskid, String contentid) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                if (baseView != null) {
                    // The object passed is null, so a view handling this flag must not cast or
                    // dereference it.
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel o) {
                if (baseView != null) {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestFinishTask(baseObserver, taskid, contentid);
    }

    /**
     * A new observer per call binds flag by closure, and its generic type lets onSuccess read the
     * list without a cast.
     */
    private BaseObserver<BaseModel<List<AssociatedContentListBean>>> listObserver(final int flag) {
        return new BaseObserver<BaseModel<List<AssociatedContentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AssociatedContentListBean>> o) {
                if (baseView == null) {
                    return;
                }
                List<AssociatedContentListBean> beans = o.getData();
                // Null and empty data both go to loadEmpty, so loadSuccess always gets at least
                // one bean. For example, data [] gives loadEmpty(null, flag), and data [a, b]
                // gives loadSuccess([a, b], flag).
                if (beans != null && beans.size() > 0) {
                    baseView.loadSuccess(beans, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<AssociatedContentListBean>> o) {
                if (baseView != null) {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
    }
}
