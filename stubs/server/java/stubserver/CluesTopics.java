// Part of the backend's stand-in (stubs/server): news clues and news topics (E1–E5, F1–F5), on Store, and the user
// and organisation lists that their pickers (and the task assignee picker) read.
// Tables: "clues" (F_Status 0 created, 1 adopted, 2 not adopted or deleted: the recycle bin) and "topics" (Status 0
// reported, 1 selected, 2 task assigned, 3 task stopped, 4 task done, 5 returned; F_DeleteMark: the recycle bin).
// A row keeps its attachments (F_Url as uploaded, "files/..."), notified users and, for topics, its notes.
package stubserver;

import static stubserver.Store.text;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class CluesTopics implements Api.Area {

    private final Store store;

    CluesTopics(Store store) {
        this.store = store;
        // the detail screens' action rights: menu entries under "news clues" (1023) and "news topics" (1002)
        for (JsonElement m : store.table("cluesTopicsMenus")) store.menus().add(m);
    }

    @Override
    public Api.Answer call(String name, Map<String, String> p, Map<String, byte[]> files, String host) throws IOException {
        switch (name) {
            case "GetClueByPage": {
                String userid = p.getOrDefault("userid", ""), status = p.getOrDefault("status", ""), key = p.getOrDefault("keyword", "");
                return Api.ok(page(store.table("clues"), p, c -> (userid.isEmpty() || userid.equals(text(c, "F_CreatorUserId")))
                        && (status.isEmpty() || status.equals(text(c, "F_Status"))) && text(c, "F_FullName").contains(key), "F_CreatorTime"));
            }
            case "GetClueDetails": {
                JsonObject c = store.find("clues", "F_Id", p.getOrDefault("clueId", ""));
                if (c == null) return Api.fail("线索不存在");
                JsonObject out = new JsonObject();
                out.add("clue", shown(c));
                out.add("attachments", attachments(c, host));
                return Api.ok(out);
            }
            case "EditClue": {
                JsonObject o = new JsonParser().parse(p.getOrDefault("obj", "{}")).getAsJsonObject();
                JsonObject u = store.userById(text(o, "userid"));
                if (u == null) return Api.fail("账号不存在");
                if (text(o, "title").trim().isEmpty()) return Api.fail("标题不能为空");
                JsonObject c;
                if (o.has("clueid")) {
                    c = store.find("clues", "F_Id", text(o, "clueid"));
                    if (c == null) return Api.fail("线索不存在");
                } else {
                    c = newRow("clues", u, "F_Status");
                    c.addProperty("F_SourceType", "4"); // app 爆料 unless a type is picked
                    c.addProperty("F_Type", 0);
                }
                c.addProperty("F_Status", 0); // an edit submits the clue again
                c.addProperty("F_DeleteMark", false);
                c.addProperty("F_FullName", text(o, "title"));
                c.addProperty("F_DetailInfo", text(o, "details"));
                if (o.has("sourceType")) c.addProperty("F_SourceType", text(o, "sourceType"));
                c.addProperty("F_Source", o.has("source") ? text(o, "source") : null);
                c.addProperty("F_Address", text(o, "address"));
                c.addProperty("F_Coordinate", text(o, "coordinate"));
                c.add("attachments", keep(o, text(c, "F_Id"), "F_ClueId"));
                return Api.ok(null);
            }
            case "AdoptClue":
            case "AbandonClue":
            case "DeleteClue": {
                JsonObject c = store.find("clues", "F_Id", p.getOrDefault("clueId", ""));
                JsonObject u = store.userById(p.getOrDefault("userid", ""));
                if (c == null) return Api.fail("线索不存在");
                if (u == null) return Api.fail("账号不存在");
                if (name.equals("DeleteClue") && c.get("F_Status").getAsInt() == 2) {
                    store.table("clues").remove(c); // deleted from the recycle bin: gone
                } else if (name.equals("AdoptClue")) {
                    c.addProperty("F_Status", 1);
                    c.addProperty("F_AdoptUserId", text(u, "F_Id"));
                    c.addProperty("F_AdoptTime", now());
                    c.addProperty("notifiedusers", p.getOrDefault("notifiedusers", ""));
                } else {
                    c.addProperty("F_Status", 2);
                    c.addProperty("F_DeleteMark", name.equals("DeleteClue"));
                }
                if (!name.equals("DeleteClue")) { // the reporter of the clue hears whether it was adopted
                    Notices.add(store, text(c, "F_CreatorUserId"), "6", name.equals("AdoptClue") ? 1 : 2, text(c, "F_Id"),
                            "线索通知", (name.equals("AdoptClue") ? "线索已采用：" : "线索未采用：") + text(c, "F_FullName"), text(u, "F_Id"));
                }
                return Api.ok(null);
            }
            case "GetReportTitleByPage": {
                String status = p.getOrDefault("status", ""), deleted = p.getOrDefault("deletemark", "0"), title = p.getOrDefault("title", "");
                return Api.ok(page(store.table("topics"), p, t -> deleted.equals(mark(t))
                        && ("-1".equals(status) || ("1".equals(status) ? inSelection(t) : status.equals(text(t, "Status"))))
                        && text(t, "F_FullName").contains(title), "F_CreatorTime"));
            }
            case "GetReportTitleByUser": {
                String userid = p.getOrDefault("userid", ""), deleted = p.getOrDefault("deletemark", "0");
                return Api.ok(page(store.table("topics"), p, t -> userid.equals(text(t, "F_CreatorUserId")) && deleted.equals(mark(t)), "F_CreatorTime"));
            }
            case "GetReportDetails": {
                JsonObject t = store.find("topics", "F_Id", p.getOrDefault("reportId", ""));
                if (t == null) return Api.fail("选题不存在");
                JsonObject out = new JsonObject();
                out.add("reportTitle", shown(t));
                out.add("attachments", attachments(t, host));
                out.add("notes", t.has("notes") ? t.get("notes") : new JsonArray());
                return Api.ok(out);
            }
            case "EditReportTitle": {
                JsonObject o = new JsonParser().parse(p.getOrDefault("obj", "{}")).getAsJsonObject();
                JsonObject u = store.userById(text(o, "userid"));
                if (u == null) return Api.fail("账号不存在");
                if (text(o, "title").trim().isEmpty()) return Api.fail("标题不能为空");
                JsonObject t;
                if (o.has("reportid")) {
                    t = store.find("topics", "F_Id", text(o, "reportid"));
                    if (t == null) return Api.fail("选题不存在");
                    if (t.get("Status").getAsInt() == 5) t.addProperty("Status", 0); // a returned topic is reported again
                    t.addProperty("F_LastModifyUserId", text(u, "F_Id"));
                    t.addProperty("F_LastModifyTime", now());
                } else {
                    t = newRow("topics", u, "Status");
                    t.addProperty("notifiedusers", text(o, "notifiedusers"));
                }
                t.addProperty("F_FullName", text(o, "title"));
                t.addProperty("F_DetailInfo", text(o, "details"));
                t.addProperty("F_SpecialDescription", o.has("description") ? text(o, "description") : null);
                t.add("attachments", keep(o, text(t, "F_Id"), "F_ReportTitleId"));
                return Api.ok(null);
            }
            case "DeleteReportTitle":
            case "RecoverReportTitle":
            case "ReturnReportTitle":
            case "SubmitReportTitle":
            case "AddReportTitleNotes": {
                JsonObject t = store.find("topics", "F_Id", p.getOrDefault("reportid", ""));
                JsonObject u = store.userById(p.getOrDefault("userid", ""));
                if (t == null) return Api.fail("选题不存在");
                if (u == null) return Api.fail("账号不存在");
                if (name.equals("DeleteReportTitle") && t.get("F_DeleteMark").getAsBoolean()) {
                    store.table("topics").remove(t); // deleted from the recycle bin: gone
                } else if (name.equals("DeleteReportTitle") || name.equals("RecoverReportTitle")) {
                    boolean delete = name.equals("DeleteReportTitle");
                    t.addProperty("F_DeleteMark", delete);
                    t.addProperty("F_DeleteUserId", delete ? text(u, "F_Id") : null);
                    t.addProperty("F_DeleteTime", delete ? now() : null);
                } else if (name.equals("SubmitReportTitle")) {
                    if (t.get("Status").getAsInt() != 0) return Api.fail("选题不是待选状态");
                    t.addProperty("Status", 1);
                    t.addProperty("F_SelectorUserId", text(u, "F_Id"));
                    t.addProperty("F_SelectorTime", now());
                } else {
                    if (name.equals("ReturnReportTitle")) t.addProperty("Status", 5);
                    String notes = p.getOrDefault("notes", "");
                    if (!notes.isEmpty() || name.equals("ReturnReportTitle")) addNote(t, u, notes);
                }
                if (name.equals("SubmitReportTitle") || name.equals("ReturnReportTitle")) { // the reporter of the topic hears of it
                    boolean selected = name.equals("SubmitReportTitle");
                    Notices.add(store, text(t, "F_CreatorUserId"), "1", selected ? 1 : 2, text(t, "F_Id"), "报题通知",
                            (selected ? "选题已入选：" : "选题被退回：") + text(t, "F_FullName"), text(u, "F_Id"));
                }
                return Api.ok(null);
            }
            case "GetUserList":
                return Api.ok(users(p.getOrDefault("userRealname", "")));
            case "GetOrganizeUserList": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : store.table("departments")) {
                    JsonObject d = e.getAsJsonObject(), n = new JsonObject();
                    n.addProperty("id", text(d, "F_Id"));
                    n.addProperty("parentId", "0");
                    n.addProperty("text", text(d, "F_FullName"));
                    n.addProperty("isuser", "0");
                    out.add(n);
                }
                out.addAll(users(p.getOrDefault("userRealname", "")));
                return Api.ok(out);
            }
            default:
                return null;
        }
    }

    /** The enabled users whose real name holds the text, as picker nodes under their departments. */
    private List<JsonObject> users(String realName) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.users) {
            JsonObject u = e.getAsJsonObject();
            if (!u.get("F_EnabledMark").getAsBoolean() || !text(u, "F_RealName").contains(realName)) continue;
            JsonObject n = new JsonObject();
            n.addProperty("id", text(u, "F_Id"));
            n.addProperty("parentId", text(u, "F_DepartmentId"));
            n.addProperty("text", text(u, "F_RealName"));
            n.addProperty("isuser", "1");
            n.addProperty("rolename", text(u, "F_RoleId"));
            out.add(n);
        }
        return out;
    }

    /** The rows that pass, newest first, cut to the page (currPage from 1, pageSize) and shown without their lists. */
    private List<JsonObject> page(JsonArray table, Map<String, String> p, Predicate<JsonObject> pass, String timeField) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : table) if (pass.test(e.getAsJsonObject())) all.add(e.getAsJsonObject());
        all.sort((a, b) -> text(b, timeField).compareTo(text(a, timeField)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : Store.page(all, p)) out.add(shown(row));
        return out;
    }

    /** The row as the app reads it: its fields, its creator's and adopter's names, without its lists. */
    private JsonObject shown(JsonObject row) {
        JsonObject o = row.deepCopy();
        for (String k : new String[]{"attachments", "notes", "notifiedusers"}) o.remove(k);
        o.addProperty("CreatorName", store.realName(text(row, "F_CreatorUserId")));
        if (row.has("F_AdoptUserId")) o.addProperty("AdoptorName", store.realName(text(row, "F_AdoptUserId")));
        return o;
    }

    /** The attachments with the addresses the detail screens show: relative paths under the file host. */
    private JsonArray attachments(JsonObject row, String host) {
        JsonArray out = new JsonArray();
        if (!row.has("attachments")) return out;
        for (JsonElement e : row.getAsJsonArray("attachments")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            String url = text(a, "F_Url"), full = url.startsWith("http") || url.isEmpty() ? url : host + url;
            a.addProperty("F_Source_Url", full);
            if (a.get("F_Type").getAsInt() == 2) a.addProperty("normalThumbnial", full);
            a.addProperty("Length", 0);
            out.add(a);
        }
        return out;
    }

    /** The attachments sent with an add or edit (kept ones keep their id), plus the link as a type 4 attachment. */
    private JsonArray keep(JsonObject o, String ownerId, String ownerField) {
        JsonArray out = new JsonArray();
        if (o.has("attachments")) {
            for (JsonElement e : o.getAsJsonArray("attachments")) {
                JsonObject sent = e.getAsJsonObject(), a = new JsonObject();
                a.addProperty("F_Id", text(sent, "F_Id").isEmpty() ? "att" + store.nextId() : text(sent, "F_Id"));
                a.addProperty("F_FullName", text(sent, "F_FullName"));
                a.addProperty("F_Type", Integer.parseInt(text(sent, "F_Type")));
                a.addProperty("F_Url", text(sent, "F_Url"));
                a.addProperty(ownerField.equals("F_ClueId") ? "F_ClueId" : "F_ReportTitelId", ownerId);
                out.add(a);
            }
        }
        if (!text(o, "link").isEmpty()) {
            JsonObject a = new JsonObject();
            a.addProperty("F_Id", "att" + store.nextId());
            a.addProperty("F_FullName", text(o, "link"));
            a.addProperty("F_Type", 4);
            a.addProperty("F_Url", text(o, "link"));
            out.add(a);
        }
        return out;
    }

    private JsonObject newRow(String table, JsonObject creator, String statusField) {
        JsonObject r = new JsonObject();
        r.addProperty("F_Id", table.substring(0, 1) + store.nextId());
        r.addProperty(statusField, 0);
        r.addProperty("F_CreatorUserId", text(creator, "F_Id"));
        r.addProperty("F_CreatorTime", now());
        r.addProperty("F_DeleteMark", false);
        r.addProperty("F_DepartmentId", text(creator, "F_DepartmentId"));
        store.table(table).add(r);
        return r;
    }

    private void addNote(JsonObject topic, JsonObject user, String notes) {
        if (!topic.has("notes")) topic.add("notes", new JsonArray());
        JsonObject n = new JsonObject();
        n.addProperty("F_Id", "n" + store.nextId());
        n.addProperty("F_ReportTitle_Id", text(topic, "F_Id"));
        n.addProperty("F_ReportTitle_Status", topic.get("Status").getAsInt());
        n.addProperty("F_CreatorUserId", text(user, "F_Id"));
        n.addProperty("F_CreatorTime", now());
        n.addProperty("F_CreatorRealName", text(user, "F_RealName"));
        n.addProperty("Notes", notes);
        topic.getAsJsonArray("notes").add(n);
    }

    /** The selection bank: selected topics and those with a task. */
    private static boolean inSelection(JsonObject t) {
        int s = t.get("Status").getAsInt();
        return s >= 1 && s <= 4;
    }

    private static String mark(JsonObject t) {
        return t.get("F_DeleteMark").getAsBoolean() ? "1" : "0";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
