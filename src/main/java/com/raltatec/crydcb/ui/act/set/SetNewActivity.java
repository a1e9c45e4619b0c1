/*
 * Variant of the settings screen that shares SetPresenter and the same update flow, but replaces
 * the profile display with a switch that stores whether location is on. The switch reads and
 * writes the ISOPENLOCATION preference, which defaults to on. Each change posts an
 * IsOpenLocationEntity on the default EventBus so subscribers can react. Tapping the version row
 * leads through permissions to a tag-3 check, an update dialog, a storage permission request and
 * finally goDownload or stopDownload. A forced update keeps the back button inert.
 */
package com.raltatec.crydcb.ui.act.set;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.checkVersion.CheckVersionBean;
import com.raltatec.crydcb.entity.IsOpenLocationEntity;
import com.raltatec.crydcb.path.PathStorage;
import com.raltatec.crydcb.ui.act.aboutus.AboutUsActivity;
import com.raltatec.crydcb.ui.act.modifypassword.ModifyPasswordActivity;
import com.raltatec.crydcb.ui.widget.circleimg.CircleImg;
import com.raltatec.crydcb.ui.widget.dialog.DialogJoinRoomBack;
import com.raltatec.crydcb.utils.CheckVersionUtils;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;
import com.raltatec.crydcb.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class SetNewActivity extends BaseActivity<SetPresenter> implements SetView {
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_loginout)
    TextView tvLoginout;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.rl_modify_password)
    RelativeLayout rlModifyPassword;
    @BindView(R.id.iv_head)
    CircleImg ivHead;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.s_regular_online)
    Switch sRegularOnline;

    /**
     * True while the latest tag-3 result is a forced update to a newer version; onBackPressed
     * checks it to ignore the back key.
     */
    private boolean isForceUpdates = false;

    @Override
    protected SetPresenter createPresenter() {
        return new SetPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.setting), false, null);
    }

    @Override
    protected void initData() {
        // With no stored value the switch starts checked, so location counts as on until the user
        // turns it off.
        boolean isopenlocation = SharedPreferenceUtil.getInstance().getBoolean("ISOPENLOCATION", true);
        // Set before the listener is attached, so restoring the saved state neither writes the
        // preference back nor posts an event.
        sRegularOnline.setChecked(isopenlocation);

        tvLoginout.setOnClickListener(this);
        rlModifyPassword.setOnClickListener(this);
        rlVersion.setOnClickListener(this);
        rlAboutUs.setOnClickListener(this);
        sRegularOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferenceUtil.getInstance().setBoolean("ISOPENLOCATION", true);
                } else {
                    SharedPreferenceUtil.getInstance().setBoolean("ISOPENLOCATION", false);
                }
                // Posted after the preference is written, so a subscriber that reads
                // ISOPENLOCATION sees the new value; the event itself carries no data.
                EventBus.getDefault().post(new IsOpenLocationEntity());
            }
        });
    }

    @Override
    public void loadStart(Object data, int tag) {

    }

    @Override
    public void loadFail(Object data, int tag) {

    }

    @Override
    public void loadSuccess(Object data, int tag) {
        if (tag == 1) {
            CheckVersionBean ceckVersionBean = (CheckVersionBean) data;
            // Tag 1 only toggles the badge: visible when the server version is non-empty and
            // compareVersion of it against the installed version name is positive, hidden
            // otherwise.
            if (ceckVersionBean.getVersion() != null && ceckVersionBean.getVersion().length() > 0
                    && CheckVersionUtils.compareVersion(ceckVersionBean.getVersion(), CheckVersionUtils.getVersionName(SetNewActivity.this)) > 0) {
                tvNew.setVisibility(View.VISIBLE);
            } else {
                tvNew.setVisibility(View.GONE);
            }
        } else if (tag == 3) {
            CheckVersionBean ceckVersionBean = (CheckVersionBean) data;
            // Copied from the response before the comparison; the else branch below clears it
            // again, so it stays true only when a newer version is flagged as forced.
            isForceUpdates = ceckVersionBean.isIsForceUpdates();
            if (ceckVersionBean.getVersion() != null && ceckVersionBean.getVersion().length() > 0
                    && CheckVersionUtils.compareVersion(ceckVersionBean.getVersion(), CheckVersionUtils.getVersionName(SetNewActivity.this)) > 0) {
                DialogUtils.showUpVersionDialog(SetNewActivity.this, ceckVersionBean.getUpdateContent(), ceckVersionBean.isIsForceUpdates(), new DialogJoinRoomBack() {
                    @Override
                    public void sure() {
                        // Confirming starts the storage permission request, which answers with
                        // goDownload for this URL or with stopDownload.
                        mPresenter.startRequestPermission(SetNewActivity.this, ceckVersionBean.getDownloadUrl());
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else {
                // Example: the server reports the installed version with the force flag set; the
                // flag is first copied as true, then cleared here, so back still works after the
                // "already latest" dialog.
                isForceUpdates = false;
                DialogUtils.showUpVersionDialog(SetNewActivity.this, UIUtils.getString(R.string.now_is_version), true, new DialogJoinRoomBack() {
                    @Override
                    public void sure() {

                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        }
    }

    @Override
    public void loadEmpty(Object data, int tag) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_modify_password:
                readyGo(ModifyPasswordActivity.class);
                break;
            case R.id.rl_version:
                // The presenter requests permissions and then runs the tag-3 check whether or not
                // they were granted.
                mPresenter.startRequestPermission(this);
                break;
            case R.id.rl_about_us:
                readyGo(AboutUsActivity.class);
                break;
            case R.id.tv_loginout:
                logout();
                break;
        }
    }

    @Override
    public void dealAgreenPermission(int tag) {

    }

    @Override
    public void dealRefusePermission(int tag) {

    }

    @Override
    public void goDownload(String downloadurl) {
        // Runs only after storage permissions were granted; the APK goes under
        // PathStorage.APP_PATH.
        showDownProgress(downloadurl, UIUtils.getString(R.string.dialog_update_title), PathStorage.APP_PATH, "习水移动采编.apk", true);
    }

    @Override
    public void stopDownload() {
        // Storage access was refused, so no download starts and the permission hint is shown
        // instead.
        showPermissionTip();
    }

    @Override
    public void onBackPressed() {
        if (!isForceUpdates) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields of this activity once the base class has finished its own
        // creation steps.
        ButterKnife.bind(this);
    }
}
