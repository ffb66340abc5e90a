// Stand-in for Alibaba's verification SDK IActivityCallback (not served by any registry): the
// answer of VerifyActivity.startSimpleVerifyUI.
package com.alibaba.verificationsdk.ui;

import java.util.Map;

public interface IActivityCallback {
    void onNotifyBackPressed();

    void onResult(int resultCode, Map result);
}
