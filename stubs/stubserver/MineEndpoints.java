/*
 * Stand-in for the app's backend, the Me tab: the profile summary (mine/viewMine) and the user's own
 * ads (mine/adver/viewAdver, map/user/deleteAdver); the user's
 * activities and their registrations (activity/getMyList, activity/getMyRegisList); follows and fans
 * (coner/getMyConerList, getBusinMyConerList, getMyFansList, getBusinMyFansList). Reads the shared
 * state: levels and sign-in from MemberEndpoints, balance and envelopes from Wallets, ads from
 * AdEndpoints, activities from ActivityEndpoints, likes/collects/browses and registrations from
 * AdDetailEndpoints, follows from State.follows.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Reply.obj;

public final class MineEndpoints implements Routes.Group {

    /** viewAdver tabs: released, collected, liked, browsed. */
    static final int RELEASED = 1;

    private State state;

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("mine/viewMine", this::viewMine);
        routes.post("mine/adver/viewAdver", this::viewAdver);
        routes.post("map/user/deleteAdver", this::deleteAdver);
        routes.post("activity/getMyList", this::myActivities);
        routes.post("activity/getMyRegisList", this::myRegistrations);
        routes.post("coner/getMyConerList", req -> follows(req, false));
        routes.post("coner/getBusinMyConerList", req -> follows(req, true));
        routes.post("coner/getMyFansList", req -> fans(req, false));
        routes.post("coner/getBusinMyFansList", req -> fans(req, true));
    }

    /**
     * ViewMineResult. Fans and follows come from the follows (users and merchants); likes received
     * stay 0.
     */
    private Reply viewMine(Request req) {
        User u = req.requireCaller();
        Wallets wallets = Wallets.of(state);
        MemberEndpoints member = MemberEndpoints.of(state);
        int exp = member.experience(u.guid);
        int envelopes = 0;
        for (EnvelopeEndpoints.Envelope e : EnvelopeEndpoints.of(state).paid()) {
            if (e.senderGuid.equals(u.guid)) {
                envelopes++;
            }
            if (e.receivedBy.containsKey(u.guid)) {
                envelopes++;
            }
        }
        int fans = 0, follows = 0;
        for (String f : state.follows) {
            fans += f.endsWith("|" + u.guid) ? 1 : 0;
            follows += f.startsWith(u.guid + "|") ? 1 : 0;
        }
        return Reply.ok(obj("status", 1, "path", u.avatrPath, "nickname", u.nickname,
                "grade", "Lv." + MemberEndpoints.level(exp), "empiricalValue", exp,
                "bkcdQuant", wallets.cards(u.guid).size(), "recivIssueQuant", envelopes,
                "cnyTotalBalance", wallets.balance(u.guid), "signIn", member.signedInToday(u.guid) ? 1 : 0,
                "fansQuant", fans, "likeQuant", 0, "concernQuant", follows));
    }

    /**
     * ViewADReq {type, currentPage, pageSize}: the caller's released ads, newest first (type 1), or
     * the ads the caller collected (2), liked (3) or browsed (4).
     */
    private Reply viewAdver(Request req) {
        User u = req.requireCaller();
        int type = req.intVal("type", RELEASED);
        List<JsonObject> rows = new ArrayList<>();
        if (type == RELEASED) {
            for (AdEndpoints.Ad a : AdEndpoints.of(state).ads()) {
                if (a.ownerGuid.equals(u.guid)) {
                    JsonObject row = obj("guid", a.guid, "adverUserGuid", a.guid, "type", a.type, "title", a.title,
                            "content", a.content, "link", a.link,
                            "filePath", a.imageKeys.isEmpty() ? null : a.imageKeys.get(0),
                            "cnyPrice", String.valueOf(a.cnyPrice), "cnyPostage", String.valueOf(a.cnyPostage),
                            "promotSurplAmount", String.valueOf(a.promotBudgeAmount),
                            "transtnManner", String.valueOf(a.transtnManner), "nickname", u.nickname,
                            "avatrPath", u.avatrPath, "userGuid", u.guid, "shareNum", 0,
                            "relsTime", a.relsTime, "businessType", a.businessType);
                    AdDetailEndpoints.of(state).addCounts(row, u, a.guid);
                    addExpect(row);
                    rows.add(0, row);
                }
            }
        } else {
            int scene = type == 2 ? AdDetailEndpoints.COLLECT : type == 3 ? AdDetailEndpoints.LIKE : AdDetailEndpoints.BROWSE;
            AdDetailEndpoints details = AdDetailEndpoints.of(state);
            for (AdDetailEndpoints.Item i : details.marked(u.guid, AdDetailEndpoints.AD, scene)) {
                String[] c = details.creator(i);
                JsonObject row = obj("guid", i.guid, "adverUserGuid", i.guid, "nickname", c[0], "avatrPath", c[1],
                        "userGuid", i.createGuid, "relsTime", i.createTime);
                details.addCounts(row, u, i.guid);
                addExpect(row);
                for (String k : new String[]{"type", "title", "content", "link", "filePath", "businessType", "transtnManner"}) {
                    if (i.data.has(k)) {
                        row.add(k, i.data.get(k));
                    }
                }
                rows.add(row);
            }
        }
        return Reply.ok(obj("status", 1, "list", page(req, rows)));
    }

    /** The ad's remaining budget, as the text its row shows (expect). */
    private static void addExpect(JsonObject row) {
        long cents = row.get("promotSurplAmount").getAsLong();
        row.addProperty("expect", String.format("剩余预算：%d.%02d元", cents / 100, cents % 100));
    }

    /**
     * UserGuidTypePageReq {type}: the activities the caller published (1, newest first, with their
     * registration counts), or collected (2), liked (3) or browsed (4).
     */
    private Reply myActivities(Request req) {
        User u = req.requireCaller();
        int type = req.intVal("type", RELEASED);
        AdDetailEndpoints details = AdDetailEndpoints.of(state);
        List<JsonObject> rows = new ArrayList<>();
        if (type == RELEASED) {
            for (ActivityEndpoints.Activity a : ActivityEndpoints.of(state).ownedBy(u.guid)) {
                AdDetailEndpoints.Item live = details.activityItem(a.guid);
                JsonArray images = new JsonArray();
                for (String k : a.imageKeys) {
                    images.add(obj("path", k));
                }
                rows.add(obj("guid", a.guid, "title", a.title, "content", a.content, "startTime", a.startTime,
                        "endTime", a.endTime, "position", a.position, "address", a.address, "cityCode", a.cityCode,
                        "regisCost", a.regisCost, "regisNum", live == null ? 0 : live.registrations.size(),
                        "createStatus", 1, "createGuid", u.guid, "userGuid", u.guid, "nickname", u.nickname,
                        "avatrPath", u.avatrPath, "realAuth", u.realName == null ? 1 : 2, "onOff", live == null ? 0 : 1,
                        "imageList", images));
            }
        } else {
            int scene = type == 2 ? AdDetailEndpoints.COLLECT : type == 3 ? AdDetailEndpoints.LIKE : AdDetailEndpoints.BROWSE;
            for (AdDetailEndpoints.Item i : details.marked(u.guid, AdDetailEndpoints.ACTIVITY, scene)) {
                String[] c = details.creator(i);
                User creator = state.user(i.createGuid);
                JsonArray images = new JsonArray();
                for (JsonElement e : i.data.has("images") ? i.data.getAsJsonArray("images") : new JsonArray()) {
                    images.add(obj("path", e.getAsString()));
                }
                JsonObject row = obj("guid", i.guid, "createStatus", i.createStatus, "createGuid", i.createGuid,
                        "userGuid", i.ownerGuid, "nickname", c[0], "avatrPath", c[1], "regisNum", i.registrations.size(),
                        "regisStatus", i.registrations.containsKey(u.guid) ? 2 : 1, "imageList", images,
                        "realAuth", creator != null && creator.realName != null ? 2 : 1, "businAuth", i.createStatus == 2 ? 2 : 1,
                        "coner", state.follows.contains(u.guid + "|" + i.createGuid) ? 1 : 2);
                for (String k : new String[]{"title", "content", "startTime", "endTime", "position", "address", "regisCost"}) {
                    if (i.data.has(k)) {
                        row.add(k, i.data.get(k));
                    }
                }
                rows.add(row);
            }
        }
        return Reply.ok(obj("status", 1, "list", page(req, rows)));
    }

    /** UserGuidGuidPageReq {guid}: who registered for one of the caller's activities, newest first. */
    private Reply myRegistrations(Request req) {
        User u = req.requireCaller();
        ActivityEndpoints.Activity a = ActivityEndpoints.of(state).find(req.str("guid"));
        if (a == null || !a.ownerGuid.equals(u.guid)) {
            return Reply.status(0, "活动不存在");
        }
        AdDetailEndpoints.Item live = AdDetailEndpoints.of(state).activityItem(a.guid);
        List<JsonObject> rows = new ArrayList<>();
        if (live != null) {
            for (JsonObject r : live.registrations.values()) {
                JsonObject row = r.deepCopy();
                row.add("regisModeList", r.get("colList"));
                rows.add(0, row);
            }
        }
        return Reply.ok(obj("status", 1, "authStatus", u.realName == null ? 1 : 2, "list", page(req, rows)));
    }

    /** UserGiudPageReq: whom the caller follows, users or (business) merchants, in no set order. */
    private Reply follows(Request req, boolean merchants) {
        User u = req.requireCaller();
        List<JsonObject> rows = new ArrayList<>();
        for (String f : state.follows) {
            if (!f.startsWith(u.guid + "|")) {
                continue;
            }
            String target = f.substring(u.guid.length() + 1);
            User t = state.user(target);
            if (!merchants && t != null) {
                rows.add(obj("userGuid", t.guid, "nickname", t.nickname, "avatrPath", t.avatrPath, "signature", t.signature));
            } else if (merchants && t == null) {
                for (JsonElement e : state.dataList("merchants")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.get("guid").getAsString().equals(target)) {
                        rows.add(obj("businGuid", target, "nickname", m.get("busineName").getAsString(),
                                "avatrPath", m.get("busineIcon").getAsString(), "label", m.get("indusName").getAsString()));
                    }
                }
            }
        }
        return Reply.ok(obj("status", 1, "list", page(req, rows)));
    }

    /**
     * UserGiudPageReq: the users who follow the caller, with whether the caller follows them back
     * (coner 1). The business list is for a checked-in merchant (its shop is keyed by the user's
     * guid); it is empty for anyone else.
     */
    private Reply fans(Request req, boolean business) {
        User u = req.requireCaller();
        List<JsonObject> rows = new ArrayList<>();
        if (!business || u.businStatus == 1) {
            for (String f : state.follows) {
                User fan = f.endsWith("|" + u.guid) ? state.user(f.substring(0, f.length() - u.guid.length() - 1)) : null;
                if (fan != null) {
                    rows.add(obj("userGuid", fan.guid, "nickname", fan.nickname, "avatrPath", fan.avatrPath,
                            "signature", fan.signature, "coner", state.follows.contains(u.guid + "|" + fan.guid) ? 1 : 2));
                }
            }
        }
        return Reply.ok(obj("status", 1, "list", page(req, rows)));
    }

    private static JsonArray page(Request req, List<JsonObject> rows) {
        return WalletEndpoints.page(rows, Math.max(1, req.intVal("currentPage", 1)), WalletEndpoints.pageSize(req));
    }

    /** DeleteAdverReq {adverUserGuid}: 1 deleted, 4 no such ad, 0 not the caller's. */
    private Reply deleteAdver(Request req) {
        User u = req.requireCaller();
        AdEndpoints.Ad a = AdEndpoints.of(state).find(req.str("adverUserGuid"));
        if (a == null) {
            return Reply.status(4, "广告业务不存在");
        }
        if (!a.ownerGuid.equals(u.guid)) {
            return Reply.status(0, "删除失败");
        }
        AdEndpoints.of(state).ads().remove(a);
        return Reply.status(1, "删除成功");
    }
}
