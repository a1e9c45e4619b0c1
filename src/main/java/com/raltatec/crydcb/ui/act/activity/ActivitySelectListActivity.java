/*
 * Lets the user choose one activity from a list loaded by the presenter and mark it as type "1" or
 * "2", then returns it to the caller. initData wires the adapter to listDatas and requests the
 * list with flag 1. The presenter answers through loadSuccess, loadEmpty or loadFail, which switch
 * the load view and refill the list in place. Tapping a row opens VoteDetailsActivity. The confirm
 * button returns the picked item and the type as the activity result.
 */
package com.raltatec.crydcb.ui.act.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.selectactivity.SelectActivityListAdapter;
import com.raltatec.crydcb.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class ActivitySelectListActivity extends BaseActivity<ActivitySelectListPresenter>
        implements ActivitySelectListView {

    @BindView(R.id.recyclerview_activity_list)
    RecyclerView recyclerviewActivityList;
    @BindView(R.id.iv_vote)
    ImageView ivVote;
    @BindView(R.id.ll_vote)
    LinearLayout llVote;
    @BindView(R.id.iv_questionnaire_investigation)
    ImageView ivQuestionnaireInvestigation;
    @BindView(R.id.ll_questionnaire_investigation)
    LinearLayout llQuestionnaireInvestigation;
    /**
     * This is the same list object handed to the adapter, so it must be changed in place
     * (clear/addAll). Assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<VoteListBean> listDatas = new ArrayList<>();
    private ArrayList<VoteListBean> selectActivityList = new ArrayList<>();
    SelectActivityListAdapter selectActivityListAdapter;
    /**
     * Set to "1" by the vote row and "2" by the questionnaire row. VoteDetailsActivity labels
     * these same two values as vote and questionnaire.
     */
    String activityType = "1";

    @Override
    protected com.raltatec.crydcb.ui.act.activity.ActivitySelectListPresenter createPresenter() {
        return new com.raltatec.crydcb.ui.act.activity.ActivitySelectListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_activity;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.activity_list), true,
                getResources().getString(R.string.sure));
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initData() {
        // Replaces the initial empty list with the caller's extra. It is an unchecked cast, and
        // the result is null if the caller put no such extra.
        selectActivityList = (ArrayList<VoteListBean>) getIntent().getSerializableExtra("selectActivityList");
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewActivityList.setLayoutManager(layoutmanager);
        // The adapter must exist before the request is made, because loadSuccess calls
        // notifyDataSetChanged on it.
        selectActivityListAdapter = new SelectActivityListAdapter(this, listDatas);
        recyclerviewActivityList.setAdapter(selectActivityListAdapter);
        selectActivityListAdapter.setSelectList(selectActivityList);
        // Flag 1 tags this request, and each load callback below acts only when it gets flag 1
        // back.
        mPresenter.requestGetActivityList(1);
        initListener();
    }


    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            // The cast holds because the presenter passes a non-empty List<VoteListBean> for this
            // request.
            List<VoteListBean> beans = (List<VoteListBean>) object;
            loadViewHelper.showContent();
            // Clearing first means a retry replaces the rows instead of adding them after the old
            // ones.
            listDatas.clear();
            listDatas.addAll(beans);
            selectActivityListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showEmpty();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Repeats the first request with the same flag, so the same callbacks handle the retry.
        mPresenter.requestGetActivityList(1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_right:
                // -1 means no row is picked. Any other value is used as an index into listDatas.
                if (selectActivityListAdapter.getSelectData() == -1) {
                    CustomToast.showShortGravityCenter("请选择活动");
                } else {

                    // Writes the chosen type onto the picked item itself, so the caller receives
                    // it inside the serialized bean as well as in the activityType extra.
                    if(activityType.equals("1")){
                        listDatas.get(selectActivityListAdapter.getSelectData()).setType("1");
                    }else if(activityType.equals("2")){
                        listDatas.get(selectActivityListAdapter.getSelectData()).setType("2");
                    }

                    Intent intent = new Intent();
                    Bundle bundle1 = new Bundle();
                    // The item is wrapped in a Bundle, and that bundle is stored under the same
                    // key. The caller must therefore read getBundleExtra("selectActivity") and
                    // then getSerializable("selectActivity").
                    bundle1.putSerializable("selectActivity",
                            listDatas.get(selectActivityListAdapter.getSelectData()));
                    intent.putExtra("selectActivity", bundle1);
                    intent.putExtra("activityType",activityType);
                    // RESULT_OK is set only on this path. Leaving any other way keeps the default
                    // RESULT_CANCELED.
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
            case R.id.ll_vote:
                activityType="1";
                // The two rows act as a single choice: each click checks its own image and clears
                // the other one.
                ivVote.setImageResource(R.mipmap.bg_checkbox_yes);
                ivQuestionnaireInvestigation.setImageResource(R.mipmap.bg_checkbox_no);
                break;

            case  R.id.ll_questionnaire_investigation:
                activityType="2";
                ivQuestionnaireInvestigation.setImageResource(R.mipmap.bg_checkbox_yes);
                ivVote.setImageResource(R.mipmap.bg_checkbox_no);
                break;

        }


    }

    private void initListener() {
        selectActivityListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                Intent intent = new Intent(ActivitySelectListActivity.this, VoteDetailsActivity.class);
                // pos indexes listDatas, the list the adapter shows, so the vote id belongs to the
                // tapped row.
                intent.putExtra("voteId", listDatas.get(pos).getF_VoteId());
                startActivity(intent);
            }
        });

        // tv_right is the toolbar's "sure" button enabled in initToolbar; it submits the selection
        // through onClick, where the two type rows are handled too.
        tv_right.setOnClickListener(this);
        llVote.setOnClickListener(this);
        llQuestionnaireInvestigation.setOnClickListener(this);

    }
}
