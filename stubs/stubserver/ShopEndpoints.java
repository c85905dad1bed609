/*
 * Stand-in for the app's backend, merchant shops: merchant cards, product categories and products
 * (operator data from the data file's "merchants"), follows, collects, each user's cart per
 * merchant, checkout into an unpaid order, order detail/list/cancel (the caller's precision-ad
 * orders among them), and comments.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Reply.obj;

final class ShopEndpoints implements Routes.Group {

    static final int UNPAID = 1;
    static final int CLOSED = 3;
    /** paymtStatus after payment: refund asked, used (the merchant took its pay code), commented. */
    static final int REFUND = 4, USED = 5, COMMENTED = 6;
    /** The paymtStatus each list tab shows: all, unpaid, to use (paid), to comment (used), after-sale. */
    private static final int[] TAB_STATUS = {0, UNPAID, Payments.PAID, USED, REFUND};

    /** Order business type of merchant goods (Payments). */
    static final int GOODS = 17;

    /** An order of a cart: goods snapshot at checkout prices; paid through its Payments order. */
    static final class ShopOrder {
        final String guid;
        final String buyerGuid;
        final JsonObject merchant;
        final JsonArray goods;
        final long totalFee;
        final Payments.Order pay;
        String addressGuid;
        /** Generated when paid: the code the buyer shows (as a QR code) to use the order at the merchant. */
        String payCode;
        final String createTime = Wallets.now();

        ShopOrder(Payments.Order pay, JsonObject merchant, JsonArray goods) {
            this.pay = pay;
            this.guid = pay.guid;
            this.buyerGuid = pay.buyerGuid;
            this.totalFee = pay.totalFee;
            this.merchant = merchant;
            this.goods = goods;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private State state;
    private final Map<String, JsonObject> merchants = new LinkedHashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, String> productMerchant = new LinkedHashMap<>();
    private final Map<String, JsonArray> categories = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> categoryProducts = new LinkedHashMap<>();
    // user|merchant -> product -> quantity
    private final Map<String, Map<String, Integer>> carts = new LinkedHashMap<>();
    private final Set<String> collects = new HashSet<>();
    private final List<ShopOrder> orders = new ArrayList<>();
    private final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        for (JsonElement e : state.dataList("merchants")) {
            JsonObject m = e.getAsJsonObject();
            String mg = m.get("guid").getAsString();
            merchants.put(mg, m);
            JsonArray cats = new JsonArray();
            for (JsonElement c : m.getAsJsonArray("categories")) {
                JsonObject cat = c.getAsJsonObject();
                String cg = cat.get("guid").getAsString();
                cats.add(obj("guid", cg, "name", cat.get("name").getAsString()));
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement p : cat.getAsJsonArray("products")) {
                    JsonObject po = p.getAsJsonObject();
                    products.put(po.get("guid").getAsString(), po);
                    productMerchant.put(po.get("guid").getAsString(), mg);
                    list.add(po);
                }
                categoryProducts.put(cg, list);
            }
            categories.put(mg, cats);
        }
        Payments.of(state).onPaid(GOODS, p -> {
            for (ShopOrder o : orders) {
                if (o.pay == p) {
                    o.payCode = payCode();
                }
            }
        });
        routes.post("busin/getDetails", this::merchantDetail);
        routes.post("busin/getHeadDetails", this::merchantInfo);
        routes.post("busin/editBkimg", this::editBkimg);
        routes.post("coner/isBusin", this::followMerchant);
        routes.post("busin/getGoodsType", this::categories);
        routes.post("busin/getGoodsList", this::products);
        routes.post("busin/getGoodsDetails", this::productDetail);
        routes.post("coltn/coltn", this::collect);
        routes.post("busin/getMyShopping", this::cart);
        routes.post("busin/addGoods", this::addToCart);
        routes.post("busin/byPay", this::prePayment);
        routes.post("busin/createOrder", this::commitOrder);
        routes.post("order/getDetails", this::orderDetail);
        routes.post("order/cancelOrder", this::cancelOrder);
        routes.post("order/getMyList", this::myOrders);
        routes.post("evaluation/getList", this::commentList);
        routes.post("evaluation/add", this::addComment);
    }

    private JsonObject merchant(Request req) {
        JsonObject m = merchants.get(req.firstStr("guid", "busineGuid"));
        if (m == null) {
            throw new Reply.Failure(404, "商家不存在");
        }
        return m;
    }

    private String follow(User u, JsonObject m) {
        return state.follows.contains(u.guid + "|" + m.get("guid").getAsString()) ? "1" : "2";
    }

    private int fans(JsonObject m) {
        int n = 0;
        for (String f : state.follows) {
            if (f.endsWith("|" + m.get("guid").getAsString())) {
                n++;
            }
        }
        return n;
    }

    private float score(String merchantGuid) {
        List<JsonObject> list = comments.getOrDefault(merchantGuid, new ArrayList<>());
        if (list.isEmpty()) {
            return 5f;
        }
        float sum = 0;
        for (JsonObject c : list) {
            sum += c.get("score").getAsInt();
        }
        return sum / list.size();
    }

    private Reply merchantDetail(Request req) {
        User u = req.requireCaller();
        JsonObject m = merchant(req);
        String mg = m.get("guid").getAsString();
        JsonObject o = m.deepCopy();
        o.remove("categories");
        o.addProperty("coner", follow(u, m));
        o.addProperty("businStatus", 1);
        o.addProperty("compositeScore", score(mg));
        o.addProperty("evaluationQuant", comments.getOrDefault(mg, new ArrayList<>()).size());
        return Reply.ok(o);
    }

    private Reply merchantInfo(Request req) {
        User u = req.requireCaller();
        JsonObject m = merchant(req);
        String mg = m.get("guid").getAsString();
        JsonObject o = m.deepCopy();
        o.remove("categories");
        o.addProperty("status", "1");
        o.addProperty("coner", follow(u, m));
        o.addProperty("scoreStatus", 2);
        o.addProperty("compositeScore", String.format("%.1f", score(mg)));
        o.addProperty("goodsQuant", productsOf(mg).size());
        o.addProperty("evaluationQuant", comments.getOrDefault(mg, new ArrayList<>()).size());
        o.addProperty("fansQuant", fans(m));
        int mode = m.get("deliveryMode").getAsInt();
        o.addProperty("deliveryMode", mode == 1 || mode == 3 ? "到店消费" : "快递"); // the header shows the mode's name
        return Reply.ok(o);
    }

    /** Only the merchant's owner may change its header picture. */
    private Reply editBkimg(Request req) {
        User u = req.requireCaller();
        JsonObject m = merchant(req);
        if (!m.has("ownerGuid") || !u.guid.equals(m.get("ownerGuid").getAsString())) {
            return Reply.error(403, "无权修改");
        }
        m.addProperty("bkimgPath", req.str("bkimgPath"));
        return Reply.ok(obj("status", 1));
    }

    /** {"conerBusinGuid", "type" 1 follow | 2 unfollow}. */
    private Reply followMerchant(Request req) {
        User u = req.requireCaller();
        JsonObject m = merchants.get(req.str("conerBusinGuid"));
        if (m == null) {
            return Reply.error(404, "商家不存在");
        }
        String key = u.guid + "|" + m.get("guid").getAsString();
        if (req.intVal("type", 1) == 1) {
            state.follows.add(key);
        } else {
            state.follows.remove(key);
        }
        return Reply.ok(obj("status", 1));
    }

    private Reply categories(Request req) {
        req.requireCaller();
        JsonArray cats = categories.get(req.str("guid"));
        return Reply.ok(obj("status", 1, "list", cats == null ? new JsonArray() : cats));
    }

    private Reply products(Request req) {
        User u = req.requireCaller();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : categoryProducts.getOrDefault(req.str("guid"), new ArrayList<>())) {
            JsonObject o = productRow(p);
            o.addProperty("buyQuant", cartOf(u, productMerchant.get(p.get("guid").getAsString())).getOrDefault(p.get("guid").getAsString(), 0));
            rows.add(o);
        }
        int page = Math.max(1, req.intVal("currentPage", 1));
        return Reply.ok(obj("status", 1, "list", WalletEndpoints.page(rows, page, WalletEndpoints.pageSize(req))));
    }

    private Reply productDetail(Request req) {
        User u = req.requireCaller();
        JsonObject p = products.get(req.str("guid"));
        if (p == null) {
            return Reply.error(404, "商品不存在");
        }
        JsonObject m = merchants.get(productMerchant.get(p.get("guid").getAsString()));
        JsonObject o = productRow(p);
        o.addProperty("goodsDesc", p.has("goodsDesc") ? p.get("goodsDesc").getAsString() : "");
        o.addProperty("collection", collects.contains(u.guid + "|" + p.get("guid").getAsString()) ? 1 : 0);
        o.addProperty("busineGuid", m.get("guid").getAsString());
        o.addProperty("busineName", m.get("busineName").getAsString());
        o.addProperty("busineIcon", m.get("busineIcon").getAsString());
        o.add("longitude", m.get("longitude"));
        o.add("latitude", m.get("latitude"));
        o.addProperty("coner", "1".equals(follow(u, m)) ? 1 : 2);
        o.add("realAuth", m.get("realAuth"));
        o.addProperty("compositeScore", score(m.get("guid").getAsString()));
        JsonArray images = new JsonArray();
        images.add(obj("path", p.get("coverPath").getAsString()));
        o.add("imageList", images);
        return Reply.ok(o);
    }

    /** ColBtnReq {guid, coltnType 1 collect | 0 uncollect}: 2 on success. */
    private Reply collect(Request req) {
        User u = req.requireCaller();
        String key = u.guid + "|" + req.str("guid");
        if (req.intVal("coltnType", 1) == 1) {
            collects.add(key);
        } else {
            collects.remove(key);
        }
        return Reply.status(2, "ok");
    }

    private Reply cart(Request req) {
        User u = req.requireCaller();
        JsonObject m = merchant(req);
        return Reply.ok(cartJson(cartOf(u, m.get("guid").getAsString())));
    }

    /** {"goodsGuid", "buyQuant" = the new absolute count, 0 removes}: the recomputed cart. */
    private Reply addToCart(Request req) {
        User u = req.requireCaller();
        String goods = req.firstStr("goodsGuid", "guid");
        JsonObject p = products.get(goods);
        if (p == null) {
            return Reply.error(404, "商品不存在");
        }
        int quant = req.intVal("buyQuant", 0);
        if (quant < 0) {
            return Reply.error(400, "数量错误");
        }
        Map<String, Integer> cart = cartOf(u, productMerchant.get(goods));
        if (quant == 0) {
            cart.remove(goods);
        } else {
            cart.put(goods, quant);
        }
        return Reply.ok(cartJson(cart));
    }

    private Reply prePayment(Request req) {
        User u = req.requireCaller();
        JsonObject m = merchant(req);
        Map<String, Integer> cart = cartOf(u, m.get("guid").getAsString());
        JsonObject c = cartJson(cart);
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            JsonObject p = products.get(e.getKey());
            items.add(obj("guid", e.getKey(), "name", p.get("name").getAsString(), "coverPath", p.get("coverPath").getAsString(),
                    "originalPrice", p.get("originalPrice").getAsLong(), "consumePrice", p.get("consumePrice").getAsLong(),
                    "buyQuant", e.getValue()));
        }
        return Reply.ok(obj("busineGuid", m.get("guid").getAsString(), "busineName", m.get("busineName").getAsString(),
                "busineIcon", m.get("busineIcon").getAsString(), "quant", c.get("quant").getAsInt(),
                "totalPrice", c.get("totalPrice").getAsLong(), "cnyPostage", 0, "returnRedBean", c.get("returnRedBean").getAsLong(),
                "returnCash", c.get("returnCash").getAsLong(), "deliveryMode", m.get("deliveryMode").getAsInt(), "list", items));
    }

    /** {"guid" merchant, "userAdresGuid"}: the cart becomes an unpaid order (the cart empties). */
    private Reply commitOrder(Request req) {
        User u = req.requireCaller();
        JsonObject m = merchant(req);
        Map<String, Integer> cart = cartOf(u, m.get("guid").getAsString());
        if (cart.isEmpty()) {
            return Reply.error(400, "购物车是空的");
        }
        if (m.get("deliveryMode").getAsInt() != 1 && Request.isEmpty(req.str("userAdresGuid"))) {
            return Reply.error(400, "请选择收货地址");
        }
        JsonArray goods = new JsonArray();
        long total = 0;
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            JsonObject p = products.get(e.getKey());
            long price = p.get("consumePrice").getAsLong();
            goods.add(obj("goodsGuid", e.getKey(), "goodsIcon", p.get("coverPath").getAsString(),
                    "goodsName", p.get("name").getAsString(), "goodsNum", e.getValue(), "goodsPrice", price));
            total += price * e.getValue();
        }
        ShopOrder o = new ShopOrder(Payments.of(state).create(u.guid, GOODS, m.get("guid").getAsString(), total), m, goods);
        o.addressGuid = req.str("userAdresGuid");
        orders.add(0, o);
        cart.clear();
        return Reply.ok(obj("guid", o.guid, "paymtStatus", 0));
    }

    /** 12 digits no other order carries. */
    private String payCode() {
        while (true) {
            String code = String.format("%012d", Math.floorMod(RANDOM.nextLong(), 1_000_000_000_000L));
            if (orders.stream().noneMatch(o -> code.equals(o.payCode))) {
                return code;
            }
        }
    }

    private ShopOrder order(User u, String guid) {
        for (ShopOrder o : orders) {
            if (o.guid.equals(guid) && o.buyerGuid.equals(u.guid)) {
                return o;
            }
        }
        return null;
    }

    /** The caller's order as the order screens list it: a shop order, or a precision-ad order whose ad is still there. */
    private Payments.Order listed(User u, String guid) {
        Payments.Order p = Payments.of(state).find(guid);
        boolean precision = p != null && p.businessType == AdEndpoints.PRECISION && p.buyerGuid.equals(u.guid)
                && AdEndpoints.of(state).find(p.targetGuid) != null;
        return p != null && (precision || order(u, p.guid) != null) ? p : null;
    }

    private JsonObject orderJson(User u, Payments.Order p) {
        ShopOrder o = order(u, p.guid);
        if (o != null) {
            return orderJson(o);
        }
        // a precision ad (business type 8): the ad is its one item; "buy more" orders it again for a new audience
        AdEndpoints.Ad a = AdEndpoints.of(state).find(p.targetGuid);
        String cover = a.imageKeys.isEmpty() ? "" : a.imageKeys.get(0);
        JsonArray goods = new JsonArray();
        goods.add(obj("goodsGuid", a.guid, "goodsIcon", cover, "goodsName", a.title, "goodsNum", 1, "goodsPrice", p.totalFee));
        return obj("guid", p.guid, "orderType", 1, "createTime", a.relsTime, "modifyTime", a.relsTime,
                "paymtStatus", p.paymtStatus, "orderNumb", p.guid, "totalFee", p.totalFee, "nickname", "精准广告",
                "businessType", AdEndpoints.PRECISION, "goodsName", a.title, "goodsIcon", cover, "goodsNum", 1,
                "goodsList", goods, "paymtManner", p.paymtManner, "cnyPostage", 0);
    }

    private JsonObject orderJson(ShopOrder o) {
        JsonObject first = o.goods.size() > 0 ? o.goods.get(0).getAsJsonObject() : new JsonObject();
        int num = 0;
        for (JsonElement g : o.goods) {
            num += g.getAsJsonObject().get("goodsNum").getAsInt();
        }
        return obj("guid", o.guid, "orderType", o.merchant.get("deliveryMode").getAsInt() == 1 ? 3 : 1,
                "createTime", o.createTime, "modifyTime", o.createTime, "paymtStatus", o.pay.paymtStatus,
                "orderNumb", o.guid, "totalFee", o.totalFee, "nickname", o.merchant.get("busineName").getAsString(),
                "avatrPath", o.merchant.get("busineIcon").getAsString(), "sellerGuid", o.merchant.get("guid").getAsString(),
                "sellerType", 2, "payCode", o.payCode, "businessType", 17, "goodsName", first.has("goodsName") ? first.get("goodsName").getAsString() : "",
                "goodsIcon", first.has("goodsIcon") ? first.get("goodsIcon").getAsString() : "", "goodsNum", num,
                "goodsList", o.goods, "longitude", o.merchant.get("longitude"), "latitude", o.merchant.get("latitude"),
                "paymtManner", o.pay.paymtManner, "cnyPostage", 0);
    }

    private Reply orderDetail(Request req) {
        User u = req.requireCaller();
        Payments.Order p = listed(u, req.str("guid"));
        if (p == null) {
            return Reply.error(404, "订单不存在");
        }
        return Reply.ok(orderJson(u, p));
    }

    /** Only an unpaid order of the caller can be cancelled; it is then closed (3). */
    private Reply cancelOrder(Request req) {
        User u = req.requireCaller();
        Payments.Order p = listed(u, req.str("guid"));
        if (p == null) {
            return Reply.error(404, "订单不存在");
        }
        if (p.paymtStatus != UNPAID) {
            return Reply.error(400, "订单不能取消");
        }
        p.paymtStatus = CLOSED;
        return Reply.ok(obj("status", 1), "订单已取消");
    }

    /**
     * MyOrderListReq {type 0 all, 1 unpaid, 2 to use, 3 to comment, 4 after-sale}: the caller's
     * orders newest first, each under the tab of its state; precision-ad orders under all and unpaid.
     */
    private Reply myOrders(Request req) {
        User u = req.requireCaller();
        int type = req.intVal("type", 0);
        List<JsonObject> rows = new ArrayList<>();
        List<Payments.Order> all = Payments.of(state).orders();
        for (int k = all.size() - 1; k >= 0; k--) {
            Payments.Order p = all.get(k);
            if (listed(u, p.guid) == p && (type == 0 || type < TAB_STATUS.length && p.paymtStatus == TAB_STATUS[type]
                    && (type == 1 || p.businessType == GOODS))) {
                rows.add(orderJson(u, p));
            }
        }
        int page = Math.max(1, req.intVal("currentPage", 1));
        return Reply.ok(obj("status", 1, "list", WalletEndpoints.page(rows, page, WalletEndpoints.pageSize(req)),
                "pagination", obj("currentPage", page)));
    }

    private Reply commentList(Request req) {
        req.requireCaller();
        List<JsonObject> rows = comments.getOrDefault(req.str("businessGuid"), new ArrayList<>());
        int page = Math.max(1, req.intVal("currentPage", 1));
        return Reply.ok(obj("status", 1, "list", WalletEndpoints.page(rows, page, WalletEndpoints.pageSize(req))));
    }

    /** AddCommentReq {businessGuid, score 1..5, content, anonymousStatus, imageList}. */
    private Reply addComment(Request req) {
        User u = req.requireCaller();
        String target = req.str("businessGuid");
        int score = req.intVal("score", 0);
        if (!merchants.containsKey(target)) {
            return Reply.error(404, "商家不存在");
        }
        if (score < 1 || score > 5 || Request.isEmpty(req.str("content"))) {
            return Reply.error(400, "请填写评分和评价内容");
        }
        ShopOrder order = order(u, req.str("orderGuid"));
        if (order != null && order.pay.paymtStatus == USED) {
            order.pay.paymtStatus = COMMENTED;
        }
        boolean anonymous = req.intVal("anonymousStatus", 0) == 1;
        JsonArray images = new JsonArray();
        for (JsonElement e : req.array("imageList")) {
            String key = e.isJsonObject() && e.getAsJsonObject().has("key") ? e.getAsJsonObject().get("key").getAsString() : null;
            images.add(obj("path", key, "pathFile", key));
        }
        comments.computeIfAbsent(target, k -> new ArrayList<>()).add(0, obj("guid", state.newGuid("comment"),
                "anonymousStatus", anonymous ? 1 : 0, "userGuid", anonymous ? null : u.guid,
                "nickname", anonymous ? null : u.nickname, "avatrPath", anonymous ? null : u.avatrPath,
                "score", score, "content", req.str("content"), "createTime", Wallets.now(), "imageList", images));
        return Reply.ok(obj("status", 1), "评价成功");
    }

    private List<JsonObject> productsOf(String merchantGuid) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, String> e : productMerchant.entrySet()) {
            if (e.getValue().equals(merchantGuid)) {
                list.add(products.get(e.getKey()));
            }
        }
        return list;
    }

    private Map<String, Integer> cartOf(User u, String merchantGuid) {
        return carts.computeIfAbsent(u.guid + "|" + merchantGuid, k -> new LinkedHashMap<>());
    }

    private JsonObject cartJson(Map<String, Integer> cart) {
        JsonArray list = new JsonArray();
        int quant = 0;
        long total = 0, beans = 0, cash = 0;
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            JsonObject p = products.get(e.getKey());
            int n = e.getValue();
            quant += n;
            total += p.get("consumePrice").getAsLong() * n;
            long ret = p.get("returnNum").getAsLong() * n;
            if (p.get("returnMode").getAsInt() == 2) {
                cash += ret;
            } else {
                beans += ret;
            }
            list.add(obj("guid", e.getKey(), "name", p.get("name").getAsString(), "originalPrice", p.get("originalPrice").getAsLong(),
                    "consumePrice", p.get("consumePrice").getAsLong(), "buyQuant", n));
        }
        return obj("quant", quant, "totalPrice", total, "returnRedBean", beans, "returnCash", cash, "list", list);
    }

    private static JsonObject productRow(JsonObject p) {
        return obj("guid", p.get("guid").getAsString(), "name", p.get("name").getAsString(),
                "label", p.has("label") ? p.get("label").getAsString() : "",
                "originalPrice", p.get("originalPrice").getAsLong(), "consumePrice", p.get("consumePrice").getAsLong(),
                "returnNum", p.get("returnNum").getAsLong(), "returnMode", p.get("returnMode").getAsInt(),
                "coverPath", p.get("coverPath").getAsString());
    }
}
