/*
 * Lists operation log entries of a manuscript, one per OperateLogBean. Each row shows the step
 * name, the operator name and the operation time formatted by TimeUtils.TimeStringT. A null step
 * or operator name is shown as empty text. The connecting line is hidden on the last entry so the
 * trail ends there.
 */
package com.raltatec.crydcb.ui.adapter.auditstatus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;

import java.util.List;

public class MsgAuditstatusAdapter extends BaseRecyclerAdapter {
    String roleid="";
    public MsgAuditstatusAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }
    public void setAuditRoleId(String id){
        roleid=id;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_msgauditstatus_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Every item must be a ManuscriptdDetailsBean.OperateLogBean. The null checks keep setText
        // from receiving null.
        ManuscriptdDetailsBean.OperateLogBean bean= (ManuscriptdDetailsBean.OperateLogBean) listDatas.get(position);
        ((ViewHolder)holder).tvStep.setText(bean.getOperatename()==null?"":bean.getOperatename());
        ((ViewHolder)holder).tvName.setText(bean.getOperatorname()==null?"":bean.getOperatorname());
        ((ViewHolder)holder).tvTime.setText(TimeUtils.TimeStringT(bean.getOperatetime()));
        // With 3 entries, only position 2 satisfies position+1==3 and hides vLine. The else branch
        // restores the line on recycled rows.
        if ((position+1)==listDatas.size()){
            ((ViewHolder) holder).vLine.setVisibility(View.GONE);
        }else {
            ((ViewHolder) holder).vLine.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Caches the four views that each bind writes to.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvStep;
        private View vLine;
        private TextView tvName;
        private TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvStep = (TextView) itemView.findViewById(R.id.tv_step);
            vLine=itemView.findViewById(R.id.v_line);
            tvName= (TextView) itemView.findViewById(R.id.tv_name);
            tvTime= (TextView) itemView.findViewById(R.id.tv_time);

        }
    }

}
