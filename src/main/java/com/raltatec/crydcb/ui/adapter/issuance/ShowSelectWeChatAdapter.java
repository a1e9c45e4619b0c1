/*
 * Lists already chosen WeChatWeiBoListBean items by name, each with a delete icon that is always
 * shown. The adapter never removes anything itself. It reports the tapped row's index to the
 * OnDelClickListener and leaves any change to listDatas, and any refresh, to that listener.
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
import com.raltatec.crydcb.bean.issuancerecord.WeChatWeiBoListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ShowSelectWeChatAdapter extends BaseRecyclerAdapter {
    List<WeChatWeiBoListBean> listDatas;
    public ShowSelectWeChatAdapter(Context mContext, List<WeChatWeiBoListBean> listDatas) {
        super(mContext, listDatas);
        this.listDatas=listDatas;
    }
    /**
     * Must be called before any delete icon is tapped, because the click handler calls the
     * listener without a null check.
     */
    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }
    OnDelClickListener onDelClickListener;
    public interface OnDelClickListener{
        void onDelClick(int poi);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        //填充布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_ac, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // The row's tag holds its current position and is updated on every bind because holders
        // are recycled. Whole-row clicks go to the base adapter, which onCreateViewHolder_new
        // registers as the listener.
        holder.itemView.setTag(position);
        final WeChatWeiBoListBean bean=listDatas.get(position);
        ((ViewHolder)holder).iv_del.setVisibility(View.VISIBLE);
        ((ViewHolder)holder).tv_ac.setText(bean.getName());
        ((ViewHolder)holder).iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was last bound.
                onDelClickListener.onDelClick(position);
            }
        });
    }

    public class ViewHolder  extends RecyclerView.ViewHolder {
        private TextView tv_ac;
        ImageView iv_del;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_ac  = (TextView) itemView.findViewById(R.id.tv_ac);
            iv_del= (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }
}
