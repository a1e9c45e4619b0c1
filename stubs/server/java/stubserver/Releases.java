// Part of the backend's stand-in (stubs/server): writing and releasing manuscripts and the pickers they read (H1–H10, L2), on Store.
package stubserver;

import java.io.IOException;
import java.util.Map;

class Releases implements Api.Area {

    private final Store store;

    Releases(Store store) {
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
