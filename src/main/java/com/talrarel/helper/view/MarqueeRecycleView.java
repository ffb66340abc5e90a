/*
 * Turns a RecyclerView into a marquee that keeps scrolling its content forward. While the marquee
 * runs, each onDraw moves the content by a fixed step along the LinearLayoutManager's orientation.
 * Once the content cannot move further, it jumps back to position 0. onLayout starts the marquee
 * when the adapter has items and auto start is on, and stops it when the adapter is empty. The
 * nested MarqueeAdapter adds a parent-sized blank item before and after the real items.
 */
package com.talrarel.helper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.talrarel.helper.recycle.SRecycleAdapter;

public class MarqueeRecycleView extends NRecycleView {

    /**
     * Last value given to setVelocity; it is used only to derive mOffest.
     */
    private int mVelocity;
    /**
     * True while the marquee runs; onDraw scrolls only when this is set.
     */
    private boolean mResume;
    private int mOffest;
    private boolean mAutoStart;

    public MarqueeRecycleView(Context context) {
        this(context, null);
    }

    public MarqueeRecycleView(Context context, AttributeSet attri) {
        this(context, attri, 0);
    }

    public MarqueeRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAutoStart = true;
        // mVelocity starts at 0, so this call passes the guard and sets mOffest to 180 / 60 = 3.
        setVelocity(180);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Layout runs again after adapter changes, so a list that becomes empty stops the marquee
        // here.
        if (getAdapterItemCount() > 0) {
            if (mAutoStart) {
                startMarquee();
            }
        } else {
            stopMarquee();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mResume) {
            RecyclerView.LayoutManager manager = getLayoutManager();
            // With any other layout manager, the view draws but never scrolls.
            if (manager != null && manager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                if (linearLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    // Direction 1 means toward the end; at the end, the list restarts from its
                    // first row.
                    if (ViewCompat.canScrollHorizontally(this, 1)) {
                        scrollBy(mOffest, 0);
                    } else {
                        scrollToPosition(0);
                    }
                } else {
                    if (ViewCompat.canScrollVertically(this, 1)) {
                        scrollBy(0, mOffest);
                    } else {
                        scrollToPosition(0);
                    }
                }
            }
        }
    }

    private int getAdapterItemCount() {
        Adapter adapter = getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public boolean isAutoStart() {
        return mAutoStart;
    }

    public void setAutoStartWhenVisible(boolean value) {
        mAutoStart = value;
    }

    public boolean isMarqueeRunning() {
        return mResume;
    }

    public void startMarquee() {
        // An empty adapter leaves the marquee stopped; invalidate forces an onDraw so the first
        // step happens.
        if(getAdapterItemCount() > 0) {
            mResume = true;
            invalidate();
        }
    }

    public void stopMarquee() {
        // Only clears the flag; the next onDraw simply stops scrolling.
        mResume = false;
    }

    public void setVelocity(int value) {
        if (value != mVelocity) {
            mVelocity = value;
            // Integer division: 180 gives 3 pixels per draw, and any value below 60 gives 0, so
            // nothing moves.
            mOffest = mVelocity / 60;
        }
    }

    public static abstract class MarqueeAdapter extends SRecycleAdapter {

        private final static short ITEM_TYPE_PADDING = 0;
        private final static short ITEM_TYPE_NORMAL = 1;

        public MarqueeAdapter(Context context) {
            super(context);
        }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder;
            // The padding row matches the parent, so the content starts and ends off screen.
            if(viewType == ITEM_TYPE_PADDING) {
                View paddingView = new View(context);
                paddingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                holder = new RecyclerView.ViewHolder(paddingView) {};
            } else {
                holder = onMarqueeCreateViewHolder(parent, viewType);
            }
            return holder;
        }

        @Override
        public final void onBindViewHolder(ViewHolder holder, int position) {

            if(getItemViewType(position) == ITEM_TYPE_NORMAL) {
                // Position 1 is the first real item, so subtracting 1 gives index 0.
                onMarqueeBindViewHolder(holder, position - 1); // 减去padding
            }
        }

        @Override
        public final int getItemCount() {
            int count = getMarqueeItemCount();

            // For example, 3 items give 5 rows; 0 items stay 0, so no padding rows appear.
            return count == 0 ? 0 : count+2;
        }

        @Override
        public final int getItemViewType(int position) {
            int count = getItemCount();
            int itemViewType = ITEM_TYPE_NORMAL;

            if(count > 0) {
                // With 5 rows, positions 0 and 4 are padding and 1 to 3 are normal.
                if (position == 0 || position == count - 1) {
                    itemViewType = ITEM_TYPE_PADDING;
                }
            }
            return itemViewType;
        }

        /**
         * By default this uses the SRecycleAdapter count; subclasses may override it to supply
         * their own count.
         */
        protected int getMarqueeItemCount() {
            return super.getItemCount();
        }

        protected abstract void onMarqueeBindViewHolder(final ViewHolder holder, final int index);

        protected abstract ViewHolder onMarqueeCreateViewHolder(final ViewGroup parent, final int viewType);
    }
}
