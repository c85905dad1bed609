/*
 * Stand-in for the app's backend, payments: the orders every paid thing goes through, the payment
 * attempts the app starts with WeChat Pay or Alipay (pay/weixnSubmitOrder, pay/alpaySubmitOrder),
 * the providers' payment notifications, and the order status lookup.
 * An order is marked paid only when a provider reports a payment that matches an
 * attempt; then the hook registered for its business type carries out what it pays for.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import static stubserver.Reply.obj;

public final class Payments implements Routes.Group {

    public static final int UNPAID = 1;
    public static final int PAID = 2;
    public static final int ALIPAY = 7;
    public static final int WECHAT = 8;
    private static final String ALIPAY_APP_ID = "2019standin";
    private static final String WECHAT_APP_ID = "wxstandin";

    private static final Map<State, Payments> BY_STATE = new WeakHashMap<>();

    /** One order: buyer, business type (1 envelope, 5 ad membership, ...), target, amount in cents. */
    public static final class Order {
        public final String guid;
        public final String buyerGuid;
        public final int businessType;
        public final String targetGuid;
        public final long totalFee;
        public int paymtStatus = UNPAID;
        public int paymtManner;

        Order(String guid, String buyerGuid, int businessType, String targetGuid, long totalFee) {
            this.guid = guid;
            this.buyerGuid = buyerGuid;
            this.businessType = businessType;
            this.targetGuid = targetGuid;
            this.totalFee = totalFee;
        }
    }

    private static final class Attempt {
        final Order order;
        final int channel;

        Attempt(Order order, int channel) {
            this.order = order;
            this.channel = channel;
        }
    }

    private final State state;
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Attempt> attempts = new HashMap<>();
    private final Map<Integer, Consumer<Order>> onPaid = new HashMap<>();

    private Payments(State state) {
        this.state = state;
    }

    /** The payments of this server (one per state). */
    public static synchronized Payments of(State state) {
        return BY_STATE.computeIfAbsent(state, Payments::new);
    }

    /** Registered by StubServer through its groups array. */
    static Routes.Group group() {
        return (routes, state) -> of(state).register(routes, state);
    }

    @Override
    public void register(Routes routes, State state) {
        routes.post("pay/alpaySubmitOrder", req -> submit(req, ALIPAY));
        routes.post("pay/weixnSubmitOrder", req -> submit(req, WECHAT));
        routes.post("pay/alpayNotify", this::alipayNotify);
        routes.post("pay/weixnNotify", this::wechatNotify);
        routes.post("order/getPaymtStatus", this::status);
    }

    /** Sets what a paid order of this business type carries out. */
    public void onPaid(int businessType, Consumer<Order> action) {
        onPaid.put(businessType, action);
    }

    public Order create(String buyerGuid, int businessType, String targetGuid, long totalFee) {
        Order o = new Order(state.newGuid("order"), buyerGuid, businessType, targetGuid, totalFee);
        orders.add(o);
        return o;
    }

    /** Every order, oldest first. */
    public List<Order> orders() {
        return orders;
    }

    /** By the order guid, or by the guid of what it pays for (the app passes an envelope guid). */
    public Order find(String guid) {
        if (guid == null) {
            return null;
        }
        for (Order o : orders) {
            if (guid.equals(o.guid) || guid.equals(o.targetGuid)) {
                return o;
            }
        }
        return null;
    }

    /** PayInfoReq {userGuid, guid, type, cnyAmount}: a new payment attempt for the caller's unpaid order. */
    private Reply submit(Request req, int channel) {
        User u = req.requireCaller();
        Order o = find(req.str("guid"));
        if (o == null || !o.buyerGuid.equals(u.guid)) {
            return Reply.status(0, "订单不存在");
        }
        if (o.paymtStatus != UNPAID) {
            return Reply.status(2, "订单已支付或已关闭");
        }
        long amount = (long) req.dbl("cnyAmount", -1);
        if (amount >= 0 && amount != o.totalFee) {
            return Reply.status(0, "支付金额与订单不符");
        }
        String paymtNumb = state.newGuid("paymt");
        attempts.put(paymtNumb, new Attempt(o, channel));
        String host = req.common("host");
        String notifyBase = "http://" + (host == null ? "127.0.0.1" : host) + "/pay/";
        if (channel == ALIPAY) {
            String orderContent = "app_id=" + ALIPAY_APP_ID + "&method=alipay.trade.app.pay"
                    + "&notify_url=" + notifyBase + "alpayNotify" + "&out_trade_no=" + paymtNumb
                    + "&total_amount=" + yuan(o.totalFee) + "&sign=" + Long.toHexString(paymtNumb.hashCode());
            return Reply.ok(obj("status", 1, "orderGuid", o.guid, "paymtNumb", paymtNumb,
                    "orderContent", orderContent));
        }
        return Reply.ok(obj("status", 1, "orderGuid", o.guid, "appid", WECHAT_APP_ID,
                "partnerid", "1900000109", "prepayid", paymtNumb, "package", "Sign=WXPay",
                "noncestr", Long.toHexString(System.nanoTime()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", Long.toHexString(paymtNumb.hashCode())));
    }

    /** Alipay's notification: {out_trade_no, total_amount, app_id, trade_status}. */
    private Reply alipayNotify(Request req) {
        Attempt a = attempts.get(req.str("out_trade_no"));
        if (a == null || a.channel != ALIPAY || !ALIPAY_APP_ID.equals(req.str("app_id"))
                || !yuan(a.order.totalFee).equals(req.str("total_amount"))
                || !"TRADE_SUCCESS".equals(req.str("trade_status"))) {
            return Reply.error(400, "fail");
        }
        markPaid(a.order, ALIPAY);
        return Reply.status(1, "success");
    }

    /** WeChat Pay's notification: {appid, prepay_id, result_code}. */
    private Reply wechatNotify(Request req) {
        Attempt a = attempts.get(req.str("prepay_id"));
        if (a == null || a.channel != WECHAT || !WECHAT_APP_ID.equals(req.str("appid"))
                || !"SUCCESS".equals(req.str("result_code"))) {
            return Reply.error(400, "FAIL");
        }
        markPaid(a.order, WECHAT);
        return Reply.status(1, "SUCCESS");
    }

    /** UserGuidGuidReq {userGuid, guid}: {guid (order), paymtStatus}. */
    private Reply status(Request req) {
        User u = req.requireCaller();
        Order o = find(req.str("guid"));
        if (o == null || !o.buyerGuid.equals(u.guid)) {
            return Reply.status(0, "订单不存在");
        }
        return Reply.ok(obj("status", 1, "guid", o.guid, "paymtStatus", o.paymtStatus));
    }

    private void markPaid(Order o, int channel) {
        if (o.paymtStatus != UNPAID) {
            return;
        }
        o.paymtStatus = PAID;
        o.paymtManner = channel;
        Consumer<Order> action = onPaid.get(o.businessType);
        if (action != null) {
            action.accept(o);
        }
    }

    private static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }
}
