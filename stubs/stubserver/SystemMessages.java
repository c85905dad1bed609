/*
 * Stand-in for the app's backend, system messages: what the server tells a user through the chat
 * server, as a message from a system account whose ext "type" names the screen to open
 * (ChatActivity.onMessageBubbleClick): 100002 a sent envelope's detail (its guid) when its last
 * share is taken, 100003 my lucky draws when one the user joined is drawn, 100008 my wallet after a
 * withdrawal. The chat stand-in (stubs/com/hyphenate) collects the signed-in user's new messages
 * from chat/systemMessages, a path of this stand-in only.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Reply.obj;

public final class SystemMessages {

    static final String ENVELOPE_TAKEN = "100002", LUCKY_DRAW = "100003", WALLET = "100008";

    private static final Map<State, SystemMessages> BY_STATE = new WeakHashMap<>();

    /** userGuid -> messages the user's chat client has not collected yet, oldest first. */
    private final Map<String, List<JsonObject>> waiting = new HashMap<>();

    public static synchronized SystemMessages of(State state) {
        return BY_STATE.computeIfAbsent(state, s -> new SystemMessages());
    }

    static Routes.Group group() {
        return (routes, state) -> routes.post("chat/systemMessages", of(state)::collect);
    }

    /** A message to the user from the system account that speaks for its type (the name the chat list shows). */
    void send(String userGuid, String type, String guid, String text) {
        waiting.computeIfAbsent(userGuid, k -> new ArrayList<>()).add(obj("from",
                LUCKY_DRAW.equals(type) ? "活动小秘书" : "红包助手", "type", type, "guid", guid, "text", text));
    }

    /** UserGuidReq: {status 1, list:[{from, type, guid, text}]}, the caller's new messages (then collected). */
    private Reply collect(Request req) {
        JsonArray list = new JsonArray();
        List<JsonObject> mine = waiting.remove(req.requireCaller().guid);
        for (JsonObject m : mine == null ? new ArrayList<JsonObject>() : mine) {
            list.add(m);
        }
        return Reply.ok(obj("status", 1, "list", list));
    }
}
