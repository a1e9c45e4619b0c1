// Stand-in for the Tencent IM UI kit, TUIKit (not served): one entry of the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {

    private final String id;
    private final String title;
    private final boolean group;
    private final String lastMessage;
    private final long lastMessageTime;
    private final int unRead;

    public ConversationInfo(String id, String title, boolean group, String lastMessage, long lastMessageTime, int unRead) {
        this.id = id;
        this.title = title;
        this.group = group;
        this.lastMessage = lastMessage;
        this.lastMessageTime = lastMessageTime;
        this.unRead = unRead;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    /** The text of the latest message. */
    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public int getUnRead() {
        return unRead;
    }
}
