// Part of the backend's stand-in (stubs/server): the task center, task types and sign-in (G1–G8, O2), on Store.
package stubserver;

import java.io.IOException;
import java.util.Map;

class Tasks implements Api.Area {

    private final Store store;

    Tasks(Store store) {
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
