/*
 * Stand-in for the app's backend: the envelope {code, msg, data} every endpoint answers with
 * (the app's BaseResp), plus a small helper to build JSON objects.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Reply {

    public static final int OK = 200;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int code;
    final String msg;
    final JsonObject data;
    /** The HTTP status it is sent with. */
    int http = OK;

    private Reply(int code, String msg, JsonObject data) {
        this.code = code;
        this.msg = msg;
        this.data = data == null ? new JsonObject() : data;
    }

    public static Reply ok(JsonObject data) {
        return new Reply(OK, "ok", data);
    }

    public static Reply ok(JsonObject data, String msg) {
        return new Reply(OK, msg, data);
    }

    /** Code 200 with data {"status": status}; msg carries the reason the client may show. */
    public static Reply status(int status, String msg) {
        return new Reply(OK, msg, obj("status", status));
    }

    public static Reply error(int code, String msg) {
        return new Reply(code, msg, null);
    }

    /** A failed request (HTTP status and envelope code alike), for calls whose client reads no code. */
    public static Reply httpError(int status, String msg) {
        Reply r = new Reply(status, msg, null);
        r.http = status;
        return r;
    }

    String toJson() {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        return GSON.toJson(envelope);
    }

    /** obj("status", 1, "token", t): alternating keys and values (String, Number, Boolean, JsonElement or null). */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value == null) {
                continue;
            }
            if (value instanceof JsonElement) {
                o.add(key, (JsonElement) value);
            } else if (value instanceof Number) {
                o.addProperty(key, (Number) value);
            } else if (value instanceof Boolean) {
                o.addProperty(key, (Boolean) value);
            } else {
                o.addProperty(key, value.toString());
            }
        }
        return o;
    }

    /** Thrown by a handler to answer with a non-200 envelope, e.g. when no caller can be identified. */
    public static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
