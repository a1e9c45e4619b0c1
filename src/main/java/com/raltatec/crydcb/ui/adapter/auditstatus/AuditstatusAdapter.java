/*
 * Draws an audit workflow as a vertical list of steps, one per WorkflowBean. The step whose id
 * equals the role id given through setAuditRoleId gets the title color, a different circle
 * background and a visible current marker. All other steps are grey with the marker hidden. The
 * connector below the last step is hidden. The role id should be set before binding, and the list
 * must be refreshed to restyle rows after a later change.
 */
package com.raltatec.crydcb.ui.adapter.auditstatus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.List;

public class AuditstatusAdapter extends BaseRecyclerAdapter {
    /**
     * If this is set to null, the null check in binding leaves every row in the grey style.
     */
    String roleid="";
    public AuditstatusAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }
    public void setAuditRoleId(String id){
        roleid=id;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_auditstatus_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Every item must be a ManuscriptdDetailsBean.WorkflowBean, since the cast is unchecked.
        ManuscriptdDetailsBean.WorkflowBean bean= (ManuscriptdDetailsBean.WorkflowBean) listDatas.get(position);
        ((ViewHolder)holder).tv_tvname.setText(bean.getName());
        //是当前角色取当前角色的
        if (roleid!=null&&bean.getId().equals(roleid)) {
            ((ViewHolder)holder).tv_tvname.setTextColor(mContext.getResources().getColor(R.color.colortitle));
            ((ViewHolder)holder).ll_circular.setBackgroundResource(R.drawable.bg_lanbianbailiyuan);
            ((ViewHolder)holder).tv_now.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder)holder).tv_tvname.setTextColor(mContext.getResources().getColor(R.color.color999999));
            ((ViewHolder)holder).ll_circular.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_huibianbailiyuan));
            ((ViewHolder)holder).tv_now.setVisibility(View.INVISIBLE);
        }
        // Positions are zero-based, so position+1 equal to the size marks the last row. For
        // example, with 4 steps only row 3 hides its line. Both branches set visibility because
        // rows are recycled.
        if ((position+1)==listDatas.size()){
            ((ViewHolder) holder).ll_line.setVisibility(View.GONE);
        }else {
            ((ViewHolder) holder).ll_line.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holds the step name, the current marker, and the circle and line containers that binding
     * restyles.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_tvname;
        private TextView tv_now;
        private View v_line;
        LinearLayout ll_circular;
        LinearLayout ll_line;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_line=itemView.findViewById(R.id.ll_line);
            ll_circular= (LinearLayout) itemView.findViewById(R.id.ll_circular);
            v_line=itemView.findViewById(R.id.v_line);
            tv_tvname = (TextView) itemView.findViewById(R.id.tv_tvname);
            tv_now = (TextView) itemView.findViewById(R.id.tv_now);
        }
    }

}
