// Part of the backend's stand-in (stubs/server): manuscript lists, review, workflow actions, edit and issuance (I, J, K), on Store.
package stubserver;

import java.io.IOException;
import java.util.Map;

class Manuscripts implements Api.Area {

    private final Store store;

    Manuscripts(Store store) {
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
