// Part of the backend's stand-in (stubs/server): news clues and news topics (E1–E5, F1–F5), on Store.
package stubserver;

import java.io.IOException;
import java.util.Map;

class CluesTopics implements Api.Area {

    private final Store store;

    CluesTopics(Store store) {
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
