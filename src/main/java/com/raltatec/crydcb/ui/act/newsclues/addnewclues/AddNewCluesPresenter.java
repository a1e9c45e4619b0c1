/*
 * Handles permission requests, file uploads and the add-or-edit clue request for the clue form
 * screens. Each request builds its own observer, which does nothing once baseView is null. Every
 * result goes back through loadSuccess, loadEmpty or loadFail with the caller's flag, so one view
 * can tell the results apart. Uploads pass a copy of the path list to BaseReq, with "1" for
 * pictures and "2" for videos; the combined upload starts the video request only after the picture
 * request succeeds.
 */
package com.raltatec.crydcb.ui.act.newsclues.addnewclues;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseProgressObserver;
import com.raltatec.crydcb.base.mvp.BaseProgressPresenter;
import com.raltatec.crydcb.bean.clues.AccessoriesBean;
import com.raltatec.crydcb.bean.file.FileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供线索、编辑线索的 Presenter：上传图片和视频，提交线索。每个请求都带着调用方的 flag 回到
 * loadSuccess、loadEmpty 或 loadFail。
 */
public class AddNewCluesPresenter extends BaseProgressPresenter<AddNewCluesView> {

    public AddNewCluesPresenter(AddNewCluesView baseView) {
        super(baseView);
    }

    /**
     * 请求权限：code 2 为定位（选择线索地址），其余为相机和存储（选择图片、视频）
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity, final int code) {
        // Held in a one-element array because a local variable used inside the lambda must be
        // effectively final; the array lets the lambda drop the reference after a grant.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        String[] permissions;
        // Code 2 asks for coarse and fine location; any other code asks for camera and storage.
        if (code == 2) {
            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // RxPermissions emits one combined boolean, which is true only if every listed permission
        // was granted.
        rxPermissions[0].request(permissions).subscribe(granted -> {
            if (baseView == null) {
                return;
            }
            if (granted) {
                baseView.dealAgreenPermission(code);
                rxPermissions[0] = null;
            } else {
                baseView.dealRefusePermission(code);
            }
        });
    }

    /**
     * 上传图片和视频文件：图片结果用 flag 回调，随后上传视频，视频结果固定用 flag 2 回调
     */
    public void requestUploadPicAndVideoFile(final int flag, final List<String> picfiles, final List<String> videofiles) {
        // The picture result reaches the view before the video upload starts, so the view sees
        // flag and then 2, in that order. If the picture step ends in an empty response or an
        // error, it stops there and the videos are never uploaded.
        BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                if (baseView == null) {
                    return;
                }
                baseView.loadSuccess(response.getData(), flag);
                // The video half always reports flag 2, whatever flag was passed in, so the view
                // must treat 2 as the second half of a combined upload.
                requestUploadVideoFile(2, videofiles);
            }

            @Override
            public void onEmpty(BaseModel response) {
                if (baseView != null) {
                    baseView.loadEmpty(null, flag);
                }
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
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, new ArrayList<>(picfiles), "1", "ReportTitle");
    }

    /**
     * 上传图片文件
     */
    public void requestUploadPicFile(final int flag, final List<String> files) {
        BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                if (baseView != null) {
                    baseView.loadSuccess(response.getData(), flag);
                }
            }

            @Override
            public void onEmpty(BaseModel response) {
                if (baseView != null) {
                    baseView.loadEmpty(null, flag);
                }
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
        // Same call as the combined upload's picture step, with this request's own flag for every
        // outcome.
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, new ArrayList<>(files), "1", "ReportTitle");
    }

    /**
     * 上传视频文件（上传进度回调给 view）
     */
    public void requestUploadVideoFile(final int flag, final List<String> files) {
        BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                if (baseView != null) {
                    baseView.loadSuccess(response.getData(), flag);
                }
            }

            @Override
            public void onEmpty(BaseModel response) {
                if (baseView != null) {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (baseView != null) {
                    // Forwards the percentage unchanged; the activity moves it onto the UI thread
                    // before touching the dialog.
                    baseView.onProgress(progress);
                }
            }
        };
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, new ArrayList<>(files), "2", "ReportTitle");
    }

    /**
     * 新增或编辑线索（clueid 为空时新增）
     */
    public void requestAddEditClues(final int flag, String clueid, String title, String details, String link, String images, String videos,
                                    String sourceType, String address, String coordinate, String source, List<AccessoriesBean> listaccessoriesbean) {
        BaseProgressObserver<BaseModel> observer = new BaseProgressObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                if (baseView != null) {
                    // A successful add or edit hands no data to the view, only the flag. An empty
                    // response goes to loadEmpty, which the add screen also treats as success for
                    // flag 5.
                    baseView.loadSuccess(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel response) {
                if (baseView != null) {
                    baseView.loadEmpty(null, flag);
                }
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
        BaseReq.getInstance().requestAddEditClues(observer, clueid, title, details, link, images, videos, sourceType, address, coordinate, source, listaccessoriesbean);
    }
}
