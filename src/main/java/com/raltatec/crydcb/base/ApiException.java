/*
 * Unchecked exception that carries a server error code alongside the message, so it can travel
 * through RxJava streams without being declared.
 */
package com.raltatec.crydcb.base;

/**
 * 服务器返回的错误：错误码加错误信息，由 BaseObserver / BaseProgressObserver 的 onError 处理。
 */
public class ApiException extends RuntimeException {

    private final int errorCode;

    public ApiException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
