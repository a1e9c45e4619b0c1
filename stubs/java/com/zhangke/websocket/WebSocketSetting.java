// Stand-in for com.zhangke.websocket (not served): the settings WebSocketService reads when it connects.
package com.zhangke.websocket;

public final class WebSocketSetting {

    private static String connectUrl;
    private static IResponseDispatcher responseDispatcher = new DefaultResponseDispatcher();
    private static boolean reconnectWithNetworkChanged;

    public static String getConnectUrl() {
        return connectUrl;
    }

    /** The ws:// or wss:// address to connect to. */
    public static void setConnectUrl(String url) {
        connectUrl = url;
    }

    public static IResponseDispatcher getResponseDispatcher() {
        return responseDispatcher;
    }

    /** How received texts are parsed and handed to the pages (see IResponseDispatcher). */
    public static void setResponseProcessDelivery(IResponseDispatcher dispatcher) {
        responseDispatcher = dispatcher;
    }

    public static boolean isReconnectWithNetworkChanged() {
        return reconnectWithNetworkChanged;
    }

    /** Connect again when the network comes back. */
    public static void setReconnectWithNetworkChanged(boolean reconnect) {
        reconnectWithNetworkChanged = reconnect;
    }

    private WebSocketSetting() {
    }
}
