// Stand-in for com.zhangke.websocket (not served): a received text message as the service hands it to the dispatcher.
package com.zhangke.websocket;

public class TextResponse implements Response<String> {

    private String responseText;

    public TextResponse(String responseText) {
        this.responseText = responseText;
    }

    @Override
    public String getResponseText() {
        return responseText;
    }

    @Override
    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    @Override
    public String getResponseEntity() {
        return responseText;
    }

    @Override
    public void setResponseEntity(String responseEntity) {
        this.responseText = responseEntity;
    }
}
