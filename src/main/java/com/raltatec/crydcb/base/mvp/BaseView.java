/*
 * Same callbacks as BaseProgressViewView minus onProgress, for screens that do not report
 * progress.
 */
package com.raltatec.crydcb.base.mvp;

public interface BaseView {
    void loadStart(Object object, int type);

    void loadSuccess(Object object, int type);

    void loadFail(Object object, int type);

    void loadEmpty(Object object, int type);

    void showError(String errorMsg);

    void onErrorCode(BaseModel model);

    void showLoading();

    void hideLoading();
}
