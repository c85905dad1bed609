/*
 * Stand-in for the app's backend: one API call as the server sees it. Reads the JSON body and the
 * common parameters (token, userGuid, appVersion) that the app's CommonParamInterceptor attaches
 * somewhere: headers, query or top-level body keys, in any letter case.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Request {

    public final String path;
    public final JsonObject body;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> query = new HashMap<>();
    private final State state;

    Request(String path, String rawQuery, Map<String, List<String>> headers, String body, State state) {
        this.path = path;
        this.state = state;
        this.body = parseBody(body);
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) {
                this.headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            }
        }
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)).toLowerCase(Locale.ROOT), decode(pair.substring(eq + 1)));
                }
            }
        }
    }

    // ---- body fields (exact key names, as the app's request beans send them)

    /** The string value of a top-level body key, or null when absent or JSON null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The first of these keys that has a non-empty value. */
    public String firstStr(String... keys) {
        for (String key : keys) {
            String v = str(key);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    public int intVal(String key, int def) {
        String v = str(key);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dbl(String key, double def) {
        String v = str(key);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A body array, empty when absent. */
    public JsonArray array(String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    // ---- common parameters and the caller

    /** A common parameter from headers, query or top-level body keys, in any letter case. */
    public String common(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        String v = headers.get(lower);
        if (isEmpty(v)) {
            v = query.get(lower);
        }
        if (isEmpty(v)) {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonPrimitive()) {
                    v = e.getValue().getAsString();
                    break;
                }
            }
        }
        return isEmpty(v) ? null : v;
    }

    /**
     * The calling user: by a valid token first, then a userGuid from headers or query, then the
     * body's userGuid. Null before login.
     */
    public User caller() {
        String token = common("token");
        User u = token == null ? null : state.userByToken(token);
        if (u == null) {
            String guid = common("userGuid");
            u = guid == null ? null : state.user(guid);
        }
        return u;
    }

    /** The caller, or a non-200 reply ("login expired") when none can be identified. */
    public User requireCaller() {
        User u = caller();
        if (u == null) {
            throw new Reply.Failure(401, "登录已过期，请重新登录");
        }
        return u;
    }

    private static JsonObject parseBody(String body) {
        if (body == null || body.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = new JsonParser().parse(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
