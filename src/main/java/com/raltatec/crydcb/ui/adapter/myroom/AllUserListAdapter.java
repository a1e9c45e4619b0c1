/*
 * Shows a list of users with a checkbox beside each name, and keeps each user's selected state on
 * its AllUserListBean. nodfiyData refills the shared list in place and setSelectItem toggles a
 * single user. getAllSelect turns the ticked users into one comma-separated string of user ids.
 */
package com.raltatec.crydcb.ui.adapter.myroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.connectionreminder.AllUserListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.Iterator;
import java.util.List;

public class AllUserListAdapter extends BaseRecyclerAdapter {

    /**
     * The same list object passed to the base adapter, so both always see the same rows.
     */
    List<AllUserListBean> listDatas;

    public AllUserListAdapter(Context mContext, List<AllUserListBean> listDatas) {
        super(mContext, (List) listDatas);
        this.listDatas = listDatas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_alluserlist_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * Refills the existing list in place, so the base adapter keeps seeing the same list object. A
     * null argument leaves the data as it was but still redraws.
     */
    public void nodfiyData(List<AllUserListBean> list) {
        if (list != null) {
            listDatas.clear();
            listDatas.addAll(list);
        }
        notifyDataSetChanged();
    }


    /**
     * Joins the ids of selected users in list order, then removes the final comma. For example,
     * selected ids 7 and 9 build "7,9," and return "7,9". With nothing selected the result is an
     * empty string.
     */
    public String getAllSelect() {

        String data = "";
        if (listDatas != null && listDatas.size() > 0) {

            for (Iterator<AllUserListBean> iterator1 = listDatas.iterator(); iterator1.hasNext(); ) {
                AllUserListBean datainfo1 = iterator1.next();
                boolean isCheck = datainfo1.isSelect();
                if (isCheck) {
                    data += datainfo1.getUserid() + ",";
                }
            }
        }


        return data.length() == 0 ? data : data.substring(0, data.length() - 1);
    }

    /**
     * Flips only the first user whose id equals id, then redraws all rows. id must not be null.
     */
    public void setSelectItem(String id) {

        String newId = id;

        for (Iterator<AllUserListBean> iterator1 = listDatas.iterator(); iterator1.hasNext(); ) {
            AllUserListBean datainfo1 = iterator1.next();
            String oldId = datainfo1.getUserid();
            if (!newId.equals(oldId))
                continue;
            boolean isCheck = datainfo1.isSelect();
            if (isCheck) {
                datainfo1.setSelect(false);
            } else {
                datainfo1.setSelect(true);

            }

            break;
        }

        notifyDataSetChanged();

    }

    /**
     * 数据处理
     */
    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The row click goes to the adapter itself, set in onCreateViewHolder_new. This adapter
        // sets no checkbox listener, so the selection changes only through setSelectItem.
        holder.itemView.setTag(position);

        final AllUserListBean bean = listDatas.get(position);

        ((ViewHolder) holder).tvName.setText(bean.getRealname());
        boolean isCheck = bean.isSelect();
        if (isCheck) {
            ((ViewHolder) holder).ivSelect.setImageResource(R.mipmap.bg_checkbox_yes);
        } else {
            ((ViewHolder) holder).ivSelect.setImageResource(R.mipmap.bg_checkbox_no);
        }


    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelect;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSelect = (ImageView) itemView.findViewById(R.id.cb_select_tree);
            tvName = itemView.findViewById(R.id.id_treenode_label);
        }
    }

}
