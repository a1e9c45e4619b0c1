// Stand-in for com.zhangke.websocket (not served): a screen that uses the socket through WebSocketServiceConnectManager.
package com.zhangke.websocket;

/** Gets the dispatcher's results (ResponseDelivery) on the main thread, and sends through its manager. */
public interface IWebSocketPage extends ResponseDelivery {

    /** The manager is bound to the service. */
    void onServiceBindSuccess();

    void sendText(String text);

    void reconnect();
}
