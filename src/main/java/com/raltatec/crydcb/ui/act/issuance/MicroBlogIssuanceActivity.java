/*
 * Lets the user issue one manuscript to chosen microblog accounts and close with RESULT_OK once
 * the request completes. The manuscript comes from the intent extras and can be replaced through
 * SelectManuscripActivity. The accounts come from a presenter-loaded list shown in a selection
 * dialog. Two in-memory lists back two RecyclerViews: delete callbacks, the dialog and the picker
 * result change a list and then refresh its adapter. Presenter replies return through loadSuccess,
 * loadEmpty and loadFail, keyed by flag 1 for the account list and flag 2 for the issuance
 * request. initData must run before any click, because it builds the adapters and wires the
 * listeners.
 */
package com.raltatec.crydcb.ui.act.issuance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;
import com.raltatec.crydcb.bean.issuancerecord.WeChatWeiBoListBean;
import com.raltatec.crydcb.ui.adapter.issuance.SelectContentAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.ShowSelectWeChatAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MicroBlogIssuanceActivity extends BaseActivity<IssuancePresenter> implements IssuanceView {

    /**
     * Request code for the manuscript picker; onActivityResult matches replies on it.
     */
    private final int MANUSCRIPT = 100;
    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.rl_qfgj)
    RelativeLayout rlQfgj;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.rl_mbgzh)
    RelativeLayout rlMbgzh;
    @BindView(R.id.recycler_mbgzh)
    RecyclerView recyclerMbgzh;
    @BindView(R.id.et_dy)
    EditText etDy;
    @BindView(R.id.et_dwb)
    EditText etDwb;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Id and name read from the "contentid" and "contentname" extras in initData and used to seed
     * the manuscript list.
     */
    String contentid;
    String manuscriptName;
    SelectContentAdapter selectManuscriptAdapter;
    ShowSelectWeChatAdapter showSelectMicroBlogAdapter;



    /**
     * These lists are handed to their adapters, so every change must be followed by
     * notifyDataSetChanged on the matching adapter to keep the rows in step.
     */
    List<AssociatedContentListBean> selectManuscriptList = new ArrayList<>();
    List<WeChatWeiBoListBean> selectMicroBlogList = new ArrayList<>();

    @Override
    protected IssuancePresenter createPresenter() {
        return new IssuancePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_microblog_issuance;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.issuance), false, null);
    }

    @Override
    protected void initData() {

        contentid = getIntent().getStringExtra("contentid");
        manuscriptName = getIntent().getStringExtra("contentname");

        // Seeds the list with the incoming manuscript, so it starts with exactly one entry even if
        // both extras are absent and its fields are null.
        AssociatedContentListBean bean = new AssociatedContentListBean();

        bean.setF_Id(contentid);
        bean.setF_FullName(manuscriptName);

        selectManuscriptList.add(bean);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager);
        selectManuscriptAdapter = new SelectContentAdapter(this, selectManuscriptList);
        recyclerGj.setAdapter(selectManuscriptAdapter);
        selectManuscriptAdapter.setOnDelClickListener(new SelectContentAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                // pos comes from the adapter that renders this same list, so the removal and the
                // refresh refer to the same row.
                selectManuscriptList.remove(pos);
                selectManuscriptAdapter.notifyDataSetChanged();

            }
        });

        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerMbgzh.setLayoutManager(layoutmanager2);
        showSelectMicroBlogAdapter = new ShowSelectWeChatAdapter(this, selectMicroBlogList);
        recyclerMbgzh.setAdapter(showSelectMicroBlogAdapter);
        showSelectMicroBlogAdapter.setOnDelClickListener(new ShowSelectWeChatAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {

                selectMicroBlogList.remove(pos);
                showSelectMicroBlogAdapter.notifyDataSetChanged();
            }
        });


        // Click handlers are attached only after both adapters exist, because onClick and the
        // dialog callback use them.
        listener();
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {

        // The failure payload is cast to CharSequence, so the presenter must report failures as a
        // message.
        CustomToast.showShortGravityCenter( (CharSequence) object);

    }

    @Override
    public void loadSuccess(Object object, int flag) {

        if (flag == 1) {

            // Flag 1 answers requestGetWeiBoList(1), whose payload is cast unchecked to the
            // account list.
            List<WeChatWeiBoListBean> listBeans = (List<WeChatWeiBoListBean>) object;

            DialogUtils.showSelectWeChatDialog(this, listBeans, selectMicroBlogList, new DialogSelectWeChatCallBack() {
                @Override
                public void sure(List list) {
                    // The selection is replaced by what the dialog confirms rather than merged, so
                    // accounts the user deselects drop out.
                    selectMicroBlogList.clear();
                    selectMicroBlogList.addAll(list);
                    showSelectMicroBlogAdapter.notifyDataSetChanged();
                }
            });

        }

    }

    @Override
    public void loadEmpty(Object object, int flag) {

        // Flag 1 empty means the account list was empty; flag 2 arrives here when the issuance
        // request finishes and is treated as success, returning RESULT_OK to the caller and
        // closing the screen.
        if (flag == 1) {

            CustomToast.showShortGravityCenter( UIUtils.getString(R.string.no_data_available));

        } else if (flag == 2) {
            CustomToast.showShortGravityCenter( UIUtils.getString(R.string.issuance_success));

            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_qfgj:

                // Only one manuscript is allowed; since initData seeds one entry, the picker opens
                // only after the user deletes the current one.
                if (selectManuscriptList != null && selectManuscriptList.size() > 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_onlyone_manuscript));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selectlist", (Serializable) selectManuscriptList);
                    bundle.putString("from", "MicroBlogIssuance");
                    readyGoForResult(SelectManuscripActivity.class, MANUSCRIPT, bundle);
                }

                break;
            case R.id.rl_mbgzh:

                // The reply comes back through loadSuccess or loadEmpty with flag 1.
                mPresenter.requestGetWeiBoList(1);
                break;
            case R.id.tv_release:


                // Checks run in order and each stops with its own toast; the et_dy text is not
                // required, only et_dwb.
                if (selectManuscriptList == null || selectManuscriptList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_issuance_manuscript));
                    return;
                }

                if (selectMicroBlogList == null || selectMicroBlogList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_wechat));
                    return;
                }

                if(etDwb.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_put_dwb));
                    return;
                }

                // Builds comma-joined id strings: ids "a" and "b" give "a,b," and the substring
                // below trims the trailing comma to "a,b"; the checks above ensure each list has
                // at least one entry, so length minus one is not negative.
                String cid = "";
                String targetWeibo = "";
                for (AssociatedContentListBean bean : selectManuscriptList) {
                    cid = cid + bean.getF_Id() + ",";
                }

                for (WeChatWeiBoListBean weChatBean : selectMicroBlogList) {

                    targetWeibo = targetWeibo + weChatBean.getId() + ",";
                }

                mPresenter.requestIssuanceContentMicroBlog(2, cid.substring(0, cid.length() - 1),
                        targetWeibo.substring(0, targetWeibo.length() - 1), etDy.getText().toString(), etDwb.getText().toString());

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Cancelled picks are ignored, and an empty or missing list also keeps the current
        // selection.
        if (resultCode == RESULT_OK) {
            if (requestCode == MANUSCRIPT) {
                List<AssociatedContentListBean> beanList = (List<AssociatedContentListBean>) data.getSerializableExtra("list");
                if (beanList != null && beanList.size() > 0) {
                    selectManuscriptList.clear();
                    selectManuscriptList.addAll(beanList);
                    selectManuscriptAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void listener() {

        // The activity itself handles these clicks; onClick dispatches on the view id.
        rlQfgj.setOnClickListener(this);
        rlMbgzh.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
    }
}
