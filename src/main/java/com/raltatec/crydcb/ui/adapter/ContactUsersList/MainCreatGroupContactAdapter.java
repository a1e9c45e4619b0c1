/*
 * Shows selectable IM users for building a group, each row with avatar, nickname and a checkbox
 * image that reflects the bean's select flag. Tapping a row's content area toggles that user's
 * flag through setSelectItem. That method reports the new state to the CallBack and redraws the
 * list. The flag lives on the IMUsersBean objects in the list passed in, so the caller's list sees
 * every change. setCallBack must be called before the first tap.
 */
package com.raltatec.crydcb.ui.adapter.ContactUsersList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.im.IMUsersBean;
import com.raltatec.crydcb.glide.GlideApp;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.widget.circleimg.CircleImg;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.List;

public class MainCreatGroupContactAdapter extends BaseRecyclerAdapter {
    /**
     * This is a typed reference to the same list handed to the base class, so items need no cast.
     */
    List<IMUsersBean> listDatas;
    public MainCreatGroupContactAdapter(Context mContext, List<IMUsersBean> listDatas) {
        super(mContext, listDatas);
        this.listDatas=listDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_mainselectusers_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final IMUsersBean bean = listDatas.get(position);
        GlideApp.with(UIUtils.getContext()).load(bean.getHeadicon())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .fitCenter().into(((ViewHolder) holder).ivAvatar);
        ((ViewHolder) holder).tvName.setText(bean.getNick());

        // Both branches set the image because a recycled row may still show the previous user's
        // checkbox state.
        if (bean.isSelect()){
            ((ViewHolder) holder).ivSelect.setImageResource(R.drawable.bg_checkbox_yes);
        }else {
            ((ViewHolder) holder).ivSelect.setImageResource(R.drawable.bg_checkbox_no);
        }
        ((ViewHolder) holder).content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectItem(bean.getAccount());
            }
        });

    }

    /**
     * Finds the first user whose account equals id, flips its select flag and passes the new value
     * to callBack. For example, a user with select false becomes true and onSelect(user, true)
     * fires. If no account matches, nothing changes, but the list is still redrawn. id must be
     * non-null because equals is called on it.
     */
    public void setSelectItem(String id){
        for (IMUsersBean datainfo1 : listDatas) {
            String newId=id;
            String oldId=datainfo1.getAccount();
            if (newId.equals(oldId)){
                boolean isCheck1 = datainfo1.isSelect();
                if (isCheck1) {
                    datainfo1.setSelect(false);
                    callBack.onSelect(datainfo1,false);
                } else {
                    datainfo1.setSelect(true);
                    callBack.onSelect(datainfo1,true);
                }
                break;
            }
        }
        // Redraws every row so the checkbox image catches up with the flipped flag.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout content;
        private CircleImg ivAvatar;
        private TextView tvName;
        private ImageView ivSelect;
        public ViewHolder(View itemView) {
            super(itemView);
            content = (RelativeLayout) itemView.findViewById(R.id.content);
            ivAvatar = (CircleImg) itemView.findViewById(R.id.ivAvatar);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack callBack;
    /**
     * onSelect receives the toggled bean together with its new selected state.
     */
    public interface CallBack {
        void onSelect(IMUsersBean bean,boolean b);
    }

}
