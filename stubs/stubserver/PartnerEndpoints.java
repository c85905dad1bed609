/*
 * Stand-in for the app's backend, city partners (城市合伙人): the partner application, each city's
 * partner, its asking price and billboard pictures, buying a city through an order that waits for
 * payment, and the holder's settings. Cities are the
 * nodes of the data file's "cityTree"; the first price and the purchase agreement come from its
 * "cityPartner".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Reply.obj;

public final class PartnerEndpoints implements Routes.Group {

    /** Order business type of a city purchase. */
    static final int CITY_PARTNER = 20;
    /** City status in getCityDetails: recruiting (no partner), held and not for sale, for sale. */
    static final int RECRUITING = 1, HELD = 2, FOR_SALE = 3;

    private static final Map<State, PartnerEndpoints> BY_STATE = new WeakHashMap<>();

    /** A city that has a partner. */
    public static final class City {
        public final String guid;
        public String holderGuid;
        public int status = HELD;
        /** Asking price in cents when for sale; what the holder paid otherwise. */
        public long price;
        public long paid;
        public List<String> imageKeys = new ArrayList<>();

        City(String guid) {
            this.guid = guid;
        }
    }

    private State state;
    /** userGuid -> the partner application. */
    private final Map<String, JsonObject> applications = new HashMap<>();
    private final Map<String, City> cities = new LinkedHashMap<>();

    public static synchronized PartnerEndpoints of(State state) {
        return BY_STATE.computeIfAbsent(state, s -> new PartnerEndpoints());
    }

    static Routes.Group group() {
        return (routes, state) -> of(state).register(routes, state);
    }

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("partner/isAdd", this::isAdd);
        routes.post("partner/add", this::add);
        routes.post("partner/getCityHomePage", this::homePage);
        routes.post("partner/getCityDetails", this::details);
        routes.post("partner/getAgreement", req -> Reply.ok(obj("url", config("agreementUrl"),
                "version", config("agreementVersion"))));
        routes.post("partner/buyCity", this::buy);
        routes.post("partner/getMyCityList", this::myCities);
        routes.post("partner/setMyCity", this::setMyCity);
        Payments.of(state).onPaid(CITY_PARTNER, this::transfer);
    }

    public City city(String guid) {
        return cities.get(guid);
    }

    /** {status 2 applied | 1 not, release 2 (the purchase flow is open), myCity 2 holds a city | 1 not}. */
    private Reply isAdd(Request req) {
        User u = req.requireCaller();
        return Reply.ok(obj("status", applications.containsKey(u.guid) ? 2 : 1, "release", 2,
                "myCity", held(u.guid).isEmpty() ? 1 : 2));
    }

    /** CommitCooperatorReq {resou, indus, occup, phoneNo, wechat, mail}: approved at once; status 1. */
    private Reply add(Request req) {
        User u = req.requireCaller();
        String phone = req.str("phoneNo");
        if (Request.isEmpty(req.str("occup")) || phone == null || !phone.matches("1\\d{10}")) {
            return Reply.status(0, "请填写完整的申请信息");
        }
        JsonObject application = new JsonObject();
        for (String key : new String[]{"resou", "indus", "occup", "phoneNo", "wechat", "mail"}) {
            application.addProperty(key, req.str(key));
        }
        applications.put(u.guid, application);
        return Reply.status(1, "提交成功");
    }

    /** CityHomePageReq {cityGuid: an adcode, or a citycode on retry}: the city's partner, if any. */
    private Reply homePage(Request req) {
        User u = req.requireCaller();
        List<JsonObject> path = path(req.str("cityGuid"));
        if (path == null) {
            return Reply.status(0, "城市不存在");
        }
        JsonObject node = path.get(path.size() - 1);
        City c = cities.get(node.get("guid").getAsString());
        User holder = c == null ? null : state.user(c.holderGuid);
        return Reply.ok(obj("status", holder == null ? 1 : 2,
                "partnerStatus", applications.containsKey(u.guid) ? 2 : 1, "release", 2,
                "cityName", node.get("name").getAsString(), "cityGuid", node.get("guid").getAsString(),
                "userGuid", holder == null ? null : holder.guid,
                "nickname", holder == null ? null : holder.nickname,
                "avatrPath", holder == null ? null : holder.avatrPath));
    }

    /** CityCoopDetailsReq {cityGuid}: status 1 recruiting, 2 held, 3 for sale at price. */
    private Reply details(Request req) {
        req.requireCaller();
        String guid = req.str("cityGuid");
        List<JsonObject> path = path(guid);
        if (path == null) {
            return Reply.status(0, "城市不存在");
        }
        City c = cities.get(guid);
        User holder = c == null ? null : state.user(c.holderGuid);
        JsonArray files = new JsonArray();
        if (c != null) {
            for (String key : c.imageKeys) {
                files.add(obj("path", key));
            }
        }
        JsonObject o = obj("status", c == null ? RECRUITING : c.status, "price", price(guid),
                "cityGuid", guid, "listFile", files,
                "userGuid", holder == null ? null : holder.guid,
                "nickname", holder == null ? null : holder.nickname,
                "avatrPath", holder == null ? null : holder.avatrPath);
        for (int i = 0; i < path.size(); i++) {
            o.addProperty("name" + (i + 1), path.get(i).get("name").getAsString());
        }
        return Reply.ok(o);
    }

    /** CityCoopBuyReq {cityGuid, version}: an unpaid order for a city that can be bought; {"orderGuid"}. */
    private Reply buy(Request req) {
        User u = req.requireCaller();
        String guid = req.str("cityGuid");
        City c = cities.get(guid);
        String fail = !applications.containsKey(u.guid) ? "请先申请成为城市合伙人"
                : path(guid) == null ? "城市不存在"
                : c != null && c.status != FOR_SALE ? "该城市暂不出售"
                : c != null && u.guid.equals(c.holderGuid) ? "当前城市合伙人为您自己"
                : req.intVal("version", -1) != config("agreementVersion").getAsInt() ? "请先同意最新的合伙人协议"
                : null;
        if (fail != null) {
            return Reply.ok(obj("orderGuid", ""), fail);
        }
        Payments.Order o = Payments.of(state).create(u.guid, CITY_PARTNER, guid, price(guid));
        return Reply.ok(obj("orderGuid", o.guid));
    }

    /**
     * Paid: the city moves to the buyer, not for sale, without the seller's pictures. A seller gets
     * the price less half of the gain over what they paid.
     */
    private void transfer(Payments.Order o) {
        City c = cities.computeIfAbsent(o.targetGuid, City::new);
        if (c.holderGuid != null) {
            long gain = Math.max(0, o.totalFee - c.paid);
            Wallets.of(state).credit(c.holderGuid, o.totalFee - gain / 2, "城市合伙人转让", "城市转让", "余额");
        }
        c.holderGuid = o.buyerGuid;
        c.status = HELD;
        c.paid = o.totalFee;
        c.price = 0;
        c.imageKeys.clear();
    }

    /** UserGiudPageReq: the cities the caller holds, {list:[{cityGuid, name1..3}]}. */
    private Reply myCities(Request req) {
        User u = req.requireCaller();
        int page = Math.max(1, req.intVal("currentPage", 1));
        int size = Math.max(1, req.intVal("pageSize", 20));
        List<City> mine = held(u.guid);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JsonObject row = obj("cityGuid", mine.get(i).guid);
            List<JsonObject> path = path(mine.get(i).guid);
            for (int n = 0; n < path.size(); n++) {
                row.addProperty("name" + (n + 1), path.get(n).get("name").getAsString());
            }
            list.add(row);
        }
        return Reply.ok(obj("status", 1, "list", list));
    }

    /** SetMyCityReq {cityGuid, status 2 not for sale | 3 for sale, price, listFile:[{key}]}: holder only. */
    private Reply setMyCity(Request req) {
        User u = req.requireCaller();
        City c = cities.get(req.str("cityGuid"));
        if (c == null || !u.guid.equals(c.holderGuid)) {
            return Reply.error(403, "您不是该城市的合伙人");
        }
        int status = req.intVal("status", 0);
        long price = (long) req.dbl("price", -1);
        if (status != HELD && status != FOR_SALE || status == FOR_SALE && price <= 0) {
            return Reply.error(400, "转让设置有误");
        }
        List<String> keys = new ArrayList<>();
        for (JsonElement e : req.array("listFile")) {
            String key = e.isJsonObject() && e.getAsJsonObject().has("key") ? e.getAsJsonObject().get("key").getAsString() : null;
            if (key == null || state.file(key) == null) {
                return Reply.error(400, "图片未上传");
            }
            keys.add(key);
        }
        c.status = status;
        c.price = status == FOR_SALE ? price : 0;
        c.imageKeys = keys;
        return Reply.status(1, "保存成功");
    }

    private List<City> held(String userGuid) {
        List<City> out = new ArrayList<>();
        for (City c : cities.values()) {
            if (userGuid.equals(c.holderGuid)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The asking price of a city for sale, else the operator's first price. */
    private long price(String guid) {
        City c = cities.get(guid);
        return c != null && c.status == FOR_SALE ? c.price : config("price").getAsLong();
    }

    private JsonElement config(String key) {
        return state.data.getAsJsonObject("cityPartner").get(key);
    }

    /**
     * The tree nodes from the province down to the node with this guid; a citycode ("021") finds the
     * city-level node with that code. Null when there is none.
     */
    private List<JsonObject> path(String guid) {
        JsonObject tree = state.data.getAsJsonObject("cityTree");
        if (guid == null || tree == null) {
            return null;
        }
        List<JsonObject> path = new ArrayList<>();
        if (find(tree.getAsJsonArray("list"), guid, "guid", path) || find(tree.getAsJsonArray("list"), guid, "code", path)) {
            return path;
        }
        return null;
    }

    private static boolean find(JsonArray areas, String value, String field, List<JsonObject> path) {
        if (areas == null) {
            return false;
        }
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            path.add(a);
            boolean here = a.has(field) && value.equals(a.get(field).getAsString())
                    && ("guid".equals(field) || path.size() == 2);
            if (here || find(a.getAsJsonArray("list"), value, field, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }
}
