/*
 * Asks the app's API service, through ApiRetrofit, for the token a user needs to join a video
 * room, and waits for the result on the calling thread. A single lazily created instance is
 * shared. getInstance is synchronized, so two threads cannot each create one.
 */
package com.raltatec.crydcb.utils.videoconnection;

import android.content.Context;

import com.raltatec.crydcb.api.ApiRetrofit;
import com.raltatec.crydcb.base.BaseContent;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.bean.videoconnection.UserList;

import java.util.HashMap;
import java.util.Map;

/**
 * 连线房间的服务端请求（经本应用的接口服务）。方法会阻塞，须在子线程调用。
 */
public class QNAppServer {

    private static QNAppServer instance;

    private QNAppServer() {
    }

    public static synchronized QNAppServer getInstance() {
        if (instance == null) {
            instance = new QNAppServer();
        }
        return instance;
    }

    /**
     * 获取用户进入房间的 token（/Api/APP/GetRoomToken），失败返回 null
     */
    public String requestRoomToken(Context context, String userId, String roomName) {
        Map<String, String> map = new HashMap<>();
        // Null ids and names are sent as empty strings, and the room name is trimmed so
        // surrounding spaces do not change which room is asked for.
        map.put("userid", userId == null ? "" : userId);
        map.put("roomname", roomName == null ? "" : roomName.trim());
        try {
            // blockingFirst waits for the first emission and rethrows the stream's error, which
            // the catch below turns into null.
            BaseModel model = ApiRetrofit.getInstance().getApiService().requestGetRoomTokenByName(map).blockingFirst();
            // A token is returned only when the error code equals BaseContent.basecode and the
            // data is a String. Any other reply gives null.
            if (model != null && model.getErrcode() == BaseContent.basecode && model.getData() instanceof String) {
                return (String) model.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 房间内的用户列表。本应用的接口服务没有提供该查询，返回 null（调用方按未知处理，保留自己的用户名）。
     */
    public UserList getUserList(Context context, String roomName) {
        return null;
    }
}
