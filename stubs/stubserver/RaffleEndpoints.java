/*
 * Stand-in for the app's backend, red beans and lucky draws.
 * The draws come from the data file ("raffles"); shares are bought with the user's red beans
 * (User.redBeans), and a draw is held once its shares cover its cost: the winner is picked at
 * random, weighted by shares.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.obj;

final class RaffleEndpoints implements Routes.Group {

    private static final int MAX_SHARES = 10;
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final class Raffle {
        final JsonObject data;
        final Map<String, Integer> shares = new LinkedHashMap<>();
        final Map<String, String> times = new LinkedHashMap<>();
        int status = 1; // 1 open, 2 drawn
        String winner;
        final Map<String, String> claimedAddress = new LinkedHashMap<>();

        Raffle(JsonObject data) {
            this.data = data;
        }

        String guid() {
            return data.get("guid").getAsString();
        }

        int price() {
            return data.get("price").getAsInt();
        }

        int cost() {
            return data.get("cost").getAsInt();
        }

        int sold() {
            int n = 0;
            for (int s : shares.values()) {
                n += s;
            }
            return n;
        }
    }

    private State state;
    private final List<Raffle> raffles = new ArrayList<>();

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        for (JsonElement e : state.dataList("raffles")) {
            raffles.add(new Raffle(e.getAsJsonObject()));
        }
        routes.post("readBean/getList", this::beanHistory);
        routes.post("readBean/getRaffleList", this::list);
        routes.post("readBean/raffleRegis", this::register);
        routes.post("readBean/getRaffleRecordList", this::records);
        routes.post("readBean/getRaffleDraw", this::claim);
        routes.post("readBean/getRaffleRegisList", this::participants);
    }

    private Reply beanHistory(Request req) {
        User u = req.requireCaller();
        // the user's ledger, newest first: status 1 earned, 2 spent
        List<JsonObject> rows = new ArrayList<>();
        for (User.RedBeanRow row : u.redBeanRows) {
            rows.add(0, obj("status", row.quant > 0 ? 1 : 2, "quant", Math.abs(row.quant), "cause", row.cause,
                    "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                            .format(new java.util.Date(row.time))));
        }
        int page = Math.max(1, req.intVal("currentPage", 1));
        return Reply.ok(obj("status", 1, "quant", u.redBeans,
                "list", WalletEndpoints.page(rows, page, WalletEndpoints.pageSize(req))));
    }

    /** The open draws, their progress and last participants, and the caller's balance. */
    private Reply list(Request req) {
        User u = req.requireCaller();
        JsonArray list = new JsonArray();
        for (Raffle r : raffles) {
            if (r.status == 1) {
                list.add(raffleJson(r, u, false));
            }
        }
        return Reply.ok(obj("status", 1, "redBeanQuant", u.redBeans, "list", list));
    }

    /**
     * RaffleRegisReq {guid, userGuid, buyQuant}: buys shares with red beans. Refused (code 400)
     * when the draw is closed, the caller would hold over 10 shares, or has too few red beans.
     */
    private Reply register(Request req) {
        User u = req.requireCaller();
        Raffle r = find(req.str("guid"));
        int quant = req.intVal("buyQuant", 0);
        if (r == null || r.status != 1) {
            return Reply.error(400, "抽奖已结束");
        }
        if (quant < 1 || r.shares.getOrDefault(u.guid, 0) + quant > MAX_SHARES) {
            return Reply.error(400, "每人最多购买" + MAX_SHARES + "份");
        }
        int beans = r.price() * quant;
        if (beans > u.redBeans) {
            return Reply.error(400, "红豆不足");
        }
        u.addRedBeans(-beans, "参与抽奖：" + r.data.get("name").getAsString());
        r.shares.merge(u.guid, quant, Integer::sum);
        r.times.put(u.guid, Wallets.now());
        if (r.sold() * r.price() >= r.cost()) {
            draw(r);
        }
        return Reply.ok(obj("status", 1), "参与成功");
    }

    private void draw(Raffle r) {
        int ticket = RANDOM.nextInt(r.sold());
        for (Map.Entry<String, Integer> e : r.shares.entrySet()) {
            ticket -= e.getValue();
            if (ticket < 0) {
                r.winner = e.getKey();
                break;
            }
        }
        r.status = 2;
        for (String joined : r.shares.keySet()) {
            SystemMessages.of(state).send(joined, SystemMessages.LUCKY_DRAW, r.guid(), r.data.get("name").getAsString() + "已开奖");
        }
    }

    /** RaffleRecordListReq {type 0 all, 1 in progress, 2 not won, 3 won}: the draws the caller joined. */
    private Reply records(Request req) {
        User u = req.requireCaller();
        int type = req.intVal("type", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (Raffle r : raffles) {
            if (!r.shares.containsKey(u.guid)) {
                continue;
            }
            boolean won = u.guid.equals(r.winner);
            if ((type == 1 && r.status != 1) || (type == 2 && (r.status != 2 || won)) || (type == 3 && !won)) {
                continue;
            }
            rows.add(raffleJson(r, u, true));
        }
        int page = Math.max(1, req.intVal("currentPage", 1));
        return Reply.ok(obj("status", 1, "redBeanQuant", u.redBeans,
                "list", WalletEndpoints.page(rows, page, WalletEndpoints.pageSize(req))));
    }

    /** ReceiveDrawReq {guid, adresGuid}: only the winner, once. */
    private Reply claim(Request req) {
        User u = req.requireCaller();
        Raffle r = find(req.str("guid"));
        if (r == null || !u.guid.equals(r.winner)) {
            return Reply.error(400, "未中奖");
        }
        if (r.claimedAddress.containsKey(u.guid)) {
            return Reply.error(400, "已领奖");
        }
        r.claimedAddress.put(u.guid, req.str("adresGuid"));
        return Reply.ok(obj("status", 1), "领奖成功");
    }

    private Reply participants(Request req) {
        req.requireCaller();
        Raffle r = find(req.str("guid"));
        List<JsonObject> rows = new ArrayList<>();
        if (r != null) {
            for (Map.Entry<String, Integer> e : r.shares.entrySet()) {
                User p = state.user(e.getKey());
                rows.add(obj("userGuid", e.getKey(), "nickname", p == null ? "" : p.nickname,
                        "avatrPath", p == null ? null : p.avatrPath, "buyQuant", e.getValue(),
                        "createTime", r.times.get(e.getKey()), "modifyTime", r.times.get(e.getKey()),
                        "prizeStatus", prizeStatus(r, e.getKey())));
            }
        }
        int page = Math.max(1, req.intVal("currentPage", 1));
        return Reply.ok(obj("status", 1, "list", WalletEndpoints.page(rows, page, WalletEndpoints.pageSize(req))));
    }

    private JsonObject raffleJson(Raffle r, User u, boolean record) {
        JsonArray regis = new JsonArray();
        for (String guid : r.shares.keySet()) {
            User p = state.user(guid);
            regis.add(obj("userGuid", guid, "nickname", p == null ? "" : p.nickname, "avatrPath", p == null ? null : p.avatrPath));
        }
        JsonArray images = new JsonArray();
        images.add(obj("path", r.data.has("image") ? r.data.get("image").getAsString() : ""));
        int mine = r.shares.getOrDefault(u.guid, 0);
        JsonObject o = obj("guid", r.guid(), "name", r.data.get("name").getAsString(),
                "times", r.data.get("times").getAsString(), "openDesc", r.data.get("openDesc").getAsString(),
                "regisDesc", r.data.get("regisDesc").getAsString(), "price", r.price(), "cost", r.cost(),
                "buyCount", r.sold(), "regisStatus", r.status == 1 && mine < MAX_SHARES ? 1 : 2,
                "regisList", regis, "imageList", images);
        if (record) {
            o.addProperty("status", r.status);
            o.addProperty("prizeStatus", prizeStatus(r, u.guid));
        }
        return o;
    }

    /** 2 won and not claimed, 3 claimed, 1 not won (or not drawn yet). */
    private static int prizeStatus(Raffle r, String guid) {
        if (!guid.equals(r.winner)) {
            return 1;
        }
        return r.claimedAddress.containsKey(guid) ? 3 : 2;
    }

    private Raffle find(String guid) {
        for (Raffle r : raffles) {
            if (r.guid().equals(guid)) {
                return r;
            }
        }
        return null;
    }
}
