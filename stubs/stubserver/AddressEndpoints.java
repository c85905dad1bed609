/*
 * Stand-in for the app's backend, shipping addresses and the region tree: the caller's addresses
 * (save, delete, list default first, detail) and the province / city / district tree the address
 * picker shows, from the data file ("cityTree").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Reply.obj;

final class AddressEndpoints implements Routes.Group {

    private State state;

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("sys/getCityVersion", req -> Reply.ok(obj("version", tree().get("version").getAsInt())));
        routes.post("sys/getCityTree", req -> Reply.ok(obj("version", tree().get("version").getAsInt(),
                "list", withParents(tree().getAsJsonArray("list"), null))));
        routes.post("user/adres/save", this::save);
        routes.post("user/adres/delete", this::delete);
        routes.post("user/adres/getMyList", this::list);
        routes.post("user/adres/getDetails", req -> Reply.ok(own(req.requireCaller(), req.str("guid"))));
    }

    /** Inserts (no guid) or updates one of the caller's addresses; a new default clears the others. */
    private Reply save(Request req) {
        User u = req.requireCaller();
        String guid = req.str("guid");
        JsonObject address = Request.isEmpty(guid) ? null : own(u, guid);
        JsonObject area = find(tree().getAsJsonArray("list"), req.str("cityCode"));
        if (area == null || Request.isEmpty(req.str("position"))) {
            return Reply.error(400, "地址有误，请重新选择！");
        }
        for (String field : new String[]{"address", "consignee"}) {
            if (Request.isEmpty(req.str(field)) || req.str(field).trim().isEmpty()) {
                return Reply.error(400, "请填写完整的收货信息");
            }
        }
        String phone = req.str("mobileNumb");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.error(400, "手机号有误");
        }
        if (address == null) {
            address = obj("guid", state.newGuid("adres"));
            u.addresses.add(address);
        }
        double lat = req.dbl("latitude", 0);
        double lng = req.dbl("longitude", 0);
        int status = req.intVal("status", 0) == 1 ? 1 : 0;
        address.addProperty("cityCode", area.get("guid").getAsString());
        address.addProperty("position", req.str("position"));
        // no point picked on the map: the chosen district's centre
        address.addProperty("latitude", lat != 0 ? lat : area.get("latitude").getAsDouble());
        address.addProperty("longitude", lng != 0 ? lng : area.get("longitude").getAsDouble());
        address.addProperty("address", req.str("address").trim());
        address.addProperty("consignee", req.str("consignee").trim());
        address.addProperty("mobileNumb", phone);
        address.addProperty("status", status);
        if (status == 1) {
            for (JsonObject other : u.addresses) {
                if (other != address) {
                    other.addProperty("status", 0);
                }
            }
        }
        return Reply.ok(obj("guid", address.get("guid").getAsString()), "保存成功");
    }

    private Reply delete(Request req) {
        User u = req.requireCaller();
        u.addresses.remove(own(u, req.str("guid")));
        return Reply.ok(null, "删除成功");
    }

    /** A page of the caller's addresses: the default first, then the newest. */
    private Reply list(Request req) {
        User u = req.requireCaller();
        int page = Math.max(1, req.intVal("currentPage", 1));
        int size = Math.max(1, req.intVal("pageSize", 20));
        List<JsonObject> sorted = new ArrayList<>();
        for (int i = u.addresses.size() - 1; i >= 0; i--) {
            JsonObject a = u.addresses.get(i);
            if (a.get("status").getAsInt() == 1) {
                sorted.add(0, a);
            } else {
                sorted.add(a);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < sorted.size() && list.size() < size; i++) {
            list.add(sorted.get(i).deepCopy());
        }
        return Reply.ok(obj("list", list));
    }

    /** The caller's address with that guid; another user's or an unknown one is an error. */
    private static JsonObject own(User u, String guid) {
        for (JsonObject a : u.addresses) {
            if (a.get("guid").getAsString().equals(guid)) {
                return a;
            }
        }
        throw new Reply.Failure(400, "地址不存在");
    }

    private JsonObject tree() {
        JsonObject t = state.data.getAsJsonObject("cityTree");
        return t != null ? t : obj("version", 0, "list", new JsonArray());
    }

    /** A copy of the areas with each node's parentGuid filled in. */
    private static JsonArray withParents(JsonArray areas, String parentGuid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("parentGuid", parentGuid);
            if (a.has("list")) {
                a.add("list", withParents(a.getAsJsonArray("list"), a.get("guid").getAsString()));
            }
            out.add(a);
        }
        return out;
    }

    private static JsonObject find(JsonArray areas, String guid) {
        if (guid == null || areas == null) {
            return null;
        }
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            JsonObject hit = guid.equals(a.get("guid").getAsString()) ? a : find(a.getAsJsonArray("list"), guid);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }
}
