/*
 * Shows one task message together with the task it links to. initData reads the MessageNewBean
 * passed as the "msgbean" extra, picks the status image and review block from its subtype, fills
 * the message title and text, and asks MessageListPresenter for the task details with flag 1 and
 * the message's link id. When the details arrive, loadSuccess shows the detail block and setData
 * fills the task fields; it then calls setTaskStatusData, which sets the status label and may
 * overwrite the reviewer text and image chosen earlier from the subtype. A failed, empty or blank
 * result hides the detail block and shows tvDelete instead. The toolbar's right-hand button opens
 * TaskLookDetailsActivity for the same task.
 */
package com.raltatec.crydcb.ui.act.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.message.MessageNewBean;
import com.raltatec.crydcb.bean.taskcenter.TaskDatailsBean;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.TaskLookDetailsActivity;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

/**
 * 消息----任务
 */
public class TaskMessageDeatilActivity extends BaseActivity<MessageListPresenter> implements MessageListView {

    @BindView(R.id.tv_msgtitle)
    TextView tvMsgtitle;
    @BindView(R.id.tv_msgdetail)
    TextView tvMsgdetail;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_zpr)
    TextView tvZpr;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_zxr)
    TextView tvZxr;
    @BindView(R.id.tv_assignee)
    TextView tvAssignee;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.tv_taskzxr)
    TextView tvTaskzxr;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_topic_selection)
    TextView tvTopicSelection;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_sh)
    LinearLayout llSh;
    @BindView(R.id.tv_shtime)
    TextView tvShtime;
    @BindView(R.id.rl_shrtip)
    RelativeLayout rlShrtip;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_zptime)
    TextView tvZptime;
    @BindView(R.id.rl_zprtip)
    RelativeLayout rlZprtip;
    @BindView(R.id.tv_zxtime)
    TextView tvZxtime;
    @BindView(R.id.rl_zxrtip)
    RelativeLayout rlZxrtip;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Task details from the last handled flag-1 load; null until one arrives.
     */
    TaskDatailsBean bean;
    /**
     * Set in initData and read again by setData and setTaskStatusData, so those two must not run
     * before initData.
     */
    MessageNewBean msgbean;

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taskmessagedetail_layout;
    }

    @Override
    protected int getLoadViewId() {
        // Returns -1 instead of a view id; the load callbacks here switch views and show toasts
        // directly rather than through loadViewHelper.
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.message_detail), true, UIUtils.getString(R.string.detail));
    }

    @Override
    protected void initData() {
        // Used without a null check, so the caller must always put a MessageNewBean under
        // "msgbean".
        msgbean = (MessageNewBean) getIntent().getSerializableExtra("msgbean");
        // Subtypes 1, 2 and 4 hide the review block llSh, and only 4 also shows a status image.
        // Subtype 3 hides llSh and shows an image, 5 hides only the image, 6 to 10 each show their
        // own image, and any other subtype hides the image. Subtypes 5 to 10 leave llSh as the
        // layout defines it.
        if (msgbean.getSubtype() == 1 || msgbean.getSubtype() == 2 || msgbean.getSubtype() == 4) {
            llSh.setVisibility(View.GONE);
            if (msgbean.getSubtype() == 4) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.bg_mesg_yqd);
            } else {
                ivStatus.setVisibility(View.GONE);
            }
        } else if (msgbean.getSubtype() == 3) {
            llSh.setVisibility(View.GONE);
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_bg);
        } else if (msgbean.getSubtype() == 5) {
            ivStatus.setVisibility(View.GONE);
        } else if (msgbean.getSubtype() == 6) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_tg);
        } else if (msgbean.getSubtype() == 7) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_bh);
        } else if (msgbean.getSubtype() == 8) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_zz);
        } else if (msgbean.getSubtype() == 9) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_wc);
        } else if (msgbean.getSubtype() == 10) {//任务已被删除
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_sc);
        } else {
            ivStatus.setVisibility(View.GONE);
        }
        tvMsgtitle.setText(msgbean.getMsgtitle());
        tvMsgdetail.setText(msgbean.getMsgcontent());
        // Only flag 1 is acted on in loadSuccess, so this request is what fills the task fields.
        mPresenter.requestTaskDatils(1, msgbean.getLinkid());
        //        任务查看详情
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message's link id is passed as "taskid", the same id used for the details
                // request above.
                Bundle bundle1 = new Bundle();
                bundle1.putString("taskid", msgbean.getLinkid());
                readyGo(TaskLookDetailsActivity.class, bundle1);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields once the base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Shows tvDelete in place of the detail block and toasts the failure text, so object must
        // be a String here.
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Other flags are ignored. A null result, or one whose toString() is empty, counts as no
        // task and shows tvDelete, just as loadEmpty does.
        if (flag == 1) {
            if (object == null || object.toString().isEmpty()) {
                tvDelete.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);
                return;
            }
            tvDelete.setVisibility(View.GONE);
            llDelete.setVisibility(View.VISIBLE);
            bean = (TaskDatailsBean) object;
            setData(bean);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);

    }

    public void setData(TaskDatailsBean bean) {
        tvZpr.setText(bean.getAssignorName());
        // The formatted creator time loses its last three characters, which needs it to be at
        // least three characters long; TimeStringT runs twice, once for the text and once for its
        // length. The assignor time below is cut the same way.
        tvZptime.setText(TimeUtils.TimeStringT(bean.getTask().getF_CreatorTime()).substring(0,
                TimeUtils.TimeStringT(bean.getTask().getF_CreatorTime()).length() - 3));
        tvStartTime.setText(
                TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).substring(0,
                        TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).length() - 3));
        // The apply-finish time and the review time below are shown in full.
        tvZxtime.setText(TimeUtils.TimeStringT(bean.getApplyFinishTime()));
        // The subtype picks the suffix added to the sender name; other subtypes leave tvShr
        // untouched here, and setTaskStatusData may overwrite it for task statuses 2 and 3.
        if (msgbean.getSubtype() == 6) {
            tvShr.setText(msgbean.getSenderName() + "(已通过)");
        } else if (msgbean.getSubtype() == 7) {
            tvShr.setText(msgbean.getSenderName() + "(已驳回)");
        } else if (msgbean.getSubtype() == 8) {
            tvShr.setText(msgbean.getSenderName() + "(已终止)");
        } else if (msgbean.getSubtype() == 9) {
            tvShr.setText(msgbean.getSenderName() + "(已通过)");
        } else if (msgbean.getSubtype() == 10) {
            tvShr.setText(msgbean.getSenderName() + "(已删除)");
        }

        tvShtime.setText(TimeUtils.TimeStringT(msgbean.getCreatetime()));
        // Runs after tvShr is set above, so the text for task status 2 or 3 replaces the text
        // chosen from the subtype.
        setTaskStatusData(bean.getTask());
        tvTasktitle.setText(bean.getTask().getF_FullName());
        tvDetail.setText(bean.getTask().getF_TaskDetail());
        tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_CreatorTime()));
        tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_Deadline()));
        tvAssignee.setText(bean.getAssignorName());
        String zxr = "";
        // Names are joined with a trailing comma that the substring below removes; an empty
        // executor list leaves zxr empty, which is shown as is.
        for (TaskDatailsBean.ExecutorBean bean1 : bean.getExecutor()) {
            zxr += (bean1.getRealname() + ",");
        }
        if (zxr.length() > 0) {
            zxr = zxr.substring(0, zxr.length() - 1);
        }
        tvZxr.setText(zxr);
        tvTaskzxr.setText(zxr);
        tvTopicSelection.setText(bean.getReportTitleName());
        tvAddress.setText(bean.getTask().getF_RegisterAddress());
        // Item names are joined like the executors: for items "A" and "B" typename becomes "A,B,"
        // and the trailing comma is cut to give "A,B". A null or empty type list gives an empty
        // label.
        String typename = "";
        if (bean.getTypeinfo() != null && bean.getTypeinfo().size() > 0) {
            for (TaskDatailsBean.TypeInfoBean info : bean.getTypeinfo()) {
                typename += info.getF_ItemName() + ",";
            }
        }
        if (typename != null && typename.length() > 0) {
            tvType.setText(typename.substring(0, typename.length() - 1));
        } else {
            tvType.setText("");
        }
    }

    public void setTaskStatusData(TaskDatailsBean.TaskBean bean) {
        // Statuses 0 and 1 set only the label. Status 3 also marks the sender as passed and, for
        // subtype 5, shows the same image as subtype 9, which initData had hidden. Status 2
        // overwrites the sender text and shows the subtype 8 image whatever the subtype. Statuses
        // 4 and 5 set only the label, and any other value leaves tvStatus unchanged.
        if (bean.getF_TaskStatus() == 0) {
            tvStatus.setText(UIUtils.getString(R.string.in_progress));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 1) {
            tvStatus.setText(UIUtils.getString(R.string.timed_out));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianhuangliyuanjiao25dp);
        }
        if (bean.getF_TaskStatus() == 3) {
            tvStatus.setText(UIUtils.getString(R.string.its_over));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);
            tvShr.setText(msgbean.getSenderName() + "(已通过)");
            if (msgbean.getSubtype() == 5) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.bg_mesg_wc);
            }
        }
        // This chain is separate from the one above, so status 3 is checked on its own before
        // statuses 2, 4 and 5.
        if (bean.getF_TaskStatus() == 2) {
            tvStatus.setText(UIUtils.getString(R.string.terminated));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);
            tvShr.setText(msgbean.getSenderName() + "(已终止)");
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_zz);
        } else if (bean.getF_TaskStatus() == 4) {
            tvStatus.setText(UIUtils.getString(R.string.binding_manuscript));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 5) {
            tvStatus.setText(UIUtils.getString(R.string.to_be_finished));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }


    }
}
