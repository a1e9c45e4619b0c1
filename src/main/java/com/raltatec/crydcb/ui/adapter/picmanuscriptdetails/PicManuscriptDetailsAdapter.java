/*
 * Shows the images of a manuscript's linked files in RecyclerView rows that use module_item_pic.
 * Each FLinkInfoBean's url is appended to the preview base address from AppFilePreViewIP, and
 * GlideUtils.GlideDetail loads the result into the row's ImageView. Rows send clicks to this
 * adapter and carry their position as the view tag.
 */
package com.raltatec.crydcb.ui.adapter.picmanuscriptdetails;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.glide.GlideUtils;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.AppFilePreViewIP;

import java.util.List;

public class PicManuscriptDetailsAdapter extends BaseRecyclerAdapter {

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_pic;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }

    public PicManuscriptDetailsAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_pic, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder finalHolder, int position) {
        // Refreshed on every bind because recycled holders change positions.
        finalHolder.itemView.setTag(position);
        ManuscriptdDetailsBean.FLinkInfoBean bean = (ManuscriptdDetailsBean.FLinkInfoBean) listDatas.get(position);
        // The address is plain string concatenation with no separator added, so getUrl must
        // already carry whatever joins it to the base.
        GlideUtils.GlideDetail(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getUrl(),((ViewHolder)finalHolder).iv_pic);
    }
}
