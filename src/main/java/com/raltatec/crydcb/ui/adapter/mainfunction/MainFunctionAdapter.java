/*
 * Binds a RecyclerView of main-menu function tiles, each a MainFunctionBean that supplies an icon
 * resource, a name and a menu code. The adapter itself is the click listener on every item view,
 * and each view is tagged with its current position, a value a click handler can read back.
 * setIsShowNew switches a "new" badge that only a tile whose menu code equals
 * AppMenuUtils.getCodeWorkGroupNews() can show.
 */
package com.raltatec.crydcb.ui.adapter.mainfunction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.main.MainFunctionBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.AppMenuUtils;

import java.util.List;

public class MainFunctionAdapter extends BaseRecyclerAdapter {

    /**
     * Badge switch; it stays false until setIsShowNew is called.
     */
    boolean isshow = false;

    public MainFunctionAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    public void setIsShowNew(boolean isshow) {
        this.isshow = isshow;
        // Rebinds every row so visible tiles pick up the new badge state.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_mainfunction_list,parent,false);
        ViewHolder holder = new ViewHolder(view);
        // The adapter receives clicks for every row.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The tag is rewritten on each bind because holders are recycled across positions.
        holder.itemView.setTag(position);

        MainFunctionBean   bean = (MainFunctionBean) listDatas.get(position);

        ((ViewHolder)holder).iv_imag.setImageResource(bean.getImagId());
        ((ViewHolder)holder).tv_tvname.setText(bean.getFunctionName());

        // The badge shows only when the switch is on and this tile's code matches the work-group
        // news code; the else branch hides it so a recycled holder does not keep another row's
        // badge.
        if (isshow && bean.getMenuCode()== AppMenuUtils.getCodeWorkGroupNews() ){
            ((ViewHolder)holder).iv_new.setVisibility(View.VISIBLE);
        }else{
            ((ViewHolder)holder).iv_new.setVisibility(View.GONE);
        }
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_imag,iv_new;
        private TextView tv_tvname;

        public ViewHolder( View itemView) {
            super(itemView);
            iv_imag = (ImageView)itemView.findViewById(R.id.iv_imag);
            iv_new = (ImageView)itemView.findViewById(R.id.iv_new);
            tv_tvname = (TextView)itemView.findViewById(R.id.tv_tvname);
        }
    }

}
