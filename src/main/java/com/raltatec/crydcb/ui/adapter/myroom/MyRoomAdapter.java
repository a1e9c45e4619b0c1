/*
 * Shows the user's rooms in rows that can be swiped open. Each row shows the room alias and its
 * creation time. Rather than calling listeners, the delete button and the row tap each post an
 * EventBus event carrying that room's fields for a subscriber to handle.
 */
package com.raltatec.crydcb.ui.adapter.myroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.creatroom.AllRoomBean;
import com.raltatec.crydcb.entity.DelMyRoomEntity;
import com.raltatec.crydcb.entity.GoMyRoomEntity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyRoomAdapter extends BaseRecyclerAdapter {
    public MyRoomAdapter(Context mContext, List listDatas) {
        // The list is held only by the base adapter, and each element is cast to AllRoomBean when
        // its row is bound.
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Each row is inflated from the room layout, and the adapter itself is set as the row's
        // click listener.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_my_room_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * 数据处理
     */
    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);


        // A list element that is not an AllRoomBean makes this cast throw ClassCastException.
        final AllRoomBean bean = (AllRoomBean) listDatas.get(position);

        ((ViewHolder) holder).tvRoomname.setText(bean.getF_RoomAlias());
        ((ViewHolder) holder).tvTime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));

       ((ViewHolder) holder).btnDel.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               ((SwipeMenuLayout) holder.itemView).quickClose();
               // The swipe menu is closed before the event is posted, so the row is not left open.
               // The cast requires the row's root view to be a SwipeMenuLayout. The event carries
               // the room name and alias.
               EventBus.getDefault().post(new DelMyRoomEntity(bean.getF_RoomName(), bean.getF_RoomAlias()));
           }
       });

        ((ViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row posts the room name and room token for whoever handles opening
                // the room.
                EventBus.getDefault().post(new GoMyRoomEntity(bean.getF_RoomName(),bean.getF_RoomToken()));

            }
        });


    }


    /**
     * Holds the alias, time, delete button and row container found in the room layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRoomname;
        private TextView tvTime;
        private TextView btnDel;
        private LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRoomname = itemView.findViewById(R.id.tv_roomname);
            tvTime = itemView.findViewById(R.id.tv_time);
            btnDel = itemView.findViewById(R.id.btnDel);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }
}
