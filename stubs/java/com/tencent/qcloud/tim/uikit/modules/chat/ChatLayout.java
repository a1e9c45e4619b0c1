// Stand-in for the Tencent IM UI kit, TUIKit (not served): a plain chat, its messages from IMService and an input to send text.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.IMService;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * initDefault builds the views: which chat is open, its messages ("sender：text", oldest first) and a text input
 * with its send button. setChatInfo opens the chat for the signed-in account and marks it read; while it is open
 * (and that account is still signed in), new messages show at once. Send refuses a blank text, as TUIKit's input does.
 */
public class ChatLayout extends LinearLayout {

    private TextView titleView;
    private ListView messageList;
    private EditText input;
    private Button send;
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ChatInfo chatInfo;
    /** the account that opened the chat: another account signing in does not read it */
    private String owner;
    private final Runnable reload = this::reload;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Only a title line, a message list and a text box with a send button are built here; TUIKit's
     * layout has a title bar with a back button and an input with voice, emoji and more.
     */
    public void initDefault() {
        if (titleView != null) {
            return;
        }
        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 24, 0, 24);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageList = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, lines);
        messageList.setAdapter(adapter);
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getContext());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        input = new EditText(getContext());
        bar.addView(input, new LayoutParams(0, height, 1));
        send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        owner = IMService.user();
        if (titleView != null && info != null) {
            String kind = info.getType() == TIMConversationType.Group ? "群聊" : "单聊";
            titleView.setText(kind + "：" + (info.getChatName() != null ? info.getChatName() : info.getId()));
            reload();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IMService.listen(reload);
    }

    @Override
    protected void onDetachedFromWindow() {
        IMService.unlisten(reload);
        super.onDetachedFromWindow();
    }

    private void reload() {
        if (chatInfo == null || adapter == null || owner == null || !owner.equals(IMService.user())) {
            return;
        }
        lines.clear();
        for (IMService.Message m : IMService.read(chatInfo)) {
            // Each message shows as plain text after the sender's account; TUIKit draws bubbles
            // with avatars on either side.
            lines.add(m.from + "：" + m.text);
        }
        adapter.notifyDataSetChanged();
        messageList.setSelection(lines.size() - 1);
    }

    private void sendText() {
        String text = input.getText().toString();
        if (chatInfo == null || TextUtils.isEmpty(text.trim())) {
            ToastUtil.toastShortMessage("不能发送空白消息");
            return;
        }
        if (owner == null || !owner.equals(IMService.user()) || !IMService.send(chatInfo, text)) {
            ToastUtil.toastShortMessage("发送失败");
            return;
        }
        input.setText("");
    }

    public void exitChat() {
        chatInfo = null;
        IMService.unlisten(reload);
        if (titleView != null) {
            titleView.setText("");
        }
    }
}
