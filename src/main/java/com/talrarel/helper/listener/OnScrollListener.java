package com.talrarel.helper.listener;

/**
 * Scroll position of a scroll view: l/t are the new scroll x/y, isBottom/isTop tell whether the
 * content reached its end or its start.
 */
public interface OnScrollListener {
    void onScroll(int l, int t, boolean isBottom, boolean isTop);
}
