/*
 * Shows a list of NextStepAuditorsBean people as rows with a name, an optional department in
 * parentheses, a check mark and a divider, and lets the user toggle each person's selection.
 * Selection lives on the beans themselves. Tapping a row flips the bean's flag and rebinds every
 * row, and getSelectData later reads the same beans to build a comma-separated id string. The
 * counter i links binding order to the divider, so it is set back to 1 before each full rebind.
 */
package com.raltatec.crydcb.ui.adapter.selectpeople;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SelectPeopleAdapter extends BaseRecyclerAdapter {

    List<NextStepAuditorsBean> listDatas;
    String ids;
    // Running bind counter; the divider is hidden when it reaches the last item
    int i=1;

    public SelectPeopleAdapter(Context mContext, List<NextStepAuditorsBean> listDatas) {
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
     * Joins the F_Id of every selected bean with commas and drops the trailing comma. With a and c
     * selected out of a, b, c, the loop builds "a,c," and the result is "a,c". With nothing
     * selected the string stays empty and is returned unchanged.
     */
    public String getSelectData() {
        ids = "";
        for (NextStepAuditorsBean info : listDatas) {
            if (info.isSelect()){
                ids = ids+info.getF_Id()+",";
            }
        }
        if ((ids).length()>0){
            return ids.substring(0,ids.length()-1);

        }
        return ids;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, int position) {

        holder.itemView.setTag(position);
        final NextStepAuditorsBean bean = listDatas.get(position);

        ((ViewHolder)holder).iv_select.setVisibility(View.VISIBLE);
        // This compares the bind count, not the position, with the list size. For three items
        // bound in order, i runs 1, 2, 3, and only the third bind hides the divider.
        if (i==listDatas.size()){
            ((ViewHolder)holder).v_type.setVisibility(View.GONE);
        }else {
            ((ViewHolder)holder).v_type.setVisibility(View.VISIBLE);
        }

        // The department is appended in parentheses only when it is non-null and non-empty, so
        // name N with department D shows "N(D)".
        if (bean.getF_DepartmentName()!=null&&bean.getF_DepartmentName().length()>0){
            ((ViewHolder)holder).tv_type.setText(bean.getF_RealName()+"("+bean.getF_DepartmentName()+")");
        }else {
            ((ViewHolder)holder).tv_type.setText(bean.getF_RealName());
        }

        if (bean.isSelect()){
            ((ViewHolder)holder).iv_select.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder)holder).iv_select.setVisibility(View.GONE);
        }
        i++;
        ((ViewHolder)holder).rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting i before notifyDataSetChanged makes the rebind of all rows count from
                // 1 again, so the last row is again found by count.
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
