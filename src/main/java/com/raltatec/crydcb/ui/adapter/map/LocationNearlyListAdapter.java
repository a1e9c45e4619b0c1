package com.raltatec.crydcb.ui.adapter.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class LocationNearlyListAdapter extends BaseRecyclerAdapter {
    private int selectedPosition = 0;//选中的位置

    public LocationNearlyListAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_location_nearly, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        PoiItem bean = (PoiItem) listDatas.get(position);
        ((ViewHolder) holder).tvLocationNearlyTitle.setText(bean.getTitle());
        if (TextUtils.isEmpty(bean.getCityName()) && TextUtils.isEmpty(bean.getAdName()) && TextUtils.isEmpty(bean.getSnippet())) {
            ((ViewHolder) holder).tvLocationNearlyDesc.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).tvLocationNearlyDesc.setVisibility(View.VISIBLE);
            StringBuilder strDesc = new StringBuilder();
            strDesc.append(TextUtils.isEmpty(bean.getCityName()) ? "" : bean.getCityName());
            strDesc.append(TextUtils.isEmpty(bean.getAdName()) ? "" : bean.getAdName());
            strDesc.append(TextUtils.isEmpty(bean.getSnippet()) ? "" : bean.getSnippet());
            ((ViewHolder) holder).tvLocationNearlyDesc.setText(strDesc.toString());
        }
        if (getSelectedPosition() == position) {
            ((ViewHolder) holder).ivLocationNearly.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).ivLocationNearly.setVisibility(View.GONE);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLocationNearlyTitle;
        public TextView tvLocationNearlyDesc;
        public ImageView ivLocationNearly;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLocationNearlyTitle = (TextView) itemView.findViewById(R.id.tv_location_nearly_title);
            tvLocationNearlyDesc = (TextView) itemView.findViewById(R.id.tv_location_nearly_desc);
            ivLocationNearly = (ImageView) itemView.findViewById(R.id.iv_location_nearly);
        }
    }
}
