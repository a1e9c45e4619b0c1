/*
 * Shows a menu screen with four entries and opens a different screen for whichever entry is
 * tapped. The rows are bound to fields from the layout, initData makes the activity the click
 * listener for each of the four rows, and onClick maps the tapped row's view id to the activity
 * class passed to readyGo. No data is loaded here, so the load callbacks have no work to do.
 */
package com.raltatec.crydcb.ui.act.live;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.ui.act.live.creatlive.CreatLiveActivity;
import com.raltatec.crydcb.ui.act.live.livebroadcastingreview.LiveReviewActivity;
import com.raltatec.crydcb.ui.act.live.livestreaming.LiveStreamingActivity;
import com.raltatec.crydcb.ui.act.live.manuscriptslive.ManuscriptLiveListActivity;
import com.raltatec.crydcb.ui.act.set.SetPresenter;
import com.raltatec.crydcb.utils.UIUtils;

public class SelectLiveModuleActivity extends BaseActivity {
    @BindView(R.id.tv_fast_live)
    TextView tvFastLive;
    @BindView(R.id.ll_fast_live)
    LinearLayout llFastLive;
    @BindView(R.id.tv_live_pushing_current)
    TextView tvLivePushingCurrent;
    @BindView(R.id.ll_live_pushing_current)
    LinearLayout llLivePushingCurrent;
    @BindView(R.id.ll_live_gj)
    LinearLayout llLiveGj;
    @BindView(R.id.ll_live_hg)
    LinearLayout llLiveHg;

    @Override
    protected SetPresenter createPresenter() {
        // Returns null, so this screen has no SetPresenter behind it.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectlivemodule_layout;
    }

    @Override
    public void loadStart(Object tag, int id) {

    }

    @Override
    public void loadFail(Object tag, int id) {

    }

    @Override
    public void loadSuccess(Object tag, int id) {

    }

    @Override
    public void loadEmpty(Object tag, int id) {

    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The title text is read from the phone_live string resource.
        setShowTitle(true, UIUtils.getString(R.string.phone_live), false, null);
    }

    @Override
    protected void initData() {
        // All four rows share this activity as their listener, so onClick must tell them apart by
        // view id. A row added to the layout needs both a listener here and a matching case in
        // onClick, or taps on it do nothing.
        llFastLive.setOnClickListener(this);
        llLivePushingCurrent.setOnClickListener(this);
        llLiveHg.setOnClickListener(this);
        llLiveGj.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id with no case falls through the switch and nothing happens. Each listed case opens
        // exactly one screen through readyGo.
        switch (v.getId()) {
            //稿件直播
            case R.id.ll_live_gj:
                readyGo(ManuscriptLiveListActivity.class);
                break;
            //快速直播
            case R.id.ll_fast_live:
                readyGo(CreatLiveActivity.class);
                break;
            //直播推流（当前）
            case R.id.ll_live_pushing_current:
                readyGo(LiveStreamingActivity.class);
                break;
            //直播回顾
            case R.id.ll_live_hg:
                readyGo(LiveReviewActivity.class);
                break;
        }
    }

}
