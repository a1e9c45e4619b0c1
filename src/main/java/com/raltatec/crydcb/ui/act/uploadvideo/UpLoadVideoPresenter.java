/*
 * Uploads a video in three chained steps, each started from the previous step's onSuccess. First
 * the video files go up under flag 1. Then the cover images go up under flag 2, carrying the
 * video's server path. Last, a record call under flag 3 sends both server paths with the title,
 * flagStr and description. An empty or error reply at any step goes to the view under that step's
 * flag and stops the chain there, and only the first step forwards upload progress. The permission
 * method reports the storage and location result to the view with code 1.
 */
package com.raltatec.crydcb.ui.act.uploadvideo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseProgressObserver;
import com.raltatec.crydcb.base.mvp.BaseProgressPresenter;
import com.raltatec.crydcb.bean.file.FileBean;

import java.util.ArrayList;
import java.util.List;

public class UpLoadVideoPresenter extends BaseProgressPresenter<UpLoadVideoView> {

    public UpLoadVideoPresenter(UpLoadVideoView baseView) {
        super(baseView);
    }


    public  void requestUploadPicAndVideoFile(final int flag, ArrayList<String> picfiles, ArrayList<String> picfilesfm, String title,
                                              String flagStr,String description) {




        //请求上传文件
        BaseProgressObserver<BaseModel<List<FileBean>>> observer =
                new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<FileBean>> o) {
                        List<FileBean> path = o.getData();
                        // Only the first returned file's server path is passed on, even if several
                        // files were uploaded.
                        requestUploadPicFile(2,picfilesfm, title, flagStr,path.get(0).getFilepath(), description);

                    }

                    @Override
                    public void onEmpty(BaseModel baseModel) {
                        baseView.loadEmpty(null,flag);
                    }

                    @Override
                    public void onError(String msg) {
                        if(baseView!=null) {
                            baseView.loadFail(msg, flag);
                        }

                    }

                    @Override
                    public void onProgress(int progress) {
                        // Only this step forwards progress, so the dialog's percentage tracks the
                        // video upload alone.
                        if(baseView!=null){
                            baseView.onProgress(progress);
                        };

                    }
                };

        // Sends the video files with "2" and "content"; the cover step uses "1" with the same
        // "content" argument.
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, picfiles, "2","content");
    }

    public void requestUploadPicFile(final int flag, ArrayList<String> files, String title, String flagStr, String
            videopath,String description) {


        //请求上传文件
        BaseProgressObserver<BaseModel<List<FileBean>>> observer =
                new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<FileBean>> o) {
                        List<FileBean> path = o.getData();
                        // Uses the first cover's server path as imgurl and moves on to the final
                        // step, flag 3.
                        requestUploadVideo(3,title, flagStr, videopath,path.get(0).getFilepath(),description);

                    }

                    @Override
                    public void onEmpty(BaseModel baseModel) {
                        baseView.loadEmpty(null,flag);
                    }

                    @Override
                    public void onError(String msg) {
                        if(baseView!=null) {
                            baseView.loadFail(msg, flag);
                        }

                    }

                    // Cover progress is not forwarded, so the view keeps showing the last video
                    // percentage during this step.
                    @Override
                    public void onProgress(int progress) {

                    }

                };

        BaseReq.getInstance().requestUploadProgressMoreFile(observer, files, "1","content");
    }


    public void requestUploadVideo(final int flag, String title, String flagStr, String videopath, String imgurl,String
            description){

        BaseProgressObserver<BaseModel> observer
                = new BaseProgressObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // The final success reaches the view as loadSuccess with flag 3 and no data.
                baseView.loadSuccess(null,flag);

            }

            @Override
            public void onEmpty(BaseModel o) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }

            }

            @Override
            public void onProgress(int progress) {

            }
        };

        // Both paths passed here are server paths from the earlier steps, not local files.
        BaseReq.getInstance().requestUploadVideo(observer,title,flagStr, videopath,imgurl, description);


    }


    /**
     * 请求权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {

        // The one-element array lets the lambda clear its captured RxPermissions reference after a
        // grant.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        rxPermissions[0]
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe(granted -> {
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }



}
