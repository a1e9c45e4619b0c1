/*
 * Sends a password change request through BaseReq. It turns the BaseObserver callbacks into calls
 * on ModifyPasswordView, passing along the caller's flag so the view can tell which request
 * finished.
 */
package com.raltatec.crydcb.ui.act.modifypassword;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordView> {

    public ModifyPasswordPresenter(ModifyPasswordView baseView) {
        super(baseView);
    }
    /**
     * A new observer is built on every call. The flag parameter is captured by the anonymous class
     * and returned unchanged with whichever callback fires.
     */
    public void requestLoginOut(int flag,String oldpwd,String newpwd) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                // Passes null rather than the response, so the view learns only that the request
                // succeeded.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorEntity) {
                // onError is the only callback that checks baseView for null before calling it.
                if (baseView != null) {
                    baseView.loadFail(errorEntity, flag);
                }

            }

        };
        BaseReq.getInstance().requestUpdateUserPwd(baseObserver,oldpwd,newpwd);
    }


}
