// Stand-in for Alibaba's verification SDK VerifyActivity (not served by any registry). A security
// check: there is no verification service here, so it never passes by itself - the callback gets
// a result without a sessionID, on the main looper. Only a test's own call to setResultForTests
// may make it answer otherwise.
package com.alibaba.verificationsdk.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class VerifyActivity {

    private static Map<String, String> sResultForTests;

    public static void startSimpleVerifyUI(Context context, VerifyType type, String scene, String appKey,
                                           final IActivityCallback callback) {
        final Map<String, String> result = new HashMap<>();
        if (sResultForTests != null) {
            result.putAll(sResultForTests);
        } else {
            result.put("errorMsg", "verification unavailable");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result.containsKey("sessionID") ? 0 : -1, result);
            }
        });
    }

    /**
     * For tests only: the result map every later verification answers (null goes back to
     * failing).
     */
    public static void setResultForTests(Map<String, String> result) {
        sResultForTests = result;
    }
}
