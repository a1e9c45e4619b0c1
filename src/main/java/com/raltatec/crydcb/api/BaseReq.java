/*
 * Builds the parameters for every server call the app makes and hands each call's result to a
 * caller-supplied observer. Each public method reads the logged-in user's id from LoginUtils where
 * it needs one and fills a String-keyed map. Uploads and a few content saves use a multipart body
 * instead. The method then calls the matching ApiServer method and passes that call, together with
 * the observer, to addDisposable inherited from BasePresenter. The create and edit methods for
 * tasks, topics, clues and content first collect a mixed-value map, convert it with
 * JsonUtil.mapToJson, and send that text as the single field "obj". All callers share one lazily
 * created instance and the one ApiServer it holds; no method returns a value, so results reach the
 * caller only through the observer.
 */
package com.raltatec.crydcb.api;

import android.graphics.Bitmap;

import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.base.mvp.BaseProgressObserver;
import com.raltatec.crydcb.base.mvp.BaseView;
import com.raltatec.crydcb.base.mvp.UploadFileRequestBody;
import com.raltatec.crydcb.bean.ActivityListBean.VoteDetailBean;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.checkVersion.CheckVersionBean;
import com.raltatec.crydcb.bean.clues.AccessoriesBean;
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
import com.raltatec.crydcb.bean.file.FileContentBean;
import com.raltatec.crydcb.bean.file.FileFMBean;
import com.raltatec.crydcb.bean.im.IMSignBean;
import com.raltatec.crydcb.bean.im.IMUsersBean;
import com.raltatec.crydcb.bean.issuancerecord.IssuanceRecordBean;
import com.raltatec.crydcb.bean.issuancerecord.WeChatWeiBoListBean;
import com.raltatec.crydcb.bean.login.LoginBean;
import com.raltatec.crydcb.bean.message.MessageListBean;
import com.raltatec.crydcb.bean.message.MessageNewBean;
import com.raltatec.crydcb.bean.message.MessageSurveyBean;
import com.raltatec.crydcb.bean.message.NewMessageBean;
import com.raltatec.crydcb.bean.newsclues.CluesDetailBean;
import com.raltatec.crydcb.bean.newsclues.CluesListBean;
import com.raltatec.crydcb.bean.newstopics.AccessoriesTopicBean;
import com.raltatec.crydcb.bean.newstopics.TopicDetailsBean;
import com.raltatec.crydcb.bean.newstopics.TopicListBean;
import com.raltatec.crydcb.bean.piclibrary.PicLibraryListBean;
import com.raltatec.crydcb.bean.release.ColumnsListBean;
import com.raltatec.crydcb.bean.release.IssuanceColumnsListBean;
import com.raltatec.crydcb.bean.taskcenter.AccessoriesTaskBean;
import com.raltatec.crydcb.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raltatec.crydcb.bean.taskcenter.TaskDatailsBean;
import com.raltatec.crydcb.bean.taskcenter.TaskListBean;
import com.raltatec.crydcb.bean.taskcenter.TaskProgressListBean;
import com.raltatec.crydcb.bean.taskcenter.UserListBean;
import com.raltatec.crydcb.bean.videolibrary.LiveReviewListBean;
import com.raltatec.crydcb.bean.videolibrary.LiveStreamingListBean;
import com.raltatec.crydcb.bean.videolibrary.LocalVideoListBean;
import com.raltatec.crydcb.constent.NormalConst;
import com.raltatec.crydcb.path.PathStorage;
import com.raltatec.crydcb.utils.DesUtil;
import com.raltatec.crydcb.utils.GetDeviceId;
import com.raltatec.crydcb.utils.JsonUtil;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;
import com.raltatec.crydcb.utils.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Extends BasePresenter<BaseView> to use its addDisposable; nothing in this class reads or updates
 * a view, so a caller sees success, failure or progress only through the observer it passes to
 * each method.
 */
public class BaseReq extends BasePresenter<BaseView> {
    /**
     * The one shared instance, created by the first getInstance call and then handed to every
     * later caller, so all screens send requests through the same object and the same ApiServer.
     */
    private static BaseReq INSTANCE;
    /**
     * Package-private service proxy, assigned here only in the constructor; every request method
     * below calls through it, so it must be set before any request method runs, which the
     * constructor guarantees.
     */
    ApiServer apiServer;

    public static BaseReq getInstance() {
        // The instance is built on first use rather than when the class loads, which also delays
        // the ApiRetrofit lookup in the constructor until a request is actually needed; later
        // calls skip creation and return the stored object.
        if (INSTANCE == null) {
            INSTANCE = new BaseReq();
        }
        return INSTANCE;
    }

    protected BaseReq() {
        // ApiRetrofit.getInstance().getApiService() is asked once per BaseReq object; because
        // getInstance keeps a single BaseReq, the service is in practice fetched once and reused
        // by every method.
        apiServer = ApiRetrofit.getInstance().getApiService();
    }

    /**
     * 上传单个文件
     */
    public void requestUploadFile(BaseObserver<BaseModel<FileBean>> subscriber, ArrayList<String> list, String mediaType,String uploadType) {
        // All chosen paths go into one multipart body and one request; this method differs from
        // requestUploadMoreFile only in calling requestFileUpload and in expecting a single
        // FileBean in the response model, even when several paths are given.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // A mediaType of exactly "1" selects the image branch, where each file is recompressed
        // first and the compressed copy is uploaded; any other value, including null, uploads the
        // original files unchanged.
        if ("1".equals(mediaType)) {//图片压缩处理
            for (int i = 0; i < list.size(); i++) {
                // The caller's path is wrapped as a File only to feed the compressor and to supply
                // its name; the part added below carries the compressor's output file, not this
                // one.
                File fileInfo = new File(list.get(i));
                //获取压缩后的文件
                File file1 = new CompressHelper.Builder(UIUtils.getContext())
                        .setMaxWidth(720f)  // 最大宽度720
                        .setMaxHeight(960f) // 最大高度960
                        .setQuality(80)    // 压缩质量80
                        .setFileName(fileInfo.getName()) // 设置你需要修改的文件名
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(PathStorage.COMPRESS_IMAGE_PATH)
                        .build()
                        .compressToFile(fileInfo);
                // The part body is built from file1, the compressed copy written to
                // PathStorage.COMPRESS_IMAGE_PATH under the source file's name, so the uploaded
                // size and name come from that copy; two sources with the same name in different
                // folders get the same destination name.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file1);
                // Because the FORM type is set inside the loop, it is applied only when the list
                // has at least one entry; setting it on every pass changes nothing after the
                // first.
                builder.setType(MultipartBody.FORM);
                // Each file becomes its own part named "Filedata", so several files appear to the
                // server as repeated fields with the same name, in the order of the caller's list.
                builder.addFormDataPart("Filedata", file1.getName(), requestBody);
                // An uploadType part is added once per file rather than once per request: for
                // three paths the body holds six parts, alternating Filedata and uploadType, with
                // every uploadType carrying the same value.
                builder.addFormDataPart("uploadType",uploadType);
            }
        } else {
            // Non-image branch: files are read straight from the given paths with the same part
            // names and the same one-uploadType-per-file layout as the image branch, so the server
            // sees an identical structure either way.
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i));
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("Filedata", file.getName(), requestBody);
                builder.addFormDataPart("uploadType",uploadType);
            }

        }
        // OkHttp's MultipartBody.Builder.build throws IllegalStateException when no part has been
        // added, so an empty path list fails here, on the caller's thread, before any request is
        // started.
        MultipartBody requestBody = builder.build();
        // The upload call and the caller's observer go to addDisposable together; the response is
        // read as a single FileBean wrapped in BaseModel.
        addDisposable(apiServer.requestFileUpload(requestBody), subscriber);
    }
    /**
     * 上传多个文件
     */
    public void requestUploadMoreFile(BaseObserver<BaseModel<List<FileBean>>> subscriber, ArrayList<String> list, String mediaType, String uploadType) {
        // Same body layout as requestUploadFile; the differences are the endpoint
        // requestMoreFileUpload and an observer that expects a list of FileBean in the response
        // model.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Again only "1" triggers recompression to JPEG within 720 by 960 at quality 80; other
        // media types upload the raw files.
        if ("1".equals(mediaType)) {//图片压缩处理
            for (int i = 0; i < list.size(); i++) {
                File fileInfo = new File(list.get(i));
                //获取压缩后的文件
                File file1 = new CompressHelper.Builder(UIUtils.getContext())
                        .setMaxWidth(720f)  // 最大宽度720
                        .setMaxHeight(960f) // 最大高度960
                        .setQuality(80)    // 压缩质量80
                        .setFileName(fileInfo.getName()) // 设置你需要修改的文件名
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(PathStorage.COMPRESS_IMAGE_PATH)
                        .build()
                        .compressToFile(fileInfo);
                // The compressed copy, not the original, becomes the part body, so its name from
                // file1.getName() is what the server receives as the file name.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file1);
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("Filedata", file1.getName(), requestBody);
                // One uploadType part per file, as in the single-file method: n paths produce 2n
                // parts in total.
                builder.addFormDataPart("uploadType",uploadType);
            }
        } else {
            // Raw files are sent unmodified; a path that does not exist is not checked here and is
            // only read when OkHttp writes the body.
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i));
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"),file);
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("Filedata", file.getName(), requestBody);
                builder.addFormDataPart("uploadType",uploadType);
            }

        }

        // With an empty list nothing was added, so build() throws IllegalStateException here and
        // no request or observer callback follows.
        MultipartBody requestBody = builder.build();
        // Uses requestMoreFileUpload, the same endpoint the progress variant below calls, so both
        // multi-file methods get the same response shape.
        addDisposable(apiServer.requestMoreFileUpload(requestBody), subscriber);
    }
    /**
     * 上传多个文件，带进度
     */
    public void requestUploadProgressMoreFile(BaseProgressObserver<BaseModel<List<FileBean>>> subscriber, ArrayList<String> list, String mediaType, String uploadType) {
        // Same steps as requestUploadMoreFile, except that each part body is an
        // UploadFileRequestBody built with the caller's BaseProgressObserver, so one observer is
        // handed every file body and also receives the final result.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The mediaType rule is the same as in the other upload methods: "1" compresses first,
        // anything else uploads the original file.
        if ("1".equals(mediaType)) {//图片压缩处理
            for (int i = 0; i < list.size(); i++) {
                File fileInfo = new File(list.get(i));
                //获取压缩后的文件
                File file1 = new CompressHelper.Builder(UIUtils.getContext())
                        .setMaxWidth(720f)  // 最大宽度720
                        .setMaxHeight(960f) // 最大高度960
                        .setQuality(80)    // 压缩质量80
                        .setFileName(fileInfo.getName()) // 设置你需要修改的文件名
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(PathStorage.COMPRESS_IMAGE_PATH)
                        .build()
                        .compressToFile(fileInfo);
                // Every UploadFileRequestBody gets the same subscriber; with several files, the
                // observer is tied to each body in turn as OkHttp writes them in list order.
                UploadFileRequestBody requestBody = new UploadFileRequestBody(file1,subscriber);
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("Filedata", file1.getName(), requestBody);
                builder.addFormDataPart("uploadType",uploadType);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i));
                // Raw-file branch of the progress upload: each body wraps the original file and is
                // built with the shared observer.
                UploadFileRequestBody requestBody = new UploadFileRequestBody(file,subscriber);
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("Filedata", file.getName(), requestBody);
                builder.addFormDataPart("uploadType",uploadType);
            }

        }
        // An empty path list still makes build() throw IllegalStateException before the progress
        // observer is registered.
        MultipartBody requestBody = builder.build();
        // The progress observer is passed to addDisposable as well as to each part body, so the
        // same object serves both roles.
        addDisposable(apiServer.requestMoreFileUpload(requestBody), subscriber);
    }
    /**
     * 登录
     * @param baseModelBaseObserver 观察者
     * @param name 用户名
     * @param pass 密码
     */
    public void requestLogin(BaseObserver<BaseModel<LoginBean>> baseModelBaseObserver, String name, String pass) {
        // The password is never put in the map as typed: it goes through DesUtil.EncryptAsDoNet
        // and the result is trimmed before it is stored.
        Map<String, String> map = new HashMap<>();
        map.put("username", name);
        // If EncryptAsDoNet throws, the exception is only printed; the map then lacks a password
        // key, and the login request is still sent with only username and deviceid.
        try {
            map.put("password", DesUtil.EncryptAsDoNet(pass).trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The device id from GetDeviceId.getDecviceId is attached to every login, alongside the
        // username given by the caller.
        map.put("deviceid", GetDeviceId.getDecviceId());
        // The response model carries a LoginBean; nothing in this method stores it, so keeping the
        // logged-in state is left to the observer.
        addDisposable(apiServer.requestLogin(map), baseModelBaseObserver);
    }
    /**
     * 获取用户功能权限
     * @param baseModelBaseObserver 观察者
     */
    public void requestFunctionalAuthority(BaseObserver<BaseModel<List<AppMenuBean>>> baseModelBaseObserver) {
        // LoginUtils.getF_Id is read at call time, so the id reflects whoever is logged in at that
        // moment; a null id is sent as an empty string rather than left out. The same guard
        // repeats in most methods below.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestFunctionalAuthority(map), baseModelBaseObserver);
    }
    /**
     * 获取用户功能权限列表
     * @param baseModelBaseObserver 观察者
     */
    public void requestFunctionalAuthorityList(BaseObserver<BaseModel<List<AppMenuBean>>> baseModelBaseObserver,String parentid) {
        // parentid is copied as given; a null parent id becomes a null value in the map instead of
        // an empty string.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("parentid", parentid);
        addDisposable(apiServer.requestFunctionalAuthorityList(map), baseModelBaseObserver);
    }
    /**创建直播间
     * @param baseModelBaseObserver 观察者
     * @param  roomname 房间名称
     */
    public void reguestcreatevideoroom(BaseObserver<BaseModel<CreatRoomBean>> baseModelBaseObserver, String roomname){
        Map<String, String> map = new HashMap<>();
        // The new room is requested with the current user's id and the caller's room name stored
        // under the key roomalias, not roomname.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("roomalias", roomname);
        addDisposable(apiServer.reguestcreatevideoroom(map), baseModelBaseObserver);
    }
    /**获取所有直播间
     * @param baseModelBaseObserver 观察者
     */
    public void reguestgetallroom(BaseObserver<BaseModel<List<AllRoomBean>>> baseModelBaseObserver){
        // An empty map is passed, so this call has no filter; reguestgetmyallroom below is the
        // variant narrowed to the current user.
        Map<String, String> map = new HashMap<>();
        addDisposable(apiServer.reguestgetallroom(map), baseModelBaseObserver);
    }
    /**获取我的直播间
     * @param baseModelBaseObserver 观察者
     */
    public void reguestgetmyallroom(BaseObserver<BaseModel<List<AllRoomBean>>> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // Same endpoint family as reguestgetallroom, but the current user's id limits the result
        // to that user's rooms.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.reguestgetmyallroom(map), baseModelBaseObserver);
    }
    /**获取连线提醒房间token
     * @param baseModelBaseObserver 观察者
     */
    public void reguestgetroomtoken(BaseObserver<BaseModel<List<ConnectionReminderBean>>> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // Only the current user's id is sent; the response lists ConnectionReminderBean entries
        // for that user.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.reguestgetroomtoken(map), baseModelBaseObserver);
    }
    /**连线提醒接受或拒绝接口。仅接受使用此接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestJionRoom(BaseObserver<BaseModel> baseModelBaseObserver,String userid,String roomname,String result){
        Map<String, String> map = new HashMap<>();
        // The current user is sent as inviteeid, while the userid argument names the other party;
        // type is always "1" and result is passed through as the caller gives it.
        map.put("inviteeid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("type", "1");
        map.put("userid",userid);
        map.put("roomname",roomname);
        map.put("result",result);
        addDisposable(apiServer.requestJionRoom(map), baseModelBaseObserver);
    }
    /**离开房间
     * @param baseModelBaseObserver 观察者
     */
    public void requestLeaveRoom(BaseObserver<BaseModel> baseModelBaseObserver,String roomname){
        Map<String, String> map = new HashMap<>();
        // Leaving needs both the current user's id and the room name; neither is checked for
        // emptiness apart from the usual null-to-empty guard on the id.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("roomname",roomname);
        addDisposable(apiServer.requestLeaveRoom(map), baseModelBaseObserver);
    }
    /**连线提醒邀请接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestInviteConnection(BaseObserver<BaseModel> baseModelBaseObserver,String roomname,String inviteeId){
        Map<String, String> map = new HashMap<>();
        // The mirror of requestJionRoom: here the current user goes under userid and the other
        // party under inviteeId, with a capital I. The id is stored without the null-to-empty
        // guard used elsewhere, so a null id becomes a null map value.
        map.put("type", "1");
        map.put("userid", LoginUtils.getF_Id() );
        map.put("inviteeId",inviteeId);
        map.put("roomname",roomname);
        addDisposable(apiServer.requestInviteConnection(map), baseModelBaseObserver);
    }
    /**删除直播间
     * @param baseModelBaseObserver 观察者
     * @param roomname 房间名称
     */
    public void requestDelMyRoom(BaseObserver<BaseModel> baseModelBaseObserver,String roomname){
        Map<String, String> map = new HashMap<>();
        // Only roomname is sent; no user id accompanies the delete request.
        map.put("roomname",roomname);
        addDisposable(apiServer.requestDelMyRoom(map), baseModelBaseObserver);
    }
    /**根据房间名获取房间token
     * @param baseModelBaseObserver 观察者
     * @param  roomname 房间名称
     */
    public void requestGetRoomTokenByName(BaseObserver<BaseModel> baseModelBaseObserver,String roomname){
        Map<String, String> map = new HashMap<>();
        // The room is looked up by name for the current user; the response type is a plain
        // BaseModel, so the observer must read the token from it without a typed bean.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("roomname",roomname);
        addDisposable(apiServer.requestGetRoomTokenByName(map), baseModelBaseObserver);
    }
    /**进入连线会议
     * @param  baseModelBaseObserver 观察者
     * @param roomname 房间名称
     */
    public void requestEnterRoom(BaseObserver<BaseModel<ConnectionSetBean>> baseModelBaseObserver,String roomname){
        Map<String, String> map = new HashMap<>();
        // Entering a room returns a ConnectionSetBean; the current user's id and the room name are
        // the only inputs.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("roomname",roomname);
        addDisposable(apiServer.requestEnterRoom(map), baseModelBaseObserver);
    }
    /**上报定位接口
     * @param baseModelBaseObserver 观察者
     * @param position 定位位置
     */
    public void requestReportLoction(BaseObserver<BaseModel> baseModelBaseObserver,String position){
        Map<String, String> map = new HashMap<>();
        // position is sent as a single string in whatever format the caller produced; this method
        // does not parse or check it.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("position",position);
        addDisposable(apiServer.requestReportLoction(map), baseModelBaseObserver);
    }
    /**任务列表接口
     * @param deletemark 区分任务状态 所有 进行中 已结束
     * @param currPage 页码
     * @param taskstatus 1 待处理 2 进行中 3已延期 11 已完成 12 已回退
     */
    public void requestTaskList(BaseObserver<BaseModel<List<TaskListBean>>> baseModelBaseObserver,String allOrMy,String deletemark,int currPage,String taskstatus){
        // Declared as a raw Map, so the compiler does not check value types; every value put in
        // this method is still a String.
        Map map = new HashMap<>();
        //是否是我的任务 有userid 则显示我的
        if (allOrMy.equals("my")){
            map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        }else {
            map.put("userid","");
        }
        // A null or empty deletemark and a null or empty taskstatus both become "", so these keys
        // are always present in the request.
        if (deletemark!=null&&deletemark.length()>0){
            map.put("deletemark", deletemark);
        }else {
            map.put("deletemark", "");
        }
        if (taskstatus!=null&&taskstatus.length()>0){
            map.put("taskstatus", taskstatus);
        }else {
            map.put("taskstatus", "");
        }
        // The page number goes as a decimal string (page 3 becomes "3"), and the page size comes
        // from NormalConst.PAGESIZE, shared by every paged list in this class.
        map.put("currPage",currPage+"");
        map.put("pageSize", NormalConst.PAGESIZE);
        addDisposable(apiServer.requestTaskList(map), baseModelBaseObserver);
    }
    /**任务进度列表接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestTaskProgressList(BaseObserver<BaseModel<List<TaskProgressListBean>>> baseModelBaseObserver){
        // No parameters at all; requestRelatedTaskList below uses the map-taking ApiServer
        // overload of the same name to add the user id.
        addDisposable(apiServer.requestTaskProgressList(), baseModelBaseObserver);
    }
    /**关联任务列表接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestRelatedTaskList(BaseObserver<BaseModel<List<TaskProgressListBean>>> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // Although named as a related-task query, it calls the map overload of
        // requestTaskProgressList with only the user id, so the response shape equals the progress
        // list.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestTaskProgressList(map), baseModelBaseObserver);
    }
    /**获取报题列表接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestTopicList(BaseObserver<BaseModel<List<TopicListBean>>> baseModelBaseObserver,int currPage,String status,String deletemark,String title){
        Map map = new HashMap<>();
        // Paging as in requestTaskList; status, deletemark and title are copied without null
        // checks, so a null argument is stored as a null value rather than "".
        map.put("currPage",currPage+"");
        map.put("pageSize", NormalConst.PAGESIZE);
        map.put("status", status);
        map.put("deletemark",deletemark);
        map.put("title",title);
        addDisposable(apiServer.requestTopicList(map), baseModelBaseObserver);
    }
    /**获取我的报题
     * @param baseModelBaseObserver 观察者
     */
    public void requestMyTopicList(BaseObserver<BaseModel<List<TopicListBean>>> baseModelBaseObserver,int currPage,String deletemark){
        Map map = new HashMap<>();
        // The current user's id scopes the topics to that user; deletemark is passed through
        // unchanged, including null.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("currPage",currPage+"");
        map.put("pageSize", NormalConst.PAGESIZE);
        map.put("deletemark",deletemark);
        addDisposable(apiServer.requestMyTopicList(map), baseModelBaseObserver);
    }
    /**完成任务
     * @param baseModelBaseObserver 观察者
     * @param taskId 任务id
     */
    public void requestFinishTask(BaseObserver<BaseModel> baseModelBaseObserver,String taskId,String contentId){
        Map<String, String> map = new HashMap<>();
        // Completing a task sends the user, the task and a contentid; contentId is copied even
        // when null or empty.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("taskid",taskId);
        map.put("contentid",contentId);
        addDisposable(apiServer.requestFinishTask(map), baseModelBaseObserver);
    }
    /**恢复任务
     * @param baseModelBaseObserver 观察者
     * @param taskId 恢复任务id
     */
    public void requestRecoverTask(BaseObserver<BaseModel> baseModelBaseObserver,String taskId){
        Map<String, String> map = new HashMap<>();
        // Recovery needs only the current user's id and the task id.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("taskid",taskId);
        addDisposable(apiServer.requestRecoverTask(map), baseModelBaseObserver);
    }
    /**删除任务
     * @param baseModelBaseObserver 观察者
     */
    public void requestDeleteTask(BaseObserver<BaseModel> baseModelBaseObserver,String taskId){
        Map<String, String> map = new HashMap<>();
        // Deletion uses the same two keys as recovery and stop; only the ApiServer method differs.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("taskid",taskId);
        addDisposable(apiServer.requestDeleteTask(map), baseModelBaseObserver);
    }
    /**终止任务
     * @param baseModelBaseObserver 观察者
     */
    public void requestStopTask(BaseObserver<BaseModel> baseModelBaseObserver,String taskId){
        Map<String, String> map = new HashMap<>();
        // Same userid/taskid pair as delete and recover, sent to requestStopTask.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("taskid",taskId);
        addDisposable(apiServer.requestStopTask(map), baseModelBaseObserver);
    }
    /**任务详情
     * @param baseModelBaseObserver 观察者
     * @param taskid 任务id
     */
    public void requestTaskDatils(BaseProgressObserver<BaseModel<TaskDatailsBean>> baseModelBaseObserver,String taskid){
        Map<String, String> map = new HashMap<>();
        // Two overloads share this body and differ only in observer type, so screens with a
        // progress observer and those with a plain one reach the same endpoint; only taskid is
        // sent, with no user id.
        map.put("taskid",taskid);
        addDisposable(apiServer.requestTaskDatils(map), baseModelBaseObserver);
    }
    /**任务详情
     * @param baseModelBaseObserver 观察者
     * @param taskid 任务id
     */
    public void requestTaskDatils(BaseObserver<BaseModel<TaskDatailsBean>> baseModelBaseObserver,String taskid){
        Map<String, String> map = new HashMap<>();
        // Plain-observer twin of the overload above; Java picks between them by the observer's
        // static type at the call site.
        map.put("taskid",taskid);
        addDisposable(apiServer.requestTaskDatils(map), baseModelBaseObserver);
    }
    /**签到 登记/签到
     * @param baseModelBaseObserver 观察者
     * @param taskid 任务id
     * @param position 位置
     */
    public void requestTaskSignIn(BaseObserver<BaseModel> baseModelBaseObserver, String taskid, String position){
        Map<String, String> map = new HashMap<>();
        // Sign-in sends the task, the current user and the caller's position string, all without
        // format checks.
        map.put("taskid",taskid);
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("position",position);
        addDisposable(apiServer.requestTaskSignIn(map), baseModelBaseObserver);
    }
    /**同意接口
     * @param baseModelBaseObserver 观察者
     * @param taskid 任务id
     * @param notes 输入同意原因
     */
    public void requestTaskAgree(BaseObserver<BaseModel> baseModelBaseObserver, String taskid, String notes){
        Map<String, String> map = new HashMap<>();
        // notes carries the free-text reason given when agreeing; it is sent as given, null
        // included.
        map.put("taskid",taskid);
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("notes",notes);
        addDisposable(apiServer.requestTaskAgree(map), baseModelBaseObserver);
    }
    /**打回任务
     * @param baseModelBaseObserver 观察者
     * @param taskid 任务id
     * @param notes  输入原因
     */
    public void requestTaskReturn(BaseObserver<BaseModel> baseModelBaseObserver, String taskid, String notes){
        Map<String, String> map = new HashMap<>();
        // Same three keys as requestTaskAgree, sent to requestTaskReturn.
        map.put("taskid",taskid);
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("notes",notes);
        addDisposable(apiServer.requestTaskReturn(map), baseModelBaseObserver);
    }
    /**获取栏目列表
     * @param baseModelBaseObserver 观察者
     */
    public void requestColumnsList(BaseObserver<BaseModel<List<ColumnsListBean>>> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // Column lists use the key uid, not userid, for the current user's id.
        map.put("uid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestColumnsList(map), baseModelBaseObserver);
    }
    /**获取音视频栏目列表
     * @param baseModelBaseObserver 观察者
     * @param type 音视频类型
     */
    public void requestVideoAudioColumnsList(BaseObserver<BaseModel<List<ColumnsListBean>>> baseModelBaseObserver,String type){
        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        // "video" sends type 222 and "audio" sends 212; any other value, or null, sends no type
        // key at all, which makes this request identical to requestColumnsList.
        if (type!=null&&type.equals("video")){
            map.put("type","222");
        }else if (type!=null&&type.equals("audio")) {
            map.put("type","212");
        }
        // Shares the requestColumnsList endpoint; only the added type key changes the result.
        addDisposable(apiServer.requestColumnsList(map), baseModelBaseObserver);
    }
    /**创建直播
     * @param baseModelBaseObserver 观察者
     * @param streamname 直播间名称
     * @param tags 标签
     * @param imgurl 封面地址
     */
    public void requestCreatLive(BaseObserver<BaseModel<CreatLiveBean>> baseModelBaseObserver,String streamname,String tags,String imgurl,String type){
        Map<String, String> map = new HashMap<>();
        // streamname, imgurl and type are copied as given; tags is normalised below.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("streamname", streamname);
        // Null or empty tags become "", so the tags key is always present.
        if (tags!=null&&tags.length()>0){
            map.put("tags", tags);
        }else {
            map.put("tags", "");
        }
        map.put("imgurl",imgurl);
        map.put("type",type);
        addDisposable(apiServer.requestCreatLive(map), baseModelBaseObserver);
    }
    /**获取直播列表
     * @param baseModelBaseObserver 观察者
     */
    public void requestLiveList(BaseObserver<BaseModel<List<LiveStreamingListBean>>> baseModelBaseObserver,int currPage,String status,String likestr){
        Map map = new HashMap<>();
        // The page number and page size follow the paging rule used elsewhere; likestr is
        // normalised to "" when null or empty.
        map.put("currPage",currPage+"");
        if (likestr==null||likestr.length()==0){
            map.put("likestr","");
        }else map.put("likestr",likestr);
        map.put("pageSize", NormalConst.PAGESIZE);
        addDisposable(apiServer.requestLiveList(map), baseModelBaseObserver);
    }
    /**获取直播地址
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetLiveAddress(BaseObserver<BaseModel> baseModelBaseObserver,String title){
        Map<String, String> map = new HashMap<>();
        // The title argument is sent under the key id.
        map.put("id", title);
        addDisposable(apiServer.requestGetLiveAddress(map), baseModelBaseObserver);
    }
    /**新建报题
     * @param baseModelBaseObserver 观察者
     * @param title 标题
     */
    public void requestAddNewTopic(BaseProgressObserver<BaseModel> baseModelBaseObserver,String reportid, String title, String details, String marker, String link, String images, String videos, List<AccessoriesTopicBean> listaccessoriesbean,String notifiedusers){
        Map map = new HashMap<>();
        // The topic is collected in a raw map, so string fields and, when present, the attachments
        // list can share it before serialisation.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        //选题id 非必填
        if (reportid!=null&&reportid.length()>0)
        map.put("reportid", reportid);
        //选题批注 非必填
        if (marker!=null&&marker.length()>0)
        map.put("description", marker);
        //素材链接 非必填
        if (link!=null&&link.length()>0)
        map.put("link", link);
        //图片id 非必填
        if (images!=null&&images.length()>0)
        map.put("images", images);
        //视频id 非必填
        if (videos!=null&&videos.length()>0)
        map.put("videos", videos);
        //标题 必须
        map.put("title", title);
        //详情 必须
        map.put("details", details);
        //通知人 用逗号隔开
        if (notifiedusers!=null&&notifiedusers.length()>0) {
            // notifiedusers is the exception among optional fields: it is always present, as ""
            // when blank.
            map.put("notifiedusers", notifiedusers);
        } else{
            map.put("notifiedusers","");
        }
        //附件
        if (listaccessoriesbean!=null&&listaccessoriesbean.size()>0)
        map.put("attachments", listaccessoriesbean);
        // The attachments list object itself sits in the map, so JsonUtil.mapToJson renders it
        // inside the JSON text; the whole map then travels as one string field named obj.
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        // The progress observer receives the result; this call sends no file, only the JSON that
        // refers to already uploaded images and videos by id.
        addDisposable(apiServer.requestAddNewTopic(map2), baseModelBaseObserver);
    }
    /**文件预览
     * @param baseModelBaseObserver 观察者
     */
    public void requestFilePreview(BaseObserver<BaseModel> baseModelBaseObserver){
        // No parameters; the response is a plain BaseModel.
        addDisposable(apiServer.requestFilePreview(), baseModelBaseObserver);
    }
    /**报题详情
     * @param baseModelBaseObserver 观察者
     * @param reportId 报题id
     */
    public void requestTopicDetails(BaseObserver<BaseModel<TopicDetailsBean>> baseModelBaseObserver,String reportId){
        Map<String, String> map = new HashMap<>();
        // The key is reportId with a capital I, unlike the lowercase reportid used by the other
        // topic methods.
        map.put("reportId",reportId);
        addDisposable(apiServer.requestTopicDetails(map), baseModelBaseObserver);
    }
    /**删除选题
     * @param baseModelBaseObserver 观察者
     * @param reportId 报题id
     */
    public void requestDeleteTopic(BaseObserver<BaseModel> baseModelBaseObserver,String reportId){
        Map<String, String> map = new HashMap<>();
        // Topic delete, return, recover and select all send the current user's id plus reportid;
        // only return adds notes.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("reportid",reportId);
        addDisposable(apiServer.requestDeleteTopic(map), baseModelBaseObserver);
    }
    /**打回选题
     * @param baseModelBaseObserver 观察者
     * @param reportId 报题id
     * @param notes 批注
     */
    public void requestReturnTopic(BaseObserver<BaseModel> baseModelBaseObserver,String reportId,String notes){
        Map<String, String> map = new HashMap<>();
        // notes is copied as given, null included.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("reportid",reportId);
        map.put("notes",notes);
        addDisposable(apiServer.requestReturnTopic(map), baseModelBaseObserver);
    }
    /**恢复选题
     * @param baseModelBaseObserver 观察者
     * @param reportId 报题id
     */
    public void requestRecoverTopic(BaseObserver<BaseModel> baseModelBaseObserver,String reportId){
        Map<String, String> map = new HashMap<>();
        // Same keys as requestDeleteTopic, sent to requestRecoverTopic.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("reportid",reportId);
        addDisposable(apiServer.requestRecoverTopic(map), baseModelBaseObserver);
    }
    /**一键精选
     * @param baseModelBaseObserver 观察者
     * @param reportId 报题id
     */
    public void requestAddToSeletct(BaseObserver<BaseModel> baseModelBaseObserver,String reportId){
        Map<String, String> map = new HashMap<>();
        // Same keys again, sent to requestAddToSeletct.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("reportid",reportId);
        addDisposable(apiServer.requestAddToSeletct(map), baseModelBaseObserver);
    }
    /**新建或编辑修改任务接口
     * @param baseModelBaseObserver 观察者
     * @param taskid 任务id 编辑时有用
     * @param description 描述 非必填
     * @param link  视频链接 非必填
     * @param images  图片id 非必填
     * @param videos  视频id 非必填
     * @param title  任务标题 必填
     * @param details  任务详情 必填
     * @param tasktype  任务类型 必选
     * @param assignortime  非必填
     * @param deadline  截止时间 必填
     * @param exector  执行人 可多选 必填
     * @param reportid  选题id 非必填
     * @param registerpoint  坐标 非必填
     */
    public void requestAddOrEdit(BaseProgressObserver<BaseModel> baseModelBaseObserver,String taskid,String title,String details,String description,String link,String images,String videos,String tasktype,String assignortime,String deadline,String exector,String reportid,String registeraddress,String registerpoint,String isneedregister,List<AccessoriesTaskBean> listaccessoriesbean){
        Map map = new HashMap<>();
        // Task create and edit share this method: the taskid key appears only when a non-empty id
        // is passed.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (taskid!=null&&taskid.length()>0)
        map.put("taskid", taskid);
        if (description!=null&&description.length()>0)
        map.put("description", description);
        if (link!=null&&link.length()>0)
        map.put("link", link);
        if (images!=null&&images.length()>0)
        map.put("images", images);
        if (videos!=null&&videos.length()>0)
        map.put("videos", videos);
        // Only the exact string "true" sends needregister "true"; "TRUE", "yes", null or empty all
        // send "false". The emptiness check adds nothing beyond equals.
        if (isneedregister!=null&&isneedregister.length()>0&&isneedregister.equals("true")) {

            map.put("needregister", "true");
        }else map.put("needregister","false");
        // registeraddress is sent only together with a non-empty registerpoint, so an address
        // without a point is dropped. Inside the block, a point exactly one character long is sent
        // as "".
        if (registerpoint!=null&&registerpoint.length()>0) {
            map.put("registeraddress", registeraddress);
            //非必填
            map.put("registerpoint", registerpoint==null||registerpoint.length()==1?"":registerpoint);
        }
        // The required fields go in unconditionally, so a null title, deadline or exector becomes
        // a null entry in the map before serialisation.
        map.put("title", title);
        map.put("details", details);
        map.put("tasktype", tasktype);
        map.put("assignortime", assignortime);
        map.put("deadline", deadline);
        map.put("exector",exector);
        map.put("reportid", reportid);
        // attachments is added only for a non-empty list; the list object is placed in the map and
        // rendered inside the obj JSON.
        if (listaccessoriesbean!=null&&listaccessoriesbean.size()>0)
        map.put("attachments", listaccessoriesbean);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        // Sent to requestAddOrEdit, the same endpoint requestEditAndRecover uses; that method's
        // extra status key is what separates the two requests.
        addDisposable(apiServer.requestAddOrEdit(map2), baseModelBaseObserver);
    }
    /**恢复并修改任务接口
     * @param baseModelBaseObserver 观察者
     * @param taskid 任务id 编辑时有用
     * @param description 描述 非必填
     * @param link  视频链接 非必填
     * @param images  图片id 非必填
     * @param videos  视频id 非必填
     * @param title  任务标题 必填
     * @param details  任务详情 必填
     * @param tasktype  任务类型 必选
     * @param assignortime  非必填
     * @param deadline  截止时间 必填
     * @param exector  执行人 可多选 必填
     * @param reportid  选题id 非必填
     * @param registerpoint  坐标 非必填
     */
    public void requestEditAndRecover(BaseObserver<BaseModel> baseModelBaseObserver, String taskid, String title, String details, String description, String link, String images, String videos, String tasktype, String assignortime, String deadline, String exector, String reportid, String registeraddress, String registerpoint, String status,String isneedregister,List<AccessoriesTaskBean> listaccessoriesbean){
        Map map = new HashMap<>();
        // Same field rules as requestAddOrEdit: optional strings are dropped when blank,
        // needregister is "true" only for the exact string, and a one-character point becomes "".
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (taskid!=null&&taskid.length()>0)
            map.put("taskid", taskid);
        if (description!=null&&description.length()>0)
            map.put("description", description);
        if (link!=null&&link.length()>0)
            map.put("link", link);
        if (images!=null&&images.length()>0)
            map.put("images", images);
        if (videos!=null&&videos.length()>0)
            map.put("videos", videos);
        // The needregister rule is the same as in requestAddOrEdit: anything but the exact string
        // "true" is sent as "false".
        if (isneedregister!=null&&isneedregister.length()>0&&isneedregister.equals("true")) {

            map.put("needregister", "true");
        }else map.put("needregister","false");
        // registeraddress again depends on a non-empty registerpoint.
        if (registerpoint!=null&&registerpoint.length()>0) {
            map.put("registeraddress", registeraddress);
            //非必填
            map.put("registerpoint", registerpoint==null||registerpoint.length()==1?"":registerpoint);
        }
        map.put("title", title);
        map.put("assignortime", assignortime);
        map.put("details", details);
        map.put("tasktype", tasktype);
        map.put("deadline", deadline);
        map.put("exector",exector);
        map.put("reportid", reportid);
        // status is the only key this method adds over requestAddOrEdit; it is copied as given,
        // null included.
        map.put("status", status);
        if (listaccessoriesbean!=null&&listaccessoriesbean.size()>0)
            map.put("attachments", listaccessoriesbean);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        // Same endpoint as requestAddOrEdit, reached with a plain BaseObserver instead of a
        // progress observer.
        addDisposable(apiServer.requestAddOrEdit(map2), baseModelBaseObserver);
    }
    /**获取人员列表
     * @param baseModelBaseObserver 观察者
     */
    public void requestUserList(BaseObserver<BaseModel<List<UserListBean>>> baseModelBaseObserver,String userRealname){
        Map<String, String> map = new HashMap<>();
        // The name filter is sent as given; no user id is attached.
        map.put("userRealname", userRealname);
        addDisposable(apiServer.requestUserList(map), baseModelBaseObserver);
    }
    /**获取关联稿件列表
     * @param baseModelBaseObserver 观察者
     * @param ctype 稿件类型
     */
    public void requestAssociatedContentList(BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseModelBaseObserver,int currPage,String status,String title,String ctype){
        Map map = new HashMap<>();
        // ctype and status are copied unchecked, while title is normalised to "" when blank.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("ctype",ctype);
        map.put("currPage",currPage+"");
        map.put("status", status);
        if (title==null||title.length()==0){
            map.put("title","");
        }else map.put("title",title);
        map.put("currPage",currPage+"");
        map.put("pageSize", NormalConst.PAGESIZE);
        addDisposable(apiServer.requestAssociatedContentList(map), baseModelBaseObserver);
    }
    /**稿件素材库列表
     * @param baseModelBaseObserver 观察者
     * @param contenttype 稿件类型
     */
    public void requestContentLibList(BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseModelBaseObserver,int currPage,String contenttype,String title,String issuanceflag,String author,String editor,String starttime,String endtime,String departmentid){
        // No user id is sent here; the filters alone shape the result.
        Map map = new HashMap<>();
        map.put("currPage",currPage+"");
        //稿件类型
        map.put("contenttype",contenttype);
        if (title==null||title.length()==0){
            map.put("title","");
        }else map.put("title",title);
        // An empty issuance flag falls back to "-1"; any other value is passed through unchanged.
        if (issuanceflag==null||issuanceflag.length()==0){
            //默认-1查全部
            map.put("issuanceflag","-1");
        }else {
            //是否已发布
            map.put("issuanceflag",issuanceflag);
        }
        if (author==null||author.length()==0){
            map.put("author","");
        }else map.put("author",author);
        if (editor==null||editor.length()==0){
            map.put("editor","");
        }else map.put("editor",editor);
        // A day string gets " 00:00:00" appended, so a value D is sent as "D 00:00:00"; endtime
        // receives the same midnight suffix. Blank values stay "".
        if (starttime==null||starttime.length()==0){
            map.put("starttime","");
        }else map.put("starttime",starttime+" 00:00:00");
        if (endtime==null||endtime.length()==0){
            map.put("endtime","");
        }else map.put("endtime",endtime+" 00:00:00");
        // departmentid is copied as given, null included.
        map.put("departmentid",departmentid);
        map.put("currPage",currPage+"");
        map.put("pageSize", NormalConst.PAGESIZE);
        addDisposable(apiServer.requestContentLibList(map), baseModelBaseObserver);
    }
    /**获取关联内容列表
     * @param userid 当前登陆人id；当其为空时不是个人
     */
    public void requestLinkContentList(BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseModelBaseObserver,int currPage,String userid,String title){
        Map map = new HashMap<>();
        // The user id comes from the caller, not from LoginUtils, so passing null or "" requests
        // the non-personal list.
        map.put("userid", userid);
        map.put("currPage",currPage+"");
        if (title==null||title.length()==0){
            map.put("title","");
        }else map.put("title",title);
        map.put("pageSize", NormalConst.PAGESIZE);
        addDisposable(apiServer.requestLinkContentList(map), baseModelBaseObserver);
    }
    /**发布 保存 待发布 提交审核
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id；编辑时有用
     * @param contenttype 稿件类型
     * @param linkcontenttype 直播关联类型
     * @param status 稿件状态
     * @param listflag 列表样式
     * @param picliststyle 图片列表样式
     * @param locationaddress 定位地址
     * @param locationpoint 坐标
     * @param linktaskid 关联任务id
     * @param linkcontent 关联内容
     * @param interactiontype 是否允许回复
     */
    public void requestRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String watermark, String locationaddress, String locationpoint, String linktaskid, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist,String isquickpublish,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        // Builds the content map key by key, then serialises it into obj; blank optional keys are
        // left out, while subheading is always present as "" when blank.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        // A blank contentid leaves the key out entirely, which is how a new item is told apart
        // from an edit of an existing one.
        if (contentid!=null&&contentid.length()>0)
        //编辑时用
        map.put("contentid", contentid);
        // contenttype, linkcontenttype, status and title are stored unconditionally, so nulls
        // reach the JSON.
        map.put("contenttype", contenttype);
        map.put("linkcontenttype", linkcontenttype);
        map.put("status", status);
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        // f_abstract, listflag, editor, watermark, both location fields and linktaskid are omitted
        // when blank rather than sent as "".
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        // picliststyle is stored unconditionally.
        map.put("picliststyle", picliststyle);
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", "");
        }else map.put("onlinetime", "");
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", "");
        }else map.put("offlinetime", "");
        if (watermark!=null&&watermark.length()>0){
            map.put("watermark", watermark);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        if (linktaskid!=null&&linktaskid.length()>0){
            map.put("linktaskid", linktaskid);
        }
        // linkcontent and thumbnaillist are stored as list objects even when null or empty, unlike
        // the attachments in topic and task requests, which are added only when non-empty.
        map.put("linkcontent", linkcontent);
        map.put("thumbnaillist", thumbnaillist);
        //勾选一键编排时为true
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        // interactiontype must be non-null because length() is called on it directly; an empty
        // string is sent as "0", anything else as given. interactionid follows unchecked.
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        // Every release and save-as method here ends at requestReleaseContent; the ApiServer
        // overload used depends on whether a map or a MultipartBody is passed.
        addDisposable(apiServer.requestReleaseContent(map2), baseModelBaseObserver);
    }
    /**发布 保存 待发布 提交审核
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id；编辑时有用
     * @param contenttype 稿件类型
     * @param linkcontenttype 直播关联类型
     * @param status 稿件状态
     * @param listflag 列表样式
     * @param picliststyle 图片列表样式
     * @param locationaddress 定位地址
     * @param locationpoint 坐标
     * @param linktaskid 关联任务id
     * @param linkcontent 关联内容
     * @param notifiedusers 通知人 用逗号隔开
     * @param interactiontype 是否允许回复
     */
    public void requestRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String watermark, String locationaddress, String locationpoint, String linktaskid, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist,String isquickpublish,String notifiedusers,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        // Differs from the previous overload only by notifiedusers, placed between isquickpublish
        // and interactiontype. Since most arguments are Strings, swapping two neighbouring strings
        // still compiles, so argument order is the only guard.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        map.put("contenttype", contenttype);
        map.put("linkcontenttype", linkcontenttype);
        map.put("status", status);
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        map.put("picliststyle", picliststyle);
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", "");
        }else map.put("onlinetime", "");
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", "");
        }else map.put("offlinetime", "");
        if (watermark!=null&&watermark.length()>0){
            map.put("watermark", watermark);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        if (linktaskid!=null&&linktaskid.length()>0){
            map.put("linktaskid", linktaskid);
        }
        map.put("linkcontent", linkcontent);
        map.put("thumbnaillist", thumbnaillist);
        //勾选一键编排时为true
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        // notifiedusers is always present, as "" when blank.
        if (notifiedusers!=null&&notifiedusers.length()>0) {
            map.put("notifiedusers", notifiedusers);
        } else{
            map.put("notifiedusers","");
        }
        // As in the other overloads, a null interactiontype throws NullPointerException; an empty
        // one becomes "0".
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map2), baseModelBaseObserver);
    }
    /**发布 保存 待发布 提交审核
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id；编辑时有用
     * @param contenttype 稿件类型
     * @param linkcontenttype 直播关联类型
     * @param status 稿件状态
     * @param listflag 列表样式
     * @param picliststyle 图片列表样式
     * @param locationaddress 定位地址
     * @param locationpoint 坐标
     * @param linktaskid 关联任务id
     * @param linkcontent 关联内容
     * @param interactiontype 是否允许回复
     */
    public void requestRelease(BaseProgressObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String watermark, String locationaddress, String locationpoint, String linktaskid, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist,String isquickpublish,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        // The BaseProgressObserver twin of the first requestRelease overload; Java chooses it by
        // the observer's static type, and the map built is the same.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        map.put("contenttype", contenttype);
        map.put("linkcontenttype", linkcontenttype);
        map.put("status", status);
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        map.put("picliststyle", picliststyle);
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", "");
        }else map.put("onlinetime", "");
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", "");
        }else map.put("offlinetime", "");
        if (watermark!=null&&watermark.length()>0){
            map.put("watermark", watermark);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        if (linktaskid!=null&&linktaskid.length()>0){
            map.put("linktaskid", linktaskid);
        }
        // Both lists are stored whether or not they are null or empty.
        map.put("linkcontent", linkcontent);
        map.put("thumbnaillist", thumbnaillist);
        //勾选一键编排时为true
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map2), baseModelBaseObserver);
    }
    /**发布 保存 待发布 提交审核
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id；编辑时有用
     * @param contenttype 稿件类型
     * @param linkcontenttype 直播关联类型
     * @param status 稿件状态
     * @param listflag 列表样式
     * @param picliststyle 图片列表样式
     * @param locationaddress 定位地址
     * @param locationpoint 坐标
     * @param linktaskid 关联任务id
     * @param linkcontent 关联内容
     * @param notifiedusers 通知人 用逗号隔开
     * @param interactiontype 是否允许回复
     */
    public void requestRelease(BaseProgressObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String watermark, String locationaddress, String locationpoint, String linktaskid, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist,String isquickpublish,String notifiedusers,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        // The progress-observer twin of the overload that carries notifiedusers; the map is the
        // same, key for key.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        map.put("contenttype", contenttype);
        map.put("linkcontenttype", linkcontenttype);
        map.put("status", status);
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        map.put("picliststyle", picliststyle);
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", "");
        }else map.put("onlinetime", "");
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", "");
        }else map.put("offlinetime", "");
        if (watermark!=null&&watermark.length()>0){
            map.put("watermark", watermark);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        if (linktaskid!=null&&linktaskid.length()>0){
            map.put("linktaskid", linktaskid);
        }
        map.put("linkcontent", linkcontent);
        map.put("thumbnaillist", thumbnaillist);
        //勾选一键编排时为true
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        // notifiedusers is normalised to "" when blank.
        if (notifiedusers!=null&&notifiedusers.length()>0) {
            map.put("notifiedusers", notifiedusers);
        } else{
            map.put("notifiedusers","");
        }
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map2), baseModelBaseObserver);
    }
    /**另存为接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestReleaseSave(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String watermark, String locationaddress, String locationpoint, String linktaskid, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist,String isquickpublish,String notifiedusers,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        // Identical to the requestRelease overload that carries notifiedusers, except for the
        // fixed issaveas flag added below; that flag is the only thing that marks a save-as on the
        // shared endpoint.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        map.put("contenttype", contenttype);
        map.put("linkcontenttype", linkcontenttype);
        map.put("status", status);
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        map.put("picliststyle", picliststyle);
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", "");
        }else map.put("onlinetime", "");
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", "");
        }else map.put("offlinetime", "");
        if (watermark!=null&&watermark.length()>0){
            map.put("watermark", watermark);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        if (linktaskid!=null&&linktaskid.length()>0){
            map.put("linktaskid", linktaskid);
        }
        map.put("linkcontent", linkcontent);
        map.put("thumbnaillist", thumbnaillist);
        //勾选一键编排时为true
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        //另存为时必填
        map.put("issaveas","true");
        // Even a save-as always sends a notifiedusers key.
        if (notifiedusers!=null&&notifiedusers.length()>0) {
            map.put("notifiedusers", notifiedusers);
        } else{
            map.put("notifiedusers","");
        }
        // An empty interactiontype again becomes "0"; a null one throws before the request is
        // sent.
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map2), baseModelBaseObserver);
    }
    /**发布 保存 待发布 提交审核
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id；编辑时有用
     * @param contenttype 稿件类型
     * @param linkcontenttype 直播关联类型
     * @param status 稿件状态
     * @param listflag 列表样式
     * @param picliststyle 图片列表样式
     * @param locationaddress 定位地址
     * @param locationpoint 坐标
     * @param linktaskid 关联任务id
     * @param linkcontent 关联内容
     * @param thumbnaillist 图片列表
     * @param contenttext 富文本内容
     * @param isquickpublish 一键编排
     * @param interactiontype 是否允许回复
     */
    public void requestRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String watermark, String locationaddress, String locationpoint, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist,String contenttext,String linktaskid,String isquickpublish,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        // This overload orders its arguments differently: after locationpoint come linkcontent and
        // thumbnaillist, then contenttext and linktaskid. Java tells it apart from the other
        // 24-argument BaseObserver overload by that next argument, which is a List here and a
        // String linktaskid there.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        map.put("contenttype", contenttype);
        map.put("linkcontenttype", linkcontenttype);
        map.put("status", status);
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        map.put("picliststyle", picliststyle);
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", "");
        }else map.put("onlinetime", "");
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", "");
        }else map.put("offlinetime", "");
        if (watermark!=null&&watermark.length()>0){
            map.put("watermark", watermark);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        // contenttext is stored unconditionally next to the two lists, so a null body text is sent
        // as a null field inside obj.
        map.put("linkcontent", linkcontent);
        map.put("thumbnaillist", thumbnaillist);
        //主体内容
        map.put("contenttext", contenttext);
        // linktaskid comes later in this overload's argument list but follows the same rule: it is
        // left out when blank.
        if (linktaskid!=null&&linktaskid.length()>0){
            map.put("linktaskid", linktaskid);
        }
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        // Still sent as a plain map with the JSON under obj; the Body-suffixed methods below send
        // the same text as a multipart form part instead.
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map2), baseModelBaseObserver);
    }
    /**发布 保存 待发布 提交审核，以表单方式提交
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id；编辑时有用
     * @param contenttype 稿件类型
     * @param linkcontenttype 直播关联类型
     * @param status 稿件状态
     * @param listflag 列表样式
     * @param picliststyle 图片列表样式
     * @param locationaddress 定位地址
     * @param locationpoint 坐标
     * @param linktaskid 关联任务id
     * @param linkcontent 关联内容
     * @param thumbnaillist 图片列表
     * @param contenttext 富文本内容
     * @param isquickpublish 一键编排
     * @param interactiontype 是否允许回复
     */
    public void requestReleaseBody(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String watermark, String locationaddress, String locationpoint, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist,String contenttext,String linktaskid,String isquickpublish,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        // Builds the same map as the contenttext overload of requestRelease; only the transport at
        // the end differs.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        map.put("contenttype", contenttype);
        map.put("linkcontenttype", linkcontenttype);
        map.put("status", status);
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        map.put("picliststyle", picliststyle);
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", "");
        }else map.put("onlinetime", "");
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", "");
        }else map.put("offlinetime", "");
        if (watermark!=null&&watermark.length()>0){
            map.put("watermark", watermark);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        map.put("linkcontent", linkcontent);
        map.put("thumbnaillist", thumbnaillist);
        map.put("contenttext", contenttext);
        if (linktaskid!=null&&linktaskid.length()>0){
            map.put("linktaskid", linktaskid);
        }
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        // The JSON becomes a single form-data part named obj in a multipart body, so ApiServer's
        // MultipartBody overload of requestReleaseContent is used rather than the map one.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("obj", JsonUtil.mapToJson(map));
        // The body always has exactly the one obj part, so build() never sees an empty part list
        // here.
        MultipartBody requestBody = builder.build();
        addDisposable(apiServer.requestReleaseContent(requestBody), baseModelBaseObserver);
    }
    /**发布 保存 待发布 提交审核，以表单方式提交
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id；编辑时有用
     * @param contenttype 稿件类型
     * @param linkcontenttype 直播关联类型
     * @param status 稿件状态
     * @param listflag 列表样式
     * @param picliststyle 图片列表样式
     * @param locationaddress 定位地址
     * @param locationpoint 坐标
     * @param linktaskid 关联任务id
     * @param linkcontent 关联内容
     * @param thumbnaillist 图片列表
     * @param contenttext 图片文本摘要
     * @param isquickpublish 一键编排
     * @param interactiontype 是否允许回复
     */
    public void requestReleaseImageTextBody(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String watermark, String locationaddress, String locationpoint, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist,String contenttext,String linktaskid,String isquickpublish,String notifiedusers,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        // Multipart version that also carries notifiedusers; otherwise the map matches
        // requestReleaseBody.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        map.put("contenttype", contenttype);
        map.put("linkcontenttype", linkcontenttype);
        map.put("status", status);
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        map.put("picliststyle", picliststyle);
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", "");
        }else map.put("onlinetime", "");
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", "");
        }else map.put("offlinetime", "");
        if (watermark!=null&&watermark.length()>0){
            map.put("watermark", watermark);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        map.put("linkcontent", linkcontent);
        map.put("thumbnaillist", thumbnaillist);
        map.put("contenttext", contenttext);
        if (linktaskid!=null&&linktaskid.length()>0){
            map.put("linktaskid", linktaskid);
        }
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        // notifiedusers is always present, as "" when blank.
        if (notifiedusers!=null&&notifiedusers.length()>0) {
            map.put("notifiedusers", notifiedusers);
        } else{
            map.put("notifiedusers","");
        }
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        JsonUtil.mapToJson(map);
        // Only this call's JSON string is placed in the obj part.
        builder.addFormDataPart("obj", JsonUtil.mapToJson(map));
        MultipartBody requestBody = builder.build();
        addDisposable(apiServer.requestReleaseContent(requestBody), baseModelBaseObserver);
    }
    /**发布 保存 待发布 提交审核
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id；编辑时有用
     * @param contenttype 稿件类型
     * @param linkcontenttype 直播关联类型
     * @param status 稿件状态
     * @param listflag 列表样式
     * @param picliststyle 图片列表样式
     * @param locationaddress 定位地址
     * @param locationpoint 坐标
     * @param linktaskid 关联任务id
     * @param linkcontent 关联内容
     * @param thumbnaillist 图片列表
     * @param contenttext 图片文本摘要
     * @param isquickpublish 一键编排
     * @param interactiontype 是否允许回复
     */
    public void requestRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String watermark, String locationaddress, String locationpoint, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist,String contenttext,String linktaskid,String isquickpublish,String notifiedusers,String interactiontype,String interactionid){
        // Map-based version of requestReleaseImageTextBody, with the same keys and 25 arguments
        // after the observer; Java separates it from the 24-argument contenttext overload by
        // argument count alone.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        map.put("contenttype", contenttype);
        map.put("linkcontenttype", linkcontenttype);
        map.put("status", status);
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        map.put("picliststyle", picliststyle);
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", "");
        }else map.put("onlinetime", "");
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", "");
        }else map.put("offlinetime", "");
        if (watermark!=null&&watermark.length()>0){
            map.put("watermark", watermark);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        map.put("linkcontent", linkcontent);
        map.put("thumbnaillist", thumbnaillist);
        map.put("contenttext", contenttext);
        if (linktaskid!=null&&linktaskid.length()>0){
            map.put("linktaskid", linktaskid);
        }
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        // notifiedusers is normalised to "" when blank.
        if (notifiedusers!=null&&notifiedusers.length()>0) {
            map.put("notifiedusers", notifiedusers);
        } else{
            map.put("notifiedusers","");
        }
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map2), baseModelBaseObserver);
    }
    /**另存为接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestReleaseImageSaveBody(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String watermark, String locationaddress, String locationpoint, List<FileContentBean> linkcontent, List<FileFMBean> thumbnaillist,String contenttext,String linktaskid,String isquickpublish,String notifiedusers,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        // Multipart save-as for the contenttext-style argument list: the same map as
        // requestReleaseImageTextBody plus the fixed issaveas flag.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        map.put("contenttype", contenttype);
        map.put("linkcontenttype", linkcontenttype);
        map.put("status", status);
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        map.put("picliststyle", picliststyle);
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", "");
        }else map.put("onlinetime", "");
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", "");
        }else map.put("offlinetime", "");
        if (watermark!=null&&watermark.length()>0){
            map.put("watermark", watermark);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        map.put("linkcontent", linkcontent);
        map.put("thumbnaillist", thumbnaillist);
        map.put("contenttext", contenttext);
        if (linktaskid!=null&&linktaskid.length()>0){
            map.put("linktaskid", linktaskid);
        }
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        //另存为时必填
        map.put("issaveas","true");
        if (notifiedusers!=null&&notifiedusers.length()>0) {
            map.put("notifiedusers", notifiedusers);
        } else{
            map.put("notifiedusers","");
        }
        // This method alone checks interactiontype for null, so a null value is sent as "0"
        // instead of throwing as in the other release methods.
        if (interactiontype!=null&&interactiontype.length()>0){
            map.put("interactiontype", interactiontype);
        }else map.put("interactiontype", "0");
        //互动区id
        map.put("interactionid", interactionid);
        // The JSON is carried as the one obj form part, as in requestReleaseBody.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("obj", JsonUtil.mapToJson(map));
        MultipartBody requestBody = builder.build();
        addDisposable(apiServer.requestReleaseContent(requestBody), baseModelBaseObserver);
    }
    /**发布 保存 待发布 提交审核 直播
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id；编辑时有用
     * @param contenttype 稿件类型
     * @param linkcontenttype 直播关联类型
     * @param status 稿件状态
     * @param listflag 列表样式
     * @param picliststyle 图片列表样式
     * @param locationaddress 定位地址
     * @param locationpoint 坐标
     * @param taskid 关联任务id
     * @param interactiontype 是否允许回复
     */
    public void requestLiveRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String livestatus, String locationaddress, String locationpoint, String linkcontent, List<FileFMBean> thumbnaillist,String previewstream,String reviewstream,String taskid,String linkcontenid,String isquickpublish,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        //必填
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        //必填
        map.put("contenttype", contenttype);
        //必填
        map.put("linkcontenttype", linkcontenttype);
        //必填
        map.put("status", status);
        //必填
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        //图片稿件格式
        map.put("picliststyle", picliststyle);
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", "");
        }else
        map.put("onlinetime", "");
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", "");
        }else
        map.put("offlinetime", "");
        // livestatus, both stream addresses, linktaskid, linkcontent and linkcontenid are each
        // left out when blank.
        if (livestatus!=null&&livestatus.length()>0){
            //直播状态
            map.put("livestatus", livestatus);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        if (previewstream!=null&&previewstream.length()>0) {
            map.put("previewstream", previewstream);
        }
        if (reviewstream!=null&&reviewstream.length()>0) {
            map.put("reviewstream", reviewstream);
        }
        if (taskid!=null&&taskid.length()>0){
            map.put("linktaskid", taskid);
        }
        // Here linkcontent is a String and is added only when non-empty, unlike the list form in
        // the other release methods, which is always stored.
        if (linkcontent!=null&&linkcontent.length()>0){
            map.put("linkcontent", linkcontent);
        }
        //关联内容id
        if (linkcontenid!=null&&linkcontenid.length()>0){
            map.put("linkcontenid", linkcontenid);
        }
        // thumbnaillist is stored unconditionally, null or not.
        map.put("thumbnaillist", thumbnaillist);
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        // A null interactiontype throws NullPointerException here; an empty one becomes "0".
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map2), baseModelBaseObserver);
    }
    /**发布 保存 待发布 提交审核 直播
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id；编辑时有用
     * @param contenttype 稿件类型
     * @param linkcontenttype 直播关联类型
     * @param status 稿件状态
     * @param listflag 列表样式
     * @param picliststyle 图片列表样式
     * @param locationaddress 定位地址
     * @param locationpoint 坐标
     * @param taskid 关联任务id
     * @param interactiontype 是否允许回复
     */
    public void requestLiveRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String livestatus, String locationaddress, String locationpoint, String linkcontent, List<FileFMBean> thumbnaillist,String previewstream,String reviewstream,String taskid,String linkcontenid,String isquickpublish,String notifiedusers,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        //必填
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        //必填
        map.put("contenttype", contenttype);
        //必填
        map.put("linkcontenttype", linkcontenttype);
        //必填
        map.put("status", status);
        //必填
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        //图片稿件格式
        map.put("picliststyle", picliststyle);
        // A blank onlinetime is replaced by TimeUtils.getTimeNowYMDHM() at the moment this method
        // runs, so two calls a minute apart send different defaults.
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", onlinetime);
        }else
            //默认立即发布
            map.put("onlinetime", TimeUtils.getTimeNowYMDHM());
        // offlinetime is passed through when given and sent as "" otherwise.
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", offlinetime);
        }else
            map.put("offlinetime", "");
        if (livestatus!=null&&livestatus.length()>0){
            //直播状态
            map.put("livestatus", livestatus);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        if (previewstream!=null&&previewstream.length()>0) {
            map.put("previewstream", previewstream);
        }
        if (reviewstream!=null&&reviewstream.length()>0) {
            map.put("reviewstream", reviewstream);
        }
        if (taskid!=null&&taskid.length()>0){
            map.put("linktaskid", taskid);
        }
        if (linkcontent!=null&&linkcontent.length()>0){
            map.put("linkcontent", linkcontent);
        }
        //关联内容id
        if (linkcontenid!=null&&linkcontenid.length()>0){
            map.put("linkcontenid", linkcontenid);
        }
        map.put("thumbnaillist", thumbnaillist);
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        // notifiedusers is normalised to "" when blank.
        if (notifiedusers!=null&&notifiedusers.length()>0) {
            map.put("notifiedusers", notifiedusers);
        } else{
            map.put("notifiedusers","");
        }
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map2), baseModelBaseObserver);
    }
    /**直播另存为接口
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id；编辑时有用
     * @param contenttype 稿件类型
     * @param linkcontenttype 直播关联类型
     * @param status 稿件状态
     * @param listflag 列表样式
     * @param picliststyle 图片列表样式
     * @param locationaddress 定位地址
     * @param locationpoint 坐标
     * @param taskid 关联任务id
     * @param interactiontype 是否允许回复
     */
    public void requestLiveReleaseSave(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String livestatus, String locationaddress, String locationpoint, String linkcontent, List<FileFMBean> thumbnaillist,String previewstream,String reviewstream,String taskid,String linkcontenid,String isquickpublish,String notifiedusers,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        //必填
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        //必填
        map.put("contenttype", contenttype);
        //必填
        map.put("linkcontenttype", linkcontenttype);
        //必填
        map.put("status", status);
        //必填
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        //图片稿件格式
        map.put("picliststyle", picliststyle);
        // A blank onlinetime defaults to the current time here as well.
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", onlinetime);
        }else
            //默认立即发布
            map.put("onlinetime", TimeUtils.getTimeNowYMDHM());
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", offlinetime);
        }else
            map.put("offlinetime", "");
        if (livestatus!=null&&livestatus.length()>0){
            //直播状态
            map.put("livestatus", livestatus);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        if (previewstream!=null&&previewstream.length()>0) {
            map.put("previewstream", previewstream);
        }
        if (reviewstream!=null&&reviewstream.length()>0) {
            map.put("reviewstream", reviewstream);
        }
        if (taskid!=null&&taskid.length()>0){
            map.put("linktaskid", taskid);
        }
        if (linkcontent!=null&&linkcontent.length()>0){
            map.put("linkcontent", linkcontent);
        }
        //关联内容id
        if (linkcontenid!=null&&linkcontenid.length()>0){
            map.put("linkcontenid", linkcontenid);
        }
        map.put("thumbnaillist", thumbnaillist);
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        //另存为时必填
        map.put("issaveas","true");
        // The always-present notifiedusers key follows the save-as flag.
        if (notifiedusers!=null&&notifiedusers.length()>0) {
            map.put("notifiedusers", notifiedusers);
        } else{
            map.put("notifiedusers","");
        }
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map2), baseModelBaseObserver);
    }
    /**发布 保存 待发布 提交审核 直播
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id；编辑时有用
     * @param contenttype 稿件类型
     * @param linkcontenttype 直播关联类型
     * @param status 稿件状态
     * @param listflag 列表样式
     * @param picliststyle 图片列表样式
     * @param locationaddress 定位地址
     * @param locationpoint 坐标
     * @param taskid 关联任务id
     * @param livestarttime 直播开始时间
     * @param liveendtime 直播结束时间
     * @param interactiontype 是否允许回复
     */
    public void requestLiveRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String livestatus, String locationaddress, String locationpoint, String linkcontent, List<FileFMBean> thumbnaillist,String previewstream,String reviewstream,String taskid,String linkcontenid,String livestarttime,String liveendtime,String isquickpublish,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        //必填
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        //必填
        map.put("contenttype", contenttype);
        //必填
        map.put("linkcontenttype", linkcontenttype);
        //必填
        map.put("status", status);
        //必填
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        //图片稿件格式
        map.put("picliststyle", picliststyle);
        // Caller's onlinetime, or the current time when blank.
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", onlinetime);
        }else
            //默认立即发布
            map.put("onlinetime", TimeUtils.getTimeNowYMDHM());
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", offlinetime);
        }else
            map.put("offlinetime", "");
        if (livestatus!=null&&livestatus.length()>0){
            //直播状态
            map.put("livestatus", livestatus);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        if (previewstream!=null&&previewstream.length()>0) {
            map.put("previewstream", previewstream);
        }
        if (reviewstream!=null&&reviewstream.length()>0) {
            map.put("reviewstream", reviewstream);
        }
        if (taskid!=null&&taskid.length()>0){
            map.put("linktaskid", taskid);
        }
        if (linkcontent!=null&&linkcontent.length()>0){
            map.put("linkcontent", linkcontent);
        }
        //关联内容id
        if (linkcontenid!=null&&linkcontenid.length()>0){
            map.put("linkcontenid", linkcontenid);
        }
        map.put("thumbnaillist", thumbnaillist);
        // Both live times are stored unconditionally, so null values become null fields inside
        // obj.
        map.put("livestarttime",livestarttime);
        map.put("liveendtime",liveendtime);
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map2), baseModelBaseObserver);
    }
    /**发布 保存 待发布 提交审核 直播
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id；编辑时有用
     * @param contenttype 稿件类型
     * @param linkcontenttype 直播关联类型
     * @param status 稿件状态
     * @param listflag 列表样式
     * @param picliststyle 图片列表样式
     * @param locationaddress 定位地址
     * @param locationpoint 坐标
     * @param taskid 关联任务id
     * @param livestarttime 直播开始时间
     * @param liveendtime 直播结束时间
     * @param interactiontype 是否允许回复
     */
    public void requestLiveRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String livestatus, String locationaddress, String locationpoint, String linkcontent, List<FileFMBean> thumbnaillist,String previewstream,String reviewstream,String taskid,String linkcontenid,String livestarttime,String liveendtime,String isquickpublish,String notifiedusers,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        //必填
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        //必填
        map.put("contenttype", contenttype);
        //必填
        map.put("linkcontenttype", linkcontenttype);
        //必填
        map.put("status", status);
        //必填
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        //图片稿件格式
        map.put("picliststyle", picliststyle);
        // onlinetime defaults to the current time when blank, as in the overloads above.
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", onlinetime);
        }else
            //默认立即发布
            map.put("onlinetime", TimeUtils.getTimeNowYMDHM());
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", offlinetime);
        }else
            map.put("offlinetime", "");
        if (livestatus!=null&&livestatus.length()>0){
            //直播状态
            map.put("livestatus", livestatus);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        if (previewstream!=null&&previewstream.length()>0) {
            map.put("previewstream", previewstream);
        }
        if (reviewstream!=null&&reviewstream.length()>0) {
            map.put("reviewstream", reviewstream);
        }
        if (taskid!=null&&taskid.length()>0){
            map.put("linktaskid", taskid);
        }
        if (linkcontent!=null&&linkcontent.length()>0){
            map.put("linkcontent", linkcontent);
        }
        //关联内容id
        if (linkcontenid!=null&&linkcontenid.length()>0){
            map.put("linkcontenid", linkcontenid);
        }
        map.put("thumbnaillist", thumbnaillist);
        // The live start and end times are again always stored.
        map.put("livestarttime",livestarttime);
        map.put("liveendtime",liveendtime);
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        // notifiedusers is normalised to "" when blank.
        if (notifiedusers!=null&&notifiedusers.length()>0) {
            map.put("notifiedusers", notifiedusers);
        } else{
            map.put("notifiedusers","");
        }
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map2), baseModelBaseObserver);
    }
    /**直播另存为接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestLiveReleaseSave(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseModelBaseObserver, String contentid, String contenttype, String linkcontenttype, String status, String title, String subheading, String f_abstract, String columnid, String quotecolumn, String listflag, String editor, String picliststyle, String onlinetime, String offlinetime, String livestatus, String locationaddress, String locationpoint, String linkcontent, List<FileFMBean> thumbnaillist,String previewstream,String reviewstream,String taskid,String linkcontenid,String livestarttime,String liveendtime,String isquickpublish,String notifiedusers,String interactiontype,String interactionid){
        Map map = new HashMap<>();
        //必填
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (contentid!=null&&contentid.length()>0)
            //编辑时用
            map.put("contentid", contentid);
        //必填
        map.put("contenttype", contenttype);
        //必填
        map.put("linkcontenttype", linkcontenttype);
        //必填
        map.put("status", status);
        //必填
        map.put("title", title);
        if (subheading!=null&&subheading.length()>0) {
            map.put("subheading", subheading);
        } else map.put("subheading", "");
        if (f_abstract!=null&&f_abstract.length()>0){
            map.put("f_abstract", f_abstract);
        }
        map.put("columnid", columnid);
        if (listflag!=null&&listflag.length()>0) {
            map.put("listflag", listflag);
        }
        if (editor!=null&&editor.length()>0){
            map.put("editor", editor);
        }
        //图片稿件格式
        map.put("picliststyle", picliststyle);
        // A blank onlinetime again becomes the current time.
        if (onlinetime!=null&&onlinetime.length()>0) {
            map.put("onlinetime", onlinetime);
        }else
            //默认立即发布
            map.put("onlinetime", TimeUtils.getTimeNowYMDHM());
        if (offlinetime!=null&&offlinetime.length()>0) {
            map.put("offlinetime", offlinetime);
        }else
            map.put("offlinetime", "");
        if (livestatus!=null&&livestatus.length()>0){
            //直播状态
            map.put("livestatus", livestatus);
        }
        if (locationaddress!=null&&locationaddress.length()>0){
            map.put("locationaddress", locationaddress);
        }
        if (locationpoint!=null&&locationpoint.length()>0){
            map.put("locationpoint", locationpoint);
        }
        if (previewstream!=null&&previewstream.length()>0) {
            map.put("previewstream", previewstream);
        }
        if (reviewstream!=null&&reviewstream.length()>0) {
            map.put("reviewstream", reviewstream);
        }
        if (taskid!=null&&taskid.length()>0){
            map.put("linktaskid", taskid);
        }
        if (linkcontent!=null&&linkcontent.length()>0){
            map.put("linkcontent", linkcontent);
        }
        //关联内容id
        if (linkcontenid!=null&&linkcontenid.length()>0){
            map.put("linkcontenid", linkcontenid);
        }
        map.put("thumbnaillist", thumbnaillist);
        // Live times are stored as given.
        map.put("livestarttime",livestarttime);
        map.put("liveendtime",liveendtime);
        if (isquickpublish!=null&&isquickpublish.length()>0){
            map.put("isquickpublish",isquickpublish);
        }
        //另存为时必填
        map.put("issaveas","true");
        // notifiedusers is normalised to "" when blank.
        if (notifiedusers!=null&&notifiedusers.length()>0) {
            map.put("notifiedusers", notifiedusers);
        } else{
            map.put("notifiedusers","");
        }
        if (interactiontype.length()==0) {
            map.put("interactiontype", "0");
        }else map.put("interactiontype", interactiontype);
        //互动区id
        map.put("interactionid", interactionid);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map2), baseModelBaseObserver);
    }
    /**上传视频
     * @param baseModelBaseObserver 观察者
     * @param title 视频标题
     * @param flag 标识
     * @param videopath 视频路径
     * @param imgurl 封面地址
     */
    public void requestUploadVideo(BaseProgressObserver<BaseModel> baseModelBaseObserver,String title,String flag,String videopath,String imgurl,String description){
        Map<String, String> map = new HashMap<>();
        // Registers a video by path and cover address only; no file bytes are sent in this
        // request, even though a progress observer receives the result.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("title", title);
        // flag and description become "" when blank; title and videopath are copied unchecked.
        if (flag!=null&&flag.length()>0){
            map.put("flag",flag);
        }else map.put("flag", "");
        if (description!=null&&description.length()>0){
            map.put("description",description);
        }else map.put("description", "");
        map.put("videopath", videopath);
        // The cover address given as imgurl is sent under the key playerimage.
        map.put("playerimage",imgurl);
        addDisposable(apiServer.requestUploadVideo(map), baseModelBaseObserver);
    }
    /**获取本地视频列表
     * @param baseModelBaseObserver 观察者
     * @param currPage 当前页数
     */
    public void requestGetVideoList(BaseObserver<BaseModel<List<LocalVideoListBean>>> baseModelBaseObserver,int currPage,String keyword){
        Map map = new HashMap<>();
        // keyword is copied unchecked, so null passes through; paging follows the shared rule.
        map.put("keyword",keyword);
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("currPage",currPage+"");
        map.put("pageSize", NormalConst.PAGESIZE);
        addDisposable(apiServer.requestGetVideoList(map), baseModelBaseObserver);
    }
    /**稿件详情接口
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id
     */
    public void requestManuscirptdDetails(BaseObserver<BaseModel<ManuscriptdDetailsBean>> baseModelBaseObserver, String contentid){
        Map<String, String> map = new HashMap<>();
        // No user id is sent in this overload; the one below adds it only when isneedid is true.
        map.put("contentid",contentid);
        addDisposable(apiServer.requestManuscirptdDetails(map), baseModelBaseObserver);
    }
    /**稿件详情接口
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id
     */
    public void requestManuscirptdDetails(BaseObserver<BaseModel<ManuscriptdDetailsBean>> baseModelBaseObserver, String contentid, boolean isneedid){
        Map<String, String> map = new HashMap<>();
        // When isneedid is false, this overload sends exactly the same request as the one above.
        if (isneedid)
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid",contentid);
        addDisposable(apiServer.requestManuscirptdDetails(map), baseModelBaseObserver);
    }
    /**稿件待审接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestManuscirptdPendingReviewList(BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseModelBaseObserver, int currPage, String title, String status){
        Map map = new HashMap<>();
        // title and status are copied unchecked; paging follows the shared rule.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("currPage",currPage+"");
        map.put("title",title);
        map.put("pageSize", NormalConst.PAGESIZE);
        map.put("status",status);
        addDisposable(apiServer.requestManuscirptdPendingReviewList(map), baseModelBaseObserver);
    }
    /**已审接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestAuditedContentList(BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseModelBaseObserver,int currPage,String title){
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("currPage",currPage+"");
        map.put("title",title);
        map.put("pageSize", NormalConst.PAGESIZE);
    }
    /**我的直播接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestManuscirptdLiveList(BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseModelBaseObserver, int currPage, String title){
        Map map = new HashMap<>();
        // The current user's id and an unchecked title filter drive the live-content list, with
        // the shared page size.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("currPage",currPage+"");
        map.put("title",title);
        map.put("pageSize", NormalConst.PAGESIZE);
        addDisposable(apiServer.requestManuscirptdLiveList(map), baseModelBaseObserver);
    }
    /**稿件打回接口
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id
     * @param notes 批注
     */
    public void requestManuscirptdReturn(BaseObserver<BaseModel> baseModelBaseObserver, String contentid,String notes){
        Map<String, String> map = new HashMap<>();
        // Return, delete, offline, redistribute, repeal and recover all send the current user's id
        // plus contentid; return adds notes.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid",contentid);
        map.put("notes",notes);
        addDisposable(apiServer.requestManuscirptdRturn(map), baseModelBaseObserver);
    }
    /**稿件通过接口
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id
     */
    public void requestManuscirptdPass(BaseObserver<BaseModel> baseModelBaseObserver, String contentid,String notifiedusers,String notes){
        Map<String, String> map = new HashMap<>();
        // notifiedusers is normalised to "" when blank, while notes goes in as given.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid",contentid);
        if (notifiedusers!=null&&notifiedusers.length()>0) {
            map.put("notifiedusers", notifiedusers);
        } else {
            map.put("notifiedusers","");
        }
        //非必填
        map.put("notes",notes);
        addDisposable(apiServer.requestManuscirptdPass(map), baseModelBaseObserver);
    }
    /**稿件删除接口
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id
     */
    public void requestManuscirptdDelete(BaseObserver<BaseModel> baseModelBaseObserver, String contentid){
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid",contentid);
        addDisposable(apiServer.requestManuscirptdDelete(map), baseModelBaseObserver);
    }
    /**稿件提交审核接口
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id
     */
    public void requestManuscirptdSubmitReview(BaseObserver<BaseModel> baseModelBaseObserver, String contentid,String notifiedusers){
        Map<String, String> map = new HashMap<>();
        // Submitting for review also carries notifiedusers, normalised to "" when blank.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid",contentid);
        if (notifiedusers!=null&&notifiedusers.length()>0) {
            map.put("notifiedusers", notifiedusers);
        } else {
            map.put("notifiedusers","");
        }
        addDisposable(apiServer.requestManuscirptdSubmitReview(map), baseModelBaseObserver);
    }
    /**稿件下线接口
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id
     */
    public void requestManuscirptdOffLine(BaseObserver<BaseModel> baseModelBaseObserver, String contentid){
        Map<String, String> map = new HashMap<>();
        // Takes the content offline with the same two keys used by the other single-item content
        // actions.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid",contentid);
        addDisposable(apiServer.requestManuscirptdOffLine(map), baseModelBaseObserver);
    }
    /**稿件重新分发
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id
     */
    public void requestManuscirptdRedistribution(BaseObserver<BaseModel> baseModelBaseObserver, String contentid){
        Map<String, String> map = new HashMap<>();
        // Same userid/contentid pair, sent to requestManuscirptdRedistribution.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid",contentid);
        addDisposable(apiServer.requestManuscirptdRedistribution(map), baseModelBaseObserver);
    }
    /**稿件撤销接口
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id
     */
    public void requestManuscirptdRepeal(BaseObserver<BaseModel> baseModelBaseObserver, String contentid){
        Map<String, String> map = new HashMap<>();
        // Same pair, sent to requestManuscirptdRepeal.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid",contentid);
        addDisposable(apiServer.requestManuscirptdRepeal(map), baseModelBaseObserver);
    }
    /**稿件恢复接口
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id
     */
    public void requestManuscirptdRecover(BaseObserver<BaseModel> baseModelBaseObserver, String contentid){
        Map<String, String> map = new HashMap<>();
        // Same pair, sent to requestManuscirptdRecover.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid",contentid);
        addDisposable(apiServer.requestManuscirptdRecover(map), baseModelBaseObserver);
    }
    /**稿件添加评论接口
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id
     * @param notes 评论
     */
    public void requestAddComments(BaseObserver<BaseModel> baseModelBaseObserver, String contentid,String notes){
        Map<String, String> map = new HashMap<>();
        // The comment text goes under notes, unchecked.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid",contentid);
        map.put("notes",notes);
        addDisposable(apiServer.requestAddComments(map), baseModelBaseObserver);
    }
    /**稿件评论列表接口
     * @param baseModelBaseObserver 观察者
     * @param contentid 稿件id
     */
    public void requestCommentsList(BaseObserver<BaseModel<List<CommentsListBean>>> baseModelBaseObserver, String contentid){
        Map<String, String> map = new HashMap<>();
        // The current user's id is sent along with contentid when listing comments.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid",contentid);
        addDisposable(apiServer.requestCommentsList(map), baseModelBaseObserver);
    }
    /**获取所有用户消息统计
     * @param baseModelBaseObserver 观察者
     */
    public void requestMessageSurvey(BaseObserver<BaseModel<List<MessageSurveyBean>>> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // Only the current user's id is sent; the response lists MessageSurveyBean entries.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestMessageSurvey(map), baseModelBaseObserver);
    }
    /**获取消息列表
     * @param baseModelBaseObserver 观察者
     * @param msgtype 消息类型
     * @param senderid 消息发送者
     * @param keyword 消息内容关键字
     * @param readstate 是否已读
     * @param currPage 当前页数
     */
    public void requestMessageList(BaseObserver<BaseModel<List<MessageNewBean>>> baseModelBaseObserver, int currPage, String msgtype,String senderid,String keyword,String readstate){
        Map map = new HashMap<>();
        // All four filters are copied as given, so a null filter becomes a null value rather than
        // "".
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("msgtype",msgtype);
        map.put("senderid",senderid);
        map.put("keyword",keyword);
        map.put("readstate",readstate);
        map.put("currPage",currPage+"");
        map.put("pageSize", NormalConst.PAGESIZE);
        addDisposable(apiServer.requestMessageList(map), baseModelBaseObserver);
    }
    /**消息已读接口
     * @param baseModelBaseObserver 观察者
     * @param msgid 消息id
     */
    public void requestMessageIsRead(BaseObserver<BaseModel> baseModelBaseObserver, String msgid){
        Map<String, String> map = new HashMap<>();
        // Marks a single message, identified by msgid, for the current user.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("msgid",msgid);
        addDisposable(apiServer.requestMessageIsRead(map), baseModelBaseObserver);
    }
    /**消息删除接口
     * @param baseModelBaseObserver 观察者
     * @param msgid 消息id
     */
    public void requestDeleteMessage(BaseObserver<BaseModel> baseModelBaseObserver, String msgid){
        Map<String, String> map = new HashMap<>();
        // Deletes a single message; requestBatchDeleteMessage near the end takes several ids in
        // one string instead.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("msgid",msgid);
        addDisposable(apiServer.requestDeleteMessage(map), baseModelBaseObserver);
    }
    /**获取最新消息
     * @param baseModelBaseObserver 观察者
     */
    public void requestNewMessage(BaseObserver<BaseModel<NewMessageBean>> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // Only the user id is sent; the response carries a NewMessageBean.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestNewMessage(map), baseModelBaseObserver);
    }
    /**获取指挥中心接口 无参
     * @param baseModelBaseObserver 观察者
     */
    public void requestCommandCenterList(BaseObserver<BaseModel<List<CommandCenterListBean>>> baseModelBaseObserver){
        // No parameters.
        addDisposable(apiServer.requestCommandCenterList(), baseModelBaseObserver);
    }
    /**连接指挥中心接口
     * @param baseModelBaseObserver 观察者
     * @param roomname 房间名
     * @param inviteeId 被邀请者id
     */
    public void requestLinkCommandCenter(BaseObserver<BaseModel> baseModelBaseObserver, String roomname, String inviteeId){
        Map<String, String> map = new HashMap<>();
        // The current user is the caller, and inviteeId, with a capital I, names the
        // command-centre party.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        //房间名
        map.put("roomname",roomname);
        //被邀请者id
        map.put("inviteeId",inviteeId);
        addDisposable(apiServer.requestLinkCommandCenter(map), baseModelBaseObserver);
    }
    /**获取视频会议房间接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestVideoRooms(BaseObserver<BaseModel<List<AllRoomNewBean>>> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // An empty map is passed, so the room list is unfiltered.
        addDisposable(apiServer.requestVideoRooms(map), baseModelBaseObserver);
    }
    /**获取所有用户接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestAllUsers(BaseObserver<BaseModel<List<AllUserListBean>>> baseModelBaseObserver){
        // No parameters; the response lists AllUserListBean entries.
        addDisposable(apiServer.requestAllUsers(), baseModelBaseObserver);
    }
    /**会议邀请接口
     * @param baseModelBaseObserver 观察者
     * @param users 被邀请人id
     * @param roomname 房间名
     */
    public void requestInvitationJoinMeeting(BaseObserver<BaseModel> baseModelBaseObserver, String users, String roomname){
        Map<String, String> map = new HashMap<>();
        // users is a single string passed through unchanged; any separator format is up to the
        // caller.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        //被邀请人id
        map.put("users",users);
        //房间名
        map.put("roomname",roomname);
        addDisposable(apiServer.requestInvitationJoinMeeting(map), baseModelBaseObserver);
    }
    /**检测新版本接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestCheckNewVersion(BaseObserver<BaseModel<CheckVersionBean>> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        //安卓-APP
        map.put("appType","1");
        // Both values are fixed, so nothing from the device or the installed build is sent with
        // this check.
        map.put("appId","CRYDCB");
        addDisposable(apiServer.requestCheckNewVersion(map), baseModelBaseObserver);
    }
    /**获取素材视频地址
     * @param baseModelBaseObserver 观察者
     * @param streamid 视频id
     */
    public void requestMatlVideoId(BaseObserver<BaseModel> baseModelBaseObserver, String streamid, String playerimage, String time){
        Map<String, String> map = new HashMap<>();
        // playerimage and time are copied as given, alongside the stream id and the current user.
        map.put("userid",LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        //视频id
        map.put("streamid",streamid);
        map.put("playerimage",playerimage);
        map.put("time",time);
        addDisposable(apiServer.requestMatlVideoId(map), baseModelBaseObserver);
    }
    /**选题详情备注
     * @param reportid 选题id
     * @param notes 评论
     */
    public void requestTopicAddComments(BaseProgressObserver<BaseModel> baseModelBaseObserver, String reportid, String notes){
        Map<String, String> map = new HashMap<>();
        // Uses a progress observer; it sends the current user, the topic id and the note text.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("reportid",reportid);
        map.put("notes",notes);
        addDisposable(apiServer.requestTopicAddComments(map), baseModelBaseObserver);
    }
    /**新建或编辑线索
     * @param baseModelBaseObserver 观察者
     * @param clueid 线索id
     * @param title 线索标题
     * @param details 线索内容
     * @param link 素材链接
     * @param images 图片id
     * @param videos 视频id
     * @param sourceType 线索类别
     * @param address 选定地址
     * @param coordinate 坐标
     * @param listaccessoriesbean 附件
     */
    public void requestAddEditClues(BaseProgressObserver<BaseModel> baseModelBaseObserver, String clueid, String title, String details, String link, String images, String videos, String sourceType,String address,String coordinate,String source,List<AccessoriesBean> listaccessoriesbean ){
        Map map = new HashMap<>();
        // Clue create and edit share this method: clueid appears only when non-empty, and the
        // whole map is serialised into obj like topics and tasks.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        //线索id
        if (clueid!=null&&clueid.length()>0)
            map.put("clueid", clueid);
        //线索类别
        if (sourceType!=null&&sourceType.length()>0)
            map.put("sourceType", sourceType);
        //线索来源
        if (source!=null&&source.length()>0)
            map.put("source", source);
        //素材链接
        if (link!=null&&link.length()>0)
            map.put("link", link);
        //附件
        if (listaccessoriesbean!=null&&listaccessoriesbean.size()>0)
            map.put("attachments", listaccessoriesbean);
        //线索标题
        map.put("title", title);
        //线索内容
        map.put("details", details);
        //定位地址
        map.put("address",address);
        // address and coordinate are stored unconditionally, so nulls reach the JSON.
        map.put("coordinate",coordinate);
        Map<String, String> map2 = new HashMap<>();
        map2.put("obj", JsonUtil.mapToJson(map));
        // The progress observer receives the result of the single obj field.
        addDisposable(apiServer.requestAddEditClues(map2), baseModelBaseObserver);
    }
    /**获取线索列表
     * @param baseModelBaseObserver  观察者
     * @param currPage 页数
     * @param status 线索状态
     * @param keyword 关键词搜索，非必填
     * @param ismy 非空时为我的线索
     */
    public void requestCluesList(BaseObserver<BaseModel<List<CluesListBean>>> baseModelBaseObserver, int currPage, String status, String keyword,String ismy){
        Map map = new HashMap<>();
        // Any non-empty ismy, such as "1", limits the list to the current user; null or "" sends
        // userid="" for all clues.
        if (ismy!=null&&ismy.length()>0){
            map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        }else map.put("userid","");
        map.put("currPage",currPage+"");
        map.put("pageSize", NormalConst.PAGESIZE);
        // status and keyword are copied unchecked.
        map.put("status",status);
        map.put("keyword",keyword);
        addDisposable(apiServer.requestCluesList(map), baseModelBaseObserver);
    }
    /**获取线索详情
     * @param baseModelBaseObserver  观察者
     * @param clueId 线索id
     */
    public void requestCluesDetail(BaseObserver<BaseModel<CluesDetailBean>> baseModelBaseObserver,String clueId){
        Map<String, String> map = new HashMap<>();
        // The key is clueId, camel-cased, as in the use, not-use and delete calls below.
        map.put("clueId", clueId);
        addDisposable(apiServer.requestCluesDetail(map), baseModelBaseObserver);
    }
    /**使用线索
     * @param baseModelBaseObserver  观察者
     * @param clueId 线索id
     * @param notifiedusers 通知人 用逗号隔开
     */
    public void requestUseClues(BaseObserver<BaseModel> baseModelBaseObserver,String clueId,String notifiedusers){
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("clueId", clueId);
        // notifiedusers is normalised to "" when blank.
        if (notifiedusers!=null&&notifiedusers.length()>0) {
            map.put("notifiedusers", notifiedusers);
        } else {
            map.put("notifiedusers","");
        }
        addDisposable(apiServer.requestUseClues(map), baseModelBaseObserver);
    }
    /**不使用线索
     * @param baseModelBaseObserver  观察者
     * @param clueId 线索id
     */
    public void requestNotUseClues(BaseObserver<BaseModel> baseModelBaseObserver,String clueId){
        Map<String, String> map = new HashMap<>();
        // Only the current user and the clue id are sent.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("clueId", clueId);
        addDisposable(apiServer.requestNotUseClues(map), baseModelBaseObserver);
    }
    /**删除线索
     * @param baseModelBaseObserver  观察者
     * @param clueId 线索id
     */
    public void requestDeleteClues(BaseObserver<BaseModel> baseModelBaseObserver,String clueId){
        Map<String, String> map = new HashMap<>();
        // Same two keys, sent to requestDeleteClues.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("clueId", clueId);
        addDisposable(apiServer.requestDeleteClues(map), baseModelBaseObserver);
    }
    /**写入日志接口
     * @param baseModelBaseObserver  观察者
     * @param content 日志内容
     */
    public void requestLog(BaseProgressObserver<BaseModel> baseModelBaseObserver,String content){
        Map<String, String> map = new HashMap<>();
        // The log type is always "5", and no user id is attached; only the content text varies.
        map.put("logtype","5");
        map.put("content",content);
        addDisposable(apiServer.requestLog(map), baseModelBaseObserver);
    }
    /**获取已审列表接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestOperationalHistoryList(BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseModelBaseObserver, int currPage, String title, String type,boolean isyqf){
        Map map = new HashMap<>();
        // isyqf picks the endpoint: true sends this map to requestIssuanceContentList, false to
        // requestAuditedContentList.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("currPage",currPage+"");
        if (title==null||title.length()==0){
            map.put("title","");
        }else map.put("title",title);
        map.put("pageSize", NormalConst.PAGESIZE);
        //未编排
        if (!isyqf) {
            map.put("type", type);
        }
        //已编排
        if (isyqf) {
            addDisposable(apiServer.requestIssuanceContentList(map), baseModelBaseObserver);
        }else addDisposable(apiServer.requestAuditedContentList(map), baseModelBaseObserver);
    }
    /**稿件编排记录
     * @param baseModelBaseObserver 观察者
     */
    public void requestIssuanceLogList(BaseObserver<BaseModel<List<IssuanceRecordBean>>> baseModelBaseObserver, String contentid){
        Map<String, String> map = new HashMap<>();
        // Only contentid is sent; the response lists IssuanceRecordBean entries.
        map.put("contentid",contentid);
        addDisposable(apiServer.requestIssuanceLogList(map), baseModelBaseObserver);
    }
    /**稿件编排接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestIssuanceContent(BaseObserver<BaseModel> baseModelBaseObserver, String contentid, String columns, String platform, String enable_Ontime_Online, String ontime_Online,String allowComment, String crontabid){
        Map<String, String> map = new HashMap<>();
        // columns becomes "" when blank; platform and the three scheduling and comment fields are
        // copied as given.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid",contentid);
        if (columns==null||columns.length()==0){
            map.put("columns","");
        }else map.put("columns",columns);
        map.put("platform",platform);
        //是否定时发送 1、是，0、否
        map.put("enable_Ontime_Online",enable_Ontime_Online);
        //发布日期
        map.put("ontime_Online",ontime_Online);
        //允许评论 1、是，0、否
        map.put("allowComment",allowComment);
        // crontabid is left out when blank and sent only when updating an existing schedule.
        if (crontabid!=null&&crontabid.length()>0) {
            //定时计划id，更新时用
            map.put("crontabid", crontabid);
        }
        addDisposable(apiServer.requestIssuanceContent(map), baseModelBaseObserver);
    }
    /**稿件编排接口 微信
     * @param baseModelBaseObserver 观察者
     */
    public void requestIssuanceContentWeChat(BaseObserver<BaseModel> baseModelBaseObserver, String cid, String showCoverPic, String openComment, String onlyFansCanComment, String targetWechats,String previewWechat, String isPreview){
        Map<String, String> map = new HashMap<>();
        // Two maps are used: contentmap holds the per-item settings and is turned into a JSON
        // string stored as issuanceContent in the outer map, which stays String-valued.
        Map contentmap = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        contentmap.put("cid",cid);
        // sort is always "0", since only one item is sent per call.
        contentmap.put("sort","0");
        //是否显示图文封面
        contentmap.put("showCoverPic",showCoverPic);
        //是否允许留言，1：打开留言功能，0：关闭
        contentmap.put("openComment",openComment);
        //是否只有关注用户可留言，1：仅粉丝可评论，0：不限
        contentmap.put("onlyFansCanComment",onlyFansCanComment);
        map.put("issuanceContent", JsonUtil.mapToJson(contentmap));
        //目标微信
        map.put("targetWechats",targetWechats);
        //微信预览者
        if (previewWechat!=null&&previewWechat.length()>0) {
            map.put("previewWechat", previewWechat);
        }else map.put("previewWechat","");
        //是否为预览
        map.put("isPreview",isPreview);
        addDisposable(apiServer.requestIssuanceContentWeChat(map), baseModelBaseObserver);
    }
    /**稿件编排接口 微博
     * @param baseModelBaseObserver 观察者
     */
    public void requestIssuanceContentMicroBlog(BaseObserver<BaseModel> baseModelBaseObserver, String cid, String targetWeibo, String summary, String text){
        Map<String, String> map = new HashMap<>();
        // summary becomes "" when blank; targetWeibo, cid and text are copied unchecked.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("targetWeibo",targetWeibo);
        map.put("cid",cid);
        //摘要可以为空
        if (summary!=null&&summary.length()>0){
            map.put("summary",summary);
        }else {
            map.put("summary","");
        }
        map.put("text",text);
        addDisposable(apiServer.requestIssuanceContentMicroBlog(map), baseModelBaseObserver);
    }
    /**获取关联微信渠道接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetWeChatList(BaseObserver<BaseModel<List<WeChatWeiBoListBean>>> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // The WeChat and Weibo channel lists each send only the current user's id.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestGetWeChatList(map), baseModelBaseObserver);
    }
    /**获取关联微博接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetWeiBoList(BaseObserver<BaseModel<List<WeChatWeiBoListBean>>> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // Same key as the WeChat list, sent to requestGetWeiBoList.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestGetWeiBoList(map), baseModelBaseObserver);
    }
    /**根据用户获取消息列表
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetMessageListByUser(BaseObserver<BaseModel<List<MessageSurveyBean>>> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // Only the user id is sent; the result reuses MessageSurveyBean.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestGetMessageListByUser(map), baseModelBaseObserver);
    }
    /**根据发送者获取消息列表
     * @param baseModelBaseObserver 观察者
     * @param senderid 发送者id
     */
    public void requestGetMessageListBySender(BaseObserver<BaseModel<List<MessageListBean>>> baseModelBaseObserver,String senderid){
        Map<String, String> map = new HashMap<>();
        // senderid is copied as given; the result is a list of MessageListBean.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        //发送者id
        map.put("senderid",senderid);
        addDisposable(apiServer.requestGetMessageListBySender(map), baseModelBaseObserver);
    }
    /**配稿报题备注
     * @param baseModelBaseObserver 观察者
     */
    public void requestReportTitleNotes(BaseObserver<BaseModel> baseModelBaseObserver,String reportid,String notes){
        Map<String, String> map = new HashMap<>();
        // Current user, topic id and note text, all passed through.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("reportid",reportid);
        map.put("notes",notes);
        addDisposable(apiServer.requestReportTitleNotes(map), baseModelBaseObserver);
    }
    /**用户登出
     * @param baseModelBaseObserver 观察者
     */
    public void requestLoginOut(BaseObserver<BaseModel> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // Only the current user's id is sent when logging out.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestLoginOut(map), baseModelBaseObserver);
    }
    /**修改密码
     * @param baseModelBaseObserver 观察者
     */
    public void requestUpdateUserPwd(BaseObserver<BaseModel> baseModelBaseObserver,String oldpwd,String newpwd){
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        // Both passwords pass through DesUtil.EncryptAsDoNet in one try block; if the second call
        // throws, oldpwd is already in the map but newpwd is missing, and the request is sent
        // anyway.
        try {
            map.put("oldpwd", DesUtil.EncryptAsDoNet(oldpwd).trim());
            map.put("newpwd", DesUtil.EncryptAsDoNet(newpwd).trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        addDisposable(apiServer.requestUpdateUserPwd(map), baseModelBaseObserver);
    }
    /**修改头像
     * @param baseModelBaseObserver 观察者
     */
    public void requestUpdateHeadIcon(BaseObserver<BaseModel> baseModelBaseObserver,String headicon){
        Map<String, String> map = new HashMap<>();
        // headicon is copied as given, alongside the current user's id.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("headicon",headicon);
        addDisposable(apiServer.requestUpdateHeadIcon(map), baseModelBaseObserver);
    }
    /**获取下一步审核人
     * @param baseModelBaseObserver 观察者
     */
    public void requestNextStepAuditors(BaseObserver<BaseModel<List<NextStepAuditorsBean>>> baseModelBaseObserver, String contentid){
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        //稿件id，为空时传空串
        if (contentid!=null&&contentid.length()>0)
            map.put("contentid",contentid);
        else map.put("contentid","");
        addDisposable(apiServer.requestNextStepAuditors(map), baseModelBaseObserver);
    }
    /**下一步审稿人
     * @param baseModelBaseObserver 观察者
     */
    public void requestNextStepAuditors(BaseProgressObserver<BaseModel<List<NextStepAuditorsBean>>> baseModelBaseObserver, String contentid){
        // Progress-observer twin of the method above; the map is identical and Java picks the
        // overload by observer type.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        //稿件id，为空时传空串
        if (contentid!=null&&contentid.length()>0)
            map.put("contentid",contentid);
        else map.put("contentid","");
        addDisposable(apiServer.requestNextStepAuditors(map), baseModelBaseObserver);
    }
    /**获取即时通信凭证
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetIMSign(BaseObserver<BaseModel<IMSignBean>> baseModelBaseObserver, String account){
        Map<String, String> map = new HashMap<>();
        // Only the account string is sent; no user id from LoginUtils.
        map.put("account", account);
        addDisposable(apiServer.requestGetIMSign(map), baseModelBaseObserver);
    }
    /**获取即时聊天用户
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetIMUsers(BaseObserver<BaseModel<List<IMUsersBean>>> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // Only the current user's id is sent; the result lists IMUsersBean entries.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestGetIMUsers(map), baseModelBaseObserver);
    }
    /**获取稿件搜索权限
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetSearchContentPermission(BaseObserver<BaseModel> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // Only the current user's id is sent.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestGetSearchContentPermission(map), baseModelBaseObserver);
    }
    /**获取组织机构列表
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetOrganizeList(BaseObserver<BaseModel<List<ColumnsListBean>>> baseModelBaseObserver){
        // No parameters; the result reuses ColumnsListBean.
        addDisposable(apiServer.requestGetOrganizeList(), baseModelBaseObserver);
    }
    /**投票列表接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetActivityList(BaseObserver<BaseModel<List<VoteListBean>>> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // The page is fixed at the first one with a size of 50, so at most the first 50 votes are
        // ever requested.
        map.put("currPage","1");
        map.put("pageSize", "50");
        addDisposable(apiServer.requestGetActivityList(map), baseModelBaseObserver);
    }
    /**投票详情接口
     * @param baseModelBaseObserver 观察者
     * @param voteId 投票id
     */
    public void requestGetVoteDetails(BaseObserver<BaseModel<VoteDetailBean>> baseModelBaseObserver,String voteId){
        Map<String, String> map = new HashMap<>();
        // Only voteId is sent.
        map.put("voteId",voteId);
        addDisposable(apiServer.requestGetVoteDetails(map), baseModelBaseObserver);
    }
    /**获取已编排栏目列表接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetIssuanceColumnsList(BaseObserver<BaseModel<IssuanceColumnsListBean>> baseModelBaseObserver,String contentid){
        Map<String, String> map = new HashMap<>();
        // Only contentid is sent; the result is a single IssuanceColumnsListBean.
        map.put("contentid",contentid);
        addDisposable(apiServer.requestGetIssuanceColumnsList(map), baseModelBaseObserver);
    }
    /**编排获取栏目接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetIssuanceAkrColumnsList(BaseObserver<BaseModel<List<ColumnsListBean>>> baseModelBaseObserver,String contenttype){
        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        // "video" sends contenttype 222 and "audio" sends 212, while anything else, null included,
        // sends "1"; issuancetype is always "2".
        if (contenttype!=null&&contenttype.equals("video")){
            map.put("contenttype","222");
        }else if (contenttype!=null&&contenttype.equals("audio")){
            map.put("contenttype","212");
        }else {
            //默认图文
            map.put("contenttype","1");
        }
        //发布类型
        map.put("issuancetype","2");
        addDisposable(apiServer.requestGetIssuanceAkrColumnsList(map), baseModelBaseObserver);
    }
    /**判断今天是否有编排权限
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetIsIssuanceAkr(BaseObserver<BaseModel> baseModelBaseObserver){
        // No parameters.
        addDisposable(apiServer.requestGetIsIssuanceAkr(), baseModelBaseObserver);
    }
    /**重新编辑稿件
     * @param baseModelBaseObserver 观察者
     */
    public void requestReeditContent(BaseObserver<BaseModel> baseModelBaseObserver,String contentid){
        Map<String, String> map = new HashMap<>();
        // Current user and content id, sent to requestReeditContent.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid",contentid);
        addDisposable(apiServer.requestReeditContent(map), baseModelBaseObserver);
    }
    /**获取组织机构人员列表
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetOrganizeUserList(BaseObserver<BaseModel<List<UserListBean>>> baseModelBaseObserver,String userRealname){
        Map<String, String> map = new HashMap<>();
        // Uses the key userId, camel-cased, unlike the userid used almost everywhere else.
        map.put("userId", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("userRealname",userRealname);
        addDisposable(apiServer.requestGetOrganizeUserList(map), baseModelBaseObserver);
    }
    /**获取组织机构人员列表
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetOrganizeUserList(BaseProgressObserver<BaseModel<List<UserListBean>>> baseModelBaseObserver,String userRealname){
        // Progress-observer twin of the method above, with the same map.
        Map<String, String> map = new HashMap<>();
        map.put("userId", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("userRealname",userRealname);
        addDisposable(apiServer.requestGetOrganizeUserList(map), baseModelBaseObserver);
    }
    /**获取回看视频接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetLiveReviewList(BaseObserver<BaseModel<List<LiveReviewListBean>>> baseModelBaseObserver, int currPage, String likestr){
        Map map = new HashMap<>();
        // Paging follows the shared rule; likestr is normalised to "".
        map.put("currPage",currPage+"");
        if (likestr==null||likestr.length()==0){
            map.put("likestr","");
        }else map.put("likestr",likestr);
        map.put("pageSize", NormalConst.PAGESIZE);
        addDisposable(apiServer.requestGetLiveReviewList(map), baseModelBaseObserver);
    }
    /**获取任务类型接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetTaskTypeList(BaseProgressObserver<BaseModel<List<SelectMoreTaskTypeBean>>> baseModelBaseObserver){
        // Progress-observer variant; both task-type overloads send no parameters.
        addDisposable(apiServer.requestGetTaskTypeList(), baseModelBaseObserver);
    }
    /**获取任务类型接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetTaskTypeList(BaseObserver<BaseModel<List<SelectMoreTaskTypeBean>>> baseModelBaseObserver){
        // Plain-observer variant of the task-type list.
        addDisposable(apiServer.requestGetTaskTypeList(), baseModelBaseObserver);
    }
    /**任务接收信息反馈
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetTaskReceivedSure(BaseObserver<BaseModel> baseModelBaseObserver,String taskId,String message){
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("taskid",taskId);
        // A null message is sent as "", so the key is always present.
        map.put("message",message==null?"":message);
        addDisposable(apiServer.requestGetTaskReceivedSure(map), baseModelBaseObserver);
    }
    /**获取图库素材列表
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetMatlPictureList(BaseObserver<BaseModel<List<PicLibraryListBean>>> baseModelBaseObserver, int currPage, String keyword){
        Map map = new HashMap<>();
        // keyword is copied unchecked; paging follows the shared rule.
        map.put("keyword",keyword);
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("currPage",currPage+"");
        map.put("pageSize", NormalConst.PAGESIZE);
        addDisposable(apiServer.requestGetMatlPictureList(map), baseModelBaseObserver);
    }
    /**获取最新消息
     * @param baseModelBaseObserver 观察者
     */
    public void requestGetLatestMessage(BaseObserver<BaseModel> baseModelBaseObserver,String msgid){
        Map<String, String> map = new HashMap<>();
        // Current user and msgid only.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("msgid",msgid);
        addDisposable(apiServer.requestGetLatestMessage(map), baseModelBaseObserver);
    }
    /**取消发布
     * @param baseModelBaseObserver 观察者
     */
    public void requestCancelIssuance(BaseObserver<BaseModel> baseModelBaseObserver,String crontabid){
        Map<String, String> map = new HashMap<>();
        // The scheduled issuance is identified by crontabid, sent as given.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        map.put("crontabid",crontabid);
        addDisposable(apiServer.requestCancelIssuance(map), baseModelBaseObserver);
    }
    /**访问其他稿件素材库接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestReleaseLibrary(BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseModelBaseObserver, int currPage, String title,String columnId){
        Map map = new HashMap<>();
        // No user id is sent; title and columnId become "" when blank.
        if (title!=null&&title.length()>0){
            map.put("title",title);
        }else {
            map.put("title","");
        }
        if (columnId!=null&&columnId.length()>0){
            map.put("columnId",columnId);
        }else {
            map.put("columnId","");
        }
        map.put("currPage",currPage+"");
        map.put("pageSize", NormalConst.PAGESIZE);
        addDisposable(apiServer.requestReleaseLibrary(map), baseModelBaseObserver);
    }
    /**srs稿件下线接口
     * @param baseModelBaseObserver 观察者
     */
    public void requestReleaseOffline(BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseModelBaseObserver, String status, String contentId, String ip){
        Map<String, String> map = new HashMap<>();
        // status, contentId and ip each become "" when blank, so all three keys are always
        // present.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        if (status!=null&&status.length()>0){
            map.put("status",status);
        }else {
            map.put("status","");
        }
        if (contentId!=null&&contentId.length()>0){
            map.put("contentId",contentId);
        }else {
            map.put("contentId","");
        }
        if (ip!=null&&ip.length()>0){
            map.put("ip",ip);
        }else {
            map.put("ip","");
        }
        addDisposable(apiServer.requestReleaseOffline(map), baseModelBaseObserver);
    }
    /**删除通知消息列表
     * @param baseModelBaseObserver 观察者
     */
    public void requestDeleteUserMessage(BaseObserver<BaseModel> baseModelBaseObserver){
        Map<String, String> map = new HashMap<>();
        // Only the current user's id is sent.
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestDeleteUserMessage(map), baseModelBaseObserver);
    }
    /**批量删除消息
     * @param baseModelBaseObserver 观察者
     */
    public void requestBatchDeleteMessage(BaseObserver<BaseModel> baseModelBaseObserver,String msgids){
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id()==null?"":String.valueOf(LoginUtils.getF_Id()));
        // msgids is one string holding every id to delete, passed through unchanged; splitting it
        // is left to the server.
        map.put("msgids",msgids);
        addDisposable(apiServer.requestBatchDeleteMessage(map), baseModelBaseObserver);
    }
}
