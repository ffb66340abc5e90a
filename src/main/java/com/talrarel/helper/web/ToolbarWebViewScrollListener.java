/*
 * Toggles a toolbar from a web view's vertical scroll. Over 200 pixels down hides it, over 200
 * pixels up shows it again, and the top of the page always shows it. Subclasses supply the hide
 * and show actions.
 */
package com.talrarel.helper.web;

import android.view.View;

public abstract class ToolbarWebViewScrollListener implements CustomWebView.ScrollInterface {
    private static final int HIDE_THRESHOLD = 200;
    private int mScrolledDistance = 0;
    private boolean mControlsVisible = true;

    @Override
    public void onSChanged(CustomWebView mWebView, View toolBarView, int l, int t, int oldl, int oldt) {
        // Content height is scaled by the zoom to match the pixel scroll values; a toggle needs
        // over 1000 of those pixels left below the view.
        float webViewContentHeight = mWebView.getContentHeight() * mWebView.getScale();
        float webViewCurrentHeight = (mWebView.getHeight() + mWebView.getScrollY());
        if (t == 0) {
            // toolbar is visible at the top of the page
            if (!mControlsVisible) {
                onShow();
                mControlsVisible = true;
            }
        } else {
            if ((mScrolledDistance > HIDE_THRESHOLD) && mControlsVisible && (webViewContentHeight - webViewCurrentHeight > 1000)) {
                onHide();
                mControlsVisible = false;
                mScrolledDistance = 0;
            } else if ((mScrolledDistance < -HIDE_THRESHOLD) && !mControlsVisible && (webViewContentHeight - webViewCurrentHeight > 1000)) {
                onShow();
                mControlsVisible = true;
                mScrolledDistance = 0;
            }
        }

        // Only movement that could change the state is counted, down while visible and up while
        // hidden.
        if ((mControlsVisible && t - oldt > 0) || (!mControlsVisible && t - oldt < 0)) {
            mScrolledDistance += t - oldt;
        }
    }

    public abstract void onHide();

    public abstract void onShow();
}
