/*
 * Lists associated content beans by full name in module_item_task_ac rows with an always-visible
 * delete icon. Tapping the icon passes the row's position to the registered OnDelClickListener.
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
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SelectContentAdapter extends BaseRecyclerAdapter {
    /**
     * Must be set before a delete icon is tapped, because the handler calls it without a null
     * check.
     */
    OnDelClickListener onDelClickListener;
    public SelectContentAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }
    public void setOnDelClickListener(OnDelClickListener listener){
        this.onDelClickListener=listener;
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
        // Every list element must be an AssociatedContentListBean. The delete icon is forced
        // visible on each bind, so the row never shows without it.
        AssociatedContentListBean bean = (AssociatedContentListBean) listDatas.get(position);
        ((ViewHolder) holder).iv_del.setVisibility(View.VISIBLE);

       ((ViewHolder) holder).tv_ac.setText(bean.getF_FullName());
        ((ViewHolder) holder).iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; after a removal, the rows need
                // rebinding before these indexes line up with the list again.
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

    public interface OnDelClickListener {
        void onDelClick(int postion);
    }
}
