// Part of the backend's stand-in (stubs/server): the IM contact lists (D1–D4), on Store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

class Contacts implements Api.Area {

    private final Store store;

    Contacts(Store store) {
        this.store = store;
    }

    @Override
    public Api.Answer call(String name, Map<String, String> p, Map<String, byte[]> files, String host) throws IOException {
        switch (name) {
            case "GetIMUsers": {
                // The IM contacts of the user: every other enabled user, by the IM account that GetIMSign gives it.
                JsonObject me = store.userById(p.getOrDefault("userid", ""));
                if (me == null) return Api.fail("账号不存在");
                JsonArray list = new JsonArray();
                for (JsonElement e : store.users) {
                    JsonObject u = e.getAsJsonObject();
                    if (u == me || !u.get("F_EnabledMark").getAsBoolean()) continue;
                    JsonObject c = new JsonObject();
                    c.add("account", u.get("F_Account"));
                    c.add("nick", u.get("F_NickName"));
                    c.add("headicon", u.get("F_HeadIcon"));
                    list.add(c);
                }
                return Api.ok(list);
            }
            default:
                return null;
        }
    }
}
