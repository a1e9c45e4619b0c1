/*
 * Lists room invitations with the room alias, the invitation time, and agree and cancel buttons on
 * each row. The buttons do no work here. Each tap posts an AgreeOrCancelEntity with the row
 * position and an action word to the default EventBus. A subscriber must handle the event and find
 * the invitation by that position.
 */
package com.raltatec.crydcb.ui.adapter.connectionreminder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.connectionreminder.ConnectionReminderBean;
import com.raltatec.crydcb.entity.AgreeOrCancelEntity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConnectionMinderAdapter extends BaseRecyclerAdapter {
    public ConnectionMinderAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_connection_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Every item must be a ConnectionReminderBean.
        ConnectionReminderBean bean= (ConnectionReminderBean) listDatas.get(position);
        ((ViewHolder)holder).tvRoomname.setText(bean.getRoomalias());
        ((ViewHolder)holder).tvTime.setText(TimeUtils.TimeStringT(bean.getInvitationTime()));
        ((ViewHolder) holder).ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the literal action "agree", and subscribers tell the two buttons apart by
                // this string.
                EventBus.getDefault().post(new AgreeOrCancelEntity(position,"agree"));
            }
        });
        ((ViewHolder) holder).ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the same event type with the action "cancel".
                EventBus.getDefault().post(new AgreeOrCancelEntity(position,"cancel"));
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRoomname,tvTime;
        private ImageView ivAgree,ivCancel;
        public ViewHolder(View itemView) {
            super(itemView);
            ivAgree= (ImageView) itemView.findViewById(R.id.iv_agree);
            ivCancel= (ImageView) itemView.findViewById(R.id.iv_cancel);
            tvRoomname = (TextView) itemView.findViewById(R.id.tv_roomname);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);

        }
    }

}
