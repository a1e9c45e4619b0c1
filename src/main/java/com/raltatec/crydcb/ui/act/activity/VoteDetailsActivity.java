/*
 * Shows one vote's details. initData reads voteId from the launching intent, sets up the adapter
 * over listDatas, and asks the presenter for the details with flag 1. loadSuccess refills the list
 * in place and fills the title, start time, end time and type texts. Failure and empty replies
 * leave the screen unchanged, and no load-state container is set up.
 */
package com.raltatec.crydcb.ui.act.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.ActivityListBean.VoteDetailBean;
import com.raltatec.crydcb.ui.adapter.selectactivity.VoteDetailAdapter;

import java.util.ArrayList;

public class VoteDetailsActivity extends BaseActivity<ActivitySelectListPresenter>
        implements ActivitySelectListView {


    @BindView(R.id.recycler_vote)
    RecyclerView recyclerVote;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_activity_type)
    TextView tvActivityType;


    /**
     * Shared with the adapter, so it is refilled in place rather than replaced.
     */
    private ArrayList<VoteDetailBean.VoteDetailsBean> listDatas = new ArrayList<>();
    VoteDetailAdapter voteDetailAdapter;
    /**
     * initData overwrites the "" default with the intent extra, which is null when the extra is
     * absent.
     */
    String voteId="";

    @Override
    protected com.raltatec.crydcb.ui.act.activity.ActivitySelectListPresenter createPresenter() {
        return new com.raltatec.crydcb.ui.act.activity.ActivitySelectListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_detail;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.detail), false, null);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initData() {

        voteId= getIntent().getStringExtra("voteId");
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerVote.setLayoutManager(layoutmanager);
        voteDetailAdapter = new VoteDetailAdapter(this, listDatas);
        recyclerVote.setAdapter(voteDetailAdapter);

        // Flag 1 matches the check in loadSuccess; replies with any other flag are ignored.
        mPresenter.requestGetVoteDetail(1,voteId);

    }


    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {

    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            VoteDetailBean beans = (VoteDetailBean) object;
            // Clearing before addAll keeps the rows from piling up if loadSuccess runs again.
            listDatas.clear();
            listDatas.addAll(beans.getVoteDetails());
            voteDetailAdapter.notifyDataSetChanged();

            // The header texts are filled from the same bean that supplied the list rows.
            setData(beans);

        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_right:
           break;
           default:
                break;
        }
    }

private void setData(VoteDetailBean bean){
    tvActivityName.setText(bean.getF_Title());
    tvStartTime.setText(bean.getF_BeginTime());
    tvEndTime.setText(bean.getF_EndTime());

    // "1" is shown as vote and "2" as questionnaire, and any other value leaves the text
    // unchanged. Calling equals on the value means the vote type must not be null.
    if(bean.getF_VoteType().equals("1")){
        tvActivityType.setText("投票");
    }else  if(bean.getF_VoteType().equals("2")){
        tvActivityType.setText("问卷调查");
    }

}
}
