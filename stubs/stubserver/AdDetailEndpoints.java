/*
 * Stand-in for the app's backend: ads and their details, the discount circle (promoted ads),
 * activities with their registrations, the per-user like/collect/browse counts on both,
 * user follows and personal home pages, and a merchant's dynamics.
 * Ads and activities published by the merchants of
 * the data file come from its "ads" and "activities" (the activities are placed on the home map);
 * users' ads and activities are AdEndpoints' and ActivityEndpoints', shown here once live (paid).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static stubserver.Reply.obj;

public final class AdDetailEndpoints implements Routes.Group {

    /** userCount business types and scenes. */
    static final int AD = 1, ACTIVITY = 18;
    static final int BROWSE = 1, LIKE = 2, COLLECT = 3;

    private static final Map<State, AdDetailEndpoints> BY_STATE = new WeakHashMap<>();

    /** An ad, or an activity (with its registrations); createStatus 1 = by a user, 2 = by a merchant. */
    public static final class Item {
        public final JsonObject data;
        public final String guid;
        public final int createStatus;
        public final String createGuid;
        public final String ownerGuid;
        /** Discount-circle entry guid of a promoted ad (businessType "2"), else null. */
        public String discountGuid;
        public long promotSurplAmount;
        public final Map<String, JsonObject> registrations = new LinkedHashMap<>();
        public final String createTime = Wallets.now();

        public Item(JsonObject data, int createStatus, String createGuid, String ownerGuid) {
            this.data = data;
            this.guid = data.get("guid").getAsString();
            this.createStatus = createStatus;
            this.createGuid = createGuid;
            this.ownerGuid = ownerGuid;
            this.promotSurplAmount = longOf(data, "promotBudgeAmount");
        }
    }

    private State state;
    private final List<Item> ads = new ArrayList<>();
    private final Map<String, Item> userAds = new LinkedHashMap<>();
    private final Map<String, Item> userActivities = new LinkedHashMap<>();
    private final List<Item> activities = new ArrayList<>();
    /** "user|scene|business|guid" for likes, collects and browses. */
    private final Set<String> counts = new HashSet<>();

    public static synchronized AdDetailEndpoints of(State state) {
        return BY_STATE.computeIfAbsent(state, s -> new AdDetailEndpoints());
    }

    static Routes.Group group() {
        return (routes, state) -> of(state).register(routes, state);
    }

    /** The data file's ads, then the live ads users published (AdEndpoints), each seen as an Item. */
    public List<Item> ads() {
        List<Item> all = new ArrayList<>(ads);
        for (AdEndpoints.Ad a : AdEndpoints.of(state).ads()) {
            if (a.live) {
                all.add(userAds.computeIfAbsent(a.guid, g -> userAd(a)));
            }
        }
        return all;
    }

    private Item userAd(AdEndpoints.Ad a) {
        JsonArray images = new JsonArray();
        for (String k : a.imageKeys) {
            images.add(k);
        }
        JsonObject o = obj("guid", a.guid, "type", a.type, "businessType", String.valueOf(a.businessType), "title", a.title,
                "content", a.content, "link", a.link, "cnyPrice", a.cnyPrice, "cnyPostage", a.cnyPostage,
                "transtnManner", String.valueOf(a.transtnManner), "filePath", a.imageKeys.isEmpty() ? "" : a.imageKeys.get(0),
                "images", images, "promotBudgeAmount", a.promotBudgeAmount, "promotSetPrice", a.promotSetPrice);
        Item i = new Item(o, 1, a.ownerGuid, a.ownerGuid);
        if (a.businessType == 2) {
            i.discountGuid = a.guid;
        }
        return i;
    }

    /** A data-file activity, or a live one a user published (ActivityEndpoints), seen as an Item. */
    private Item activity(String guid) {
        Item seeded = find(activities, guid);
        if (seeded != null || guid == null) {
            return seeded;
        }
        ActivityEndpoints.Activity a = ActivityEndpoints.of(state).find(guid);
        return a == null || !a.live ? null : userActivities.computeIfAbsent(guid, g -> userActivity(a));
    }

    private Item userActivity(ActivityEndpoints.Activity a) {
        JsonArray images = new JsonArray();
        for (String k : a.imageKeys) {
            images.add(k);
        }
        JsonArray modes = new JsonArray();
        for (JsonElement e : state.data.getAsJsonObject("dictionary").getAsJsonArray("regisMode")) {
            if (a.regisModeGuids.contains(str(e.getAsJsonObject(), "guid"))) {
                modes.add(obj("guid", str(e.getAsJsonObject(), "guid"), "name", str(e.getAsJsonObject(), "name")));
            }
        }
        JsonObject o = obj("guid", a.guid, "title", a.title, "content", a.content, "startTime", a.startTime,
                "endTime", a.endTime, "cityCode", a.cityCode, "position", a.position, "address", a.address,
                "longitude", a.lng, "latitude", a.lat, "regisCost", a.regisCost, "images", images,
                "regisModeList", modes, "promotSetPrice", a.promotSetPrice, "promotBudgeAmount", a.promotBudgeAmount);
        return new Item(o, 1, a.ownerGuid, a.ownerGuid);
    }

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        for (JsonElement e : state.dataList("ads")) {
            JsonObject o = e.getAsJsonObject();
            Item ad = new Item(o, 2, o.get("merchantGuid").getAsString(), null);
            if ("2".equals(str(o, "businessType"))) {
                ad.discountGuid = state.newGuid("prefe");
            }
            ads.add(ad);
        }
        for (JsonElement e : state.dataList("activities")) {
            JsonObject o = e.getAsJsonObject();
            activities.add(new Item(o, 2, o.get("merchantGuid").getAsString(), null));
            HomeMapEndpoints.of(state).placeActivity(str(o, "guid"), o.get("latitude").getAsDouble(),
                    o.get("longitude").getAsDouble(), str(o, "cityCode"), null);
        }
        routes.post("mine/adver/viewDetail", this::adDetail);
        routes.post("user/userCount", this::count);
        routes.post("coner/isConer", this::followUser);
        routes.post("prefe/getList", this::discountList);
        routes.post("prefe/shareCount", this::earnCommission);
        routes.post("activity/shareCount", this::earnCommission);
        routes.post("activity/getDetails", this::activityDetail);
        routes.post("activity/getDetailsRegisList", this::registrations);
        routes.post("activity/regisTo", this::register);
        routes.post("busin/getLatestData", this::dynamics);
        routes.post("mine/perhg/viewPerhg", this::homePage);
        routes.post("mine/perhg/modifyBkimg", this::modifyBackground);
    }

    private static Item find(List<Item> items, String guid) {
        for (Item i : items) {
            if (i.guid.equals(guid) || guid != null && guid.equals(i.discountGuid)) {
                return i;
            }
        }
        return null;
    }

    /** What the user marked in a scene (BROWSE, LIKE, COLLECT): ads (AD) or activities (ACTIVITY) still there. */
    List<Item> marked(String userGuid, int business, int scene) {
        List<Item> out = new ArrayList<>();
        String head = userGuid + "|" + scene + "|" + business + "|";
        for (String c : counts) {
            if (c.startsWith(head)) {
                Item i = business == AD ? find(ads(), c.substring(head.length())) : activity(c.substring(head.length()));
                if (i != null) {
                    out.add(i);
                }
            }
        }
        return out;
    }

    /** Puts a live ad's counts, the user's like and collect and its remaining budget into a list row. */
    void addCounts(JsonObject row, User u, String guid) {
        Item ad = find(ads(), guid);
        if (ad != null) {
            for (Map.Entry<String, JsonElement> e : obj("browseNum", number(AD, BROWSE, ad.guid),
                    "supportNum", number(AD, LIKE, ad.guid), "collectionNum", number(AD, COLLECT, ad.guid),
                    "support", mine(u, AD, LIKE, ad.guid), "collection", mine(u, AD, COLLECT, ad.guid),
                    "promotSurplAmount", String.valueOf(ad.promotSurplAmount)).entrySet()) {
                row.add(e.getKey(), e.getValue());
            }
        }
    }

    /** A published activity with its registrations, or null while unpaid. */
    Item activityItem(String guid) {
        return activity(guid);
    }

    private int number(int business, int scene, String guid) {
        int n = 0;
        String tail = "|" + scene + "|" + business + "|" + guid;
        for (String c : counts) {
            if (c.endsWith(tail)) {
                n++;
            }
        }
        return n;
    }

    private int mine(User u, int business, int scene, String guid) {
        return counts.contains(u.guid + "|" + scene + "|" + business + "|" + guid) ? 1 : 0;
    }

    /** The creator's name and avatar: the merchant's (createStatus 2) or the user's. */
    String[] creator(Item i) {
        if (i.createStatus == 2) {
            for (JsonElement e : state.dataList("merchants")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("guid").getAsString().equals(i.createGuid)) {
                    return new String[]{m.get("busineName").getAsString(), m.get("busineIcon").getAsString()};
                }
            }
        }
        User owner = state.user(i.createGuid);
        return owner == null ? new String[]{"", null} : new String[]{owner.nickname, owner.avatrPath};
    }

    /** Whom the chat button talks to: the merchant's customer service (or the merchant), or the user. */
    private String chatAccount(Item i) {
        if (i.createStatus == 2) {
            for (JsonElement e : state.dataList("merchants")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("guid").getAsString().equals(i.createGuid) && !str(m, "customerGuid").isEmpty()) {
                    return str(m, "customerGuid");
                }
            }
        }
        return i.createGuid;
    }

    private boolean follows(User u, Item i) {
        return state.follows.contains(u.guid + "|" + i.createGuid);
    }

    private int fans(String guid) {
        int n = 0;
        for (String f : state.follows) {
            if (f.endsWith("|" + guid)) {
                n++;
            }
        }
        return n;
    }

    // ---- ads

    /** AdvDetailReq {adverGuid}: the ad with its counts and the caller's like, collect and follow. */
    private Reply adDetail(Request req) {
        User u = req.requireCaller();
        Item ad = find(ads(), req.str("adverGuid"));
        if (ad == null) {
            return Reply.status(0, "广告不存在");
        }
        counts.add(u.guid + "|" + BROWSE + "|" + AD + "|" + ad.guid);
        String[] c = creator(ad);
        JsonArray images = new JsonArray();
        for (JsonElement e : ad.data.has("images") ? ad.data.getAsJsonArray("images") : new JsonArray()) {
            images.add(obj("guid", state.newGuid("image"), "filePath", e.getAsString()));
        }
        return Reply.ok(obj("status", 1, "guid", ad.guid, "hxAccount", chatAccount(ad),
                "createStatus", ad.createStatus, "createGuid", ad.createGuid, "userGuid", ad.ownerGuid,
                "type", ad.data.get("type").getAsInt(), "businessType", str(ad.data, "businessType"),
                "title", str(ad.data, "title"), "content", str(ad.data, "content"), "link", str(ad.data, "link"),
                "cnyPrice", String.valueOf(longOf(ad.data, "cnyPrice")), "cnyPostage", String.valueOf(longOf(ad.data, "cnyPostage")),
                "transtnManner", str(ad.data, "transtnManner"), "coner", follows(u, ad) ? 1 : 2, "signature", "",
                "relsTime", ad.createTime, "promotSurplAmount", String.valueOf(ad.promotSurplAmount),
                "collection", mine(u, AD, COLLECT, ad.guid), "support", mine(u, AD, LIKE, ad.guid),
                "nickname", c[0], "avatrPath", c[1], "imageList", images,
                "userCount", obj("collectionNum", number(AD, COLLECT, ad.guid), "browseNum", number(AD, BROWSE, ad.guid),
                        "shareNum", 0, "supportNum", number(AD, LIKE, ad.guid))));
    }

    /**
     * UserCountReq {businessGuid, businessType 1 ad | 18 activity, sceneType 1 browse | 2 like |
     * 3 collect, status 1 do | 0 undo}: 2 done; 1 no such target; 3 already in that state; 4 bad scene.
     */
    private Reply count(Request req) {
        User u = req.requireCaller();
        int business = req.intVal("businessType", 0);
        int scene = req.intVal("sceneType", 0);
        String guid = req.str("businessGuid");
        Item target = business == AD ? find(ads(), guid) : business == ACTIVITY ? activity(guid) : null;
        if (target == null) {
            return Reply.status(1, "统计业务不存在");
        }
        if (scene < BROWSE || scene > COLLECT) {
            return Reply.status(4, "业务场景错误");
        }
        String key = u.guid + "|" + scene + "|" + business + "|" + target.guid;
        boolean changed = req.intVal("status", 1) == 1 || scene == BROWSE ? counts.add(key) : counts.remove(key);
        if (!changed && scene != BROWSE) {
            return Reply.status(3, "重复提交");
        }
        return Reply.status(2, "ok");
    }

    /** FollowUserReq {conerUserGuid, type 1 follow | 2 unfollow}: 1 done; 0 no such user or oneself. */
    private Reply followUser(Request req) {
        User u = req.requireCaller();
        User target = state.user(req.str("conerUserGuid"));
        if (target == null || target == u) {
            return Reply.status(0, "关注失败");
        }
        String key = u.guid + "|" + target.guid;
        if (req.intVal("type", 1) == 1) {
            state.follows.add(key);
        } else {
            state.follows.remove(key);
        }
        return Reply.status(1, "ok");
    }

    // ---- discount circle

    /** RedLpRecordReq {currentPage, pageSize}: promoted ads with budget left, newest first. */
    private Reply discountList(Request req) {
        User u = req.requireCaller();
        List<JsonObject> rows = new ArrayList<>();
        List<Item> all = ads();
        for (int k = all.size() - 1; k >= 0; k--) {
            Item ad = all.get(k);
            if (ad.discountGuid == null || ad.promotSurplAmount <= 0) {
                continue;
            }
            String[] c = creator(ad);
            rows.add(obj("guid", ad.discountGuid, "userGuid", ad.ownerGuid, "avatrPath", c[1], "nickname", c[0],
                    "adverGuid", ad.guid, "title", str(ad.data, "title"), "content", str(ad.data, "content"),
                    "link", str(ad.data, "link"), "filePath", str(ad.data, "filePath"),
                    "browseNum", String.valueOf(number(AD, BROWSE, ad.guid)),
                    "collection", String.valueOf(mine(u, AD, COLLECT, ad.guid)),
                    "collectionNum", String.valueOf(number(AD, COLLECT, ad.guid)),
                    "support", String.valueOf(mine(u, AD, LIKE, ad.guid)),
                    "supportNum", String.valueOf(number(AD, LIKE, ad.guid)), "shareNum", "0",
                    "createStatus", ad.createStatus, "createGuid", ad.createGuid, "expect", str(ad.data, "expect"),
                    "promotBudgeAmount", longOf(ad.data, "promotBudgeAmount"), "promotSurplAmount", ad.promotSurplAmount));
        }
        int page = Math.max(1, req.intVal("currentPage", 1));
        return Reply.ok(obj("status", 1, "list", WalletEndpoints.page(rows, page, WalletEndpoints.pageSize(req))));
    }

    /**
     * EarnCommissionReq {guid (entry or activity) | adverGuid}: the reward per view (promotSetPrice
     * per 1000 views, in yuan) and the users reached through the caller's shares (none are tracked
     * by this server: shared pages are not served here).
     */
    private Reply earnCommission(Request req) {
        req.requireCaller();
        String guid = Request.isEmpty(req.str("adverGuid")) ? req.str("guid") : req.str("adverGuid");
        Item i = find(ads(), guid);
        if (i == null) {
            i = activity(guid);
        }
        if (i == null) {
            return Reply.status(0, "推广不存在");
        }
        String[] c = creator(i);
        return Reply.ok(obj("status", 1, "uvPrice", String.format("%.2f", longOf(i.data, "promotSetPrice") / 1000.0 / 100.0),
                "userNum", 0, "guid", i.guid, "nickname", c[0], "avatrPath", c[1],
                "promotBudgeAmount", longOf(i.data, "promotBudgeAmount"), "promotSurplAmount", i.promotSurplAmount,
                "userList", new JsonArray()));
    }

    // ---- activities

    /** UserGuidGuidReq {guid}: the activity, its counts, its creator's figures and the caller's state. */
    private Reply activityDetail(Request req) {
        User u = req.requireCaller();
        Item a = activity(req.str("guid"));
        if (a == null) {
            return Reply.error(404, "活动不存在");
        }
        String[] c = creator(a);
        JsonArray images = new JsonArray();
        for (JsonElement e : a.data.has("images") ? a.data.getAsJsonArray("images") : new JsonArray()) {
            images.add(obj("path", e.getAsString()));
        }
        // the creator's published activities (the data file's and live ones) and their browses and collects
        List<Item> own = new ArrayList<>();
        for (Item other : activities) {
            if (other.createGuid.equals(a.createGuid)) {
                own.add(other);
            }
        }
        for (ActivityEndpoints.Activity m : ActivityEndpoints.of(state).ownedBy(a.createGuid)) {
            if (m.live) {
                own.add(activity(m.guid));
            }
        }
        int browses = 0, collects = 0;
        for (Item i : own) {
            browses += number(ACTIVITY, BROWSE, i.guid);
            collects += number(ACTIVITY, COLLECT, i.guid);
        }
        User creator = state.user(a.createGuid);
        JsonObject o = obj("guid", a.guid, "userGuid", a.ownerGuid, "avatrPath", c[1], "nickname", c[0],
                "regisCost", longOf(a.data, "regisCost"), "regisNum", a.registrations.size(),
                "promotType", 1, "promotSetPrice", longOf(a.data, "promotSetPrice"),
                "uvPrice", String.format("%.2f", longOf(a.data, "promotSetPrice") / 1000.0 / 100.0),
                "promotBudgeAmount", longOf(a.data, "promotBudgeAmount"), "promotSurplAmount", a.promotSurplAmount,
                "realAuth", creator != null && creator.realName != null ? 2 : 1, "businAuth", a.createStatus == 2 ? 2 : 1,
                "regisStatus", a.registrations.containsKey(u.guid) ? 2 : 1,
                "createStatus", a.createStatus, "createGuid", a.createGuid, "imageList", images,
                "regisModeList", a.data.has("regisModeList") ? a.data.get("regisModeList").deepCopy() : new JsonArray(),
                "activityCount", obj("browseNum", number(ACTIVITY, BROWSE, a.guid), "supportNum", number(ACTIVITY, LIKE, a.guid),
                        "shareNum", 0, "collectionNum", number(ACTIVITY, COLLECT, a.guid),
                        "support", mine(u, ACTIVITY, LIKE, a.guid), "collection", mine(u, ACTIVITY, COLLECT, a.guid)),
                "userCount", obj("activityNum", own.size(), "browseNum", browses, "collectionNum", collects,
                        "coner", follows(u, a) ? 1 : 2, "conerNum", fans(a.createGuid)));
        for (String k : new String[]{"title", "content", "startTime", "endTime", "cityCode", "position", "address"}) {
            o.addProperty(k, str(a.data, k));
        }
        o.add("longitude", a.data.get("longitude"));
        o.add("latitude", a.data.get("latitude"));
        return Reply.ok(o);
    }

    private Reply registrations(Request req) {
        req.requireCaller();
        Item a = activity(req.str("guid"));
        List<JsonObject> rows = new ArrayList<>();
        if (a != null) {
            for (JsonObject r : a.registrations.values()) {
                rows.add(0, r);
            }
        }
        int page = Math.max(1, req.intVal("currentPage", 1));
        return Reply.ok(obj("status", 1, "list", WalletEndpoints.page(rows, page, WalletEndpoints.pageSize(req))));
    }

    /** RegisToActivityReq {guid, colList:[{guid, name, value}]}: once per user, every field filled, not after it ended. */
    private Reply register(Request req) {
        User u = req.requireCaller();
        Item a = activity(req.str("guid"));
        if (a == null) {
            return Reply.error(404, "活动不存在");
        }
        if (a.registrations.containsKey(u.guid)) {
            return Reply.error(400, "已报名");
        }
        if (ActivityEndpoints.before(str(a.data, "endTime"), Wallets.now())) {
            // the app's presenter takes any answer as registered: only a failed request is refused there
            return Reply.httpError(400, "活动已结束");
        }
        JsonArray answers = req.array("colList");
        int fields = a.data.has("regisModeList") ? a.data.getAsJsonArray("regisModeList").size() : 0;
        for (JsonElement e : answers) {
            if (Request.isEmpty(str(e.getAsJsonObject(), "value"))) {
                fields = -1;
            }
        }
        if (answers.size() < fields || fields < 0) {
            return Reply.error(400, "请填写报名信息");
        }
        a.registrations.put(u.guid, obj("userGuid", u.guid, "avatrPath", u.avatrPath, "nickname", u.nickname,
                "createTime", Wallets.now(), "colList", answers));
        return Reply.ok(obj("status", 1), "报名成功");
    }

    // ---- merchant dynamics, home pages

    /** UserGuidGuidPageReq {guid merchant}: its promoted ads (status 2) and activities (3), newest first. */
    private Reply dynamics(Request req) {
        req.requireCaller();
        String merchant = req.str("guid");
        List<JsonObject> rows = new ArrayList<>();
        for (Item ad : ads()) {
            if (ad.discountGuid != null && ad.createGuid.equals(merchant)) {
                rows.add(0, obj("status", 2, "guid", ad.discountGuid, "adverGuid", ad.guid, "coverPath", str(ad.data, "filePath"),
                        "title", str(ad.data, "title"), "promotAmount", longOf(ad.data, "promotBudgeAmount"),
                        "promotSurplAmount", ad.promotSurplAmount));
            }
        }
        for (Item a : activities) {
            if (a.createGuid.equals(merchant)) {
                JsonArray images = a.data.has("images") ? a.data.getAsJsonArray("images") : new JsonArray();
                rows.add(0, obj("status", 3, "guid", a.guid, "coverPath", images.size() > 0 ? images.get(0).getAsString() : "",
                        "title", str(a.data, "title"), "promotAmount", longOf(a.data, "promotBudgeAmount"),
                        "promotSurplAmount", a.promotSurplAmount));
            }
        }
        int page = Math.max(1, req.intVal("currentPage", 1));
        return Reply.ok(obj("status", 1, "list", WalletEndpoints.page(rows, page, WalletEndpoints.pageSize(req))));
    }

    /** PersonalHomePageReq {viewUserGuid}: the owner's public profile and whether the caller follows them. */
    private Reply homePage(Request req) {
        User u = req.requireCaller();
        User owner = state.user(req.str("viewUserGuid"));
        if (owner == null) {
            return Reply.status(0, "用户不存在");
        }
        return Reply.ok(obj("status", 1, "nickname", owner.nickname, "avatrPath", owner.avatrPath, "bkimgPath", owner.bkimgPath,
                "conerStatus", state.follows.contains(u.guid + "|" + owner.guid) ? 1 : 0,
                "grade", "Lv." + MemberEndpoints.level(MemberEndpoints.of(state).experience(owner.guid)),
                "authnStatus", owner.realName == null ? 1 : 2, "signature", owner.signature));
    }

    /** ModifyAvatarReq {avatrPath = the uploaded background key}: the caller's home-page background. */
    private Reply modifyBackground(Request req) {
        User u = req.requireCaller();
        String key = req.str("avatrPath");
        if (Request.isEmpty(key)) {
            return Reply.status(0, "上传失败请重试");
        }
        u.bkimgPath = key;
        return Reply.status(1, "ok");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static long longOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }
}
