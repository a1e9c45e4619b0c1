/*
 * Shows a list of message-category summaries fetched through MessageListPresenter and opens
 * MessageListActivity for a chosen category. initData sets up the RecyclerView, asks the presenter
 * for the summaries and wires the item clicks and the three header rows. The presenter answers
 * through loadSuccess, loadFail or loadEmpty, which switch loadViewHelper between its content,
 * error and empty states. listDatas is refilled in place on success and read by position when an
 * item is clicked. A retry, or any return from a launched activity, requests the summaries again.
 */
package com.raltatec.crydcb.ui.act.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.message.MessageSurveyBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.message.SelectMessageModuleAdapter;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectMessageModuleActivity extends BaseActivity<MessageListPresenter> implements MessageListView {

    @BindView(R.id.recyclerview_message_list)
    RecyclerView recyclerviewMessageList;
    @BindView(R.id.tv_rw_title)
    TextView tvRwTitle;
    @BindView(R.id.tv_rw_time)
    TextView tvRwTime;
    @BindView(R.id.tv_rw_content)
    TextView tvRwContent;
    @BindView(R.id.rw_wd)
    TextView rwWd;
    @BindView(R.id.tv_gj_title)
    TextView tvGjTitle;
    @BindView(R.id.tv_gj_time)
    TextView tvGjTime;
    @BindView(R.id.tv_gj_content)
    TextView tvGjContent;
    @BindView(R.id.gj_wd)
    TextView gjWd;
    @BindView(R.id.tv_bt_title)
    TextView tvBtTitle;
    @BindView(R.id.tv_bt_time)
    TextView tvBtTime;
    @BindView(R.id.tv_bt_content)
    TextView tvBtContent;
    @BindView(R.id.bt_wd)
    TextView btWd;
    @BindView(R.id.ll_rw)
    LinearLayout llRw;
    @BindView(R.id.ll_gj)
    LinearLayout llGj;
    @BindView(R.id.ll_bt)
    LinearLayout llBt;
    SelectMessageModuleAdapter adapter;
    /**
     * Backing list for the RecyclerView; it starts empty and is only filled by loadSuccess.
     */
    private ArrayList<MessageSurveyBean> listDatas = new ArrayList<>();


    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectmessagemodule_layout;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.message), false, null);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        // The layout manager and adapter are set before the request below, so the list exists and
        // is empty until data arrives.
        recyclerviewMessageList.setLayoutManager(layoutmanager);
        adapter = new SelectMessageModuleAdapter(SelectMessageModuleActivity.this, listDatas);
        recyclerviewMessageList.setAdapter(adapter);
        // The result comes back through loadSuccess, loadFail or loadEmpty.
        mPresenter.requestMessageSurvey(1);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                Intent intent = new Intent(SelectMessageModuleActivity.this,
                        MessageListActivity.class);
                // The clicked position indexes listDatas, so it must match what the adapter shows;
                // the category's msgtype is passed to MessageListActivity as "type".
                intent.putExtra("type", listDatas.get(pos).getMsgtype());
                startActivityForResult(intent, 100);
            }
        });
        // The activity itself receives these clicks in onClick.
        llRw.setOnClickListener(this);
        llBt.setOnClickListener(this);
        llGj.setOnClickListener(this);
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // On failure the error view replaces the content, and dealLoadViewRetry can then request
        // again.
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        loadViewHelper.showContent();
        // The result is cast unchecked to a list of MessageSurveyBean; listDatas is cleared and
        // refilled rather than reassigned, so the list object passed to the adapter in initData is
        // the one that changes.
        List<MessageSurveyBean> beans = (List<MessageSurveyBean>) object;
        listDatas.clear();
        listDatas.addAll(beans);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void loadEmpty(Object object, int flag) {
        loadViewHelper.showEmpty();
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Repeats the request from initData after the base retry handling has run.
        mPresenter.requestMessageSurvey(1);
    }

    @Override
    public void onClick(View v) {
        // All three header rows open MessageListActivity with request code 100 and, unlike item
        // clicks, pass no "type" extra.
        switch (v.getId()) {
            case R.id.ll_rw:
                readyGoForResult(MessageListActivity.class, 100);
                break;
            case R.id.ll_gj:
                readyGoForResult(MessageListActivity.class, 100);
                break;
            case R.id.ll_bt:
                readyGoForResult(MessageListActivity.class, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity, whatever its request or result code, triggers a fresh request.
        mPresenter.requestMessageSurvey(1);
    }
}
