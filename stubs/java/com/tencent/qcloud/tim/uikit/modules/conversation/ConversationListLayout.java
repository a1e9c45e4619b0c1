// Stand-in for TUIKit (Tencent Cloud IM UI kit, not served): the conversation list, a plain list view with its item style settings.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/** No IM service feeds it, so it stays empty; the style settings are kept for its items. */
public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private OnItemClickListener onItemClickListener;

    private int itemTopTextSize;
    private int itemBottomTextSize;
    private int itemDateTextSize;
    private boolean itemRoundIcon;
    private boolean itemUnreadDotDisabled;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setItemTopTextSize(int size) {
        itemTopTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        itemBottomTextSize = size;
    }

    public void setItemDateTextSize(int size) {
        itemDateTextSize = size;
    }

    public void enableItemRoundIcon(boolean round) {
        itemRoundIcon = round;
    }

    public void disableItemUnreadDot(boolean disable) {
        itemUnreadDotDisabled = disable;
    }
}
