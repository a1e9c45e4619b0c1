/*
 * Applies fixed display settings to the conversation list held by the given layout: text sizes for
 * the title, subtitle and time, round avatars, and unread dots left on.
 */
package com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.helper;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

public class ConversationLayoutHelper {

    public static void customizeConversation(ConversationLayout layout) {
        // Every setting below is called on this list directly, so the layout must already hold its
        // list when this runs.
        ConversationListLayout listLayout = layout.getConversationList();
        // 设置列表项标题文本大小
        listLayout.setItemTopTextSize(16);
        // 设置列表项副标题文本大小
        listLayout.setItemBottomTextSize(12);
        // 设置列表项时间文本大小
        listLayout.setItemDateTextSize(10);
        // 设置是否显示为圆形头像
        listLayout.enableItemRoundIcon(true);
        // 设置是否禁用未读消息红点
        listLayout.disableItemUnreadDot(false);
    }
}
