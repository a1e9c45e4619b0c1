/*
 * Displays a task's linked content items as single text rows, each prefixed with a bracketed
 * localized label chosen from the item's content type code. Items arrive as a raw List and are
 * cast to TaskDatailsBean.LinkContentBean on bind. Each item view's click listener is this
 * adapter, and the view carries its position as its tag.
 */
package com.raltatec.crydcb.ui.adapter.taskcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.taskcenter.TaskDatailsBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.List;

public class TaskAssociatedContentAdapter extends BaseRecyclerAdapter {

    public TaskAssociatedContentAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_ac, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, int position) {

        holder.itemView.setTag(position);
        // The cast requires every element of listDatas to be a LinkContentBean; any other element
        // throws ClassCastException here.
        final TaskDatailsBean.LinkContentBean bean = (TaskDatailsBean.LinkContentBean) listDatas.get(position);

        // Codes "0" to "5" map to the article, group diagram, link, local video, special subject
        // and live labels. For example, type "2" with name N shows "[" + link label + "]N". Any
        // other code sets no text on tv_ac.
        if (bean.getContentType().equals("0")){
            ((ViewHolder)holder).tv_ac.setText("["+UIUtils.getString(R.string.article)+"]"+bean.getContentName());
        }else if (bean.getContentType().equals("1")){
            ((ViewHolder)holder).tv_ac.setText("["+UIUtils.getString(R.string.group_diagram)+"]"+bean.getContentName());
        }else if (bean.getContentType().equals("2")){
            ((ViewHolder)holder).tv_ac.setText("["+UIUtils.getString(R.string.link)+"]"+bean.getContentName());
        }else if (bean.getContentType().equals("3")){
            ((ViewHolder)holder).tv_ac.setText("["+UIUtils.getString(R.string.local_video)+"]"+bean.getContentName());
        }else if (bean.getContentType().equals("4")){
            ((ViewHolder)holder).tv_ac.setText("["+UIUtils.getString(R.string.special_subject)+"]"+bean.getContentName());
        }else if (bean.getContentType().equals("5")){
            ((ViewHolder)holder).tv_ac.setText("["+UIUtils.getString(R.string.live)+"]"+bean.getContentName());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_ac;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ac = (TextView) itemView.findViewById(R.id.tv_ac);
        }
    }
}
