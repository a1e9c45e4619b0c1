/*
 * Lists column beans by name in module_item_task_ac rows, each with a delete icon. The icon is
 * shown or hidden according to isShowDel when the row is bound. Tapping the icon reports the row's
 * position to the registered OnDelClickListener.
 */
package com.raltatec.crydcb.ui.adapter.issuance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SelectColumnsAdapter extends BaseRecyclerAdapter {
/**
 * Must be set before any delete icon can be tapped, because the click handler calls it without a
 * null check.
 */
OnDelClickListener onDelClickListener;
/**
 * True by default, so delete icons show until the caller turns them off.
 */
boolean isShowDel=true;
    public SelectColumnsAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }
    public void setOnDelClickListener(OnDelClickListener listener){
        this.onDelClickListener=listener;
    }
    /**
     * Takes effect only for rows bound after the call; rows already on screen keep their icon
     * until they are redrawn.
     */
    public void isShowDel(boolean isShowDel){
        this.isShowDel=isShowDel;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_ac, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        SelectColumnsBean bean = (SelectColumnsBean) listDatas.get(position);
        if (isShowDel){
            ((ViewHolder) holder).iv_del.setVisibility(View.VISIBLE);
        }else{
            ((ViewHolder) holder).iv_del.setVisibility(View.GONE);
        }

       ((ViewHolder) holder).tv_ac.setText(bean.getName());
        ((ViewHolder) holder).iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound. After an item is removed,
                // the rows must be rebound for these indexes to match the list again.
                onDelClickListener.onDelClick(position);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_ac;
        ImageView iv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ac=itemView.findViewById(R.id.tv_ac);
            iv_del=itemView.findViewById(R.id.iv_del);

        }
    }

    /**
     * Receives the list index of the row whose delete icon was tapped. The adapter itself removes
     * nothing, so dropping the item and refreshing is up to the implementer.
     */
    public interface OnDelClickListener {
        void onDelClick(int postion);
    }
}
