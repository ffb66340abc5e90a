/*
 * Callback with one parameterless method, fired for a share action.
 */
package com.fx.hxq.common.listener;

/**
 * 分享回调
 */
public interface OnShareListener {
    void onShare();
}
