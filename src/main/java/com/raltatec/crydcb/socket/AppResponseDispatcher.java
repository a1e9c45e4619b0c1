/*
 * Sits between the websocket library and the pages. Connection events are passed straight to the
 * delivery. Each text message is parsed once with one shared Gson and wrapped as a CommonResponse
 * that keeps both the raw text and the parsed entity. Anything that cannot be parsed is wrapped as
 * an ErrorResponse and sent through onSendMessageError.
 */
package com.raltatec.crydcb.socket;

import com.google.gson.Gson;
import com.zhangke.websocket.ErrorResponse;
import com.zhangke.websocket.IResponseDispatcher;
import com.zhangke.websocket.Response;
import com.zhangke.websocket.ResponseDelivery;

/**
 * WebSocket 消息分发：把每条文本消息解析成 CommonResponse（{"datatype":..,"datacontent":{..}}）交给页面；
 * 解析不了的消息作为错误交给页面的 onSendMessageError。
 */
public class AppResponseDispatcher implements IResponseDispatcher {

    /**
     * One Gson instance is reused for every message.
     */
    private final Gson gson = new Gson();

    @Override
    public void onConnected(ResponseDelivery delivery) {
        delivery.onConnected();
    }

    @Override
    public void onConnectError(Throwable cause, ResponseDelivery delivery) {
        delivery.onConnectError(cause);
    }

    @Override
    public void onDisconnected(ResponseDelivery delivery) {
        delivery.onDisconnected();
    }

    @Override
    public void onMessageResponse(Response message, ResponseDelivery delivery) {
        String text = message.getResponseText();
        try {
            CommonResponseEntity entity = gson.fromJson(text, CommonResponseEntity.class);
            // Gson returns null for empty input; that case is turned into an error so pages never
            // receive a response without an entity.
            if (entity == null) {
                throw new IllegalArgumentException("空消息");
            }
            CommonResponse response = new CommonResponse();
            response.setResponseText(text);
            response.setResponseEntity(entity);
            delivery.onMessageResponse(response);
        } catch (Exception e) {
            // Any parse failure lands here, malformed JSON included; the raw text is kept so the
            // page can still see what arrived.
            ErrorResponse errorResponse = new ErrorResponse();
            errorResponse.setCause(e);
            errorResponse.setResponseText(text);
            // Parse errors go through this class's own onSendMessageError, so they reach the page
            // the same way as send errors.
            onSendMessageError(errorResponse, delivery);
        }
    }

    @Override
    public void onSendMessageError(ErrorResponse error, ResponseDelivery delivery) {
        delivery.onSendMessageError(error);
    }
}
