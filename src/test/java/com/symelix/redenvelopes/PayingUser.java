package com.symelix.redenvelopes;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Test-only: a user who completes payments in the billing stand-ins. Paying does what the real
 * provider does for the merchant: it reports the payment to the merchant server's notify address.
 */
public final class PayingUser {

    private PayingUser() {
    }

    /** Nobody pays (the stand-ins' own behaviour). */
    public static void none() {
        PayTask.user = null;
        IWXAPI.user = null;
    }

    /** The user pays in Alipay; Alipay notifies the notify_url named in the signed order string. */
    public static void alipay() {
        PayTask.user = orderInfo -> {
            Map<String, String> order = parse(orderInfo);
            Map<String, String> out = new HashMap<>();
            boolean reported = order.containsKey("notify_url") && post(order.get("notify_url"),
                    "{\"out_trade_no\":\"" + order.get("out_trade_no") + "\",\"total_amount\":\""
                            + order.get("total_amount") + "\",\"app_id\":\"" + order.get("app_id")
                            + "\",\"trade_status\":\"TRADE_SUCCESS\"}");
            out.put("resultStatus", reported ? "9000" : "8000");
            out.put("memo", reported ? "" : "正在处理中");
            out.put("result", "{\"out_trade_no\":\"" + order.get("out_trade_no") + "\"}");
            return out;
        };
    }

    /** The user pays in WeChat; WeChat Pay reports the prepay id to the merchant's notify address. */
    public static void wechat(String notifyUrl) {
        IWXAPI.user = req -> post(notifyUrl, "{\"appid\":\"" + req.appId + "\",\"prepay_id\":\""
                + req.prepayId + "\",\"result_code\":\"SUCCESS\"}");
    }

    /** The user stays in WeChat with the request and pays when the returned step runs. */
    public static Runnable wechatLater(String notifyUrl) {
        PayReq[] handed = new PayReq[1];
        IWXAPI.user = req -> handed[0] = req;
        return () -> {
            wechat(notifyUrl);
            IWXAPI.user.pay(handed[0]);
        };
    }

    private static Map<String, String> parse(String orderInfo) {
        Map<String, String> m = new HashMap<>();
        for (String pair : orderInfo == null ? new String[0] : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    m.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (Exception e) {
                    m.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return m;
    }

    private static boolean post(String url, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            c.disconnect();
            return code == 200;
        } catch (Exception e) {
            return false;
        }
    }
}
