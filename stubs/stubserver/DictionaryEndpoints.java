/*
 * Stand-in for the app's backend, system dictionary: entries the operators configure (web pages of
 * tabs, menus, filter lists), read from the data file's "dictionary" object, whose keys are the
 * group keys (parentid) and single-entry keys, each holding a list of {guid, name, code, url, icon,
 * remarks}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.Reply.obj;

final class DictionaryEndpoints implements Routes.Group {

    private State state;

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("sys/getByData", this::single);
        routes.post("sys/getList", this::list);
    }

    private JsonArray entries(String key) {
        JsonObject dictionary = state.data.has("dictionary") ? state.data.getAsJsonObject("dictionary") : new JsonObject();
        return key != null && dictionary.has(key) ? dictionary.getAsJsonArray(key) : new JsonArray();
    }

    /** SystemSingleDictionaryReq {userGuid, guid}: the entry configured under that key, or {} if none. */
    private Reply single(Request req) {
        JsonArray entries = entries(req.str("guid"));
        return Reply.ok(entries.size() > 0 ? entries.get(0).getAsJsonObject().deepCopy() : new JsonObject());
    }

    /** SystemDictionaryReq {userGuid, parentid}: {status:1, list:[the group's entries in order]}. */
    private Reply list(Request req) {
        return Reply.ok(obj("status", 1, "list", entries(req.str("parentid")).deepCopy()));
    }
}
