// Stand-in for com.zhangke.websocket (not served): a text that could not be sent or handled, and why.
package com.zhangke.websocket;

public class ErrorResponse {

    /** The service is not bound or not connected. */
    public static final int ERROR_NO_CONNECT = 1;

    private int errorCode;
    private String requestText;
    private String responseText;
    private Throwable cause;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /** The text that could not be sent. */
    public String getRequestText() {
        return requestText;
    }

    public void setRequestText(String requestText) {
        this.requestText = requestText;
    }

    /** The received text that could not be handled. */
    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public Throwable getCause() {
        return cause;
    }

    public void setCause(Throwable cause) {
        this.cause = cause;
    }

    static ErrorResponse notSent(String text) {
        ErrorResponse error = new ErrorResponse();
        error.setErrorCode(ERROR_NO_CONNECT);
        error.setRequestText(text);
        return error;
    }
}
