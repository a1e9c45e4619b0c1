/*
 * Turns the new-topic screen's actions into calls on the BaseReq singleton and reports each
 * outcome back to AddNewTopicView through loadSuccess, loadEmpty or loadFail, tagged with the
 * caller's flag so the view can tell which request answered. Each method builds an anonymous
 * BaseProgressObserver bound to baseView and passes it, with the method's arguments, to one
 * BaseReq request. The combined picture-and-video upload is chained: once the picture batch
 * succeeds, it starts the video upload. Only the video upload forwards upload progress to the
 * view.
 */
package com.raltatec.crydcb.ui.act.newstopics.addnewtopic;

import com.raltatec.crydcb.api.BaseReq;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BaseProgressObserver;
import com.raltatec.crydcb.base.mvp.BaseProgressPresenter;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.newstopics.AccessoriesTopicBean;
import com.raltatec.crydcb.bean.taskcenter.UserListBean;

import java.util.ArrayList;
import java.util.List;

public class AddNewTopicPresenter extends BaseProgressPresenter<AddNewTopicView> {

    public AddNewTopicPresenter(AddNewTopicView baseView) {
        super(baseView);
    }

    /**
     * 发送图片和视频文件
     */
    public void requestUploadPicAndVideoFile(final int flag, final ArrayList<String> picfiles, final ArrayList<String> videofiles) {
        // A successful picture batch reports its files under the caller's flag and then starts the
        // video upload, so the view receives two successes. If the picture batch is empty or
        // fails, the video upload is never started.
        BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                List<FileBean> path = response.getData();
                baseView.loadSuccess(path, flag);
                // The video leg always reports under flag 2, whatever flag the caller passed. If
                // the caller also passes 2, the picture and video results cannot be told apart.
                requestUploadVideoFile(2, videofiles);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Only the error path checks baseView for null. The success and empty paths call
                // it directly.
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        };
        // Sends "1" as the upload type, where requestUploadVideoFile sends "2". Both share the
        // "ReportTitle" argument.
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, picfiles, "1", "ReportTitle");
    }

    /**
     * 发送图片文件
     */
    public void requestUploadPicFile(final int flag, final ArrayList<String> files) {
        // Same handling as the combined upload, but with no follow-up request. The returned file
        // list reaches the view unchecked, even if it is null or empty.
        BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                List<FileBean> path = response.getData();
                baseView.loadSuccess(path, flag);

            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        };
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, files, "1", "ReportTitle");
    }

    /**
     * Uploads the video paths as one batch. It is reached directly or from the combined upload's
     * success callback.
     */
    public void requestUploadVideoFile(final int flag, final ArrayList<String> files) {

        BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                List<FileBean> path = response.getData();
                baseView.loadSuccess(path, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }

            // This is the only observer here whose progress callback reaches the view. The picture
            // uploads report no progress.
            @Override
            public void onProgress(int progress) {

                if (null != baseView) {
                    baseView.onProgress(progress);
                }
            }
        };
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, files, "2", "ReportTitle");

    }

    /**
     * 发布选题
     */
    public void requestAddNewTopic(final int flag, String reportid, String title, String details, String marker, String link, String images, String videos, List<AccessoriesTopicBean> listaccessoriesbean, String notifiedusers) {
        // A published topic returns no payload the view needs, so success is signalled with null
        // data under the caller's flag.
        BaseProgressObserver<BaseModel> observer = new BaseProgressObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        };
        // Images and videos travel as single strings next to the accessory list. The caller must
        // first turn the uploaded FileBean results into these strings.
        BaseReq.getInstance().requestAddNewTopic(observer, reportid, title, details, marker, link, images, videos, listaccessoriesbean, notifiedusers);
    }

    /**
     * 添加评论
     */
    public void requestAddComments(final int flag, String reportid, String notes) {
        // Adding a comment also reports only completion. Success passes null data, exactly like
        // publishing a topic.
        BaseProgressObserver<BaseModel> observer = new BaseProgressObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        };
        BaseReq.getInstance().requestTopicAddComments(observer, reportid, notes);
    }

    /**
     * 通知人员
     */
    public void requestUserList(final int flag, String userRealname) {
        // Searches the organisation's users by real name to choose people to notify.
        BaseProgressObserver<BaseModel<List<UserListBean>>> observer = new BaseProgressObserver<BaseModel<List<UserListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<UserListBean>> response) {
                List<UserListBean> beans = response.getData();
                // A successful response carrying a null or zero-length list is reported as empty
                // rather than success, so loadSuccess only ever receives a non-empty list.
                if (null == beans || beans.size() <= 0) {
                    baseView.loadEmpty(null, flag);
                } else {
                    baseView.loadSuccess(beans, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        };
        // The name string is passed through unchanged; any filtering happens on the request side.
        BaseReq.getInstance().requestGetOrganizeUserList(observer, userRealname);
    }

}
