/*
 * Stand-in for the app's backend, publishing activities (events) with a promotion plan:
 * the activity waits for the order of its promotion budget; once paid it
 * is placed on the home map.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Reply.obj;

public final class ActivityEndpoints implements Routes.Group {

    /** Order business type of an activity. */
    static final int ACTIVITY = 18;

    private static final Map<State, ActivityEndpoints> BY_STATE = new WeakHashMap<>();

    /** One activity as the server keeps it. */
    public static final class Activity {
        public String guid, ownerGuid, title, content, startTime, endTime, indusGuid, cityCode, position, address;
        public double lat, lng;
        public long regisCost, promotBudgeAmount, promotSetPrice;
        public final List<String> imageKeys = new ArrayList<>();
        public final List<String> regisModeGuids = new ArrayList<>();
        public boolean live;
    }

    private final List<Activity> activities = new ArrayList<>();
    private State state;

    public static synchronized ActivityEndpoints of(State state) {
        return BY_STATE.computeIfAbsent(state, s -> new ActivityEndpoints());
    }

    static Routes.Group group() {
        return (routes, state) -> of(state).register(routes, state);
    }

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("activity/release", this::release);
        Payments.of(state).onPaid(ACTIVITY, o -> {
            Activity a = find(o.targetGuid);
            a.live = true;
            HomeMapEndpoints.of(state).placeActivity(a.guid, a.lat, a.lng, a.cityCode, a.indusGuid);
        });
    }

    /** The user's activities, newest first. */
    List<Activity> ownedBy(String userGuid) {
        List<Activity> out = new ArrayList<>();
        for (Activity a : activities) {
            if (a.ownerGuid.equals(userGuid)) {
                out.add(0, a);
            }
        }
        return out;
    }

    public Activity find(String guid) {
        for (Activity a : activities) {
            if (a.guid.equals(guid)) {
                return a;
            }
        }
        return null;
    }

    /** ReleaseActivityReq: an unpaid activity; {status 1, guid} of its promotion order. */
    private Reply release(Request req) {
        User u = req.requireCaller();
        Activity a = new Activity();
        a.ownerGuid = u.guid;
        a.title = req.str("title");
        a.content = req.str("content");
        a.startTime = req.str("startTime");
        a.endTime = req.str("endTime");
        a.indusGuid = req.str("reIndusInfoGuid");
        a.cityCode = req.str("cityCode");
        a.position = req.str("position");
        a.address = req.str("address");
        a.lat = req.dbl("latitude", 0);
        a.lng = req.dbl("longitude", 0);
        a.regisCost = (long) req.dbl("regisCost", 0);
        a.promotBudgeAmount = (long) req.dbl("promotBudgeAmount", 0);
        a.promotSetPrice = (long) req.dbl("promotSetPrice", 0);
        a.imageKeys.addAll(values(req, "imageList", "key"));
        a.regisModeGuids.addAll(values(req, "regisModeList", "guid"));
        if (Request.isEmpty(a.title) || a.content == null || a.content.trim().length() < 5 || a.imageKeys.isEmpty()
                || a.lat == 0 || a.lng == 0 || Request.isEmpty(a.position) || a.regisModeGuids.isEmpty()) {
            return Reply.status(0, "活动内容不完整");
        }
        if (!before(a.startTime, a.endTime)) {
            return Reply.status(0, "开始时间必须早于结束时间");
        }
        if (a.promotBudgeAmount < AdEndpoints.MIN_BUDGET || a.promotSetPrice < AdEndpoints.MIN_CPM_PRICE
                || a.promotSetPrice % AdEndpoints.CPM_STEP != 0) {
            return Reply.status(0, "推广预算或出价不正确");
        }
        a.guid = state.newGuid("activity");
        activities.add(a);
        Payments.Order o = Payments.of(state).create(u.guid, ACTIVITY, a.guid, a.promotBudgeAmount);
        return Reply.ok(obj("status", 1, "guid", o.guid));
    }

    private static List<String> values(Request req, String array, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : req.array(array)) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : null;
            if (o != null && o.has(key) && !o.get(key).isJsonNull()) {
                out.add(o.get(key).getAsString());
            }
        }
        return out;
    }

    /** "yyyy-M-d H:m:ss" times: start not after end. */
    static boolean before(String start, String end) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d H:m:ss", Locale.CHINA);
        try {
            return !f.parse(start).after(f.parse(end));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
