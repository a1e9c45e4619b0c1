/*
 * Binds LiveStreamingListBean items to rows that show a cover from getPlayerimage loaded through
 * GlideUtils, the title, and the update time formatted by TimeUtils.TimeStringT. It keeps no
 * selection state. Whole-row clicks go to the base adapter, which onCreateViewHolder_new registers
 * as each row's click listener.
 */
package com.raltatec.crydcb.ui.adapter.livestreaming;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.videolibrary.LiveStreamingListBean;
import com.raltatec.crydcb.glide.GlideUtils;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;

import java.util.List;

public class LiveStreamingAdapter extends BaseRecyclerAdapter {
    public LiveStreamingAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        //填充布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_llivestreaming_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // The tag is refreshed on every bind because a recycled holder moves between positions.
        holder.itemView.setTag(position);
        // Elements are cast from the untyped list, so anything other than a LiveStreamingListBean
        // throws ClassCastException here.
        final LiveStreamingListBean bean=(LiveStreamingListBean) listDatas.get(position);
        GlideUtils.Glide(mContext,bean.getPlayerimage(), ((ViewHolder)holder).ivCoverimag);
        ((ViewHolder)holder).tvLivename.setText(bean.getTitle());
        ((ViewHolder)holder).tvLivetime.setText(TimeUtils.TimeStringT(bean.getUpdatetime()));
    }

    public class ViewHolder  extends RecyclerView.ViewHolder {
        private TextView tvLivetime;
        private ImageView ivCoverimag;
        private TextView tvLivename;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLivetime  = (TextView) itemView.findViewById(R.id.tv_livetime);
            ivCoverimag  = (ImageView) itemView.findViewById(R.id.iv_coverimag);
            tvLivename=(TextView)itemView.findViewById(R.id.tv_livename);
        }
    }
}
