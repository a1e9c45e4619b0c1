// Part of the backend's stand-in (stubs/server): its websocket side, on Java-WebSocket. The app connects to
// baseSocketUrl + its user id; each message is {"datatype":"..","datacontent":{..}} both ways. It answers a new
// connection with datatype 0 (its socket id), keeps each datatype 6 position report per user (table "positions"),
// and tells a user's sessions about a new notice (Notices.NEW_NOTICE), a login from another device (7) and the
// account being disabled (72).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class Sockets extends WebSocketServer {

    private final Store store;
    private final CountDownLatch started = new CountDownLatch(1);
    /** the open connections of each user id, oldest first */
    private final Map<String, List<WebSocket>> byUser = new LinkedHashMap<>();
    private int lastSocketId;
    /** told of each message from the app, once it is in "socketMessages" (under the store's lock) */
    final List<Runnable> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    Sockets(Store store, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.store = store;
        setReuseAddr(true);
    }

    /** Starts listening and waits until it does. */
    void startAndWait() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
    }

    /** ws://127.0.0.1:port/ws/ : the app's baseSocketUrl, to which it adds the user id. */
    public String getSocketUrl() {
        return "ws://127.0.0.1:" + getPort() + "/ws/";
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        String userId = path.substring(path.lastIndexOf('/') + 1);
        String socketId;
        synchronized (store) {
            socketId = "s" + (++lastSocketId);
            byUser.computeIfAbsent(userId, k -> new ArrayList<>()).add(conn);
        }
        conn.setAttachment(new String[]{userId, socketId});
        JsonObject content = new JsonObject();
        content.addProperty("socketid", socketId);
        conn.send(message("0", content));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String[] who = conn.getAttachment();
        if (who == null) return;
        synchronized (store) {
            List<WebSocket> list = byUser.get(who[0]);
            if (list != null) list.remove(conn);
        }
    }

    /** A message from the app: kept in the table "socketMessages" (datatype, datacontent, userid, socketid). */
    @Override
    public void onMessage(WebSocket conn, String text) {
        String[] who = conn.getAttachment();
        JsonObject in = new JsonParser().parse(text).getAsJsonObject();
        synchronized (store) {
            in.addProperty("from", who == null ? "" : who[0]);
            in.addProperty("fromSocket", who == null ? "" : who[1]);
            store.table("socketMessages").add(in);
            if ("6".equals(text(in, "datatype")) && in.get("datacontent") != null && in.get("datacontent").isJsonObject()) {
                position(in.getAsJsonObject("datacontent"), who == null ? "" : who[0]);
            }
            for (Runnable listener : listeners) listener.run();
        }
    }

    /** A position report "lng,lat": the user's row of the table "positions" holds the latest one. */
    private void position(JsonObject report, String connectedAs) {
        String userId = text(report, "userid").isEmpty() ? connectedAs : text(report, "userid");
        JsonObject row = store.find("positions", "userid", userId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userid", userId);
            store.table("positions").add(row);
        }
        row.addProperty("position", text(report, "position"));
        row.addProperty("socketid", text(report, "socketid"));
        row.addProperty("time", java.time.LocalDateTime.now().withNano(0).toString());
    }

    /**
     * The login endpoint's hook: the account logs in on the device deviceId while it is online on another one, so its
     * open sessions get datatype 7. The app takes it as meant for it when datacontent.userid is not its own user id:
     * the stand-in names there the device that now holds the account.
     */
    public void loginFrom(JsonObject user, String deviceId) {
        boolean online = user.has("online") && user.get("online").getAsBoolean();
        String before = text(user, "deviceid");
        if (!online || before.isEmpty() || before.equals(deviceId == null ? "" : deviceId)) return;
        JsonObject content = new JsonObject();
        content.addProperty("userid", deviceId);
        send(text(user, "F_Id"), "7", content);
    }

    /** The back office disables the account: it can no longer log in, and its open sessions get datatype 72. */
    public void disable(String userId) {
        synchronized (store) {
            JsonObject user = store.userById(userId);
            if (user == null) return;
            user.addProperty("F_EnabledMark", false);
        }
        JsonObject content = new JsonObject();
        content.addProperty("userid", userId);
        send(userId, "72", content);
    }

    private static String text(JsonObject o, String field) {
        return o.get(field) == null || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    /** The socket ids of the user's open connections, oldest first. */
    public List<String> socketIds(String userId) {
        List<String> ids = new ArrayList<>();
        synchronized (store) {
            for (WebSocket conn : byUser.getOrDefault(userId, new ArrayList<>())) {
                if (conn.isOpen()) ids.add(((String[]) conn.getAttachment())[1]);
            }
        }
        return ids;
    }

    /** Sends this datatype and content to every open connection of the user; answers how many got it. */
    public int send(String userId, String datatype, JsonObject content) {
        List<WebSocket> to;
        synchronized (store) {
            to = new ArrayList<>(byUser.getOrDefault(userId, new ArrayList<>()));
        }
        int sent = 0;
        for (WebSocket conn : to) {
            if (conn.isOpen()) {
                conn.send(message(datatype, content));
                sent++;
            }
        }
        return sent;
    }

    private static String message(String datatype, JsonObject content) {
        JsonObject out = new JsonObject();
        out.addProperty("datatype", datatype);
        out.add("datacontent", content);
        return out.toString();
    }
}
