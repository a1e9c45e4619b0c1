/*
 * Binds publication record beans to rows of module_item_issuance_list, showing the target platform
 * as a readable label, the creator name, the column name and a formatted creation time. Rows are
 * created with the adapter itself as the click listener. Each row's views are looked up once in
 * the holder and reused on every bind.
 */
package com.raltatec.crydcb.ui.adapter.issuance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.issuancerecord.IssuanceRecordBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;

import java.util.List;

public class IssuanceListAdapter extends BaseRecyclerAdapter {
    public IssuanceListAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_issuance_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Each list element must be an IssuanceRecordBean. The platform code is compared as a
        // string with a null guard. When it is null or not 1, 2 or 3, tv_content is not written
        // and keeps whatever text the recycled row last showed.
        IssuanceRecordBean bean = (IssuanceRecordBean) listDatas.get(position);
        //目标平台(1-cms  2-微信   3-微博)
        if (bean.getF_TargetPlatform()!=null&&bean.getF_TargetPlatform().equals("1")){
            ((ViewHolder) holder).tv_content.setText("CMS发布平台");
        }else if (bean.getF_TargetPlatform()!=null&&bean.getF_TargetPlatform().equals("2")){
            ((ViewHolder) holder).tv_content.setText("微信平台");

        }else if (bean.getF_TargetPlatform()!=null&&bean.getF_TargetPlatform().equals("3")){
            ((ViewHolder) holder).tv_content.setText("微博平台");

        }
        ((ViewHolder) holder).tv_people.setText(bean.getF_CreatorName());
        ((ViewHolder) holder).tv_column.setText(bean.getF_QuoteColumnsName());
        ((ViewHolder) holder).tv_time.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));

    }

    /**
     * Caches the row's text views so binding does not search the layout each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_citation_colum;
        private TextView tv_column;
        private TextView tv_content;
        private TextView tv_time;
        private TextView tv_people;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_citation_colum=itemView.findViewById(R.id.tv_citation_colum);
            tv_column=itemView.findViewById(R.id.tv_column);
            tv_content=itemView.findViewById(R.id.tv_content);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_people=itemView.findViewById(R.id.tv_people);
        }
    }
}
