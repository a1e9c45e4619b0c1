/*
 * Shows topics in RecyclerView rows built from module_item_topic_list, each with the name, the
 * creator, a time and a status badge. The status string given to the constructor changes only the
 * label for status 1. A value of "1" shows wait_assigned and any other value shows selected. The
 * time starts as the selector time, is replaced by the creation time for status 0, and ends up as
 * the deletion time when the delete mark is set, because that check runs last. For example, a
 * deleted topic with status 0 shows its deletion time.
 */
package com.raltatec.crydcb.ui.adapter.newstopics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.newstopics.TopicListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.List;

public class TopicOrSelectTopicListAdapter extends BaseRecyclerAdapter{

    /**
     * Read only when a bound bean has status 1, and it must be non-null then, since status.equals
     * is called on it.
     */
    String status;

    public TopicOrSelectTopicListAdapter(Context mContext, List listDatas, String status) {
        super(mContext, listDatas);
        this.status = status;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTaskname;
        private TextView tvTime;
        private TextView tvName;
        private TextView tvStatus;
        public ViewHolder(View itemView) {
            super(itemView);
            tvTaskname = itemView.findViewById(R.id.tv_taskname);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Shares its row layout with CluesListAdapter, so both lists have the same tv_taskname,
        // tv_time, tv_name and tv_status ids.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_topic_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One listener handles all rows, and the position tag written in each bind is what
        // identifies which row was clicked.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder finalHolder, int position) {
        // Rewritten on every bind because recycled holders move between positions.
        finalHolder.itemView.setTag(position);
        // The list must contain only TopicListBean items or this cast throws.
        TopicListBean bean = (TopicListBean) listDatas.get(position);

        ((ViewHolder)finalHolder).tvTaskname.setText(bean.getF_FullName());
        ((ViewHolder)finalHolder).tvName.setText(bean.getCreatorName());
        ((ViewHolder)finalHolder).tvTime.setText(TimeUtils.TimeStringT(bean.getF_SelectorTime()));

        // Status 0 replaces the selector time shown above with the creation time, along with the
        // to_be_elected badge.
        if (bean.getStatus() == 0){
            ((ViewHolder)finalHolder).tvTime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
            ((ViewHolder)finalHolder).tvStatus.setText(UIUtils.getString(R.string.to_be_elected));
            ((ViewHolder)finalHolder).tvStatus.setBackgroundResource(R.drawable.bg_wubianhuangliyuanjiao25dp);
        }
        else if (bean.getStatus() == 1){
            // Compares the constructor string with "1": "1" gives wait_assigned and, for example,
            // "0" gives selected, with the same background in both cases.
            if (status.equals("1")){
                ((ViewHolder)finalHolder).tvStatus.setText(UIUtils.getString(R.string.wait_assigned));
            }else {
                ((ViewHolder) finalHolder).tvStatus.setText(UIUtils.getString(R.string.selected));
            }
            ((ViewHolder)finalHolder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);
        }

        if (bean.getStatus() == 2){
            ((ViewHolder)finalHolder).tvStatus.setText(UIUtils.getString(R.string.assigned));
            ((ViewHolder)finalHolder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }

        // In this adapter 4 means completed and 3 means terminated, which is the reverse of the
        // codes used in ElatedTopicSelectionListAdapter.
        if (bean.getStatus() == 4){
            ((ViewHolder)finalHolder).tvStatus.setText(UIUtils.getString(R.string.completed));
            ((ViewHolder)finalHolder).tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);
        }

        if (bean.getStatus() == 3){
            ((ViewHolder)finalHolder).tvStatus.setText(UIUtils.getString(R.string.terminated));
            ((ViewHolder)finalHolder).tvStatus.setBackgroundResource(R.drawable.bg_wubianhuiliyuanjiao25dp);
        }

        // Status 5 shows toreturn and reuses the drawable of status 2.
        if (bean.getStatus() == 5){
            ((ViewHolder)finalHolder).tvStatus.setText(UIUtils.getString(R.string.toreturn));
            ((ViewHolder)finalHolder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }

        // Deleted topics show their deletion time instead
        if (bean.isF_DeleteMark()){
            ((ViewHolder)finalHolder).tvTime.setText(TimeUtils.TimeStringT(bean.getF_DeleteTime()));
        }

    }
}
