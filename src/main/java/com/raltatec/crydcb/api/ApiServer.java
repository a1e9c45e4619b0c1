/*
 * Declares the client's HTTP calls as a Retrofit service interface: Retrofit builds the
 * implementation, and each method turns its annotation and arguments into one request whose reply
 * is decoded into a BaseModel wrapper. A generic argument on BaseModel names the expected payload
 * type, while a raw BaseModel leaves the payload untyped. Each call returns an RxJava 2
 * Observable, so an RxJava 2 call adapter must be registered on the Retrofit builder, and the
 * request is sent when a caller subscribes. Most calls, POSTs included, carry their parameters as
 * URL query strings; only uploads, content editing and one login variant send a body.
 */
package com.raltatec.crydcb.api;

import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.bean.ActivityListBean.VoteDetailBean;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.checkVersion.CheckVersionBean;
import com.raltatec.crydcb.bean.connectionreminder.AllUserListBean;
import com.raltatec.crydcb.bean.connectionreminder.CommandCenterListBean;
import com.raltatec.crydcb.bean.connectionreminder.ConnectionReminderBean;
import com.raltatec.crydcb.bean.connectionreminder.ConnectionSetBean;
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;
import com.raltatec.crydcb.bean.content.CommentsListBean;
import com.raltatec.crydcb.bean.content.ManuscriptdAddSuccessBean;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.creatlive.CreatLiveBean;
import com.raltatec.crydcb.bean.creatroom.AllRoomBean;
import com.raltatec.crydcb.bean.creatroom.AllRoomNewBean;
import com.raltatec.crydcb.bean.creatroom.CreatRoomBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.im.IMSignBean;
import com.raltatec.crydcb.bean.im.IMUsersBean;
import com.raltatec.crydcb.bean.issuancerecord.IssuanceRecordBean;
import com.raltatec.crydcb.bean.issuancerecord.WeChatWeiBoListBean;
import com.raltatec.crydcb.bean.login.LoginBean;
import com.raltatec.crydcb.bean.main.MainBean;
import com.raltatec.crydcb.bean.message.MessageListBean;
import com.raltatec.crydcb.bean.message.MessageNewBean;
import com.raltatec.crydcb.bean.message.MessageSurveyBean;
import com.raltatec.crydcb.bean.message.NewMessageBean;
import com.raltatec.crydcb.bean.newsclues.CluesDetailBean;
import com.raltatec.crydcb.bean.newsclues.CluesListBean;
import com.raltatec.crydcb.bean.newstopics.TopicDetailsBean;
import com.raltatec.crydcb.bean.newstopics.TopicListBean;
import com.raltatec.crydcb.bean.piclibrary.PicLibraryListBean;
import com.raltatec.crydcb.bean.release.ColumnsListBean;
import com.raltatec.crydcb.bean.release.IssuanceColumnsListBean;
import com.raltatec.crydcb.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raltatec.crydcb.bean.taskcenter.TaskDatailsBean;
import com.raltatec.crydcb.bean.taskcenter.TaskListBean;
import com.raltatec.crydcb.bean.taskcenter.TaskProgressListBean;
import com.raltatec.crydcb.bean.taskcenter.UserListBean;
import com.raltatec.crydcb.bean.videolibrary.LiveReviewListBean;
import com.raltatec.crydcb.bean.videolibrary.LiveStreamingListBean;
import com.raltatec.crydcb.bean.videolibrary.LocalVideoListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiServer {

    /******************************   登   录   ****************************/
    /**
     * 登陆（时间参数）
     */
    @POST("Api/APP/UserLogin")
    Observable<BaseModel<List<MainBean>>> getMain(@Query("time") String time);
    /**
     * 登陆（请求体）
     */
    @POST("Api/APP/UserLogin")
    Observable<BaseModel<List<MainBean>>> getMain(@Body Map<String, String> body);
    /**
     * 天气查询
     */
    @GET("WeatherApi?citykey=101010100")
    Observable<BaseModel<List<MainBean>>> getTEST();
    /**
     * 登陆
     */
    @GET("/Api/APP/UserLoginGet")
    Observable<BaseModel<LoginBean>> requestLogin(@QueryMap Map<String,String> map);

    /**
     * 退出登陆
     */
    @POST("/Api/APP/UserLoginOut")
    Observable<BaseModel> requestLoginOut(@QueryMap Map<String, String> map);

    /**
     * 修改用户密码
     */
    @POST("/Api/APP/UpdateUserPwd")
    Observable<BaseModel> requestUpdateUserPwd(@QueryMap Map<String, String> map);

    /**
     * 推送测试
     */
    @GET("/Api/APP/PushMessageTest")
    Observable<BaseModel<LoginBean>> requesttest(@QueryMap Map<String,String> map);

    /**
     * 获取IM签名
     */
    @GET("/Api/APP/GetIMSign")
    Observable<BaseModel<IMSignBean>> requestGetIMSign(@QueryMap Map<String,String> map);
    /**
     * 获取IM用户
     */
    @GET("/Api/APP/GetIMUsers")
    Observable<BaseModel<List<IMUsersBean>>> requestGetIMUsers(@QueryMap Map<String,String> map);

    /*************************  监  控  ******************************/
    /**
     * 获取分组
     */
    @GET("/Api/APP/GetOrganizeList")
    Observable<BaseModel<List<ColumnsListBean>>> requestGetOrganizeList();
    /**
     * 获取用户
     */
    @GET("/Api/APP/GetOrganizeUserList")
    Observable<BaseModel<List<UserListBean>>> requestGetOrganizeUserList(@QueryMap Map<String,String> map);
    /**
     *获取直播地址
     */
    @GET("/Api/APP/GetPublishHost")
    Observable<BaseModel> requestGetLiveAddress(@QueryMap Map<String,String> map);

    /*************************  个人中心  ******************************/
    /**
     * 上传头像
     */
    @POST("/Api/APP/UpdateHeadIcon")
    Observable<BaseModel> requestUpdateHeadIcon(@QueryMap Map<String, String> map);
    /**
     * 获取最新APP版本
     */
    @GET("/Api/APP/GetAppVersion")
    Observable<BaseModel<CheckVersionBean>> requestCheckNewVersion(@QueryMap Map<String, String> map);


    /*************************  消  息  ******************************/

    /**
     * 消息列表
     */
    @GET("/Api/APP/GetMessageList")
    Observable<BaseModel<List<MessageNewBean>>> requestMessageList(@QueryMap Map<String, String> map);

    /**
     * 消息未读数量
     */
    @GET("/Api/APP/GetUnReadMessageInfo")
    Observable<BaseModel<NewMessageBean>> requestNewMessage(@QueryMap Map<String, String> map);

    /**
     * 提交审核到下一级
     */
    @POST("/Api/APP/ContentToAudit")
    Observable<BaseModel> requestManuscirptdSubmitReview(@QueryMap Map<String, String> map);

    /**
     * 稿件通过
     */
    @POST("/Api/APP/ContentApproved")
    Observable<BaseModel> requestManuscirptdPass(@QueryMap Map<String, String> map);

    /**
     * 稿件退回 /
     */
    @POST("/Api/APP/RejectionContent")
    Observable<BaseModel> requestManuscirptdRturn(@QueryMap Map<String, String> map);

    /**
     * 稿件撤销/
     */
    @POST("/Api/APP/WithdrawContent")
    Observable<BaseModel> requestManuscirptdRepeal(@QueryMap Map<String, String> map);


    /**
     * 标记为已读
     */
    @POST("/Api/APP/UpdateMessageStatus")
    Observable<BaseModel> requestMessageIsRead(@QueryMap Map<String, String> map);

    /**
     * 消息调研
     */
    @GET("/Api/APP/GetMessageSurvey")
    Observable<BaseModel<List<MessageSurveyBean>>> requestMessageSurvey(@QueryMap Map<String, String> map);

    /**
     * 选题添加评论
     */
    @POST("/Api/APP/AddReportTitleNotes")
    Observable<BaseModel<List<MessageListBean>>> requestReportTitleNotes(@QueryMap Map<String, String> map);
    /**
     * 获取选题最新动态
     */
    @GET("/Api/APP/GetLatestMessage")
    Observable<BaseModel> requestGetLatestMessage(@QueryMap Map<String, String> map);
    /**
     * 获取消息列表——按发布人
     */
    @GET("/Api/APP/GetMessageListBySender")
    Observable<BaseModel<List<MessageListBean>>> requestGetMessageListBySender(@QueryMap Map<String, String> map);
    /**
     * 获取消息列表——按用户
     */
    @GET("/Api/APP/GetMessageListByUser")
    Observable<BaseModel<List<MessageSurveyBean>>> requestGetMessageListByUser(@QueryMap Map<String, String> map);
    /**
     * 删除消息
     */
    @POST("/Api/APP/DeleteMessage")
    Observable<BaseModel> requestDeleteMessage(@QueryMap Map<String, String> map);

    /**
     * 删除单一消息
     */
    @POST("/Api/APP/DeleteUserMessage")
    Observable<BaseModel> requestDeleteUserMessage(@QueryMap Map<String, String> map);
    /**
     * 批量删除消息
     */
    @POST("/Api/APP/BatchDeleteMessage")
    Observable<BaseModel> requestBatchDeleteMessage(@QueryMap Map<String, String> map);

    /**
     * 上报用户位置
     */
    @POST("/Api/APP/UserPositionReport")
    Observable<BaseModel> requestReportLoction(@QueryMap Map<String, String> map);



    /******************************   选   题   ****************************/

    /**
     * 获取栏目列表
     */
    @GET("/Api/APP/GetCategoryList")
    Observable<BaseModel<List<ColumnsListBean>>> requestColumnsList(@QueryMap Map<String, String> map);

    /**
     * 获取选题列表
     */
    @GET("/Api/APP/GetReportTitleByPage")
    Observable<BaseModel<List<TopicListBean>>> requestTopicList(@QueryMap Map<String, String> map);

    /**
     * 获取选题列表——我的选题
     */
    @GET("/Api/APP/GetReportTitleByUser")
    Observable<BaseModel<List<TopicListBean>>> requestMyTopicList(@QueryMap Map<String, String> map);

    /**
     * 添加选题
     */
    @POST("/Api/APP/EditReportTitle")
    Observable<BaseModel> requestAddNewTopic(@QueryMap Map<String, String> map);

    /**
     * 删除选题
     */
    @POST("/Api/APP/DeleteReportTitle")
    Observable<BaseModel> requestDeleteTopic(@QueryMap Map<String, String> map);

    /**
     * 恢复选题
     */
    @POST("/Api/APP/RecoverReportTitle")
    Observable<BaseModel> requestRecoverTopic(@QueryMap Map<String, String> map);
    /**
     * 退回选题
     */
    @POST("/Api/APP/ReturnReportTitle")
    Observable<BaseModel> requestReturnTopic(@QueryMap Map<String, String> map);

    /**
     * 提交选题到下一级
     */
    @POST("/Api/APP/SubmitReportTitle")
    Observable<BaseModel> requestAddToSeletct(@QueryMap Map<String, String> map);

    /**
     * 获取选题详情
     */
    @GET("/Api/APP/GetReportDetails")
    Observable<BaseModel<TopicDetailsBean>> requestTopicDetails(@QueryMap Map<String, String> map);

    /**
     * 选题添加评论
     */
    @POST("/Api/APP/AddReportTitleNotes")
    Observable<BaseModel> requestTopicAddComments(@QueryMap Map<String, String> map);

    /**
     * 获取用户列表
     */
    @GET("/Api/APP/GetUserList")
    Observable<BaseModel<List<UserListBean>>> requestUserList(@QueryMap Map<String, String> map);


    /************************************  关联内容  *************************************/
    /**
     * 获取关联内容列表
     */
    @GET("/Api/APP/GetContentList")
    Observable<BaseModel<List<AssociatedContentListBean>>> requestAssociatedContentList(@QueryMap Map<String, String> map);

    /**
     * 获取关联审核中内容列表
     */
    @GET("/Api/APP/GetAuditedContentList")
    Observable<BaseModel<List<AssociatedContentListBean>>> requestAuditedContentList(@QueryMap Map<String, String> map);
    /**
     * 获取关联内容素材库列表
     */
    @GET("/Api/APP/GetContentLibList")
    Observable<BaseModel<List<AssociatedContentListBean>>> requestContentLibList(@QueryMap Map<String, String> map);

    /**
     * 关联指挥中心
     */
    @POST("/Api/APP/LinkCommandCenter")
    Observable<BaseModel> requestLinkCommandCenter(@QueryMap Map<String, String> map);
    /**
     * 通过命令中心id获取关联稿件
     */
    @GET("/Api/APP/GetLinkContentList")
    Observable<BaseModel<List<AssociatedContentListBean>>> requestLinkContentList(@QueryMap Map<String, String> map);
    /**
     * 获取指挥中心列表
     */
    @GET("/Api/APP/GetCommandCenterList")
    Observable<BaseModel<List<CommandCenterListBean>>> requestCommandCenterList();

    /**
     * 下一级审核人
     */
    @GET("/Api/APP/GetNextStepAuditors")
    Observable<BaseModel<List<NextStepAuditorsBean>>> requestNextStepAuditors(@QueryMap Map<String, String> map);


    /******************************   文  件   ****************************/
    /**
     * 单个文件上传
     */
    @POST("/Api/Upload/UploadFile")
    Observable<BaseModel<FileBean>> requestFileUpload(@Body MultipartBody body);
    /**
     * 多个文件上传
     */
    @POST("/Api/Upload/BatchUploadFile")
    Observable<BaseModel<List<FileBean>>> requestMoreFileUpload(@Body RequestBody body);
    /**
     * 文件预览
     */
    @GET("/Api/APP/GetPreviewPath")
    Observable<BaseModel> requestFilePreview();



    /*****************************   稿   件  *******************************/

    /**
     * 获取内容详情
     */
    @GET("/Api/APP/GetContentDetails")
    Observable<BaseModel<ManuscriptdDetailsBean>> requestManuscirptdDetails(@QueryMap Map<String, String> map);
    /**
     * 删除稿件
     */
    @POST("/Api/APP/DeleteContent")
    Observable<BaseModel> requestManuscirptdDelete(@QueryMap Map<String, String> map);
    /**
     * 内容发布重新编辑
     */
    @POST("/Api/APP/ReeditContent")
    Observable<BaseModel> requestReeditContent(@QueryMap Map<String, String> map);
    /**
     * 提交内容
     */
    @POST("/Api/APP/SubmitContent")
    Observable<BaseModel<ManuscriptdAddSuccessBean>> requestReleaseContent(@QueryMap Map<String, String> map);
    /**
     * 内容编辑
     */
    @POST("/Api/APP/EditContent")
    Observable<BaseModel<ManuscriptdAddSuccessBean>> requestReleaseContent(@Body RequestBody body);
    /**
     * 获取待审核稿件列表
     */
    @GET("/Api/APP/GetAuditContentList")
    Observable<BaseModel<List<AssociatedContentListBean>>> requestManuscirptdPendingReviewList(@QueryMap Map<String, String> map);
    /**
     * 获取直播稿件列表
     */
    @GET("/Api/APP/GetLiveContentList")
    Observable<BaseModel<List<AssociatedContentListBean>>> requestManuscirptdLiveList(@QueryMap Map<String, String> map);
    /**
     * 稿件下线
     */
    @POST("/Api/APP/ContentOffline")
    Observable<BaseModel> requestManuscirptdOffLine(@QueryMap Map<String, String> map);
    /**
     * 稿件恢复
     */
    @POST("/Api/APP/ContentRecovery")
    Observable<BaseModel> requestManuscirptdRecover(@QueryMap Map<String, String> map);
    /**
     * 稿件重新发布
     */
    @POST("/Api/APP/PublishContent")
    Observable<BaseModel> requestManuscirptdRedistribution(@QueryMap Map<String, String> map);
    /**
     * 添加稿件评论
     */
    @POST("/Api/APP/AddContentNotes")
    Observable<BaseModel> requestAddComments(@QueryMap Map<String, String> map);
    /**
     * 获取稿件评论列表
     */
    @GET("/Api/APP/GetContentNotesList")
    Observable<BaseModel<List<CommentsListBean>>> requestCommentsList(@QueryMap Map<String, String> map);

    /***************************     稿件发布     ****************************/

    /**
     * 设置内容上下线状态
     */
    @POST("/Api/Publish/SetContentOnlineStatus")
    Observable<BaseModel> requestReleaseOffline(@QueryMap Map<String, String> map);
    /**
     * 新闻发布素材库
     */
    @GET("/Api/Publish/GetContentPublishList")
    Observable<BaseModel<List<AssociatedContentListBean>>> requestReleaseLibrary(@QueryMap Map<String, String> map);


    /********************************   发   布    ******************************/

    /**
     * 是否由传播矩阵改为CMS发布
     */
    @GET("/Api/APP/GetIsIssuanceOldCMS")
    Observable<BaseModel> requestGetIsIssuanceAkr();
    /**
     * 获取发布栏目
     */
    @GET("/Api/APP/GetIssuanceColumnList")
    Observable<BaseModel<List<ColumnsListBean>>> requestGetIssuanceAkrColumnsList(@QueryMap Map<String, String> map);
    /**
     * 内容发布
     */
    @POST("/Api/APP/IssuanceContent")
    Observable<BaseModel> requestIssuanceContent(@QueryMap Map<String, String> map);
    /**
     * 传播矩阵/发布内容列表
     */
    @GET("/Api/APP/GetIssuanceContentList")
    Observable<BaseModel<List<AssociatedContentListBean>>> requestIssuanceContentList(@QueryMap Map<String, String> map);
    /**
     * 查询发布记录
     */
    @GET("/Api/APP/GetIssuanceLogList")
    Observable<BaseModel<List<IssuanceRecordBean>>> requestIssuanceLogList(@QueryMap Map<String, String> map);
    /**
     * 获取某个稿件的可用发布栏目
     */
    @GET("/Api/APP/GetIssuancedColumns")
    Observable<BaseModel<IssuanceColumnsListBean>> requestGetIssuanceColumnsList(@QueryMap Map<String, String> map);
    /**
     * 取消发布
     */
    @POST("/Api/APP/CancelIssuance")
    Observable<BaseModel> requestCancelIssuance(@QueryMap Map<String, String> map);


    /********************************   微信微博    ******************************/

    /**
     * 微信文章列表
     */
    @GET("/Api/APP/GetWeChatList")
    Observable<BaseModel<List<WeChatWeiBoListBean>>> requestGetWeChatList(@QueryMap Map<String, String> map);
    /**
     * 微博列表
     */
    @GET("/Api/APP/GetWeiboList")
    Observable<BaseModel<List<WeChatWeiBoListBean>>> requestGetWeiBoList(@QueryMap Map<String, String> map);
    /**
     * 发布到微信公众号
     */
    @POST("/Api/APP/IssuanceToWechat")
    Observable<BaseModel> requestIssuanceContentWeChat(@QueryMap Map<String, String> map);
    /**
     * 发布到微博
     */
    @POST("/Api/APP/IssuanceToWeibo")
    Observable<BaseModel> requestIssuanceContentMicroBlog(@QueryMap Map<String, String> map);



    /********************************   线  索    ******************************/

    /**
     * 获取线索列表
     */
    @GET("/Api/APP/GetClueByPage")
    Observable<BaseModel<List<CluesListBean>>> requestCluesList(@QueryMap Map<String, String> map);

    /**
     * 获取线索详情
     */
    @GET("/Api/APP/GetClueDetails")
    Observable<BaseModel<CluesDetailBean>> requestCluesDetail(@QueryMap Map<String, String> map);
    /**
     * 添加新闻线索
     */
    @POST("/Api/APP/EditClue")
    Observable<BaseModel> requestAddEditClues(@QueryMap Map<String, String> map);
    /**
     * 删除新闻线索
     */
    @POST("/Api/APP/DeleteClue")
    Observable<BaseModel> requestDeleteClues(@QueryMap Map<String, String> map);
    /**
     * 新闻线索采用
     */
    @POST("/Api/APP/AdoptClue")
    Observable<BaseModel> requestUseClues(@QueryMap Map<String, String> map);
    /**
     * 新闻线索废弃
     */
    @POST("/Api/APP/AbandonClue")
    Observable<BaseModel> requestNotUseClues(@QueryMap Map<String, String> map);


    /********************************   视  频    ******************************/
    /**
     * 上传视频
     */
    @POST("/Api/APP/AddMatlVideo")
    Observable<BaseModel> requestUploadVideo(@QueryMap Map<String, String> map);
    /**
     * 录播视频列表
     */
    @GET("/Api/APP/GetMatlList")
    Observable<BaseModel<List<LocalVideoListBean>>> requestGetVideoList(@QueryMap Map<String, String> map);

    /**
     * 上传视频时获取视频id
     */
    @POST("/Api/APP/GetMatlVideoId")
    Observable<BaseModel> requestMatlVideoId(@QueryMap Map<String, String> map);
    /**
     * 直播列表
     */
    @GET("/Api/APP/GetStreamList")
    Observable<BaseModel<List<LiveStreamingListBean>>> requestLiveList(@QueryMap Map<String, String> map);
    /**
     * 直播回顾
     */
    @GET("/Api/APP/GetLiveReviewList")
    Observable<BaseModel<List<LiveReviewListBean>>> requestGetLiveReviewList(@QueryMap Map<String, String> map);
    /**
     * 创建直播
     */
    @GET("/Api/APP/CreateLiveStream")
    Observable<BaseModel<CreatLiveBean>> requestCreatLive(@QueryMap Map<String, String> map);
    /**
     * 写入日志
     */
    @POST("/Api/APP/WriteLog")
    Observable<BaseModel> requestLog(@QueryMap Map<String, String> map);

    /**
     * 查询当前用户是否拥有全局搜索的权限
     */
    @GET("/Api/APP/GetSearchContentPermission")
    Observable<BaseModel> requestGetSearchContentPermission(@QueryMap Map<String, String> map);


    /********************************   素材库-图片库    ******************************/
    /**
     * 获取图片库列表
     */
    @GET("/Api/APP/GetMatlPictureList")
    Observable<BaseModel<List<PicLibraryListBean>>> requestGetMatlPictureList(@QueryMap Map<String, String> map);


    /********************************   AKR   ******************************/

    /**
     * APP获取AKR视频会议直播间
     */
    @GET("/Api/APP/GetAllVideoRooms")
    Observable<BaseModel<List<AllRoomBean>>> reguestgetallroom(@QueryMap Map<String, String> params);
    /**
     * APP获取会议直播间用户的token
     */
    @GET("/Api/APP/GetRoomToken")
    Observable<BaseModel> requestGetRoomTokenByName(@QueryMap Map<String, String> params);
    /**
     *创建视频会议房间
     */
    @GET("/Api/APP/CreateVideoRoom")
    Observable<BaseModel<CreatRoomBean>> reguestcreatevideoroom(@QueryMap Map<String, String> params);
    /**
     *APP获取直播间信息
     */
    @GET("/Api/APP/GetInvitationInfo")
    Observable<BaseModel<List<ConnectionReminderBean>>> reguestgetroomtoken(@QueryMap Map<String, String> params);
    /**
     *APP获取个人创建的直播间/GetVideoRoomByUserId
     */
    @GET("/Api/APP/GetVideoRoomByUserId")
    Observable<BaseModel<List<AllRoomBean>>> reguestgetmyallroom(@QueryMap Map<String, String> params);
    /**
     *APP删除个人直播间/DeleteVideoRoom
     */
    @POST("/Api/APP/DeleteVideoRoom")
    Observable<BaseModel> requestDelMyRoom(@QueryMap Map<String, String> params);
    /**
     *获取所有用户列表
     */
    @GET("/Api/APP/GetAllUsers")
    Observable<BaseModel<List<AllUserListBean>>> requestAllUsers();
    /**
     *获取未结束的连线及直播间连线控制
     */
    @GET("/Api/APP/GetAllActivityVideoRooms")
    Observable<BaseModel<List<AllRoomNewBean>>> requestVideoRooms(@QueryMap Map<String, String> params);
    /**
     *进入房间/连线
     */
    @POST("/Api/APP/EnterRoom")
    Observable<BaseModel<ConnectionSetBean>> requestEnterRoom(@QueryMap Map<String, String> params);
    /**
     *离开房间/连线
     */
    @POST("/Api/APP/LeaveVideoRoom")
    Observable<BaseModel> requestLeaveRoom(@QueryMap Map<String, String> params);
    /**
     *发起连线邀请 APP端
     */
    @POST("/Api/APP/VideoInvitation")
    Observable<BaseModel> requestInviteConnection(@QueryMap Map<String, String> params);
    /**
     *发起视频邀请 APP 端
     */
    @POST("/Api/APP/AppVideoInvitation")
    Observable<BaseModel> requestInvitationJoinMeeting(@QueryMap Map<String, String> params);
    /**
     *视频邀请结果提交
     */
    @POST("/Api/APP/VideoInvitationResult")
    Observable<BaseModel> requestJionRoom(@QueryMap Map<String, String> params);
    /**
     *获取投票活动列表
     */
    @GET("/Api/Vote/GetVoteByPage")
    Observable<BaseModel<List<VoteListBean>>> requestGetActivityList(@QueryMap Map<String, String> params);
    /**
     *获取投票活动详情
     */
    @GET("/Api/Vote/GetVoteDetail")
    Observable<BaseModel<VoteDetailBean>> requestGetVoteDetails(@QueryMap Map<String, String> params);
    /**
     *获取功能权限列表/GetAppMenu
     */
    @GET("/Api/APP/GetAppMenu")
    Observable<BaseModel<List<AppMenuBean>>> requestFunctionalAuthority(@QueryMap Map<String, String> params);
    /**
     *APP根据菜单id获取有权限的用户
     */
    @GET("/Api/APP/GetAppPermissionList")
    Observable<BaseModel<List<AppMenuBean>>> requestFunctionalAuthorityList(@QueryMap Map<String, String> params);


    /*************************  选题任务  ******************************/
    /**
     * 获取任务列表
     */
    @GET("/Api/APP/GetTasksList")
    Observable<BaseModel<List<TaskListBean>>> requestTaskList(@QueryMap Map<String, String> map);
    /**
     * 获取任务类型列表
     */
    @GET("/Api/APP/GetTaskTypeList")
    Observable<BaseModel<List<SelectMoreTaskTypeBean>>> requestGetTaskTypeList();
    /**
     * 获取任务详情
     */
    @GET("/Api/APP/GetTasksDetail")
    Observable<BaseModel<TaskDatailsBean>> requestTaskDatils(@QueryMap Map<String, String> map);

    /**
     * 删除任务
     */
    @POST("/Api/APP/DeleteTasks")
    Observable<BaseModel> requestDeleteTask(@QueryMap Map<String, String> map);

    /**
     * 添加编辑任务
     */
    @POST("/Api/APP/EditTasks")
    Observable<BaseModel> requestAddOrEdit(@QueryMap Map<String, String> map);
    /**
     * 结束任务
     */
    @POST("/Api/APP/StopTasks")
    Observable<BaseModel> requestStopTask(@QueryMap Map<String, String> map);
    /**
     * 任务审核通过
     */
    @POST("/Api/APP/ApproveTasksApply")
    Observable<BaseModel> requestTaskAgree(@QueryMap Map<String, String> map);
    /**
     * 任务退回申请
     */
    @POST("/Api/APP/RejectTasksApply")
    Observable<BaseModel> requestTaskReturn(@QueryMap Map<String, String> map);
    /**
     * 申请结束任务
     */
    @POST("/Api/APP/ApplyFinishTasks")
    Observable<BaseModel> requestFinishTask(@QueryMap Map<String, String> map);
    /**
     * 任务恢复
     */
    @POST("/Api/APP/RecoverTasks")
    Observable<BaseModel> requestRecoverTask(@QueryMap Map<String, String> map);
    /**
     * 任务接收确认
     */
    @POST("/Api/APP/ReceivedTasks")
    Observable<BaseModel> requestGetTaskReceivedSure(@QueryMap Map<String, String> map);
    /**
     * 任务签到
     */
    @POST("/Api/APP/TaskRegister")
    Observable<BaseModel> requestTaskSignIn(@QueryMap Map<String, String> map);
    /**
     *执行中任务列表
     */
    @GET("/Api/APP/GetExecutingTaskList")
    Observable<BaseModel<List<TaskProgressListBean>>> requestTaskProgressList(@QueryMap Map<String, String> params);

    /**
     *执行中任务列表
     */
    @GET("/Api/APP/GetExecutingTaskList")
    Observable<BaseModel<List<TaskProgressListBean>>> requestTaskProgressList();


}
