// Part of the backend's stand-in (stubs/server): the endpoints that the app's jobs call, each doing its work on Store.
package stubserver;

import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

class Api {

    static final class Answer {
        final int code;
        final String msg;
        final Object data;

        Answer(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** The endpoints of one area of the app; each answers null for a name that is not its own. */
    interface Area {
        Answer call(String name, Map<String, String> p, Map<String, byte[]> files, String host) throws IOException;
    }

    private final Store store;
    /** the areas beside this class's own endpoints, asked in turn */
    private final List<Area> areas = new ArrayList<>();

    Api(Store store) {
        this.store = store;
        areas.add(new Notices(store));
        areas.add(new Contacts(store));
        areas.add(new CluesTopics(store));
        areas.add(new Tasks(store));
        areas.add(new Releases(store));
        areas.add(new Manuscripts(store));
        areas.add(new Videos(store));
    }

    static Answer ok(Object data) {
        return new Answer(StubServer.OK, "成功", data);
    }

    static Answer fail(String msg) {
        return new Answer(StubServer.FAIL, msg, null);
    }

    /**
     * The answer of the endpoint with this last path segment, or null when there is none. Actions (log out, change
     * the password, set the head icon) answer no data: the app reads that as done.
     */
    Answer call(String name, Map<String, String> p, Map<String, byte[]> files, String host) throws IOException {
        switch (name) {
            case "GetAppVersion": {
                JsonObject v = store.object("version").deepCopy();
                String url = v.has("downloadUrl") ? v.get("downloadUrl").getAsString() : "";
                if (!url.isEmpty() && !url.contains("://")) v.addProperty("downloadUrl", host + url); // a file it serves
                return ok(v);
            }
            case "GetIMSign": {
                JsonObject u = store.userByAccount(p.getOrDefault("account", ""));
                if (u == null) return fail("账号不存在");
                JsonObject sig = new JsonObject();
                sig.addProperty("TencentIMAccont", u.get("F_Account").getAsString());
                sig.addProperty("usersig", sign(u.get("F_Account").getAsString()));
                return ok(sig);
            }
            case "UserLoginGet": {
                JsonObject u = store.userByAccount(p.getOrDefault("username", ""));
                if (u == null) return fail("账号不存在");
                if (!encrypt(u.get("password").getAsString()).equals(p.get("password"))) return fail("密码错误");
                store.sockets.loginFrom(u, p.get("deviceid"));
                u.addProperty("deviceid", p.get("deviceid"));
                u.addProperty("online", true);
                return ok(publicUser(u));
            }
            case "UserLoginOut": {
                JsonObject u = store.userById(p.getOrDefault("userid", ""));
                if (u == null) return fail("账号不存在");
                u.addProperty("online", false);
                return ok(null);
            }
            case "UpdateUserPwd": {
                JsonObject u = store.userById(p.getOrDefault("userid", ""));
                if (u == null) return fail("账号不存在");
                if (!encrypt(u.get("password").getAsString()).equals(p.get("oldpwd"))) return fail("原密码不正确");
                u.addProperty("password", decrypt(p.get("newpwd")));
                return ok(null);
            }
            case "UpdateHeadIcon": {
                JsonObject u = store.userById(p.getOrDefault("userid", ""));
                if (u == null) return fail("账号不存在");
                u.addProperty("F_HeadIcon", p.get("headicon"));
                return ok(null);
            }
            case "GetAppMenu":
            case "GetAppPermissionList": {
                JsonObject u = store.userById(p.getOrDefault("userid", ""));
                if (u == null) return fail("账号不存在");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject m : store.menusFor(u, name.equals("GetAppMenu") ? null : p.getOrDefault("parentid", "0"))) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"MenuID", "MenuName", "MenuCode", "MenuSort"}) o.add(k, m.get(k));
                    out.add(o);
                }
                return ok(out);
            }
            case "GetSearchContentPermission": {
                JsonObject u = store.userById(p.getOrDefault("userid", ""));
                if (u == null) return fail("账号不存在");
                return ok(u.has("SearchAllContent") && u.get("SearchAllContent").getAsBoolean());
            }
            case "CreateLiveStream": {
                JsonObject u = store.userById(p.getOrDefault("userid", ""));
                if (u == null) return fail("账号不存在");
                String streamid = "live" + store.nextId();
                JsonObject live = new JsonObject();
                live.addProperty("streamid", streamid);
                live.addProperty("publishurl", store.text("publishHost") + streamid);
                live.addProperty("streamname", p.get("streamname"));
                live.addProperty("type", p.get("type"));
                live.addProperty("userid", u.get("F_Id").getAsString());
                store.streams.add(live);
                return ok(live);
            }
            case "GetPreviewPath":
                return ok(host); // uploads answer paths relative to it ("files/...")
            case "UploadFile":
            case "BatchUploadFile": {
                if (files.isEmpty()) return fail("没有文件");
                List<JsonObject> out = new ArrayList<>();
                for (Map.Entry<String, byte[]> f : files.entrySet()) {
                    String stored = store.storeFile(f.getKey(), f.getValue());
                    JsonObject o = new JsonObject();
                    o.addProperty("filename", f.getKey());
                    o.addProperty("filepath", "files/" + stored);
                    out.add(o);
                }
                return ok(name.equals("UploadFile") ? out.get(0) : out);
            }
            default:
                for (Area area : areas) {
                    Answer answer = area.call(name, p, files, host);
                    if (answer != null) return answer;
                }
                return null;
        }
    }

    /** The user as the app reads it: everything but the password and the server's own marks. */
    private static JsonObject publicUser(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("online");
        o.remove("deviceid");
        return o;
    }

    /** The IM user signature: an HMAC of the account with the server's IM secret. */
    private String sign(String account) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(store.text("imSecret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(account.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The password as the app sends it: DES/CBC with the shared key as key and IV, in Base64. */
    private String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String sent) {
        try {
            return new String(des(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Cipher des(int mode) throws Exception {
        byte[] key = store.text("desKey").getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
        return cipher;
    }
}
