/*
 * Single-choice form of the live-streaming list, where each row shows a cover, title, update time
 * and a checkbox image. The field i holds the chosen position, with -1 meaning none. Unlike the
 * replay picker, it cannot be given a selection from outside and posts no EventBus event. A tap on
 * a row's ll_item area only records the position, passes the item's publish URL and id to
 * SetSelect, and redraws the list.
 */
package com.raltatec.crydcb.ui.adapter.livestreaming;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.videolibrary.LiveStreamingListBean;
import com.raltatec.crydcb.glide.GlideUtils;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;

import java.util.List;

public class LiveStreamingSelectAdapter extends BaseRecyclerAdapter {
    SetSelect setSelect;
    /**
     * Selected position. It starts at -1 so no row is ticked until the first tap.
     */
    int i=-1;
    public void setSetSelect(SetSelect setSelect) {
        this.setSelect = setSelect;
    }

    public LiveStreamingSelectAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        //填充布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_llivestreamingselect_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final LiveStreamingListBean bean=(LiveStreamingListBean) listDatas.get(position);
        GlideUtils.Glide(mContext,bean.getPlayerimage(), ((ViewHolder)holder).ivCoverimag);
        ((ViewHolder)holder).tvLivename.setText(bean.getTitle());
        ((ViewHolder)holder).tvLivetime.setText(TimeUtils.TimeStringT(bean.getUpdatetime()));
        // Compares against the bound position, so the tick follows the index rather than the bean.
        // If listDatas is reordered, the tick stays on the same index.
        if (i==position) {
            ((ViewHolder)holder).iv_select.setImageResource(R.mipmap.bg_checkbox_yes);
        }else{
            ((ViewHolder)holder).iv_select.setImageResource(R.mipmap.bg_checkbox_no);
        }
        ((ViewHolder)holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i=position;
                // The id is passed as both id and liveId. setSetSelect must be called before any
                // tap, because the callback has no null check.
                setSelect.getPath(bean.getPublishurl(),bean.getId(),bean.getId());
                // Redraws all rows so the previously ticked one is rebound with the empty
                // checkbox.
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder  extends RecyclerView.ViewHolder {
        private TextView tvLivetime;
        private ImageView ivCoverimag;
        private TextView tvLivename;
        private LinearLayout ll_item;
        private ImageView iv_select;
        public ViewHolder(View itemView) {
            super(itemView);
            tvLivetime  = (TextView) itemView.findViewById(R.id.tv_livetime);
            ivCoverimag  = (ImageView) itemView.findViewById(R.id.iv_coverimag);
            tvLivename=(TextView)itemView.findViewById(R.id.tv_livename);
            iv_select=(ImageView)itemView.findViewById(R.id.iv_select);
            ll_item=(LinearLayout)itemView.findViewById(R.id.ll_item);
        }
    }
    /**
     * Receives the publish URL and two identifiers of the tapped stream.
     */
    public interface SetSelect {
        void getPath(String path,String id,String liveId);
    }
}
