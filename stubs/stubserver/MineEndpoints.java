/*
 * Stand-in for the app's backend, the Me tab: the profile summary (mine/viewMine) and the user's own
 * ads (mine/adver/viewAdver, map/user/deleteAdver), notes/endpoints.md #1, #7, #93. Reads the
 * shared state: levels and sign-in from MemberEndpoints, balance and envelopes from Wallets, ads
 * from AdEndpoints.
 */
package stubserver;

import com.google.gson.JsonArray;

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
     * ViewADReq {type, currentPage, pageSize}: the caller's released ads, newest first. The
     * collected, liked and browsed tabs are empty until issue 6's like/collect/browse store is joined.
     */
    private Reply viewAdver(Request req) {
        User u = req.requireCaller();
        int page = Math.max(1, req.intVal("currentPage", 1));
        int size = Math.max(1, req.intVal("pageSize", 20));
        List<AdEndpoints.Ad> mine = new ArrayList<>();
        if (req.intVal("type", RELEASED) == RELEASED) {
            for (AdEndpoints.Ad a : AdEndpoints.of(state).ads()) {
                if (a.ownerGuid.equals(u.guid)) {
                    mine.add(0, a);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            AdEndpoints.Ad a = mine.get(i);
            list.add(obj("guid", a.guid, "adverUserGuid", a.guid, "type", a.type, "title", a.title,
                    "content", a.content, "link", a.link,
                    "filePath", a.imageKeys.isEmpty() ? null : a.imageKeys.get(0),
                    "cnyPrice", String.valueOf(a.cnyPrice), "cnyPostage", String.valueOf(a.cnyPostage),
                    "promotSurplAmount", String.valueOf(a.promotBudgeAmount),
                    "transtnManner", String.valueOf(a.transtnManner), "nickname", u.nickname,
                    "avatrPath", u.avatrPath, "userGuid", u.guid, "browseNum", 0, "shareNum", 0,
                    "supportNum", 0, "support", 0, "collection", 0, "collectionNum", 0,
                    "relsTime", a.relsTime, "businessType", a.businessType));
        }
        return Reply.ok(obj("status", 1, "list", list));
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
