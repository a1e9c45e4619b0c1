/*
 * Renders TaskProgressListBean entries in the same row layout as the task list, filling task name,
 * assignor, executor, creation time and a status badge. It only displays data. No listener is set
 * on the row's buttons, and the return/agree container is not changed here. Whole-row clicks go to
 * this adapter as the item view's listener, with the position in the tag. The status mapping uses
 * the same codes and drawables as TaskListAdapter but different labels for codes 3 and 5.
 */
package com.raltatec.crydcb.ui.adapter.taskcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.taskcenter.TaskProgressListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.List;

public class TaskListSelectAdapter extends BaseRecyclerAdapter {


    public TaskListSelectAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_list, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, int position) {

        holder.itemView.setTag(position);
        // Every element of listDatas must be a TaskProgressListBean, or this cast throws
        // ClassCastException.
        final TaskProgressListBean bean = (TaskProgressListBean) listDatas.get(position);

        ((ViewHolder)holder).tvTaskname.setText(bean.getF_FullName());
        ((ViewHolder)holder).tvName.setText(bean.getAssignorName());
        ((ViewHolder)holder).tvZxr.setText(bean.getExecutorName());
        ((ViewHolder)holder).tvTime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));

        // Codes 0 to 5 each set a label and a background; 3 reads as completed and 5 as to be
        // audited. For example, code 1 shows the timed-out label on the yellow-named drawable. Any
        // other code sets neither, so a recycled row keeps its previous badge.
        if (bean.getF_TaskStatus()==0){
            ((ViewHolder)holder).tvStatus.setText(UIUtils.getString(R.string.in_progress));
            ((ViewHolder)holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }else if (bean.getF_TaskStatus()==1){
            ((ViewHolder)holder).tvStatus.setText(UIUtils.getString(R.string.timed_out));
            ((ViewHolder)holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianhuangliyuanjiao25dp);
        }else if (bean.getF_TaskStatus()==2){
            ((ViewHolder)holder).tvStatus.setText(UIUtils.getString(R.string.terminated));
            ((ViewHolder)holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);
        }else if (bean.getF_TaskStatus()==3){
            ((ViewHolder)holder).tvStatus.setText(UIUtils.getString(R.string.completed));
            ((ViewHolder)holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);
        }else if (bean.getF_TaskStatus()==4){
            ((ViewHolder)holder).tvStatus.setText(UIUtils.getString(R.string.binding_manuscript));
            ((ViewHolder)holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }else if (bean.getF_TaskStatus()==5){
            ((ViewHolder)holder).tvStatus.setText(UIUtils.getString(R.string.to_be_audited));
            ((ViewHolder)holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }
    }

    /**
     * Looks up the view ids of module_item_task_list, the layout also inflated by TaskListAdapter,
     * without the return button. Only the text views used in binding are written to.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTaskname;
        private TextView tvTime;
        private TextView tvName;
        private TextView tvStatus;
        private TextView tvZxr;
        private TextView tvAgree;
        private LinearLayout llReturnoragree;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTaskname = (TextView) itemView.findViewById(R.id.tv_taskname);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvZxr = (TextView) itemView.findViewById(R.id.tv_zxr);
            tvAgree = (TextView) itemView.findViewById(R.id.tv_agree);
            llReturnoragree = (LinearLayout) itemView.findViewById(R.id.ll_returnoragree);
        }
    }
}
