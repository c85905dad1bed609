// Stand-in for the WeChat open SDK's IWXAPI (billing). The WeChat app and WeChat Pay can't be had:
// sendReq hands the request over and the user leaves WeChat without paying. Only tests may put a
// user in front of it who pays (that user, and what paying does, is test code).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class IWXAPI {

    /** The person in the WeChat app, given a payment request. */
    public interface User {
        void pay(PayReq req);
    }

    /** Set only by tests; null is a user who leaves without paying. */
    public static volatile User user = null;

    private final String appId;

    IWXAPI(String appId) {
        this.appId = appId;
    }

    public boolean registerApp(String appId) {
        return true;
    }

    public boolean sendReq(PayReq req) {
        User u = user;
        if (u != null && req != null) {
            u.pay(req);
        }
        return true;
    }
}
