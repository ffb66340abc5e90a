// Stand-in for the Alipay SDK's PayTask (not served by any registry). Billing: there is no Alipay
// here, so every payment answers unpaid - resultStatus "6001" (cancelled by the user) in the
// result map the SDK returns (keys resultStatus, result, memo). Only a test's own call to
// setResultForTests may make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> sResultForTests;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * The SDK blocks here while the user pays; this one returns at once.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (sResultForTests != null) {
            result.putAll(sResultForTests);
            return result;
        }
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "cancelled");
        return result;
    }

    /**
     * For tests only: the map every later payV2 returns (null goes back to unpaid).
     */
    public static void setResultForTests(Map<String, String> result) {
        sResultForTests = result;
    }
}
