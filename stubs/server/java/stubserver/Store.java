// Part of the backend's stand-in (stubs/server): the data it holds, in memory, loaded from seed.json and from the
// files of stubs/server/seed/ (one per area of the app; their top-level keys are added to seed.json's, tables that two of them seed joined).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Store {

    final JsonObject seed;
    final JsonArray users;
    final JsonArray menus;
    final File filesDir;
    /** live streams created, newest last */
    final JsonArray streams = new JsonArray();
    /** the websocket side, once started (null in a server without it) */
    Sockets sockets;
    private int lastId;

    Store(File seedFile, File filesDir) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(seedFile.toPath()), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        File[] parts = new File(seedFile.getParentFile(), "seed").listFiles((d, n) -> n.endsWith(".json"));
        if (parts != null) {
            java.util.Arrays.sort(parts);
            for (File part : parts) {
                try (Reader r = new InputStreamReader(Files.newInputStream(part.toPath()), StandardCharsets.UTF_8)) {
                    for (java.util.Map.Entry<String, JsonElement> e : new JsonParser().parse(r).getAsJsonObject().entrySet()) {
                        if (seed.has(e.getKey()) && seed.get(e.getKey()).isJsonArray() && e.getValue().isJsonArray()) {
                            seed.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray()); // a table seeded by two areas
                        } else {
                            seed.add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
        }
        users = seed.getAsJsonArray("users");
        menus = seed.getAsJsonArray("menus");
        this.filesDir = filesDir;
        filesDir.mkdirs();
        // the files that the seed names (the app update's APK) are served as uploaded ones are
        File[] shipped = new File(seedFile.getParentFile(), "files").listFiles(File::isFile);
        for (File f : shipped == null ? new File[0] : shipped) {
            Files.copy(f.toPath(), new File(filesDir, f.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public String text(String key) {
        JsonElement e = seed.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public JsonObject object(String key) {
        return seed.getAsJsonObject(key);
    }

    /** The table of this name (a seed array, or a new empty one that the server fills). */
    public JsonArray table(String name) {
        if (!seed.has(name)) seed.add(name, new JsonArray());
        return seed.getAsJsonArray(name);
    }

    /** The row of the table whose field has this value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** A new number for an id. */
    int nextId() {
        return ++lastId;
    }

    /** The live streams created. */
    public JsonArray streams() {
        return streams;
    }

    /** The menu entries, as the server holds them. */
    public JsonArray menus() {
        return menus;
    }

    /** The user with this account, or null. */
    public JsonObject userByAccount(String account) {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("F_Account").getAsString().equals(account)) return u;
        }
        return null;
    }

    /** The user with this id, or null. */
    public JsonObject userById(String id) {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("F_Id").getAsString().equals(id)) return u;
        }
        return null;
    }

    /** The menu entries under parentId that the user's role may use, in their MenuSort order. */
    public List<JsonObject> menusFor(JsonObject user, String parentId) {
        List<JsonObject> out = new ArrayList<>();
        String role = user.get("F_RoleId").getAsString();
        for (JsonElement e : menus) {
            JsonObject m = e.getAsJsonObject();
            boolean under = parentId == null || m.get("ParentId").getAsString().equals(parentId);
            if (under && m.getAsJsonArray("Roles").contains(new com.google.gson.JsonPrimitive(role))) out.add(m);
        }
        out.sort((a, b) -> a.get("MenuSort").getAsInt() - b.get("MenuSort").getAsInt());
        return out;
    }

    /** Stores an uploaded file under a new name and answers that name. */
    public String storeFile(String originalName, byte[] content) throws IOException {
        String ext = originalName.contains(".") ? originalName.substring(originalName.lastIndexOf('.')) : "";
        File f = File.createTempFile("upload", ext, filesDir);
        Files.write(f.toPath(), content);
        return f.getName();
    }

    /** The user's real name, or "" for no such user. */
    public String realName(String userId) {
        JsonObject u = userById(userId);
        return u == null ? "" : text(u, "F_RealName");
    }

    /** The field as text: "" when it is missing, null or not a plain value. */
    public static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    /** Page "currPage" (from 1) of the rows, "pageSize" (20) rows a page, as the app's lists ask. */
    public static List<JsonObject> page(List<JsonObject> rows, java.util.Map<String, String> p) {
        int page = Math.max(1, number(p.getOrDefault("currPage", "1")));
        int size = Math.max(1, number(p.getOrDefault("pageSize", "20")));
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The number in the text, 0 for none. */
    public static int number(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The stored file of this name, or null. */
    public File storedFile(String name) {
        File f = new File(filesDir, name);
        return name.contains("/") || name.contains("..") || !f.isFile() ? null : f;
    }
}
