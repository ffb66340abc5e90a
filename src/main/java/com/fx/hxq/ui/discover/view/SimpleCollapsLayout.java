/*
 * A two-child container that collapses its header (the first child) by sliding the second child up
 * over it, and hands vertical flings between the layout, a first-level scrollable view and an
 * optional second-level one. Collapse is expressed only through setY: the lower child moves
 * between a Y equal to the header height (expanded) and 0 (collapsed), while the header follows at
 * half speed, from 0 to minus half its height. Drags are claimed in onInterceptTouchEvent and
 * applied in onTouchEvent. dispatchTouchEvent records velocity and, on release, starts an
 * OverScroller; a mode field tells computeScroll whether to animate the layout or pass momentum on
 * to a scrollable child. State changes reach the listener only through notifyForOnce.
 */
package com.fx.hxq.ui.discover.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.OverScroller;

/**
 * 简单折叠布局
 * 支持组合NestedScrollView，RecyclerView
 */
public class SimpleCollapsLayout extends ViewGroup {
    /**
     * Receives a state only when it differs from the last one reported; collapsedY is the lower
     * child's current Y, so the header height means fully expanded and 0 means fully collapsed.
     */
    public interface OnCollapsedScrollListener {
        /**
         * 更新折叠滚动状态
         *
         * @param state     SimpleCollapsLayout.IDLE
         *                  SimpleCollapsLayout.EXPANDED
         *                  SimpleCollapsLayout.COLLAPSED
         * @param collapsedY 折叠/展开时候的Y坐标
         */
        void onCollapsedScroll(short state, int collapsedY);
    }

    /**
     * mCurrentState starts at IDLE (0), so a first report of IDLE is never delivered.
     */
    public static final short IDLE = 0;
    public static final short COLLAPSED = 1;
    public static final short EXPANDED = 2;

    /**
     * Modes that tell computeScroll how to read mScroller: NORMAL and COLLAPSE_TO_SCROLL turn its
     * Y into layout positions, while the other three use it only as a decaying velocity checked
     * against a child's scroll limits.
     */
    private static final short SCROLLER_STATE_NORMAL = 0;//普通无状态
    private static final short SCROLLER_STATE_SCROLL_TO_EXPAND = 1; // 滚动到展开状态
    private static final short SCROLLER_STATE_COLLAPSE_TO_SCROLL = 2;// 整体向上滚动到折叠
    private static final short SCROLLER_STATE_SCROLL_SECOND_TO_FIRST_DOWN = 3; // 从二级到一级向下滚动
    private static final short SCROLLER_STATE_SCROLL_SECOND_TO_FIRST_UP = 4;//从二级到一级向上滚动

    /**
     * Duration in milliseconds of the expand/collapse animation started by animatedCollapse.
     */
    private static final short ANIMATION_DURING = 300;//300ms

    private OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mMaxFlingVelocity, mMinFlingVelocity;

    /**
     * When false, onInterceptTouchEvent never claims gestures and updateBottomViewSize fits the
     * lower child below the header.
     */
    private boolean mCollapseEnable;//是否折叠功能
    /**
     * Enables the snap in autoCollapse after a slow release or a fling that stops midway.
     */
    private boolean mAutoCollapse;//是否自动收起/展开

    private View headView;//头部

    private View bottomView; // 承载一级、二级View 的容器

    /**
     * Must be a RecyclerView or NestedScrollView, because computeScroll casts to one of the two to
     * hand fling velocity over.
     */
    private View mFirstLevelScrollableView;//一级滚动View
    /**
     * Optional inner scroller; a fling released inside its on-screen bounds is routed through it
     * before reaching the first-level view.
     */
    private View mSecondLevelScrollableView;

    private int mTouchSlop;
    /**
     * Set on ACTION_DOWN in onInterceptTouchEvent; mLastY is then advanced on each handled move so
     * onTouchEvent applies per-event deltas.
     */
    private float mLastX, mLastY;

    /**
     * Reset on every ACTION_DOWN and set when onInterceptTouchEvent claims the gesture; read on
     * ACTION_UP to choose between moving the layout and forwarding momentum to children.
     */
    private boolean mIntercepted;

    private short mCurrentScrollerState; // current scroller state
    /**
     * Written only in notifyForOnce, which runs only while a listener is set; without a listener
     * it stays IDLE, so expand and collapse always animate and autoCollapse always runs.
     */
    private short mCurrentState;


    private ValueAnimator mAutoCollapseAnimator;
    private OnCollapsedScrollListener mOnCollapsedScrollListener;

    public SimpleCollapsLayout(@NonNull Context context) {
        this(context, null);
    }

    public SimpleCollapsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleCollapsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();

        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        // The interpolator shapes the startScroll animation used by expand and collapse.
        mScroller = new OverScroller(getContext(), new AccelerateInterpolator());
        // Re-obtained in onAttachedToWindow because onDetachedFromWindow recycles and clears it.
        mVelocityTracker = VelocityTracker.obtain();

        mCollapseEnable = true;
        mAutoCollapse = true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Exactly two children are required: index 0 becomes the header and index 1 the container
        // below it.
        if (getChildCount() != 2) {
            throw new IllegalArgumentException("direct child view count only is 2");
        }
        headView = getChildAt(0);
        bottomView = getChildAt(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event, including ones later intercepted, is fed here so the measured velocity
        // covers the whole gesture.
        mVelocityTracker.addMovement(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIntercepted = false;
                break;

            case MotionEvent.ACTION_CANCEL: /**手指滚动停止**/
                mVelocityTracker.clear();
                break;

            case MotionEvent.ACTION_UP: {
                // Units of 1000 give pixels per second, capped at the system maximum; a negative
                // value means the finger moved up.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);

                int yVelocity = (int) mVelocityTracker.getYVelocity();
                if (Math.abs(yVelocity) >= mMinFlingVelocity) {
                    // The layout owned the drag: an upward fling runs it toward collapsed, and any
                    // downward fling starts the expand animation at once.
                    if (mIntercepted) { // 整个布局fling
                        if (yVelocity < 0) {
                            mCurrentScrollerState = SCROLLER_STATE_COLLAPSE_TO_SCROLL;
                            // Flings the lower child's Y from its current value within 0..header
                            // height; computeScroll applies each step and, once collapsed, passes
                            // the remaining speed to the first-level view.
                            mScroller.fling(0, getCollapseY(), 0, yVelocity, 0, 0,
                                    0, getCollapseTotalHeight());
                            invalidate();
                            mVelocityTracker.clear();
                        } else {
                            expand();
                            mVelocityTracker.clear();
                        }
                    } else {
                        // Children handled the drag; starting at 0 with unbounded limits, the
                        // scroller only supplies a decaying speed that computeScroll hands on when
                        // the second-level view reaches its end.
                        if (touchInSecondLevelScrollableView(ev)) {
                            // A positive velocity (finger moving down) picks the UP mode, which
                            // waits for the second-level view to reach its top.
                            mCurrentScrollerState = yVelocity > 0 ?
                                    SCROLLER_STATE_SCROLL_SECOND_TO_FIRST_UP : SCROLLER_STATE_SCROLL_SECOND_TO_FIRST_DOWN;
                            mScroller.fling(0, 0, 0, yVelocity, 0, 0,
                                    Integer.MIN_VALUE, Integer.MAX_VALUE);
                            invalidate();
                            mVelocityTracker.clear();

                        } else {  // 处理一级子View向下的惯性滚动
                            // Only downward flings are tracked here, so expand can run once the
                            // first-level view reaches its top; upward ones are left to the view
                            // itself.
                            if (yVelocity > 0 && mFirstLevelScrollableView != null) {
                                mCurrentScrollerState = SCROLLER_STATE_SCROLL_TO_EXPAND;
                                mScroller.fling(0, 0, 0, yVelocity, 0, 0,
                                        Integer.MIN_VALUE, Integer.MAX_VALUE);
                                invalidate();
                            }
                            mVelocityTracker.clear();
                        }
                    }
                } else {
                    // Slow release after the layout took the drag: snap to the nearer end if
                    // autoCollapse allows.
                    if (mIntercepted) {
                        autoCollapse();
                    }
                    mVelocityTracker.clear();
                }
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a first-level view, with collapsing off or with a zero-height header there is
        // nothing to collapse, so children keep every event.
        if ((mFirstLevelScrollableView == null)|| !mCollapseEnable || headView.getMeasuredHeight() <= 0) {
            return super.onInterceptTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // A new drag cancels any running expand/collapse animation so it does not fight
                // the finger.
                stopAutoCollapse();

                // Only a rightward move of more than 30 px from the X stored on ACTION_DOWN is
                // passed on here.
                if (ev.getX() - mLastX > 30) { // 防横滑
                    return super.onInterceptTouchEvent(ev);
                }
                float currentY = ev.getY();
                float offsetY = currentY - mLastY;
                // Moves under the touch slop are not yet a scroll; mLastY is kept so the distance
                // keeps accumulating.
                if (Math.abs(offsetY) < mTouchSlop) {
                    return super.onInterceptTouchEvent(ev);
                }

                // isScrollUp means the finger moves down. The gesture is claimed when pulling down
                // with the first-level view already at its top and the layout not fully expanded,
                // or when pushing up while not yet collapsed.
                boolean isScrollUp = offsetY > 0;
                if ((isScrollUp && !canScrollOfFirstLevel(true) &&!isExpand())
                        || offsetY < 0 && !isCollapsed()) {
                    // Moving the anchor to the intercept point keeps onTouchEvent's first delta
                    // from including the slop distance.
                    mLastY = currentY;
                    mIntercepted = true;
                    return true;
                }

                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                float currentY = event.getY();
                float offsetY = currentY - mLastY;
                mLastY = currentY;

                // Expanding only happens once the first-level view cannot scroll further toward
                // its top. The header moves half the delta: with header 400, a 50 px pull from
                // collapsed (lower 0, header -200) gives lower 50, header -175; past the header
                // height both are clamped to expanded.
                if (offsetY > 0) { // expand
                    if (!canScrollOfFirstLevel(true)) {
                        float bottomViewY = bottomView.getY() + offsetY;
                        float headY;
                        if (bottomViewY >= headView.getMeasuredHeight()) {
                            headY = 0;
                            bottomViewY = headView.getMeasuredHeight();
                        } else {
                            headY = headView.getY() + offsetY / 2;
                        }
                        updateViewLayout(headY, bottomViewY);
                    }
                }

                // Once the lower child would pass 0 it is pinned there and the header is set to
                // minus half its height, exactly the isCollapsed threshold.
                if (offsetY < 0) { // collapse
                    float bottomViewY = bottomView.getY() + offsetY;
                    float headY;
                    if (bottomViewY <= 0) {
                        headY = - headView.getMeasuredHeight() / 2;
                        bottomViewY = 0;
                    } else {
                        headY = headView.getY() + offsetY / 2;
                    }
                    updateViewLayout(headY, bottomViewY);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                break;
            default:
                // ACTION_DOWN and other actions go to the default handler; MOVE and UP are
                // consumed.
                return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Children are measured with this layout's own specs, without margins.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int width = Math.max(headView.getMeasuredWidth(), bottomView.getMeasuredWidth());
        // Unless sized exactly, the layout wraps the header stacked over the lower child.
        int height = headView.getMeasuredHeight() + bottomView.getMeasuredHeight();
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Children are always placed at their untranslated spots; collapse offsets live in the
     * translation set by setY, so a relayout keeps the current collapse position.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // layout headView
        headView.layout(0, 0, headView.getMeasuredWidth(), headView.getMeasuredHeight());
        // layout bottomView
        bottomView.layout(0, headView.getBottom(), bottomView.getMeasuredWidth(),
                headView.getBottom() + bottomView.getMeasuredHeight());


        // Reports the state derived from current positions, for example after the first layout or
        // a size change.
        if (mOnCollapsedScrollListener != null && headView.getMeasuredHeight() > 0) {
            if (isExpand()) {
                notifyForOnce(EXPANDED);
            } else if (isCollapsed()) {
                notifyForOnce(COLLAPSED);
            } else {
                notifyForOnce(IDLE);
            }
        }
    }


    /**
     * isScrollUp true asks whether the view can still scroll toward its top (direction -1).
     */
    private boolean canScrollOfFirstLevel(boolean isScrollUp) {
        return ViewCompat.canScrollVertically(mFirstLevelScrollableView, isScrollUp ? -1 : 1);
    }


    private boolean canScrollOfSecondLevel(boolean isScrollUp) {
        return ViewCompat.canScrollVertically(mSecondLevelScrollableView, isScrollUp ? -1 : 1);
    }



    /**
     * True only when the touch lies inside the second-level view and that view can still move in
     * the given direction.
     */
    private boolean eventCanScrollInSecondLevel(MotionEvent event, boolean isScrollUp) {
        return touchInSecondLevelScrollableView(event) && canScrollOfSecondLevel(isScrollUp);
    }

    /**
     * Compares raw screen coordinates with the view's on-screen rectangle, edges inclusive; false
     * when no second-level view is set.
     */
    private boolean touchInSecondLevelScrollableView(MotionEvent event) {
        if (mSecondLevelScrollableView != null) {
            int tx = (int) event.getRawX();
            int ty = (int) event.getRawY();
            int[] cLocation = new int[2];
            mSecondLevelScrollableView.getLocationOnScreen(cLocation);
            int cl = cLocation[0];
            int ct = cLocation[1];
            int cr = cl + mSecondLevelScrollableView.getMeasuredWidth();
            int cb = ct + mSecondLevelScrollableView.getMeasuredHeight();
            return tx >= cl && tx <= cr && ty >= ct && ty <= cb;
        }
        return false;
    }

    /**
     * Every drag step and scroller step goes through here, so the listener sees each transition.
     */
    private void updateViewLayout(float headY, float bottomViewY) {
        headView.setY(headY);
        bottomView.setY(bottomViewY);
        if (mOnCollapsedScrollListener != null) {
            if (isExpand()) {
                notifyForOnce(EXPANDED);
            } else if (isCollapsed()) {
                notifyForOnce(COLLAPSED);
            } else {
                notifyForOnce(IDLE);
            }
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The lower child's height depends on the layout height, so it is recomputed whenever the
        // size changes.
        updateBottomViewSize();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with onAttachedToWindow, which obtains a new tracker on reattach.
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }

    // notify stats for the listener
    private void notifyForOnce(short state) {
        // Consecutive reports of the same state are dropped, so the listener fires only on
        // transitions.
        if (mCurrentState != state) {
            mCurrentState = state;
            mOnCollapsedScrollListener.onCollapsedScroll(mCurrentState, getCollapseY());
        }
    }

    /**
     * 展开
     */
    public void expand() {
        // Animates the lower child from its current Y to the header height.
        if (mCurrentState != EXPANDED) {
            animatedCollapse(getCollapseY(), headView.getMeasuredHeight());
        }
    }

    /**
     * 折叠
     */
    public void collapse() {
        if (mCurrentState != COLLAPSED) {
            animatedCollapse(getCollapseY(), 0);
        }
    }

    // 自动折叠
    private void autoCollapse() {
        // Snaps toward the nearer end: with header 400, a lower child at Y 150 collapses and at
        // 250 expands. Runs only from IDLE and only with auto-collapse on.
        if (mCurrentState == IDLE && mAutoCollapse) {
            if (getCollapseY() < (headView.getMeasuredHeight() / 2)) {
                collapse();
            } else {
                expand();
            }
        }
    }

    private void animatedCollapse(int fromY, int toY) {
        // Cancels any running fling so the NORMAL mode takes over the scroller.
        stopAutoCollapse();
        mCurrentScrollerState = SCROLLER_STATE_NORMAL;
        // computeScroll reads getCurrY in NORMAL mode as the lower child's Y, moving from fromY by
        // toY - fromY.
        mScroller.startScroll(0, fromY, 0, toY - fromY, ANIMATION_DURING);
        invalidate();
    }

    // 停止折叠动画
    private void stopAutoCollapse() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
    }

    @Override
    public void computeScroll() {
        // Called each frame after invalidate; the trailing invalidate keeps it running until the
        // scroller finishes or is aborted.
        if (mScroller.computeScrollOffset()) {
            switch (mCurrentScrollerState) {
                case SCROLLER_STATE_NORMAL: // 展开/折叠动画
                    int newBTotalH = mScroller.getCurrY();
                    // The header follows at half speed: header 400, lower child at 300 gives
                    // -(100)/2 = -50.
                    int newHTotalH = -(headView.getMeasuredHeight() - newBTotalH) / 2;
                    updateViewLayout(newHTotalH, newBTotalH);
                    break;
                case SCROLLER_STATE_SCROLL_TO_EXPAND: // 一级滚动到展开
                    // Waits until the first-level view reaches its top, then replaces the fling
                    // with the expand animation.
                    if (!canScrollOfFirstLevel(true)) {
                        mScroller.abortAnimation();
                        expand();
                    }
                    break;

                case SCROLLER_STATE_COLLAPSE_TO_SCROLL: // 整体向上fling，折叠后交给一级滚动View继续滚动
                    int newBHeight = mScroller.getCurrY();
                    int newHMarginTop = -(headView.getMeasuredHeight() - newBHeight) / 2;
                    updateViewLayout(newHMarginTop, newBHeight);
                    if (isCollapsed()) {
                        // Half the scroller's remaining speed goes to the first-level view so
                        // content keeps moving after the header is gone.
                        int velocity = (int) mScroller.getCurrVelocity() / 2;
                        if (mFirstLevelScrollableView instanceof RecyclerView) {
                            ((RecyclerView) mFirstLevelScrollableView).fling(0, velocity);
                        } else {
                            ((NestedScrollView) mFirstLevelScrollableView).fling(velocity);
                        }
                    } else {
                        // The fling ended between the two ends, so snap as after a slow release.
                        if (newBHeight == mScroller.getFinalY()) {
                            autoCollapse();
                        }
                    }
                    break;

                case SCROLLER_STATE_SCROLL_SECOND_TO_FIRST_DOWN: // fling到一级, 二级滚动到底
                    // When the second-level view can no longer scroll toward its bottom, its
                    // remaining speed continues in the first-level view and this fling stops.
                    if (!canScrollOfSecondLevel(false)) {
                        int currentVelocity = (int) mScroller.getCurrVelocity();
                        if (mFirstLevelScrollableView instanceof RecyclerView) {
                            ((RecyclerView) mFirstLevelScrollableView)
                                    .fling(0, currentVelocity);
                        } else {
                            ((NestedScrollView) mFirstLevelScrollableView).fling(currentVelocity);
                        }
                        mScroller.abortAnimation();
                    }
                    break;

                case SCROLLER_STATE_SCROLL_SECOND_TO_FIRST_UP:
                    if (!canScrollOfSecondLevel(true)){
                        // Negated so the first-level view scrolls toward its top; switching to
                        // SCROLL_TO_EXPAND keeps the scroller running until that view reaches its
                        // top, then expands the layout.
                        int currentVelocity = (int) -mScroller.getCurrVelocity();
                        if (mFirstLevelScrollableView instanceof RecyclerView) {
                            ((RecyclerView) mFirstLevelScrollableView)
                                    .fling(0, currentVelocity);
                        } else {
                            ((NestedScrollView) mFirstLevelScrollableView).fling(currentVelocity);
                        }
                        mCurrentScrollerState = SCROLLER_STATE_SCROLL_TO_EXPAND;
                    }
                    break;
            }
            invalidate();
        }
    }


    private void updateBottomViewSize() {
        int targetHeight;
        // With collapsing on, the lower child takes the full layout height so it fills the view
        // once slid to 0; otherwise it fits under its current Y. E.g. layout 1000, header 400,
        // expanded: 1000 versus 600.
        if (mCollapseEnable) {
            targetHeight = getMeasuredHeight();
        } else {
            targetHeight = getMeasuredHeight() - getCollapseY();
        }

        // Layout is requested only when the height actually changes, so repeated calls with the
        // same size cause no extra pass.
        if (targetHeight != bottomView.getMeasuredHeight()) {
            bottomView.getLayoutParams().height = targetHeight;
            bottomView.requestLayout();
        }
    }

    /**
     * 设置可折叠
     */
    public void setCollapsEnable(boolean isCollapsed) {
        mCollapseEnable = isCollapsed;
        // 重新设置底部scrollerView高度
        updateBottomViewSize();
    }

    /**
     * 获取是否可以折叠
     */
    public boolean isCollapseEnable() {
        return mCollapseEnable;
    }

    /**
     * 设置是否自动折叠
     */
    public void setAutoCollapse(boolean isAutoCollapse) {
        this.mAutoCollapse = isAutoCollapse;
    }

    /**
     * 是否自动折叠
     */
    public boolean isAutoCollapse() {
        return mAutoCollapse;
    }


    /**
     * 获取折叠总高度
     */
    public int getCollapseTotalHeight() {
        // The collapse distance equals the header's measured height.
        return headView.getMeasuredHeight();
    }

    /**
     * 处于折叠位置的Y
     */
    public int getCollapseY() {
        return (int) bottomView.getY();
    }

    /**
     * 是否处于展开状态
     */
    public boolean isExpand() {
        // Fully expanded once the header is back at or below its laid-out top.
        return headView.getY() >= 0;
    }


    /**
     * 是否处于折叠状态
     */
    public boolean isCollapsed() {
        // Collapsed once the header has moved up by at least half its height, the limit that drags
        // and animations drive it to.
        return headView.getY() <= - headView.getMeasuredHeight() / 2;
    }

    /**
     * 监听折叠滚动
     */
    public void setOnCollapsedScrollListener(OnCollapsedScrollListener listener) {
        this.mOnCollapsedScrollListener = listener;
    }

    /**
     * 设置一级滚动区View
     */
    public void setFirstLevelScrollableView(View firstLevelScrollableView) {
        this.mFirstLevelScrollableView = firstLevelScrollableView;
        // The view must be a ViewGroup; its first child, if present, is made focusable, including
        // in touch mode.
        View child = ((ViewGroup)mFirstLevelScrollableView).getChildAt(0);
        if (child != null) {
            child.setFocusable(true);
            child.setFocusableInTouchMode(true);
        }
    }

    /**
     * 设置二级滚动区View
     */
    public void setSecondLevelScrollableView(View secondLevelScrollableView) {
        this.mSecondLevelScrollableView = secondLevelScrollableView;
        // Turns off overscroll effects on the inner scroller; the argument must not be null.
        mSecondLevelScrollableView.setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
