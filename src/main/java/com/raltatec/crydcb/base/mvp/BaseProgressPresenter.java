/*
 * Holds only the view reference; detachView nulls it and cancels nothing, so code using baseView
 * must check it for null.
 */
package com.raltatec.crydcb.base.mvp;

/**
 * BasePresenter 的孪生类，View 为 BaseProgressViewView（带上传进度）；请求经 BaseReq 发出。
 */
public class BaseProgressPresenter<V extends BaseProgressViewView> {

    protected V baseView;

    public BaseProgressPresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * 解除绑定
     */
    public void detachView() {
        baseView = null;
    }
}
