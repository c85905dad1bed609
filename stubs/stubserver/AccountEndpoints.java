/*
 * Stand-in for the app's backend, account domain: account check, login, registration, password
 * reset, and the image captchas and SMS codes those flows use.
 */
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.Reply.obj;

final class AccountEndpoints implements Routes.Group {

    private static final int SMS_REGISTER = 2;
    private static final int SMS_RESET_PASSWORD = 3;

    private State state;

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("verat/verfAcnt", this::verfAcnt);
        routes.post("login/loginTo", this::login);
        routes.post("grvcd/queryGraphVeriCode", this::getPicCode);
        routes.post("sms/getCode", this::getImgVerificationCode);
        routes.post("sms/sendCaptcha", this::sendVerificationCode);
        routes.post("regst/regstTo", this::register);
        routes.post("rtvpw/updatePswd", this::updatePassword);
    }

    /** status 1 = the phone has an account, 2 = not registered. */
    private Reply verfAcnt(Request req) {
        String phone = req.firstStr("account", "mobileNumb");
        return state.userByPhone(phone) != null
                ? Reply.status(1, "账号已注册")
                : Reply.status(2, "账号未注册");
    }

    /**
     * status 1 ok, 2 wrong password or unknown account, 3 ok but a newer version exists,
     * 4 forced update (no login), 5 WeChat unionid bound to no account.
     */
    private Reply login(Request req) {
        String account = req.str("account");
        String passwordMd5 = req.str("passwordMd5");
        String unionid = req.str("unionid");
        boolean weChat = req.intVal("loginMode", 0) == 1;

        User u;
        if (weChat && Request.isEmpty(account)) {
            u = state.userByUnionid(unionid);
            if (u == null) {
                return Reply.status(5, "微信尚未绑定账号");
            }
        } else {
            u = state.userByPhone(account);
            if (u == null || !u.passwordMatches(passwordMd5)) {
                return Reply.status(2, "账号或密码错误");
            }
        }

        int version = req.intVal("version", 0);
        if (version == 0) {
            version = parseInt(req.common("appVersion"));
        }
        if (version > 0 && state.minimumVersion > 0 && version < state.minimumVersion) {
            return Reply.ok(obj("status", 4, "androidUrl", state.androidUrl, "versionDes", state.versionDes),
                    "请更新到最新版本");
        }

        if (weChat && !Request.isEmpty(account) && !Request.isEmpty(unionid)) {
            User other = state.userByUnionid(unionid);
            if (other != null && other != u) {
                return Reply.status(0, "该微信已绑定其他账号");
            }
            u.unionid = unionid;
        }
        saveDevice(u, req);
        int status = version > 0 && state.latestVersion > 0 && version < state.latestVersion ? 3 : 1;
        // After a WeChat-only login no password was sent, and only its hash is kept: none to return.
        return Reply.ok(loginResult(status, u, state.issueToken(u), passwordMd5), "登录成功");
    }

    /** Legacy captcha endpoint: {status:1, code:<base64 PNG>}, kept for the caller's phone if known. */
    private Reply getPicCode(Request req) {
        User caller = req.caller();
        String phone = caller != null ? caller.phone : nonNull(req.str("mobileNumb"));
        String text = state.codes.newCaptcha(phone, req.intVal("type", 0));
        return Reply.ok(obj("status", 1, "code", CaptchaImage.base64Png(text)));
    }

    /** {"code": <base64 PNG>} of a new captcha kept for (mobileNumb, type). */
    private Reply getImgVerificationCode(Request req) {
        String text = state.codes.newCaptcha(nonNull(req.str("mobileNumb")), req.intVal("type", 0));
        return Reply.ok(obj("code", CaptchaImage.base64Png(text)));
    }

    /** status 1 sent, 3 daily limit reached, 4 wrong image captcha, 0 other failure. */
    private Reply sendVerificationCode(Request req) {
        String phone = req.str("mobileNumb");
        int type = req.intVal("type", 0);
        String captcha = req.str("code");
        if (Request.isEmpty(phone)) {
            return Reply.status(0, "手机号不能为空");
        }
        if (!Request.isEmpty(captcha) && !state.codes.useCaptcha(phone, type, captcha)) {
            return Reply.status(4, "图片验证码校验失败!");
        }
        boolean registered = state.userByPhone(phone) != null;
        if (type == SMS_REGISTER && registered) {
            return Reply.status(0, "手机号已注册");
        }
        if (type == SMS_RESET_PASSWORD && !registered) {
            return Reply.status(0, "该手机号未注册");
        }
        if (state.codes.sendSms(phone, type) == null) {
            return Reply.status(3, "当天发送验证码超过" + state.codes.dailySmsLimit + "次");
        }
        return Reply.status(1, "验证码已发送");
    }

    /** status 1 registered and logged in, 2 wrong SMS code, 4 phone already registered, 0 other. */
    private Reply register(Request req) {
        String phone = req.str("mobileNumb");
        String smsCode = req.firstStr("mobileVeriCode", "veriCode", "smsCode", "code");
        String passwordMd5 = req.str("passwordMd5");
        String unionid = req.intVal("loginMode", 0) == 1 ? req.str("unionid") : null;
        if (Request.isEmpty(phone)) {
            return Reply.status(0, "手机号不能为空");
        }
        if (state.userByPhone(phone) != null) {
            return Reply.status(4, "手机号已注册");
        }
        if (Request.isEmpty(passwordMd5)) {
            return Reply.status(0, "密码不能为空");
        }
        if (!Request.isEmpty(unionid) && state.userByUnionid(unionid) != null) {
            return Reply.status(0, "该微信已绑定其他账号");
        }
        if (!state.codes.useSms(phone, SMS_REGISTER, smsCode)) {
            return Reply.status(2, "验证码错误");
        }
        User u = state.createUser(phone);
        u.setPassword(passwordMd5);
        String nickname = req.str("nickname");
        u.nickname = Request.isEmpty(nickname) ? maskPhone(phone) : nickname;
        u.avatrPath = req.str("avatrPath");
        u.unionid = Request.isEmpty(unionid) ? null : unionid;
        u.inviterGuid = state.invitedPhones.get(phone);
        saveDevice(u, req);
        return Reply.ok(loginResult(1, u, state.issueToken(u), passwordMd5), "注册成功");
    }

    /** Forgot password: status 1 reset, 2 wrong SMS code, 0 unknown phone or no password. */
    private Reply updatePassword(Request req) {
        String phone = req.str("mobileNumb");
        String passwordMd5 = req.str("passwordMd5");
        User u = state.userByPhone(phone);
        if (u == null) {
            return Reply.status(0, "该手机号未注册");
        }
        if (Request.isEmpty(passwordMd5)) {
            return Reply.status(0, "密码不能为空");
        }
        if (!state.codes.useSms(phone, SMS_RESET_PASSWORD, req.str("mobileVeriCode"))) {
            return Reply.status(2, "验证码错误");
        }
        u.setPassword(passwordMd5);
        state.dropTokens(u);
        return Reply.status(1, "密码已重置");
    }

    private JsonObject loginResult(int status, User u, String token, String passwordMd5) {
        return obj("status", status,
                "guid", u.guid,
                "token", token,
                "account", u.phone,
                "passwordMd5", passwordMd5,
                "nickname", u.nickname,
                "avatrPath", u.avatrPath,
                "androidUrl", status == 3 ? state.androidUrl : null,
                "versionDes", status == 3 ? state.versionDes : null,
                "weChatStatus", u.unionid != null ? 2 : 1,
                "businStatus", u.businStatus);
    }

    private static void saveDevice(User u, Request req) {
        u.model = req.str("model");
        u.system = req.str("system");
        u.position = req.str("position");
        u.latitude = req.dbl("latitudeDecmRepn", 0);
        u.longitude = req.dbl("longitudeDecmRepn", 0);
        u.deviceToken = req.str("deviceToken");
        u.imei = req.str("imei");
    }

    private static String maskPhone(String phone) {
        return phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
