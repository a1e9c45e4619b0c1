// Stand-in for the Tencent IM UI kit, TUIKit (not served): a plain chat area; with no IM service it shows which chat is open.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatLayout extends LinearLayout {

    private TextView titleView;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initDefault() {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, 24, 0, 24);
            addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        if (titleView != null && info != null) {
            String kind = info.getType() == TIMConversationType.Group ? "群聊" : "单聊";
            titleView.setText(kind + "：" + (info.getChatName() != null ? info.getChatName() : info.getId()));
        }
    }

    public void exitChat() {
        chatInfo = null;
        if (titleView != null) {
            titleView.setText("");
        }
    }
}
