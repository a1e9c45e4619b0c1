/*
 * Binds TaskListBean tasks into rows showing name, assignor, executors, creation time and a status
 * badge, and shows return and agree buttons for tasks in status 5. Executor names are built as an
 * HTML string so that those who have received the task can be colored, then rendered with
 * Html.fromHtml. Button taps are not handled here; they pass the task id to the CallBack supplied
 * by setCallBack. Whole-row clicks go to this adapter as the item view's listener, with the
 * position in the view's tag.
 */
package com.raltatec.crydcb.ui.adapter.taskcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.taskcenter.TaskListBean;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.List;

public class TaskListAdapter extends BaseRecyclerAdapter {

    /**
     * Receives return and agree taps. It is read only inside the click listeners, so setCallBack
     * has to be called before those buttons can be pressed.
     */
    public CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public TaskListAdapter(Context mContext, List listDatas) {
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
        // Every element of listDatas must be a TaskListBean, or this cast throws
        // ClassCastException.
        final TaskListBean bean = (TaskListBean) listDatas.get(position);

        ((ViewHolder)holder).tvTaskname.setText(bean.getName());
        ((ViewHolder)holder).tvName.setText(bean.getAssignor());
        // Collects names, each followed by a comma. Executor A received and B not gives "<font
        // color='#3CB371'>A</font>,B,", and the trailing comma is cut off before rendering. When
        // the executor list is null or empty, the plain executor string is shown instead.
        String exName = "";
        if (bean.getExecutorlist()!=null&&bean.getExecutorlist().size()>0){
            // Executors who have received the task are shown in green
            for (TaskListBean.ExecutorListBean info : bean.getExecutorlist()) {
                if (info.isReceived()){
                    exName = exName+"<font color='#3CB371'>"+info.getName()+"</font>"+",";
                }else {
                    exName = exName+info.getName()+",";
                }
            }
            // This holds whenever the list had at least one entry, since every entry adds a comma.
            if (exName!=null&&exName.length()>0){
                ((ViewHolder)holder).tvZxr.setText(Html.fromHtml(exName.substring(0,exName.length()-1)));
            }
        }else {
            ((ViewHolder)holder).tvZxr.setText(bean.getExecutor());
        }
        ((ViewHolder)holder).tvTime.setText(TimeUtils.TimeStringT(bean.getCreatetime()));

        // Each status code from 0 to 5 sets both a label and a background drawable, and codes 0, 4
        // and 5 share the same background. A code outside 0 to 5 changes neither, so the row keeps
        // whatever it last showed.
        if (bean.getTaskstatus()==0){
            ((ViewHolder)holder).tvStatus.setText(UIUtils.getString(R.string.in_progress));
            ((ViewHolder)holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }else if (bean.getTaskstatus()==1){
            ((ViewHolder)holder).tvStatus.setText(UIUtils.getString(R.string.timed_out));
            ((ViewHolder)holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianhuangliyuanjiao25dp);
        }else if (bean.getTaskstatus()==2){
            ((ViewHolder)holder).tvStatus.setText(UIUtils.getString(R.string.terminated));
            ((ViewHolder)holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);
        }else if (bean.getTaskstatus()==3){
            ((ViewHolder)holder).tvStatus.setText(UIUtils.getString(R.string.its_over));
            ((ViewHolder)holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);
        }else if (bean.getTaskstatus()==4){
            ((ViewHolder)holder).tvStatus.setText(UIUtils.getString(R.string.binding_manuscript));
            ((ViewHolder)holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }else if (bean.getTaskstatus()==5){
            ((ViewHolder)holder).tvStatus.setText(UIUtils.getString(R.string.to_be_finished));
            ((ViewHolder)holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }

        LoginContext.getAppTaskMenuBean();
        // Only status 5 shows the return/agree row. It is explicitly hidden for every other code,
        // so a recycled row does not keep the buttons.
        if ((bean.getTaskstatus()==5)){
            ((ViewHolder)holder).llReturnoragree.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder)holder).llReturnoragree.setVisibility(View.GONE);
        }

        ((ViewHolder)holder).tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this row's task id. The listener is replaced on each bind, so a recycled
                // view always reports its current bean.
                callBack.toReturn(bean.getId());
            }
        });
        ((ViewHolder)holder).tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.agree(bean.getId());
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTaskname;
        private TextView tvTime;
        private TextView tvName;
        private TextView tvStatus;
        private TextView tvReturn;
        private TextView tvAgree;
        private TextView tvZxr;
        private LinearLayout llReturnoragree;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTaskname = (TextView) itemView.findViewById(R.id.tv_taskname);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvReturn = (TextView) itemView.findViewById(R.id.tv_return);
            tvAgree = (TextView) itemView.findViewById(R.id.tv_agree);
            tvZxr = (TextView) itemView.findViewById(R.id.tv_zxr);
            llReturnoragree = (LinearLayout) itemView.findViewById(R.id.ll_returnoragree);
        }
    }

    /**
     * Implemented by the host to act on a task by id: toReturn for the return button and agree for
     * the agree button. Both are reachable only from rows in status 5.
     */
    public interface CallBack {
        void toReturn(String id);
        void agree(String id);
    }
}
