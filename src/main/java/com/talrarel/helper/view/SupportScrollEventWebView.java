package com.talrarel.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import com.talrarel.helper.listener.OnSimpleClickListener;

/**
 * WebView for a zoomable picture inside a pager: while the page can still scroll sideways it
 * keeps the touch, at its left or right edge it lets the pager take the swipe. A single tap is
 * reported to the listener.
 */
public class SupportScrollEventWebView extends WebView {

    private OnSimpleClickListener mOnSingleTabListener;
    private final GestureDetector mGestureDetector;

    public SupportScrollEventWebView(Context context) {
        this(context, null);
    }

    public SupportScrollEventWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnSingleTabListener != null) {
                    mOnSingleTabListener.onClick(0);
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnSingleTabListener(OnSimpleClickListener listener) {
        this.mOnSingleTabListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        if (parent != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    boolean canScroll = canScrollHorizontally(1) || canScrollHorizontally(-1);
                    parent.requestDisallowInterceptTouchEvent(canScroll);
                    break;
                default:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // At a side edge the pager may take over the swipe.
        if (clampedX && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }
}
