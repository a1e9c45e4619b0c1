/*
 * Issues the meeting-room network requests for a MyRoomView and turns each reply into one of the
 * view's loadSuccess, loadEmpty or loadFail calls. Each request method builds a BaseObserver whose
 * onSuccess, onEmpty and onError map to those callbacks, tags them with the caller's flag so one
 * view can tell its replies apart, and hands the observer to the BaseReq singleton. Several
 * methods report errors with flag 1 whatever flag was passed, and some treat an empty reply as a
 * success carrying null data. Permission handling goes through RxPermissions and answers with
 * dealAgreenPermission or dealRefusePermission.
 */
package com.raltatec.crydcb.ui.act.myroom;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.connectionreminder.AllUserListBean;
import com.raltatec.crydcb.bean.connectionreminder.CommandCenterListBean;
import com.raltatec.crydcb.bean.connectionreminder.ConnectionSetBean;
import com.raltatec.crydcb.bean.creatlive.CreatLiveBean;
import com.raltatec.crydcb.bean.creatroom.AllRoomBean;
import com.raltatec.crydcb.bean.creatroom.CreatRoomBean;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.utils.TimeUtils;

import java.util.List;

/**
 * 我的会议 Presenter
 */
public class MyRoomPresenter extends BasePresenter<MyRoomView> {

    /**
     * Passes the view to BasePresenter, whose baseView every callback below reports to.
     */
    public MyRoomPresenter(MyRoomView baseView) {
        super(baseView);
    }

    /**
     * 创建会议
     *
     * @param flag
     */
    public void requestCreateRoom(final int flag, String roomname) {
        // The created room's data is passed on as is, and errors keep the caller's flag, unlike
        // the leave and delete requests.
        BaseObserver<BaseModel<CreatRoomBean>> baseModelBaseObserver = new BaseObserver<BaseModel<CreatRoomBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<CreatRoomBean> o) {
                CreatRoomBean bean = o.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<CreatRoomBean> o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().reguestcreatevideoroom(baseModelBaseObserver, roomname);
    }

    /**
     * 获取我的会议
     *
     * @param flag
     */
    public void requestGetMyAllRoom(final int flag) {
        BaseObserver<BaseModel<List<AllRoomBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<AllRoomBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<AllRoomBean>> o) {
                List<AllRoomBean> bean = o.getData();
                // Null or empty data is routed to loadEmpty, so loadSuccess for this request only
                // ever receives a list with at least one room.
                if (bean != null && bean.size() > 0) {
                    baseView.loadSuccess(bean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<AllRoomBean>> o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // No paging argument is passed; only the observer goes to BaseReq.
        BaseReq.getInstance().reguestgetmyallroom(baseModelBaseObserver);
    }

    /**
     * 离开会议
     *
     * @param flag
     * @param roomname
     */
    public void requestLeaveRoom(final int flag, String roomname) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel o) {
                // Success carries no data; the view only needs the flag to know the leave went
                // through.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Errors are reported as flag 1 whatever flag was given, so in MyRoomActivity
                    // they only show the message and do not finish a refresh.
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestLeaveRoom(baseObserver, roomname);
    }

    /**
     * 删除我的会议
     *
     * @param flag
     * @param roomname
     */
    public void requestDelMyRoom(final int flag, String roomname) {
        // Same shape as leaving: success and empty both carry null data, and errors use flag 1.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel o) {
                baseView.loadSuccess(null, flag);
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
        BaseReq.getInstance().requestDelMyRoom(baseObserver, roomname);
    }

    /**
     * 根据名获取RoomToken
     *
     * @param flag
     * @param roomname
     */
    public void requestGetRoomTokenByName(final int flag, String roomname) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel o) {
                // The raw BaseModel's data is passed untyped; MyRoomActivity casts it to a String
                // token under flag 5 and then asks for permissions.
                baseView.loadSuccess(o.getData(), flag);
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
        BaseReq.getInstance().requestGetRoomTokenByName(baseObserver, roomname);
    }

    /**
     * 邀请人进入某个会议室
     *
     * @param flag
     * @param roomname
     * @param inviteeId
     */
    public void requestInviteConnection(final int flag, String roomname, String inviteeId) {
        // Invites one user into a room; the view only receives the flag, never data.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel o) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                // An empty reply counts as success here, so the view cannot tell the two apart.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestInviteConnection(baseObserver, roomname, inviteeId);
    }

    /**
     * Asks to enter a room; the ConnectionSetBean reply carries the banned state that
     * MyRoomActivity reads under flag 6 to build the RoomActivity intent.
     */
    public void requestEnterRoom(final int flag, String roomname) {
        BaseObserver<BaseModel<ConnectionSetBean>> baseObserver = new BaseObserver<BaseModel<ConnectionSetBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<ConnectionSetBean> o) {
                ConnectionSetBean bean = o.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                // An empty reply reaches loadSuccess with null data rather than loadEmpty, so a
                // caller reading the bean under this flag receives null.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestEnterRoom(baseObserver, roomname);
    }

    /**
     * 获取指挥中心列表
     * @param flag
     */
    public void requestCommandCenterList(final int flag) {
        // Command center list: data goes to loadSuccess as is, and an empty reply also goes to
        // loadSuccess with null.
        BaseObserver<BaseModel<List<CommandCenterListBean>>> baseObserver = new BaseObserver<BaseModel<List<CommandCenterListBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<CommandCenterListBean>> o) {
                List<CommandCenterListBean> bean = o.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestCommandCenterList(baseObserver);
    }

    /**
     * 邀请某个指挥中心进入会议
     *
     * @param flag
     * @param roomname
     * @param inviteeId
     */
    public void requestLinkCommandCenter(final int flag, String roomname, String inviteeId) {
        // Mirrors requestInviteConnection: success and empty both give loadSuccess with null, and
        // errors use flag 1.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel o) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestLinkCommandCenter(baseObserver, roomname, inviteeId);
    }

    /**
     * Requests the audio-settings, microphone and camera permissions together; RxPermissions emits
     * a single true only when all three are granted. CheckResult is suppressed because the
     * subscription's Disposable is not kept.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // held in an array so the callback can release the reference once granted
        final RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        rxPermissions[0].request(Manifest.permission.MODIFY_AUDIO_SETTINGS
                , Manifest.permission.RECORD_AUDIO
                , Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // Code 1 is passed in both branches; MyRoomActivity ignores it and
                        // continues to goToRoom.
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }

    /**
     * 获取所有人列表
     *
     * @param flag
     */
    public void requestAllUsers(final int flag) {
        // Fetches the user list; unlike the invite and link requests, errors keep the caller's
        // flag.
        BaseObserver<BaseModel<List<AllUserListBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<AllUserListBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<AllUserListBean>> o) {
                List<AllUserListBean> beans = o.getData();
                baseView.loadSuccess(beans, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AllUserListBean>> o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestAllUsers(baseModelBaseObserver);
    }

    /**
     * 邀请人加入会议
     *
     * @param flag
     * @param users
     * @param roomname
     */
    public void requestInvitationJoinMeeting(final int flag, String users, String roomname) {
        // Success and empty both carry null data, so the view only sees the flag; errors keep the
        // caller's flag.
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestInvitationJoinMeeting(baseModelBaseObserver, users, roomname);
    }

    /**
     * 创建直播
     *
     * @param flag
     * @param type
     */
    public void requestCreatLive(final int flag, String type) {
        BaseObserver<BaseModel<CreatLiveBean>> baseModelBaseObserver = new BaseObserver<BaseModel<CreatLiveBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<CreatLiveBean> o) {
                CreatLiveBean bean = o.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<CreatLiveBean> o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // The first argument is the fixed prefix joined with TimeUtils.getTime(), the next two are
        // empty strings, and type is passed last.
        BaseReq.getInstance().requestCreatLive(baseModelBaseObserver, "wskj" + TimeUtils.getTime(), "", "", type);
    }

    /**
     * 获取tab 分类
     * @param flag
     * @param parentid
     */
    public void requestFunctionalAuthority(final int flag, String parentid) {
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> o) {
                List<AppMenuBean> bean = o.getData();
                // The menu list is stored in LoginContext before notifying, and the view receives
                // null, so it must read the menu from LoginContext.
                LoginContext.setAppMenuBean(bean);
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver, parentid);
    }

    /**
     * 获取是否开放搜索内容权限
     * @param flag
     */
    public void requestGetSearchContentPermission(final int flag) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel o) {
                o.getData();
                // The data is passed untyped; the cast is left to the view, which tells the reply
                // apart by the caller's flag.
                baseView.loadSuccess(o.getData(), flag);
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
        BaseReq.getInstance().requestGetSearchContentPermission(baseObserver);
    }
}
