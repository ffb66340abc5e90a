/*
 * Answers the page by loading a javascript: URL that calls hxquanOutward with a callback name and
 * argument, posted to the view's thread and skipped when the callback is empty.
 */
package com.fx.hxq.ui.web;

import android.text.TextUtils;
import android.webkit.WebView;

import com.talrarel.helper.utils.Logs;

public class JSMethodExcutor {

    public static void excuteJsMethod(final WebView webView, final String callback, final String callbackParams) {
        webView.postDelayed(new Runnable() {
            @Override public void run() {
                if (!TextUtils.isEmpty(callback)) {
                    excuteJsMethodInner(webView, callback, callbackParams);
                }
            }
        }, 1);
    }


    private static void excuteJsMethodInner(WebView webview, String op, String params) {
        // Both parts are wrapped in single quotes exactly as given. For example, callback cb with
        // argument android loads javascript:hxquanOutward('cb','android').
        String opStr = "'" + op + "'";
        String paramsStr = "'" + params + "'";
        String content = "javascript:hxquanOutward(" + opStr + "," + paramsStr + ")";
        Logs.i("jsCaller.to" + content);
        webview.loadUrl(content);
    }
}
