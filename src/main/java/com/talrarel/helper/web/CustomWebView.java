/*
 * A WebView whose every constructor turns on JavaScript, DOM storage and wide-viewport layout
 * through init. setCookies writes a SESSION cookie for a URL and persists it with the cookie API
 * that the running SDK level offers, and the static removeCookie clears all cookies the same way.
 * A scroll listener and a tool bar view are stored together and passed back on each scroll change.
 */
package com.talrarel.helper.web;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView with JavaScript and DOM storage on, the session cookie helpers the app's web pages
 * need, and an optional listener for scroll changes.
 */
public class CustomWebView extends WebView {

    private ScrollInterface mScrollInterface;
    private View mToolBarView;

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The page is laid out at its own viewport width and zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * Sends the session to the pages of url's host as the SESSION cookie.
     */
    public void setCookies(Context context, String url, String session) {
        // Without a URL there is nothing to attach the cookie to, so nothing is set.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Before Lollipop, CookieSyncManager must exist before its sync below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String host = Uri.parse(url).getHost();
        // A null session is sent as an empty value, "SESSION=".
        String cookie = "SESSION=" + (session == null ? "" : session);
        // The domain and path attributes are added only when the URL has a host, so the cookie
        // covers every path on that host.
        if (!TextUtils.isEmpty(host)) {
            cookie += "; domain=" + host + "; path=/";
        }
        cookieManager.setCookie(url, cookie);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and later persist the cookie with flush; older versions use the sync
            // manager.
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Forgets every cookie, e.g. on logout.
     */
    public static void removeCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The null callback means the result of the removal is not reported.
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeAllCookie();
        }
    }

    /**
     * Reports scroll changes, with the given tool bar view, to the listener.
     */
    public void setScrollInterface(ScrollInterface scrollInterface, View toolBarView) {
        this.mScrollInterface = scrollInterface;
        this.mToolBarView = toolBarView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            // Without a listener, scrolls are not reported.
            mScrollInterface.onSChanged(this, mToolBarView, l, t, oldl, oldt);
        }
    }

    public interface ScrollInterface {
        void onSChanged(CustomWebView webView, View toolBarView, int l, int t, int oldl, int oldt);
    }
}
