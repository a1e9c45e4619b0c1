/*
 * Runs the two server calls that finish a recording. requestUploadFile sends the saved frame, and
 * on success it chains into requestMatlVideoId with the returned file path. Both calls carry the
 * same request id, so the view's loadSuccess fires only once, after the second call, with that
 * call's data. An empty or failed result at either step goes to loadEmpty or loadFail instead.
 */
package com.raltatec.crydcb.ui.act.live;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseObserver;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.file.FileBean;

import java.util.ArrayList;

public class RealTimeBackhaulPresenter extends BasePresenter<RealTimeBackhaulView> {
    public RealTimeBackhaulPresenter(RealTimeBackhaulView baseView) {
        super(baseView);
    }

    /**
     * The arguments "1" and "LIVE" go to BaseReq unchanged; streamid and time are only carried
     * through to the second call.
     */
    public void requestUploadFile(final int requestId, ArrayList<String> files, final String streamid, final String time) {
        BaseObserver<BaseModel<FileBean>> observer = new BaseObserver<BaseModel<FileBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<FileBean> returnData) {
                // The uploaded file's server path becomes the playerimage argument of the second
                // request.
                String path = returnData.getData().getFilepath();
                requestMatlVideoId(requestId, streamid, path, time);
            }

            @Override
            public void onEmpty(BaseModel returnData) {
                baseView.loadEmpty(null, requestId);

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestId);
                }
            }
        };
        BaseReq.getInstance().requestUploadFile(observer, files, "1", "LIVE");
    }

    public void requestMatlVideoId(final int requestId, String streamid, String playerimage, String time) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                // data.getData is passed on untyped; the activity casts it to String as the video
                // id.
                baseView.loadSuccess(data.getData(), requestId);

            }

            @Override
            public void onEmpty(BaseModel returnData) {
                baseView.loadEmpty(null, requestId);

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestId);
                }
            }
        };
        BaseReq.getInstance().requestMatlVideoId(observer, streamid, playerimage, time);
    }

}
