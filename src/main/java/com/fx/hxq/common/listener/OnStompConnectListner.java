/*
 * Reports connection outcome through two methods: connect on success, onErr on failure.
 */
package com.fx.hxq.common.listener;

/**
 *
 * stomp 连接状态回调接口
 */
public interface OnStompConnectListner {
    void connect();

    void onErr();
}
