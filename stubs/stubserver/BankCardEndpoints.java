/*
 * Stand-in for the app's backend, bank cards and pay password: checking a card number, binding a
 * card (which verifies the real name), listing cards, and setting, checking, changing and
 * recovering the 6-digit pay PIN.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import static stubserver.Reply.obj;

final class BankCardEndpoints implements Routes.Group {

    private static final int SMS_ADD_CARD = 6;
    private static final int SMS_PAY_PASSWORD = 7;
    private static final int PAY_ERRORS_PER_DAY = 6;

    private State state;
    /** user guid + date -> wrong pay PINs that day */
    private final Map<String, Integer> payErrors = new HashMap<>();

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("mine/bkcd/verfCardNumb", this::verifyCardNumber);
        routes.post("mine/bkcd/addtoBkcd", this::addCard);
        routes.post("mine/bkcd/viewBkcd", this::viewCards);
        routes.post("mine/setup/paysu/setupPayPswd", this::setPayPassword);
        routes.post("mine/setup/paysu/verfPayPswd", this::verifyPayPassword);
        routes.post("mine/setup/paysu/modifyPayPswd", this::modifyPayPassword);
        routes.post("mine/setup/paysu/retivPayPswd", this::findBackPayPassword);
    }

    /** status 1 valid, 2 bad number, 3 bank not supported, 4 card type not supported (credit). */
    private Reply verifyCardNumber(Request req) {
        String number = req.str("cardNumb");
        if (number == null || !number.matches("\\d{16,19}") || !luhn(number)) {
            return Reply.status(2, "卡号格式有误！");
        }
        JsonObject bin = bin(number);
        if (bin == null) {
            return Reply.status(3, "暂不支持该银行");
        }
        if (!"1".equals(bin.get("typeCode").getAsString())) {
            return Reply.status(4, "暂不支持该卡类型");
        }
        return Reply.ok(obj("status", 1, "bankCode", bin.get("bankCode"), "name", bin.get("name"),
                "typeCode", bin.get("typeCode"), "typeName", bin.get("typeName")));
    }

    /** status 1 bound (the user is then real-name verified), 0 refused. */
    private Reply addCard(Request req) {
        User u = req.requireCaller();
        String number = req.str("cardNumb");
        String realName = req.str("realName");
        String idNumber = req.str("idcarNumb");
        JsonObject bin = number == null || !luhn(number) ? null : bin(number);
        if (bin == null || !"1".equals(bin.get("typeCode").getAsString())) {
            return Reply.status(0, "卡号无效");
        }
        if (Request.isEmpty(realName) || idNumber == null || !idNumber.matches("\\d{17}[\\dXx]")) {
            return Reply.status(0, "姓名或身份证号有误");
        }
        if (u.realName != null && (!u.realName.equals(realName) || !u.idcarNumb.equalsIgnoreCase(idNumber))) {
            return Reply.status(0, "持卡人须与实名信息一致");
        }
        for (JsonObject c : u.cards) {
            if (number.equals(c.get("number").getAsString())) {
                return Reply.status(0, "该卡已绑定");
            }
        }
        if (!state.codes.useSms(req.str("mobileNumb"), SMS_ADD_CARD, req.str("mobileVeriCode"))) {
            return Reply.status(0, "验证码错误");
        }
        u.realName = realName;
        u.idcarNumb = idNumber;
        JsonObject card = obj("guid", state.newGuid("card"), "path", bin.get("path"), "name", bin.get("name"),
                "cardNumb", "**** **** **** " + number.substring(number.length() - 4),
                "typeName", bin.get("typeName"), "number", number);
        u.cards.add(card);
        return Reply.status(1, "绑定成功");
    }

    /** status 1 with a page of cards (newest first); no cards is an empty page. */
    private Reply viewCards(Request req) {
        User u = req.requireCaller();
        int page = Math.max(1, req.intVal("currentPage", 1));
        int size = Math.max(1, req.intVal("pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = u.cards.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
            JsonObject c = u.cards.get(i).deepCopy();
            c.remove("number");
            list.add(c);
        }
        return Reply.ok(obj("status", 1, "currentPage", page, "pageSize", size, "list", list));
    }

    /** status 1 set, 0 refused (not real-named, a PIN exists, no PIN given). */
    private Reply setPayPassword(Request req) {
        User u = req.requireCaller();
        if (u.realName == null || u.hasPayPassword() || Request.isEmpty(req.str("passwordMd5"))) {
            return Reply.status(0, "设置失败，请重试");
        }
        u.setPayPassword(req.str("passwordMd5"));
        return Reply.status(1, "设置成功");
    }

    /** status 1 right, 2 wrong (errorPasswordSurplQuant left today), 3 locked for today. */
    private Reply verifyPayPassword(Request req) {
        User u = req.requireCaller();
        String key = u.guid + "@" + LocalDate.now();
        int errors = payErrors.getOrDefault(key, 0);
        if (errors >= PAY_ERRORS_PER_DAY) {
            return Reply.status(3, "今日错误次数过多");
        }
        if (u.payPasswordMatches(req.str("passwordMd5"))) {
            return Reply.status(1, "验证通过");
        }
        payErrors.put(key, ++errors);
        return Reply.ok(obj("status", 2, "errorPasswordSurplQuant", PAY_ERRORS_PER_DAY - errors), "支付密码错误");
    }

    /** status 1 changed, 2 old PIN wrong, 3 new equals old, 0 other. */
    private Reply modifyPayPassword(Request req) {
        User u = req.requireCaller();
        String old = req.str("orgnlPswdMd5");
        String neu = req.str("newPswdMd5");
        if (Request.isEmpty(neu)) {
            return Reply.status(0, "修改失败请重试");
        }
        if (!u.payPasswordMatches(old)) {
            return Reply.status(2, "原支付密码错误");
        }
        if (neu.equals(old)) {
            return Reply.status(3, "新密码不能与原密码相同");
        }
        u.setPayPassword(neu);
        return Reply.status(1, "修改成功");
    }

    /** status 1 verified (the PIN is cleared so a new one can be set), 2 captcha wrong, 3 SMS wrong, 0 other. */
    private Reply findBackPayPassword(Request req) {
        User u = req.requireCaller();
        String phone = req.str("mobileNumb");
        String id = req.str("idcarNumb");
        if (u.realName == null || id == null || !id.equalsIgnoreCase(u.idcarNumb) || !u.phone.equals(phone)) {
            return Reply.status(0, "身份信息不符");
        }
        String captcha = req.str("graphVeriCode");
        if (state.codes.liveCaptcha(phone, SMS_PAY_PASSWORD) != null
                && !state.codes.useCaptcha(phone, SMS_PAY_PASSWORD, captcha)) {
            return Reply.status(2, "图形验证码错误");
        }
        if (!state.codes.useSms(phone, SMS_PAY_PASSWORD, req.str("mobileVeriCode"))) {
            return Reply.status(3, "短信验证码错误");
        }
        u.setPayPassword(null);
        return Reply.status(1, "验证通过");
    }

    private JsonObject bin(String number) {
        for (JsonElement e : state.dataList("bankBins")) {
            JsonObject b = e.getAsJsonObject();
            if (number.startsWith(b.get("bin").getAsString())) {
                return b;
            }
        }
        return null;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
