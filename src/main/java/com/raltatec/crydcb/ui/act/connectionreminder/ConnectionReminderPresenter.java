/*
 * Wraps the connection-reminder server calls made through the BaseReq singleton and turns their
 * replies into view callbacks. Each method builds a BaseObserver tied to baseView, captures the
 * caller's flag in it and hands it to the matching BaseReq request. Replies therefore reach
 * loadSuccess or loadEmpty with the same flag the activity passed in. Errors go to loadFail with
 * tag 1 whatever the flag, and only that path checks baseView for null.
 */
package com.raltatec.crydcb.ui.act.connectionreminder;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.connectionreminder.ConnectionReminderBean;
import com.raltatec.crydcb.bean.connectionreminder.ConnectionSetBean;

import java.util.List;

public class ConnectionReminderPresenter extends BasePresenter<ConnectionReminderView> {

    public ConnectionReminderPresenter(ConnectionReminderView baseView) {
        super(baseView);
    }

    /**
     * This method fetches the pending ConnectionReminderBean entries. What reaches the view is
     * that list, which may be null.
     */
    public void requestRoomToken(final int flag){

        BaseObserver<BaseModel<List<ConnectionReminderBean>>> baseModelBaseObserver = new BaseObserver<BaseModel<List<ConnectionReminderBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ConnectionReminderBean>> o) {

                List<ConnectionReminderBean> bean = o.getData();
                baseView.loadSuccess(bean,flag);
            }

            @Override
            public void onEmpty(BaseModel<List<ConnectionReminderBean>> o) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null){
                    baseView.loadFail(msg,1);
                }
            }
        };
        BaseReq.getInstance().reguestgetroomtoken(baseModelBaseObserver);

    }


    /**
     * This method sends the user's answer to a request. Callers pass result "1" to accept or "0"
     * to decline, along with the originator id and room name of the chosen entry. Success carries
     * no data, only the flag.
     */
    public void requestJionRoom(final int flag,String userid,String roomname,String result){
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.loadSuccess(null,flag);

            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null,flag);

            }

            @Override
            public void onError(String msg) {
                if(baseView!=null){
                    baseView.loadFail(msg,1);
                }
            }
        };

        BaseReq.getInstance().requestJionRoom(baseModelBaseObserver,userid,roomname,result);

    }

    /**
     * This method reports leaving the named room; success and empty replies both carry only the
     * flag.
     */
    public void requestLeaveRoom(final int flag,String roomName){
        BaseObserver<BaseModel> baseModelBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null){
                    baseView.loadFail(msg,1);
                }
            }
        };

        BaseReq.getInstance().requestLeaveRoom(baseModelBaseObserver,roomName);

    }

    /**
     * This method reports entering the named room, and the reply's ConnectionSetBean reaches the
     * view together with the flag.
     */
    public void requestEnterRoom(final int flag,String roomName){
        BaseObserver<BaseModel<ConnectionSetBean>> baseModelBaseObserver = new BaseObserver<BaseModel<ConnectionSetBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // onSuccess takes a raw BaseModel, so the data is cast back to ConnectionSetBean
                // before it is handed on.
                ConnectionSetBean s = (ConnectionSetBean) o.getData();
                baseView.loadSuccess(s,flag);
            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null){
                    baseView.loadFail(msg,1);
                }
            }
        };

        BaseReq.getInstance().requestEnterRoom(baseModelBaseObserver,roomName);

    }


}
