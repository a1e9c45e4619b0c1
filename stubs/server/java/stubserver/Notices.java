// Part of the backend's stand-in (stubs/server): notices, their reads and the detail reads that a notice opens (C1–C8), on Store.
package stubserver;

import java.io.IOException;
import java.util.Map;

class Notices implements Api.Area {

    private final Store store;

    Notices(Store store) {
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
