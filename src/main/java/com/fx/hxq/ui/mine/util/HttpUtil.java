/*
 * Checks connectivity and sends POST requests with UI feedback. postRequest can show a loading
 * dialog while the request runs through EasyHttp. Both the error and the success path hand off to
 * a Handler, which closes the loader and turns the response code into a listener call, a login
 * redirect or an error dialog. isNetwork can report a missing connection through a RequestListener
 * and a BoxUtil notice.
 */
package com.fx.hxq.ui.mine.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.LoadingDialog;

public class HttpUtil {

    /**
     * Returns false when there is no active network or background data is turned off. In that case
     * it calls listener.onFail with an empty string and, if asked, shows the network-anomaly
     * notice.
     */
    public static boolean isNetwork(Context context, RequestListener listener, boolean isShowDialog) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        NetworkInfo netinfo = cm.getActiveNetworkInfo();
        if (netinfo == null || !cm.getBackgroundDataSetting()) {
            if (listener != null) {
                listener.onFail("");
            }
            if (isShowDialog) {
                // The notice goes through BoxUtil.showDialog, so the context must be an Activity
                // whenever isShowDialog is true.
                BoxUtil.showDialog(context, "", context.getString(R.string.network_anomaly), "", false);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * http post
     *
     * @param url
     * @param params
     * @param clazz
     * @param listener
     * @param <T>
     */
    public static <T> void postRequest(final Context context, String url, SummerParameter params, final Class<T> clazz
            , boolean isShowDialog, final HttpRequestListener listener) {
        // A null context makes the call return without notifying the listener.
        if (context == null) {
            return;
        }
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.cancelLoading();
        // Short-circuiting means the context is cast to Activity only when a loading dialog is
        // requested.
        if (isShowDialog && !((Activity) context).isFinishing()) {
            loadingDialog.startLoading();
        }
        EasyHttp.post(context, url, clazz, params, new RequestCallback<T>() {
            @Override
            public void onError(int code, String errorString) {
                // An error sends a message with a null obj, which the handler reports as a
                // failure.
                handler.obtainMessage().sendToTarget();
            }

            @Override
            public void done(T newsStateInfo) {
                Message message = handler.obtainMessage();
                message.obj = newsStateInfo;
                message.sendToTarget();
            }

            // Created when the callback object is built, on the thread that called postRequest.
            // The no-argument Handler needs that thread to have a Looper, and the listener runs on
            // that thread.
            private Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // The loader is closed first on every path, including the early return after a
                    // login redirect.
                    loadingDialog.cancelLoading();
                    Object msgObj = msg.obj;
                    if (msgObj != null) {
                        // clazz must be BaseResp or a subclass, or this cast throws. The listener
                        // must be non-null because every path calls it.
                        BaseResp info = (BaseResp) msgObj;
                        String code = info.getCode();
                        // Code "0" is the only success; the whole response object is passed to
                        // onComplete.
                        if (code.equals("0")) {
                            listener.onComplete(msg.obj);
                        } else {
                            String err_msg = info.getMessage();
                            // Code "97" clears the stored user id. If jumpToLogin returns true,
                            // the method returns without calling onFail; otherwise it falls
                            // through to onFail with the server message.
                            if (code.equals("97")) { //jump login page
                                HxqUser.USER_ID = 0;
                                if (BaseUtils.jumpToLogin(context)) {
                                    return;
                                }
                            } else {
                                // Every other non-zero code shows the server message in a report
                                // dialog before onFail.
                                BaseUtils.showReportDialog(context, err_msg, false);
                            }
                            listener.onFail(err_msg);
                        }
                    } else {
                        listener.onFail("请求启亮底层报错了");
                    }
                }
            };
        });
    }

}
