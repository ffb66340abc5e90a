/*
 * Callback with one parameterless method, onSuccess, and no failure counterpart.
 */
package com.fx.hxq.common.listener;

/**
 * 分享的成功回调
 */
public interface OnShareSuccessListener {
    void onSuccess();
}
