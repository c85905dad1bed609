/*
 * Stand-in for the app's backend, wallet: balance, bills, withdrawal, and the records of sent and
 * received red envelopes. Money in Wallets;
 * the envelopes and their receipts are EnvelopeEndpoints'.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Reply.obj;

final class WalletEndpoints implements Routes.Group {

    /** Smallest withdrawal (cents), as the app shows for level 0. */
    static final long MIN_CASH = 10000;

    private State state;
    private Wallets wallets;
    private EnvelopeEndpoints envelopes;

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        this.wallets = Wallets.of(state);
        this.envelopes = EnvelopeEndpoints.of(state);
        routes.post("mine/walet/viewWalet", this::viewWallet);
        routes.post("mine/walet/trsdl/viewTrsdl", this::bills);
        routes.post("mine/walet/trsdl/viewBillDetail", this::billDetail);
        routes.post("mine/walet/cash/viewCash", this::viewCash);
        routes.post("mine/walet/cash/submitCash", this::submitCash);
        routes.post("mine/redlp/viewRecivRedlpRecord", this::received);
        routes.post("mine/redlp/viewIssueRedlpRecord", this::sent);
        routes.post("mine/redlp/viewIssueRedlpDetail", this::sentDetail);
    }

    private Reply viewWallet(Request req) {
        User u = req.requireCaller();
        int issued = 0;
        for (EnvelopeEndpoints.Envelope e : envelopes.paid()) {
            if (e.senderGuid.equals(u.guid) || e.receivedBy.containsKey(u.guid)) {
                issued++;
            }
        }
        return Reply.ok(obj("status", 1, "cnyTotalBalance", wallets.balance(u.guid),
                "bkcdQuant", wallets.cards(u.guid).size(), "recivIssueQuant", issued));
    }

    /** BillListReq {revnuExpndType null = all, 1 income, 2 expense; currentPage, pageSize}, newest first. */
    private Reply bills(Request req) {
        User u = req.requireCaller();
        int type = req.intVal("revnuExpndType", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (Wallets.Bill b : wallets.bills) {
            if (b.userGuid.equals(u.guid) && (type == 0 || b.revnuExpndType == type)) {
                rows.add(obj("billGuid", b.guid, "userGuid", b.userGuid, "cnyTranstnAmount", b.amount,
                        "name", b.name, "transtnTypeName", b.typeName, "revnuExpndType", b.revnuExpndType,
                        "create_time", b.createTime));
            }
        }
        int page = Math.max(1, req.intVal("currentPage", 1));
        return Reply.ok(obj("status", 1, "currentPage", page, "pageSize", pageSize(req),
                "billList", page(rows, page, pageSize(req))));
    }

    private Reply billDetail(Request req) {
        User u = req.requireCaller();
        for (Wallets.Bill b : wallets.bills) {
            if (b.guid.equals(req.str("billGuid")) && b.userGuid.equals(u.guid)) {
                boolean income = b.revnuExpndType == 1;
                return Reply.ok(obj("status", 1, "billNumb", b.guid, "transtnTypeName", b.typeName,
                        "revnuExpndType", b.revnuExpndType, "cnyTranstnAmount", b.amount, "name", b.name,
                        "createTime", b.createTime, "transtnStatus", b.transtnStatus,
                        "recptManner", income ? "6" : b.manner, "paymtManner", income ? b.manner : "6",
                        "paymtNumb", b.guid, "explanation", b.name));
            }
        }
        return Reply.status(0, "账单不存在");
    }

    /** The balance and the latest bank card (bindStatus 2 = a card to withdraw to). */
    private Reply viewCash(Request req) {
        User u = req.requireCaller();
        List<Wallets.Card> cards = wallets.cards(u.guid);
        JsonObject data = obj("status", 1, "cnyTotalBalance", wallets.balance(u.guid), "bindStatus", cards.isEmpty() ? 1 : 2);
        if (!cards.isEmpty()) {
            Wallets.Card c = cards.get(0);
            data = obj("status", 1, "cnyTotalBalance", wallets.balance(u.guid), "bindStatus", 2, "guid", c.guid,
                    "name", c.bankName, "cardNumb", c.cardNumb, "typeName", c.typeName, "path", c.path);
        }
        return Reply.ok(data);
    }

    /** 1 accepted (balance lowered, expense bill in progress); 2 over the balance; 3 below the minimum; 0 no such card. */
    private Reply submitCash(Request req) {
        User u = req.requireCaller();
        long amount = (long) req.dbl("cnyAmount", 0);
        Wallets.Card card = null;
        for (Wallets.Card c : wallets.cards(u.guid)) {
            if (c.guid.equals(req.str("bankCardGuid"))) {
                card = c;
            }
        }
        if (card == null) {
            return Reply.status(0, "银行卡不存在");
        }
        if (amount < MIN_CASH) {
            return Reply.status(3, "提现金额最低为" + MIN_CASH / 100 + "元");
        }
        Wallets.Bill bill = wallets.debit(u.guid, amount, "提现到" + card.bankName, "提现", "6");
        if (bill == null) {
            return Reply.status(2, "余额不足");
        }
        bill.transtnStatus = 1;
        SystemMessages.of(state).send(u.guid, SystemMessages.WALLET, bill.guid, "提现申请已提交");
        return Reply.status(1, "提现申请已提交");
    }

    private Reply received(Request req) {
        User u = req.requireCaller();
        List<JsonObject> rows = new ArrayList<>();
        long total = 0;
        for (EnvelopeEndpoints.Envelope e : envelopes.paid()) {
            Long cents = e.receivedBy.get(u.guid);
            if (cents != null) {
                User sender = state.user(e.senderGuid);
                total += cents;
                rows.add(obj("redlpGuid", e.guid, "userGuid", e.senderGuid, "nickname", sender == null ? "" : sender.nickname,
                        "path", sender == null ? null : sender.avatrPath, "cnyAmount", cents, "propertyName", title(e), "createTime", e.createTime));
            }
        }
        int page = Math.max(1, req.intVal("currentPage", 1));
        return Reply.ok(obj("status", 1, "currentPage", page, "pageSize", pageSize(req), "cnyRecivAmount", total,
                "redlpList", page(rows, page, pageSize(req))));
    }

    private Reply sent(Request req) {
        User u = req.requireCaller();
        List<JsonObject> rows = new ArrayList<>();
        long total = 0;
        for (EnvelopeEndpoints.Envelope e : envelopes.paid()) {
            if (e.senderGuid.equals(u.guid)) {
                total += e.totalAmount;
                rows.add(obj("guid", e.guid, "path", u.avatrPath, "nickname", u.nickname, "propertyName", title(e),
                        "cnyTotalAmount", e.totalAmount, "createTime", e.createTime));
            }
        }
        int page = Math.max(1, req.intVal("currentPage", 1));
        return Reply.ok(obj("status", 1, "currentPage", page, "pageSize", pageSize(req), "cnyIssueAmount", total,
                "redlpList", page(rows, page, pageSize(req))));
    }

    private Reply sentDetail(Request req) {
        User u = req.requireCaller();
        for (EnvelopeEndpoints.Envelope e : envelopes.paid()) {
            if (e.guid.equals(req.str("redlpGuid")) && e.senderGuid.equals(u.guid)) {
                List<JsonObject> rows = new ArrayList<>();
                for (java.util.Map.Entry<String, Long> r : e.receivedBy.entrySet()) {
                    User who = state.user(r.getKey());
                    rows.add(obj("userGuid", r.getKey(), "nickname", who == null ? "" : who.nickname,
                            "path", who == null ? null : who.avatrPath, "cnyAmount", r.getValue(), "createTime", e.createTime));
                }
                int page = Math.max(1, req.intVal("currentPage", 1));
                return Reply.ok(obj("status", 1, "currentPage", page, "pageSize", pageSize(req),
                        "redlpList", page(rows, page, pageSize(req))));
            }
        }
        return Reply.status(0, "红包不存在");
    }

    private static String title(EnvelopeEndpoints.Envelope e) {
        return e.type == EnvelopeEndpoints.RANDOM ? "拼手气红包" : "普通红包";
    }

    static int pageSize(Request req) {
        int size = req.intVal("pageSize", 20);
        return size <= 0 ? 20 : size;
    }

    static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
