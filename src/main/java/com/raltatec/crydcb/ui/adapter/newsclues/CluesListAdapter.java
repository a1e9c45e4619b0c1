/*
 * Binds clue entries (CluesListBean) into RecyclerView rows through the BaseRecyclerAdapter hooks
 * onCreateViewHolder_new and onBindViewHolder_new. Each row reuses the module_item_topic_list
 * layout and shows the full name, the creator name and the formatted creation time. It puts the
 * fixed clues_people string in tv_xiansuoren and hides the status view. This adapter is the click
 * listener for every row, and the row's position is kept as the view tag.
 */
package com.raltatec.crydcb.ui.adapter.newsclues;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.newsclues.CluesListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.List;

public class CluesListAdapter extends BaseRecyclerAdapter{

    String status;

    public CluesListAdapter(Context mContext, List listDatas, String status) {
        super(mContext, listDatas);
        this.status = status;
    }

    /**
     * Caches the row's text views once per inflated row so that each bind avoids repeated
     * findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTaskname;
        private TextView tvTime;
        private TextView tvName;
        private TextView tvStatus;
        private TextView tvXiansuoren;
        public ViewHolder(View itemView) {
            super(itemView);
            tvTaskname = itemView.findViewById(R.id.tv_taskname);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvXiansuoren = itemView.findViewById(R.id.tv_xiansuoren);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_topic_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Every row shares this adapter as its listener, so the position tag is the only thing in
        // the view that tells rows apart.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder finalHolder, int position) {
        // Holders are recycled across positions, so the tag must be rewritten on every bind or a
        // click would report a stale row.
        finalHolder.itemView.setTag(position);
        // The list must hold only CluesListBean items; any other type throws ClassCastException
        // here.
        CluesListBean bean = (CluesListBean) listDatas.get(position);

        ((ViewHolder)finalHolder).tvTaskname.setText(bean.getF_FullName());
        ((ViewHolder)finalHolder).tvName.setText(bean.getCreatorName());
        ((ViewHolder)finalHolder).tvTime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        ((ViewHolder)finalHolder).tvXiansuoren.setText(UIUtils.getString(R.string.clues_people));


        ((ViewHolder)finalHolder).tvStatus.setVisibility(View.GONE);

    }
}
