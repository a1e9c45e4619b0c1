/*
 * Mutable holder filled by AppResponseDispatcher. The raw text is set next to the parsed entity,
 * so a handler can read either form of the same message.
 */
package com.raltatec.crydcb.socket;

import com.zhangke.websocket.Response;

/**
 * 一条 WebSocket 消息：原始文本和解析出的 CommonResponseEntity（datatype + datacontent）。
 */
public class CommonResponse implements Response<CommonResponseEntity> {

    private String responseText;
    private CommonResponseEntity responseEntity;

    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public CommonResponseEntity getResponseEntity() {
        return responseEntity;
    }

    public void setResponseEntity(CommonResponseEntity responseEntity) {
        this.responseEntity = responseEntity;
    }
}
