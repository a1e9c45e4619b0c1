/*
 * Shows live-replay items as a single-choice list in which each row has a cover loaded through
 * GlideUtils, a name and a checkbox image. The field i holds the chosen position, with -1 meaning
 * none, and is set either by a tap or from outside through setSetI. A tap sends the item's stream
 * URL to the SetSelect callback and posts a SelectPathEntity tagged "review" on the default
 * EventBus. It then redraws every row so the old checkbox clears.
 */
package com.raltatec.crydcb.ui.adapter.livereview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.videolibrary.LiveReviewListBean;
import com.raltatec.crydcb.entity.SelectPathEntity;
import com.raltatec.crydcb.glide.GlideUtils;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveReviewSelectAdapter extends BaseRecyclerAdapter {
    SetSelect setSelect;
    /**
     * Selected position. It starts at -1, which matches no row, so every checkbox starts unticked.
     */
    int i=-1;
    public void setSetSelect(SetSelect setSelect) {
        this.setSelect = setSelect;
    }

    public LiveReviewSelectAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }
    /**
     * Sets the selection without calling SetSelect or posting an event. Passing -1 or any
     * out-of-range value leaves every row unticked.
     */
    public void setSetI(int poi){
        i=poi;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        //填充布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_livereviewselect_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // The list is raw; elements are the live-replay list's LiveReviewListBean.
        final LiveReviewListBean bean=(LiveReviewListBean) listDatas.get(position);
        // The stream URL itself is used as the image source for the cover.
        GlideUtils.Glide(mContext,bean.getF_StreamUrl(), ((ViewHolder)holder).ivCoverimag);
        ((ViewHolder)holder).tvLivename.setText(bean.getF_FullName());
        if (i==position) {
            ((ViewHolder)holder).iv_select.setImageResource(R.mipmap.bg_checkbox_yes);
        }else{
            ((ViewHolder)holder).iv_select.setImageResource(R.mipmap.bg_checkbox_no);
        }
        ((ViewHolder)holder).rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i=position;
                // setSetSelect must have been called first, because the callback is used without a
                // null check.
                setSelect.getPath(bean.getF_StreamUrl());
                EventBus.getDefault().post(new SelectPathEntity("review"));
                // A full redraw is needed so the previously ticked row is rebound with the empty
                // checkbox.
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder  extends RecyclerView.ViewHolder {
        private ImageView ivCoverimag;
        private TextView tvLivename;
        private RelativeLayout rl_select;
        private ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);

            ivCoverimag  = (ImageView) itemView.findViewById(R.id.iv_coverimag);
            tvLivename=(TextView)itemView.findViewById(R.id.tv_livename);
            rl_select=(RelativeLayout)itemView.findViewById(R.id.rl_select);
            iv_select=(ImageView)itemView.findViewById(R.id.iv_select);
        }
    }
    /**
     * Callback that receives the stream URL of the tapped item.
     */
    public interface SetSelect {
        void getPath(String path);
    }
}
