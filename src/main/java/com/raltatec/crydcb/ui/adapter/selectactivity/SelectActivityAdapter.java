/*
 * Shows a list of chosen activities, each row giving a type label, title, start and end time, plus
 * a delete icon. The delete icon reports its row's position to an OnDelClickListener supplied by
 * the caller, which decides what removal means. Taps elsewhere on the row go to the base adapter,
 * registered as each row's click listener. isShowDel switches the delete icon on or off for every
 * row bound after the call.
 */
package com.raltatec.crydcb.ui.adapter.selectactivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SelectActivityAdapter extends BaseRecyclerAdapter {
    OnDelClickListener onDelClickListener;
    /**
     * Delete icons are shown until isShowDel(false) is called.
     */
    boolean isShowDel = true;

    public SelectActivityAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    /**
     * Does not refresh the adapter, so rows already on screen keep their current icon until the
     * caller triggers a rebind.
     */
    public void isShowDel(boolean show) {
        isShowDel = show;
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    public interface OnDelClickListener {
        void onDelClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_select_activity,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // Rewritten on each bind because recycled rows move to new positions.
        holder.itemView.setTag(position);
        VoteListBean bean = (VoteListBean) listDatas.get(position);
        if (isShowDel)
            ((ViewHolder) holder).iv_del.setVisibility(View.VISIBLE);
        else
            ((ViewHolder) holder).iv_del.setVisibility(View.GONE);

        // Type "1" is labelled as a vote and "2" as a questionnaire; the null checks keep a
        // missing type from throwing on equals.
        if (bean.getType() != null && bean.getType().equals("1")) {
            ((ViewHolder) holder).tv_activity_type.setText("投票");
        } else if (bean.getType() != null && bean.getType().equals("2")) {
            ((ViewHolder) holder).tv_activity_type.setText("问卷调查");
        }
        ((ViewHolder) holder).tv_activity_name.setText(bean.getF_Title());
        ((ViewHolder) holder).tv_start_time.setText(bean.getF_BeginTime());
        ((ViewHolder) holder).tv_end_time.setText(bean.getF_EndTime());
        ((ViewHolder) holder).iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at this bind, and a fresh listener is attached on
                // every bind, so a recycled row reports the position it currently shows;
                // setOnDelClickListener has to be called before any delete icon is tapped.
                onDelClickListener.onDelClick(position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_activity_type;
        private TextView tv_activity_name;
        private TextView tv_start_time;
        private TextView tv_end_time;
        ImageView iv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_activity_type = (TextView) itemView.findViewById(R.id.tv_activity_type);
            tv_activity_name = (TextView) itemView.findViewById(R.id.tv_activity_name);
            tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
            iv_del = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }
}
