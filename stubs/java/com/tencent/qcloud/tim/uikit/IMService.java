// Stand-in for the Tencent IM service behind TUIKit (not reachable here): one in-process store of conversations, messages and groups.
package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds what the IM service would: each account's conversations (one-to-one by the peer's account, group by the
 * group id) with their messages and unread counts, and the groups with their members. The account that
 * TUIKit.login (or autoLogin) signed in is the one that sends and reads. It lives as long as the process:
 * TUIKit.init starts it empty. Called on the main thread; views that show it listen for changes.
 */
public final class IMService {

    /** One text message. */
    public static final class Message {
        /**
         * Only text here; the IM service also carries images, sound, files and custom messages.
         */
        public final String from;
        public final String text;
        public final long time;

        Message(String from, String text, long time) {
            this.from = from;
            this.text = text;
            this.time = time;
        }
    }

    /** A group and the accounts in it (its owner first). */
    public static final class Group {
        public final String id;
        public final String name;
        public final List<String> members;

        Group(String id, String name, List<String> members) {
            this.id = id;
            this.name = name;
            this.members = members;
        }
    }

    private static final class Conversation {
        final String owner;
        final String id;
        final boolean group;
        String title;
        int unread;
        final List<Message> messages = new ArrayList<>();

        Conversation(String owner, String id, boolean group, String title) {
            this.owner = owner;
            this.id = id;
            this.group = group;
            this.title = title;
        }
    }

    private static final List<Conversation> conversations = new ArrayList<>();
    private static final List<Group> groups = new ArrayList<>();
    private static final List<Runnable> listeners = new ArrayList<>();
    private static String user;

    static void reset() {
        conversations.clear();
        groups.clear();
        listeners.clear();
        user = null;
    }

    static void signIn(String account) {
        user = account;
        changed();
    }

    /** The signed-in account, or null. */
    public static String user() {
        return user;
    }

    /** Calls the listener after each change (a message, a read, a group, a sign-in). */
    public static void listen(Runnable listener) {
        listeners.add(listener);
    }

    public static void unlisten(Runnable listener) {
        listeners.remove(listener);
    }

    private static void changed() {
        for (Runnable l : new ArrayList<>(listeners)) {
            l.run();
        }
    }

    private static Conversation conversation(String owner, String id, boolean group, String title) {
        for (Conversation c : conversations) {
            if (c.owner.equals(owner) && c.id.equals(id) && c.group == group) {
                return c;
            }
        }
        Conversation c = new Conversation(owner, id, group, title != null ? title : id);
        conversations.add(c);
        return c;
    }

    private static Group group(String id) {
        for (Group g : groups) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** The signed-in account's conversations that hold a message, the latest first. */
    public static List<ConversationInfo> conversations() {
        List<Conversation> mine = new ArrayList<>();
        for (Conversation c : conversations) {
            if (c.owner.equals(user) && !c.messages.isEmpty()) {
                mine.add(c);
            }
        }
        mine.sort((a, b) -> Long.compare(last(b).time, last(a).time));
        List<ConversationInfo> out = new ArrayList<>();
        for (Conversation c : mine) {
            out.add(new ConversationInfo(c.id, c.title, c.group, last(c).text, last(c).time, c.unread));
        }
        return out;
    }

    private static Message last(Conversation c) {
        return c.messages.get(c.messages.size() - 1);
    }

    /** The messages of this chat for the signed-in account, which has now read them. */
    public static List<Message> read(ChatInfo chat) {
        if (user == null) {
            return new ArrayList<>();
        }
        Conversation c = conversation(user, chat.getId(), chat.getType() == TIMConversationType.Group, chat.getChatName());
        if (c.unread > 0) {
            c.unread = 0;
            changed();
        }
        return new ArrayList<>(c.messages);
    }

    /**
     * Sends a text from the signed-in account: into its own conversation and into the peer's (or every group
     * member's), where it counts as unread. False when no one is signed in, or the group is unknown or not the
     * sender's.
     */
    public static boolean send(ChatInfo chat, String text) {
        if (user == null) {
            return false;
        }
        // The time is this device's clock; the IM service stamps messages with its own time.
        Message m = new Message(user, text, System.currentTimeMillis());
        if (chat.getType() == TIMConversationType.Group) {
            Group g = group(chat.getId());
            if (g == null || !g.members.contains(user)) {
                return false;
            }
            for (String member : g.members) {
                deliver(conversation(member, g.id, true, g.name), m, !member.equals(user));
            }
        } else {
            deliver(conversation(user, chat.getId(), false, chat.getChatName()), m, false);
            if (!chat.getId().equals(user)) {
                deliver(conversation(chat.getId(), user, false, user), m, true);
            }
        }
        changed();
        return true;
    }

    private static void deliver(Conversation c, Message m, boolean unread) {
        c.messages.add(m);
        if (unread) {
            c.unread++;
        }
    }

    /** Creates a group owned by the signed-in account with these members; answers its id, or null. */
    public static String createGroup(String name, List<String> members) {
        if (user == null) {
            return null;
        }
        Set<String> all = new LinkedHashSet<>();
        all.add(user);
        all.addAll(members);
        // The number after the prefix is a count of this store's groups, so ids repeat after
        // TUIKit.init empties it; the IM service picks its own ids.
        Group g = new Group("@TGS#" + (groups.size() + 1), name, new ArrayList<>(all));
        groups.add(g);
        changed();
        return g.id;
    }

    /** The groups that the signed-in account is a member of, in the order they were made. */
    public static List<Group> groups() {
        List<Group> out = new ArrayList<>();
        for (Group g : groups) {
            if (g.members.contains(user)) {
                out.add(g);
            }
        }
        return out;
    }

    private IMService() {
    }
}
