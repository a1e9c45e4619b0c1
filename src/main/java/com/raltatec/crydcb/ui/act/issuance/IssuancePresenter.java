/*
 * Turns publishing and lookup calls from the view into network requests and routes their outcome
 * back to it. Each method builds a BaseObserver whose onSuccess, onEmpty and onError call the
 * view's loadSuccess, loadEmpty and loadFail, then hands that observer and the request fields to
 * the BaseReq singleton. Success and empty results carry the caller's flag so the view can tell
 * requests apart, while every error is reported with flag 1. The three publishing calls pass no
 * data on success; the lookups pass data only when there is some and otherwise report loadEmpty.
 */
package com.raltatec.crydcb.ui.act.issuance;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.issuancerecord.WeChatWeiBoListBean;
import com.raltatec.crydcb.bean.release.IssuanceColumnsListBean;

import java.util.List;

public class IssuancePresenter extends BasePresenter<IssuanceView> {


    /**
     * The view given here is the one all callbacks below report to.
     */
    public IssuancePresenter(IssuanceView baseView) {
        super(baseView);
    }

    /**
     * 1. 内容发布
     *
     * @param flag              1
     * @param contentid         上传列表中item 内容的id
     * @param columns           栏目多个逗号分隔
     * @param platform          平台
     * @param enable_Ontime_Online            enable_Ontime_Online 是否定时上线 1是
     * @param ontime_Online     定时上线时间
     * @param allowComment      判断是否允许评论  true 为允许  false 为 不允许
     * @param crontabid         crontabId  定时任务id
     */
    public void requestIssuanceContent(final int flag, String contentid, String columns, String platform, String enable_Ontime_Online, final String ontime_Online, String allowComment, String crontabid) {
        // The response body is not read: success reports null data with the caller's flag.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Only the error path checks the view for null, and the failure message is passed
                // on with flag 1 whatever flag the caller gave.
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        // columns is a comma-separated id string, as the activity builds it; the other values are
        // sent as given.
        BaseReq.getInstance().requestIssuanceContent(baseObserver,contentid,columns,platform,enable_Ontime_Online,ontime_Online,allowComment,crontabid);
    }

    /**
     * 1. 微信内容发布
     *
     * @param flag              1
     * @param cid         上传列表中item 内容的id
     * @param showCoverPic           是否显示封面
     * @param openComment          是否开启评论
     * @param onlyFansCanComment        是否只有粉丝能评论
     * @param targetWechats      微信列表
     * @param previewWechat      预览微信列表
     * @param isPreview         是否预览
     */
    public void requestIssuanceContentWeChat(final int flag, String cid, String showCoverPic, String openComment, String onlyFansCanComment, String targetWechats, String previewWechat, String isPreview) {
        // Publishes to WeChat targets, with the same callback routing as the plain publish call.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestIssuanceContentWeChat(baseObserver,cid,showCoverPic,openComment,onlyFansCanComment,targetWechats,previewWechat,isPreview);
    }

    /**
     * 1. 微博内容发布
     *
     * @param flag              1
     * @param cid         上传列表中item 内容的id
     * @param targetWeibo           微博账号信息
     * @param summary          摘要
     * @param text      微博内容信息
     */
    public void requestIssuanceContentMicroBlog(final int flag, String cid, String targetWeibo, String summary, String text) {
        // Weibo publishing differs only in its fields: results reach the view with the caller's
        // flag, and failures with flag 1.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestIssuanceContentMicroBlog(baseObserver,cid,targetWeibo,summary,text);
    }

    /**
     * 1. 获取微信列表
     */
    public void requestGetWeChatList(final int flag) {
        BaseObserver<BaseModel<List<WeChatWeiBoListBean>>> baseObserver = new BaseObserver<BaseModel<List<WeChatWeiBoListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<WeChatWeiBoListBean>> o) {
                List<WeChatWeiBoListBean> listBeans = o.getData();
                // A null or empty account list counts as empty, so loadSuccess only ever receives
                // a non-empty list.
                if (listBeans != null && listBeans.size() > 0) {
                    baseView.loadSuccess(listBeans,flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<WeChatWeiBoListBean>> o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        // The account list request takes no fields beyond the observer.
        BaseReq.getInstance().requestGetWeChatList(baseObserver);
    }

    /**
     * 1. 获取微博列表
     */
    public void requestGetWeiBoList(final int flag) {
        BaseObserver<BaseModel<List<WeChatWeiBoListBean>>> baseObserver = new BaseObserver<BaseModel<List<WeChatWeiBoListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<WeChatWeiBoListBean>> o) {
                List<WeChatWeiBoListBean> listBeans = o.getData();
                // Same rule for Weibo accounts: a null or empty list goes to loadEmpty rather than
                // loadSuccess.
                if (listBeans != null && listBeans.size() > 0) {
                    baseView.loadSuccess(listBeans,flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<WeChatWeiBoListBean>> o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestGetWeiBoList(baseObserver);
    }

    /**
     * 1. 获取发布列表的信息
     * @param flag              2 为初始设置栏目
     * @param contentid         内容id
     */
    public void requestGetIssuanceColumnsList(final int flag,String contentid) {
        BaseObserver<BaseModel<IssuanceColumnsListBean>> baseObserver = new BaseObserver<BaseModel<IssuanceColumnsListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<IssuanceColumnsListBean> o) {
                IssuanceColumnsListBean listBeans = o.getData();
                // Any non-null bean counts as success even if its column list is empty; the
                // activity's loadSuccess handles that case by falling back to the intent's column.
                if (listBeans != null) {
                    baseView.loadSuccess(listBeans,flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<IssuanceColumnsListBean> o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // On failure the activity only shows the message, so this request leaves its
                    // column list unfilled.
                    baseView.loadFail(msg, 1);
                }
            }
        };
        // contentid selects whose columns and schedule are fetched; with flag 2, the activity
        // treats the answer as its initial setup.
        BaseReq.getInstance().requestGetIssuanceColumnsList(baseObserver, contentid);
    }
}
