/*
 * Lists TaskTypeBean task types with a check mark for each selected bean. Every row shows a
 * divider except the one bound when the counter i reaches the list size. Selection is read
 * straight from the beans' flags, both when binding and in getSelectData. This class sets no
 * listener on rl_select, so the flags change only through code outside it.
 */
package com.raltatec.crydcb.ui.adapter.taskcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.taskcenter.TaskTypeBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskTypeAdapter extends BaseRecyclerAdapter {

    List<TaskTypeBean> listDatas;

    /**
     * Bind counter compared with the list size to find the row whose divider is hidden. It starts
     * at 1 and is only incremented within this class.
     */
    int i = 1;

    List<TaskTypeBean> listType = new ArrayList<>();

    public TaskTypeAdapter(Context mContext, List<TaskTypeBean> listDatas) {
        super(mContext, listDatas);
        this.listDatas = listDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_typeselect, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }


    /**
     * Refills and returns the shared listType field in listDatas order. Each call clears the
     * contents of the list returned before.
     */
    public List<TaskTypeBean> getSelectData() {
        listType.clear();
        for (TaskTypeBean info : listDatas) {
            if (info.isSelect()){
                listType.add(info);
            }
        }
        return listType;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final TaskTypeBean bean = listDatas.get(position);

        // With 4 items bound once in order, i is 4 on the last bind and that divider is hidden.
        // Later binds see i above 4 and keep their dividers visible.
        if (i==listDatas.size()){
            ((ViewHolder)holder).v_type.setVisibility(View.GONE);
        }else {
            ((ViewHolder)holder).v_type.setVisibility(View.VISIBLE);
        }

        ((ViewHolder)holder).tv_type.setText(bean.getTypeName());

        if (bean.isSelect()){
            ((ViewHolder)holder).iv_select.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder)holder).iv_select.setVisibility(View.GONE);
        }
        i++;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_type;
        private ImageView iv_select;
        private RelativeLayout rl_select;
        private View v_type;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            v_type = (View) itemView.findViewById(R.id.v_type);
            rl_select = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
