/*
 * Lists SelectMoreTaskTypeBean task types for multiple selection, marking chosen ones with a check
 * mark and hiding the divider under the last row. The constructor copies an earlier selection onto
 * the beans by matching F_Id. After that, the beans' select flags are the only selection state:
 * row taps toggle them and getSelectData collects them. As in SelectPeopleAdapter, the counter i
 * is set back to 1 before each notifyDataSetChanged, so the divider check counts binds from the
 * start.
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
import com.raltatec.crydcb.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectMoreTaskTypeAdapter extends BaseRecyclerAdapter {

    List<SelectMoreTaskTypeBean> listDatas;
    List<SelectMoreTaskTypeBean> selectlistDatas;
    int i = 1;
    /**
     * Counts binds starting at -1.
     */
    int isfirst = -1;
    List<SelectMoreTaskTypeBean> listType = new ArrayList<>();

    /**
     * This changes the passed-in beans directly. Each item of listDatas whose F_Id equals one in
     * selectlistDatas gets select set to true, and the inner loop stops at the first match. Beans
     * with no match keep whatever flag they already had. With a null or empty selectlistDatas,
     * nothing is changed.
     */
    public SelectMoreTaskTypeAdapter(Context mContext, List<SelectMoreTaskTypeBean> listDatas, List<SelectMoreTaskTypeBean> selectlistDatas) {
        super(mContext, listDatas);
        this.listDatas = listDatas;
        this.selectlistDatas = selectlistDatas;
        // Pre-select items that were already chosen before
        if (listDatas!=null&& selectlistDatas!=null&&selectlistDatas.size()>0){
            for (SelectMoreTaskTypeBean bean : listDatas) {
                for (SelectMoreTaskTypeBean info : selectlistDatas) {
                    if (info.getF_Id().equals(bean.getF_Id())){
                        bean.setSelect(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_typeselect, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * Refills the single listType field on every call and returns that same object, in listDatas
     * order. A list obtained earlier therefore changes when this is called again, so copy it if it
     * must stay fixed.
     */
    public List<SelectMoreTaskTypeBean> getSelectData() {
        listType.clear();
        for (SelectMoreTaskTypeBean info : listDatas) {
            if (info.isSelect()){
                listType.add(info);
            }
        }
        return listType;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final SelectMoreTaskTypeBean bean = listDatas.get(position);

        // With i reset to 1 and n items rebound in order, i equals n on the n-th bind, and that
        // row's divider is hidden.
        if (i==listDatas.size()){
            ((ViewHolder)holder).v_type.setVisibility(View.GONE);
        }else {
            ((ViewHolder)holder).v_type.setVisibility(View.VISIBLE);
        }

        ((ViewHolder)holder).tv_type.setText(bean.getF_ItemName());

        if (bean.isSelect()){
            ((ViewHolder)holder).iv_select.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder)holder).iv_select.setVisibility(View.GONE);
        }
        i++;
        // Unlike i, isfirst is never reset.
        isfirst++;
        ((ViewHolder)holder).rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the bean's own flag, which getSelectData reads. i goes back to 1 so the
                // full rebind below counts from the first row again.
                bean.setSelect(!bean.isSelect());
                i = 1;
                notifyDataSetChanged();
            }
        });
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
