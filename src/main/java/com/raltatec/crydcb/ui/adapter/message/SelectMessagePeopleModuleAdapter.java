/*
 * Drives a RecyclerView list of messages in which rows can be ticked for deletion, with each row's
 * selected flag stored on its MessageNewBean. The adapter keeps a typed reference to the same list
 * it hands to the base adapter. While isShowDel is 1 each row shows a checkbox that flips the
 * bean's flag through setSelectItem, and row taps are ignored; otherwise the checkbox is hidden
 * and row taps go to the onClick listener. getAllSelect reads the flags back to collect the chosen
 * beans, and the delete button passes a message id to the onDel listener.
 */
package com.raltatec.crydcb.ui.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.message.MessageNewBean;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.utils.TimeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectMessagePeopleModuleAdapter extends BaseRecyclerAdapter {


    /**
     * Same list object given to the base adapter, so changes to the beans or the list show up in
     * both.
     */
    List<MessageNewBean> listDatas;


    public onDel onDel;
    /**
     * Mode flag: only the value 1 shows the checkbox and blocks row taps; any other value hides
     * the checkbox and allows them.
     */
    public int isShowDel = 0;
    public onClick onClick;

    public SelectMessagePeopleModuleAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
        this.listDatas = listDatas;
    }

    public void setOnDel(onDel onDel) {
        this.onDel = onDel;
    }


    public void setIsShowDel(int isShowDel) {
        this.isShowDel = isShowDel;
    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Returns a new list of the selected beans in list order, holding the same bean objects, not
     * copies; it is empty when the data list is null, empty or has nothing selected.
     */
    public List<MessageNewBean> getAllSelect() {
        boolean isCheck;
        MessageNewBean datainfo1;
        List<MessageNewBean> listBeans = new ArrayList<>();
        if (listDatas != null && listDatas.size() > 0) {

            for (Iterator iterator1 = listDatas.iterator(); iterator1.hasNext(); ) {
                datainfo1 = (MessageNewBean) iterator1.next();
                isCheck = datainfo1.isSelect();
                if (isCheck) {
                    listBeans.add(datainfo1);
                }
            }
        }
        return listBeans;
    }

    /**
     * Flips the selected flag of the first bean whose message id equals id, then redraws every
     * row, even when nothing matched. id must not be null because equals is called on it, and the
     * break means a later bean with the same id is never touched.
     */
    public void setSelectItem(String id) {
        String newId, oldId;
        boolean isCheck;
        newId = id;

        for (Iterator iterator1 = listDatas.iterator(); iterator1.hasNext(); ) {
            MessageNewBean datainfo1 = (MessageNewBean) iterator1.next();
            oldId = datainfo1.getMsgid();
            if (!newId.equals(oldId))
                continue;
            isCheck = datainfo1.isSelect();
            if (isCheck) {
                datainfo1.setSelect(false);
            } else {
                datainfo1.setSelect(true);
            }


            break;
        }

        notifyDataSetChanged();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {

        // Each row is inflated from the message layout, and the adapter itself is set as the row's
        // click listener.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_selectmessage_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * 数据处理
     */
    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        final MessageNewBean bean = listDatas.get(position);

        // Picks the head icon from the message type: types 1 to 6 each have their own icon, and
        // any other type gets the fallback icon. All branches set the title the same way.
        if (bean.getMsgtype().equals("1")) {
            ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_bt_yuan);
            ((ViewHolder) holder).tvTitle.setText(bean.getMsgtitle());
        } else if (bean.getMsgtype().equals("2")) {
            ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_task_yuan);
            ((ViewHolder) holder).tvTitle.setText(bean.getMsgtitle());
        } else if (bean.getMsgtype().equals("3")) {
            // Type 3 picks its icon by subtype: 6 and 12 share one icon, 3, 4 and 5 share another,
            // and all other subtypes get a third. For example, subtype 4 gives bg_gj_yuanlv.
            if (bean.getSubtype()==12||bean.getSubtype() == 6) {
                ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_gj_yuanhong);
            }else if (bean.getSubtype()==3||bean.getSubtype() == 4||bean.getSubtype()==5) {
                ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_gj_yuanlv);
            } else {
                ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_gj_yuan);
            }
            ((ViewHolder) holder).tvTitle.setText(bean.getMsgtitle());
        } else if (bean.getMsgtype().equals("4")) {
            ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_xtxx_yuan);
            ((ViewHolder) holder).tvTitle.setText(bean.getMsgtitle());
        } else if (bean.getMsgtype().equals("5")) {
            ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_splx_yuan);
            ((ViewHolder) holder).tvTitle.setText(bean.getMsgtitle());
        } else if (bean.getMsgtype().equals("6")) {
            ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_xs_yuan);
            ((ViewHolder) holder).tvTitle.setText(bean.getMsgtitle());
        } else {
            ((ViewHolder) holder).iv_head.setImageResource(R.mipmap.bg_other_yuan);
            ((ViewHolder) holder).tvTitle.setText(bean.getMsgtitle());
        }


        // The tvWd marker is shown only while the message is unread.
        if (bean.isIsread()) {
            ((ViewHolder) holder).tvWd.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).tvWd.setVisibility(View.VISIBLE);
        }


        // With a title present, the row shows the content and the formatted creation time. With no
        // title it shows fixed placeholder text and clears the time.
        if (bean.getMsgtitle() != null) {
            ((ViewHolder) holder).tvContent.setText(bean.getMsgcontent());
            try {
                ((ViewHolder) holder).tvTime.setText(TimeUtils.getNewChatTime(TimeUtils.TimeStringT(bean.getCreatetime())));
            } catch (ParseException e) {
                // A ParseException is only printed, so the time text is left as it was.
                e.printStackTrace();
            }
        } else {
            ((ViewHolder) holder).tvContent.setText("暂无最新通知");
            ((ViewHolder) holder).tvTime.setText("");
        }
        // Every bind sets the visibility both ways, because recycled holders keep their old state.
        if (isShowDel == 1) {
            ((ViewHolder) holder).iv_del.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).iv_del.setVisibility(View.GONE);
        }

        // The checkbox image follows the bean's flag even while the checkbox is hidden, so it is
        // already correct when the mode is switched on.
        boolean isCheck = bean.isSelect();
        if (isCheck) {
            ((ViewHolder) holder).iv_del.setImageResource(R.mipmap.bg_checkbox_yes);
        } else {
            ((ViewHolder) holder).iv_del.setImageResource(R.mipmap.bg_checkbox_no);
        }

        ((ViewHolder) holder).iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setSelectItem redraws the whole list, which redraws this checkbox with the new
                // image.
                setSelectItem(bean.getMsgid());

            }
        });
        ((ViewHolder) holder).btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes this row's message id to the listener set with setOnDel.
                onDel.onDel(bean.getMsgid());
            }
        });


        ((ViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound. In checkbox mode the
                // tap is ignored.
                if (isShowDel != 1)
                    onClick.onClick(position);


            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head;
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvContent;
        private TextView tvWd;
        private ImageView iv_del;
        private Button btnDel;
        private LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvWd = itemView.findViewById(R.id.tv_wd);
            btnDel = itemView.findViewById(R.id.btnDel);
            llItem = itemView.findViewById(R.id.ll_item);
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_del = itemView.findViewById(R.id.iv_del);
        }
    }

    /**
     * Callback that receives the message id of a row whose delete button was pressed.
     */
    public interface onDel {
        public void onDel(String msgId);
    }


    /**
     * Callback that receives the position of a tapped row when checkbox mode is off.
     */
    public interface onClick {
        public void onClick(int position);
    }
}
