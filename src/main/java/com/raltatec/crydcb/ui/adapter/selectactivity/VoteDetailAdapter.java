/*
 * Binds the options of a vote detail to rows, each showing the option title and, when the option
 * has one, an image loaded from the file preview server. Row taps go to the base adapter,
 * registered as each row's click listener.
 */
package com.raltatec.crydcb.ui.adapter.selectactivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.ActivityListBean.VoteDetailBean;
import com.raltatec.crydcb.glide.GlideUtils;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.AppFilePreViewIP;

import java.util.List;

public class VoteDetailAdapter extends BaseRecyclerAdapter {
    OnDelClickListener onDelClickListener;

    public VoteDetailAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    public interface OnDelClickListener {
        void onDelClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_votedetatil,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // Rewritten on each bind because recycled rows move to new positions.
        holder.itemView.setTag(position);
        // Every item in the list must be a VoteDetailsBean, or this cast throws.
        VoteDetailBean.VoteDetailsBean bean = (VoteDetailBean.VoteDetailsBean) listDatas.get(position);
        // A null or empty image name hides the image with GONE so the row takes no space for it;
        // otherwise the name is always prefixed with the preview base, e.g. "/v/1.png" becomes the
        // base followed by "/v/1.png".
        if (bean.getF_Image() != null && bean.getF_Image().length() != 0) {
            ((ViewHolder) holder).iv_img.setVisibility(View.VISIBLE);
            GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP()+bean.getF_Image(), ((ViewHolder) holder).iv_img);
        } else
            ((ViewHolder) holder).iv_img.setVisibility(View.GONE);

        ((ViewHolder) holder).tv_ac.setText(bean.getF_Title());

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_ac;
        ImageView iv_img;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ac = (TextView) itemView.findViewById(R.id.tv_ac);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
