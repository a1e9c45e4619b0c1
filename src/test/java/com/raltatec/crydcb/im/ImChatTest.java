/*
 * Tests the Notice tab's messaging against a server that AppDriver starts before each test and
 * stops after. Each test logs in, walks the IM screens by finding rows through their visible text,
 * and checks both what the screens show and what IMService holds afterwards. A row is compared as
 * the string texts builds, its visible text views joined by "|", so expected values take the shape
 * sender|unread|message|time. Chat and group screens are started from the intent a tap queued, or
 * straight from a built ChatInfo.
 */
package com.raltatec.crydcb.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.chat.ChatActivity;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.contact.GroupListActivity;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.conversation.ConversationFragment;
import com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.menu.MainCreatGroupChatActivity;
import com.raltatec.crydcb.ui.fragment.main.IndexFragment;
import com.raltatec.crydcb.ui.fragment.main.contactlist.MainContactFragment;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.IMService;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Notice tab's IM jobs: D1 conversations, D2 contacts and one-to-one chat, D3 my groups, D4 create a group. */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {

    /**
     * JUnit creates a new instance for every test, so each test gets its own driver and server.
     */
    private final AppDriver app = new AppDriver();
    private Activity main;

    @Before
    public void setUp() throws Exception {
        app.startServer();
        AppDriver.grantPermissions();
        // main is the activity logIn returns; subTab and conversations find their fragments
        // through it.
        main = app.logIn("reporter", "123456");
        AppDriver.settle(500);
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /** The sub-tab of the Notice tab at this index (1 Chat, 2 Contacts), shown. */
    private static <T extends Fragment> T subTab(Activity main, int index, Class<T> cls) throws Exception {
        // Only the IndexFragment's own pager is switched, and the sub-tab is then looked up among
        // that fragment's child fragments, not the activity's.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof IndexFragment)) continue;
            ((ViewPager) f.getView().findViewById(R.id.view_pager)).setCurrentItem(index);
            AppDriver.settle(300);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return cls.cast(c);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The texts of each row (its text views joined by "|") under the list. */
    private static List<String> rows(ViewGroup list) {
        // One string for each current child view, so only rows the list has created are included.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)));
        return out;
    }

    private static String texts(View v) {
        // Hidden or gone text views count as empty, so a row with title, hidden badge and message
        // reads "title|message".
        if (v instanceof TextView) return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = texts(((ViewGroup) v).getChildAt(i));
            // Empty parts are skipped and a separator goes only between kept parts, so no "||" or
            // leading "|" appears.
            if (!t.isEmpty()) b.append(b.length() > 0 ? "|" : "").append(t);
        }
        return b.toString();
    }

    /** Taps the list's row that shows this text, as a user would. */
    private static void tapRow(ViewGroup list, String text) throws Exception {
        View row = row(list, text);
        // AbsListView reports taps through its item-click listener, which a plain click on the row
        // view does not fire, so performItemClick is called with the row's adapter position.
        if (list instanceof android.widget.AbsListView) {
            android.widget.AbsListView l = (android.widget.AbsListView) list;
            l.performItemClick(row, l.getPositionForView(row), 0);
        } else {
            AppDriver.tap(row);
        }
    }

    private static View row(ViewGroup list, String text) throws Exception {
        // Waits up to 10000 ms for a matching row and then searches again; if none matches, the
        // error lists the rows it saw.
        AppDriver.waitFor(() -> rows(list).stream().anyMatch(r -> r.contains(text)), 10000);
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not in " + rows(list));
    }

    private static ChatActivity chat(TIMConversationType type, String id, String name) {
        // Builds the ChatInfo that the chat screen reads from its "chatInfo" extra, so a chat
        // opens without going through the contact list.
        ChatInfo info = new ChatInfo();
        info.setType(type);
        info.setId(id);
        info.setChatName(name);
        return AppDriver.start(ChatActivity.class, new Intent().putExtra("chatInfo", info));
    }

    private static ChatActivity followChat() {
        // The assert fails when the preceding tap queued no ChatActivity start.
        Intent next = AppDriver.nextStarted(ChatActivity.class);
        assertNotNull("no chat opened", next);
        return AppDriver.start(ChatActivity.class, next);
    }

    private static ListView messages(Activity chat) {
        // The first ListView found depth first under chat_layout is taken as the message list.
        return findView(chat.findViewById(R.id.chat_layout), ListView.class);
    }

    private static void send(Activity chat, String text) throws Exception {
        View layout = chat.findViewById(R.id.chat_layout);
        // The first EditText and first Button under the layout serve as input and send button; the
        // 100 ms settle lets the sent row appear.
        findView(layout, EditText.class).setText(text);
        AppDriver.tap(findView(layout, android.widget.Button.class));
        AppDriver.settle(100);
    }

    private static <V extends View> V findView(View v, Class<V> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V found = findView(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    private ViewGroup conversations(Activity main) throws Exception {
        return subTab(main, 1, ConversationFragment.class).getView().findViewById(R.id.conversation_layout);
    }

    @Test
    public void contactListOpensAOneToOneChatThatSends() throws Exception {
        ViewGroup users = subTab(main, 2, MainContactFragment.class).getView().findViewById(R.id.rv_users);
        tapRow(users, "李编辑");
        assertEquals(Arrays.asList("李编辑"), rows(users)); // the other enabled users, not oneself

        ChatActivity chat = followChat();
        send(chat, "你好");
        assertEquals(Arrays.asList("reporter：你好"), rows(messages(chat)));
        // Times in the form "|hh:mm" are cut out, so the conversation row reduces to name|last
        // message whatever the clock reads.
        assertEquals("李编辑|你好", texts(findView(conversations(main), android.support.v7.widget.RecyclerView.class)).replaceAll("\\|\\d\\d:\\d\\d", ""));
    }

    @Test
    public void messageCrossesToTheOtherAccountsConversationList() throws Exception {
        // Sent as reporter in a C2C chat with id "editor", opened directly, before the other
        // account logs in.
        send(chat(TIMConversationType.C2C, "editor", "李编辑"), "稿子已交");

        Activity editorMain = app.logIn("editor", "654321");
        AppDriver.settle(500);
        ViewGroup list = findView(conversations(editorMain), android.support.v7.widget.RecyclerView.class);
        View row = row(list, "稿子已交");
        // Expected shape: sender, unread count 1, last message, time; the row's own text is the
        // failure message.
        assertTrue(texts(row), texts(row).matches("reporter\\|1\\|稿子已交\\|\\d\\d:\\d\\d"));
        AppDriver.tap(row);

        ChatActivity chat = followChat();
        assertEquals(Arrays.asList("reporter：稿子已交"), rows(messages(chat)));
        // The list is searched again after the settle, because it may have rebound its rows once
        // the chat was read.
        AppDriver.settle(100);
        assertTrue(texts(row(list, "稿子已交")).startsWith("reporter|稿子已交")); // read: no unread count
    }

    @Test
    public void groupListOpensAGroupChatThatReachesEveryMember() throws Exception {
        // The group is created straight through IMService with one listed member, so this test
        // covers finding and using a group, not creating it.
        IMService.createGroup("编辑部", Arrays.asList("editor"));
        subTab(main, 2, MainContactFragment.class).getView().findViewById(R.id.rl_mygroup).performClick();
        // The click only queues the intent; the test starts GroupListActivity from it itself.
        Intent groups = AppDriver.nextStarted(GroupListActivity.class);
        GroupListActivity list = AppDriver.start(GroupListActivity.class, groups);
        AppDriver.settle(100);
        tapRow(list.findViewById(R.id.lv_group), "编辑部");

        ChatActivity chat = followChat();
        send(chat, "三点开会");
        assertEquals(Arrays.asList("reporter：三点开会"), rows(messages(chat)));
        // Logging in as the group member then makes IMService's first conversation the group, with
        // one unread message and the sent text.
        app.logIn("editor", "654321");
        AppDriver.settle(500);
        assertEquals("编辑部", IMService.conversations().get(0).getTitle());
        assertEquals(1, IMService.conversations().get(0).getUnRead());
        assertEquals("三点开会", IMService.conversations().get(0).getLastMessage());
    }

    @Test
    public void groupIsCreatedFromTheGroupListsTitleBar() throws Exception {
        GroupListActivity list = AppDriver.start(GroupListActivity.class, new Intent());
        AppDriver.tap(list.findViewById(R.id.tv_right));
        MainCreatGroupChatActivity create = AppDriver.start(MainCreatGroupChatActivity.class,
                AppDriver.nextStarted(MainCreatGroupChatActivity.class));
        View editor = row(create.findViewById(R.id.rv_users), "李编辑");
        // Tapping the row's content view selects that user; the create screen's tv_right then
        // confirms.
        AppDriver.tap(editor.findViewById(R.id.content));
        AppDriver.tap(create.findViewById(R.id.tv_right));
        AppDriver.settle(200);

        assertEquals("李编辑", followChat().<TextView>findViewById(R.id.tv_title).getText().toString());
        assertEquals(1, IMService.groups().size());
        // The creator comes first in the member list, followed by the picked user.
        assertEquals(Arrays.asList("reporter", "editor"), IMService.groups().get(0).members);
        list = AppDriver.start(GroupListActivity.class, new Intent());
        AppDriver.settle(100);
        assertEquals(Arrays.asList("李编辑"), rows(list.findViewById(R.id.lv_group)));
    }

    @Test
    public void blankMessageAndMemberlessGroupAreRefused() throws Exception {
        ChatActivity chat = chat(TIMConversationType.C2C, "editor", "李编辑");
        // Whitespace-only text is refused: a toast, no message row and no conversation in
        // IMService.
        send(chat, "  ");
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, messages(chat).getCount());
        assertTrue(IMService.conversations().isEmpty());

        MainCreatGroupChatActivity create = AppDriver.start(MainCreatGroupChatActivity.class, new Intent());
        AppDriver.settle(300);
        // Confirming with nobody picked shows a toast and leaves IMService without groups.
        AppDriver.tap(create.findViewById(R.id.tv_right));
        AppDriver.settle(100);
        assertEquals("请选择群成员", ShadowToast.getTextOfLatestToast());
        assertTrue(IMService.groups().isEmpty());
    }
}
