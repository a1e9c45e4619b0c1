/*
 * Lets the user publish one or more selected manuscripts to chosen WeChat accounts, or send a
 * preview of them to a single account. initData seeds the manuscript list from the launching
 * intent, wires two RecyclerViews whose delete callbacks edit the backing lists, and calls
 * listener() to hook up switches and clicks. The three switches only rewrite string fields that
 * onClick reads when it builds a request. The presenter reports back through loadSuccess,
 * loadEmpty and loadFail, keyed by the flag passed in: 1 for the account list, 2 for release and 3
 * for preview.
 */
package com.raltatec.crydcb.ui.act.issuance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布-微信
 */

public class WeChatIssuanceActivity extends BaseActivity<IssuancePresenter> implements IssuanceView {
    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.rl_qfgj)
    RelativeLayout rlQfgj;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.swch_fmxs)
    Switch swchFmxs;
    @BindView(R.id.swch_plkg)
    Switch swchPlkg;
    @BindView(R.id.swch_zyxhypl)
    Switch swchZyxhypl;
    @BindView(R.id.rl_mbgzh)
    RelativeLayout rlMbgzh;
    @BindView(R.id.recycler_mbgzh)
    RecyclerView recyclerMbgzh;
    @BindView(R.id.et_ylwxh)
    EditText etYlwxh;
    @BindView(R.id.tv_fsyl)
    TextView tvFsyl;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Request code for the manuscript picker, matched again in onActivityResult to tell its result
     * apart.
     */
    private final int MANUSCRIPT = 100;
    /**
     * Read from the intent extras in initData and used only to build the first entry of
     * selectManuscriptList.
     */
    String contentid;
    String manuscriptName;
    SelectContentAdapter selectManuscriptAdapter;
    ShowSelectWeChatAdapter showSelectWeChatAdapter;
    /**
     * Both selection lists are changed in place with remove, clear and addAll rather than
     * reassigned, and each change is followed by notifyDataSetChanged on the adapter built from
     * that list.
     */
    List<AssociatedContentListBean> selectManuscriptList = new ArrayList<>();
    List<WeChatWeiBoListBean> selectWeChatList = new ArrayList<>();
    /**
     * These start as "1", "0" and "0" and change only when a switch's checked state changes, so a
     * switch left untouched sends its starting value.
     */
    String showCoverPic = "1";
    String openComment = "0";//是否开启评论功能：0为关闭，1为开启。
    String onlyFansCanComment = "0";//是否只有已关注用户才能评论：0为所有人，1为已关注用户。

    @Override
    protected IssuancePresenter createPresenter() {
        return new IssuancePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_issuance;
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
        // getStringExtra returns null for a missing extra; the entry below is still added, so the
        // list holds one item with null id and name and the release and preview empty checks pass.
        contentid = getIntent().getStringExtra("contentid");
        manuscriptName = getIntent().getStringExtra("contentname");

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
                // pos is the adapter position reported by the row, used directly as the list
                // index.
                selectManuscriptList.remove(pos);
                selectManuscriptAdapter.notifyDataSetChanged();

            }
        });

        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        recyclerMbgzh.setLayoutManager(layoutmanager2);

        showSelectWeChatAdapter = new ShowSelectWeChatAdapter(this, selectWeChatList);
        recyclerMbgzh.setAdapter(showSelectWeChatAdapter);

        showSelectWeChatAdapter.setOnDelClickListener(new ShowSelectWeChatAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                selectWeChatList.remove(pos);
                showSelectWeChatAdapter.notifyDataSetChanged();
            }
        });
        // Prefills the preview account from the logged-in user; null becomes "", which makes the
        // tv_fsyl check stop the preview until something is typed.
        etYlwxh.setText(LoginUtils.getF_WeChat() == null?"":LoginUtils.getF_WeChat());


        listener();
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Failure payloads are cast to CharSequence and shown as the toast text.
        CustomToast.showShortGravityCenter((CharSequence) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 1 answers requestGetWeChatList(1), so object is the full list of selectable
        // accounts.
        if (flag == 1) {

            List<WeChatWeiBoListBean> listBeans = (List<WeChatWeiBoListBean>) object;
            // The current selection is handed to the dialog, and confirming replaces the whole
            // selection with the dialog's list.
            DialogUtils.showSelectWeChatDialog(this, listBeans, selectWeChatList, new DialogSelectWeChatCallBack() {
                @Override
                public void sure(List list) {
                    selectWeChatList.clear();
                    selectWeChatList.addAll(list);
                    showSelectWeChatAdapter.notifyDataSetChanged();

                }

            });

        }

    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // An empty reply also serves as the success signal: for flag 1 it means no accounts, for
        // flags 2 and 3 the request went through.
        if (flag == 1) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_data_available));
        } else if (flag == 3) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
        } else if (flag == 2) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            // Only a release (flag 2) closes the screen with RESULT_OK; a preview (flag 3) only
            // toasts and stays open.
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                if (selectManuscriptList == null || selectManuscriptList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_issuance_manuscript));
                    return;
                }
                if (selectWeChatList == null || selectWeChatList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_wechat));
                    return;
                }
                String cid = "";
                String targetWechats = "";
                // Ids are joined with a trailing comma that the substring below drops, e.g. ids
                // "12" and "34" give "12,34," of length 6 and substring(0, 5) yields "12,34"; the
                // size checks above guarantee at least one comma, so length - 1 is never negative.
                for (AssociatedContentListBean bean : selectManuscriptList) {
                    cid = cid + bean.getF_Id() + ",";
                }
                for (WeChatWeiBoListBean taskTypeBean : selectWeChatList) {
                    targetWechats = targetWechats + taskTypeBean.getId() + ",";
                }
                // Flag 2 with "false" marks a real release; the preview account text is sent as it
                // is, even empty, since this path does not check it.
                mPresenter.requestIssuanceContentWeChat(2, cid.substring(0, cid.length() - 1), showCoverPic, openComment, onlyFansCanComment, targetWechats.substring(0, targetWechats.length() - 1), etYlwxh.getText().toString(), "false");


                break;
            case R.id.rl_qfgj:
                Bundle bundle = new Bundle();
                // The current selection goes to the picker under "selectlist"; the cast succeeds
                // because the field is an ArrayList.
                bundle.putSerializable("selectlist", (Serializable) selectManuscriptList);
                bundle.putString("from", "weChatIssuance");
                readyGoForResult(SelectManuscripActivity.class, MANUSCRIPT, bundle);
                break;
            case R.id.rl_mbgzh:
                // Nothing changes here; the reply arrives in loadSuccess or loadEmpty with flag 1.
                mPresenter.requestGetWeChatList(1);

                break;
            case R.id.tv_fsyl:

                if (selectManuscriptList == null || selectManuscriptList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_issuance_manuscript));
                    return;
                }
                if (selectWeChatList == null || selectWeChatList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_wechat));
                    return;
                }

                // Only the preview path requires a preview account.
                if(etYlwxh.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_lookwechat));
                    return;

                }
                String cidyl = "";
                String targetWechatsyl = "";
                for (AssociatedContentListBean bean : selectManuscriptList) {
                    cidyl = cidyl + bean.getF_Id() + ",";
                }
                for (WeChatWeiBoListBean taskTypeBean : selectWeChatList) {
                    targetWechatsyl = targetWechatsyl + taskTypeBean.getId() + ",";
                }
                // Same join as the release path, but flag 3 and "true" mark a preview; the preview
                // account typed in etYlwxh is sent along.
                mPresenter.requestIssuanceContentWeChat(3, cidyl.substring(0, cidyl.length() - 1), showCoverPic, openComment, onlyFansCanComment, targetWechatsyl.substring(0, targetWechatsyl.length() - 1), etYlwxh.getText().toString(), "true");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, a null list or an empty list all leave the current manuscript
        // selection unchanged, so the picker can replace the selection but not clear it.
        if (resultCode == Activity.RESULT_OK) {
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
    //监听
    public void listener() {
        // Each switch maps checked to "1" and unchecked to "0" in its field.
        swchFmxs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showCoverPic = "1";
                } else {
                    showCoverPic = "0";
                }
            }
        });
        swchPlkg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    openComment = "1";
                } else {
                    openComment = "0";
                }
            }
        });
        swchZyxhypl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onlyFansCanComment = "1";
                } else {
                    onlyFansCanComment = "0";
                }

            }
        });
        rlQfgj.setOnClickListener(this);
        rlMbgzh.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        tvFsyl.setOnClickListener(this);
    }
}
