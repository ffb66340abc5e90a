/*
 * Gives each helper a main-thread handler that sorts incoming messages by kind: request answers go
 * to onRequestData, failures and failure codes go to onRequestError, request ends go to
 * onRequestFinish, and any other message goes to handleMsg.
 */
package com.fx.hxq.ui.base;

import android.os.Handler;

/**
 * Base of the non-screen helpers: a Handler (myHandler) whose messages come to handleMsg.
 */
public abstract class CommonBaseHelper {
    public Handler myHandler;

    public CommonBaseHelper() {
        // The handler is built in this constructor so that it already exists when a subclass
        // constructor passes myHandler on, as CommonHelper does to its BaseHelper.
        myHandler = new BaseMsgHandler() {
            @Override
            void onData(int requestCode, Object obj) {
                onRequestData(requestCode, obj);
            }

            @Override
            void onError(int requestCode, String requestType, String errString, boolean isCode) {
                onRequestError(requestCode, requestType, errString, isCode);
            }

            @Override
            void onFinish(int requestCode) {
                onRequestFinish(requestCode);
            }

            @Override
            void onMsg(int what, Object obj) {
                handleMsg(what, obj);
            }
        };
    }

    /**
     * Empty by default, so answers are dropped unless a subclass overrides this.
     */
    void onRequestData(int requestCode, Object obj) {
    }

    void onRequestError(int requestCode, String requestType, String errString, boolean isCode) {
    }

    void onRequestFinish(int requestCode) {
    }

    /**
     * A message sent to myHandler.
     */
    protected abstract void handleMsg(int what, Object obj);
}
