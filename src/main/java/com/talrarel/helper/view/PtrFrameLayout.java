/*
 * Places a header and a content view stacked vertically, both shifted down by mOffset, and drives
 * mOffset from touches and animations. dispatchTouchEvent takes over a downward drag once it
 * passes the touch slop and the handler allows it, sends ACTION_CANCEL to the children, and then
 * moves by dy divided by the resistance through moveTo. moveTo reports to subclasses through
 * onPullChanged and requests layout, so onLayout repositions both views. Release past the refresh
 * height calls startRefresh; otherwise animateTo slides back to 0, and refreshComplete records the
 * time before sliding back.
 */
package com.talrarel.helper.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh frame: its last child is the content, an earlier child (if any) the header
 * that appears above it while pulling. A pull the PtrHandler allows moves the content down (by
 * the finger distance divided by the resistance); let go past the refresh height, it calls
 * onRefreshBegin, and refreshComplete moves it back.
 */
public class PtrFrameLayout extends ViewGroup {

    private View mHeaderView;
    private View mContent;
    private PtrHandler mPtrHandler;

    /**
     * Finger distance is divided by this: 170px of finger movement moves the content 100px.
     */
    private float mResistance = 1.7f;
    /**
     * Refresh height is the header height times this: a 60dp header gives 72dp.
     */
    private float mRatioOfHeaderHeightToRefresh = 1.2f;
    /**
     * Milliseconds to slide back after a pull that did not start a refresh.
     */
    private int mDurationToClose = 200;
    /**
     * Milliseconds to slide back after refreshComplete.
     */
    private int mDurationToCloseHeader = 1000;
    private boolean mPullToRefresh;
    private boolean mKeepHeaderWhenRefresh = true;
    private Object mLastUpdateTimeRelateObject;
    private long mLastUpdateTime;

    private int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private boolean mRefreshing;
    /**
     * Current downward shift in pixels; moveTo keeps it at 0 or above.
     */
    private int mOffset;
    private ValueAnimator mCloseAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // The content is always the last child; the first child becomes the header only when none
        // was set and there are at least two children.
        mContent = getChildAt(count - 1);
        if (mHeaderView == null && count > 1) {
            mHeaderView = getChildAt(0);
        }
    }

    /**
     * Sets the view shown above the content while pulling.
     */
    public void setHeaderView(View header) {
        // The old header is removed only if it is still a child of this frame.
        if (mHeaderView != null && mHeaderView.getParent() == this) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        if (header != null) {
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Index 0 keeps the content as the last child, which findViews relies on.
            addView(header, 0);
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public View getContentView() {
        // Looks the content up again if it was never found or has been removed from this frame.
        if (mContent == null || mContent.getParent() != this) {
            findViews();
        }
        return mContent;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.mPtrHandler = ptrHandler;
    }

    public void setResistance(float resistance) {
        // Non-positive values become 1, avoiding division by zero and movement opposite to the
        // finger.
        this.mResistance = resistance <= 0 ? 1 : resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        this.mRatioOfHeaderHeightToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        this.mDurationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        this.mDurationToCloseHeader = duration;
    }

    /**
     * With true the refresh starts as soon as the pull passes the refresh height, without waiting
     * for the finger to lift.
     */
    public void setPullToRefresh(boolean pullToRefresh) {
        this.mPullToRefresh = pullToRefresh;
    }

    /**
     * Whether the header stays visible while refreshing.
     */
    public void setKeepHeaderWhenRefresh(boolean keepHeaderWhenRefresh) {
        this.mKeepHeaderWhenRefresh = keepHeaderWhenRefresh;
    }

    /**
     * The object whose last refresh time the header shows.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        this.mLastUpdateTimeRelateObject = object;
    }

    public Object getLastUpdateTimeRelateObject() {
        return mLastUpdateTimeRelateObject;
    }

    public long getLastUpdateTime() {
        return mLastUpdateTime;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Whether a pull down would be allowed now.
     */
    public boolean canPullDown() {
        View content = getContentView();
        if (mPtrHandler == null) {
            // Without a handler a pull is allowed only when the content cannot scroll further up,
            // or when there is no content.
            return content == null || !content.canScrollVertically(-1);
        }
        return mPtrHandler.checkCanDoRefresh(this, content, mHeaderView);
    }

    /**
     * Ends a refresh: the content goes back to its place.
     */
    public void refreshComplete() {
        mRefreshing = false;
        // Time is recorded before the callback so a header built in it shows the new time.
        mLastUpdateTime = System.currentTimeMillis();
        onRefreshStateChanged(false);
        animateTo(0, mDurationToCloseHeader);
    }

    /**
     * Moves the content to offset over the duration.
     */
    private void animateTo(int offset, int duration) {
        cancelAnimation();
        // A zero duration or an offset already at the target jumps straight there without
        // animating.
        if (duration <= 0 || mOffset == offset) {
            moveTo(offset);
            return;
        }
        mCloseAnimator = ValueAnimator.ofInt(mOffset, offset);
        mCloseAnimator.setDuration(duration);
        mCloseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame goes through moveTo, so subclasses see every step and layout follows.
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mCloseAnimator.start();
    }

    private void cancelAnimation() {
        if (mCloseAnimator != null) {
            // Cancelling leaves the offset wherever the animation had reached.
            mCloseAnimator.cancel();
            mCloseAnimator = null;
        }
    }

    /**
     * Told when a refresh begins or completes; a header can show its state here.
     */
    protected void onRefreshStateChanged(boolean refreshing) {
    }

    /**
     * Told while the pull moves; offset is the pull distance, refreshHeight the distance that
     * starts a refresh.
     */
    protected void onPullChanged(int offset, int refreshHeight) {
    }

    private int getHeaderHeight() {
        return mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
    }

    private int getRefreshHeight() {
        int headerHeight = getHeaderHeight();
        if (headerHeight == 0) {
            // Falls back to 60dp when there is no header or it is unmeasured: at density 2 that is
            // 120px, times 1.2 gives 144.
            headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        }
        return (int) (headerHeight * mRatioOfHeaderHeightToRefresh);
    }

    private void moveTo(int offset) {
        // Pulling back above the start stops at 0 rather than lifting the content above its place.
        mOffset = Math.max(0, offset);
        onPullChanged(mOffset, getRefreshHeight());
        requestLayout();
        invalidate();
    }

    private void startRefresh() {
        cancelAnimation();
        mRefreshing = true;
        onRefreshStateChanged(true);
        // Keeps the header fully shown at its measured height during the refresh, or returns the
        // content to 0.
        moveTo(mKeepHeaderWhenRefresh ? getHeaderHeight() : 0);
        // The handler is called last, after state and position are set, so it may call
        // refreshComplete straight away.
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getContentView() == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a refresh leaves the animation alone; otherwise it stops a
                // slide-back where it is, and the next drag continues from that offset.
                if (!mRefreshing) {
                    cancelAnimation();
                }
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                // Children still receive the down event so taps and scrolling work; returning true
                // keeps the rest of the gesture coming here.
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                float dy = y - mLastY;
                if (!mDragging && !mRefreshing) {
                    // Distance is measured from the down point and only downward; canPullDown is
                    // asked on each move until a drag starts.
                    if (y - mDownY > mTouchSlop && canPullDown()) {
                        mDragging = true;
                        // mLastY is reset here so the slop distance is not added to the offset.
                        mLastY = y;
                        // The cancel tells the child to drop its own press or scroll now that the
                        // frame owns the gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                if (mDragging) {
                    mLastY = y;
                    // Upward moves give negative dy and pull back: dy 17 at resistance 1.7 adds
                    // 10px, and dy -17 takes 10px away.
                    moveTo(mOffset + (int) (dy / mResistance));
                    // In pull-to-refresh mode the refresh starts mid-drag; clearing mDragging
                    // passes later moves of this gesture to the children.
                    if (mPullToRefresh && !mRefreshing && mOffset >= getRefreshHeight()) {
                        mDragging = false;
                        startRefresh();
                    }
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Only a real lift starts a refresh; a cancel past the refresh height just
                    // slides back.
                    if (!mRefreshing && mOffset >= getRefreshHeight()
                            && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else if (!mRefreshing) {
                        animateTo(0, mDurationToClose);
                    }
                    return true;
                }
                // Covers an offset left over without an active drag, such as a slide-back stopped
                // by a new touch, by closing it.
                if (!mRefreshing && mOffset > 0) {
                    animateTo(0, mDurationToClose);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator so it no longer moves a detached view.
        cancelAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The frame's own size comes from the specs; the children are then measured with their
        // margins, which is why MarginLayoutParams is required.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContentView();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        if (mHeaderView != null && mHeaderView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int left = paddingLeft + lp.leftMargin;
            // The header's bottom meets the content's top: at offset 0 it lies fully above the top
            // edge, and with offset 60 and a 60px header its top reaches the top padding.
            int top = paddingTop + lp.topMargin + mOffset - mHeaderView.getMeasuredHeight();
            mHeaderView.layout(left, top, left + mHeaderView.getMeasuredWidth(), top + mHeaderView.getMeasuredHeight());
        }
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = paddingLeft + lp.leftMargin;
            int top = paddingTop + lp.topMargin + mOffset;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only MarginLayoutParams are accepted, so the casts in onLayout and
        // measureChildWithMargins always succeed.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the frame.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
