// Part of the backend's stand-in (stubs/server): video library, live streaming and video connection (L1, L3, M, N), on Store.
// Tables: "videos" (material videos, LocalVideoListBean's fields), "liveReviews" (LiveReviewListBean's), the live
// streams ("liveStreams", LiveStreamingListBean's, and those CreateLiveStream keeps in Store.streams), "videoRooms"
// (meeting rooms with their members), "invitations" (calls into a room), "joinApplications" (58/59 join approvals)
// and "commandCenters" (CommandCenterListBean's). The seed's "libraryVideos", "libraryLiveReviews" and
// "libraryLiveStreams" are added to the first three (which other areas' seeds may fill too), and its playable sample
// files "videoFiles" (name → Base64) are put into the files folder, served under /files/.
package stubserver;

import static stubserver.Store.number;
import static stubserver.Store.page;
import static stubserver.Store.text;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

class Videos implements Api.Area {

    private final Store store;
    /** how many rows of "socketMessages" the join-approval relay has read */
    private int relayed;

    Videos(Store store) {
        this.store = store;
        if (store.sockets != null) store.sockets.listeners.add(this::relayJoinMessages);
        JsonObject files = store.seed.has("videoFiles") ? store.object("videoFiles") : new JsonObject();
        for (Map.Entry<String, JsonElement> f : files.entrySet()) {
            try {
                Files.write(new File(store.filesDir, f.getKey()).toPath(), Base64.getDecoder().decode(f.getValue().getAsString()));
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        String[][] seeded = {{"libraryVideos", "videos"}, {"libraryLiveReviews", "liveReviews"}, {"libraryLiveStreams", "liveStreams"}};
        for (String[] rows : seeded) {
            for (JsonElement e : store.table(rows[0])) store.table(rows[1]).add(e.deepCopy());
        }
    }

    @Override
    public Api.Answer call(String name, Map<String, String> p, Map<String, byte[]> files, String host) throws IOException {
        switch (name) {
            // ---- video library, live replays, live streams (L1, L2's lists, M2, M4, M5, M6)
            case "GetMatlList": {
                String key = p.getOrDefault("keyword", "");
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : store.table("videos")) {
                    JsonObject v = e.getAsJsonObject();
                    if (key == null || key.isEmpty() || text(v, "F_FullName").contains(key) || text(v, "F_Flag").contains(key)) {
                        JsonObject o = v.deepCopy();
                        // a stream kept on this server is played from its address; files stay relative to the preview host
                        if (!text(v, "F_Stream_Url").isEmpty() && !text(v, "F_Stream_Url").contains("://")) {
                            o.addProperty("F_Stream_Url", host + text(v, "F_Stream_Url"));
                        }
                        out.add(o);
                    }
                }
                return Api.ok(page(newestFirst(out, "F_CreatorTime"), p));
            }
            case "GetLiveReviewList": {
                String key = p.getOrDefault("likestr", "");
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : store.table("liveReviews")) {
                    JsonObject r = e.getAsJsonObject();
                    if (key.isEmpty() || text(r, "F_FullName").contains(key)) {
                        JsonObject o = r.deepCopy();
                        // stored relative to this server ("files/..."), played from its address
                        if (!text(r, "F_StreamUrl").contains("://")) o.addProperty("F_StreamUrl", host + text(r, "F_StreamUrl"));
                        out.add(o);
                    }
                }
                return Api.ok(page(newestFirst(out, "F_CreateTime"), p));
            }
            case "GetStreamList": {
                String key = p.getOrDefault("likestr", "");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject s : streams()) {
                    if (key.isEmpty() || text(s, "title").contains(key)) out.add(0, s);
                }
                return Api.ok(page(out, p));
            }
            case "GetPublishHost": {
                JsonObject s = stream(p.getOrDefault("id", ""));
                return s == null ? Api.fail("直播流不存在") : Api.ok(text(s, "publishurl"));
            }
            case "GetLiveContentList": {
                String title = p.getOrDefault("title", "");
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : store.table("manuscripts")) {
                    JsonObject m = e.getAsJsonObject();
                    if (!"5".equals(text(m, "ContentType")) || !text(m, "F_CreatorUserId").equals(p.getOrDefault("userid", ""))) continue;
                    if (title != null && !title.isEmpty() && !text(m, "F_FullName").contains(title)) continue;
                    JsonObject o = m.deepCopy();
                    // the stream it shows: LinkId, as the list reads it, from the release's link to the stream
                    if (text(m, "LinkId").isEmpty() && m.has("F_LinkInfo") && m.get("F_LinkInfo").isJsonArray() && m.getAsJsonArray("F_LinkInfo").size() > 0) {
                        o.addProperty("LinkId", text(m.getAsJsonArray("F_LinkInfo").get(0).getAsJsonObject(), "id"));
                    }
                    out.add(o);
                }
                return Api.ok(page(newestFirst(out, "F_CreatorTime"), p));
            }
            case "GetMatlVideoId": {
                // the backhaul's recording becomes a material video with the snapshot as its cover
                JsonObject u = store.userById(p.getOrDefault("userid", ""));
                JsonObject s = stream(p.getOrDefault("streamid", ""));
                if (u == null) return Api.fail("账号不存在");
                if (s == null) return Api.fail("直播流不存在");
                JsonObject v = new JsonObject();
                v.addProperty("F_Id", "mv" + store.nextId());
                v.addProperty("F_FullName", text(s, "title"));
                v.addProperty("F_PlayerImage", p.get("playerimage"));
                v.addProperty("F_Stream_Url", text(s, "demandurl"));
                v.addProperty("F_File_Url", "");
                v.addProperty("F_LinkStreamId", text(s, "id"));
                v.addProperty("length", number(p.get("time")));
                v.addProperty("Type", 2);
                v.addProperty("Status", 1);
                v.addProperty("F_CreatorUserId", text(u, "F_Id"));
                v.addProperty("F_CreatorTime", now());
                store.table("videos").add(v);
                return Api.ok(text(v, "F_Id"));
            }

            // ---- meeting rooms (N1, N2, N3, N4, N5)
            case "CreateVideoRoom": {
                JsonObject u = store.userById(p.getOrDefault("userid", ""));
                if (u == null) return Api.fail("账号不存在");
                String alias = p.getOrDefault("roomalias", "").trim();
                if (alias.isEmpty()) return Api.fail("会议名称不能为空");
                JsonObject room = new JsonObject();
                room.addProperty("F_RoomName", "room" + store.nextId());
                room.addProperty("F_RoomAlias", alias);
                room.addProperty("F_CreatorUserId", text(u, "F_Id"));
                room.addProperty("F_CreatorTime", now());
                room.add("members", new JsonArray());
                room.add("banned", new JsonArray());
                store.table("videoRooms").add(room);
                JsonObject out = new JsonObject();
                out.addProperty("roomname", text(room, "F_RoomName"));
                out.addProperty("roomtoken", token(text(room, "F_RoomName"), text(u, "F_Id")));
                return Api.ok(out);
            }
            case "GetRoomToken": {
                JsonObject room = room(p.get("roomname"));
                if (room == null) return Api.fail("房间不存在");
                if (store.userById(p.getOrDefault("userid", "")) == null) return Api.fail("账号不存在");
                return Api.ok(token(text(room, "F_RoomName"), p.get("userid")));
            }
            case "GetAllVideoRooms":
            case "GetVideoRoomByUserId": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : store.table("videoRooms")) {
                    JsonObject room = e.getAsJsonObject();
                    if (name.equals("GetVideoRoomByUserId") && !text(room, "F_CreatorUserId").equals(p.getOrDefault("userid", ""))) continue;
                    JsonObject o = roomInfo(room);
                    o.addProperty("F_RoomToken", token(text(room, "F_RoomName"), p.getOrDefault("userid", text(room, "F_CreatorUserId"))));
                    out.add(o);
                }
                return Api.ok(out);
            }
            case "GetAllActivityVideoRooms": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : store.table("videoRooms")) {
                    JsonObject room = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("members", String.valueOf(room.getAsJsonArray("members").size()));
                    o.add("roomInfo", roomInfo(room));
                    out.add(0, o);
                }
                return Api.ok(out);
            }
            case "DeleteVideoRoom": {
                JsonObject room = room(p.get("roomname"));
                if (room == null) return Api.fail("房间不存在");
                store.table("videoRooms").remove(room);
                return Api.ok(null);
            }
            case "EnterRoom": {
                JsonObject room = room(p.get("roomname"));
                JsonObject u = store.userById(p.getOrDefault("userid", ""));
                if (room == null) return Api.fail("房间不存在");
                if (u == null) return Api.fail("账号不存在");
                JsonArray members = room.getAsJsonArray("members");
                if (!members.contains(u.get("F_Id"))) members.add(u.get("F_Id"));
                JsonObject out = new JsonObject();
                out.addProperty("IsBanned", room.getAsJsonArray("banned").contains(u.get("F_Id")));
                return Api.ok(out);
            }
            case "LeaveVideoRoom": {
                JsonObject room = room(p.get("roomname"));
                if (room == null) return Api.fail("房间不存在");
                room.getAsJsonArray("members").remove(new com.google.gson.JsonPrimitive(p.getOrDefault("userid", "")));
                return Api.ok(null);
            }
            case "GetAllUsers": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : store.users) {
                    JsonObject u = e.getAsJsonObject();
                    if (u.has("F_EnabledMark") && !u.get("F_EnabledMark").getAsBoolean()) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("userid", text(u, "F_Id"));
                    o.addProperty("realname", text(u, "F_RealName"));
                    out.add(o);
                }
                return Api.ok(out);
            }

            // ---- calls into a room: invitations (N2, N3, N4)
            case "AppVideoInvitation":
            case "VideoInvitation":
            case "LinkCommandCenter": {
                JsonObject u = store.userById(p.getOrDefault("userid", ""));
                JsonObject room = room(p.get("roomname"));
                if (u == null) return Api.fail("账号不存在");
                if (room == null) return Api.fail("房间不存在");
                String invitees = name.equals("AppVideoInvitation") ? p.getOrDefault("users", "") : p.getOrDefault("inviteeId", "");
                if (invitees.trim().isEmpty()) return Api.fail("请选择邀请人员");
                if (name.equals("LinkCommandCenter")) {
                    if (store.find("commandCenters", "UserId", invitees) == null) return Api.fail("指挥中心不存在");
                    room.addProperty("F_CommandCenterId", invitees);
                }
                for (String invitee : invitees.split(",")) {
                    if (invitee.trim().isEmpty()) continue;
                    invite(u, room, invitee.trim());
                }
                return Api.ok(null);
            }
            case "GetInvitationInfo": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : store.table("invitations")) {
                    JsonObject inv = e.getAsJsonObject();
                    if (text(inv, "InviteeId").equals(p.getOrDefault("userid", "")) && "0".equals(text(inv, "Status"))
                            && room(text(inv, "RoomName")) != null) {
                        out.add(0, inv);
                    }
                }
                return Api.ok(out);
            }
            case "VideoInvitationResult": {
                JsonObject found = null;
                for (JsonElement e : store.table("invitations")) {
                    JsonObject inv = e.getAsJsonObject();
                    if (text(inv, "InviteeId").equals(p.getOrDefault("inviteeid", "")) && text(inv, "RoomName").equals(p.getOrDefault("roomname", ""))
                            && text(inv, "OriginatorId").equals(p.getOrDefault("userid", "")) && "0".equals(text(inv, "Status"))) {
                        found = inv;
                    }
                }
                if (found == null) return Api.fail("邀请不存在");
                // 1 agreed, 2 refused (the app sends "1" or "0")
                found.addProperty("Status", "1".equals(p.get("result")) ? "1" : "2");
                return Api.ok(null);
            }
            case "GetCommandCenterList": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : store.table("commandCenters")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    boolean inCall = false;
                    for (JsonElement r : store.table("videoRooms")) {
                        JsonObject room = r.getAsJsonObject();
                        inCall |= text(c, "UserId").equals(text(room, "F_CommandCenterId")) && room.getAsJsonArray("members").size() > 0;
                    }
                    c.addProperty("InCall", inCall);
                    out.add(c);
                }
                return Api.ok(out);
            }
            default:
                return null;
        }
    }

    /**
     * The server's H5 players, /wap/preview/previewvideo.html?videourl=..&playimage=.. and previewaudio.html?audiourl=..,
     * or null for another path: a page that plays the address of its query.
     */
    static byte[] h5Page(String path) {
        String tag = path.equals("/wap/preview/previewvideo.html") ? "video" : path.equals("/wap/preview/previewaudio.html") ? "audio" : null;
        if (tag == null) return null;
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>preview</title></head><body style=\"margin:0;background:#000\">"
                + "<" + tag + " id=\"player\" controls autoplay playsinline style=\"width:100%\"></" + tag + ">"
                + "<script>var q=new URLSearchParams(location.search),p=document.getElementById('player');"
                + "p.src=q.get('" + tag + "url')||'';if(q.get('playimage'))p.poster=q.get('playimage');</script>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** An invitation into the room for the user, who gets it over the websocket as datatype 5 (a call). */
    private void invite(JsonObject from, JsonObject room, String invitee) {
        JsonObject inv = new JsonObject();
        inv.addProperty("Id", "i" + store.nextId());
        inv.addProperty("RoomAlias", text(room, "F_RoomAlias"));
        inv.addProperty("OriginatorId", text(from, "F_Id"));
        inv.addProperty("OriginatorNick", text(from, "F_RealName"));
        inv.addProperty("InviteeId", invitee);
        inv.addProperty("RoomName", text(room, "F_RoomName"));
        inv.addProperty("RoomToken", token(text(room, "F_RoomName"), invitee));
        inv.addProperty("InvitationTime", now());
        inv.addProperty("Status", "0");
        store.table("invitations").add(inv);
        JsonObject content = new JsonObject();
        content.addProperty("roomname", text(room, "F_RoomName"));
        content.addProperty("userid", text(from, "F_Id"));
        content.addProperty("usernick", text(from, "F_RealName"));
        if (store.sockets != null) store.sockets.send(invitee, "5", content);
    }

    /**
     * The join approval (N1), relayed between the applicant and the room's creator (the meeting's administrator):
     * a 58 from the app {userid, usernick, roomname, socketid} goes to the creator with an applyid (or, for a room
     * that is gone, answers 59 {roomexist: false}); the creator's 59 {applyid, result} goes back to the applicant.
     * The websocket side keeps what it receives in "socketMessages" and then tells this to read the new rows.
     */
    private void relayJoinMessages() {
        JsonArray messages = store.table("socketMessages");
        while (relayed < messages.size()) {
            JsonObject m = messages.get(relayed++).getAsJsonObject();
            JsonObject c = m.has("datacontent") && m.get("datacontent").isJsonObject() ? m.getAsJsonObject("datacontent") : new JsonObject();
            if ("58".equals(text(m, "datatype"))) {
                JsonObject room = room(text(c, "roomname"));
                if (room == null) {
                    JsonObject gone = new JsonObject();
                    gone.addProperty("roomname", text(c, "roomname"));
                    gone.addProperty("roomexist", "false");
                    send(text(m, "from"), "59", gone);
                    continue;
                }
                JsonObject apply = new JsonObject();
                apply.addProperty("applyid", "a" + store.nextId());
                apply.addProperty("roomname", text(room, "F_RoomName"));
                apply.addProperty("userid", text(m, "from"));
                apply.addProperty("usernick", text(c, "usernick"));
                store.table("joinApplications").add(apply);
                send(text(room, "F_CreatorUserId"), "58", apply);
            } else if ("59".equals(text(m, "datatype"))) {
                JsonObject apply = store.find("joinApplications", "applyid", text(c, "applyid"));
                JsonObject room = apply == null ? null : room(text(apply, "roomname"));
                if (room == null || !text(room, "F_CreatorUserId").equals(text(m, "from")) || apply.has("result")) continue;
                apply.addProperty("result", "true".equals(text(c, "result")) ? "true" : "false");
                JsonObject answer = new JsonObject();
                answer.addProperty("roomname", text(room, "F_RoomName"));
                answer.addProperty("roomexist", "true");
                answer.addProperty("applyid", text(apply, "applyid"));
                answer.addProperty("result", text(apply, "result"));
                send(text(apply, "userid"), "59", answer);
            }
        }
    }

    private void send(String userId, String datatype, JsonObject content) {
        if (store.sockets != null) store.sockets.send(userId, datatype, content);
    }

    private JsonObject room(String roomname) {
        return roomname == null ? null : store.find("videoRooms", "F_RoomName", roomname.trim());
    }

    /** The live streams as the stream list shows them: the seeded ("liveStreams") and those created since, oldest first. */
    private List<JsonObject> streams() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table("liveStreams")) out.add(e.getAsJsonObject());
        for (JsonElement e : store.streams) {
            JsonObject s = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", text(s, "streamid"));
            o.addProperty("title", text(s, "streamname"));
            o.addProperty("playerimage", "");
            o.addProperty("updatetime", "");
            o.addProperty("publishurl", text(s, "publishurl"));
            o.addProperty("demandurl", "");
            out.add(o);
        }
        return out;
    }

    private JsonObject stream(String id) {
        for (JsonObject s : streams()) {
            if (text(s, "id").equals(id)) return s;
        }
        return null;
    }

    private static JsonObject roomInfo(JsonObject room) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"F_RoomName", "F_RoomAlias", "F_CreatorTime"}) o.add(k, room.get(k));
        return o;
    }

    /** The RTC room token of a user: the room and the user, signed with the server's key, as the RTC service wants. */
    private String token(String roomname, String userId) {
        String claim = "{\"roomName\":\"" + roomname + "\",\"userId\":\"" + userId + "\"}";
        String sig = Integer.toHexString((store.text("imSecret") + claim).hashCode());
        return "rtc:" + sig + ":" + Base64.getUrlEncoder().encodeToString(claim.getBytes(StandardCharsets.UTF_8));
    }

    /** The rows of page currPage (from 1) of pageSize (default 20). */
    private static List<JsonObject> newestFirst(List<JsonObject> rows, String timeField) {
        rows.sort((a, b) -> text(b, timeField).compareTo(text(a, timeField)));
        return rows;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
