package com.raltatec.crydcb.ui.adapter.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class LocationSearchListAdapter extends BaseRecyclerAdapter {

    public LocationSearchListAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_location_search, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        Tip bean = (Tip) listDatas.get(position);
        ((ViewHolder) holder).tvLocationSearchTitle.setText(bean.getName());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLocationSearchTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLocationSearchTitle = (TextView) itemView.findViewById(R.id.tv_location_search_title);
        }
    }
}
