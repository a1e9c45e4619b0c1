// Part of the backend's stand-in (stubs/server): notices and their reads (C1–C3, C8), on Store's table "notices".
// A row: msgid, userid (the receiver), msgtype ("1" topic, "2" task, "3" manuscript, "6" clue), subtype, linkid (the
// id of the topic, task, manuscript or clue), msgtitle, msgcontent, senderid, senderName, createtime, isread.
package stubserver;

import static stubserver.Store.page;
import static stubserver.Store.text;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each user's notice rows in the shared "notices" table and answers the app's notice calls
 * by name, with null for any name it does not handle. Every list read goes through of(), which
 * sorts the user's rows newest first. Single lookups go through notice(), which treats another
 * user's msgid as missing.
 */
public class Notices implements Api.Area {

    /** the websocket datatype that tells a user about a new notice for them */
    public static final String NEW_NOTICE = "1";

    private final Store store;

    Notices(Store store) {
        this.store = store;
    }

    /**
     * Adds a notice for the user, now, and tells the user's open sockets about it; other areas call this when a
     * workflow step concerns someone. Answers the new row.
     */
    public static JsonObject add(Store store, String userId, String msgtype, int subtype, String linkid, String title,
                                 String content, String senderId) {
        JsonObject n = new JsonObject();
        n.addProperty("msgid", String.valueOf(1000 + store.nextId()));
        n.addProperty("userid", userId);
        n.addProperty("msgtype", msgtype);
        n.addProperty("subtype", subtype);
        n.addProperty("linkid", linkid);
        n.addProperty("msgtitle", title);
        n.addProperty("msgcontent", content);
        JsonObject sender = store.userById(senderId == null ? "" : senderId);
        n.addProperty("senderid", senderId);
        n.addProperty("senderName", sender == null ? "" : sender.get("F_RealName").getAsString());
        n.addProperty("createtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        n.addProperty("isread", false);
        store.table("notices").add(n);
        if (store.sockets != null) {
            JsonObject about = new JsonObject();
            about.addProperty("userid", userId);
            about.addProperty("msgid", n.get("msgid").getAsString());
            store.sockets.send(userId, NEW_NOTICE, about);
        }
        return n;
    }

    @Override
    public Api.Answer call(String name, Map<String, String> p, Map<String, byte[]> files, String host) throws IOException {
        String userId = p.getOrDefault("userid", "");
        switch (name) {
            case "GetMessageList": {
                if (store.userById(userId) == null) return Api.fail("账号不存在");
                String type = p.getOrDefault("msgtype", "0");
                String sender = p.getOrDefault("senderid", "");
                String keyword = p.getOrDefault("keyword", "");
                String read = p.getOrDefault("readstate", "-1");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject n : of(userId)) {
                    if (!type.isEmpty() && !type.equals("0") && !type.equals(n.get("msgtype").getAsString())) continue;
                    if (!sender.isEmpty() && !sender.equals(text(n, "senderid"))) continue;
                    if (!keyword.isEmpty() && !text(n, "msgtitle").contains(keyword) && !text(n, "msgcontent").contains(keyword)) continue;
                    // A readstate of "0" keeps only unread rows and "1" only read ones; any other
                    // value keeps them all.
                    if (read.equals("0") && n.get("isread").getAsBoolean() || read.equals("1") && !n.get("isread").getAsBoolean()) continue;
                    out.add(n);
                }
                return Api.ok(page(out, p));
            }
            case "GetUnReadMessageInfo": {
                int unread = 0;
                for (JsonObject n : of(userId)) if (!n.get("isread").getAsBoolean()) unread++;
                JsonObject info = new JsonObject();
                info.addProperty("msgcount", unread);
                info.addProperty("newmsgflag", unread > 0);
                return Api.ok(info);
            }
            case "UpdateMessageStatus": {
                JsonObject n = notice(userId, p.get("msgid"));
                if (n == null) return Api.fail("消息不存在");
                n.addProperty("isread", true);
                return Api.ok(null);
            }
            case "DeleteMessage":
                if (notice(userId, p.get("msgid")) == null) return Api.fail("消息不存在");
                remove(userId, Arrays.asList(p.get("msgid")));
                return Api.ok(null);
            case "BatchDeleteMessage": {
                String ids = p.getOrDefault("msgids", "");
                if (ids.isEmpty()) return Api.fail("请选择需要删除的消息");
                remove(userId, Arrays.asList(ids.split(",")));
                return Api.ok(null);
            }
            case "DeleteUserMessage":
                if (store.userById(userId) == null) return Api.fail("账号不存在");
                remove(userId, null);
                return Api.ok(null);
            case "GetLatestMessage": {
                // "1" when the user has a notice newer than the one the app showed first (or any, when it showed none)
                List<JsonObject> mine = of(userId);
                JsonObject seen = notice(userId, p.getOrDefault("msgid", ""));
                // If seen sits at index 0 it is still the newest, so the answer is "0"; a msgid
                // that is unknown or belongs to another user counts as none seen.
                boolean newer = seen == null ? !mine.isEmpty() : mine.indexOf(seen) > 0;
                return Api.ok(newer ? "1" : "0");
            }
            case "GetMessageSurvey": {
                Map<String, JsonObject> byType = new LinkedHashMap<>();
                for (JsonObject n : of(userId)) {
                    String type = n.get("msgtype").getAsString();
                    JsonObject s = byType.get(type);
                    if (s == null) {
                        s = new JsonObject();
                        s.addProperty("msgtype", type);
                        s.addProperty("unreadcount", "0");
                        // Because of() sorts newest first, the first row met for a type is its
                        // newest, so fistmsg holds that row.
                        JsonObject first = n.deepCopy();
                        first.addProperty("receiver", userId);
                        first.addProperty("senderId", text(n, "senderid"));
                        s.add("fistmsg", first);
                        byType.put(type, s);
                    }
                    if (!n.get("isread").getAsBoolean()) {
                        s.addProperty("unreadcount", String.valueOf(Integer.parseInt(s.get("unreadcount").getAsString()) + 1));
                    }
                }
                return Api.ok(new ArrayList<>(byType.values()));
            }
            default:
                return null;
        }
    }

    /** The user's notices, newest first. */
    private List<JsonObject> of(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table("notices")) {
            if (userId.equals(text(e.getAsJsonObject(), "userid"))) out.add(e.getAsJsonObject());
        }
        // newest first; among equal times the one added later
        List<JsonObject> added = new ArrayList<>(out);
        out.sort((a, b) -> {
            int byTime = text(b, "createtime").compareTo(text(a, "createtime"));
            // createtime has only second precision, so notices added in the same second tie, and
            // their order in the table then puts the later one first.
            return byTime != 0 ? byTime : added.indexOf(b) - added.indexOf(a);
        });
        return out;
    }

    private JsonObject notice(String userId, String msgid) {
        JsonObject n = store.find("notices", "msgid", msgid == null ? "" : msgid);
        return n != null && userId.equals(text(n, "userid")) ? n : null;
    }

    /** Removes the user's notices with these ids (all of them for null). */
    private void remove(String userId, List<String> ids) {
        for (Iterator<JsonElement> it = store.table("notices").iterator(); it.hasNext(); ) {
            JsonObject n = it.next().getAsJsonObject();
            if (userId.equals(text(n, "userid")) && (ids == null || ids.contains(text(n, "msgid")))) it.remove();
        }
    }

    /** The page currPage (from 1) of pageSize rows. */
}
