/*
 * Measures itself taller than the space it is given, by the header's height. Scrolling the layout
 * by up to mMaxY therefore slides the header out and brings the children below it into the visible
 * area. onInterceptTouchEvent takes a vertical drag from the children only when shouldScrollSelf
 * says the header should move. onTouchEvent then scrolls by each finger delta and, on release,
 * starts a Scroller fling that computeScroll advances frame by frame. Every scroll, fling steps
 * included, passes through scrollTo, which clamps it to 0..mMaxY. mHelper, which callers set up
 * through getHelper, reports whether the page below is at its top.
 */
package com.talrarel.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical layout whose first child is a header that scrolls away before the page below it
 * scrolls. Pushing up first folds the header; pulling down unfolds it only once the current
 * page (see getHelper) is at its top. The children after the header get the full height once
 * the header is folded.
 */
public class ScrollableLayout extends LinearLayout {

    /**
     * Callers register the current page through getHelper(); shouldScrollSelf and canPtr both
     * query it.
     */
    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final Scroller mScroller;
    /**
     * Vertical distance a finger must move before the layout takes the gesture from its children.
     */
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    /**
     * Fling velocity bounds in pixels per second; slower releases do not fling.
     */
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;

    /**
     * Measured height of the header, recomputed on every measure; 0 when the header is gone or the
     * height is unspecified.
     */
    private int mMaxY;
    private float mDownX;
    /**
     * mDownX and mDownY are compared against the slop; mLastY is the previous y used for per-move
     * deltas.
     */
    private float mDownY;
    private float mLastY;
    /**
     * Set once this layout owns a drag; only then does ACTION_UP start a fling.
     */
    private boolean mDragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    /**
     * Whether a pull down here may refresh: the header is fully shown and the current page is at
     * its top.
     */
    public boolean canPtr() {
        // A scroll of 0 means the header is fully shown.
        return getScrollY() <= 0 && mHelper.isTop();
    }

    public boolean isHeaderFolded() {
        return getScrollY() >= mMaxY;
    }

    /**
     * @return how far the header can scroll away
     */
    public int getMaxY() {
        return mMaxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first child is treated as the header.
        View head = getChildCount() > 0 ? getChildAt(0) : null;
        // With an UNSPECIFIED height there is no size to extend, so the layout measures normally
        // and nothing can fold.
        if (head != null && head.getVisibility() != GONE
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // The header is measured with no height limit so mMaxY is its full natural height.
            measureChildWithMargins(head, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            mMaxY = head.getMeasuredHeight();
            // Example: 800px available and a 300px header give an exact height of 1100; scrolling
            // 300 shows exactly the bottom 800.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec) + mMaxY, MeasureSpec.EXACTLY));
        } else {
            mMaxY = 0;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // If the header shrank, the old scroll could exceed the new maximum, so it is pulled back.
        if (getScrollY() > mMaxY) {
            scrollTo(0, mMaxY);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // For example, with mMaxY at 300, −40 becomes 0 and 350 becomes 300. scrollBy and the
        // fling both land here.
        int target = Math.max(0, Math.min(y, mMaxY));
        super.scrollTo(x, target);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                // A new touch stops a running fling, so the finger catches the header where it is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Takes the gesture only for a mainly vertical move past the slop that this layout
                // should handle. Returning true sends the following moves to onTouchEvent, and
                // mLastY is reset so the first delta leaves out the slop distance.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) && shouldScrollSelf(dy)) {
                    mDragging = true;
                    mLastY = ev.getY();
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Finger moving up folds the header while it is not folded; finger moving down unfolds it
     * once the page is at its top.
     */
    private boolean shouldScrollSelf(float dy) {
        // A negative dy means the finger moved up.
        if (dy < 0) {
            return getScrollY() < mMaxY;
        }
        return getScrollY() > 0 && mHelper.isTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Obtained lazily and recycled on UP or CANCEL, so each gesture starts with a fresh
        // tracker.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A DOWN arrives here only when no child took it; returning true keeps the rest of
                // the gesture coming here.
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                // The finger moving up 10px gives a delta of +10, which raises scrollY and folds
                // the header further.
                int delta = (int) (mLastY - y);
                mLastY = y;
                mDragging = true;
                scrollBy(0, delta);
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Units of 1000 give pixels per second, capped at the maximum. The sign is
                    // flipped because an upward finger has a negative y velocity but should
                    // increase scrollY.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityY = (int) -mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinimumVelocity) {
                        // The fling runs from the current scroll and is bounded to 0..mMaxY;
                        // postInvalidate leads to computeScroll.
                        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mMaxY);
                        postInvalidate();
                    }
                }
                recycleVelocityTracker();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never flings.
                recycleVelocityTracker();
                mDragging = false;
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the fling ends, which stops the redraw loop.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }
}
