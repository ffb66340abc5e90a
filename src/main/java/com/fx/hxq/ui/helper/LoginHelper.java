/*
 * Runs account login, social-account binding and logout against the server. A helper built with an
 * account type stores that type under LOGIN_STATE in preferences and sends it back as the state
 * parameter. The token fields of WXEntryActivity and LoginActivity must be filled before
 * startLogin or startBind, and both also need the Context to be an Activity. A successful login
 * writes the returned customer to the local database and to HxqUser; logout clears local state and
 * announces itself by broadcast.
 */
package com.fx.hxq.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fx.hxq.MyApplication;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.mine.bean.CustomerInfo;
import com.fx.hxq.ui.mine.bean.CustomerTopResp;
import com.fx.hxq.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.PostData;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.web.CustomWebView;

public class LoginHelper {

    String oathType;
    Context context;

    /**
     * Leaves oathType null; startLogin and startBind read oathType, so a helper built this way is
     * meant for logout.
     */
    public LoginHelper(Context c) {
        this.context = c;
    }

    /**
     * Saves the type first, so that loadUserInfo and startBind later read it back as the state
     * value.
     */
    public LoginHelper(String oathType, Context context) {
        SUtils.saveStringData(context, "LOGIN_STATE", oathType);
        this.oathType = oathType;
        this.context = context;
    }

    public void startLogin() {
        loadUserInfo();
    }

    /**
     * The server request is started before the stored token, PostData.TOKEN and both cookie stores
     * are cleared, and its result is not awaited. Database rows, push messages, the SDK access
     * token and the app registration are dropped, then the LOGOUT broadcast lets listening screens
     * react.
     */
    public void logout() {
        notifyServerClientLogout();
        CommonService mService = new CommonService(context);
        mService.commonDeleteData();
        mService.deleteAllPushMsg();
        AccessTokenKeeper.clear(context.getApplicationContext());
        MyApplication.mWxApi.unregisterApp();
        Logs.i("xia", "const:" + Const.TOKEN);
        HxqUser.emptyUserInfo();
        SUtils.saveStringData(context, "TOKEN", "");
        PostData.TOKEN = "";
        EasyHttp.clearCookies();
        CustomWebView.removeCookie();
        context.sendBroadcast(new Intent("LOGOUT"));
    }

    /**
     * Builds the same credential parameters as loadUserInfo, but without the login flag, then
     * posts to the bind endpoint; type QQ adds no credentials. Code 0 broadcasts
     * FRESH_ACCOUNT_SETTING on the UI thread, and code 104 shows the server message. Any other
     * code, a null code or a failed request is ignored.
     */
    public void startBind() {
        SummerParameter params = new SummerParameter();
        if (oathType.equals("WX")) {
            params.put("code", WXEntryActivity.token);
        } else if (oathType.equals("WB")) {
            params.put("uid", LoginActivity.WEIBO_UID);
            params.put("accessToken", LoginActivity.WEIBO_TOKEN);
        } else if (oathType.equals("QQ")) {

        }
        params.put("client", "app");
        params.put("state", SUtils.getStringData(context, "LOGIN_STATE"));
        params.putLog("绑定SNS");
        EasyHttp.post(context, Server.BIND_DO_AUTH, CustomerTopResp.class, params, new RequestCallback<CustomerTopResp>() {
            public void done(final CustomerTopResp baseResp) {
                if (baseResp != null) {
                    String code = baseResp.getCode();
                    if (code != null) {
                        if (code.equals("0")) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    context.sendBroadcast(new Intent("FRESH_ACCOUNT_SETTING"));
                                }
                            });
                        } else if (code.equals("104")) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SUtils.makeToast(context, "" + baseResp.getMessage());
                                }
                            });
                        }
                    }
                }
            }

            public void onError(int errorCode, String errorStr) {
            }
        });
    }

    /**
     * The reply is read, but neither outcome changes any state.
     */
    private void notifyServerClientLogout() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("登出");
        parameter.put("login", "login");
        EasyHttp.post(context, Server.LOGOUT, BaseResp.class, parameter, new RequestCallback<BaseResp>() {
            @Override
            public void done(BaseResp baseResp) {
                if (baseResp != null) {
                    String code = baseResp.getCode();
                    if (code != null && code.equals("0")) {

                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorStr) {

            }
        });
    }


    /**
     * Broadcasts SHOWLOADING on the UI thread before the request. On a reply with customer data,
     * it records an event named from the state (for example, WX gives WX_oath), stores the
     * customer in the USER_INFO table, copies mobile into phone and hands the customer to HxqUser.
     * A reply without data, or an error, does nothing further.
     */
    private void loadUserInfo() {
        Logs.i("code," + WXEntryActivity.token);
        SummerParameter params = new SummerParameter();
        if (oathType.equals("WX")) {
            params.put("code", WXEntryActivity.token);
        } else if (oathType.equals("WB")) {
            params.put("uid", LoginActivity.WEIBO_UID);
            params.put("accessToken", LoginActivity.WEIBO_TOKEN);
        }
        params.put("client", "app");
        final String state = SUtils.getStringData(context, "LOGIN_STATE");
        params.put("state", state);
        params.put("login", "login");
        params.putLog("wx登录");
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                context.sendBroadcast(new Intent("SHOWLOADING"));
            }
        });
        // Start time, used to log the request's round trip in milliseconds.
        final long time = System.currentTimeMillis();
        EasyHttp.post(context, Server.WX_LOGIN, CustomerTopResp.class, params, new RequestCallback<CustomerTopResp>() {
            public void done(final CustomerTopResp baseResp) {
                if (baseResp != null) {
                    CustomerInfo info = baseResp.getDatas();
                    Logs.i(info + ",,,");
                    Logs.i("time:" + (System.currentTimeMillis() - time));
                    if (info != null) {
                        CUtils.onClick(state + "_oath", 0L);
                        CommonService cs = new CommonService(context);

                        cs.insert(DBType.USER_INFO, info);
                        // The copy is made after the database insert and before the customer is
                        // handed to HxqUser.
                        info.setPhone(info.getMobile());
                        HxqUser.initUserInfo(info, context);
                    }
                }
            }

            public void onError(int errorCode, String errorStr) {
            }
        });
    }
}
