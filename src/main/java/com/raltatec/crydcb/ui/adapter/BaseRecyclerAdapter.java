/*
 * Base for list adapters that hold a raw List and split view creation and binding into abstract
 * hooks. RecyclerView's create and bind calls are forwarded unchanged to onCreateViewHolder_new
 * and onBindViewHolder_new. The item count follows the list and is 0 when the list is null.
 */
package com.raltatec.crydcb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 适配器基类：持有上下文和数据列表，子类实现 onCreateViewHolder_new / onBindViewHolder_new。
 * 条目点击：子类把条目根布局的点击监听设为 this，并在绑定时 setTag(position)，点击时回调 OnItemClickListener。
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    protected Context mContext;
    protected List listDatas;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context mContext, List listDatas) {
        this.mContext = mContext;
        this.listDatas = listDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder_new(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder_new(holder, position);
    }

    @Override
    public int getItemCount() {
        return listDatas == null ? 0 : listDatas.size();
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position);

    @Override
    public void onClick(View v) {
        // Clicks on views without an Integer tag, or made before a listener is set, are dropped.
        // The position reported is the one stored at the last bind.
        if (mOnItemClickListener != null && v.getTag() instanceof Integer) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Integer pos);
    }
}
