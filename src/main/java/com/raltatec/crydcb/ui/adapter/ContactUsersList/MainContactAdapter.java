/*
 * Shows a list of IM users as rows with a round avatar loaded through Glide and the user's
 * nickname. The base adapter creates rows through onCreateViewHolder_new and fills them through
 * onBindViewHolder_new. Each row view gets this adapter as its click listener and carries its list
 * position as a tag. A CallBack with delete and isread hooks can be set through setCallBack.
 */
package com.raltatec.crydcb.ui.adapter.ContactUsersList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.im.IMUsersBean;
import com.raltatec.crydcb.glide.GlideApp;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.widget.circleimg.CircleImg;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.List;

public class MainContactAdapter extends BaseRecyclerAdapter {
    /**
     * The list is untyped, and every item must be an IMUsersBean because binding casts it without
     * a check.
     */
    public MainContactAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_mainusers_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // The position is stored on the same view that has the adapter as click listener. It is
        // rewritten on each bind because rows are recycled for other positions.
        holder.itemView.setTag(position);
        final IMUsersBean bean = (IMUsersBean) listDatas.get(position);
        // The placeholder shows while the avatar loads, and the error image replaces it if the
        // load fails. The request is tied to the context from UIUtils rather than mContext.
        GlideApp.with(UIUtils.getContext()).load(bean.getHeadicon())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .fitCenter().into(((ViewHolder) holder).ivAvatar);
        ((ViewHolder) holder).tvName.setText(bean.getNick());
    }


    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout content;
        private CircleImg ivAvatar;
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            content = (RelativeLayout) itemView.findViewById(R.id.content);
            ivAvatar = (CircleImg) itemView.findViewById(R.id.ivAvatar);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack callBack;

    public interface CallBack {
        void delete(String id);

        void isread(String id);
    }

}
