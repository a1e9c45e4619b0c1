/*
 * Lets the user pick several local videos, keeping each choice in the bean's own select flag
 * rather than in the adapter. setSelectItem toggles the flag of the item matched by file URL and
 * redraws the list. onBindViewHolder_new draws a checked or unchecked box from that flag.
 * getAllSelect and getAllSelectName read the flags back as comma-separated strings in list order.
 */
package com.raltatec.crydcb.ui.adapter.localvideo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.videolibrary.LocalVideoListBean;
import com.raltatec.crydcb.glide.GlideUtils;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.TimeUtils;

import java.util.List;

public class LocalVideoSelectMoreAdapter extends BaseRecyclerAdapter {

    int i = -1;
    SetSelect setSelect;
    /**
     * Typed reference to the list given to the constructor, so beans can be read without casts.
     */
    List<LocalVideoListBean> listDatas;

    public LocalVideoSelectMoreAdapter(Context mContext, List<LocalVideoListBean> listDatas) {
        super(mContext, listDatas);
        this.listDatas = listDatas;
    }

    public void setSetSelect(SetSelect setSelect) {
        this.setSelect = setSelect;
    }

    public void setSetI(int i) {
        this.i = i;
        notifyDataSetChanged();
    }

    public interface SetSelect {
        void getPath(String path);
    }


    /**
     * Joins the file addresses of the selected beans with commas, each address prefixed by the
     * AppFilePreViewIP prefix. Example: with prefix P and selected files a.mp4 and b.mp4, the loop
     * builds "Pa.mp4,Pb.mp4," and the trailing comma is cut off.
     */
    public String getAllSelect() {

        String data = "";
        if (listDatas != null && listDatas.size() > 0) {
            for (LocalVideoListBean datainfo : listDatas) {

                boolean isCheck = datainfo.isSelect();
                if (isCheck) {
                    data = data + AppFilePreViewIP.getFilePreViewIP() + datainfo.getF_File_Url() + ",";
                }
            }
        }
        // With nothing selected, or a null or empty list, the empty string is returned at once,
        // because cutting one character from it would throw.
        if (data.length() == 0) {
            return data;
        }
        return data.substring(0, data.length() - 1);

    }

    /**
     * Same joining as getAllSelect, but with display names and no prefix. Both walk the same list
     * with the same test, so the n-th name matches the n-th address.
     */
    public String getAllSelectName() {

        String data = "";
        if (listDatas != null && listDatas.size() > 0) {
            for (LocalVideoListBean datainfo : listDatas) {

                boolean isCheck = datainfo.isSelect();
                if (isCheck) {
                    data = data + datainfo.getF_FullName() + ",";
                }
            }
        }
        if (data.length() == 0) {
            return data;
        }
        return data.substring(0, data.length() - 1);

    }


    //选择，取消选择
    public void setSelectItem(String id) {
        // Only the first bean whose file URL equals id is toggled, and then the loop stops. id
        // must be non-null because equals is called on it. A bean with a null file URL never
        // matches, and an unknown id changes nothing but still triggers a redraw.
        for (LocalVideoListBean datainfo : listDatas) {
            String idnew = id;
            String idold = datainfo.getF_File_Url();
            if (idnew.equals(idold)) {
                boolean isCheck = datainfo.isSelect();
                if (isCheck) {
                    datainfo.setSelect(false);
                } else {
                    datainfo.setSelect(true);
                }
                break;
            }
        }
        // A full redraw updates the toggled row's checkbox image.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Uses the same row layout as the single-choice adapter.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_localvideoselect_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // Read from the typed field, so no cast is needed.
        LocalVideoListBean bean = listDatas.get(position);


        GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getF_PlayerImage(), ((ViewHolder) holder).ivCoverimag);
        ((ViewHolder) holder).tvLivename.setText(bean.getF_FullName());
        ((ViewHolder) holder).tvTime.setText(TimeUtils.getTime(bean.getLength()));

        // The checkbox follows only the bean's flag, so the choice survives scrolling and row
        // recycling without tracking positions.
        boolean isCheck = bean.isSelect();
        if (isCheck) {
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_yes);
        } else {
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_no);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivCoverimag;
        private TextView tvLivename;
        private TextView tvTime;
        private RelativeLayout rl_select;
        private ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCoverimag = (ImageView) itemView.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) itemView.findViewById(R.id.tv_livename);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            rl_select = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
