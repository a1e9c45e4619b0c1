// Stand-in for com.zhangke.websocket (not served): one received message, its text and what a dispatcher parsed from it.
package com.zhangke.websocket;

public interface Response<T> {

    String getResponseText();

    void setResponseText(String responseText);

    T getResponseEntity();

    void setResponseEntity(T responseEntity);
}
