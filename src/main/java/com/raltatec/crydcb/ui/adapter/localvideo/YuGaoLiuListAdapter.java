/*
 * Shows a list of plain strings as rows with a label and hides each row's selection icon.
 * nodfiyData replaces the list contents and refreshes the view. onBindViewHolder_new writes the
 * string at each position into the label.
 */
package com.raltatec.crydcb.ui.adapter.localvideo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class YuGaoLiuListAdapter extends BaseRecyclerAdapter {
    /**
     * Typed reference to the constructor's list; binding reads it and nodfiyData refills it.
     */
    List<String> listDatas ;

    public YuGaoLiuListAdapter(Context mContext, List<String> listDatas) {
        super(mContext, listDatas);
        this.listDatas = listDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_yugaoliu_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * Empties and refills the held list in place, keeping the same list object. A null argument
     * leaves the data as it was, but the view is still refreshed.
     */
    public void nodfiyData(List<String> list) {

        if (list != null) {
            listDatas.clear();
            listDatas.addAll(list);
        }
        notifyDataSetChanged();

    }


    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // The select icon in this layout is hidden on every bind, so rows show just the label.
        String bean = listDatas.get(position);

        ((ViewHolder) holder).tvName.setText(bean);
        ((ViewHolder) holder).ivSelect.setVisibility(View.GONE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivSelect;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSelect = (ImageView) itemView.findViewById(R.id.cb_select_tree);
            tvName = (TextView) itemView.findViewById(R.id.id_treenode_label);

        }
    }
}
