/*
 * Shows a list of CommentsListBean entries, one row each with the author's name, the time and the
 * note text, using the comments row layout. Rows are created and bound through the
 * BaseRecyclerAdapter hooks. The adapter itself is registered as each row's click listener, and
 * the row's position is stored as its tag.
 */
package com.raltatec.crydcb.ui.adapter.manuscriptlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.content.CommentsListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;

import java.util.List;

/**
 * 稿件的批注记录：批注人、时间、批注内容。
 */
public class CommentsListAdapter extends BaseRecyclerAdapter {

    public CommentsListAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the RecyclerView's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.screens_w_item_comments, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The tag is refreshed on every bind because recycled rows change position.
        holder.itemView.setTag(position);
        // Every element of listDatas must be a CommentsListBean, or this cast throws.
        CommentsListBean bean = (CommentsListBean) listDatas.get(position);
        ViewHolder vh = (ViewHolder) holder;
        // A null name or note is shown as empty text; the creation time is passed straight to
        // TimeUtils.TimeStringT.
        vh.tv_people.setText(bean.getF_CreatorRealName() == null ? "" : bean.getF_CreatorRealName());
        vh.tv_time.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        vh.tv_content.setText(bean.getNotes() == null ? "" : bean.getNotes());
    }

    /**
     * Looks up the three text views once per row, so binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_people;
        private TextView tv_time;
        private TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_people = itemView.findViewById(R.id.tv_people);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
