// Part of the backend's stand-in (stubs/server): video library, live streaming and video connection (L1, L3, M, N), on Store.
package stubserver;

import java.io.IOException;
import java.util.Map;

class Videos implements Api.Area {

    private final Store store;

    Videos(Store store) {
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
