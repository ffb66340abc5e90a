package com.talrarel.helper.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client for web views that show article content: links open in the same view, and when asked,
 * every picture of a loaded page opens through the page's "imagelistner" JavaScript interface
 * (openImage) on a tap. An optional loading view is shown while a page loads.
 */
public class SWebviewClient extends WebViewClient {

    private final WebView mWebView;
    private final boolean mAddImageClick;
    private final View mLoadingView;

    public SWebviewClient(WebView webView, boolean addImageClick, View loadingView) {
        this.mWebView = webView;
        this.mAddImageClick = addImageClick;
        this.mLoadingView = loadingView;
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mAddImageClick) {
            addImageClickListener(view != null ? view : mWebView);
        }
    }

    /**
     * Gives every img of the page a click handler that passes its src to
     * window.imagelistner.openImage.
     */
    private void addImageClickListener(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<objs.length;i++){"
                + "objs[i].onclick=function(){"
                + "if(window.imagelistner){window.imagelistner.openImage(this.src);}"
                + "}"
                + "}"
                + "})()");
    }
}
