/*
 * Lists command targets to pick from, one per CommandCenterListBean. Each row reads either as the
 * command hall or as a commander followed by the user's nickname. A busy suffix is appended when
 * the target is in a call. Rows reuse the task type layout and hide the divider on the last row.
 */
package com.raltatec.crydcb.ui.adapter.connectionreminder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.connectionreminder.CommandCenterListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.List;

public class SelectCenterAdapter  extends BaseRecyclerAdapter {
    public SelectCenterAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_type, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
         // Every item must be a CommandCenterListBean.
         CommandCenterListBean bean= (CommandCenterListBean) listDatas.get(position);
         // position+1 equal to the size marks the last row, for example row 4 of 5 items. Both
         // branches set visibility because rows are recycled.
         if ((position+1)==listDatas.size()){
             ((ViewHolder)holder).v_type.setVisibility(View.GONE);
         }else {
             ((ViewHolder)holder).v_type.setVisibility(View.VISIBLE);
         }
        // Two flags give four label forms: hall or commander, each busy or not. The busy suffix is
        // a fixed literal rather than a string resource.
        if (bean.isCommandHall()){
            //是指挥大厅
            if (bean.isInCall()){
                ((ViewHolder)holder).tv_type.setText(UIUtils.getString(R.string.command_hall)+"(忙线中...)");
            }else {
                ((ViewHolder)holder).tv_type.setText(UIUtils.getString(R.string.command_hall));
            }
        }else {
            //是指挥员
            if (bean.isInCall()){
                ((ViewHolder)holder).tv_type.setText(UIUtils.getString(R.string.commander)+bean.getUserNick()+"(忙线中...)");
            }else {
                ((ViewHolder)holder).tv_type.setText(UIUtils.getString(R.string.commander)+bean.getUserNick());
            }
        }
    }

    /**
     * Holds the label and the divider view that binding updates.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private View v_type;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_type= itemView.findViewById(R.id.tv_type);
            v_type= itemView.findViewById(R.id.v_type);

        }
    }
}
