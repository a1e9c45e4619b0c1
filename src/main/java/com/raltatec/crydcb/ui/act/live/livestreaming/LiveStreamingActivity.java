/*
 * Screen where the user enters a stream title and push address and then starts a live broadcast.
 * The release button opens a video-library picker with request code 126. Its result fills the
 * address field with the picked path and, when a title comes back, asks the presenter for a live
 * address with flag 1, which loadSuccess keeps in stream_publish_url. The toolbar's right button
 * checks both fields and shows the go-live dialog. Its start callback passes the chosen definition
 * and orientation to startLive, which opens LandscapeActivity.
 */
package com.raltatec.crydcb.ui.act.live.livestreaming;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.ui.act.live.LandscapeActivity;
import com.raltatec.crydcb.ui.act.live.creatlive.CreatLivePresenter;
import com.raltatec.crydcb.ui.act.live.creatlive.CreatLiveView;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.UIUtils;

public class LiveStreamingActivity extends BaseActivity<CreatLivePresenter> implements CreatLiveView {


    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Set by loadSuccess for flag 1; startLive sends the address field's text, not this value.
     */
    String stream_publish_url;
    String title;
    String zhibopath;
    String zhibopathId;

    @Override
    protected CreatLivePresenter createPresenter() {
        return new CreatLivePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_livestreaming_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

        setShowTitle(true, getResources().getString(R.string.live_put_stream), true, UIUtils.getString(R.string.next_step));

    }

    @Override
    protected void initData() {
        mPresenter.startRequestLocationPermission(this);
        initListener();
    }


    @Override
    public void dealAgreenPermission(int code) {
        // Only code 1 clears the picture library's cache directory; any other code does nothing.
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
        // The failure payload is cast to String, so a payload of any other type would throw
        // ClassCastException here.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 1 is the live-address request made in onActivityResult, so the object is the
        // address string.
        if (flag == 1) {
            stream_publish_url = (String) object;
        }


    }

    @Override
    public void loadEmpty(Object object, int flag) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                // The class is fully qualified because a picker activity with the same simple name
                // lives in the video library package; 126 is matched in onActivityResult.
                readyGoForResult(com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.live.LiveStreamingActivity.class, 126);
                break;

            case R.id.tv_right:
                // Checks run in order: empty title first, then empty address, each with its own
                // toast. The third branch is reached whenever both fields hold text.
                if (etTitle.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_name));
                } else if (etAddress.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_stream_address));
                } else if (etAddress.getText().toString() != null && etAddress.getText().toString().length() > 0) {
                    DialogUtils.showGoLiveDialog(this, new DialogGoLiveCallBack() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void start(String mDefinition, String mHorizontalOrVerticalScreen) {
                            // The dialog's definition and orientation strings go straight into the
                            // launch bundle.
                            startLive(mDefinition, mHorizontalOrVerticalScreen);
                        }
                    });
                }

                break;
        }
    }

    private void initListener() {

        // tv_right is not declared here; it is the toolbar's right-hand view from BaseActivity.
        tv_right.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored; on RESULT_OK, data is read
        // without a null check.
        if (resultCode == RESULT_OK && requestCode == 126) {

            zhibopath = data.getStringExtra("path");
            zhibopathId = data.getStringExtra("id");
            title = data.getStringExtra("title");
            // A live address is only requested when the picked item carries a non-empty title.
            if (title != null && title.length() > 0) {
                mPresenter.requestGetLiveAddress(1, title);
            }

            // The field shows the picked path even when no title came back; a null path leaves the
            // field empty.
            etAddress.setText(zhibopath);
        }
    }


    public void startLive(String mDefinition, String mHorizontalOrVerticalScreen) {
        Bundle bundle = new Bundle();
        // The address is read from the edit text, so anything the user typed over the picked path
        // is what gets sent.
        bundle.putString("stream_publish_url", etAddress.getText().toString());
        bundle.putString("name", etTitle.getText().toString());
        bundle.putString("definition", mDefinition);
        bundle.putString("horizontalorverticalscreen", mHorizontalOrVerticalScreen);

        readyGoThenKill(LandscapeActivity.class, bundle);

    }

}
