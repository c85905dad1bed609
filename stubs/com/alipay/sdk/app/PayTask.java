// Stand-in for the Alipay SDK's PayTask (billing). The Alipay app and its payment service can't be
// had: payV2 answers "cancelled by the user" (6001) and nothing is paid. Only tests may put a user
// in front of it who pays (that user, and what paying does, is test code).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The person in the Alipay app: given the signed order string, answers as Alipay does. */
    public interface User {
        Map<String, String> pay(String orderInfo);
    }

    /** Set only by tests; null is a user who leaves without paying. */
    public static volatile User user = null;

    public PayTask(Activity activity) {
    }

    /** Blocking (call off the main thread), as the SDK's. Keys: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        User u = user;
        if (u != null) {
            return u.pay(orderInfo);
        }
        Map<String, String> out = new HashMap<>();
        out.put("resultStatus", "6001");
        out.put("memo", "用户中途取消");
        out.put("result", "");
        return out;
    }
}
