/*
 * Stand-in for the app's backend, ads: general (goods) and custom (link) ads, discount-circle ads
 * paid as a promotion budget, precision ads with an audience filter.
 * Ads that cost money wait for their order; paid, they go live.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Reply.obj;

public final class AdEndpoints implements Routes.Group {

    /** Order business types: precision ad, discount circle. */
    static final int PRECISION = 8, DISCOUNT_CIRCLE = 19;
    static final int GOODS = 1, CUSTOM = 2;
    static final long MIN_BUDGET = 10000, MIN_CPM_PRICE = 6000, CPM_STEP = 1000;

    private static final Map<State, AdEndpoints> BY_STATE = new WeakHashMap<>();

    /** One ad as the server keeps it. */
    public static final class Ad {
        public String guid, ownerGuid, indusGuid, title, content, link;
        public int type;
        /** 1 plain, 2 discount circle, 8 precision */
        public int businessType = 1;
        public long cnyPrice, cnyPostage, promotBudgeAmount, promotSetPrice;
        public int transtnManner;
        public List<String> imageKeys = new ArrayList<>();
        public JsonObject audience;
        public boolean live;
        public final String relsTime = Wallets.now();
    }

    private final List<Ad> ads = new ArrayList<>();
    private State state;

    public static synchronized AdEndpoints of(State state) {
        return BY_STATE.computeIfAbsent(state, s -> new AdEndpoints());
    }

    static Routes.Group group() {
        return (routes, state) -> of(state).register(routes, state);
    }

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("map/user/relsGenpsAdver", req -> release(req, GOODS));
        routes.post("map/user/relsCstmdAdver", req -> release(req, CUSTOM));
        routes.post("prefe/add", this::discountCircle);
        routes.post("mine/adver/preci", this::precision);
        routes.post("order/continueBuyPrecision", this::precisionAgain);
        Payments.of(state).onPaid(DISCOUNT_CIRCLE, o -> find(o.targetGuid).live = true);
        Payments.of(state).onPaid(PRECISION, o -> find(o.targetGuid).live = true);
    }

    public Ad find(String guid) {
        for (Ad a : ads) {
            if (a.guid.equals(guid)) {
                return a;
            }
        }
        return null;
    }

    public List<Ad> ads() {
        return ads;
    }

    /** The fields every ad form sends; null with the reason in the reply when they don't hold. */
    private Ad newAd(Request req, User u, String indusKey, String imagesKey, int type) {
        Ad a = new Ad();
        a.ownerGuid = u.guid;
        a.type = type;
        a.indusGuid = req.str(indusKey);
        a.title = req.str("title");
        a.content = req.str("content");
        a.link = req.str("link");
        for (com.google.gson.JsonElement e : req.array(imagesKey)) {
            if (e.isJsonObject() && e.getAsJsonObject().has("key")) {
                a.imageKeys.add(e.getAsJsonObject().get("key").getAsString());
            }
        }
        if (Request.isEmpty(a.title) || a.content == null || a.content.trim().length() < 5
                || a.imageKeys.isEmpty() || !knownIndustry(a.indusGuid)
                || type == CUSTOM && Request.isEmpty(a.link)) {
            return null;
        }
        a.guid = state.newGuid("adver");
        return a;
    }

    /** RelsGenpsAdverReq / RelsCstAdverReq: {status 1, guid} of the new ad (shown with a paid envelope); 2 without an ad membership. */
    private Reply release(Request req, int type) {
        User u = req.requireCaller();
        if (!MemberEndpoints.of(state).isAdMember(u.guid)) {
            return Reply.status(2, "发布广告需要开通广告会员");
        }
        Ad a = newAd(req, u, "indusGuid", "imageParamList", type);
        if (a == null) {
            return Reply.status(0, "广告内容不完整");
        }
        if (type == GOODS) {
            a.cnyPrice = (long) req.dbl("cnyPrice", -1);
            a.cnyPostage = (long) req.dbl("cnyPostage", -1);
            a.transtnManner = req.intVal("transtnManner", 0);
            if (a.cnyPrice < 0 || a.cnyPostage < 0 || a.transtnManner < 1 || a.transtnManner > 3) {
                return Reply.status(0, "商品信息不完整");
            }
        }
        a.live = true;
        ads.add(a);
        return Reply.ok(obj("status", 1, "guid", a.guid));
    }

    /** AddDiscountADReq: a custom ad with a CPM promotion; {status 1, guid} of the budget's order. */
    private Reply discountCircle(Request req) {
        User u = req.requireCaller();
        Ad a = newAd(req, u, "indusGuid", "imageParamList", CUSTOM);
        long budget = (long) req.dbl("promotBudgeAmount", 0);
        long price = (long) req.dbl("promotSetPrice", 0);
        if (a == null) {
            return Reply.status(0, "广告内容不完整");
        }
        if (budget < MIN_BUDGET || price < MIN_CPM_PRICE || price % CPM_STEP != 0) {
            return Reply.status(0, "推广预算或出价不正确");
        }
        a.businessType = 2;
        a.promotBudgeAmount = budget;
        a.promotSetPrice = price;
        ads.add(a);
        Payments.Order o = Payments.of(state).create(u.guid, DISCOUNT_CIRCLE, a.guid, budget);
        return Reply.ok(obj("status", 1, "guid", o.guid));
    }

    /** AddAccuracyADReq: a precision ad with its audience and an unpaid order; status 1. */
    private Reply precision(Request req) {
        User u = req.requireCaller();
        int type = req.intVal("type", GOODS);
        Ad a = newAd(req, u, "indusInfoGuid", "fileList", type);
        if (a == null) {
            return Reply.status(0, "广告内容不完整");
        }
        if (!req.body.has("userObject") || !req.body.get("userObject").isJsonObject()) {
            return Reply.status(0, "请选择目标人群");
        }
        a.businessType = PRECISION;
        a.cnyPrice = (long) req.dbl("cnyPrice", 0);
        a.cnyPostage = (long) req.dbl("cnyPostage", 0);
        a.transtnManner = req.intVal("transtnManner", 0);
        a.audience = req.body.getAsJsonObject("userObject");
        ads.add(a);
        Payments.of(state).create(u.guid, PRECISION, a.guid, precisionPrice());
        return Reply.status(1, "提交成功");
    }

    /** PrecisionOrderMoreReq {guid (earlier precision order), userObject}: {"guid": new order}. */
    private Reply precisionAgain(Request req) {
        User u = req.requireCaller();
        Payments.Order old = Payments.of(state).find(req.str("guid"));
        Ad a = old == null || old.businessType != PRECISION ? null : find(old.targetGuid);
        if (a == null || !a.ownerGuid.equals(u.guid) || !req.body.has("userObject")) {
            return Reply.ok(obj("guid", ""), "下单失败");
        }
        Ad copy = new Ad();
        copy.guid = state.newGuid("adver");
        copy.ownerGuid = a.ownerGuid;
        copy.type = a.type;
        copy.businessType = PRECISION;
        copy.indusGuid = a.indusGuid;
        copy.title = a.title;
        copy.content = a.content;
        copy.link = a.link;
        copy.imageKeys.addAll(a.imageKeys);
        copy.audience = req.body.getAsJsonObject("userObject");
        ads.add(copy);
        Payments.Order o = Payments.of(state).create(u.guid, PRECISION, copy.guid, precisionPrice());
        return Reply.ok(obj("guid", o.guid));
    }

    private long precisionPrice() {
        return state.data.has("precisionAdPrice") ? state.data.get("precisionAdPrice").getAsLong() : 0;
    }

    private boolean knownIndustry(String guid) {
        JsonArray industries = state.dataList("industries");
        for (com.google.gson.JsonElement e : industries) {
            if (e.getAsJsonObject().get("guid").getAsString().equals(guid)) {
                return true;
            }
        }
        return false;
    }
}
