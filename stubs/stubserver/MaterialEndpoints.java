/*
 * Stand-in for the app's backend, ad materials: the operators' material pictures (data file
 * "materials", filtered by the price ranges, purposes and types of the dictionary groups
 * adverMaterialPrice / adverMaterialPurpo / adverMaterialType) and buying an edited picture.
 * A free or already bought picture needs no payment.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.Reply.obj;

final class MaterialEndpoints implements Routes.Group {

    /** Order business type of a material picture. */
    static final int MATERIAL = 16;

    private State state;
    /** "userGuid/materialGuid" of paid or free purchases. */
    private final Set<String> bought = new HashSet<>();

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("adverMaterial/getList", this::list);
        routes.post("adverMaterial/buy", this::buy);
        Payments.of(state).onPaid(MATERIAL, o -> bought.add(o.buyerGuid + "/" + o.targetGuid));
    }

    /** MaterialListReq {priceCode, purpoList:[{guid}], typeList:[{guid}], currentPage, pageSize}. */
    private Reply list(Request req) {
        String priceCode = req.str("priceCode");
        Set<String> purposes = guids(req.array("purpoList"));
        Set<String> types = guids(req.array("typeList"));
        int page = Math.max(1, req.intVal("currentPage", 1));
        int size = Math.max(1, req.intVal("pageSize", 20));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : state.dataList("materials")) {
            JsonObject m = e.getAsJsonObject();
            if ((Request.isEmpty(priceCode) || priceCode.equals(m.get("priceCode").getAsString()))
                    && (purposes.isEmpty() || purposes.contains(m.get("purposeGuid").getAsString()))
                    && (types.isEmpty() || types.contains(m.get("typeGuid").getAsString()))) {
                matching.add(m);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
            JsonObject m = matching.get(i);
            JsonArray labels = new JsonArray();
            for (JsonElement l : m.getAsJsonArray("labels")) {
                labels.add(obj("name", l.getAsString()));
            }
            list.add(obj("guid", m.get("guid").getAsString(), "path", m.get("path").getAsString(),
                    "name", m.get("name").getAsString(), "labelList", labels, "price", m.get("price").getAsLong()));
        }
        return Reply.ok(obj("list", list));
    }

    /** {guid: material, path: uploaded edited picture}: {guid (order), paymtStatus (2 = no payment needed)}. */
    private Reply buy(Request req) {
        User u = req.requireCaller();
        JsonObject material = null;
        for (JsonElement e : state.dataList("materials")) {
            if (e.getAsJsonObject().get("guid").getAsString().equals(req.str("guid"))) {
                material = e.getAsJsonObject();
            }
        }
        if (material == null || Request.isEmpty(req.str("path")) || state.file(req.str("path")) == null) {
            return Reply.error(400, "素材不存在");
        }
        String key = u.guid + "/" + material.get("guid").getAsString();
        long price = material.get("price").getAsLong();
        if (price == 0 || bought.contains(key)) {
            bought.add(key);
            return Reply.ok(obj("guid", "", "paymtStatus", Payments.PAID));
        }
        Payments.Order o = Payments.of(state).create(u.guid, MATERIAL, material.get("guid").getAsString(), price);
        return Reply.ok(obj("guid", o.guid, "paymtStatus", o.paymtStatus));
    }

    private static Set<String> guids(JsonArray array) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : array) {
            if (e.isJsonObject() && e.getAsJsonObject().has("guid") && !e.getAsJsonObject().get("guid").isJsonNull()) {
                out.add(e.getAsJsonObject().get("guid").getAsString());
            }
        }
        return out;
    }
}
