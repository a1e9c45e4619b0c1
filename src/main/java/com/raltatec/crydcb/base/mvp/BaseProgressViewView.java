/*
 * Callbacks a screen implements to receive load stages, error messages, error-code models,
 * progress, and loading-indicator visibility.
 */
package com.raltatec.crydcb.base.mvp;

public interface BaseProgressViewView {
    void loadStart(Object object, int type);

    void loadSuccess(Object object, int type);

    void loadFail(Object object, int type);

    void loadEmpty(Object object, int type);

    void showError(String errorMsg);

    void onErrorCode(BaseModel model);

    void onProgress(int max);

    void showLoading();

    void hideLoading();
}
