/*
 * Vertical layout that scrolls its own content up until its first child, the header, is hidden,
 * and then lets an inner list keep scrolling. scrollTo keeps the fold within 0 to
 * getFoldedHeight(). Drags on the visible header are handled by onTouchEvent. Drags and flings
 * that start in a nested RecyclerView are split by onNestedPreScroll and onNestedPreFling. All
 * flings share one Scroller, which computeScroll steps each frame.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.talrarel.helper.utils.Logs;

import java.lang.reflect.Field;

public class HeaderFoldedLayout extends LinearLayout implements NestedScrollingParent {
    /**
     * Set to child 0 on the first measure pass and kept afterwards; while it is null, scrollTo
     * does no clamping and nested pre-scrolls are ignored.
     */
    private View mHeaderView;
    /**
     * Runs flings and smooth scrolls in this layout's scroll coordinates; it is aborted on each
     * ACTION_DOWN and whenever scrollTo clamps to an edge.
     */
    private Scroller mScroller;
    private boolean mBottomAutoFill;
    private VelocityTracker mVelocityTracker;
    /**
     * The most recent nested-scroll RecyclerView, and the only one that carries scrollListener.
     */
    private RecyclerView recyclerView;
    /**
     * Y of the press or of the last move handled by onTouchEvent; the difference from it gives the
     * drag distance passed to scrollBy.
     */
    float previousY = 0;
    float previousX = 0;
    long preTime;
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            int headerScrollY = getScrollY();
            int maxY = getFoldedHeight();
            // Acts only when the header is fully folded and the list has stopped at its top, so
            // the list cannot move any further toward revealing the header.
            if (headerScrollY == maxY //Header fold completed
                    && newState == RecyclerView.SCROLL_STATE_IDLE//RecyclerView Rolling completed
                    && !ViewCompat.canScrollVertically(recyclerView, -1)) {//RecyclerView can not scroll up,is at top
                // RecyclerView exposes no remaining fling speed, so the scroller of its private
                // flinger is read by reflection; the negated value makes this layout scroll toward
                // 0 and reveal the header.
                try {
                    Field mViewFlinger = RecyclerView.class.getDeclaredField("mViewFlinger");
                    mViewFlinger.setAccessible(true);
                    Object viewFlinger = mViewFlinger.get(recyclerView);
                    Field mScroller = viewFlinger.getClass().getDeclaredField("mScroller");
                    mScroller.setAccessible(true);
                    ScrollerCompat ScrollerCompat = (ScrollerCompat) mScroller.get(viewFlinger);
                    int velocity = (int) ScrollerCompat.getCurrVelocity();
                    if (velocity != 0) {
                        fling(-velocity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fling(-3000);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    public HeaderFoldedLayout(Context context) {
        this(context, null);
    }

    public HeaderFoldedLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderFoldedLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        mScroller = new Scroller(context);
        mVelocityTracker = VelocityTracker.obtain();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocityY = (int) mVelocityTracker.getYVelocity();
                fling(-velocityY);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = event.getY();
                int scrollY = (int) (previousY - currentY);
                scrollBy(0, scrollY);
                previousY = currentY;
                preTime = System.currentTimeMillis();
                break;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:

                float currentY = ev.getY();
                //Touch is inside the visible part of the header
                if (currentY < getFoldedHeight() - getScrollY()) {
                    int scrollY = (int) (previousY - currentY);
                    //Vertical scroll,not Horizontal scroll
                    if (Math.abs(previousX - ev.getX()) < 50
                            && currentY < getFoldedHeight() - getScrollY()
                            && scrollY != 0) {
                        result = true;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // A new press stops any running fling and records the start point used by both the
                // intercept test and onTouchEvent.
                mScroller.abortAnimation();
                invalidate();
                previousY = ev.getY();
                previousX = ev.getX();
                break;
        }
        return result;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        boolean result = (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        if (result && target instanceof RecyclerView) {
            if (recyclerView != null) {
                recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
                recyclerView.removeOnScrollListener(scrollListener);
            }
            recyclerView = (RecyclerView) target;
            recyclerView.addOnScrollListener(scrollListener);
        }
        return result;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (mHeaderView == null) {
            return;
        }

        boolean isScrollUp = dy > 0 && getScrollY() < getFoldedHeight();

        boolean isScrollDown = dy < 0 && getScrollY() > 0
                && !ViewCompat.canScrollVertically(target, -1);

        if (isScrollUp || isScrollDown) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }

    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {

    }

    @Override
    public void onStopNestedScroll(View target) {
        Logs.d("zxc", "onStopNestedScroll " + target);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        if (mHeaderView != null) {

        }
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean result = super.onNestedPreFling(target, velocityX, velocityY);
        if (mHeaderView != null) {
            int maxY = getFoldedHeight();
            boolean isScrollUp = velocityY > 0 && getScrollY() < maxY;
            boolean isScrollDown = velocityY < 0 && getScrollY() > 0
                    && !ViewCompat.canScrollVertically(target, -1);
            int scrollY = getScrollY();
            if (isScrollUp) {
                fling((int) velocityY);
            } else if (isScrollDown) {
                fling((int) velocityY);
            }

            result = isScrollUp || isScrollDown;
        }
        return result;
    }

    /**
     * Flings from the current scrollY with no Y bounds; scrollTo does the clamping and stops the
     * Scroller at either edge, and invalidate leads to computeScroll.
     */
    private void fling(int velocityY) {
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        invalidate();
    }

    /**
     * Distance the layout must scroll to hide the header: header bottom 300 + bottom margin 10
     * gives 310. Returns 0 before a header is known.
     */
    public int getFoldedHeight() {
        int result = 0;
        if (mHeaderView != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHeaderView
                    .getLayoutParams();
            result = mHeaderView.getBottom() + layoutParams.bottomMargin;
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        // Child 0 is fixed as the header on the first pass that has children; later changes to the
        // child order do not replace it.
        if (mHeaderView == null && count > 0) {
            mHeaderView = getChildAt(0);
        }
        // measure header with an unspecified height
        if (mHeaderView != null) {
            measureChildWithMargins(mHeaderView, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        }
        // Auto-fill makes the last child as tall as this layout minus the padding, its own margins
        // and the children between header and last child. Example: height 1000, no padding or
        // margins and one middle child of 100 give a last child of 900; with only two children it
        // gets 1000.
        if (mBottomAutoFill
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
                && count > 1) {
            int childViewHeightSum = 0;
            for (int i = 1; i < count - 1; i++) {
                View child = getChildAt(i);
                LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) child
                        .getLayoutParams();
                childViewHeightSum = childViewHeightSum
                        + child.getMeasuredHeight() + childParams.topMargin
                        + childParams.bottomMargin;
            }

            View lastChild = getChildAt(count - 1);
            LinearLayout.LayoutParams lastChildParams = (LinearLayout.LayoutParams) lastChild
                    .getLayoutParams();
            int horizontalPadding = getPaddingLeft() + getPaddingRight()
                    + lastChildParams.leftMargin + lastChildParams.rightMargin;
            int verticalPadding = getPaddingTop() + getPaddingBottom()
                    + lastChildParams.topMargin + lastChildParams.bottomMargin;
            int lastChildHeighSpec = getMeasuredHeight() - verticalPadding
                    - childViewHeightSum;
            if (lastChild.getMeasuredHeight() != lastChildHeighSpec) {
                int lastChildWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                        horizontalPadding, lastChildParams.width);
                lastChildHeighSpec = MeasureSpec.makeMeasureSpec(
                        lastChildHeighSpec, MeasureSpec.EXACTLY);
                lastChild.measure(lastChildWidthSpec, lastChildHeighSpec);
            }
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Animates to an absolute scrollY; a target outside 0 to the folded height is ignored rather
     * than clamped, so with 310 a call with 400 does nothing.
     */
    public void smoothScrollTo(int y) {
        int height = getFoldedHeight();
        if (y < 0 || y > height || mScroller == null)
            return;
        int currentY = getScrollY();
        mScroller.abortAnimation();
        mScroller.startScroll(0, currentY, 0, y - currentY);
        invalidate();
    }

    @Override
    public void scrollTo(int x, int y) {
        if (mHeaderView == null) {
            super.scrollTo(x, y);
        } else {
            if (y < 0) {
                mScroller.abortAnimation();
                invalidate();
                y = 0;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHeaderView
                    .getLayoutParams();
            int height = getFoldedHeight();
            if (y > height) {
                mScroller.abortAnimation();
                invalidate();
                y = height;
            }
            if (y != getScrollY()) {
                super.scrollTo(x, y);
            }
        }
    }

    /**
     * When bottom item view`s height is not enough,set it fill last space
     * <p/>
     * default false
     */
    public void setBottomAutoFill(boolean autoFull) {
        // requestLayout reruns onMeasure so the height of the last child is computed again.
        if (mBottomAutoFill != autoFull) {
            mBottomAutoFill = autoFull;
            requestLayout();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach recycles the tracker and sets it to null, so a view attached again needs a new
        // one.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }
}
