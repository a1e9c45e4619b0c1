/*
 * Collects a title, a description and one cover image, uploads the image and then creates a live
 * stream, and opens the broadcast screen with the publish URL that comes back. On start it asks
 * the presenter for storage and location permissions, sets the hints, and wires up the image grid
 * and the toolbar's right-hand button. The picker result replaces selectList, which the grid
 * adapter is given. The right-hand button turns that list into file paths for requestUploadFile
 * under flag 1. The presenter then chains the creation request under flag 2, whose success reaches
 * loadSuccess and startLive. selectList is shared by the adapter, the picker's preselection, the
 * preview and startLive.
 */
package com.raltatec.crydcb.ui.act.live.creatlive;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.creatlive.CreatLiveBean;
import com.raltatec.crydcb.ui.act.liverelease.LiveReleaseToLiveActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建直播
 */
public class CreatLiveActivity extends BaseActivity<CreatLivePresenter> implements CreatLiveView {

    /**
     * Grid of picked cover images, bound by ButterKnife before initData runs.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerpicture;//图片
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_details_content)
    EditText etDetailsContent;
    /**
     * Current picked media. onActivityResult replaces the whole list, so the adapter has to be
     * handed the new reference there. It starts empty, so the next-step check refuses to submit
     * until an image is picked.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapterone;
    /**
     * Picker and preview style, assigned in init before either can open.
     */
    private int themeId;
    /**
     * With a value of 1 only one image can be picked, and startLive reads only element 0.
     */
    private int maxSelectNum = 1;// 图片最大可选数
    private int chooseMode = PictureMimeType.ofImage();// 默认选择图片,可单独.ofImage 单选.ofVideo 视频

    @Override
    protected CreatLivePresenter createPresenter() {
        return new CreatLivePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creatlive_layout;
    }

    @Override
    public void showLoading() {
        showSubmitingDialog();
    }

    @Override
    protected int getLoadViewId() {
        // Supplies -1 instead of a view id, while LiveReviewActivity returns R.id.ll_comtent here.
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand toolbar label is the tv_right view that initListener turns into the
        // submit button.
        setShowTitle(true, getResources().getString(R.string.creat_live), true, UIUtils.getString(R.string.next_step));
    }

    @Override
    protected void initData() {
        // Runs first. When every permission is granted the presenter calls
        // dealAgreenPermission(1), which clears the picker's cache directory.
        mPresenter.startRequestLocationPermission(this);//请求权限
        setHint();
        init();
        initListener();
    }

    public void setHint() {
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.please_enter_label));
        // One span object of 13 device-independent pixels is applied to both hint strings.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringtitle.setSpan(span, 0, stringtitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(span, 0, stringdescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etDetailsContent.setHint(stringdescription);
    }

    @Override
    public void dealAgreenPermission(int flag) {
        // 1 is the only flag the presenter sends here.
        if (flag == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int flag) {//拒绝权限
        showPermissionTip();
    }

    @Override
    public void loadStart(Object object, int flag) {
    }

    @Override
    public void loadFail(Object object, int flag) {
        // The presenter passes its error message string under both flags, so the cast holds for
        // those calls.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        switch (flag) {
            // A successful upload never arrives under flag 1, because the presenter passes the
            // file path straight on to the creation request. This case does nothing.
            case 1:

                break;
            case 2:
                // Flag 2 comes from requestCreatLive and carries the publish URL and the stream
                // id.
                CreatLiveBean creatLiveBean = (CreatLiveBean) object;
                startLive(creatLiveBean.getPublishurl(), creatLiveBean.getStreamid());
                break;
            default:
                break;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Validation order is title first, then picture. The description may be empty.
                if (etTitle.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
                } else if (selectList == null || selectList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_picture));
                } else {
                    // One path is added for each picked media item; with maxSelectNum 1 this is a
                    // single path.
                    ArrayList<String> imglist = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        imglist.add(media.getPath());
                    }
                    // The description goes in as the tags argument, and "1" is the type sent on to
                    // creation. Example: title "Demo", empty description and one image give
                    // upload(["path"]), then requestCreatLive(2, "Demo", "", filepath, "1").
                    mPresenter.requestUploadFile(1, imglist, etTitle.getText().toString(), etDetailsContent.getText().toString(), "1");
                }
                break;
            default:
                break;
        }
    }


    private void initListener() {
        // tv_right comes from BaseActivity's toolbar, and its clicks go to onClick below.
        tv_right.setOnClickListener(this);
    }

    public void init() {

        themeId = R.style.picture_default_style;
        // Four columns, vertical, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        // The add-picture listener is a field initializer, so it already exists when initData
        // calls init.
        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        // Caps the grid at maxSelectNum, so the add slot is limited to one picture.
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // Preview opens only when something has been picked.
                if (selectList.size() > 0) {
                    PictureSelector.create(CreatLiveActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Preselects the current selectList so the picker shows what is already chosen.
            // Requires at least 1 and at most maxSelectNum items, and returns under
            // CHOOSE_REQUEST.
            PictureSelector.create(CreatLiveActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)//小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://视频/图库 选择
                    // Replaces the list reference with the picker's result, so setList below has
                    // to follow it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Packs the publish URL, the title, the stream id and the first picked media into a Bundle and
     * passes it to readyGoThenKill. The submit check in onClick ensures selectList held at least
     * one item when the request began.
     */
    public void startLive(String publichurl, String streamid) {
        Bundle intent = new Bundle();
        intent.putString("stream_publish_url", publichurl);
        intent.putString("name", etTitle.getText().toString());
        intent.putString("streamid", streamid);
        intent.putParcelable("selectList", selectList.get(0));
        readyGoThenKill(LiveReleaseToLiveActivity.class, intent);
    }
}
