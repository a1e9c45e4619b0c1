/*
 * Each method builds a BaseObserver that turns one network outcome into a call on baseView, tagged
 * with the caller's request code. It then hands the observer to the BaseReq singleton, which
 * starts the request, and the result arrives later through the observer. List queries send
 * loadSuccess only for a non-null, non-empty list and send loadEmpty otherwise. Detail queries
 * forward whatever getData returns. Mark-read and single delete treat an empty response as
 * success. Several error handlers report under a fixed code 1 instead of the caller's code.
 */
package com.raltatec.crydcb.ui.act.message;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.message.MessageListBean;
import com.raltatec.crydcb.bean.message.MessageNewBean;
import com.raltatec.crydcb.bean.message.MessageSurveyBean;
import com.raltatec.crydcb.bean.message.NewMessageBean;
import com.raltatec.crydcb.bean.newsclues.CluesDetailBean;
import com.raltatec.crydcb.bean.newstopics.TopicDetailsBean;
import com.raltatec.crydcb.bean.taskcenter.TaskDatailsBean;

import java.util.List;

public class MessageListPresenter extends BasePresenter<MessageListView> {

    /**
     * The view passed to the superclass is the baseView that every observer below reports to.
     */
    public MessageListPresenter(MessageListView baseView) {
        super(baseView);
    }

    /**
     * 消息调查
     * @param requestCost
     */
    public void requestMessageSurvey(int requestCost){
        BaseObserver<BaseModel<List<MessageSurveyBean>>> baseObserver = new BaseObserver<BaseModel<List<MessageSurveyBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageSurveyBean>> o) {
                List<MessageSurveyBean> beans = o.getData();
                // A null list and an empty list both go to loadEmpty, so loadSuccess never gets an
                // empty list from this method.
                if(beans != null && beans.size() > 0)
                    baseView.loadSuccess(beans, requestCost);
                else
                    baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onError(String message) {

                if(baseView != null)
                    baseView.loadFail(message, requestCost);
            }
        };
        // Only starts the request; the view hears back asynchronously through the observer above.
        BaseReq.getInstance().requestMessageSurvey(baseObserver);
    }

    /**
     * 根据消息类型查询消息列表
     * @param requestCost
     * @param currPage
     * @param msgtype
     * @param senderid
     * @param keyword
     * @param readstate
     */
    public void requestMessageList(int requestCost,int currPage,String msgtype,String senderid,String keyword,String readstate){
        // Same success, empty and error routing as the survey query, with the page number and
        // filters passed on to BaseReq.
        BaseObserver<BaseModel<List<MessageNewBean>>> baseObserver = new BaseObserver<BaseModel<List<MessageNewBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageNewBean>> o) {
                List<MessageNewBean> beans = o.getData();
                if(beans != null && beans.size() > 0)
                    baseView.loadSuccess(beans, requestCost);
                else
                    baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onError(String message) {

                if(baseView != null)
                    baseView.loadFail(message, requestCost);
            }
        };
        // Arguments go to BaseReq in this order: observer, page, message type, sender id, keyword,
        // read state.
        BaseReq.getInstance().requestMessageList(baseObserver,currPage,msgtype,senderid,keyword,readstate);
    }

    /**
     * 将消息标记为已读
     * @param requestCost
     * @param msgid
     */
    public void requestMessageIsRead(int requestCost,String msgid){
        // Both a normal and an empty response give loadSuccess with a null tag, so the caller
        // learns only that the call finished; MessageListActivity uses code 3 here to reload its
        // list.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.loadSuccess(null, requestCost);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadSuccess(null, requestCost);
            }

            @Override
            public void onError(String message) {

                if(baseView != null)
                    baseView.loadFail(message, requestCost);
            }
        };
        BaseReq.getInstance().requestMessageIsRead(baseObserver,msgid);
    }

    /**
     * 删除一条消息
     * @param requestCost
     * @param msgid
     */
    public void requestDeleteMessage(int requestCost,String msgid){
        // As with mark-read, an empty response counts as success and no data is forwarded.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.loadSuccess(null, requestCost);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadSuccess(null, requestCost);
            }

            @Override
            public void onError(String message) {

                // Failures are reported under code 1 whatever requestCost was;
                // MessageListActivity's loadFail acts only on code 2, so it shows nothing for a
                // failed delete.
                if(baseView != null)
                    baseView.loadFail(message, 1);
            }
        };
        BaseReq.getInstance().requestDeleteMessage(baseObserver,msgid);
    }

    /**
     * 用户消息
     * @param requestCost
     */
    public void requestGetMessageListByUser(int requestCost){
        // Takes no filter; non-empty results arrive as a List<MessageSurveyBean>, like the survey
        // query.
        BaseObserver<BaseModel<List<MessageSurveyBean>>> baseObserver = new BaseObserver<BaseModel<List<MessageSurveyBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageSurveyBean>> o) {
                List<MessageSurveyBean> beans = o.getData();
                if(beans != null && beans.size() > 0)
                    baseView.loadSuccess(beans, requestCost);
                else
                    baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onError(String message) {

                if(baseView != null)
                    baseView.loadFail(message, requestCost);
            }
        };
        BaseReq.getInstance().requestGetMessageListByUser(baseObserver);
    }

    /**
     * 根据消息发送人员查询消息列表
     * @param requestCost
     * @param senderid
     */
    public void requestGetMessageListBySender(int requestCost,String senderid){
        // The only query here whose list elements are MessageListBean, the type
        // MessageListActivity casts its code-2 tags to.
        BaseObserver<BaseModel<List<MessageListBean>>> baseObserver = new BaseObserver<BaseModel<List<MessageListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageListBean>> o) {
                List<MessageListBean> beans = o.getData();
                if(beans != null && beans.size() > 0)
                    baseView.loadSuccess(beans, requestCost);
                else
                    baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onError(String message) {

                if(baseView != null)
                    baseView.loadFail(message, requestCost);
            }
        };
        BaseReq.getInstance().requestGetMessageListBySender(baseObserver,senderid);
    }

    /**
     * 线索详情
     * @param requestCost
     * @param clueId
     */
    public void requestCluesDetail(int requestCost,String clueId){
        // getData is forwarded without a null check, so loadSuccess may receive a null tag.
        BaseObserver<BaseModel<CluesDetailBean>> baseModelBaseObserver = new BaseObserver<BaseModel<CluesDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CluesDetailBean> o) {
                CluesDetailBean bean = o.getData();
                baseView.loadSuccess(bean, requestCost);
            }

            @Override
            public void onEmpty(BaseModel<CluesDetailBean> o) {
                baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onError(String message) {

                if(baseView != null)
                    baseView.loadFail(message, requestCost);
            }
        };
        BaseReq.getInstance().requestCluesDetail(baseModelBaseObserver,clueId);
    }

    /**
     * 报题详情
     * @param requestCost
     * @param reportId
     */
    public void requestTopicDetails(int requestCost, String reportId){
        // Same routing as the clue detail: success forwards the bean as is, and empty goes to
        // loadEmpty.
        BaseObserver<BaseModel<TopicDetailsBean>> baseModelBaseObserver = new BaseObserver<BaseModel<TopicDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TopicDetailsBean> o) {
                TopicDetailsBean bean = o.getData();
                baseView.loadSuccess(bean, requestCost);
            }

            @Override
            public void onEmpty(BaseModel<TopicDetailsBean> o) {
                baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onError(String message) {

                if(baseView != null)
                    baseView.loadFail(message, requestCost);
            }
        };
        BaseReq.getInstance().requestTopicDetails(baseModelBaseObserver,reportId);
    }

    /**
     * 任务详情 content_id
     * @param requestCost
     * @param content_id
     */
    public void requestTaskDatils(int requestCost, String content_id){
        // Same routing as the other detail queries, keyed by content_id.
        BaseObserver<BaseModel<TaskDatailsBean>> baseModelBaseObserver = new BaseObserver<BaseModel<TaskDatailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TaskDatailsBean> o) {
                TaskDatailsBean bean = o.getData();
                baseView.loadSuccess(bean, requestCost);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onError(String message) {

                if(baseView != null)
                    baseView.loadFail(message, requestCost);
            }
        };
        BaseReq.getInstance().requestTaskDatils(baseModelBaseObserver,content_id);
    }

    /**
     * 稿件详情 content_id
     * @param requestCost
     * @param content_id
     */
    public void requestManuscirptdDetails(int requestCost, String content_id){
        // Same routing as the task detail, returning a ManuscriptdDetailsBean.
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> o) {
                ManuscriptdDetailsBean bean = o.getData();
                baseView.loadSuccess(bean, requestCost);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> o) {
                baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onError(String message) {

                if(baseView != null)
                    baseView.loadFail(message, requestCost);
            }
        };
        BaseReq.getInstance().requestManuscirptdDetails(baseModelBaseObserver,content_id);
    }

    /**
     * 最新消息
     * @param requestCost
     */
    public void requestNewMessage(int requestCost){
        // Success forwards the bean, empty goes to loadEmpty, and failures are reported under code
        // 1.
        BaseObserver<BaseModel<NewMessageBean>> baseObserver = new BaseObserver<BaseModel<NewMessageBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<NewMessageBean> o) {
                NewMessageBean bean = o.getData();
                baseView.loadSuccess(bean, requestCost);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onError(String message) {

                if(baseView != null)
                    baseView.loadFail(message, 1);
            }
        };
        BaseReq.getInstance().requestNewMessage(baseObserver);
    }

    /**
     * 获取最新消息
     * @param requestCost
     * @param msgid
     */
    public void requestGetLatestMessage(int requestCost,String msgid){
        // Uses a raw BaseModel, so the forwarded getData value has no declared type and the
        // receiver must cast it.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.loadSuccess(o.getData(), requestCost);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onError(String message) {

                if(baseView != null)
                    baseView.loadFail(message, 1);
            }
        };
        BaseReq.getInstance().requestGetLatestMessage(baseObserver,msgid);
    }

    /**
     * 删除用户消息
     * @param requestCost
     */
    public void requestGetLatestMessage(int requestCost){
        // This one-argument overload sends the delete-user-message request, not a latest-message
        // lookup; only the missing msgid tells it apart from the overload above.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.loadSuccess(o.getData(), requestCost);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onError(String message) {

                if(baseView != null)
                    baseView.loadFail(message, 1);
            }
        };
        BaseReq.getInstance().requestDeleteUserMessage(baseObserver);
    }

    /**
     * 删除多条消息
     * @param requestCost
     * @param msgids
     */
    public void requestBatchDeleteMessage(int requestCost, String msgids){
        // Unlike requestDeleteMessage, an empty response goes to loadEmpty and success forwards
        // getData; all the ids go to BaseReq as a single string.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.loadSuccess(o.getData(), requestCost);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, requestCost);
            }

            @Override
            public void onError(String message) {

                if(baseView != null)
                    baseView.loadFail(message, 1);
            }
        };
        BaseReq.getInstance().requestBatchDeleteMessage(baseObserver,msgids);
    }

}
