/*
 * Binds local video records to rows that show a cover, a name, a duration and a creation time,
 * with fallbacks for missing data. onCreateViewHolder_new inflates the line layout and makes the
 * adapter the row click listener. onBindViewHolder_new casts each list element to
 * LocalVideoListBean and fills the cached views.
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

public class LocalVideoLineAdapter extends BaseRecyclerAdapter {

    public LocalVideoLineAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_localvideoline_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Set again on every bind, since recycled rows move to other positions.
        holder.itemView.setTag(position);
        // Below, a null full name is shown as a fixed placeholder text, and the creation time is
        // formatted by TimeUtils.TimeStringT.
        LocalVideoListBean bean = (LocalVideoListBean) listDatas.get(position);


        // A null or empty image path shows the bundled default video picture instead. Setting that
        // picture explicitly also replaces any cover a recycled row still shows from its previous
        // item.
        if (bean.getF_PlayerImage()!=null&&bean.getF_PlayerImage().length()>0) {
            // The address is the AppFilePreViewIP prefix followed by the bean's relative image
            // path.
            GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getF_PlayerImage(), ((ViewHolder) holder).ivCoverimag);
        }else {
            ((ViewHolder) holder).ivCoverimag.setImageResource(R.mipmap.bg_default_video);
        }
        ((ViewHolder) holder).tvLivename.setText(bean.getF_FullName()==null?"暂无名称":bean.getF_FullName());
        ((ViewHolder) holder).tvTime.setText(TimeUtils.getTime(bean.getLength()));
        ((ViewHolder) holder).tvUpdatime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));


    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivCoverimag;
        private TextView tvLivename;
        private TextView tvTime;
        private TextView tvUpdatime;

        /**
         * Finds the four child views once per row; an id missing from the line layout leaves its
         * field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivCoverimag = (ImageView) itemView.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) itemView.findViewById(R.id.tv_livename);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvUpdatime = (TextView) itemView.findViewById(R.id.tv_updatime);
        }
    }
}
