// Stand-in for TUIKit (Tencent Cloud IM UI kit, not served): the conversation screen's view, a plain holder of the list.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConversationLayout extends FrameLayout {

    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the list up with its default (vertical) layout. */
    public void initDefault() {
        conversationList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }
}
