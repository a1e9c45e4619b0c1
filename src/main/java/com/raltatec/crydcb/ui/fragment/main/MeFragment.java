/*
 * Backs the "me" tab: it shows the logged-in user's head icon, name, phone and app version, and
 * sends each row tap to another screen or to a SetPresenter request. The presenter answers through
 * loadSuccess and loadEmpty with the same flag number passed in the request: 1 is a quiet version
 * check, 3 shows a version dialog, 4 is logout, 5 is a picture upload and 6 is a head icon update.
 * A head change runs in this order: tap, permission grant, picker with request code 188,
 * onActivityResult, upload with flag 5, update with flag 6, then display. selectList is shared
 * across those steps.
 */
package com.raltatec.crydcb.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.bean.checkVersion.CheckVersionBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.glide.GlideUtils;
import com.raltatec.crydcb.ui.act.aboutus.AboutUsActivity;
import com.raltatec.crydcb.ui.act.modifypassword.ModifyPasswordActivity;
import com.raltatec.crydcb.ui.act.mymanuscript.MyManuscriptListActivity;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.newsclues.clueslist.CluesListActivity;
import com.raltatec.crydcb.ui.act.newstopics.mytopic.MyTopicOrSelectTopicListActivity;
import com.raltatec.crydcb.ui.act.set.SetNewActivity;
import com.raltatec.crydcb.ui.act.set.SetPresenter;
import com.raltatec.crydcb.ui.act.set.SetView;
import com.raltatec.crydcb.ui.act.taskcenter.tasklist.MyTaskListActivity;
import com.raltatec.crydcb.ui.widget.circleimg.CircleImg;
import com.raltatec.crydcb.ui.widget.dialog.DialogJoinRoomBack;
import com.raltatec.crydcb.utils.CheckVersionUtils;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends BaseFragment<SetPresenter> implements SetView
{
    @BindView(R.id.tv_loginout)
    TextView tvLoginout;

    @BindView(R.id.tv_phone)
    TextView tvPhone;


    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;

    @BindView(R.id.rl_modify_password)
    RelativeLayout rlModifyPassword;

    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;




    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_new)
    TextView tvNew;

    @BindView(R.id.iv_head)
    CircleImg ivHead;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.iv_go)
    ImageView ivGo;

    @BindView(R.id.rl_my_manuscript)
    RelativeLayout rlMyManuscript;

    @BindView(R.id.rl_my_onmand)
    RelativeLayout rlMyOnMand;//我的名单

    @BindView(R.id.rl_my_topic)
    RelativeLayout rlMyTopic;

    @BindView(R.id.rl_my_clues)
    RelativeLayout rlMyClues;   //我的线索

    @BindView(R.id.rl_my_task)
    RelativeLayout rlMyTask;

    @BindView(R.id.rl_set)
    RelativeLayout rlSet;



    /**
     * Stores the force flag from the latest flag-3 version result; each such result overwrites it.
     */
    private boolean isForceUpdates = false;

    @Override
    protected int getLoadViewId()
    {
        return -1;
    }

    /**
     * The version check with flag 1 repeats each time the fragment becomes visible, so the "new"
     * badge stays current without user action.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            mPresenter.requestCheckNewVersion(1);
        }
    }

    @Override
    protected SetPresenter createPresenter()
    {
        return new SetPresenter(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_set;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState)
    {

    }

    @Override
    public void showLoading()
    {

    }

    /**
     * Holds the media picked last. It is handed back to the picker as the current selection,
     * replaced in onActivityResult, and read in loadEmpty flag 6 to show the new head.
     */
    private List<LocalMedia>            selectList     = new ArrayList<>();
    /**
     * A limit of one keeps selectList to one entry, so later code can read only index 0.
     */
    private int                         maxSelectNum   = 1;
    private int                         chooseMode     = PictureMimeType.ofImage(); //图片
    private int                         themeId;
    @Override
    protected void initData()
    {
        // Set here so the picker theme is ready before any head tap can open the gallery.
        themeId = R.style.picture_default_style;

        // The first badge check runs at setup. setUserVisibleHint can fire another one, so the
        // check may run twice.
        mPresenter.requestCheckNewVersion(1);
        // A null or empty icon URL falls back to the bundled default head, so the view never shows
        // a stale image.
        if (LoginUtils.getF_HeadIcon() != null && LoginUtils.getF_HeadIcon().length() > 0)
        {
            GlideUtils.GlideHead(getActivity(), LoginUtils.getF_HeadIcon(), ivHead);
        } else
        {
            ivHead.setImageResource(R.mipmap.bg_default_head);
        }
        tvName.setText(LoginUtils.getF_RealName());
        // The phone is written only when present; otherwise the layout's own text stays.
        if (LoginUtils.getF_MobilePhone() != null && LoginUtils.getF_MobilePhone().length() > 0)
        {
            tvPhone.setText(LoginUtils.getF_MobilePhone());
        }
        // The label is the localized prefix plus the installed version name, which is the same
        // value the version checks compare against.
        tvVersion.setText(UIUtils.getString(R.string.now_version) + CheckVersionUtils.getVersionName(getActivity()));
        // Every listener is this fragment, so all taps go through the single switch in onClick.
        tvLoginout.setOnClickListener(this);
        rlModifyPassword.setOnClickListener(this);
        rlVersion.setOnClickListener(this);
        rlAboutUs.setOnClickListener(this);
        rlMyManuscript.setOnClickListener(this);
        rlMyOnMand.setOnClickListener(this);
        rlMyTopic.setOnClickListener(this);
        rlMyClues.setOnClickListener(this);
        rlMyTask.setOnClickListener(this);
        rlSet.setOnClickListener(this);
        ivHead.setOnClickListener(this);
    }

    @Override
    public void loadStart(Object object, int flag)
    {

    }

    @Override
    public void loadFail(Object object, int flag)
    {

    }

    /**
     * Dispatches on the request flag; object is cast to the type that the request returns, so each
     * flag's cast must match its request.
     */
    @Override
    public void loadSuccess(Object object, int flag)
    {
        // Flag 1 is the quiet check: it only shows or hides the "new" badge and opens no dialog.
        if (flag == 1)
        {
            CheckVersionBean checkVersionBean = (CheckVersionBean) object;
            // Versions are compared part by part on the leading digits of each dotted part, e.g.
            // "1.3.0" counts as newer than "1.2.10"; a part without digits counts as 0.
            if (checkVersionBean.getVersion() != null && checkVersionBean.getVersion().length() > 0 &&
                    CheckVersionUtils.compareVersion(checkVersionBean.getVersion(), CheckVersionUtils.getVersionName(getActivity())) > 0)
            {
                tvNew.setVisibility(View.VISIBLE);
            } else
            {
                tvNew.setVisibility(View.GONE);
            }
        } else if (flag == 3)
        {
            // Flag 3 is the visible check: it always ends in a dialog, either an update offer or
            // an "already current" notice.
            CheckVersionBean checkVersionBean = (CheckVersionBean) object;
            isForceUpdates = checkVersionBean.isIsForceUpdates();
            if (checkVersionBean.getVersion() != null && checkVersionBean.getVersion().length() > 0 &&
                    CheckVersionUtils.compareVersion(checkVersionBean.getVersion(), CheckVersionUtils.getVersionName(getActivity())) > 0)
            {
                // The dialog shows the server's update notes and force flag. Confirming asks the
                // presenter for permission before it downloads from the given URL.
                DialogUtils.showUpVersionDialog(getActivity(), checkVersionBean.getUpdateContent(), checkVersionBean.isIsForceUpdates(), new DialogJoinRoomBack()
                {
                    @Override
                    public void sure()
                    {
                        mPresenter.startRequestPermission(getActivity(), checkVersionBean.getDownloadUrl());
                    }

                    @Override
                    public void cancel()
                    {

                    }
                });
            } else
            {
                // Both callbacks are empty, so this dialog only informs; it passes true as the
                // force flag.
                DialogUtils.showUpVersionDialog(getActivity(), UIUtils.getString(R.string.now_is_version), true, new DialogJoinRoomBack()
                {
                    @Override
                    public void sure()
                    {

                    }

                    @Override
                    public void cancel()
                    {

                    }
                });

            }

        } else if (flag == 5)
        {
            // Flag 5 means the upload finished. The server path of the first returned file becomes
            // the new head icon through a flag-6 request; with an empty list, no update is sent.
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) object;
            if (list != null && list.size() > 0)
            {
                mPresenter.requestUpdateHeadIcon(6, list.get(0).getFilepath());
            }
        }
    }

    /**
     * Flags 4 and 6 finish with no payload, so their results arrive here instead of loadSuccess.
     */
    @Override
    public void loadEmpty(Object object, int flag)
    {
        if (flag == 4)
        {
            // Local logout runs only after the server logout request with flag 4 has completed.
            logout();
        } else if (flag == 6)
        {
            // The local path of the picked file is shown, not the server path. This depends on
            // selectList still holding the pick from onActivityResult.
            GlideUtils.GlideHead(getActivity(), selectList.get(0).getPath(), ivHead);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.modify_head_success));
        }
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle;
        switch (v.getId())
        {

            case R.id.rl_set://我的设置
                readyGo(SetNewActivity.class);
                break;
            case R.id.rl_my_topic://我的专题
                readyGo(MyTopicOrSelectTopicListActivity.class);
                break;
            case R.id.rl_my_manuscript://待发稿件
                // The same list screen serves two lists: "from"="my" picks the user's own items,
                // and "ctype" picks the list, "1" here.
                bundle = new Bundle();
                bundle.putString("from", "my");//我的稿件
                bundle.putString("ctype", "1");//我的待发
                readyGo(MyManuscriptListActivity.class, bundle);
                break;

            // This uses the same screen as the manuscript row, with ctype "2" instead of "1".
            case R.id.rl_my_onmand:
                bundle = new Bundle();
                bundle.putString("from", "my");//我的名单
                bundle.putString("ctype","2");
                readyGo(MyManuscriptListActivity.class, bundle);

                break;
            case R.id.rl_my_task:  //我的任务
                readyGo(MyTaskListActivity.class);

                break;
            case R.id.rl_my_clues:    //我的线索
                bundle = new Bundle();
                // The "ismy" extra makes the clues list show only this user's clues.
                bundle.putString("ismy", "ismy");//我的列表
                readyGo(CluesListActivity.class, bundle);

                break;
            case R.id.iv_head:
                // This asks for permission with code 2; a grant arrives in dealAgreenPermission,
                // which opens the gallery.
                mPresenter.startRequestLocationPermission(getActivity(), 2);
                break;
            case R.id.rl_modify_password://修改密码
                readyGo(ModifyPasswordActivity.class);
                break;
            case R.id.rl_version://新版本检测
                // This asks for permission with no URL; the presenter's answer comes back through
                // goDownload, stopDownload or a result callback.
                mPresenter.startRequestPermission(getActivity());
                break;
            case R.id.rl_about_us://关于我们
                readyGo(AboutUsActivity.class);
                break;

            case R.id.tv_loginout://退出登录
                // Logout needs confirmation; only "sure" sends the flag-4 request, which finishes
                // in loadEmpty.
                DialogUtils.showTipDialog(getActivity(), UIUtils.getString(R.string.sure_logged_out), new DialogTipBack()
                {
                    @Override
                    public void sure()
                    {
                        mPresenter.requestLoginOut(4);
                    }
                });

                break;
        }
    }

    /**
     * 同意权限----打开相册选择头像
     */
    @Override
    public void dealAgreenPermission(int code)
    {

        //打开图片选择，如果你想只要视频可以点击 openVideo()
        PictureSelector.create(getActivity())
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .freeStyleCropEnabled(true)// 是否自由裁剪 true or false
                .selectionMedia(selectList)// 传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * When permission is refused, only a tip is shown, so nothing is opened or downloaded.
     */
    @Override
    public void dealRefusePermission(int code)
    {
        showPermissionTip();
    }

    /**
     * The presenter calls this once download permission is granted; it starts the progress
     * download of the given URL.
     */
    @Override
    public void goDownload(String url)
    {
        showDownProgress(url);
    }

    /**
     * The presenter calls this when a download cannot proceed; the same permission tip is shown.
     */
    @Override
    public void stopDownload()
    {
        showPermissionTip();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 188, the code used to open the gallery, start
        // an upload; cancelled picks change nothing.
        if (resultCode == Activity.RESULT_OK)
        {
            // 图片选择结果回调
            switch (requestCode)
            {
                case 188:
                    // The new pick replaces the old list, so the flag-6 display and the next
                    // picker launch both see it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList)
                    {
                        Log.i("图片-----》", media.getPath());
                    }
                    // The upload takes plain file paths, so each media path is copied into a
                    // string list.
                    ArrayList<String> stringList = new ArrayList<>();
                    for (LocalMedia localMedia : selectList)
                    {
                        stringList.add(localMedia.getPath());
                    }
                    // The progress dialog shows before the flag-5 upload begins; loadSuccess shows
                    // it again before the flag-6 request.
                    showSubmitingDialog();
                    mPresenter.requestUploadPicFile(5, stringList);
                    break;
            }
        }
    }

}
