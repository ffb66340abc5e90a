// Stand-in for Alibaba's verification SDK VerifyType (not served by any registry).
package com.alibaba.verificationsdk.ui;

public enum VerifyType {
    NOCAPTCHA
}
