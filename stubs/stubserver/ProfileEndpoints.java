/*
 * Stand-in for the app's backend, settings and profile domain: the settings summary, WeChat binding,
 * the editable profile, changing the phone number and the login password.
 */
package stubserver;


import java.util.HashMap;
import java.util.Map;

import static stubserver.Reply.obj;

final class ProfileEndpoints implements Routes.Group {

    private static final int SMS_OLD_PHONE = 4;
    private static final int SMS_NEW_PHONE = 5;
    /** How long a verified old phone allows the change, in ms. */
    private static final long OLD_PHONE_WINDOW = 10 * 60 * 1000L;

    private State state;
    /** user guid -> time the old phone's SMS code was checked */
    private final Map<String, Long> oldPhoneVerified = new HashMap<>();

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("mine/setup/viewSetup", this::viewSetup);
        routes.post("wechat/bind", this::bindWechat);
        routes.post("mine/setup/perif/viewPersonInfo", this::viewPersonInfo);
        routes.post("mine/setup/perif/modifyAvatr", req -> modify(req, "avatrPath"));
        routes.post("mine/setup/perif/modifyNknm", req -> modify(req, "nickname"));
        routes.post("mine/setup/perif/modifyBthday", req -> modify(req, "birthday"));
        routes.post("mine/setup/perif/modifyMarige", req -> modify(req, "marriage"));
        routes.post("mine/setup/perif/modifyGender", req -> modify(req, "gender"));
        routes.post("mine/setup/perif/modifySgat", req -> modify(req, "signature"));
        routes.post("mine/setup/perif/modifyOcptn", req -> modify(req, "occupation"));
        routes.post("mine/setup/perif/modifyEmail", req -> modify(req, "email"));
        routes.post("mine/setup/perif/modifyIntrod", req -> modify(req, "introduction"));
        routes.post("mine/setup/viewMobileNumb", this::viewPhone);
        routes.post("sms/verfCaptcha", this::checkSmsCode);
        routes.post("mine/setup/modifyMobileNumb", this::modifyPhone);
        routes.post("mine/setup/modifyLoginPswd", this::modifyPassword);
    }

    /** perifStatus / payStatus / realNameStatus: 2 = done, 0 = not. */
    private Reply viewSetup(Request req) {
        User u = req.requireCaller();
        boolean profileDone = !Request.isEmpty(u.nickname) && u.gender != 0 && !Request.isEmpty(u.birthday);
        return Reply.ok(obj("status", 1,
                "perifStatus", profileDone ? 2 : 0,
                "payStatus", u.hasPayPassword() ? 2 : 0,
                "realNameStatus", u.realName != null ? 2 : 0,
                "mobileNumb", u.phone));
    }

    private Reply bindWechat(Request req) {
        User u = req.requireCaller();
        String unionid = req.str("unionid");
        if (Request.isEmpty(unionid)) {
            return Reply.error(400, "缺少微信授权信息");
        }
        User other = state.userByUnionid(unionid);
        if (other != null && other != u) {
            return Reply.error(400, "该微信已绑定其他账号");
        }
        u.unionid = unionid;
        return Reply.status(1, "绑定成功");
    }

    private Reply viewPersonInfo(Request req) {
        User u = req.requireCaller();
        return Reply.ok(obj("status", 1,
                "avatrPath", u.avatrPath,
                "nickname", u.nickname,
                "gender", u.gender,
                "signature", u.signature,
                "introduction", u.introduction,
                "marriage", u.marriage,
                "occupation", u.occupation,
                "email", u.email,
                "birthday", u.birthday));
    }

    /** One profile field, checked as the app's limits say; status 1 changed, 0 refused. */
    private Reply modify(Request req, String field) {
        User u = req.requireCaller();
        String v = req.str(field);
        switch (field) {
            case "nickname":
                if (Request.isEmpty(v) || v.trim().isEmpty() || v.length() > 30) {
                    return Reply.status(0, "昵称不能为空且不超过30字");
                }
                u.nickname = v;
                break;
            case "gender":
            case "marriage": {
                int n = req.intVal(field, 0);
                if (n < 1 || n > ("gender".equals(field) ? 2 : 4)) {
                    return Reply.status(0, "取值无效");
                }
                if ("gender".equals(field)) {
                    u.gender = n;
                } else {
                    u.marriage = n;
                }
                break;
            }
            case "signature":
                if (v != null && v.length() > 50) {
                    return Reply.status(0, "个性签名不超过50字");
                }
                u.signature = v;
                break;
            case "introduction":
                if (v != null && v.length() > 300) {
                    return Reply.status(0, "自我介绍不超过300字");
                }
                u.introduction = v;
                break;
            case "occupation":
                if (v != null && v.length() > 30) {
                    return Reply.status(0, "职业不超过30字");
                }
                u.occupation = v;
                break;
            case "email":
                if (!Request.isEmpty(v) && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return Reply.status(0, "邮箱格式不正确");
                }
                u.email = v;
                break;
            case "birthday":
                if (v == null || !v.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                    return Reply.status(0, "生日格式不正确");
                }
                u.birthday = v;
                break;
            case "avatrPath":
                if (Request.isEmpty(v)) {
                    return Reply.status(0, "头像不能为空");
                }
                u.avatrPath = v;
                break;
            default:
                throw new IllegalArgumentException(field);
        }
        return Reply.status(1, "修改成功");
    }

    /** The current phone and a fresh captcha for the old-phone step. */
    private Reply viewPhone(Request req) {
        User u = req.requireCaller();
        String text = state.codes.newCaptcha(u.phone, SMS_OLD_PHONE);
        return Reply.ok(obj("status", 1, "mobileNumb", u.phone, "graphVeriCode", CaptchaImage.base64Png(text)));
    }

    /** Old-phone step: status 1 valid, 3 no live code (expired), 0 wrong. */
    private Reply checkSmsCode(Request req) {
        User u = req.requireCaller();
        String phone = req.str("mobileNumb");
        if (phone == null || !phone.equals(u.phone) && !phone.equals(u.guid)) {
            return Reply.status(0, "手机号不符");
        }
        if (state.codes.liveSms(u.phone, SMS_OLD_PHONE) == null) {
            return Reply.status(3, "验证码已超时");
        }
        if (!state.codes.useSms(u.phone, SMS_OLD_PHONE, req.str("mobileVeriCode"))) {
            return Reply.status(0, "验证码错误");
        }
        oldPhoneVerified.put(u.guid, System.currentTimeMillis());
        return Reply.status(1, "验证通过");
    }

    /**
     * status 1 changed, 2 same as the old phone, 3 wrong captcha, 4 wrong SMS code, 0 other (old
     * phone not verified, new phone taken). The two codes are told apart by length (captcha 4,
     * SMS 6), whichever field carries them.
     */
    private Reply modifyPhone(Request req) {
        User u = req.requireCaller();
        String phone = req.str("mobileNumb");
        if (Request.isEmpty(phone)) {
            return Reply.status(0, "手机号不能为空");
        }
        if (phone.equals(u.phone)) {
            return Reply.status(2, "新手机号不能与原手机号一致");
        }
        Long at = oldPhoneVerified.get(u.guid);
        if (at == null || System.currentTimeMillis() - at > OLD_PHONE_WINDOW) {
            return Reply.status(0, "请先验证原手机号");
        }
        if (state.userByPhone(phone) != null) {
            return Reply.status(0, "该手机号已被注册");
        }
        String a = req.str("graphVeriCode");
        String b = req.str("mobileVeriCode");
        String sms = a != null && a.length() == 6 ? a : b;
        String captcha = sms == a ? b : a;
        // sendCaptcha already used the captcha for (phone, 5); one given again must match it
        if (!Request.isEmpty(captcha) && state.codes.liveCaptcha(phone, SMS_NEW_PHONE) != null
                && !state.codes.useCaptcha(phone, SMS_NEW_PHONE, captcha)) {
            return Reply.status(3, "图形验证码错误");
        }
        if (!state.codes.useSms(phone, SMS_NEW_PHONE, sms)) {
            return Reply.status(4, "手机验证码错误");
        }
        state.changePhone(u, phone);
        oldPhoneVerified.remove(u.guid);
        return Reply.status(1, "修改成功");
    }

    /** status 1 changed, 2 old password wrong, 3 new equals old, 0 no new password. */
    private Reply modifyPassword(Request req) {
        User u = req.requireCaller();
        String old = req.str("orgnlPswdMd5");
        String neu = req.str("newPswdMd5");
        if (Request.isEmpty(neu)) {
            return Reply.status(0, "新密码不能为空");
        }
        if (!u.passwordMatches(old)) {
            return Reply.status(2, "原密码错误");
        }
        if (neu.equals(old)) {
            return Reply.status(3, "新密码不能与原密码相同");
        }
        u.setPassword(neu);
        return Reply.status(1, "修改成功");
    }

}
