/*
 * Collects a topic's title, details, remarks, an optional link, up to nine images and nine videos,
 * and submits them through the presenter. On start it asks the presenter for a user list (order
 * 6), which becomes the choices in a people-picker dialog. Pressing release validates the fields,
 * optionally lets the user pick people to notify, and then submitData either submits at once or
 * uploads the attachments first. Upload results come back through loadSuccess under the order code
 * that submitData chose, and are turned into entries in listaccessoriesbean; orders 2, 3 and 4
 * then send the add-topic request as order 5. Success of order 5 arrives in loadEmpty, which
 * closes the screen with RESULT_OK.
 */
package com.raltatec.crydcb.ui.act.newstopics.addnewtopic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseProgressActivity;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.file.FileBean;
import com.raltatec.crydcb.bean.newstopics.AccessoriesTopicBean;
import com.raltatec.crydcb.bean.taskcenter.TaskUserBean;
import com.raltatec.crydcb.bean.taskcenter.UserListBean;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.widget.FullyGridLayoutManager;
import com.raltatec.crydcb.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raltatec.crydcb.utils.CheckForLegalityUtils;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.FastClickUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class AddNewTopicActivity extends BaseProgressActivity<AddNewTopicPresenter> implements AddNewTopicView {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.et_details_content)
    EditText etDetailsContent;
    @BindView(R.id.et_special_remarks)
    EditText etSpecialRemarks;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.et_link)
    EditText etLink;

    /**
     * Current image and video selections. onActivityResult replaces them with new lists, so code
     * must read these fields rather than keep an older reference.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectListvideo = new ArrayList<>();
    /**
     * Each limit is passed both to its grid adapter and to its gallery picker, so the grid and the
     * picker agree on the same maximum.
     */
    private int maxSelectNum = 9;
    private int maxSelectNumvideo = 9;
    private GridImageAdapter adapterone;
    private GridImageAdapter adaptervideo;
    /**
     * Media-type filters for the two pickers: the first opens the gallery on images only, the
     * second on videos only.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModevideo = PictureMimeType.ofVideo();
    private int themeId;

    /**
     * Attachment entries built from upload results. submitData clears this list first, so a
     * repeated submit does not resend files from an earlier attempt.
     */
    List<AccessoriesTopicBean> listaccessoriesbean=new ArrayList<>();
    List<TaskUserBean> list=new ArrayList<>();
    /**
     * Choices for the notify dialog, filled from the order-6 user list. While it is empty, release
     * skips the dialog and submits directly.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans=new ArrayList<>();
    /**
     * Set by the dialog's sure callback and sent as the last argument of requestAddNewTopic. It
     * stays empty if no dialog is shown, and keeps an earlier choice if a later dialog is
     * cancelled.
     */
    String notifiedusers="";

    @Override
    protected AddNewTopicPresenter createPresenter() {
        return new AddNewTopicPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addnewtopic_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    /**
     * Left empty; this screen shows progress through the submitting dialogs that submitData and
     * loadSuccess open.
     */
    @Override
    public void showLoading() {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true,getResources().getString(R.string.add_new_topic),false,null);
    }

    @Override
    protected void initData() {
        setHint();
        init();
        initListener();
    }

    /**
     * Each hint is wrapped in an AbsoluteSizeSpan of 14 over its whole length. The true flag makes
     * the size density-independent, so hints keep a fixed size whatever text size the EditText
     * uses.
     */
    public void setHint(){
        SpannableString stringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.details_of_content));
        SpannableString stringsummary = new SpannableString(getResources().getString(R.string.special_remarks));
        SpannableString stringlink=new SpannableString(getResources().getString(R.string.please_enter_link));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        stringtitle.setSpan(span, 0, stringtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringdescription.setSpan(span, 0, stringdescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringsummary.setSpan(span, 0, stringsummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringlink.setSpan(span, 0, stringlink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(stringtitle);
        etDetailsContent.setHint(stringdescription);
        etSpecialRemarks.setHint(stringsummary);
        etLink.setHint(stringlink);
    }

    @Override
    public void dealAgreenPermission(int code) {
        // When the granted request has code 1, the picture library's cache files are deleted;
        // other codes do nothing here.
        if (code == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }

    @Override
    public void loadStart(Object object, int order) {

    }

    @Override
    public void loadFail(Object object, int order) {
        // The object is cast to String, so the presenter must pass an error message String for
        // every order that fails.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int order) {
        // Dispatches on the order code given to the presenter. Orders 1 to 4 deliver lists of
        // uploaded FileBean, and order 6 delivers the user list. Files are tagged "2" in orders 1
        // and 3 and "0" in orders 2 and 4, as the fifth constructor argument.
        if (order==1){
            showSubmitingVideoDialog();
            // Unchecked cast; the presenter must hand back a List<FileBean> for this order.
            List<FileBean> beans = (List<FileBean>) object;
            for (FileBean bean:beans) {
                AccessoriesTopicBean accessoriesBeanpic=new AccessoriesTopicBean("",bean.getFilename(),"","","2",bean.getFilepath(),"");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
        }else if (order==2){
            showSubmitingDialog();
            List<FileBean> listpicturevideo = (List<FileBean>) object;
            for (FileBean bean:listpicturevideo) {
                AccessoriesTopicBean accessoriesBeanpic=new AccessoriesTopicBean("",bean.getFilename(),"","","0",bean.getFilepath(),"");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            // The title is trimmed, but details, remarks and link are sent exactly as typed. The
            // other string arguments are sent empty.
            mPresenter.requestAddNewTopic(5,"",etTitle.getText().toString().trim(),etDetailsContent.getText().toString(),
                    etSpecialRemarks.getText().toString(),etLink.getText().toString(),"","",listaccessoriesbean,notifiedusers);

        }else if (order==3){
            showSubmitingDialog();
            List<FileBean> listpicture = (List<FileBean>) object;
            for (FileBean bean:listpicture) {
                AccessoriesTopicBean accessoriesBeanpic=new AccessoriesTopicBean("",bean.getFilename(),"","","2",bean.getFilepath(),"");
                listaccessoriesbean.add(accessoriesBeanpic);
            }
            mPresenter.requestAddNewTopic(5,"",etTitle.getText().toString().trim(),etDetailsContent.getText().toString(),
                    etSpecialRemarks.getText().toString(),etLink.getText().toString(),"","",listaccessoriesbean,notifiedusers);

        }else if (order==4){
            showSubmitingDialog();
            List<FileBean> listvideo = (List<FileBean>) object;
            for (FileBean bean:listvideo) {
                AccessoriesTopicBean accessoriesBeanpic=new AccessoriesTopicBean("",bean.getFilename(),"","","0",bean.getFilepath(),"");
                listaccessoriesbean.add(accessoriesBeanpic);
            }

            mPresenter.requestAddNewTopic(5,"",etTitle.getText().toString().trim(),etDetailsContent.getText().toString(),
                    etSpecialRemarks.getText().toString(),etLink.getText().toString(),"","",listaccessoriesbean,notifiedusers);

        }else if (order==6){
            // Order 6 carries the user list requested in init.
            List<UserListBean> beans = (List<UserListBean>) object;
            initDatas(beans);
        }
    }

    @Override
    public void loadEmpty(Object object, int order) {
        // Success of the add-topic request (order 5) arrives here rather than in loadSuccess.
        // RESULT_OK lets the calling activity's onActivityResult see that a topic was added.
        if (order==5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_topic_successfully));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onProgress(final int progress) {
        // The dialog update is posted with runOnUiThread so the dialog is only touched on the UI
        // thread. For example, progress 42 puts "(42%)" on the second line of the message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.setMessage("文件上传中\n(" + progress + "%)");
            }
        });
    }

    private void initDatas(List<UserListBean> beans) {
        // Copies each user's text and id into the dialog bean's real-name and id fields. The list
        // is appended to without clearing, so each further order-6 result adds its users again.
        for (UserListBean bean:beans) {
            NextStepAuditorsBean bean1=new NextStepAuditorsBean();
            bean1.setF_RealName(bean.getText());
            bean1.setF_Id(bean.getId());
            nextStepAuditorsBeans.add(bean1);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                // Ignores rapid repeat taps so a double tap does not start two submissions.
                if (FastClickUtils.isFastClick())
                    return;
                // Title and details must be non-empty. The checks stop at the first failure and
                // show a toast.
                if (etTitle.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
                    return;
                }
                if (etDetailsContent.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_details));
                    return;
                }

                // The link is optional and is only validated when something has been entered.
                if(!etLink.getText().toString().isEmpty() && !CheckForLegalityUtils.isValidUrl(etLink.getText().toString())){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_right_link));
                    return;
                }

                // Both outcomes of the dialog submit. Cancel leaves notifiedusers unchanged, while
                // sure replaces it with the returned selection.
                if(nextStepAuditorsBeans!=null && nextStepAuditorsBeans.size()>0){
                    DialogUtils.showTopicSelectPeopleDialog(this,nextStepAuditorsBeans,new DialogSelectPeopleCallBack() {
                        @Override
                        public void cancel() {
                            submitData();
                        }

                        @Override
                        public void sure(String showidsstr) {
                            notifiedusers=showidsstr;
                            submitData();
                        }
                    });
                }else {
                    submitData();
                }

                break;
        }



    }

    //提交附件
    public void submitData(){
        // Picks one of four paths from which lists are non-empty. With none it sends order 5
        // directly with no attachments. With both it uploads images and videos together as order
        // 1, with only images as order 3, and with only videos as order 4.
        listaccessoriesbean.clear();
        if ((selectList==null || selectList.size()==0) && (selectListvideo==null || selectListvideo.size()==0)){
            showSubmitingDialog();
            mPresenter.requestAddNewTopic(5,"",etTitle.getText().toString().trim(),etDetailsContent.getText().toString(),
                    etSpecialRemarks.getText().toString(),etLink.getText().toString(),"","",listaccessoriesbean,notifiedusers);
        }else{
            if ((selectList!=null && selectList.size()!=0) && (selectListvideo!=null && selectListvideo.size()!=0)){
                // The combined and video-only paths open the video submitting dialog; the
                // image-only path opens the plain one.
                showSubmitingVideoDialog();
                ArrayList<String> list1=new ArrayList<>();
                for (LocalMedia media:selectList) {
                    list1.add(media.getPath());
                }
                ArrayList<String> list2=new ArrayList<>();
                for (LocalMedia media:selectListvideo) {
                    list2.add(media.getPath());
                }
                // The result of this combined upload arrives in loadSuccess under order 1.
                mPresenter.requestUploadPicAndVideoFile(1,list1,list2);
            }else if(selectList!=null && selectList.size()>0) {
                showSubmitingDialog();
                ArrayList<String> list1=new ArrayList<>();
                for (LocalMedia media:selectList) {
                    list1.add(media.getPath());
                }

                mPresenter.requestUploadPicFile(3,list1);
            }else if(selectListvideo!=null && selectListvideo.size()>0) {
                showSubmitingVideoDialog();
                ArrayList<String> list1=new ArrayList<>();
                for (LocalMedia media:selectListvideo) {
                    list1.add(media.getPath());
                }

                mPresenter.requestUploadVideoFile(4,list1);
            }
        }
    }



    private void initListener() {
        // The activity itself is the click listener, and onClick only handles tv_release.
        tvRelease.setOnClickListener(this);
    }

    public void init() {
        // Fetches the notify-dialog users as soon as the screen starts, so they are ready before
        // release is pressed. The result arrives as order 6.
        mPresenter.requestUserList(6,"");
        themeId = R.style.picture_default_style;
        // Each picker gets its own four-column vertical grid manager; a single manager cannot
        // serve two RecyclerViews.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager managervideo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(managervideo);

        // Both adapters get the current field lists, their max counts and type 1. The add-tile
        // callback decides which gallery a tap opens.
        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);

        adaptervideo = new GridImageAdapter(this, onAddPicClickListenervideo);
        adaptervideo.setList(selectListvideo);
        adaptervideo.setSelectMax(maxSelectNumvideo);
        adaptervideo.setType(1);
        recyclervideo.setAdapter(adaptervideo);

        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tap on an image opens a full preview that starts at the tapped position. The
                // size check skips the preview when nothing is selected.
                if (selectList.size() > 0) {
                    PictureSelector.create(AddNewTopicActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });

        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tap on a video plays that item's local path in the library's external player.
                if (selectListvideo.size() > 0) {
                    PictureSelector.create(AddNewTopicActivity.this).externalPictureVideo(selectListvideo.get(position).getPath());
                }
            }
        });


    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image gallery with the current selection preselected, so the returned
            // result replaces the list rather than adding to it. Request code 188 is matched in
            // onActivityResult.
            PictureSelector.create(AddNewTopicActivity.this)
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
                    .forResult(188);
        }
    };

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenervideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {


            // Same as the image picker but for videos. recordVideoSecond(7200) limits in-picker
            // recording to 7200 seconds, and request code 678 routes the result back.
            PictureSelector.create(AddNewTopicActivity.this)
                    .openGallery(chooseModevideo)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumvideo)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListvideo)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .recordVideoSecond(7200)
                    .forResult(678);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker keeps the earlier selection.
        // obtainMultipleResult returns the whole new selection. Because the field then points at a
        // new list, the adapter must be given that list again before it is refreshed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 678:
                    selectListvideo = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListvideo) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                    break;
            }
        }
    }

}
