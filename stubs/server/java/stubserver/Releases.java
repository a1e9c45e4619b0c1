// Part of the backend's stand-in (stubs/server): writing and releasing manuscripts and the pickers they read (H1–H10, L2), on Store.
//
// A row of table "manuscripts" carries the field names of the app's beans ManuscriptdDetailsBean (detail screens) and
// AssociatedContentListBean (My manuscripts): F_Id (the id the app reads), F_FullName (title), F_SubHead, F_Abstract,
// F_ContentText (image-text body, picture captions' text), ContentType (0 image-text, 1 atlas, 2 link, 3 video,
// 5 live, 6 TV on-demand, 7 radio on-demand), LinkType, Status (0 draft, 6 waiting edit = submitted, 3 finished =
// quick publish; the list tabs' codes), F_Column / F_ColumnName (comma-joined column ids / names), F_QuoteColumn
// (citation column ids, when sent), F_ListFlag, F_Author, F_Editor, PicListStyle, Ontime_Online, Ontime_Offline,
// F_Thumbnail (first cover path), F_ThumbnailList [{id, name, url}], F_LinkInfo [{type, id, name, description, url,
// thumbnailurl, playtime, playerimg}] (pictures, video or audio, link; a live manuscript's live stream: its id and
// publish url), F_LinkContentId, F_PreviewStreamUrl (trailers), F_ReviewStreamUrl, F_LiveStatus, LiveStartTime,
// LiveEndTime, F_LinkTaskID / F_LinkTaskName (related task), F_InteractionType / F_InteractionId (attached vote),
// F_LocationAddress, F_LocationPoint ("lng,lat"), F_CreatorUserId, F_CreatorRealName, F_CreatorDepartmentId,
// F_CreatorRoleId, F_CreatorTime, F_WorkflowStepId, F_DeleteMark, IsActive, NotifiedUsers (ids of the auditors told).
// The first rows are seeded with Manuscripts' seed. SubmitContent / EditContent without a contentid make a new
// manuscript here; with a contentid (an edit or a saved draft) they are left to Manuscripts.
package stubserver;

import static stubserver.Store.number;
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

class Releases implements Api.Area {

    private final Store store;

    Releases(Store store) {
        this.store = store;
    }

    @Override
    public Api.Answer call(String name, Map<String, String> p, Map<String, byte[]> files, String host) throws IOException {
        switch (name) {
            case "SubmitContent":
            case "EditContent": {
                if (!p.containsKey("obj")) return Api.fail("缺少稿件");
                JsonObject o = new JsonParser().parse(p.get("obj")).getAsJsonObject();
                if (!text(o, "contentid").isEmpty() || "true".equals(text(o, "issaveas"))) return null; // Manuscripts': edit, save as
                return release(o);
            }
            case "GetNextStepAuditors": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : store.users) {
                    JsonObject u = e.getAsJsonObject();
                    if (!"editor".equals(u.get("F_RoleId").getAsString()) || !u.get("F_EnabledMark").getAsBoolean()) continue;
                    JsonObject a = new JsonObject();
                    a.add("F_Id", u.get("F_Id"));
                    a.add("F_RealName", u.get("F_RealName"));
                    JsonObject dep = store.find("departments", "F_Id", u.get("F_DepartmentId").getAsString());
                    a.addProperty("F_DepartmentName", dep == null ? "" : dep.get("F_FullName").getAsString());
                    out.add(a);
                }
                return Api.ok(out);
            }
            case "GetCategoryList": {
                // the release columns, or with a type (222 video, 212 audio) the on-demand columns of that type
                String type = p.getOrDefault("type", "");
                JsonArray out = new JsonArray();
                for (JsonElement e : store.table("columns")) {
                    if (type.equals(text(e.getAsJsonObject(), "type"))) out.add(e);
                }
                return Api.ok(out);
            }
            case "GetVoteByPage": {
                JsonArray out = new JsonArray();
                for (JsonElement e : store.table("votes")) {
                    JsonObject v = e.getAsJsonObject().deepCopy();
                    v.remove("VoteDetails");
                    out.add(v);
                }
                return Api.ok(out);
            }
            case "GetVoteDetail": {
                JsonObject v = store.find("votes", "F_VoteId", p.getOrDefault("voteId", ""));
                return v == null ? Api.fail("活动不存在") : Api.ok(v);
            }
            // the video, stream and live-replay lists that the pickers read are Videos' (GetMatlList, ...)
            case "AddMatlVideo": {
                if (p.getOrDefault("videopath", "").isEmpty()) return Api.fail("没有视频");
                String id;
                do id = "v" + store.nextId(); while (store.find("videos", "F_Id", id) != null); // not a seeded row's
                JsonObject v = new JsonObject();
                v.addProperty("F_Id", id);
                v.addProperty("F_FullName", p.getOrDefault("title", ""));
                v.addProperty("F_Description", p.getOrDefault("description", ""));
                v.addProperty("F_Flag", p.getOrDefault("flag", ""));
                v.addProperty("F_File_Url", p.getOrDefault("videopath", ""));
                v.addProperty("F_Stream_Url", p.getOrDefault("videopath", ""));
                v.addProperty("F_Thumbnail_Url", p.getOrDefault("playerimage", ""));
                v.addProperty("F_PlayerImage", p.getOrDefault("playerimage", ""));
                v.addProperty("F_CreatorUserId", p.getOrDefault("userid", ""));
                v.addProperty("F_CreatorTime", now());
                v.addProperty("Status", 1);
                v.addProperty("IsActive", true);
                store.table("videos").add(v);
                return Api.ok(null);
            }
            default:
                return null;
        }
    }

    /** A new manuscript from the release screen's "obj", in the status that its step gives it. */
    private Api.Answer release(JsonObject o) {
        JsonObject user = store.userById(text(o, "userid"));
        if (user == null) return Api.fail("账号不存在");
        if (text(o, "title").isEmpty()) return Api.fail("请输入标题");
        if (text(o, "columnid").isEmpty()) return Api.fail("请选择栏目");
        JsonObject m = new JsonObject();
        String id = String.valueOf(store.nextId() + 1000);
        m.addProperty("F_Id", id);
        m.addProperty("F_EnCode", "GJ" + id);
        m.addProperty("F_FullName", text(o, "title"));
        m.addProperty("F_SubHead", text(o, "subheading"));
        m.addProperty("F_Abstract", text(o, "f_abstract"));
        m.addProperty("F_Description", text(o, "f_abstract"));
        m.addProperty("F_ContentText", text(o, "contenttext"));
        m.addProperty("ContentType", number(text(o, "contenttype")));
        m.addProperty("LinkType", number(text(o, "linkcontenttype")));
        boolean quick = "true".equals(text(o, "isquickpublish"));
        int status = "0".equals(text(o, "status")) ? 0 : quick ? 3 : 6;
        m.addProperty("Status", status);
        m.addProperty("F_WorkflowStepId", status == 6 ? "edit" : "");
        m.addProperty("F_Column", text(o, "columnid"));
        m.addProperty("F_ColumnName", columnNames(text(o, "columnid")));
        m.addProperty("F_QuoteColumn", text(o, "quotecolumn"));
        m.addProperty("F_ListFlag", text(o, "listflag"));
        m.addProperty("F_Author", user.get("F_RealName").getAsString());
        m.addProperty("F_Editor", text(o, "editor"));
        m.addProperty("PicListStyle", number(text(o, "picliststyle")));
        m.addProperty("Ontime_Online", text(o, "onlinetime"));
        m.addProperty("Ontime_Offline", text(o, "offlinetime"));
        m.addProperty("F_Watermark", text(o, "watermark"));
        JsonArray covers = new JsonArray();
        if (o.has("thumbnaillist") && o.get("thumbnaillist").isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray("thumbnaillist")) {
                JsonObject c = new JsonObject();
                c.addProperty("id", "t" + store.nextId());
                c.addProperty("name", "");
                c.addProperty("url", text(e.getAsJsonObject(), "url"));
                covers.add(c);
            }
        }
        m.add("F_ThumbnailList", covers);
        m.addProperty("F_Thumbnail", covers.size() > 0 ? covers.get(0).getAsJsonObject().get("url").getAsString() : "");
        JsonArray links = new JsonArray();
        int type = number(text(o, "contenttype"));
        if (o.has("linkcontent") && o.get("linkcontent").isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray("linkcontent")) {
                JsonObject f = e.getAsJsonObject(), l = new JsonObject();
                l.addProperty("type", type);
                l.addProperty("id", text(f, "id").isEmpty() ? "f" + store.nextId() : text(f, "id"));
                l.addProperty("name", text(f, "name"));
                l.addProperty("description", text(f, "description"));
                l.addProperty("url", text(f, "url"));
                l.addProperty("thumbnailurl", text(f, "thumbnailurl"));
                l.addProperty("playtime", 0);
                l.addProperty("playerimg", text(f, "thumbnailurl"));
                links.add(l);
            }
        } else if (!text(o, "linkcontent").isEmpty()) {
            // a link's address, or for a live manuscript the id of the live stream it shows
            JsonObject l = new JsonObject(), stream = type == 5 ? stream(text(o, "linkcontent")) : null;
            l.addProperty("type", type);
            l.addProperty("id", stream != null ? text(o, "linkcontent") : text(o, "linkcontenid"));
            l.addProperty("name", stream != null ? text(stream, "title") : text(o, "title"));
            l.addProperty("description", "");
            l.addProperty("url", stream != null ? text(stream, "publishurl") : text(o, "linkcontent"));
            links.add(l);
        }
        m.add("F_LinkInfo", links);
        m.addProperty("F_LinkContentId", text(o, "linkcontenid"));
        m.addProperty("F_PreviewStreamUrl", text(o, "previewstream"));
        m.addProperty("F_ReviewStreamUrl", text(o, "reviewstream"));
        m.addProperty("F_LiveStatus", number(text(o, "livestatus")));
        m.addProperty("LiveStartTime", text(o, "livestarttime"));
        m.addProperty("LiveEndTime", text(o, "liveendtime"));
        JsonObject task = store.find("tasks", "F_Id", text(o, "linktaskid"));
        m.addProperty("F_LinkTaskID", text(o, "linktaskid"));
        m.addProperty("F_LinkTaskName", task == null || !task.has("F_FullName") ? "" : task.get("F_FullName").getAsString());
        m.addProperty("F_InteractionType", text(o, "interactiontype"));
        m.addProperty("F_InteractionId", text(o, "interactionid"));
        m.addProperty("F_LocationAddress", text(o, "locationaddress"));
        m.addProperty("F_LocationPoint", text(o, "locationpoint"));
        m.addProperty("NotifiedUsers", text(o, "notifiedusers"));
        m.addProperty("F_CreatorUserId", user.get("F_Id").getAsString());
        m.addProperty("F_CreatorRealName", user.get("F_RealName").getAsString());
        m.addProperty("F_CreatorDepartmentId", user.get("F_DepartmentId").getAsString());
        m.addProperty("F_CreatorRoleId", user.get("F_RoleId").getAsString());
        m.addProperty("F_CreatorTime", now());
        m.addProperty("F_DeleteMark", false);
        m.addProperty("IsActive", true);
        store.table("manuscripts").add(m);
        if (status == 6) Manuscripts.toReview(store, m, text(o, "notifiedusers"), user.get("F_Id").getAsString());
        JsonObject added = new JsonObject();
        added.addProperty("cid", id);
        return Api.ok(added);
    }

    /** The live stream of this id as the stream list shows it (seeded, or created by CreateLiveStream), or null. */
    private JsonObject stream(String id) {
        JsonObject seeded = store.find("liveStreams", "id", id);
        if (seeded != null) return seeded;
        for (JsonElement e : store.streams()) {
            JsonObject s = e.getAsJsonObject();
            if (!id.equals(text(s, "streamid"))) continue;
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            out.addProperty("title", text(s, "streamname"));
            out.addProperty("publishurl", text(s, "publishurl"));
            return out;
        }
        return null;
    }

    /** The names of the comma-joined column ids, in their order. */
    private String columnNames(String ids) {
        StringBuilder names = new StringBuilder();
        for (String id : ids.split(",")) {
            JsonObject c = store.find("columns", "F_Id", id.trim());
            if (c == null) continue;
            if (names.length() > 0) names.append(",");
            names.append(c.get("F_FullName").getAsString());
        }
        return names.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
