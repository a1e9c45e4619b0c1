// Part of the backend's stand-in (stubs/server): its websocket side, on Java-WebSocket. The app connects to
// baseSocketUrl + its user id; each message is {"datatype":"..","datacontent":{..}} both ways.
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
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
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
