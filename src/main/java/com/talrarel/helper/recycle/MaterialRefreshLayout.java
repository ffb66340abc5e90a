package com.talrarel.helper.recycle;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh frame. Its content is the view given to setRefreshView, or else its first own
 * child. Pulling down while the content is at its top shows a progress header and, once pulled
 * far enough, calls onRefresh; pulling up at the bottom (when pull-up is on) shows a progress
 * footer and calls onRefreshLoadMore. finishPullDownRefresh / finishPullUpRefresh end them.
 */
public class MaterialRefreshLayout extends FrameLayout {

    /**
     * The pull distance is the finger distance times this.
     */
    private static final float DRAG_RATE = 0.5f;

    private MaterialRefreshListener mRefreshListener;
    private View mRefreshView;
    private FrameLayout mHeader;
    private FrameLayout mFooter;
    private int mIndicatorHeight;
    private int mTouchSlop;

    private boolean mPullDownRefreshable = true;
    private boolean mPullUpRefreshable;
    private boolean mOverLay;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private float mStartY;
    private boolean mDraggingDown;
    private boolean mDraggingUp;
    private float mOffset;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        mHeader = createIndicator(context);
        mFooter = createIndicator(context);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mIndicatorHeight, Gravity.TOP));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mIndicatorHeight, Gravity.BOTTOM));
    }

    private FrameLayout createIndicator(Context context) {
        FrameLayout layout = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        layout.setVisibility(View.GONE);
        return layout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout file come after the indicators; the indicators go back on top.
        mHeader.bringToFront();
        mFooter.bringToFront();
    }

    /**
     * Whether the child is one of the progress indicators rather than content.
     */
    protected boolean isIndicator(View child) {
        return child == mHeader || child == mFooter;
    }

    /**
     * Adds a view as content, under the indicators.
     */
    protected void addContentView(View view) {
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    /**
     * The view whose scroll position decides whether a pull starts a refresh.
     */
    public void setRefreshView(View refreshView) {
        this.mRefreshView = refreshView;
    }

    public void setPullDownRefreshable(boolean pullDownRefreshable) {
        this.mPullDownRefreshable = pullDownRefreshable;
    }

    public boolean isPullDownRefreshable() {
        return mPullDownRefreshable;
    }

    public void setPullUpRefreshable(boolean pullUpRefreshable) {
        this.mPullUpRefreshable = pullUpRefreshable;
        if (!pullUpRefreshable && mLoadingMore) {
            finishPullUpRefresh();
        }
    }

    public boolean isPullUpRefreshable() {
        return mPullUpRefreshable;
    }

    /**
     * Turns pull-up loading on.
     */
    public void setLoadMore() {
        setPullUpRefreshable(true);
    }

    /**
     * The progress header is drawn over the content instead of pushing it down.
     */
    public void setOverLay() {
        this.mOverLay = true;
    }

    /**
     * Turns pull-down refreshing on or off.
     */
    public void setRefreshable(boolean refreshable) {
        setPullDownRefreshable(refreshable);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * Ends a pull-down refresh: hides the header, puts the content back and calls onfinish.
     */
    public void finishPullDownRefresh() {
        boolean wasRefreshing = mRefreshing;
        mRefreshing = false;
        mDraggingDown = false;
        setOffset(0);
        mHeader.setVisibility(View.GONE);
        if (wasRefreshing && mRefreshListener != null) {
            mRefreshListener.onfinish();
        }
    }

    /**
     * Ends loading the next page: hides the footer and puts the content back.
     */
    public void finishPullUpRefresh() {
        mLoadingMore = false;
        mDraggingUp = false;
        setOffset(0);
        mFooter.setVisibility(View.GONE);
    }

    /**
     * Starts loading the next page as a pull up would, when pull-up is on and nothing is loading.
     */
    public void autoLoadMore() {
        if (mPullUpRefreshable && !mLoadingMore && !mRefreshing) {
            startLoadMore();
        }
    }

    /**
     * Starts a refresh as a pull down would, showing the header.
     */
    public void autoRefresh() {
        if (!mRefreshing && !mLoadingMore) {
            startRefresh();
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setVisibility(View.VISIBLE);
        setOffset(mIndicatorHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoadingMore = true;
        mFooter.setVisibility(View.VISIBLE);
        setOffset(-mIndicatorHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshLoadMore(this);
        }
    }

    protected View getContentView() {
        if (mRefreshView != null) {
            return mRefreshView;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    /**
     * The direct child that holds the content and moves with the pull.
     */
    private View getMovingChild() {
        View content = getContentView();
        while (content != null && content.getParent() != this) {
            if (!(content.getParent() instanceof View)) {
                return null;
            }
            content = (View) content.getParent();
        }
        return content;
    }

    /**
     * Whether the content can still scroll towards its top, in which case a pull down scrolls it
     * instead of refreshing.
     */
    protected boolean canChildScrollUp() {
        View target = getContentView();
        if (target == null) {
            return false;
        }
        return target.getScrollY() > 0 || ViewCompat.canScrollVertically(target, -1);
    }

    /**
     * Whether the content can still scroll towards its bottom.
     */
    protected boolean canChildScrollDown() {
        View target = getContentView();
        if (target == null) {
            return false;
        }
        return ViewCompat.canScrollVertically(target, 1);
    }

    private void setOffset(float offset) {
        mOffset = offset;
        View moving = getMovingChild();
        if (offset >= 0) {
            mHeader.setTranslationY(offset - mIndicatorHeight);
            mFooter.setTranslationY(0);
            if (moving != null) {
                moving.setTranslationY(mOverLay ? 0 : offset);
            }
        } else {
            mFooter.setTranslationY(offset + mIndicatorHeight);
            mHeader.setTranslationY(-mIndicatorHeight);
            if (moving != null) {
                moving.setTranslationY(offset);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mLoadingMore) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mDraggingDown = false;
                mDraggingUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mStartY;
                if (dy > mTouchSlop && mPullDownRefreshable && !canChildScrollUp()) {
                    mDraggingDown = true;
                    mStartY = ev.getY();
                    return true;
                }
                if (dy < -mTouchSlop && mPullUpRefreshable && !canChildScrollDown()) {
                    mDraggingUp = true;
                    mStartY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mLoadingMore) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                return mPullDownRefreshable || mPullUpRefreshable;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mStartY;
                if (!mDraggingDown && !mDraggingUp) {
                    if (dy > mTouchSlop && mPullDownRefreshable && !canChildScrollUp()) {
                        mDraggingDown = true;
                        mStartY = ev.getY();
                    } else if (dy < -mTouchSlop && mPullUpRefreshable && !canChildScrollDown()) {
                        mDraggingUp = true;
                        mStartY = ev.getY();
                    }
                    return true;
                }
                float offset = dy * DRAG_RATE;
                if (mDraggingDown) {
                    offset = Math.max(0, Math.min(offset, mIndicatorHeight * 2));
                    mHeader.setVisibility(offset > 0 ? View.VISIBLE : View.GONE);
                } else {
                    offset = Math.min(0, Math.max(offset, -mIndicatorHeight * 2));
                    mFooter.setVisibility(offset < 0 ? View.VISIBLE : View.GONE);
                }
                setOffset(offset);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean cancelled = ev.getActionMasked() == MotionEvent.ACTION_CANCEL;
                if (mDraggingDown) {
                    mDraggingDown = false;
                    if (!cancelled && mOffset >= mIndicatorHeight) {
                        startRefresh();
                    } else {
                        setOffset(0);
                        mHeader.setVisibility(View.GONE);
                    }
                    return true;
                }
                if (mDraggingUp) {
                    mDraggingUp = false;
                    if (!cancelled && -mOffset >= mIndicatorHeight) {
                        startLoadMore();
                    } else {
                        setOffset(0);
                        mFooter.setVisibility(View.GONE);
                    }
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
