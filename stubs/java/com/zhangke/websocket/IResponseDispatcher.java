// Stand-in for com.zhangke.websocket (not served): turns the socket's events into what the pages get.
package com.zhangke.websocket;

/**
 * How the app's dispatcher plugs in: WebSocketSetting.setResponseProcessDelivery(dispatcher) before
 * WebSocketService starts. For every received text the service calls
 * onMessageResponse(new TextResponse(text), delivery); the app's dispatcher (usually extending
 * DefaultResponseDispatcher) parses the text into its own Response, e.g. a CommonResponse, and
 * calls delivery.onMessageResponse(parsed), which reaches every bound IWebSocketPage on the main
 * thread. The other events are handed on the same way.
 */
public interface IResponseDispatcher {

    void onConnected(ResponseDelivery delivery);

    void onConnectError(Throwable cause, ResponseDelivery delivery);

    void onDisconnected(ResponseDelivery delivery);

    void onMessageResponse(Response message, ResponseDelivery delivery);

    void onSendMessageError(ErrorResponse error, ResponseDelivery delivery);
}
