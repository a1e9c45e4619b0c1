/*
 * Binds picture-library entries to rows, each showing a cover image, a name and a checkbox icon.
 * onBindViewHolder_new loads each image through GlideUtils. When the stored URL is not absolute,
 * it first builds a full address from AppFilePreViewIP. The checkbox is drawn as checked only for
 * the row whose position equals selectedPosition. Callers drive the selection through setSetI and
 * the checkbox visibility through setFrom, while row taps go to the base adapter, registered as
 * each row's click listener.
 */
package com.raltatec.crydcb.ui.adapter.picselect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.piclibrary.PicLibraryListBean;
import com.raltatec.crydcb.glide.GlideUtils;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.AppFilePreViewIP;

import java.util.List;

public class PicSelectAdapter extends BaseRecyclerAdapter {

    public void setSetSelect(SetSelect setSelect) {
        this.setSelect = setSelect;
    }

    SetSelect setSelect;

    public interface SetSelect {
        void getPath(String path);
    }

    /**
     * Position of the single checked row; -1 matches no row because adapter positions start at 0,
     * so nothing is checked until setSetI is called.
     */
    int selectedPosition = -1;

    public PicSelectAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    /**
     * Redraws every row because both the previously checked row and the new one must change their
     * icon; e.g. setSetI(3) turns the old row's icon to unchecked and row 3's to checked.
     */
    public void setSetI(int mselectedPosition) {
        selectedPosition = mselectedPosition;
        notifyDataSetChanged();
    }

    String from = "";

    /**
     * Only rows bound after this call use the new value: "0" hides the checkbox on every row and
     * any other value shows it.
     */
    public void setFrom(String f) {
        from = f;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_livereviewselect_list,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Rows are recycled, so the position tag is rewritten on every bind to match the data the
        // row now shows.
        holder.itemView.setTag(position);
        PicLibraryListBean mData = (PicLibraryListBean) listDatas.get(position);
        // A URL containing "http" is loaded as is; anything else is treated as a path on the file
        // preview server, e.g. "/img/a.jpg" becomes the preview base followed by "/img/a.jpg".
        if (mData.getF_File_Url() != null && mData.getF_File_Url().contains("http"))
            GlideUtils.Glide(mContext, mData.getF_File_Url(), ((ViewHolder) holder).ivCoverimag);
        else
            GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + mData.getF_File_Url(), ((ViewHolder) holder).ivCoverimag);
        ((ViewHolder) holder).tvLivename.setText(mData.getF_FullName());
        if (from.equals("0"))
            ((ViewHolder) holder).iv_select.setVisibility(View.GONE);
        else
            ((ViewHolder) holder).iv_select.setVisibility(View.VISIBLE);
        if (selectedPosition == position)
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_yes);
        else
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_no);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCoverimag;
        private TextView tvLivename;
        private RelativeLayout rl_select;
        private ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCoverimag = (ImageView) itemView.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) itemView.findViewById(R.id.tv_livename);
            rl_select = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
