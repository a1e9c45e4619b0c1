// Part of the backend's stand-in (stubs/server): manuscript lists, review, workflow actions, edit and issuance (I, J, K), on Store.
//
// A row of the table "manuscripts" carries the field names of the app's own beans (ManuscriptdDetailsBean, the detail
// screens' bean; AssociatedContentListBean, the lists' bean):
//   F_Id (the id), F_FullName (title), F_SubHead, F_Abstract, F_ContentText, F_Column / F_ColumnName (comma lists),
//   F_Author, F_Editor, F_ListFlag, PicListStyle, F_Thumbnail, F_ThumbnailList [{id,name,url}],
//   F_LinkInfo [{type,thumbnailurl,id,name,description,url,playtime,playerimg}],
//   ContentType (0 image-text, 1 atlas, 2 link, 3 video, 5 live, 6 TV on-demand, 7 radio on-demand), LinkType,
//   Status (0 draft, 6 waiting edit, 1 final review, 3 finished, 2 returned, 7 back to its author to re-edit),
//   F_DeleteMark (in the recycle bin), isIssued, F_CreatorUserId, F_CreatorRealName, F_CreatorDepartmentId,
//   F_CreatorTime, F_LastModifyTime, F_LocationAddress, F_LocationPoint, F_LinkTaskID, F_LiveStatus,
//   F_PreviewStreamUrl, F_ReviewStreamUrl, LiveStartTime, LiveEndTime, F_InteractionType, F_InteractionId,
//   IsActive_Comment. The save screens' save ("issaveas", with or without an id) makes the user's own new row; their
//   "status" 1 (submit) is stored as 6, the first review step. An edit (an id, no "issaveas") changes the row.
// Kept beside the rows: "manuscriptNotes" (comments), "manuscriptOps" (who did which step, from which status to
// which), "issuances" (issuance log; a row with "pending" is a scheduled issuance, its id the crontab id).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

class Manuscripts implements Api.Area {

    private static final String T = "manuscripts";
    private final Store store;

    Manuscripts(Store store) {
        this.store = store;
        // the sub-menus of the review and library screens (their buttons), under their grid entries
        if (store.seed.has("manuscriptMenus")) store.menus().addAll(store.seed.getAsJsonArray("manuscriptMenus"));
    }

    @Override
    public Api.Answer call(String name, Map<String, String> p, Map<String, byte[]> files, String host) throws IOException {
        switch (name) {
            case "GetContentList": { // mine, by status tab (12: the recycle bin); ctype 1 manuscripts, else on-demand
                boolean bin = "12".equals(p.get("status"));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject m : rows()) {
                    if (!s(m, "F_CreatorUserId").equals(p.get("userid")) || b(m, "F_DeleteMark") != bin) continue;
                    if (!bin && !s(m, "Status").equals(p.get("status"))) continue;
                    if (onDemand(m) == "1".equals(p.get("ctype")) || !titled(m, p.get("title"))) continue;
                    out.add(m);
                }
                return page(out, p, host);
            }
            case "GetContentLibList": { // the draft and on-demand libraries, by type, department, date and more; an issued
                // one reads Status 4 there, the status that the libraries' rows show as issued
                List<JsonObject> out = new ArrayList<>();
                String flag = p.getOrDefault("issuanceflag", "-1");
                for (JsonObject m : rows()) {
                    if (!s(m, "ContentType").equals(p.get("contenttype")) || !titled(m, p.get("title"))) continue;
                    if (!flag.equals("-1") && b(m, "isIssued") != flag.equals("1")) continue;
                    if (!has(s(m, "F_CreatorRealName") + s(m, "F_Author"), p.get("author")) || !has(s(m, "F_Editor"), p.get("editor"))) continue;
                    if (!empty(p.get("departmentid")) && !s(m, "F_CreatorDepartmentId").equals(p.get("departmentid"))) continue;
                    String t = s(m, "F_CreatorTime");
                    if (!empty(p.get("starttime")) && t.compareTo(p.get("starttime")) < 0) continue;
                    if (!empty(p.get("endtime")) && t.compareTo(p.get("endtime").substring(0, 10) + " 23:59:59") > 0) continue;
                    out.add(m);
                }
                Api.Answer a = page(out, p, host);
                for (Object d : (List<?>) a.data) if (b((JsonObject) d, "isIssued")) ((JsonObject) d).addProperty("Status", 4);
                return a;
            }
            case "GetAuditContentList": { // pending review, per tab (6 waiting edit, 1 final review)
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject m : rows()) {
                    if (!b(m, "F_DeleteMark") && s(m, "Status").equals(p.get("status")) && titled(m, p.get("title"))) out.add(m);
                }
                return page(out, p, host);
            }
            case "GetAuditedContentList": // operation history: 1 edited (passed at 6), 2 finished (passed at 1)
            case "GetIssuanceContentList": { // 3 issued
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject m : rows()) {
                    if (!titled(m, p.get("title"))) continue;
                    boolean mine = false;
                    if (name.equals("GetIssuanceContentList")) {
                        for (JsonObject i : all("issuances")) mine |= s(i, "contentid").equals(s(m, "F_Id")) && s(i, "userid").equals(p.get("userid"));
                    } else {
                        String from = "1".equals(p.get("type")) ? "6" : "1";
                        for (JsonObject o : ops(s(m, "F_Id"))) mine |= s(o, "userid").equals(p.get("userid")) && s(o, "action").equals("pass") && s(o, "from").equals(from);
                    }
                    if (mine) out.add(m);
                }
                return page(out, p, host);
            }
            case "GetContentPublishList": { // the release library: what was issued, by keyword and column
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject m : rows()) {
                    if (!b(m, "isIssued") || b(m, "F_DeleteMark") || !titled(m, p.get("title"))) continue;
                    if (!empty(p.get("columnId")) && !Arrays.asList(issuedColumns(m).split(",")).contains(p.get("columnId"))) continue;
                    out.add(m);
                }
                return page(out, p, host);
            }
            // my live manuscripts (GetLiveContentList) and the next-step auditors are Videos' and Releases'
            case "GetMatlPictureList": { // the picture library: its own pictures and those of the manuscripts
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject pic : all("pictures")) out.add(pic);
                for (JsonObject m : rows()) {
                    if (b(m, "F_DeleteMark") || !m.has("F_ThumbnailList") || !m.get("F_ThumbnailList").isJsonArray()) continue;
                    for (JsonElement e : m.getAsJsonArray("F_ThumbnailList")) {
                        JsonObject pic = new JsonObject();
                        pic.addProperty("F_FullName", s(m, "F_FullName"));
                        pic.addProperty("F_File_Url", s(e.getAsJsonObject(), "url"));
                        out.add(pic);
                    }
                }
                out.removeIf(pic -> !has(s(pic, "F_FullName"), p.get("keyword")));
                return Api.ok(Store.page(out, p));
            }
            case "GetOrganizeList": { // the organisation and its departments, as a tree of F_Id / F_ParentId
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : all("organizations")) out.add(o);
                int sort = 0;
                for (JsonObject d : all("departments")) {
                    JsonObject n = new JsonObject();
                    n.addProperty("F_Id", s(d, "F_Id"));
                    n.addProperty("F_ParentId", d.has("F_ParentId") ? s(d, "F_ParentId") : "org1");
                    n.addProperty("F_FullName", s(d, "F_FullName"));
                    n.addProperty("F_SortCode", ++sort);
                    out.add(n);
                }
                return Api.ok(out);
            }
            case "GetContentDetails": {
                JsonObject m = row(p.get("contentid"));
                if (m == null) return Api.fail("稿件不存在");
                return Api.ok(detail(m, p.get("userid"), host));
            }
            case "ContentPreview": { // the page that the detail's preview opens in its WebView: the title and the body
                JsonObject m = row(p.get("contentid"));
                if (m == null) return Api.fail("稿件不存在");
                String title = s(m, "F_FullName").replace("&", "&amp;").replace("<", "&lt;");
                return Api.ok(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                        + "<title>" + title + "</title></head><body><h1>" + title + "</h1>" + s(m, "F_ContentText") + "</body></html>")
                        .getBytes(StandardCharsets.UTF_8));
            }
            case "GetContentNotesList": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject n : all("manuscriptNotes")) if (s(n, "F_ContentId").equals(p.get("contentid"))) out.add(n);
                return Api.ok(out);
            }
            case "AddContentNotes": {
                JsonObject m = row(p.get("contentid"));
                JsonObject u = store.userById(p.getOrDefault("userid", ""));
                if (m == null || u == null) return Api.fail("稿件不存在");
                if (empty(p.get("notes"))) return Api.fail("请输入批注内容");
                JsonObject n = new JsonObject();
                n.addProperty("F_Id", "n" + store.nextId());
                n.addProperty("F_ContentId", s(m, "F_Id"));
                n.addProperty("F_ContentStatus", i(m, "Status"));
                n.addProperty("F_CreatorUserId", s(u, "F_Id"));
                n.addProperty("F_CreatorRealName", s(u, "F_RealName"));
                n.addProperty("F_CreatorTime", now());
                n.addProperty("Notes", p.get("notes"));
                store.table("manuscriptNotes").add(n);
                return Api.ok(null);
            }
            case "GetIssuanceLogList": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject i : all("issuances")) if (s(i, "contentid").equals(p.get("contentid")) && !b(i, "pending")) out.add(i);
                return Api.ok(out);
            }
            case "GetIsIssuanceOldCMS":
                return Api.ok(store.seed.get("issuanceOldCms")); // a number: 1 offers the old CMS
            case "GetIssuanceColumnList": { // the old CMS's columns for the content type
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : all("akrColumns")) if (s(c, "contenttype").equals(p.get("contenttype"))) out.add(c);
                return Api.ok(out);
            }
            case "GetIssuancedColumns": { // the columns issued to last, and a pending schedule
                JsonObject m = row(p.get("contentid"));
                if (m == null) return Api.fail("稿件不存在");
                JsonObject out = new JsonObject();
                JsonArray cols = new JsonArray();
                String ids = issuedColumns(m);
                if (!ids.isEmpty()) for (String id : ids.split(",")) {
                    JsonObject c = new JsonObject();
                    c.addProperty("F_Id", id);
                    c.addProperty("F_FullName", columnName(id));
                    cols.add(c);
                }
                out.add("columnList", cols);
                JsonObject cron = schedule(s(m, "F_Id"));
                if (cron != null) {
                    out.addProperty("crontabId", s(cron, "F_Id"));
                    out.addProperty("crontabTime", s(cron, "ontime"));
                }
                return Api.ok(out);
            }
            case "ContentToAudit": // submit for review: a draft, a returned one or one given back to re-edit
                return step(p, "submit", new String[]{"0", "2", "7"}, "6");
            case "ContentApproved": { // pass: waiting edit → final review → finished
                JsonObject m = row(p.get("contentid"));
                if (m == null) return Api.fail("稿件不存在");
                return step(p, "pass", new String[]{"6", "1"}, s(m, "Status").equals("6") ? "1" : "3");
            }
            case "RejectionContent":
                if (empty(p.get("notes"))) return Api.fail("请填写退回原因");
                return step(p, "return", new String[]{"6", "1"}, "2");
            case "WithdrawContent": { // the author takes a submitted one back; a reviewer takes back a pass
                JsonObject m = row(p.get("contentid"));
                if (m == null) return Api.fail("稿件不存在");
                if (!withdrawable(m, p.get("userid"))) return Api.fail("稿件已进入下一流程，不能撤回");
                JsonObject last = lastOp(m);
                String back = s(m, "F_CreatorUserId").equals(p.get("userid")) && (last == null || !s(last, "action").equals("pass")) ? "0" : s(last, "from");
                return step(p, "withdraw", new String[]{s(m, "Status")}, back);
            }
            case "DeleteContent": { // to the recycle bin; from the bin, for good
                JsonObject m = row(p.get("contentid"));
                if (m == null) return Api.fail("稿件不存在");
                if (b(m, "F_DeleteMark")) {
                    store.table(T).remove(m);
                    return Api.ok(null);
                }
                m.addProperty("F_DeleteMark", true);
                m.addProperty("F_DeleteUserId", p.get("userid"));
                m.addProperty("F_DeleteTime", now());
                return Api.ok(null);
            }
            case "ContentRecovery": {
                JsonObject m = row(p.get("contentid"));
                if (m == null) return Api.fail("稿件不存在");
                if (!b(m, "F_DeleteMark")) return Api.fail("稿件不在回收站");
                m.addProperty("F_DeleteMark", false);
                return Api.ok(null);
            }
            case "ReeditContent": // back to its author to re-edit an issued one
                return step(p, "reedit", new String[]{"3"}, "7");
            case "ContentOffline": { // J11: off the channels
                JsonObject m = row(p.get("contentid"));
                if (m == null || !b(m, "isIssued")) return Api.fail("稿件未发布");
                m.addProperty("isIssued", false);
                return Api.ok(null);
            }
            case "PublishContent": { // J11: to the columns it was issued to, again
                JsonObject m = row(p.get("contentid"));
                if (m == null || issuedColumns(m).isEmpty()) return Api.fail("稿件未发布过");
                return issue(m, p.get("userid"), issuedColumns(m), "local", null);
            }
            case "IssuanceContent": {
                JsonObject m = row(p.get("contentid"));
                if (m == null) return Api.fail("稿件不存在");
                if (empty(p.get("columns"))) return Api.fail("请选择栏目");
                if (!s(m, "Status").equals("3") && !s(m, "Status").equals("7")) return Api.fail("稿件未成稿，不能签发");
                JsonObject old = empty(p.get("crontabid")) ? null : store.find("issuances", "F_Id", p.get("crontabid"));
                if (old != null) store.table("issuances").remove(old);
                String at = "1".equals(p.get("enable_Ontime_Online")) ? p.get("ontime_Online") : null;
                return issue(m, p.get("userid"), p.get("columns"), p.getOrDefault("platform", ""), at);
            }
            case "CancelIssuance": {
                JsonObject cron = store.find("issuances", "F_Id", p.getOrDefault("crontabid", ""));
                if (cron == null || !b(cron, "pending")) return Api.fail("没有定时发布");
                store.table("issuances").remove(cron);
                return Api.ok(null);
            }
            case "GetWeChatList":
                return Api.ok(all("wechatAccounts"));
            case "GetWeiboList":
                return Api.ok(all("weiboAccounts"));
            case "IssuanceToWechat": { // several articles to the WeChat accounts, or a preview to one WeChat user
                JsonObject c = new JsonParser().parse(p.getOrDefault("issuanceContent", "{}")).getAsJsonObject();
                return channel(p, s(c, "cid"), p.get("targetWechats"), "wechatAccounts", "true".equals(p.get("isPreview")) ? "微信预览" : "微信");
            }
            case "IssuanceToWeibo":
                if (empty(p.get("text"))) return Api.fail("请输入短微博内容");
                return channel(p, p.get("cid"), p.get("targetWeibo"), "weiboAccounts", "微博");
            case "SubmitContent":
            case "EditContent": { // edit of an existing manuscript and the save screens' save; a new release is the release area's
                String obj = p.get("obj");
                if (obj == null) return null;
                JsonObject req = new JsonParser().parse(obj).getAsJsonObject();
                boolean saveAs = "true".equals(s(req, "issaveas")); // the save screens: the user's own copy
                if (empty(s(req, "contentid")) && !saveAs) return null;
                JsonObject m = row(s(req, "contentid"));
                JsonObject u = store.userById(s(req, "userid"));
                if (m == null && !saveAs || u == null) return Api.fail("稿件不存在");
                if (saveAs) {
                    m = m == null ? new JsonObject() : m.deepCopy();
                    m.addProperty("F_Id", "m" + store.nextId());
                    m.addProperty("F_CreatorUserId", s(u, "F_Id"));
                    m.addProperty("F_CreatorRealName", s(u, "F_RealName"));
                    m.addProperty("F_CreatorDepartmentId", s(u, "F_DepartmentId"));
                    m.addProperty("F_CreatorTime", now());
                    m.addProperty("isIssued", false);
                    m.addProperty("F_DeleteMark", false);
                    store.table(T).add(m);
                }
                fill(m, req);
                m.addProperty("F_LastModifyUserId", s(u, "F_Id"));
                m.addProperty("F_LastModifyTime", now());
                op(m, s(u, "F_Id"), "edit", s(m, "Status"), s(m, "Status"), s(req, "notifiedusers"), "");
                JsonObject ok = new JsonObject();
                ok.addProperty("cid", s(m, "F_Id"));
                return Api.ok(ok);
            }
            default:
                return null;
        }
    }

    /** A workflow step from one of the statuses to another, logged with its notes and the users to notify. */
    private Api.Answer step(Map<String, String> p, String action, String[] from, String to) {
        JsonObject m = row(p.get("contentid"));
        JsonObject u = store.userById(p.getOrDefault("userid", ""));
        if (m == null || u == null) return Api.fail("稿件不存在");
        if (b(m, "F_DeleteMark")) return Api.fail("稿件在回收站中");
        if (!Arrays.asList(from).contains(s(m, "Status"))) return Api.fail("稿件状态已变化，请刷新");
        op(m, s(u, "F_Id"), action, s(m, "Status"), to, p.get("notifiedusers"), p.get("notes"));
        m.addProperty("Status", Integer.parseInt(to));
        toReview(store, m, p.get("notifiedusers"), s(u, "F_Id"));
        if (to.equals("2") || to.equals("3")) { // the author hears that it was returned, or passed
            Notices.add(store, s(m, "F_CreatorUserId"), "3", to.equals("2") ? 6 : 3, s(m, "F_Id"), "稿件通知",
                    (to.equals("2") ? "稿件被退回：" : "稿件已通过：") + s(m, "F_FullName"), s(u, "F_Id"));
        }
        if (action.equals("reedit")) m.addProperty("isIssued", false);
        if (!empty(p.get("notes"))) {
            Map<String, String> note = new java.util.HashMap<>(p);
            call("AddContentNotes", note);
        }
        return Api.ok(null);
    }

    /** Each user told of the step (ids, comma-joined) gets a notice of the manuscript to review. */
    static void toReview(Store store, JsonObject m, String notified, String senderId) {
        if (notified == null) return;
        for (String id : notified.split(",")) {
            if (!id.trim().isEmpty()) {
                Notices.add(store, id.trim(), "3", 1, s(m, "F_Id"), "稿件通知", "待审核：" + s(m, "F_FullName"), senderId);
            }
        }
    }

    private void call(String name, Map<String, String> p) {
        try {
            call(name, p, null, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void op(JsonObject m, String userid, String action, String from, String to, String notified, String notes) {
        JsonObject o = new JsonObject();
        o.addProperty("contentid", s(m, "F_Id"));
        o.addProperty("userid", userid);
        o.addProperty("action", action);
        o.addProperty("from", from);
        o.addProperty("to", to);
        o.addProperty("notifiedusers", notified == null ? "" : notified);
        o.addProperty("notes", notes == null ? "" : notes);
        o.addProperty("time", now());
        store.table("manuscriptOps").add(o);
    }

    private List<JsonObject> ops(String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all("manuscriptOps")) if (s(o, "contentid").equals(id) && !s(o, "action").equals("edit")) out.add(o);
        return out;
    }

    private JsonObject lastOp(JsonObject m) {
        List<JsonObject> ops = ops(s(m, "F_Id"));
        return ops.isEmpty() ? null : ops.get(ops.size() - 1);
    }

    /** Its author while it waits at the first step untouched, or the reviewer whose pass is the last step, not yet issued. */
    private boolean withdrawable(JsonObject m, String userid) {
        if (userid == null || b(m, "F_DeleteMark") || b(m, "isIssued")) return false;
        JsonObject last = lastOp(m);
        if (last != null && s(last, "action").equals("pass")) return s(last, "userid").equals(userid) && s(last, "to").equals(s(m, "Status"));
        return s(m, "F_CreatorUserId").equals(userid) && (s(m, "Status").equals("6") || s(m, "Status").equals("1"));
    }

    /** Issues now (logged, in the release library) or at a time (a pending schedule). */
    private Api.Answer issue(JsonObject m, String userid, String columns, String platform, String at) {
        JsonObject u = store.userById(userid == null ? "" : userid);
        if (u == null) return Api.fail("账号不存在");
        JsonObject i = new JsonObject();
        i.addProperty("F_Id", "c" + store.nextId());
        i.addProperty("contentid", s(m, "F_Id"));
        i.addProperty("userid", s(u, "F_Id"));
        i.addProperty("columns", columns);
        i.addProperty("F_TargetPlatform", platform);
        i.addProperty("F_CreatorName", s(u, "F_RealName"));
        StringBuilder names = new StringBuilder();
        for (String id : columns.split(",")) names.append(names.length() > 0 ? "," : "").append(columnName(id));
        i.addProperty("F_QuoteColumnsName", names.toString());
        i.addProperty("F_CreatorTime", now());
        if (at != null) {
            i.addProperty("pending", true);
            i.addProperty("ontime", at);
        } else {
            m.addProperty("isIssued", true);
            m.addProperty("F_PublishTime", now());
        }
        store.table("issuances").add(i);
        return Api.ok(null);
    }

    /** An issuance to the WeChat or Weibo accounts the server lists, one log row per article. */
    private Api.Answer channel(Map<String, String> p, String cids, String targets, String accounts, String platform) {
        if (empty(cids)) return Api.fail("请选择发布稿件");
        if (empty(targets)) return Api.fail("请选择发布账号");
        StringBuilder names = new StringBuilder();
        for (String t : targets.split(",")) {
            JsonObject a = store.find(accounts, "id", t);
            if (a == null) return Api.fail("账号不存在");
            names.append(names.length() > 0 ? "," : "").append(s(a, "name"));
        }
        JsonObject u = store.userById(p.getOrDefault("userid", ""));
        for (String cid : cids.split(",")) {
            JsonObject m = row(cid);
            if (m == null || u == null) return Api.fail("稿件不存在");
            JsonObject i = new JsonObject();
            i.addProperty("F_Id", "c" + store.nextId());
            i.addProperty("contentid", cid);
            i.addProperty("userid", s(u, "F_Id"));
            i.addProperty("F_TargetPlatform", platform);
            i.addProperty("F_CreatorName", s(u, "F_RealName"));
            i.addProperty("F_QuoteColumnsName", names.toString());
            i.addProperty("F_CreatorTime", now());
            if (p.containsKey("previewWechat")) i.addProperty("previewWechat", p.get("previewWechat"));
            if (p.containsKey("summary")) i.addProperty("summary", p.get("summary"));
            if (p.containsKey("text")) i.addProperty("text", p.get("text"));
            store.table("issuances").add(i);
        }
        return Api.ok(null);
    }

    /** The request's fields (the app's release names) onto the row's (its beans' names). */
    private void fill(JsonObject m, JsonObject r) {
        String[][] names = {{"contenttype", "ContentType"}, {"linkcontenttype", "LinkType"}, {"title", "F_FullName"},
                {"subheading", "F_SubHead"}, {"f_abstract", "F_Abstract"}, {"columnid", "F_Column"}, {"listflag", "F_ListFlag"},
                {"editor", "F_Editor"}, {"picliststyle", "PicListStyle"}, {"locationaddress", "F_LocationAddress"},
                {"locationpoint", "F_LocationPoint"}, {"linktaskid", "F_LinkTaskID"}, {"contenttext", "F_ContentText"},
                {"interactiontype", "F_InteractionType"}, {"interactionid", "F_InteractionId"}, {"livestatus", "F_LiveStatus"},
                {"previewstream", "F_PreviewStreamUrl"}, {"reviewstream", "F_ReviewStreamUrl"},
                {"livestarttime", "LiveStartTime"}, {"liveendtime", "LiveEndTime"}, {"linkcontenid", "F_LinkContentId"}};
        for (String[] n : names) if (r.has(n[0]) && !r.get(n[0]).isJsonNull()) m.add(n[1], r.get(n[0]));
        if (r.has("status")) {
            String st = s(r, "status");
            m.addProperty("Status", Integer.parseInt(st.equals("1") && r.has("issaveas") ? "6" : st));
        }
        if (r.has("columnid")) {
            StringBuilder names2 = new StringBuilder();
            for (String id : s(r, "columnid").split(",")) if (!id.isEmpty()) names2.append(names2.length() > 0 ? "," : "").append(columnName(id));
            m.addProperty("F_ColumnName", names2.toString());
        }
        if (r.has("thumbnaillist") && r.get("thumbnaillist").isJsonArray()) {
            JsonArray list = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("thumbnaillist")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if (!t.has("name")) t.addProperty("name", s(t, "url").substring(s(t, "url").lastIndexOf('/') + 1));
                list.add(t);
            }
            m.add("F_ThumbnailList", list);
            m.addProperty("F_Thumbnail", list.size() > 0 ? s(list.get(0).getAsJsonObject(), "url") : "");
        }
        if (r.has("linkcontent") && r.get("linkcontent").isJsonArray()) m.add("F_LinkInfo", r.get("linkcontent"));
    }

    /** The row as the detail screens read it, with what they work out their buttons from. */
    private JsonObject detail(JsonObject m, String userid, String host) {
        JsonObject d = item(m, host);
        d.addProperty("EnableWithdraw", withdrawable(m, userid));
        d.addProperty("EnableReedit", s(m, "Status").equals("3") && b(m, "isIssued") && !b(m, "F_DeleteMark"));
        // its own steps: the statuses it went through (its history), ending at where it stands now, which
        // F_WorkflowStepId marks; a finished one ends at 成稿, which the screens add themselves with the id ""
        List<String> path = new ArrayList<>();
        for (JsonObject o : ops(s(m, "F_Id"))) for (String st : new String[]{s(o, "from"), s(o, "to")}) {
            if (path.isEmpty() || !path.get(path.size() - 1).equals(st)) path.add(st);
        }
        if (path.isEmpty() || !path.get(path.size() - 1).equals(s(m, "Status"))) path.add(s(m, "Status"));
        if (s(m, "Status").equals("3")) path.remove(path.size() - 1);
        List<String> codes = Arrays.asList("0", "6", "1", "3", "2", "7");
        String[] names = {"草稿", "待编辑", "终审", "成稿", "已退回", "退回重编"};
        JsonArray flow = new JsonArray();
        for (int n = 0; n < path.size(); n++) {
            JsonObject w = new JsonObject();
            w.addProperty("id", "step" + n);
            w.addProperty("name", codes.contains(path.get(n)) ? names[codes.indexOf(path.get(n))] : path.get(n));
            flow.add(w);
        }
        d.add("Workflow", flow);
        d.addProperty("F_WorkflowStepId", s(m, "Status").equals("3") ? "" : "step" + (path.size() - 1));
        JsonArray log = new JsonArray();
        for (JsonObject o : ops(s(m, "F_Id"))) {
            JsonObject l = new JsonObject();
            l.addProperty("operatename", s(o, "action"));
            JsonObject u = store.userById(s(o, "userid"));
            l.addProperty("operatorname", u == null ? "" : s(u, "F_RealName"));
            l.addProperty("operatetime", s(o, "time"));
            log.add(l);
        }
        d.add("OperateLog", log);
        return d;
    }

    /** The row as the lists read it, with its schedule and preview address. */
    private JsonObject item(JsonObject m, String host) {
        JsonObject d = m.deepCopy();
        JsonObject cron = schedule(s(m, "F_Id"));
        d.addProperty("crontabId", cron == null ? "" : s(cron, "F_Id"));
        d.addProperty("CrontabId", cron == null ? "" : s(cron, "F_Id"));
        if (cron != null) d.addProperty("IssuanceTime", s(cron, "ontime"));
        String preview = (host == null ? "" : host) + "Api/APP/ContentPreview?contentid=" + s(m, "F_Id");
        d.addProperty("F_PreviewUrl", preview);
        d.addProperty("PriviewUrl", preview);
        return d;
    }

    private JsonObject schedule(String id) {
        for (JsonObject i : all("issuances")) if (s(i, "contentid").equals(id) && b(i, "pending")) return i;
        return null;
    }

    private String issuedColumns(JsonObject m) {
        String cols = "";
        for (JsonObject i : all("issuances")) if (s(i, "contentid").equals(s(m, "F_Id")) && i.has("columns") && !b(i, "pending")) cols = s(i, "columns");
        return cols;
    }

    private String columnName(String id) {
        for (String t : new String[]{"columns", "akrColumns"}) {
            JsonObject c = store.find(t, "F_Id", id);
            if (c != null) return s(c, "F_FullName");
        }
        for (JsonObject m : rows()) { // as a manuscript of that column names it
            int at = Arrays.asList(s(m, "F_Column").split(",")).indexOf(id);
            String[] names = s(m, "F_ColumnName").split(",");
            if (at >= 0 && at < names.length) return names[at];
        }
        return id;
    }

    private Api.Answer page(List<JsonObject> rows, Map<String, String> p, String host) {
        rows.sort((a, b) -> s(b, "F_CreatorTime").compareTo(s(a, "F_CreatorTime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.page(rows, p)) out.add(item(m, host));
        return Api.ok(out);
    }

    private List<JsonObject> rows() {
        return all(T);
    }

    private List<JsonObject> all(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table(table)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject row(String id) {
        return id == null ? null : store.find(T, "F_Id", id);
    }

    private static boolean onDemand(JsonObject m) {
        return s(m, "ContentType").equals("6") || s(m, "ContentType").equals("7");
    }

    private static boolean titled(JsonObject m, String title) {
        return has(s(m, "F_FullName"), title);
    }

    private static boolean has(String text, String part) {
        return empty(part) || text.contains(part);
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? (o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString()) : "";
    }

    private static int i(JsonObject o, String k) {
        return empty(s(o, k)) ? 0 : Integer.parseInt(s(o, k));
    }

    private static boolean b(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() && (o.get(k).getAsJsonPrimitive().isBoolean() ? o.get(k).getAsBoolean() : "true".equals(s(o, k)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
