// Stand-in for the Alipay SDK's PayTask (billing). The Alipay app and its payment service can't be
// had: payV2 answers "cancelled by the user" (6001) and nothing is paid. A test may set userPays;
// then payV2 acts as Alipay does for a completed payment: it reports the payment to the merchant
// server's notify_url named in the signed order string, and answers 9000.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Set only by tests: the user completes the payment in Alipay. */
    public static volatile boolean userPays = false;

    public PayTask(Activity activity) {
    }

    /** Blocking (call off the main thread), as the SDK's. Keys: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> out = new HashMap<>();
        Map<String, String> order = parse(orderInfo);
        if (!userPays || !order.containsKey("notify_url")) {
            out.put("resultStatus", "6001");
            out.put("memo", "用户中途取消");
            out.put("result", "");
            return out;
        }
        String notify = "{\"out_trade_no\":\"" + order.get("out_trade_no") + "\",\"total_amount\":\""
                + order.get("total_amount") + "\",\"app_id\":\"" + order.get("app_id")
                + "\",\"trade_status\":\"TRADE_SUCCESS\"}";
        boolean reported = post(order.get("notify_url"), notify);
        out.put("resultStatus", reported ? "9000" : "8000");
        out.put("memo", reported ? "" : "正在处理中");
        out.put("result", "{\"out_trade_no\":\"" + order.get("out_trade_no") + "\"}");
        return out;
    }

    private static Map<String, String> parse(String orderInfo) {
        Map<String, String> m = new HashMap<>();
        if (orderInfo == null) {
            return m;
        }
        for (String pair : orderInfo.split("&")) {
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

    static boolean post(String url, String json) {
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
