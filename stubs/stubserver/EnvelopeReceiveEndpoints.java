/*
 * Stand-in for the app's backend, opening and receiving the red envelopes on the map:
 * an envelope's card, receiving one share of it into the wallet,
 * and the opened envelope. The envelopes and their shares are EnvelopeEndpoints'; a user receives
 * one share of an envelope once.
 */
package stubserver;

import com.google.gson.JsonArray;

import static stubserver.Reply.obj;

final class EnvelopeReceiveEndpoints implements Routes.Group {

    /** recivRedlp statuses, as the map's envelope rule reads them. */
    static final int RECEIVED = 1, ALREADY_RECEIVED = 7, NONE_LEFT = 8, NO_SUCH = 9;

    private State state;

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("map/redlp/viewRedlp", this::view);
        routes.post("map/redlp/recivRedlp", this::receive);
        routes.post("map/redlp/viewRedlpDetail", this::detail);
    }

    private EnvelopeEndpoints.Envelope envelope(String guid) {
        EnvelopeEndpoints.Envelope e = EnvelopeEndpoints.of(state).find(guid);
        return e != null && e.live ? e : null;
    }

    /** RedEnveInfoReq {guid, userGuid}: the envelope's card with its sender and the shares left. */
    private Reply view(Request req) {
        req.requireCaller();
        EnvelopeEndpoints.Envelope e = envelope(req.str("guid"));
        if (e == null) {
            return Reply.status(0, "红包不存在");
        }
        User sender = state.user(e.senderGuid);
        return Reply.ok(obj("status", 1, "guid", e.guid, "userGuid", e.senderGuid,
                "createGuid", e.senderGuid, "createStatus", 1,
                "avatrPath", sender == null ? "" : sender.avatrPath,
                "nickname", sender == null ? "" : sender.nickname,
                "hxAccount", e.senderGuid, "grade", grade(e.senderGuid),
                "signature", sender == null ? "" : sender.signature,
                "introduction", sender == null ? "" : sender.introduction,
                "coner", 2, "conerNum", 0,
                "totalQuant", e.totalQuant, "surplQuant", e.shares.size(),
                "longitude", String.valueOf(e.lng), "longitudeDecmRepn", e.lng,
                "latitude", String.valueOf(e.lat), "latitudeDecmRepn", e.lat));
    }

    /**
     * ReceivRedLpReq {mapRedlpGuid, userGuid}: the caller takes the next share into their wallet,
     * once per envelope; refused (msg says why) when they have one already or none is left.
     */
    private Reply receive(Request req) {
        User u = req.requireCaller();
        EnvelopeEndpoints.Envelope e = envelope(req.str("mapRedlpGuid"));
        if (e == null) {
            return Reply.status(NO_SUCH, "红包不存在");
        }
        if (e.receivedBy.containsKey(u.guid)) {
            return Reply.status(ALREADY_RECEIVED, "您已领取过该红包");
        }
        if (e.shares.isEmpty()) {
            return Reply.status(NONE_LEFT, "红包已领取完");
        }
        long cents = e.shares.remove(0);
        e.receivedBy.put(u.guid, cents);
        Wallets.of(state).credit(u.guid, cents, "领取红包", "红包", "3");
        if (e.shares.isEmpty()) {
            SystemMessages.of(state).send(e.senderGuid, SystemMessages.ENVELOPE_TAKEN, e.guid, "你的红包已被领完");
        }
        return Reply.status(RECEIVED, "领取成功");
    }

    /** ReceivRedLpReq: the opened envelope, its sender and what the caller got (0 if nothing). */
    private Reply detail(Request req) {
        User u = req.requireCaller();
        EnvelopeEndpoints.Envelope e = envelope(req.str("mapRedlpGuid"));
        if (e == null) {
            return Reply.error(404, "红包不存在");
        }
        User sender = state.user(e.senderGuid);
        Long got = e.receivedBy.get(u.guid);
        // the ad attached when it was sent (an empty one, without guid, when none was)
        AdEndpoints.Ad ad = AdEndpoints.of(state).find(e.adverGuid);
        ad = ad != null ? ad : new AdEndpoints.Ad();
        JsonArray images = new JsonArray();
        for (String key : ad.imageKeys) {
            images.add(obj("filePath", key));
        }
        return Reply.ok(obj("guid", e.guid, "phone", sender == null ? "" : sender.phone,
                "avatrPath", sender == null ? "" : sender.avatrPath,
                "nickname", sender == null ? "" : sender.nickname,
                "createGuid", e.senderGuid, "hxAccount", e.senderGuid, "createStatus", 1,
                "userGuid", e.senderGuid, "description", e.description,
                "type", ad.type, "adverGuid", ad.guid == null ? "" : ad.guid, "title", ad.title, "content", ad.content,
                "link", ad.link, "relsTime", ad.relsTime, "transtnManner", String.valueOf(ad.transtnManner),
                "cnyPrice", String.valueOf(ad.cnyPrice), "cnyPostage", String.valueOf(ad.cnyPostage),
                "cnyAmount", got == null ? 0 : got, "imageList", images,
                "status", got == null ? "0" : "1"));
    }

    private String grade(String userGuid) {
        return "Lv." + MemberEndpoints.level(MemberEndpoints.of(state).experience(userGuid));
    }
}
