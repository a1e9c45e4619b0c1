/*
 * About screen that fills two text views with the app name and version name from
 * CheckVersionUtils. It makes no requests, so it has no presenter and its load-state callbacks do
 * nothing. Taps on either text go to onClick.
 */
package com.raltatec.crydcb.ui.act.aboutus;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.ui.act.set.SetPresenter;
import com.raltatec.crydcb.utils.CheckVersionUtils;
import com.raltatec.crydcb.utils.UIUtils;

public class AboutUsActivity  extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected SetPresenter createPresenter() {
        // No presenter is created because the screen loads nothing from outside.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_activity_about;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.about_us), false, null);
    }

    @Override
    protected void initData() {
        tvName.setText(CheckVersionUtils.getAppName(this));
        // The resource string and the version name are joined with no separator, so any spacing
        // must already be in the resource.
        tvVersion.setText(UIUtils.getString(R.string.version)+CheckVersionUtils.getVersionName(this));
        // Passing this compiles only because BaseActivity is a View.OnClickListener, so both
        // clicks reach onClick below.
        tvName.setOnClickListener(this);
        tvVersion.setOnClickListener(this);

    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {

    }

    @Override
    public void loadSuccess(Object object, int flag) {

    }

    @Override
    public void loadEmpty(Object object, int flag) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==R.id.tv_name){

        }
    }


}
