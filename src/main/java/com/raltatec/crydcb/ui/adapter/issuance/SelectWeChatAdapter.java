/*
 * Shows a list of WeChatWeiBoListBean rows, each with a name, a tick icon and a divider, and lets
 * the user toggle any number of them. The selection is kept on the beans themselves through
 * setSelect, so getSelectData just collects the ticked beans from listDatas. When earlier choices
 * are passed in, rows with matching ids are ticked as the first bind pass runs. If the user taps
 * before that pass ends, all matching rows are ticked at once. The counter i counts binds since
 * the last tap and decides both when that first pass ends and which row hides its divider.
 */
package com.raltatec.crydcb.ui.adapter.issuance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.issuancerecord.WeChatWeiBoListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectWeChatAdapter extends BaseRecyclerAdapter {
    /**
     * Counts binds starting from 1. The bind that finds it equal to the list size is treated as
     * the last of a pass.
     */
    int i = 1;
    List<WeChatWeiBoListBean> listDatas;
    /**
     * Stays 0 until the first full pass ends or the first tap, so preselection is applied only once and later
     * unticks are not undone.
     */
    int isfirst = 0;
    List<WeChatWeiBoListBean> selectListDatas;
    List<WeChatWeiBoListBean> listType = new ArrayList();
    public SelectWeChatAdapter(Context mContext, List<WeChatWeiBoListBean> listDatas) {
        super(mContext, listDatas);
        this.listDatas=listDatas;
    }

    public SelectWeChatAdapter(Context mContext, List<WeChatWeiBoListBean> listDatas, List<WeChatWeiBoListBean> selectListDatas) {
        super(mContext, listDatas);
        this.listDatas=listDatas;
        this.selectListDatas=selectListDatas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        //填充布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_typeselect, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * Clears and refills the shared listType on each call, so callers get the same list object
     * that the next call empties. An empty result means no bean is ticked.
     */
    public List<WeChatWeiBoListBean> getSelectData() {
        listType.clear();
        for (WeChatWeiBoListBean info : listDatas) {
            if (info.isSelect()) {
                listType.add(info);
            }
        }
        return listType;

    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final WeChatWeiBoListBean bean = listDatas.get(position);
        // On the first pass, pre-select items that were already chosen
        if (isfirst == 0 && selectListDatas!=null && selectListDatas.size()>0) {
            for (WeChatWeiBoListBean info : selectListDatas) {
                // Matches by id with equals, so each earlier choice needs a non-null id.
                if(info.getId().equals(bean.getId())){
                    bean.setSelect(true);
                    break;
                }
            }
        }
        // Example after a tap with 3 rows: the binds see i as 1, 2 and 3, so the third bind hides
        // its divider and sets isfirst, which ends preselection. The check follows bind order, not
        // position.
        if (i == listDatas.size()) {
            isfirst = 1;
            ((ViewHolder) holder).v_type.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).v_type.setVisibility(View.VISIBLE);
        }
        ((ViewHolder) holder).tv_type.setText(bean.getName());
        if (bean.isSelect()) {
            ((ViewHolder) holder).iv_select.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).iv_select.setVisibility(View.GONE);
        }
        i++;
        ((ViewHolder) holder).rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the first pass ends runs preselectAll over the whole list first.
                // This ticks earlier choices on rows not yet bound, so they are not lost once
                // isfirst closes preselection.
                if (isfirst == 0) {
                    preselectAll();
                    isfirst = 1;
                }
                bean.setSelect(!bean.isSelect());
                // Resetting i before the full redraw lets the next pass count from 1 again and
                // find its last row.
                i = 1;
                notifyDataSetChanged();
            }
        });
    }

    private void preselectAll() {
        if (selectListDatas == null) {
            return;
        }
        for (WeChatWeiBoListBean item : listDatas) {
            for (WeChatWeiBoListBean info : selectListDatas) {
                if (info.getId().equals(item.getId())) {
                    item.setSelect(true);
                    break;
                }
            }
        }
    }

    public class ViewHolder  extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private View v_type;
        private RelativeLayout rl_select;
        private ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            v_type = (View) itemView.findViewById(R.id.v_type);
            rl_select = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
