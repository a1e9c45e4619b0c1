/*
 * Shows local video records as rows with a cover image, a name and a duration, using the base
 * recycler adapter's context and data list. onCreateViewHolder_new builds each row from one
 * layout. onBindViewHolder_new fills the row from the LocalVideoListBean at that position, so
 * every list element must be of that type.
 */
package com.raltatec.crydcb.ui.adapter.localvideo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.videolibrary.LocalVideoListBean;
import com.raltatec.crydcb.glide.GlideUtils;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.TimeUtils;

import java.util.List;

public class LocalVideoAdapter extends BaseRecyclerAdapter {

    public LocalVideoAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_localvideo_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter itself becomes the click listener for each whole row view.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The position is written on every bind, because a recycled row may now stand for a
        // different item.
        holder.itemView.setTag(position);
        LocalVideoListBean bean = (LocalVideoListBean) listDatas.get(position);


        // The cover address is the prefix from AppFilePreViewIP.getFilePreViewIP() placed in front
        // of the bean's image path.
        GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getF_PlayerImage(), ((ViewHolder) holder).ivCoverimag);
        ((ViewHolder) holder).tvLivename.setText(bean.getF_FullName());
        ((ViewHolder) holder).tvTime.setText(TimeUtils.getTime(bean.getLength()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivCoverimag;
        private TextView tvLivename;
        private TextView tvTime;

        /**
         * Looks up the three child views once, so binding does not have to search the row again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivCoverimag = (ImageView) itemView.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) itemView.findViewById(R.id.tv_livename);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);


        }
    }
}
