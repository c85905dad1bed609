/*
 * Stand-in for the app's backend, sending red envelopes and finding them on the map.
 * A new envelope waits for its payment order; once paid it is
 * placed on the map with its amount split into shares: equal for a normal envelope, random (each
 * at least 1 cent) for a random one, summing to the total.
 */
package stubserver;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import static stubserver.Reply.obj;

public final class EnvelopeEndpoints implements Routes.Group {

    /** Order business type of a red envelope. */
    static final int RED_ENVELOPE = 1;
    static final int NORMAL = 1, RANDOM = 2;
    static final int ZONE_NEARBY = 1, ZONE_CITY = 2;
    /** How far around the map centre envelopes are found (and the "nearby" zone reaches), metres. */
    static final double NEAR_METRES = 3000;

    private static final Map<State, EnvelopeEndpoints> BY_STATE = new WeakHashMap<>();

    /** One envelope as the server keeps it. */
    public static final class Envelope {
        public String guid, senderGuid, cityCode, adCode, position, indusGuid, adverGuid, description;
        public int type, zone;
        public long totalAmount, totalQuant;
        public double lat, lng;
        public boolean live;
        public final String createTime = Wallets.now();
        public java.time.LocalDate placedOn;
        /** The shares still to be received, in cents (empty until paid). */
        public final List<Long> shares = new ArrayList<>();
        /** Who received a share, and how much (cents). */
        public final Map<String, Long> receivedBy = new LinkedHashMap<>();
    }

    private final Random random = new Random();
    private final List<Envelope> envelopes = new ArrayList<>();
    private State state;

    public static synchronized EnvelopeEndpoints of(State state) {
        return BY_STATE.computeIfAbsent(state, s -> new EnvelopeEndpoints());
    }

    static Routes.Group group() {
        return (routes, state) -> of(state).register(routes, state);
    }

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("map/user/issueNomalRedlp", req -> issue(req, NORMAL));
        routes.post("map/user/issueRandmRedlp", req -> issue(req, RANDOM));
        routes.post("map/redlp/queryRedlpList", this::query);
        routes.post("map/redlp/recivRule", this::rule);
        Payments.of(state).onPaid(RED_ENVELOPE, o -> place(find(o.targetGuid)));
    }

    public Envelope find(String guid) {
        for (Envelope e : envelopes) {
            if (e.guid.equals(guid)) {
                return e;
            }
        }
        return null;
    }

    /** The envelopes placed on the map (paid), newest first. */
    public List<Envelope> paid() {
        List<Envelope> list = new ArrayList<>();
        for (Envelope e : envelopes) {
            if (e.live) {
                list.add(0, e);
            }
        }
        return list;
    }

    /**
     * RedEnveRuleReq {mapRedlpGuid, cityCode, latitudeDecmRepn, longitudeDecmRepn}: 1 may take,
     * 2 out of range, 3 other city, 8 none left or already taken, 9 no such envelope.
     */
    private Reply rule(Request req) {
        User u = req.requireCaller();
        Envelope e = find(req.str("mapRedlpGuid"));
        int status = 1;
        if (e == null || !e.live) {
            status = 9;
        } else if (e.shares.isEmpty() || e.receivedBy.containsKey(u.guid)) {
            status = 8;
        } else if (e.zone == ZONE_NEARBY && distance(req.dbl("latitudeDecmRepn", 0), req.dbl("longitudeDecmRepn", 0), e.lat, e.lng) > NEAR_METRES) {
            status = 2;
        } else if (e.zone == ZONE_CITY && (e.cityCode == null || !e.cityCode.equals(req.str("cityCode")))) {
            status = 3;
        }
        return Reply.ok(obj("status", status));
    }

    /** The envelopes this user sent (paid or not), oldest first. */
    public List<Envelope> sentBy(String userGuid) {
        List<Envelope> out = new ArrayList<>();
        for (Envelope e : envelopes) {
            if (e.senderGuid.equals(userGuid)) {
                out.add(e);
            }
        }
        return out;
    }

    /** SendRedLpReq: status 1 with the guid of an unpaid envelope and its order; 0 with the reason. */
    private Reply issue(Request req, int type) {
        User u = req.requireCaller();
        long total = (long) req.dbl("cnyTotalAmount", 0);
        long count = (long) req.dbl("totalQuant", 0);
        long single = (long) req.dbl("cnySinglAmount", 0);
        double lat = req.dbl("latitudeDecmRepn", 0);
        double lng = req.dbl("longitudeDecmRepn", 0);
        int zone = req.intVal("zone", 0);
        if (count < 1) {
            return Reply.status(0, "红包个数至少为1");
        }
        if (type == NORMAL && (single < 1 || total != single * count)) {
            return Reply.status(0, "红包金额不正确");
        }
        if (type == RANDOM && total < count) {
            return Reply.status(0, "每个红包至少0.01元");
        }
        if (lat == 0 || lng == 0 || Request.isEmpty(req.str("adCode")) || zone < 1 || zone > 3) {
            return Reply.status(0, "请选择红包范围");
        }
        Envelope e = new Envelope();
        e.guid = state.newGuid("redlp");
        e.senderGuid = u.guid;
        e.type = type;
        e.totalAmount = total;
        e.totalQuant = count;
        e.lat = lat;
        e.lng = lng;
        e.zone = zone;
        e.cityCode = req.str("cityCode");
        e.adCode = req.str("adCode");
        e.position = req.str("position");
        e.indusGuid = req.str("indusGuid");
        e.adverGuid = req.str("adverGuid");
        e.description = req.str("description");
        envelopes.add(e);
        Payments.of(state).create(u.guid, RED_ENVELOPE, e.guid, total);
        return Reply.ok(obj("status", 1, "guid", e.guid));
    }

    private void place(Envelope e) {
        if (e == null || e.live) {
            return;
        }
        e.shares.clear();
        if (e.type == NORMAL) {
            for (int i = 0; i < e.totalQuant; i++) {
                e.shares.add(e.totalAmount / e.totalQuant);
            }
        } else {
            // count-1 cut points in the cents above the 1-cent minimum of each share
            long spare = e.totalAmount - e.totalQuant;
            List<Long> cuts = new ArrayList<>();
            for (int i = 0; i < e.totalQuant - 1; i++) {
                cuts.add(spare == 0 ? 0 : (long) (random.nextDouble() * (spare + 1)));
            }
            cuts.add(0L);
            cuts.add(spare);
            Collections.sort(cuts);
            for (int i = 1; i < cuts.size(); i++) {
                e.shares.add(1 + cuts.get(i) - cuts.get(i - 1));
            }
        }
        e.live = true;
        e.placedOn = java.time.LocalDate.now();
        MemberEndpoints.of(state).experience(e.senderGuid); // the day's envelope task gives its experience now
    }

    /** RedEnveListReq: live envelopes with shares left, not yet received by the caller, that can be seen around the map centre. */
    private Reply query(Request req) {
        User u = req.requireCaller();
        double lat = req.dbl("latitudeDecmRepn", 0);
        double lng = req.dbl("longitudeDecmRepn", 0);
        String cityCode = req.str("cityCode");
        String indus = req.str("indusGuid");
        JsonArray list = new JsonArray();
        for (Envelope e : envelopes) {
            if (!e.live || e.shares.isEmpty() || e.receivedBy.containsKey(u.guid)
                    || (!Request.isEmpty(indus) && !indus.equals(e.indusGuid))) {
                continue;
            }
            boolean near = distance(lat, lng, e.lat, e.lng) <= NEAR_METRES;
            boolean visible = near
                    || e.zone == ZONE_CITY && e.cityCode != null && e.cityCode.equals(cityCode)
                    || e.zone == 3;
            if (visible) {
                list.add(obj("guid", e.guid, "type", e.type,
                        "longitude", String.valueOf(e.lng), "longitudeDecmRepn", e.lng,
                        "latitude", String.valueOf(e.lat), "latitudeDecmRepn", e.lat));
            }
        }
        return Reply.ok(obj("status", 1, "mapRedlpList", list));
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000d * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
