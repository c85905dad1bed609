/*
 * Stand-in for the app's backend: maps each API path (as in net/API.java) to its handler. Endpoint
 * groups (one class per domain) add their paths here.
 */
package stubserver;

import java.util.HashMap;
import java.util.Map;

public final class Routes {

    /** One endpoint: computes the reply from the request and the server state. */
    public interface Endpoint {
        Reply handle(Request req);
    }

    /** A domain's endpoints; StubServer registers every group once. */
    public interface Group {
        void register(Routes routes, State state);
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();

    public void post(String path, Endpoint endpoint) {
        String key = normalize(path);
        if (endpoints.containsKey(key)) {
            throw new IllegalStateException("path registered twice: " + key);
        }
        endpoints.put(key, endpoint);
    }

    Endpoint find(String path) {
        return endpoints.get(normalize(path));
    }

    /** "/label/ocptn/relevOcptn" and "label/ocptn/relevOcptn" are the same endpoint. */
    static String normalize(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
