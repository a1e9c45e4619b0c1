package com.raltatec.crydcb.ui.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.message.MessageSurveyBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.text.ParseException;
import java.util.List;

public class SelectMessageModuleAdapter extends BaseRecyclerAdapter {

    public SelectMessageModuleAdapter(Context mContext, List mData) {
        super(mContext, mData);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_selectmessage_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);

        MessageSurveyBean bean = (MessageSurveyBean) listDatas.get(position);

        if (bean.getMsgtype().equals("1")) {
            //选题

            ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_bt_yuan);
            ((ViewHolder) holder).tvTitle.setText(UIUtils.getString(R.string.topic));

        } else if (bean.getMsgtype().equals("2")) {
            //任务
            ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_task_yuan);
            ((ViewHolder) holder).tvTitle.setText(UIUtils.getString(R.string.task));


        } else if (bean.getMsgtype().equals("3")) {
            //稿件
            ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_gj_yuan);
            ((ViewHolder) holder).tvTitle.setText(UIUtils.getString(R.string.manuscript));

        } else if (bean.getMsgtype().equals("4")) {
            //系统消息
            ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_xtxx_yuan);
            ((ViewHolder) holder).tvTitle.setText(UIUtils.getString(R.string.system_message));


        } else if (bean.getMsgtype().equals("5")) {
            //视频连线
            ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_splx_yuan);
            ((ViewHolder) holder).tvTitle.setText(UIUtils.getString(R.string.video_message));
        } else if (bean.getMsgtype().equals("6")) {
            //线索
            ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_xs_yuan);
            ((ViewHolder) holder).tvTitle.setText(UIUtils.getString(R.string.clues));
        } else {
            //其他
            ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_other_yuan);
            ((ViewHolder) holder).tvTitle.setText(UIUtils.getString(R.string.other));

        }

        if (bean.getUnreadcount().equals("0")) {
            ((ViewHolder) holder).tvWd.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).tvWd.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvWd.setText(bean.getUnreadcount());
        }

        if (bean.getFistmsg() != null){
            ((ViewHolder) holder).tvContent.setText(bean.getFistmsg().getMsgtitle());
            try {
                ((ViewHolder) holder).tvTime.setText(TimeUtils.getNewChatTime(TimeUtils.TimeStringT(bean.getFistmsg().getCreatetime())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            ((ViewHolder) holder).tvContent.setText("暂无最新通知");
            ((ViewHolder) holder).tvTime.setText("");
        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvContent;
        private TextView tvWd;
        private LinearLayout llItem;
        private ImageView iv_head;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvWd = (TextView) itemView.findViewById(R.id.tv_wd);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
        }
    }
}
