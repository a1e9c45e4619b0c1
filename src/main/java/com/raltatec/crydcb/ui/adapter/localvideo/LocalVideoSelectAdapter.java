/*
 * Lets the user pick one local video from a list whose rows show a cover, name, duration, creation
 * time and checkbox. Field i holds the chosen position, and each bind draws the checked image only
 * on the row at that position. Tapping a row's select area stores that position and hands the
 * video's address to the SetSelect callback. It then posts a SelectPathEntity tagged "local" on
 * the default EventBus and redraws the list, so the earlier choice becomes unchecked. A caller can
 * also preset or clear the choice through setSetI.
 */
package com.raltatec.crydcb.ui.adapter.localvideo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.videolibrary.LocalVideoListBean;
import com.raltatec.crydcb.entity.SelectPathEntity;
import com.raltatec.crydcb.glide.GlideUtils;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocalVideoSelectAdapter extends BaseRecyclerAdapter {

    /**
     * Position of the chosen row; -1 matches no position, so no row is checked.
     */
    int i = -1;
    /**
     * Receives the chosen path and must be set through setSetSelect before the first tap, because
     * the click handler calls it without a null check.
     */
    SetSelect setSelect;

    public LocalVideoSelectAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    public void setSetSelect(SetSelect select) {
        setSelect = select;
    }

    /**
     * Example: setSetI(2) checks only the third row after the full redraw, and setSetI(-1)
     * unchecks all rows.
     */
    public void setSetI(int i){
        this.i = i;
        notifyDataSetChanged();
    }

    /**
     * Callback through which the adapter reports the address of the video just chosen.
     */
    public interface SetSelect {
        void getPath(String path);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_localvideoselect_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Set anew on every bind, because recycled rows change position.
        holder.itemView.setTag(position);
        LocalVideoListBean bean = (LocalVideoListBean) listDatas.get(position);


        // A null or empty cover path falls back to the default video picture, so a recycled row
        // does not keep an old cover.
        if (bean.getF_PlayerImage() != null && bean.getF_PlayerImage().length() > 0) {
            GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getF_PlayerImage(), ((ViewHolder) holder).ivCoverimag);
        } else {
            ((ViewHolder) holder).ivCoverimag.setImageResource(R.mipmap.bg_default_video);
        }
        ((ViewHolder) holder).tvLivename.setText(bean.getF_FullName() == null ? "暂无名称" : bean.getF_FullName());
        ((ViewHolder) holder).tvTime.setText(TimeUtils.getTime(bean.getLength()));
        ((ViewHolder) holder).tvUpdatime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));


        // 判断状态是否需要选中
        if (i == position) {
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_yes);
        } else {
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_no);
        }

        ((ViewHolder) holder).rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time becomes the selection.
                i = position;
                // The file URL is preferred, and the stream URL is passed on only when the file
                // URL is null or empty. For example, a bean whose file URL is "a.mp4" reports
                // "a.mp4" whatever its stream URL is.
                setSelect.getPath((bean.getF_File_Url()!=null&&bean.getF_File_Url().length()!=0) ?bean.getF_File_Url():bean.getF_Stream_Url());
                // The callback has already run at this point, so the path is delivered before
                // subscribers receive the event.
                EventBus.getDefault().post(new SelectPathEntity("local"));
                // A full redraw is needed because two rows change: the new choice and the row that
                // was checked before.
                notifyDataSetChanged();
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivCoverimag;
        private TextView tvLivename;
        private TextView tvTime;
        private TextView tvUpdatime;
        private RelativeLayout rl_select;
        private ImageView iv_select;

        /**
         * Caches the six child views; rl_select is the tap target for choosing, separate from the
         * whole-row listener set in onCreateViewHolder_new.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvUpdatime = (TextView) itemView.findViewById(R.id.tv_updatime);
            ivCoverimag = (ImageView) itemView.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) itemView.findViewById(R.id.tv_livename);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            rl_select = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
