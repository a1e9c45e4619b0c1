// Stand-in for the app's newsroom backend (not available): a small working replacement on the JDK's HTTP server.
// It answers the ApiServer paths that the app's jobs call, as {"errcode":..,"errmsg":..,"data":..}, from the data
// in Store (loaded from seed.json), and serves the files uploaded to it under /files/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** errcode of a successful answer (the app's BaseContent.basecode) */
    public static final int OK = 0;
    /** errcode of a refused request */
    public static final int FAIL = 1;

    private final HttpServer http;
    private final Store store;
    private final Api api;
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    public StubServer(int port, File seed, File filesDir) throws IOException {
        this(port, port == 0 ? 0 : port + 1, seed, filesDir);
    }

    /** The HTTP side on port, the websocket side on socketPort (0: free ports). */
    public StubServer(int port, int socketPort, File seed, File filesDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(seed, filesDir);
        store.sockets = new Sockets(store, socketPort);
        api = new Api(store);
        http.createContext("/", this::handle);
    }

    public void start() {
        http.start();
        try {
            store.sockets.startAndWait();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
        try {
            store.sockets.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The websocket side. */
    public Sockets getSockets() {
        return store.sockets;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Store getStore() {
        return store;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (Videos.h5Page(path) != null) {
                send(ex, 200, "text/html; charset=utf-8", Videos.h5Page(path));
                return;
            }
            Map<String, String> params = parseQuery(ex.getRequestURI().getRawQuery());
            Map<String, byte[]> files = new LinkedHashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type, params, files);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            Api.Answer answer;
            synchronized (store) {
                answer = api.call(name, params, files, "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
            }
            if (answer == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (answer.data instanceof byte[]) { // a page (the manuscript preview), not the JSON envelope
                send(ex, 200, "text/html; charset=utf-8", (byte[]) answer.data);
                return;
            }
            JsonObject out = new JsonObject();
            out.addProperty("errcode", answer.code);
            out.addProperty("errmsg", answer.msg);
            out.add("data", answer.data == null ? null : gson.toJsonTree(answer.data));
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = store.storedFile(URLDecoder.decode(name, "UTF-8"));
        if (f == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    static Map<String, String> parseQuery(String q) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (q == null || q.isEmpty()) return map;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return map;
    }

    /**
     * Usage: StubServer [port] [seed.json] [files-dir]; defaults 8090, stubs/server/seed.json, target/stubserver-files.
     * The websocket side listens on port + 1.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File seed = new File(args.length > 1 ? args[1] : "stubs/server/seed.json");
        File files = new File(args.length > 2 ? args[2] : "target/stubserver-files");
        StubServer server = new StubServer(port, seed, files);
        server.start();
        System.out.println("stub server on " + server.getBaseUrl() + " and " + server.getSockets().getSocketUrl());
    }
}
