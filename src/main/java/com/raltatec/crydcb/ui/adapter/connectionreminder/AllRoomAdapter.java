/*
 * Lists rooms, one row per AllRoomNewBean, showing the room alias, the creation time and the value
 * from getMembers. Rows get this adapter as click listener and carry their position as tag.
 */
package com.raltatec.crydcb.ui.adapter.connectionreminder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.creatroom.AllRoomNewBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;

import java.util.List;

public class AllRoomAdapter extends BaseRecyclerAdapter {
    public AllRoomAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_allroom_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Items must be AllRoomNewBean objects whose room info is non-null, because getRoomInfo is
        // dereferenced twice. The creation time is passed through TimeUtils.TimeStringT before
        // display.
        AllRoomNewBean bean = (AllRoomNewBean) listDatas.get(position);
        ((ViewHolder) holder).tvRoomnum.setText(bean.getMembers());
        ((ViewHolder) holder).tvRoomname.setText(bean.getRoomInfo().getF_RoomAlias());
        ((ViewHolder) holder).tvTime.setText(TimeUtils.TimeStringT(bean.getRoomInfo().getF_CreatorTime()));
    }

    /**
     * All three text views are rewritten on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRoomname,tvTime,tvRoomnum;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRoomname = (TextView) itemView.findViewById(R.id.tv_roomname);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvRoomnum = (TextView) itemView.findViewById(R.id.tv_roomnum);

        }
    }
}
