/*
 * Lets the user pick or record one video and shows it in a grid. On submit, it uploads the video
 * with a thumbnail cover and the typed title, label and description. PictureSelector does the
 * picking; onActivityResult stores the chosen media in selectList and a thumbnail of the first
 * item in listvideoimg. The submit click passes both lists to UpLoadVideoPresenter, which chains
 * the uploads. The screen closes only when the last step, flag 3, reports loadEmpty. When the
 * activity is started with the extra kslxorscsp set to 1, the camera opens at once, and backing
 * out of it finishes the activity.
 */
package com.raltatec.crydcb.ui.act.uploadvideo;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseProgressActivity;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.FastClickUtils;
import com.raltatec.crydcb.utils.UIUtils;
import com.raltatec.crydcb.utils.VideoUtils;

import java.util.ArrayList;
import java.util.List;

public class UpLoadVideoActivity extends BaseProgressActivity<UpLoadVideoPresenter> implements UpLoadVideoView {
    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerpicture;
    @BindView(R.id.et_details_content)
    EditText etDetailsContent;
    @BindView(R.id.tv_cover_map)
    TextView tvCoverMap;
    @BindView(R.id.iv_sn)
    ImageView iv_sn;
    @BindView(R.id.et_descrip)
    EditText etDescrip;
    @BindView(R.id.ll_descrip)
    LinearLayout llDescrip;
    /**
     * Current selection; onActivityResult replaces it wholesale, so the adapter must be handed the
     * new list each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapterone;
    /**
     * Caps both the picker and the grid adapter at one item, which is why only the first selected
     * item gets a thumbnail.
     */
    private int maxSelectNum = 1;


    @Override
    protected UpLoadVideoPresenter createPresenter() {

        return new UpLoadVideoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creatlive_layout;
    }



    @Override
    public void showLoading() {

    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

        setShowTitle(true, getResources().getString(R.string.upload_video), true, UIUtils.getString(R.string.submit));

    }

    /**
     * Restricts both the gallery and the camera to video.
     */
    private int chooseMode = PictureMimeType.ofVideo();

    /**
     * Set in init; initData calls init before launching the camera, so the camera gets this theme
     * rather than 0.
     */
    private int themeId;
    /**
     * Holds the cover thumbnail of the selected video; it is cleared and refilled on each new pick
     * and sent to the presenter as the cover upload list.
     */
    ArrayList  listvideoimg= new ArrayList();
    /**
     * Read from the launching intent with a default of 0; only the value 1 opens the camera at
     * once and finishes the screen when that capture is cancelled.
     */
    int kslxorscsp;
    @Override
    protected void initData() {
       kslxorscsp= getIntent().getIntExtra("kslxorscsp",0);
        // Starts the permission request first; if all permissions are granted,
        // dealAgreenPermission empties the picture library's cache directory.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        init();
        initListener();
        // In camera-first mode, recording starts right away, with one video allowed and a
        // recording limit of 7200 seconds.
        if(kslxorscsp==1){
            PictureSelector.create(UpLoadVideoActivity.this)
                    .openCamera(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .recordVideoSecond(7200)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

    }

    public void setHint(){

        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.please_enter_label));
        SpannableString stringdescrip = new SpannableString(getResources().getString(R.string.please_enter_description));
        // One 14sp span, with true meaning the unit is sp, is applied to each of the three hint
        // strings, so the hints render at 14sp whatever size the field's own text is.
        AbsoluteSizeSpan spand= new AbsoluteSizeSpan(14,true);//设置字体大小 true表示单位是sp

        stringtitle.setSpan(spand,0,stringtitle.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(spand,0,stringdescription.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescrip.setSpan(spand,0,stringdescrip.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etDetailsContent.setHint(stringdescription);
        etDescrip.setHint(stringdescrip);

    }


    @Override
    public void dealAgreenPermission(int code) {
        // This screen's presenter only ever sends code 1; on a grant, the picture library's cache
        // directory is deleted.
        if (code == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }

    }

    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();

    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Casts to String because the presenter's onError passes the message text as object.
        CustomToast.showShortGravityCenter((String) object);
    }

    /**
     * Left empty: the first two upload steps call the next request instead of this, and the final
     * step's success has no effect here.
     */
    @Override
    public void loadSuccess(Object object, int flag) {

    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // Flag 3 is the final requestUploadVideo step; an empty reply there is shown as success
        // and closes the screen. Empty replies at flags 1 or 2 end the chain with no message.
        if(flag==3){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.upload_video_success));
            finish();
        }

    }

    @Override
    public void onProgress(final int progress) {
        // Progress can arrive off the main thread, so the dialog text update is posted to the UI
        // thread; the message shows the percentage on its second line.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.setMessage("文件上传中\n(" + progress + "%)");
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's right-hand submit text is wired to this listener, in initListener.
        if (v.getId() == R.id.tv_right) {
            // Drops repeated taps inside FastClickUtils' interval, so one submission does not
            // start two upload chains.
            if (FastClickUtils.isFastClick()) {
                return;
            }
            if (etTitle.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
                return;
            }

            // A title and a video are required; details and description may be left empty.
            if (selectList == null || selectList.size() == 0) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));
                return;
            }
            showSubmitingVideoDialog();

            // Collects the local file paths of the selection; with maxSelectNum at 1, this holds
            // at most one path.
            ArrayList<String> list = new ArrayList<>();
            for (LocalMedia media : selectList) {
                list.add(media.getPath());
            }

            // Flag 1 marks the first upload step; the etDetailsContent text, whose hint asks for a
            // label, fills the flagStr parameter.
            mPresenter.requestUploadPicAndVideoFile(1,list,listvideoimg, etTitle.getText().toString(),
                    etDetailsContent.getText().toString(),etDescrip.getText().toString());


        }
    }

    private void initListener() {

        tv_right.setOnClickListener(this);
    }

    public void init() {

        tvCoverMap.setText(UIUtils.getString(R.string.file_nocolon));
        llDescrip.setVisibility(View.VISIBLE);
        themeId = R.style.picture_default_style;
        // Uses a four-column vertical grid for the selected media.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);


        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // Tapping an item plays it with PictureSelector's external video player; the size
                // check avoids a get on an empty selection.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    PictureSelector.create(UpLoadVideoActivity.this)
                            .externalPictureVideo(media.getPath());
                }
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // Uses the same options as the camera launch in initData but opens the gallery;
            // passing selectList pre-marks the current choice.
            PictureSelector.create(UpLoadVideoActivity.this)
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
                    .minimumCompressSize(100)
                    .recordVideoSecond(7200)
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The result replaces selectList rather than adding to it, so the adapter is
                    // given the new reference.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    // only the thumbnail of the current selection is kept as the cover
                    listvideoimg.clear();
                    listvideoimg.add(VideoUtils.getVideoThumbnail(selectList.get(0).getPath()));
                    adapterone.notifyDataSetChanged();
                    break;

            }
        }else {

            // Any non-OK result, including a cancelled gallery pick, closes the screen only in
            // camera-first mode; otherwise the current selection stays.
            if (kslxorscsp == 1) {//是从本页面进入拍摄视频页面界面，点返回直接回到主页面
                finish();
            }

        }




    }



}
