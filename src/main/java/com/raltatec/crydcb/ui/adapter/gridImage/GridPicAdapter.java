/*
 * Shows a list of image address strings as pictures, one per row. Each new row inflates
 * item_gridpic_layout and uses the adapter itself as its click listener. Binding tags the row with
 * its position and hands the string and the row's ImageView to GlideUtils to load.
 */
package com.raltatec.crydcb.ui.adapter.gridImage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.glide.GlideUtils;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 图片网格的Adapter
 */

public class GridPicAdapter extends BaseRecyclerAdapter {
int i=1;
    public GridPicAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gridpic_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The tag holds the position bound now, so a recycled view clicked later reports the row
        // it currently shows.
        holder.itemView.setTag(position);
        // Every element of the list must be a String; any other type throws ClassCastException
        // here.
        String bean = (String) listDatas.get(position);
        GlideUtils.Glide(mContext, bean, ((ViewHolder) holder).fiv);


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_tvname;
        private ImageView fiv;

        public ViewHolder(View itemView) {
            super(itemView);
            fiv=itemView.findViewById(R.id.fiv);
        }
    }
}
