// Part of the backend's stand-in (stubs/server): the IM contact lists (D1–D4), on Store.
package stubserver;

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
            default:
                return null;
        }
    }
}
