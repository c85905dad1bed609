/*
 * Stand-in for the app's backend, system dictionary: the entries under a parent key, as the
 * operators set them up in the data file's "dictionary" object (notes/endpoints.md #66).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Reply.obj;

final class DictionaryEndpoints implements Routes.Group {

    private State state;

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("sys/getList", this::list);
    }

    /** SystemDictionaryReq {userGuid, parentid} -> {status:1, list:[{guid, name, code, url, icon, remarks}]}; 0 for an unknown key. */
    private Reply list(Request req) {
        JsonElement all = state.data.get("dictionary");
        String key = req.str("parentid");
        if (key == null || all == null || !all.isJsonObject() || !all.getAsJsonObject().has(key)) {
            return Reply.ok(obj("status", 0, "list", new JsonArray()), "没有该字典");
        }
        JsonObject dict = all.getAsJsonObject();
        return Reply.ok(obj("status", 1, "list", dict.getAsJsonArray(key)));
    }
}
