/*
 * Lets the user pick one activity from a list of VoteListBean rows by tapping each row's checkbox
 * icon. Selection lives in each bean's select flag rather than in the adapter, so getSelectData
 * reads it straight from the list. On its first bind a row is pre-checked when its vote id appears
 * in selectList. For that, setSelectList has to be called before rows are first bound. Tapping a
 * checkbox either unchecks that row or clears the checked row and checks the tapped one, then
 * redraws the list.
 */
package com.raltatec.crydcb.ui.adapter.selectactivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.ActivityListBean.VoteListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectActivityListAdapter extends BaseRecyclerAdapter {
    OnSelectClickListener onSelectClickListener;
    /**
     * Activities chosen earlier, matched to rows by vote id; setSelectList may replace it or set
     * it to null, which skips pre-checking.
     */
    List<VoteListBean> selectList = new ArrayList<>();
    /**
     * Typed reference to the list given to the constructor, so rows are read as VoteListBean
     * without casts; it hides the base class field of the same name.
     */
    List<VoteListBean> listDatas = new ArrayList<>();
    /**
     * Positions that have already been pre-checked from selectList.
     */
    private Set<Integer> precheckedPositions = new HashSet<>();


    public void setSelectList(List<VoteListBean> selectList) {
        this.selectList = selectList;
    }

    public SelectActivityListAdapter(Context mContext, List<VoteListBean> listDatas) {
        super(mContext, listDatas);
        this.listDatas = listDatas;
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public interface OnSelectClickListener {
        void onSelectClick(int position);
    }

    /**
     * Scans every row and keeps overwriting p, so it returns the index of the last selected row,
     * or -1 when no row is selected or the list is empty.
     */
    public int getSelectData() {
        int p = -1;
        for (int i = 0; i < listDatas.size(); i++) {
            if (listDatas.get(i).isSelect()) {
                p = i;
            }
        }
        return p;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_select_activity_list,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // Rewritten on each bind because recycled rows move to new positions.
        holder.itemView.setTag(position);
        final VoteListBean bean = listDatas.get(position);
        // Each row is pre-checked from selectList only on its first bind, not on rebind.
        // Pre-checking only marks rows as selected; a row the user unchecked stays unchecked on
        // later binds once it has been pre-checked.
        if (precheckedPositions.add(position)) {
            if (selectList != null && selectList.size() > 0) {
                for (VoteListBean selectinfo : selectList) {
                    if (selectinfo.getF_VoteId().equals(bean.getF_VoteId())) {
                        bean.setSelect(true);
                        break;
                    }
                }
            }
        }

        if (bean.isSelect())
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_yes);
        else
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_no);
        ((ViewHolder) holder).iv_select.setVisibility(View.VISIBLE);

        ((ViewHolder) holder).tv_activity_name.setText(bean.getF_Title());
        ((ViewHolder) holder).tv_start_time.setText(bean.getF_BeginTime());
        ((ViewHolder) holder).tv_end_time.setText(bean.getF_EndTime());

        ((ViewHolder) holder).iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the same bean captured above, using the position from the bind that
                // attached this listener.
                if (listDatas.get(position).isSelect()) {
                    bean.setSelect(false);
                } else {
                    // cle clears the first checked row it finds before this one is set, so if at
                    // most one row was checked before the tap, exactly one is checked after; e.g.
                    // with row 1 checked, tapping row 4 clears row 1 and checks row 4.
                    cle();
                    bean.setSelect(true);
                }
                // Redraws every row because the row cleared by cle can be anywhere in the list.
                notifyDataSetChanged();
            }

        });
    }

    /**
     * Stops at the first checked row, which is enough while the click handler keeps at most one
     * row checked.
     */
    public void cle() {
        for (int i = 0; i < listDatas.size(); i++) {
            if (listDatas.get(i).isSelect()) {
                listDatas.get(i).setSelect(false);
                break;
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_activity_name;
        private TextView tv_start_time;
        private TextView tv_end_time;
        ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_activity_name = (TextView) itemView.findViewById(R.id.tv_activity_name);
            tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
