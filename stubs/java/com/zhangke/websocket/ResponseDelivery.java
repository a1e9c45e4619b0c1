// Stand-in for com.zhangke.websocket (not served): what a dispatcher hands its results to (all bound pages).
package com.zhangke.websocket;

public interface ResponseDelivery {

    void onConnected();

    void onConnectError(Throwable cause);

    void onDisconnected();

    void onMessageResponse(Response message);

    void onSendMessageError(ErrorResponse error);
}
