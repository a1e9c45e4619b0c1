package com.raltatec.crydcb.ui.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.message.MessageListBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;

import java.text.ParseException;
import java.util.List;

public class PeopleMessageListAdapter extends BaseRecyclerAdapter {

    public CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {

        void delete(String msgid);

        void isread(String msgid);
    }

    public PeopleMessageListAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_message_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);

        MessageListBean bean = (MessageListBean) listDatas.get(position);

        try {
            ((ViewHolder) holder).tvTime.setText(TimeUtils.getNewChatTime(TimeUtils.TimeStringT(bean.getCreatetime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ((ViewHolder) holder).tvTitle.setText(bean.getMsgtitle());
        ((ViewHolder) holder).tvContent.setText(bean.getMsgcontent());

        if (bean.isIsread()) {
            //已读
            ((ViewHolder) holder).tvWd.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).tvWd.setVisibility(View.VISIBLE);
        }

        ((ViewHolder) holder).btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SwipeMenuLayout) holder.itemView).quickClose();
                callBack.delete("" + bean.getMsgid());
            }
        });

        ((ViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvContent;
        private TextView tvWd;
        private TextView btnDel;
        private LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvWd = (TextView) itemView.findViewById(R.id.tv_wd);
            btnDel = (TextView) itemView.findViewById(R.id.btnDel);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
