/*
 * Lists topics (TopicListBean) as selectable RecyclerView rows, each showing the name, the
 * creator, the formatted creation time and a status badge. The badge's text and background
 * drawable are picked from the numeric status. A row gets the bg_checkbox_yes image when its F_Id
 * equals the id stored through setId, and bg_checkbox_no otherwise. Changing the id affects only
 * rows bound afterwards, so the caller has to trigger a rebind, such as a notify call on the
 * adapter, before the check marks move.
 */
package com.raltatec.crydcb.ui.adapter.newstopics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.newstopics.TopicListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.List;

public class ElatedTopicSelectionListAdapter extends BaseRecyclerAdapter{

    int i = -1;
    /**
     * Starts as an empty string so the id.equals call in the bind works before setId is ever
     * called; it must not be set to null.
     */
    String id = "";

    public void setI(int i) {
        this.i = i;
    }

    /**
     * Only stores the id and does not refresh the rows.
     */
    public void setId(String id) {
        this.id = id;
    }

    public ElatedTopicSelectionListAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTaskname;
        private TextView tvTime;
        private TextView tvName;
        private TextView tvStatus;
        private ImageView iv_go;
        LinearLayout ll_item;
        public ViewHolder(View itemView) {
            super(itemView);
            tvTaskname = itemView.findViewById(R.id.tv_taskname);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            iv_go = itemView.findViewById(R.id.iv_go);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Uses the module_item_topicselection_list layout, which unlike the plain topic row also
        // holds the iv_go check image and ll_item.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_topicselection_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One shared listener serves every row, and the position tag set at bind time is what
        // separates the rows.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder finalHolder, int position) {
        // The tag is refreshed on every bind because a recycled holder may now show a different
        // position.
        finalHolder.itemView.setTag(position);
        // Every list item must be a TopicListBean or this cast throws.
        TopicListBean bean = (TopicListBean) listDatas.get(position);

        ((ViewHolder)finalHolder).tvTaskname.setText(bean.getF_FullName());
        ((ViewHolder)finalHolder).tvName.setText(bean.getCreatorName());
        ((ViewHolder)finalHolder).tvTime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));

        // Status codes map 0 to to_be_elected, 1 to selected, 2 to assigned, 3 to completed and 4
        // to terminated, each with its own drawable.
        if (bean.getStatus() == 0){
            ((ViewHolder)finalHolder).tvStatus.setText(UIUtils.getString(R.string.to_be_elected));
            ((ViewHolder)finalHolder).tvStatus.setBackgroundResource(R.drawable.bg_wubianhuangliyuanjiao25dp);
        }
        else if (bean.getStatus() == 1){
            ((ViewHolder)finalHolder).tvStatus.setText(UIUtils.getString(R.string.selected));
            ((ViewHolder)finalHolder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);
        }

        // This is a plain if rather than an else-if, but all the checks test the same value, so at
        // most one badge branch runs per bind.
        if (bean.getStatus() == 2){
            ((ViewHolder)finalHolder).tvStatus.setText(UIUtils.getString(R.string.assigned));
            ((ViewHolder)finalHolder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }

        if (bean.getStatus() == 3){
            ((ViewHolder)finalHolder).tvStatus.setText(UIUtils.getString(R.string.completed));
            ((ViewHolder)finalHolder).tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);
        }

        if (bean.getStatus() == 4){
            ((ViewHolder)finalHolder).tvStatus.setText(UIUtils.getString(R.string.terminated));
            ((ViewHolder)finalHolder).tvStatus.setBackgroundResource(R.drawable.bg_wubianhuiliyuanjiao25dp);
        }


        // Mark the currently selected topic
        if (id.equals(bean.getF_Id())){
            ((ViewHolder)finalHolder).iv_go.setImageResource(R.mipmap.bg_checkbox_yes);
        }else {
            ((ViewHolder) finalHolder).iv_go.setImageResource(R.mipmap.bg_checkbox_no);
        }
    }
}
