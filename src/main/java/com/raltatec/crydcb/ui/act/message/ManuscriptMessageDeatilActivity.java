/*
 * Shows one message about a manuscript, along with the manuscript's details and its audit history.
 * initData reads the message passed in the intent, sets up the audit list and a first status icon
 * from the message subtype, and then asks the presenter for the manuscript named by the link id. A
 * successful load fills the detail fields and the audit list in setData, and for some subtypes it
 * replaces the status icon using the manuscript's status. A failed or empty load shows the deleted
 * notice in place of the detail panel.
 */
package com.raltatec.crydcb.ui.act.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.message.MessageNewBean;
import com.raltatec.crydcb.ui.adapter.auditstatus.MsgAuditstatusAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ManuscriptMessageDeatilActivity extends BaseActivity<MessageListPresenter> implements MessageListView {

    @BindView(R.id.tv_msgtitle)
    TextView tvMsgtitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_msgdetail)
    TextView tvMsgdetail;
    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.et_abstract)
    TextView etAbstract;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.et_editors)
    TextView etEditors;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.recyclerview_messagepeople_list)
    RecyclerView recyclerviewMessagepeopleList;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;

    MessageNewBean msgbean;
    ManuscriptdDetailsBean bean;

    /**
     * Backing list shared with auditstatusAdapter; the adapter is told to refresh after this list
     * is changed.
     */
    private List<ManuscriptdDetailsBean.OperateLogBean> auditstatuslist = new ArrayList<>();
    MsgAuditstatusAdapter auditstatusAdapter;

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manuscriptmessagedetail_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.message_detail), false, null);
    }

    @Override
    protected void initData() {
        // Requires a MessageNewBean under "msgbean"; a missing extra makes the subtype checks
        // below throw.
        msgbean = (MessageNewBean) getIntent().getSerializableExtra("msgbean");
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewMessagepeopleList.setLayoutManager(layoutmanager);
        // The adapter is built around the same list object that setData later fills, so adding to
        // that list and calling notifyDataSetChanged is enough to update the screen.
        auditstatusAdapter = new MsgAuditstatusAdapter(this, auditstatuslist);
        recyclerviewMessagepeopleList.setAdapter(auditstatusAdapter);

        ivStatus.setVisibility(View.VISIBLE);
        // Subtypes 3, 4 and 5 share one icon and 6 has another. Every other subtype, 1 and 2 among
        // them, hides the icon until setData decides from the manuscript status.
        if (msgbean.getSubtype() == 3 || msgbean.getSubtype() == 4 || msgbean.getSubtype() == 5) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_tg);
        } else if (msgbean.getSubtype() == 6) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_th);
        } else {
            ivStatus.setVisibility(View.GONE);

        }
        // The request flag is 1, but loadSuccess here does not check the flag.
        mPresenter.requestManuscirptdDetails(1, msgbean.getLinkid());
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);
        // The failure object is cast to String for the toast.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Null, or an object whose toString() is empty, is handled like an empty result; anything
        // else must be a ManuscriptdDetailsBean.
        if (object != null && !object.toString().isEmpty()) {
            tvDelete.setVisibility(View.GONE);
            llDelete.setVisibility(View.VISIBLE);
            bean = (ManuscriptdDetailsBean) object;
            setData();
        } else {
            tvDelete.setVisibility(View.VISIBLE);
            llDelete.setVisibility(View.GONE);


        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);

    }

    /**
     * Runs only after bean has been set by a successful load; it also uses msgbean from initData.
     */
    public void setData() {
        tvMsgtitle.setText(msgbean.getMsgtitle());
        tvMsgdetail.setText(msgbean.getMsgcontent());
        // A null or empty linked task name shows the "have no" text.
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        } else {
            tvRelatedTasks.setText(UIUtils.getString(R.string.have_no));

        }
        // A null title, column or editor leaves that view's layout text in place, while a null
        // abstract shows "have no" instead.
        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        } else {
            etAbstract.setText(UIUtils.getString(R.string.have_no));
        }
        if (bean.getF_ColumnName() != null) {
            tvColumn.setText(bean.getF_ColumnName());
        }
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }

        // Appends the operation log to the shared list and then redraws; getOperateLog() must not
        // return null, or addAll throws.
        auditstatuslist.addAll(bean.getOperateLog());
        auditstatusAdapter.notifyDataSetChanged();
        // Only for subtypes 1 and 2 the status decides the icon: 1 or 6 hides it, 2 shows
        // bg_mesg_th and 3 shows bg_mesg_tg. Any other status leaves it hidden, as initData set
        // it.
        if (msgbean.getSubtype() == 1 || msgbean.getSubtype() == 2) {
            if (bean.getStatus() == 1 || bean.getStatus() == 6) {
                ivStatus.setVisibility(View.GONE);
            } else if (bean.getStatus() == 2) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.bg_mesg_th);
            } else if (bean.getStatus() == 3) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.bg_mesg_tg);
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields of this activity.
        ButterKnife.bind(this);
    }
}
