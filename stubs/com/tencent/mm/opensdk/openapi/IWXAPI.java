// Stand-in for the WeChat open SDK's IWXAPI (billing). The WeChat app and WeChat Pay can't be had:
// sendReq hands the request over and the user leaves WeChat without paying. A test may set
// payNotifyUrl (where WeChat Pay reports payments for this merchant); then sendReq acts as WeChat
// Pay does for a completed payment: it reports the prepay id to that address.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class IWXAPI {

    /** Set only by tests: the user pays in WeChat, and WeChat Pay notifies this address. */
    public static volatile String payNotifyUrl = null;

    private final String appId;

    IWXAPI(String appId) {
        this.appId = appId;
    }

    public boolean registerApp(String appId) {
        return true;
    }

    /** Blocking in this stand-in when it reports a payment (call off the main thread). */
    public boolean sendReq(PayReq req) {
        String url = payNotifyUrl;
        if (url == null || req == null || req.prepayId == null) {
            return true;
        }
        String json = "{\"appid\":\"" + req.appId + "\",\"prepay_id\":\"" + req.prepayId
                + "\",\"result_code\":\"SUCCESS\"}";
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (Exception e) {
            // the app learns the outcome from its server either way
        }
        return true;
    }
}
