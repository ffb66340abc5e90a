/*
 * Starts payments through three channels: a WeChat request, an Alipay PayTask and a web payment
 * page in WebActivity. The server-backed variants post a SummerParameter to a Server endpoint with
 * EasyHttp and show the shared LoadingDialog while waiting. Each done and onError path cancels
 * that dialog. Results come back in different ways. The order-string aliPay calls its listener on
 * the UI thread, and the server aliPay sends a "NOITFY_PAY_RETURN_RESULT" broadcast. wechatPay
 * only stores its listener in a static field that getOnPayResultListener returns.
 */
package com.fx.hxq.module.thirdpart;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.fx.hxq.MyApplication;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.mine.bean.PayInfo;
import com.fx.hxq.ui.mine.bean.PayResp;
import com.fx.hxq.ui.mine.bean.WXBean;
import com.fx.hxq.ui.mine.bean.WXPayResp;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.ui.web.bean.WechatPayInfo;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SThread;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝和微信支付工具类
 */
public class PayUtils {

    /**
     * Static, so one listener serves the whole process; each wechatPay or setOnPayResultListener
     * call replaces the previous one.
     */
    private static OnPayResultListener mOnPayResultListener;

    public interface OnPayResultListener {
        public void onPayResult(boolean isSuccess);
    }

    /**
     * Shared by every payment call. Callbacks read this field when they run, so they cancel
     * whichever dialog was started last.
     */
    static LoadingDialog loadingDialog = null;

    /**
     * Shows a new loading dialog, first closing one that an earlier payment call left open.
     */
    private static void startLoading(Activity activity) {
        if (loadingDialog != null) {
            loadingDialog.cancelLoading();
        }
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.startLoading();
    }

    /**
     * 微信支付
     *
     * @param activity
     * @param mOnPayResultListener 支付结果回调
     */
    public static void wechatPay(Activity activity, WechatPayInfo wechatPayInfo, OnPayResultListener mOnPayResultListener) {
        // Unlike wxPay, this builds the request from order fields the caller already holds and
        // takes the package value from WechatPayInfo instead of a fixed string.
        PayUtils.mOnPayResultListener = mOnPayResultListener;
        PayReq wxPayReq = new PayReq();
        wxPayReq.appId = wechatPayInfo.getAppid();
        wxPayReq.prepayId = wechatPayInfo.getPrepayid();
        wxPayReq.nonceStr = wechatPayInfo.getNoncestr();
        wxPayReq.timeStamp = wechatPayInfo.getTimestamp();
        wxPayReq.partnerId = wechatPayInfo.getPartnerid();
        wxPayReq.packageValue = wechatPayInfo.getPackageX();
        wxPayReq.sign = wechatPayInfo.getSign();
        wxPayReq.signType = "MD5";
        MyApplication.mWxApi.sendReq(wxPayReq);
    }

    /**
     * 微信支付
     *
     * @param activity
     * @param parameter
     */
    public static void wxPay(final Activity activity, SummerParameter parameter) {
        // The dialog opens before the request so the user sees progress while Server.PAY_WX
        // returns the prepay fields.
        startLoading(activity);
        EasyHttp.post(activity, Server.PAY_WX, WXPayResp.class, parameter, new RequestCallback<WXPayResp>() {

            @Override
            public void done(final WXPayResp result) {
                if (result != null && result.getDatas() != null) {
                    // The PayReq is built and sent on the UI thread, with the package value fixed
                    // as "Sign=WXPay".
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WXBean wxBean = result.getDatas();
                            PayReq wxPayReq = new PayReq();
                            wxPayReq.appId = wxBean.getAppid();
                            wxPayReq.prepayId = wxBean.getPrepayid();
                            wxPayReq.nonceStr = wxBean.getNoncestr();
                            wxPayReq.timeStamp = wxBean.getTimestamp();
                            wxPayReq.partnerId = wxBean.getPartnerid();
                            wxPayReq.packageValue = "Sign=WXPay";
                            wxPayReq.sign = wxBean.getSign();
                            wxPayReq.signType = "MD5";
                            // sendReq's boolean result is only logged, and the order number is
                            // recorded as a click event after sending.
                            boolean b = MyApplication.mWxApi.sendReq(wxPayReq);
                            Logs.i("result:" + b);
                            CUtils.onClick("PayBox_confirm_pay", wxBean.getNoOrder());
                        }
                    });
                    // This runs right after posting the runnable, so the dialog may close before
                    // the WeChat request is actually sent.
                    loadingDialog.cancelLoading();
                } else {
                    loadingDialog.cancelLoading();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                loadingDialog.cancelLoading();
                // Errors whose text contains "无效" are not shown as a toast; all others are, and
                // the same rule holds in the other payment callbacks.
                if (errorInfo.indexOf("无效") < 0) {
                    SUtils.makeToast(activity, errorInfo);
                }
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param activity
     * @param order    订单数据
     */
    public static void aliPay(final Activity activity, final String order, final OnPayResultListener listener) {
        startLoading(activity);
        // payV2 blocks until the Alipay flow ends, so it runs on an SThread worker and only the
        // result handling returns to the UI thread.
        SThread.getIntances().submit(new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                final Map<String, String> result = alipay.payV2(order, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.cancelLoading();
                        if (listener != null) {
                            PayResult payResult = new PayResult(result);
                            // Success means the result status equals "9000" exactly; any other or
                            // missing status reports false. With a null listener no result is
                            // reported, but the dialog still closes.
                            listener.onPayResult(payResult != null && TextUtils.equals(payResult.getResultStatus(), "9000"));
                        }
                    }
                });
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param activity
     * @param parameter
     */
    public static void aliPay(final Activity activity, SummerParameter parameter) {
        startLoading(activity);
        EasyHttp.post(activity, Server.PAY_ALI, PayResp.class, parameter, new RequestCallback<PayResp>() {

            @Override
            public void done(PayResp result) {
                // The server reply must carry datas with an orderStr; otherwise the dialog just
                // closes and nothing is paid.
                if (result != null && result.getDatas() != null) {
                    Logs.i("支付宝支付");
                    PayInfo datas = result.getDatas();
                    final String orderStr = datas.getOrderStr();
                    CUtils.onClick("PayBox_confirm_pay", orderStr);
                    SThread.getIntances().submit(new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(activity);
                            PayResult payResult = new PayResult(alipay.payV2(orderStr, true));
                            String resultInfo = payResult.getResult();
                            Logs.i("resultInfo" + resultInfo);
                            // The outcome goes out as extra "isPaySuccess", true only for status
                            // "9000", and is broadcast from the worker thread.
                            boolean b = TextUtils.equals(payResult.getResultStatus(), "9000");
                            Intent intent = new Intent("NOITFY_PAY_RETURN_RESULT");
                            intent.putExtra("isPaySuccess", b);
                            activity.sendBroadcast(intent);
                        }
                    });
                    // The dialog closes as soon as the payment task is queued, not when payV2
                    // returns.
                    loadingDialog.cancelLoading();
                } else {
                    loadingDialog.cancelLoading();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                loadingDialog.cancelLoading();
                if (errorInfo.indexOf("无效") < 0) {
                    SUtils.makeToast(activity, errorInfo);
                }
            }
        });
    }

    public static void setOnPayResultListener(OnPayResultListener mOnPayResultListener) {
        PayUtils.mOnPayResultListener = mOnPayResultListener;
    }

    public static OnPayResultListener getOnPayResultListener() {
        return mOnPayResultListener;
    }

    /**
     * 连连支付
     *
     * @param activity
     * @param parameter
     */
    public static void llPay(final Activity activity, SummerParameter parameter) {
        startLoading(activity);
        parameter.putLog("连连支付");
        EasyHttp.post(activity, Server.PAY_LL, BaseResp.class, parameter, new RequestCallback<BaseResp>() {

            @Override
            public void done(BaseResp result) {
                if (result != null && result.getDatas() != null) {
                    JSONObject j = null;
                    String content4Pay = "";
                    String noOrder = "";
                    try {
                        // datas is turned back into text and read with org.json; it must hold
                        // "req_data" and "noOrder". A missing key throws JSONException, which is
                        // only printed, so no page opens, but the dialog still closes below.
                        j = new JSONObject(result.getDatas().toString());
                        content4Pay = j.getString("req_data");
                        noOrder = j.getString("noOrder");
                        CUtils.onClick("PayBox_confirm_pay", noOrder);
                        // req_data goes to WebActivity together with a fixed payment page address
                        // through JumpTo's commonJump.
                        JumpTo.getInstance().commonJump(activity,
                                WebActivity.class,
                                "https://wap.lianlianpay.com/payment.htm", content4Pay);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    loadingDialog.cancelLoading();
                } else {
                    loadingDialog.cancelLoading();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                loadingDialog.cancelLoading();
                if (errorInfo.indexOf("无效") < 0) {
                    SUtils.makeToast(activity, errorInfo);
                }
            }
        });
    }

}
