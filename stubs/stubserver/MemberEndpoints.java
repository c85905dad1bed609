/*
 * Stand-in for the app's backend, membership: the member center (experience, level, daily tasks),
 * the daily sign-in, and the ad membership bought through an order.
 * Ad-membership types come from the data file ("adMemberTypes").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import static stubserver.Reply.obj;

public final class MemberEndpoints implements Routes.Group {

    /** Order business type of an ad membership. */
    static final int AD_MEMBERSHIP = 5;
    static final int SIGN_IN_EXPERIENCE = 10;
    private static final int[] LEVEL_FLOORS = {0, 100, 500, 1000, 2000, 5000, 10000, 20000, 50000, 100000, 200000};

    private static final Map<State, MemberEndpoints> BY_STATE = new java.util.WeakHashMap<>();

    private State state;
    private final Map<String, Integer> experience = new HashMap<>();
    private final Map<String, LocalDate> lastSignIn = new HashMap<>();
    /** "user|task" (and "|day" for a daily task) whose experience the user got. */
    private final java.util.Set<String> awarded = new java.util.HashSet<>();
    /** userGuid -> the ad-membership type guid the user paid for. */
    private final Map<String, String> adMembership = new HashMap<>();

    /** The membership state of this server (for other groups: is a user an ad member?). */
    public static synchronized MemberEndpoints of(State state) {
        return BY_STATE.computeIfAbsent(state, s -> new MemberEndpoints());
    }

    static Routes.Group group() {
        return (routes, state) -> of(state).register(routes, state);
    }

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("user/meber/meberCenter", this::center);
        routes.post("user/meber/signIn", this::signIn);
        routes.post("meber/user/advts/viewOpenAdvts", this::viewOpenAdvts);
        routes.post("meber/user/advts/openAdvts", this::openAdvts);
        Payments.of(state).onPaid(AD_MEMBERSHIP, o -> adMembership.put(o.buyerGuid, o.targetGuid));
    }

    public boolean isAdMember(String userGuid) {
        return adMembership.containsKey(userGuid);
    }

    public boolean signedInToday(String userGuid) {
        return LocalDate.now().equals(lastSignIn.get(userGuid));
    }

    /** The user's experience: each task the user's state shows finished gives its experience once (a daily one once a day). */
    public int experience(String userGuid) {
        User u = state.user(userGuid);
        JsonArray[] tasks = u == null ? new JsonArray[0] : tasks(u);
        for (int k = 0; k < tasks.length; k++) {
            for (JsonElement e : tasks[k]) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("finish").getAsInt() == 1
                        && awarded.add(userGuid + "|" + t.get("title").getAsString() + (k == 1 ? "|" + LocalDate.now() : ""))) {
                    experience.merge(userGuid, t.get("empiricalValue").getAsInt(), Integer::sum);
                }
            }
        }
        return experience.getOrDefault(userGuid, 0);
    }

    /**
     * The newcomer tasks [profile, bank card] and the daily ones [share, send an envelope, sign in,
     * discovery], as the screen reads them, finished as the user's state shows. Nothing the app
     * sends tells of a share; the discovery tab's time report (red-bean reward type 3) tells of discovery.
     */
    private JsonArray[] tasks(User u) {
        JsonArray fresh = new JsonArray();
        fresh.add(task("完善个人资料", 20, !Request.isEmpty(u.avatrPath) && !Request.isEmpty(u.signature) ? 1 : 0));
        fresh.add(task("绑定银行卡", 20, u.cards.isEmpty() ? 0 : 1));
        JsonArray day = new JsonArray();
        day.add(task("分享好友", 5, 0));
        day.add(task("发红包", 10, sentToday(u) ? 1 : 0));
        day.add(task("每日签到", SIGN_IN_EXPERIENCE, LocalDate.now().equals(lastSignIn.get(u.guid)) ? 1 : 0));
        day.add(task("浏览发现", 5, LocalDate.now().toString().equals(u.redBeanRewardDays.get(3)) ? 1 : 0));
        return new JsonArray[]{fresh, day};
    }

    private Reply center(Request req) {
        User u = req.requireCaller();
        int exp = experience(u.guid);
        int level = level(exp);
        int next = Math.min(level + 1, LEVEL_FLOORS.length - 1);
        JsonArray[] tasks = tasks(u);
        return Reply.ok(obj("status", 1, "empiricalValue", exp, "nextEmpiricalValue", LEVEL_FLOORS[next],
                "grade", "Lv." + level, "nextGrade", "Lv." + next, "dayTaskList", tasks[1], "newTaskList", tasks[0]));
    }

    private static JsonObject task(String title, int experience, int finish) {
        return obj("title", title, "empiricalValue", experience, "finish", finish);
    }

    /** Whether the user placed (paid for) an envelope today. */
    private boolean sentToday(User u) {
        for (EnvelopeEndpoints.Envelope e : EnvelopeEndpoints.of(state).sentBy(u.guid)) {
            if (e.live && LocalDate.now().equals(e.placedOn)) {
                return true;
            }
        }
        return false;
    }

    /** status 1 signed in (the sign-in task is finished), 2 already signed in today. */
    private Reply signIn(Request req) {
        User u = req.requireCaller();
        LocalDate today = LocalDate.now();
        if (today.equals(lastSignIn.get(u.guid))) {
            return Reply.status(2, "今日已签到");
        }
        lastSignIn.put(u.guid, today);
        experience(u.guid); // the finished task gives its experience now
        return Reply.status(1, "签到成功");
    }

    private Reply viewOpenAdvts(Request req) {
        User u = req.requireCaller();
        JsonArray types = new JsonArray();
        for (JsonElement e : state.dataList("adMemberTypes")) {
            types.add(e.deepCopy());
        }
        return Reply.ok(obj("status", 1, "avatrPath", u.avatrPath, "nickname", u.nickname,
                "grade", "Lv." + level(experience(u.guid)), "signature", "", "list", types));
    }

    /** OpenAdvtsReq {userGuid, advtsGuid}: an unpaid order for that type; {status, meberAdvtsGuid}. */
    private Reply openAdvts(Request req) {
        User u = req.requireCaller();
        JsonObject type = null;
        for (JsonElement e : state.dataList("adMemberTypes")) {
            if (e.getAsJsonObject().get("guid").getAsString().equals(req.str("advtsGuid"))) {
                type = e.getAsJsonObject();
            }
        }
        if (type == null) {
            return Reply.status(0, "会员类型不存在");
        }
        Payments.Order o = Payments.of(state).create(u.guid, AD_MEMBERSHIP, type.get("guid").getAsString(),
                type.get("cnyPrice").getAsLong());
        return Reply.ok(obj("status", 1, "meberAdvtsGuid", o.guid));
    }

    static int level(int exp) {
        int level = 0;
        for (int i = 0; i < LEVEL_FLOORS.length; i++) {
            if (exp >= LEVEL_FLOORS[i]) {
                level = i;
            }
        }
        return level;
    }
}
