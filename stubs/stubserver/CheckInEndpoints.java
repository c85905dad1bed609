/*
 * Stand-in for the app's backend, merchant check-in: the agreement the form is signed against,
 * step 1 (shop information), step 2 (certification) and the caller's check-in state.
 * The stand-in approves at once: after step 2 the
 * user is a merchant (businStatus 1).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static stubserver.Reply.obj;

final class CheckInEndpoints implements Routes.Group {

    static final int AGREEMENT_VERSION = 1;
    static final int DONE = 1, NOT_STARTED = 2, STEP_ONE_DONE = 3;

    private State state;
    /** userGuid -> the saved shop (step 1 body), and the certification (step 2 body). */
    private final Map<String, JsonObject> shops = new HashMap<>();
    private final Map<String, JsonObject> certifications = new HashMap<>();

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("sys/agreement", this::agreement);
        routes.post("busin/saveBusinInfo", this::saveShop);
        routes.post("busin/saveBusinAutheInfo", this::saveCertification);
        routes.post("busin/checkUp", this::status);
    }

    private Reply agreement(Request req) {
        User u = req.caller();
        if (u == null) {
            return Reply.status(-1, "用户验证失败");
        }
        String url = state.data.has("checkInAgreementUrl") ? state.data.get("checkInAgreementUrl").getAsString() : "";
        return Reply.ok(obj("status", 1, "url", url, "version", AGREEMENT_VERSION));
    }

    /** SaveBusinInfoReq: 1 saved, 0 incomplete or signed against another agreement version. */
    private Reply saveShop(Request req) {
        User u = req.caller();
        if (u == null) {
            return Reply.status(-1, "用户验证失败！");
        }
        String[] required = {"busineName", "reIndusInfoGuid", "addres", "houseNo", "shopInfo", "mainBusin",
                "name", "phoneNo", "wechat", "mail", "busineIcon"};
        for (String key : required) {
            if (Request.isEmpty(req.str(key))) {
                return Reply.status(0, "提交失败！");
            }
        }
        if (req.intVal("agreeVersi", -1) != AGREEMENT_VERSION || req.dbl("latitudeDecmRepn", 0) == 0
                || req.dbl("longitudeDecmRepn", 0) == 0 || req.array("shopPhotoList").size() == 0
                || !uploaded(req.str("busineIcon")) || !allUploaded(req, "shopPhotoList")) {
            return Reply.status(0, "提交失败！");
        }
        shops.put(u.guid, req.body.deepCopy());
        return Reply.status(1, "提交成功");
    }

    /** SaveBusinAutheInfoReq: 1 saved (checked in), 2 step 1 missing, 0 incomplete. */
    private Reply saveCertification(Request req) {
        User u = req.caller();
        if (u == null) {
            return Reply.status(-1, "用户验证失败！");
        }
        if (!shops.containsKey(u.guid)) {
            return Reply.status(2, "请先提交基础信息");
        }
        String[] images = {"busineLicen", "indusLicen", "corpoPhoto", "corpoFrontSide", "corpoBackSide"};
        for (String key : images) {
            if (!uploaded(req.str(key))) {
                return Reply.status(0, "提交失败！");
            }
        }
        if (Request.isEmpty(req.str("bankAccount")) || Request.isEmpty(req.str("accountName"))
                || !knownBank(req.str("bankGuid")) || req.intVal("emploNumbe", 0) < 1) {
            return Reply.status(0, "提交失败！");
        }
        certifications.put(u.guid, req.body.deepCopy());
        u.businStatus = 1;
        return Reply.status(1, "提交成功");
    }

    private Reply status(Request req) {
        User u = req.caller();
        if (u == null) {
            return Reply.status(-1, "用户验证失败!");
        }
        int status = certifications.containsKey(u.guid) ? DONE : shops.containsKey(u.guid) ? STEP_ONE_DONE : NOT_STARTED;
        return Reply.status(status, status == DONE ? "商户入驻完成！" : "ok");
    }

    private boolean uploaded(String key) {
        return !Request.isEmpty(key) && state.file(key) != null;
    }

    private boolean allUploaded(Request req, String array) {
        for (JsonElement e : req.array(array)) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("key") || !uploaded(e.getAsJsonObject().get("key").getAsString())) {
                return false;
            }
        }
        return true;
    }

    private boolean knownBank(String guid) {
        JsonObject dictionary = state.data.getAsJsonObject("dictionary");
        for (JsonElement e : dictionary.getAsJsonArray("creditCardsType")) {
            if (e.getAsJsonObject().get("guid").getAsString().equals(guid)) {
                return true;
            }
        }
        return false;
    }
}
