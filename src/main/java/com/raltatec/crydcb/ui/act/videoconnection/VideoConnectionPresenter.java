/*
 * Connects the video connection screen to the network layer. For room lists, room tokens,
 * entering, inviting and leaving, a method builds a BaseObserver bound to the view and passes it,
 * with any room name or invitee id, to the matching call on the BaseReq singleton. The observer
 * turns each response into one of the view's loadSuccess, loadEmpty or loadFail callbacks. The int
 * flag given to a request comes back with its success and empty callbacks, so one view can issue
 * several requests and tell the replies apart. No state is kept between calls beyond the view
 * reference.
 */
package com.raltatec.crydcb.ui.act.videoconnection;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.connectionreminder.ConnectionSetBean;
import com.raltatec.crydcb.bean.creatroom.AllRoomBean;
import com.raltatec.crydcb.bean.creatroom.AllRoomNewBean;
import com.raltatec.crydcb.bean.creatroom.CreatRoomBean;

import java.util.List;

/**
 * The view given at construction is held by BasePresenter as baseView, and every callback below
 * reports to it.
 */
public class VideoConnectionPresenter extends BasePresenter<VideoConnectionView> {
    public VideoConnectionPresenter(VideoConnectionView baseView) {
        super(baseView);
    }

    /**
     * 创建任务房间（只创建回调，不发起请求）
     *
     * @param flag
     */
    public void requestCreateRoom(final int flag) {
        // The observer forwards the CreatRoomBean payload unchanged to loadSuccess, with no check
        // on getData(); only onEmpty maps to loadEmpty, and it passes a null payload.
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
                if (baseView != null) baseView.loadFail(msg, flag);
            }
        };
    }
    /**
     * 获取所有房间
     * @param flag
     */
    public void requestGetAllRoom(final int flag) {
        BaseObserver<BaseModel<List<AllRoomBean>>>baseModelBaseObserver = new BaseObserver<BaseModel<List<AllRoomBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AllRoomBean>> o) {
                List<AllRoomBean> bean = o.getData();
                // A successful response whose list is null or has zero entries counts as empty.
                // For example, data [] goes to loadEmpty(null, flag), while a list of one room
                // goes to loadSuccess with the whole list.
                if(bean!=null&&bean.size()>0) {
                    baseView.loadSuccess(bean, flag);
                }else{
                    baseView.loadEmpty(null,flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<AllRoomBean>> o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.loadFail(msg, flag);
            }
        };
        // The observer must be fully built first; reguestgetallroom takes it and delivers the
        // response to its callbacks.
        BaseReq.getInstance().reguestgetallroom(baseModelBaseObserver);
    }


    /**
     * 获取视频房间列表
     *
     * @param flag
     */
    public void requestVideoRooms(final int flag) {
        BaseObserver<BaseModel<List<AllRoomNewBean>>>baseModelBaseObserver = new BaseObserver<BaseModel<List<AllRoomNewBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AllRoomNewBean>> o) {
                List<AllRoomNewBean> bean = o.getData();
                // Same rule as the all-room list: a null or zero-size list of AllRoomNewBean is
                // reported as empty, not as success.
                if(bean!=null&&bean.size()>0) {
                    baseView.loadSuccess(bean, flag);
                }else{
                    baseView.loadEmpty(null,flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<AllRoomNewBean>> o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestVideoRooms(baseModelBaseObserver);
    }

    /**
     * 根据房间名称入会请求 token
     *
     * @param flag
     */
    public void requestGetRoomTokenByName(final int flag,String roomname) {
        BaseObserver<BaseModel>baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // The observer uses the raw BaseModel, so getData() is passed on untyped and the
                // view must cast it to the type it expects.
                baseView.loadSuccess(o.getData(), flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.loadFail(msg, 1);
            }
        };
        // roomname goes to BaseReq as given, with no check for null or blank.
        BaseReq.getInstance().requestGetRoomTokenByName(baseObserver,roomname);
    }
    /**
     * 进入房间请求数据
     *
     * @param flag
     */
    public void requestEnterRoom(final int flag,String roomName){
        BaseObserver<BaseModel<ConnectionSetBean>>baseObserver = new BaseObserver<BaseModel<ConnectionSetBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ConnectionSetBean> o) {
                // The ConnectionSetBean payload is handed over unchanged, even if it is null.
                ConnectionSetBean bean = o.getData();
                baseView.loadSuccess(bean,flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null)baseView.loadFail(msg,1);
            }
        };
        BaseReq.getInstance().requestEnterRoom(baseObserver,roomName);


    }


    /**
     * 邀请连线
     */
    public void requestInviteConnection(final int flag,String roomname,String inviteeId) {
        BaseObserver<BaseModel>baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // The response body is ignored; success only signals that the invite call
                // completed, so the view receives null data.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.loadFail(msg, 1);
            }
        };
     // roomname and inviteeId are passed to BaseReq in that order.
     BaseReq.getInstance().requestInviteConnection(baseObserver,roomname,inviteeId);
    }


    /**
     * 查询到用户 离开房间
     */
    public void requestLeaveRoom(final int flag,String roomname) {
        BaseObserver<BaseModel>baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // As with the invite, only completion is reported and the view gets null data.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.loadFail(msg, 1);
            }
        };
        BaseReq.getInstance().requestLeaveRoom(baseObserver,roomname);
    }
}
