/*
 * Lets pages in WebActivity's WebView call native code. hxquanInward takes a JSON message of op,
 * params and callback and posts it to the view's thread. There hxquanInwardInner routes the op to
 * the redirect, share, login and banner-jump handlers, then answers the page through
 * JSMethodExcutor. Handlers leave state that other code reads: shareInfoParams through
 * getShareInfoParams, the go-back flag through isDisableWebGoback, and the static JUMP_URL.
 * getAndroidValue relies on setPageUrl being kept current.
 */
package com.fx.hxq.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.helper.BannerHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.LoginHelper;
import com.fx.hxq.ui.home.bean.BannerInfo;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.web.bean.InwardMethodParams;
import com.fx.hxq.ui.web.bean.PageRedirectParams;
import com.fx.hxq.ui.web.bean.ShareInfoParams;
import com.fx.hxq.ui.web.bean.WebLoginInfo;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.PostData;

/**@Description:供js调用的java的方法
 * 
 */
@SuppressLint("JavascriptInterface") public class HxquanJavascriptInterface {
    private WebActivity webActivity;
    private WebView webView;
    /**
     * Starts false and is only ever set to true, by the disableWebGoback op. Nothing here clears
     * it, so it holds for the rest of this bridge's life.
     */
    private boolean disableWebGoback = false;
    /**
     * Static, so every instance shares it. login() overwrites it on each call with the target URL,
     * or with the activity's current URL when none is given, before it opens LoginActivity.
     */
    public static String JUMP_URL;
    /** The page the web view is showing, set on the main thread as each page starts. */
    private volatile String pageUrl;

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public ShareInfoParams getShareInfoParams() {
        return shareInfoParams;
    }

    /**
     * Holds the latest share data. sendShare always overwrites it, even with null; pageRedirect
     * does so only when share is present; shareHandler only when parsing gives a non-null result.
     */
    private ShareInfoParams shareInfoParams;
    private PageRedirectParams pageRedirectParams;

    public HxquanJavascriptInterface(WebActivity context, WebView webView) {
        this.webActivity = context;
        this.webView = webView;
    }

    /**
     * 供js调用的java方法，形参为js传递的数据
     */
    @JavascriptInterface public String jsCallAndroid(String promp) {
        Logs.i("请求返回给JS:" + promp);
        String result = "Andorid 传值给你了JS大哥";
        // Only the exact text paySuccess has an effect: the result broadcast is sent before the
        // activity finishes. Any other value just gets the fixed reply, and a null argument throws
        // NullPointerException.
        if (promp.equals("paySuccess")) {
            //支付成功
            Intent intent = new Intent("NOITFY_PAY_RETURN_RESULT");
            intent.putExtra("isPaySuccess", true);
            webActivity.sendBroadcast(intent);
            webActivity.finish();
        }
        return result;
    }

    /**
     * Returns a JSON object whose type entry echoes promp. A value entry is added only when promp
     * is "1" and pageUrl is non-null and starts with Server.MAIN_HOST; it carries the token, or an
     * empty string when none is set. For example, "1" sent from another host returns only the type
     * entry.
     */
    @JavascriptInterface public String getAndroidValue(String promp) {

        System.out.println("请求JS给你的" + promp);
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", promp);
            // Only the app's own pages are given the user's token.
            if (promp.equals("1") && pageUrl != null && pageUrl.startsWith(Server.MAIN_HOST)) {
                obj.put("value", Const.TOKEN == null || Const.TOKEN.equals("") ? "" : Const.TOKEN);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = obj.toString();
        System.out.println("请求返回给JS:" + result);
        return result;
    }

    /**
     * js调用java的入口方法
     * @param json
     */
    @JavascriptInterface public void hxquanInward(final String json) {
        Logs.d("hxq", "hxquanOutward:::" + json);
        // Methods called from page script run on a WebView background thread. Posting to the view
        // moves the dispatch onto the view's thread, where the handlers' activity UI and WebView
        // calls must run.
        webView.postDelayed(new Runnable() {
            @Override public void run() {
                hxquanInwardInner(json);
            }
        }, 1);

    }

    private void hxquanInwardInner(String json) {
        String op;
        String paramsStr;
        String callback;
        try {
            if (!TextUtils.isEmpty(json)) {
                // If parsing fails, or returns null so that reading params.op throws, control ends
                // in the catch below and no callback is sent.
                InwardMethodParams params = JSON.parseObject(json, InwardMethodParams.class);
                op = params.op;//方法
                paramsStr = params.params;//参数（json格式）
                callback = params.callback;//回调函数
                // Stays empty unless op is getDevice or getDeviceId, so every other op still gets
                // its callback with an empty argument. That includes unknown ops and shareHandler
                // sent with empty params.
                String callbackParams = "";
                if ("getDevice".equals(op)) {
                    //获取设备信息
                    callbackParams = "android";
                } else if ("disableWebGoback".equals(op)) {
                    // 禁止web的back返回
                    disableWebGoback();
                } else if ("pageRedirect".equals(op)) {
                    //跳转信息
                    pageRedirect(paramsStr);
                } else if ("sendShare".equals(op)) {
                    //分享信息
                    sendShare(paramsStr);
                } else if ("jumpTo".equals(op)) {
                    //广告跳转
                    jumpTo(paramsStr);
                } else if ("appLogin".equals(op)) {
                    //登陆
                    login(paramsStr);
                } else if ("getDeviceId".equals(op)) {
                    //获取设备id
                    callbackParams = PostData.UNIC_CODE;
                } else if ("shareHandler".equals(op) && !TextUtils.isEmpty(paramsStr)){
                    //H5分享跳转
                    if(BaseUtils.jumpToLogin(webActivity)){
                        // Returns before any share or callback whenever BaseUtils.jumpToLogin
                        // reports true.
                        return;
                    }
                    Logs.i("paramsStr:" + paramsStr);
                    ShareInfoParams  sharePa = JSON.parseObject(paramsStr, ShareInfoParams.class);
                    if(sharePa != null){
                        shareInfoParams = sharePa;
                        Logs.i("sharePa:" + shareInfoParams);
                        // shareInfoParams is assigned before onShare() runs, so a read through
                        // getShareInfoParams during that call sees the new value.
                        webActivity.onShare();
                    }
                }

                if (!TextUtils.isEmpty(callback)) {
                    //回调
                    JSMethodExcutor.excuteJsMethod(webView, callback, callbackParams);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs out any logged-in user first. JUMP_URL is set and LoginActivity opened only when params
     * are non-empty, so an empty call logs the user out and opens nothing.
     */
    private void login(String paramsStr) {
        if(HxqUser.isLogin()){
            new LoginHelper(webActivity.context).logout();
        }
        try {
            if (!TextUtils.isEmpty(paramsStr)) {
                WebLoginInfo params = JSON.parseObject(paramsStr, WebLoginInfo.class);
                String url = params.getTargetUrl();
                if(!TextUtils.isEmpty(url)){
                    JUMP_URL = url;
                } else {
                    JUMP_URL = webActivity.getUrl();
                }
                JumpTo.getInstance().commonJump(webActivity, LoginActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转
     * @param paramsJsonStr
     */
    private OnJumpToListener mOnJumpToListener;
    /**
     * The listener is notified before any parsing, so it fires even when the params are empty or
     * fail to parse.
     */
    private void jumpTo(String paramsJsonStr) {
        if(mOnJumpToListener != null){
            mOnJumpToListener.onJumpTo();
        }
        {
            try {
                if (!TextUtils.isEmpty(paramsJsonStr)) {
                    BannerInfo params = JSON.parseObject(paramsJsonStr, BannerInfo.class);
                    if (params != null) {
                        BannerHelper helper = new BannerHelper(webActivity, params);
                        helper.handle();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void disableWebGoback() {
        disableWebGoback = true;
    }

    public boolean isDisableWebGoback() {
        return disableWebGoback;
    }

    /**
     * 设置分享
     * @param paramsJsonStr
     */
    private void sendShare(String paramsJsonStr) {
        // With meta present, meta.appShow sets the share button and a non-empty meta title
        // replaces the title. Without meta, a share title becomes the title and the button is left
        // unchanged; with neither, the button is hidden. For example, {} hides the button and sets
        // shareInfoParams to null.
        try {
            if (!TextUtils.isEmpty(paramsJsonStr)) {
                PageRedirectParams params = JSON.parseObject(paramsJsonStr, PageRedirectParams.class);
                if (params != null) {
                    shareInfoParams = params.share;
                    if (params.meta != null) {
                        webActivity.setShareBtnVisible(params.meta.appShow);
                        if (!TextUtils.isEmpty(params.meta.getTitle())) {
                            webActivity.setTitle(params.meta.getTitle());
                        }
                    } else {
                        if (params.share != null && !TextUtils.isEmpty(params.share.getTitle())) {
                            webActivity.setTitle(params.share.getTitle());
                        } else {
                            webActivity.setShareBtnVisible(false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转
     * @param paramsJsonStr
     */
    private void pageRedirect(String paramsJsonStr) {
        // The explain button shows only when meta.explainInfo exists and its appShow allows it;
        // every other shape hides it. meta.title is passed on even when null. Share data is
        // replaced only when present, so earlier share data outlives a redirect that carries none.
        try {
            if (!TextUtils.isEmpty(paramsJsonStr)) {
                PageRedirectParams params = JSON.parseObject(paramsJsonStr, PageRedirectParams.class);
                if (params != null) {
                    if (params.meta != null) {
                        webActivity.updateTitleByPageRedirect(params.meta.title);
                        if (params.meta.explainInfo != null) {//说明
                            webActivity.setExplainBtnVisible(params.meta.explainInfo.appShow);
                        } else {
                            webActivity.setExplainBtnVisible(false);
                        }
                    } else {
                        webActivity.setExplainBtnVisible(false);
                    }
                    if (params.share != null) {//分享
                        shareInfoParams = params.share;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds a single listener: a later call replaces it, and null stops the notice.
     */
    public void setOnJumpToListener(OnJumpToListener onJumpToListener){
        mOnJumpToListener = onJumpToListener;
    }

    public interface OnJumpToListener {
        void onJumpTo();
    }
}
