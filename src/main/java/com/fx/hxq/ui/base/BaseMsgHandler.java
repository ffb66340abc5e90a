package com.fx.hxq.ui.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fx.hxq.resp.BaseResp;

/**
 * Turns BaseHelper's messages into the owner's callbacks: an answer into onData (a failure code
 * into onError unless the owner takes failures as data), a failed request into onError, the end of
 * a request into onFinish, and every other message into onMsg.
 */
abstract class BaseMsgHandler extends Handler {
    /**
     * Whether the request of the failure being handled asked for no error toast.
     */
    boolean toastDisabled;

    BaseMsgHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        toastDisabled = msg.arg2 == 1;
        switch (msg.what) {
            case BaseHelper.MSG_RESPONSE:
            case BaseHelper.MSG_CACHED:
                Object obj = msg.obj;
                if (obj instanceof BaseResp && !BaseHelper.isSuccess((BaseResp) obj)
                        && !returnFailureAsData()) {
                    BaseResp resp = (BaseResp) obj;
                    String code = resp.getCode() == null ? "" : resp.getCode();
                    onError(msg.arg1, code, resp.getMessage(), true);
                } else {
                    onData(msg.arg1, obj);
                }
                break;
            case BaseHelper.MSG_FAILURE:
                onError(msg.arg1, BaseHelper.NET_ERROR_TYPE, (String) msg.obj, false);
                break;
            case BaseHelper.MSG_FINISH:
                onFinish(msg.arg1);
                break;
            default:
                onMsg(msg.what, msg.obj);
                break;
        }
    }

    boolean returnFailureAsData() {
        return false;
    }

    abstract void onData(int requestCode, Object obj);

    abstract void onError(int requestCode, String requestType, String errString, boolean isCode);

    void onFinish(int requestCode) {
    }

    abstract void onMsg(int what, Object obj);
}
