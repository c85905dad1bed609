/*
 * Stand-in for the app's backend, what the home map shows besides red envelopes, and nearby
 * people: live activities and checked-in merchants (data
 * file "merchants") around the map centre, and the other users by distance from their last known
 * position. Activities are placed here by whoever publishes them, once paid (placeActivity).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Reply.obj;

public final class HomeMapEndpoints implements Routes.Group {

    private static final Map<State, HomeMapEndpoints> BY_STATE = new WeakHashMap<>();

    /** A published, paid activity as the map finds it. */
    public static final class MapActivity {
        public final String guid, cityCode, indusGuid;
        public final double lat, lng;
        public boolean live = true;

        MapActivity(String guid, double lat, double lng, String cityCode, String indusGuid) {
            this.guid = guid;
            this.lat = lat;
            this.lng = lng;
            this.cityCode = cityCode;
            this.indusGuid = indusGuid;
        }
    }

    private final List<MapActivity> activities = new ArrayList<>();
    private State state;

    public static synchronized HomeMapEndpoints of(State state) {
        return BY_STATE.computeIfAbsent(state, s -> new HomeMapEndpoints());
    }

    static Routes.Group group() {
        return (routes, state) -> of(state).register(routes, state);
    }

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("activity/getHomeList", this::activities);
        routes.post("busin/getHomePageList", this::merchants);
        routes.post("chat/getNearbyUser", this::nearbyUsers);
    }

    /** Puts a published activity on the map (set live = false when it ends). */
    public MapActivity placeActivity(String guid, double lat, double lng, String cityCode, String indusGuid) {
        MapActivity a = new MapActivity(guid, lat, lng, cityCode, indusGuid);
        activities.add(a);
        return a;
    }

    /** HomeActivityListReq: live activities near the map centre, of the industry asked (or any). */
    private Reply activities(Request req) {
        req.requireCaller();
        double lat = req.dbl("latitude", 0);
        double lng = req.dbl("longitude", 0);
        String indus = req.str("reIndusInfoGuid");
        JsonArray list = new JsonArray();
        for (MapActivity a : activities) {
            if (a.live && near(lat, lng, a.lat, a.lng) && matches(indus, a.indusGuid)) {
                list.add(obj("guid", a.guid, "longitude", a.lng, "latitude", a.lat));
            }
        }
        return Reply.ok(obj("list", list));
    }

    /** HomeActivityListReq: the data file's merchants near the map centre, of the industry asked (or any). */
    private Reply merchants(Request req) {
        req.requireCaller();
        double lat = req.dbl("latitude", 0);
        double lng = req.dbl("longitude", 0);
        String indus = req.str("reIndusInfoGuid");
        JsonArray list = new JsonArray();
        for (JsonElement e : state.dataList("merchants")) {
            JsonObject m = e.getAsJsonObject();
            double mLat = m.get("latitude").getAsDouble();
            double mLng = m.get("longitude").getAsDouble();
            String mIndus = m.has("indusGuid") ? m.get("indusGuid").getAsString() : null;
            if (near(lat, lng, mLat, mLng) && matches(indus, mIndus)) {
                list.add(obj("guid", m.get("guid").getAsString(), "longitude", mLng, "latitude", mLat,
                        "busineIcon", m.get("busineIcon").getAsString(),
                        "title", m.get("busineName").getAsString()));
            }
        }
        return Reply.ok(obj("list", list));
    }

    /**
     * NearbyPeopleReq {currentPage, pageSize, gender, longitudeDecmRepn, latitudeDecmRepn}: keeps the
     * caller's position, then pages the other users with a known position, nearest first
     * (distance in km), of the gender asked (or any).
     */
    private Reply nearbyUsers(Request req) {
        User me = req.requireCaller();
        double lat = req.dbl("latitudeDecmRepn", 0);
        double lng = req.dbl("longitudeDecmRepn", 0);
        if (lat != 0 || lng != 0) {
            me.latitude = lat;
            me.longitude = lng;
        }
        int gender = req.intVal("gender", 0);
        int page = Math.max(1, req.intVal("currentPage", 1));
        int size = Math.max(1, req.intVal("pageSize", 5));
        List<User> others = new ArrayList<>();
        for (User u : state.users()) {
            if (u != me && (u.latitude != 0 || u.longitude != 0) && (gender == 0 || u.gender == gender)) {
                others.add(u);
            }
        }
        others.sort((a, b) -> Double.compare(metres(me, a), metres(me, b)));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < others.size() && i < page * size; i++) {
            User u = others.get(i);
            list.add(obj("guid", u.guid, "nickname", u.nickname, "avatrPath", u.avatrPath, "bkimgPath", "",
                    "grade", "Lv." + MemberEndpoints.level(MemberEndpoints.of(state).experience(u.guid)),
                    "birthday", u.birthday, "gender", u.gender, "marriage", u.marriage,
                    "distance", metres(me, u) / 1000, "signature", u.signature,
                    "introduction", u.introduction, "coner", state.follows.contains(me.guid + "|" + u.guid) ? 1 : 2));
        }
        return Reply.ok(obj("status", 1, "list", list));
    }

    private static double metres(User from, User to) {
        return EnvelopeEndpoints.distance(from.latitude, from.longitude, to.latitude, to.longitude);
    }

    private static boolean near(double lat, double lng, double lat2, double lng2) {
        return EnvelopeEndpoints.distance(lat, lng, lat2, lng2) <= EnvelopeEndpoints.NEAR_METRES;
    }

    private static boolean matches(String wanted, String indusGuid) {
        return Request.isEmpty(wanted) || wanted.equals(indusGuid);
    }
}
