/*
 * Shows the IM conversation list and turns a tapped conversation into a ChatInfo for ChatActivity.
 * The layout is set up with its defaults, restyled by ConversationLayoutHelper, and given a tap
 * listener; startChatActivity copies the type, id and title across, so the chat screen needs
 * nothing else from this fragment.
 */
package com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.chat.ChatActivity;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.helper.ConversationLayoutHelper;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.utils.Constants;

/**
 * 会话列表（首页"聊天"页）
 * <p>
 * Shows the IM conversation list, styled by ConversationLayoutHelper; tapping a conversation
 * opens ChatActivity with its ChatInfo (group or one-to-one).
 */
public class ConversationFragment extends Fragment {

    private ConversationLayout mConversationLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation, container, false);
        mConversationLayout = view.findViewById(R.id.conversation_layout);
        // The helper runs after initDefault, so its styling is applied to the layout once the
        // default setup is done.
        mConversationLayout.initDefault();
        ConversationLayoutHelper.customizeConversation(mConversationLayout);
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                startChatActivity(conversationInfo);
            }
        });
        return view;
    }

    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // isGroup picks the conversation type: Group for group chats and C2C for one-to-one. The
        // same id field then holds either the group id or the peer's id.
        chatInfo.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        // The conversation's title becomes the chat title that ChatActivity shows in its toolbar.
        chatInfo.setChatName(conversationInfo.getTitle());
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra(Constants.CHAT_INFO, chatInfo);
        startActivity(intent);
    }
}
