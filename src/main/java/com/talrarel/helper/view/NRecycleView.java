package com.talrarel.helper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrarel.helper.recycle.SRecycleMoreAdapter;

import java.util.Map;

/**
 * RecyclerView with shortcuts for the layouts the screens use (vertical or horizontal list, grid,
 * the same inside a scroll view) and for their dividers. Header and footer rows of an
 * SRecycleMoreAdapter span the whole width of a grid and get no divider.
 */
public class NRecycleView extends RecyclerView {

    /**
     * Grey of the common list divider.
     */
    private static final int COLOR_DIVIDER_GREY = 0xffe6e6e6;

    private ItemDecoration mDecoration;
    private OnScrollListener mTitleScrollListener;

    public NRecycleView(Context context) {
        this(context, null);
    }

    public NRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A list without a layout manager gets a vertical one, so it shows its rows.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (getLayoutManager() == null) {
            setList();
        }
        super.setAdapter(adapter);
    }

    public void setList() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Vertical list inside a scrolling parent: it measures all its rows and leaves scrolling to
     * the parent.
     */
    public void setListInScrollView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        manager.setAutoMeasureEnabled(true);
        setLayoutManager(manager);
        setNestedScrollingEnabled(false);
        setHasFixedSize(false);
    }

    public void setHorizontalList() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void setGridView(int spanCount) {
        setLayoutManager(createGridManager(spanCount));
    }

    /**
     * Grid inside a scrolling parent.
     */
    public void setGridViewInScrollView(int spanCount) {
        GridLayoutManager manager = createGridManager(spanCount);
        manager.setAutoMeasureEnabled(true);
        setLayoutManager(manager);
        setNestedScrollingEnabled(false);
        setHasFixedSize(false);
    }

    private GridLayoutManager createGridManager(int spanCount) {
        final int span = spanCount < 1 ? 1 : spanCount;
        GridLayoutManager manager = new GridLayoutManager(getContext(), span);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isHeaderOrFooter(NRecycleView.this, position) ? span : 1;
            }
        });
        return manager;
    }

    /**
     * The theme's list divider.
     */
    public void setDivider() {
        replaceDecoration(new LinearItemDecoration(getContext()));
    }

    /**
     * One-pixel grey line between rows, inset by left and right.
     */
    public void setCommonDividerGrey(int left, int right) {
        replaceDecoration(new LinearItemDecoration(listOrientation(), COLOR_DIVIDER_GREY, 1,
                new Rect(left, 0, right, 0)));
    }

    /**
     * A gap of the given size and colour between rows (or columns of a horizontal list).
     */
    public void setInterval(int color, int size) {
        replaceDecoration(new LinearItemDecoration(listOrientation(), color, size));
    }

    /**
     * Gaps of the given size and colour between the cells of a grid.
     */
    public void setGridDivider(int color, int size) {
        setGridDivider(color, size, size, new Rect());
    }

    /**
     * Grid gaps: horizontal between columns, vertical between rows, and padding around the grid's
     * left and right edges and above the first and below the last row.
     */
    public void setGridDivider(int color, int horizontal, int vertical, Rect padding) {
        replaceDecoration(new GridDivider(color, horizontal, vertical, padding == null ? new Rect() : padding));
    }

    private int listOrientation() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && !(manager instanceof GridLayoutManager)
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            return LinearItemDecoration.HORIZONTAL_LIST;
        }
        return LinearItemDecoration.VERTICAL_LIST;
    }

    private void replaceDecoration(ItemDecoration decoration) {
        if (mDecoration != null) {
            removeItemDecoration(mDecoration);
        }
        mDecoration = decoration;
        addItemDecoration(decoration);
    }

    /**
     * Asks an SRecycleMoreAdapter to show its empty view.
     */
    public void showEmptyView() {
        Adapter adapter = getAdapter();
        if (adapter instanceof SRecycleMoreAdapter) {
            ((SRecycleMoreAdapter) adapter).showEmptyView();
        }
    }

    /**
     * Keeps a floating title over the list: while scrolling, the first TextView in titleView shows
     * the label of the nearest item at or above the first visible one, from labels (item index to
     * label).
     */
    public void setHeaderScrollTitleView(final FrameLayout titleView, final int itemSize, final Map<Integer, String> labels) {
        if (titleView == null) {
            return;
        }
        final TextView textView = findTextView(titleView, true);
        if (mTitleScrollListener != null) {
            removeOnScrollListener(mTitleScrollListener);
        }
        mTitleScrollListener = new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateScrollTitle(titleView, textView, itemSize, labels);
            }
        };
        addOnScrollListener(mTitleScrollListener);
        updateScrollTitle(titleView, textView, itemSize, labels);
    }

    private void updateScrollTitle(FrameLayout titleView, TextView textView, int itemSize, Map<Integer, String> labels) {
        if (itemSize <= 0 || labels == null || labels.isEmpty()) {
            titleView.setVisibility(View.GONE);
            return;
        }
        int first = 0;
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        Adapter adapter = getAdapter();
        if (adapter instanceof SRecycleMoreAdapter) {
            first -= ((SRecycleMoreAdapter) adapter).getHeaderCount();
        }
        if (first < 0) {
            first = 0;
        }
        if (first >= itemSize) {
            first = itemSize - 1;
        }
        String label = null;
        int best = -1;
        for (Map.Entry<Integer, String> entry : labels.entrySet()) {
            int key = entry.getKey();
            if (key <= first && key > best) {
                best = key;
                label = entry.getValue();
            }
        }
        if (label == null) {
            titleView.setVisibility(View.GONE);
        } else {
            textView.setText(label);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first TextView in group, searched depth first. When there is none, addIfMissing adds a
     * new one to group itself; the nested searches add none, so a later TextView is still found.
     */
    private TextView findTextView(ViewGroup group, boolean addIfMissing) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = findTextView((ViewGroup) child, false);
                if (found != null) {
                    return found;
                }
            }
        }
        if (!addIfMissing) {
            return null;
        }
        TextView textView = new TextView(group.getContext());
        textView.setTextColor(Color.BLACK);
        group.addView(textView);
        return textView;
    }

    static boolean isHeaderOrFooter(RecyclerView parent, int position) {
        Adapter adapter = parent.getAdapter();
        if (adapter instanceof SRecycleMoreAdapter) {
            SRecycleMoreAdapter moreAdapter = (SRecycleMoreAdapter) adapter;
            return position < moreAdapter.getHeaderCount()
                    || position > moreAdapter.getItemCount() - 1 - moreAdapter.getFooterCount();
        }
        return false;
    }

    /**
     * Equal gaps between grid cells: every cell in a row gets the same total side offset, the
     * outer ones include the padding, rows after the first get the vertical gap above them.
     */
    private static class GridDivider extends ItemDecoration {
        private final int mHorizontal;
        private final int mVertical;
        private final Rect mPadding;
        private final Paint mPaint;

        GridDivider(int color, int horizontal, int vertical, Rect padding) {
            mHorizontal = horizontal;
            mVertical = vertical;
            mPadding = padding;
            mPaint = new Paint();
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == NO_POSITION || isHeaderOrFooter(parent, position)) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            int span = 1;
            int column = 0;
            int row = 0;
            int contentPosition = position;
            Adapter adapter = parent.getAdapter();
            if (adapter instanceof SRecycleMoreAdapter) {
                contentPosition -= ((SRecycleMoreAdapter) adapter).getHeaderCount();
            }
            LayoutManager manager = parent.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                span = ((GridLayoutManager) manager).getSpanCount();
                column = contentPosition % span;
                row = contentPosition / span;
            } else {
                row = contentPosition;
            }
            int contentCount = adapter == null ? 0 : adapter.getItemCount();
            if (adapter instanceof SRecycleMoreAdapter) {
                SRecycleMoreAdapter moreAdapter = (SRecycleMoreAdapter) adapter;
                contentCount -= moreAdapter.getHeaderCount() + moreAdapter.getFooterCount();
            }
            int lastRow = contentCount <= 0 ? 0 : (contentCount - 1) / span;
            // Each cell takes the same share of the side space: (left + right + gaps) / columns.
            float share = (mPadding.left + mPadding.right + (span - 1) * mHorizontal) / (float) span;
            float left = mPadding.left + column * (mHorizontal - share);
            float right = share - left;
            int top = row == 0 ? mPadding.top : mVertical;
            int bottom = row == lastRow ? mPadding.bottom : 0;
            outRect.set(Math.round(left), top, Math.round(right), bottom);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            if (Color.alpha(mPaint.getColor()) == 0) {
                return;
            }
            Rect offsets = new Rect();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position == NO_POSITION || isHeaderOrFooter(parent, position)) {
                    continue;
                }
                getItemOffsets(offsets, child, parent, state);
                int l = child.getLeft();
                int t = child.getTop();
                int r = child.getRight();
                int b = child.getBottom();
                c.drawRect(l - offsets.left, t - offsets.top, l, b + offsets.bottom, mPaint);
                c.drawRect(r, t - offsets.top, r + offsets.right, b + offsets.bottom, mPaint);
                c.drawRect(l, t - offsets.top, r, t, mPaint);
                c.drawRect(l, b, r, b + offsets.bottom, mPaint);
            }
        }
    }
}
