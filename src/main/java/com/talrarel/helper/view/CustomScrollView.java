/*
 * Extends ScrollView so that each scroll change goes to one optional listener, along with the new
 * offsets and two edge flags. The flags are worked out from the scroll position, the view's own
 * height and its first child's measured height.
 */
package com.talrarel.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.talrarel.helper.listener.OnScrollListener;

/**
 * ScrollView that reports every scroll change with whether it is now at its top or bottom.
 */
public class CustomScrollView extends ScrollView {

    private OnScrollListener mOnScrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListner(OnScrollListener listener) {
        this.mOnScrollListener = listener;
    }

    public boolean isAtTop() {
        return getScrollY() <= 0;
    }

    public boolean isAtBottom() {
        // With no child there is nothing to scroll, so the view counts as being at its bottom.
        if (getChildCount() == 0) {
            return true;
        }
        View child = getChildAt(0);
        // Example: child 1000, padding 0, height 400; at scrollY 600 the sum is 1000 >= 1000,
        // which is true.
        return getScrollY() + getHeight() >= child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The flags are read after super has applied the new offset, and they are passed bottom
        // first, then top.
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(l, t, isAtBottom(), isAtTop());
        }
    }
}
