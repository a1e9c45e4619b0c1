/*
 * Opens one chat from the ChatInfo in the Intent. initToolbar reads the extra and sets the title,
 * and initData relies on that field: when it is missing the screen closes before the chat layout
 * is touched. onDestroy leaves the chat only when the layout was set up. There is no presenter, so
 * the load callbacks do nothing.
 */
package com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.chat;

import android.os.Bundle;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.utils.Constants;

/**
 * 聊天界面
 * <p>
 * Opened with the "chatInfo" extra (a ChatInfo: one-to-one from the contact list, or a group);
 * the TUIKit chat layout shows and sends the messages, the title shows the chat's name.
 */
public class ChatActivity extends BaseActivity {

    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra(Constants.CHAT_INFO);
        // A missing extra gives an empty title instead of a null dereference; initData then closes
        // the screen.
        setShowTitle(true, mChatInfo != null ? mChatInfo.getChatName() : "", false, "");
    }

    @Override
    protected void initData() {
        // Without a ChatInfo the layout is never looked up, so mChatLayout stays null and
        // onDestroy skips exitChat.
        if (mChatInfo == null) {
            finish();
            return;
        }
        mChatLayout = findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
    }

    @Override
    protected void onDestroy() {
        if (mChatLayout != null) {
            // The chat is left before super.onDestroy, while the activity is still alive.
            mChatLayout.exitChat();
        }
        super.onDestroy();
    }

    @Override
    public void loadStart(Object object, int flag) {
    }

    @Override
    public void loadFail(Object object, int flag) {
    }

    @Override
    public void loadSuccess(Object object, int flag) {
    }

    @Override
    public void loadEmpty(Object object, int flag) {
    }
}
