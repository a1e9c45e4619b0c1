/*
 * Collects, as string constants, the request paths the app sends to its server, grouped under
 * comments by feature area: login and versions, live streams, topic library, content library,
 * workbench, tasks, messages, video meetings, materials, publishing, votes and clues. Only paths
 * are held here; no scheme, host or port appears, so whatever issues a request has to join one of
 * these strings with a base address. There is no shared state and no call order to respect: every
 * member is a public static final String that other classes read directly. Most paths sit under
 * /Api/APP, while upload, publish and vote calls use their own /Api prefixes and the version check
 * lives under /app.
 */
package com.raltatec.crydcb.api;

/**
 * The class holds no instance data and declares no constructor, so only the implicit public one
 * exists; creating an instance gains nothing, and the fields are meant to be read statically. Each
 * field is a static final String set from a literal, so Java treats it as a compile-time constant
 * and copies its text into every class that reads it. After changing a path, every such class must
 * be recompiled, not only this one. Paths are not unique per name: REQUEST_TOPIC_ADD_COMMENTS and
 * REQUEST_REPORTTITLENOTES both hold /Api/APP/AddReportTitleNotes, so a change to that endpoint
 * has to be made in both places. The fields test and TEST are separate members because Java names
 * are case-sensitive, and they hold different paths.
 */
public class ConsUrl  {

    /**
     * APP
     */
    public static final String TEST ="Api/APP/UserLogin" ;

    //推送消息测试
    public static final String test = "/Api/APP/PushMessageTest";

    //新版本
    public static final String REQUEST_APP_CHECKVERSION = "/app/checkVersion";

    //登陆
    public static final String REQUEST_LOGINGET = "/Api/APP/UserLoginGet";

    /**
     * 获取最新版本
     */
    public static final String REQUEST_CHECKNEWVERSION = "/Api/APP/GetAppVersion";
    //获取直播地址
    public static final String REQUEST_GETLIVE_ADDRESS="/Api/APP/GetPublishHost";
    //开启直播
    public static final String REQUEST_CREAT_LIVE="/Api/APP/CreateLiveStream";
    //查看直播
    public static final String REQUEST_ENTER_ROOM="/Api/APP/EnterRoom";
    //上报地理位置
    public static final String REQUEST_REPORT_LOCATION="/Api/APP/UserPositionReport";
    //组织机构列表
    public static final String REQUEST_ORGANIZELIST="/Api/APP/GetOrganizeList";
    //组织机构人员列表
    public static final String REQUEST_ORGANIZEUSERLIST="/Api/APP/GetOrganizeUserList";
    //实时直播列表查询
    public static final String REQUEST_LIVE_LIST="/Api/APP/GetStreamList";
    //回放直播列表查询
    public static final String REQUEST_LIVEREVIEWLIST="/Api/APP/GetLiveReviewList";

    /**
     * 选题库
     */
    //栏目列表
    public static final String REQUEST_COLUMNS_LIST = "/Api/APP/GetCategoryList";
    //我的选题列表
    public static final String REQUEST_MYTOPIC_LIST = "/Api/APP/GetReportTitleByUser";
    //选题列表
    public static final String REQUEST_TOPIC_LIST = "/Api/APP/GetReportTitleByPage";
    //选题详情
    public static final String REQUEST_TOPIC_DETAILS = "/Api/APP/GetReportDetails";
    //提交审核
    public static final String REQUEST_ADD_TO_SELECT = "/Api/APP/SubmitReportTitle";
    //退回题目
    public static final String REQUEST_RETURN_TOPIC = "/Api/APP/ReturnReportTitle";
    //添加或编辑线索
    public static final String REQUEST_ADD_EDIT_CLUES = "/Api/APP/EditClue";
    //添加批注
    public static final String REQUEST_TOPIC_ADD_COMMENTS = "/Api/APP/AddReportTitleNotes";
    //删除选题
    public static final String REQUEST_DELETE_TOPIC = "/Api/APP/DeleteReportTitle";
    //恢复选题
    public static final String REQUEST_RECOVER_TOPIC = "/Api/APP/RecoverReportTitle";
    //新增题目
    public static final String REQUEST_ADD_NEW_TOPIC= "/Api/APP/EditReportTitle";


    /**
     * 描述：内容库
     */
    //栏目列表
    public static final String REQUEST_ISSUANCE_COLUMNS_LIST = "/Api/APP/GetIssuancedColumns";
    //获取审核内容
    public static final String REQUEST_AUDITEDCONTENTLIST = "/Api/APP/GetAuditedContentList";
    //获取新评论
    public static final String REQUEST_GETLATESTMESSAGE="/Api/APP/GetLatestMessage";
    //内容列表
     public static final String REQUEST_CONTENTLIB_LIST = "/Api/APP/GetContentLibList";
    //批量删除消息
    public static final String REQUEST_BATCHDELETEMESSAGE="/Api/APP/BatchDeleteMessage";

    /**
     * 描述:工作台
     */
    //发布内容详情
    public static final String REQUEST_MANUSCRIPTD_DETAILS = "/Api/APP/GetContentDetails";
    //发布内容删除
    public static final String REQUEST_MANUSCRIPTD_DELETE = "/Api/APP/DeleteContent";
    //内容提交审核
    public static final String REQUEST_MANUSCRIPTD_SUBMIT_REVIEW = "/Api/APP/ContentToAudit";
    //内容上线
    public static final String REQUEST_MANUSCRIPTD_PASS = "/Api/APP/ContentApproved";
    //内容退回
    public static final String REQUEST_MANUSCRIPTD_RETURN = "/Api/APP/RejectionContent";
    //发布内容撤销
    public static final String REQUEST_MANUSCRIPTD_REPEAL = "/Api/APP/WithdrawContent";
    //发布内容恢复
    public static final String REQUEST_MANUSCRIPTD_RECOVER = "/Api/APP/ContentRecovery";
    //发布内容下线
    public static final String REQUEST_MANUSCRIPTD_OFFLINE = "/Api/APP/ContentOffline";
    //发布内容重新发布
    public static final String REQUEST_MANUSCRIPTD_REDISTRIBUTION = "/Api/APP/PublishContent";
    //待审核内容查询
    public static final String REQUEST_MANUSCRIPTD_PENDING_REVIEW_LIST = "/Api/APP/GetAuditContentList";
    //内容关联中心
    public static final String REQUEST_LINKCONTENT_LIST = "/Api/APP/GetLinkContentList";
    //内容关联列表
    public static final String REQUEST_ASSOCIATEDCONTENT_LIST = "/Api/APP/GetContentList";
    //指挥中心列表
    public static final String REQUEST_COMMAND_CENTER_LIST = "/Api/APP/GetCommandCenterList";
    //关联指挥中心
    public static final String REQUEST_LINK_COMMAND_CENTER = "/Api/APP/LinkCommandCenter";
    //正在直播列表
    public static final String REQUEST_MANUSCRIPTD_LIVE_LIST = "/Api/APP/GetLiveContentList";
    //内容发布类型
    public static final String REQUEST_ISSUANCECONTENTLIST = "/Api/APP/GetIssuanceContentList";
    //重新编辑
    public static final String REQUEST_REEDITCONTENT="/Api/APP/ReeditContent";

    /**
     * 任务模块接口
     */
    //任务列表查询
    public static final String REQUEST_TASK_LIST = "/Api/APP/GetTasksList";
    //任务签到
    public static final String REQUEST_TASK_SIGNIN = "/Api/APP/TaskRegister";
    //任务进行中列表查询
    public static final String REQUEST_TASK_PROGRESS_LIST = "/Api/APP/GetExecutingTaskList";
    //任务申请结束
    public static final String REQUEST_FINISH_TASK = "/Api/APP/ApplyFinishTasks";
    //任务审批通过
    public static final String REQUEST_TASK_AGREE = "/Api/APP/ApproveTasksApply";
    //任务审批退回
    public static final String REQUEST_TASK_RETURN = "/Api/APP/RejectTasksApply";
    //任务详情
    public static final String REQUEST_TASK_DETAILS = "/Api/APP/GetTasksDetail";
    //添加编辑任务
    public static final String REQUEST_ADD_OR_EDIT = "/Api/APP/EditTasks";
    //删除任务
    public static final String REQUEST_DELETE_TASK = "/Api/APP/DeleteTasks";
    //停止任务
    public static final String REQUEST_STOP_TASK = "/Api/APP/StopTasks";
    //恢复任务
    public static final String REQUEST_RECOVER_TASK = "/Api/APP/RecoverTasks";
    //任务类型
    public static final String REQUEST_TASKTYPELIST = "/Api/APP/GetTaskTypeList";
    //任务已接收确定
    public static final String REQUEST_GETTASKRECEIVEDSURE = "/Api/APP/ReceivedTasks";


    //APP日志上报接口
    public static final String REQUEST_LOG = "/Api/APP/WriteLog";

    /**
     * 描述：通用接口
     */
    //文件上传单个附件
    public static final String REQUEST_FILE_UPLOAD = "/Api/Upload/UploadFile";
    //多个文件上传
    public static final String REQUEST_MORE_FILE_UPLOAD = "/Api/Upload/BatchUploadFile";
    //获取文件预览地址
    public static final String REQUEST_FILE_PREVIEW = "/Api/APP/GetPreviewPath";

    //功能权限
    public static final String REQUEST_FUNCTIONAL_AUTHORITY = "/Api/APP/GetAppMenu";
    //功能权限列表
    public static final String REQUEST_FUNCTIONAL_AUTHORITY_LIST = "/Api/APP/GetAppPermissionList";
    //是否已发布老cms
    public static final String REQUEST_ISISSUANCEAKR = "/Api/APP/GetIsIssuanceOldCMS";
    //消息列表
    public static final String REQUEST_MESSAGE_LIST = "/Api/APP/GetMessageList";
    //消息是否已读设置
    public static final String REQUEST_MESSAGE_ISREAD = "/Api/APP/UpdateMessageStatus";
    //删除消息
    public static final String REQUEST_DELETE_MESSAGE = "/Api/APP/DeleteMessage";
    //删除消息
    public static final String REQUEST_DELETEUSERMESSAGE = "/Api/APP/DeleteUserMessage";
    //通过类型获取消息数量
    public static final String REQUEST_MESSAGE_SURVEY = "/Api/APP/GetMessageSurvey";
    //批注列表
    public static final String REQUEST_COMMENTS_LIST = "/Api/APP/GetContentNotesList";
    //选题批注
    public static final String REQUEST_REPORTTITLENOTES = "/Api/APP/AddReportTitleNotes";
    //内容批注
    public static final String REQUEST_ADD_COMMENTS = "/Api/APP/AddContentNotes";
    //获取会议地址
    public static final String REQUEST_GETROOMTOKEN = "/Api/APP/GetInvitationInfo";
    //获取其他人新消息
    public static final String REQUEST_NEW_MESSAGE = "/Api/APP/GetUnReadMessageInfo";
    //获取视频会议列表
    public static final String REQUEST_VIDEO_ROOMS = "/Api/APP/GetAllActivityVideoRooms";
    //发起会议
    public static final String REQUEST_CREATEVIDEOROOM = "/Api/APP/CreateVideoRoom";
    //发起视频会议获取token
    public static final String REQUEST_GETROOMTOKEN_BYNAME = "/Api/APP/GetRoomToken";
    //邀请人加入会议
    public static final String REQUEST_INVITATION_JOINMEETING = "/Api/APP/AppVideoInvitation";
    //被邀请人加入会议
    public static final String REQUEST_JOINROOM = "/Api/APP/VideoInvitationResult";
    //离开会议
    public static final String REQUEST_LEAVEROOM = "/Api/APP/LeaveVideoRoom";
    //结束会议
    public static final String REQUEST_DEL_MYROOM = "/Api/APP/DeleteVideoRoom";
    //我的会议室
    public static final String REQUEST_GETMYALLROOM = "/Api/APP/GetVideoRoomByUserId";
    //所有会议室
    public static final String REQUEST_GETALLROOM = "/Api/APP/GetAllVideoRooms";
    //素材图片列表
    public static final String REQUEST_GETMATLPICTURELIST = "/Api/APP/GetMatlPictureList";
    //获取素材视频ID
    public static final String REQUEST_MATLVIDEOID = "/Api/APP/GetMatlVideoId";
    //添加素材视频
    public static final String REQUEST_UPLOAD_VIDEO = "/Api/APP/AddMatlVideo";
    //获取通知内容
    public static final String REQUEST_GETMESSAGEBYSENDER="/Api/APP/GetMessageListBySender";
    //获取特定用户的消息
    public static final String REQUEST_GETMESSAGEBYUSER="/Api/APP/GetMessageListByUser";
    //获取所有人
    public static final String REQUEST_GETUSER_LIST="/Api/APP/GetUserList";
    //获取全部用户
    public static final String REQUEST_ALL_USERS = "/Api/APP/GetAllUsers";
    //更新头像
    public static final String REQUEST_UPDATATEHEADICON="/Api/APP/UpdateHeadIcon";
    //修改用户密码
    public static final String REQUEST_UPDATATEUSERPWD="/Api/APP/UpdateUserPwd";


    /**
     * Unlike most calls in this class, this one sits under the /Api/Vote prefix rather than
     * /Api/APP. Any change to how /Api/APP requests are prefixed or routed therefore does not
     * carry over to it. The string holds no query part, so any paging values for this listing
     * travel separately from the constant.
     */
    public static final String REQUEST_VOTE="/Api/Vote/GetVoteByPage";
    /**
     * This is the detail lookup that pairs with REQUEST_VOTE above, and it shares the same
     * /Api/Vote prefix. If that prefix changes, both constants must be edited together, since
     * nothing derives one from the other. No identifier is embedded in the path, so the request
     * itself has to name the vote to fetch rather than this string.
     */
    public static final String REQUEST_VOTE_DETAILS="/Api/Vote/GetVoteDetail";


    //退出登录
    public static final String REQUEST_LOGINOUT = "/Api/APP/UserLoginOut";

    //获取协同下一步选人列表
    public static final String REQUEST_NEXTSTEPAUDITORS = "/Api/APP/GetNextStepAuditors";

    //获取IM签名
    public static final String REQUEST_GETIMSIGN = "/Api/APP/GetIMSign";

    //获取IM用户通讯录
    public static final String REQUEST_GETIMUSERS = "/Api/APP/GetIMUsers";

    //视频邀请接口
    public static final String REQUEST_INVITE_CONNECTION = "/Api/APP/VideoInvitation";

    //如果权限不足可选，如果全部反馈false，则按钮不可点，
    public static final String REQUEST_LOOKALL = "/Api/APP/GetSearchContentPermission";

    //发布内容
    public static final String REQUEST_ISSUANCECONTENT = "/Api/APP/IssuanceContent";

    //已发布内容发布到微信
    public static final String REQUEST_ISSUANCECONTENTWECHAT = "/Api/APP/IssuanceToWechat";


    //已发布内容发布到微博头条
    public static final String REQUEST_ISSUANCECONTENTMICROBLOG = "/Api/APP/IssuanceToWeibo";


    //已发布内容日志
    public static final String REQUEST_ISSUANCELOG_LIST = "/Api/APP/GetIssuanceLogList";

    //取消发布接口
    public static final String REQUEST_CANCELISSUANCE = "/Api/APP/CancelIssuance";

    /****************发布模块**************/
    //提交发布内容
    public static final  String REQUEST_RELEASE_CONTENT="/Api/APP/SubmitContent";

    //编辑发布内容
    public static final  String REQUEST_BODYRELEASE_CONTENT="/Api/APP/EditContent";

    /*********获取发布位置列表************/

    //获取微信列表
    public static final  String REQUEST_GETWECHATLIST="/Api/APP/GetWeChatList";

    //获取微博列表
    public static final  String REQUEST_GETWEIBOLIST="/Api/APP/GetWeiboList";

    //发布列表
    public static final  String REQUEST_RELEASE_LIBRARY="/Api/Publish/GetContentPublishList";
    //发布或者取消发布
    public static final  String REQUEST_RELEASE_OFFLINE="/Api/Publish/SetContentOnlineStatus";

    //发布模块栏目列表
    public static final String REQUEST_ISSUANCEAKR_COLUMNS_LIST = "/Api/APP/GetIssuanceColumnList";


    /********视频接口***********/
    //素材列表
    public static final String REQUEST_UPLOAD_VIDEO_LIST = "/Api/APP/GetMatlList";


    //指挥中心发现

    public static final String REQUEST_CLUES_LIST = "/Api/APP/GetClueByPage";

    /**
     * This is the detail counterpart of REQUEST_CLUES_LIST just above, in the same clue group as
     * the adopt, ignore and delete paths that follow. As with the other paths here, no clue
     * identifier is part of the string. The clue to read is passed with the request instead of
     * being built into the constant.
     */
    public static final String REQUEST_CLUES_DETAIL = "/Api/APP/GetClueDetails";

    //采纳
    public static final String REQUEST_CLUES_USE="/Api/APP/AdoptClue";

    //忽略
    public static final String REQUEST_CLUES_NOTUSE="/Api/APP/AbandonClue";

    //删除
    public static final String REQUEST_CLUES_DELETE="/Api/APP/DeleteClue";



}
