/*
 * Binds LiveReviewListBean items to rows that show a fixed default cover, the full name and the
 * creation time formatted by TimeUtils.TimeStringT. It keeps no selection state. A whole-row click
 * goes to the base adapter, registered as each row's click listener when the holder is created,
 * and the bound position is stored as the row's tag.
 */
package com.raltatec.crydcb.ui.adapter.livereview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.videolibrary.LiveReviewListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;

import java.util.List;

public class LiveReviewAdapter extends BaseRecyclerAdapter {
    public LiveReviewAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        //填充布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_livereview_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // The list is untyped, so any element that is not a LiveReviewListBean fails here with a
        // ClassCastException.
        final LiveReviewListBean bean=(LiveReviewListBean) listDatas.get(position);
        ((ViewHolder)holder).ivCoverimag.setImageResource(R.mipmap.bg_default_video);
        ((ViewHolder)holder).tvLivename.setText(bean.getF_FullName());
        ((ViewHolder)holder).tvUpdatime.setText(TimeUtils.TimeStringT(bean.getF_CreateTime()));
    }

    public class ViewHolder  extends RecyclerView.ViewHolder {
        private TextView tvUpdatime;
        private ImageView ivCoverimag;
        private TextView tvLivename;

        public ViewHolder(View itemView) {
            super(itemView);
            tvUpdatime  = (TextView) itemView.findViewById(R.id.tv_updatime);
            ivCoverimag  = (ImageView) itemView.findViewById(R.id.iv_coverimag);
            tvLivename=(TextView)itemView.findViewById(R.id.tv_livename);
        }
    }
}
