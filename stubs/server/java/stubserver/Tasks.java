// Part of the backend's stand-in (stubs/server): the task center, task types and sign-in (G1–G8, O2), on Store.
// Table "tasks" holds one row per task with the field names of the app's TaskDatailsBean.TaskBean ("F_Id", also
// under "id" for readers of the table), plus "attachments", "received" (ids of executors who confirmed),
// "linkcontent" (ids of linked manuscripts), "applyFinishTime" and the sign-in "F_RegisterPosition".
// Status (F_TaskStatus): 0 in progress, 1 timed out, 2 stopped, 3 finished, 4 binding content, 5 finish applied.
package stubserver;

import static stubserver.Store.page;
import static stubserver.Store.text;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

class Tasks implements Api.Area {

    private final Store store;

    Tasks(Store store) {
        this.store = store;
        // the task center's rights (delete, edit, finish...), read under its menu entry
        for (JsonElement m : store.table("taskMenus")) store.menus().add(m);
    }

    @Override
    public Api.Answer call(String name, Map<String, String> p, Map<String, byte[]> files, String host) throws IOException {
        switch (name) {
            case "GetTaskTypeList":
                return Api.ok(store.table("taskTypes"));
            case "GetTasksList": {
                String userid = p.getOrDefault("userid", "");
                boolean deleted = "1".equals(p.get("deletemark"));
                String status = p.getOrDefault("taskstatus", "");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : store.table("tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("F_DeleteMark").getAsBoolean() != deleted) continue;
                    if (!userid.isEmpty() && !executors(t).contains(userid)) continue;
                    int s = status(t);
                    if (!status.isEmpty() && !status.equals("-1")
                            && !(String.valueOf(s).equals(status) || status.equals("0") && (s == 4 || s == 5))) continue;
                    rows.add(t);
                }
                rows.sort((a, b) -> b.get("F_CreatorTime").getAsString().compareTo(a.get("F_CreatorTime").getAsString()));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject t : page(rows, p)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", t.get("F_Id").getAsString());
                    o.addProperty("name", t.get("F_FullName").getAsString());
                    o.addProperty("assignor", store.realName(t.get("F_Assignor").getAsString()));
                    JsonArray list = new JsonArray();
                    for (String id : executors(t)) {
                        JsonObject x = new JsonObject();
                        x.addProperty("name", store.realName(id));
                        x.addProperty("received", received(t, id));
                        list.add(x);
                    }
                    o.addProperty("executor", names(executors(t)));
                    o.add("executorlist", list);
                    o.addProperty("createtime", t.get("F_CreatorTime").getAsString());
                    o.addProperty("taskstatus", status(t));
                    out.add(o);
                }
                return Api.ok(out);
            }
            case "GetTasksDetail": {
                JsonObject t = store.find("tasks", "F_Id", p.getOrDefault("taskid", ""));
                if (t == null) return Api.fail("任务不存在");
                JsonObject task = new JsonObject();
                for (Map.Entry<String, JsonElement> e : t.entrySet()) {
                    if (e.getKey().startsWith("F_") || e.getKey().matches("Staus|IsNeedRegister|RegisterStatus|IsActive")) {
                        task.add(e.getKey(), e.getValue());
                    }
                }
                task.addProperty("F_TaskStatus", status(t));
                JsonObject d = new JsonObject();
                d.add("task", task);
                d.addProperty("assignorName", store.realName(t.get("F_Assignor").getAsString()));
                d.addProperty("executorName", names(executors(t)));
                JsonObject topic = store.find("topics", "F_Id", text(t, "F_LinkReportTitle_Id"));
                d.addProperty("reportTitleName", topic == null ? "" : text(topic, "F_FullName"));
                d.addProperty("applyFinishTime", text(t, "applyFinishTime"));
                JsonArray types = new JsonArray();
                for (String id : split(text(t, "F_Type"))) {
                    JsonObject type = store.find("taskTypes", "F_Id", id);
                    if (type != null) types.add(type);
                }
                d.add("typeinfo", types);
                JsonArray attachments = new JsonArray();
                for (JsonElement e : t.getAsJsonArray("attachments")) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    a.addProperty("F_Source_Url", text(a, "F_Url").startsWith("http") ? text(a, "F_Url") : host + text(a, "F_Url"));
                    attachments.add(a);
                }
                d.add("attachments", attachments);
                JsonArray executor = new JsonArray();
                for (String id : executors(t)) {
                    JsonObject x = new JsonObject();
                    x.addProperty("userid", id);
                    x.addProperty("realname", store.realName(id));
                    x.addProperty("received", received(t, id));
                    executor.add(x);
                }
                d.add("executor", executor);
                JsonArray links = new JsonArray();
                for (JsonElement e : t.getAsJsonArray("linkcontent")) {
                    JsonObject m = manuscript(e.getAsString());
                    if (m == null) continue;
                    JsonObject l = new JsonObject();
                    l.addProperty("contentid", e.getAsString());
                    l.addProperty("contentType", text(m, "ContentType"));
                    l.addProperty("contentName", text(m, "F_FullName"));
                    l.addProperty("contentLinkUrl", text(m, "PriviewUrl"));
                    links.add(l);
                }
                d.add("linkcontent", links);
                return Api.ok(d);
            }
            case "EditTasks": {
                JsonObject o = new JsonParser().parse(p.getOrDefault("obj", "{}")).getAsJsonObject();
                if (text(o, "title").isEmpty()) return Api.fail("请输入任务标题");
                if (text(o, "details").isEmpty()) return Api.fail("请输入任务详情");
                if (text(o, "deadline").isEmpty()) return Api.fail("请选择截止时间");
                if (split(text(o, "exector")).isEmpty()) return Api.fail("请选择执行人");
                for (String id : split(text(o, "exector"))) if (store.userById(id) == null) return Api.fail("执行人不存在");
                JsonObject t;
                if (!text(o, "taskid").isEmpty()) {
                    t = store.find("tasks", "F_Id", text(o, "taskid"));
                    if (t == null) return Api.fail("任务不存在");
                    if (o.has("status")) { // re-release: the task runs again from the start
                        t.addProperty("F_TaskStatus", 0);
                        t.addProperty("F_DeleteMark", false);
                        t.addProperty("RegisterStatus", 0);
                        t.add("received", new JsonArray());
                    }
                } else {
                    String id = "t" + store.nextId();
                    t = new JsonObject();
                    t.addProperty("id", id);
                    t.addProperty("F_Id", id);
                    t.addProperty("F_Assignor", text(o, "userid"));
                    t.addProperty("F_CreatorUserId", text(o, "userid"));
                    t.addProperty("F_CreatorTime", now());
                    t.addProperty("F_TaskStatus", 0);
                    t.addProperty("F_DeleteMark", false);
                    t.addProperty("IsActive", true);
                    t.addProperty("RegisterStatus", 0);
                    t.add("received", new JsonArray());
                    t.add("linkcontent", new JsonArray());
                    store.table("tasks").add(t);
                }
                t.addProperty("F_FullName", text(o, "title"));
                t.addProperty("F_TaskDetail", text(o, "details"));
                t.addProperty("F_SpecialDescription", text(o, "description"));
                t.addProperty("F_Type", text(o, "tasktype"));
                t.addProperty("F_AssignorTime", text(o, "assignortime").replace(' ', 'T'));
                t.addProperty("F_Deadline", text(o, "deadline").replace(' ', 'T'));
                t.addProperty("F_Executor", String.join(",", split(text(o, "exector"))));
                t.addProperty("F_LinkReportTitle_Id", text(o, "reportid"));
                t.addProperty("IsNeedRegister", "true".equals(text(o, "needregister")));
                t.addProperty("F_RegisterAddress", text(o, "registeraddress"));
                t.addProperty("F_RegisterPoint", text(o, "registerpoint"));
                t.addProperty("F_LastModifyUserId", text(o, "userid"));
                t.addProperty("F_LastModifyTime", now());
                JsonArray attachments = new JsonArray();
                if (o.has("attachments")) {
                    for (JsonElement e : o.getAsJsonArray("attachments")) {
                        JsonObject a = e.getAsJsonObject();
                        if (text(a, "F_Id").isEmpty()) a.addProperty("F_Id", "a" + store.nextId());
                        a.addProperty("F_Task_Id", t.get("F_Id").getAsString());
                        a.addProperty("F_Type", Integer.parseInt(text(a, "F_Type").isEmpty() ? "2" : text(a, "F_Type")));
                        attachments.add(a);
                    }
                }
                if (!text(o, "link").isEmpty()) {
                    JsonObject a = new JsonObject();
                    a.addProperty("F_Id", "a" + store.nextId());
                    a.addProperty("F_Type", 4);
                    a.addProperty("F_Url", text(o, "link"));
                    attachments.add(a);
                }
                t.add("attachments", attachments);
                JsonObject topic = store.find("topics", "F_Id", text(o, "reportid"));
                if (topic != null) { // the topic shows its task (Status 2: task assigned) instead of offering another
                    topic.addProperty("Status", 2);
                    topic.addProperty("TaskId", t.get("F_Id").getAsString());
                }
                for (String id : split(text(o, "exector"))) { // each executor hears of the new or changed task
                    boolean added = text(o, "taskid").isEmpty();
                    Notices.add(store, id, "2", added ? 1 : 3, t.get("F_Id").getAsString(), "任务通知",
                            (added ? "新任务：" : "任务变更：") + text(o, "title"), text(o, "userid"));
                }
                return Api.ok(null);
            }
            case "DeleteTasks": {
                JsonObject t = store.find("tasks", "F_Id", p.getOrDefault("taskid", ""));
                if (t == null) return Api.fail("任务不存在");
                if (t.get("F_DeleteMark").getAsBoolean()) {
                    store.table("tasks").remove(t); // deleting from the recycle bin is for good
                } else {
                    t.addProperty("F_DeleteMark", true);
                    t.addProperty("F_DeleteUserId", p.get("userid"));
                    t.addProperty("F_DeleteTime", now());
                }
                return Api.ok(null);
            }
            case "RecoverTasks":
                return change(p, "F_DeleteMark", false, null);
            case "StopTasks":
                return change(p, "F_TaskStatus", 2, null);
            case "ApplyFinishTasks": {
                JsonObject t = store.find("tasks", "F_Id", p.getOrDefault("taskid", ""));
                if (t == null) return Api.fail("任务不存在");
                if (t.get("IsNeedRegister").getAsBoolean() && t.get("RegisterStatus").getAsInt() == 0) return Api.fail("请先签到");
                JsonArray links = new JsonArray();
                for (String id : split(p.get("contentid"))) links.add(id);
                t.add("linkcontent", links);
                t.addProperty("applyFinishTime", now());
                t.addProperty("F_TaskStatus", 5);
                return Api.ok(null);
            }
            case "ApproveTasksApply":
                return change(p, "F_TaskStatus", 3, 5);
            case "RejectTasksApply":
                return change(p, "F_TaskStatus", 0, 5);
            case "TaskRegister": {
                JsonObject t = store.find("tasks", "F_Id", p.getOrDefault("taskid", ""));
                if (t == null) return Api.fail("任务不存在");
                String[] pos = p.getOrDefault("position", "").split(",");
                try {
                    Double.parseDouble(pos[0]);
                    Double.parseDouble(pos[1]);
                } catch (RuntimeException e) {
                    return Api.fail("未获取到当前位置");
                }
                t.addProperty("RegisterStatus", 1);
                t.addProperty("F_RegisterTime", now());
                t.addProperty("F_RegisterPosition", p.get("position"));
                t.addProperty("F_RegisterUserId", p.get("userid"));
                return Api.ok(null);
            }
            case "GetExecutingTaskList": {
                // with a userid: the user's tasks in progress, that a manuscript may be related to (G8)
                String userid = p.get("userid");
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : store.table("tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    int s = status(t);
                    if (t.get("F_DeleteMark").getAsBoolean() || !(s == 0 || s == 4)) continue;
                    if (userid != null && !executors(t).contains(userid)) continue;
                    JsonObject o = t.deepCopy();
                    for (String k : new String[]{"attachments", "received", "linkcontent"}) o.remove(k);
                    o.addProperty("F_TaskStatus", s);
                    o.addProperty("AssignorName", store.realName(t.get("F_Assignor").getAsString()));
                    o.addProperty("ExecutorName", names(executors(t)));
                    out.add(o);
                }
                return Api.ok(out);
            }
            case "GetLinkContentList": {
                // the user's finished manuscripts (status 3), that a task may be finished with (G4)
                String userid = p.getOrDefault("userid", "");
                String title = p.getOrDefault("title", "");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : store.table("manuscripts")) {
                    JsonObject m = e.getAsJsonObject();
                    if (!text(m, "F_CreatorUserId").equals(userid) || !"3".equals(text(m, "Status"))) continue;
                    if (m.has("F_DeleteMark") && m.get("F_DeleteMark").getAsBoolean()) continue;
                    if (!text(m, "F_FullName").contains(title)) continue;
                    JsonObject o = m.deepCopy();
                    if (!o.has("F_Id")) o.addProperty("F_Id", text(m, "id"));
                    rows.add(o);
                }
                return Api.ok(page(rows, p));
            }
            // the related-topic picker reads the topics list of CluesTopics (GetReportTitleByPage)
            default:
                return null;
        }
    }

    /** Sets a field of the task of "taskid", when its status is the given one (null: any). */
    private Api.Answer change(Map<String, String> p, String field, Object value, Integer fromStatus) {
        JsonObject t = store.find("tasks", "F_Id", p.getOrDefault("taskid", ""));
        if (t == null) return Api.fail("任务不存在");
        if (fromStatus != null && status(t) != fromStatus) return Api.fail("任务状态已变化");
        if (value instanceof Boolean) t.addProperty(field, (Boolean) value);
        else t.addProperty(field, (Number) value);
        if (p.containsKey("notes")) t.addProperty("F_Memo", p.get("notes"));
        t.addProperty("F_LastModifyUserId", p.get("userid"));
        t.addProperty("F_LastModifyTime", now());
        return Api.ok(null);
    }

    /** The status as the app reads it: a task in progress past its deadline has timed out. */
    private static int status(JsonObject t) {
        int s = t.get("F_TaskStatus").getAsInt();
        String deadline = text(t, "F_Deadline");
        return s == 0 && !deadline.isEmpty() && deadline.compareTo(now()) < 0 ? 1 : s;
    }

    private JsonObject manuscript(String id) {
        JsonObject m = store.find("manuscripts", "F_Id", id);
        return m != null ? m : store.find("manuscripts", "id", id);
    }

    private static List<String> executors(JsonObject t) {
        return split(text(t, "F_Executor"));
    }

    private static boolean received(JsonObject t, String userId) {
        for (JsonElement e : t.getAsJsonArray("received")) if (e.getAsString().equals(userId)) return true;
        return false;
    }

    private String names(List<String> ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids) out.add(store.realName(id));
        return String.join(",", out);
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String x : Arrays.asList(s.split(","))) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
